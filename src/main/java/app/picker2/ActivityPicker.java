/*
 * Picker entry point. create returns a new instance without using the activity, prepare and
 * onResult do nothing, and shouldHandle always returns false.
 */
package app.picker2;

import android.app.Activity;
import android.content.Intent;

import app.picker2.config.PickerConfig;

public class ActivityPicker {
    public PickerDelegate delegate = new PickerDelegate();

    public static ActivityPicker create(Activity activity) {
        return new ActivityPicker();
    }

    public void prepare(Activity activity, PickerConfig pickerConfig, PickerTheme pickerTheme) {

    }

    public boolean shouldHandle(Activity activity, PickerConfig pickerConfig) {
        return false;
    }

    public void onResult(int i, int i1, Intent intent) {

    }
}
