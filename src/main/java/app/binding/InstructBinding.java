/*
 * Abstract binding for a layout holding an InstructView, a divider and a LinearLayout container.
 * The constructor passes the component, root and local field count to ViewDataBinding and keeps
 * the three views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ww.instructlibrary.v3.view.InstructView;

public abstract class InstructBinding extends ViewDataBinding {

    // views
    public final InstructView instructView;
    public final View divider;
    public final LinearLayout container;

    public InstructBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InstructView instructView, View divider
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructView = instructView;
        this.divider = divider;
        this.container = container;
    }

}
