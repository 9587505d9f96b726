// Stand-in for the Umeng push SDK (not the real library): one push message.
package com.umeng.message.entity;

public class UMessage {
    public String title, text, custom, url, activity;
}
