/*
 * Shows a bold number above a small hint label, both centred horizontally in a vertical container
 * built in code from the ManagerNumberView attributes. The number view is tagged "number" so
 * setNumber can find it later without a field. The static updateNumber and the Companion both
 * route to setNumber.
 */
package com.ww.track.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.iopgps.R;

public final class ManagerNumberView extends LinearLayout {
    public static final Companion Companion = new Companion();

    public ManagerNumberView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.ww.track.R.styleable.ManagerNumberView);
        attributes.getResourceId(2, R.mipmap.ic_logo);
        // Index 0 holds the hint text and index 1 the initial number.
        String titleHint = attributes.getString(0);
        String number = attributes.getString(1);
        attributes.recycle();
        TextView numberView = new TextView(context);
        // The tag is the only link setNumber uses to find this view, so changing it breaks later
        // updates.
        numberView.setTag("number");
        numberView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numberView.setGravity(Gravity.CENTER_HORIZONTAL);
        numberView.setText(String.valueOf(number));
        numberView.setTextColor(numberView.getResources().getColor(R.color.color_font_black_1));
        numberView.setSingleLine();
        numberView.setTypeface(null, Typeface.BOLD);
        numberView.setEllipsize(TextUtils.TruncateAt.END);
        // setTextSize with one argument uses sp, so the number is 20sp and the hint 12sp.
        numberView.setTextSize(20.0f);
        TextView hintView = new TextView(context);
        hintView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hintView.setGravity(Gravity.CENTER_HORIZONTAL);
        hintView.setText(String.valueOf(titleHint));
        hintView.setTextColor(hintView.getResources().getColor(R.color.color_font_black_1));
        hintView.setSingleLine();
        hintView.setEllipsize(TextUtils.TruncateAt.END);
        hintView.setTextSize(12.0f);
        // The top padding of 3 is in pixels and separates the hint from the number.
        hintView.setPadding(0, 3, 0, 0);
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(numberView);
        container.addView(hintView);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(container);
    }

    public final void setNumber(Object number) {
        TextView numberView = (TextView) findViewWithTag("number");
        CharSequence text;
        // Any non-null object is shown through toString, so 42 shows "42"; null shows "0".
        if (number != null) {
            String numberText = number.toString();
            if (numberText != null) {
                text = numberText;
                numberView.setText(text);
                return;
            }
        }

        text = "0";
        numberView.setText(text);
    }

    /**
     * Static entry point that forwards through the Companion instance to setNumber on the given
     * view.
     */
    public static final void updateNumber(ManagerNumberView view, Object number) {
        Companion.updateNumber(view, number);
    }

    public static final class Companion {
        public final void updateNumber(ManagerNumberView view, final Object number) {
            view.setNumber(number);
        }

        private Companion() {
        }

    }
}
