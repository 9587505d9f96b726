/*
 * Drives two bottom sheets for command tasks. The filter sheet collects a keyword, a status from a
 * radio group and a start and end time from pickers; the picked times flow back through
 * CommandStartDatePicked and CommandEndDatePicked into startTime and endTime, and the status into
 * status, and onSureClick reads all of them and hands them to a Function5 together with a
 * has-filter flag. The resend sheet asks for a password and passes the command key and the MD5 of
 * the password to a Function2. Building and showing are separate steps: showFilter must run before
 * showWithInput, and showResend before showCommandInfo.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import app.common.Md5Util;

import app.datepick.dialog.TimedDatePickDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;


import com.ww.datepicklibrary.utils.LanguageDatePick;

import ui.NoticeDialog;

import com.blankj.utilcode.util.ScreenUtils;

public final class CommandTaskFilterDialog {
   /**
    * Picked range in epoch milliseconds; 0 means not set, which showTimePicker replaces with the
    * current time and hasCondition treats as no bound.
    */
   public long startTime;
   public long endTime;
   /**
    * Status code set by onStatusChanged: -1 for btn_all, which is also the constructor default, 0
    * for btn_done, 1 for btn_in_progress and 2 for btn_cancel.
    */
   public int status;
   /**
    * Filter sheet built by showFilter and shown later by showWithInput.
    */
   public NoticeDialog dialog;
   /**
    * Resend sheet built by showResend and shown later by showCommandInfo.
    */
   public NoticeDialog resendDialog;

   public final Context context;

   public CommandTaskFilterDialog(Context context) {
      this.context = context;
      this.status = -1;
   }

   /**
    * These static accessors are how CommandStartDatePicked and CommandEndDatePicked read and write
    * the picked times.
    */
   public static final long access$getStartTime$p(CommandTaskFilterDialog $this) {
      return $this.startTime;
   }

   public static final void access$setStartTime$p(CommandTaskFilterDialog $this, long value) {
      $this.startTime = value;
   }

   public static final long access$getEndTime$p(CommandTaskFilterDialog $this) {
      return $this.endTime;
   }

   public static final void access$setEndTime$p(CommandTaskFilterDialog $this, long value) {
      $this.endTime = value;
   }

   /**
    * Opens a bottom date-time picker seeded with time, or with the current time when time is 0;
    * the confirmed value reaches listener through CommandTimePickListener. The confirm and cancel
    * texts are set through LanguageDatePick before the picker is created, and every call creates
    * and shows a new picker that is not stored.
    */
   public final void showTimePicker(long time, final Function1<? super Long, Unit> listener) {
      if (time == 0L) {
         time = System.currentTimeMillis();
      }

      LanguageDatePick.Companion.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel);

      final TimedDatePickDialogs.TimedDatePickDialogFactory factory = TimedDatePickDialogs.factory;
      final Context context = this.context;
      final Boolean[] flags = new Boolean[]{true, true, true, true, true, false};
      final CommandTimePickListener pickListener = new CommandTimePickListener(listener);
      final NoticeDialog dialog = factory.createDatePickDialogByTypes(context, R.style.by_notice_dialog_dark, time, flags, pickListener, false, -1L);
      dialog.applyWindowAnimations(R.style.AnimBottom);
      dialog.setFullscreen(true);
      dialog.setGravity(Gravity.BOTTOM);
      dialog.setDimAmount(0.3F);
      dialog.show();

   }

   /**
    * Builds the filter sheet and wires its buttons but does not show it; showWithInput does. Each
    * handler gets this instance and the dialog, so picked dates and status land in the fields that
    * onSureClick reads.
    */
   public final void showFilter(Function5<? super String, ? super Integer, ? super Long, ? super Long, ? super Boolean, Unit> result) {

      final NoticeDialog dia = new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark)
              .setLayoutId(R.layout.dialog_command_task_filter)
              .setDimAmount(0.3F)
              .setDismissOnClick(false)
              .setWidth(ScreenUtils.getScreenWidth())
              .setWindowAnimations(R.style.AnimBottom)
              .setFullscreen(true)
              .build();
      this.dialog = dia;
      if (dialog != null) {
         dia.setGravity(Gravity.BOTTOM);
      }
      if(dia!=null){

      final CommandTaskFilterDialog filter = this;
      dia.setClickListener(R.id.btn_start_date,(view)->{
         onStartDateClick(filter, dia, view);
      });
      dia.setClickListener(R.id.btn_end_date, (view)->{
         onEndDateClick(filter, dia, view);
      });

      dia.setClickListener(R.id.btn_rest,(view)-> {
         onResetClick(dia, filter, view);
      });

      // btn_all is checked before the radio listener is attached, so this initial check does not
      // change status.
      RadioButton all = (RadioButton) dia.getViewAs(R.id.btn_all);
      all.setChecked(true);
      RadioGroup radioGroup = (RadioGroup) dia.getViewAs(R.id.rg);
      radioGroup.setOnCheckedChangeListener((group, checkedId)->{
         onStatusChanged(filter, group, checkedId);
      });
      dia.setClickListener(R.id.btn_sure,(view)->{
         onSureClick(dia, filter, result, view);
      });
   }
   }
   public static final void onStartDateClick(CommandTaskFilterDialog filter, NoticeDialog dialog, View it) {
      filter.showTimePicker(filter.startTime, new CommandStartDatePicked(filter, dialog));
   }

   public static final void onEndDateClick(CommandTaskFilterDialog filter, NoticeDialog dialog, View it) {
      filter.showTimePicker(filter.endTime, new CommandEndDatePicked(filter, dialog));
   }

   /**
    * status is not assigned here: checking btn_all fires the RadioGroup listener, and
    * onStatusChanged sets status to -1 when the checked button actually changes.
    */
   public static final void onResetClick(NoticeDialog dialog, CommandTaskFilterDialog filter, View it) {
      dialog.setViewText(R.id.input, "");
      RadioButton all = (RadioButton) dialog.getViewAs(R.id.btn_all);
      all.setChecked(true);
      dialog.setViewText(R.id.btn_start_date, "");
      dialog.setViewText(R.id.btn_end_date, "");
      filter.endTime = 0L;
      filter.startTime = 0L;

   }
   public static final void onStatusChanged(CommandTaskFilterDialog filter, RadioGroup group, int checkId) {

      // An id not listed below leaves status unchanged.
      switch (checkId){
         case R.id.btn_all:
            filter.status = -1;
            break;
         case R.id.btn_cancel:
            filter.status = 2;
            break;
         case R.id.btn_done:
            filter.status = 0;
            break;
         case R.id.btn_in_progress:
            filter.status = 1;
            break;
         default:
            break;
      }
   }
   /**
    * Reads and trims the keyword, computes hasFilter from the current fields and passes all five
    * values to result before dismissing; for example the keyword "  abc " with status -1 and both
    * times 0 yields ("abc", -1, 0, 0, false).
    */
   public static final void onSureClick(NoticeDialog dialog, CommandTaskFilterDialog filter, Function5 result, View it) {

      String keyword = ((TextView)dialog.getViewAs(R.id.input)).getText().toString();
      String trimmed = kotlin.text.StringsKt.trim((CharSequence) keyword).toString();
      boolean hasFilter = filter.hasCondition(trimmed, filter.status, filter.startTime, filter.endTime);
      result.invoke(trimmed, filter.status, filter.startTime, filter.endTime, hasFilter);
      dialog.dismiss();
   }

   /**
    * Builds the resend sheet for commandKey, dismissing any earlier one first, and gives each
    * label a trailing colon. It is not shown here: showCommandInfo fills in the command details
    * and shows it. btn_rest and btn_close both only dismiss.
    */
   public final void showResend(final String commandKey, final Function2<? super String, ? super String, Unit> result) {
      if (this.resendDialog != null) {
         this.resendDialog.dismiss();
      }

      this.resendDialog = (new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark))
              .setLayoutId(R.layout.dialog_command_resend)
              .setDimAmount(0.3F)
              .setDismissOnClick(false)
              .setWidth(ScreenUtils.getScreenWidth())
              .setWindowAnimations(R.style.AnimBottom)
              .setFullscreen(true)
              .build();
      if(this.resendDialog!=null){
      final NoticeDialog dia = this.resendDialog;
         dia.setViewText(R.id.label_command, ResourceUtils.Companion.getString(R.string.rs10109) + ":");
         dia.setViewText(R.id.label_status, ResourceUtils.Companion.getString(R.string.rs10116) + ":");
         dia.setViewText(R.id.label_summary, ResourceUtils.Companion.getString(R.string.rs10388) + ":");
         dia.setViewText(R.id.label_pwd, ResourceUtils.Companion.getString(R.string.rs10184) + ":");
         dia.setClickListener(R.id.btn_rest,(view) -> {
           onDismissClick(dia, view);
         });

      dia.setClickListener(R.id.btn_close, (view) -> {
         onCloseClick(dia, view);
      });

        dia.setClickListener(R.id.btn_sure,(view) -> {
            onResendClick(dia, result, commandKey, view);
        });
      }
      NoticeDialog resend = this.resendDialog;
      if(resend!=null) {
         resend.setGravity(Gravity.BOTTOM);
      }
   }


   public static final void onDismissClick(NoticeDialog dialog, View it) {
      dialog.dismiss();
   }

   public static final void onCloseClick(NoticeDialog dialog, View it) {
      dialog.dismiss();
   }
   /**
    * A blank or whitespace-only password shows a toast and keeps the dialog open; otherwise result
    * gets commandKey and the MD5 of the trimmed password, so " 1234 " is hashed as "1234", and the
    * dialog is then dismissed.
    */
   public static final void onResendClick(NoticeDialog dialog, Function2 result, String commandKey, View it) {
      String pwd = ((EditText)dialog.getViewAs(R.id.txt_pwd)).getText().toString();
      String trimmed = kotlin.text.StringsKt.trim((CharSequence) pwd).toString();
      if (TextUtils.isEmpty(trimmed)) {
         ToastUtils.showShort(ResourceUtils.Companion.getString(R.string.hint_user_pwd));
      } else {
         result.invoke(commandKey, Md5Util.md5(trimmed));

         dialog.dismiss();
      }
   }
   /**
    * Does nothing before showFilter has built the dialog; otherwise it puts text into the keyword
    * field and shows the sheet.
    */
   public final void showWithInput(String text){
      if (this.dialog != null) {
         this.dialog.setViewText(R.id.input, text);
      }

      if (this.dialog != null) {
         this.dialog.show();
      }
   }

   /**
    * summary is shown as its decimal text, so 3 becomes "3"; nothing happens before showResend has
    * built the dialog.
    */
   public final void showCommandInfo(String command, String status, int summary) {
      if (this.resendDialog != null) {
         this.resendDialog.setViewText(R.id.txt_command, command);
         this.resendDialog.setViewText(R.id.txt_status, status);
         this.resendDialog.setViewText(R.id.txt_summary, String.valueOf(summary));
      }

      if (this.resendDialog != null) {
         this.resendDialog.show();
      }

   }
   // A filter is active as soon as a status, a start time or an end time is set
   public final boolean hasCondition(String keyword, int status, long start, long end) {
      if (status != -1) {
         return true;
      }
      if (start != 0L) {
         return true;
      }
      return end != 0L;
   }
}
