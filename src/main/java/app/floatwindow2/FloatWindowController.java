/*
 * Shows a small translucent view as an attached panel window over the current activity, and hides
 * its content after a period of inactivity. show() removes any earlier window, stores the activity
 * and posts a message to WindowHandler. The handler retries every 100 ms until the activity's
 * decor view has a window token, then takes that activity's WindowManager and calls addView().
 * addView() and update() copy gravity, offset and focus flags from the builder into one shared
 * LayoutParams and restart a 10-second timer whose message 10 sets the content view to GONE. A
 * click on the content shows it again; hide() and destroy() detach the view.
 */
package app.floatwindow2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.welrodor.floatwindow.R;

import floatwindow.FloatWindowTouchListener;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class FloatWindowController implements FloatWindow {

    /**
     * Supplies the view, position, gravity, focus setting and listeners; it is read again on every
     * layout pass.
     */
    public final FloatWindowBuilder config;
    /**
     * True from the start of addView until hide; it stops a second addView or removeView on the
     * same view.
     */
    public boolean attached;
    /**
     * When true, show() still removes the current window but posts no new attach.
     */
    public boolean suppressed;
    public boolean needsLayout;

    /**
     * Set by show(); the handler takes the window token and WindowManager from it.
     */
    public FragmentActivity activity;
    /**
     * Stays null until the handler attaches; until then addView, hide and update skip the
     * WindowManager call.
     */
    public WindowManager windowManager;

    /**
     * The handler holds the controller weakly, so pending delayed messages do not keep it
     * reachable.
     */
    public final WindowHandler handler = new WindowHandler(new WeakReference<>(this));

    /**
     * The attached-dialog type places the window above the activity whose token it carries.
     * Not-focusable plus not-touch-modal lets touches outside the view reach the activity below.
     */
    public FloatWindowController(FloatWindowBuilder builder) {
        this.config = builder;
        getLayoutParams().type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getLayoutParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
        getLayoutParams().format = PixelFormat.TRANSLUCENT;
        getLayoutParams().windowAnimations = android.R.style.Animation_Toast;
        getLayoutParams().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        needsLayout = true;
    }

    @Override
    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        hide();
    }

    @Override
    public void registerCallbacks() {
        Application app = config.getApplication();
        if (app != null) {
            app.registerActivityLifecycleCallbacks(getLifecycleCallbacks());
        }
    }

    /**
     * The lazy delegate creates the LayoutParams once, so every caller edits the same object and
     * changes accumulate between calls.
     */
    public final WindowManager.LayoutParams getLayoutParams() {
        return (WindowManager.LayoutParams) layoutParams.getValue();
    }

    /**
     * Both focus flags are set or cleared together. The touch listener is bound again on each
     * call, so a builder listener swapped later is picked up.
     */
    public final void updateLayoutParams() {
        FloatWindowBuilder builder = this.config;
        getLayoutParams().gravity = builder.getGravity();
        getLayoutParams().x = builder.getPosition().getFirst();
        getLayoutParams().y = builder.getPosition().getSecond();
        if (builder.isNotFocusable()) {
            getLayoutParams().flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            getLayoutParams().flags &= ~(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        FloatWindowTouchListener tl = builder.getTouchListener();
        if (tl != null) {
            tl.bindFloatWindow(this);
        }
    }

    /**
     * Layout params must be filled before wm.addView reads them; the icon and the dismiss timer
     * follow once the view is added.
     */
    public final void addView() {
        try {
            if (attached) {
                return;
            }
            attached = true;
            FloatWindowBuilder builder = this.config;
            updateLayoutParams();
            WindowManager wm = windowManager;
            if (wm != null) {
                wm.addView(builder.getView(), getLayoutParams());
            }
            loadIcon();
            resetDismissTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing message 10 first keeps only one dismissal pending, so each call moves the hide to
     * 10 s from now.
     */
    public final void resetDismissTimer() {
        handler.removeMessages(10);
        handler.sendEmptyMessageDelayed(10, 10000L);
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public final FloatActivityCallbacks getLifecycleCallbacks() {
        return ((FloatActivityCallbacks) lifecycleCallbacks.getValue());
    }

    /**
     * A null content view throws and is caught, so nothing is shown. An activity that is not an
     * AppCompatActivity fails the cast and is likewise only printed.
     */
    @Override
    public void show(Activity act) {
        Intrinsics.checkNotNullParameter(act, "activity");
        try {
            View contentView = this.config.getView();
            if (contentView == null) {
                throw new NullPointerException("contentView is must not be null");
            } else {
                hide();
                if (suppressed) {
                    return;
                }
                activity = (AppCompatActivity) act;
                // obtainMessage() gives what = 0, which the handler treats as an attach request
                // rather than the dismiss message 10.
                handler.sendMessageDelayed(handler.obtainMessage(), 200L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * attached is cleared before removeView, so a failing removal still leaves the controller
     * ready to attach again.
     */
    public void hide() {
        try {
            if (!attached) {
                return;
            }
            attached = false;
            needsLayout = true;
            WindowManager wm = windowManager;
            if (wm != null) {
                wm.removeView(this.config.getView());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Pair<Integer, Integer> getPosition() {
        // A builder position of (0, 0) means the current LayoutParams offsets are reported
        // instead. For example, with x = 40 and y = 120 the result is (40, 120).
        if (config.getPosition().getFirst().intValue() == 0 && config.getPosition().getSecond().intValue() == 0) {
            return new Pair<>(getLayoutParams().x, getLayoutParams().y);
        } else {
            return config.getPosition();
        }
    }

    @Override
    public void onContentClick(View v) {
        // The callback runs first, then the click listener; making content visible last also
        // restarts the dismiss timer.
        FloatWindowCallback callback = config.getCallback();
        if (callback != null) {
            callback.show(this);
        }
        View.OnClickListener listener = config.getClickListener();
        if (listener != null) {
            listener.onClick(v);
        }
        setContentVisibility(View.VISIBLE);
    }

    @Override
    public void update() {
        try {
            updateLayoutParams();
            resetDismissTimer();
            WindowManager wm = windowManager;
            if (wm != null) {
                wm.updateViewLayout(config.getView(), getLayoutParams());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterCallbacks() {
        Application app = config.getApplication();
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(getLifecycleCallbacks());
        }
    }

    @Override
    public FloatWindowBuilder getBuilder() {
        return config;
    }

    /**
     * Returns early when the content already has that visibility, so repeated VISIBLE calls do not
     * restart the timer. If the view has no content child, VISIBLE still resets the timer.
     */
    public void setContentVisibility(int visibility) {
        View contentView;
        final View view = this.config.getView();
        if (view != null) {
            contentView = view.findViewById(R.id.content);
        } else {
            contentView = null;
        }
        boolean sameVisible = contentView != null && contentView.getVisibility() == visibility;
        if (sameVisible) return;
        if (contentView != null) contentView.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            resetDismissTimer();
        } else {
            FloatWindowTouchListener tl2 = config.getTouchListener();
            if (tl2 != null) tl2.getTouchView();

        }
    }

    /**
     * The builder flag is cleared before any check, so the icon is requested at most once per
     * builder, even when no activity is set yet. Glide is given the Application, tying the request
     * to the app rather than the activity.
     */
    public final void loadIcon() {
        if (config.shouldLoadIcon()) {
            config.setShouldLoadIcon(false);
            Activity current = this.activity;
            if (current != null) {
                Application app = current.getApplication();
                if (app != null) {
                    View view = this.config.getView();
                    ImageView iv;
                    if (view != null) {
                        iv = view.findViewById(R.id.icon);
                    } else {
                        iv = null;
                    }
                    if (iv != null) {
                        Glide.with(app).asDrawable().load(R.drawable.icon_ww_ai_in).into(iv);
                    }
                }
            }
        }
    }

    /**
     * Lazy so the same callbacks instance is registered and later unregistered.
     */
    public final Lazy lifecycleCallbacks = LazyKt.lazy(() -> new FloatActivityCallbacks(this));

    /**
     * Initialised after the constructor body has already called getLayoutParams(); the lazy
     * delegate still returns the single instance.
     */
    public final Lazy layoutParams = LazyKt.lazy(LayoutParamsFactory.INSTANCE);

    /**
     * Runs on the main looper, so attach, layout and visibility changes happen on the UI thread.
     */
    public static final class WindowHandler extends Handler {

        public final WeakReference<FloatWindowController> ref;

        public WindowHandler(WeakReference<FloatWindowController> weakReference) {
            super(Looper.getMainLooper());
            Intrinsics.checkNotNullParameter(weakReference, "weakReference");
            this.ref = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);

            final FloatWindowController wd = this.ref.get();

            if (wd != null) {
                // Message 10 is the inactivity timer posted by resetDismissTimer.
                if (msg.what == 10) {
                    wd.setContentVisibility(View.GONE);
                    return;
                }
                IBinder token = null;
                if (wd.getActivity() != null) {
                    Activity activity = wd.getActivity();
                    token = null;
                    if (activity != null) {
                        Window window = activity.getWindow();
                        token = null;
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                token = decorView.getWindowToken();
                            }
                        }
                    }
                }

                // The activity window is not attached yet; retry shortly
                if (token == null) {
                    wd.handler.sendMessageDelayed(wd.handler.obtainMessage(), 100L);
                } else {
                    Activity activity1 = wd.getActivity();

                    // The WindowManager comes from the same activity whose window token is used.
                    wd.windowManager = (WindowManager) (activity1 != null ? activity1.getSystemService(Context.WINDOW_SERVICE) : null);

                    // The attached-dialog window type needs the parent window's token, so it is
                    // set just before adding.
                    wd.getLayoutParams().token = token;

                    wd.addView();


                }
            }
        }
    }


    /**
     * Produces one default LayoutParams when the layoutParams lazy is first read.
     */
    public static final class LayoutParamsFactory extends Lambda<WindowManager.LayoutParams> implements Function0<WindowManager.LayoutParams> {
        public static final LayoutParamsFactory INSTANCE = new LayoutParamsFactory();

        public final WindowManager.LayoutParams invoke() {
            return new WindowManager.LayoutParams();
        }

        public LayoutParamsFactory() {
            super(0);
        }
    }


}
