/*
 * Holds fifteen views of a filter panel as public final fields fixed once the constructor runs.
 * Among them are two radio groups, a search input, a refreshable list, and a horizontal scroll
 * strip with arrow images on either side. Subclasses pass the views in constructor parameter
 * order, which differs from the order of the field declarations.
 */
package app.binding;

import android.view.View;

public abstract class FilterPanelBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView countText;
    public final android.view.View divider;
    public final android.widget.RadioGroup filterGroup;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.ImageView leftArrow;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.ww.track.widget.MineEditText searchInput;
    public final android.widget.RadioGroup secondaryGroup;
    public final android.widget.HorizontalScrollView tabScroll;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView rightArrow;
    /**
     * The parameter order is what subclasses must follow. For example, filterGroup is the first
     * view argument and secondaryGroup the last, although the fields begin with bottomLayout.
     * Values are stored as given, null included, and adding a view means changing the field, the
     * parameter and every subclass call together.
     */
    public FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup filterGroup
        , com.ww.track.widget.MineEditText searchInput
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout emptyLayout
        , android.widget.TextView titleText
        , android.widget.TextView countText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.LinearLayout bottomLayout
        , android.widget.ImageView leftArrow
        , android.widget.HorizontalScrollView tabScroll
        , android.widget.ImageView rightArrow
        , android.widget.ImageView closeIcon
        , android.view.View divider
        , android.widget.RadioGroup secondaryGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterGroup = filterGroup;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.bottomLayout = bottomLayout;
        this.leftArrow = leftArrow;
        this.tabScroll = tabScroll;
        this.rightArrow = rightArrow;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.secondaryGroup = secondaryGroup;
    }

}
