/*
 * Adapts the date picker's onSelected callback to a Kotlin Function1 and forwards the selected
 * milliseconds, boxed as Long.
 */
package app.dialog;

import android.annotation.SuppressLint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widget.loop.OnItemSelectedListener;

public final class CommandTimePickListener implements OnItemSelectedListener {
   public final Function1<Long, Unit> listener;

   @Override
   @SuppressLint({"SimpleDateFormat", "NotifyDataSetChanged"})
   public void onSelected(long value) {
      this.listener.invoke(value);
   }

   public CommandTimePickListener(Function1<? super Long, Unit> listener) {
      // Unchecked cast; it holds because only Long values are ever passed to invoke.
      this.listener = (Function1<Long, Unit>) listener;
   }
}
