/*
 * Carries the QR authentication screen's four navigation arguments and converts them to and from a
 * Bundle. toBundle writes each field under a fixed key, and fromBundle reads the same keys back.
 * fromBundle uses the constructor defaults for any key that is absent. The keys auth_ref and
 * swk_qr_ref differ from their property names, so both methods must change together.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.AuthMode

data class QrAuthenticationFragmentArgs(
    val authRef: String = "",
    val swkQrRef: String = "",
    val authMode: AuthMode = AuthMode.SCAN_QR,
    val authEntryPointAnalytic: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("auth_ref", this.authRef)
        result.putString("swk_qr_ref", this.swkQrRef)
        // AuthMode is stored as Parcelable if it implements that, otherwise as Serializable. If it
        // implements neither, no authMode key is written and fromBundle later gives SCAN_QR.
        if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java)) {
            result.putParcelable("authMode", this.authMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
            result.putSerializable("authMode", this.authMode as Serializable)
        }

        result.putString("authEntryPointAnalytic", this.authEntryPointAnalytic)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrAuthenticationFragmentArgs {
            // The class loader lets the Bundle unmarshal app classes such as AuthMode.
            bundle.classLoader = QrAuthenticationFragmentArgs::class.java.classLoader
            val authRef: String
            // A key that is present with a null value throws, while a missing key falls back to
            // the empty default. For example, a bundle holding only auth_ref = "x" gives ("x", "",
            // SCAN_QR, null).
            if (bundle.containsKey("auth_ref")) {
                val value: String? = bundle.getString("auth_ref")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"auth_ref\" is marked as non-null but was passed a null value.")
                }

                authRef = value
            } else {
                authRef = ""
            }

            val swkQrRef: String
            if (bundle.containsKey("swk_qr_ref")) {
                val value: String? = bundle.getString("swk_qr_ref")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"swk_qr_ref\" is marked as non-null but was passed a null value.")
                }

                swkQrRef = value
            } else {
                swkQrRef = ""
            }

            val authMode: AuthMode
            if (bundle.containsKey("authMode")) {
                // Unlike toBundle, which skips the value, this rejects an AuthMode type that is
                // neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(AuthMode::class.java) && !Serializable::class.java.isAssignableFrom(
                        AuthMode::class.java
                    )
                ) {
                    throw UnsupportedOperationException(AuthMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                val value = bundle.get("authMode")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"authMode\" is marked as non-null but was passed a null value.")
                }

                // The cast throws ClassCastException if the stored value is not an AuthMode.
                authMode = value as AuthMode
            } else {
                authMode = AuthMode.SCAN_QR
            }

            // This argument is nullable, so a present key holding null gives null.
            val authEntryPointAnalytic: String?
            if (bundle.containsKey("authEntryPointAnalytic")) {
                authEntryPointAnalytic = bundle.getString("authEntryPointAnalytic")
            } else {
                authEntryPointAnalytic = null
            }

            return QrAuthenticationFragmentArgs(authRef, swkQrRef, authMode, authEntryPointAnalytic)
        }
    }
}
