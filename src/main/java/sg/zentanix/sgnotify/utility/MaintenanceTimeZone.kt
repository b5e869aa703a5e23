/*
 * Returns the JVM's current default time zone each time it is invoked.
 */
package sg.zentanix.sgnotify.utility

import java.util.TimeZone

internal object MaintenanceTimeZone : kotlin.jvm.functions.Function0<java.util.TimeZone> {

  public override fun invoke(): java.util.TimeZone {
                return TimeZone.getDefault()
    }
}
