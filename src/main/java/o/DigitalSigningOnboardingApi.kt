package o

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * The app server's signing onboarding: a registration reference for the user (with the name the
 * terms show and when the onboarding expires), the signing certificate issued for the device's
 * public key under that reference, and its activation. Each request carries the token request that
 * NdiRequestAssertionInterceptor signs it with.
 */
interface DigitalSigningOnboardingApi {
    @POST("spm/ds/registration")
    suspend fun getRegRef(@Tag requestMode: RequestMode, @Body body: Map<String, String>): Response<Map<String, Any?>>

    @POST("spm/ds/certificate")
    suspend fun downloadCert(@Tag requestMode: RequestMode, @Body body: Map<String, String>): Response<Map<String, Any?>>

    @POST("spm/ds/activation")
    suspend fun activateCert(@Tag requestMode: RequestMode, @Body body: Map<String, String>): Response<Map<String, Any?>>
}
