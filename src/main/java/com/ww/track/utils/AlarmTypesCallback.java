/*
 * Handles the filter-mode fetch by rebuilding the helper's showTreeList from the server's alarm
 * types, re-applying the selection cached by the last confirm, and redrawing. Every item is
 * created unselected, and only ids found in the cached string are switched on afterwards. The
 * loading indicator keyed by the helper's tag is hidden on both outcomes, and a failure leaves the
 * list as it was.
 */
package com.ww.track.utils;

import android.content.Context;
import android.text.TextUtils;

import util.Logger;

import util.PreferenceHelper;

import dialog.DialogTrackManager;

import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.CommonAlarmType;

import java.util.List;

import app.net.NetworkObserver;

// 报警类型请求的回调
public final class AlarmTypesCallback extends NetworkObserver<AlarmTypeBean>{
    public final AlarmFilterDialogHelper helper;

    public AlarmTypesCallback(AlarmFilterDialogHelper helper, Context context) {
        super(context, Boolean.FALSE);
        this.helper = helper;
    }

    @Override
    public void onSuccess(AlarmTypeBean t) {
        DialogTrackManager.Companion.getInstance().hideLoading(helper.tag);
        helper.showTreeList.clear();

        if (t != null) {
            List<AlarmTypeBean.AlarmType> beanList = t.getBeanList();
            if (beanList != null && !beanList.isEmpty()) {
                for (int i = 0, size = beanList.size(); i < size; i++) {
                    AlarmTypeBean.AlarmType data = beanList.get(i);
                    // Id 47 is left out of the list.
                    if (47 != data.getAlarmTypeId()) {
                        helper.showTreeList.add(new CommonAlarmType(data.getAlarmTypeId(), data.getName(), false));
                    }
                }
            }
        }

        loadCachedFilter();
        if (helper.adapter != null) {
            helper.adapter.notifyDataSetChanged();
        }
    }

    public final void loadCachedFilter() {
        String filterCache = PreferenceHelper.getInstance().getString("alarm_filter_cache");
        // A null or empty cache, as left by a reset, leaves every item unselected.
        if (TextUtils.isEmpty(filterCache)) return;

        // The cache comes from buildSelectedIds, so each piece is expected to parse as an int;
        // Integer.parseInt throws on one that doesn't. E.g. "5,22,23" turns on items 5, 22 and 23,
        // and ids absent from the list are ignored.
        String[] filterSplits = filterCache.split(",", -1);
        for (CommonAlarmType item : helper.showTreeList) {
            for (String split : filterSplits) {
                if (item.getAlarmTypeId() == Integer.parseInt(split)) {
                    item.setEnabled(1);
                }
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogTrackManager.Companion.getInstance().hideLoading(helper.tag);
        Logger.log("getAlarmTypes ==>" + errorMsg);
    }
}
