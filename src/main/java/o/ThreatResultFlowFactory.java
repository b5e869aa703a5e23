/*
 * Supplies the MutableStateFlow<ThreatResult> provided by UnlockMethod.INSTANCE, through both the
 * static provideFlow and the InstanceFactory get method. Both paths reject a null flow with a
 * NullPointerException carrying the @Provides message, and both update the static counters around
 * the call.
 */
package o;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

import sg.zentanix.model.ThreatResult;

public final class ThreatResultFlowFactory implements InstanceFactory<MutableStateFlow<ThreatResult>> {
    // Counter arithmetic does not affect the returned flow; counter stays odd and lastCounter even.
    private static int counter = 1;
    private static int lastCounter;

    public static MutableStateFlow<ThreatResult> provideFlow() {
        int i = lastCounter;
        // The expression (i | 33) + (i & 33) equals i + 33, so when lastCounter is 0, counter
        // becomes 33.
        int i2 = (i | 33) + (i & 33);
        counter = i2 % 128;
        int i3 = i2 % 2;
        UnlockMethod unlockMethod = UnlockMethod.INSTANCE;
        MutableStateFlow<ThreatResult> defaultImpl = unlockMethod.provideThreatResultFlow();
        Objects.requireNonNull(defaultImpl, "Cannot return null from a non-@Nullable @Provides method");
        int i4 = counter;
        int i5 = (i4 | 107) + (i4 & 107);
        lastCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return defaultImpl;
        }
        int i6 = 5 / 0;
        return defaultImpl;
    }

    @Override
    public final Object get() {
        int i = counter;
        // The expression (i ^ 37) + ((i & 37) << 1) equals i + 37, so when counter is 1,
        // lastCounter becomes 38.
        int i1 = (i ^ 37) + ((i & 37) << 1);
        lastCounter = i1 % 128;
        int i2 = i1 % 2;
        UnlockMethod unlockMethod = UnlockMethod.INSTANCE;
        MutableStateFlow<ThreatResult> defaultImpl = unlockMethod.provideThreatResultFlow();
        Objects.requireNonNull(defaultImpl, "Cannot return null from a non-@Nullable @Provides method");
        int i3 = counter + 1;
        lastCounter = i3 % 128;
        int i4 = i3 % 2;
        MutableStateFlow<ThreatResult> mutableStateFlow = defaultImpl;
        int i5 = counter;
        int i6 = (i5 & 47) + (i5 | 47);
        lastCounter = i6 % 128;
        int i7 = i6 % 2;
        return mutableStateFlow;
    }
}
