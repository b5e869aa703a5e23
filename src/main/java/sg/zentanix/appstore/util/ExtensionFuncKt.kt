/*
 * Decodes a Base64 string by calling android.util.Base64.decode through reflection, rethrowing the
 * underlying cause of any failure.
 */
package sg.zentanix.appstore.util

internal fun String.b64decode(base64: Int): ByteArray {
    return try {
        Class.forName("android.util.Base64").getMethod("decode", String::class.java, Int::class.java).run {
            this.invoke(null, this@b64decode, base64) as ByteArray
        }
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}
