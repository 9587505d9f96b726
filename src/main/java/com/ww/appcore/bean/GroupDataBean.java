/*
 * Wraps one row of grouped data as either a GroupBean or a string map, tagged with an int type:
 * the GroupBean constructor leaves type at TYPE_GROUP (1001) and the map constructor at
 * TYPE_DEVICE (1002). Companion exposes those two private constants; the setters can change any
 * field afterwards, so type need not match which payload is set.
 */
package com.ww.appcore.bean;

import java.util.Map;

public final class GroupDataBean {

    private GroupBean group;

    
    private Map<String, String> map;

    
    private int type;


    /**
     * type is first set to TYPE_DEVICE and then overwritten, so a row built here ends with 1001.
     */
    public GroupDataBean(GroupBean group) {
        
        this.type = GroupDataBean.TYPE_DEVICE;
        this.group = group;
        this.type = GroupDataBean.TYPE_GROUP;
    }

    
    public GroupDataBean(Map<String, String> map) {
        
        int deviceType = GroupDataBean.TYPE_DEVICE;
        this.type = deviceType;
        
        this.map = map;
        this.type = deviceType;
    }


    public final GroupBean getGroup() {
        return this.group;
    }

    
    public final Map<String, String> getMap() {
        return this.map;
    }

    
    public final int getType() {
        return this.type;
    }

    
    public final void setGroup(GroupBean group) {
        this.group = group;
    }

    
    public final void setMap(Map<String, String> map) {
        this.map = map;
    }

    
    public final void setType(int type) {
        this.type = type;
    }

    

    private static final int TYPE_GROUP = 1001;
    private static final int TYPE_DEVICE = 1002;

    
    public static final class Companion {
        
        private Companion() {
        }

        
        public final int getTYPE_DEVICE() {
            return GroupDataBean.TYPE_DEVICE;
        }

        
        public final int getTYPE_GROUP() {
            return GroupDataBean.TYPE_GROUP;
        }
        
    }

    
    public static final GroupDataBean.Companion Companion = new GroupDataBean.Companion();
}
