/*
 * Opens a tapped search result. It turns the load placeholder on, navigates to the inbox summary
 * for that message id with the default navigation options, and logs an event.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.NavHostFragment
import common.NavOptionsProvider
import common.navigateTo
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListMessageItem

class MessageClickHandler(private val enableLoadPlaceHolder: MutableState<Boolean>,
                          private val fragment: InboxSearchFragment
                          ) : Function1<InboxListMessageItem, Unit> {
    override fun invoke(message: InboxListMessageItem) {
        enableLoadPlaceHolder.value = true
        val direction =
            InboxFragmentDirections.actionToInboxSummary(
                selectedMessageId = message.messageId
            )
        NavHostFragment.findNavController(fragment)
            .navigateTo(direction, R.id.nav_host_fragment, NavOptionsProvider.defaultNavOptions())
        // The category is appended to the event name, so a category of alerts logs
        // view_single_from_search_alerts.
        fragment.logSearchEvent("view_single_from_search_%s".format(message.category))
    }
}
