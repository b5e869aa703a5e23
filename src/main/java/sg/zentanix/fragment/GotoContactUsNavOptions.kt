package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object GotoContactUsNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // The only options object here that uses contactUsPopUpDestination.
        builder.popUpTo(R.id.contactUsPopUpDestination) { inclusive = true }
    }
}
