package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


/**
 * Configures the popUpTo step used by [BackToPersonalHomeOptions].
 */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    /**
     * Holds no state, so this one object serves every call.
     */
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
