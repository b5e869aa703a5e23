/*
 * Holds the errorType navigation argument, which defaults to the string NO_NCA_CERT_ERROR, and
 * rebuilds it from a Bundle. Equality, hashing and the string form depend on errorType alone.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

class DSUnavailableFragmentArgs(
    val errorType: String = "NO_NCA_CERT_ERROR"
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DSUnavailableFragmentArgs

        if (errorType != other.errorType) return false

        return true
    }

    override fun hashCode(): Int = errorType.hashCode()

    override fun toString(): String =
        "DSUnavailableFragmentArgs(errorType=$errorType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DSUnavailableFragmentArgs {
            bundle.classLoader = DSUnavailableFragmentArgs::class.java.classLoader
            val __errorType : String?
            if (bundle.containsKey("errorType")) {
                // A key that is present but maps to null, or to a non-String value that getString
                // reads as null, throws here.
                __errorType = bundle.getString("errorType")
                if (__errorType == null) {
                    throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only a wholly absent key falls back to the default, matching the constructor's
                // default value.
                __errorType = "NO_NCA_CERT_ERROR"
            }
            return DSUnavailableFragmentArgs(__errorType)
        }
    }
}
