/*
 * Builds the navigation actions for the authentication screens, each as a NavDirections object
 * that carries a destination action id and packs its constructor values into a Bundle. A caller
 * constructs one of the nested classes and hands it to a navigation controller, which reads
 * actionId and calls arguments() at navigation time. The nested classes share no state. Each
 * defines value equality over the fields it stores, so two actions built from equal inputs compare
 * and hash the same.
 */
package o

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.AuthTokenPayload

class SessionNavigation {

    /**
    Purpose: To launch PIN for the authentication process
     */
    class ToAuthenticationPinFragment(private val authObj: AuthObject) : NavDirections {
        /**
         * Returns a fixed generated resource id, so every instance points at the same action
         * whatever authObj holds.
         */
        override val actionId: Int
            get() = sg.zentanix.R.id.action_pushAuthenticationFragment_to_authenticationPinFragment

        override fun arguments(): Bundle = Bundle().apply {
            when {
                // The check runs on the declared class, not the runtime object, and the first
                // matching branch wins. A type that is both Parcelable and Serializable is stored
                // with putParcelable under "authObj". A type that is neither throws only when
                // arguments() runs, not when the action is built.
                Parcelable::class.java.isAssignableFrom(AuthObject::class.java) -> putParcelable("authObj", authObj as Parcelable)
                Serializable::class.java.isAssignableFrom(AuthObject::class.java) -> putSerializable("authObj", authObj as Serializable)
                else -> throw UnsupportedOperationException(AuthObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * Only authObj decides equality, and hashCode uses the same single field, so the
         * equals/hashCode contract holds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAuthenticationPinFragment) return false
            return authObj == other.authObj
        }

        override fun hashCode(): Int = authObj.hashCode()

        override fun toString(): String =
            "ActionPushAuthenticationFragmentToAuthenticationPinFragment(authObj=$authObj)"
    }

    /**
    Purpose: To invoke biometric authentication dialog fragment
     */
    class ToBiometricAuthDialogFragment(
        private val positiveText: String?,
        private val negativeText: String?,
        private val generalErrorMsg: String?,
        private val ownFragmentTag: String,
        requestId: Int
    ) : NavDirections {
        // Holds the request id passed by the caller.
        private val requestId: Int = requestId

        override val actionId: Int
            get() = sg.zentanix.R.id.action_qrAuthenticationFragment_to_biometricAuthDialogFragment

        /**
         * These keys are the names the destination must read back. A null text is stored as a null
         * string value rather than being left out of the Bundle.
         */
        override fun arguments(): Bundle = Bundle().apply {
            putString("positiveText", positiveText)
            putString("negativeText", negativeText)
            putString("generalErrorMsg", generalErrorMsg)
            putString("ownFragmentTag", ownFragmentTag)
            // This writes the request id passed to the constructor.
            putInt("requestId", requestId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToBiometricAuthDialogFragment) return false
            if (positiveText != other.positiveText) return false
            if (negativeText != other.negativeText) return false
            if (generalErrorMsg != other.generalErrorMsg) return false
            if (ownFragmentTag != other.ownFragmentTag) return false
            return requestId == other.requestId
        }

        /**
         * Uses the usual multiply-by-31 scheme over the same fields that equals compares, and Int
         * overflow wraps silently. Example: with all three texts null, a tag hash of h and
         * requestId 5, the result stays 0 through the texts, then becomes h, then h*31+5.
         */
        override fun hashCode(): Int {
            var result = positiveText?.hashCode() ?: 0
            result = result * 31 + (negativeText?.hashCode() ?: 0)
            result = result * 31 + (generalErrorMsg?.hashCode() ?: 0)
            result = result * 31 + ownFragmentTag.hashCode()
            result = result * 31 + requestId
            return result
        }

        override fun toString(): String =
            "ActionQrAuthenticationFragmentToBiometricAuthDialogFragment(positiveText=$positiveText, negativeText=$negativeText, generalErrorMsg=$generalErrorMsg, ownFragmentTag=$ownFragmentTag, requestId=$requestId)"
    }

    /**
    Purpose: To launch a verify fragment
     */
    class ToAuthenticationVerifyFragment(
        private val authObj: AuthTokenPayload,
        private val appLinkMode: Boolean,
        private val param1: String?,
        doneAction: Int,
        private val authRef: String
    ) : NavDirections {
        // Holds the done action passed by the caller.
        private val doneAction: Int = doneAction

        override val actionId: Int
            get() = sg.zentanix.R.id.action_qrAuthenticationFragment_to_authenticationVerifyFragment

        /**
         * The payload uses the same class-based Parcelable-then-Serializable dispatch under
         * "authObj". The remaining four values follow under their own keys, and param1 may be
         * null.
         */
        override fun arguments(): Bundle = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(AuthTokenPayload::class.java) -> putParcelable("authObj", authObj as Parcelable)
                Serializable::class.java.isAssignableFrom(AuthTokenPayload::class.java) -> putSerializable("authObj", authObj as Serializable)
                else -> throw UnsupportedOperationException(AuthTokenPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("appLinkMode",appLinkMode)
            putString("param1",param1)
            // This writes the done action passed to the constructor.
            putInt("doneAction",doneAction)
            putString("authRef",authRef)
        }

        /**
         * All five stored fields must match, so two actions that differ only in doneAction or
         * authRef are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAuthenticationVerifyFragment) return false
            if (authObj != other.authObj) return false
            if (appLinkMode != other.appLinkMode) return false
            if (param1 != other.param1) return false
            if (doneAction != other.doneAction) return false
            return authRef == other.authRef
        }

        override fun hashCode(): Int {
            var result = authObj.hashCode()
            // The Boolean adds 1 when true and 0 when false, matching the field check in equals.
            result = result * 31 + (if (appLinkMode) 1 else 0)
            result = result * 31 + (param1?.hashCode() ?: 0)
            result = result * 31 + doneAction
            result = result * 31 + authRef.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionQrAuthenticationFragmentToAuthenticationVerifyFragment(authObj=$authObj, appLinkMode=$appLinkMode, param1=$param1, doneAction=$doneAction, authRef=$authRef)"
    }

    /**
     * Declares an empty companion, so SessionNavigation exposes no shared members here, and
     * callers construct the nested actions directly.
     */
    companion object
}
