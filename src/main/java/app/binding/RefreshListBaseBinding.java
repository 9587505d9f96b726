/*
 * Holds final references to a text input, a placeholder view, a list and its pull-to-refresh
 * container, which a subclass looks up and passes in. Nothing in this class reads them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.MineEditText;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  public final MineEditText inputText;
  public final View placeholderView;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  public RefreshListBaseBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount,
                                  MineEditText inputText,
                                  View placeholderView,
                                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // Subclasses must pass the views in this order. placeholderView is a plain View, so a view of
    // any type fits that slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
