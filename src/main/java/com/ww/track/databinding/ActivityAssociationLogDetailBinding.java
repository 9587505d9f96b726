/*
 * Typed holder for the nine views of layout activity_association_log_detail: text fields for name,
 * condition, quantity, updater and update time, two TableLayouts for the before and after values,
 * an inner LinearLayout and a toolbar. The protected constructor assigns every field exactly once.
 * The static factories either inflate the layout or bind an existing view of it, and the overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public abstract class ActivityAssociationLogDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView condition;

  /**
   * Kept as a plain View, so toolbar-specific calls need a cast.
   */
  @NonNull
  public final View mToolbar;

  /**
   * modifyAfter and modifyBefore are separate tables; the implementation takes them from slots 9
   * and 8.
   */
  @NonNull
  public final TableLayout modifyAfter;

  @NonNull
  public final TableLayout modifyBefore;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  /**
   * This field is the LinearLayout with id root_view in slot 2, not the view returned by
   * getRoot(), which is the layout's outer LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView updateBy;

  @NonNull
  public final TextView updateTime;

  /**
   * The parameter order here fixes the order the implementation must pass its casted views in;
   * _localFieldCount is 0 for this layout.
   */
  protected ActivityAssociationLogDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView condition, View mToolbar, TableLayout modifyAfter,
      TableLayout modifyBefore, TextView name, TextView quantity, LinearLayout rootView,
      TextView updateBy, TextView updateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.condition = condition;
    this.mToolbar = mToolbar;
    this.modifyAfter = modifyAfter;
    this.modifyBefore = modifyBefore;
    this.name = name;
    this.quantity = quantity;
    this.rootView = rootView;
    this.updateBy = updateBy;
    this.updateTime = updateTime;
  }

  @NonNull
  public static ActivityAssociationLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the layout's binding cast to this class, which works only if the layout resource
    // maps to this class.
    return ViewDataBinding.<ActivityAssociationLogDetailBinding>inflateInternal(inflater, R.layout.activity_association_log_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssociationLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssociationLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return ViewDataBinding.<ActivityAssociationLogDetailBinding>inflateInternal(inflater, R.layout.activity_association_log_detail, null, false, component);
  }

  public static ActivityAssociationLogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssociationLogDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_association_log_detail and casts the result.
    return (ActivityAssociationLogDetailBinding)bind(component, view, R.layout.activity_association_log_detail);
  }
}
