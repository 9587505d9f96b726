/*
 * Holds five views of a drag time screen as final fields: two TextViews, a DragTimeSelectView, a
 * LinearLayout and a toolbar typed as plain View. The constructor sets each of them once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ww.track.widget.DragTimeSelectView;

public abstract class DragTimeBinding extends ViewDataBinding {

    /**
     * Arguments map to fields by position. The two TextViews share a type, so swapping them would
     * compile and mix up restText and sureText.
     */
    public DragTimeBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, TextView restText, TextView sureText,
                              DragTimeSelectView dragTimeView, LinearLayout operateLayout,
                              View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.restText = restText;
        this.sureText = sureText;
        this.dragTimeView = dragTimeView;
        this.operateLayout = operateLayout;
        this.toolbar = toolbar;
    }

    public final TextView restText;

    public final TextView sureText;

    public final DragTimeSelectView dragTimeView;

    public final LinearLayout operateLayout;

    public final View toolbar;
}
