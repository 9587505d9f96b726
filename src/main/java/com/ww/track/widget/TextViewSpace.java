/*
 * A TextView that widens character spacing by inserting scaled non-breaking spaces. setText keeps
 * the raw text in the text field and getText returns that raw text. applySpacing builds the spaced
 * string from that field and passes it to the superclass, and setSpacing rebuilds it with the new
 * width.
 */
package com.ww.track.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextViewSpace extends TextView{

	public float spacing = 0;

	public CharSequence text;
	
	public TextViewSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewSpace(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextViewSpace(Context context) {
		super(context);
	}

	public float getSpacing() {
		return spacing;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
		applySpacing();
	}

	@Override
	public CharSequence getText() {
		return this.text;
	}

	public static boolean isLetters(String src) {
		return src.matches("^[a-zA-Z]*");
	}
	
	public final void applySpacing() {
		if (this.text == null) {
			super.setText(null, BufferType.SPANNABLE);
			return;
		}

		StringBuilder builder = new StringBuilder();
		List<Integer> spaces = new ArrayList<Integer>();
		// A space follows every character except the last, and none goes between two ASCII
		// letters, so Latin words stay together. Example: "A1B" becomes "A␣1␣B" with spaces at 1
		// and 3, while "ab" stays "ab".
		for (int i = 0; i < this.text.length(); i++) {
			char c = this.text.charAt(i);
			builder.append(c);
			if (i + 1 < this.text.length()) {
				if(isLetters(""+text.charAt(i)) && isLetters(""+text.charAt(i+1))){
					continue;
				}
				spaces.add(builder.length());
				builder.append("\u00A0");
			}
		}
		
		SpannableString finalText = new SpannableString(builder.toString());

		if (builder.toString().length() > 1) {
			// Scales only the positions that hold the inserted spaces.
			// Example: spacing 0 gives a width of 0.1.
			for (int i : spaces) {
				finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		super.setText(finalText, BufferType.SPANNABLE);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		this.text = text;
		applySpacing();
	}
}
