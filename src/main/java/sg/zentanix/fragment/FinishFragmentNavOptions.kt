package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object FinishFragmentNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Uses the same pop-up destination as HandleDialogClickFadeNavOptions.
        builder.popUpTo(R.id.finishPopUpDestination) { inclusive = true }
    }
}
