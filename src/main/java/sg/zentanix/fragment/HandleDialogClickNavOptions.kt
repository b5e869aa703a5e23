package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object HandleDialogClickNavOptions : (HV) -> Unit {
    override fun invoke(builder: HV) {
        // The only options object here that uses dialogClickPopUpDestination.
        builder.a(AppResources.NavIds.dialogClickPopUpDestination) { bx(true) }
    }
}
