/*
 * Decides whether a limit error reported for a device is handled with a renewal prompt and, if so,
 * shows it. checkRenewal picks a path from account permissions: it fetches renewal contact details
 * once through VehicleRepository, caches them in renewalInfo and shows them in a PoiLimitDialog,
 * or asks for confirmation and then opens BatchRenewalActivity with the device and account ids.
 */
package com.ww.tracknew.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.iopgps.R;
import com.ww.track.activity.BatchRenewalActivity;

import app.geo.AccountTypes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.vehicle.repository.VehicleRepository;
import settings2.CacheHelper;
import ui.NoticeDialog;

public final class PayChecker {
    public final Context context;
    public PoiLimitDialog deviceDialogHelper;
    public RenewalInfoBean renewalInfo;

    public PayChecker(Context context) {
        this.context = context;
        deviceDialogHelper = new PoiLimitDialog(context);
    }

    /**
     * Returns true when the caller should treat the error as handled here; only an errorLimit of
     * exactly "1" is considered, and any other value, including null, returns false.
     */
    public final boolean checkRenewal(String errorLimit, String imei, String accountId) {
        if (TextUtils.equals(errorLimit, "1")) {
            if (CacheHelper.isNetInstructPermission()) {
                // With net instruct permission the error counts as handled but nothing is shown.
                return true;
            } else if (AccountTypes.policy.isSingleDeviceLogin()) {
                // The first call loads renewal info asynchronously and shows the tip from the
                // callback; later calls reuse the cached renewalInfo without another request.
                if (renewalInfo == null) {
                    new VehicleRepository(context)
                            .getRenewalInfo(bean -> onRenewalInfoLoaded(this, imei, bean));
                } else {
                    showRenewalTip(imei);
                }

                // Returns true at once, before the asynchronous load has finished.
                return true;
            } else if (AccountTypes.policy.isSpecialAccount()) {
                showSureDialog(
                        ResourceUtils.getStringById(R.string.rs10414),
                        ResourceUtils.getStringById(R.string.rs10413),
                        (View view) -> openBatchRenewal(imei, accountId, this, view)
                );
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public static final void openBatchRenewal(
            String imei,
            String accountId,
            PayChecker payChecker,
            View view) {
        // Any failure building or starting the intent is printed and swallowed, and a null context
        // skips the start, so the user simply sees nothing open.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("imei", imei);
            bundle.putString("accountId", accountId);
            Intent intent = new Intent(payChecker.context, BatchRenewalActivity.class);
            intent.putExtras(bundle);
            Context context = payChecker.context;
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSureDialog(
            String title,
            String content,
            final View.OnClickListener listener) {

        // The holder lets the click lambda, which is created before the dialog exists, reach the
        // dialog assigned to it afterward so it can dismiss it.
        Ref.ObjectRef<Dialog> showSureDialog = new Ref.ObjectRef<Dialog>();

        Dialog confirmDialog = NoticeDialogDemoV3.companion.showConfirmDialog(
                context,
                R.style.by_notice_dialog_dark,

                title,
                content,
                ResourceUtils.getStringById(R.string.rs10412),
                ResourceUtils.getStringById(R.string.rs10411),

                0,
                0,

                R.drawable.by_bluetooth_selector_sure_style,
                R.drawable.by_bluetooth_selector_cancel_style,

                (view) -> onSureDialogClick(showSureDialog, listener, view),
                null,
                R.layout.by_dialog_sure);


        showSureDialog.element = confirmDialog;

        NoticeDialog dialog = (NoticeDialog) confirmDialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

        NoticeDialog dialog2 = (NoticeDialog) showSureDialog.element;
        if (dialog2 != null) {
            dialog2.applyWindowAnimations(R.style.AnimCenter);
        }
    }

    public static final void onSureDialogClick(Ref.ObjectRef<Dialog> showSureDialog, View.OnClickListener listener, View view) {
        Dialog dialog = (NoticeDialog) showSureDialog.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Dismisses first so the confirmation is closed before the supplied listener runs.
        listener.onClick(view);
    }

    public static final void onRenewalInfoLoaded(PayChecker payChecker, String imei, RenewalInfoBean info) {
        payChecker.renewalInfo = info;
        payChecker.showRenewalTip(imei);
    }

    public final void showRenewalTip(String imei) {
        // A null renewalInfo, for example when the load returned nothing, falls back to a toast
        // instead of the contact dialog.
        if (this.renewalInfo != null) {
            RenewalInfoBean info = this.renewalInfo;
            String contactTel = null;
            if (info != null) {
                contactTel = info.getContactTel();
            }

            info = this.renewalInfo;
            String contactUser = null;
            if (info != null) {
                contactUser = info.getContactUser();
            }

            PoiLimitDialog helper = this.deviceDialogHelper;
            Intrinsics.checkNotNull(helper);
            helper.showDeviceInfoDialog(contactUser, contactTel, imei);
        } else {
            ToastUtils.showShort(ResourceUtils.getStringById(R.string.rs10349));
        }
    }
}
