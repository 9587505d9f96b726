/*
 * Around advice for methods annotated with CheckNet asks the system ConnectivityManager, through
 * the application context from App, whether an active network is available. If one is, the method
 * runs; if not, a short toast shows the localized network error text followed by "!" and the
 * method is skipped. isConnected holds the check itself and can also be called directly with any
 * Context.
 */
package com.ww.track.aop.aspectj;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.track.App;
import com.ww.track.R;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 检测是否有网络的切面类
 */
@Aspect
public class CheckNetAspectj {
    public static CheckNetAspectj ajc$perSingletonInstance = null;
    private static Throwable initFailureCause = null;

    static {
        try {
            // An exception while building the instance is stored and later handed to
            // NoAspectBoundException by aspectOf.
            initSingleton();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void initSingleton() {
        ajc$perSingletonInstance = new CheckNetAspectj();
    }

    /**
     * Returns the singleton aspect instance.
     *
     * @return the aspect instance
     * @throws NoAspectBoundException if the aspect instance has not been created.
     */
    public static CheckNetAspectj aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.CheckNetAspectj",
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

    //切入点注解，凡是被CheckNet标注的都会加入
    @Pointcut("execution(@com.ww.track.aop.annotation.CheckNet * *(..))")
    public void methodAnnotatedWithPermission() {

    }

    @Around("methodAnnotatedWithPermission()")
    public void wavePointcutAround(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();

        // 网络检测
        Context context =  App.getAppContext();
        // The check runs on every call; nothing is cached between calls.
        if (isConnected(context)) {
            //允许通过
            joinPoint.proceed();
        } else {
            ToastUtils.showShort(context.getString(R.string.net_error_exception) + "!");
        }

    }

    public  boolean isConnected( Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which the next line
        // treats as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A non-null info that reports itself unavailable also counts as offline.
        return !(info == null) && info.isAvailable();
    }
}
