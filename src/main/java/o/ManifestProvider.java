/*
 * Supplies a readCrashlyticsDataCollectionEnabledFromManifest built by setApiKey.notify.cancelAll
 * from a Xchacha20Poly1305 value. That value is either passed straight to the static
 * createManifest or read from settingsProvider on every get call. Both paths reject a null result
 * with a NullPointerException carrying the @Provides message. The two static int fields are
 * counters shared by both paths, and each path steps them forward mod 128 as it runs.
 */
package o;

public final class ManifestProvider implements getLayoutDirection<readCrashlyticsDataCollectionEnabledFromManifest> {
    private edgesConnecting<Xchacha20Poly1305> settingsProvider;
    private static int state = 1;
    private static int savedState = 0;

    public static readCrashlyticsDataCollectionEnabledFromManifest createManifest(Xchacha20Poly1305 settings) {
        int state1 = state;
        // Since (a & b) + (a | b) equals a + b, this is state + 23; with state at its initial 1 it
        // gives 24, so savedState becomes 24.
        int state2 = (state1 & 23) + (state1 | 23);
        savedState = state2 % 128;
        readCrashlyticsDataCollectionEnabledFromManifest manifest = setApiKey.notify.cancelAll(settings);
        java.util.Objects.requireNonNull(manifest, "Cannot return null from a non-@Nullable @Provides method");
        int state3 = state + 77;
        savedState = state3 % 128;
        if (state3 % 2 != 0) {
            // throws NullPointerException for odd counter values
            int length = ((Object[]) null).length;
        }
        return manifest;
    }

    @Override
    public final Object get() {
        int saved = savedState;
        int state1 = (saved & 65) + (saved | 65);
        state = state1 % 128;
        Xchacha20Poly1305 settings = this.settingsProvider.get();
        int state2 = state;
        int i2 = (state2 & 21) + (state2 | 21);
        savedState = i2 % 128;
        readCrashlyticsDataCollectionEnabledFromManifest manifest = setApiKey.notify.cancelAll(settings);
        java.util.Objects.requireNonNull(manifest, "Cannot return null from a non-@Nullable @Provides method");
        if (i2 % 2 != 0) {
            // throws NullPointerException for odd counter values
            int length = ((Object[]) null).length;
        }
        int saved2 = savedState;
        int state3 = (saved2 & 35) + (saved2 | 35);
        state = state3 % 128;
        int state4 = state;
        int i3 = (state4 & 91) + (state4 | 91);
        savedState = i3 % 128;
        return manifest;
    }
}
