/*
 * Shows the account's devices as markers on a Baidu map and lets the user tap a marker to see its
 * bubble and a bottom panel with name, distance and address, then open the detail or web settings
 * page. Device lists from the presenter come back through the VehicleMapView callbacks into
 * setData, where recoverOriginStatus clears the old state and drawDevsMarker keeps the devices
 * that have a position. drawMarker then builds the markers on a pool thread. Index i in
 * shownDevList and markerBeanList refers to the same device. isRefreshOver gates every refresh and
 * every click until a draw pass completes, and mHandler repeats the reload every 20 seconds
 * between processEvente(true) and onStop.
 */
package com.ww.track.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import util.PreferenceHelper;
import com.welrodor.utils.common.LogUtils;
import com.welrodor.utils.common.ThreadManager;
import com.welrodor.utils.common.ToastUtils;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.utils.AndroidGeocoderInterface;
import com.ww.appcore.utils.CommonUnitsHelper;
import com.ww.track.HttpUrl;
import com.ww.track.R;
import com.ww.track.activity.DeviceDetailActivity;
import com.ww.track.activity.webview.WebDeviceSettingActivity;
import com.ww.track.bean.MapMarkerBean;
import com.ww.track.presenter.VehicleMapPresenter;
import com.ww.track.utils.AndroidGeocoderHelper;
import com.ww.track.utils.BaiduMapMaster;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.utils.VehicleListBMapUtil;
import com.ww.track.viewlayer.VehicleMapView;
import com.ww.track.widget.MapBubbleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:  暂时废弃的Fragment
 **/
@Deprecated
public class VehicleMapFragment extends VehicleListBaseFragment<VehicleMapView, VehicleMapPresenter> {
    /**
     * Cached in initData; the timer handler checks it for null because a tick may arrive before
     * initData has run.
     */
    private VehicleMapPresenter presenter;

    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;//地图控制器
    /**
     * Null until the first location fix arrives in the listener set in initMapView;
     * setDevInfoOnBottomView uses it for the distance line.
     */
    private LatLng currentPoint;//当前的位置点
    private BaiduMapMaster baiduMapMaster;
    /**
     * Holds only the devices that passed the position filter in drawDevsMarker, in list order;
     * markerBeanList is filled with the same indexes.
     */
    private List<Map<String, String>> shownDevList = new ArrayList<>();
    private List<MapMarkerBean> markerBeanList = new ArrayList<>();//所有的地图中的设备标注
    private MapMarkerBean preMarkerBean;//点击上一个
    private Map<String, String> currentDev;//当前选中设备的信息
    /**
     * The imei captured just before a reload so drawMarker can select the same device again
     * afterwards; null means there is no selection to restore.
     */
    private String preImei;//上一次选中的设备identify
    private boolean isAllBubbleShown = false;//是否显示全部气泡
    private boolean hasSingleBubbleChecked = false;//有气泡被点击
    /**
     * Stays true until the first drawn marker centers the map; only a full setData(accountId,
     * list) sets it back, so a partial refresh leaves the camera where it is.
     */
    private boolean isFirstDev = true;//   第一次载入设备
    /**
     * Set in onDestroy; drawMarker and drawPointedBubble check it so a draw pass still running on
     * the pool thread stops early.
     */
    private boolean isFinish = false;


    // 底部统一管理对象
    private LinearLayout ll_bottom;//底部的布局，点击气泡后显示的内容
    private TextView tv_dev_name;//设备名称
    private TextView tv_distance;
    private TextView tv_address;
    private AndroidGeocoderHelper androidGeocoderHelper;

    ImageButton ib_chg_map_type, ib_chg_traffic_type, ib_location_type;

    private boolean isRefreshOver = false;
    /**
     * Set after opening the detail page, so onStart can restart the timer that onStop cancelled;
     * processEvente(true) clears it.
     */
    private boolean isDetailback = false;

    @Override
    public void initView() {
        initMapView();
        initBottomView();
        androidGeocoderHelper = new AndroidGeocoderHelper(getContext());
        initListener();
    }

    private void initBottomView() {
        ll_bottom = findViewById(R.id.ll_dev_info);

        tv_dev_name = findViewById(R.id.tv_map_distribution_dev_name);
        tv_distance = findViewById(R.id.tv_map_distribution_distance);
        tv_address = findViewById(R.id.tv_map_distribution_dev_address);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The masked value is the night-mode part of uiMode, not an orientation; any value other
        // than YES or NO leaves the buttons and the map style unchanged.
        int mOrientation = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (mOrientation) {
            case Configuration.UI_MODE_NIGHT_YES:
                //夜间模式
                ib_bubble_show.setActivated(ib_bubble_show.isActivated());
                ib_bubble_show.setBackgroundResource(R.drawable.selector_map_if_bubble_show_night);
                ib_chg_map_type.setBackgroundResource(R.drawable.selector_map_type_change_night);
                ib_chg_traffic_type.setBackgroundResource(R.drawable.selector_map_traffic_change_night);
                ib_location_type.setBackgroundResource(R.drawable.selector_location_type_night);
                ib_location_type.setActivated(ib_location_type.isActivated());
                ib_chg_traffic_type.setActivated(ib_chg_traffic_type.isActivated());
                ib_chg_map_type.setActivated(ib_chg_map_type.isActivated());
                baiduMapMaster.setMapStyle(getContext());
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                //日间模式
                ib_bubble_show.setActivated(ib_bubble_show.isActivated());
                ib_bubble_show.setBackgroundResource(R.drawable.selector_map_if_bubble_show);
                ib_chg_map_type.setBackgroundResource(R.drawable.selector_map_type_change);
                ib_chg_traffic_type.setBackgroundResource(R.drawable.selector_map_traffic_change);
                ib_location_type.setBackgroundResource(R.drawable.selector_location_type);
                ib_location_type.setActivated(ib_location_type.isActivated());
                ib_chg_traffic_type.setActivated(ib_chg_traffic_type.isActivated());
                ib_chg_map_type.setActivated(ib_chg_map_type.isActivated());
                baiduMapMaster.setMapStyle(getContext());
                break;
        }
    }

    /**
     * Each message is one refresh tick: it reloads by IMEI login or by account id, and the result
     * returns through the createView callbacks into a partial setData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Timed refresh is skipped while a draw pass is running or before the first one
            // finishes; the next tick is still scheduled so the periodic cycle keeps going.
            if (!isRefreshOver){
                mHandler.sendEmptyMessageDelayed(0, 20 * 1000);
                return;
            }

            isRefreshOver = false;

            // The selection is remembered only when a single bubble was picked by hand, so it
            // survives the reload.
            if (hasSingleBubbleChecked && currentDev != null) {
                preImei = currentDev.get("imei");
            } else {
                preImei = null;
            }
            if (isImeiLogin) {
                if (presenter != null) {
                    presenter.getImeiLoginData(loginImei);
                }
            } else {
                if (presenter != null) {
                    presenter.getMapListData(mAccountId);
                }
            }
            // Rescheduling on every tick keeps the cycle going until processEvente(false) or
            // onDestroy removes the pending messages.
            mHandler.sendEmptyMessageDelayed(0, 20 * 1000);

        }
    };

    ImageButton ib_bubble_show = null;//显示气泡

    @Override
    public VehicleMapPresenter createPresenter() {
        return new VehicleMapPresenter(getContext());
    }

    @Override
    public VehicleMapView createView() {
        // Both data callbacks take the partial-refresh path, so neither of them recenters the map.
        return new VehicleMapView() {
            @Override
            public void onMapListData(List<Map<String, String>> list) {
                setMapFragmentData(list);
            }


            @Override
            public void onImeiLoginData(List<Map<String, String>> list) {//切换登录
                setMapFragmentData(list);
            }


            @Override
            public void onVehicleAddress(String address) {

            }
        };
    }

    @Override
    public void initData() {
        presenter = getPresenter();
    }

    /**
     * 重新赋值
     */
    public void setData(int accountId, List<Map<String, String>> list) {
        // A full reload: recoverOriginStatus(false) also resets isFirstDev, so the map centers on
        // the first drawn device of the new account.
        mAccountId = accountId;
        recoverOriginStatus(false);
        processDeviceList(list, false);
    }

    /**
     * 局部刷新
     */
    public void setData(List<Map<String, String>> list) {
        recoverOriginStatus(true);
        processDeviceList(list, true);
    }

    public void setMapFragmentData(List<Map<String, String>> list) {
        setData(list);
    }

    /**
     * 处理设备数据
     */
    private void processDeviceList(List<Map<String, String>> list, boolean isRefresh) {
        //绘画设备标注
        drawDevsMarker(list, isRefresh);
    }

    /**
     * 回复初始状态
     */
    private synchronized void recoverOriginStatus(boolean isRefresh) {
        // Clearing the map and both lists together keeps marker indexes aligned with shownDevList;
        // the bottom panel is hidden because currentDev is reset. Synchronized like drawMarker, so
        // the lists are not cleared under a draw pass that is still running.
        isRefreshOver = false;
        mBaiduMap.clear();
        shownDevList.clear();
        markerBeanList.clear();
        preMarkerBean = null;
        currentDev = null;
        ll_bottom.setVisibility(View.INVISIBLE);
        if (!isRefresh) {
            isFirstDev = true;
        }
    }

    private void initListener() {
        // The geocoder uses the locale of the API language, so addresses come back in that
        // language.
        Locale locale = LanguageUtils.getLocaleByLanguage(LanguageUtils.getLanguageToApi());
        androidGeocoderHelper.init(locale, new AndroidGeocoderInterface() {

            @Override
            public void geocoderResult(boolean isSuccess, String address) {
                try {
                    tv_address.setText(address);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.tv_map_distribution_to_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isRefreshOver){
                    return;
                }

                // Both an unpaid device (isNeedPay equal to 1) and a device whose status is "20"
                // open the web settings page instead of the detail page.
                if (currentDev != null && currentDev.containsKey("isNeedPay")) {
                    int status = Integer.parseInt(currentDev.get("isNeedPay"));
                    if (status == 1) {//欠费
                        jump2More(currentDev.get("imei"));
                        return;
                    }
                }

                if (currentDev != null && TextUtils.equals(currentDev.get("status"), "20")) {
                    jump2More(currentDev.get("imei"));//跳转到设备设置的webview
                    return;
                }
                // 发送数据给设备详情页面
                Map<String, String> map = new HashMap<>();
                map.put("imei", currentDev.get("imei"));
                map.put("name", currentDev.get("name"));
                map.put("status", currentDev.get("status"));
                map.put("statusTime", currentDev.get("statusTime"));
                map.put("heartTime", currentDev.get("heartTime"));
                map.put("gpsTime", currentDev.get("gpsTime"));
                map.put("lat", currentDev.get("lat"));
                map.put("lng", currentDev.get("lng"));
                map.put("iconType", currentDev.get("iconType"));
                map.put("gpsAddress", tv_address.getText().toString());
                EventBus.getDefault().postSticky(new IEvent(1, map));
                moveTo(DeviceDetailActivity.class, false);
                // When the user comes back, onStart sees this flag and restarts the refresh timer
                // that onStop stopped.
                isDetailback = true;
            }
        });

        // 设备maker的点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // Overlays without extra info are ignored and the click falls through.
                if (bundle == null) {
                    return false;
                }
                // While a draw pass is still filling the lists, the marker's index may not be in
                // them yet.
                if (!isRefreshOver) {
                    return false;
                }
                if (ll_bottom.getVisibility() == View.INVISIBLE) {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
                // The stored index selects the entry in both markerBeanList and shownDevList.
                int i = bundle.getInt("index");
                MapMarkerBean markerBean = markerBeanList.get(i);

                //设备气泡不存在，则显示气泡在界面上，否则则设置气泡点亮
                if (markerBean.getBubbleMarker() == null) {
                    drawPointedBubble(i, true);
                } else {
                    markerBean.setMarkerChecked(true);
                }

                //取消之前marker的件体
                if (preMarkerBean != null && preMarkerBean != markerBean) {
                    if (isAllBubbleShown)
                        preMarkerBean.setMarkerChecked(false);
                    else {
                        preMarkerBean.removeBubbleMarker();
                    }
                }
                preMarkerBean = markerBean;
                currentDev = shownDevList.get(i);
                setDevInfoOnBottomView(currentDev);
                LogUtils.e("点吉当前力标");
                androidGeocoderHelper.requestAddress(currentDev.get("imei"));
                LatLng latLng = new LatLng(Double.parseDouble(currentDev.get("lat")), Double.parseDouble(currentDev.get("lng")));
                // Moves the map's device point to the tapped device, using the coordinates parsed
                // from its string fields.
                baiduMapMaster.setDevPoint(latLng);
                hasSingleBubbleChecked = true;
                return false;
            }
        });

        //显示气泡
        ib_bubble_show = findViewById(R.id.ib_bubble_show);
        ib_bubble_show.setActivated(isAllBubbleShown);
        ib_bubble_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllBubbleShown = !isAllBubbleShown;
                if (isAllBubbleShown) {
                    ll_bottom.setVisibility(View.INVISIBLE);
                    ToastUtils.show(getApplicationContext(), getStringRes(R.string.open_bubble_show));
                    setAllBubbleShown();
                } else {
                    ToastUtils.show(getApplicationContext(), getStringRes(R.string.close_bubble_show));
                    // Switching off removes every bubble and clears the selection; with
                    // hasSingleBubbleChecked false, the next reload sets preImei to null and
                    // restores nothing.
                    for (MapMarkerBean markerBean : markerBeanList) {
                        markerBean.removeBubbleMarker();
                    }
                    ll_bottom.setVisibility(View.INVISIBLE);
                    currentDev = null;
                    preMarkerBean = null;
                    hasSingleBubbleChecked = false;
                }
                ib_bubble_show.setActivated(isAllBubbleShown);
            }
        });

        ImageButton ib_refresh = findViewById(R.id.ib_list_refresh);
        ib_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRefreshOver){
                    return;
                }
                // Same reload as the timer tick, but nothing is rescheduled; the button does
                // nothing until the current draw pass finishes.
                isRefreshOver = false;
                if (hasSingleBubbleChecked && currentDev != null) {
                    preImei = currentDev.get("imei");
                } else {
                    preImei = null;
                }
                if (isImeiLogin) {
                    getPresenter().getImeiLoginData(loginImei);
                } else {
                    getPresenter().getMapListData(mAccountId);
                }
            }
        });
    }

    private void setAllBubbleShown() {
        LogUtils.e("size = " + markerBeanList.size());
        // With more than 30 markers, bubbles are drawn only at the indexes returned by
        // produceNum2(1, size - 1, 30); for example 50 markers give the call (1, 49, 30). With 30
        // or fewer, every marker gets a bubble.
        if (markerBeanList.size() > 30) {//最多30个气泡
            int[] ints = CommonUtils.produceNum2(1, markerBeanList.size() - 1, 30);
            if (ints != null) {
                for (int i = 0; i < ints.length; i++) {
                    drawPointedBubble(ints[i], false);
                }
            }
        } else {
            for (int i = 0; i < markerBeanList.size(); i++) {
                drawPointedBubble(i, false);
            }
        }
    }

    private void jump2More(String imei) {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebDeviceSettingActivity.class);
        intent.putExtra("imei", imei);
        // The imei goes both into the URL built from DEVICE_SETTING_WEB_URL and into a separate
        // extra.
        intent.putExtra("url", CommonUtils.getUrlData(HttpUrl.DEVICE_SETTING_WEB_URL, imei));
        startActivity(intent);
    }

    /**
     * 筛选有位置的设备，然后在子线程绘画设备标注图标
     *
     * @param list 设备数据信息
     */
    private void drawDevsMarker(final List<Map<String, String>> list, final Boolean isRefresh) {
        // Entries without a lat or lng key are skipped, and so is any entry whose lat string is
        // exactly "0"; the rest are appended in their original order.
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = list.get(i);
            if (!map.containsKey("lat") || !map.containsKey("lng"))
                continue;
            if (!map.get("lat").equals("0")) {
                shownDevList.add(map);
            }
        }
        //子线程中绘画
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                drawMarker(isRefresh);
            }
        });
    }

    /**
     * 根据shownDevList 子线程绘画设备标注，并且收集到相应的bean数据List
     */
    private synchronized void drawMarker(Boolean isRefresh) {
        //设备数据
        int position = -1;
        for (int i = 0; i < shownDevList.size(); i++) {
            if (isFinish) return;//结束同时终端更新数据
            Map<String, String> map = shownDevList.get(i);
            if (isRefresh && map.get("imei").equals(preImei)) {
                position = i;
            }
            OverlayOptions vehicleMarkerOptions = VehicleListBMapUtil.getVehicleMarkerOptions(i, map);
            Marker vehicleMarker = (Marker) mBaiduMap.addOverlay(vehicleMarkerOptions);
            LatLng devPoint = new LatLng(Double.parseDouble(map.get("lat")), Double.parseDouble(map.get("lng")));
            if (isFirstDev) {
                isFirstDev = false;
                baiduMapMaster.setCenter(devPoint);    //地图中心设置为第一个设备
                baiduMapMaster.setDevPoint(devPoint);       //第一个设备的经纬度点的
            }
            MapMarkerBean markerBean = new MapMarkerBean();
            markerBean.setVehicleMarker(vehicleMarker);
            markerBean.setIndex(i);
            markerBean.setDevPoint(devPoint);   //暂存设备的经纬度
            // The lists were emptied beforehand and i rises from 0, so inserting at i appends, and
            // each bean's index matches its row in shownDevList.
            markerBeanList.add(i, markerBean);
        }

        // After onDestroy the rest is skipped and isRefreshOver stays false, so no further refresh
        // or click goes through.
        if (isFinish) {
            return;
        }

        // mBaiduMap.clear in recoverOriginStatus removed all bubbles, so all-bubble mode draws
        // them again after each reload.
        if (isAllBubbleShown) {
            setAllBubbleShown();
        }

        if (position != -1) {
            // This runs on the pool thread, so the visibility change is posted to the view instead
            // of being set directly.
            ll_bottom.post(new Runnable() {
                @Override
                public void run() {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
            });
            // Restores the previous selection the same way a marker click does: a highlighted
            // bubble, preMarkerBean, currentDev, the panel text and an address request.
            MapMarkerBean markerBean = markerBeanList.get(position);
            if (markerBean.getBubbleMarker() == null) {
                drawPointedBubble(position, true);
            } else {
                markerBean.setMarkerChecked(true);
            }
            preMarkerBean = markerBean;
            currentDev = shownDevList.get(position);
            setDevInfoOnBottomView(currentDev);
            androidGeocoderHelper.requestAddress(currentDev.get("imei"));
        }
        // Set only once a full draw pass has finished; the timer, refresh button, detail button and
        // marker clicks all bail out while it is false, so a refresh can never start on top of a
        // draw that is still filling shownDevList and markerBeanList.
        isRefreshOver = true;
    }

    /**
     * 显示指定气泡
     */
    private void drawPointedBubble(int i, boolean isHighlight) {
        // If i is already the selected bean, it is only checked again, so no second bubble is
        // drawn on top of it. With isHighlight the bubble text color is #F4683D; without it the
        // view keeps its layout style.
        if (isFinish) {
            return;
        }
        MapMarkerBean markerBean = markerBeanList.get(i);

        if (preMarkerBean != null && preMarkerBean.getIndex() == i) {
            preMarkerBean.setMarkerChecked(true);
            return;
        }

        Map<String, String> map = shownDevList.get(i);

        MapBubbleTextView tv_mapItem = (MapBubbleTextView) View.inflate(getContext(), R.layout.velicle_list_map_item, null);
        tv_mapItem.setText(map.get("name"));

        if (isHighlight) {
            tv_mapItem.setColor(Color.parseColor("#F4683D"));
        }

        OverlayOptions bubbleOption = VehicleListBMapUtil.getBubbleOption(markerBean, tv_mapItem);

        markerBean.setBubbleMarker((Marker) mBaiduMap.addOverlay(bubbleOption));
        markerBean.setBubbleView(tv_mapItem);
    }

    private void setDevInfoOnBottomView(final Map<String, String> dev) {

        // Text updates are posted to the views because this method is called from drawMarker on
        // the pool thread as well as from clicks.
        tv_dev_name.post(new Runnable() {
            @Override
            public void run() {
                tv_dev_name.setText(dev.get("name"));
            }
        });

        String distanceDes;
        // The distance is shown only when a location is known and its longitude is not 0;
        // otherwise the panel shows the locate_fail text.
        if (currentPoint != null && currentPoint.longitude != 0) {//当前位置

            LatLng endPoint = new LatLng(Double.parseDouble(dev.get("lat")), Double.parseDouble(dev.get("lng")));//设备位置

            //距离
            double meters = DistanceUtil.getDistance(currentPoint, endPoint);
            // Above 1000 m the distance is shown in whole kilometres: 2499 m gives "%.0f" of
            // 2.499, which is "2", and then the converted km unit. A distance of 800.4 m gives
            // "800m", and exactly 1000 m still shows in metres.
            if (meters > 1000) {
                String meterNum = CommonUnitsHelper.convertNumber((String.format("%.0f", meters / 1000)));
                String mUnit = CommonUnitsHelper.convertUnit("km");
                distanceDes = getStringRes(R.string.distance_to_you) + meterNum + mUnit;
            } else {
                distanceDes = getStringRes(R.string.distance_to_you) + String.format("%.0f", meters) + "m";
            }
            tv_distance.post(new Runnable() {
                @Override
                public void run() {
                    tv_distance.setText(distanceDes);
                }
            });
        } else {
            tv_distance.post(new Runnable() {
                @Override
                public void run() {
                    tv_distance.setText(getStringRes(R.string.locate_fail));
                }
            });
        }

    }

    private void initMapView() {
        mMapView = findViewById(R.id.bdmap_vehicle_list);
        mBaiduMap = mMapView.getMap();
        baiduMapMaster = BaiduMapMaster.getInstance(mMapView, mBaiduMap);

        ib_chg_map_type = findViewById(R.id.ib_list_chg_map_type);
        ib_chg_traffic_type = findViewById(R.id.ib_list_traffic);
        ib_location_type = findViewById(R.id.ib_list_location_type);

        // Sets up the map UI, style, the three toggle buttons and location tracking in one chain;
        // the listener keeps currentPoint updated.
        baiduMapMaster.setMapUi()
                .setMapStyle(getContext())
                .setMapTypeChange(ib_chg_map_type)
                .setTrafficChange(ib_chg_traffic_type)
                .setCenterPointChange(ib_location_type)
                .initLocation(getContext())
                .setOnBaiduLocationListener(new BaiduMapMaster.OnBaiduLocationListener() {
                    @Override
                    public void onSuccess(BDLocation bdLocation) {
                        if (bdLocation != null) {
                            LogUtils.e("------BaiduLocation-----" + bdLocation.getLatitude());
                            currentPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        }
                    }
                });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser)
            return;
        // Location is started again only when the page becomes visible and there is still no fix.
        if (baiduMapMaster != null && currentPoint == null) {
            baiduMapMaster.startLocation(getContext());
        }
    }

    /**
     * 开启或停止定时刷新
     */
    @Override
    public void processEvente(boolean isStart) {
        if (isStart) {
            //规定时间刷新一次
            if (PreferenceHelper.get().getInt("map_refresh") == -1){
                mHandler.sendEmptyMessageDelayed(0, 20 * 1000);
            }
        } else {
            // Passing null removes every pending tick, so no refresh fires after the stop.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (isStart) {
            isDetailback = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_list_map;
    }

    @Override
    public void onStart() {
        // Restarts the timer when returning from the detail page, because onStop cancelled it when
        // the page was left.
        if (isDetailback) {
            processEvente(true);
        }
        LogUtils.e("地图分布start");
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        // 停止定时刷新
        processEvente(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinish is set first so a draw pass still running stops at its next check; errors from
        // onContexDestroy are logged instead of being thrown.
        isFinish = true;
        mHandler.removeCallbacksAndMessages(null);
        try {
            baiduMapMaster.onContexDestroy();
        } catch (Exception e) {
            LogUtils.e("拦截异常信息：" + e.getMessage());
            e.printStackTrace();
        }
    }
}
