package contract;

import androidx.lifecycle.o_2;

import java.util.HashMap;

public interface ApiCaller {
    /**
     * Comes in synchronous and asynchronous forms, each with its own callback type.
     */
    void callApi(HashMap<String, Object> params, ApiCallback callback, o_2 owner);

    void callApiAsync(HashMap<String, Object> params, AsyncApiCallback callback, o_2 owner);
}
