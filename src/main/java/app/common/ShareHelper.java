package app.common;

import android.app.Activity;
import android.text.TextUtils;

import app.picker2.PickerBuilder;
import app.picker2.PickerListener;

import app.sharetype.SharePlatform;

import app.sharecontent.ShareListener;
import app.sharecontent.ShareParams;

public class ShareHelper {

    /**
     * Static, so each new ShareHelper replaces the activity used by every instance.
     */
    public static Activity activity;

    public ShareHelper(Activity act) {
        activity = act;
    }

    public void shareToWeixin(String title, String content, ShareListener listener, String url) {
        shareTo(title, content, listener, url, SharePlatform.WEIXIN);
    }

    public void shareToQq(String title, String content, ShareListener listener, String url) {
        shareTo(title, content, listener, url, SharePlatform.QQ);
    }

    public void shareToFacebook(String title, String content, ShareListener listener, String url) {
        shareTo(title, content, listener, url, SharePlatform.FACEBOOK);
    }

    public void shareTo(String title, String content, ShareListener listener, String url, SharePlatform platform) {
        ShareParams shareParams = new ShareParams(url);
        // Empty title or content is not set on the params. Listener is set only when non-null.
        if (!TextUtils.isEmpty(title)) {
            shareParams.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            shareParams.setContent(content);
        }
        if (null != listener) {
            shareParams.setListener(listener);
        }
        // Content is assigned again unconditionally, so an empty or null content still overrides
        // the earlier guarded assignment.
        shareParams.setContent(content);

        new PickerBuilder(activity)
                .setConfig(platform)
                .setTheme(shareParams)
                .setListener(shareClient)
                .show();
    }

    public PickerListener shareClient = new PickerListener() {
    };

}
