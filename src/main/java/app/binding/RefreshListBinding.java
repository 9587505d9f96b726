/*
 * Abstract holder for a pull-to-refresh list screen: a divider view, a RecyclerView and the
 * SmartRefreshLayout around it. All three are final fields set once by the constructor from views
 * a subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * RefreshList Binding class
 *
 */
public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding
{
    public final View               divider;
    public final RecyclerView       recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Binding Constructor
     *
     * @param bindingCompanion : data binding component
     * @param view : root view of the layout
     */
    public RefreshListBinding(Object bindingCompanion, View view, int etalonId, View divider,
                              RecyclerView recyclerView, SmartRefreshLayout refreshLayout)
    {
        super(bindingCompanion, view, etalonId);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
