// Stand-in for the Umeng share SDK (not the real library): an emoji image at a path.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {
    public UMEmoji(Context context, String path) {
        super(path);
    }
}
