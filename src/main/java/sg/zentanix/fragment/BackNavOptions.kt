/*
 * Sets navigation to pop the back stack up to and including the back pop-up destination.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object BackNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(build: NavOptionsBuilder) {
        build.popUpTo(R.id.backPopUpDestination) { inclusive = true }
    }
}
