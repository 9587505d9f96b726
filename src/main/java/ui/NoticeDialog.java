/*
 * Extends Dialog with settings that are recorded before creation and applied when the dialog is
 * created. The Builder writes window options into fields and per-view options into maps keyed by
 * view id. onCreate then inflates layoutId and replays each map onto the views it finds, so
 * anything recorded after onCreate has run is not applied by it. Window changes such as gravity,
 * width, dim and animations also happen in onCreate, and an optional custom view can have its
 * height capped at maxHeight once it is first laid out.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevel.dialoglibrary.R;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.logging.LogUtils;

public class NoticeDialog extends Dialog {
    public final String TAG = "NoticeDialog";
    /**
     * Applied through setCanceledOnTouchOutside in onCreate; the default is true.
     */
    public boolean cancelOnTouch;
    public boolean cancelable;
    public Context context;
    public View customView;
    /**
     * Read at each click rather than when listeners are wired, so a later change still takes
     * effect.
     */
    public boolean dismissOnClick;
    /**
     * Each value is tried as a colour state list resource, then as a colour resource, then as a
     * raw colour; see setViewTextColor.
     */
    public Map<Integer, Integer> textColors = new HashMap();
    public Map<Integer, String> texts = new HashMap();
    public Map<Integer, View.OnClickListener> clickListenerMap = new HashMap();
    public Map<Integer, String> hints = new HashMap();
    public Map<Integer, Integer> backgroundResMap = new HashMap();
    public Map<Integer, Integer> visibilityMap = new HashMap();
    public Map<Integer, Integer> imageResources = new HashMap();
    /**
     * Child views that onCreate appends to the ViewGroup whose id is the key.
     */
    public Map<Integer, View> subViews = new HashMap();
    /**
     * 0 means four fifths of the screen width when setSize resolves it. After onCreate, the field
     * holds the resolved pixel value.
     */
    public int width = 0;
    public int height = 0;
    /**
     * 0 leaves the theme's dim untouched, because onCreate applies only a non-zero amount.
     */
    public float dimAmount;
    public boolean fullscreen;
    public int gravity;
    public int layoutId;
    /**
     * 0 turns off the height cap on customView.
     */
    public int maxHeight;
    public int theme;
    /**
     * 0 means no animation override; the value is applied before super.onCreate.
     */
    public int windowAnimations;

    public NoticeDialog(Context context) {
        super(context);
        this.cancelOnTouch = true;
        this.cancelable = true;
        this.layoutId = R.layout.by_show_notice;
        this.maxHeight = 0;
        this.dismissOnClick = true;
        this.dimAmount = 0.0f;
        this.gravity = Gravity.CENTER;
        setContext(context);
    }

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.cancelOnTouch = true;
        this.cancelable = true;
        this.layoutId = R.layout.by_show_notice;
        this.maxHeight = 0;
        this.dismissOnClick = true;
        this.dimAmount = 0.0f;
        this.gravity = Gravity.CENTER;
        this.theme = themeResId;
        setContext(context);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Does nothing unless fullscreen is set. Otherwise it hides the status and navigation bars in
     * sticky immersive mode, where a swipe shows them only briefly.
     */
    public final void applyFullscreen(final Window window) {
        if (!this.fullscreen) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void applyWindowAnimations(int res) {
        Window window;
        if (res == 0 || (window = getWindow()) == null) {
            return;
        }
        window.setWindowAnimations(res);
    }

    public void setCancelOnOutsideTouch(Boolean cancelOnOutsideTouch) {
        setCanceledOnTouchOutside(cancelOnOutsideTouch);
    }

    public final void applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    /**
     * Requires a window; without one, requireNonNull throws NullPointerException.
     */
    public void setDimAmount(float amount) {
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = amount;
        getWindow().setAttributes(params);
        // Without FLAG_DIM_BEHIND the dim amount set above has no visible effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Passes height 0, so the height always goes back to WRAP_CONTENT. Unlike the static setWidth,
     * this changes the window at once.
     */
    public void setWidth(int w) {
        setSize(w, 0);
    }

    /**
     * Zero means default. A zero width becomes four fifths of the screen, for example 1080 px
     * gives 864 px. A zero height becomes WRAP_CONTENT. The resolved values are
     * stored back into width and height.
     */
    public void setSize(int w, int h) {
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        if (w == 0) {
            params.width = (ScreenUtils.getScreenWidth() * 4) / 5;
        } else {
            params.width = w;
        }
        if (h == 0) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = h;
        }
        this.width = params.width;
        this.height = params.height;
        getWindow().setAttributes(params);
    }

    /**
     * Each apply method walks one map. An id that is missing from the layout or names the wrong
     * view type is skipped by the setter it calls, except in setBackgroundResource and
     * setViewVisibility.
     */
    public final void applyHints() {
        for (Map.Entry<Integer, String> value : this.hints.entrySet()) {
            setHint2(value.getKey().intValue(), value.getValue());
        }
    }

    public final void applyTexts() {
        for (Map.Entry<Integer, String> value : this.texts.entrySet()) {
            setViewText(value.getKey().intValue(), value.getValue());
        }
    }

    public final void applyImageResources() {
        for (Map.Entry<Integer, Integer> value : this.imageResources.entrySet()) {
            setImageResource2(value.getKey().intValue(), value.getValue().intValue());
        }
    }

    public final void applyTextColors() {
        for (Map.Entry<Integer, Integer> value : this.textColors.entrySet()) {
            setViewTextColor(value.getKey().intValue(), value.getValue().intValue());
        }
    }

    /**
     * Also applies the fullscreen flags, so setFullscreen must be called before onCreate for them
     * to take effect there.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        Window window = getWindow();
        applyFullscreen(window);
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setFullscreen(boolean isFullscreen) {
        this.fullscreen = isFullscreen;
    }

    public void setHint2(int res, String hint) {
        if (findViewById(res) instanceof TextView) {
            ((TextView) findViewById(res)).setHint(hint);
        }
    }

    public void setImageResource2(int res, int drawableResId) {
        if (findViewById(res) instanceof ImageView) {
            ((ImageView) findViewById(res)).setImageResource(drawableResId);
        }
    }

    /**
     * Does not add customView to the layout. It only records the view and starts the height check,
     * which returns at once for a null view or a zero maxHeight.
     */
    public void setCustomView(int maxHeight, View customView) {
        this.maxHeight = maxHeight;
        this.customView = customView;
        observeLayoutHeight(customView);
    }

    /**
     * The wrapper lets handleClick dismiss the dialog before the caller's listener runs; an id
     * that is not in the layout is ignored.
     */
    public void setClickListener(int viewId, final View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    handleClick(listener, clicked);
                }
            });
        }
    }

    private void handleClick(View.OnClickListener listener, View clicked) {
        if (this.dismissOnClick) {
            dismiss();
        }
        listener.onClick(clicked);
    }

    /**
     * The id must exist in the layout, because the result of findViewById is used without a null
     * check. The same holds for setViewVisibility.
     */
    public void setBackgroundResource(int res, int drawableId) {
        findViewById(res).setBackgroundResource(drawableId);
    }

    public void setViewText(int res, String text) {
        if (findViewById(res) instanceof TextView) {
            ((TextView) findViewById(res)).setText(text);
        }
    }

    /**
     * Tries three readings of the int. It is first read as a colour state list XML resource. If
     * that throws, it is read as a plain colour resource, and if that throws too, it is used as
     * the colour value itself. So an ARGB value that names no resource fails both lookups and is
     * set directly.
     */
    public void setViewTextColor(int res, int colorResouraceId) {
        if (findViewById(res) instanceof TextView) {
            try {
                XmlResourceParser parser = this.context.getResources().getXml(colorResouraceId);
                ColorStateList colorStateList = ColorStateList.createFromXml(this.context.getResources(), parser);
                ((TextView) findViewById(res)).setTextColor(colorStateList);
            } catch (Exception e) {
                try {
                    ((TextView) findViewById(res)).setTextColor(this.context.getResources().getColor(colorResouraceId));
                } catch (Exception fallbackError) {
                    ((TextView) findViewById(res)).setTextColor(colorResouraceId);
                }
            }
        }
    }

    public void setViewVisibility(int res, int visibility) {
        findViewById(res).setVisibility(visibility);
    }

    /**
     * Changes only the width; the height and other window attributes stay as they are.
     */
    public void setWindowWidth(int w) {
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = w;
        getWindow().setAttributes(params);
    }

    /**
     * The order matters. Window animations must be set before super.onCreate, and setContentView
     * must come before every findViewById-based step. Sub views are added before the other maps
     * are replayed, so those settings can also target views inside the added children. setWidth
     * runs after setCustomView and turns a zero width into four fifths of the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyWindowAnimations(this.windowAnimations);
        NoticeDialog dialog = this;
        super.onCreate(savedInstanceState);
        setGravity(this.gravity);
        setContentView(this.layoutId);
        dialog.setCustomView(this.maxHeight, this.customView);
        dialog.setWidth(this.width);
        dialog.setCancelOnOutsideTouch(Boolean.valueOf(this.cancelOnTouch));
        dialog.applyCancelable(this.cancelable);
        dialog.applySubViews();
        dialog.applyClickListeners();
        dialog.applyTexts();
        dialog.applyImageResources();
        dialog.applyVisibilities();
        dialog.applyTextColors();
        dialog.applyBackgrounds();
        dialog.applyHints();
        if (!(this.dimAmount == 0.0f)) {
            setDimAmount(this.dimAmount);
        }
    }

    /**
     * Appends the view to the ViewGroup with that id. When the id is missing or is not a
     * ViewGroup, only an error is logged.
     */
    public void addSubView(int res, View view) {
        if (findViewById(res) instanceof ViewGroup) {
            ((ViewGroup) findViewById(res)).addView(view);
        } else {
            LogUtils.logError(this.TAG, "addSubView fail ===>" + res);
        }
    }

    public final void applyVisibilities() {
        for (Map.Entry<Integer, Integer> value : this.visibilityMap.entrySet()) {
            setViewVisibility(value.getKey().intValue(), value.getValue().intValue());
        }
    }

    public final void applyBackgrounds() {
        for (Map.Entry<Integer, Integer> value : this.backgroundResMap.entrySet()) {
            setBackgroundResource(value.getKey().intValue(), value.getValue().intValue());
        }
    }

    public final void applySubViews() {
        for (Map.Entry<Integer, View> value : this.subViews.entrySet()) {
            addSubView(value.getKey().intValue(), value.getValue());
        }
    }

    public final void applyClickListeners() {
        for (Map.Entry<Integer, View.OnClickListener> value : this.clickListenerMap.entrySet()) {
            setClickListener(value.getKey().intValue(), value.getValue());
        }
    }

    /**
     * Registers a one-shot layout listener that removes itself on its first call. If the view's
     * height is at most maxHeight, setWidth is re-applied with the stored width, which also resets
     * the window height to WRAP_CONTENT; otherwise the view's own height is set to maxHeight.
     * Example: with maxHeight 600, a measured height of 900 gives a 600 px view, while 400 leaves
     * the view alone and re-applies the width.
     */
    public final void observeLayoutHeight(final View view) {
        if (view == null) {
            return;
        }
        if (this.maxHeight != 0) {
            final View target = view;
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Log.e(NoticeDialog.this.TAG, "onGlobalLayout: " + view.getHeight());
                    if (view.getHeight() <= NoticeDialog.this.maxHeight) {
                        NoticeDialog.this.setWidth(NoticeDialog.this.width);
                        return;
                    }
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = NoticeDialog.this.maxHeight;
                    view.setLayoutParams(params);
                }
            });
        }
    }

    public View getView(int res) {
        return findViewById(res);
    }

    /**
     * Unchecked cast: a wrong T surfaces as a ClassCastException where the result is assigned.
     */
    public <T> T getViewAs(int res) {
        return (T) getView(res);
    }

    /**
     * Writes options into one NoticeDialog before it is created. On API 21 and up, build() calls
     * create(), which runs onCreate without showing the dialog; show() shows it and creates it if
     * needed. Either way, onCreate does not replay later Builder calls.
     */
    public static class Builder {
        public NoticeDialog dialog;

        public Builder(Context context) {
            this.dialog = new NoticeDialog(context, DialogStyles.companion.getNoticeStyle());
        }

        /**
         * -1 and 0 both mean no theme and select the theme-less constructor.
         */
        public Builder(Context context, final int themeResId) {
            this.dialog = (themeResId == -1 || themeResId == 0) ? new NoticeDialog(context) : new NoticeDialog(context, themeResId);
        }

        public NoticeDialog build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.dialog.create();
            }
            return this.dialog;
        }

        public NoticeDialog show() {
            this.dialog.show();
            return this.dialog;
        }

        /**
         * A second call for the same id replaces the earlier text.
         */
        public Builder setText3(int viewId, final String text) {
            NoticeDialog.getTexts(this.dialog).put(viewId, text);
            return this;
        }

        public Builder setTextColor2(int viewId, final int res) {
            // 0 names no colour: the layout's own colour stays.
            if (res != 0) NoticeDialog.getTextColors(this.dialog).put(viewId, res);
            return this;
        }

        public Builder setHint3(int viewId, final String hint) {
            NoticeDialog.getHints(this.dialog).put(viewId, hint);
            return this;
        }

        public Builder setBackgroundResource2(int viewId, int res) {
            NoticeDialog.getBackgroundResources(this.dialog).put(viewId, res);
            return this;
        }

        /**
         * onCreate wraps the listener, so when dismissOnClick is true the listener runs after the
         * dismissal.
         */
        public Builder setClickListener(int viewId, final View.OnClickListener listener) {
            NoticeDialog.getClickListeners(this.dialog).put(viewId, listener);
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            NoticeDialog.setLayoutId(this.dialog, layoutId);
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            NoticeDialog.setCancelableState(this.dialog, cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside2(boolean cancel) {
            NoticeDialog.setCancelOnTouch(this.dialog, cancel);
            return this;
        }

        public Builder setDismissOnClick(boolean dismiss) {
            NoticeDialog.setDismissOnClick(this.dialog, dismiss);
            return this;
        }

        public Builder setWindowAnimations(int res) {
            NoticeDialog.setWindowAnimations(this.dialog, res);
            return this;
        }

        /**
         * Only stores the amount, and the window is dimmed in onCreate. The instance setDimAmount,
         * by contrast, changes the window at once.
         */
        public Builder setDimAmount(float amount) {
            NoticeDialog.setDimAmount(this.dialog, amount);
            return this;
        }

        /**
         * Only stores the width; 0 keeps the four-fifths default.
         */
        public Builder setWidth(int width) {
            NoticeDialog.setWidth(this.dialog, width);
            return this;
        }

        public Builder setFullscreen(boolean fullscreen) {
            NoticeDialog.setFullscreen(this.dialog, fullscreen);
            return this;
        }
    }

    /**
     * These static setters only store the field and return the value they were given. No window or
     * view changes until onCreate reads them.
     */
    public static int setWidth(NoticeDialog dialog, int width) {
        dialog.width = width;
        return width;
    }

    public static int getWidth(NoticeDialog dialog) {
        return dialog.width;
    }

    public static boolean setCancelOnTouch(NoticeDialog dialog, boolean value) {
        dialog.cancelOnTouch = value;
        return value;
    }

    public static boolean setDismissOnClick(NoticeDialog dialog, boolean value) {
        dialog.dismissOnClick = value;
        return value;
    }

    public static float setDimAmount(NoticeDialog dialog, float value) {
        dialog.dimAmount = value;
        return value;
    }

    public static int setWindowAnimations(NoticeDialog dialog, int value) {
        dialog.windowAnimations = value;
        return value;
    }

    public static boolean setCancelableState(NoticeDialog dialog, boolean value) {
        dialog.cancelable = value;
        return value;
    }

    public static boolean setFullscreen(NoticeDialog dialog, boolean value) {
        dialog.fullscreen = value;
        return value;
    }

    public static int setLayoutId(NoticeDialog dialog, int value) {
        dialog.layoutId = value;
        return value;
    }

    /**
     * Returns the live map, so the Builder's puts change what onCreate replays.
     */
    public static Map getClickListeners(NoticeDialog dialog) {
        return dialog.clickListenerMap;
    }

    public static Map getTexts(NoticeDialog dialog) {
        return dialog.texts;
    }

    public static Map getTextColors(NoticeDialog dialog) {
        return dialog.textColors;
    }

    public static Map getHints(NoticeDialog dialog) {
        return dialog.hints;
    }

    public static Map getBackgroundResources(NoticeDialog dialog) {
        return dialog.backgroundResMap;
    }

    public static int getMaxHeight(NoticeDialog dialog) {
        return dialog.maxHeight;
    }
}
