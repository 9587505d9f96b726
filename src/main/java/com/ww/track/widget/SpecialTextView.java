/*
 * A TextView that, after each layout pass, lifts its left compound drawable toward the first text
 * line.
 */
package com.ww.track.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SpecialTextView extends TextView {

	public SpecialTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Shifts the left drawable up so that it lines up with the first line of text.
	public final void adjustDrawableBounds() {
		Drawable[] compoundDrawables = getCompoundDrawables();
		Drawable drawable = compoundDrawables[0];
		if (drawable == null) {
			return;
		}
		// Capped at the max line count. Example: content height 90 with 3 lines gives 90 × (1 −
		// 1/3) × −1/2 = −30; one line gives 0.
		int lineCount = Math.min(getLineCount(), getMaxLines());
		int offset = (int) ((getBottom() - getTop() - getCompoundPaddingBottom() - getCompoundPaddingTop())
				* (1f - 1f / lineCount) * -1f / 2f);
		drawable.setBounds(0, offset, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + offset);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		adjustDrawableBounds();
	}
}
