/*
 * Receives the permission result for a captured frame and holds the bitmap taken by
 * takeScreenShot. It puts the bitmap into both the portrait and landscape preview images and makes
 * them visible. It then schedules message 2 to hide them 3000 ms later and passes the bitmap to
 * MediaSaver to save it with the view's context. Because sendDelayedMessage restarts the timer,
 * shots taken within 3 seconds of each other keep the preview up until 3 seconds after the last
 * one.
 */
package com.ww.appcore.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.MediaSaver;

public final class ScreenShotBitmapCallback extends Lambda implements Function1 {
   public final CustomCommonVideoOperateView operateView;
   public final Bitmap bitmap;

   public ScreenShotBitmapCallback(CustomCommonVideoOperateView operateView, Bitmap bitmap) {
      super(1);
      this.operateView = operateView;
      this.bitmap = bitmap;
   }

   @Override
   public Object invoke(Object p1) {
      this.onScreenShotBitmapReady(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }

   public final void onScreenShotBitmapReady(boolean granted) {
      ImageView screenImage = this.operateView.getMViewHolder().getScreenImage();
      if (screenImage != null) {
         screenImage.setImageBitmap(this.bitmap);
      }

      ImageView screenImageLand = this.operateView.getMViewHolder().getScreenImageLand();
      if (screenImageLand != null) {
         screenImageLand.setImageBitmap(this.bitmap);
      }

      CustomCommonVideoOperateView.access$setHideScreenShotImage(this.operateView, false);
      this.operateView.sendDelayedMessage(2, 3000L);
      MediaSaver mediaSaver = MediaSaver.INSTANCE;
      Context context = this.operateView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      mediaSaver.saveScreenshot(context, this.bitmap);
   }
}
