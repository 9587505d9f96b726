package com.ww.appcore.video.widget;

import android.content.res.Configuration;

import player.VideoInterfaceCallback;

/**
 * Forwards full-screen changes (isPlaying is true in full screen) to the user callback, then rearranges the overlay.
 */
public final class VideoInterfaceWrapper extends VideoInterfaceCallback {
   public final VideoInterfaceCallback callback;
   public final CustomCommonVideoOperateView operateView;

   public VideoInterfaceWrapper(VideoInterfaceCallback callback, CustomCommonVideoOperateView operateView) {
      super();
      this.callback = callback;
      this.operateView = operateView;
   }

   @Override
   public void onFullScreenChanged(boolean isPlaying) {
      super.onFullScreenChanged(isPlaying);
      VideoInterfaceCallback userCallback = this.callback;
      if (userCallback != null) {
         userCallback.onFullScreenChanged(isPlaying);
      }

      CustomCommonVideoOperateView view = this.operateView;
      // Outside full screen, the custom offset is applied. In full screen, the offset is reset to 0,
      // the expand and top layouts are hidden, and the landscape controls are shown.
      CustomCommonVideoOperateView.access$setTranslationOffset$p(view, !isPlaying ? CustomCommonVideoOperateView.access$getCustomTranslationY$p(view) : 0.0F);
      CustomCommonVideoOperateView translatedView = this.operateView;
      translatedView.setTranslationY(CustomCommonVideoOperateView.access$getTranslationOffset$p(translatedView));
      CustomCommonVideoOperateView.access$setExpandLayoutHidden(this.operateView, isPlaying);
      CustomCommonVideoOperateView.access$setTopLayoutHidden(this.operateView, isPlaying);
      if (isPlaying) {
         CustomCommonVideoOperateView.access$updateScreenShotVisibility(this.operateView, Configuration.ORIENTATION_LANDSCAPE);
      } else {
         CustomCommonVideoOperateView.access$updateScreenShotVisibility(this.operateView, Configuration.ORIENTATION_PORTRAIT);
      }

   }
}
