/*
 * Rebuilds the onboarding screen's two required navigation arguments from a Bundle. A missing key
 * throws IllegalArgumentException, and so does a null registration object.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable


import sg.zentanix.model.PreRegistrationObject

public data class FacialBioOnboardingFragmentArgs(
  public val preRegObject: PreRegistrationObject,
  public val timeStarted: Long
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FacialBioOnboardingFragmentArgs {
      // The class loader is set first so that the custom registration type can be unmarshalled
      // from the bundle.
      bundle.setClassLoader(FacialBioOnboardingFragmentArgs::class.java.getClassLoader())
      val __preRegObject : PreRegistrationObject?
      if (bundle.containsKey("preRegObject")) {
        // This is a type check on the class, not on the value. If the type is neither Parcelable
        // nor Serializable, every call fails here, even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(PreRegistrationObject::class.java) ||
            Serializable::class.java.isAssignableFrom(PreRegistrationObject::class.java)) {
          __preRegObject = bundle.get("preRegObject") as PreRegistrationObject?
        } else {
          throw UnsupportedOperationException(PreRegistrationObject::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preRegObject\" is missing and does not have an android:defaultValue")
      }
      // If the key is present but holds null, the call is still rejected, because the property is
      // non-null.
      if (__preRegObject == null) {
        throw IllegalArgumentException("Argument \"preRegObject\" is marked as non-null but was passed a null value.")
      }
      val __timeStarted : Long
      // The key is checked first because getLong gives 0 for an absent key, which would look like
      // a real start time.
      if (bundle.containsKey("timeStarted")) {
        __timeStarted = bundle.getLong("timeStarted")
      } else {
        throw IllegalArgumentException("Required argument \"timeStarted\" is missing and does not have an android:defaultValue")
      }
      return FacialBioOnboardingFragmentArgs(__preRegObject, __timeStarted)
    }
  }
}
