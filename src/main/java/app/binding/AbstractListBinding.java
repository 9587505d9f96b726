/*
 * Holds references to a back button, title, input, divider, refreshable recycler view and
 * container layout. It also holds a mutable presenter of type CommandTaskListViewModel. Subclasses
 * supply the final views through the constructor and implement setPresenter, the setter that click
 * handling relies on to find the current presenter.
 */
package app.binding;

import android.view.View;

public abstract class AbstractListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageButton mBack;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitle;
    @androidx.annotation.NonNull
    public final com.ww.track.widget.MineEditText mInput;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;
    @androidx.annotation.NonNull
    public final android.view.View mDivider;
    // bindings
    public app.association.CommandTaskListViewModel mPresenter;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mContainer;    
    /**
     * mPresenter is public, but writing it directly skips any dirty flag or rebind request that a
     * subclass's implementation of this setter performs.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable app.association.CommandTaskListViewModel Presenter) ;

    /**
     * Divider is passed before RecyclerView, which is not the field order. Callers must follow
     * this parameter order.
     */
    public AbstractListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton Back
        , android.widget.TextView Title
        , com.ww.track.widget.MineEditText Input
        , android.view.View Divider
        , androidx.recyclerview.widget.RecyclerView RecyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout RefreshLayout
        , android.widget.LinearLayout Container
        ) {
      super(bindingComponent, root, localFieldCount);
        this.mBack = Back;
        this.mTitle = Title;
        this.mInput = Input;
        this.mDivider = Divider;
        this.mRecyclerView = RecyclerView;
        this.mRefreshLayout = RefreshLayout;
        this.mContainer = Container;
    }
}
