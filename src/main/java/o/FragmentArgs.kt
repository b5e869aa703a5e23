/*
 * Builds navigation actions that carry arguments between fragments. Each nested class implements
 * NavDirections: it returns a fixed action resource id and packs its constructor values into a
 * Bundle in arguments(). Whether the model object is stored as Parcelable or Serializable is
 * decided from its class. Equality and hashing cover every constructor value, so actions with the
 * same arguments compare equal.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.model.RegistrationObject

class FragmentArgs {

    class PreRegistration(
            private val preRegObject: PreRegistrationObject,
            private val timeStarted: Long
    ) : NavDirections {

        override fun layoutId() = R.id.actionObRegistrationFragmentToFacialBioOnboardingFragment

        override fun arguments(): Bundle {
            return Bundle().apply {
                // The test is on the declared class, not the instance, so the same branch runs
                // every time. Parcelable wins if both interfaces apply. If neither applies,
                // arguments() throws rather than leaving the object out.
                if (Parcelable::class.java.isAssignableFrom(PreRegistrationObject::class.java)) {
                    putParcelable("preRegObject", this@PreRegistration.preRegObject as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PreRegistrationObject::class.java)) {
                    putSerializable("preRegObject", this@PreRegistration.preRegObject as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            "${PreRegistrationObject::class.java.name} must implement Parcelable or Serializable or must be an"
                                    + " Enum.")
                }
                putLong("timeStarted", timeStarted)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreRegistration) return false

            if (preRegObject != other.preRegObject) return false
            if (timeStarted != other.timeStarted) return false

            return true
        }

        override fun hashCode(): Int {
            var result = preRegObject.hashCode()
            result = 31 * result + timeStarted.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionObRegistrationFragmentToFacialBioOnboardingFragment(preRegObject=$preRegObject, timeStarted=$timeStarted)"
        }
    }

    class Registration(
            private val type: Int,
            private val regObj: RegistrationObject?
    ) : NavDirections {
        /**
         * The no-argument form gives type -1 and a null regObj, so the bundle then holds -1 and a
         * null "regObj" entry.
         */
        constructor() : this(-1, null)

        override fun layoutId() = R.id.actionObRegistrationFragmentToNDITermsFragment

        override fun arguments(): Bundle {
            return Bundle().apply {
                putInt("type", type)
                // Unlike PreRegistration, a class that is neither Parcelable nor Serializable
                // leaves "regObj" out without an error. The nullable casts let a null regObj be
                // stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                    putParcelable("regObj", this@Registration.regObj as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                    putSerializable("regObj", this@Registration.regObj as Serializable?)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Registration) return false

            if (type != other.type) return false
            if (regObj != other.regObj) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type
            // A null regObj hashes as 0, matching equals, where two nulls compare equal.
            result = 31 * result + (regObj?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionObRegistrationFragmentToNDITermsFragment(type=$type, regObj=$regObj)"
        }
    }

    companion object
}
