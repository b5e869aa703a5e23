/*
 * Provides the navigation action from the PIN mailer wait screen to registration, carrying a
 * `Long` session id. A private data class holds the id, and the companion factory is the only way
 * to build it.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import androidx.navigation.NavDirections
import o.AppResources.NavIds

class ObPinMailerWaitFragmentDirections private constructor() {
    private data class ActionObPinMailerWaitFragmentToObRegistrationFragment(
        val localSessionId: Long
    ) : NavDirections {
        /**
         * Identifies the nav graph action that the NavController resolves to the destination.
         */
        override val actionId: Int = NavIds.action_obPinMailerWaitFragment_to_obRegistrationFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The bundle key must match the argument name declared for the destination, or the
                // id will not be found on arrival.
                putLong("localSessionId", this@ActionObPinMailerWaitFragmentToObRegistrationFragment.localSessionId)
            }
    }

    companion object {
        fun actionObPinMailerWaitFragmentToObRegistrationFragment(
            localSessionId: Long
        ): NavDirections =
            ActionObPinMailerWaitFragmentToObRegistrationFragment(
                localSessionId
        )
    }
}
