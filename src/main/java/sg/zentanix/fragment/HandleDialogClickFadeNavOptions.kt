package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object HandleDialogClickFadeNavOptions : (HV) -> Unit {
    override fun invoke(builder: HV) {
        // Matches FinishFragmentNavOptions; the two are changed separately.
        builder.a(AppResources.NavIds.finishPopUpDestination) { bx(true) }
    }
}
