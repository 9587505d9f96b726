/*
 * Polls device locations on a main-thread handler and mirrors them as markers on a Google map.
 * start posts a runnable that calls prepare, which requests the details of every listed device.
 * The runnable then reposts itself after interval*1000/speed ms, and stop removes it. Each answer
 * arrives on the main thread and moves the device's marker, adding it first if needed, and turns
 * it to the device's course. update removes all markers and switches to a new device list; answers
 * for devices no longer listed are dropped.
 */
package map;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.net.utils.RetrofitUtil;
import com.ww.track.utils.CommonUtils;

import app.net.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.Logger;

/**
 * Follows devices on a Google map for the test replay screen: one marker a device, moved to the
 * device's realtime location, asked again every interval (seconds) divided by the speed.
 */
public class TrackHelper {
    public static final String[] PRIMARY_CODES = {"860000000000001", "860000000000002", "860000000000003"};
    public static final String[] UPDATE_CODES = {"860000000000004", "860000000000005", "860000000000006"};

    private final GoogleMap googleMap;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Marker> markers = new LinkedHashMap<>();
    private List<String> devices = new ArrayList<>();
    private int interval = 1;
    private int speed = 1;
    /**
     * Delay example: interval 2 and speed 4 give 2*1000/4 = 500 ms between rounds. Speed is read
     * on each repost, so setSpeed takes effect from the next round.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            prepare();
            // The next round is scheduled right after the requests go out, without waiting for
            // their answers.
            handler.postDelayed(this, interval * 1000L / speed);
        }
    };

    public TrackHelper(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public TrackHelper withDevices(List<String> devices) {
        // Copies the list, so later changes to the caller's list do not change the polled devices.
        this.devices = new ArrayList<>(devices);
        return this;
    }

    public TrackHelper withInterval(int seconds) {
        this.interval = seconds;
        return this;
    }

    public void prepare() {
        for (String imei : devices) {
            locate(imei);
        }
    }

    public void start() {
        // Removing first keeps a single loop running even when start is called twice.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void update(List<String> devices) {
        // The old markers are removed before the new list is set, and the new list is polled once
        // right away, apart from the timer.
        for (Marker marker : markers.values()) {
            marker.remove();
        }
        markers.clear();
        withDevices(devices).prepare();
    }

    private void locate(String imei) {
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("mapType", CommonUtils.getMapType() + "");
        params.put("isNeedAddress", "false");
        RetrofitUtil.getNetSrvice().getDeviceInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<DeviceDetailBean>() {
                    @Override
                    public void onSuccess(DeviceDetailBean bean) {
                        DeviceDetailBean.DeviceStatusBean status = bean.getDeviceStatusBean();
                        // Skips answers without a position, as well as answers for a device
                        // dropped from the list since the request went out, e.g. after update
                        // replaced it.
                        if (status == null || TextUtils.isEmpty(status.getLat()) || TextUtils.isEmpty(status.getLng())
                                || !devices.contains(imei)) {
                            return;
                        }
                        // Latitude and longitude arrive as text and are parsed into doubles here.
                        LatLng latLng = new LatLng(Double.parseDouble(status.getLat()), Double.parseDouble(status.getLng()));
                        Marker marker = markers.get(imei);
                        // The first answer for a device adds its marker, and later answers reuse
                        // it.
                        if (marker == null) {
                            marker = googleMap.addMarker(new MarkerOptions().position(latLng));
                            markers.put(imei, marker);
                        }
                        marker.setPosition(latLng);
                        marker.setRotation(status.getCourse());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure is only logged; the device keeps its last marker and is asked
                        // again in the next round.
                        Logger.error("TrackHelper ==>" + msg);
                    }
                });
    }
}
