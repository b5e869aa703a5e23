package o

/**
 * The texts that the screens send to analytics: a feature's error as its event key with the error
 * code, e.g. "link_error (890-LG001)". Without a code there is nothing to report, and the text is
 * empty (the callers send no event for an empty text).
 */
object StringResolver {
    fun resolve(key: String, code: String?): String =
        if (code.isNullOrBlank()) "" else "$key ($code)"

    /** A label that is sent as it is (a category's name), trimmed. */
    fun resolve(label: String): String = label.trim()

    fun formatError(key: String, code: String?): String = resolve(key, code)

    fun eventParams(key: String, code: String?): String = resolve(key, code)

    fun appendErrorCode(key: String, code: String?): String = resolve(key, code)
}
