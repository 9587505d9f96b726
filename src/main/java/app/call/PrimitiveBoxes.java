package app.call;

public final class PrimitiveBoxes {
   // always allocates a new box
   public static Object wrapInt(int value) {
      // Uses the boxing constructors, so results are never shared cached instances and identity
      // comparison between two boxes fails.
      return new Integer(value);
   }

   public static Object wrapBoolean(boolean value) {
      return new Boolean(value);
   }
}
