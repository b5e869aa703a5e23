/*
 * Runtime exception that carries a type string beside its message, so callers can tell these
 * failures apart.
 */
package sg.zentanix.sgid.exception

class SgidException private constructor(message: String, @JvmField val type: String, private val param: Any?) : RuntimeException(message) {
    /**
     * Takes type first and message second, the reverse of the primary constructor's order.
     */
    constructor(type: String, message: String) : this(message, type, null)

    companion object {
        const val SGID_FETCH_QR_INFO_FAILED = "SGID_FETCH_QR_INFO_FAILED"
        const val SGID_LOGIN_FAILED = "SGID_LOGIN_FAILED"
        const val SGID_REQUEST_APPROVED_FAILED = "SGID_REQUEST_APPROVED_FAILED"
    }
}
