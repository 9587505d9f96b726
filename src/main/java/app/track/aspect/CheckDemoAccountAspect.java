/*
 * Holds a single instance created when the class loads. getInstance throws NoAspectBoundException,
 * with the recorded initializer error as its cause, when that creation failed and left the
 * instance null.
 */
package app.track.aspect;

import org.aspectj.lang.NoAspectBoundException;

public class CheckDemoAccountAspect {
    public static CheckDemoAccountAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        instance = new CheckDemoAccountAspect();
    }

    public static CheckDemoAccountAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.ww.track.aop.aspectj.CheckDemoAccountAspectj", initError);
        }
        return instance;
    }
}
