/*
 * Shows two dialogs tied to one Context: an update prompt whose confirm button opens the app
 * market, and a recharge notice with a tappable host link. Each show method dismisses any dialog
 * it built before, then builds, fills and shows a new one. The new dialog is kept in a field so
 * later clicks can read it. The recharge notice is gated by a stored time in PreferenceHelper: its
 * confirm button writes a time seven days ahead when the checkbox is ticked, and
 * shouldShowRechargeNotice hides the notice until that time passes.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import api.ApiConfig;

import com.blankj.utilcode.util.AppUtils;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.AppActions;

import java.util.Arrays;
import java.util.Objects;

import util.PreferenceHelper;

import ui.NoticeDialog;

public final class AppDialogHelper {
   public final Context context;
   public NoticeDialog updateDialog;
   public NoticeDialog rechargeDialog;

   public AppDialogHelper(Context context) {
      this.context = context;
   }

   public final Context getContext() {
      return this.context;
   }

   /**
    * Dismisses any earlier update dialog before building the new one, so the field only refers to
    * the latest dialog.
    */
   public final void showUpdateDialog(String version) {
      NoticeDialog noticeDialog = this.updateDialog;
      if (noticeDialog != null) {
         noticeDialog.dismiss();
      }

      this.updateDialog = (new NoticeDialog.Builder(this.context)).setLayoutId(R.layout.dialog_update).setCancelable2(false).setClickListener(R.id.sure, view -> AppDialogHelper.onUpdateSureClick(this, view)).setClickListener(R.id.cancel, view -> AppDialogHelper.onUpdateCancelClick(view)).build();
      noticeDialog = this.updateDialog;
      if (noticeDialog != null) {
         // The version is shown with a V prefix, so "2.3" appears as "V2.3".
         noticeDialog.setViewText(R.id.version, "V" + version);
      }

      noticeDialog = this.updateDialog;
      if (noticeDialog != null) {
         noticeDialog.show();
      }

   }

   public static final void onUpdateSureClick(AppDialogHelper owner, View view) {
      AppActions.INSTANCE.openMarket(owner.context);
   }

   /**
    * Empty handler: the cancel button triggers no action of its own here.
    */
   public static final void onUpdateCancelClick(View view) {
   }

   /**
    * Returns true when the stored value is 0 or -1, or is a time that has already passed. It
    * returns false only while the stored time lies in the future, for example one set by
    * saveNoticeDismissal three days ago.
    */
   public final boolean shouldShowRechargeNotice() {
      Long hideUntil = PreferenceHelper.getInstance().getLong("IS_NEED_SHOW_RECHARGE_NOTICE");
      if ((hideUntil == null || hideUntil.longValue() != 0L) && (hideUntil == null || hideUntil.longValue() != -1L)) {
         if (hideUntil > System.currentTimeMillis()) {
            return false;
         }
      }

      return true;
   }

   public final void saveNoticeDismissal() {
      NoticeDialog noticeDialog = this.rechargeDialog;
      // Only a ticked agree_btn checkbox stores a time. If it is unticked, nothing is written, so
      // the notice can appear again on the next showRechargeNotice call.
      if (noticeDialog != null && ((CheckBox) noticeDialog.getViewAs(R.id.agree_btn)).isChecked()) {
         // hide the notice for seven days
         PreferenceHelper.getInstance().putLong("IS_NEED_SHOW_RECHARGE_NOTICE", System.currentTimeMillis() + (long) 604800000);
      }

   }

   /**
    * The span is placed at the first place host occurs, ending at that index plus host.length().
    * The link span is SPAN_INCLUSIVE_INCLUSIVE, and the color span covers the same range.
    */
   public final SpannableString buildNoticeText(final String host) {
      // The host is put into the message through %s. With "service.example" the text starts
      // "1.点击service.example", so the host begins at index 4 and both spans cover 4 to 19.
      String text = String.format("1.点击%s按提示获取到期设备详情，并联系微信公众号“示例科技”客服进行续费，避免到期后无法查看GPS定位。", Arrays.copyOf(new Object[]{host}, 1));
      SpannableString spannable = new SpannableString(text);
      spannable.setSpan(new HostLinkSpan(host, this), text.indexOf(host), text.indexOf(host) + host.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0084FF")), text.indexOf(host), text.indexOf(host) + host.length(), 0);
      return spannable;
   }

   public final void showRechargeNotice() {
      // Shows only when the API base URL and the app package name both match fixed values and
      // shouldShowRechargeNotice allows it; otherwise the call does nothing.
      if (Objects.equals(ApiConfig.baseUrl, "https://www.tracking.example/") && this.shouldShowRechargeNotice() && TextUtils.equals(AppUtils.getAppPackageName(), "com.ww.track")) {
         NoticeDialog noticeDialog = this.rechargeDialog;
         if (noticeDialog != null) {
            noticeDialog.dismiss();
         }

         this.rechargeDialog = (new NoticeDialog.Builder(this.context)).setLayoutId(R.layout.dialog_recharge_notice).setCancelable2(true).setClickListener(R.id.sure, view -> AppDialogHelper.onRechargeSureClick(this, view)).build();
         noticeDialog = this.rechargeDialog;
         if (noticeDialog != null) {
            TextView content = (TextView) noticeDialog.getViewAs(R.id.content);
            // LinkMovementMethod lets taps on the HostLinkSpan reach its onClick; without it the
            // host would only be coloured text.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(this.buildNoticeText("service.example"));
         }

         noticeDialog = this.rechargeDialog;
         if (noticeDialog != null) {
            noticeDialog.show();
         }
      }

   }

   /**
    * Reads and saves the checkbox choice first, then closes the dialog.
    */
   public static final void onRechargeSureClick(AppDialogHelper owner, View view) {
      owner.saveNoticeDismissal();
      NoticeDialog noticeDialog = owner.rechargeDialog;
      if (noticeDialog != null) {
         noticeDialog.dismiss();
      }

   }
}
