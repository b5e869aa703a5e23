package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


/**
 * Pop-up-to setup that calls bx(true) on the given PopUpToBuilder. It has no state, so one instance is shared.
 */
object GoBackDashboardPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(invoke: PopUpToBuilder) {
        invoke.run { inclusive = true }
    }
}
