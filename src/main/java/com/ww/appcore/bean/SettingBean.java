/*
 * Describes one settings entry in public fields. The constructor sets id, title, content and
 * isSwitchBtn, while isOpen starts false.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public class SettingBean implements Serializable {

    public String content;
    public String id;
    public boolean isOpen = false;
    public boolean isSwitchBtn;
    public String title;


    public SettingBean(String id, String title, String content, boolean isSwitchBtn) {
        this.id = id;
        this.isSwitchBtn = isSwitchBtn;
        this.title = title;
        this.content = content;
    }
}
