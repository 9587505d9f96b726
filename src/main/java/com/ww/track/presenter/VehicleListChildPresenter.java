/*
 * Relays vehicle-list screen requests (paged lists, search, status refresh, groups, counts and
 * renewal tips) to one VehicleListModel created from the Context, and routes each reply to the
 * attached VehicleListChildView. Each wrapping listener checks getView() before calling the view,
 * so replies arriving while no view is attached are discarded. Several requests share a view
 * callback: both list requests end in onVehicleList and both searches in onSearchList, so the view
 * cannot tell them apart by callback alone.
 */
package com.ww.track.presenter;

import android.content.Context;

import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.track.model.VehicleListModel;
import com.ww.track.viewlayer.VehicelListChildView;

import java.util.List;
import java.util.Map;

public class VehicleListChildPresenter extends BasePresenter<VehicelListChildView> {

    private VehicleListModel listModel;

    public VehicleListChildPresenter(Context context) {
        listModel = new VehicleListModel(context);
    }

    /**
     * The parameters are final because the anonymous listener reads pageSize, currentPage,
     * mAccountId, online and leaveDays when the reply arrives.
     */
    public void getVehicleList(boolean showLoading, final int pageSize, final int currentPage, final int mAccountId, final int online, final int leaveDays) {
        listModel.getVehicleList(showLoading, pageSize, currentPage, mAccountId, online, leaveDays, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if (getView() != null) {
                    // The second argument concatenates the five request values with no separator,
                    // so pageSize 20, currentPage 1, mAccountId 5, online 0 and leaveDays 3 give
                    // "201503".
                    getView().onVehicleList(data,pageSize+""+currentPage+""+mAccountId+""+online+""+leaveDays);
                }
            }
        });
    }


    /**
     * 搜索车辆接口（全选）
     * @param pageSize
     * @param currentPage
     * @param mAccountId
     * @param searchText
     */
    public void  getSelectAllDeviceImei(int pageSize, int currentPage, int mAccountId, String searchText){

        // Only the list of strings reaches onSelectAll; the search text and paging values are not
        // passed back to the view.
        listModel.getSelectAllDeviceImei(pageSize,currentPage,mAccountId,searchText, new OnHttpResultListener<List<String>>() {
            @Override
            public void onResult(List<String> data) {
                if (getView() != null) {
                    getView().onSelectAll(data);
                }
            }
        });

    }

    /**
     * 请求即将欠费提示
     * @param listener
     */
    public void getRenewalTips(OnHttpResultListener<RenewalInfoBean> listener) {
        // The caller's listener goes to the model unchanged, so no getView() check happens here
        // and the caller must handle a missing view itself.
        listModel.getRenewalTips(listener);
    }

    /**
     * 获取车辆最新上报状态列表
     * @param imeis
     */
    public void  getVehicleStatusList(List<String> imeis){

        listModel.getVehicleStatusList(imeis, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if (getView() != null) {
                    getView().onVehicleStatusList(data);
                }
            }
        });
    }



    /**
     * 请求ichacheApp车辆列表
     * @param accountId
     */
    public void  getVehicleListIchapp(int accountId, final boolean showToast){

        // Unlike getVehicleList, this passes an empty string as the second onVehicleList argument;
        // showToast goes to the model after the listener.
        listModel.getVehicleListIchapp(accountId, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if (getView() != null) {
                    getView().onVehicleList(data, "");
                }
            }
        },showToast);
    }




    /**
     * 获取分组列表
     * @param accountId
     */
    public void getGroupList(int accountId){
        listModel.getGroupList(accountId, new OnHttpResultListener<List<GroupBean>>() {
            @Override
            public void onResult(List<GroupBean> data) {
                if(getView() != null){
                    getView().onGroupList(data);
                }
            }
        });

    }




    /**
     * 获取在线、离线、报警车辆数量值
     * @param accountId
     */
    public void getListCount(final boolean isFirstLoading, int accountId){
        // isFirstLoading only reaches the model; onListCount receives the DevListCount alone.
        listModel.getListCount(isFirstLoading, accountId, new OnHttpResultListener<DevListCount>() {
            @Override
            public void onResult(DevListCount data) {
                if (getView() != null) {
                        getView().onListCount(data);
                }
            }
        });
    }

    /**
     * 车辆列表搜索
     * @param searchText
     * @param state
     */
    public void getSearchList(String searchText, int state,boolean showLoading) {
        listModel.getSearchList(searchText, state,showLoading, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if (getView() != null) {
                    getView().onSearchList(data);
                }
            }
        });
    }

    /**
     * 车辆列表ichache搜索
     */
    public void getIchacheSearchList(String searchText, int accountId, boolean isFirstLoading) {
        // accountId and isFirstLoading go to the model, and the reply is routed exactly as in
        // getSearchList.
        listModel.getIchacheSearchList(searchText, accountId ,isFirstLoading, new OnHttpResultListener<List<Map<String, String>>>() {
            @Override
            public void onResult(List<Map<String, String>> data) {
                if (getView() != null) {
                    getView().onSearchList(data);
                }
            }
        });
    }
}
