/*
 * Holds a list screen's search input, toolbar, refreshable list and refresh container as public
 * final fields set once by the constructor.
 */
package app.binding;

import android.view.View;

public abstract class InputListBinding extends androidx.databinding.ViewDataBinding {
    public final com.ww.track.widget.MineEditText input;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.view.View toolbar;
    /**
     * toolbar is the second view argument even though it is declared last among the fields;
     * subclasses must pass views in this parameter order.
     */
    public InputListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ww.track.widget.MineEditText input
        , android.view.View toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

}
