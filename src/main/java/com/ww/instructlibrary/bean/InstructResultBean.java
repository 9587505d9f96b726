/*
 * Holds the status code and message of one instruct request. Both fields are set once in the
 * constructor, have no setters, and are both printed by toString.
 */
package com.ww.instructlibrary.bean;

/**
 * Result status of an instruct request: code (0 success on the platform) and its message.
 */
public final class InstructResultBean {
    private int code;
    private String result;

    public InstructResultBean(int code, String result) {
        this.code = code;
        this.result = result;
    }

    public final int getCode() {
        return code;
    }

    public final String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "InstructResultBean(code=" + code + ", result=" + result + ")";
    }
}
