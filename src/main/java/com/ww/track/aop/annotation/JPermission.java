/*
 * Runtime-retained method marker naming the permissions a method needs.
 */
package com.ww.track.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 申请权限的切面注释类
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JPermission {
    String[] value();
    /**
     * Shares its default value with PermissionCanceled and PermissionDenied.
     */
    int requestCode() default 180099476;
}
