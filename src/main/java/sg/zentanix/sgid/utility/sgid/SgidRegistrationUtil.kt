/*
 * Runs a two-step sgid login over a Retrofit service: startLogin fetches session keys, then
 * completeLogin posts a uuid and person JWE and returns a signed payload. In both steps a non-2xx
 * status or an empty body becomes an SgidException. Every caught exception goes to the caller's
 * onError, and the method returns null, so callers test for null instead of catching.
 */
package sg.zentanix.sgid.utility.sgid

import android.app.Application
import sg.zentanix.sgid.exception.SgidException
import sg.zentanix.sgid.model.SgidMyInfoPersonObject
import sg.zentanix.sgid.model.SgidMyInfoSessionKeys
import sg.zentanix.sgid.model.SgidSignedPayload
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService

class SgidRegistrationUtil(
    val app: Application,
    private val sgidRegistrationRetrofitService: SgidRegistrationRetrofitService
) {

    suspend fun startLogin(onError: (error: Throwable) -> Unit): SgidMyInfoSessionKeys? {
        try {
            val startLoginResponse = sgidRegistrationRetrofitService.startLogin()
            // A status such as 404 falls outside 200..299. Its error body is read in full and
            // closed by use, then placed in the message. A null error body reads as "null".
            if (startLoginResponse.code() !in 200..299) {
                throw SgidException(
                    "SGID_LOGIN_FAILED",
                    "Start sgid login unsuccessful: ${startLoginResponse.errorBody()?.byteStream()?.bufferedReader()?.use { it.readText() }}"
                )
            }

            // A 2xx status with no body, such as 204, still fails here.
            return startLoginResponse.body() ?: throw SgidException(
                "SGID_LOGIN_FAILED",
                "Session key not found from sgid"
            )
        } catch (e: Exception) {
            onError(e)
            return null
        }
    }

    suspend fun completeLogin(
        uuid: String,
        personJwe: String,
        onError: (error: Throwable) -> Unit
    ): SgidSignedPayload? {
        try {
            // The uuid and JWE are sent unchanged as one request object.
            val personObject = SgidMyInfoPersonObject(uuid = uuid, personJwe = personJwe)
            val completeLoginResponse =
                sgidRegistrationRetrofitService.completeLogin(personObject = personObject)
            if (completeLoginResponse.code() !in 200..299) {
                throw SgidException(
                    "SGID_LOGIN_FAILED",
                    "Complete sgid login unsuccessful: ${completeLoginResponse.errorBody()?.byteStream()?.bufferedReader()?.use { it.readText() }}"
                )
            }

            // A missing body here is treated as a malformed payload rather than a missing session
            // key.
            return completeLoginResponse.body() ?: throw SgidException(
                "SGID_LOGIN_FAILED",
                "Invalid response payload from sgid"
            )
        } catch (e: Exception) {
            onError(e)
            return null
        }
    }

    /**
     * Asks for the signed data of other sources ([sources], such as "profile") for the request
     * [requestId]. The module has no service for those sources (its registration service has
     * only the login calls), so the request fails through [onFailure].
     */
    fun sendRequestedData(requestId: String, sources: List<String>, onFailure: (Throwable) -> Unit) {
        onFailure(SgidException("SGID_LOGIN_THIRD_PARTY_FAILED", "No service for the sources $sources of request $requestId"))
    }
}
