/*
 * Holds final references to the views of a search screen: a search input, a scan image, a
 * horizontally scrolling top tab group with a "more" image, view and container, a child tab group,
 * a refreshable recycler view and a bottom layout. No variable is declared, so a subclass only
 * passes the views in. Any behaviour must be attached through the public fields.
 */
package app.binding;

import android.view.View;

/**
 * No presenter or view model field exists, so this binding carries views only.
 */
public abstract class AbstractSearchBinding extends androidx.databinding.ViewDataBinding {

    // fields
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup mChildTabGroup;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mScanButton;
    @androidx.annotation.NonNull
    public final com.ww.track.widget.MineEditText mSearchInput;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;
    @androidx.annotation.NonNull
    public final android.widget.HorizontalScrollView mScrollView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mTabMoreButton;
    @androidx.annotation.NonNull
    public final android.view.View mTabMoreView;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mTabMoreContainer;
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup mTopTabGroup;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mLayoutBottom;

    /**
     * The parameter order differs from the field order; for example, TabMoreContainer is third and
     * ScanButton is seventh. There are two RadioGroups and two ImageViews, so swapping either pair
     * compiles and runs but silently exchanges the views.
     */
    public AbstractSearchBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RadioGroup ChildTabGroup
        , com.ww.track.widget.MineEditText SearchInput
        , android.widget.FrameLayout TabMoreContainer
        , androidx.recyclerview.widget.RecyclerView RecyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout RefreshLayout
        , android.widget.LinearLayout LayoutBottom
        , android.widget.ImageView ScanButton
        , android.widget.HorizontalScrollView ScrollView
        , android.widget.ImageView TabMoreButton
        , android.view.View TabMoreView
        , android.widget.RadioGroup TopTabGroup
        ) {
      // The local field count sets how many observable fields ViewDataBinding may track.
      super(bindingComponent, root, localFieldCount);
        this.mChildTabGroup = ChildTabGroup;
        this.mSearchInput = SearchInput;
        this.mTabMoreContainer = TabMoreContainer;
        this.mRecyclerView = RecyclerView;
        this.mRefreshLayout = RefreshLayout;
        this.mLayoutBottom = LayoutBottom;
        this.mScanButton = ScanButton;
        this.mScrollView = ScrollView;
        this.mTabMoreButton = TabMoreButton;
        this.mTabMoreView = TabMoreView;
        this.mTopTabGroup = TopTabGroup;
    }
}
