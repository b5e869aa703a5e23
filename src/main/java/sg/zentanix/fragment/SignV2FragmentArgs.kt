/*
 * Holds a required request URL and an optional backToDashboard flag as navigation arguments, and
 * converts them to and from a Bundle under the matching string keys, so fromBundle reverses
 * toBundle.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class SignV2FragmentArgs(
    val signV2RequestUrl: String,
    val backToDashboard: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("signV2RequestUrl", this.signV2RequestUrl)
        result.putBoolean("backToDashboard", this.backToDashboard)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignV2FragmentArgs {
            // The class loader is set before any read so the bundle unpacks its values with this
            // app's classes.
            bundle.classLoader = SignV2FragmentArgs::class.java.classLoader
            val __signV2RequestUrl : String?
            if (bundle.containsKey("signV2RequestUrl")) {
                __signV2RequestUrl = bundle.getString("signV2RequestUrl")
                // A key that is present but holds null is rejected rather than treated as missing.
                if (__signV2RequestUrl == null) {
                    throw IllegalArgumentException("Argument \"signV2RequestUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"signV2RequestUrl\" is missing and does not have an android:defaultValue")
            }
            val __backToDashboard : Boolean
            if (bundle.containsKey("backToDashboard")) {
                __backToDashboard = bundle.getBoolean("backToDashboard")
            } else {
                // A missing flag falls back to false, the same as the constructor default.
                __backToDashboard = false
            }
            return SignV2FragmentArgs(__signV2RequestUrl, __backToDashboard)
        }
    }
}
