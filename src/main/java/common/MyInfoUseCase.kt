package common

import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoHomeScreenResponse
import sg.zentanix.core.model.MyInfoHomeScreenResponseJsonAdapter
import sg.zentanix.db.SecureMyInfoDB
import timber.log.Timber

/**
 * The MyInfo main category as the home screen shows it: the person data kept in the MyInfo
 * cache (SecureMyInfoDB, row 10, the main screen's personDataId), read as the home screen's
 * response. The MyInfo server call that refreshes that row (MyInfoApiService) is not in the build.
 */
class MyInfoUseCase @Inject constructor(private val db: SecureMyInfoDB) {
    private val adapter = MyInfoHomeScreenResponseJsonAdapter(Moshi.Builder().build())

    /** The cached main category's cards, when there are any. */
    fun mainCategoryFlow(tag: String): Flow<List<MyInfoCard>> = flow {
        Timber.d("Debug -- %s (info) -- %s", tag, "reading the cached main category")
        val response = cachedResponse()
        if (response != null) emit(response.persondata)
    }

    /** The cached main category as MyInfo gave it (its expiry and financial flag too), when there is one. */
    fun cachedMainCategory(): Flow<MyInfoHomeScreenResponse> = flow {
        cachedResponse()?.let { emit(it) }
    }

    /** The latest response kept for [screen]; fails when MyInfo has given none. */
    suspend fun fetchMyInfo(screen: MyInfoScreen): MyInfoHomeScreenResponse =
        cachedResponse() ?: throw NoSuchElementException("no MyInfo data for $screen")

    private suspend fun cachedResponse(): MyInfoHomeScreenResponse? =
        db.getRawPersonDao().getPersonData(MAIN_CATEGORY)?.let { adapter.fromJson(it.data) }

    private companion object {
        const val MAIN_CATEGORY = 10
    }
}
