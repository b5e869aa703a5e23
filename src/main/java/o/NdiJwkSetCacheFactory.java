/*
 * Supplies NdiJwkSetCache instances made by NdiJwkSetCacheModule.INSTANCE from SharedPreferences.
 * The static method takes the preferences directly; get() pulls them from the provider given to
 * the constructor. Both paths reject a null cache with NullPointerException carrying the same
 * message.
 */
package o;

import android.content.SharedPreferences;

import java.util.Objects;

import sg.zentanix.model.NdiJwkSetCache;

public final class NdiJwkSetCacheFactory implements ValueFactory<NdiJwkSetCache> {
    private static int counter = 1;
    private static int index;
    /**
     * Set only by the one-argument constructor.
     */
    private ValueProvider<SharedPreferences> provider;

    /**
     * Leaves provider null, so get() on such an instance fails at provider.get().
     */
    public NdiJwkSetCacheFactory() {
    }

    public NdiJwkSetCacheFactory(ValueProvider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static NdiJwkSetCache provideNdiJwkSetCache(SharedPreferences sharedPreferences) {
        int i = counter;
        int i2 = (i ^ 100) + ((i & 100) << 1);
        int i5 = (i2 & ~0) + (i2 | -1);
        index = i5 % 128;
        // Construction happens in the module; this method adds only the null check below.
        NdiJwkSetCache cache = NdiJwkSetCacheModule.INSTANCE.provideNdiJwkSetCache(sharedPreferences);
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        if (i5 % 2 != 0) {
            int i6 = 15 / 0;
        }
        int i7 = counter;
        int i8 = i7 ^ 9;
        int i9 = -(-((i7 & 9) << 1));
        int i10 = (i8 & i9) + (i9 | i8);
        int i11 = i10 % 128;
        index = i11;
        if (!(i10 % 2 == 0)) {
            int i12 = 86 / 0;
            return cache;
        }
        index = i11;
        return cache;
    }

    @Override // o.ValueProvider
    public final NdiJwkSetCache get() {
        int i = index;
        int i2 = (i & 89) + (i | 89);
        int i3 = i2 % 128;
        counter = i3;
        int i4 = i2 % 2;
        // The provider is asked again on every call and its result goes straight to the module;
        // nothing is cached here.
        SharedPreferences sharedPreferences = (SharedPreferences) this.provider.get();
        int i5 = index;
        int i6 = (i5 ^ 39) + ((i5 & 39) << 1);
        counter = i6 % 128;
        NdiJwkSetCache cache = NdiJwkSetCacheModule.INSTANCE.provideNdiJwkSetCache(sharedPreferences);
        int i8 = index;
        int i9 = (i8 ^ 63) + ((i8 & 63) << 1);
        int i10 = i9 % 128;
        counter = i10;
        if (!(i9 % 2 == 0)) {
            Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
            return cache;
        }
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        int length = ((Object[]) null).length;
        return cache;
    }
}
