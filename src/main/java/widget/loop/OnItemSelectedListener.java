/*
 * Single-method callback, so a lambda can take the settled time value.
 */
package widget.loop;

/**
 * Receives the time a date picker dialog settled on, in milliseconds.
 */
public interface OnItemSelectedListener {
    void onSelected(long value);
}
