/*
 * Carries the verification screen's navigation arguments and converts them to and from an Android
 * Bundle. toBundle writes each of the fourteen fields under a fixed key, some of them snake_case
 * such as client_id, and fromBundle reads the same keys back. When a key is absent, fromBundle
 * falls back to the constructor's default, so a toBundle/fromBundle round trip gives an equal
 * instance. equals, hashCode and toString all cover the fields in the same order. The key strings
 * in toBundle and fromBundle must be changed together, or a value will quietly revert to its
 * default on the other side.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

/**
 * Navigation arguments for [SgVerifyFragment].
 */
class SgVerifyFragmentArgs(
    val qrPayload: String? = null,
    @JvmField
    val appLinkMode: Boolean = true,
    val callback: String? = null,
    val clientId: String? = null,
    val state: String? = null,
    @JvmField
    val nonce: String? = null,
    val qrType: String? = "static",
    val signatureMethod: String? = null,
    val timestampExpiry: Long = -1L,
    val timestampStart: Long = -1L,
    val v: Int = 1,
    val signature: String? = null,
    @JvmField
    val appLaunchURL: String? = null,
    @JvmField
    val param1: String? = null
) : NavArgs {

    /**
     * Creates a Bundle holding all the arguments.
     *
     * @return a Bundle containing all the arguments.
     */
    fun toBundle(): Bundle {
        // Every field is written, including null strings, so every key is present afterwards.
        // fromBundle then reads a stored null rather than the default: qrType = null comes back as
        // null, not "static".
        return Bundle().apply {
            putString("qrPayload", qrPayload)
            putBoolean("appLinkMode", appLinkMode)
            putString("callback", callback)
            putString("client_id", clientId)
            putString("state", state)
            putString("nonce", nonce)
            putString("qr_type", qrType)
            putString("signature_method", signatureMethod)
            // A timestamp that was never set is stored as -1L, so a receiver sees -1 rather than a
            // missing key.
            putLong("timestamp_expiry", timestampExpiry)
            putLong("timestamp_start", timestampStart)
            putInt("v", v)
            putString("signature", signature)
            putString("appLaunchURL", appLaunchURL)
            putString("param1", param1)
        }
    }

    companion object {
        /**
         * Creates a [SgVerifyFragmentArgs] from a Bundle.
         *
         * @param bundle the Bundle containing all the arguments.
         * @return a newly created [SgVerifyFragmentArgs] instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SgVerifyFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = SgVerifyFragmentArgs::class.java.classLoader
            val qrPayload = if (bundle.containsKey("qrPayload")) bundle.getString("qrPayload") else null
            // getBoolean returns false for a missing key, so the containsKey check is what keeps
            // the default. For example, an empty bundle gives appLinkMode = true, not false.
            val appLinkMode = if (bundle.containsKey("appLinkMode")) bundle.getBoolean("appLinkMode") else true
            val callback = if (bundle.containsKey("callback")) bundle.getString("callback") else null
            val clientId = if (bundle.containsKey("client_id")) bundle.getString("client_id") else null
            val state = if (bundle.containsKey("state")) bundle.getString("state") else null
            val nonce = if (bundle.containsKey("nonce")) bundle.getString("nonce") else null
            // There are two separate cases here. An absent qr_type key gives "static", while a key
            // that is present but mapped to null gives null.
            val qrType = if (bundle.containsKey("qr_type")) bundle.getString("qr_type") else "static"
            val signatureMethod = if (bundle.containsKey("signature_method")) bundle.getString("signature_method") else null
            // Without this check, getLong would return 0 for a missing key, which would differ
            // from the -1L default used by the constructor.
            val timestampExpiry = if (bundle.containsKey("timestamp_expiry")) bundle.getLong("timestamp_expiry") else -1L
            val timestampStart = if (bundle.containsKey("timestamp_start")) bundle.getLong("timestamp_start") else -1L
            // The local is named version but is passed to the constructor as v.
            val version = if (bundle.containsKey("v")) bundle.getInt("v") else 1
            val signature = if (bundle.containsKey("signature")) bundle.getString("signature") else null
            val appLaunchURL = if (bundle.containsKey("appLaunchURL")) bundle.getString("appLaunchURL") else null
            val param1 = if (bundle.containsKey("param1")) bundle.getString("param1") else null

            // Named arguments tie each local to its parameter, so the many nullable String
            // parameters cannot be swapped by position.
            return SgVerifyFragmentArgs(
                qrPayload = qrPayload,
                appLinkMode = appLinkMode,
                callback = callback,
                clientId = clientId,
                state = state,
                nonce = nonce,
                qrType = qrType,
                signatureMethod = signatureMethod,
                timestampExpiry = timestampExpiry,
                timestampStart = timestampStart,
                v = version,
                signature = signature,
                appLaunchURL = appLaunchURL,
                param1 = param1
            )
        }
    }

    /**
     * Compares every field, so two instances are equal only when all fourteen values match.
     * Nullable Strings are compared with ==, so two nulls count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SgVerifyFragmentArgs) return false
        if (qrPayload != o.qrPayload) return false
        if (appLinkMode != o.appLinkMode) return false
        if (callback != o.callback) return false
        if (clientId != o.clientId) return false
        if (state != o.state) return false
        if (nonce != o.nonce) return false
        if (qrType != o.qrType) return false
        if (signatureMethod != o.signatureMethod) return false
        if (timestampExpiry != o.timestampExpiry) return false
        if (timestampStart != o.timestampStart) return false
        if (v != o.v) return false
        if (signature != o.signature) return false
        if (appLaunchURL != o.appLaunchURL) return false
        if (param1 != o.param1) return false
        return true
    }

    /**
     * Folds the fields together with the usual 31 multiplier, with a null field adding 0. It uses
     * the same fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = qrPayload?.hashCode() ?: 0
        result = 31 * result + appLinkMode.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (nonce?.hashCode() ?: 0)
        result = 31 * result + (qrType?.hashCode() ?: 0)
        result = 31 * result + (signatureMethod?.hashCode() ?: 0)
        result = 31 * result + timestampExpiry.hashCode()
        result = 31 * result + timestampStart.hashCode()
        // An Int is its own hash code, so v is added directly.
        result = 31 * result + v
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (appLaunchURL?.hashCode() ?: 0)
        result = 31 * result + (param1?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order, and null values appear as the text "null".
     */
    override fun toString(): String {
        return "SgVerifyFragmentArgs(" +
                "qrPayload=$qrPayload, " +
                "appLinkMode=$appLinkMode, " +
                "callback=$callback, " +
                "clientId=$clientId, " +
                "state=$state, " +
                "nonce=$nonce, " +
                "qrType=$qrType, " +
                "signatureMethod=$signatureMethod, " +
                "timestampExpiry=$timestampExpiry, " +
                "timestampStart=$timestampStart, " +
                "v=$v, " +
                "signature=$signature, " +
                "appLaunchURL=$appLaunchURL, " +
                "param1=$param1" +
                ")"
    }
}
