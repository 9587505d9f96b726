// Stand-in for the Baidu navigation SDK (not the real SDK): voice engine start settings.
package com.baidu.navisdk.adapter.struct;

import android.content.Context;

public class BNTTsInitConfig {
    private Context context;
    private String sdcardRootPath, appFolderName, appId, appKey, secretKey;

    public static class Builder {
        private final BNTTsInitConfig c = new BNTTsInitConfig();

        public Builder context(Context v) { c.context = v; return this; }

        public Builder sdcardRootPath(String v) { c.sdcardRootPath = v; return this; }

        public Builder appFolderName(String v) { c.appFolderName = v; return this; }

        public Builder appId(String v) { c.appId = v; return this; }

        public Builder appKey(String v) { c.appKey = v; return this; }

        public Builder secretKey(String v) { c.secretKey = v; return this; }

        public BNTTsInitConfig build() { return c; }
    }
}
