package sg.zentanix.fragment

import o.Ii

/**
 * Configures the popUpTo step used by [BackToPersonalHomeOptions].
 */
internal object PopUpToInclusive : (Ii) -> Unit {
    /**
     * Holds no state, so this one object serves every call.
     */
    override fun invoke(popUpTo: Ii) {
        popUpTo.bx(true)
    }
}
