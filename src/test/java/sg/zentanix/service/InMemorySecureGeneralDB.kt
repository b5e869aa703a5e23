package sg.zentanix.service

import androidx.room.InvalidationTracker
import sg.zentanix.db.ReusableDPoPTokenDao
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.model.ReusableDPoPToken

/** The secure database with its token table kept in memory (SQLCipher has no host build). */
class InMemorySecureGeneralDB : SecureGeneralDB() {
    val tokens = ArrayList<ReusableDPoPToken>()

    override fun reusableDPoPTokenDao() = object : ReusableDPoPTokenDao {
        override suspend fun insertToken(token: ReusableDPoPToken): Long = synchronized(tokens) { tokens.add(token); tokens.size.toLong() }
        override suspend fun findToken(exp: Long, scope: String?) =
            synchronized(tokens) { tokens.filter { it.scope == scope && it.exp > exp + 10_000 }.take(1) }
    }

    override fun createInvalidationTracker(): InvalidationTracker = throw UnsupportedOperationException()

    override fun clearAllTables() = synchronized(tokens) { tokens.clear() }
}
