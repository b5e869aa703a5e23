package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

/**
 * Uses the same sign flow destination as SignV2GotoContactUsNavOptions.
 */
internal object SignV2NavigateToDsWelcomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.sign_flow_pop_up_destination, SignV2NavigateToDsWelcomePopUpTo)
    }
}
