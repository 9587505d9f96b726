/*
 * Holds the look and behaviour options of a title bar as public fields with defaults, read through
 * getters. A nested Builder wraps one instance and offers chainable setters for six of these
 * options. Title, right text, sizes, colours and the click listener are set on the fields
 * directly.
 */
package app.titlebar;

import android.view.View;

import com.ww.baselibrary.R;

final public class TitleBarConfig {

    /**
     * The colour and icon fields hold resource ids, not colour values or drawables.
     */
    public int backgroundColor = R.color.bg_white;
    public int textColor = R.color.bg_white;
    public int backIcon = R.mipmap.app_back_black;
    /**
     * Both buttons start visible; they are turned off through the setters or the Builder.
     */
    public boolean backButtonVisible = true;
    public boolean rightButtonVisible = true;
    public int shadowColor = R.color.bg_transparent;

    public String title = "";

    /**
     * Bold and italic both default to false.
     */
    public boolean titleBold;
    public boolean titleItalic;
    public String rightText = "";

    public float titleSize = 13;
    public int titleMargin = 8;
    public int titleTextColor = R.color.bg_black;
    /**
     * This field has no default, so getClickListener returns null until it is assigned.
     */
    public View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getRightText() {
        return rightText;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public int getTitleMargin() {
        return titleMargin;
    }

    public int getBackIcon() {
        return backIcon;
    }

    public boolean isBackButtonVisible() {
        return backButtonVisible;
    }

    public boolean isRightButtonVisible() {
        return rightButtonVisible;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public boolean isTitleBold() {
        return titleBold;
    }

    public boolean isTitleItalic() {
        return titleItalic;
    }

    public String getTitle() {
        return title;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Setters exist only for the options the Builder exposes, and each just overwrites its field.
     */
    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    public void setBackButtonVisible(boolean backButtonVisible) {
        this.backButtonVisible = backButtonVisible;
    }

    public void setRightButtonVisible(boolean rightButtonVisible) {
        this.rightButtonVisible = rightButtonVisible;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
    }

    public void setTitleItalic(boolean titleItalic) {
        this.titleItalic = titleItalic;
    }

    public final static class Builder {
        /**
         * The config is created along with the builder, so a new Builder starts from the field
         * defaults.
         */
        public TitleBarConfig config = new TitleBarConfig();

        /**
         * Gets the config object.
         */
        public final TitleBarConfig getConfig() {
            // Returns the same object the builder keeps editing, not a copy, so builder calls made
            // afterwards still change it.
            return this.config;
        }

        /**
         * Sets the back icon for the title bar.
         */
        public final Builder setBackIcon(int backIcon) {
            // The field is public and may be reassigned, so it is read once into a local and
            // null-checked. With null the call changes nothing but still returns the builder for
            // chaining.
            TitleBarConfig cf = this.config;
            if (cf != null) {
                cf.setBackIcon(backIcon);
            }
            return this;
        }

        /**
         * Sets the visibility of the back button.
         */
        public final Builder setBackButtonVisible(boolean visible) {
            // Like every builder method, this returns the builder even when there is no config.
            TitleBarConfig cf = this.config;
            if (cf != null) {
                cf.setBackButtonVisible(visible);
            }
            return this;
        }

        /**
         * Sets the visibility of the right button.
         */
        public final Builder setRightButtonVisible(boolean visible) {
            TitleBarConfig cf = this.config;
            if (cf != null) {
                cf.setRightButtonVisible(visible);
            }
            return this;
        }

        /**
         * Sets the shadow color for the title bar.
         */
        public final Builder setShadowColor(int shadowColor) {
            TitleBarConfig cf = this.config;
            if (cf != null) {
                cf.setShadowColor(shadowColor);
            }
            return this;
        }

        /**
         * Sets the title in bold.
         */
        public final Builder setTitleBold(boolean bold) {
            TitleBarConfig cf = this.config;
            if (cf != null) {
                cf.setTitleBold(bold);
            }
            return this;
        }

        /**
         * Sets the title in italic.
         */
        public final Builder setTitleItalic(boolean italic) {
            TitleBarConfig cf = this.config;
            if (cf != null) {
                cf.setTitleItalic(italic);
            }
            return this;
        }
    }
}
