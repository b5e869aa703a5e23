/*
 * Navigation option that pops the back stack up to and including the home fragment destination,
 * using SetHandledAction.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavOptionsBuilder
import sg.zentanix.sp.R

internal object SetupMenuAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.homeFragment, SetHandledAction)
    }
}
