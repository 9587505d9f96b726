/*
 * Wraps a list of MineItem that stays null until setMine runs.
 */
package com.ww.appcore.bean;

import java.util.List;

public class MineGroups {
    private List<MineItem> mine;

    public MineGroups() {
    }

    public List<MineItem> getMine() {
        return mine;
    }

    public void setMine(List<MineItem> mine) {
        this.mine = mine;
    }
}
