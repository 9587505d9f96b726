/*
 * Shares a web link, with an optional title, description and thumbnail, through the Umeng share
 * SDK to WeChat, QQ or Facebook from the held activity. The three platform methods all delegate to
 * shareTo, and share outcomes go to shareClient.
 */
package app.common;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {

    /**
     * The activity this ShareHelper shares through.
     */
    public Activity activity;

    public ShareHelper(Activity act) {
        activity = act;
    }

    public void shareToWeixin(String title, String content, UMImage listener, String url) {
        shareTo(title, content, listener, url, SHARE_MEDIA.WEIXIN);
    }

    public void shareToQq(String title, String content, UMImage listener, String url) {
        shareTo(title, content, listener, url, SHARE_MEDIA.QQ);
    }

    public void shareToFacebook(String title, String content, UMImage listener, String url) {
        shareTo(title, content, listener, url, SHARE_MEDIA.FACEBOOK);
    }

    public void shareTo(String title, String content, UMImage listener, String url, SHARE_MEDIA platform) {
        // The title and thumbnail are set only when present; the image passed as listener becomes
        // the link's thumbnail.
        UMWeb shareParams = new UMWeb(url);
        if (!TextUtils.isEmpty(title)) {
            shareParams.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            shareParams.setDescription(content);
        }
        if (null != listener) {
            shareParams.setThumb(listener);
        }
        shareParams.setDescription(content);

        // The share is launched from the activity given to the constructor, with its outcome
        // reported to shareClient.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(shareParams)
                .setCallback(shareClient)
                .share();
    }

    /**
     * The start, result, error and cancel callbacks are all empty, so the outcome of a share is
     * not acted on here.
     */
    public UMShareListener shareClient = new UMShareListener() {
        public void onStart(SHARE_MEDIA platform) {}
        public void onResult(SHARE_MEDIA platform) {}
        public void onError(SHARE_MEDIA platform, Throwable t) {}
        public void onCancel(SHARE_MEDIA platform) {}
    };

}
