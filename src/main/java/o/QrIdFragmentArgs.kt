/*
 * Carries three required navigation arguments, a string and two flags, and rebuilds them from a
 * Bundle through fromBundle, which throws IllegalArgumentException whenever a key is absent or
 * qrString is null. A nested Runnable holds a Throwable and passes it to a listener when run.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle

data class QrIdFragmentArgs(
    val qrString: String,
    val appLinkMode: Boolean,
    val fromNFC: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrIdFragmentArgs {
            bundle.classLoader = QrIdFragmentArgs::class.java.classLoader
            // A missing key and a stored null are reported with different messages, so presence is
            // tested before the value is read.
            val qrString = if (bundle.containsKey("qrString")) {
                bundle.getString("qrString")
                    ?: throw IllegalArgumentException("Argument \"qrString\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"qrString\" is missing and does not have an android:defaultValue")
            }
            val appLinkMode = if (bundle.containsKey("appLinkMode")) {
                // getBoolean returns false for an absent key, so only the containsKey test turns a
                // missing flag into an error.
                bundle.getBoolean("appLinkMode")
            } else {
                throw IllegalArgumentException("Required argument \"appLinkMode\" is missing and does not have an android:defaultValue")
            }
            val fromNFC = if (bundle.containsKey("fromNFC")) {
                bundle.getBoolean("fromNFC")
            } else {
                throw IllegalArgumentException("Required argument \"fromNFC\" is missing and does not have an android:defaultValue")
            }
            return QrIdFragmentArgs(qrString, appLinkMode, fromNFC)
        }
    }

    /** Hands a stored error to its listener when run. */
    open class ErrorDelivery private constructor() : Runnable {
        private var source: ErrorSource? = null
        private var listener: ErrorListener? = null
        private var error: Throwable? = null

        /**
         * The only public way to create an instance; each argument may be null.
         */
        constructor(source: ErrorSource?, listener: ErrorListener?, error: Throwable?) : this() {
            this.source = source
            this.listener = listener
            this.error = error
        }

        override fun run() {
            // The listener must be non-null by now or this throws NullPointerException; a null
            // error is passed on as is.
            listener!!.onError(error)
        }
    }
}
