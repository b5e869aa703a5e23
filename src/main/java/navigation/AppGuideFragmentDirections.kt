/*
 * Defines two navigation actions from the app use guide screen as NavDirections objects. Each
 * action pairs a fixed action id with a Bundle of boolean arguments, built from the data class
 * fields each time the arguments are read.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import sg.zentanix.sp.R

class AppGuideFragmentDirections private constructor() {
    private data class ActionAppUseGuideFragmentToMyInfoExplainerFragment(
        val firstTimeSetup : Boolean = false,
        val isAuthRequired : Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_appUseGuideFragment_to_myInfoExplainerFragment
        /**
         * The getter builds a new Bundle on every read, so changes made to a returned Bundle are
         * not kept.
         */
        override val arguments: Bundle
            get() {
                var result = Bundle()
                result.putBoolean("firstTimeSetup", this.firstTimeSetup)
                result.putBoolean("isAuthRequired", this.isAuthRequired)
                return result
            }
    }
    private data class ActionAppUseGuideFragmentToStepByStepGuideFragment(
        val fromActivation : Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_appUseGuideFragment_to_stepByStepGuideFragment
        override val arguments: Bundle
            get() {
                var result = Bundle()
                // Because fromActivation defaults to false, the key is always written, even when
                // no value was passed.
                result.putBoolean("fromActivation", this.fromActivation)
                return result
            }
    }
    companion object
}
