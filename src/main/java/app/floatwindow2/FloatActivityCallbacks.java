/*
 * Shows the float window over each activity as it resumes, unless that activity's class name
 * appears in the builder's ignored list. Every other lifecycle callback does nothing.
 */
package app.floatwindow2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 可拖动 view 显示的时机通过生命周期callbacks 进行
 *
 */
public final class FloatActivityCallbacks  implements Application.ActivityLifecycleCallbacks {

    public final  FloatWindow floatWindow;

    public FloatActivityCallbacks(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean unshowed;
        FloatWindowBuilder builder = floatWindow.getBuilder();
        ArrayList<String> list = builder == null ? null : builder.getIgnoredActivities();
        // With no builder or a null list nothing is shown, whereas an empty list lets every
        // activity show the window.
        if (list == null) {
            unshowed = false;
        } else {
            // The full class name is compared. For example, an activity of class a.b.Main is
            // skipped only if "a.b.Main" was added, not "Main".
            unshowed =!list.contains(activity.getClass().getName());
        }
        if (unshowed){
            floatWindow.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity,  Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted( Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
