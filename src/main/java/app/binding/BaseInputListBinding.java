/*
 * Base for bindings of a screen with a text input above a refreshable list. Subclasses resolve the
 * four views from their layout and hand them to the constructor, which stores them once in final
 * fields for callers to use.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.MineEditText;

public abstract class BaseInputListBinding extends ViewDataBinding {

    public final MineEditText input;
    public final View divider;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * A subclass that passes null for a view that is missing from its layout leaves that field
     * null for the binding's whole lifetime.
     */
    public BaseInputListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MineEditText input
        , View divider
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
