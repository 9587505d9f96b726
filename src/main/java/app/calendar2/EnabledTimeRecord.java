/*
 * A TimeRecord with an added enabled flag that starts as true.
 */
package app.calendar2;

public final class EnabledTimeRecord extends TimeRecord {
    public boolean enabled = true;
}
