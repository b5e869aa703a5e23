package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


/**
 * Holds no state, so one instance serves every call from SignV2FragmentGotoContactUs1.
 */
internal object SignV2FragmentGotoContactUs11 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
