package sg.zentanix.fragment

import o.AppResources
import o.HV

/**
 * Stateless singleton: every call targets inbox_navigation and applies GoToInboxPopUpTo.
 */
object GoToInboxNavOptions : (HV) -> Unit {
    override fun invoke(it: HV) {
        it.a(AppResources.NavIds.inbox_navigation, GoToInboxPopUpTo)
    }
}
