/*
 * Holds an error code, an error message and a list of IMEI strings; the constructor creates an
 * empty list, so getImeiSet returns non-null until setImeiSet replaces it, and as a list it keeps
 * order and duplicates.
 */
package com.ww.appcore.bean;

import java.util.ArrayList;

public final class ErrorImeiBaseBean {

    private ArrayList<String> imeiSet;

    private String errorCode;

    private String errorMessage;


    public ErrorImeiBaseBean() {
        imeiSet = new ArrayList<>();
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final ArrayList<String> getImeiSet() {
        return imeiSet;
    }


    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }


    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public final void setImeiSet(ArrayList<String> arrayList) {
        this.imeiSet = arrayList;
    }
    
}
