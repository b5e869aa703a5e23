package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import sg.zentanix.sp.R

/**
 * The pop-up targets of an account switch made from the corporate home (CdiHomeResultCollector):
 * the home of the account left is taken off the back stack, so back from the new home does not
 * return to the old account.
 */
internal object SwitchUenNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.cdiHomeFragment) { inclusive = true }
    }
}

/** The switch back to the personal profile: the corporate home is left for the personal home. */
internal object SwitchSpNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.cdiHomeFragment) { inclusive = true }
    }
}
