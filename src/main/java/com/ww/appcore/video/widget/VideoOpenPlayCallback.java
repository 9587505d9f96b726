/*
 * Handles the response to a camera command and routes it by the tag given at construction. A null
 * response or a non-zero code only shows the server's result text as a toast. On success,
 * video.open turns each returned channel into stream info keyed by slot and hands it to the view;
 * the other tags only report to the optional callback. The view creates this observer from the
 * play toggle, with tag video.open and no callback, so a successful play request ends in
 * applyVideoMap with the returned stream URLs.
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

public final class VideoOpenPlayCallback extends ApiObserver<BaseBean<List<ChannelInfo>>> {
    /**
     * Optional; when it is null, each branch does only its view work.
     */
    private final Function3<Boolean, String, String, Unit> callback;
    private final CustomTrackVideoOperateView view;
    /**
     * Selects the switch branch; a null tag or one that matches no case makes a successful
     * response do nothing.
     */
    private final String tag;

    public VideoOpenPlayCallback(String tag, CustomTrackVideoOperateView view, Function3<Boolean, String, String, Unit> callback) {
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
        // Only code 0 counts as success.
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
                            // Repeated channels update the same bean, and the later entry wins.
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
                            // The flag is true only when data is non-empty.
                            callback.invoke(baseBean != null && baseBean.getData() != null && !baseBean.getData().isEmpty(), baseBean == null ? null : baseBean.getResult(), null);
                        }
                        break;
                    }
                    case "transcribe.open": {
                        if (callback != null) {
                            // This branch is reached only with code 0, so the flag is always true.
                            callback.invoke(baseBean != null && baseBean.getCode() == 0, baseBean == null ? null : baseBean.getResult(), null);
                        }
                        break;
                    }
                    case "transcribe.close": {
                        if (callback != null) {
                            callback.invoke(baseBean != null && baseBean.getCode() == 0, baseBean == null ? null : baseBean.getResult(), (String) (Object) (baseBean == null ? null : baseBean.getData()));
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
