/*
 * Supplies, on each call, a new English formatter giving dates like "Monday, 3 Mar" in InboxUtil's
 * maintenance time zone.
 */
package sg.zentanix.sgnotify.utility

import java.text.SimpleDateFormat
import java.util.Locale

internal object MaintenanceDateFormatter : kotlin.jvm.functions.Function0<java.text.DateFormat> {

  public override fun invoke(): java.text.DateFormat {
                val tmp_2 = SimpleDateFormat("EEEE, d MMM", Locale.ENGLISH)
                tmp_2.timeZone = InboxUtil.maintenanceTimeZone
                return tmp_2
    }
}
