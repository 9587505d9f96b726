/*
 * Binds a TriggerAlarmDialog's six view fields from its inflated layout and routes clicks on the
 * cancel and confirm buttons to handleEvent through debouncing listeners. Each lookup throws if
 * the id is missing or the view has the wrong type. unbind is allowed once and clears the fields
 * and listeners.
 */
package com.ww.track.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TriggerAlarmDialog_ViewBinding implements Unbinder {
  public TriggerAlarmDialog target;

  /**
   * Kept only so unbind can remove the listener.
   */
  public View viewCancel;

  public View viewSure;

  /**
   * Runs from ButterKnife.bind in the dialog's initDialog, before setListeners reads the bound
   * group and switch.
   */
  public TriggerAlarmDialog_ViewBinding(final TriggerAlarmDialog target, View source) {
    this.target = target;

    View view;
    target.alarmTypeGroup = Utils.findRequiredViewAsType(source, R.id.alarm_type_group, "field 'alarmTypeGroup'", RadioGroup.class);
    target.alarmType1 = Utils.findRequiredViewAsType(source, R.id.alarm_type_1, "field 'alarmType1'", RadioButton.class);
    target.alarmType2 = Utils.findRequiredViewAsType(source, R.id.alarm_type_2, "field 'alarmType2'", RadioButton.class);
    target.alarmType3 = Utils.findRequiredViewAsType(source, R.id.alarm_type_3, "field 'alarmType3'", RadioButton.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchButton'", SwitchButton.class);
    target.fenceNameEt = Utils.findRequiredViewAsType(source, R.id.fence_name_et, "field 'fenceNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancle_btn, "method 'handleEvent'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'handleEvent'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TriggerAlarmDialog target = this.target;
    // A null target marks the bindings as already released, so a second unbind throws rather than
    // calling setOnClickListener on nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmTypeGroup = null;
    target.alarmType1 = null;
    target.alarmType2 = null;
    target.alarmType3 = null;
    target.switchButton = null;
    target.fenceNameEt = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
