/*
 * Base for a search-result screen binding that keeps an input, a search panel with its own list, a
 * main refreshable list, an empty-state view, a toolbar and a total counter. Unlike the other
 * bases here, it also declares rootLayout, so subclasses reach the root container through this
 * class rather than through a field of their own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.MineEditText;

public abstract class BaseSearchResultBinding extends ViewDataBinding {

    public final View emptyView;
    public final MineEditText input;
    public final LinearLayout searchLayout;
    public final View toolbar;
    public final RecyclerView recyclerView;
    public final RecyclerView searchRecyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout rootLayout;
    public final TextView totalText;

    /**
     * Several arguments share a type (two RecyclerViews, two LinearLayouts, two plain Views), so
     * they are matched only by position. SearchResultBinding depends on this order when it passes
     * bindings[0] in the rootLayout slot.
     */
    public BaseSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View emptyView
        , MineEditText input
        , LinearLayout searchLayout
        , View toolbar
        , RecyclerView recyclerView
        , RecyclerView searchRecyclerView
        , SmartRefreshLayout refreshLayout
        , LinearLayout rootLayout
        , TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.input = input;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.searchRecyclerView = searchRecyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.totalText = totalText;
    }

}
