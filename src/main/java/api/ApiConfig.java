/*
 * Resolves the server host: a set api.base.url property overrides any host the code supplies.
 */
package api;

import com.ww.track.constans.NetConfig;

/**
 * The server the app talks to. The system property api.base.url, when set, names it and wins over
 * every host the code picks (the tests and the start command point the app at the stand-in server
 * this way); otherwise the code's own host is used.
 */
public class ApiConfig {
    /** Base URL of every request, ending in "/"; the language setting switches it between hosts. */
    public static String baseUrl = host(NetConfig.BASE_URL);

    /** The host named by api.base.url if that is set, else the given one. */
    public static String host(String defaultHost) {
        // The property is read on every call, so setting it after class load still affects later
        // host calls, though baseUrl keeps the value it got at class initialization.
        return System.getProperty("api.base.url", defaultHost);
    }

    /** True on the overseas server (language_ip other than "zh"), which runs on the HWC platform. */
    public static boolean usesHwcPlatform() {
        // The comparison is case-sensitive, and a null language_ip value also gives true.
        return !"zh".equals(util.PreferenceHelper.getInstance().getString("language_ip"));
    }
}
