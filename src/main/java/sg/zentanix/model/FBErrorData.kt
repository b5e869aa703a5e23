/*
 * Moshi-serializable error payload pairing a nullable code with a description, plus constants for
 * the known error codes and status strings, and a helper that shortens a code by removing its
 * shared prefix.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class FBErrorData(val code:String?,val description:String?){
    /**
     * Every error code here begins with SPFBS, which getErrorValue removes, while STATUS_ERROR and
     * STATUS_SUCCESS do not.
     */
    companion object{
        const val USER_NOT_REGISTERED_OTHER_SERVER = "SPFBS003B"
        const val UNABLE_CONNECT_OTHER_SERVER = "SPFBS002"
        const val OTHER_SERVER_ERROR = "SPFBS001"
        const val USER_STATUS_NON_REGISTERED = "SPFBS004A"
        const val USER_TERMINATED = "SPFBS004B"
        const val USER_INVALID = "SPFBS003A"
        const val DB_ERROR_OCCURRED = "SPFBS000B"
        const val LDAP_ERROR_OCCURRED = "SPFBS000C"
        const val PARAM_MISSING = "SPFBS000X"
        const val USER_SUSPENDED = "SPFBS004C"
        const val USER_LOCKED = "SPFBS004E"
        const val USER_DORMANT = "SPFBS004D"
        const val FACE_TOKEN_ERROR = "SPFBS006"
        const val MAX_RETRY_REACHED = "SPFBS007"
        const val CERT_ERROR = "SPFBS009"
        const val ISAM_ACCESS_TOKEN_ERROR = "SPFBS005"
        const val CERT_EXPIRED = "SPFBS011"
        const val STATUS_ERROR = "ERROR"
        const val STATUS_SUCCESS = "SUCCESS"
        // Strips the "SPFBS" prefix from an error code, if present.
        fun getErrorValue(err:String): String {
            var errValue = err
            if (err.startsWith("SPFBS")) {
                // The index 5 is the prefix's length, so "SPFBS003B" yields "003B", and other
                // strings come back unchanged.
                errValue = err.substring(5)
            }
            return errValue
        }
    }
    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null field, so missing code or description
        // still hashes, using the same two fields the data class compares in equals.
        var result = code.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

}
