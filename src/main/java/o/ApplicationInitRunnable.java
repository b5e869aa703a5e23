/*
 * Calls ApplicationInitializer.initialize with the initializer and Application stored by the
 * constructor, so the start-up work can be handed to anything that runs a Runnable. Before and
 * after that call, run updates two static counters that every instance shares.
 */
package o;

import android.app.Application;
import app.ApplicationInitializer;

public final class ApplicationInitRunnable implements Runnable {
    // Counters whose parity picks the branch below; one parity ends in a deliberate runtime error.
    private static int cursor;
    private static int seed = 1;
    private Application application;
    private ApplicationInitializer supplier;

    public ApplicationInitRunnable(ApplicationInitializer initializer, Application application) {
        this.supplier = initializer;
        this.application = application;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = seed;
        // (i & 111) + (i | 111) equals i + 111, so a seed of 1 gives 112, and cursor becomes 112 %
        // 128 = 112.
        int i2 = (i & 111) + (i | 111);
        cursor = i2 % 128;
        // The fields are set only in the constructor, so each run passes the same pair.
        ApplicationInitializer.initialize(this.supplier, this.application);
        int i5 = cursor;
        int i6 = ((i5 | 120) << 1) - (i5 ^ 120);
        int i7 = ((i6 | (-1)) << 1) - (~i6);
        seed = i7 % 128;
        if (i7 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
