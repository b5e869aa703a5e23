package sg.zentanix.fragment

import o.PopUpToConfig

// Also pops the target destination itself.
internal object PopUpToInclusive : (PopUpToConfig) -> Unit {
    /**
     * Stateless singleton, so one instance serves every popUpTo block that needs it.
     */
    override fun invoke(popUpTo: PopUpToConfig) {
        popUpTo.inclusive = true
    }
}
