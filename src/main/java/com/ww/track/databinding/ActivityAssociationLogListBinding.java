/*
 * Typed holder for layout activity_association_log_list, exposing a date TextView, a toolbar, a
 * RecyclerView and a SmartRefreshLayout as final fields. The fields are filled once by the
 * protected constructor. Instances come from the static inflate factories, which create the view
 * tree, or from bind, which wraps a tree that already exists. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding and
 * cast the result.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;

public abstract class ActivityAssociationLogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * Stored only as View, so using it as a toolbar needs a cast.
   */
  @NonNull
  public final View mToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The implementation passes 0 for _localFieldCount, since this layout observes no fields.
   */
  protected ActivityAssociationLogListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, View mToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.mToolbar = mToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAssociationLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new tree is added to root; if false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the layout's binding cast to this type; the layout resource must map to this class
    // for the cast to succeed.
    return ViewDataBinding.<ActivityAssociationLogListBinding>inflateInternal(inflater, R.layout.activity_association_log_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssociationLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not applied
    // against any container.
    return ViewDataBinding.<ActivityAssociationLogListBinding>inflateInternal(inflater, R.layout.activity_association_log_list, null, false, component);
  }

  public static ActivityAssociationLogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssociationLogListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_association_log_list; a view of another layout fails
    // the cast.
    return (ActivityAssociationLogListBinding)bind(component, view, R.layout.activity_association_log_list);
  }
}
