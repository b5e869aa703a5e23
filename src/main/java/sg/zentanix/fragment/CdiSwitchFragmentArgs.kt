/*
 * Holds navigation arguments with one boolean flag, which fromBundle rebuilds from a Bundle.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class CdiSwitchFragmentArgs(
    val fragmentResultApi: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CdiSwitchFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = CdiSwitchFragmentArgs::class.java.classLoader
            return CdiSwitchFragmentArgs(
                fragmentResultApi = if (bundle.containsKey("fragmentResultApi")) {
                    bundle.getBoolean("fragmentResultApi")
                } else {
                    false
                }
            )
        }
    }
}
