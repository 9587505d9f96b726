/*
 * Extends the common video controls for track replay. bindViewHolder inflates the layout and binds
 * PlayerViews, initDefaults registers the linked controls, and initExtras creates the list dialog
 * helper. setData takes the per-channel time spans of the loaded range and sets one video tile per
 * channel. Play/pause and speed changes go to the base player first and then to the screen's
 * VideoInterfaceCallback, which keeps the track in step. The speed button opens a list of 1x, 2x
 * and 4x.
 */
package com.ww.appcore.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ww.appcore.R;
import com.ww.appcore.bean.travel.TravelInfo;
import com.ww.appcore.video.bean.CommonKeyValue;
import com.ww.appcore.video.dialog.DialogSelectListHelper;

import java.util.ArrayList;
import java.util.List;

import app.media.PlayerSettings;
import app.media.PlayerViews;
import player.VideoInterfaceCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Video controls of the track replay screen: one tile per recorded channel of the replayed range,
 * played in step with the track.
 */
public final class CustomReplayVideoOperateView extends CustomCommonVideoOperateView {
    /**
     * final and cleared in place, so any reference held elsewhere always sees the current
     * channels.
     */
    public final List<TravelInfo.ChannelTimeItems> channelList = new ArrayList<>();
    /**
     * Created in initExtras and null until then, which is why onPlayNextClicked checks it before
     * opening the dialog.
     */
    public DialogSelectListHelper selectListHelper;

    public CustomReplayVideoOperateView(Context context) {
        super(context);
        initView();
    }

    public CustomReplayVideoOperateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomReplayVideoOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void bindViewHolder() {
        // Inflation comes first, because initVideoView binds PlayerViews to this view and needs
        // the inflated children in place. refreshStatus then runs on the bound views.
        LayoutInflater.from(getContext()).inflate(R.layout.ipc_alarm_video_operate_view, this, true);
        initVideoView();
        refreshStatus();
    }

    @Override
    public void initDefaults() {
        // Each call passes a portrait view together with its landscape counterpart where both
        // exist. The single-view calls register one control alone.
        addLinkedViews(getMViewHolder().getSpeedText(), getMViewHolder().getSpeedTextLand());
        addLinkedViews(getMViewHolder().getTopShadow(), getMViewHolder().getTopShadowLand());
        addLinkedViews(getMViewHolder().getBottomShadow(), getMViewHolder().getBottomShadowLand());
        addLinkedViews(getMViewHolder().getFullScreenButton());
        addLinkedViews(getMViewHolder().getScreenshotButtonLand());
        addLinkedViews(getMViewHolder().getFinishLandButton());
        addLinkedViews(getMViewHolder().getSplitScreenButton());
    }

    @Override
    public void initExtras() {
        selectListHelper = new DialogSelectListHelper(getContext());
    }

    /** The replay speeds: 1x, 2x and 4x. */
    private ArrayList<CommonKeyValue<Float>> getSpeedList() {
        ArrayList<CommonKeyValue<Float>> list = new ArrayList<>();
        list.add(new CommonKeyValue<>("1f", "x1", 1.0f));
        list.add(new CommonKeyValue<>("2f", "x2", 2.0f));
        list.add(new CommonKeyValue<>("4f", "x4", 4.0f));
        return list;
    }

    /** Opens the speed list with the current speed checked. */
    @Override
    public void onPlayNextClicked() {
        ArrayList<CommonKeyValue<Float>> speedList = getSpeedList();
        PlayerSettings status = getVideoStatusSyn();
        // Stays -1 when the player status is null or its speed matches no entry, for example a
        // speed of 1.5. The dialog then gets -1 as the checked index.
        int index = -1;
        for (int i = 0; i < speedList.size(); i++) {
            // Float.equals compares exact values, so 2.0 matches the 2f entry but 2.0001 does not.
            if (status != null && speedList.get(i).getT().equals(status.getPlaybackSpeed())) {
                index = i;
                break;
            }
        }
        if (selectListHelper != null) {
            // When an item is picked, both speed labels show its value and setSpeed applies its
            // float. That goes through the override below, so the screen is told as well.
            selectListHelper.showSelectDialog(index, getStringById(R.string.rs10994), speedList, item -> {
                CommonKeyValue<Float> selected = item;
                if (getMViewHolder().getSpeedText() != null) {
                    getMViewHolder().getSpeedText().setText(String.valueOf(selected.getValue()));
                }
                if (getMViewHolder().getSpeedTextLand() != null) {
                    getMViewHolder().getSpeedTextLand().setText(String.valueOf(selected.getValue()));
                }
                setSpeed(selected.getT());
                // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    /** Also tells the screen, so the track plays and pauses with the video. */
    @Override
    public void setPlay(boolean play) {
        // The base player changes first, so the screen is told about a state the player already
        // has.
        super.setPlay(play);
        VideoInterfaceCallback callback = getMVideoInterfaceForUser();
        if (callback != null) {
            callback.onPlayingChanged(play);
        }
    }

    /** Also tells the screen, so the track steps at the same speed. */
    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        VideoInterfaceCallback callback = getMVideoInterfaceForUser();
        if (callback != null) {
            callback.onSpeedChanged(speed);
        }
    }

    @Override
    public void initVideoView() {
        setMViewHolder(new PlayerViews());
        getMViewHolder().bindViews(this);
    }

    /** The recorded channels of the loaded range; one video tile per channel. */
    public final void setData(List<TravelInfo.ChannelTimeItems> data) {
        // Old video info is cleared before the list changes, so no tile keeps info from the
        // previous range.
        MultiLayerVideoView videoView = getMViewHolder().getVideoView();
        if (videoView != null) {
            videoView.clearVideoInfo();
        }
        channelList.clear();
        if (data != null) {
            channelList.addAll(data);
        }
        // Null or empty data gives 0 tiles; three channels give 3.
        setMaxVideoNum(channelList.size());
    }

    /** Called with (type, permissions, grantCallback) when a screenshot or recording needs permissions. */
    public final void setScreenShotPermissionListener(Function3<? super Integer, ? super ArrayList<String>, ? super Function1<? super Boolean, Unit>, Unit> listener) {
        setOnScreenShotPermissionListener(listener);
    }
}
