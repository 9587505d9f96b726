/*
 * Holds a server response envelope for Gson: a generic payload under "beanList" or "data", and a
 * status that comes either from a nested result bean or from the local code and result fields.
 */
package com.ww.instructlibrary.bean;

import com.google.gson.annotations.SerializedName;

public final class InstructBaseBean<T> {
    public @SerializedName(value = "beanList", alternate = "data") T beanList;

    /**
     * Defaults to null, so the getters read the local fields unless deserialization or a caller
     * sets it.
     */
    public @SerializedName(value = "resultBean", alternate = "resultStatusBean") InstructResultBean resultBean = null;

    private int code;
    private String result;

    /**
     * Reads from the nested bean whenever one is present, so a deserialized status wins over
     * values passed to the two-argument constructor; getResult follows the same rule.
     */
    public final int getCode() {
        return resultBean != null? resultBean.getCode() : code;
    }

    public final String getResult() {
        return resultBean != null? resultBean.getResult() : result;
    }

    public InstructBaseBean(int code, String result) {
        this.code = code;
        this.result = result;
    }

    public InstructBaseBean() {
    }

    @Override
    public String toString() {
        return "InstructBaseBean(beanList=" + this.beanList + ", resultBean=" + this.resultBean + ")";
    }

}
