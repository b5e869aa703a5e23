/*
 * Immutable value pairing an Android Context with a supplier of optional HermeticFileOverrides,
 * with value-based equals, hashCode and toString. The context must be non-null, but the supplier
 * may be null, and equality and hashing both treat a null supplier as a value of its own.
 */
package internal;

import android.content.Context;

final class FlagsContextImpl extends FlagsContext {
    private final Context context;
    private final ValueSupplier<OptionalValue<HermeticFileOverrides>> hermeticFileOverrides;

    @Override
    final Context context() {
        return this.context;
    }

    @Override
    final ValueSupplier<OptionalValue<HermeticFileOverrides>> hermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any FlagsContext, not only this class, and reads the other side through its
        // accessors.
        if (obj instanceof FlagsContext) {
            FlagsContext flagsContext = (FlagsContext) obj;
            if (this.context.equals(flagsContext.context())) {
                ValueSupplier<OptionalValue<HermeticFileOverrides>> overrides = this.hermeticFileOverrides;
                // A null supplier equals only another null supplier; otherwise the supplier's own
                // equals decides.
                return overrides == null ? flagsContext.hermeticFileOverrides() == null : overrides.equals(flagsContext.hermeticFileOverrides());
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.context.hashCode();
        ValueSupplier<OptionalValue<HermeticFileOverrides>> overrides = this.hermeticFileOverrides;
        // Scrambles the context hash with the constant before XOR-ing in the supplier hash, which
        // counts as 0 when null.
        return ((hashCode ^ 1000003) * 1000003) ^ (overrides == null ? 0 : overrides.hashCode());
    }

    public final String toString() {
        String valueOf = String.valueOf(this.context);
        String valueOf2 = String.valueOf(this.hermeticFileOverrides);
        // 46 is the combined length of the three literal pieces appended below, so the builder
        // starts at the exact final size.
        StringBuilder sb = new StringBuilder(valueOf.length() + 46 + valueOf2.length());
        sb.append("FlagsContext{context=");
        sb.append(valueOf);
        sb.append(", hermeticFileOverrides=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }

    FlagsContextImpl(Context context, ValueSupplier<OptionalValue<HermeticFileOverrides>> hermeticFileOverrides) {
        // Only context is checked here; hermeticFileOverrides may stay null.
        java.util.Objects.requireNonNull(context, "Null context");
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }
}
