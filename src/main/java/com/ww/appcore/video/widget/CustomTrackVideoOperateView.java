/*
 * Drives a multi-channel camera player by turning user actions into JSON commands for
 * sendCameraCommand, and pushes the returned stream URLs back into the video view. setData fills
 * channelList; the first entry's imei and the entries' channel numbers go into every request, so
 * an empty list means no request is sent. Playing and showing video slots send video.open, the
 * definition dialog re-sends it with the new stream, and the record toggle sends transcribe.open
 * or transcribe.close. The response observers call putVideoInfo and applyVideoMap on this view to
 * hand the stream URLs to the MultiLayerVideoView. The talk button works as push-to-talk, using a
 * 200 ms delay on the main-thread handler.
 */
package com.ww.appcore.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.appcore.R;
import com.ww.appcore.bean.ChannelInfo;
import com.ww.appcore.video.bean.CommonKeyValue;
import com.ww.appcore.video.bean.VideoInfoBean;
import com.ww.appcore.video.dialog.DialogSelectListHelper;

import app.media.PlayerViews;

import app.net.RetrofitProvider;
import app.net.RxTransformers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class CustomTrackVideoOperateView extends CustomCommonVideoOperateView {
    /**
     * Set by its field initializer, which runs before the constructor body, so it already exists
     * when initView() is called; it also carries the delayed start of talking.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * List position is the video slot index (formatChannelIds maps slot i to channelList[i]). It
     * has no initializer, so it stays null until the constructor assigns it after initView(). The
     * same list object is kept for the life of the view, which lets the listener lambdas see later
     * setData contents.
     */
    public List<ChannelInfo> channelList;
    /**
     * Created in initExtras and null before that, which is why onPlayPreviousClicked checks it.
     */
    public DialogSelectListHelper dialogHelper; // 定义一个成员变量来管理对话框

    public CustomTrackVideoOperateView(Context context) {
        super(context);
        initView();
        channelList = new ArrayList<>();
    }

    public CustomTrackVideoOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        channelList = new ArrayList<>();
    }

    public CustomTrackVideoOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        channelList = new ArrayList<>();
    }

    /**
     * Called by the response observers with a map from slot index to stream info; does nothing if
     * no video view is bound.
     */
    public final void applyVideoMap(HashMap<Integer, VideoInfoBean> videoMap) {
        MultiLayerVideoView videoView = getMViewHolder().getVideoView();
        if (videoView != null) {
            videoView.setVideoMap(videoMap);
        }
    }

    @Override
    public void bindViewHolder() {
        // The layout is inflated into this view before PlayerViews is bound to it, and only then
        // are the resolution labels refreshed.
        LayoutInflater.from(getContext())
                .inflate(R.layout.ipc_track_video_operate_view, this, true);
        initVideoView();
        refreshStatus();
    }

    @Override
    public void refreshStatus() {
        super.refreshStatus();
        ArrayList<CommonKeyValue<String>> onlineCommonKeyValues = getStreamList();
        CommonKeyValue<String> keyValue = null;
        for (CommonKeyValue<String> model : onlineCommonKeyValues) {
            if (Intrinsics.areEqual(model.getT(), getVideoStatusSyn() == null ? null : getVideoStatusSyn().getDefinition())) {
                keyValue = model;
                break;
            }
        }
        if (keyValue != null) {
            TextView resolutionTextLand = getMViewHolder().getResolutionTextLand();
            if (resolutionTextLand != null) {
                resolutionTextLand.setText(String.valueOf(keyValue.getValue()));
            }
            TextView resolutionText = getMViewHolder().getResolutionText();
            if (resolutionText != null) {
                resolutionText.setText(String.valueOf(keyValue.getValue()));
            }
        }
    }

    @Override
    public void initDefaults() {
        addLinkedViews(getMViewHolder().getVoiceButton(), getMViewHolder().getVoiceButtonLand());
        addLinkedViews(getMViewHolder().getSpeedText(), getMViewHolder().getSpeedTextLand());
        addLinkedViews(getMViewHolder().getTopShadow(), getMViewHolder().getTopShadowLand());
        addLinkedViews(getMViewHolder().getBottomShadow(), getMViewHolder().getBottomShadowLand());
        addLinkedViews(getMViewHolder().getFullScreenButton());
        addLinkedViews(getMViewHolder().getFinishLandButton());
        addLinkedViews(getMViewHolder().getResolutionText(), getMViewHolder().getResolutionTextLand());
        addLinkedViews(getMViewHolder().getSplitScreenButton());
        addLinkedViews(getMViewHolder().getScreenshotButtonLand(), getMViewHolder().getRecordButtonLand());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        super.initListeners();
        if (getMViewHolder().getVideoView() != null) {
            // Play toggle: open sends video.open for the shown slots, and close releases every
            // channel in channelList. Example: with channels [1,2,4] and showIndex [0,2], the
            // request carries channel "1,4".
            getMViewHolder().getVideoView().setOnVideoPlayClickListener((open, index, showIndex, hideIndex) -> {
                // The imei always comes from the first channel entry; an empty list gives null
                // here, and no request is sent.
                ChannelInfo info = CollectionsKt.firstOrNull(channelList);
                String imei = info!=null?info.getImei():null;
                if (open) {
                    String channel = formatChannelIds(showIndex);
                    if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(imei)) {
                        ArrayList<Map<String, String>> maps = new ArrayList<>();
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("imei", imei);
                        map.put("channel", channel);
                        map.put("operatorType", "video.open");
                        map.put("operatorValue", getStream(getVideoStatusSyn() == null ? null : getVideoStatusSyn().getDefinition()));
                        maps.add(map);

                        // The body is a JSON array that holds one command object.
                        RequestBody requestBody = RequestBody.Companion.create(MediaType.Companion.parse("application/json;charset=UTF-8"), new Gson().toJson(maps));
                        RetrofitProvider.getService().sendCameraCommand(requestBody)
                                .compose(RxTransformers.applySchedulers(CustomTrackVideoOperateView.this.getContext()))
                                .subscribe(new VideoOpenPlayCallback("video.open", CustomTrackVideoOperateView.this, null));
                    }
                } else {
                    if (getMViewHolder().getVideoView() != null) {
                        // collectionSizeOrDefault returns the list size here, so the capacity
                        // matches channelList.
                        ArrayList<Integer> channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channelList, 10));
                        for (ChannelInfo channelInfo : channelList) {
                            channels.add(channelInfo.getChannel());
                        }
                        // The release list holds channel numbers, not slot indices.
                        getMViewHolder().getVideoView().setRelease(channels);
                    }
                }
                return Unit.INSTANCE;
            });
        }

        if (getMViewHolder().getVideoView() != null) {
            // The parameter order (index, open, …) differs from the play-click listener's (open,
            // index, …).
            getMViewHolder().getVideoView().setOnVideoPlayVideoViewChangeListener((index, open, showIndex, hideIndex) -> {
                ChannelInfo info = CollectionsKt.firstOrNull(channelList);
                String imei = info!=null?info.getImei():null;
                Log.e("====================", "setOnVideoPlayVideoViewChangeListenerinitListener:" + open + " " + (isStateThree() || isPausedState()) + "  " + index + "  " + showIndex + " " + hideIndex);

                if (open) {
                    // A slot becoming visible re-opens streams only while playing (isStateThree)
                    // or paused; in any other state every channel is released instead.
                    if (isStateThree() || isPausedState()) {
                        String channel = formatChannelIds(showIndex);
                        if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(imei)) {
                            ArrayList<Map<String, String>> maps = new ArrayList<>();
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("imei", imei);
                            map.put("channel", channel);
                            map.put("operatorType", "video.open");
                            map.put("operatorValue", getStream(getVideoStatusSyn() == null ? null : getVideoStatusSyn().getDefinition()));
                            maps.add(map);

                            RequestBody requestBody = RequestBody.Companion.create(MediaType.Companion.parse("application/json;charset=UTF-8"), new Gson().toJson(maps));
                            RetrofitProvider.getService().sendCameraCommand(requestBody)
                                    .compose(RxTransformers.applySchedulers(CustomTrackVideoOperateView.this.getContext()))
                                    .subscribe(new VideoOpenChangeCallback("video.open", CustomTrackVideoOperateView.this, null));
                        }
                    } else {
                        if (getMViewHolder().getVideoView() != null) {
                            ArrayList<Integer> channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channelList, 10));
                            for (ChannelInfo channelInfo : channelList) {
                                channels.add(channelInfo.getChannel());
                            }
                            getMViewHolder().getVideoView().setRelease(channels);
                        }
                    }
                } else {
                    // A slot being hidden acts only while playing or paused, and the hidden slot
                    // indices are passed as they are, without mapping them to channel numbers.
                    if (isStateThree() || isPausedState()) {
                        if (getMViewHolder().getVideoView() != null) {
                            getMViewHolder().getVideoView().setRelease(hideIndex);
                        }
                    }
                }
                return Unit.INSTANCE;
            });
        }

        if (getMViewHolder().getTalkButton() != null) {
            // Push-to-talk: pressing schedules startSpeaking 200 ms later, so a release within 200
            // ms cancels it and talking never starts. ACTION_DOWN returns false so the button
            // still gets the press, while ACTION_UP and ACTION_CANCEL return true and consume the
            // release.
            getMViewHolder().getTalkButton().setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下时记录时间，200毫秒后开始讲话
                        pressTime = System.currentTimeMillis();
                        mHandler.postDelayed(() -> startSpeaking(), 200);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Clears every pending post on mHandler, not just the delayed start.
                        mHandler.removeCallbacksAndMessages(null);
                        pressTime = 0;
                        // 长按结束，停止讲话
                        setSpeakStatus(false);
                        speaking = false;
                        return true;
                }
                return false;
            });
        }

        if (getMViewHolder().getTalkButton() != null) {
            getMViewHolder().getTalkButton().setOnClickListener(v -> {

            });
        }
    }

    /**
     * Time of the last press in milliseconds, reset to 0 on release.
     */
    public long pressTime;
    public boolean longPressPending;

    /**
     * True from the delayed start until the button is released.
     */
    public boolean speaking;

    /**
     * Runs on the main thread through mHandler once the button has been held for 200 ms.
     */
    private void startSpeaking() {
        speaking = true;
        setSpeakStatus(true);
        longPressPending = false;
    }

    @Override
    public void initExtras() {
        dialogHelper = new DialogSelectListHelper(getContext());
    }

    @Override
    public void initVideoView() {
        // Creates a new PlayerViews holder on each call and binds it to this view.
        setMViewHolder(new PlayerViews());
        getMViewHolder().bindViews(this);
    }

    public final Handler getMHandler() {
        return mHandler;
    }

    @Override
    public void onRecordStatusChanged(boolean newModel, Integer index) {
        super.onRecordStatusChanged(newModel, index);
        ChannelInfo channelInfo = CollectionsKt.getOrNull(channelList, index == null ? 0 : index);
        String rnPortSelect = null;
        if (channelInfo != null) {
            rnPortSelect = Integer.valueOf(channelInfo.getChannel()).toString();
        }
        ChannelInfo info = CollectionsKt.firstOrNull(channelList);
        String imei = info!=null?info.getImei():null;
        if (newModel) {
            // Screen modes 1 and 2 refuse to start recording: a toast is shown, the record state
            // is reset, and nothing is sent. This check runs before the channel and imei check.
            if ((getVideoStatusSyn() != null && getVideoStatusSyn().getScreenMode() == 1) || (getVideoStatusSyn() != null && getVideoStatusSyn().getScreenMode() == 2)) {
                ToastUtils.showShort(getContext().getString(R.string.rs10999));
                setRecordStatus(false);
                return;
            }
            // Sets the record state from the server's answer; on failure the server's result text
            // is shown.
            Function3<Boolean, String, String, Unit> startCallback = (success, result, data) -> {
                setRecordStatus(success);
                if (success) {
                    ToastUtils.showShort(getContext().getString(R.string.rs11003));
                } else {
                    ToastUtils.showShort(result);
                }
                return Unit.INSTANCE;
            };
            // A missing channel or imei returns without a toast, and the record state set by the
            // caller stays as it is.
            if (TextUtils.isEmpty(rnPortSelect) || TextUtils.isEmpty(imei)) return;
            ArrayList<Map<String, String>> maps = new ArrayList<>();
            Map<String, String> map = new HashMap<String, String>();
            map.put("imei", imei);
            map.put("channel", rnPortSelect);
            map.put("operatorType", "transcribe.open");
            map.put("operatorValue", getStream(getVideoStatusSyn() == null ? null : getVideoStatusSyn().getDefinition()));
            maps.add(map);

            RequestBody requestBody = RequestBody.Companion.create(MediaType.Companion.parse("application/json;charset=UTF-8"), new Gson().toJson(maps));
            RetrofitProvider.getService().sendCameraCommand(requestBody)
                    .compose(RxTransformers.applySchedulers(CustomTrackVideoOperateView.this.getContext()))
                    .subscribe(new TranscribeOpenCallback("transcribe.open", CustomTrackVideoOperateView.this, startCallback));
        } else {
            // Always clears the record state. On success it passes the first returned item's
            // ossUrl to onScreenShotSaved, or null when the list is empty or null.
            Function3<Boolean, String, List<ChannelInfo>, Unit> stopCallback = (success, result, list) -> {
                setRecordStatus(false);
                if (success) {
                    ChannelInfo firstInfo;
                    String ossUrl;
                    if (list != null && (firstInfo = CollectionsKt.firstOrNull(list)) != null) {
                        ossUrl = firstInfo.getOssUrl();
                    } else {
                        ossUrl = null;
                    }
                    onScreenShotSaved(ossUrl);
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.rs11005));
                }
                return Unit.INSTANCE;
            };
            if (!TextUtils.isEmpty(rnPortSelect) && !TextUtils.isEmpty(imei)) {
                ArrayList<Map<String, String>> maps = new ArrayList<>();
                Map<String, String> map = new HashMap<String, String>();
                map.put("imei", imei);
                map.put("channel", rnPortSelect);
                map.put("operatorType", "transcribe.close");
                map.put("operatorValue", getStream(getVideoStatusSyn() == null ? null : getVideoStatusSyn().getDefinition()));
                maps.add(map);

                RequestBody requestBody = RequestBody.Companion.create(MediaType.Companion.parse("application/json;charset=UTF-8"), new Gson().toJson(maps));
                RetrofitProvider.getService().sendCameraCommand(requestBody)
                        .compose(RxTransformers.applySchedulers(CustomTrackVideoOperateView.this.getContext()))
                        .subscribe(new TranscribeCloseCallback("transcribe.close", CustomTrackVideoOperateView.this, stopCallback));
            }
        }
    }

    @Override
    public void onPlayPreviousClicked() {
        super.onPlayPreviousClicked();
        ArrayList<CommonKeyValue<String>> list = getStreamList();
        int selectedIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            CommonKeyValue<String> model = list.get(i);
            if (Intrinsics.areEqual(model.getT(), getVideoStatusSyn() == null ? null : getVideoStatusSyn().getDefinition())) {
                selectedIndex = i;
                break;
            }
        }
        if (dialogHelper != null) {
            dialogHelper.showSelectDialog(selectedIndex,
                    getStringById(R.string.rs10998),
                    list,
                    item -> {
                        ArrayList<Integer> channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channelList, 10));
                        for (ChannelInfo channelInfo : channelList) {
                            channels.add(channelInfo.getChannel());
                        }
                        // A limit of -1 means no truncation: channels [1,2,4] give "1,2,4", and an
                        // empty list gives "", which skips the request.
                        String channel = CollectionsKt.joinToString(channels, ",", "", "", -1, "...", null);
                        ChannelInfo info = CollectionsKt.firstOrNull(channelList);
                        String imei = info!=null?info.getImei():null;
                        TextView resolutionTextLand = CustomTrackVideoOperateView.this.getMViewHolder().getResolutionTextLand();
                        if (resolutionTextLand != null) {
                            resolutionTextLand.setText(String.valueOf(item.getValue()));
                        }
                        TextView resolutionText = CustomTrackVideoOperateView.this.getMViewHolder().getResolutionText();
                        if (resolutionText != null) {
                            resolutionText.setText(String.valueOf(item.getValue()));
                        }
                        String extra = item.getT();
                        if (extra != null) {
                            setStream(extra);
                        }
                        if (isStateThree()) {
                            if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(imei)) {
                                ArrayList<Map<String, String>> maps = new ArrayList<>();
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("imei", imei);
                                map.put("channel", channel);
                                map.put("operatorType", "video.open");
                                map.put("operatorValue", getStream(getVideoStatusSyn() == null ? null : getVideoStatusSyn().getDefinition()));
                                maps.add(map);

                                RequestBody requestBody = RequestBody.Companion.create(MediaType.Companion.parse("application/json;charset=UTF-8"), new Gson().toJson(maps));
                                RetrofitProvider.getService().sendCameraCommand(requestBody)
                                        .compose(RxTransformers.applySchedulers(CustomTrackVideoOperateView.this.getContext()))
                                        .subscribe(new StreamSwitchCallback("video.open", CustomTrackVideoOperateView.this, null));
                            }
                        }
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * Clears the old slot info, then replaces the contents of the same list object and sets the
     * slot count to its size. Example: 3 entries give setMaxVideoNum(3). A null argument makes
     * addAll throw after the list has already been cleared.
     */
    public final void setData(List<ChannelInfo> data) {
        if (getMViewHolder().getVideoView() != null) {
            getMViewHolder().getVideoView().clearVideoInfo();
        }
        channelList.clear();
        channelList.addAll(data);
        setMaxVideoNum(data.size());
    }

    @Override
    public void setPlay(boolean play) {
        super.setPlay(play);
    }

    /**
     * Updates the bean already stored at index in place, or creates a new one; the put then stores
     * it under that index either way. The observers pass channel number minus one as the index.
     */
    public final void putVideoInfo(HashMap<Integer, VideoInfoBean> videoMap, int index, String url, int channelId, String channelName) {
        VideoInfoBean videoInfo = videoMap.get(index);
        if (videoInfo != null) {
            videoInfo.setUrl(url);
            videoInfo.setChannelId(channelId);
            videoInfo.setChannelName(channelName);
        } else {
            videoInfo = new VideoInfoBean(url, channelId, channelName);
        }
        videoMap.put(index, videoInfo);
    }

    /**
     * Turns slot indices into a comma-separated list of channel numbers and skips indices outside
     * channelList. Example: channels [1,2,4] and showIndex [0,5] give "1"; an empty input gives
     * "".
     */
    public final String formatChannelIds(List<Integer> showIndex) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        Iterator<Integer> iterator = showIndex.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            // The counter is used only for this overflow check, which throws once it has wrapped
            // below zero.
            index++;
            if (index - 1 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int itemIndex = item;
            ChannelInfo channelInfo = CollectionsKt.getOrNull(channelList, itemIndex);
            if (channelInfo != null) {
                sb.append(channelInfo.getChannel()).append(",");
            }
        }
        String expected = sb.toString();
        return StringsKt.removeSuffix(expected, ",");
    }

    /**
     * Builds a new list on each call with two definition entries; refreshStatus and the picker
     * match getT() against the current definition.
     */
    private ArrayList<CommonKeyValue<String>> getStreamList() {
        ArrayList<CommonKeyValue<String>> onlineCommonKeyValues = new ArrayList<>();
        onlineCommonKeyValues.add(new CommonKeyValue<>("video.definition.low", "360p", "video.definition.low"));
        onlineCommonKeyValues.add(new CommonKeyValue<>("video.definition.high", "720p", "video.definition.high"));
        return onlineCommonKeyValues;
    }
}
