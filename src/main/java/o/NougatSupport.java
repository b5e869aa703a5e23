/*
 * Tests for API level 24 or later, caching the opposite once at class load.
 */
package o;

import android.os.Build;

public final class NougatSupport {
    private static volatile boolean isBelowNougat = !isNougatOrLater();

    public static boolean isNougatOrLater() {
        // Build.VERSION_CODES.N (24)
        return Build.VERSION.SDK_INT >= 24;
    }
}
