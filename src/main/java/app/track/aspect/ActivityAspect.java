/*
 * Keeps one instance created when the class loads. If that creation fails, the error is recorded
 * instead of thrown. The advise hook receives an AspectJ join point.
 */
package app.track.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class ActivityAspect {
    public static ActivityAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        instance = new ActivityAspect();
    }

    /**
     * Throws instead of returning null, so a failed static initialization surfaces with its
     * original cause attached.
     */
    public static ActivityAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.ActivityAspect", initError);
        }
        return instance;
    }

    public void advise(JoinPoint joinPoint) {
    }
}
