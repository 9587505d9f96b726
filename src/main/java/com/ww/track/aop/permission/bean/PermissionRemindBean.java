/*
 * Plain holder pairing a title with content text, filled through the constructor or the public
 * fields.
 */
package com.ww.track.aop.permission.bean;

public class PermissionRemindBean {

    public String title;

    public String content;

    public PermissionRemindBean()  { }

    public PermissionRemindBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
