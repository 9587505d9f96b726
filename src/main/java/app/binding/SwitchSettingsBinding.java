/*
 * Abstract binding for a settings layout with eleven numbered labels, a title label, a divider, a
 * separator, a SmartRefreshLayout and a SwitchButton. It declares no variables or bindings of its
 * own. A subclass finds the sixteen views and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.SwitchButton;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final View divider;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final TextView ninthLabel;
    public final TextView tenthLabel;
    public final TextView eleventhLabel;
    public final View separator;
    public final SmartRefreshLayout refreshLayout;
    public final SwitchButton switchButton;
    public final TextView titleLabel;

    /**
     * Stores each view as given and passes localFieldCount to ViewDataBinding unchanged. Eleven
     * TextView parameters sit side by side, so a swapped argument still compiles and binds the
     * wrong label; keep this order in step with the subclass call.
     */
    public SwitchSettingsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            TextView fifthLabel,
            View divider,
            TextView sixthLabel,
            TextView seventhLabel,
            TextView eighthLabel,
            TextView ninthLabel,
            TextView tenthLabel,
            TextView eleventhLabel,
            View separator,
            SmartRefreshLayout refreshLayout,
            SwitchButton switchButton,
            TextView titleLabel
    ) {
        // The base constructor runs first; every field here is final and is set once, below.
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.divider = divider;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.separator = separator;
        this.refreshLayout = refreshLayout;
        this.switchButton = switchButton;
        this.titleLabel = titleLabel;
    }
}
