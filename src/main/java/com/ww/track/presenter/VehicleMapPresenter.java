/*
 * Backs the map screen: IMEI login data, the compact vehicle list for map display and an address
 * for a coordinate string are requested through a VehicleListModel and handed to VehicleMapView
 * only while getView() returns a view.
 */
package com.ww.track.presenter;

import android.content.Context;

import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.track.model.VehicleListModel;
import com.ww.track.viewlayer.VehicleMapView;
import app.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

public class VehicleMapPresenter extends BasePresenter<VehicleMapView> {

    private VehicleListModel listModel;

    public VehicleMapPresenter(Context context) {
        listModel = new VehicleListModel(context);
    }

    public void  getImeiLoginData(String imei){

        // Same model call as VehicleListPresenter.getImeiLoginData, delivered to this screen's
        // onImeiLoginData.
        listModel.getImeiLoginData(imei, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if (getView() != null) {
                    getView().onImeiLoginData(data);
                }
            }
        });
    }

    /**
     * 请求精简(地图展示)车辆列表
     */
    public void getMapListData(int accountId){
        listModel.getMapListData(accountId, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if(getView() != null){
                    getView().onMapListData(data);
                }
            }
        });
    }

    /**
     * 根据经纬度获取设备地址
     *
     * @param jwd 经纬度
     */
    public void getVehicleAddress(String jwd) {
        // jwd goes to the model without parsing, so its format is whatever the model expects; the
        // single String reply is passed unchanged to onVehicleAddress.
        listModel.getVehicleAddress(jwd, new OnHttpResultListener<String>() {
            @Override
            public void onResult(String data) {
                if (getView() != null){
                    getView().onVehicleAddress(data);
                }
            }
        });
    }




}
