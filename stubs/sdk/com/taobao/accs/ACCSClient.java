// Stand-in for the taobao ACCS push channel (not the real library): keeps the configs by tag;
// no connection is opened.
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {
    public static final Map<String, AccsClientConfig> CONFIGS = new HashMap<>();

    public static void init(Context context, AccsClientConfig config) {
        CONFIGS.put(config.tag, config);
    }
}
