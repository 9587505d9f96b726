/*
 * Replays a device's recorded route on a Baidu map, driven by a timed message loop. Device details
 * arrive through a sticky EventBus event of type 22. The fragment then builds the toolbar, the
 * map, the controls and a ReplayController, and either loads a preset range or opens the time
 * dialog. requestTrack fetches the points, onTrackLoaded stores them in histories and starts
 * playback through seekToIndex, and playHandler draws each index with playAt before scheduling the
 * next one. All of these share histories, currentIndex, the stopped flag and the play button's
 * activated state, which is true while playback is idle and false while it runs.
 */
package com.ww.track.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.databinding.ObservableLong;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.ReplayBean;
import com.ww.appcore.bean.ReplayLastTimeBean;
import com.ww.appcore.bean.ReplayStayBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseFragment;
import com.ww.track.widget.ReplayBottomTimeSetDialog;
import com.ww.tracknew.utils.TrackRepository;

import dialog.DialogTrackManager;

import app.common.AppUtil;
import app.common.DateUtil;
import app.common.MapController;
import app.common.ReplayController;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class ReplayBaiduMapFragment extends BaseFragment {
    public MapView mapView = null;
    public BaiduMap baiduMap;

    public String deviceName, imei, parkingTime, lockTime;
    public int iconType, speedLevel = 1;
    public LatLng point;
    public TextView settingTimeText;
    public TextView gpsTimeText, mileageText, gpsSpeedText, speedUnitText;
    public String needPay;
    public MapController mapHelper;
    public SeekBar progressBar;
    public TextView speedLabel;
    /**
     * The activated state of playButton doubles as the playback state: true shows the idle/play
     * state, false means ticks are being scheduled; the button listener, seek bar and handler all
     * branch on it.
     */
    public ImageButton mapTypeButton, playButton;
    /**
     * seeking is true only while the user's finger is on the seek bar; stopped makes playAt
     * discard drawing and clear the handler queue, and it is raised by resetPlayback and onDestroy
     * and cleared by onTrackLoaded.
     */
    public boolean seeking = false, stopped = false;

    public int progressIndex = 0;
    /**
     * currentIndex stays -1 until playAt draws a point; the play button compares it against the
     * last index to decide between resuming and restarting.
     */
    public int playDelayMillis = 500, currentIndex = -1;
    public List<ReplayBean.Histories> histories;

    public final Double defaultScale = 1324651.52580000;
    /**
     * Playback loop: each what=1 message carries the index to draw, and handling it posts the next
     * index after playDelayMillis, so one message in the queue means one pending frame; obj -1
     * wipes the whole queue, and the last index ends the chain and flips the button back to idle.
     */
    @SuppressLint("HandlerLeak")
    public Handler playHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 1) {           //播放
                int index = (int) msg.obj;
                if (index == -1) {
                    ReplayBaiduMapFragment.this.playHandler.removeCallbacksAndMessages(null);
                    return;
                }
                // An index past the end is dropped silently, which also ends the chain because no
                // follow-up message is posted.
                if (index > ReplayBaiduMapFragment.this.histories.size() - 1) return;
                ReplayBaiduMapFragment.this.playAt(index, true);
                // Moving the bar here calls onProgressChanged, but while playing the button is not
                // activated, so that listener does not draw the same point a second time.
                ReplayBaiduMapFragment.this.progressBar.setProgress(index);

                if (index == ReplayBaiduMapFragment.this.histories.size() - 1) { //播放到最后
                    ReplayBaiduMapFragment.this.playButton.setActivated(true);
                    return;
                }
                Message handlerMessage = Message.obtain();
                handlerMessage.what = 1;
                handlerMessage.obj = index + 1;

                // The delay is read when each message is posted, so a speed change takes effect
                // from the next frame; e.g. switching speed mid-replay changes only the gaps after
                // the current point.
                ReplayBaiduMapFragment.this.playHandler.sendMessageDelayed(handlerMessage,
                        ReplayBaiduMapFragment.this.playDelayMillis);
            }
        }
    };

    public ReplayBottomTimeSetDialog timeSetDialog = null;
    public ReplayController replayController;
    public boolean autoPlay = false;
    public long defaultStartTime = 0, defaultEndTime = 0;

    /**
     * distanceFormat gets '.' as its decimal separator in showPoint whatever the device locale is.
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("#.00");
    public final DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public long gpsTimeMillis = 0;
    public String mileageValue = "0";
    public String mileageLabel = "";
    public double mileageKm = 0;
    public boolean autoScroll = true;
    public TrackRepository trackRepository;

    /**
     * Last-known times in milliseconds keyed by imei concatenated with a location type string,
     * e.g. imei "123" and type "0011" give key "1230011".
     */
    public final HashMap<String, Long> timeCache = new HashMap<>();
    /**
     * Starts at -1; the callback in initListeners ignores -1 and 0, so only a real cached time
     * reaches the dialog. ObservableLong notifies only when the value changes, so publishing the
     * same time twice triggers the callback once.
     */
    public final ObservableLong progressField = new ObservableLong(-1L);
    public String locationType = null;
    /**
     * Code reported by the dialog's range change; needsLastTime treats 0 as the case that needs a
     * last-time lookup.
     */
    public int locationTypeIndex = -1;

    /**
     * Maps speedLevel to a label: 1 slow, 2 middle, 4 fast; any other value also falls back to
     * slow.
     */
    public final void updateSpeedLabel() {
        String label;
        switch (speedLevel) {
            case 1:
                label = getStringValue(R.string.speed_slow);
                break;
            case 2:
                label = getStringValue(R.string.speed_middle);
                break;
            case 4:
                label = getStringValue(R.string.speed_fast);
                break;
            default:
                label = getStringValue(R.string.speed_slow);
                break;
        }
        speedLabel.setText(label);
    }

    /**
     * Updates the info panel for one point: GPS time, cumulative mileage and speed, with both
     * distance values passed through UnitConverter and the units written as km and km/h before
     * conversion.
     */
    public final void showPoint(int index) {
        long gpsTime = histories.get(index).getGpsTime();
        this.gpsTimeMillis = gpsTime;
        this.gpsTimeText.setText(this.timeFormat.format(Long.valueOf(gpsTime)));
        // getMileageAt returns "0" instead of throwing, so a bad index or a point without data
        // still fills the panel.
        this.mileageValue = getMileageAt(index);
        this.formatSymbols.setDecimalSeparator('.');
        this.distanceFormat.setDecimalFormatSymbols(this.formatSymbols);
        this.mileageLabel = UnitConverter.convertDistance(this.mileageValue) + UnitConverter.convertUnitLabel("km");
        this.mileageText.setText(this.mileageLabel);
        this.gpsSpeedText.setText(UnitConverter.convertDistance("" + histories.get(index).getSpeed()));
        this.speedUnitText.setText(UnitConverter.convertUnitLabel("km/h"));
    }

    /**
     * An empty or null type falls back to the current locationType, so callers may pass "" to
     * store under the active type.
     */
    public final void storeTimeCache(long timeMillis, String type) {
        try {
            if (TextUtils.isEmpty(type)) type = this.locationType;
            this.timeCache.put(imei + type, timeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: pending ticks are removed, a -1 message is queued to clear anything posted
     * before it runs, playback is reset so stray frames hit the stopped guard in playAt, and only
     * then is the new range requested.
     */
    public final void restartTrack(long startMillis, long endMillis, String type) {
        playHandler.removeMessages(1);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = -1;
        playHandler.sendMessage(msg);
        resetPlayback();
        requestTrack(startMillis, endMillis, type);
    }

    /**
     * Starts or resumes the loop at the given index by queuing one frame message; histories must
     * already be loaded, and indices past the end are ignored.
     */
    public void seekToIndex(int index) {
        if (index > this.histories.size() - 1) return;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = index;
        playHandler.sendMessage(msg);
    }

    @Override
    public void initViews() {
        trackRepository = new TrackRepository(getContext());
        // Registering first delivers any sticky device event at once, so deviceName, point,
        // iconType and the other event fields are filled before setupToolbar, initMap and
        // setIconInfo read them.
        EventBus.getDefault().register(this);
        setupToolbar();
        initMap();
        bindTimeViews();
        bindControls();
        // Created before initListeners, because an auto-play track load started there uses
        // replayController straight away.
        this.replayController = ReplayController.create(this.baiduMap, this.mapHelper, getContext());
        this.replayController.setIconInfo(this.iconType, this.needPay, this.lockTime, this.parkingTime);
        initListeners();
    }

    /**
     * Wires the progress time to the dialog, creates the time dialog and either auto-loads the
     * preset range or opens the dialog on today, then attaches the toolbar, dialog, map and marker
     * listeners.
     */
    public final void initListeners() {
        this.progressField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                long time = ReplayBaiduMapFragment.this.progressField.get();
                if (time == 0 || time == -1) return;
                ReplayBaiduMapFragment.this.timeSetDialog.setBaseTime(time);
            }
        });
        timeSetDialog = new ReplayBottomTimeSetDialog(this, R.style.vehicle_dialog_top,
                getChildFragmentManager());
        //默认打开
        if (autoPlay && defaultEndTime != 0 && defaultStartTime != 0) {
            // Auto-play needs both preset times to be non-zero; the dialog turns them into its own
            // start, end and location code, which are then used for the request.
            timeSetDialog.applyRange(-1, defaultStartTime, defaultEndTime);
            restartTrack(timeSetDialog.getStartMillis(), timeSetDialog.getEndMillis(), timeSetDialog.getLocationCode());
        } else {
            timeSetDialog.selectToday();
            timeSetDialog.show();
        }

        settingTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplayBaiduMapFragment.this.timeSetDialog.show();
            }
        });
        timeSetDialog.setListener(new ReplayBottomTimeSetDialog.ReplayTimeListener() {
            @Override
            public void onRangeChange(int code, String locType) {
                ReplayBaiduMapFragment.this.locationType = locType;
                ReplayBaiduMapFragment.this.locationTypeIndex = code;
                ReplayBaiduMapFragment.this.resumePlayback();
            }

            @Override
            public void onTimeConfirmed(long start, long end, String type) {
                ReplayBaiduMapFragment.this.restartTrack(start, end, type);
            }

            @Override
            public void onLocationChanged(String type) {
                ReplayBaiduMapFragment.this.locationType = type;
                ReplayBaiduMapFragment.this.resumePlayback();
            }
        });
        this.baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ReplayBaiduMapFragment.this.baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        this.baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Returns false in every path. Markers with no extra info close any open window,
            // markers with extras but no "info" entry are left alone, and stay markers carry a
            // JSON ReplayStayBean under "info" that fills the popup.
            @Override
            public boolean onMarkerClick(Marker marker) {
                ReplayStayBean stayBean;
                Bundle bundle = marker.getExtraInfo();
                if (bundle == null) {
                    ReplayBaiduMapFragment.this.baiduMap.hideInfoWindow();
                    return false;
                }
                if (!bundle.containsKey("info")) return false;
                stayBean = new Gson().fromJson(bundle.getString("info"), ReplayStayBean.class);
                View view = LayoutInflater.from(ReplayBaiduMapFragment.this.getContext())
                        .inflate(R.layout.replay_stay_pop,
                                null);
                StayInfoHolder holder = new StayInfoHolder(view);
                long begin = stayBean.getStayFirstTime();
                long end = stayBean.getStayEndTime();
                // The popup shows the stay duration formatted from the begin and end times, both
                // times as yyyy-MM-dd HH:mm:ss, and the address.
                holder.durationText.setText(ReplayBaiduMapFragment.this.getStringValue(R.string.rs10115)
                        + DateUtil.formatDuration(begin, end));
                holder.timeRangeText.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", begin)
                        + " - "
                        + DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", end));
                holder.addressText.setText(stayBean.getAddress());
                // The window is anchored at the marker and offset by 12 dp converted to pixels,
                // then the map is centred on the marker.
                InfoWindow infoWindow = new InfoWindow(view, marker.getPosition(),
                        -AppUtil.dpToPx(12.0F));
                ReplayBaiduMapFragment.this.baiduMap.showInfoWindow(infoWindow);
                ReplayBaiduMapFragment.this.mapHelper.centerMapTo(marker.getPosition());
                return false;
            }
        });
    }

    /**
     * Renders one frame: the route drawn up to index, the moving marker, the stay markers reached
     * so far and the info panel. autoZoom is true for timed playback and false for manual seeking.
     */
    public final void playAt(int index, boolean autoZoom) {
        // Once playback is stopped, any frame still queued clears the queue instead of drawing on
        // a map that resetPlayback or onDestroy has just cleared.
        if (this.stopped && this.playHandler != null) {
            this.playHandler.removeCallbacksAndMessages(null);
            return;
        }
        this.currentIndex = index;

        this.replayController.drawRouteTo(index, autoZoom);
        this.replayController.moveMarkerTo(index);
        this.replayController.addStayMarkers(index, autoZoom);
        showPoint(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 returns a location code and description in the result intent, which are
        // passed on to the time dialog; the intent is read only on RESULT_OK.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                String locationCode = data.getStringExtra("locationCode");
                String locationDes = data.getStringExtra("locationDes");
                timeSetDialog.setLocation(locationDes, locationCode);
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both night and day modes reapply the map's custom style and swap the map-type button's
        // selector. Setting activated to its own value keeps the button's current state on the
        // newly assigned background.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO://日间模式  //选中日间模式
                this.mapHelper.applyCustomStyle(getContext());
                this.mapTypeButton.setBackgroundResource(R.drawable.selector_map_type_change);
                this.mapTypeButton.setActivated(mapTypeButton.isActivated());
                break;
            case Configuration.UI_MODE_NIGHT_YES://夜间模式        //选中夜间模式
                this.mapHelper.applyCustomStyle(getContext());
                this.mapTypeButton.setBackgroundResource(R.drawable.selector_map_type_change_night);
                this.mapTypeButton.setActivated(mapTypeButton.isActivated());
                break;
        }
    }

    @Override
    public void onDestroy() {
        Logger.log("replay fragment  destroy");
        // Clearing the queue and raising stopped before the map is destroyed keeps late frames
        // from touching the released MapView.
        playHandler.removeCallbacksAndMessages(null);
        stopped = true;
        this.mapView.onDestroy();
        this.mapView = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Only events of type 22 are read; others, and null, are ignored.
        if (event != null && event.getType() == 22) {
            this.imei = event.getString("imei");
            this.deviceName = event.getString("gpsDevName");
            this.iconType = event.getInt("iconType");
            this.parkingTime = event.getString("parkingUnlightedTime");
            this.lockTime = event.getString("lockTime");
            this.needPay = event.getString("isNeedPay");
            this.defaultStartTime = event.getLong("defaultStartMills");
            this.defaultEndTime = event.getLong("defaultEndMills");
            this.autoPlay = event.getBoolean("isAutoPlay");
            // A missing or unreadable point is swallowed, leaving point at its earlier value, null
            // unless a previous event set it.
            try {
                LatLng2 latLng2 = event.getObject("point", LatLng2.class);
                this.point = new LatLng(latLng2.lat, latLng2.lng);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    public void bindControls() {
        playButton = findView(R.id.iv_replay_play);
        playButton.setActivated(true);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four cases: no track loaded requests today's track; idle before the last point
                // resumes from currentIndex, which is drawn again; idle at or past the last point
                // clears the route and restarts from 0; playing pauses by removing the pending
                // frame.
                boolean isPlay = ReplayBaiduMapFragment.this.playButton.isActivated();
                if (ReplayBaiduMapFragment.this.histories == null) {
                    long current = System.currentTimeMillis();
                    // Start of the current day: shifting by the raw zone offset and truncating to
                    // whole days of 86,400,000 ms gives the local day, and subtracting the raw
                    // offset again gives its local midnight. Daylight saving is not included,
                    // because only the raw offset is used.
                    long start = (current + TimeZone.getDefault().getRawOffset()) / 86400000 * 86400000 - TimeZone.getDefault().getRawOffset();
                    // The type "0011" is used for this default request whatever type the dialog
                    // currently holds.
                    requestTrack(start, current, "0011");
                    Logger.log("没数据获取数据播放");
                } else if (isPlay && ReplayBaiduMapFragment.this.currentIndex < ReplayBaiduMapFragment.this.histories.size() - 1) {
                    ReplayBaiduMapFragment.this.playButton.setActivated(false);
                    seekToIndex(currentIndex);
                    Logger.log("继续开始播放");
                } else if (isPlay && ReplayBaiduMapFragment.this.currentIndex >= ReplayBaiduMapFragment.this.histories.size() - 1) {  //重新开始播放
                    ReplayBaiduMapFragment.this.progressBar.setProgress(0);
                    ReplayBaiduMapFragment.this.playButton.setActivated(false);
                    ReplayBaiduMapFragment.this.replayController.clearRoute();
                    seekToIndex(0);
                    Logger.log("归0重新开始播放");
                } else {
                    ReplayBaiduMapFragment.this.playHandler.removeMessages(1);
                    ReplayBaiduMapFragment.this.playButton.setActivated(true);
                    Logger.log("暂停了");
                }
            }
        });
        progressBar = findView(R.id.sb_replay_pg);
        progressBar.setProgress(0);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ReplayBaiduMapFragment.this.progressIndex = progress;
                if (ReplayBaiduMapFragment.this.histories != null
                        && ((ReplayBaiduMapFragment.this.playButton.isActivated() && progress != 0) || ReplayBaiduMapFragment.this.seeking)) {
                    Logger.log("手工移动滑块");
                    ReplayBaiduMapFragment.this.autoScroll = false;
                    playAt(ReplayBaiduMapFragment.this.progressIndex, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ReplayBaiduMapFragment.this.seeking = true;
                // Pending frames are removed so the timed loop and the drag do not both move the
                // marker.
                ReplayBaiduMapFragment.this.playHandler.removeMessages(1);
                Logger.log("手工移动滑块" + "-----onStartTrackingTouch");
                ReplayBaiduMapFragment.this.autoScroll = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ReplayBaiduMapFragment.this.seeking = false;
                // If playback was running before the drag, the loop restarts from the dragged
                // index; if it was idle, the dragged point stays shown.
                if (!ReplayBaiduMapFragment.this.playButton.isActivated()) {
                    ReplayBaiduMapFragment.this.seekToIndex(ReplayBaiduMapFragment.this.progressIndex);
                }
            }
        });
        speedLabel = findView(R.id.tv_replay_speed);
        speedLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles speedLevel 1 → 2 → 4 → 1 by doubling, and the controller turns the level
                // into the frame delay.
                if (ReplayBaiduMapFragment.this.speedLevel != 4) {
                    ReplayBaiduMapFragment.this.speedLevel = ReplayBaiduMapFragment.this.speedLevel * 2;
                } else {
                    ReplayBaiduMapFragment.this.speedLevel = 1;
                }
                ReplayBaiduMapFragment.this.playDelayMillis = ReplayBaiduMapFragment.this.replayController
                        .getSpeedInterval(ReplayBaiduMapFragment.this.speedLevel);
                updateSpeedLabel();
            }
        });
    }

    public String getMileageAt(int i) {
        try {
            return histories.get(i).getMileage();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Times arrive in milliseconds and are sent in seconds, e.g. 1,700,000,000,123 ms becomes
     * 1,700,000,000. The request asks for stay points and accumulated mileage, and the
     * subscription is bound to this fragment's lifecycle.
     */
    public final void requestTrack(long start, long end, String locType) {
        DialogTrackManager.getInstance().showLoading(getContext(), tag);
        start = start / 1000;
        end = end / 1000;
        String url = "/rest/device/track/" + this.imei + "/v3?startTime=" + start + "&endTime="
                + end + "&mapType=1&locationType=" + locType + "&needStay=1";
        url = AppUtil.appendVersion(url + "&needAccumulated=1");
        RetrofitProvider.getService().getReplayByUrl(url)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<ReplayBean>(getContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        // Both outcomes call cancelRequest first; a failure leaves the previous
                        // track and playback state unchanged.
                        ReplayBaiduMapFragment.this.cancelRequest();
                    }

                    @Override
                    public void onSuccess(ReplayBean bean) {
                        ReplayBaiduMapFragment.this.cancelRequest();
                        // A null body and a body without histories show different toasts; only a
                        // non-null list goes on to onTrackLoaded.
                        if (bean == null) {
                            ToastUtil.show(ReplayBaiduMapFragment.this.getContext(),
                                    ReplayBaiduMapFragment.this.getStringValue(R.string.rs10157));

                        } else if (bean.getHistories() == null) {
                            ToastUtil.show(ReplayBaiduMapFragment.this.getContext(),
                                    ReplayBaiduMapFragment.this.getStringValue(R.string.reply_no_data_tips));
                        } else {
                            onTrackLoaded(bean);
                        }
                    }
                });
    }

    /**
     * Returns the cached time for the current imei and locationType, or 0 when nothing is stored;
     * 0 is the value the progressField callback ignores.
     */
    public final long readTimeCache() {
        try {
            Long value = this.timeCache.get(imei + this.locationType);
            if (value != null) return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final void onTrackLoaded(ReplayBean bean) {
        // An empty list only shows a toast and keeps whatever track was loaded before.
        if (bean.getHistories().size() == 0) {
            ToastUtil.show(getContext(), getStringValue(R.string.reply_no_data_tips));
        } else {

            histories = bean.getHistories();
            // Only the first two points are compared: if they run backwards, e.g. gpsTime 1600
            // then 1500, the whole list is reversed into ascending order.
            if (histories.size() > 1 && histories.get(0).getGpsTime() > histories.get(1).getGpsTime()) {
                Collections.reverse(histories);
            }
            int size = histories.size();
            // The bar's range matches the list indices one to one, e.g. 120 points give progress 0
            // to 119.
            this.progressBar.setMax(size - 1);
            this.replayController.setHistories(histories);
            stopped = false;
            // Both stopped flags must be cleared before the first frame, or playAt would discard
            // it.
            replayController.setStopped(false);
            playButton.setActivated(false);
            seekToIndex(0);
            // seekToIndex only queues a message, so the start and end markers are reset before the
            // first frame is actually drawn.
            this.replayController.resetStartEndMarkers();
        }
    }


    public final void bindTimeViews() {
        gpsTimeText = findView(R.id.tv_gps_time);
        mileageText = findView(R.id.tv_gps_mileage);
        gpsSpeedText = findView(R.id.tv_gps_speed);
        speedUnitText = findView(R.id.tv_gps_speed_unit);
    }

    public final void initMap() {
        this.mapView = (MapView) findView(R.id.bmapView);
        this.baiduMap = this.mapView.getMap();
        mapTypeButton = findView(R.id.ib_chg_map_type);
        // The map is reset, styled for the current theme, centred on the point from the device
        // event and linked to the map-type button.
        mapHelper = MapController.create(this.mapView, this.baiduMap);
        mapHelper.resetMapView()
                .applyCustomStyle(getContext())
                .centerMapTo(this.point)
                .setMapTypeButton(this.mapTypeButton);
    }

    public final void setupToolbar() {
        applyStatusBarPadding();
        Toolbar toolbar = findView(R.id.replay_head);
        ToolbarHelper helper = new ToolbarHelper(getActivity(), toolbar);
        helper.setTitle(this.deviceName);
        helper.showBackButton(true);
        settingTimeText = helper.getRightText();
        settingTimeText.setTextColor(getContext().getResources().getColor(R.color.color_theme));
        settingTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        settingTimeText.setVisibility(View.VISIBLE);
        settingTimeText.setText(getStringValue(R.string.setting_time));
    }

    /**
     * Holds the three text views of the stay popup: duration, time range and address.
     */
    public class StayInfoHolder {
        public TextView durationText, timeRangeText, addressText;

        public StayInfoHolder(View root) {
            durationText = root.findViewById(R.id.item1);
            timeRangeText = root.findViewById(R.id.item2);
            addressText = root.findViewById(R.id.item3);
        }
    }

    /**
     * True only when the dialog's code is 0 and the type is neither "0111" nor "1111"; e.g. type
     * "0011" with code 0 gives true, while code 1 gives false for any type.
     */
    public final boolean needsLastTime() {

        String last = this.locationType;
        int today = this.locationTypeIndex;
        return !TextUtils.equals(last, "0111") &&
                !TextUtils.equals(last, "1111")
                && today == 0;
    }

    /**
     * Publishes the cached last time for the current type to progressField; only when
     * needsLastTime holds and nothing is cached does it fetch the time first, showing the loading
     * dialog while it waits.
     */
    public void resumePlayback() {
        if (!needsLastTime()) {
            progressField.set(readTimeCache());
            return;
        }
        if (readTimeCache() == 0) {
            DialogTrackManager.getInstance().showLoading(getContext(), tag);
            trackRepository.getReplayLastTime(imei, new Function2<Boolean, ReplayLastTimeBean, Unit>() {
                @Override
                public Unit invoke(Boolean success, ReplayLastTimeBean timeBean) {
                    ReplayBaiduMapFragment.this.cancelRequest();
                    if (success) {
                        // The server times are in seconds and are stored in milliseconds: gpsTime
                        // under "0111" and "1111", onlyGpsTime under "0011". The cache is read in
                        // every case, so a failed fetch publishes 0, which is ignored.
                        storeTimeCache(timeBean.getGpsTime() * 1000, "0111");
                        storeTimeCache(timeBean.getGpsTime() * 1000, "1111");
                        storeTimeCache(timeBean.getOnlyGpsTime() * 1000, "0011");
                    }
                    ReplayBaiduMapFragment.this.progressField
                            .set(readTimeCache());
                    return null;
                }
            });
        } else {
            progressField.set(readTimeCache());
        }
    }

    /**
     * Puts playback into the idle, stopped state and removes all map overlays; the progress reset
     * does not redraw because onProgressChanged skips 0 while the button is activated.
     */
    public final void resetPlayback() {
        stopped = true;
        this.replayController.setStopped(true);
        this.baiduMap.clear();
        this.progressBar.setProgress(0);
        playButton.setActivated(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_map_replay;
    }
}
