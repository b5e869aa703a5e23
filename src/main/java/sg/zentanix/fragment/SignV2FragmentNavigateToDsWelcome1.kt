package sg.zentanix.fragment

import o.HV
import o.AppResources

/**
 * Uses the same sign flow destination as SignV2FragmentGotoContactUs1.
 */
internal object SignV2FragmentNavigateToDsWelcome1 : (HV) -> Unit {
    override fun invoke(navOptionsBuilder: HV) {
        navOptionsBuilder.a(AppResources.NavIds.sign_flow_pop_up_destination, SignV2FragmentNavigateToDsWelcome11)
    }
}
