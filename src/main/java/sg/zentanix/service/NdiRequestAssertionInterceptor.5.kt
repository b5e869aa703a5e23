/*
 * For requests tagged with a RequestConfig, this interceptor finds or builds a token record, sets
 * the Authorization and DPoP headers, and may swap the body for a wrapped form. It then sends the
 * request and, in mode 0, turns a JOSE response into plain JSON. The whole flow runs under the
 * instance lock and waits on suspend helpers through runBlocking. A newly built token is saved in
 * the background, so the lookup at the start of a later request may not see it yet. Requests
 * without such a tag pass through untouched.
 */
package sg.zentanix.service

import auth.CoroutineClock
import auth.NdiSettings
import com.nimbusds.jose.JOSEException
import java.io.IOException
import java.security.cert.X509Certificate
import java.text.ParseException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.crypto.ECDHDecrypter
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jwt.SignedJWT
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.model.AspTokenResponse
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.ReusableDPoPToken

/**
 * Adds DPoP-bound bearer tokens to requests tagged with a [RequestMode.RequestConfig]
 * and handles JOSE-wrapped request and response payloads.
 */
class NdiRequestAssertionInterceptor @Inject constructor(
    private val enabled: NdiSettings,
    private val db: SecureGeneralDB,
    private val clock: CoroutineClock,
) : Interceptor {

    /**
     * Raised when the access token call returns a non-success status; httpCode keeps that status,
     * so a 401 reply gives httpCode 401, and message returns the text passed in.
     */
    class TokenHttpException(message: String, val httpCode: Int) : IOException(message) {
        private val errorMessage: String = message
        override val message: String
            get() = errorMessage
    }

    /** The device's token uuid was refused; callers report it apart from other failures. */
    class TokenUuidException(message: String) : IOException(message)

    @Throws(JOSEException::class, IOException::class, ParseException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val grant = request.tag(RequestMode::class.java)
        /**
         * A missing tag, or any other RequestMode subtype, skips all token and payload handling.
         */
        if (grant !is RequestMode.RequestConfig) {
            return chain.proceed(request)
        }
        /**
         * Lookup, token creation and the network call all hold this lock, so requests through one
         * interceptor instance run one at a time and cannot fetch tokens in parallel.
         */
        return synchronized(this) {
            val now = clock.now()
            val cachedToken: ReusableDPoPToken? = runBlocking(Dispatchers.IO) {
                // Mode 0 only takes a token that carries a session encryption key, mode 1 any
                // stored token, other modes none; a failed lookup counts as none.
                try {
                    // Takes the first record the DAO returns for the current time and the grant's
                    // scope.
                    val stored = db.reusableDPoPTokenDao().findToken(now, grant.scope).firstOrNull()
                    when (grant.mode) {
                        // Mode 0 needs sessionEncKey later to decrypt the response, so a stored
                        // token without one is treated as missing.
                        0 -> if (stored?.sessionEncKey == null) null else stored
                        1 -> stored
                        else -> null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            val token: ReusableDPoPToken
            if (cachedToken == null) {
                // Nothing cached: obtain a new access token and DPoP proof
                val tokensDb = db
                val sessionKey: JWK = runBlocking {
                    JosePayloadWrapHelper.generateSessionKey()
                }
                // Mode 0 always makes a fresh encryption key; other modes use the supplied key,
                // which may be null.
                val sessionEncKey: JWK? = if (grant.mode == 0) {
                    runBlocking {
                        JosePayloadWrapHelper.generateSessionEncKey()
                    }
                } else {
                    grant.suppliedSessionEncKey
                }
                // The auth code is requested with both keys before the access token call, which
                // needs that code.
                val authCode: String = runBlocking(Dispatchers.IO) {
                    enabled.requestAuthCode(grant, sessionKey, sessionEncKey)
                }
                val response: retrofit2.Response<AspTokenResponse> = runBlocking(Dispatchers.IO) {
                    enabled.requestAccessToken(grant, authCode)
                }
                if (!response.isSuccessful) {
                    // The status code appears both in the message and in httpCode.
                    throw TokenHttpException("httpCode = ${response.code()}," +
                            "Access token call was not successful - ${response.code()}, ${response.errorBody()}", response.code())
                }
                val subject = response.body()?.access_token
                if (subject.isNullOrBlank()) {
                    throw IOException("Access token is null or empty")
                }
                // A null result from createDPoPJwt fails the request; otherwise the three parts
                // fill the record together with the access token and the encryption key.
                val dpopToken = runBlocking(Dispatchers.Default) {
                    enabled.createDPoPJwt(subject, sessionKey)
                } ?: throw IOException("Creation of DPoP jwt failed!")
                val newToken = ReusableDPoPToken(
                    dpopToken.first,
                    subject,
                    dpopToken.second,
                    dpopToken.third,
                    sessionEncKey
                )
                // The record is stored only when no key was supplied; the save runs on clock.scope
                // and is not awaited.
                if (grant.suppliedSessionEncKey == null) {
                    clock.scope.launch(Dispatchers.IO) {
                        // A failed save is only logged; the request goes on with the new token.
                        try {
                            val newId = tokensDb.reusableDPoPTokenDao().insertToken(newToken)
                            "cached token saved - $newId"
                        } catch (ex: Exception) {
                            "error saving cached token - ${ex.message}"
                        }
                    }
                }
                token = newToken
            } else {
                token = cachedToken
            }
            "USING CACHED TOKEN = ${cachedToken != null}"
            val reqBuilder = request.newBuilder()
            // header() replaces any existing Authorization or DPoP value instead of adding a
            // second one.
            reqBuilder.header("Authorization", "Bearer ${token.bearerToken}")
            reqBuilder.header("DPoP", token.dpopToken)

            if (grant.jwePayloadCert != null) {
                // Replace the plain body with its JOSE-wrapped form
                val buffer = Buffer()
                // With no body the buffer stays empty, so an empty byte array is wrapped.
                request.body?.writeTo(buffer)
                val payloadBytes = buffer.readByteArray()
                val reqByteStr: String = runBlocking(Dispatchers.Default) {
                    JosePayloadWrapHelper.wrap(payloadBytes, grant.jwePayloadCert)
                }
                val requestBody = reqByteStr.toRequestBody("application/jose".toMediaType())
                reqBuilder.method(request.method, requestBody)
                // The length is taken from the wrapped body, because the original length no longer
                // holds.
                reqBuilder.header("Content-Length", requestBody.contentLength().toString())
            }
            var response3 = chain.proceed(reqBuilder.build())
            // The header value is compared whole, so a Content-Type with parameters does not count
            // as JOSE.
            val isJwe = response3.headers["Content-Type"]?.equals("application/jose", ignoreCase = true)
            // Outside mode 0, a JOSE response is returned with its body unchanged.
            if (isJwe == true && grant.mode == 0) {
                if (token.sessionEncKey == null) {
                    throw IOException("Response is jwe but jwk is null")
                }
                // string() consumes the body, so every path below rebuilds the response with a new
                // body.
                val result1 = response3.body?.string()
                if (result1.isNullOrBlank()) {
                    throw IOException("body is null")
                }
                val jweObject = JWEObject.parse(result1)
                // Decrypts with ECDH using the session encryption key; the cast throws if that key
                // is not an EC key.
                jweObject.decrypt(ECDHDecrypter(token.sessionEncKey as ECKey))
                // A payload that does not parse as a signed JWT gives null and takes the
                // plain-payload branch.
                val signedJwt: SignedJWT? = try {
                    jweObject.payload.toSignedJWT()
                } catch (e: ParseException) {
                    null
                } catch (e: Exception) {
                    "jwe decrypted payload is not a signed Jwt - ${e.message}"
                    null
                }
                if (signedJwt != null) {
                    val verified = try {
                        // The signature is checked only when a JWK set cache came with the
                        // request; without one the JWT is accepted as is, and any exception during
                        // the check counts as a failed check.
                        if (grant.ndiJwkSetCache != null) {
                            runBlocking {
                                JosePayloadWrapHelper.verify(signedJwt, grant.ndiJwkSetCache)
                            }
                        } else {
                            true
                        }
                    } catch (e: Exception) {
                        "Error verifying jwt - ${e.message}"
                        false
                    }
                    if (!verified) {
                        throw IOException("JWS signature verification failed")
                    }
                    val payload = signedJwt.payload.toString()
                    val responseBuilder = response3.newBuilder()
                    // The JOSE Content-Type is dropped and the body is given a JSON media type, so
                    // callers see a plain JSON response.
                    responseBuilder.removeHeader("Content-Type")
                    responseBuilder.body(payload.toResponseBody("application/json".toMediaType()))
                    response3 = responseBuilder.build()
                } else {
                    val responseBuilder = response3.newBuilder()
                    responseBuilder.removeHeader("Content-Type")
                    // A non-JWS payload is passed on as decrypted, with no signature check.
                    val payload = jweObject.payload.toString()
                    responseBuilder.body(payload.toResponseBody("application/json".toMediaType()))
                    response3 = responseBuilder.build()
                }
            }
            // This is the result of the synchronized block and so of intercept.
            response3
        }
    }

    /**
     * RequestConfig is the tag intercept acts on: mode defaults to 1, jwePayloadCert turns on
     * request wrapping, ndiJwkSetCache turns on response signature checks, and the whole config is
     * passed to requestAuthCode and requestAccessToken.
     */
    sealed class RequestMode {
        data class RequestConfig(
            val scope: String,
            val nric: String,
            val uuid: String,
            val ffid: String,
            internal val ndiJwkSetCache: NdiJwkSetCache? = null,
            internal val suppliedSessionEncKey: JWK? = null,
            val extraClaimsMap: Map<String, String>? = null,
            internal val mode: Int = 1,
            internal val jwePayloadCert: X509Certificate? = null,
        ) : RequestMode()
    }}
