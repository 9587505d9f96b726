/*
 * Contract for a playback view with a progress timeline. Callers drive playback and push data in:
 * time segments, progress values, speed options, track states and selectable dates. They get play
 * state, speed, time, device and touch events back through the Kotlin function callbacks they
 * register.
 */
package app.player.view;

import android.view.View;

import app.calendar2.Pagination;
import app.calendar2.RetryConfig;
import app.calendar2.SelectableDate;
import app.calendar2.TextPair;
import app.calendar2.TimeRecord;
import app.video.widget.VideoTimeBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import listener.ProgressClickDataListener;

import java.util.List;

import kotlin.Unit;

/**
 * Callbacks returning Unit expect no result, while the change-time callback returns a Boolean for
 * the given View.
 */
public interface PlaybackView {

    /**
     * 判断是否正在回放
     *
     */
    boolean isPlaying();

    /**
     * 停止回放
     *
     */
    void stop();

    /**
     * 开始回放
     *
     */
    void start();

    /**
     * 释放回放
     *
     */
    void release();

    /**
     * 设置回放倍速
     *
     */
    void setReplaySpeed(RetryConfig replayBean);

    /**
     * The formatter's methods take and return strings for speed, mileage and durations.
     */
    void setDataChangeHelper(UnitFormatter unitFormatter);

    /**
     * 设置当前回放的视频时间段文件
     *
     * @param times
     *        视频时间段列表
     *
     */
    void setVideoTimeData(List<VideoTimeBean> times);

    /**
     * 设置是否可以拖动进度条
     *
     */
    void setCanChangeTimeListener(Function1<? super View, Boolean> function1);

    /**
     * Typed to VideoTimeBean, the same item type as the segments passed to setVideoTimeData.
     */
    void setVideoTimeProgressClickDataListener(ProgressClickDataListener<VideoTimeBean> timePeriodProgressClickDataListener);

    /**
     * 获取当前进度模式
     *
     */
    int getProgressMode();

    /**
     * 设置当前进度模式
     *
     * @param type 模式
     *
     */
    void setProgressMode(int type);

    /**
     * 设置回放暂停开关
     *
     * @param replayStatus 播放状态
     *
     */
    void setPlayStatus(int replayStatus);

    /**
     * 按钮点击后改变播放状态
     *
     * @return 播放状态
     *
     */
    int getCurrentReplayStatus();

    /**
     * 设置总时间轴进度
     *
     * @param totalProgress 总进度
     *
     */
    void setTotalProgress(int totalProgress);

    /**
     * 设置当前时间轴进度
     *
     * @param currentProgress 当前进度
     *
     */
    void setCurrentProgress(int currentProgress);

    /**
     * 设置当前时间轴时间
     *
     * @param currentProgress 时间值
     *
     */
    void setCurrentTimeProgress(long currentProgress);

    /**
     * 获取回放暂停开关改变
     *
     * @param function1 播放状态回调
     *
     */
    void setPlayStatusChangedCallback(Function1<? super Integer, Unit> function1);

    /**
     * 播放状态改变监听
     *
     */
    void setPlayStatusChangedListener(Function1<? super Integer, Unit> function1);

    /**
     * 在线轨迹各数据状态更改
     *
     */
    void setTravelSelectListener(Function2<? super Pagination, ? super Boolean, Unit> function2);

    /**
     * 在线轨迹各数据状态更改
     *
     * @param state 数据列表
     *
     */
    void setTravelStateData(List<Pagination> state);

    /**
     * 在线轨迹总时间段更改
     *
     * @param bean 总时间段
     *
     */
    void setTravelAllData(Pagination bean);

    /**
     * @param listener 时间选择回调
     *
     */
    void setTimeSelectListener(Function1<? super TimeRecord, Unit> listener);

    /**
     * @param fl2 可点击的时间段状态改变回调
     *
     */
    void setClickableDataRequestCallback(Function2<? super List<SelectableDate>, ? super Integer, Unit> fl2);

    <D> void setDeviceClickedListener(Function1<? super TextPair<D>, Unit> listener);

    /**
     * Speed options use RetryConfig, the same type that setReplaySpeed takes.
     */
    void setSpeedBtnTextList(List<RetryConfig> list);

    /**
     * The listener receives a RetryConfig, the type this view uses for speeds.
     */
    void setReplaySpeedChangedListener(Function1<? super RetryConfig, Unit> listener);

    /**
     * 设置触摸各回调
     *
     */
    void setTouchCallbacks(Function2<? super Long, ? super Boolean, Unit> f2, Function0<Unit> start, Function0<Unit> end);


    /**
     * 设置当前列表
     *
     */
    void setCurrentTimeBean(List<SelectableDate> list, int index);


}
