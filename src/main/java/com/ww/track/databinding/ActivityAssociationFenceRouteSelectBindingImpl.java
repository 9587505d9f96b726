/*
 * Concrete binding for the fence-route selection layout, which has no variables or observed
 * fields. The constructor collects the layout's views into an array by id, passes them to the
 * parent in parameter order, stores the root and requests a first binding pass. mDirtyFlags is the
 * only shared state, read and written under this object's lock. invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without touching any view.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;
import com.ww.track.widget.MineEditText;

public class ActivityAssociationFenceRouteSelectBindingImpl extends ActivityAssociationFenceRouteSelectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 of the bindings array is reserved for the root, so the four id-mapped views take
    // slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m_toolbar, 1);
    sViewsWithIds.put(R.id.input, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAssociationFenceRouteSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 5 covers the root in slot 0 plus the four views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAssociationFenceRouteSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: input is slot 2 and the
    // toolbar is slot 1.
    super(bindingComponent, root, 0
        , (MineEditText) bindings[2]
        , (View) bindings[1]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared here, then setRootTag records this binding on the root so a later
    // bind on that view finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // At this point the field initializer has set mDirtyFlags to all ones; this call narrows it to
    // 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag this binding uses, and any non-zero value counts as pending.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is reported as accepted and the value is not
    // stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a binding pass only clears the pending state.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all 64 bits set until the constructor's invalidateAll replaces the value with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
