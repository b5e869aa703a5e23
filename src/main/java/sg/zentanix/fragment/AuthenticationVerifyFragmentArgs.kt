/*
 * Rebuilds the arguments of the authentication verify screen from either a Bundle or a
 * SavedStateHandle, with one factory for each source. Both factories apply the same rules: authObj
 * and userAuthMethod must be present and non-null, authMode defaults to AuthMode.SCAN_QR, the four
 * flags default to false, and authEntryPointAnalytic defaults to null. Missing required keys and
 * explicit nulls in non-null fields raise IllegalArgumentException. The two paths differ in how
 * they treat a stored null boolean.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import common.LoginMode as EServiceLoginRequest
import java.io.Serializable
import sg.zentanix.model.AuthMode
import sg.zentanix.core.model.AuthTokenPayload

/**
 * Immutable holder for the verify screen's arguments; as a data class it gets value equality and
 * copy across all eight constructor properties.
 */
data class AuthenticationVerifyFragmentArgs(
    val authObj: AuthTokenPayload,
    val userAuthMethod: EServiceLoginRequest,
    val authMode: AuthMode,
    val isQrScanShortcut: Boolean,
    val doLoginShortcut: Boolean,
    val authEntryPointAnalytic: String?,
    val deviceShaken: Boolean,
    val intrusiveA11yAppsInstalled: Boolean
) : NavArgs {
    /**
     * Entry points that turn stored key/value state back into an argument object; callers use
     * whichever one matches where the state lives.
     */
    public companion object {
        /**
         * Reads each key by its exact string name, so a renamed key is treated as missing and
         * falls back to its default or throws.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AuthenticationVerifyFragmentArgs {
            // Set before any read so the Bundle can unparcel values whose classes come from this
            // app's class loader; reading custom Parcelables with the default loader can fail with
            // ClassNotFoundException.
            bundle.classLoader = AuthenticationVerifyFragmentArgs::class.java.classLoader
            val __authObj : AuthTokenPayload?
            if (bundle.containsKey("authObj")) {
                // The check tests the declared class, not the stored value, so for a given type it
                // either passes on every call or throws on every call.
                if (Parcelable::class.java.isAssignableFrom(AuthTokenPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthTokenPayload::class.java)) {
                    __authObj = bundle.get("authObj") as AuthTokenPayload?
                } else {
                    throw UnsupportedOperationException(AuthTokenPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, while an absent key is
                // rejected by the else branch; both cases throw IllegalArgumentException.
                if (__authObj == null) {
                    throw IllegalArgumentException("Argument \"authObj\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authObj\" is missing and does not have an android:defaultValue")
            }
            val __authMode : AuthMode?
            if (bundle.containsKey("authMode")) {
                if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
                    __authMode = bundle.get("authMode") as AuthMode?
                } else {
                    throw UnsupportedOperationException(AuthMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__authMode == null) {
                    throw IllegalArgumentException("Argument \"authMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only an absent key falls back to SCAN_QR; a key explicitly set to null still
                // throws above.
                __authMode = AuthMode.SCAN_QR
            }
            val __isQrScanShortcut : Boolean
            if (bundle.containsKey("isQrScanShortcut")) {
                // Bundle.getBoolean returns false when the stored value is null or not a Boolean,
                // so this path never throws for a flag.
                __isQrScanShortcut = bundle.getBoolean("isQrScanShortcut")
            } else {
                __isQrScanShortcut = false
            }
            val __doLoginShortcut : Boolean
            if (bundle.containsKey("doLoginShortcut")) {
                __doLoginShortcut = bundle.getBoolean("doLoginShortcut")
            } else {
                __doLoginShortcut = false
            }
            val __authEntryPointAnalytic : String?
            if (bundle.containsKey("authEntryPointAnalytic")) {
                // getString may yield null even when the key exists, and that null is kept because
                // the property is nullable.
                __authEntryPointAnalytic = bundle.getString("authEntryPointAnalytic")
            } else {
                __authEntryPointAnalytic = null
            }
            // Read after the optional values, yet passed second to the constructor; the order of
            // reads has no effect on the result.
            val __userAuthMethod : EServiceLoginRequest?
            if (bundle.containsKey("userAuthMethod")) {
                if (Parcelable::class.java.isAssignableFrom(EServiceLoginRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(EServiceLoginRequest::class.java)) {
                    __userAuthMethod = bundle.get("userAuthMethod") as EServiceLoginRequest?
                } else {
                    throw UnsupportedOperationException(EServiceLoginRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userAuthMethod == null) {
                    throw IllegalArgumentException("Argument \"userAuthMethod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userAuthMethod\" is missing and does not have an android:defaultValue")
            }
            val __deviceShaken : Boolean
            if (bundle.containsKey("deviceShaken")) {
                __deviceShaken = bundle.getBoolean("deviceShaken")
            } else {
                __deviceShaken = false
            }
            val __intrusiveA11yAppsInstalled : Boolean
            if (bundle.containsKey("intrusiveA11yAppsInstalled")) {
                __intrusiveA11yAppsInstalled = bundle.getBoolean("intrusiveA11yAppsInstalled")
            } else {
                __intrusiveA11yAppsInstalled = false
            }
            // Arguments are positional and follow the constructor order (authObj, userAuthMethod,
            // authMode, ...), not the order of the reads above.
            return AuthenticationVerifyFragmentArgs(__authObj, __userAuthMethod, __authMode, __isQrScanShortcut, __doLoginShortcut, __authEntryPointAnalytic, __deviceShaken, __intrusiveA11yAppsInstalled)
        }

        /**
         * Same defaults and required keys as fromBundle, but values come from the typed
         * SavedStateHandle.get, with no class loader setup.
         */
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AuthenticationVerifyFragmentArgs {
            val __authObj : AuthTokenPayload?
            if (savedStateHandle.contains("authObj")) {
                if (Parcelable::class.java.isAssignableFrom(AuthTokenPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthTokenPayload::class.java)) {
                    __authObj = savedStateHandle.get<AuthTokenPayload>("authObj")
                } else {
                    throw UnsupportedOperationException(AuthTokenPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__authObj == null) {
                    throw IllegalArgumentException("Argument \"authObj\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authObj\" is missing and does not have an android:defaultValue")
            }
            val __authMode : AuthMode?
            if (savedStateHandle.contains("authMode")) {
                if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
                    __authMode = savedStateHandle.get<AuthMode>("authMode")
                } else {
                    throw UnsupportedOperationException(AuthMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__authMode == null) {
                    throw IllegalArgumentException("Argument \"authMode\" is marked as non-null but was passed a null value")
                }
            } else {
                __authMode = AuthMode.SCAN_QR
            }
            // Declared nullable so that a stored null can be detected; a Bundle read of the same
            // state would give false instead of throwing.
            val __isQrScanShortcut : Boolean?
            if (savedStateHandle.contains("isQrScanShortcut")) {
                __isQrScanShortcut = savedStateHandle["isQrScanShortcut"]
                // Example: a handle where "isQrScanShortcut" maps to null throws here, while an
                // absent key gives false.
                if (__isQrScanShortcut == null) {
                    throw IllegalArgumentException("Argument \"isQrScanShortcut\" of type boolean does not support null values")
                }
            } else {
                __isQrScanShortcut = false
            }
            val __doLoginShortcut : Boolean?
            if (savedStateHandle.contains("doLoginShortcut")) {
                __doLoginShortcut = savedStateHandle["doLoginShortcut"]
                if (__doLoginShortcut == null) {
                    throw IllegalArgumentException("Argument \"doLoginShortcut\" of type boolean does not support null values")
                }
            } else {
                __doLoginShortcut = false
            }
            val __authEntryPointAnalytic : String?
            if (savedStateHandle.contains("authEntryPointAnalytic")) {
                // A present key holding null yields null, same as an absent key.
                __authEntryPointAnalytic = savedStateHandle["authEntryPointAnalytic"]
            } else {
                __authEntryPointAnalytic = null
            }
            val __userAuthMethod : EServiceLoginRequest?
            if (savedStateHandle.contains("userAuthMethod")) {
                if (Parcelable::class.java.isAssignableFrom(EServiceLoginRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(EServiceLoginRequest::class.java)) {
                    __userAuthMethod = savedStateHandle.get<EServiceLoginRequest>("userAuthMethod")
                } else {
                    throw UnsupportedOperationException(EServiceLoginRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userAuthMethod == null) {
                    throw IllegalArgumentException("Argument \"userAuthMethod\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userAuthMethod\" is missing and does not have an android:defaultValue")
            }
            val __deviceShaken : Boolean?
            if (savedStateHandle.contains("deviceShaken")) {
                __deviceShaken = savedStateHandle["deviceShaken"]
                if (__deviceShaken == null) {
                    throw IllegalArgumentException("Argument \"deviceShaken\" of type boolean does not support null values")
                }
            } else {
                __deviceShaken = false
            }
            val __intrusiveA11yAppsInstalled : Boolean?
            if (savedStateHandle.contains("intrusiveA11yAppsInstalled")) {
                __intrusiveA11yAppsInstalled = savedStateHandle["intrusiveA11yAppsInstalled"]
                if (__intrusiveA11yAppsInstalled == null) {
                    throw IllegalArgumentException("Argument \"intrusiveA11yAppsInstalled\" of type boolean does not support null values")
                }
            } else {
                __intrusiveA11yAppsInstalled = false
            }
            // Same positional order as the Bundle factory; the smart-cast non-null locals fill the
            // non-null properties.
            return AuthenticationVerifyFragmentArgs(__authObj, __userAuthMethod, __authMode,
                    __isQrScanShortcut, __doLoginShortcut, __authEntryPointAnalytic, __deviceShaken,
                    __intrusiveA11yAppsInstalled)
        }
    }
}
