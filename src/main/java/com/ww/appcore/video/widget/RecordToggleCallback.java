/*
 * Receives the permission result for both record buttons. On a grant it flips recording from the
 * stored flag read through isPlaying, which setRecordStatus writes: false or null settings start
 * recording, and true stops it. It then passes the new state and the current video index to
 * onRecordStatusChanged; the index is null when there is no video view.
 */
package com.ww.appcore.video.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.media.PlayerSettings;

public final class RecordToggleCallback extends Lambda implements Function1 {
   public final CustomCommonVideoOperateView operateView;

   public RecordToggleCallback(CustomCommonVideoOperateView operateView) {
      super(1);
      this.operateView = operateView;
   }

   @Override
   public Object invoke(Object p1) {
      this.onRecordPermissionResult(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }

   /**
    * Toggles the recording only when permission is granted.
    */
   public final void onRecordPermissionResult(boolean granted) {
      if (!granted) {
         return;
      }
      PlayerSettings status = this.operateView.getVideoStatusSyn();
      boolean isRecording = !(status != null && status.isPlaying());
      this.operateView.setRecordStatus(isRecording);
      MultiLayerVideoView videoView = this.operateView.getMViewHolder().getVideoView();
      Integer index = videoView != null ? Integer.valueOf(videoView.getCurrentVideoIndex()) : null;
      this.operateView.onRecordStatusChanged(isRecording, index);
   }
}
