package common

/** The error codes that the screens show the user. */
object ErrorCodes {
    /** A feature's prefix and a failure's code, joined as [shared.ErrorCodeBuilder] joins them ("881-FN000"). */
    fun format(prefix: String, code: String): String = shared.ErrorCodeBuilder.build(prefix, code)

    /**
     * The face verification's codes: a server's code (BIO-SPM-R0002-403 ...) is shown under the
     * verification's prefix 83; a code already numbered (83-99907) is shown as it is.
     */
    object Formatter {
        private const val PREFIX = "83"
        private val numbered = Regex("^\\d+-.+")

        fun format(code: String): String = if (numbered.matches(code)) code else "$PREFIX-$code"
    }
}
