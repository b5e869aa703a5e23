/*
 * Opens the given e-service item by wrapping it in an e-service navigation event and dispatching
 * it with the fragment's navigation controller.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import common.NavigationDispatcher
import common.NavigationEvent
import sg.zentanix.model.EserviceItem

internal class ShortcutClickAction(
    private val fragment: EServiceMainFragment,
    private val item: EserviceItem,
) : () -> Unit {

    override fun invoke() {
        NavigationDispatcher.dispatch(
            navController = fragment.findNavController(),
            event = NavigationEvent.EserviceEvent(
                eserviceItem = item,
            ),
        )
    }
}
