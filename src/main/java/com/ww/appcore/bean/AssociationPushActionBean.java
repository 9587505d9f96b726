/*
 * Holds the settings of one linked push action (three push switches, a target email address, an
 * action type, a threshold, and the title and body text) and lets it pass between Android
 * components as a Parcelable. The no-argument constructor sets the switches to "0" and every other
 * field to "", so a fresh instance returns no nulls until a setter passes one in. writeToParcel
 * and the Parcel constructor handle the same eight strings in the same order, and CREATOR calls
 * that constructor when the platform rebuilds an object from a parcel.
 */
package com.ww.appcore.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关联推送动作
 */

public final class AssociationPushActionBean implements Parcelable {

    /**
     * The Parcelable machinery finds this static field by its name, CREATOR, so it must keep that
     * name. createFromParcel hands the parcel to the Parcel constructor, and newArray only
     * allocates an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<AssociationPushActionBean> CREATOR = new Parcelable.Creator<AssociationPushActionBean>() {
        @Override
        public AssociationPushActionBean createFromParcel(Parcel in) {
            return new AssociationPushActionBean(in);
        }

        @Override
        public AssociationPushActionBean[] newArray(int size) {
            return new AssociationPushActionBean[size];
        }
    };

    private String emailPush;   // 邮箱推送
    private String appPush;     // app推送
    private String deviceEmailPush; // 设备账户绑定邮箱推送
    private String email;      // 邮箱地址
    private String actionType;    // 动作类型
    private String shareThreshold;  // 触发上限
    private String actionTitle; // 标题
    private String actionText;  // 内容

    /**
     * The three switch fields start as "0" and the five text fields start as empty strings, so
     * getters on a new object never return null.
     */
    public AssociationPushActionBean() {
        emailPush = "0";
        appPush = "0";
        deviceEmailPush = "0";
        email = "";
        actionType = "";
        shareThreshold = "";
        actionTitle = "";
        actionText = "";
    }

    /**
     * Parcelable
     */

    public AssociationPushActionBean(Parcel in) {
        // The reads must follow the exact order of the writes in writeToParcel. Adding, removing
        // or swapping a field on only one side moves every later value into the wrong field.
        emailPush = in.readString();
        appPush = in.readString();
        deviceEmailPush = in.readString();
        email = in.readString();
        actionType = in.readString();
        shareThreshold = in.readString();
        actionTitle = in.readString();
        actionText = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings are written in a fixed order that the Parcel constructor reads back one by
        // one, so both lists must change together.
        dest.writeString(emailPush);
        dest.writeString(appPush);
        dest.writeString(deviceEmailPush);
        dest.writeString(email);
        dest.writeString(actionType);
        dest.writeString(shareThreshold);
        dest.writeString(actionTitle);
        dest.writeString(actionText);
    }

    /**************************** GET SET *********************************/

    public String getActionText() {
        return actionText;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAppPush() {
        return appPush;
    }

    public String getDeviceEmailPush() {
        return deviceEmailPush;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailPush() {
        return emailPush;
    }

    public String getShareThreshold() {
        return shareThreshold;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAppPush(String appPush) {
        this.appPush = appPush;
    }

    public void setDeviceEmailPush(String deviceEmailPush) {
        this.deviceEmailPush = deviceEmailPush;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailPush(String emailPush) {
        this.emailPush = emailPush;
    }

    public void setShareThreshold(String shareThreshold) {
        this.shareThreshold = shareThreshold;
    }

    /**************************** Object override *******************************/

    @Override
    public String toString() {
        // The log labels differ from the field names: deviceEmailPush prints as
        // deviceAccountEmailPush, actionType as pushType, shareThreshold as effectiveTime,
        // actionTitle as pushTitle, and actionText as pushContent.
        return "AssociationPushActionBean(" +
                "emailPush=" + emailPush +
                ", appPush=" + appPush +
                ", deviceAccountEmailPush=" + deviceEmailPush +
                ", email=" + email +
                ", pushType=" + actionType +
                ", effectiveTime=" + shareThreshold +
                ", pushTitle=" + actionTitle +
                ", pushContent=" + actionText +
                ')';
    }
}
