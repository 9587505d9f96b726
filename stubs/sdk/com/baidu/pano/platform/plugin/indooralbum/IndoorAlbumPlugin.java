// Stand-in for the Baidu panorama indoor-album plugin (not the real SDK): shows the panorama view's album.
package com.baidu.pano.platform.plugin.indooralbum;

import com.baidu.lbsapi.panoramaview.PanoramaView;

public class IndoorAlbumPlugin {
    private static final IndoorAlbumPlugin instance = new IndoorAlbumPlugin();

    public static IndoorAlbumPlugin getInstance() { return instance; }

    public void init() {}

    public void loadAlbumView(PanoramaView view, IndoorAlbumCallback.EntryInfo entry) {
        view.setIndoorAlbumVisible();
    }
}
