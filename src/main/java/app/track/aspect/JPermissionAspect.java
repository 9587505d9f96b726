/*
 * Around advice for methods annotated with JPermission. It finds a context from the intercepted
 * object or its arguments, then starts JPermissionActivity with the annotation's permissions and
 * request code. The original method is deferred to the activity's callback. The listener handed to
 * the activity has three outcomes: onRefresh runs the intercepted method, while onPageSelected and
 * onItemsLoaded search the target's class hierarchy for PermissionCanceled or PermissionDenied
 * methods and call those whose request code matches. Setting enabled to false makes the advice
 * proceed straight through.
 */
package app.track.aspect;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import com.ww.track.aop.permission.JPermissionActivity;
import com.ww.track.aop.permission.bean.CancelInfo;
import com.ww.track.aop.permission.bean.DenyInfo;
import com.ww.track.aop.permission.bean.PermissionRemindBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import app.listener.SelectionListener;
import com.ww.track.aop.annotation.JPermission;
import com.ww.track.aop.annotation.PermissionCanceled;
import com.ww.track.aop.annotation.PermissionDenied;
import permission.PermissionUtils;

public class JPermissionAspect {

    public static JPermissionAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        instance = new JPermissionAspect();
    }

    public static JPermissionAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.JPermissionAspect", initError);
        }
        return instance;
    }

    /**
     * Public and mutable; when false, aroundPermission runs the original method without any
     * permission request.
     */
    public boolean enabled = true;

    public void aroundPermission(final ProceedingJoinPoint joinPoint, JPermission permission) throws Throwable {
        if (!isEnabled(this)) {
            joinPoint.proceed();
            return;
        }
        // Context lookup order: the target itself if it is a Context, then the host activity of a
        // support or platform fragment, then a view's context.
        final Object target = joinPoint.getTarget();
        Context context = null;
        if (joinPoint.getTarget() instanceof Context) {
            context = (Context) target;
        } else if (joinPoint.getTarget() instanceof Fragment) {
            context = ((Fragment) target).getActivity();
        } else if (joinPoint.getTarget() instanceof android.app.Fragment) {
            context = ((android.app.Fragment) target).getActivity();
        } else if (target instanceof View) {
            context = ((View) target).getContext();
        }
        if (context == null) {
            // Only searched when the target gave no context, including a fragment whose
            // getActivity returned null; the first Context argument wins.
            Object[] objs = joinPoint.getArgs();
            for (Object obj : objs) {
                if (obj instanceof Context) {
                    context = (Context) obj;
                    break;
                }
            }
        }
        PermissionRemindBean bean = null;
        // The first PermissionRemindBean argument, if any, is forwarded to the activity; otherwise
        // null is sent.
        Object[] objs = joinPoint.getArgs();
        for (Object obj : objs) {
            if (obj instanceof PermissionRemindBean) {
                bean = (PermissionRemindBean) obj;
                break;
            }
        }
        if (context == null) {
            // Last resort after both the target and the arguments fail to give a context.
            context = PermissionUtils.topContext();
        }
        // With no context or no annotation, nothing is started and the intercepted method is never
        // called.
        if (context != null && permission != null) {
            JPermissionActivity.start(context, permission.value(), permission.requestCode(), bean, new SelectionListener() {
                @Override
                public void onRefresh() {
                    try {
                        // The intercepted method runs only when the activity reports this outcome,
                        // and any exception it throws is printed rather than reaching the original
                        // caller.
                        joinPoint.proceed();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageSelected(int code) {
                    // A static join point has no target, so there is no object whose handlers
                    // could be called.
                    if (target == null) return;
                    Class targetCls = target.getClass();
                    while (targetCls != null) {
                        String targetTypeName = targetCls.getCanonicalName();
                        // Stops climbing at the first JDK or framework class, so only the app's
                        // own declared methods, private ones included through setAccessible, are
                        // scanned.
                        if (targetTypeName.startsWith("java.") || targetTypeName.startsWith("android."))
                            break;
                        Method[] methods = targetCls.getDeclaredMethods();
                        if (null != methods) {
                            for (Method m : methods) {
                                if (m.isAnnotationPresent(PermissionCanceled.class)) {
                                    m.setAccessible(true);
                                    Class<?>[] clsArray = m.getParameterTypes();
                                    if (null == clsArray || clsArray.length != 1) {
                                        return;
                                    }
                                    if (clsArray[0] != CancelInfo.class) {
                                        return;
                                    }
                                    // Matching example: a method annotated with requestCode 7 is
                                    // called when code is 7 and skipped when code is 3.
                                    CancelInfo info = new CancelInfo(code);
                                    int requestCode = m.getAnnotation(PermissionCanceled.class).requestCode();
                                    try {
                                        // 180099476 matches every request code
                                        if (requestCode == 180099476) {
                                            m.invoke(target, info);
                                        } else if (requestCode == code) {
                                            m.invoke(target, info);
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // Moves to the superclass so handlers declared in a base class are also
                        // found; a subclass and its base can both be called for one outcome.
                        targetCls = targetCls.getSuperclass();
                    }
                }

                @Override
                public void onItemsLoaded(int code, List<String> list) {
                    // Same hierarchy walk as onPageSelected, but for PermissionDenied methods that
                    // take a single DenyInfo.
                    if (target == null) return;
                    Class targetCls = target.getClass();
                    while (targetCls != null) {
                        String targetTypeName = targetCls.getCanonicalName();
                        if (targetTypeName.startsWith("java.") || targetTypeName.startsWith("android."))
                            break;
                        Method[] methods = targetCls.getDeclaredMethods();
                        if (null != methods) {
                            for (Method m : methods) {
                                if (m.isAnnotationPresent(PermissionDenied.class)) {
                                    m.setAccessible(true);
                                    Class<?>[] clsArray = m.getParameterTypes();
                                    if (null == clsArray || clsArray.length != 1) {
                                        return;
                                    }
                                    if (clsArray[0] != DenyInfo.class) {
                                        return;
                                    }
                                    // The permission list received from the activity travels with
                                    // the code inside the DenyInfo.
                                    DenyInfo info = new DenyInfo(code, list);
                                    int requestCode = m.getAnnotation(PermissionDenied.class).requestCode();
                                    try {
                                        // Same match rule as the cancel handler above: the noted
                                        // value or an exact code match.
                                        if (requestCode == 180099476) {
                                            m.invoke(target, info);
                                        } else if (requestCode == code) {
                                            m.invoke(target, info);
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        targetCls = targetCls.getSuperclass();
                    }
                }
            });
        }
    }


    /**
     * Read at the start of every aroundPermission call, so toggling enabled affects the next
     * interception.
     */
    public static boolean isEnabled(JPermissionAspect aspect) {
       return aspect.enabled;
    }
}
