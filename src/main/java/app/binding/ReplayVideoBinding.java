/*
 * Holds fourteen views of a replay video screen as final fields. They include three ImageButtons,
 * three RelativeLayout panels, a RadioGroup, two RadioButton fields, a QuickSelectViewV2 and a
 * CustomReplayVideoOperateView. Unlike the bindings that carry a handler, it declares no variable
 * or setter, so a subclass only has to supply the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.midetec.widget.QuickSelectViewV2;
import com.ww.appcore.video.widget.CustomReplayVideoOperateView;

public abstract class ReplayVideoBinding extends ViewDataBinding {

    /**
     * All fourteen views arrive by position. Three ImageButtons, three RelativeLayouts and two
     * RadioButtons sit next to each other, so swapping neighbours of one type compiles silently
     * and fills the wrong fields.
     */
    public ReplayVideoBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, ImageView coverImage, ImageButton prevButton,
                                 ImageButton playButton, ImageButton nextButton,
                                 RelativeLayout leftPanel, RelativeLayout centerPanel,
                                 RelativeLayout rightPanel, RadioGroup speedGroup, FrameLayout contentFrame,
                                 View overlayView, QuickSelectViewV2 quickSelectView,
                                 CustomReplayVideoOperateView replayOperateView, RadioButton firstRadio,
                                 RadioButton secondRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.speedGroup = speedGroup;
        this.contentFrame = contentFrame;
        this.overlayView = overlayView;
        this.quickSelectView = quickSelectView;
        this.replayOperateView = replayOperateView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    public final ImageView coverImage;

    public final ImageButton prevButton;

    public final ImageButton playButton;

    public final ImageButton nextButton;

    public final RelativeLayout leftPanel;

    public final RelativeLayout centerPanel;

    public final RelativeLayout rightPanel;

    /**
     * Held separately from firstRadio and secondRadio; this class does not tie those buttons to
     * the group.
     */
    public final RadioGroup speedGroup;

    public final FrameLayout contentFrame;

    /**
     * Typed as plain View, so callers get no subtype methods without a cast.
     */
    public final View overlayView;

    public final QuickSelectViewV2 quickSelectView;

    public final CustomReplayVideoOperateView replayOperateView;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;
}
