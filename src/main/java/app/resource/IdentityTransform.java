/*
 * A transformation that does nothing: transform returns the given resource unchanged and
 * updateDigest adds nothing, so one shared instance can serve every type.
 */
package app.resource;

import android.content.Context;

import transform.Transformation;

import java.security.MessageDigest;

import engine.Resource;

public final class IdentityTransform<T> implements Transformation<T> {
    public static final Transformation<?> instance = new IdentityTransform();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
    }

    public static <T> IdentityTransform<T> getInstance() {
        // The raw cast works for any T because transform never inspects the resource.
        return (IdentityTransform) instance;
    }
}
