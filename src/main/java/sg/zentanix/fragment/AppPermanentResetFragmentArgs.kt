/*
 * Holds the two arguments of a navigation destination and converts them to and from a Bundle,
 * using keys that match the property names. fromBundle throws IllegalArgumentException when
 * appResetReason is missing or null.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class AppPermanentResetFragmentArgs(
        val appResetReason: String,
        val appResetErrorCode: String?
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
	fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("appResetReason", this.appResetReason)
        // A null error code is still stored under its key, and fromBundle reads it back as null.
        result.putString("appResetErrorCode", this.appResetErrorCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppPermanentResetFragmentArgs {
            // Set before any read so the bundle unpacks with this class's loader.
            bundle.setClassLoader(AppPermanentResetFragmentArgs::class.java.classLoader)
            val __appResetReason: String?
            if (bundle.containsKey("appResetReason")) {
                __appResetReason = bundle.getString("appResetReason")
                if (__appResetReason == null) {
                    throw IllegalArgumentException("Argument \"appResetReason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appResetReason\" is missing and does not have an android:defaultValue")
            }
            val __appResetErrorCode : String?
            __appResetErrorCode = if (bundle.containsKey("appResetErrorCode")) {
                bundle.getString("appResetErrorCode")
            } else {
                null
            }
            val result = AppPermanentResetFragmentArgs(
                    appResetReason = __appResetReason,
                    appResetErrorCode = __appResetErrorCode
            )
            return result
        }
    }
}
