/*
 * Around advice for methods annotated with CheckAccount reads the stored accountId string through
 * PreferenceHelper on every call. It runs the method only when that value is non-empty; otherwise
 * it logs and the call is skipped. The aspect keeps no state of its own beyond its singleton
 * instance, so a login or logout takes effect on the next annotated call.
 */
package com.ww.track.aop.aspectj;

import android.text.TextUtils;

import util.PreferenceHelper;
import com.blankj.utilcode.util.LogUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 检测是否已经登录的切面类
 */
@Aspect
public class CheckAccountAspectj {
    public static CheckAccountAspectj ajc$perSingletonInstance = null;
    private static Throwable initFailureCause = null;

    static {
        try {
            // Any creation error is kept so aspectOf can pass it to NoAspectBoundException.
            initSingleton();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new CheckAccountAspectj();
    }

    /**
     * Returns the singleton aspect instance.
     *
     * @return the aspect instance
     * @throws NoAspectBoundException if the aspect instance has not been created.
     */
    public static CheckAccountAspectj aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.CheckAccountAspectj",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * @return true iff the aspect has been bound in this JVM instance.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    //切入点注解，凡是被CheckAccount标注的都会加入
    @Pointcut("execution(@com.ww.track.aop.annotation.CheckAccount * *(..))")
    public void methodAnnotatedWithPermission() {

    }

    @Around("methodAnnotatedWithPermission()")
    public void wavePointcutAround(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();

        String accountId = PreferenceHelper.get().getString("accountId");
        // TextUtils.isEmpty treats both a null and an empty accountId as not logged in.
        if (!TextUtils.isEmpty(accountId)) {
            //允许通过
            joinPoint.proceed();
        } else {
            // Skipped calls only leave this log line; the caller is not told the method did not
            // run.
            LogUtils.e("accountId = null");

        }

    }
}
