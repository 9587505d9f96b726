/*
 * Represents one received push message with title, name, content, an id and a receive time in
 * seconds taken from the clock at construction. toString serialises the whole object to JSON with
 * Gson.
 */
package com.ww.databaselibrary.entity;

import com.google.gson.Gson;

public final class PushBean {
    private long pushId;
    private long pushReceiverTime;
    private String pushContent;
    private String pushName;
    private String pushTitle;

    /**
     * The parameter order is content, title, name: the second argument becomes pushTitle and the
     * third pushName.
     */
    public PushBean(String string, String string2, String string3) {
        this.pushReceiverTime = checkMills(System.currentTimeMillis());
        this.pushContent = string;
        this.pushName = string3;
        this.pushTitle = string2;
    }


    /**
     * A 13-digit value is treated as milliseconds and divided by 1000, so 1234567890123 becomes
     * 1234567890; values of any other length pass through unchanged.
     */
    private final long checkMills(long timeMills) {
        if (String.valueOf(timeMills).length() == 13) {
            return timeMills / 1000;
        }else{
            return timeMills;
        }
    }
    public final String getPushContent() {
        return this.pushContent;
    }

    public final long getPushId() {
        return this.pushId;
    }

    public final String getPushName() {
        return this.pushName;
    }

    public final long getPushReceiverTime() {
        return this.pushReceiverTime;
    }

    public final String getPushTitle() {
        return this.pushTitle;
    }

    public final void setPushContent(String str) {
        this.pushContent = str;
    }

    public final void setPushId(long j) {
        this.pushId = j;
    }

    public final void setPushName(String str) {
        this.pushName = str;
    }

    /**
     * This setter bypasses checkMills, so a millisecond value passed here is kept as milliseconds.
     */
    public final void setPushReceiverTime(long j) {
        this.pushReceiverTime = j;
    }

    public final void setPushTitle(String str) {
        this.pushTitle = str;
    }

    @Override
    public String toString() {
        // Gson leaves null fields out by default, so an unset title or name does not appear in the
        // JSON.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
