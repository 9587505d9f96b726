/*
 * Holds an enabled value kept as a string and a list of child passwords; both start non-null, the
 * getter returns the stored list itself, and the setter keeps the caller's list, so edits on
 * either side show in both.
 */
package com.ww.appcore.bean;

import java.util.ArrayList;
import java.util.List;

public final class BlueToothPermission {

    private String enabled = "";
    private List<String> childPasswords = new ArrayList<>();

    public List<String> getChildPasswords() {
        return childPasswords;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setChildPasswords(List<String> childPasswords) {
        this.childPasswords = childPasswords;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
