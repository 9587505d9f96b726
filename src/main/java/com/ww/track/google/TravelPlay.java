/*
 * Plays a recorded track on a GoogleMap by moving a flat marker along a list of LatLng points,
 * with an optional polyline for the route. The builder-style setters configure the data, speed,
 * mode, icon and colors, and play() then draws the route, creates the marker and starts dealMove
 * on a ThreadPool worker. The worker walks each segment through move(), which interpolates small
 * steps, sleeps between them and posts every marker update to a main-looper Handler. stop() sets a
 * pause flag that the worker checks after each step, and restart() or update() resume or replace
 * playback from the saved position.
 */
package com.ww.track.google;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import util.Logger;
import util.ThreadPool;
import com.ww.track.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelPlay {
    /**
     * Base delay in milliseconds between interpolated steps; it is divided by the speed, so speeds
     * 1, 2 and 4 give 80, 40 and 20 ms per step.
     */
    private static final int TIME_INTERVAL = 80;
    /**
     * Length of one interpolated step in degrees, measured along the segment in the lat/lng plane.
     */
    private static final double DISTANCE = 0.00002;
    private Marker mMoveMarker;
    private GoogleMap googleMap;
    @Mode
    private int mode = GENERAL_MODE;
    /**
     * In GENERAL_MODE the whole route is drawn at once, in CUSTOM_MODE it is drawn piece by piece
     * as the marker moves, and in NONE_MODE no line is drawn.
     */
    private List<LatLng> data = new ArrayList();
    @Speed
    private int speed = SPEED_TYPE_1;
    private int moveId = R.drawable.ic_device_driving_1;
    private int course = 0;
    private int travelLineWidth = 9;
    /**
     * Subtracting 0x77000000 lowers the alpha byte, so the opaque 0xFF497FEA becomes 0x88497FEA.
     */
    private int travelLineColor = Color.parseColor("#497FEA") - 0x77000000;
    /**
     * Last interpolated point the marker was sent to; restartData uses it as the resume point and
     * CUSTOM_MODE uses it as the start of each drawn piece.
     */
    private LatLng lastLatLng;
    /**
     * Index of the segment being played, written by the worker in dealMove and read again on
     * restart.
     */
    private int lastPosition = 0;
    private Handler mHandler;
    private boolean travelPause = false;
    private List<Polyline> mPolylines = new ArrayList<>();
    private TravelPointListener travelPointListener;

    public static LatLng[] testLines = {
            new LatLng(31.8378902, 117.2317073),
             new LatLng(31.8378902, 117.2417073),
             new LatLng(31.8378902, 117.2517073),
             new LatLng(31.8388902, 117.2517073),
             new LatLng(31.8398902, 117.2517073)
    };

    public static LatLng[] testLines2 = {
            new LatLng(31.8388902, 117.2317073),
             new LatLng(31.8388902, 117.2417073),
             new LatLng(31.8388902, 117.2517073),
             new LatLng(31.8398902, 117.2517073),
             new LatLng(31.8398902, 117.2517073)
    };

    public static final int GENERAL_MODE = 1;
    public static final int CUSTOM_MODE = 2;
    public static final int NONE_MODE = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    public static final int SPEED_TYPE_1 = 1;
    public static final int SPEED_TYPE_2 = 2;
    public static final int SPEED_TYPE_4 = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Speed {
    }

    public TravelPlay(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * @param data 轨迹定位点数据
     */
    public TravelPlay setData(List<LatLng> data) {
        this.data = data;
        return this;
    }

    public TravelPlay setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public TravelPlay setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public TravelPlay setTravelLineWidth(int travelLineWidth) {
        this.travelLineWidth = travelLineWidth;
        return this;
    }

    public TravelPlay setTravelLineColor(int travelLineColor) {
        // Applies the same alpha reduction as the default color, so the caller passes an opaque
        // color.
        this.travelLineColor = travelLineColor - 0x77000000;
        return this;
    }

    public TravelPlay setMoveId(int moveId) {
        this.moveId = moveId;
        return this;
    }

    public TravelPlay setCourse(int course) {
        this.course = course;
        return this;
    }

    public TravelPlay setTravelListener(TravelPointListener travelListener) {
        this.travelPointListener = travelListener;
        return this;
    }

    /**
     * 暂停播放
     */
    public void stop() {
        travelPause = true;
    }

    /**
     * 重新播放
     */
    public void restart() {
        travelPause = false;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Resumes with the partly played segment shortened to start at the marker's last
                // point rather than replaying it from its first vertex.
                dealMove(restartData(), lastPosition);
            }
        });
    }

    public void update(List<LatLng> list){
        stop();
        if(list == null || list.size() <= 0){
            return;
        }
        // The reset runs on the main thread 400 ms after the pause flag is set; the worker checks
        // the flag only after each step's sleep of at most 80 ms, so it has stopped before the
        // data and position are replaced.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAll();
                lastLatLng = null;
                lastPosition = 0;
                data = list;
                play();
            }
        },400);

    }

    /**
     * 清除轨迹线
     */
    public void clearLine() {
        if (mPolylines != null) {
            for (Polyline polyline : mPolylines) {
                polyline.remove();
            }
            mPolylines.clear();
        }
    }

    /**
     * 清除轨迹和轨迹小车
     */
    public void clearAll() {
        if (mMoveMarker != null) {
            mMoveMarker.remove();
            mMoveMarker = null;
        }
        if(mPolylines != null) {
            for (Polyline polyline : mPolylines) {
                polyline.remove();
            }
            mPolylines.clear();
        }
    }

    /**
     * Copies data but puts lastLatLng in place of the point at lastPosition. For A, B, C paused at
     * P between B and C (lastPosition 1), it returns A, P, C, and dealMove from index 1 moves P to
     * C. Without a saved point it returns a plain copy, and with null data an empty list.
     */
    private List<LatLng> restartData() {
        List<LatLng> list = new ArrayList<>();
        if (data != null) {
            if (lastLatLng != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (i != lastPosition) {
                        list.add(data.get(i));
                    } else {
                        list.add(lastLatLng);
                    }
                }
            } else {
                list.addAll(data);
            }
        }
        return list;
    }

    /**
     * 开始播放
     */
    public void play() {
        if (data != null && data.size() > 0) {
            travelPause = false;
            if (mode == GENERAL_MODE) {
                drawLine(data);
            }
            // The marker is created only once; replaying reuses it, and it starts at the saved
            // position, facing along the first segment or at the course when there is a single
            // point.
            if (mMoveMarker == null) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(data.get(lastPosition))
                        .icon(BitmapDescriptorFactory.fromResource(moveId))
                        .anchor(0.5f, 0.5f)
                        .rotation(data.size() > 1 ? (float) getAngle(0) : course)
                        .flat(true);
                mMoveMarker = googleMap.addMarker(markerOption);
            }
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }

            // Playback runs off the main thread because move() sleeps between steps.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    dealMove(data, lastPosition);
                }
            });

        }
    }

    /**
     * Plays segment i to i+1 for each i from position on, reporting i to the listener from the
     * worker thread; lists with fewer than two points play nothing.
     */
    private void dealMove(List<LatLng> list, int position) {
        for (int i = position; i < list.size() - 1; i++) {
            lastPosition = i;
            if (travelPointListener != null) {
                travelPointListener.onPosition(i);
            }
            LatLng startLatLng = list.get(i);
            LatLng endLatLng = list.get(i + 1);
            boolean travelPause = move(startLatLng, endLatLng);
            if (travelPause) {//中断播放
                break;
            }
        }
    }

    private boolean move(final LatLng startPoint, final LatLng endPoint) {
        // Snaps the marker to the segment start and turns it toward the end point before any step
        // is posted.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (googleMap == null) {
                    return;
                }
                mMoveMarker.setPosition(startPoint);
                float rotation = (float) getAngle(startPoint, endPoint);
                Logger.error("angle = " + rotation);
                mMoveMarker.setRotation(rotation);
            }
        });

        double slope = getSlope(startPoint, endPoint);
        // These flags hold the direction of travel on each axis; they fix the sign of the step
        // sizes and decide in the loop condition when the end has been passed.
        boolean isGtVerticalY = startPoint.latitude > endPoint.latitude ? true : false;
        boolean isGtVerticalX = startPoint.longitude > endPoint.longitude ? true : false;
        double b = getInterception(slope, startPoint);
        // A positive step is subtracted, so moving toward a larger longitude uses a negative step
        // that increases k.
        double xMoveDistance = isGtVerticalX ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
        double yMoveDistance = isGtVerticalY ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);
        double j = startPoint.latitude;
        double k = startPoint.longitude;
        // step along the segment until the end point has been passed on either axis
        while (!(j > endPoint.latitude ^ isGtVerticalY) && !(k > endPoint.longitude ^ isGtVerticalX)) {
            LatLng latLng;
            // Vertical segments step latitude only; horizontal ones step longitude before building
            // the point, so their first point is one step past the start. Sloped ones step
            // latitude and derive longitude from the line, so in that case the loop ends on the
            // latitude test. Example: from (0, 0) to (0, 0.0001) the longitude grows by 0.00002
            // per step for about five steps.
            if (slope == Double.MAX_VALUE) {
                latLng = new LatLng(j, k);
                j = j - yMoveDistance;
            } else if (slope == 0) {
                k = k - xMoveDistance;
                latLng = new LatLng(j, k);
            } else {
                latLng = new LatLng(j, (j - b) / slope);
                j = j - yMoveDistance;
            }
            // A point at exactly 0,0 is not shown and does not update lastLatLng; the coordinate
            // was already advanced, so the loop still moves on.
            if (latLng.latitude == 0.0 && latLng.longitude == 0.0) {
                continue;
            }

            LatLng finalLatLng = latLng;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (googleMap == null) {
                        return;
                    }
                    mMoveMarker.setPosition(finalLatLng);
                    if (mode == CUSTOM_MODE) {
                        if (lastLatLng != null) {
                            // Each drawn piece joins the previous interpolated point to this one,
                            // building the route up behind the marker.
                            drawLine(Arrays.asList(lastLatLng, finalLatLng));
                        }
                    }
                }
            });
            try {
                Thread.sleep(TIME_INTERVAL / speed);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            lastLatLng = latLng;
            if (travelPause) {
                // Returning true tells dealMove to stop, leaving lastPosition and lastLatLng at
                // the pause point.
                return true;
            }
        }

        return false;
    }

    /**
     * Must run on the main thread; every polyline is kept so clearLine and clearAll can remove it.
     */
    private void drawLine(List<LatLng> line) {
        Polyline polyline = googleMap.addPolyline(new PolylineOptions().addAll(line)
                .width(travelLineWidth).color(travelLineColor));
        mPolylines.add(polyline);
    }

    /**
     * Longitude part of one DISTANCE-long step, which reduces to DISTANCE / sqrt(1 + slope²);
     * axis-aligned segments use the full DISTANCE.
     */
    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE / slope) / Math.sqrt(1 + 1 / (slope * slope)));
    }

    /**
     * Latitude part of one step, DISTANCE * |slope| / sqrt(1 + slope²); for slope 1 both parts are
     * about 0.0000141.
     */
    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    private double getAngle(int startIndex) {
        // Playback needs at least two points. With one point, play() faces the marker to the
        // course instead of asking here.
        if (data != null && (startIndex + 1) >= data.size()) {
            throw new RuntimeException("index out of bonds or data is null");
        }
        LatLng startPoint = data.get(startIndex);
        LatLng endPoint = data.get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * Returns a marker rotation in degrees clockwise from north: 0 north, 90 east, 180 south, -90
     * west. A sloped segment gives 90 minus atan(slope), plus 180 when the latitude change and the
     * slope differ in sign: slope 1 heading north-east gives 45, heading south-west gives 225.
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        double slope = getSlope(startPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            return endPoint.latitude > startPoint.latitude ? 0 : 180;
        } else if (slope == 0) {
            return endPoint.longitude > startPoint.longitude ? 90 : -90;
        }
        float deltAngle = 0;
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        Logger.error("deltAngle = " + deltAngle);
        double m = Math.atan(slope) / Math.PI * 180;
        return 90 - m + deltAngle;
    }

    /**
     * Intercept b of the line latitude = slope * longitude + b through the point, used in move()
     * to derive longitude from latitude.
     */
    private double getInterception(double slope, LatLng point) {
        return point.latitude - slope * point.longitude;
    }

    /**
     * Double.MAX_VALUE marks a vertical segment (equal longitudes); callers compare against it
     * rather than dividing by zero.
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        if (endPoint.longitude == startPoint.longitude) {
            return Double.MAX_VALUE;
        }
        return (endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude);
    }

    public interface TravelPointListener {
        /**
         * 播放的轨迹点
         *
         * @param position 从开始计算
         */
        void onPosition(int position);
    }
}
