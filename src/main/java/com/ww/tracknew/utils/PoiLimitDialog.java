/*
 * Builds and shows three NoticeDialog popups on the stored context: renewal contact details for a
 * device, and two notices whose tip text is a string resource formatted with a fixed number. The
 * contact dialog switches between dialing the contact and a plain confirm button depending on
 * whether a phone number is present; the other two hand control back through a Function0, one when
 * the dialog appears and one when its confirm button is pressed.
 */
package com.ww.tracknew.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.iopgps.R;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PhoneUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import kotlin.Unit;

import ui.NoticeDialog;

public final class PoiLimitDialog {
    public Context context;
    public static final DeviceDialogCompanion companion = new DeviceDialogCompanion(null);

    public PoiLimitDialog(Context context) {
        this.context = context;
    }

    public final void showDeviceInfoDialog(final String contactUser, final String contactTel, final String imei) {
        // Dismiss-on-click is off, so each button wired below must close the dialog itself; the
        // copy button does not close it.
        NoticeDialog.Builder builder = new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.item_renewal_tip)
                .setBackgroundResource2(R.id.root_view, R.drawable.by_shape_frame_white)
                .setText3(R.id.name, contactUser)
                .setText3(R.id.imei, ": " + imei)
                .setText3(R.id.sure, ResourceUtils.getStringById(R.string.string_ww_26016))
                .setDismissOnClick(false)
                .setDimAmount(0.5f);

        NoticeDialog build = builder.build();
        final NoticeDialog dialog = build;

        if (build != null) {
            build.applyWindowAnimations(R.style.AnimCenter);
        }

        dialog.setClickListener(R.id.cancel, (View view) -> {
            PoiLimitDialog.dismissDialogForCancel(dialog, view);
        });

        dialog.setClickListener(R.id.copy, (View view) -> {
            PoiLimitDialog.copyImei(imei, view);
        });

        if (TextUtils.isEmpty(imei)) {
            // 8 is View.GONE, which removes the IMEI row from the layout when there is no IMEI.
            dialog.setViewVisibility(R.id.layout_imei, 8);
        }

        dialog.setClickListener(R.id.close, (View view) -> {
            PoiLimitDialog.dismissDialogForClose(dialog, view);
        });

        // Without a phone number the confirm button only dismisses and the title and label change
        // to match; with one, confirm dials the number and leaves the dialog open.
        if (TextUtils.isEmpty(contactTel)) {
            dialog.setClickListener(R.id.sure, (View view) -> {
                PoiLimitDialog.dismissDialogOnSure(dialog, view);
            });
            dialog.setViewText(R.id.sure, ResourceUtils.getStringById(R.string.confirm));
            dialog.setViewText(butterknife.R.id.title, ResourceUtils.getStringById(R.string.string_ww_260151));
        } else {
            dialog.setClickListener(R.id.sure, (View view) -> {
                PoiLimitDialog.dialPhone(contactTel, view);
            });
            dialog.setViewText(butterknife.R.id.title, ResourceUtils.getStringById(R.string.string_ww_26015));
            dialog.setViewText(R.id.sure, ResourceUtils.getStringById(R.string.string_ww_26016));
        }

        if (!TextUtils.isEmpty(contactUser)) {
            // 0 is View.VISIBLE; the name view is forced visible only when a contact name exists,
            // otherwise it keeps the layout's own visibility.
            dialog.setViewVisibility(R.id.name, 0);
        }

        dialog.show();
    }

    public static final void copyImei(String imei, View it) {
        // Copies the raw IMEI, without the ": " prefix shown in the dialog.
        ClipboardUtils.copyText(imei);
        ToastUtils.showShort(ResourceUtils.getStringById(R.string.string_ww_23023));

    }

    public static final void dismissDialogForCancel(final NoticeDialog dialog, View it) {
        dialog.dismiss();
    }

    public static final void dismissDialogForClose(final NoticeDialog dialog, View it) {
        dialog.dismiss();
    }

    public static final void dismissDialogOnSure(final NoticeDialog dialog, View it) {
        dialog.dismiss();
    }

    public static final void dialPhone(String contactTel, View it) {
        // This handler is only wired when contactTel was non-empty at build time, so the null
        // check is a second guard.
        if (contactTel != null) {
            PhoneUtils.dial(contactTel);
        }
    }

    public final void showDelayedDialog(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        NoticeDialog.Builder builder = new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.dialog_device_delayed)
                .setCancelable2(true)
                .setDimAmount(0.5f)
                .setDismissOnClick(true)
                .setClickListener(R.id.cancel, (View it) -> {

                });

        NoticeDialog dialog = builder.build();

        // The listener fires when the dialog appears, not on any button, so the caller is notified
        // even if the user just dismisses it.
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            onDelayedDialogShown(listener, dialogInterface);
        });

        // The resource string is used as a format pattern with 500 as its only argument; a pattern
        // that does not fit the argument throws, is printed, and the dialog shows without the
        // formatted tip.
        try {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.valueOf(ResourceUtils.getStringById(R.string.rs10311));
            Object[] args = new Object[]{500};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            dialog.setViewText(R.id.tip, text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    public static final void onDelayedDialogShown(Function0<Unit> listener, DialogInterface it) {
        listener.invoke();
    }

    public final void showForceDialog(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Both buttons close the dialog because dismiss-on-click is on; only confirm calls the
        // listener, and cancelling with back or the cancel button does not.
        NoticeDialog.Builder builder = new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.dialog_device_force)
                .setCancelable2(true)
                .setDismissOnClick(true)
                .setDimAmount(0.5f)
                .setClickListener(R.id.cancel, (View it) -> {

                })
                .setClickListener(R.id.sure, (View it) -> {
                    onForceConfirm(listener, it);
                });

        NoticeDialog dialog = builder.build();

        // Same formatting as the delayed notice, with 1000 as the argument.
        try {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.valueOf(ResourceUtils.getStringById(R.string.rs10312));
            Object[] args = new Object[]{1000};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            dialog.setViewText(R.id.tip, text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    public static final void onForceConfirm(Function0<Unit> listener, View it) {
        listener.invoke();
    }

    public static final class DeviceDialogCompanion {
        public DeviceDialogCompanion() {
        }

        public DeviceDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
