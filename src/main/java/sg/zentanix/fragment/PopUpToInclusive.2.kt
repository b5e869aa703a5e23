package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder

// Also pops the target destination itself.
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    /**
     * Stateless singleton, so one instance serves every popUpTo block that needs it.
     */
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
