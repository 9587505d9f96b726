/*
 * Callback run when the end-time picker confirms a value: it stores the milliseconds in the owning
 * ReplayFilterDialog's endTime and shows them on the filter dialog's btn_end_date button,
 * formatted as yyyy-MM-dd HH:mm:ss in the default locale.
 */
package app.dialog;

import com.ww.iopgps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ui.NoticeDialog;

import com.blankj.utilcode.util.TimeUtils;

public final class ReplayEndDatePicked extends Lambda implements Function1 {
   public final ReplayFilterDialog filter;
   public final NoticeDialog dialog;

   public final void updateEndDate(long value) {
      ReplayFilterDialog.access$setEndTime$p(this.filter, value);

      this.dialog.setViewText(R.id.btn_end_date, TimeUtils.millis2String(ReplayFilterDialog.access$getEndTime$p(this.filter), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
   }

   @Override
   public Object invoke(Object value) {
      // The picked time arrives boxed as an Object and is unboxed through Number before it is
      // stored.
      this.updateEndDate(((Number)value).longValue());
      return Unit.INSTANCE;
   }

   public ReplayEndDatePicked(ReplayFilterDialog filter, NoticeDialog dialog) {
      super(1);
      this.filter = filter;
      this.dialog = dialog;
   }
}
