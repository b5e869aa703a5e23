package common

/**
 * Which stored authentication requests a list shows, by the qr mark each request row keeps (0, the
 * default, for a request that came by push).
 */
object AuthRequestFilter {
    private const val BY_PUSH = 0

    /** The qr marks of the requests that the push-authentication list waits to have answered. */
    fun pending(): List<Int> = listOf(BY_PUSH)
}
