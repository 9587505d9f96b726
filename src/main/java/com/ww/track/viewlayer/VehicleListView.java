/*
 * Four callbacks, one per kind of result: IMEI login rows and map rows arrive as lists of string
 * maps, and account info and stores arrive as beans.
 */
package com.ww.track.viewlayer;

import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountStoresBean;

import java.util.List;
import java.util.Map;

import views.BaseView;

/**
 * Receives the vehicle list presenter's results.
 */
public interface VehicleListView extends BaseView {
    void onImeiLoginData(List<Map<String, String>> data);

    void onAccountInfo(AccountInfoBean bean);

    void onStoresData(AccountStoresBean bean);

    void onMapListData(List<Map<String, String>> data);
}
