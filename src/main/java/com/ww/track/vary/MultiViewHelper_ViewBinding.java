/*
 * Binding class ButterKnife uses for MultiViewHelper: the constructor looks up the three views by
 * id in the source view and assigns them, and unbind clears them again.
 */
package com.ww.track.vary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.Utils;

public class MultiViewHelper_ViewBinding implements Unbinder {
  public MultiViewHelper target;

  public MultiViewHelper_ViewBinding(MultiViewHelper target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, so the layout must
    // contain all three views.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgIv'", ImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msgTv'", TextView.class);
    target.optBtn = Utils.findRequiredViewAsType(source, R.id.opt_btn, "field 'optBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiViewHelper target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.msgTv = null;
    target.optBtn = null;
  }
}
