/*
 * Holds a search input, divider, list and refresh container as public final fields set once by the
 * constructor.
 */
package app.binding;

import android.view.View;

public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.ww.track.widget.MineEditText searchInput;
    /**
     * Subclasses pass the views in this parameter order, search input first; each value is stored
     * as given, without checks.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ww.track.widget.MineEditText searchInput
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
