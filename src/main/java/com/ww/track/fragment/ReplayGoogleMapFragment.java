/*
 * Replays a device's recorded track on a Google Map. A sticky type-22 event supplies the device
 * id, icon data, default range and start point. The map is prepared asynchronously, and its
 * callback builds the drawer, the player controls and the time dialog. The dialog either starts an
 * automatic request or is shown to the user. A successful request stores the points in
 * `histories`, sizes the seek bar and queues index 0 on `playHandler`, whose what=1 messages draw
 * one point and schedule the next. The handler, seek bar and play button share `progressIndex`,
 * `stopped` and the button's activated state, which means paused or idle.
 */
package com.ww.track.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.ReplayBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseFragment;
import com.ww.track.widget.ReplayBottomTimeSetDialog;
import com.ww.tracknew.utils.TrackRepository;

import dialog.DialogTrackManager;

import app.common.AppUtil;
import app.common.MapManager;
import app.common.ReplayMapDrawer;
import app.common.ToolbarHelper;

import app.geo.LatLng2;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import app.text.UnitConverter;

import util.Logger;
import util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class ReplayGoogleMapFragment extends BaseFragment implements OnMapReadyCallback {

    public ImageButton mapTypeButton;
    public GoogleMap googleMap;
    /**
     * Cycles 1, 2, 4; each value is passed to the drawer's `getSpeedDelay` to derive `playDelay`.
     */
    public int speedLevel = 1;
    //速度标签
    public TextView speedButtonText;


    //时间
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Null until the first successful load, then kept in ascending GPS-time order; seek bar
     * progress is an index into it.
     */
    public List<ReplayBean.Histories> histories;//轨迹数据

    /**
     * True from touch start to touch end on the seek bar, so a drag redraws points even while
     * playback is running.
     */
    public boolean seeking = false;
    /**
     * Set by `resetPlayState` and `onDestroy`; while true, `seekToIndex` drops queued messages
     * instead of drawing. Cleared again by `handleReplayData` before playback starts.
     */
    public boolean stopped = false;
    //滚动条
    public SeekBar progressSeekBar;
    //播放和暂停
    public ImageButton playButton;
    /**
     * Milliseconds between steps; replaced by the drawer's value when the speed label is tapped.
     */
    public int playDelay = 500;//播放时的进度条刷新延时

    //当前播放位置
    public int progressIndex = 0;
    /**
     * Each what=1 message carries a boxed index. -1 empties the queue, and an index past the end
     * is ignored. Otherwise the point is drawn and the bar moved; the last index marks the button
     * paused so the next tap replays from 0. Any other index schedules index+1. With 3 points and
     * 500 ms, indices 0, 1 and 2 draw at 0, 500 and 1000 ms.
     */
    public Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                final int index = (int) msg.obj;
                if (index == -1) {
                    playHandler.removeCallbacksAndMessages(null);
                    return;
                }
                if (index > histories.size() - 1) {
                    return;
                }
                seekToIndex(index, true);
                // Moving the bar runs `onProgressChanged`, which copies the index into
                // `progressIndex` so a pause resumes here; the button is not activated yet, so no
                // second draw happens.
                progressSeekBar.setProgress(index);
                if (index == histories.size() - 1) {
                    playButton.setActivated(true);
                    return;
                }
                Message newMsg = Message.obtain();
                newMsg.what = 1;
                newMsg.obj = index + 1;
                playHandler.sendMessageDelayed(newMsg, playDelay);
            }
        }
    };
    /**
     * Last index actually drawn by `seekToIndex`.
     */
    public int playIndex = -1;
    //是否自动进行
    public boolean autoPlay = false;
    //自动播放 开始和结束时间
    public long startMillis = 0;
    public long endMillis = 0;
    public ReplayMapDrawer replayDrawer;

    //图标类型
    public int iconType;
    public String carName;
    public String lockTime;
    public String needPay;
    //顶部右侧 设置按钮
    public TextView settingsTextView;

    public ReplayBottomTimeSetDialog timeSetDialog = null;
    //保留两位小数
    public DecimalFormat distanceFormat = new DecimalFormat("#.00");
    public DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
    // 设备ID
    public String imei;
    //gps名字
    public String gpsDevName;
    public TextView gpsTimeText;
    public TextView mileageText;
    public TextView gpsSpeedText;
    public TextView speedUnitText;
    public long currentGpsTime = 0;
    public String mileage = "0";
    public String mileageFormatted = "";
    public double mileageValue = 0;
    public boolean needRefresh = true;
    /**
     * Keyed by imei concatenated with a location type code, for example imei "A" and "0011" give
     * "A0011"; values are the last-known time in milliseconds.
     */
    public final HashMap<String, Long> timeCache = new HashMap<>();
    /**
     * Starts at -1; `loadReplayStart` sets it, and the listener forwards only values other than 0
     * and -1 to the dialog.
     */
    public final ObservableLong progressValue = new ObservableLong(-1);
    public LatLng startPoint;
    public MapManager mapLayerHelper;
    public String locationType = null;
    public int locationTypeCode = -1;
    public TrackRepository lastTimeLoader;

    //---生命周期----
    @Override
    public int getLayoutId() {
        return R.layout.fragment_google_map_replay;
    }

    //初始化view
    @Override
    public void initViews() {
        // EventBus delivers sticky events during `register`, so the fields read by `initToolbar`,
        // such as the title, are filled before it runs when such an event was posted.
        lastTimeLoader = new TrackRepository(getContext());
        EventBus.getDefault().register(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.google_map_replay);
        mapFragment.getMapAsync(this);
        initToolbar();
        bindTimeViews();
    }

    /**
     * Order matters: the drawer and controls must exist before `initDialogAndMarkers`, because its
     * auto-play branch immediately resets the bar, button, map and drawer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        mapTypeButton = (ImageButton) findView(R.id.ib_chg_map_type);
        mapLayerHelper = MapManager.create(googleMap, getContext());
        mapLayerHelper.configureUiSettings().useCustomMap().applyMapStyle(getContext()).zoomTo(16).setMapTypeButton(mapTypeButton);
        // `startPoint` stays null when the event had no readable point, and then the camera is not
        // moved.
        if (startPoint != null) {
            mapLayerHelper.moveCamera2(startPoint);
        }
        replayDrawer = app.common.ReplayMapDrawer.create(googleMap, mapLayerHelper, getContext());
        replayDrawer.setIconInfo(iconType, needPay, lockTime, carName);
        initPlayerControls();
        initDialogAndMarkers();
    }

    /**
     * The change callback reads `timeSetDialog`, but values are only set through
     * `loadReplayStart`, which is reached from dialog callbacks registered below, after the dialog
     * exists.
     */
    public final void initDialogAndMarkers() {
        progressValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                long time = progressValue.get();
                if (time != 0 && time != -1) {
                    timeSetDialog.setBaseTime(time);
                }
            }
        });
        timeSetDialog = new ReplayBottomTimeSetDialog(this, R.style.vehicle_dialog_top, getChildFragmentManager());
        // The auto path passes -1 with the given range and then reads the start, end and location
        // code back from the dialog to request data; otherwise today is preselected and the dialog
        // is shown.
        if (autoPlay && endMillis != 0 && startMillis != 0) {
            timeSetDialog.applyRange(-1, startMillis, endMillis);
            restartPlayback(timeSetDialog.getStartMillis(), timeSetDialog.getEndMillis(), timeSetDialog.getLocationCode());
        } else {
            timeSetDialog.selectToday();
            timeSetDialog.show();
        }
        settingsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSetDialog.show();
            }
        });
        timeSetDialog.setListener(new ReplayBottomTimeSetDialog.ReplayTimeListener() {
            @Override
            public void onRangeChange(int locationTypeCode, String locationType) {
                ReplayGoogleMapFragment.this.locationType = locationType;
                ReplayGoogleMapFragment.this.locationTypeCode = locationTypeCode;
                loadReplayStart();
            }

            @Override
            public void onTimeConfirmed(long startTime, long endTime, String locationType) {
                restartPlayback(startTime, endTime, locationType);
            }

            // Only the type string changes here; `locationTypeCode` keeps its previous value.
            @Override
            public void onLocationChanged(String locationType) {
                ReplayGoogleMapFragment.this.locationType = locationType;
                loadReplayStart();
            }
        });

        // Only markers tagged "info" explicitly open their info window; returning false leaves the
        // map's default marker-click handling in place for every marker.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                final Object tag = marker.getTag();
                String TAG = "info";
                if (!TAG.equals((String) tag)) {
                    return false;
                }
                marker.showInfoWindow();
                return false;
            }
        });
    }

    //按索引跳转回放
    public final void seekToIndex(int index, boolean fromPlayback) {
        if (stopped) {
            if (playHandler != null) {
                playHandler.removeCallbacksAndMessages(null);
                return;
            }
        }
        // Drawing order: path up to the index, current position, stay markers, then the time,
        // mileage and speed text.
        playIndex = index;
        replayDrawer.drawPath(index, fromPlayback);
        replayDrawer.showPosition(index);
        replayDrawer.showStayMarkers(index, fromPlayback);
        showPointInfo(index);
    }

    //控制播放和暂停
    public void initPlayerControls() {
        playButton = (ImageButton) findView(R.id.iv_replay_play);
        playButton.setActivated(true);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activated means paused or finished; not activated means a playback chain is
                // running.
                boolean isPause = playButton.isActivated();
                if (histories == null) {
                    // Before any data exists, a tap loads today's track with location type "0011".
                    long now = System.currentTimeMillis();
                    //当天零点（本地时区）
                    long startTime = ((now + TimeZone.getDefault().getRawOffset()) / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000) - TimeZone.getDefault().getRawOffset();
                    requestReplayData(startTime, now, "0011");
                } else if (isPause && progressIndex < histories.size() - 1) { //暂停-》开始
                    playButton.setActivated(false);
                    //从当前索引开始播放
                    playFromIndex(progressIndex);
                    Logger.info("继续开始播放");
                } else if (isPause && progressIndex >= histories.size() - 1) { //结束，重新再播放
                    // With the button still activated, progress 0 does not trigger a redraw in
                    // `onProgressChanged`, so the reset draws nothing until `playFromIndex(0)`
                    // runs.
                    progressSeekBar.setProgress(0);
                    playButton.setActivated(false);
                    //重置小车位置等
                    replayDrawer.resetMarkers();
                    //从头开始
                    playFromIndex(0);
                    Logger.info("归0重新开始播放");
                    //正在播放，停止并保存当前位置
                } else {
                    //只需要停止handler的消息即可
                    playHandler.removeMessages(1);
                    playButton.setActivated(true);
                    Logger.info("暂停了");
                }
            }
        });
        progressSeekBar = (SeekBar) findView(R.id.sb_replay_pg);
        progressSeekBar.setProgress(0);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //手动移动滑块
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressIndex = progress;
                // Redraws when paused at a non-zero position or during a drag; a paused move to 0
                // is skipped so resets do not draw.
                if (histories != null && ((playButton.isActivated() && progress != 0) || seeking)) { //没在播放，由滚动条引起的滚动
                    Logger.info("手工移动滑块");
                    needRefresh = false;
                    seekToIndex(progressIndex, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A drag cancels the queued next step but keeps the button state; on release, a
                // running replay continues from the dropped position.
                seeking = true;
                playHandler.removeMessages(1);
                needRefresh = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (!playButton.isActivated()) {
                    //重新开始播放
                    playFromIndex(progressIndex);
                }
            }
        });


        speedButtonText = (TextView) findView(R.id.tv_replay_speed);
        speedButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1, 2 or 4 is left unchanged.
                switch (speedLevel) {
                    case 1:
                        speedLevel = 2;
                        break;
                    case 2:
                        speedLevel = 4;
                        break;
                    case 4:
                        speedLevel = 1;
                        break;
                }
                // The new delay applies from the next scheduled step; a message already queued
                // keeps its old delay.
                playDelay = replayDrawer.getSpeedDelay(speedLevel);
                refreshSpeedText();
            }
        });
    }

    //获取指定位置的里程
    public String getMileageAt(int index) {
        // Any exception, for example null `histories` or an index out of range, yields "0".
        try {
            return histories.get(index).getMileage();
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result carries a location code and description, which are handed to the dialog.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String locationCode = data.getStringExtra("locationCode");
            String locationDes = data.getStringExtra("locationDes");
            timeSetDialog.setLocation(locationDes, locationCode);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both night and day modes reapply the map style and rebuild the drawer's info window
        // adapter; other mask values do nothing.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // 日间模式
                mapLayerHelper.applyMapStyle(getContext());
                mapTypeButton.setActivated(mapTypeButton.isActivated());
                mapLayerHelper.applyMapStyle(getContext());
                //重新设置视图
                replayDrawer.resetInfoWindowAdapter();
                break;
            case Configuration.UI_MODE_NIGHT_YES: // 夜间模式
                mapLayerHelper.applyMapStyle(getContext());
                mapTypeButton.setActivated(mapTypeButton.isActivated());
                mapLayerHelper.applyMapStyle(getContext());
                replayDrawer.resetInfoWindowAdapter();
                break;
        }
    }

    @Override
    public void onDestroy() {
        Logger.info("replay fragment  destroy");
        // Pending steps are removed and `stopped` is set before unregistering, so a later seek bar
        // change does not draw.
        playHandler.removeCallbacksAndMessages(null);
        stopped = true;
        // The guard keeps `unregister` from running for an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Only type-22 events fill fields; a missing or unreadable "point" leaves `startPoint` as
        // it was.
        if (event == null) return;
        if (event.getType() == 22) {
            imei = event.getString("imei");
            gpsDevName = event.getString("gpsDevName");
            iconType = event.getInt("iconType");
            startMillis = event.getLong("defaultStartMills");
            endMillis = event.getLong("defaultEndMills");
            autoPlay = event.getBoolean("isAutoPlay");
            lockTime = event.getString("lockTime");
            needPay = event.getString("isNeedPay");
            try {
                LatLng2 latLng2 = event.getObject("point", LatLng2.class);
                startPoint = new LatLng(latLng2.lat, latLng2.lng);
            } catch (Exception ignored) {
            }
        }
    }

    //  网络请求
    public final void requestReplayData(long startTime, long endTime, String locationType) {
        DialogTrackManager.getInstance().showLoading(getContext(), tag);
        String url = "";
        // Milliseconds become whole seconds, for example 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        long st = startTime / 1000;
        long et = endTime / 1000;
        // `mapType` 0, `needStay` 1 and `needAccumulated` 1 are fixed; only device, range and
        // location type vary.
        url = "/rest/device/track/" + imei +
                "/v3?startTime=" + st +
                "&endTime=" + et +
                "&mapType=" + 0 +
                "&locationType=" + locationType +
                "&needStay=" + 1;
        url = url + "&needAccumulated=" + 1;
        url = AppUtil.appendVersion(url);
        // The request is bound to the fragment's lifecycle, and both callbacks dismiss the loading
        // dialog before anything else.
        RetrofitProvider.getService().getReplayByUrl(url)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<ReplayBean>(getContext(), false) {
                    @Override
                    public void onFailure(String errorMsg) {
                        cancelRequest();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(ReplayBean data) {
                        cancelRequest();
                        if (data == null) {
                            ToastUtil.showToast(getContext(), getStringValue(R.string.rs10157));
                        } else {
                            // A null point list stops here; an empty list is rejected later in
                            // `handleReplayData`.
                            if (data.getHistories() == null) {
                                ToastUtil.showToast(getContext(), getStringValue(R.string.reply_no_data_tips));
                                return;
                            }
                            handleReplayData(data);
                        }
                    }
                });
    }

    /**
     * Builds the same imei-plus-type key as `cacheStartTime`; returns 0 when nothing is stored.
     */
    public final long getCachedStartTime() {
        try {
            String key = imei + locationType;
            Long cachedTime = timeCache.get(key);
            if (cachedTime != null) {
                return cachedTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final void handleReplayData(ReplayBean replayData) {
        if (replayData == null || replayData.getHistories() == null || replayData.getHistories().size() == 0) {
            ToastUtil.showToast(getContext(), getStringValue(R.string.reply_no_data_tips));
            return;
        }
        this.histories = replayData.getHistories();
        // Only the first two points decide the order: if they descend, the whole list is reversed,
        // so times t3, t2, t1 become t1, t2, t3.
        if (histories.size() > 1 && histories.get(0).getGpsTime() > histories.get(1).getGpsTime()) {
            Collections.reverse(histories);
        }
        int trackCount = histories.size();

        // A max of count-1 makes each progress value a valid index; one point gives max 0.
        progressSeekBar.setMax(trackCount - 1);
        //将历史轨迹数据设置到管理类中
        replayDrawer.setHistories(histories);
        // `stopped` must be cleared before `playFromIndex`, or `seekToIndex` would drop the first
        // step.
        stopped = false;
        replayDrawer.setFollowEnabled(false);
        // Marking the button as playing keeps `onProgressChanged` from redrawing the points the
        // handler already draws.
        playButton.setActivated(false);
        playFromIndex(0);
        replayDrawer.updateStartEndMarkers();
    }

    public final void bindTimeViews() {
        gpsTimeText = (TextView) findView(R.id.tv_gps_time);
        mileageText = (TextView) findView(R.id.tv_gps_mileage);
        gpsSpeedText = (TextView) findView(R.id.tv_gps_speed);
        speedUnitText = (TextView) findView(R.id.tv_gps_speed_unit);
    }

    public final void initToolbar() {
        applyStatusBarPadding();
        Toolbar toolbar = (Toolbar) findView(R.id.replay_head);
        ToolbarHelper toolbarHelper = new ToolbarHelper(getActivity(), toolbar);
        toolbarHelper.setTitle(gpsDevName);
        toolbarHelper.showBackButton(true);
        settingsTextView = toolbarHelper.getRightText();
        settingsTextView.setTextColor(getContext().getResources().getColor(R.color.color_theme));
        settingsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        settingsTextView.setVisibility(View.VISIBLE);
        settingsTextView.setText(getStringValue(R.string.setting_time));
    }


    /**
     * True only when the code is 0 and the type is neither "0111" nor "1111". The code starts at
     * -1, so it stays false until a range change reports code 0.
     */
    public final boolean shouldLoadLastTime() {
        boolean result = true;
        String currentType = locationType;
        int code = locationTypeCode;
        if (TextUtils.equals(currentType, "0111")
                || TextUtils.equals(currentType, "1111")) {
            result = false;
        }
        if (code != 0) {
            result = false;
        }
        return result;
    }

    public void loadReplayStart() {
        // Without a lookup, the cached value (or 0) is published directly; a 0 is ignored by the
        // listener.
        if (!shouldLoadLastTime()) {
            progressValue.set(getCachedStartTime());
        } else if (getCachedStartTime() == 0) {
            DialogTrackManager.getInstance().showLoading(getContext(), tag);
            // Fetched only when a lookup is allowed and nothing is cached. On success one response
            // fills all three type keys: `getGpsTime` for "0111" and "1111", `getOnlyGpsTime` for
            // "0011", each converted from seconds to milliseconds.
            lastTimeLoader.getReplayLastTime(imei, (success, bean) -> {
                cancelRequest();
                if (success) {

                    try {
                        cacheStartTime(bean.getGpsTime() * 1000L, "0111");
                        cacheStartTime(bean.getGpsTime() * 1000L, "1111");
                        cacheStartTime(bean.getOnlyGpsTime() * 1000L, "0011");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs on failure too; the published value then stays 0 unless a time was cached
                // for the current type.
                progressValue.set(getCachedStartTime());
                return null;
            });
        } else {
            progressValue.set(getCachedStartTime());
        }
    }

    public void playFromIndex(int index) {
        // Requires loaded `histories`; an index past the end is ignored, and the first step is
        // sent without delay.
        if (index > histories.size() - 1) return;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = index;
        playHandler.sendMessage(msg);
    }

    public final void restartPlayback(long startTime, long endTime, String locationType) {
        // Pending steps are removed, then -1 is queued; when it is handled, the handler clears
        // everything still queued.
        playHandler.removeMessages(1);
        //  从队列移除所有消息
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = -1;
        playHandler.sendMessage(msg);
        // Resetting sets `stopped`, so a step delivered before the new data arrives is dropped in
        // `seekToIndex`.
        resetPlayState();
        requestReplayData(startTime, endTime, locationType);
    }

    public final void resetPlayState() {
        // Leaves the bar at 0 with the button activated, a state in which `onProgressChanged` does
        // not draw.
        stopped = true;
        replayDrawer.setFollowEnabled(true);
        mapLayerHelper.clearMap();
        progressSeekBar.setProgress(0);
        playButton.setActivated(true);
    }

    public final void refreshSpeedText() {
        String speedText;

        switch (speedLevel) {
            case 1:
                speedText = getStringValue(R.string.speed_slow);
                break;
            case 2:
                speedText = getStringValue(R.string.speed_middle);
                break;
            case 4:
                speedText = getStringValue(R.string.speed_fast);
                break;
            default:
                // Unknown levels show the slow label.
                speedText = getStringValue(R.string.speed_slow);
        }

        speedButtonText.setText(speedText);
    }

    public final synchronized void showPointInfo(int index) {
        currentGpsTime = histories.get(index).getGpsTime();
        // The time is formatted with `dateFormat` in the device's default time zone.
        gpsTimeText.setText(dateFormat.format(currentGpsTime));
        mileage = getMileageAt(index);
        formatSymbols.setDecimalSeparator('.');
        distanceFormat.setDecimalFormatSymbols(formatSymbols);
        // Mileage falls back to "0" through `getMileageAt`, and both mileage and speed go through
        // `convertDistance` before their unit labels are added.
        mileageFormatted = UnitConverter.convertDistance(mileage, true) + UnitConverter.convertUnitLabel("km");
        mileageText.setText(mileageFormatted);
        gpsSpeedText.setText(UnitConverter.convertDistance("" + histories.get(index).getSpeed(), true));
        speedUnitText.setText(UnitConverter.convertUnitLabel("km/h"));
    }

    public final void cacheStartTime(long millis, String ltype) {
        try {
            String currentType = locationType;
            // An empty type falls back to the current `locationType`; an existing entry for the
            // key is overwritten.
            if (TextUtils.isEmpty(ltype)) {
                ltype = currentType;
            }
            timeCache.put(imei + ltype, millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
