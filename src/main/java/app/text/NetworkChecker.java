/*
 * Reports connectivity through NetworkUtils, treating a check that throws as connected.
 */
package app.text;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkChecker {
    public static final Companion Companion = new Companion(null);

    public static final boolean isNetworkAvailable (Context context) {
        return Companion.isNetworkAvailable(context);
    }

    public static final class Companion {

        public Companion() {}

        /**
         * A null context gives false. The context is otherwise not passed on, and an exception
         * gives true.
         */
        public final boolean isNetworkAvailable(Context context) {
            boolean available = false;
            try {
                if(context != null)
                    available = NetworkUtils.isConnected();
            }catch (Exception e){
                e.printStackTrace();
                available = true;
            }
            return available;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
