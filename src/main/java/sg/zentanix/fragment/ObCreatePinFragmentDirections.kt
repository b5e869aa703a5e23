/*
 * Builds the NavDirections for the three exits from the create-PIN screen. The activation and
 * fingerprint-setup exits carry no arguments and use ActionOnlyNavDirections. The failure exit
 * carries an errorCode and a failureType in a Bundle under those exact key names, which
 * ObFailureUnusableFragmentArgs.fromBundle reads back.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import o.AppResources

class ObCreatePinFragmentDirections {

    private class ActionObCreatePinFragmentToObFailureUnusableFragment(
        val errorCode: String,
        val failureType: Int,
    ) : NavDirections {
        /**
         * The action id is resolved through AppResources.NavIds rather than R.
         */
        override val actionId: Int
            get() = AppResources.NavIds.action_obCreatePinFragment_to_obFailureUnusableFragment

        /**
         * @return A [Bundle] of arguments for the specific action.
         */
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so callers never share one instance.
                val result = Bundle()
                result.putString("errorCode", this.errorCode)
                result.putInt("failureType", this.failureType)
                return result
            }

        /**
         * Equality compares both arguments, so two directions with the same errorCode and
         * failureType are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionObCreatePinFragmentToObFailureUnusableFragment) return false

            val that = other

            if (this.errorCode != that.errorCode) return false
            return this.failureType == that.failureType
        }

        /**
         * Combines the two fields with the multiplier 31, consistent with equals.
         */
        override fun hashCode(): Int {
            var result = this.errorCode.hashCode()
            result = 31 * result + this.failureType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionObCreatePinFragmentToObFailureUnusableFragment(" +
                "errorCode=" + this.errorCode +
                ", failureType=" + this.failureType + ")"
        }
    }

    companion object {
        fun actionObCreatePinFragmentToObActivationFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.NavIds.action_obCreatePinFragment_to_obActivationFragment)
        }

        fun actionObCreatePinFragmentToObFingerprintSetupFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.NavIds.action_obCreatePinFragment_to_obFingerprintSetupFragment)
        }

        /**
         * Only this factory can create the private directions class, so the failure exit is always
         * built with both values.
         */
        fun actionObCreatePinFragmentToObFailureUnusableFragment(
            errorCode: String,
            failureType: Int,
        ): NavDirections {
            return ActionObCreatePinFragmentToObFailureUnusableFragment(errorCode, failureType)
        }
    }
}
