package app.picker2;

/**
 * Look of the picker that ActivityPicker.prepare is given.
 */
public class PickerTheme {
}
