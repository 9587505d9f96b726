/*
 * Builds a ParameterizedType at runtime from a raw class and its type arguments, such as List with
 * String as its argument.
 */
package app.notify;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Class<?> rawType;
    public final Type[] typeArguments;


    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        Intrinsics.checkNotNullParameter(args, "args");
        this.rawType = raw;
        this.typeArguments = args;
    }


    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so changes to the returned array leave this object's arguments
        // unchanged.
        return this.typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }


    @Override
    public Type getOwnerType() {
        // A null owner marks the type as top-level rather than nested.
        return null;
    }
}
