/*
 * Around advice for methods annotated with SingleClick runs the method only if at least 800 ms
 * have passed since the previous intercepted call; otherwise it logs and skips the call.
 * lastClickTime lives on the single aspect instance, so every SingleClick method shares one
 * throttle.
 */
package com.ww.track.aop.aspectj;

import android.util.Log;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 防重复点击切面
 */
@Aspect
public class AvoidRepeatClickAspectj {
    public static AvoidRepeatClickAspectj ajc$perSingletonInstance = null;

    private static Throwable initFailureCause = null;

    static {
        try {
            // A failure while creating the instance is kept so aspectOf can report it as the
            // cause.
            initSingleton();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new AvoidRepeatClickAspectj();
    }

    /**
     * Returns the singleton aspect instance.
     *
     * @return the aspect instance
     * @throws NoAspectBoundException if the aspect instance has not been created.
     */
    public static AvoidRepeatClickAspectj aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.AvoidRepeatClickAspectj",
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

    /**
     * 设置点击间隔时间,单位毫秒
     */
    private static final int MIN_DELAY_TIME = 800;

    /**
     * Starts at 0, so the first call always passes because any current time is far more than 800
     * ms past the epoch.
     */
    private long lastClickTime;

    public boolean valid() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= MIN_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        // Updated even on rejected calls, so taps every 500 ms keep being rejected: each gap is
        // measured from the last attempt, not from the last accepted one.
        lastClickTime = currentTime;
        return isAllowClick;
    }

    //切入点注解，凡是被SingleClick标注的都会加入
    @Pointcut("execution(@com.ww.track.aop.annotation.SingleClick * *(..))")
    public void methodAnnotatedWithAvoidRepeatClick() {

    }

    @Around("methodAnnotatedWithAvoidRepeatClick()")
    public void wavePointcutAround(ProceedingJoinPoint joinPoint) throws Throwable {

        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        if (valid()) {
            //允许通过
            joinPoint.proceed();
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }
    }

}
