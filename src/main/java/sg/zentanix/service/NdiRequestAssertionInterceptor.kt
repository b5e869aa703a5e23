/*
 * Wraps the storing of one reusable DPoP token as a suspend function that a coroutine can run,
 * writing it through the secure database's token DAO.
 */
package sg.zentanix.service

import kotlinx.coroutines.CoroutineScope
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.model.ReusableDPoPToken

class NdiRequestAssertionInterceptor {

    // Saves a reusable DPoP token into the secure database from within a coroutine
    internal class SaveReusableTokenTask(
        private val db: SecureGeneralDB,
        private val token: ReusableDPoPToken
    ) : suspend (CoroutineScope) -> Unit {

        /**
         * The scope argument is not used; the insert runs in whatever coroutine calls invoke.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            // Any Exception from the insert is caught here, so the caller never sees a failure.
            try {
                val newId = db.reusableDPoPTokenDao().insertToken(token)
                "cached token saved - $newId"
            } catch (ex: Exception) {
                "error saving cached token - ${ex.message}"
            }
        }
    }
}
