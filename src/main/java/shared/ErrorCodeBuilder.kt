package shared

/**
 * The error codes that screens show and hand to contact us: a feature's prefix and the code of the
 * failure, joined by a dash ("871-FN000"), the form the view models set them in.
 */
object ErrorCodeBuilder {
    fun build(prefix: String, code: String): String = "$prefix-$code"
}
