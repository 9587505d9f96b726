/*
 * Process-wide holder of one float window builder and one controller, each created lazily on first
 * access through the initializer singletons. The controller is built from the builder, so asking
 * for the controller also creates the builder. getLayer returns the controller typed as
 * FloatWindow.
 */
package app.floatwindow2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FloatWindowManager {

    public static final FloatWindowManager INSTANCE;
    public static final Lazy builder;
    public static final Lazy controller;

    static {

        // INSTANCE is assigned before the lazies, and the controller initializer reads it only
        // when first invoked.
        INSTANCE = new FloatWindowManager();

        builder = LazyKt.lazy(BuilderInitializer.INSTANCE);

        controller = LazyKt.lazy(ControllerInitializer.INSTANCE);

    }

    public final FloatWindowBuilder requireBuilder() {
        return getBuilder();
    }

    public FloatWindowManager() {
    }

    public final FloatWindowBuilder getBuilder() {
        return (FloatWindowBuilder) builder.getValue();
    }

    public final FloatWindowController getController() {
        return (FloatWindowController) controller.getValue();
    }

    public final FloatWindow getLayer() {
        return getController();
    }
}
