/*
 * Runs one server per JVM and points the app at it. The first call to baseUrl starts the server
 * and records its URL in the system property api.base.url, and later calls only read that
 * property.
 */
package com.ww.track;

import standin.server.StandInServer;

/**
 * Starts the stand-in server once for the whole test JVM and points the app at it through the
 * `api.base.url` setting that ApiConfig reads.
 */
public final class TestServer {
    private TestServer() {
    }

    /**
     * synchronized, so two first calls cannot start two servers.
     */
    public static synchronized String baseUrl() {
        String url = System.getProperty("api.base.url");
        // A property already set from outside is used as is, and no server starts.
        if (url == null) {
            try {
                // Port 0 lets the system pick a free port; the real URL comes back from the
                // started server.
                url = StandInServer.start(0).baseUrl();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", url);
        }
        return url;
    }
}
