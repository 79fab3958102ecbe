/*
 * Holds one shared ValueSupplier constant, ALWAYS_FALSE, whose get returns a boxed Boolean false
 * on every call.
 */
package unnamed;

public final class BooleanSuppliers {

   public static final FalseSupplier ALWAYS_FALSE = new FalseSupplier();

   private static final class FalseSupplier implements ValueSupplier {

      @Override
      public final Object get() {
         return false;
      }
   }
}
