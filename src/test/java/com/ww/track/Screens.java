/*
 * Drives the app's activities under Robolectric the way a device would. launch grants the
 * notification permission, builds the launcher activity from the package's launch intent and hands
 * it to follow. follow alternates idling the main looper with polling for newly started
 * activities, and builds each explicit one in turn until a deadline passes. visibleTexts walks a
 * view tree depth-first through collect and gathers what a screen shows, so tests can match
 * against it. Tests call launch once and then call follow after each click that may change
 * screens.
 */
package com.ww.track;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a phone does: the launcher activity from the manifest, then each activity it
 * starts, until no new one is started.
 */
public final class Screens {
    /**
     * Only static helpers; no instances.
     */
    private Screens() {
    }

    /** Starts the launcher and follows the activities it opens; returns the one that shows last. */
    public static Activity launch(Application app, long timeoutMs) throws InterruptedException {
        // The phone's user has allowed notifications, so Main's start asks nothing more.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The launch intent names the launcher activity explicitly, so activityClass can load it
        // by its component's class name.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(app, Robolectric.buildActivity(activityClass(launcher), launcher).setup().get(), timeoutMs);
    }

    /** Lets the app run (server replies, timers) and follows the activities it opens from {@code current}. */
    public static Activity follow(Application app, Activity current, long timeoutMs) throws InterruptedException {
        // The deadline is reset to 2 seconds from now each time a new activity is built, whatever
        // timeoutMs was. For example, with 4000 and a new screen at 1000 ms, the loop ends at 3000
        // ms unless another screen starts.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each start is followed only
            // once. The application's queue is read first, and the current activity's queue only
            // when the application's is empty.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            // An intent without a component is only printed, and the loop goes on without
            // sleeping.
            if (next != null && next.getComponent() == null) {
                // An implicit intent opens a screen of another app (settings, browser): nothing to follow.
                System.out.println("Outside the app: " + next);
            } else if (next != null) {
                // setup takes the activity through create, start and resume. The built activity
                // becomes current, so later starts are read from its queue.
                current = Robolectric.buildActivity(activityClass(next), next).setup().get();
                end = System.currentTimeMillis() + 2000;
            } else {
                // Real time passes so threads outside the main looper, such as network replies,
                // can post their results before the next idle.
                Thread.sleep(50);
            }
        }
        // One last idle runs whatever the final screen posted before it is returned.
        ShadowLooper.idleMainLooper();
        return current;
    }

    /**
     * Loads the class named by the intent's explicit component, so the intent must have a
     * component; follow only passes such intents. A missing class is rethrown unchecked so the
     * calling test fails.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts and hints of the visible text views, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text wins. A hint is taken only for an empty EditText and is bracketed, so
            // an empty field hinted "Password" yields "[Password]".
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (view instanceof EditText && text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        // Children are visited in index order, which gives the layout order the result promises.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
