package o

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url
import sg.zentanix.model.SignV2Response
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * A sign-v2 request on the app's server: its consent (the partner, the documents' or
 * transactions' hashes and where the answer goes) read from the request's own address, and the
 * user's answer sent to the consent's address. Each call carries the token request that
 * NdiRequestAssertionInterceptor signs it with.
 */
interface SignV2Api {
    @GET
    suspend fun retrieveConsent(@Url url: String, @Tag requestMode: RequestMode): Response<SignV2Response>

    @POST
    suspend fun sendConsent(@Url url: String, @Tag requestMode: RequestMode, @Body body: Map<String, @JvmSuppressWildcards Any>): Response<Map<String, Any?>>
}
