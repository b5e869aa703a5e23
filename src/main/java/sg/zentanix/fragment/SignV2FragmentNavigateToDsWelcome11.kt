package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


/**
 * Holds no state, so one instance serves every call from SignV2FragmentNavigateToDsWelcome1.
 */
internal object SignV2FragmentNavigateToDsWelcome11 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
