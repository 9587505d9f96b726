/*
 * Shows a bottom dialog for picking a start and end time and reports the range as a TimeRecord.
 * The constructor builds a NoticeDialog from a layout and links the button view to the time select
 * view. It also registers a callback that copies each reported range into selectedStart and
 * selectedEnd. Those two fields are all that notifyResult reads: it builds a new TimeRecord from
 * them when the sure button, wired by onSelect, is pressed, or when add is called with isFinish.
 * getItems and setSelected carry no data here.
 */
package app.dialog.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.midetec.widget.QuicklyTimeSelectButtonView;
import com.midetec.widget.QuicklyTimeSelectView;
import com.welrodor.midetec.R;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import app.calendar2.SelectableDate;
import app.calendar2.TimeRecord;

import kotlin.Unit;

import ui.NoticeDialog;

import app.player.view.WeekPicker;

public final class QuicklyTimeSelectDialog implements WeekPicker<TimeRecord> {
  /**
   * Set only by onSelect; while null, notifyResult builds nothing.
   */
  public Function1<? super TimeRecord, Unit> resultCallback;
  public final Context context;

  public final int style;

  public NoticeDialog dialog;

  /**
   * Start of the latest range sent by the button view's callback; 0 until the first change
   * arrives.
   */
  public long selectedStart;

  /**
   * End of that same range, kept in step with selectedStart by the same callback.
   */
  public long selectedEnd;

  /**
   * Builds a new TimeRecord on each call, so a receiver may keep the one it gets without later
   * changes reaching it.
   */
  public final void notifyResult() {
    if (this.resultCallback != null) {
      TimeRecord selected;
      Function1<? super TimeRecord, Unit> function1;
      selected = new TimeRecord();
      selected.setStartMillis(selectedStart);
      selected.setEndMillis(this.selectedEnd);
      function1 = resultCallback;
      if (function1 != null) function1.invoke(selected);
    }
  }

  public QuicklyTimeSelectDialog(Context context, int style) {
    super();
    this.context = context;
    this.style = style;
    NoticeDialog it;
    if (this.dialog != null) {
      it = this.dialog;
      if (it != null) {
        it.dismiss();
      }
    }
    this.dialog = new NoticeDialog.Builder(this.context, this.style)
        .setLayoutId(R.layout.replay_custom_select_dialog)
        .setWidth(ScreenUtils.getScreenWidth())
        .setDismissOnClick(false)
        .setDimAmount(0.5F)
        .setWindowAnimations(R.style.res_AnimBottom)
        .build();
    NoticeDialog notice = this.dialog;
    if (notice != null) {
      it = notice;
      // Bottom gravity matches the bottom slide animation.
      it.setGravity(Gravity.BOTTOM);
      QuicklyTimeSelectView timeSelectView = it.getViewAs(R.id.quickly_time_select_view);
      QuicklyTimeSelectButtonView selectButtonView = it.getViewAs(R.id.quickly_time_select_button_view);
      if (selectButtonView != null) {
        // The view calls back with a range and a flag; only the start and end are stored.
        selectButtonView.setTimeChangeCallback(timeSelectView, new Function3<Object, Object, Object, Unit>() {
          public final void onRangeChanged(long start, long end, boolean isEnd) {
            QuicklyTimeSelectDialog owner = QuicklyTimeSelectDialog.this;
            owner.selectedStart = start;
            owner.selectedEnd = end;
          }

          // Unboxes the untyped arguments: the first two through Number to long, the third as
          // Boolean; other types throw ClassCastException.
          @Override
          public Unit invoke(Object p1, Object p2, Object p3) {
            this.onRangeChanged(((Number) p1).longValue(), ((Number) p2).longValue(), (Boolean) p3);
            return Unit.INSTANCE;
          }
        });
        // Picks the first button by default; this runs after the callback is attached, so if the
        // view reports that choice, the fields receive it.
        selectButtonView.setDefaultIndex(0);
      }
    }
  }

  /**
   * Reports before dismissing, so the callback gets the range while the dialog is still open.
   */
  public static final void onSureClick(QuicklyTimeSelectDialog owner, View view) {
    NoticeDialog notice;
    owner.notifyResult();
    if (owner.dialog != null && (notice = owner.dialog) != null){
      notice.dismiss();
    }
  }

  public final QuicklyTimeSelectDialog setSureText(int stringRes) {
    NoticeDialog it = this.dialog;
    TextView textView = (TextView) (it != null ? it.getView(R.id.sure) : null);
    if (textView != null) {
      textView.setText(this.context != null ? this.context.getString(stringRes) : null);
    }
    return this;
  }

  public final QuicklyTimeSelectDialog setSureBackground(int bgDrawableRes) {
    NoticeDialog it = dialog;
    if (it != null) {
      View view = it.getView(R.id.sure);
      if (view != null) {
        view.setBackgroundResource(bgDrawableRes);
      }
    }
    return this;
  }

  /**
   * Each label gets a colon appended, e.g. a string reading Start becomes Start:.
   */
  public final QuicklyTimeSelectDialog setLabels(int startRes, int endRes) {
    NoticeDialog it = this.dialog;
    QuicklyTimeSelectView selectView = null;
    if (it != null) {
      selectView = it.getViewAs(R.id.quickly_time_select_view);
    }
    if (selectView != null) {
      selectView.setStartLabel((context != null ? context.getString(startRes) : null) + ':');
      selectView.setEndLabel((context != null ? context.getString(endRes) : null) + ':');
    }
    return this;
  }

  /**
   * Passes the four values unchanged, in this order, to the button view's setButtonTexts.
   */
  public final QuicklyTimeSelectDialog setTimeRange(int h1, int h4, int h24, int days) {
    NoticeDialog it = this.dialog;
    if (it != null) {
      QuicklyTimeSelectButtonView selectButtonView = it.getViewAs(R.id.quickly_time_select_button_view);
      if (selectButtonView != null) {
        selectButtonView.setButtonTexts(h1, h4, h24, days);
      }
    }
    return this;
  }

  public final QuicklyTimeSelectDialog setTitleText(int stringRes) {
    NoticeDialog it = this.dialog;
    TextView textView = (TextView) (it != null ? it.getView(R.id.title) : null);
    if (textView != null) {
      textView.setText(this.context != null ? this.context.getString(stringRes) : null);
    }
    return this;
  }

  /**
   * With isReset and non-null data, the data's start and end are pushed into the select view. The
   * stored fields change only if the view then reports the range.
   */
  @Override
  public void add(TimeRecord data, boolean isReset, boolean isFinish) {
    NoticeDialog dialog = this.dialog;
    if (isReset) {
      QuicklyTimeSelectView selectView = null;
      if (dialog != null) {
        selectView = (QuicklyTimeSelectView) dialog.getViewAs(R.id.quickly_time_select_view);
      }
      if (data != null && selectView != null) {
        selectView.setTime(data.getStartTime(), data.getEndTime(), true);
      }
    }
    // isFinish reports the stored range at once and returns without showing the dialog.
    if (isFinish) {
      notifyResult();
      return;
    }
    NoticeDialog noticeDialog = dialog;
    if (noticeDialog != null) {
      noticeDialog.show();
    }
  }

  @Override
  public QuicklyTimeSelectDialog onSelect(Function1<? super TimeRecord, Unit> callback) {
    resultCallback = callback;
    if (dialog != null) {
      final QuicklyTimeSelectDialog tmp = this;
      dialog.setClickListener(R.id.sure, (v) -> {
        onSureClick(tmp, v);
      });
    }
    return this;
  }

  /**
   * Always a new empty list; this picker exposes no items.
   */
  @Override
  public ArrayList<TimeRecord> getItems() {
    return new ArrayList<>();
  }

  /**
   * Ignores the list; this picker has no per-day state to mark.
   */
  @Override
  public void setSelected(List<SelectableDate> data) {
  }

}
