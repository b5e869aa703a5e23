package sg.zentanix.sgid.utility.sgid

import java.lang.reflect.Type

import o.RsaSsaPssPublicKey
import o.Xchacha20Poly1305
import o.hmacSha256Template
import o.setKeyStore

/**
 * Converter factory that hands an empty JSON object to the next converter when the response body is empty
 */
class NullOnEmptyConverterFactory : RsaSsaPssPublicKey.notify() {

    override fun INotificationSideChannel(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Xchacha20Poly1305,
    ): RsaSsaPssPublicKey<hmacSha256Template, *> {
        // The delegate is looked up once per type and reused by the returned converter for every
        // body.
        val delegate =
            retrofit.cancelAll<Any?>(this, type, annotations)
        return RsaSsaPssPublicKey<hmacSha256Template, Any?> { body ->
            if (body.`INotificationSideChannel$Default`() != 2L && body.`INotificationSideChannel$Default`() != 0L) {
                delegate.`INotificationSideChannel$Default`(body)
            } else {
                // Bodies of length 0 or 2 are converted as "{}"
                delegate.`INotificationSideChannel$Default`(
                    hmacSha256Template.INotificationSideChannel("{}", setKeyStore.notify("application/json; charset=utf-8"))
                )
            }
        }
    }
}
