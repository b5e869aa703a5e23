package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

internal object FinishFragmentNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Uses the same pop-up destination as HandleDialogClickFadeNavOptions.
        builder.a(AppResources.NavIds.finishPopUpDestination) { bx(true) }
    }
}
