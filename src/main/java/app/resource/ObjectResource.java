/*
 * Wraps one non-null object as a resource that reports the object's runtime class, a fixed size of
 * 1, and has nothing to free on release.
 */
package app.resource;

import preconditions.Preconditions;

import engine.Resource;

public class ObjectResource<T> implements Resource<T> {
    public final T value;

    public ObjectResource(T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public Class<T> getResourceClass() {
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void release() {
    }
}
