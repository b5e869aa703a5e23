package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import common.NavigationEvent
import common.navigateTo
import sg.zentanix.model.EserviceItem

/**
 * eservice: the base of the screens that list e-services (the favourites' search): a tapped
 * e-service opens in its shortcut flow (the user's authentication, its login, its page).
 */
abstract class BasicEserviceFragment : BaseDiFragment() {

    fun navigateToDetails(item: EserviceItem) {
        findNavController().navigateTo(NavigationEvent.EserviceEvent(eserviceItem = item))
    }
}
