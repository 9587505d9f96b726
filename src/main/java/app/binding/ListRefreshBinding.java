/*
 * Holds a title, divider, list, refresh container and root LinearLayout as public final fields
 * that the constructor sets once and never changes.
 */
package app.binding;

import android.view.View;

public abstract class ListRefreshBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView title;
    /**
     * Unlike some sibling bindings, rootLayout is a constructor argument here, so the subclass
     * passes it with the other views in this parameter order.
     */
    public ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

}
