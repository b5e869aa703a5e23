/*
 * Immutable value holding a bearer token, its DPoP proof, expiry, scope and optional encryption
 * key.
 */
package sg.zentanix.model

import com.nimbusds.jose.jwk.JWK

data class ReusableDPoPToken(val exp: Long, val bearerToken: String, val dpopToken: String, val scope: String, val sessionEncKey: JWK? = null)
