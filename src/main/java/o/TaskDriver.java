/*
 * Backend contract to check component support and to schedule or cancel tasks, each call reporting
 * a boolean.
 */
package o;

import android.content.ComponentName;

public interface TaskDriver {
    boolean supports(ComponentName componentName);

    boolean cancelTask(ComponentName componentName, String str);

    boolean scheduleTask(com.google.android.gms.gcm.Task task);
}
