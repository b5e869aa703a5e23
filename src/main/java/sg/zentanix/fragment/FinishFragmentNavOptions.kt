package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object FinishFragmentNavOptions : (HV) -> Unit {
    override fun invoke(builder: HV) {
        // Uses the same pop-up destination as HandleDialogClickFadeNavOptions.
        builder.a(AppResources.NavIds.finishPopUpDestination) { bx(true) }
    }
}
