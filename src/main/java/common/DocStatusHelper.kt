package common

/** The statuses that the documents server gives a wallet document. */
object DocStatusHelper {
    /** The issuer has withdrawn the document. */
    fun isRevoked(status: String?): Boolean = "revoked".equals(status, ignoreCase = true)
}
