/*
 * Singleton that throttles clicks: isClickAllowed accepts a call only when at least 800 ms have
 * passed since the previous call.
 */
package app.track.aspect;

import org.aspectj.lang.NoAspectBoundException;

public class AvoidRepeatClickAspect {
    public static AvoidRepeatClickAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        instance = new AvoidRepeatClickAspect();
    }

    public static AvoidRepeatClickAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.AvoidRepeatClickAspectj", initError);
        }
        return instance;
    }


    public long lastClickTime;

    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= 800) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        // Updated on rejected calls too, so rapid tapping keeps extending the block. Calls at
        // 1000, 1500 and 2200 ms allow only the first, since each later gap is under 800.
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
