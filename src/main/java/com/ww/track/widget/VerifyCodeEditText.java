/*
 * A compound input made of an EditText and an underline view inflated into this LinearLayout. The
 * underline's colour follows the field's focus, and a hint from the InputEdit styleable is shown
 * at a fixed 15 dp size. getText returns the trimmed text, and setOnTextChanged forwards the text
 * to a listener after each edit.
 */
package com.ww.track.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ww.iopgps.R;

public class VerifyCodeEditText extends LinearLayout implements View.OnFocusChangeListener {

    public EditText input;

    public View line;

    public String hint;

    public VerifyCodeEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflated with this as root, so the layout's views are attached here and findViewById on
        // the returned view finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input_verify_code,
                this);

        input = view.findViewById(R.id.input_editText);
        line = view.findViewById(R.id.input_line);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    com.ww.track.R.styleable.InputEdit);

            // Index 0 is the first attribute of the InputEdit styleable; recycle must follow so
            // the TypedArray can be reused.
            hint = a.getString(0);

            a.recycle();
        }

        // With no attrs or an empty hint attribute, the layout's own hint is left unchanged.
        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }

        input.setOnFocusChangeListener(this);
    }

    public String getText() {
        // Never returns null; surrounding whitespace is dropped, so a field holding only spaces
        // yields an empty string.
        return TextUtils.isEmpty(input.getText().toString()) ? ""
                : input.getText().toString().trim();
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        if (isFocused) {
            line.setBackgroundColor(getResources().getColor(
                    R.color.login_edit_bottom_line_selected));
        } else {
            line.setBackgroundColor(getResources().getColor(
                    R.color.login_edit_bottom_line_unselected));
        }
    }

    /**
     * Sets the hint text shown when the field is empty.
     *
     * @param hintText Hint text.
     */
    public void setHint(CharSequence hintText) {
        SpannableString ss = new SpannableString(hintText);
        // true marks the size as dp, so the hint stays 15 dp whatever the field's text size is.
        ss.setSpan(new AbsoluteSizeSpan(15, true), 0, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        input.setHint(new SpannedString(ss));
    }

    public void setOnTextChanged(final TextChangedListener listener) {
        // Each call adds another watcher rather than replacing one, so calling it twice notifies
        // both listeners; only afterTextChanged is forwarded.
        this.input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s.toString());
            }
        });
    }

    public interface TextChangedListener {
        public void onTextChanged(String text);
    }
}
