/*
 * Concrete binding for the log-detail layout. The layout declares no variables or observed fields.
 * The constructor reads ten slots, the root plus nine id-mapped views, casts them to their widget
 * types and passes them to the parent constructor in its parameter order. It then requests an
 * initial pass through invalidateAll. mDirtyFlags, guarded by the object's lock, is what
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.ww.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;

public class ActivityAssociationLogDetailBindingImpl extends ActivityAssociationLogDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to a slot from 1 to 9; slot 0 is kept for the root, so the array needs 10
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m_toolbar, 1);
    sViewsWithIds.put(R.id.root_view, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.condition, 4);
    sViewsWithIds.put(R.id.quantity, 5);
    sViewsWithIds.put(R.id.updateBy, 6);
    sViewsWithIds.put(R.id.updateTime, 7);
    sViewsWithIds.put(R.id.modify_before, 8);
    sViewsWithIds.put(R.id.modify_after, 9);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAssociationLogDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 10 is the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityAssociationLogDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are rearranged to the parent's parameter order: condition is slot 4, the toolbar slot
    // 1, and modifyAfter slot 9 before modifyBefore slot 8.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (View) bindings[1]
        , (TableLayout) bindings[9]
        , (TableLayout) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it, so later lookups from
    // the root return this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer set mDirtyFlags to all ones; it sets the value to 0x1 and
    // schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use; any non-zero value makes hasPendingBindings report true.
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
    // Nothing is observed, so every field change is reported as not consumed.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables in the layout, every id is accepted and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions to run, so a pass only marks the binding as clean.
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits stay set only from object creation until the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
