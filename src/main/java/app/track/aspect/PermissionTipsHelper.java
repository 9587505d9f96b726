/*
 * Shows a bottom prompt explaining why permissions are needed before they are requested. If every
 * permission is already granted, it skips the prompt and calls the callback's onRefresh directly.
 * Otherwise, confirming the prompt hands over to TestDialogFragment, and dismissing it any other
 * way calls onReset. A shared BooleanRef records whether the confirm button was pressed, so the
 * dismiss listener can tell the two cases apart.
 */
package app.track.aspect;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.ww.iopgps.R;
import com.ww.track.aop.aspectj.TestDialogFragment;
import com.ww.track.aop.permission.bean.PermissionRemindBean;

import java.util.Arrays;
import java.util.List;

import app.listener.SelectionCallback;
import permission.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.text.ViewUtils;
import ui.NoticeDialog;

public final class PermissionTipsHelper {
    public static final PermissionTipsHelper INSTANCE = new PermissionTipsHelper();

    public static final void requestPermissionTips(Context context, List<String> permissions, PermissionRemindBean bean, SelectionCallback callback) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Mask 16 sets only bit 16, so bean and callback pass through unchanged and the null tag
        // becomes "tag" in showPermissionTipsWithDefaults.
        showPermissionTipsWithDefaults(context, permissions, bean, callback, null, 16, null);
    }

    public static final void showTestDialog(Context context, List<String> permissions,
                                      PermissionRemindBean bean, SelectionCallback callback,
                                      String tag) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // With no context, no dialog is built and the callback receives nothing.
        if (context == null) return;
        TestDialogFragment dialogFragment = new TestDialogFragment(context);
        dialogFragment.configure(permissions, bean, callback, tag);
    }

    public static final void showPermissionTips(Context context, List<String> permissions,
                                          PermissionRemindBean bean,
                                          SelectionCallback callback, String tag) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(tag, "tag");
        String[] permissionsArr = permissions.toArray(new String[0]);
        // Example: when all the requested permissions are already held, no dialog appears and
        // onRefresh fires at once.
        if (PermissionUtils.hasPermissions(context, Arrays.copyOf(permissionsArr, permissionsArr.length))) {
           if (callback != null) {
             callback.onRefresh();
           }
        } else {
            // Starts false and is set by onSureClick, so a later dismissal of a confirmed prompt
            // does not call onReset.
            Ref.BooleanRef isOk = new Ref.BooleanRef();

            NoticeDialog dialog = new NoticeDialog.Builder(context)
                .setLayoutId(R.layout.j_activity_permission_tips)
                .setWidth(-1)
                .setDismissOnClick(true)
                .setDimAmount(0.5f)
                .setClickListener(R.id.sure, clickedView -> onSureClick(isOk, context, permissions, bean, callback, tag, clickedView))
                .setClickListener(R.id.close, clickedView -> onCloseClick(clickedView))
                .show();

            dialog.setOnDismissListener(d -> onDismissUnconfirmed(isOk, callback, d));
            dialog.applyWindowAnimations(R.style.AnimBottom);

            // Title and body both come from the bean; with no bean, null is given for each.
            dialog.setViewText(butterknife.R.id.title, bean != null ? bean.title : null);
            TextView sure = (TextView) dialog.getViewAs(R.id.sure);
            if (sure != null) {
              sure.setActivated(true);
            }
            String text = bean != null ? bean.content : null;
            Context appContext = Utils.getApp();
            dialog.setViewText(R.id.content, ViewUtils.INSTANCE.formatOrEmpty(INSTANCE, text, appContext));

            dialog.setGravity(Gravity.BOTTOM);
        }
    }
    public static void showPermissionTipsWithDefaults(Context context, List permissions, PermissionRemindBean bean, SelectionCallback callback, String tag, int mask, Object defaultsMarker) {
        // Each set bit replaces the passed value with a default: 4 clears the bean, 8 clears the
        // callback and 16 sets the tag to "tag". Example: mask 12 (8 + 4) drops bean and callback
        // and keeps the tag.
        if ((mask & 4) != 0) bean = null;
        if ((mask & 8) != 0) callback = null;
        if ((mask & 16) != 0) tag = "tag";
        INSTANCE.showPermissionTips(context, permissions, bean, callback, tag);
    }


    public static final void onDismissUnconfirmed(Ref.BooleanRef isOk, SelectionCallback callback, DialogInterface it) {
        Intrinsics.checkNotNullParameter(isOk, "$isOk");
        // Only an unconfirmed dismissal reports onReset; a confirmed one has already moved on to
        // the test dialog.
        if (!isOk.element) {
            if (callback != null) {
              callback.onReset();
            }
        }

    }

    /**
     * Marks the prompt as confirmed before showing the follow-up dialog with the same permissions,
     * bean, callback and tag.
     */
    public static final void onSureClick(Ref.BooleanRef isOk, Context context, List permissions, PermissionRemindBean bean, SelectionCallback callback, String tag, View it) {
        Intrinsics.checkNotNullParameter(isOk, "$isOk");
        Intrinsics.checkNotNullParameter(permissions, "$permissions");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        isOk.element = true;
        showTestDialog(context, permissions, bean, callback, tag);
    }

    public static final void onCloseClick(View it) {
    }
}
