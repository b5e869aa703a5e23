/*
 * Builds the navigation action from the NDI terms screen to onboarding. It packs a registration
 * object and a start time into a Bundle and pairs them with the action's resource id. Value-based
 * equality means two actions with equal arguments compare equal.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.RegistrationObject

class NDITermsFragmentDirections {
    companion object

    class ActionNDITermsFragmentToOnboarding(
        private val regObj: RegistrationObject?,
        private val timeStarted: Long
    ) : NavDirections {

        override fun toString(): String {
            return "ActionNDITermsFragmentToOnboarding(regObj=$regObj, timeStarted=$timeStarted)"
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The type is checked on the class, not the instance, so a null regObj is still
                // stored under "regObj". If the class implements neither interface, reading
                // arguments throws.
                if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                    putParcelable("regObj", regObj as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                    putSerializable("regObj", regObj as Serializable?)
                } else {
                    throw UnsupportedOperationException(RegistrationObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putLong("timeStarted", timeStarted)
            }
        }

        override val actionId: Int get() {
            return R.id.action_NDITermsFragment_to_onboarding
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNDITermsFragmentToOnboarding) return false

            return regObj == other.regObj && timeStarted == other.timeStarted
        }

        override fun hashCode(): Int {
            var result = regObj?.hashCode() ?: 0
            // Folds the 64-bit Long into an Int by xoring its high and low halves. For example,
            // timeStarted 2^32+1 gives 2^32 after the xor, which toInt makes 0.
            result = result * 31 + (timeStarted xor (timeStarted ushr 32)).toInt()

            return result
        }
    }
}
