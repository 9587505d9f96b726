/*
 * Fluent picker builder in which each setter returns this without storing its argument. The
 * constructor and show perform no work.
 */
package app.picker2;

import android.app.Activity;

import app.picker2.config.PickerConfig;
import app.picker2.style.PickerStyle;

public class PickerBuilder {

    public PickerBuilder(Activity activity) {

    }

    public PickerBuilder setTheme(PickerStyle pickerStyle) {
        return this;
    }

    public PickerBuilder setConfig(PickerConfig pickerConfig) {
        return this;
    }

    public PickerBuilder setListener(PickerListener pickerListener) {
        return this;
    }

    public void show() {

    }
}
