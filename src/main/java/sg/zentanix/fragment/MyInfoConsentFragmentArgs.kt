/*
 * Builds the consent screen's navigation arguments from a Bundle, where noConsent is the only
 * argument.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyInfoConsentFragmentArgs(
    val noConsent: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoConsentFragmentArgs {
            bundle.classLoader = MyInfoConsentFragmentArgs::class.java.classLoader
            val noConsent: Boolean
            // When the key is absent, noConsent falls back to false, the same default as the
            // constructor.
            if (bundle.containsKey("noConsent")) {
                noConsent = bundle.getBoolean("noConsent")
            } else {
                noConsent = false
            }
            return MyInfoConsentFragmentArgs(noConsent)
        }
    }
}
