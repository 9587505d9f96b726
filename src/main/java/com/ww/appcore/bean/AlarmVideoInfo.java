/*
 * Serializable pair of strings, mp4 and zip, reachable both as public fields and through getters
 * and setters that read and write those same fields.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public class AlarmVideoInfo implements Serializable {
    public String mp4;
    public String zip;

    public String getMp4() {
        return this.mp4;
    }

    public String getZip() {
        return this.zip;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
