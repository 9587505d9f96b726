package com.ww.track.aop.aspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

/**
 * activity 切面
 */
@Aspect
public class ActivityAspect {

    /**
     * Woven code reaches the aspect through this instance; it stays null if construction failed.
     */
    public static ActivityAspect ajc$perSingletonInstance = null;

    private static Throwable initFailureCause = null;

    static {
        try {
            initSingleton();
        } catch (Throwable e) {
            // Kept so aspectOf() can report why no instance exists instead of failing in the
            // static initializer.
            initFailureCause = e;
        }
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new ActivityAspect();
    }

    /**
     * Returns the singleton aspect instance.
     *
     * @return the aspect instance
     * @throws NoAspectBoundException if the aspect instance has not been created.
     */
    public static ActivityAspect aspectOf() {
        // Null only when initSingleton threw during class loading.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.ActivityAspect",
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
     * Matches every Activity method whose name starts with "on", and runs after it returns or
     * throws; the body does nothing.
     */
    @After("execution(* android.app.Activity.on**(..))")
    public void onResumeMethod(JoinPoint joinPoint) throws Throwable {
    }


}
