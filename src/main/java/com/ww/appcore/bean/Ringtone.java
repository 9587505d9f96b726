/*
 * An immutable entry in the alarm sound list: id is its index, name is what the list shows, and
 * soundFileName names the raw sound file.
 */
package com.ww.appcore.bean;

/**
 * One alarm sound the user can pick: its index, shown name and the raw sound file name.
 */
public class Ringtone {
    private int id;
    private String name;
    private String soundFileName;

    public Ringtone(int id, String name, String soundFileName) {
        this.id = id;
        this.name = name;
        this.soundFileName = soundFileName;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSoundFileName() {
        return this.soundFileName;
    }
}
