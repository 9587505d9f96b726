/*
 * Assigns AlarmHolder's eight view fields from an item view by their ids, checking that each view
 * is present and has the expected type. AlarmHolder's constructor triggers this through
 * ButterKnife.bind. unbind nulls the target and every field so the row's views can be released. A
 * second unbind throws IllegalStateException.
 */
package com.ww.track.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class AlarmMsgAdapter$AlarmHolder_ViewBinding implements Unbinder {

  public AlarmMsgAdapter.AlarmHolder target;

  public AlarmMsgAdapter$AlarmHolder_ViewBinding(AlarmMsgAdapter.AlarmHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error that findRequiredViewAsType raises when the id is
    // missing or the view has the wrong type.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.loactionTv = Utils.findRequiredViewAsType(source, R.id.loaction_tv, "field 'loactionTv'", TextView.class);
    target.contentKeyTv = Utils.findRequiredViewAsType(source, R.id.content_key_tv, "field 'contentKeyTv'", TextView.class);
    target.fenceNameLL = Utils.findRequiredViewAsType(source, R.id.fence_name_ll, "field 'fenceNameLL'", LinearLayout.class);
    target.fenceNameTv = Utils.findRequiredViewAsType(source, R.id.fence_name_tv, "field 'fenceNameTv'", TextView.class);
    target.ownerAccountTv = Utils.findRequiredViewAsType(source, R.id.owner_account_tv, "field 'ownerAccountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and then nulled before the fields are cleared, so any later
    // call hits the null check.
    AlarmMsgAdapter.AlarmHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.loactionTv = null;
    target.contentKeyTv = null;
    target.fenceNameLL = null;
    target.fenceNameTv = null;
    target.ownerAccountTv = null;
  }
}
