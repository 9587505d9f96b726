package app.picker2;

/**
 * Per-picker state holder; ActivityPicker keeps one per instance.
 */
public class PickerDelegate {
}
