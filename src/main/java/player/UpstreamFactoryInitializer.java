/*
 * Supplies the zero-argument function that CacheDataSourceFactory hands to LazyKt.lazy. Because
 * lazy calls it only on first access, each CacheDataSourceFactory ends up with a single HTTP
 * factory.
 */
package player;

import kotlin.jvm.internal.Lambda;

import androidx.media3.datasource.DefaultHttpDataSource;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer that builds a fresh DefaultHttpDataSource.Factory each time it is invoked.
 */
public final class UpstreamFactoryInitializer extends Lambda<DefaultHttpDataSource.Factory> implements Function0<DefaultHttpDataSource.Factory> {
   /**
    * One shared instance is enough because invoke reads no fields.
    */
   public static final UpstreamFactoryInitializer INSTANCE = new UpstreamFactoryInitializer();

   public UpstreamFactoryInitializer() {
      // Passing 0 to super records an arity of zero, which matches Function0.
      super(0);
   }

   @Override
   public final DefaultHttpDataSource.Factory invoke() {
      return new DefaultHttpDataSource.Factory();
   }
}
