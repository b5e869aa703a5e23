/*
 * Builds a navigation action from the activation success screen to the step-by-step guide screen,
 * carrying one boolean flag that defaults to false. The flag is placed into a fresh argument
 * bundle each time arguments are read, and equality and hashing depend only on it.
 */
package o

import androidx.navigation.NavDirections

import sg.zentanix.sp.R
import android.os.Bundle

class ActivationArgs {
    private class FromActivationArgs constructor(
        val fromActivation: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.actionObActivationSuccessFragmentToStepByStepGuideFragment
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putBoolean("fromActivation", this.fromActivation)
            return bundle
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FromActivationArgs) return false

            if (fromActivation != other.fromActivation) return false

            return true
        }


        override fun hashCode(): Int {
            // Maps true to 1 and false to 0, so two instances with the same flag hash alike,
            // matching equals.
            var result = if (fromActivation) 1 else 0
            return result
        }

        override fun toString(): String {
            return "ActionObActivationSuccessFragmentToStepByStepGuideFragment(fromActivation=$fromActivation)"
        }
    }

    companion object
}
