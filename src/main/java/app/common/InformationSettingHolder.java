/*
 * Keeps one lazily created list of information settings, which DeviceInfoPanel reads to decide
 * which fields to show and where.
 */
package app.common;

import com.ww.appcore.bean.InformationSettingBean;

import java.util.ArrayList;
import java.util.List;

public class InformationSettingHolder {

    public static InformationSettingHolder instance = null;

    public static InformationSettingHolder getInstance() {
        if (instance == null) {
            synchronized (InformationSettingHolder.class) {
                if (instance == null) {
                    instance = new InformationSettingHolder();
                }
            }
        }
        return instance;
    }

    public List<InformationSettingBean> settings = new ArrayList<>();

    public List<InformationSettingBean> getSettings() {
        return settings;
    }

    /**
     * Replaces the contents in place, so lists returned earlier by getSettings see the new
     * settings.
     */
    public void setSettings(List<InformationSettingBean> informationSettings) {
        this.settings.clear();
        this.settings.addAll(informationSettings);
    }
}
