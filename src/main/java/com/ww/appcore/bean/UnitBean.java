/*
 * Holds a unit's display name, its type code and whether it is ticked in the list. The ticked flag
 * starts false and changes only through setChecked.
 */
package com.ww.appcore.bean;

/**
 * One measurement unit offered on the unit selection screen.
 */
public class UnitBean {
    private String name;
    private int type;
    private boolean isChecked;

    public UnitBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
