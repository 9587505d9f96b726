/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it is focused, the
 * icon is enabled and there is text. Tapping that icon clears the text and any error, then calls
 * the clear listener. initClearIcon makes the view its own touch, focus and text listener. The
 * overridden setters for touch and focus listeners only store the caller's listener, and the view
 * forwards events to it after handling the icon. Both focus changes and text changes work out
 * whether the icon shows, and the icon's visible flag is what onTouch uses to decide whether a tap
 * hit it.
 */
package com.ww.instructlibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ww.instructlibrary.R;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText
        implements View.OnTouchListener,
        View.OnFocusChangeListener, TextWatcher {

    /**
     * Its visible flag decides whether onTouch treats a tap as a hit, so setClearIconVisible has
     * to keep that flag in step with the drawable actually shown.
     */
    public Drawable clearIcon;
    /**
     * Starts false, so the icon stays hidden until setNeedIcon(true); while false, gaining focus
     * hides the icon and text changes leave it alone.
     */
    public boolean needIcon;
    /**
     * The caller's listener is stored here because the view itself stays registered as the real
     * touch listener; it only gets touches outside the icon zone.
     */
    public View.OnTouchListener touchListener;
    public View.OnFocusChangeListener focusChangeListener;
    public ClearClickListener clearClickListener;
    public interface ClearClickListener {
        void onClear();
    }
    public interface EditorActionListener {
        void onAction();
    }
    public ClearEditText(Context context) {
        super(context);
        initClearIcon(context);
    }
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon(context);
    }
    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon(context);
    }
    /**
     * 设置回车/搜索事件监听
     * @param listener              事件监听器
     */
    public void setActionListener(EditorActionListener listener) {
        // This replaces any editor action listener set earlier; the listener is called without a
        // null check.
        this.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Fires for an IME action without a KeyEvent, or once on key down for a
                        // hardware key; returning false keeps the default editor handling.
                        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                            listener.onAction();
                        }
                }
                return false;
            }
        });
    }
    /**
     * 设置清除按钮事件监听
     * @param listener              监听器
     */
    public void setOnClearClickListener(ClearClickListener listener) {
        this.clearClickListener = listener;
    }
    /**
     * 设置是否需要(显示)清除图标功能
     * @param need                      是否
     */
    public void setNeedIcon(boolean need) {
        this.needIcon = need;
    }
    /**
     * 改变清除图标的显示状态
     * @param visible                   是否显示
     */
    private void setClearIconVisible(boolean visible) {
        // The flag is set with restart false, so any animation is not restarted.
        clearIcon.setVisible(visible, false);
        // The slots come back as left, top, right, bottom; only the right slot is swapped and the
        // other three are put back unchanged.
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // For example, focus landing on "abc" with needIcon true shows the icon, while any focus
        // loss hides it whatever needIcon is.
        if (hasFocus && needIcon) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        // The outside listener is called after the icon has been updated.
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }
    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefor, int lengthAfter) {
        // Unfocused edits, such as setText from code, do not touch the icon; it stays hidden from
        // the last focus loss.
        if (isFocused() && needIcon) {
            this.setClearIconVisible(text.length() > 0);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // This only stores the listener; calling super here would unhook the view's own focus
        // handling installed in initClearIcon.
        focusChangeListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        // The hit zone is the icon's intrinsic width just inside the right padding; for example,
        // with width 600, padding 20 and a 48-wide icon, any x above 532 counts.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // Only ACTION_UP clears, but DOWN and MOVE in the zone also return true, so the stored
            // touch listener never sees them.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                // Emptying the text runs onTextChanged, which hides the icon while the view is
                // focused.
                setText("");
                if (clearClickListener != null) {
                    clearClickListener.onClear();
                }
            }
            return true;
        } else if (touchListener != null) {
            return touchListener.onTouch(v, event);
        } else {
            return false;
        }
    }
    public final void initClearIcon(Context context) {
        clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_edit_delete);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set before
        // the icon is first shown.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // These go through super because the overrides in this class only store listeners.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);

    }
}
