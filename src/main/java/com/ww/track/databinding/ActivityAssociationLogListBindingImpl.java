/*
 * Concrete binding for the log-list layout, which declares no variables or observed fields. The
 * constructor pulls five slots out of the view tree, passes the four id-mapped views to the parent
 * and keeps the outer LinearLayout. It then calls invalidateAll to request a first pass.
 * mDirtyFlags, changed only under this object's lock, links invalidateAll, hasPendingBindings and
 * executeBindings, and the last of these just clears it.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;

public class ActivityAssociationLogListBindingImpl extends ActivityAssociationLogListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m_toolbar, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAssociationLogListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the date, toolbar, refresh container and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAssociationLogListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered from slot order to parameter order, so date in slot 2 comes before the toolbar in
    // slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (View) bindings[1]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag attaches this binding to the root for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial value of mDirtyFlags with 0x1 and requests the first binding
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write and the reads in hasPendingBindings and executeBindings
        // consistent across threads.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so any id is accepted and the value is not kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass; no view is updated.
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
