/*
 * A ButterKnife binding that fills FeedbackActivity's toolbar and three input fields from the
 * source view and sends confirm-button clicks to confirmClick through DebouncingOnClickListener.
 * unbind nulls the fields, detaches the button listener and clears the target, so a second call
 * throws IllegalStateException.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.instructlibrary.view.ClearEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  /**
   * Kept separately because the button has no field in the activity, and unbind needs it to remove
   * the listener.
   */
  public View confirmView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source
  ) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'mContactPhone'", ClearEditText.class);
    target.mContactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'mContactPerson'", ClearEditText.class);
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", ClearEditText.class);
    View view;
    // A missing confirm_btn throws here. The message names the method, because no field is bound
    // to this view.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'confirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContactPhone = null;
    target.mContactPerson = null;
    target.mFeedbackContent = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
