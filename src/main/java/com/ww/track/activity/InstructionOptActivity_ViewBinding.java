/*
 * Binds the five views of the instruction operation screen into the activity's fields by looking
 * up each resource id in the given source view. unbind clears those fields again. The constructor
 * must run first, and a second unbind throws because the stored target is already null by then.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.instructlibrary.view.ClearEditText;

public class InstructionOptActivity_ViewBinding implements Unbinder {
  public InstructionOptActivity target;

  public InstructionOptActivity_ViewBinding(InstructionOptActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another class. The message names the
    // field, so a layout mismatch points straight at it.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.msg_tips_tv, "field 'mTipsTv'", TextView.class);
    target.controlLL = Utils.findRequiredViewAsType(source, R.id.control_ll, "field 'controlLL'", LinearLayout.class);
    target.controlEt = Utils.findRequiredViewAsType(source, R.id.control_et, "field 'controlEt'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    InstructionOptActivity target = this.target;
    // Nulling the target below is what makes a repeated unbind land here.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTipsTv = null;
    target.controlLL = null;
    target.controlEt = null;
  }
}
