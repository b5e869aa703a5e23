/*
 * Builds navigation directions for the Android Navigation component, each pairing a fixed action
 * id with a Bundle of its constructor values. A NavController reads actionId to pick the route and
 * arguments to fill the target screen. Equality and hashing use the same fields that go into the
 * Bundle, so two actions with equal values count as the same.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.RegistrationObject
import sg.zentanix.sp.R

class NavActions {

    private class TermsAction(
        private val type: Int = -1,
        private val regObj: RegistrationObject? = null,
    ) : NavDirections {
        override fun hashCode(): Int {
            var result = type
            // Combines fields with the usual 31 multiplier: type 2 with a null regObj gives 31 * 2
            // + 0 = 62.
            result = 31 * result + (regObj?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionFacialBioOnboardingFragmentToNDITermsFragment(type=${type}, " +
                "regObj=${regObj})"
        }

        // Navigation action id of this destination
        override val actionId: Int
            get() {
                return R.id.action_facialBioOnboardingFragment_to_NDITermsFragment
            }

        override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("type",type)
            // The check is made on the RegistrationObject class, not on the instance. If that
            // class is neither Parcelable nor Serializable, "regObj" is left out and only "type"
            // is sent. A null regObj is still written under its key.
            if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                    result.putParcelable("regObj", regObj as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                    result.putSerializable("regObj", regObj as Serializable?)
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

                if (other !is TermsAction)  {
                    return false
                }
                if (type != other.type) return false
                // Uses RegistrationObject's own equals, so equality depends on how that class
                // defines it.
                if (regObj != other.regObj) return false

                return true
        }
    }

    private class ContactUsAction(
        private val ndiObType: Int = 0,
            private val userName: String? = null,
        ) : NavDirections {
        override fun hashCode(): Int {
            // With the defaults, ndiObType 0 and a null userName, the hash is 0.
            var result = ndiObType
            result = 31 * result + (userName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionFacialBioOnboardingFragmentToContactUsFragment(ndiObType=${ndiObType}" +
                ", userName=${userName})"
        }

        // Navigation action id of this destination
        override val actionId: Int
            get() {
                return R.id.action_facialBioOnboardingFragment_to_contactUsFragment
            }

      override val arguments: Bundle get() {
          val obtainFrom = Bundle()
          obtainFrom.putInt("ndiObType", ndiObType)
          // A null userName is stored as a null value under "userName", so the key is still
          // present.
          obtainFrom.putString("userName", userName)
          return obtainFrom
      }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Only a ContactUsAction can be equal, and only when both fields match.
            if (other !is ContactUsAction)  {
                return false
            }
            if (ndiObType != other.ndiObType) return false

            if (userName != other.userName) return false
            return true
        }

    }
    companion object
}
