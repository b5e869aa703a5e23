/*
 * Tests whether the running Android API level is 24 (Nougat) or higher.
 */
package o;

import android.os.Build;

public final class VersionCheck { private static volatile boolean isPreNougat = !isNougatOrLater();

	public static boolean isNougatOrLater() {
		return Build.VERSION.SDK_INT >= 24;
	}
}
