/*
 * Typed access to the views of layout activity_association_list: a search input, a toolbar, a
 * RecyclerView and a SmartRefreshLayout. The protected constructor stores each view once after
 * ViewDataBinding is initialised. Callers get an instance from inflate, which builds a new view
 * tree, or from bind, which wraps an existing one. The overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads that do the work.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;
import com.ww.track.widget.MineEditText;

public abstract class ActivityAssociationListBinding extends ViewDataBinding {
  @NonNull
  public final MineEditText input;

  /**
   * Held as a plain View, not a toolbar type, so any specific API needs a cast.
   */
  @NonNull
  public final View mToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass for this layout passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityAssociationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MineEditText input, View mToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.mToolbar = mToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAssociationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false keeps it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the layout's binding cast to this type; the cast depends on the layout resource
    // mapping to this class.
    return ViewDataBinding.<ActivityAssociationListBinding>inflateInternal(inflater, R.layout.activity_association_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssociationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the root's layout_ attributes are not applied
    // against any container.
    return ViewDataBinding.<ActivityAssociationListBinding>inflateInternal(inflater, R.layout.activity_association_list, null, false, component);
  }

  public static ActivityAssociationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssociationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_association_list; the cast fails for a view of another
    // layout.
    return (ActivityAssociationListBinding)bind(component, view, R.layout.activity_association_list);
  }
}
