/*
 * Lazy initializer for the manager's controller. invoke builds a FloatWindowController from the
 * manager's shared builder, so the builder gets created first if it does not exist yet.
 */
package app.floatwindow2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ControllerInitializer extends Lambda<FloatWindowController>  implements Function0<FloatWindowController>{

    public static final ControllerInitializer INSTANCE;

    @Override
    public final FloatWindowController invoke() {
        return new FloatWindowController(FloatWindowManager.INSTANCE.requireBuilder());
    }

    static {
        INSTANCE = new ControllerInitializer();
    }

    public ControllerInitializer() {
        super(0);
    }
}
