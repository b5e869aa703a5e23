/*
 * Carries two navigation arguments, a non-null string and a boolean, between a Bundle and a typed
 * value. toBundle writes them under the same keys that fromBundle reads back, so the key strings
 * must match in both places.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareAppFragmentArgs(
    val entryPoint: String,
    val backToHome: Boolean
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("entryPoint", entryPoint)
        putBoolean("backToHome", backToHome)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareAppFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = ShareAppFragmentArgs::class.java.classLoader
            val _entryPoint : String?
            if (bundle.containsKey("entryPoint")) {
                _entryPoint = bundle.getString("entryPoint")
                // A present key can still map to null, so presence alone does not prove a usable
                // value.
                if (_entryPoint == null) {
                    throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entryPoint\" is missing and does not have an android:defaultValue")
            }

            val _backToHome : Boolean
            // Checked first because getBoolean returns false for a missing key, which would hide
            // an absent argument.
            if (bundle.containsKey("backToHome")) {
                _backToHome = bundle.getBoolean("backToHome")
            } else {
                throw IllegalArgumentException("Required argument \"backToHome\" is missing and does not have an android:defaultValue")
            }
            return ShareAppFragmentArgs(_entryPoint, _backToHome)
        }
    }
}
