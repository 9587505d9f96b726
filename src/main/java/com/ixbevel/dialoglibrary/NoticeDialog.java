/*
 * Builds a configurable Android dialog from a layout resource, with a default notice layout. The
 * two nested builders construct the dialog first and record settings into its fields and id-keyed
 * maps; nothing touches views yet. When the dialog is created (by `create()` or the first
 * `show()`), `onCreate` sets the content view and replays every recorded setting onto the inflated
 * views in a fixed order. The public per-view setters on the dialog itself work only after that
 * point, because they look ids up in the content view.
 */
package com.ixbevel.dialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevel.utilslibrary.MLog;

import java.util.HashMap;
import java.util.Map;

public class NoticeDialog extends Dialog {
    private final String TAG = "NoticeDialog";
    private Context mContext;
    private int style;
    /**
     * Pending per-view settings keyed by view id, replayed in `onCreate`. A second put for the
     * same id replaces the first, and HashMap iteration means ids within one map are applied in no
     * set order.
     */
    private Map<Integer, View.OnClickListener> onClickListenerMap = new HashMap<>();
    private Map<Integer, String> textMap = new HashMap<>();
    private Map<Integer, String> textHintMap = new HashMap<>();
    private Map<Integer, Integer> visiableMap = new HashMap<>();
    private Map<Integer, Integer> imageViewMap = new HashMap<>();
    private Map<Integer, Integer> textColorMap = new HashMap<>();
    private Map<Integer, Integer> viewBg = new HashMap<>();
    private Map<Integer, View> subView = new HashMap<>();
    /**
     * 0 means 80% of the display width; see `setDialogWith`.
     */
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    private boolean cancel = true;
    private boolean canCancel = true;
    private boolean isFullScreen;//是否隐藏底部导航
    /**
     * The default layout; the `BuilderDefaultNotice` setters target its title, content, cancel and
     * sure ids.
     */
    private int resId = R.layout.by_show_notice;
    private int maxHeight = 0;
    /**
     * Read at click time by the wrapper in `setOnclickListener`, so changing it after creation
     * still takes effect.
     */
    private boolean clickBtnCloseDialog = true;
    /**
     * 0 leaves the theme's dim untouched, because `onCreate` skips `setDialogDimAmount` for 0.
     */
    private float dimAmount = 0f;
    private int gravity = Gravity.CENTER;
    private int animalStyle;
    private View maxViewHeight;

    private NoticeDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * Also applies the immersive flags, so calling this early in `onCreate` hides the navigation
     * before content is shown when `isFullScreen` is set.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        Window window = getWindow();
        hideBottomLine(window);
        window.setGravity(gravity);
    }

    /**
     * Sets only the width attribute and leaves height as it is.
     */
    public void setWidth(int width) {
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = width;
        getWindow().setAttributes(p);
    }


    public void setWindowAnimations(int resId) {
        if (resId == 0) {
            return;
        }
        getWindow().setWindowAnimations(resId);
    }

    private NoticeDialog(Context context, int theme) {
        super(context, theme);
        this.style = theme;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Animations are set before `super.onCreate`; a 0 style is ignored and the theme's
        // animations stay.
        setWindowAnimations(animalStyle);
        super.onCreate(savedInstanceState);
        setGravity(gravity);
        setContentView(resId);
        // Re-registers the height listener with the stored values, since a view may have been
        // passed through the builder before the window had content.
        setMaxHeight(maxHeight, maxViewHeight);
        setDialogWith(defaultWidth);
        setCanceledTouchOutside(cancel);
        setCanCancelable(canCancel);
        // Extra views are added first, so text, listener and colour lookups that follow can also
        // find ids inside them.
        initSubView();
        initListener();
        initText();
        initImageView();
        initVisibility();
        initTextColor();
        initViewbg();
        initHintText();
        if (dimAmount != 0) {
            setDialogDimAmount(dimAmount);
        }
    }

    /**
     * Each stored view is added to the container with the matching id; a missing id or a
     * non-ViewGroup is only logged.
     */
    private void initSubView() {
        for (int id : subView.keySet()) {
            addSubView(id, subView.get(id));
        }
    }

    /**
     * The id must name a ViewGroup in the current content; otherwise the view is not added and an
     * error is logged.
     */
    public void addSubView(int id, View view) {
        if (findViewById(id) instanceof ViewGroup) {
            ((ViewGroup) findViewById(id)).addView(view);
        } else {
            MLog.e(TAG, "addSubView fail ===>" + id);
        }
    }


    /**
     * Height 0 means WRAP_CONTENT in the two-argument form.
     */
    public void setDialogWith(int width) {
        setDialogWith(width, 0);
    }

    /**
     * dialog宽度
     *
     * @param width
     */
    public void setDialogWith(int width, int height) {
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: on a display 1080 pixels wide, width 0 gives 1080 * 4 / 5 = 864 pixels; a
        // nonzero value is used as given, in pixels or as a LayoutParams constant.
        if (width == 0) {
            p.width = d.getWidth() * 4 / 5;    //宽度设置为屏幕的0.8
        } else {
            p.width = width;
        }
        if (height == 0) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            p.height = height;
        }
        // Remembered so the layout listener can restore this width later; height is not kept as a
        // fixed value there.
        defaultWidth = p.width;
        defaultHeight = p.height;
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * 设置dialog dim背景
     *
     * @param dimAmount
     */
    public void setDialogDimAmount(float dimAmount) {
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Values run from 0 for no dim to 1 for fully dark; FLAG_DIM_BEHIND below is needed for
        // the amount to show.
        p.dimAmount = dimAmount;
        getWindow().setAttributes(p);     //设置生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initViewbg() {
        for (int id : viewBg.keySet()) {
            setRootBg(id, viewBg.get(id));
        }
    }

    /**
     * 隐藏底部导航
     *
     * @param isFullScreen
     */
    public void setHideBottomLine(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }


    private void hideBottomLine(Window window) {
        if (!isFullScreen) {
            return;
        }
        // Sticky immersive mode lets the user swipe the bars back briefly; they hide again on
        // their own.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void initImageView() {
        for (int id : imageViewMap.keySet()) {
            setImageView(id, imageViewMap.get(id));
        }
    }

    private void initTextColor() {
        for (int id : textColorMap.keySet()) {
            setTextColor(id, textColorMap.get(id));
        }
    }

    /**
     * dialog最大高度，超过时限制为该高度
     *
     * @param maxHeight
     */
    public void setMaxHeight(int maxHeight, View maxViewHeight) {
        // Stores the limit even when the view is null, and a limit of 0 disables the check.
        this.maxHeight = maxHeight;
        this.maxViewHeight = maxViewHeight;
        addViewChangeListener(maxViewHeight);
    }

    /**
     * view 高度发生变化，监听动作
     *
     * @param view
     */
    private void addViewChangeListener(View view) {
        // Either condition means there is nothing to clamp, so no listener is added.
        if (maxHeight == 0 || view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot: removed on the first layout pass, so later height changes are not
                // checked again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.e(TAG, "onGlobalLayout: " + view.getHeight());
                // Example: with a limit of 600 and a measured height of 900, the view's own height
                // is set to 600; at 400 the window is re-applied at `defaultWidth` with
                // WRAP_CONTENT height instead.
                if (view.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams param = view.getLayoutParams();
                    param.height = maxHeight;
                    view.setLayoutParams(param);
                } else {
                    setDialogWith(defaultWidth);
                }
            }
        });
    }

    /**
     * 是否可以取消dialog
     *
     * @param cancelable
     */
    private void setCanCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    private void initVisibility() {
        for (int id : visiableMap.keySet()) {
            setVisibility(id, visiableMap.get(id));
        }
    }

    private void initText() {
        for (int id : textMap.keySet()) {
            setText(id, textMap.get(id));
        }
    }

    private void initHintText() {
        for (int id : textHintMap.keySet()) {
            setHintText(id, textHintMap.get(id));
        }
    }

    private void initListener() {
        for (int id : onClickListenerMap.keySet()) {
            setOnclickListener(id, onClickListenerMap.get(id));
        }
    }

    /**
     * The id is looked up now, so this works only after the content view is set; unknown ids are
     * silently skipped.
     */
    public void setOnclickListener(int id, View.OnClickListener onClickListener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (clickBtnCloseDialog) {
                    // The dialog is dismissed before the caller's listener runs, so the listener
                    // sees it already closing.
                    dismiss();
                }
                onClickListener.onClick(v);
            });
        }
    }

    /**
     * 是否点击关闭dialog
     *
     * @param clickBtnCloseDialog
     */
    public void setClickBtnDismissDialog(boolean clickBtnCloseDialog) {
        this.clickBtnCloseDialog = clickBtnCloseDialog;
    }


    public View getView(int id) {
        return findViewById(id);
    }

    /**
     * Unchecked cast; a wrong T only fails with ClassCastException where the caller assigns the
     * result.
     */
    public <T> T getViewT(int id) {
        return (T) getView(id);
    }

    /**
     * The id must exist in the content view, as must the ids passed to `setVisibility`; neither
     * method checks for null.
     */
    public void setRootBg(int id, int res) {
        findViewById(id).setBackgroundResource(res);
    }

    public void setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    public void setText(int id, String text) {
        if (findViewById(id) instanceof TextView) {
            ((TextView) findViewById(id)).setText(text);
        }
    }


    public void setHintText(int id, String text) {
        if (findViewById(id) instanceof TextView) {
            ((TextView) findViewById(id)).setHint(text);
        }
    }


    public void setImageView(int id, int res) {
        if (findViewById(id) instanceof ImageView) {
            ((ImageView) findViewById(id)).setImageResource(res);
        }
    }

    /**
     * `res` may be a colour state list XML, a plain colour resource or a raw ARGB value; each
     * failed attempt falls through to the next.
     */
    public void setTextColor(int id, int res) {
        if (findViewById(id) instanceof TextView) {
            try {
                // Only an XML colour resource parses here; a plain colour resource or a raw colour
                // value throws and moves on.
                XmlResourceParser xrp =mContext.getResources().getXml(res);
                ColorStateList csl = ColorStateList.createFromXml(mContext.getResources(), xrp);
                ((TextView) findViewById(id)).setTextColor(csl);
            } catch (Exception e) {
                // If `res` is not a resource at all, e.g. 0xFFFF0000, this lookup throws too and
                // the value is used directly as the colour.
                try {
                    ((TextView) findViewById(id)).setTextColor(mContext.getResources().getColor(res));
                } catch (Exception e2) {
                    ((TextView) findViewById(id)).setTextColor(res);
                }
            }
        }
    }

    /**
     * A link movement method is set so clickable spans in the text react to taps.
     */
    public void setText(int id, SpannableString text) {
        if (findViewById(id) instanceof TextView) {
            ((TextView) findViewById(id)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) findViewById(id)).setText(text);
        }
    }

    public void setCanceledTouchOutside(Boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }


    public static class Builder {
        private NoticeDialog dialog;

        public Builder(Context context, int style) {
            // -1 and 0 both mean no explicit theme, so the single-argument Dialog constructor
            // supplies the default one.
            if (style == -1 || style == 0) {
                dialog = new NoticeDialog(context);
            } else {
                dialog = new NoticeDialog(context, style);
            }
        }


        /**
         * Unlike the two-argument form, this always passes the library's default style.
         */
        public Builder(Context context) {
            dialog = new NoticeDialog(context, ConstDialogStyle.Companion.getDEFAULT_STYLE());
        }

        public Builder setLayoutId(int resId) {
            dialog.resId = resId;
            return this;
        }

        public Builder addSubView(int id, View view) {
            dialog.subView.put(id, view);
            return this;
        }

        public Builder setOnclickListener(int id, View.OnClickListener onClickListener) {
            dialog.onClickListenerMap.put(id, onClickListener);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.cancel = cancel;
            return this;
        }

        public Builder setClickBtnDismissDialog(boolean clickBtnCloseDialog) {
            dialog.clickBtnCloseDialog = clickBtnCloseDialog;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setDialogWidth(int defaultWidth) {
            dialog.defaultWidth = defaultWidth;
            return this;
        }

        public Builder setCanCancel(boolean canCancel) {
            dialog.canCancel = canCancel;
            return this;
        }

        public Builder setText(int id, String text) {
            dialog.textMap.put(id, text);
            return this;
        }

        public Builder setHintText(int id, String text) {
            dialog.textHintMap.put(id, text);
            return this;
        }

        /**
         * Registers the layout listener right away, not deferred like the map-based settings;
         * `onCreate` registers it again on the same view.
         */
        public Builder setMaxHeight(int maxHeight, View maxViewHeight) {
            dialog.setMaxHeight(maxHeight, maxViewHeight);
            return this;
        }

        public Builder setTextColor(int id, int res) {
            dialog.textColorMap.put(id, res);
            return this;
        }

        public Builder setRootBg(int id, int res) {
            dialog.viewBg.put(id, res);
            return this;
        }

        public Builder setHideBottomLine(boolean isFullScreen) {
            dialog.isFullScreen = isFullScreen;
            return this;
        }

        public Builder setWindowAnimations(int animalStyle) {
            dialog.animalStyle = animalStyle;
            return this;
        }

        public NoticeDialog create() {
            // Below API 21 `create()` is not called here, and `onCreate` then runs on the first
            // `show()`.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
            }
            return dialog;
        }

        /**
         * Showing an uncreated dialog runs `onCreate`, which applies every stored setting.
         */
        public NoticeDialog show() {
            dialog.show();
            return dialog;
        }

        public Builder init() {
            return this;
        }
    }

    public static class BuilderDefaultNotice {
        private NoticeDialog dialog;

        public BuilderDefaultNotice(Context context, int style) {
            if (style == -1 || style == 0) {
                dialog = new NoticeDialog(context);
            } else {
                dialog = new NoticeDialog(context, style);
            }
        }


        public BuilderDefaultNotice(Context context) {
            dialog = new NoticeDialog(context, ConstDialogStyle.Companion.getDEFAULT_STYLE());
        }

        public BuilderDefaultNotice setTitle(String title) {
            // An empty or null title hides the title view with GONE, but the text is still stored
            // and applied.
            if (TextUtils.isEmpty(title)) {
                dialog.visiableMap.put(R.id.title, View.GONE);
            }
            dialog.textMap.put(R.id.title, title);
            return this;
        }

        public BuilderDefaultNotice setContent(String content) {
            dialog.textMap.put(R.id.content, content);
            return this;
        }


        public BuilderDefaultNotice setCancel(String cancel) {
            dialog.textMap.put(R.id.cancel, cancel);
            return this;
        }

        public BuilderDefaultNotice setSure(String sure) {
            dialog.textMap.put(R.id.sure, sure);
            return this;
        }

        public BuilderDefaultNotice setCancelListener(View.OnClickListener onCancelListener) {
            dialog.onClickListenerMap.put(R.id.cancel, onCancelListener);
            return this;
        }

        public BuilderDefaultNotice setSureListener(View.OnClickListener onSureListener) {
            dialog.onClickListenerMap.put(R.id.sure, onSureListener);
            return this;
        }

        /**
         * Unlike `Builder.create`, this returns the builder, not the dialog, so `show()` is called
         * on the builder afterwards.
         */
        public BuilderDefaultNotice create() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
            }
            return this;
        }

        public BuilderDefaultNotice setCanCancel(boolean canCancel) {
            dialog.canCancel = canCancel;
            return this;
        }

        public BuilderDefaultNotice setHideBottomLine(boolean isFullScreen) {
            dialog.isFullScreen =isFullScreen;
            return this;
        }

        public BuilderDefaultNotice show() {
            dialog.show();
            return this;
        }
    }


}
