/*
 * Pops the back stack up to the forward pop-up destination, and removes that destination too
 * because inclusive is set.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object NavigateToDsWelcomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.forwardPopUpId) {
            inclusive = true
        }
    }
}
