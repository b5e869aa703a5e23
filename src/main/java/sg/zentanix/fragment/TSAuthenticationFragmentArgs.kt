/*
 * Navigation arguments for the authentication screen, holding one optional signRef under
 * "sign_ref". fromBundle sets the bundle's class loader and gives null when the key is absent.
 * toBundle always writes the key, even for a null signRef.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class TSAuthenticationFragmentArgs(
    val signRef: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also { result ->
        result.putString("sign_ref", this.signRef)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TSAuthenticationFragmentArgs {
            bundle.classLoader = TSAuthenticationFragmentArgs::class.java.classLoader
            return TSAuthenticationFragmentArgs(
                signRef = if (bundle.containsKey("sign_ref")) {
                    bundle.getString("sign_ref")
                } else null,
            )
        }
    }
}
