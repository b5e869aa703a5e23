package sg.zentanix.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url
import sg.zentanix.model.RemoteAuthConsent
import sg.zentanix.model.RemoteAuthResponse
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * A remote authentication request on the app's server (a partner asks the user to log in on
 * another device): the request (the partner, its context, terms and scopes, and where the answer
 * goes) read from the request's own address, and the user's answer (approve or reject, with the
 * request's transaction token) sent to the consent's address. Each call carries the token request
 * that NdiRequestAssertionInterceptor signs it with.
 */
interface RemoteAuthApi {
    @GET
    suspend fun fetchRemoteAuth(@Url url: String, @Tag requestMode: RequestMode): Response<RemoteAuthResponse>

    @POST
    suspend fun sendConsent(@Url url: String, @Tag requestMode: RequestMode, @Body body: RemoteAuthConsent): Response<Map<String, Any?>>

    /** The consent's method is PUT where the request names it so. */
    @HTTP(method = "PUT", hasBody = true)
    suspend fun putConsent(@Url url: String, @Tag requestMode: RequestMode, @Body body: RemoteAuthConsent): Response<Map<String, Any?>>
}
