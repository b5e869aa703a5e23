package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


/**
 * Holds no state, so one instance serves every call from SignV2GotoContactUsNavOptions.
 */
internal object SignV2GotoContactUsPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
