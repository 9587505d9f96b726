package contract;

import androidx.lifecycle.o_2;

import java.util.HashMap;

public interface NetworkRequester {
    /**
     * Both calls carry a lifecycle owner type, o_2, alongside the tag and the callback.
     */
    void get(String url, String tag, HashMap<String, Object> body, ResponseCallback callback, o_2 owner);

    void post(String url, String tag, HashMap<String, Object> body, ResponseCallback callback, o_2 owner);
}
