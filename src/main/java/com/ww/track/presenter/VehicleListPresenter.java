/*
 * Serves the vehicle list host screen: IMEI login data, account info, store data and the compact
 * map vehicle list are each requested through a VehicleListModel created from the Context, and
 * each reply goes to the matching VehicleListView method. Every listener checks getView() first,
 * dropping replies while no view is attached.
 */
package com.ww.track.presenter;

import android.content.Context;

import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountStoresBean;
import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.track.model.VehicleListModel;
import com.ww.track.viewlayer.VehicleListView;
import app.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

public class VehicleListPresenter extends BasePresenter<VehicleListView> {

    private VehicleListModel listModel;

    public VehicleListPresenter(Context context) {
        listModel = new VehicleListModel(context);
    }

    public void  getImeiLoginData(String imei){

        // The list of string maps is passed straight to onImeiLoginData with no filtering here.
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
     * 获取帐户信息
     * @param accountId
     */
    public void  getAccountInfo(int accountId){

        // Only the bean reaches onAccountInfo; the accountId is not sent back to the view.
        listModel.getAccountInfo(accountId, new OnHttpResultListener<AccountInfoBean>() {
            @Override
            public void onResult(AccountInfoBean bean) {
                if (getView() != null) {
                    getView().onAccountInfo(bean);
                }
            }
        });
    }

    /**
     * 请求门店信息
     */
    public void getStoresData(int accountId) {
        listModel.getStoresData(accountId, new OnHttpResultListener<AccountStoresBean>() {
            @Override
            public void onResult(AccountStoresBean bean) {
                if (getView() != null){
                    getView().onStoresData(bean);
                }
            }
        });
    }

    /**
     * 请求精简(地图展示)车辆列表
     */
    public void getMapListData(int accountId) {
        // Same model call and routing as VehicleMapPresenter.getMapListData, but delivered to a
        // VehicleListView.
        listModel.getMapListData(accountId, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if(getView() != null){
                    getView().onMapListData(data);
                }
            }
        });
    }


}
