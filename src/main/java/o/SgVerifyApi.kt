package o

import core.CertRepository.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag
import sg.zentanix.model.QrIdPushDataObjectNew
import sg.zentanix.model.SignV2Response
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * signing: the app server's sgVerify service (a partner verifying the user by a QR code or an app
 * link). Version 1: the partner and the data it asks for (a JWE to the device's key), then the
 * user's data pushed to the partner's session. Version 2: the request authorised by its
 * transaction token (the partner, the data asked and where the answer goes), then the user's
 * consent. The calls but the consent carry the token request that NdiRequestAssertionInterceptor
 * signs them with; the consent goes with the request's own token.
 */
interface SgVerifyService {
    @POST("spm/sgverify/v1/partner")
    suspend fun getPartnerScopes(@Tag requestMode: RequestMode, @Body body: Map<String, String?>): Response<String>

    @POST("spm/sgverify/v2/authorise")
    suspend fun authoriseV2(@Tag requestMode: RequestMode, @Body body: Map<String, String>): Response<SignV2Response>

    @POST("spm/sgverify/v1/push")
    suspend fun pushData(@Tag requestMode: RequestMode, @Body body: QrIdPushDataObjectNew): Response<Map<String, Any?>>

    @POST("spm/sgverify/v2/consent")
    suspend fun consent(@Header("Authorization") authorization: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, Any?>>
}

/** The sgVerify calls as the view model makes them: each reply whole (status and body). */
class SgVerifyApi(private val service: Lazy<SgVerifyService>) {

    suspend fun getPartnerScopes(requestMode: RequestMode, userId: String?, sessionId: String?, txnNo: String?): ApiResponse<String> =
        service.value.getPartnerScopes(requestMode, mapOf("userId" to userId, "sessionId" to sessionId, "txnNo" to txnNo)).whole()

    suspend fun authoriseV2(requestMode: RequestMode, transactionToken: String): ApiResponse<SignV2Response> =
        service.value.authoriseV2(requestMode, mapOf("transactionToken" to transactionToken)).whole()

    suspend fun pushData(requestMode: RequestMode, qrToken: QrIdPushDataObjectNew): ApiResponse<Map<String, Any?>> =
        service.value.pushData(requestMode, qrToken).whole()

    suspend fun consent(
        authorizationCode: String?,
        state: String?,
        consent: Boolean,
        authToken: String?,
        clientId: String?,
        redirectUri: String?,
    ): ApiResponse<Map<String, Any?>> = service.value.consent(
        "Bearer ${authToken.orEmpty()}",
        mapOf(
            "code" to authorizationCode,
            "state" to state,
            "consent" to consent,
            "client_id" to clientId,
            "redirect_uri" to redirectUri,
        ),
    ).whole()

    private fun <T> Response<T>.whole(): ApiResponse<T> = ApiResponse(raw(), body())
}
