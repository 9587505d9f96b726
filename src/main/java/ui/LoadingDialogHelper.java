/*
 * Shows a loading NoticeDialog over an Activity, with an optional tips line, and dismisses it
 * after a timeout before passing that timeout to an optional callback. showMessage posts the work
 * to the UI thread, where a new dialog is built or a showing one is reused; dismissAfter then
 * replaces any pending Timer with a new one. The dialog and timer fields are shared by the UI
 * thread, the Timer thread and callers of dismissDialogNow. At most one timer is kept, and any
 * dismissal of the dialog cancels it through the dismiss listener.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.ixbevel.dialoglibrary.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public final class LoadingDialogHelper {
    /**
     * Must be an Activity or null: getActivity casts it, and a null context makes show and dismiss
     * calls return with no effect.
     */
    public Context context;
    public NoticeDialog dialog;
    public Timer timer;
    /**
     * Default delay in milliseconds, used when a showMessage$default mask has bit 2 set, as show()
     * does.
     */
    public long timeoutMs;

    public LoadingDialogHelper(Context context) {
        this.context = context;
        this.timeoutMs = 30000L;
    }

    public static final void setTimer(LoadingDialogHelper loadingDialogHelper, Timer timer) {
        loadingDialogHelper.timer = timer;
    }

    /**
     * Body of the UI-thread runnable from showMessage. When a dialog is already showing, only the
     * timer is restarted with the new timeout and callback, and the old tips text stays.
     */
    public static final void showLoadingDialog$lambda$0(final LoadingDialogHelper this$0, final Activity activity, String tips, long timeoutMs, final Function1<? super Long, Unit> callback) {
        View view;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.isActivityGone(activity)) {
            return;
        }
        NoticeDialog noticeDialog = this$0.dialog;
        boolean showing = false;
        if (noticeDialog != null && noticeDialog != null && noticeDialog.isShowing()) {
            showing = true;
        }
        if (showing) {
            this$0.dismissAfter(timeoutMs, callback);
            return;
        }
        Context context = this$0.context;
        Intrinsics.checkNotNull(context);
        // Builder.show() displays the dialog, which runs onCreate and fills R.id.tips from the
        // stored text. Touches outside do not close it, but it stays cancelable, for example by
        // the back key.
        NoticeDialog show = new NoticeDialog.Builder(context, DialogStyles.companion.getLoadingStyle()).setLayoutId(R.layout.by_dialog_loading).setCanceledOnTouchOutside2(false).setText3(R.id.tips, tips).show();
        this$0.dialog = show;
        if (show == null) {
            view = null;
        } else {
            view = show.getView(R.id.tips);
        }
        if (view != null) {
            // An empty or null tip hides the text view, so no blank gap
            // appears under the spinner.
            view.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        }
        NoticeDialog currentDialog = this$0.dialog;
        if (currentDialog != null) {
            // Any dismissal, including a cancel, stops the pending timer, so the callback does not
            // fire for a dialog that closed early.
            currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    LoadingDialogHelper.showLoadingDialog$lambda$0$lambda$0(this$0, dialogInterface);
                }
            });
        }
        this$0.dismissAfter(timeoutMs, callback);
    }

    public static final void showLoadingDialog$lambda$0$lambda$0(LoadingDialogHelper this$0, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timer timer = this$0.timer;
        if (timer != null) {
            timer.cancel();
        }
        this$0.timer = null;
    }

    /**
     * Cancels the timer at once on the calling thread, then posts the dismissal to the UI thread.
     * Any exception, such as a ClassCastException from getActivity, is swallowed.
     */
    public final void dismissDialogNow() {
        try {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            this.timer = null;
            final Activity activity = getActivity(this.context);
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    LoadingDialogHelper.dismissIfShowing(LoadingDialogHelper.this, activity);
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Runs on the UI thread. Dismisses only a showing dialog whose activity is still alive, then
     * clears the field so the next show builds a new dialog.
     */
    public static final void dismissIfShowing(LoadingDialogHelper this$0, Activity activity) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NoticeDialog noticeDialog = this$0.dialog;
        if ((noticeDialog == null || noticeDialog == null || !noticeDialog.isShowing()) ? false : true) {
            if (this$0.isActivityGone(activity)) {
                return;
            }
            NoticeDialog currentDialog = this$0.dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            this$0.dialog = null;
        }
    }

    /**
     * Synchronised so that concurrent callers cannot leave two timers alive. No timer is created
     * when no dialog is showing, and the callback is then never invoked. Example: show(cb) gives
     * timeoutMs 30000, so 30000 ms later the Timer thread calls dismissDialogNow and then
     * cb.invoke(30000).
     */
    public final synchronized void dismissAfter(final long timeoutMs, final Function1<? super Long, Unit> callback) {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
        try {
            NoticeDialog noticeDialog = this.dialog;
            if ((noticeDialog == null || noticeDialog == null || !noticeDialog.isShowing()) ? false : true) {
                Timer newTimer = new Timer();
                this.timer = newTimer;
                newTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This cancels the very timer running this task. Timer.cancel lets the
                        // current task finish, so the callback below still runs, on the Timer
                        // thread and possibly before the posted dismissal has happened.
                        LoadingDialogHelper.this.dismissDialogNow();
                        LoadingDialogHelper.setTimer(LoadingDialogHelper.this, null);
                        Function1<? super Long, Unit> pending = callback;
                        if (pending == null) {
                            return;
                        }
                        pending.invoke(Long.valueOf(timeoutMs));
                    }
                }, timeoutMs);
            }
        } catch (Exception unused) {
        }
    }

    public final Activity getActivity(Context context) {
        Object obj = context;
        if (context == null) {
            return null;
        }
        return (Activity) obj;
    }

    /**
     * A null activity counts as alive. isDestroyed exists only from API 17, so older versions
     * check isFinishing alone.
     */
    public final boolean isActivityGone(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            boolean destroyed = false;
            if (activity != null && activity.isDestroyed()) {
                destroyed = true;
            }
            if (destroyed || (activity != null && activity.isFinishing())) {
                return true;
            }
        } else if (activity != null && activity.isFinishing()) {
            return true;
        }
        return false;
    }

    public static void show$default(LoadingDialogHelper loadingDialogHelper, Function1 callback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            callback = null;
        }
        loadingDialogHelper.show(callback);
    }

    public final void show(Function1<? super Long, Unit> callback) {
        // Mask 2 replaces the 0 with the default timeoutMs, and the empty tips hides the text
        // view.
        showMessage$default(this, "", 0L, callback, 2, null);
    }

    /**
     * Example: mask 6 with tips "Saving" calls showMessage("Saving", 30000, null) while timeoutMs
     * has its default value.
     */
    public static void showMessage$default(LoadingDialogHelper loadingDialogHelper, String tips, long timeoutMs, Function1 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            timeoutMs = loadingDialogHelper.timeoutMs;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        loadingDialogHelper.showMessage(tips, timeoutMs, callback);
    }

    /**
     * Returns silently when context is null; otherwise all dialog work happens on the UI thread.
     */
    public final void showMessage(final String tips, final long timeoutMs, final Function1<? super Long, Unit> module_runner) {
        Activity activity = getActivity(this.context);
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                LoadingDialogHelper.showLoadingDialog$lambda$0(LoadingDialogHelper.this, activity, tips, timeoutMs, module_runner);
            }
        });
    }

    public final void show() {
        show$default(this, null, 1, null);
    }
}
