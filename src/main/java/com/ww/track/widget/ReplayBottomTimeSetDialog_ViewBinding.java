/*
 * Connects the dialog's view fields to the views in its inflated layout by id, and clears them
 * again. The constructor looks up each id in the source view, checks its type and stores it in the
 * target's public field. unbind sets the same fields to null, and can only succeed once per
 * binding.
 */
package com.ww.track.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class ReplayBottomTimeSetDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; set to null by unbind.
   */
  public ReplayBottomTimeSetDialog target;

  /**
   * Each lookup fails if the id is missing or the view has the wrong type. The quoted field name
   * is used in that error.
   */
  public ReplayBottomTimeSetDialog_ViewBinding(ReplayBottomTimeSetDialog target, View source) {
    this.target = target;

    target.rg_replay_shortcut_choice = Utils.findRequiredViewAsType(source, R.id.rg_replay_shortcut_choice, "field 'rg_replay_shortcut_choice'", RadioGroup.class);
    target.rb_week = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rb_week'", RadioButton.class);
    target.rb_yesterday = Utils.findRequiredViewAsType(source, R.id.rb_yesterday, "field 'rb_yesterday'", RadioButton.class);
    target.rb_today = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rb_today'", RadioButton.class);
    target.rb_near_hour = Utils.findRequiredViewAsType(source, R.id.rb_near_hour, "field 'rb_near_hour'", RadioButton.class);
    target.rl_start_time_item = Utils.findRequiredViewAsType(source, R.id.rl_start_time_item, "field 'rl_start_time_item'", RelativeLayout.class);
    target.tv_replay_start_time = Utils.findRequiredViewAsType(source, R.id.tv_replay_start_time, "field 'tv_replay_start_time'", TextView.class);
    target.rl_end_time_item = Utils.findRequiredViewAsType(source, R.id.rl_end_time_item, "field 'rl_end_time_item'", RelativeLayout.class);
    target.tv_replay_end_time = Utils.findRequiredViewAsType(source, R.id.tv_replay_end_time, "field 'tv_replay_end_time'", TextView.class);
    target.btn_replay_time_cancel = Utils.findRequiredViewAsType(source, R.id.btn_replay_time_cancel, "field 'btn_replay_time_cancel'", Button.class);
    target.btn_replay_time_confirm = Utils.findRequiredViewAsType(source, R.id.btn_replay_time_confirm, "field 'btn_replay_time_confirm'", Button.class);
    target.rl_location_type = Utils.findRequiredViewAsType(source, R.id.rl_location_type, "field 'rl_location_type'", RelativeLayout.class);
    target.tv_location_type = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tv_location_type'", TextView.class);
    target.tv_location_type_code = Utils.findRequiredViewAsType(source, R.id.tv_location_type_code, "field 'tv_location_type_code'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplayBottomTimeSetDialog target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the once-only check holds even if a later
    // step fails.
    this.target = null;

    target.rg_replay_shortcut_choice = null;
    target.rb_week = null;
    target.rb_yesterday = null;
    target.rb_today = null;
    target.rb_near_hour = null;
    target.rl_start_time_item = null;
    target.tv_replay_start_time = null;
    target.rl_end_time_item = null;
    target.tv_replay_end_time = null;
    target.btn_replay_time_cancel = null;
    target.btn_replay_time_confirm = null;
    target.rl_location_type = null;
    target.tv_location_type = null;
    target.tv_location_type_code = null;
  }
}
