/*
 * Runnable that calls UserDataCache.execute on the cache it was built with, inside arithmetic that
 * rewrites two static counters shared by every instance of the class.
 */
package o;

public final class CacheUserDataTask implements Runnable {
   private static int lastValue = 0;
   private static int sequence = 1;
   private UserDataCache userData;

   public CacheUserDataTask(UserDataCache cache) {
      try {
         this.userData = cache;
      } catch (NumberFormatException e) {
         throw e;
      }
   }

   @Override
   public final void run() {
      do {
         try {
            // Counter arithmetic that advances both static values around the call
            int current = sequence;
            int flipped = current ^ 63;
            int doubled = (current & 63 | flipped) << 1;
            int negated = -flipped;
            // (a & b) + (a | b) equals a + b, so from sequence 1: flipped is 62, doubled is 126,
            // next is 64 and lastValue becomes 64.
            int next = (doubled & negated) + (doubled | negated);
            lastValue = next % 128;
            int parity = next % 2;

            UserDataCache cache = this.userData;

            try {
               // An exception from execute propagates unchanged, and the counter update below is
               // then skipped.
               UserDataCache.execute(cache);
            } catch (RuntimeException e) {
               throw e;
            }

            int value = lastValue;
            // The expression works out to value + 37, so lastValue 64 gives 101; sequence becomes
            // 101 and the odd result leaves the loop.
            value = ((value ^ 37) + (value & 37) << 1) - (~value & 37 | value & -38);
            int remainder = value % 128;
            sequence = remainder;
            value %= 2;
            if (value != 0) {
               break;
            }

            int crash = 84 / 0;
            return;
         } catch (IllegalArgumentException e) {
            throw e;
         }
      } while (false);

   }
}
