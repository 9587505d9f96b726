/*
 * Shows a device's geofences one at a time on a Baidu map, lets the user page through them and
 * delete the fence on screen. The fence list and IMEI arrive in a sticky EventBus event of type 6,
 * which drops every fence whose type is neither 2 nor 3. initViews registers for that event, sets
 * up the toolbar and map, and requests the device's real-time location. Whether that request
 * succeeds or fails, showFence then draws the fence at fenceIndex, adding the device marker when a
 * position is known. Deleting runs through a confirm dialog, a repeat-click check, a network call
 * and, on success, removeCurrentFence.
 */
package com.ww.track.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.common.LocationMapController;
import app.common.ToolbarHelper;
import app.devicemenu.MarkerMenu;
import app.track.aspect.AvoidRepeatClickAspect;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.FenceList;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.LanguageUtils;

import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.Logger;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import dialog.AlertDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckFenceFragment extends BaseFragment {
    /**
     * Empty until a type-6 event supplies it; initViews only requests device data when it is
     * non-empty.
     */
    public String imei = "";
    /**
     * Position in fenceList of the fence on screen; moved by the left and right buttons and
     * corrected by removeCurrentFence.
     */
    public int fenceIndex = 0;
    /**
     * Null until a type-6 event arrives; after filtering it holds only fences of type 2 (circle)
     * or 3.
     */
    public List<FenceList.FenceBean> fenceList;

    @BindView(R.id.mapView)
    public MapView mapView;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.pager_marker_tv)
    public TextView pagerMarkerTv;

    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.sub_tv)
    public TextView subTv;

    @BindView(R.id.message_tv)
    public TextView messageTv;

    @BindView(R.id.radius_tv)
    public TextView radiusTv;

    /**
     * Created in initViews; the lifecycle overrides below call it without a null check, so they
     * rely on initViews having run.
     */
    public LocationMapController mapHelper;
    /**
     * Device position, status, icon and heading come from the last successful location request.
     * While deviceLatLng is null, both draw methods skip the device marker.
     */
    public LatLng deviceLatLng;
    public DeviceDetailBean deviceDetail;
    public int deviceStatus;
    public int iconId;
    public int course;

    @Override
    public void initViews() {
        // register delivers any stored sticky event at once, so the imei check below sees the
        // value set by onEvent.
        EventBus.getDefault().register(this);
        ToolbarHelper toolbarHelper = new ToolbarHelper(getActivity(), mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.check_fence));

        mapHelper = new LocationMapController(getContext(), mapView);
        mapHelper.setZoom(15.0F);

        if (!TextUtils.isEmpty(imei)) {
            loadDeviceInfo();
        } else {
            showToast(getStringValue(R.string.rs10065) + "!");
        }
    }

    /**
     * Builds the alarm line from the trigger type, appending the one-time label when oneTime is 1.
     * Example: triggerType 2 and oneTime 1 give the "out" text, then " | ", then the alarm_once
     * text. An unknown trigger type gives an empty string, or " | " plus the label.
     */
    public final String buildAlarmText(int triggerType, int oneTime) {
        String text;
        switch (triggerType) {
            case 1:
                text = getStringValue(R.string.fence_alarm_in);
                break;
            case 2:
                text = getStringValue(R.string.fence_alarm_out);
                break;
            case 3:
                text = getStringValue(R.string.fence_alarm_in_and_out);
                break;
            default:
                text = "";
        }

        if (oneTime == 1) {
            text += " | " + getStringValue(R.string.alarm_once);
        }
        return text;
    }

    /**
     * itemNum is the size before removal. With three fences and index 2 (the last), the index
     * drops to 1 and that fence is shown. With index 0 of 3, the index stays 0 and shows the
     * former second fence. Removing the only fence finishes the activity.
     */
    public final void removeCurrentFence() {
        int itemNum = fenceList.size();
        fenceList.remove(fenceIndex);
        if (fenceIndex == 0 && itemNum == 1) {
            getActivity().finish();
        } else {
            if (fenceIndex > 0 && fenceIndex == itemNum - 1) {
                fenceIndex -= 1;
            }
            showFence(fenceIndex);
        }
    }

    /**
     * Updates the pager text and labels, then draws the fence at position. For example, position 0
     * of 3 shows "1/3".
     */
    public final void showFence(int position) {
        if (fenceList.isEmpty()) {
            return;
        }
        Logger.log("当前位置：" + position);
        FenceList.FenceBean fence = fenceList.get(position);
        pagerMarkerTv.setText((position + 1) + "/" + fenceList.size());
        titleTv.setText(getStringValue(R.string.rs10142) + ":" + (TextUtils.isEmpty(fence.getFenceName()) ? "" : fence.getFenceName()));
        subTv.setText(getStringValue(R.string.fence_id) + ":" + fence.getFenceId());
        messageTv.setText(buildAlarmText(fence.getTriggerType(), fence.getOneTime()));

        String content = fence.getSetting();
        if (fence.getType() == 2) {
            //圆形电子围栏
            radiusTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                // A circle setting has three space-separated values: longitude, latitude, radius.
                // For "116.40 39.91 500", the center is LatLng(39.91, 116.40) and the radius is
                // 500, which gives zoom 17.
                String[] results = content.split(" ");
                if (results != null && results.length == 3) {
                    LatLng center = new LatLng(Double.parseDouble(results[1]), Double.parseDouble(results[0]));
                    String radius = results[2];
                    radiusTv.setText(getStringValue(R.string.fence_radius) + "：" + radius + getStringValue(R.string.rs10014));
                    drawFenceCircle(center, (int) Double.parseDouble(radius));
                } else {
                    // A malformed circle setting clears the map and shows "--" as the radius
                    // instead of drawing.
                    mapHelper.clearOverlays();
                    mapHelper.setZoom(15.0F);
                    radiusTv.setText(getStringValue(R.string.fence_radius) + "：--" + getStringValue(R.string.rs10014));
                }
            }
        } else {
            //隐藏半径
            radiusTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                List<LatLng> pointList = new ArrayList<>();
                // Polygon points are comma-separated "lng lat" pairs. Quotes are stripped first,
                // and a piece with fewer than two parts is skipped.
                String[] results = content.split(",");
                for (String str : results) {
                    String[] geoPoint = str.replaceAll("\"", "").split(" ");
                    if (geoPoint.length > 1) {
                        pointList.add(new LatLng(Double.parseDouble(geoPoint[1]), Double.parseDouble(geoPoint[0])));
                    }
                }
                Logger.log("多边形点：" + pointList.size());
                // Fewer than three valid points means drawPolygon is not called.
                if (pointList.size() > 2) {
                    drawPolygon(pointList);
                }
            }
        }
    }

    /**
     * Asks for the device's real-time location and status for imei in the stored language. The
     * request is tied to this fragment's lifecycle, and both callbacks hide the loading indicator
     * that was shown first.
     */
    public void loadDeviceInfo() {
        String curLanguage = LanguageUtils.getStoredLanguage();
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("mapType", String.valueOf(1));
        map.put("isNeedAddress", "false");
        map.put("lang", curLanguage);

        showLoading();
        RetrofitProvider.getService()
                .getRealtimeLocationDetail(map)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<DeviceDetailBean>(getContext(), Boolean.FALSE) {
                    @Override
                    public void onSuccess(DeviceDetailBean data) {
                        hideLoading();
                        deviceDetail = data;
                        if (data != null) {
                            DeviceDetailBean.DeviceStatusBean deviceStatusBean = data.getDeviceStatusBean();
                            if (deviceStatusBean != null) {
                                // Latitude and longitude arrive as strings and are parsed here.
                                // Without a status bean, deviceLatLng keeps its previous value.
                                deviceLatLng = new LatLng(Double.parseDouble(deviceStatusBean.getLat()), Double.parseDouble(deviceStatusBean.getLng()));
                                deviceStatus = deviceStatusBean.getStatus();
                                iconId = data.getIconId();
                                course = deviceStatusBean.getCourse();
                            }
                        }
                        // The fence is drawn once the device request has finished, so the device
                        // marker can appear together with it when its position is known.
                        if (fenceList != null) {
                            showFence(fenceIndex);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        Logger.log("getDeviceInfo ==>" + msg);
                        // On failure the fence is still drawn, just without fresh device data.
                        if (fenceList != null) {
                            showFence(fenceIndex);
                        }
                    }
                });
    }

    /**
     * Clears the previous fence first, then zooms by radius and centers the map. It adds the
     * device marker when device data is known, a point marker at the center unless it equals the
     * device position, and finally the circle.
     */
    public final void drawFenceCircle(LatLng center, int radius) {
        mapHelper.clearOverlays();
        setZoomForRadius(radius);
        mapHelper.animateToLatLng(center);
        if (deviceLatLng != null && deviceDetail != null && deviceDetail.getDeviceStatusBean() != null) {
            int avatarId = MarkerMenu.resolveIcon("" + iconId, deviceStatus + "", deviceDetail.getIsNeedPay() , deviceDetail.getLockTime(), deviceDetail.getStayAccOnTime());
            mapHelper.addRotatedMarker(deviceLatLng, avatarId, course);
        }
        if (!center.equals(deviceLatLng)) {
            mapHelper.addMarker(center, R.drawable.ic_location_point);
        }
        mapHelper.addCircle(center, radius);
    }

    /**
     * Picks a zoom level from the radius. For example, 1000 gives 16 and 5000 gives 13, while 0 or
     * a negative value falls into the first branch and gives 18.
     */
    public final void setZoomForRadius(int radius) {
        if (radius < 300) {
            mapHelper.setZoom(18.0F);
        } else if (radius < 650) {
            mapHelper.setZoom(17.0F);
        } else if (radius < 1250) {
            mapHelper.setZoom(16.0F);
        } else if (radius < 2000) {
            mapHelper.setZoom(15.0F);
        } else if (radius < 3500) {
            mapHelper.setZoom(14.0F);
        } else {
            mapHelper.setZoom(13.0F);
        }
    }

    /**
     * Clears the map, adds the device marker when known, then centers on the centroid of the
     * points and draws the polygon.
     */
    public final void drawPolygon(List<LatLng> pointList) {
        mapHelper.clearOverlays();
        if (deviceLatLng != null && deviceDetail != null && deviceDetail.getDeviceStatusBean() != null) {
            int avatarId = MarkerMenu.resolveIcon("" + iconId, deviceStatus + "", deviceDetail.getIsNeedPay(), deviceDetail.getLockTime(), deviceDetail.getStayAccOnTime());
            mapHelper.addRotatedMarker(deviceLatLng, avatarId, course);
        }
        LatLng centroid = mapHelper.computeCentroid(pointList);
        int maxRadius = mapHelper.computeMaxDistance(pointList);
        // Half the value from computeMaxDistance drives the zoom. For example, 3000 becomes 1500,
        // which gives zoom 15. A value of 0 keeps the current zoom.
        if (maxRadius > 0) {
            int tabRadius = maxRadius / 2;
            setZoomForRadius(tabRadius);
        }
        mapHelper.animateToLatLng(centroid);
        mapHelper.addPolygon(pointList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map's resume, pause and release follow the fragment's lifecycle.
        mapHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapHelper.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapHelper.release();
        // Matches the register call in initViews, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives clicks from the four bound buttons and switches on the view id.
     */
    @OnClick({R.id.quit_btn, R.id.delete_btn, R.id.fence_left_btn, R.id.fence_right_btn})
    public void handleEvent(View v) {
        switch (v.getId()) {
            case R.id.quit_btn:
                getActivity().finish();
                break;
            case R.id.delete_btn:
                new AlertDialog2(getContext()).build()
                        .setTitle(getStringValue(R.string.tips))
                        .setMessage(getStringValue(R.string.sure) + getStringValue(R.string.delete_fence) + "?")
                        .setRightListener(new AlertDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The confirm can run when no list has arrived yet or the index is
                                // past the end; in both cases nothing is deleted.
                                if (fenceList == null || fenceIndex >= fenceList.size()) {
                                    return;
                                }
                                FenceList.FenceBean fence = fenceList.get(fenceIndex);
                                if (fence != null) {
                                    deleteFence(fence.getFenceId() + "");
                                }
                            }
                        })
                        .show();
                break;
            case R.id.fence_left_btn:
                // Going left stops at the first fence.
                if (fenceIndex > 0) {
                    --fenceIndex;
                    showFence(fenceIndex);
                }
                break;
            case R.id.fence_right_btn:
                // Does nothing while no type-6 event has filled the list.
                if (fenceList != null && fenceIndex < fenceList.size() - 1) {
                    ++fenceIndex;
                    showFence(fenceIndex);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_fence;
    }

    /**
     * sticky = true means an event posted before this fragment registered is still delivered when
     * it registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null && event.getType() == 6) {
            this.imei = event.getString("imei");
            fenceList = event.getList("fenceList", FenceList.FenceBean.class);

            //处理下不支持的电子围栏
            for (int i = 0; i < fenceList.size(); i++) {
                FenceList.FenceBean bean = fenceList.get(i);
                if (bean.getType() != 2 && bean.getType() != 3) {
                    fenceList.remove(i);
                    // Stepping back re-checks the element that shifted into slot i. For example,
                    // types [1, 2, 4, 3] become [2, 3].
                    i--; // 由于移除了元素，需要调整索引以避免跳过元素
                }
            }
        }
    }

    /**
     * Built once by the static initializer below and reused by every deleteFence call.
     */
    public static JoinPoint.StaticPart deleteFenceJoinPoint;

    /**
     * 删除围栏
     */
    public final void deleteFence(String fenceId) {
        // Wraps this call with its join point and the shared AvoidRepeatClickAspect instance. The
        // delete request goes out only when the aspect allows the click.
        JoinPoint joinPoint = Factory.makeJP(deleteFenceJoinPoint, this, this, fenceId);
        AvoidRepeatClickAspect aspect = AvoidRepeatClickAspect.getInstance();
        deleteFenceIfNotRepeated(this, fenceId, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Handles the delete response for the given fragment.
     */
    public static class DeleteFenceSubscriber extends NetworkObserver<MessageResult> {
        public final CheckFenceFragment fragment;

        public DeleteFenceSubscriber(CheckFenceFragment fragment, Context context, Boolean showLoading) {
            super(context, showLoading);
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(MessageResult data) {
            fragment.hideLoading();
            if (data != null) {
                MessageResult.ResultBean resultBean = data.getResultBean();
                if (resultBean != null) {
                    // Result code 0 removes the fence locally and shows the success text. Any
                    // other code shows the server's result message. With null data or a null
                    // result bean, only the loading indicator is hidden.
                    if (resultBean.getCode() == 0) {
                        fragment.removeCurrentFence();
                        fragment.showToast(fragment.getStringValue(R.string.rs10023));
                    } else {
                        fragment.showToast(resultBean.getResult());
                    }
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            fragment.hideLoading();
            Logger.log("delectFence ==>" + msg);
        }
    }

    static {
        initJoinPoints();
    }
    public static void initJoinPoints() {
        // Describes deleteFence's signature so the join point passed to the aspect matches that
        // method.
        Factory factory = new Factory("CheckFenceFragment.java", CheckFenceFragment.class);
        deleteFenceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deleteFence", "com.ww.track.fragment.CheckFenceFragment", "java.lang.String", "fenceId", "", "void"), 168);
    }

    public static final void deleteFenceIfNotRepeated(CheckFenceFragment scope, String fenceId, JoinPoint joinPoint, AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        // When isClickAllowed returns false, the click is only logged and no request is made.
        if (aspect.isClickAllowed()) {
            performDeleteFence(scope, fenceId, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }
    }

    public static final void performDeleteFence(CheckFenceFragment scope, String fenceId, JoinPoint joinPoint) {
        // Shows loading before the lifecycle-bound delete request; DeleteFenceSubscriber hides it
        // in both outcomes.
        scope.showLoading();
        RetrofitProvider.getService()
                .deleteFence(fenceId)
                .compose(RxTransformers.bindLifecycle(scope))
                .subscribe(new DeleteFenceSubscriber(scope, scope.getContext(), Boolean.FALSE));
    }
}
