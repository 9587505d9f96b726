/*
 * Holds one crash record: a type and content text, creation and update times in whole seconds, a
 * numeric id, a login name and a display string for the creation time. The constructor stamps both
 * times from the system clock, and the display string stays empty until init() formats the
 * creation time through JourTimeParse. Setters overwrite fields with no checks, so callers own any
 * consistency between them.
 */
package com.ww.databaselibrary.entity;

import com.ww.databaselibrary.utils.JourTimeParse;

public final class CrashBean {

    private String type = "";
    private String content = "";

    private long createTimeMills;
    private long updateTimeMills;

    private long id;

    /** 用户登录名 */
    private String loginName;

    private String createTimeMillsStr = "";

    /**
     * Both arguments are stored as given, so a null type or content replaces the empty-string
     * defaults.
     */
    public CrashBean(String type, String content) {
        this.type = type;
        this.content = content;
        // Integer division truncates to whole seconds, so a clock reading of 5999 ms is stored as
        // 5.
        createTimeMills = System.currentTimeMillis() / 1000;
        // The update time starts equal to the creation time, so a fresh record shows no later
        // change.
        updateTimeMills = createTimeMills;
        loginName = "zhangsan";
    }


    private final long checkMills(long timeMills) {
        if (String.valueOf(timeMills).length() == 13) { // 按照java的时间获取，13位时间戳
            return timeMills / 1000L;
        } else { // 一般是10位，不用处理
            return timeMills;
        }
    }

    /**
     * Call this after the creation time is final, since setCreateTimeMills does not refresh
     * createTimeMillsStr and the string would otherwise stay empty or stale.
     */
    public final void init() {
        createTimeMillsStr = JourTimeParse.INSTANCE.parseTime(createTimeMills);
    }

    public final String getContent() {
        return content;
    }

    public final long getCreateTimeMills() {
        return createTimeMills;
    }

    public final String getCreateTimeMillsStr() {
        return createTimeMillsStr;
    }

    public final long getId() {
        return id;
    }

    public final String getLoginName() {
        return loginName;
    }

    public final String getType() {
        return type;
    }

    public final long getUpdateTimeMills() {
        return updateTimeMills;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCreateTimeMills(long createTimeMills) {
        this.createTimeMills = createTimeMills;
    }

    public final void setCreateTimeMillsStr(String createTimeMillsStr) {
        this.createTimeMillsStr = createTimeMillsStr;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUpdateTimeMills(long updateTimeMills) {
        this.updateTimeMills = updateTimeMills;
    }

    /**
     * Only the two times, type and content are printed; id, login name and the formatted time are
     * left out.
     */
    @Override
    public String toString() {
        return "CrashBean(createTimeMills=" + createTimeMills + ", updateTimeMills=" + updateTimeMills + ", type="
                + type + ", content=" + content + ")";
    }

}
