/*
 * Declares a callback that maps a Route and the Response that triggered it to a Request, which may
 * be null, and provides shared ready-made instances: noOp, and platform built on OkHttp's
 * JavaNetAuthenticator.
 */
package net.brimeza;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.authenticator.JavaNetAuthenticator;

public interface NetAuthenticator {
    public static final Companion companion = new Companion(null);
    public static final NetAuthenticator noOp = new Companion.NoOpAuthenticator();
    public static final NetAuthenticator platform = new JavaNetAuthenticator(null, 1, null);

    public abstract Request authenticate(Route route, Response response) throws IOException;


    public final static class Companion {
        public Companion() {
        }

        public Companion(fe.g_2 marker) {
            this();
        }

        public static final class NoOpAuthenticator implements NetAuthenticator {
            @Override
            public Request authenticate(Route route, Response response) {
                // Returns null for every route and response, so no follow-up request is ever
                // produced.
                return null;
            }
        }
    }
}
