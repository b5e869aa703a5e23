/*
 * Builds, on each call, an English 12-hour formatter like "09:05 PM" followed by the zone, in the
 * maintenance zone.
 */
package sg.zentanix.sgnotify.utility

import java.text.SimpleDateFormat
import java.util.Locale

internal object MaintenanceTimeFormatter : kotlin.jvm.functions.Function0<java.text.DateFormat> {

  public override fun invoke(): java.text.DateFormat {
                        return (SimpleDateFormat("hh:mm a z", Locale.ENGLISH).apply { timeZone = InboxUtil.maintenanceTimeZone })
    }
}
