/*
 * Pairs a preset id with a string resource for its name and turns the id into an EffectiveTime
 * through TimePresets. Ids "0" to "3" select fixed presets, and "4" keeps a custom time set
 * through setTimeMap. Any other id, or a null one, gives an empty preset.
 */
package com.ww.tracknew.utils.associationevent.bean;

import com.ww.appcore.bean.EffectiveTime;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import dalvevia.TimePresets;

public final class EffectiveBean {
    private String id = "";
    /**
     * The constructor always overwrites this default.
     */
    private int nameId = R.string.vehicle_all;
    private EffectiveTime timeMap;

    public EffectiveBean(String id, int nameId) {
        this.id=id;
        this.nameId = nameId;
    }



    public final String getId() {
        return this.id;
    }

    public final int getNameId() {
        return this.nameId;
    }

    /**
     * Resolves the name resource to its text on each call, so a later setNameId changes the
     * result.
     */
    public final String name() {
        return ResourceUtils.getStringById(this.nameId);
    }

    public final void setNameId(int i) {
        this.nameId = i;
    }

    public final EffectiveTime getTimeList() {
        if (id != null) {
            // For fixed ids, each call rebuilds and caches the preset, discarding any map given to
            // setTimeMap.
            switch (id) {
                case "0":
                    timeMap = TimePresets.INSTANCE.createAllDay();
                    return timeMap;
                case "1":
                    timeMap = TimePresets.INSTANCE.createWeekdaysAllDay();
                    return timeMap;
                case "2":
                    timeMap = TimePresets.INSTANCE.createWeekendAllDay();
                    return timeMap;
                case "3":
                    timeMap = TimePresets.INSTANCE.createWorkHours();
                    return timeMap;
                case "4":
                    // Only id "4" keeps an existing map, such as one from setTimeMap; an empty map
                    // is created only when none is held yet.
                    if (timeMap == null) {
                        timeMap = TimePresets.INSTANCE.createEmpty();
                    }
                    return timeMap;

                default : {
                    timeMap=TimePresets.INSTANCE.createEmpty();
                    return timeMap;
                }
            }
        }else{
            timeMap=TimePresets.INSTANCE.createEmpty();
            return timeMap;
        }


    }


    public final void setTimeMap(EffectiveTime timeMap) {
        this.timeMap = timeMap;
    }

    public final void setId(String id) {
        this.id = id;
    }
}
