/*
 * Forwards home-screen statistics requests to a HomeModel built from the given Context and hands
 * each result to the attached HomeView. Every callback checks getView() first, so a result that
 * arrives while getView() returns null is dropped instead of being dereferenced.
 */
package com.ww.track.presenter;

import android.content.Context;

import com.ww.appcore.bean.HomeDevTjBean;
import com.ww.appcore.bean.OrgUserHomeStatistics;
import com.ww.appcore.bean.OrgUserHomeStatisticsAll;
import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.track.model.HomeModel;
import com.ww.track.viewlayer.HomeView;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    private HomeModel homeModel;

    public HomePresenter(Context context) {
        homeModel = new HomeModel(context);
    }


    /**
     * 获取设备统计
     */
    public void getDeviceStatistics(){
        homeModel.getDeviceStatistics(new OnHttpResultListener<OrgUserHomeStatistics>() {
            @Override
            public void onResult(OrgUserHomeStatistics bean) {
                if (getView() != null) {
                    getView().onDeviceStatisticsResult(bean);
                }
            }
        });

    }

    /**
     * 获取报警统计
     */
    public void getAlarmStatistics(){
        homeModel.getAlarmStatistics(new OnHttpResultListener<List<HomeDevTjBean>>() {
            @Override
            public void onResult(List<HomeDevTjBean> bean) {
                if (getView() != null) {
                    getView().onAlarmStatisticsResult(bean);
                }
            }
        });
    }

    /**
     * 设备统计
     */
    public void getDeviceStatisticsAll(){
        // Despite the method name, this calls the model's getAlarmStatisticsAll and delivers the
        // OrgUserHomeStatisticsAll result to onDeviceStatisticsAllResult.
        homeModel.getAlarmStatisticsAll(new OnHttpResultListener<OrgUserHomeStatisticsAll>() {
            @Override
            public void onResult(OrgUserHomeStatisticsAll bean) {
                if (getView() != null) {
                    getView().onDeviceStatisticsAllResult(bean);
                }
            }
        });
    }

    /**
     * 请求离线报警的配置
     */
    public void getLongAlarmSetting(){
        // No listener is passed, so this presenter never calls the view for this request.
        homeModel.getLongAlarmSetting();
    }

}
