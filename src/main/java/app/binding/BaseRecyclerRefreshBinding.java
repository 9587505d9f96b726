/*
 * Holds typed references for a screen where a refresh layout wraps a recycler view, with a
 * placeholder view alongside. The constructor forwards the root and observed-field count to the
 * data binding base and keeps each view in a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseRecyclerRefreshBinding extends ViewDataBinding {

    public final View placeholderView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public BaseRecyclerRefreshBinding(Object bindingComponent, View root, int localFieldCount,
                                      View placeholderView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
