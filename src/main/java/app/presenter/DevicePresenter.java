/*
 * Fetches device groups, device lists, counts and paged track lists through VehicleRepository,
 * forwarding each result to the attached DeviceView when it arrives. Each callback checks for a
 * null view, so results arriving after detach are dropped. loadDevices and searchDevices both end
 * in showDeviceList but call different repository methods.
 */
package app.presenter;

import android.content.Context;

import app.callback.ValueConsumer;
import app.vehicle.repository.VehicleRepository;

import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.GroupBean;

import java.util.List;
import java.util.Map;

import views.DeviceView;

public class DevicePresenter extends BasePresenter<DeviceView> {

    public VehicleRepository model;

    public DevicePresenter(Context context) {
        model = new VehicleRepository(context);
    }

    public void loadGroups(String accNo) {
        model.getDeviceGroups(accNo, new ValueConsumer<List<GroupBean>>() {
            @Override
            public void accept(List<GroupBean> groupBeans) {
                if (getView() != null) {
                    getView().showGroups(groupBeans);
                }
            }
        });
    }

    public void loadDevices(String gid, String qryName, boolean withStatus) {
        model.searchDevices(gid, qryName, withStatus, new ValueConsumer<List<Map<String, String>>>() {
            @Override
            public void accept(List<Map<String, String>> devList) {
                if (getView() != null) {
                    getView().showDeviceList(devList);
                }
            }
        });
    }

    public void loadDeviceCount(boolean isLoadAllData, String orgId) {
        model.getDeviceCount(isLoadAllData, orgId, new ValueConsumer<DevListCount>() {
            @Override
            public void accept(DevListCount devListCount) {
                if (getView() != null) {
                    getView().showDeviceCount(devListCount);
                }
            }
        });
    }

    public void searchDevices(String gid, String qryName, boolean withStatus) {
        model.searchDevicesByAccount(gid, qryName, withStatus, new ValueConsumer<List<Map<String, String>>>() {
            @Override
            public void accept(List<Map<String, String>> list) {
                if (getView() != null) {
                    getView().showDeviceList(list);
                }
            }
        });
    }

    public void loadTrackList(boolean isLoadAllData, int pageIndex, int pageSize, String orgId, int liveStatus, int platformVal) {
        model.getDevicePage(isLoadAllData, pageIndex, pageSize, orgId, liveStatus, platformVal, new ValueConsumer<List<Map<String, String>>>() {
            @Override
            public void accept(List<Map<String, String>> trackList) {
                if (getView() != null) {
                    // The leading "" forces string concatenation rather than addition. Page 1,
                    // size 20, org "7", status 0 and platform 2 give the tag "120702" with no
                    // separators.
                    getView().showTrackList(trackList, "" + pageIndex + pageSize + orgId + liveStatus + platformVal);
                }
            }
        });
    }

    public void loadDevicesByGroup(String nodeId, boolean isLoadAllData) {
        // Here the flag follows the callback, unlike the other repository calls. The empty tag
        // sets these results apart from paged loads.
        model.getDeviceStatusRaw(nodeId, new ValueConsumer<List<Map<String, String>>>() {
            @Override
            public void accept(List<Map<String, String>> rawDeviceList) {
                if (getView() != null) {
                    getView().showTrackList(rawDeviceList, "");
                }
            }
        }, isLoadAllData);
    }
}
