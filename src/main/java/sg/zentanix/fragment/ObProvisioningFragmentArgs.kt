/*
 * Holds the typed arguments for the provisioning screen and rebuilds them from a navigation
 * Bundle. fromBundle reads timeStarted, then regObj, then process, and passes them to the
 * constructor. A missing timeStarted or process throws IllegalArgumentException, while a missing
 * regObj becomes null. equals, hashCode and toString all cover the same three fields.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable


import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject

class ObProvisioningFragmentArgs(
  val timeStarted: Long,
  val process: OnboardingProcess,
  val regObj: RegistrationObject?,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ObProvisioningFragmentArgs) return false

    if (timeStarted != other.timeStarted) return false
    if (process != other.process) return false
    if (regObj != other.regObj) return false

    return true
  }

  override fun hashCode(): Int {
    var result = timeStarted.hashCode()
    result = 31 * result + process.hashCode()
    result = 31 * result + (regObj?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ObProvisioningFragmentArgs(timeStarted=$timeStarted, process=$process, regObj=$regObj)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ObProvisioningFragmentArgs {
      // Set before any read so that Parcelable values in the bundle are unparcelled with the class
      // loader that can see the app's model classes.
      bundle.classLoader = ObProvisioningFragmentArgs::class.java.classLoader
      val __timeStarted : Long
      // The key check is needed because getLong returns 0 for an absent key, which could not be
      // told apart from a real value of 0.
      if (bundle.containsKey("timeStarted")) {
        __timeStarted = bundle.getLong("timeStarted")
      } else {
        throw IllegalArgumentException("Required argument \"timeStarted\" is missing and does not have an android:defaultValue")
      }
      val __regObj : RegistrationObject?
      if (bundle.containsKey("regObj")) {
        // This is a runtime guard: a type stored in a Bundle must be Parcelable or Serializable,
        // and any other type throws before the cast.
        if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java) ||
            Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
          __regObj = bundle.get("regObj") as RegistrationObject?
        } else {
          throw UnsupportedOperationException(RegistrationObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __regObj = null
      }
      val __process : OnboardingProcess?
      if (bundle.containsKey("process")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
          __process = bundle.get("process") as OnboardingProcess?
        } else {
          throw UnsupportedOperationException(OnboardingProcess::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike regObj, a key that is present but holds null is rejected here, because process is
        // non-null.
        if (__process == null) {
          throw IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue")
      }
      return ObProvisioningFragmentArgs(__timeStarted, __process, __regObj)
    }
  }
}
