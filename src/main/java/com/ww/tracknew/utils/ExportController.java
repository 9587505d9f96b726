/*
 * Runs an export dialog where the user picks saving a track file, emailing it, or both, and runs
 * each choice as a queued ExportTask whose state drives a loading, success or failure icon.
 * Pressing the confirm button builds the queue from the two selection flags and advances the first
 * task. Each task's onFailed hook fires at every terminal state; it starts the next task and, once
 * the queue is empty, posts a delayed main-thread message. That message dismisses the dialog and
 * shares any file path saved on success. Dismissing the dialog sets dismissed, clears the queue
 * and drops pending messages, which stops the chain; the view-touching methods skip their work
 * while dialog is null.
 */
package com.ww.tracknew.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.travel.TrackDownloadBean;
import com.ww.iopgps.R;

import anim.AnimUtils;

import kotlin.jvm.functions.Function1;

import java.util.LinkedList;

import app.notify.FileCache;

import kotlin.text.StringsKt;

import ui.NoticeDialog;

import kotlin.Unit;

import app.text.ViewUtils;

public final class ExportController {
    public Context context;
    public NoticeDialog dialog;
    /**
     * These selection flags mirror the two toggle views. enqueueTasks reads them in order, so when
     * both are set the file task is queued before the email task.
     */
    public boolean exportFileSelected;
    public boolean sendEmailSelected;
    /**
     * Holds the result path of a successful file export, set in the file task's onSuccess; the
     * handler passes it to shareFile only when showErrorToast is also true.
     */
    public String errorMessage;
    public boolean showErrorToast;
    /**
     * Set by the dialog's dismiss listener and cleared by reset(). Task callbacks check it, so a
     * task that finishes after the dialog closed neither starts the next task nor records a
     * result.
     */
    public boolean dismissed;
    /**
     * Runs on the main looper. Any message, whatever its what value, closes the dialog.
     */
    public final Handler handler;
    /**
     * Holds the tasks still pending; the running task has already been polled off, so an empty
     * queue means the current task is the last one.
     */
    public final LinkedList<ExportTask> taskQueue = new LinkedList<>();
    public TrackDownloadBean downloadBean;
    /**
     * Trimmed address last read by validateEmail; it is only updated while sendEmailSelected is
     * true.
     */
    public String email;
    /**
     * Prefilled into the email field when non-empty; reset() leaves it untouched, so it carries
     * over between dialogs.
     */
    public String defaultEmail = "";
    /**
     * Invoked when the file task reaches state 11 (its bean has a URL).
     */
    public Function1<? super ExportTask, Unit> onTaskProgress;
    /**
     * Invoked when either task enters state 1.
     */
    public Function1<? super ExportTask, Unit> onTaskStateChanged;

    public ExportController(final Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Dismissing here also triggers the dismiss listener, which sets dismissed and
                // clears the queue.
                NoticeDialog d = dialog;
                if (d != null) {
                    d.dismiss();
                }
                // The path is shared only after a file export succeeded; a run that only sent an
                // email just closes the dialog.
                if (showErrorToast && !TextUtils.isEmpty(errorMessage)) {
                    FileCache.companion.shareFile(ExportController.this.getContext(), errorMessage);
                }
            }
        };
    }

    public Context getContext() {
        return context;
    }

    public void setOnTaskProgress(Function1<? super ExportTask, Unit> callback) {
        onTaskProgress = callback;
    }

    public void setOnTaskStateChanged(Function1<? super ExportTask, Unit> callback) {
        onTaskStateChanged = callback;
    }

    public TrackDownloadBean getDownloadBean() {
        return downloadBean;
    }

    public void setDownloadBean(TrackDownloadBean value) {
        downloadBean = value;
    }

    public void reset() {
        // Removes a pending dismiss message left by a previous dialog, so it cannot close the new
        // one. Callbacks, email and defaultEmail are kept.
        handler.removeCallbacksAndMessages(null);
        errorMessage = null;
        showErrorToast = false;
        dismissed = false;
        exportFileSelected = false;
        sendEmailSelected = false;
        taskQueue.clear();
        downloadBean = null;
    }

    /**
     * Replaces the confirm button's text with a string resource and its background with a drawable
     * resource. Each step is skipped while no dialog exists.
     */
    public void setSureButton(int textRes, int backgroundRes) {
        NoticeDialog d = dialog;
        if (d != null) {
            d.setViewText(R.id.sure, ResourceUtils.getString(textRes));
        }
        d = dialog;
        if (d != null) {
            View sure = d.getView(R.id.sure);
            if (sure != null) {
                sure.setBackgroundResource(backgroundRes);
            }
        }
    }

    public void showExportDialog() {
        // Clears flags, queue and pending messages before a new dialog replaces the old reference.
        reset();
        NoticeDialog built = new NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.item_dialog_export)
                .setCanceledOnTouchOutside2(false)
                .setCancelable2(false)
                .setDimAmount(0.5f)
                .setDismissOnClick(false)
                .build();
        dialog = built;
        if (built != null) {
            built.applyWindowAnimations(R.style.AnimCenter);
            built.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(defaultEmail)) {
                built.setViewText(R.id.email, defaultEmail);
            }
            // Preselects the file option in both the flag and the view so they agree; the email
            // option starts off.
            exportFileSelected = true;
            View exportFile = built.getView(R.id.fun_export_file);
            exportFile.setSelected(true);
            built.setClickListener(R.id.fun_export_file, view -> {
                view.setSelected(!view.isSelected());
                exportFileSelected = view.isSelected();
                refreshSureButton();
            });
            built.setClickListener(R.id.fun_send_email, view -> {
                view.setSelected(!view.isSelected());
                sendEmailSelected = view.isSelected();
                refreshSureButton();
            });
            // enqueueTasks rebuilds the queue from scratch, so pressing again after a failed email
            // check does not duplicate tasks.
            built.setClickListener(R.id.sure, view -> {
                enqueueTasks();
                runNextTask();
            });
            built.setClickListener(R.id.close, view -> built.dismiss());
            // Sets the flags that cut off the task chain; a task still in progress will find
            // dismissed set and stop there.
            built.setOnDismissListener(dialogInterface -> {
                dismissed = true;
                taskQueue.clear();
                handler.removeCallbacksAndMessages(null);
            });
        }
        NoticeDialog d = dialog;
        if (d != null) {
            d.show();
        }
    }

    /**
     * The field is only checked when email is selected. It is read and trimmed into email, and an
     * empty result blocks with a toast: input "  " trims to "" and returns false. Nothing beyond
     * emptiness is checked.
     */
    public boolean validateEmail() {
        if (sendEmailSelected) {
            NoticeDialog d = dialog;
            String emailText = null;
            if (d != null) {
                EditText emailView = (EditText) d.getViewAs(R.id.email);
                if (emailView != null) {
                    Editable textValue = emailView.getText();
                    if (textValue != null) {
                        String text = textValue.toString();
                        if (text != null) {
                            emailText = StringsKt.trim(text).toString();
                        }
                    }
                }
            }
            email = emailText;
            if (TextUtils.isEmpty(emailText)) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.rs10937));
                return false;
            }
        }
        return true;
    }

    /**
     * Enables confirm while at least one option is selected; turning both off disables it.
     */
    public void refreshSureButton() {
        NoticeDialog d = dialog;
        View sure = d != null ? d.getView(R.id.sure) : null;
        if (sure != null) {
            sure.setEnabled(exportFileSelected || sendEmailSelected);
        }
    }

    /**
     * Skips while tasks remain queued. The argument counts seconds: the 2 from getDelayMillis
     * becomes a 2000 ms delay, and 0 closes as soon as the main looper handles the message.
     * Removing earlier messages first keeps only one close pending.
     */
    public void scheduleDismissMessage(long delaySeconds) {
        if (!taskQueue.isEmpty()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, delaySeconds * 1000);
    }

    /**
     * Does the same read and trim as validateEmail but without storing or toasting. Returns null
     * when email is not selected or the field is absent.
     */
    public String readEmailInput() {
        String email = null;
        boolean sendEmailSelected = this.sendEmailSelected;
        if (sendEmailSelected) {
            NoticeDialog noticeDialog = dialog;
            if (noticeDialog != null) {
                TextView edit = (TextView) noticeDialog.getViewAs(R.id.email);
                if (edit != null) {
                    CharSequence raw = edit.getText();
                    if (raw != null) {
                        String value = raw.toString();
                        if (value != null) {
                            email = StringsKt.trim(value).toString();
                        }
                    }
                }
            }
        }
        return email;
    }

    /**
     * Called by the confirm button and by each task's onFailed hook. Validation runs before the
     * controls are locked, so an empty address leaves the dialog editable. Only the polled task is
     * advanced, from state 0 to 1; a null poll (empty queue) ends the chain.
     */
    public void runNextTask() {
        ExportTask task;
        if (!validateEmail()) {
            return;
        }
        disableControls();
        task = taskQueue.pollFirst();
        if (task != null) {
            task.advance();
        }
    }

    public void enqueueTasks() {
        taskQueue.clear();
        if (exportFileSelected) {
            LinkedList<ExportTask> queue = taskQueue;
            final ExportTask task = new ExportTask();
            task.setMode(0);
            NoticeDialog noticeDialog = dialog;
            task.setLayoutView(noticeDialog != null ? noticeDialog.getView(R.id.layout_export_file) : null);
            noticeDialog = dialog;
            task.setLoadingView(noticeDialog != null ? (ImageView) noticeDialog.getViewAs(R.id.loading_export_file) : null);
            // Both tasks route state changes to updateTaskView, so the icon tracks every advance()
            // call.
            task.setOnChanged(it -> {
                updateTaskView(it);
                return Unit.INSTANCE;
            });
            task.setOnStart(it -> {
                Function1<? super ExportTask, Unit> callback = onTaskStateChanged;
                if (callback != null) {
                    callback.invoke(task);
                }
                return Unit.INSTANCE;
            });
            // Runs at every terminal state of the file task, success included, because advance()
            // calls onFailed after onSuccess. Scheduling comes before runNextTask: while the email
            // task is still queued, the dismiss is skipped until that task finishes.
            task.setOnFailed(it -> {
                if (!dismissed) {
                    scheduleDismissMessage(task.getDelayMillis());
                    runNextTask();
                }
                return Unit.INSTANCE;
            });
            task.setOnNoUrl(it -> {
                Function1<? super ExportTask, Unit> callback = onTaskProgress;
                if (callback != null) {
                    callback.invoke(it);
                }
                return Unit.INSTANCE;
            });
            // Runs before onFailed in advance(), so the path is stored before the dismiss message
            // can be handled.
            task.setOnSuccess(it -> {
                if (!dismissed) {
                    showErrorToast = true;
                    errorMessage = task.getResultPath();
                }
                return Unit.INSTANCE;
            });
            queue.add(task);
        }
        if (sendEmailSelected) {
            LinkedList<ExportTask> queue = taskQueue;
            final ExportTask task = new ExportTask();
            task.setMode(1);
            NoticeDialog noticeDialog = dialog;
            task.setLayoutView(noticeDialog != null ? noticeDialog.getView(R.id.layout_send_email) : null);
            noticeDialog = dialog;
            task.setLoadingView(noticeDialog != null ? (ImageView) noticeDialog.getViewAs(R.id.loading_send_email) : null);
            task.setOnChanged(it -> {
                updateTaskView(it);
                return Unit.INSTANCE;
            });
            task.setOnStart(it -> {
                Function1<? super ExportTask, Unit> callback = onTaskStateChanged;
                if (callback != null) {
                    callback.invoke(task);
                }
                return Unit.INSTANCE;
            });
            // Both the email task's success (state 2) and its failure (state 3) arrive here. The
            // bean's error message, when present and non-empty, is shown as a toast.
            task.setOnFailed(it -> {
                if (!dismissed) {
                    scheduleDismissMessage(task.getDelayMillis());
                    runNextTask();
                    TrackDownloadBean bean = it.getBean();
                    if (bean != null) {
                        String err = bean.getErrorMsg();
                        if (err != null) {
                            String msg = err;
                            if (TextUtils.isEmpty(msg) ^ true) {
                                ToastUtils.showShort(msg);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            });
            queue.add(task);
        }
    }

    /**
     * Hides the confirm button, shows only the result rows of the selected options, and locks both
     * toggles and the email field for the rest of the run.
     */
    public void disableControls() {
        NoticeDialog noticeDialog = dialog;
        View view;
        if (noticeDialog != null) {
            noticeDialog.setViewVisibility(R.id.sure, View.GONE);
        }
        noticeDialog = dialog;
        if (noticeDialog != null && (view = noticeDialog.getView(R.id.layout_send_email)) != null) {
            ViewUtils.INSTANCE.setViewsVisible(view, sendEmailSelected, view);
        }
        noticeDialog = dialog;
        if (noticeDialog != null && (view = noticeDialog.getView(R.id.layout_export_file)) != null) {
            ViewUtils.INSTANCE.setViewsVisible(view, exportFileSelected, view);
        }
        noticeDialog = dialog;
        view = noticeDialog != null ? noticeDialog.getView(R.id.fun_export_file) : null;
        if (view != null) {
            view.setEnabled(false);
        }
        noticeDialog = dialog;
        view = noticeDialog != null ? noticeDialog.getView(R.id.fun_send_email) : null;
        if (view != null) {
            view.setEnabled(false);
        }
        noticeDialog = dialog;
        view = noticeDialog != null ? noticeDialog.getView(R.id.email) : null;
        if (view != null) {
            view.setEnabled(false);
        }
    }

    // Shows the loading, success or failure icon for the task's current state.
    public void updateTaskView(ExportTask task) {
        if (task == null) {
            return;
        }
        // States 1 and 11 both show the spinning loading icon, because 11 falls through the inner
        // checks. State 0 hides the view and stops its animation; 2 and 3 stop it and show the
        // success or failure icon; any other value only makes the view visible.
        int state = task.getState();
        if (state == 0) {
            ImageView loadingView = task.getLoadingView();
            if (loadingView != null) {
                ViewUtils.INSTANCE.setViewsVisible(loadingView, false, loadingView);
                loadingView.clearAnimation();
            }
            return;
        }
        if (state != 1) {
            if (state == 3) {
                ImageView loadingView = task.getLoadingView();
                if (loadingView != null) {
                    loadingView.clearAnimation();
                    ViewUtils.INSTANCE.setViewsVisible(loadingView, true, loadingView);
                    loadingView.setImageResource(R.mipmap.ww_icon_loading_faild);
                }
                return;
            } else if (state == 2) {
                ImageView loadingView = task.getLoadingView();
                if (loadingView != null) {
                    loadingView.clearAnimation();
                    ViewUtils.INSTANCE.setViewsVisible(loadingView, true, loadingView);
                    loadingView.setImageResource(R.mipmap.ww_icon_loading_success);
                }
                return;
            } else if (state != 11) {
                ImageView loadingView = task.getLoadingView();
                if (loadingView != null) {
                    ViewUtils.INSTANCE.setViewsVisible(loadingView, true, loadingView);
                }
                return;
            }
        }
        ImageView loadingView = task.getLoadingView();
        if (loadingView != null) {
            ViewUtils.INSTANCE.setViewsVisible(loadingView, true, loadingView);
            loadingView.setImageResource(R.mipmap.ww_icon_loading);
            AnimUtils.INSTANCE.startLoadingAnim(loadingView);
        }
    }

    /**
     * Holds one export step's views, bean and result path, plus a state machine where each
     * advance() call moves at most one step. States 2 and 3 have no branch, so advancing them
     * again only fires onChanged.
     */
    public static final class ExportTask {
        public View layoutView;
        // 0 = export file, 1 = send email
        public int mode;
        public ImageView loadingView;
        // 0 = idle, 1 = started, 11 = file available, 2 = success, 3 = failure
        public int state;
        public String resultPath;
        public TrackDownloadBean bean;
        public Function1<? super ExportTask, Unit> onChanged;
        public Function1<? super ExportTask, Unit> onStart;
        public Function1<? super ExportTask, Unit> onNoUrl;
        public Function1<? super ExportTask, Unit> onFailed;
        public Function1<? super ExportTask, Unit> onSuccess;

        public int getState() {
            return state;
        }

        /**
         * Returns 0 only for a finished file task in state 2, and 2 otherwise.
         * scheduleDismissMessage multiplies it by 1000, so the value acts as seconds.
         */
        public long getDelayMillis() {
            if (mode == 0 && state == 2) {
                return 0L;
            }
            return 2L;
        }

        public String getResultPath() {
            return resultPath;
        }

        public TrackDownloadBean getBean() {
            return bean;
        }

        public ImageView getLoadingView() {
            return loadingView;
        }

        public void setMode(int value) {
            mode = value;
        }

        public void setBean(TrackDownloadBean value) {
            bean = value;
        }

        public void setResultPath(String value) {
            resultPath = value;
        }

        public void setLoadingView(ImageView value) {
            loadingView = value;
        }

        public void setLayoutView(View value) {
            layoutView = value;
        }

        public void setOnStart(Function1<? super ExportTask, Unit> callback) {
            onStart = callback;
        }

        public void setOnChanged(Function1<? super ExportTask, Unit> callback) {
            onChanged = callback;
        }

        public void setOnFailed(Function1<? super ExportTask, Unit> callback) {
            onFailed = callback;
        }

        public void setOnNoUrl(Function1<? super ExportTask, Unit> callback) {
            onNoUrl = callback;
        }

        public void setOnSuccess(Function1<? super ExportTask, Unit> callback) {
            onSuccess = callback;
        }

        // Moves the task to its next state and notifies the listeners.
        public void advance() {
            // In this class advance() is called only by runNextTask, on a freshly polled task.
            // Each later step needs another advance() on the task handed to onTaskStateChanged or
            // onTaskProgress, after setBean or setResultPath.
            if (state == 0) {
                state = 1;
                Function1<? super ExportTask, Unit> callback = onStart;
                if (callback != null) {
                    callback.invoke(this);
                }
            } else if (state == 1) {
                // File task: a missing bean or an empty URL fails at once with state 3. Otherwise
                // the task moves to 11 and onNoUrl fires, which the controller passes to
                // onTaskProgress.
                if (mode == 0) {
                    if (TextUtils.isEmpty(bean != null ? bean.getUrl() : null)) {
                        state = 3;
                        Function1<? super ExportTask, Unit> callback = onFailed;
                        if (callback != null) {
                            callback.invoke(this);
                        }
                    } else {
                        state = 11;
                        Function1<? super ExportTask, Unit> callback = onNoUrl;
                        if (callback != null) {
                            callback.invoke(this);
                        }
                    }
                } else {
                    // Email task: the bean's step-code flag picks state 2 or 3. Both outcomes fire
                    // onFailed, the hook that starts the next task and shows the bean's error
                    // message.
                    TrackDownloadBean trackDownloadBean = bean;
                    boolean stepCodeSuccess = trackDownloadBean != null && trackDownloadBean.getStepCodeSuccess();
                    if (stepCodeSuccess) {
                        state = 2;
                        Function1<? super ExportTask, Unit> callback = onFailed;
                        if (callback != null) {
                            callback.invoke(this);
                        }
                    } else {
                        state = 3;
                        Function1<? super ExportTask, Unit> callback = onFailed;
                        if (callback != null) {
                            callback.invoke(this);
                        }
                    }
                }
            } else if (state == 11) {
                // File task in state 11: a null resultPath fails. Otherwise the task fires
                // onSuccess and then onFailed, so the path is recorded before the dismiss is
                // scheduled.
                if (resultPath == null) {
                    state = 3;
                    Function1<? super ExportTask, Unit> callback = onFailed;
                    if (callback != null) {
                        callback.invoke(this);
                    }
                } else {
                    state = 2;
                    Function1<? super ExportTask, Unit> success = onSuccess;
                    if (success != null) {
                        success.invoke(this);
                    }
                    Function1<? super ExportTask, Unit> failed = onFailed;
                    if (failed != null) {
                        failed.invoke(this);
                    }
                }
            }
            // Fires after every call, whichever branch ran, so the icon always reflects the new
            // state.
            Function1<? super ExportTask, Unit> changed = onChanged;
            if (changed != null) {
                changed.invoke(this);
            }
        }
    }
}
