/*
 * Row model for a group list. The id and name are fixed by the constructor, while the device count
 * and the expanded flag start at 0 and false and are set later.
 */
package com.ww.appcore.bean;

/**
 * A device group row: id and name from the group list, the device count shown beside it and
 * whether it is expanded.
 */
public class GroupBean {
    private String groupId;
    private String groupName;
    /**
     * Not set by the constructor, so it stays 0 until setGroupNum is called.
     */
    private int groupNum;
    private boolean expand;

    public GroupBean(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
