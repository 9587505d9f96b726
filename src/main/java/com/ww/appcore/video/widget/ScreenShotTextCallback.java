/*
 * Receives the permission result for the download buttons. It looks up the url of the video at the
 * current index and passes it to onScreenShotSaved. That method formats the url and reports it to
 * the user callback's onDownload with a success flag of true.
 */
package com.ww.appcore.video.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScreenShotTextCallback extends Lambda implements Function1 {
   public final CustomCommonVideoOperateView operateView;

   public ScreenShotTextCallback(CustomCommonVideoOperateView operateView) {
      super(1);
      this.operateView = operateView;
   }

   @Override
   public Object invoke(Object p1) {
      this.onScreenShotPermissionResult(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }

   public final void onScreenShotPermissionResult(boolean granted) {
      MultiLayerVideoView videoView = this.operateView.getMViewHolder().getVideoView();
      // The current video's url is taken. It is null when there is no video view.
      String videoUrl = videoView != null ? videoView.getVideoUrlAt(videoView.getCurrentVideoIndex()) : null;
      this.operateView.onScreenShotSaved(videoUrl);
   }
}
