/*
 * Contract for a floating window that is shown over an activity, repositioned, suppressed and torn
 * down.
 */
package app.floatwindow2;

import android.app.Activity;
import android.view.View;

import kotlin.Pair;

public interface FloatWindow {
    void show(Activity activity);

    void update();

    FloatWindowBuilder getBuilder();

    Pair<Integer, Integer> getPosition();

    void onContentClick(View view);

    void registerCallbacks();

    void unregisterCallbacks();

    void setSuppressed(boolean suppressed);

    void destroy();
}
