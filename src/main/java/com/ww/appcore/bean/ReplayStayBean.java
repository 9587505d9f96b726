/*
 * Describes one stay point: an index, coordinates kept as strings, an address, first and end times
 * and a stay duration. Every field is a String or a boxed type and starts null, so getters return
 * null until the matching setter runs. Unboxing such a result, for example getStayTime() into an
 * int, then throws NullPointerException. stayTime is stored as given and is not derived from the
 * two times.
 */
package com.ww.appcore.bean;

public class ReplayStayBean {
    private String Address;
    private Integer index;
    private String lat;
    private String lng;
    private Long stayEndTime;
    private Long stayFirstTime;
    private Integer stayTime;

    public ReplayStayBean() {
    }

    public String getAddress() {
        return Address;
    }

    public Integer getIndex() {
        return index;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Long getStayEndTime() {
        return stayEndTime;
    }

    public Long getStayFirstTime() {
        return stayFirstTime;
    }

    public Integer getStayTime() {
        return stayTime;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setIndex(Integer newIndex) {
        index = newIndex;
    }

    public void setLat(String newLat) {
        lat = newLat;
    }

    public void setLng(String newLng) {
        lng = newLng;
    }

    public void setStayEndTime(Long newStayEndTime) {
        stayEndTime = newStayEndTime;
    }

    public void setStayFirstTime(Long newStayFirstTime) {
        stayFirstTime = newStayFirstTime;
    }

    public void setStayTime(Integer newStayTime) {
        stayTime = newStayTime;
    }
}
