package o

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import sg.zentanix.model.DigitalSigningRevocationRequest
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * Deactivates a signing certificate on the app's server (the certificate revocation's call). The
 * request carries the token request that NdiRequestAssertionInterceptor signs it with; the reply
 * is handed back whole (status, error body) for the caller to judge. The service is made on first
 * use.
 */
class RevocationApi(private val service: dagger.Lazy<RevocationService>) {

    interface RevocationService {
        @POST("spm/certificates/deactivation")
        suspend fun revoke(
            @Body request: DigitalSigningRevocationRequest,
            @Tag requestMode: RequestMode,
        ): retrofit2.Response<ResponseBody>
    }

    /** A server reply: [raw] gives the status. */
    class Result(val raw: okhttp3.Response, val errorBody: ResponseBody?)

    suspend fun revoke(request: RequestMode.RequestConfig, body: DigitalSigningRevocationRequest): Result {
        val response = service.get().revoke(body, request)
        return Result(response.raw(), response.errorBody())
    }
}
