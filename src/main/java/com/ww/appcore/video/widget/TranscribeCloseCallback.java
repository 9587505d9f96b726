/*
 * Handles the response to a camera command and routes it by the tag given at construction. A null
 * response or a non-zero code only shows the server's result text as a toast. On success,
 * video.open turns each returned channel into stream info keyed by slot and hands it to the view,
 * and the other tags report to the callback. The view uses this observer for the recording stop,
 * with tag transcribe.close, so its stop callback receives the returned channel list and reads the
 * first entry's ossUrl.
 */
package com.ww.appcore.video.widget;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.ChannelInfo;
import com.ww.appcore.video.bean.VideoInfoBean;

import kotlin.jvm.functions.Function3;

import java.util.HashMap;
import java.util.List;

import app.net.ApiObserver;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

public final class TranscribeCloseCallback extends ApiObserver<BaseBean<List<ChannelInfo>>> {
    /**
     * The third argument is a channel list, which only the transcribe.close branch fills.
     */
    private final Function3<Boolean, String, List<ChannelInfo>, Unit> callback;
    private final CustomTrackVideoOperateView view;

    /**
     * Selects the switch branch; a null tag or one that matches no case makes a successful
     * response do nothing.
     */
    private final String tag;

    public TranscribeCloseCallback(String tag, CustomTrackVideoOperateView view, Function3<Boolean, String, List<ChannelInfo>, Unit> callback) {
        this.tag = tag;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final BaseBean<List<ChannelInfo>> baseBean) {
        handleResponse(baseBean);
    }

    @Override
    public void onFailure(final String errMsg) {

    }

    private void handleResponse(final BaseBean<List<ChannelInfo>> baseBean) {
        String result = null;
        // Only code 0 counts as success, so a failed stop reaches the callback only as a toast
        // here, never as false.
        if (!(baseBean != null && baseBean.getCode() == 0)) {
            ToastUtils.showShort(result = baseBean == null ? null : baseBean.getResult());
        } else {
            String cmdId;
            if ((cmdId = tag) != null) {
                switch (cmdId) {
                    case "video.open": {
                        HashMap<Integer, VideoInfoBean> videoMap = new HashMap<>();
                        if (baseBean != null && baseBean.getData() != null) {
                            List<ChannelInfo> list = baseBean.getData();
                            // Each channel goes to slot channel − 1, so channel 1 fills slot 0.
                            // Repeated channels update the same bean.
                            int index = 0;
                            for (ChannelInfo info : list) {
                                index++;
                                // Throws only after the counter has wrapped below zero.
                                if (index - 1 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                ChannelInfo channelInfo = info;
                                view.putVideoInfo(videoMap, channelInfo.getChannel() - 1, channelInfo.getFlvUrl(),
                                        channelInfo.getChannel(), channelInfo.getChannelName());
                            }
                        }
                        // Called even when data is null, in which case the view receives an empty
                        // map.
                        view.applyVideoMap(videoMap);
                        if (callback != null) {
                            callback.invoke(baseBean != null && baseBean.getData() != null && !baseBean.getData().isEmpty(), baseBean == null ? null : baseBean.getResult(), null);
                        }
                        break;
                    }
                    case "transcribe.open": {
                        if (callback != null) {
                            callback.invoke(baseBean != null && baseBean.getCode() == 0, baseBean == null ? null : baseBean.getResult(), null);
                        }
                        break;
                    }
                    case "transcribe.close": {
                        if (callback != null) {
                            // Always passes true because code is 0 here; the data list, possibly
                            // null or empty, goes on to the caller.
                            callback.invoke(baseBean != null && baseBean.getCode() == 0, baseBean == null ? null : baseBean.getResult(), baseBean == null ? null : baseBean.getData());
                        }
                        break;
                    }
                    // Reports success only for non-empty data and leaves the video map untouched.
                    case "video.definition.high": {
                        if (callback != null) {
                            callback.invoke(baseBean != null && baseBean.getData() != null && !baseBean.getData().isEmpty(), baseBean == null ? null : baseBean.getResult(), null);
                        }
                        break;
                    }
                    case "video.definition.low": {
                        if (callback != null) {
                            callback.invoke(baseBean != null && baseBean.getData() != null && !baseBean.getData().isEmpty(), baseBean == null ? null : baseBean.getResult(), null);
                        }
                        break;
                    }
                }
            }
        }
    }
}
