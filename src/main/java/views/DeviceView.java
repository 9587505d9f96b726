/*
 * Callbacks through which a presenter hands over the device count, the groups, the device list as
 * maps of string fields, and the track list together with a key string.
 */
package views;

import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.GroupBean;

import java.util.List;
import java.util.Map;

/**
 * Receives device groups, lists and counts from DevicePresenter.
 */
public interface DeviceView extends BaseView {
    void showDeviceCount(DevListCount count);

    void showGroups(List<GroupBean> groups);

    void showDeviceList(List<Map<String, String>> list);

    void showTrackList(List<Map<String, String>> list, String key);
}
