/*
 * Mutable bag of per-marker settings, read and written through plain accessors. The no-argument
 * and tag constructors leave every other field at its default.
 */
package com.ww.mapllibrary.utils.map.bean;

/**
 * Extra data carried by a map marker: its tag, heading, list version and drawing flags.
 */
public class MapExtraData {
    private String tag;
    /**
     * Starts at Integer.MAX_VALUE rather than 0, so an unset heading can be told apart from a
     * heading of 0.
     */
    private int course = Integer.MAX_VALUE;
    private String version;
    private boolean markerCenter;
    /**
     * Defaults to false, like markerCenter, until its setter is called.
     */
    private boolean executeAnimal;

    public MapExtraData() {
    }

    public MapExtraData(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public int getCourse() { return course; }

    public void setCourse(int course) { this.course = course; }

    public String getVersion() { return version; }

    public void setVersion(String version) { this.version = version; }

    public boolean getMarkerCenter() { return markerCenter; }

    public void setMarkerCenter(boolean markerCenter) { this.markerCenter = markerCenter; }

    public boolean isExecuteAnimal() { return executeAnimal; }

    public void setExecuteAnimal(boolean executeAnimal) { this.executeAnimal = executeAnimal; }
}
