// Stand-in for the Baidu navigation SDK (not the real SDK): the voice guidance engine.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;

public interface IBNTTSManager {
    void initTTS(BNTTsInitConfig config);
}
