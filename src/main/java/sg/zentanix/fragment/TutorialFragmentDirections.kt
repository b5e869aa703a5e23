/*
 * Builds the navigation action from the tutorial screen to the registration screen, carrying the
 * local session id as a Bundle argument.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavDirections
import android.os.Bundle
import o.AppResources


public class TutorialFragmentDirections private constructor() {
    private data class ActionTutorialFragmentToObRegistrationFragment(
        public val localSessionId: Long
    ) : NavDirections {
        public override val actionId: Int =
            AppResources.id.action_tutorialFragment_to_obRegistrationFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the argument name the destination reads, and a fresh Bundle
                // is created on every read of arguments.
                result.putLong("localSessionId", this.localSessionId)
                return result
            }
    }

    public companion object {
        public fun actionTutorialFragmentToObRegistrationFragment(localSessionId: Long):
                NavDirections = ActionTutorialFragmentToObRegistrationFragment(localSessionId)
    }
}
