package contract;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public interface NetworkRequester {
    /**
     * Both calls carry a LifecycleOwner alongside the tag and the callback.
     */
    void get(String url, String tag, HashMap<String, Object> body, ResponseCallback callback, LifecycleOwner owner);

    void post(String url, String tag, HashMap<String, Object> body, ResponseCallback callback, LifecycleOwner owner);
}
