/*
 * Carries the edit-favourites screen's single navigation argument and converts it to and from a
 * Bundle under the key returnFragmentResult.
 */
package sg.zentanix.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class EServiceEditFavouritesFragmentArgs(
    val returnFragmentResult: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("returnFragmentResult", this.returnFragmentResult)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EServiceEditFavouritesFragmentArgs {
            bundle.setClassLoader(EServiceEditFavouritesFragmentArgs::class.java.classLoader)
            // A missing key yields false, matching the constructor default, so an empty Bundle
            // gives returnFragmentResult = false.
            val returnFragmentResult = if (bundle.containsKey("returnFragmentResult")) {
                bundle.getBoolean("returnFragmentResult")
            } else {
                false
            }

            return EServiceEditFavouritesFragmentArgs(returnFragmentResult)
        }
    }
}
