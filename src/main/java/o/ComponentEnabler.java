/*
 * Turns a manifest component of the calling app on or off through PackageManager. Any exception is
 * caught and not rethrown.
 */
package o;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentEnabler {
    static {
        WorkLogger.createTag("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> cls, boolean z) {
        try {
            // New state is 1 (enabled) or 2 (disabled) depending on z; flag 1 is
            // PackageManager.DONT_KILL_APP, so the app process is not killed by the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), z ? 1 : 2, 1);
            WorkLogger.get();
            cls.getName();
        } catch (Exception e) {
            WorkLogger.get();
            cls.getName();
            (new Throwable[1])[0] = e;
        }
    }
}
