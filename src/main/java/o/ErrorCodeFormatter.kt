package o

/**
 * Writes an error code (e.g. "897-P003") in the one form that the screens log it to analytics.
 */
object ErrorCodeFormatter {
    @JvmStatic
    fun format(code: String): String = "Error code: $code"
}
