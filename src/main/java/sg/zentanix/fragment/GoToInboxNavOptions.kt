package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import o.AppResources

/**
 * Stateless singleton: every call targets inbox_navigation and applies GoToInboxPopUpTo.
 */
object GoToInboxNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.a(AppResources.NavIds.inbox_navigation, GoToInboxPopUpTo)
    }
}
