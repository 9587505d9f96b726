/*
 * Rewrites 401 responses so callers can tell why the session ended. The REASON header becomes the
 * response message and picks a custom status code. Every other status passes through unchanged,
 * and the original body is carried over to the rebuilt response.
 */
package app.net;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ForceLogoutInterceptor implements Interceptor {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * UNIQUE_LOGIN maps to 4012 and CHANGE_PASSWORD to 4011. Any other reason, including null,
     * keeps the given code, so a 401 with no REASON stays 401.
     */
    public final int resolveStatusCode(int i, String str) {
        if (Intrinsics.areEqual(str, "UNIQUE_LOGIN")) {
            return 4012;
        }
        return Intrinsics.areEqual(str, "CHANGE_PASSWORD") ? 4011 : i;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request().newBuilder().build());
        int code = response.code();
        String header = response.header("REASON");
        if (code != 401) {
            return response;
        }
        return response.newBuilder()
                .body(response.body())
                .message(String.valueOf(header))
                .code(resolveStatusCode(code, header))
                .build();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
