/*
 * Mutable settings for the float window, read by the controller and the resume callbacks. Most
 * setters assign one field and return this so that calls can be chained. setCallback also makes
 * the callback build its fragment at once, and showFragment asks that callback to show the
 * fragment as a dialog. The manager keeps one lazily created instance of this builder.
 */
package app.floatwindow2;

import android.app.Application;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import floatwindow.FloatWindowTouchListener;

import java.util.ArrayList;

import kotlin.Pair;

public final class FloatWindowBuilder {

    public Application application;
    public View anchorView;

    public ArrayList<String> ignoredActivities;
    public int gravity;
    public boolean autoStart;
    public boolean visible;
    /**
     * Starts true like loadIcon; autoStart and visible are set to true in the constructor.
     */
    public boolean notFocusable = true;
    public boolean loadIcon = true;

    public FloatWindowCallback fragmentHolder;
    public FloatWindowTouchListener draggable;

    public View.OnClickListener clickListener;
    public Pair<Integer, Integer> size;

    public FloatWindowBuilder() {
        // START rather than LEFT, so the default corner moves to the right side in right-to-left
        // layouts.
        this.gravity = Gravity.START | Gravity.TOP;
        // Despite its name, the pair holds the position set by setPosition; it stays (0, 0) until
        // that is called.
        this.size = new Pair<>(0, 0);
        this.autoStart = true;
        this.visible = true;
        // Starts empty, so the resume callbacks skip no activity until addExcludedActivity is
        // called.
        this.ignoredActivities = new ArrayList<>();
    }

    /**
     * Returns the same pair that setPosition stores, with its first argument as the first value.
     */
    public final Pair<Integer, Integer> getPosition() {
        return this.size;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final View getView() {
        return this.anchorView;
    }

    public final  FloatWindowCallback getCallback() {
        return this.fragmentHolder;
    }

    public final FloatWindowTouchListener getTouchListener() {
        return this.draggable;
    }

    public final ArrayList<String> getIgnoredActivities() {
        return this.ignoredActivities;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean isAutoStart() {
        return this.autoStart;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isNotFocusable() {
        return this.notFocusable;
    }

    public final boolean shouldLoadIcon() {
        return this.loadIcon;
    }

    public final void setShouldLoadIcon(boolean loadIcon) {
        this.loadIcon = loadIcon;
    }

    public final FloatWindowBuilder addExcludedActivity(String str) {
        FloatWindowBuilder floatWindowBuilder = this;
        // The list is not checked, so duplicates pile up. Entries must be full class names to
        // match what the resume callback compares.
        floatWindowBuilder.ignoredActivities.add(str);
        return floatWindowBuilder;
    }

    public final FloatWindowBuilder setPosition(int i2, int i3) {
        FloatWindowBuilder floatWindowBuilder = this;
        floatWindowBuilder.size = new Pair<>(i2, i3);
        return floatWindowBuilder;
    }

    public final FloatWindowBuilder setApplication(Application application) {
        FloatWindowBuilder floatWindowBuilder = this;
        floatWindowBuilder.application = application;
        return floatWindowBuilder;
    }

    public final FloatWindowBuilder setView(View view) {
        FloatWindowBuilder floatWindowBuilder = this;
        floatWindowBuilder.anchorView = view;
        return floatWindowBuilder;
    }

    public final FloatWindowBuilder setCallback( FloatWindowCallback f) {
        FloatWindowBuilder floatWindowBuilder = this;
        floatWindowBuilder.fragmentHolder = f;
        FloatWindowCallback fragment = floatWindowBuilder.fragmentHolder;
        // A non-null callback gets a brand-new fragment right away, replacing any it held; null
        // just clears the field.
        if (fragment != null){
            fragment.createFragment();
        }
        return floatWindowBuilder;
    }

    public final FloatWindowBuilder setTouchListener(FloatWindowTouchListener draggable) {
        FloatWindowBuilder floatWindowBuilder = this;
        floatWindowBuilder.draggable = draggable;
        return floatWindowBuilder;
    }

    /**
     * Unlike enableVisible, this setter returns nothing and can also turn visibility off.
     */
    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final FloatWindowBuilder enableVisible() {
        FloatWindowBuilder floatWindowBuilder = this;
        floatWindowBuilder.visible = true;
        return floatWindowBuilder;
    }

    public final FloatWindowBuilder showFragment(FragmentActivity fragmentActivity)
    {
        FloatWindowCallback holder = this.fragmentHolder;
        // Nothing happens when no callback is set; the callback itself refuses to show a second
        // dialog.
        if (holder != null) {
            holder.showDialog( fragmentActivity);
        }
        return this;
    }
}
