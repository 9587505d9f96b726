// Stand-in for the Baidu panorama indoor-album plugin (not the real SDK).
package com.baidu.pano.platform.plugin.indooralbum;

public interface IndoorAlbumCallback {
    class EntryInfo {
        private String enterPid;

        public void setEnterPid(String pid) { enterPid = pid; }
    }
}
