package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

/**
 * Stateless singleton: every call targets inbox_navigation and applies GoToInboxPopUpTo.
 */
object GoToInboxNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(R.id.inbox_navigation, GoToInboxPopUpTo)
    }
}
