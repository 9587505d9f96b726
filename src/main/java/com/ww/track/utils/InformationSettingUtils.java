/*
 * Holds the information setting list in one lazily created instance, built with double-checked
 * locking. The list is read from InformationSettingHolder when the instance is created, and
 * setSettingInfo replaces its contents in place.
 */
package com.ww.track.utils;

import com.ww.appcore.bean.InformationSettingBean;

import app.common.InformationSettingHolder;
import java.util.List;

/***
 * 信息设置
 */
public class InformationSettingUtils {

    private static InformationSettingUtils informationSettingUtils;

    private List<InformationSettingBean> settingInfo = InformationSettingHolder.getInstance().getSettings();

    private InformationSettingUtils() {

    }

    public static InformationSettingUtils getInstance() {
        if (informationSettingUtils == null) {
            synchronized (InformationSettingUtils.class) {
                if (informationSettingUtils == null) {
                    informationSettingUtils = new InformationSettingUtils();
                }
            }
        }
        return informationSettingUtils;
    }

    public void setSettingInfo(List<InformationSettingBean> data) {
        // The same list object is cleared and refilled, so a list returned earlier by
        // getSettingInfo shows the new contents.
        settingInfo.clear();
        settingInfo.addAll(data);
    }

    public List<InformationSettingBean> getSettingInfo() {
        return settingInfo;
    }


}
