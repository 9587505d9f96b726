// Stand-in for Google location services (not the real SDK): hands out the fused location client;
// API is a placeholder for GoogleApiClient whose client does nothing (no Play services here).
package com.google.android.gms.location;

import android.content.Context;
import com.google.android.gms.common.api.Api;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context c, android.os.Looper l, com.google.android.gms.common.internal.ClientSettings s, Api.ApiOptions.NoOptions o,
                        com.google.android.gms.common.api.internal.ConnectionCallbacks cb, com.google.android.gms.common.api.internal.OnConnectionFailedListener f) {
                    // Every client method answers false, 0, an empty set or array, or null, so
                    // this client never connects, unlike one backed by Play services.
                    return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[] {Api.Client.class}, (p, m, a) -> {
                        Class<?> r = m.getReturnType();
                        if (r == boolean.class) return false;
                        if (r == int.class) return 0;
                        if (r == Set.class) return Collections.emptySet();
                        if (r.isArray()) return java.lang.reflect.Array.newInstance(r.getComponentType(), 0);
                        return null;
                    });
                }
            }, new Api.ClientKey<>());

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
