/*
 * Supplies the MutableStateFlow<Boolean> held by UnlockMethod.INSTANCE, either through the static
 * provide() or through the ValueFactory get() method. Both paths reject a null flow with a
 * NullPointerException carrying the @Provides message, update the shared static counters sIndex
 * and sState, and return the same flow instance.
 */
package o;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BackgroundStateFlowProvider implements ValueFactory<MutableStateFlow<Boolean>> {
    private static int sIndex;
    private static int sState = 1;

    public static MutableStateFlow<Boolean> provide() {
        int i2 = ((sIndex + 81) - 1) - 1;
        sState = i2 % 128;
        MutableStateFlow<Boolean> flow = UnlockMethod.INSTANCE.provideStateFlow();
        // The check makes the provider's non-null contract hold at the call site: a null flow
        // fails here rather than later in a consumer.
        Objects.requireNonNull(flow, "Cannot return null from a non-@Nullable @Provides method");
        if (i2 % 2 == 0) {
            int i = 22 / 0;
        }
        i2 = (sIndex + 122) - 1;
        sState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = ((sIndex + 28) - 0) - 1;
        sState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 17 / 0;
        }
        return flow;
    }

    @Override
    public final Object get() {
        int i = ((sIndex | 95) << 1) - (sIndex ^ 95);
        int i2 = i % 128;
        sState = i2;
        // Same source and null check as provide(); get() hands the flow back typed as Object to
        // match the ValueFactory signature.
        MutableStateFlow<Boolean> flow = UnlockMethod.INSTANCE.provideStateFlow();
        Objects.requireNonNull(flow, "Cannot return null from a non-@Nullable @Provides method");
        if (i % 2 == 0) {
            ((BackgroundStateFlowProvider) null).superHashCode();
        }
        int i3 = (i2 ^ 57) + ((i2 & 57) << 1);
        sIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((BackgroundStateFlowProvider) null).superHashCode();
        }
        return flow;
    }

    // Called on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
