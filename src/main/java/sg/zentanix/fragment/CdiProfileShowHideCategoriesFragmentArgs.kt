/*
 * Holds the navigation argument for the show/hide categories screen and rebuilds it from a Bundle,
 * with the single flag defaulting to false.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * @desc Data class for navigation arguments
 */

data class CdiProfileShowHideCategoriesFragmentArgs(
    val returnFragmentResult: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): CdiProfileShowHideCategoriesFragmentArgs {
            bundle.classLoader = CdiProfileShowHideCategoriesFragmentArgs::class.java.classLoader
            // Checking containsKey first means a Bundle without the key yields false, matching the
            // constructor default.
            val __returnFragmentResult: Boolean = if (bundle.containsKey("returnFragmentResult")) {
                bundle.getBoolean("returnFragmentResult")
            } else {
                false
            }
            return CdiProfileShowHideCategoriesFragmentArgs(returnFragmentResult = __returnFragmentResult)
        }
    }
}
