/*
 * Describes the navigation action from the terms screen to onboarding. The companion factory wraps
 * timeStarted, regObj and process in a private NavDirections. Its actionId comes from
 * AppResources.NavIds, and its arguments getter packs the three values into a new Bundle on each
 * read.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import o.AppResources

class NDITermsFragmentDirections {
    private data class ActionNDITermsFragmentToOnboarding(
        @JvmField val timeStarted: Long,
        @JvmField val regObj: RegistrationObject?,
        @JvmField val process: OnboardingProcess
    ) : NavDirections {
        override val actionId: Int get() = AppResources.NavIds.action_NDITermsFragment_to_onboarding

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("timeStarted", this.timeStarted)
            if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                // regObj may be null, and the nullable cast stores a null under the key instead of
                // leaving the key out.
                result.putParcelable("regObj", this.regObj as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationObject::class
                    .java)) {
                result.putSerializable("regObj", this.regObj as Serializable?)
            } else {
                throw UnsupportedOperationException(RegistrationObject::class.java.name + " " +
                        "must " +
                        "implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                // process is non-null, so a non-nullable cast is used here.
                result.putParcelable("process", this.process as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                result.putSerializable("process", this.process as Serializable)
            } else {
                throw UnsupportedOperationException(OnboardingProcess::class.java.name + " must " +
                        "implement " +
                        "Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    companion object {
        /**
         * Callers get the action only through this factory, because the data class is private.
         */
        fun actionNDITermsFragmentToOnboarding(
            timeStarted: Long,
            regObj: RegistrationObject?,
            process: OnboardingProcess
        ): NavDirections = ActionNDITermsFragmentToOnboarding(timeStarted, regObj, process)
    }
}
