// Stand-in for the Baidu navigation SDK (not the real SDK): engine start settings.
package com.baidu.navisdk.adapter.struct;

import com.baidu.navisdk.adapter.IBaiduNaviManager;

public class BNaviInitConfig {
    private String sdcardRootPath, appFolderName;
    private IBaiduNaviManager.INaviInitListener listener;

    public IBaiduNaviManager.INaviInitListener getNaviInitListener() { return listener; }

    public static class Builder {
        private final BNaviInitConfig c = new BNaviInitConfig();

        public Builder sdcardRootPath(String path) { c.sdcardRootPath = path; return this; }

        public Builder appFolderName(String name) { c.appFolderName = name; return this; }

        public Builder naviInitListener(IBaiduNaviManager.INaviInitListener l) { c.listener = l; return this; }

        public BNaviInitConfig build() { return c; }
    }
}
