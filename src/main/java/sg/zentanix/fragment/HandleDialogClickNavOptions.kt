package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

internal object HandleDialogClickNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // The only options object here that uses dialogClickPopUpDestination.
        builder.a(AppResources.NavIds.dialogClickPopUpDestination) { bx(true) }
    }
}
