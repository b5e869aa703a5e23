package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import shared.AppResources

/**
 * Uses the same sign flow destination as SignV2FragmentGotoContactUs1.
 */
internal object SignV2FragmentNavigateToDsWelcome1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.a(AppResources.NavIds.sign_flow_pop_up_destination, SignV2FragmentNavigateToDsWelcome11)
    }
}
