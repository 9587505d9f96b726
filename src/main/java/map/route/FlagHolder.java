package map.route;

/**
 * Holds one public flag, read through isEnabled; it starts false.
 */
public final class FlagHolder {
    public boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }
}
