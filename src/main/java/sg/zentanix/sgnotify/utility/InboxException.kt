/*
 * Defines an exception that carries a numeric inbox error code, and its localized message always
 * includes that code.
 */
package sg.zentanix.sgnotify.utility

/**
 * Error codes of inbox when Exception is thrown
 *
 * @property errCode error code
 *
 * @param message message for details
 */
class InboxException @JvmOverloads constructor(
    val errCode: Int,
    message: String? = null
) : Exception(message) {

    companion object {
        /**
         * Codes 1 to 5 mark local or generic failures.
         */
        const val DB_ERROR: Int = 1
        const val MESSAGE_NOT_FOUND: Int = 2
        const val NETWORK_ERROR: Int = 3
        const val SERVER_ERROR_UNKNOWN: Int = 4
        const val INVALID_RESPONSE: Int = 5
        /**
         * Codes from here on equal the HTTP status they name.
         */
        const val SERVER_ERROR_400: Int = 400
        const val SERVER_ERROR_401: Int = 401
        const val SERVER_ERROR_404: Int = 404
        const val SERVER_ERROR_500: Int = 500
        const val SERVER_ERROR_503: Int = 503
    }

    /**
     * Adds the message only when it is non-null, so code 404 without a message gives
     * "InboxException code=404".
     */
    override fun getLocalizedMessage(): String =
        if (message == null) {
            "InboxException code=$errCode"
        } else {
            "InboxException code=$errCode message=$message"
        }

}
