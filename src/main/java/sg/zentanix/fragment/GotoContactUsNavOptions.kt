package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object GotoContactUsNavOptions : (HV) -> Unit {
    override fun invoke(builder: HV) {
        // The only options object here that uses contactUsPopUpDestination.
        builder.a(AppResources.NavIds.contactUsPopUpDestination) { bx(true) }
    }
}
