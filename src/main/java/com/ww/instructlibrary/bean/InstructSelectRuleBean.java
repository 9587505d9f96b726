/*
 * Read-only holder of one choice's value and desc. Nothing in this class assigns either field, so
 * both start as null.
 */
package com.ww.instructlibrary.bean;

/**
 * One choice of a select-type instruction: the value sent with the instruction and its description.
 */
public final class InstructSelectRuleBean {
    private String value;

    private String desc;

    public final String getValue() {
        return this.value;
    }

    public final String getDesc() {
        return this.desc;
    }
}
