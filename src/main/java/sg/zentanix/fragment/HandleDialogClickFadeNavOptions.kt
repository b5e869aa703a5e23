package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object HandleDialogClickFadeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Matches FinishFragmentNavOptions; the two are changed separately.
        builder.popUpTo(R.id.finishPopUpDestination) { inclusive = true }
    }
}
