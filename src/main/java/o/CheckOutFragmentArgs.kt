/*
 * Rebuilds the checkout screen's navigation arguments from a Bundle, requiring a non-null
 * ResourceHubItemObject under the key "resourceHubItem". fromBundle validates the entry before it
 * calls the private constructor. The nested policy holds public mutable fields, and a caller must
 * set fallbackPossible before connectionFailed can ever return true.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.IOException
import java.io.InterruptedIOException
import java.io.Serializable
import java.net.ProtocolException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import sg.zentanix.model.ResourceHubCard.ResourceHubItemObject

public data class CheckOutFragmentArgs private constructor(
    public val resourceHubItem: ResourceHubItemObject
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CheckOutFragmentArgs {
            // Set before reading, so the Bundle unmarshals the stored item with the class loader
            // that can resolve ResourceHubItemObject.
            bundle.classLoader = CheckOutFragmentArgs::class.java.classLoader
            val __resourceHubItem : ResourceHubItemObject?
            if (bundle.containsKey("resourceHubItem")) {
                if (!Parcelable::class.java.isAssignableFrom(ResourceHubItemObject::class.java) &&
                            !Serializable::class.java.isAssignableFrom(ResourceHubItemObject::class.java)) {
                    throw UnsupportedOperationException(ResourceHubItemObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key; both cases
                // throw IllegalArgumentException.
                __resourceHubItem = bundle.get("resourceHubItem") as ResourceHubItemObject?
                if (__resourceHubItem == null) {
                    throw IllegalArgumentException(
                            "Argument \"resourceHubItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resourceHubItem\" is missing and does not have an android:defaultValue")
            }
            return CheckOutFragmentArgs(__resourceHubItem)
        }
    }

    /** Decides whether a failed connection may be retried with a fallback connection spec. */
    public open class ConnectionFallbackPolicy {
        @JvmField public var fallbackAttempted: Boolean = false
        @JvmField public var nextSpecIndex: Int = 0
        /**
         * Starts false and nothing in this class sets it, so connectionFailed returns false until
         * a caller sets it.
         */
        @JvmField public var fallbackPossible: Boolean = false
        @JvmField public var connectionSpecs: List<TlsConnectionSpec>? = null

        private constructor()

        public constructor(connectionSpecs: List<TlsConnectionSpec>) {
            this.connectionSpecs = connectionSpecs
        }

        /**
         * Always records the attempt first. It returns true only when fallbackPossible is set and
         * e is an SSLException, excluding SSLPeerUnverifiedException and handshake failures caused
         * by CertificateException. For example, with fallbackPossible set, a plain SSLException
         * gives true, while a handshake failure with a certificate cause gives false.
         */
        public open fun connectionFailed(e: IOException): Boolean {
            fallbackAttempted = true
            return fallbackPossible && e !is ProtocolException && e !is InterruptedIOException &&
                    (e !is SSLHandshakeException || e.cause !is CertificateException) &&
                    e !is SSLPeerUnverifiedException && e is SSLException
        }
    }
}
