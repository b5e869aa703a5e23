package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


/**
 * Holds no state, so one instance serves every call from SignV2FragmentGoToHome1.
 */
internal object SignV2FragmentGoToHome11 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
