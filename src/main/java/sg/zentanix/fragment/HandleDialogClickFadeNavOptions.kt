package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

internal object HandleDialogClickFadeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Matches FinishFragmentNavOptions; the two are changed separately.
        builder.a(AppResources.NavIds.finishPopUpDestination) { bx(true) }
    }
}
