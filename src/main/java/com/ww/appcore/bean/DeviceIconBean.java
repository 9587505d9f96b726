/*
 * An immutable pair of the shown label and the int icon type, both set only through the
 * constructor.
 */
package com.ww.appcore.bean;

/**
 * One choice of map icon for a device: the label shown in the list and the icon type code sent to
 * the server.
 */
public class DeviceIconBean {
    private String name;
    private int type;

    public DeviceIconBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }
}
