/*
 * Handles the setting-mode fetch: it hides the helper's loading indicator on either outcome, and
 * on success replaces showTreeList with the server's list, enabled flags included, then redraws
 * the adapter.
 */
package com.ww.track.utils;

import android.content.Context;

import util.Logger;

import dialog.DialogTrackManager;

import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CommonAlarmType;

import java.util.List;

import app.net.NetworkObserver;

public final class AlarmSettingCallback extends NetworkObserver<BaseBean<List<CommonAlarmType>>> {
    public final AlarmFilterDialogHelper helper;

    public AlarmSettingCallback(AlarmFilterDialogHelper helper, Context context) {
        super(context, Boolean.FALSE);
        this.helper = helper;
    }

    @Override
    public void onSuccess(BaseBean<List<CommonAlarmType>> t) {
        DialogTrackManager.Companion.getInstance().hideLoading(helper.tag);
        // Cleared before the null checks, so a null response or null data leaves the dialog with
        // an empty list.
        helper.showTreeList.clear();
        if (t != null) {
            List<CommonAlarmType> data = t.getData();
            if (data != null) {
                helper.showTreeList.addAll(data);
            }
        }
        if (helper.adapter != null) {
            helper.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogTrackManager.Companion.getInstance().hideLoading(helper.tag);
        // On failure the list keeps its earlier contents.
        Logger.log("getAlarmTypes ==>" + errorMsg);
    }
}
