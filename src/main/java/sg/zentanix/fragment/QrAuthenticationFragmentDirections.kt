/*
 * Builds the navigation action from the QR authentication screen to the verification screen,
 * packing eight values into a Bundle. The companion factory creates a private data class. Its
 * arguments getter writes each value under a fixed key every time it is read. authObj and
 * userAuthMethod must be Parcelable or Serializable or the getter throws, while authMode is just
 * left out in that case.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import o.EServiceLoginRequest
import sg.zentanix.model.AuthMode
import sg.zentanix.core.model.AuthTokenPayload

/**
 * The private constructor leaves the class as a holder for its companion factory only.
 */
class QrAuthenticationFragmentDirections private constructor() {
    /**
     * Private, so callers only ever see it as NavDirections.
     */
    private data class ActionQrAuthenticationFragmentToAuthenticationVerifyFragment(
        val authObj: AuthTokenPayload,
        val userAuthMethod: EServiceLoginRequest,
        val authMode: AuthMode,
        val isQrScanShortcut: Boolean,
        val doLoginShortcut: Boolean,
        val authEntryPointAnalytic: String?,
        val deviceShaken: Boolean,
        val intrusiveA11yAppsInstalled: Boolean
    ) : NavDirections {
        /**
         * The resource id of the navigation action this object triggers.
         */
        override val actionId: Int = R.id.action_qrAuthenticationFragment_to_authenticationVerifyFragment

        /**
         * Creates a new Bundle on each access rather than caching one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type that implements both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(AuthTokenPayload::class.java)) {
                    result.putParcelable("authObj", this.authObj as Parcelable)
                } else {
                    // When neither interface is implemented, this fails while the bundle is built,
                    // not when the action is created.
                    if (!Serializable::class.java.isAssignableFrom(AuthTokenPayload::class.java)) {
                        throw UnsupportedOperationException(AuthTokenPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("authObj", this.authObj as Serializable)
                }

                // Uses the same Parcelable-then-Serializable order as authObj but throws nothing,
                // so an AuthMode that implements neither leaves out the authMode key.
                if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java)) {
                    result.putParcelable("authMode", this.authMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
                    result.putSerializable("authMode", this.authMode as Serializable)
                }

                result.putBoolean("isQrScanShortcut", this.isQrScanShortcut)
                result.putBoolean("doLoginShortcut", this.doLoginShortcut)
                // A null analytic value is still written, so the key is present with a null value.
                result.putString("authEntryPointAnalytic", this.authEntryPointAnalytic)
                // userAuthMethod follows the same rules as authObj, throwing if its type
                // implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(EServiceLoginRequest::class.java)) {
                    result.putParcelable("userAuthMethod", this.userAuthMethod as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(EServiceLoginRequest::class.java)) {
                        throw UnsupportedOperationException(EServiceLoginRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("userAuthMethod", this.userAuthMethod as Serializable)
                }

                // Booleans need no type check and are always written.
                result.putBoolean("deviceShaken", this.deviceShaken)
                result.putBoolean("intrusiveA11yAppsInstalled", this.intrusiveA11yAppsInstalled)
                return result
            }
    }

    companion object {
        /**
         * Only way to create this action; returns it typed as NavDirections.
         */
        fun actionQrAuthenticationFragmentToAuthenticationVerifyFragment(
            authObj: AuthTokenPayload,
            userAuthMethod: EServiceLoginRequest,
            authMode: AuthMode,
            isQrScanShortcut: Boolean,
            doLoginShortcut: Boolean,
            authEntryPointAnalytic: String?,
            deviceShaken: Boolean,
            intrusiveA11yAppsInstalled: Boolean
        ): NavDirections = QrAuthenticationFragmentDirections.ActionQrAuthenticationFragmentToAuthenticationVerifyFragment(
            authObj,
            userAuthMethod,
            authMode,
            isQrScanShortcut,
            doLoginShortcut,
            authEntryPointAnalytic,
            deviceShaken,
            intrusiveA11yAppsInstalled
        )
    }
}
