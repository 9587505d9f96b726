/*
 * Holds a dialog's look as plain mutable values: drawable resource ids from the dialog library,
 * colors, gravity, texts and a column count. Each value has a getter, and all but gravity and
 * columnCount have setters; since the fields are public, they can also be written directly. Texts
 * start null and gravity starts at 0.
 */
package app.dialog.theme;

import android.graphics.Color;

import com.ixbevel.dialoglibrary.R;

public final class DialogTheme {

    public int frameBackground = R.drawable.by_shape_frame_white;
    public int cursorDrawable = R.drawable.by_shape_color_cursor;

    public int gravity;
    /**
     * Color.parseColor turns a #RRGGBB string into an opaque ARGB int, so each color field holds a
     * ready-to-use color value.
     */
    public int dividerColor = Color.parseColor("#808080");
    public String titleText;
    public String subtitle;
    public String buttonText;
    public int textColor = Color.parseColor("#1E253D");
    public int accentColor = Color.parseColor("#FABE1B");
    /**
     * Defaults to one column; with no setter, only a direct field write changes it.
     */
    public int columnCount = 1;

    public int getFrameBackground() {
        return frameBackground;
    }

    public int getGravity() {
        return gravity;
    }

    public int getCursorDrawable() {
        return cursorDrawable;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getTextColor() {
        return textColor;
    }


    public void setFrameBackground(int frameBackground) {
        this.frameBackground = frameBackground;
    }


    public void setCursorDrawable(int cursorDrawable) {
        this.cursorDrawable = cursorDrawable;
    }


    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
