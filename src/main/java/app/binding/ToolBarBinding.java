/*
 * Abstract binding for a layout holding a MineToolBar and two nested bindings, a
 * ManagerBaseBinding and a CardStatisticsBaseBinding, plus an AccountManagerViewModel presenter
 * field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.accounts.ui.AccountManagerViewModel;
import com.ww.baselibrary.widget.MineToolBar;

public abstract class ToolBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ManagerBaseBinding leftPanel;
    @androidx.annotation.NonNull
    public final CardStatisticsBaseBinding rightPanel;
    @androidx.annotation.NonNull
    public final MineToolBar mToolBar;

    /**
     * Stores the nested bindings and toolbar as given.
     */
    public ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ManagerBaseBinding leftPanel
        , CardStatisticsBaseBinding rightPanel
        , MineToolBar mToolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.mToolBar = mToolBar;
    }

    /**
     * Public and not final; nothing in this class sets or reads it.
     */
    public AccountManagerViewModel presenter;
}
