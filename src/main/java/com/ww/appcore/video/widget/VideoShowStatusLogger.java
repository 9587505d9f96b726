/*
 * A single shared listener for the video view's show-status events. invoke unboxes the type code
 * and the lists of shown and hidden indices. logShowStatus checks that both lists are non-null and
 * writes them to the error log under the tag TAG. It keeps no state, so one instance serves each
 * view it is attached to.
 */
package com.ww.appcore.video.widget;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class VideoShowStatusLogger extends Lambda implements Function3 {
   public static final VideoShowStatusLogger INSTANCE = new VideoShowStatusLogger();

   public VideoShowStatusLogger() {
      super(3);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      logShowStatus(((Number)p1).intValue(), (List<Integer>)p2, (List<Integer>)p3);
      return Unit.INSTANCE;
   }

   public final void logShowStatus(int type, @NotNull List<Integer> showIndex, @NotNull List<Integer> hideIndex) {
      Intrinsics.checkNotNullParameter(showIndex, "showIndex");
      Intrinsics.checkNotNullParameter(hideIndex, "hideIndex");
      Log.e("TAG", "===========>initListener:  " + type + ", " + showIndex + ", " + hideIndex);
   }
}
