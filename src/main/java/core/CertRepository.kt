package core

import retrofit2.http.POST
import retrofit2.http.Tag
import sg.zentanix.model.CertRenewalResponse
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * The certificate renewal's server call: asks the app's server for the registration reference of
 * a renewal (the user's details that the renewed certificate will carry). The request carries the
 * token request that NdiRequestAssertionInterceptor signs it with (grant "ndi_cert_renewal"); the
 * reply is handed back whole (status and body) for the caller to judge. The service is made on
 * first use.
 */
class CertRepository(private val service: dagger.Lazy<CertRenewalService>) {

    interface CertRenewalService {
        @POST("spm/certificates/renewal")
        suspend fun requestCertRenewal(@Tag requestMode: RequestMode): retrofit2.Response<CertRenewalResponse>
    }

    /** A server reply: [rawResponse] gives the status, [body] the parsed answer (null on failure). */
    class ApiResponse<T>(val rawResponse: okhttp3.Response, val body: T?)

    suspend fun requestCertRenewal(request: RequestMode.RequestConfig): ApiResponse<CertRenewalResponse> {
        val response = service.get().requestCertRenewal(request)
        return ApiResponse(response.raw(), response.body())
    }
}
