/*
 * Immutable holder of the request code of a cancelled permission request, set once in the
 * constructor.
 */
package com.ww.track.aop.permission.bean;

/**
 * Passed to a @PermissionCanceled method: the request whose dialog was cancelled.
 */
public class CancelInfo {
    public final int requestCode;

    public CancelInfo(int requestCode) {
        this.requestCode = requestCode;
    }
}
