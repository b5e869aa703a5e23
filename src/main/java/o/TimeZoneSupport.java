/*
 * Registers the TZDB.dat asset loader as the time-zone rules provider. Because of getAndSet, only
 * the first init call registers it, even when calls run concurrently.
 */
package o;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeZoneSupport {
    private static final AtomicBoolean initialized = new AtomicBoolean();

    public static void init(Application application) {
        if (!initialized.getAndSet(true)) {
            TzdbRegistry.register(new TzdbAssetLoader(application, "org/threeten/bp/TZDB.dat"));
        }
    }
}
