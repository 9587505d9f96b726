/*
 * Compound login input that inflates layout_login_input_item into itself, then configures the
 * inner ClearEditText, the bottom line and the phone-area label from the InputEdit attributes.
 * init reads the hint, type, icon and line flags and applies them through setHint and setType. It
 * registers this view as the edit field's focus listener and the label's click listener. The
 * bottom line's colour follows the field's focus, and setType both picks the keyboard input type
 * and decides whether the phone-area label shows.
 */
package com.ww.track.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.instructlibrary.view.ClearEditText;
import com.ww.iopgps.R;

public class InputEditText extends LinearLayout implements View.OnFocusChangeListener,View.OnClickListener{

    public ClearEditText editText;
    public View bottomLine;
    public String hint;
    public boolean needIcon;
    public TextView phoneAreaText;
    public int type = 0;

    public InputEditText(Context context) {
        super(context);
        init(context, null);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public final void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_login_input_item, this);
        editText = (ClearEditText) view.findViewById(R.id.input_editText);
        bottomLine = view.findViewById(R.id.input_line);
        phoneAreaText = view.findViewById(R.id.phone_area_tv);
        // Defaults to true so the line stays visible when no attributes are given.
        boolean showBottomLine = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ww.track.R.styleable.InputEdit);
            hint = typedArray.getString(0);
            type = typedArray.getInt(3, 0);
            // needIcon defaults to true and is only forwarded to the field when false, so the
            // field's own default stands otherwise.
            needIcon = typedArray.getBoolean(2, true);
            showBottomLine = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }
        if (!showBottomLine) {
            bottomLine.setVisibility(View.GONE);
        }
        if (!needIcon) {
            editText.setNeedIcon(needIcon);
        }
        // Runs even without attributes; type 0 gives plain text and hides the phone-area label.
        setType(type);

        editText.setOnFocusChangeListener(this);
        phoneAreaText.setOnClickListener(this);
    }

    /**
     * Changes only the transformation method, not the input type, so it can show or mask text
     * independently of setType.
     */
    public void setPasswordMode(boolean isPassword) {
        if (isPassword) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    public void requestEditFocus() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public ClearEditText getEditText() {
        return editText;
    }

    public String getText() {
        // Returns "" for empty text and otherwise the trimmed text: "  abc " gives "abc", and
        // whitespace-only text gives an empty string after the trim.
        return TextUtils.isEmpty(editText.getText().toString()) ? "" : editText.getText().toString().trim();
    }

    private void setPhoneArea(CharSequence phoneArea){
        phoneAreaText.setText(phoneArea);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Recolours the bottom line on focus gain and loss, so it marks which field is active.
        if (hasFocus) {
            bottomLine.setBackgroundColor(getResources().getColor(R.color.login_edit_bottom_line_selected));
        } else {
            bottomLine.setBackgroundColor(getResources().getColor(R.color.login_edit_bottom_line_unselected));
        }
    }

    public void setHint(CharSequence hint) {
        // The hint is wrapped in a span so the 15dip size (the true flag means dip) applies to the
        // hint only, leaving the typed text size unchanged.
        SpannableString ss = new SpannableString(hint);//定义hint的值
        //设置HINT字体的大小
        ss.setSpan(new AbsoluteSizeSpan(15, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    public interface  OnTextChangedListener{
        void onTextChanged2(String text);
    }

    /**
     * Each call adds another TextWatcher, so every listener registered keeps receiving the full
     * text after each edit.
     */
    public void setOnTextChanged(OnTextChangedListener listener){
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged2(s.toString());
            }
        });
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * 1 is password, 2 number, 3 phone and 4 email, with anything else plain text; only type 3
     * makes the phone-area label visible.
     */
    public void setType(int type) {
        switch (type) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        if(type == 3){
            phoneAreaText.setVisibility(View.VISIBLE);
        }else{
            phoneAreaText.setVisibility(View.GONE);
        }
    }
}
