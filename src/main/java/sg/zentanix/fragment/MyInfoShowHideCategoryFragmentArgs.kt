/*
 * Rebuilds the show/hide category screen's arguments from the Bundle written by
 * MyInfoMainFragmentDirections. When the returnFragmentResult key is absent, the result is false,
 * which is the same default the sending side uses.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class MyInfoShowHideCategoryFragmentArgs(
    val returnFragmentResult: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoShowHideCategoryFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel this app's
            // classes.
            bundle.classLoader = MyInfoShowHideCategoryFragmentArgs::class.java.classLoader
            val __returnFragmentResult : Boolean
            if (bundle.containsKey("returnFragmentResult")) {
                __returnFragmentResult = bundle.getBoolean("returnFragmentResult")
            } else {
                __returnFragmentResult = false
            }
            return MyInfoShowHideCategoryFragmentArgs(__returnFragmentResult)
        }
    }
}
