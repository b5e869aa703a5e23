package auth

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.JWTParser
import com.nimbusds.jwt.SignedJWT
import common.MoshiProvider
import java.io.IOException
import java.security.MessageDigest
import java.text.ParseException
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import sg.zentanix.model.AspTokenResponse
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode

/**
 * The device's side of the token service that NdiRequestAssertionInterceptor gets its DPoP-bound
 * access tokens from: an assertion signed with the token's session key is traded for an auth
 * code, the code for an access token, and each token is sent with a DPoP proof of that key.
 * The service's address is the setting "ndi.asp.url" (the real host stays hidden).
 */
class NdiSettings @Inject constructor() {

    private interface AspService {
        @FormUrlEncoded
        @POST("auth")
        suspend fun authorize(@Field("assertion") assertion: String, @Field("scope") scope: String): Response<ResponseBody>

        @FormUrlEncoded
        @POST("token")
        suspend fun token(
            @Field("code") code: String,
            @Field("scope") scope: String,
            @Field("grant_type") grantType: String
        ): Response<AspTokenResponse>
    }

    private val service: AspService by lazy {
        val url = System.getProperty(SETTING_URL) ?: throw IOException("No token service set ($SETTING_URL)")
        Retrofit.Builder()
            .baseUrl(url)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.getMoshi()))
            .build()
            .create(AspService::class.java)
    }

    /**
     * Signs the request's identity (nric, uuid, ffid, scope and its extra claims) with [sessionKey],
     * naming [sessionEncKey] as the key to encrypt responses to, and trades it for an auth code.
     */
    suspend fun requestAuthCode(grant: RequestMode.RequestConfig, sessionKey: JWK, sessionEncKey: JWK?): String {
        val now = System.currentTimeMillis()
        val claims = JWTClaimsSet.Builder()
            .subject(grant.nric)
            .claim("uuid", grant.uuid)
            .claim("ffid", grant.ffid)
            .claim("scope", grant.scope)
            .jwtID(UUID.randomUUID().toString())
            .issueTime(Date(now))
            .expirationTime(Date(now + ASSERTION_LIFETIME_MS))
        grant.extraClaimsMap?.forEach { (name, value) -> claims.claim(name, value) }
        // An asymmetric key is named by its public half; a shared (symmetric) one, which the server
        // handed out itself, only by its thumbprint.
        val encPublic = sessionEncKey?.toPublicJWK()
        if (encPublic != null) {
            claims.claim("enc_jwk", encPublic.toJSONObject())
        } else if (sessionEncKey != null) {
            claims.claim("enc_jkt", sessionEncKey.computeThumbprint().toString())
        }
        val assertion = sign(JOSEObjectType.JWT, claims.build(), sessionKey)
        val response = service.authorize(assertion, grant.scope)
        if (!response.isSuccessful) {
            throw NdiRequestAssertionInterceptor.TokenHttpException(
                "httpCode = ${response.code()},Auth code call was not successful - ${response.code()}", response.code())
        }
        val code = response.body()?.string()?.let { JSONObject(it).optString("code") }
        if (code.isNullOrBlank()) throw IOException("Auth code is null or empty")
        return code
    }

    suspend fun requestAccessToken(grant: RequestMode.RequestConfig, authCode: String): Response<AspTokenResponse> =
        service.token(authCode, grant.scope, "authorization_code")

    /**
     * A DPoP proof of [sessionKey] for [accessToken]: gives the token's expiry (ms), the proof and
     * the token's scope; null when the token can't be read or the proof can't be signed.
     */
    fun createDPoPJwt(accessToken: String, sessionKey: JWK): Triple<Long, String, String>? = try {
        val tokenClaims = JWTParser.parse(accessToken).jwtClaimsSet
        val exp = tokenClaims.expirationTime
        val scope = tokenClaims.getStringClaim("scope")
        if (exp == null || scope == null) {
            null
        } else {
            val ath = Base64URL.encode(MessageDigest.getInstance("SHA-256").digest(accessToken.toByteArray())).toString()
            val proof = JWTClaimsSet.Builder()
                .jwtID(UUID.randomUUID().toString())
                .issueTime(Date())
                .claim("ath", ath)
                .build()
            Triple(exp.time, sign(JOSEObjectType("dpop+jwt"), proof, sessionKey), scope)
        }
    } catch (e: ParseException) {
        null
    } catch (e: JOSEException) {
        null
    }

    private fun sign(type: JOSEObjectType, claims: JWTClaimsSet, key: JWK): String {
        val ecKey = key as ECKey
        val header = JWSHeader.Builder(JWSAlgorithm.ES256).type(type).jwk(ecKey.toPublicJWK()).build()
        return SignedJWT(header, claims).apply { sign(ECDSASigner(ecKey)) }.serialize()
    }

    companion object {
        const val SETTING_URL = "ndi.asp.url"
        private const val ASSERTION_LIFETIME_MS = 60_000L
    }
}
