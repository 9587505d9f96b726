/*
 * Runtime-retained marker for methods acting as permission-denied handlers, carrying a request
 * code.
 */
package com.ww.track.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限被拒绝时调用的函数
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionDenied {
    /**
     * Same default as JPermission.requestCode.
     */
    int requestCode() default 180099476;
}
