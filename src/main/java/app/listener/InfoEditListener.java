/*
 * One callback carrying the field's mode and text, the device code and the imperial-units flag.
 */
package app.listener;

/**
 * Told by DeviceInfoPanel when the user taps the edit button of an information field.
 */
public interface InfoEditListener {
    void onEdit(String mode, String text, String deviceCode, boolean isImperial);
}
