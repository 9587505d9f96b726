/*
 * Base touch listener for a floating window. Its builder comes from FloatWindowManager on the
 * first getController call, and every method then shares it. bindFloatWindow must run first,
 * because it stores the window and attaches this listener to the builder's view. updatePosition
 * then moves the builder and refreshes that window. Subclasses supply the touch handling and
 * getTouchView.
 */
package floatwindow;

import android.view.View;

import app.floatwindow2.FloatWindow;
import app.floatwindow2.FloatWindowBuilder;
import app.floatwindow2.FloatWindowManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class FloatWindowTouchListener implements View.OnTouchListener {
    public FloatWindow floatWindow;
    public final Lazy<FloatWindowBuilder> controller$delegate = LazyKt.lazy(BaseFloatWindow.INSTANCE);

    public final void bindFloatWindow(FloatWindow floatWindow) {
        Intrinsics.checkNotNullParameter(floatWindow, "floatWindow");
        this.floatWindow = floatWindow;
        View view = getController().getView();
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    public final FloatWindowBuilder getController() {
        return controller$delegate.getValue();
    }

    public final FloatWindow getFloatWindow() {
        return floatWindow;
    }

    public abstract void getTouchView();

    /**
     * Before binding, only the builder's position changes and no window is refreshed.
     */
    public final void updatePosition(int xx, int yy) {
        getController().setPosition(xx, yy);
        FloatWindow window = this.floatWindow;
        if (window != null) {
            window.update();
        }
    }

    /**
     * Supplies the lazy controller; one INSTANCE is shared by every listener.
     */
    public static final class BaseFloatWindow extends Lambda<FloatWindowBuilder> implements Function0<FloatWindowBuilder> {
        public static final BaseFloatWindow INSTANCE = new BaseFloatWindow();

        @Override
        public final FloatWindowBuilder invoke() {
            return FloatWindowManager.INSTANCE.getBuilder();
        }

        public BaseFloatWindow() {
            super(0);
        }
    }
}
