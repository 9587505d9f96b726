/*
 * Abstract binding that holds an InstructView and a content view for one layout; a subclass finds
 * both views and passes them in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ww.instructlibrary.v3.view.InstructView;

public abstract class InstructBinding2 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final InstructView instructView;
    @androidx.annotation.NonNull
    public final View contentView;

    /**
     * Stores the two views exactly as given, with no checks.
     */
    public InstructBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            InstructView instructView,
            View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructView = instructView;
        this.contentView = contentView;
    }
}
