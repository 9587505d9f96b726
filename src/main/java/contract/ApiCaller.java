/*
 * Declares two API calls, each given a parameter map, its own callback type and a LifecycleOwner.
 */
package contract;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public interface ApiCaller {
    void callApi(HashMap<String, Object> params, ApiCallback callback, LifecycleOwner owner);

    void callApiAsync(HashMap<String, Object> params, AsyncApiCallback callback, LifecycleOwner owner);
}
