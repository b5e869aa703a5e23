/*
 * Converts the arguments for an authentication PIN screen to and from a Bundle. toBundle writes
 * each field under a fixed string key, and fromBundle reads the same keys back, so both sides must
 * keep identical key names. authObj is the only required entry, and every other field falls back
 * to the constructor's default when its key is missing.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import sg.zentanix.core.model.AuthenticationBase

data class AuthenticationPinFragmentArgs(
    val authObj: AuthenticationBase,
    val requestCode: Int = -1,
    val updateLastAuth: Boolean = true,
    val bioEnrollmentChanged: Boolean = false,
    val hasWeakBiometric: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply {
            // The check runs on the declared type AuthenticationBase, not on authObj's runtime
            // class, so every instance takes the same branch. Parcelable is tried before
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(AuthenticationBase::class.java)) {
                putParcelable("authObj", authObj as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthenticationBase::class.java)) {
                putSerializable("authObj", authObj as Serializable)
            } else {
                // This is reached only if AuthenticationBase implements neither interface, so any
                // call then fails at runtime.
                throw UnsupportedOperationException((AuthenticationBase::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
            }

            putInt("requestCode", requestCode)
            putBoolean("updateLastAuth", updateLastAuth)
            putBoolean("bioEnrollmentChanged", bioEnrollmentChanged)
            putBoolean("hasWeakBiometric", hasWeakBiometric)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticationPinFragmentArgs {
            var authObj: AuthenticationBase? = null
            // The class loader is set before any read so that the bundle can unmarshal this app's
            // classes when it restores authObj.
            bundle.classLoader = AuthenticationPinFragmentArgs::class.java.classLoader

            if (bundle.containsKey("authObj")) {
                if (Parcelable::class.java.isAssignableFrom(AuthenticationBase::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthenticationBase::class.java)) {
                    // bundle.get returns the value whether it was stored as Parcelable or as
                    // Serializable, so one cast covers both branches of toBundle.
                    authObj = bundle.get("authObj") as AuthenticationBase?
                    if (authObj == null) {
                        throw IllegalArgumentException("Argument \"authObj\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException((AuthenticationBase::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."))
                }
            } else {
                throw IllegalArgumentException("Required argument \"authObj\" is missing and does not have an android:defaultValue")
            }

            // A missing key gives the same default as the constructor. For example, a bundle with
            // only authObj gives requestCode -1 and updateLastAuth true.
            val requestCode = if (bundle.containsKey("requestCode")) bundle.getInt("requestCode") else -1
            val updateLastAuth = if (bundle.containsKey("updateLastAuth")) bundle.getBoolean("updateLastAuth") else true
            val bioEnrollmentChanged = if (bundle.containsKey("bioEnrollmentChanged")) bundle.getBoolean("bioEnrollmentChanged") else false
            val hasWeakBiometric = if (bundle.containsKey("hasWeakBiometric")) bundle.getBoolean("hasWeakBiometric") else false

            // authObj cannot be null here, because every path that would leave it null has already
            // thrown.
            return AuthenticationPinFragmentArgs(authObj!!, requestCode, updateLastAuth, bioEnrollmentChanged, hasWeakBiometric)
        }
    }
}
