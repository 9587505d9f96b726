/*
 * Immutable pair of a request code and the names of the denied permissions. The list is stored as
 * passed, so the caller's later changes to it show through.
 */
package com.ww.track.aop.permission.bean;

import java.util.List;

/**
 * Passed to a @PermissionDenied method: the request and the permissions it was refused.
 */
public class DenyInfo {
    public final int requestCode;
    public final List<String> deniedPermissions;

    public DenyInfo(int requestCode, List<String> deniedPermissions) {
        this.requestCode = requestCode;
        this.deniedPermissions = deniedPermissions;
    }
}
