package sg.zentanix.fragment

import o.Ii

/**
 * Pop-up-to setup that calls bx(true) on the given Ii. It has no state, so one instance is shared.
 */
object GoBackDashboardPopUpTo : (Ii) -> Unit {
    override fun invoke(invoke: Ii) {
        invoke.run {
            bx(true)
        }
    }
}
