package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

internal object GotoContactUsNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // The only options object here that uses contactUsPopUpDestination.
        builder.a(AppResources.NavIds.contactUsPopUpDestination) { bx(true) }
    }
}
