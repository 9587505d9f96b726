package player;

import app.util.collections.l_2;

import m1.m_2;

/**
 * Lazy initializer that builds a fresh m_2.b_2 each time it is invoked.
 */
public final class UpstreamFactoryInitializer extends l_2<m_2.b_2> implements ee.a_2<m_2.b_2> {
   public static final UpstreamFactoryInitializer INSTANCE = new UpstreamFactoryInitializer();

   public UpstreamFactoryInitializer() {
      super(0);
   }

   @Override
   public final m_2.b_2 invoke() {
      return new m_2.b_2();
   }
}
