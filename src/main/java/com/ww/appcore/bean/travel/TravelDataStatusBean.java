/*
 * Wraps the list of cells under the name markBeans. The getter returns the stored list itself and
 * the setter replaces it, with no copy and no empty default.
 */
package com.ww.appcore.bean.travel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the data-status request: the cells sent, each with online filled in.
 */
public class TravelDataStatusBean implements Serializable {

    private List<TravelDataStatus> markBeans;

    public List<TravelDataStatus> getMarkBeans() { return markBeans; }
    public void setMarkBeans(List<TravelDataStatus> markBeans) { this.markBeans = markBeans; }
}
