/*
 * Finishes a setting-mode save: it hides the loading indicator keyed by the helper's tag and, on
 * success only, dismisses the dialog. On both outcomes it calls the listener's select with null
 * through the default-argument helper, so the caller gets the same signal either way.
 */
package com.ww.track.utils;

import android.content.Context;

import util.Logger;

import dialog.DialogTrackManager;

import com.ww.appcore.bean.BaseBean;

import app.net.NetworkObserver;

public final class SaveSettingCallback extends NetworkObserver<BaseBean<String>> {
    public final AlarmFilterDialogHelper helper;

    public SaveSettingCallback(AlarmFilterDialogHelper helper, Context context) {
        super(context, Boolean.FALSE);
        this.helper = helper;
    }

    @Override
    public void onSuccess(BaseBean<String> t) {
        DialogTrackManager.Companion.getInstance().hideLoading(helper.tag);
        if (helper.dialog != null) {
            helper.dialog.dismiss();
        }
        if (helper.listener != null) {
            AlarmFilterDialogHelper.ResultCallback.ResultCallbackDefaults.select$default(helper.listener, null, 1, null);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogTrackManager.Companion.getInstance().hideLoading(helper.tag);
        // The dialog stays open after a failure, so the user can press confirm again.
        Logger.log("saveAlarmSetting ==>" + errorMsg);
        if (helper.listener != null) {
            AlarmFilterDialogHelper.ResultCallback.ResultCallbackDefaults.select$default(helper.listener, null, 1, null);
        }
    }
}
