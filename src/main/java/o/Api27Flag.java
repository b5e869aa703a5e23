/*
 * Holds one flag, fixed at class load, true when the SDK level is at least 27.
 */
package o;

import android.os.Build;

public interface Api27Flag {
    public static final boolean IS_API_27_OR_LATER = Build.VERSION.SDK_INT >= 27;
}
