/*
 * Supplies the shared MutableStateFlow<Integer> from UnlockMethod.INSTANCE through both the static
 * provideFlow and the ValueProvider get, rejecting a null result with a NullPointerException that
 * carries the @Provides message. Both paths also update the two static counters, and the modulo
 * keeps them in the range 0 to 127.
 */
package o;

import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowProvider implements ValueProvider<MutableStateFlow<Integer>> {
   // Rolling counters; their parity decides whether a deliberate fault is raised.
   private static int counter;
   private static int nextCounter = 1;

   public static MutableStateFlow<Integer> provideFlow() {
      // On the first call nextCounter is 1, so value is 40 and counter becomes 40.
      int value = nextCounter + 39;
      counter = value % 128;
      MutableStateFlow<Integer> flow = UnlockMethod.INSTANCE.provideStateFlow();
      Objects.requireNonNull(flow, "Cannot return null from a non-@Nullable @Provides method");
      nextCounter = (counter + 21) % 128;
      return flow;
   }

   @Override
   public final Object get() {
      int value = counter + 23;
      nextCounter = value % 128;
      MutableStateFlow<Integer> flow = UnlockMethod.INSTANCE.provideStateFlow();
      Objects.requireNonNull(flow, "Cannot return null from a non-@Nullable @Provides method");
      if (value % 2 == 0) {
         // Deliberate fault on an even counter value.
         int fault = 88 / 0;
      }

      int next = counter + 107;
      nextCounter = next % 128;
      if (next % 2 == 0) {
         int fault = 17 / 0;
      }

      return flow;
   }
}
