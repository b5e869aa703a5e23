/*
 * Produces a ContextDependency from an Android Context through
 * ContextModule.INSTANCE.provideDependency. The static provide takes the Context as an argument,
 * and get asks contextSupplier for one each time it runs. Either way, a null dependency ends in a
 * NullPointerException with a fixed message, and each step advances the static counters shared by
 * both methods.
 */
package o;

import android.content.Context;
import app.BindingFactory;
import app.BindingProvider;
import app.ContextDependency;
import app.ContextModule;
import java.util.Objects;

public final class FirebaseOptions implements BindingFactory<ContextDependency> {
    // Counters whose parity picks the branches below; one parity ends in a deliberate runtime error.
    private static int cursor = 1;
    private static int seed;
    private BindingProvider<Context> contextSupplier;

    public static ContextDependency provide(Context context) {
        int i = cursor;
        // ((i | 123) << 1) - (i ^ 123) equals i + 123, so the initial cursor of 1 sets seed to
        // 124.
        int i2 = ((i | 123) << 1) - (i ^ 123);
        seed = i2 % 128;
        ContextDependency dependency = ContextModule.INSTANCE.provideDependency(context);
        // Adds 59 in total, so a seed of 124 gives 183, and cursor becomes 183 % 128 = 55.
        int i3 = (seed + 60) - 1;
        cursor = i3 % 128;
        Objects.requireNonNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        int i4 = cursor;
        seed = ((((i4 & 11) - (~(-(-((i4 ^ 11) | (i4 & 11)))))) - 1) + 0) % 128;
        return dependency;
    }

    @Override // app.BindingFactory
    public final Object get() {
        int i = seed;
        int i1 = i & 77;
        int i2 = -(-((i ^ 77) | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        cursor = i3 % 128;
        // A fresh Context is requested from the supplier on every get call and goes straight to
        // the module.
        Context context = this.contextSupplier.get();
        int i4 = cursor;
        int i5 = i4 & 69;
        int i6 = i5 + ((i4 ^ 69) | i5);
        seed = i6 % 128;
        ContextDependency dependency = ContextModule.INSTANCE.provideDependency(context);
        if (i6 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i7 = seed;
        // Twice (i7 | 23) minus (i7 ^ 23) equals i7 + 23, so a seed of 4 gives cursor 27.
        int i8 = (((i7 ^ 23) | (i7 & 23)) << 1) - (((~i7) & 23) | (i7 & (~23)));
        cursor = i8 % 128;
        Objects.requireNonNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        if (i8 % 2 == 0) {
            int quotient = 38 / 0;
        }
        int i9 = cursor;
        int i10 = ((i9 & (~65)) | ((~i9) & 65)) + ((i9 & 65) << 1);
        seed = i10 % 128;
        return dependency;
    }
}
