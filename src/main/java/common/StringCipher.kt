package common

/**
 * The helper of the hidden-string decoders (TSAuthTokenPayload's default client_fqdn calls it with
 * its key and an encoded string). The encoded strings are not in this tree and nothing is decoded
 * here: every call fails, as the code's path fails without them (as app.HiddenClasses does for
 * hidden class names).
 */
object StringCipher {
    @JvmStatic
    fun transform(key: Long, encoded: CharArray, mode: Int): CharArray =
        throw IllegalStateException("hidden string (${encoded.size} chars, mode $mode) is not available")
}
