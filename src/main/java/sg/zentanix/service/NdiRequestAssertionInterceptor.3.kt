package sg.zentanix.service

import kotlinx.coroutines.coroutineScope

import sg.zentanix.model.ReusableDPoPToken

class NdiRequestAssertionInterceptor(
    private val tokenDatabase: ReusableTokenDatabase
) {

    sealed class TokenRequest {
        class Lookup(
            val cachedToken: Any?,
            val tokenType: String,
            val mode: Int
        ) : TokenRequest()
    }

    /**
     * Looks up the first stored reusable DPoP token for the given id and token type.
     * Mode 0 only accepts a token that carries a session encryption key, mode 1 accepts
     * any stored token, every other mode yields null. Lookup failures yield null.
     */
    private suspend fun findReusableToken(request: TokenRequest, id: Long): ReusableDPoPToken? {
        if (request !is TokenRequest.Lookup) return null
        return coroutineScope {
            // A non-null cached token returns null at once, without reading the database, even in
            // mode 1.
            if (request.cachedToken != null) return@coroutineScope null
            try {
                val token = tokenDatabase.reusableTokenDao()
                    .findTokens(id, request.tokenType)
                    .firstOrNull()
                when (request.mode) {
                    0 -> if (token?.sessionEncKey == null) null else token
                    1 -> token
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
