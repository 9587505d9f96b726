// Stand-in for the jzxiang time picker (not the real library): a dialog with a title bar (cancel,
// title, sure) and one wheel per column of the type; sure reports the picked time, kept within the
// minimum and maximum, to the callback.
package com.jzxiang.pickerview;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class TimePickerDialog extends DialogFragment {
    private Builder b = new Builder();
    private final Calendar cal = Calendar.getInstance();
    private final Map<Integer, WheelView> wheels = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cal.setTimeInMillis(clamp(b.current > 0 ? b.current : System.currentTimeMillis()));
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(b.themeColor);
        TextView cancel = barText(bar, b.cancel, 0), title = barText(bar, b.title, 1), sure = barText(bar, b.sure, 0);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            if (b.callBack != null) b.callBack.onDateSet(this, clamp(cal.getTimeInMillis()));
            dismiss();
        });
        root.addView(bar);
        LinearLayout row = new LinearLayout(getContext());
        root.addView(row);
        wheels.clear();
        String cols = b.type == Type.ALL ? "YMDhm" : b.type == Type.YEAR_MONTH_DAY ? "YMD" : b.type == Type.HOURS_MINS ? "hm"
                : b.type == Type.MONTH_DAY_HOUR_MIN ? "MDhm" : b.type == Type.YEAR_MONTH ? "YM" : "Y";
        for (char c : cols.toCharArray()) {
            int field = c == 'Y' ? Calendar.YEAR : c == 'M' ? Calendar.MONTH : c == 'D' ? Calendar.DAY_OF_MONTH : c == 'h' ? Calendar.HOUR_OF_DAY : Calendar.MINUTE;
            String unit = c == 'Y' ? b.year : c == 'M' ? b.month : c == 'D' ? b.day : c == 'h' ? b.hour : b.minute;
            WheelView w = new WheelView(getContext());
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            w.setFormatter(v -> String.format("%02d", v) + (unit == null ? "" : unit));
            // Selected colour and text size reach the wheels only from API 29, and
            // setWheelItemTextNormalColor has no effect at all, whereas the library's own wheel
            // applies all three on every version.
            if (Build.VERSION.SDK_INT >= 29 && b.selectorColor != 0) w.setTextColor(b.selectorColor);
            if (Build.VERSION.SDK_INT >= 29 && b.textSize > 0) w.setTextSize(b.textSize * getResources().getDisplayMetrics().scaledDensity);
            w.setOnValueChangedListener((p, oldVal, newVal) -> {
                int day = cal.get(Calendar.DAY_OF_MONTH);
                if (field != Calendar.DAY_OF_MONTH) cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (field != Calendar.DAY_OF_MONTH) cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
                sync();
            });
            wheels.put(field, w);
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        sync();
        return root;
    }

    private TextView barText(LinearLayout bar, String text, float weight) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        bar.addView(t, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    /** Puts each wheel's range and value in line with the calendar (days follow the month). */
    private void sync() {
        int now = Calendar.getInstance().get(Calendar.YEAR);
        for (Map.Entry<Integer, WheelView> e : wheels.entrySet()) {
            int field = e.getKey();
            WheelView w = e.getValue();
            int min = field == Calendar.YEAR ? (b.min > 0 ? year(b.min) : Math.min(now, cal.get(Calendar.YEAR)) - 10) : field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = field == Calendar.YEAR ? (b.max > 0 ? year(b.max) : Math.max(now, cal.get(Calendar.YEAR)) + 10)
                    : field == Calendar.MONTH ? 12 : field == Calendar.DAY_OF_MONTH ? cal.getActualMaximum(Calendar.DAY_OF_MONTH) : field == Calendar.HOUR_OF_DAY ? 23 : 59;
            w.setMinValue(min);
            w.setMaxValue(max);
            w.setValue(cal.get(field) + (field == Calendar.MONTH ? 1 : 0));
            w.setCyclic(b.cyclic);
        }
    }

    private static int year(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }

    private long clamp(long millis) {
        if (b.min > 0 && millis < b.min) millis = b.min;
        if (b.max > 0 && millis > b.max) millis = b.max;
        return millis;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel, sure, title, year, month, day, hour, minute;
        private boolean cyclic = true;
        private long min, max, current;
        private int themeColor, normalColor, selectorColor, textSize;
        private Type type = Type.ALL;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearText(String year) {
            this.year = year;
            return this;
        }

        public Builder setMonthText(String month) {
            this.month = month;
            return this;
        }

        public Builder setDayText(String day) {
            this.day = day;
            return this;
        }

        public Builder setHourText(String hour) {
            this.hour = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            this.minute = minute;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long min) {
            this.min = min;
            return this;
        }

        public Builder setMaxMillseconds(long max) {
            this.max = max;
            return this;
        }

        public Builder setCurrentMillseconds(long current) {
            this.current = current;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.b = this;
            return dialog;
        }
    }
}
