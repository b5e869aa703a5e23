package sg.zentanix.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import sg.zentanix.model.AuthRequestObject
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * authverify: the app's server's confirmation of a login (QR, push or e-service shortcut): the
 * login's reference, the device's FFID, the request's nonce and the time, with the token request
 * that NdiRequestAssertionInterceptor signs the call with.
 */
interface AuthVerifyApi {
    @POST("auth/verify")
    suspend fun verifyAuthentication(@Tag requestMode: RequestMode, @Body body: AuthRequestObject): Response<Map<String, Any?>>
}
