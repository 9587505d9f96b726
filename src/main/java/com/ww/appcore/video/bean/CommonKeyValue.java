/*
 * Generic list entry that pairs a string key and a display value with an optional typed extra and
 * a checked flag for selection state. The two-argument constructor leaves the extra null; getT and
 * setT read and write it.
 */
package com.ww.appcore.video.bean;

public final class CommonKeyValue<T> {


    private String key;
    private String value;


    private T extra;

    /**
     * False by default; single-select lists clear it and set it themselves.
     */
    private boolean checked;


    public final boolean getChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final T getT() {
        return this.extra;
    }

    public final void setT(T t) {
        this.extra = t;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public CommonKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CommonKeyValue(String key, String value, T t) {
        this.key = key;
        this.value = value;
        this.extra = t;
    }
}
