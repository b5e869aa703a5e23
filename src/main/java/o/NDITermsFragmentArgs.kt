/*
 * Holds navigation arguments, an integer type and an optional registration object, rebuilt from a
 * Bundle with -1 and null as defaults for absent keys. A nested builder wraps a key, key info and
 * collected attributes into request info. It writes that info's DER encoding into the signer's
 * stream, then pairs the info with the signer's algorithm and signature.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import sg.zentanix.model.RegistrationObject

/**
 * Args class for the NDI terms fragment.
 * @param type Integer reflecting terms type.
 * @param regObj the Registration object.
 */
data class NDITermsFragmentArgs private constructor(
        val type: Int,
        val regObj : RegistrationObject?
) : NavArgs {

    /**
     * The no-argument constructor gives the same defaults fromBundle uses for missing keys: type
     * -1 and regObj null.
     */
    constructor() : this(-1, null)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NDITermsFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal
            // RegistrationObject.
            bundle.classLoader = NDITermsFragmentArgs::class.java.classLoader
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = -1
            }
            val __regObj : RegistrationObject?
            if (bundle.containsKey("regObj")) {
                // The check is on the class, not the stored value, so a null stored under "regObj"
                // still passes the cast on the next line and yields null.
                if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
                    __regObj = bundle.get("regObj") as RegistrationObject?
                } else {
                    throw UnsupportedOperationException(RegistrationObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __regObj = null
            }
            return NDITermsFragmentArgs(
                    __type,
                    __regObj
            )
        }
    }

    /**
     * Builds a request from the key, its info and the collected attributes,
     * DER-encoded and signed with the given signer.
     */
    open class SignedRequestBuilder(
            private var key: EcdsaPublicKey?,
            private var keyInfo: PublicKeyInfo?
    ) {
        @JvmField
        var attributes: MutableList<Any?> = ArrayList()

        open fun build(signer: RequestSigner): SigningRequest {
            val info: RequestInfo
            // An empty list gives the Builder no vector; otherwise each attribute is converted in
            // list order.
            if (attributes.isEmpty()) {
                info = RequestInfo(key, keyInfo, AesGcmSivKeyFormat.Builder())
            } else {
                val vector = EncodableVector()
                for (attribute in attributes) {
                    vector.add(RequestAttribute.getInstance(attribute))
                }
                info = RequestInfo(key, keyInfo, AesGcmSivKeyFormat.Builder(vector))
            }
            try {
                val stream = signer.getOutputStream()
                val encoded = ByteArrayOutputStream()
                // The encoding is written and the stream closed before getSignature is read, so
                // the signature is taken after all DER bytes reach the signer.
                info.encodeTo(encoded, "DER")
                stream.write(encoded.toByteArray())
                stream.close()
                val data = SignedRequestData(info, signer.getAlgorithm(),
                        AesGcmHkdfStreamingKeyFormat.Builder(signer.getSignature()))
                return SigningRequest(data)
            } catch (e: IOException) {
                // Any IOException from encoding or the stream becomes this exception, without the
                // cause attached.
                throw IllegalStateException("cannot produce certification request signature")
            }
        }
    }
}
