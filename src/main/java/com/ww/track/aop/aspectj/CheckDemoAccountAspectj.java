package com.ww.track.aop.aspectj;

import com.ww.tracknew.utils.DemoAccountHelper;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 检测是否为演示账号登录的切面类
 */
@Aspect
public class CheckDemoAccountAspectj {
    /**
     * Single shared instance used by all woven methods.
     */
    public static CheckDemoAccountAspectj ajc$perSingletonInstance = null;
    private static Throwable initFailureCause = null;

    static {
        try {
            initSingleton();
        } catch (Throwable e) {
            // Kept so aspectOf() can report why no instance exists.
            initFailureCause = e;
        }
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new CheckDemoAccountAspectj();
    }

    /**
     * Returns the singleton aspect instance.
     *
     * @return the aspect instance
     * @throws NoAspectBoundException if the aspect instance has not been created.
     */
    public static CheckDemoAccountAspectj aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.CheckDemoAccountAspectj",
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

    //切入点注解，凡是被CheckDemoAccount标注的都会加入
    @Pointcut("execution(@com.ww.track.aop.annotation.CheckDemoAccount * *(..))")
    public void methodAnnotatedWithPermission() {

    }

    /**
     * In demo login the annotated method is skipped silently, with no log or prompt, and nothing
     * is returned to the caller.
     */
    @Around("methodAnnotatedWithPermission()")
    public void wavePointcutAround(ProceedingJoinPoint joinPoint) throws Throwable {
        //演示账号登录时不执行
        if (!DemoAccountHelper.getCurrentIsDemoLogin()) {
            //允许通过
            joinPoint.proceed();
        }
    }
}
