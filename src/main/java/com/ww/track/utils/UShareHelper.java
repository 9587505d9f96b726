package com.ww.track.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import util.Logger;
import util.ToastUtil;
import com.ww.track.R;

import java.io.File;

/**
 * Each instance keeps the activity it was created with, and shares with and shows toasts on that
 * activity.
 */
public class UShareHelper {


    private Activity context;

    public UShareHelper(Activity context) {
        this.context = context;
    }

    /**
     * 初始化Config
     */
    private void initShareConfig() {
        // This config is only built here and never handed to UMShareAPI, unlike in shareFacebook2.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        config.setFacebookAuthType(2);
    }


    /**
     * 取消授权
     *
     * @param platform
     * @param listener
     */
    public void cancleAuth(SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(context).deleteOauth(context, platform, listener);
    }

    /**
     * 只分享内容无图片
     * 直接分享
     *
     * @param content
     * @param listener
     */
    public void share(String content, UMShareListener listener) {

        // Opens the share panel limited to QQ and WeChat; the other methods share straight to one
        // platform.
        new ShareAction(context)
                .withText(content)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

    /**
     * 只分享内容无图片
     * 直接分享
     *
     * @param content
     * @param listener
     */
    public void shareText(String content, SHARE_MEDIA platform, UMShareListener listener) {

        new ShareAction(context)
                .setPlatform(platform)
                .withText(content)
                .setCallback(listener)
                .share();
    }

    /**
     * 只分享图片
     * 分享网络图片
     *
     * @param url
     * @param content
     */
    public void shareNetImage(String content, String url) {
        UMImage image = new UMImage(context, url);
        // No callback is set here, so the toast listener below is not used for this share.
        new ShareAction(context)
                .withText(content)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(image)
                .share();
    }

    /**
     * 只分享图片
     * 功能：分享本地图片
     * 支持bitmap 资源id 文件 字节数据
     *
     * @param file
     * @param content
     */
    public void shareLocalImage(String content, File file) {

        UMImage image = new UMImage(context, file);
        new ShareAction(context)
                .withText(content)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(image)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 只分享图片
     * 功能：分享本地图片
     * 支持bitmap 资源id 文件 字节数据
     *
     * @param resId
     * @param content
     */
    public void shareLocalImage(String content, int resId) {

        UMImage image = new UMImage(context, resId);
        new ShareAction(context)
                .withText(content)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(image)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 只分享图片
     * 功能：分享本地图片
     * 支持bitmap 资源id 文件 字节数据
     *
     * @param resBitmap
     * @param content
     */
    public void shareLocalImage(String content, Bitmap resBitmap) {

        UMImage image = new UMImage(context, resBitmap);
        new ShareAction(context)
                .withText(content)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mShareListener)
                .withMedia(image)
                .share();
    }

    /**
     * 只分享图片
     * 功能：分享本地图片
     * 支持bitmap 资源id 文件 字节数据
     *
     * @param bytes
     * @param content
     */
    public void shareLocalImage(String content, byte[] bytes) {

        UMImage image = new UMImage(context, bytes);
        new ShareAction(context)
                .withText(content)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(image)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 图文 分享QQ平台
     * 功能：带链接的图文信息
     *
     * @param title
     * @param description
     * @param image       构造方法支持Bitmap resource 文件 url
     * @param url
     */
    public void shareQQLink(String title, String description, UMImage image, String url) {
        shareLink(title, description, image, url, SHARE_MEDIA.QQ);
    }

    /**
     * 图文 分享微信平台
     * 功能：带链接的图文信息
     *
     * @param title
     * @param description
     * @param image       构造方法支持Bitmap resource 文件 url
     * @param url
     */
    public void shareWxLink(String title, String description, UMImage image, String url) {
        shareLink(title, description, image, url, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 图文 分享facebook平台
     * 功能：带链接的图文信息
     *
     * @param title
     * @param description
     * @param image       构造方法支持Bitmap resource 文件 url
     * @param url
     */
    public void shareFacebook(String title, String description, UMImage image, String url) {
        shareLink(title, description, image, url, SHARE_MEDIA.FACEBOOK);
    }

    public void shareFacebook2(String title, String description, UMImage image, String url) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        UMWeb web = new UMWeb(url);
        if (!TextUtils.isEmpty(title)) {
            web.setTitle(title);
        }
        if (!TextUtils.isEmpty(description)) {
            web.setDescription(description);
        }
        if (image != null) {
            web.setThumb(image);
        }
        web.setDescription(description);
        new ShareAction(context).setPlatform(SHARE_MEDIA.FACEBOOK)
                .withMedia(web)
                .setCallback(mShareListener).share();
    }

    /**
     * 图文 分享微信朋友圈平台
     * 功能：带链接的图文分享
     *
     * @param title
     * @param description
     * @param image       构造方法支持Bitmap resource 文件 url 本地资源
     * @param url
     */
    public void shareWxCircleLink(String title, String description, UMImage image, String url) {
        shareLink(title, description, image, url, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 图文
     * 功能：带链接的图文分享(具体分享的平台可以选择)
     *
     * @param title
     * @param description
     * @param image       构造方法支持Bitmap resource 文件 url 本地资源
     * @param url
     */
    public void shareLink(String title, String description, UMImage image, String url, SHARE_MEDIA shareMeida) {
        // Title, description and thumbnail are set only when present; the url is always passed to
        // UMWeb.
        UMWeb web = new UMWeb(url);

        if (!TextUtils.isEmpty(title)) {
            web.setTitle(title);
        }
        if (!TextUtils.isEmpty(description)) {
            web.setDescription(description);
        }
        if (image != null) {
            web.setThumb(image);
        }
        // The description is set again with no empty check, so an empty or null description is
        // also passed to UMWeb.
        web.setDescription(description);
        new ShareAction(context).setPlatform(shareMeida).withMedia(web).setCallback(mShareListener).share();
    }

    /**
     * 视频分享
     * 支持视频链接 本地视频
     *
     * @param title
     * @param content
     * @param description
     * @param image       支持bitmap 资源id 文件 字节
     * @param url
     * @param platform
     */
    public void shareVideo(String title, String content, String description, UMImage image, String url, SHARE_MEDIA platform) {

        // The content string is used as the video title and the title string is sent as the share
        // text.
        UMVideo video = new UMVideo(url);
        video.setTitle(content);
        video.setThumb(image);
        video.setDescription(description);

        new ShareAction(context)
                .withText(title)
                .setPlatform(platform)
                .withMedia(video)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 音乐分享
     *
     * @param title
     * @param description
     * @param image
     * @param musicUrl    :音乐资源的url地址
     * @param targetUrl   用于跳转到音乐播放界面的地址，或者跳转到第三方的音乐播放地址（如果有）
     * @param platform
     */
    public void shareMusic(String title, String description, UMImage image, String musicUrl, String targetUrl, SHARE_MEDIA platform) {
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);
        music.setThumb(image);
        music.setDescription(description);
        music.setmTargetUrl(targetUrl);

        new ShareAction(context).setPlatform(platform).withMedia(music).setCallback(mShareListener).share();
    }

    /**
     * 分享表情包
     *
     * @param path
     * @param resId
     * @param platform
     */
    public void shareEmoji(String path, int resId, SHARE_MEDIA platform) {
        UMEmoji emoji = new UMEmoji(context, path);
        emoji.setThumb(new UMImage(context, resId));
        new ShareAction(context).setPlatform(platform).withMedia(emoji).setCallback(mShareListener).share();
    }

    /**
     * 分享小程序
     *
     * @param webPageUrl      网页地址
     * @param title           小程序的标题,
     * @param thumbImage      小程序的缩略图,
     * @param description     小程序的描述内容,
     * @param path            小程序初始化的路径
     * @param userName        小程序的原始ID,
     * @param umShareListener 分享结果回调
     */
    public void shareWxMin(String webPageUrl, String title, UMImage thumbImage,
                           String description, String path, String userName, UMShareListener umShareListener) {
        UMMin umMin = new UMMin(webPageUrl);
        umMin.setThumb(thumbImage);
        umMin.setTitle(title);
        umMin.setDescription(description);
        umMin.setPath(path);
        umMin.setUserName(userName);
        new ShareAction(context)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)//分享到微信
                .setCallback(umShareListener).share();
    }

    /**
     * 获得回调的结果
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the share SDK; call it from the host activity's onActivityResult.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Default listener for most shares; it only logs and shows toasts on this instance's
     * activity.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.error("onStart");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.error("onResult");
            ToastUtil.show(context, context.getResources().getString(R.string.rs10016) + "！");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Logger.error("onError");
            ToastUtil.show(context, context.getResources().getString(R.string.rs10018) + "！");

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Logger.error("onCancel");
            ToastUtil.show(context, context.getResources().getString(R.string.rs10017) + "！");
        }
    };
}
