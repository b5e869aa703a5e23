package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import shared.AppResources

/**
 * Uses the same sign flow destination as SignV2FragmentNavigateToDsWelcome1.
 */
internal object SignV2FragmentGotoContactUs1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.a(AppResources.NavIds.sign_flow_pop_up_destination, SignV2FragmentGotoContactUs11)
    }
}
