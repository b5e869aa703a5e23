/*
 * Supplies a MutableStateFlow<Integer> from StateFlowModule.INSTANCE.provideStateFlow, both
 * through the static provideFlow and through the ValueProvider get method. Each result passes
 * Objects.requireNonNull, so a null from the module surfaces as a NullPointerException carrying
 * the provider message. The two static ints advance around each call with modulo-128 sums and do
 * not affect the returned flow.
 */
package o;

import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowProvider implements ValueProvider<MutableStateFlow<Integer>> {
    /**
     * Both methods read and rewrite these shared statics on every call.
     */
    private static int sequence = 0;
    private static int seedValue = 1;

    public static MutableStateFlow<Integer> provideFlow() {
        MutableStateFlow<Integer> unlockFlow;
        int seed = sequence;
        int mask = seed & 0x63;
        int value = ((seed | 0x63) & ~mask) + (mask << 1);
        seedValue = value % 128;
        if (value % 2 != 0) {
            unlockFlow = StateFlowModule.INSTANCE.provideStateFlow();
            Objects.requireNonNull(unlockFlow, "Cannot return null from a non-@Nullable @Provides method");
        } else {
            unlockFlow = StateFlowModule.INSTANCE.provideStateFlow();
            Objects.requireNonNull(unlockFlow, "Cannot return null from a non-@Nullable @Provides method");
            // Always throws NullPointerException.
            Object ignored = null;
            ignored.hashCode();
        }
        int signal = seedValue;
        int amount = (signal & 0x73) + (signal | 0x73);
        sequence = amount % 128;
        int hold = seedValue;
        // (h ^ 0x17) + ((h & 0x17) << 1) equals h + 23. A seedValue of 1 gives 24.
        int product = (hold ^ 0x17) + ((hold & 0x17) << 1);
        sequence = product % 128;
        int limit = 52;
        if (product % 2 == 0) {
            limit = 41;
        }
        if (limit != 41) {
            // Always throws NullPointerException.
            ((Object[]) null).hashCode();
        }
        return unlockFlow;
    }

    @Override
    public final Object get() {
        int seed = sequence;
        int step = (seed & 0x11) + (seed | 0x11);
        seedValue = step % 128;
        MutableStateFlow<Integer> flow = StateFlowModule.INSTANCE.provideStateFlow();
        Objects.requireNonNull(flow, "Cannot return null from a non-@Nullable @Provides method");
        int signal = seedValue;
        int next = (signal & 0x2b) + (signal | 0x2b);
        sequence = next % 128;
        int nextSeq = sequence;
        int full = (nextSeq & 0x79) + (nextSeq | 0x79);
        seedValue = full % 128;
        return flow;
    }
}
