package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object NavigateToDsWelcomeNavOptions : (HV) -> Unit {
    override fun invoke(builder: HV) {
        // Uses forwardPopUpId, the same target as GotoContactUsNavOptions.
        builder.a(AppResources.NavIds.forwardPopUpId) { popUpToBuilder ->
            popUpToBuilder.bx(true)
        }
    }
}
