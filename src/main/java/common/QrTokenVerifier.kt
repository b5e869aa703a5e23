package common

import com.nimbusds.jwt.SignedJWT
import sg.zentanix.exception.JwtSignatureVerificationFailedException
import sg.zentanix.exception.JwtVerificationFailedException
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.service.JosePayloadWrapHelper

/**
 * Checks a QR login token (a JWS) against the server's cached key set and reads its claims as the
 * login request: a token that is not a JWS, or whose key the set lacks, fails verification; a
 * signature that does not verify fails its signature check.
 */
object QrTokenVerifier {
    fun verify(token: String, jwkSetCache: NdiJwkSetCache): AuthTokenPayload {
        val jwt = try {
            SignedJWT.parse(token)
        } catch (e: java.text.ParseException) {
            throw JwtVerificationFailedException("QR token is not a signed JWT: ${e.message}")
        }
        if (jwkSetCache.get()?.getKeyByKeyId(jwt.header.keyID) == null) {
            throw JwtVerificationFailedException("no key for QR token key id ${jwt.header.keyID}")
        }
        if (!JosePayloadWrapHelper.verify(jwt, jwkSetCache)) throw JwtSignatureVerificationFailedException("QR token signature does not verify")
        return MoshiProvider.getMoshi().adapter(AuthTokenPayload::class.java).fromJson(jwt.payload.toString())
            ?: throw JwtVerificationFailedException("QR token has no claims")
    }
}
