/*
 * Returns a ProvidedValue built by ProvisionModule.instance.provide from a Dependency, with a null
 * result rejected by requireNonNull. get reads the Dependency from the held provider, while the
 * static provide takes it as an argument. Both methods rewrite the two static counters on each
 * call, so the counter values depend on the order of all earlier calls, across all instances.
 */
package o;

import java.util.Objects;

public final class CancelAllProvider implements ValueFactory<ProvidedValue> {
    /**
     * Each update reduces a counter modulo 128, so any value written here lies in 0..127.
     */
    private static int sequence = 1;
    private static int sequenceDefault = 0;
    private ValueProvider<Dependency> dependencyProvider;

    // The sequence counters only scramble control flow; on some parities the calls deliberately throw.
    @Override
    public final Object get() {
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is (sequenceDefault + 45) % 128; with
        // sequenceDefault 0 it gives 45, which is odd and takes the first branch.
        int i = ((sequenceDefault ^ 45) + ((sequenceDefault & 45) << 1)) % 128;
        sequence = i;
        Dependency dependency;
        if (i % 2 != 0) {
            dependency = this.dependencyProvider.get();
        } else {
            dependency = this.dependencyProvider.get();
            int i2 = 16 / 0;
        }
        int i3 = sequence;
        int i4 = (i3 ^ 15) + ((i3 & 15) << 1);
        sequenceDefault = i4 % 128;
        int i5 = i4 % 2;
        // requireNonNull throws NullPointerException with this message when provide returns null.
        ProvidedValue value = ProvisionModule.instance.provide(dependency);
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        int i6 = sequence;
        int i7 = (i6 ^ 37) + ((i6 & 37) << 1);
        sequenceDefault = i7 % 128;
        int i8 = i7 % 2;
        ProvidedValue result = (ProvidedValue) value;
        int i9 = sequenceDefault;
        // (a & b) + (a | b) also equals a + b, so sequence becomes (sequenceDefault + 117) % 128.
        int i10 = (i9 & 117) + (i9 | 117);
        sequence = i10 % 128;
        int i11 = i10 % 2;
        return result;
    }

    public static ProvidedValue provide(Dependency dependency) {
        int i = (sequenceDefault & 5) + (sequenceDefault | 5);
        sequence = i % 128;
        ProvidedValue value;
        // With sequenceDefault 0, i is 5, which is odd, so the char is ';' and the first branch
        // runs.
        if ((i % 2 == 0 ? 'Y' : ';') != 'Y') {
            value = ProvisionModule.instance.provide(dependency);
            Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        } else {
            value = ProvisionModule.instance.provide(dependency);
            Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
            ((CancelAllProvider) null).hashCode();
        }
        int i2 = sequence;
        int i3 = (i2 ^ 17) + ((i2 & 17) << 1);
        sequenceDefault = i3 % 128;
        int i4 = i3 % 2;
        ProvidedValue result = (ProvidedValue) value;
        int i5 = sequenceDefault;
        int i6 = (i5 ^ 105) + ((i5 & 105) << 1);
        sequence = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 16 / 0;
        }
        return result;
    }
}
