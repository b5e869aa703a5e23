package sg.zentanix.db

import sg.zentanix.model.ReusableDPoPToken

/** The DPoP tokens kept for reuse, in SecureGeneralDB (the request assertion interceptor's cache). */
interface ReusableDPoPTokenDao {
    /** Stores [token] (replacing one with the same key); returns its row id. */
    suspend fun insertToken(token: ReusableDPoPToken): Long

    /**
     * The token for [scope] (alone or in a comma-separated list) that is still valid at least ten
     * seconds after [exp]; at most one.
     */
    suspend fun findToken(exp: Long, scope: String?): List<ReusableDPoPToken>
}
