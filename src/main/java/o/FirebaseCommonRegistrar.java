/*
 * Supplies SharedPreferences in two ways: get() uses the Context from the stored provider, and the
 * static getPreferences uses a caller's Context. Both ask PreferencesHolder.instance for the
 * preferences of that Context and reject a null result with a NullPointerException carrying a
 * fixed message. Two static counters are stepped in between, but they are never used for the
 * result.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Objects;

public final class FirebaseCommonRegistrar
implements ValueFactory<SharedPreferences> {
    private static int counter;
    private static int lastState;
    private ValueProvider<Context> contextProvider;

    public FirebaseCommonRegistrar(ValueProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Needs no instance or provider. The counter steps add 117, 91 and 19, so from counter 1 and
     * lastState 0 they leave lastState 118, then counter 81, then lastState 100.
     */
    public static SharedPreferences getPreferences(Context context) {
        int n2 = counter;
        int n3 = ((n2 | 0x75) << 1) - (n2 ^ 0x75);
        lastState = n3 % 128;
        int n4 = n3 % 2;
        PreferencesHolder preferencesHolder = PreferencesHolder.instance;
        SharedPreferences sharedPreferences = preferencesHolder.preferencesFor(context);
        Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        int n5 = lastState;
        int n6 = ((n5 | 0x5B) << 1) - (n5 ^ 0x5B);
        counter = n6 % 128;
        int n7 = n6 % 2;
        int n8 = counter;
        int n9 = (n8 ^ 0x13) + ((n8 & 0x13) << 1);
        lastState = n9 % 128;
        int n10 = n9 % 2;
        return sharedPreferences;
    }

    @Override
    public final SharedPreferences get() {
        // Reduces to lastState + 7. The later steps add 97 and then 71 to counter, with the second
        // overwriting lastState, and finally add 107. From counter 1 and lastState 0, one call
        // leaves counter 57 and lastState 78.
        int n = lastState;
        int n2 = (n ^ 7) + ((n & 7) << 1);
        counter = n2 % 128;
        int n3 = n2 % 2;
        Context context = this.contextProvider.get();
        int n4 = counter;
        int n5 = ((n4 | 0x61) << 1) - (n4 ^ 0x61);
        lastState = n5 % 128;
        int n6 = n5 % 2;
        PreferencesHolder preferencesHolder = PreferencesHolder.instance;
        SharedPreferences sharedPreferences = preferencesHolder.preferencesFor(context);
        int n7 = counter;
        int n8 = ((n7 | 0x47) << 1) - (n7 ^ 0x47);
        lastState = n8 % 128;
        int n9 = n8 % 2;
        // A null from preferencesFor throws here, before the last counter update, so counter then
        // keeps the value set at the start of the call.
        Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        int n10 = lastState;
        int n11 = (n10 & 0x6B) + (n10 | 0x6B);
        counter = n11 % 128;
        int n12 = n11 % 2;
        return sharedPreferences;
    }

    static {
        counter = 1;
    }
}
