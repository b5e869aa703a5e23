package common

import app.NdiApplication
import com.squareup.moshi.Moshi
import core.PreferencesProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoHomeScreenResponse
import sg.zentanix.core.model.MyInfoHomeScreenResponseJsonAdapter
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.model.NdiJwkSetCache
import timber.log.Timber

/**
 * The MyInfo main category as the home and MyInfo screens show it (GetMyInfoMainCategoryUseCase):
 * the person data kept in the MyInfo cache (SecureMyInfoDB, row 10, the main screen's
 * personDataId), read as the home screen's response, and fetched again from MyInfo
 * ([MyInfoApiService], signed with the profile key set) for the user of the app's secure
 * preferences, whose provider is named only in hidden form.
 */
class MyInfoUseCase @Inject constructor(
    private val app: NdiApplication,
    private val db: SecureMyInfoDB,
    private val api: MyInfoApiService,
    @Named("MYINFO_PROFILE_JWKS") private val jwkSetCache: NdiJwkSetCache,
) {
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

    /**
     * The main category fetched from MyInfo for the screen that asks ([screen]) and kept in the
     * cache at the app's clock's now (its last update); the user's NRIC and the app's FFID come
     * from the secure preferences.
     */
    suspend fun fetchMainCategory(screen: MyInfoScreen): MyInfoHomeScreenResponse {
        val preferences = PreferencesProvider.getInstance(app).preferences
        val config = MyInfoRequestConfig(
            "myinfo_person",
            preferences.getString("user_id", null)?.uppercase(Locale.ROOT).orEmpty(),
            preferences.getString("NDI_FFID", null).orEmpty(),
            jwkSetCache,
        )
        val response = api.fetchMainCategory(config, MAIN_CATEGORY)
        db.getRawPersonDao().savePersonData(
            MyInfoRawPersonData(adapter.toJson(response), response.consent == "Y", app.networkTimeMillis(), MAIN_CATEGORY, response.financial ?: false)
        )
        return response
    }

    /** The home screen's name for [fetchMainCategory]. */
    suspend fun fetchMyInfo(screen: MyInfoScreen): MyInfoHomeScreenResponse = fetchMainCategory(screen)

    private suspend fun cachedResponse(): MyInfoHomeScreenResponse? =
        db.getRawPersonDao().getPersonData(MAIN_CATEGORY)?.let { adapter.fromJson(it.data) }

    private companion object {
        const val MAIN_CATEGORY = 10
    }
}
