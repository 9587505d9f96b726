/*
 * EditText that shows its left compound drawable beside a centred hint while empty and unfocused,
 * and moves text and drawable to the start once focused or filled. The left drawable is cached in
 * startDrawable. Each layout measures the hint, clones the drawable into drawableCopy and
 * recomputes drawableOffset, which the shift methods use as the drawable's left bound. Focus
 * changes, text changes and the first layout call the shift or align methods, so they all share
 * the cached drawables and the last computed offset.
 */
package com.ww.track.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带图片居中edittext
 */
@TargetApi(26)
public class ImgCenterEditText extends AppCompatEditText {
    public int viewWidth;
    public int hintWidth;
    public String hintText;
    public Drawable drawableCopy;
    public int drawableOffset;
    public int layoutCount = 0;
    public Drawable startDrawable;

    public ImgCenterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 7dp at density 1.5 gives 10.5
        // + 0.5 = 11 px.
        return (int) (dp * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public ImgCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImgCenterEditText(Context context) {
        super(context);
        init();
    }

    public final void init() {
        getDrawable();
        this.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the drawable goes back to offset 0 at the start edge; losing focus
                // recentres the text but does not move the drawable.
                if (hasFocus) {
                    setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    alignDrawablesLeft();
                    setCursorVisible(true);
                } else {
                    setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    setCursorVisible(false);
                }
            }
        });
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    public void alignDrawablesLeft() {
        if (startDrawable!=null) {
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());
            setCompoundDrawables(startDrawable, null, null, null);
        }
        // When both drawables exist, drawableCopy is set last, so it is the one displayed.
        if (drawableCopy!=null) {
            drawableCopy.setBounds(0, 0, drawableCopy.getIntrinsicWidth(), drawableCopy.getIntrinsicHeight());
            setCompoundDrawables(drawableCopy, null, null, null);
        }
        
    }

    public void shiftDrawableCopy() {
        drawableCopy.setBounds(drawableOffset, 0, drawableOffset + drawableCopy.getIntrinsicWidth(), drawableCopy.getIntrinsicHeight());
        setCompoundDrawables(drawableCopy, null, null, null);
    }

    public void shiftStartDrawable() {
        if (startDrawable == null) {
            getDrawable();
        }
        startDrawable.setBounds(drawableOffset, 0, drawableOffset + startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());
        setCompoundDrawables(startDrawable, null, null, null);
    }

    public void getDrawable() {
        // Index 0 of getCompoundDrawables is the left drawable; it is null if none is set.
        startDrawable = getCompoundDrawables()[0];
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        this.hintText = this.getHint().toString();
        Paint textPaint = getPaint();
        Rect bounds = new Rect();
        textPaint.getTextBounds(this.hintText, 0, this.hintText.length(), bounds);
        // The pixel width from the view's own text paint, already in pixels.
        hintWidth = bounds.width();
        if (startDrawable!= null) {
            drawableCopy = startDrawable.getConstantState().newDrawable();
        } else {
            getDrawable();
            drawableCopy = startDrawable.getConstantState().newDrawable();
        }
        // horizontal offset that places the drawable to the left of the centred hint
        drawableOffset = viewWidth / 2 - hintWidth / 2 - startDrawable.getIntrinsicWidth() * 2 - dpToPx(7) - getCompoundDrawablePadding();
        // Only the first layout repositions the drawable. Later layouts just refresh the copy and
        // the offset, which the next text or focus change applies.
        if (layoutCount == 0) {
            shiftStartDrawable();
        }
        layoutCount++;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        //set gravity to start
        if (this.length() > 0) {
            this.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            // Typing removes the drawable entirely; clearing the text recentres it and shifts the
            // drawable back using the latest offset.
            this.setCompoundDrawables(null, null, null, null);
        } else if (this.length() == 0) {
            //we need to shift the image again
            this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            if (startDrawable==null && drawableCopy!=null) {
                shiftDrawableCopy();
            } else {
                shiftStartDrawable();
            }
        }
    }
}
