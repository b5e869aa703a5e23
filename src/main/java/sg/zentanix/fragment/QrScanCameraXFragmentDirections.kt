/*
 * Builds the navigation directions for leaving the QR scan screen. The companion's factory methods
 * each return NavDirections. Two of them carry only an action id. The digital-signing route wraps
 * its two arguments in a private class whose Bundle, equality, hash and text all come from
 * appLinkMode and errorType.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import o.AppResources


class QrScanCameraXFragmentDirections {
    private class ActionQrScanFragmentToDigitalSigningUnavailable(
        val appLinkMode: Boolean,
        val errorType: String
    ) : NavDirections {
        override val actionId: Int
            get() = AppResources.NavIds.actionQrScanFragmentToDigitalSigningUnavailable

        /**
         * A new Bundle is built on every read. It stores errorType and appLinkMode under keys that
         * match the property names.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("errorType", errorType)
                putBoolean("appLinkMode", appLinkMode)
            }

        override fun hashCode(): Int {
            // The hash combines both fields with a multiplier of 31, matching equals. Two
            // instances with the same appLinkMode and errorType therefore hash alike.
            var result = appLinkMode.hashCode()
            result = 31 * result + errorType.hashCode()
            return result
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // A null or any other type fails the safe cast, so equals returns false.
            val that = o as? ActionQrScanFragmentToDigitalSigningUnavailable ?: return false
            if (this.appLinkMode != that.appLinkMode) return false
            if (this.errorType != that.errorType) return false
            return true
        }

        override fun toString(): String {
            return "ActionQrScanFragmentToDigitalSigningUnavailable(" +
                    "appLinkMode=$appLinkMode, errorType=$errorType" +
                    ")"
        }
    }

    companion object {
        fun actionQrScanFragmentToDigitalSigningUnavailable(
            appLinkMode: Boolean,
            errorType: String
        ): NavDirections {
            return ActionQrScanFragmentToDigitalSigningUnavailable(appLinkMode, errorType)
        }

        fun actionQrScanFragmentToSgVerifyUnavailable(): NavDirections {
            return ActionOnlyNavDirections(AppResources.NavIds.actionQrScanFragmentToSgVerifyUnavailable)
        }

        fun actionQrScanFragmentToKeepAccountSafeFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.NavIds.actionQrScanFragmentToKeepAccountSafeFragment)
        }
    }
}
