/*
 * Shows a start and an end time as formatted text and lets the user change either one by tapping
 * it, which opens a bottom date-time picker dialog. Construction inflates the layout, reads the
 * two label attributes, finds the child views, then applies the labels and click listeners; the
 * last two need the views found first. startMills and endMills hold the range. setTime and each
 * picker result update one or both values, rewrite the matching text and report the pair to
 * changeCallback. setTime forwards its own exit flag, while picker results always send true.
 */
package com.midetec.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrodor.midetec.R;

import app.datepick.dialog.TimedDatePickDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.player.view.TimeRangeListener;
import locale.Strings;
import settings.PickerSettings;
import ui.NoticeDialog;

import java.text.SimpleDateFormat;

/**
 * 开始与结束时间选择类
 *
 */
public final class QuicklyTimeSelectView extends FrameLayout implements TimeRangeListener {

    public Context context;
    public AttributeSet attrs;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView firstLabelView;     //开始时间名称
    public TextView secondLabelView;    //结束时间名称

    /**
     * The text views are not filled from these initial values; only setTime or a picker result
     * writes them.
     */
    public long startMills = System.currentTimeMillis();
    public long endMills = System.currentTimeMillis();

    /**
     * SimpleDateFormat pattern read by formatTime on each call; changing it does not reformat text
     * already shown.
     */
    public String dateFormat = "yyyy-MM-dd HH:mm";

    public TimeRangeListener listener;
    /**
     * Receives (start, end, exit) after every change of the range.
     */
    public Function3<? super Long, ? super Long, ? super Boolean, Unit> changeCallback;
    public String startLabel = "";
    public String endLabel = "";

    @Override
    public void setTime(long startMillis, long endMillis, boolean exit) {
        this.startMills = startMillis;
        this.endMills = endMillis;

        if (startTimeView != null) startTimeView.setText(formatTime(startMillis));
        if (endTimeView != null) endTimeView.setText(formatTime(endMillis));
        if (changeCallback != null) changeCallback.invoke(startMills, endMills, exit);
    }

    public QuicklyTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @Override
    public void setCallback(Function3<? super Long, ? super Long, ? super Boolean, Unit> changeCallback) {
        this.changeCallback = changeCallback;
    }

    public QuicklyTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        context = getContext();
        this.attrs = attrs;
        removeAllViews();
        // Inflating with a null root drops the layout root's own layout_* params, so the inflated
        // tree is added with FrameLayout defaults.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.customer_quickly_time_selectview, null));
        TypedArray typedArray = null;
        if (null != attrs) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QuicklyTimeSelectView);
        }

        // Both labels are read before recycle below, because a recycled TypedArray must not be
        // read again.
        startLabel = getStringAttr(typedArray, R.styleable.QuicklyTimeSelectView_time_select_start_label, "");
        endLabel = getStringAttr(typedArray, R.styleable.QuicklyTimeSelectView_time_select_end_label, "");

        if (typedArray != null) {
            typedArray.recycle();
        }
        // Views must be looked up before refreshLabels and bindClickListeners, which skip any view
        // that is still null.
        findViews();
        refreshLabels();
        bindClickListeners();
    }

    /**
     * Falls back to the default when there are no attributes or the attribute is unset, so labels
     * coming from here are never null.
     */
    public final String getStringAttr(TypedArray typedArray, int attrIndex, String defaultValue) {
        if (typedArray != null) {
            String value = typedArray.getString(attrIndex);
            return value != null ? value : defaultValue;
        }
        return defaultValue;
    }

    public final void setStartLabel(String value) {
        startLabel = value;
        refreshLabels();
    }

    public final void setEndLabel(String value) {
        endLabel = value;
        refreshLabels();
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatTime(long timeMills) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            // DateFormat.format(Object) accepts a Number as epoch millis, so the long is boxed and
            // formatted directly; e.g. 0 in a UTC zone gives "1970-01-01 00:00".
            return format.format(timeMills);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void refreshLabels() {
        if (firstLabelView != null) firstLabelView.setText(startLabel);
        if (secondLabelView != null) secondLabelView.setText(endLabel);
    }

    public final void bindClickListeners() {
        if (startTimeView != null) {
            // Taps open the picker seeded with the current value of that end.
            startTimeView.setOnClickListener(v -> showStartPicker());
        }
        if (endTimeView != null) {
            endTimeView.setOnClickListener(v -> showEndPicker());
        }
    }

    public final void findViews() {
        startTimeView = findViewById(R.id.start_time_textview);
        endTimeView = findViewById(R.id.end_time_textview);
        firstLabelView = findViewById(R.id.first_label);
        secondLabelView = findViewById(R.id.second_label);
    }

    public final void setQuicklyTimeSelectListener(final TimeRangeListener listener) {
        this.listener = listener;
    }

    public final long getStartMills() {
        return startMills;
    }

    public final long getEndMills() {
        return endMills;
    }

    public final void showStartPicker() {
        // invoke unboxes the Long into onTimeSelected; only startMills changes, and the report
        // always carries exit true.
        showPicker(startMills, new Function1<Long, Unit>() {
            public void onTimeSelected(long value) {
                startMills = value;
                if (startTimeView != null) {
                    startTimeView.setText(formatTime(value));
                }
                if (changeCallback != null) {
                    changeCallback.invoke(startMills, endMills, true);
                }
            }

            @Override
            public Unit invoke(Long value) {
                this.onTimeSelected(value);
                return Unit.INSTANCE;
            }
        });
    }

    public final void showEndPicker() {
        // Same flow as the start picker, but it writes endMills and endTimeView.
        showPicker(endMills, new Function1<Long, Unit>() {
            public void onTimeSelected(long value) {
                endMills = value;
                if (endTimeView != null) {
                    endTimeView.setText(formatTime(value));
                }
                if (changeCallback != null) {
                    changeCallback.invoke(startMills, endMills, true);
                }
            }

            @Override
            public Unit invoke(Long value) {
                this.onTimeSelected(value);
                return Unit.INSTANCE;
            }
        });
    }

    public void setDateFormat(String format) {
        this.dateFormat = format;
    }


    public final void showPicker(long currentMills, Function1<? super Long, Unit> resultCallback) {
        // Zero is treated as "no value yet", so the picker opens at the current time instead of
        // the epoch.
        long current = currentMills == 0 ? System.currentTimeMillis() : currentMills;
        // Sets the shared Strings locale from PickerSettings before the dialog is created, so the
        // dialog's text uses that language.
        Strings.Companion.setLocale(PickerSettings.INSTANCE.getLanguage(), PickerSettings.INSTANCE.getCountry());
        // maxTime -1 is the default: no upper bound
        NoticeDialog dialog = TimedDatePickDialogs.factory.createDatePickDialogByTypes(
                context,
                PickerSettings.INSTANCE.getThemeColor(),
                current,
                new Boolean[]{true, true, true, true, true, false},
                new LongCallbackAdapter(resultCallback),
                false,
                -1L
        );
        // Slides from the bottom, fills the screen width, sits at the bottom edge and dims the
        // content behind it to 30 %.
        dialog.applyWindowAnimations(R.style.res_AnimBottom);
        dialog.setFullscreen(true);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setDimAmount(0.3f);
        dialog.show();
    }

    /**
     * Replaces the context later dialogs are created with; init sets it to getContext() again if
     * it runs.
     */
    public void setContext(Context mContext) {
        this.context = mContext;
    }
}
