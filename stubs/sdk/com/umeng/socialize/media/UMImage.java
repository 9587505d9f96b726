// Stand-in for the Umeng share SDK (not the real library): an image given by url, file, resource,
// bitmap or bytes; it keeps the source it is given.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public final Object source;

    private UMImage(Object source, String url) {
        super(url);
        this.source = source;
    }

    public UMImage(Context context, String url) {
        this(url, url);
    }

    public UMImage(Context context, File file) {
        this(file, file.toURI().toString());
    }

    public UMImage(Context context, int resId) {
        this(resId, "android.resource://" + context.getPackageName() + "/" + resId);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(bitmap, null);
    }

    public UMImage(Context context, byte[] bytes) {
        this(bytes, null);
    }
}
