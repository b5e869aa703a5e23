package common

import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import o.ReflectionCache
import sg.zentanix.db.GeneralDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.EserviceItem

/**
 * The e-service shortcuts as the home screen reads them: the list kept in GeneralDB (table
 * EService), re-read each time the table changes, and the fetch of a fresh list from the app's
 * server, which first needs the user's sessions from the provider that the code names only in
 * hidden form (as FetchEServiceMetadata reads them); that lookup is not decoded here, so the fetch
 * fails there, as the code does without it.
 */
class AuthModuleRepo @Inject constructor(
    private val generalDb: GeneralDB,
    @Named("NETWORK_STATE_FLOW") private val networkState: StateFlow<Boolean>,
) {
    fun getEServices(): Flow<List<EserviceItem>> = generalDb.eServiceDao().observeShortcuts()

    suspend fun fetchEServices() {
        if (!networkState.value) throw NoNetworkException()
        (ReflectionCache.resolve('\u0000', 5, 530) as Class<*>).getField("INSTANCE").get(null)
    }
}
