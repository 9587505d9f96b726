/*
 * Typed holder for the views of layout activity_association_fence_route_select. It keeps the
 * search input, toolbar, list and refresh container as final fields set once by the protected
 * constructor. The static inflate and bind factories are the entry points: the short overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which create or
 * look up the binding through ViewDataBinding and cast it to this type.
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

public abstract class ActivityAssociationFenceRouteSelectBinding extends ViewDataBinding {
  @NonNull
  public final MineEditText input;

  /**
   * Held only as a View, so callers cast it to use any toolbar-specific methods.
   */
  @NonNull
  public final View mToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the implementation for
   * this layout passes 0.
   */
  protected ActivityAssociationFenceRouteSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MineEditText input, View mToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.mToolbar = mToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAssociationFenceRouteSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is also added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationFenceRouteSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The unchecked cast holds only if the library maps this layout resource to this binding
    // class.
    return ViewDataBinding.<ActivityAssociationFenceRouteSelectBinding>inflateInternal(inflater, R.layout.activity_association_fence_route_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssociationFenceRouteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationFenceRouteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved against
    // any parent and the view stays detached.
    return ViewDataBinding.<ActivityAssociationFenceRouteSelectBinding>inflateInternal(inflater, R.layout.activity_association_fence_route_select, null, false, component);
  }

  public static ActivityAssociationFenceRouteSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssociationFenceRouteSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the result is cast, so a view from
    // another layout makes the cast fail.
    return (ActivityAssociationFenceRouteSelectBinding)bind(component, view, R.layout.activity_association_fence_route_select);
  }
}
