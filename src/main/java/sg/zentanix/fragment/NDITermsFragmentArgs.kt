/*
 * Rebuilds the terms screen's navigation arguments from a Bundle. fromBundle requires a non-null
 * "process" entry and reads "regObj" and "signingParam" only when their keys exist, leaving each
 * null otherwise. A type that is neither Parcelable nor Serializable makes the read fail with
 * UnsupportedOperationException.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject

data class NDITermsFragmentArgs(
    val process: OnboardingProcess,
    val regObj: RegistrationObject?,
    @JvmField val signingParam: DigitalSigningParams?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NDITermsFragmentArgs {
            var regObj: RegistrationObject?
            var signingParam: DigitalSigningParams?
            bundle.classLoader = NDITermsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("process")) {
                val process: OnboardingProcess?
                if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java) || Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                    process = bundle["process"] as OnboardingProcess?
                    if (process == null) {
                        throw IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.")
                    }
                    // A bundle without "regObj" gives regObj = null, and a present key holding
                    // null also gives null.
                    if (bundle.containsKey("regObj")) {
                        regObj = if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java) || Serializable::
                                class.java.isAssignableFrom(RegistrationObject::class.java)) {
                            bundle.get("regObj") as RegistrationObject?
                        } else {
                            throw UnsupportedOperationException(RegistrationObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        regObj = null
                    }
                    if (bundle.containsKey("signingParam")) {
                        signingParam = if (Parcelable::class.java.isAssignableFrom(DigitalSigningParams::class.java)
                            || Serializable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
                            bundle.get("signingParam") as DigitalSigningParams?
                        } else {
                            throw UnsupportedOperationException(DigitalSigningParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        // Returning here keeps the null default below for the case where
                        // "signingParam" is absent.
                        return  NDITermsFragmentArgs(process, regObj, signingParam)
                    }
                    signingParam = null
                    return  NDITermsFragmentArgs(process, regObj, signingParam)
                } else {
                    throw UnsupportedOperationException(OnboardingProcess::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This check comes before the optional keys are read, so a bundle holding only
                // regObj and signingParam still fails.
                throw IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
