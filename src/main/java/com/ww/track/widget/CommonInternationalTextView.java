/*
 * Wraps a single TextView in a RelativeLayout and styles it from XML attributes: text, colour,
 * pixel size, typeface style and a case transform chosen by an integer. Every constructor funnels
 * into init, which creates and adds the child before reading any attributes, so the textView field
 * is set by the time styling runs. The one-argument constructor passes null and gets an unstyled,
 * empty child.
 */
package com.ww.track.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.iopgps.R;

import app.text.ViewUtils;

public final class CommonInternationalTextView extends RelativeLayout {
    public static final Companion Companion = new Companion();
    public TextView textView;

    public CommonInternationalTextView(final Context context) {
        super(context);
        init(null);
    }

    public final void init(AttributeSet attrs) {
        textView = new TextView(getContext());
        // -2 is WRAP_CONTENT for both width and height, so the child sizes to its text.
        textView.setLayoutParams(new LayoutParams(-2, -2));
        addView(textView);
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.ww.track.R.styleable.CommonInternationalTextView);
            String text = attributes.getString(3);
            int textColor = attributes.getColor(2, getContext().getResources().getColor(R.color.color_font_black_1));
            // getDimension returns pixels, and the fallback 12.0f is also taken as pixels because
            // the size is applied with unit 0 (COMPLEX_UNIT_PX) below.
            float defltSize = attributes.getDimension(0, 12.0f);
            int style = attributes.getInt(1, 0);
            int transform = attributes.getInt(4, 0);
            TextView textView2 = textView;
            if (textView2 != null) {
                textView2.setTextColor(textColor);
            }
            TextView textView3 = textView;
            if (textView3 != null) {
                textView3.setTextSize(0, defltSize);
            }
            // The style int goes straight to Typeface.create, so 0 is normal, 1 bold, 2 italic and
            // 3 bold italic.
            Typeface typeface = Typeface.create(Typeface.DEFAULT, style);
            TextView textView4 = textView;
            if (textView4 != null) {
                textView4.setTypeface(typeface);
            }
            // Transform 0 shows the text as given, and 1 to 3 pass it through the matching
            // ViewUtils helper; any other value leaves the text unset.
            if (transform == 0){
                if(null != textView){
                    textView.setText(text);
                }
            }else if (transform == 1){
                if(null != textView){
                    textView.setText(ViewUtils.capitalizeWords(text));
                }
            }else if (transform == 2){
                if(null != textView){
                    textView.setText(ViewUtils.toTitleCase(text));
                }
            }else if (transform == 3){
                if(null != textView){
                    textView.setText(ViewUtils.decapitalizeWords(text));
                }
            }
            attributes.recycle();
        }

    }

    public CommonInternationalTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommonInternationalTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
