package app.picker2.config;

/**
 * What a picker is prepared for (ActivityPicker.prepare / shouldHandle).
 */
public class PickerConfig {
}
