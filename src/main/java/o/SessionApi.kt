package o

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import sg.zentanix.model.FacialBioResultRequest
import sg.zentanix.model.FacialBioResultResponse
import sg.zentanix.model.FacialBioSessionRequest
import sg.zentanix.model.FacialBioSessionResponse

/**
 * The app server's face verification for onboarding: a scan session for the user (its token goes
 * to the face-check SDK), and the result of a finished scan. Each call carries the service's API
 * key and the user's pre-registration access token.
 */
interface SessionApi {
    @POST("spm/facial/session")
    suspend fun createSession(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authorization: String,
        @Body request: FacialBioSessionRequest,
    ): Response<FacialBioSessionResponse>

    @POST("spm/facial/result")
    suspend fun getResult(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authorization: String,
        @Body request: FacialBioResultRequest,
    ): Response<FacialBioResultResponse>

    companion object {
        /** The value of the API key header for [apiKey]. */
        fun apiKeyHeader(apiKey: String): String = apiKey
    }
}
