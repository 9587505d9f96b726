/*
 * Base for a search screen's binding with one input, two RecyclerViews (a main list and a separate
 * search-result list), a refresh wrapper and two counter TextViews. Subclasses pass the views in
 * constructor order, and the final fields keep them for the binding's lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.MineEditText;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public final MineEditText input;
    public final View divider;
    public final RecyclerView recyclerView;
    public final RecyclerView searchRecyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView totalText;
    public final TextView countText;

    /**
     * recyclerView and searchRecyclerView share a type, so a subclass that swaps them still
     * compiles and binds the two lists the other way round.
     */
    public BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MineEditText input
        , View divider
        , RecyclerView recyclerView
        , RecyclerView searchRecyclerView
        , SmartRefreshLayout refreshLayout
        , TextView totalText
        , TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.searchRecyclerView = searchRecyclerView;
        this.refreshLayout = refreshLayout;
        this.totalText = totalText;
        this.countText = countText;
    }

}
