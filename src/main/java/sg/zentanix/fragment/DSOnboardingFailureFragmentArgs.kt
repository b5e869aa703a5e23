/*
 * Holds the required errorCode navigation argument and rebuilds it from a Bundle. A bundle without
 * the key, or with the key mapped to null, is rejected with IllegalArgumentException. Equality,
 * hashing and the string form depend on errorCode alone.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

class DSOnboardingFailureFragmentArgs(
    val errorCode: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DSOnboardingFailureFragmentArgs

        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int = errorCode.hashCode()

    override fun toString(): String =
        "DSOnboardingFailureFragmentArgs(errorCode=$errorCode)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DSOnboardingFailureFragmentArgs {
            // Setting the class loader lets the bundle unpack its values with this app's classes
            // before any key is read.
            bundle.classLoader = DSOnboardingFailureFragmentArgs::class.java.classLoader
            val __errorCode : String?
            if (bundle.containsKey("errorCode")) {
                // getString also returns null when the key holds a value that is not a String, so
                // a wrongly typed errorCode is rejected by the same null check.
                __errorCode = bundle.getString("errorCode")
                if (__errorCode == null) {
                    throw IllegalArgumentException("Argument \"errorCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }
            return DSOnboardingFailureFragmentArgs(__errorCode)
        }
    }
}
