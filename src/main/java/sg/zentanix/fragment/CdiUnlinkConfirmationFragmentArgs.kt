/*
 * Holds navigation arguments with one performUnlink flag, defaulting to false, which fromBundle
 * parses from a Bundle.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class CdiUnlinkConfirmationFragmentArgs(
    val performUnlink: Boolean = false
) : NavArgs  {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CdiUnlinkConfirmationFragmentArgs {
            // The class loader is assigned before the bundle is read.
            bundle.classLoader = CdiUnlinkConfirmationFragmentArgs::class.java.classLoader
            return CdiUnlinkConfirmationFragmentArgs(
                performUnlink = if (bundle.containsKey("performUnlink")) {
                    bundle.getBoolean("performUnlink")
                } else {
                    false
                }
            )
        }
    }
}
