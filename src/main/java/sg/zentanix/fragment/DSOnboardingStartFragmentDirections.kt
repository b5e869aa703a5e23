/*
 * Builds the navigation actions leaving the onboarding start screen. The action to the terms
 * screen is a private data class holding a process plus optional registration and signing objects,
 * which it packs into a Bundle each time arguments is read. The other two actions carry no
 * arguments. Instances come only from the companion factory functions, because both the outer
 * constructor and the data class are private.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import o.AppResources

class DSOnboardingStartFragmentDirections private constructor() {
    /**
     * Equality covers process, regObj and signingParam, so two actions built from equal values
     * compare equal.
     */
    private data class ActionDSOnboardingStartFragmentToNDITermsFragment(
        val process: OnboardingProcess,
        val regObj: RegistrationObject? = null,
        val signingParam: DigitalSigningParams? = null
    ) : NavDirections {
        override val actionId: Int get() = AppResources.id.action_DSOnboardingStartFragment_to_NDITermsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // process is required, so a class supporting neither interface ends in
            // UnsupportedOperationException rather than a missing key.
            if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                result.putParcelable("process", this.process as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                result.putSerializable("process", this.process as Serializable)
            } else {
                throw UnsupportedOperationException(OnboardingProcess::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // regObj and signingParam are optional. When their class implements neither interface
            // the key is left out without throwing, and a null value is stored as null under the
            // key.
            if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                result.putParcelable("regObj", this.regObj as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                result.putSerializable("regObj", this.regObj as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
                result.putParcelable("signingParam", this.signingParam as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
                result.putSerializable("signingParam", this.signingParam as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as ActionDSOnboardingStartFragmentToNDITermsFragment

            if (process != other.process) return false
            if (regObj != other.regObj) return false
            if (signingParam != other.signingParam) return false

            return true
        }

        override fun hashCode(): Int {
            // Null optional fields each add 0, so with only process set the hash works out to 31 *
            // 31 * process.hashCode(), that is 961 times it.
            var result = process.hashCode()
            result = 31 * result + (regObj?.hashCode() ?: 0)
            result = 31 * result + (signingParam?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionDSOnboardingStartFragmentToNDITermsFragment(process=$process, regObj=$regObj, signingParam=$signingParam)"
        }
    }

    companion object {
        /**
         * The defaults let callers pass only process. Omitted values are still written as null
         * keys when their classes support Parcelable or Serializable.
         */
        fun actionDSOnboardingStartFragmentToNDITermsFragment(
            process: OnboardingProcess,
            regObj: RegistrationObject? = null,
            signingParam: DigitalSigningParams? = null
        ): NavDirections =
            ActionDSOnboardingStartFragmentToNDITermsFragment(process, regObj, signingParam)

        fun actionDSOnboardingStartFragmentToDSOnboardingSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(AppResources.id.action_DSOnboardingStartFragment_to_DSOnboardingSuccessFragment)

        fun actionDSOnboardingStartFragmentToDSExplainerFragment(): NavDirections =
            ActionOnlyNavDirections(AppResources.id.action_DSOnboardingStartFragment_to_DSOnboardingExplainerFragment)
    }
}
