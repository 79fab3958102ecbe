/*
 * Abstract nanosecond time source; its SYSTEM instance reads System.nanoTime, so only differences
 * between readings carry meaning.
 */
package unnamed;

public abstract class Clock {
   public static final Clock SYSTEM;

   public abstract long currentNanos();

   public Clock() {
   }

   static {
      SYSTEM = new Clock() {
         @Override
         public final long currentNanos() {
            TimeSource.Provider provider = TimeSource.PROVIDER;
            return System.nanoTime();
         }
      };
   }
}
