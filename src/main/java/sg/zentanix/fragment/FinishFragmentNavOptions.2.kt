package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object FinishFragmentNavOptions : (HV) -> Unit {
    override fun invoke(builder: HV) {
        // Uses finishPopUpId with a block that calls bx(true).
        builder.a(AppResources.NavIds.finishPopUpId) { popUpToBuilder ->
            popUpToBuilder.bx(true)
        }
    }
}
