/*
 * Wraps one settings object for a scan screen; the reference cannot change once the config is
 * built.
 */
package config;

import settings.ScanSettings2;

/**
 * The settings a scan screen runs with.
 */
public class ScanConfig {
    public final ScanSettings2 settings;

    public ScanConfig(ScanSettings2 settings) {
        this.settings = settings;
    }
}
