package sg.zentanix.fragment

import o.Ii

/**
 * Stateless singleton, so one instance is shared by every caller.
 */
internal object GoToDashboardPopUpTo : (Ii) -> Unit {
    override fun invoke(popUpTo: Ii) {
        popUpTo.bx(true)
    }
}
