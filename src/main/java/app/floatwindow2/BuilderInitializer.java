/*
 * Zero-argument Kotlin function object whose invoke creates a default FloatWindowBuilder. Its
 * INSTANCE is the lazy initializer for the manager's builder.
 */
package app.floatwindow2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BuilderInitializer extends Lambda<FloatWindowBuilder> implements Function0<FloatWindowBuilder>
{
    public static final BuilderInitializer INSTANCE;

    @Override
    public final FloatWindowBuilder invoke() {return new FloatWindowBuilder();
    }

    static {
        INSTANCE = new BuilderInitializer();
    }

    public BuilderInitializer() {
        // The 0 passed to Lambda is this function's arity.
        super(0);
    }
}
