package sg.zentanix.sgnotify.utility

import android.content.Context
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxErrorResponseObject
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

/**
 * The inbox module's shared helpers.
 */
object InboxUtil {

    /**
     * Whether [item] is selected, and the key it has in a selection map (its id: the topic group
     * for a topic, the message id for a message). Only topics and messages can be selected.
     */
    fun getSelectedState(item: InboxListBaseItem): Pair<Boolean, String> = when (item) {
        is InboxListTopicItem -> Pair(item.selected, item.id)
        is InboxListMessageItem -> Pair(item.selected, item.id)
        else -> Pair(false, item.id)
    }

    /** The zone the maintenance window is shown in. */
    val maintenanceTimeZone: TimeZone by lazy { MaintenanceTimeZone.invoke() }

    private val maintenanceDateFormat: DateFormat by lazy { MaintenanceDateFormatter.invoke() }

    private val maintenanceTimeFormat: DateFormat by lazy { MaintenanceTimeFormatter.invoke() }

    /**
     * The maintenance notice for a 503 answer: the window from start_time to end_time (epoch
     * milliseconds), each as a day and a time.
     */
    fun getMaintenanceText(context: Context, error: InboxErrorResponseObject): String {
        val start = Date(error.startTime)
        val end = Date(error.endTime)
        return context.getString(
            R.string.inbox_server_maintenance_message,
            maintenanceDateFormat.format(start), maintenanceTimeFormat.format(start),
            maintenanceDateFormat.format(end), maintenanceTimeFormat.format(end)
        )
    }
}
