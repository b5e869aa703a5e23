package sg.zentanix.fragment

import o.HV
import o.AppResources

/**
 * Uses home_pop_up_destination, while contact-us and welcome use the sign flow destination.
 */
internal object SignV2FragmentGoToHome1 : (HV) -> Unit {
    override fun invoke(navOptionsBuilder: HV) {
        navOptionsBuilder.a(AppResources.NavIds.home_pop_up_destination, SignV2FragmentGoToHome11)
    }
}
