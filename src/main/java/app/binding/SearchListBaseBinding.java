/*
 * Holds final references to a search input, a list, its refresh container and an empty-state view,
 * which a subclass passes in. ToolbarListBinding is one such subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    public final com.ww.track.widget.MineEditText searchInput;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final  com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.view.View emptyView;
  public SearchListBaseBinding(Object component,
                                  View root,
                                  int localFieldCount,
                                  com.ww.track.widget.MineEditText searchInput,
                                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View emptyView) {
    // emptyView comes last and accepts any View, so the compiler cannot catch a subclass putting
    // an unexpected view in that slot.
    super(component, root, localFieldCount);
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.emptyView = emptyView;
  }
}
