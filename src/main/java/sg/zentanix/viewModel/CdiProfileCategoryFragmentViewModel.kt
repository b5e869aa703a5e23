/*
 * Loads one category of a CDI profile from a remote service and exposes the response and a loading
 * state as Compose state that callers read through getters. loadCategory first runs a reflective
 * check, then blocks overlapping loads and honours a kill switch. On the IO dispatcher it applies
 * show/hide settings from the secure database, stores the adjusted query and fetches, merging
 * paged results onto the previous list. A coroutine exception handler turns any failure into a
 * failure pair and an analytics event, while other methods replace the response directly or build
 * a helpdesk intent.
 */
package sg.zentanix.viewModel

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel

import dagger.Lazy

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import o.Analytics
import o.StringResolver as AnalyticsParams
import o.CdiRepository as ApiService
import o.ApiFactory as AssertionProvider
import o.ContactUsIntentBuilder
import o.DispatcherProvider
import o.CdiProfileHelper as ErrorDialogFactory
import androidx.lifecycle.SavedStateHandle as KeyValueStore
import o.ReflectionCache
import o.errorDescription
import common.trackEvent as track
import timber.log.Timber

import retrofit2.HttpException

import sg.zentanix.db.SecureCdiDB
import sg.zentanix.fragment.ContactUsIssueTopic
import sg.zentanix.model.AppState
import sg.zentanix.model.CPCategoryCard
import sg.zentanix.model.CPCategorySearchResponse
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPQueryParam
import sg.zentanix.model.CPShowHideCategoryManager
import sg.zentanix.model.CdiProfileException
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.viewModelScope
import app.NdiApplication

/**
 * appStateFlow and networkStateFlow are only read through .value when a load runs, so each load
 * sees the state current at that moment rather than collecting later changes.
 */
class CdiProfileCategoryFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val application: NdiApplication,
    private val config: KeyValueStore,
    private val apiService: ApiService,
    private val secureDb: Lazy<SecureCdiDB>,
    private val dispatchers: DispatcherProvider,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState?>,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "debugLog"

        /**
         * loadCategory returns early while the current state is one of these, so a second call
         * during a load, long load, search or load-more does nothing; since this is a public var,
         * reassigning it changes which states block.
         */
        @JvmField
        var loadingStates = listOf(
            CPLoadingState.LOADING,
            CPLoadingState.LONG_LOADING,
            CPLoadingState.SEARCHING,
            CPLoadingState.LOADING_MORE
        )

        // Byte table read by decodeString
        private val encodedBytes = byteArrayOf()
        private val decodeKey = 217

        /**
         * Writes paging counters, search messages and per-card sub-category sizes to the debug
         * log; a null entityData logs size=null and skips the card loop.
         */
        fun logResponse(response: CPCategorySearchResponse) {
            debugLog(TAG, "recordNo=${response.recordNo} totalRecordCount=${response.totalRecordCount}")
            debugLog(TAG, "searchFlag=${response.searchFlag} searchMessage=${response.searchMessage}")
            debugLog(TAG, "searchMessage=${response.searchMessage} searchMessageLastRecord=${response.searchMessageLastRecord}")
            val dataSize = response.entityData?.size
            debugLog(TAG, "entityData size=$dataSize")
            response.entityData?.forEach { card ->
                val size = card.subCategoryCards?.size
                debugLog(TAG, "  cardId=${card.cardId} subCategorySize=$size title=${card.subCategoryTitle}")
                card.subCategoryCards?.forEach {
                    val detailSize = it.cardDetails?.size
                    debugLog(TAG, "    subCaregory cardId=${it.cardId} details size=$detailSize")
                }
            }
        }

        // Builds a string from encodedBytes and stores it in out[0]
        private fun decodeString(lengthSeed: Short, offsetSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // The output length is 3 minus twice lengthSeed and reading starts at index 3 minus
            // four times offsetSeed; the first byte is valueSeed*3+98 truncated to a byte, and
            // each later byte adds the next table byte minus 13 to the running value.
            var value = valueSeed * 3 + 98
            val doubledLength = lengthSeed * 2
            val table = encodedBytes
            var index = 3 - offsetSeed * 4
            val decoded = ByteArray(3 - doubledLength)
            val lastIndex = 2 - doubledLength
            var position: Int
            if (table == null) {
                position = 0
                value = lastIndex + value - 13
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                index++
                if (position == lastIndex) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has as many
                    // characters as the decoded array has bytes.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + table[index] - 13
            }
        }
    }

    /**
     * Set inside the coroutine before the network check, so it holds the last query with hidden
     * categories attached even when the fetch then fails offline; null before the first load
     * reaches that point.
     */
    private var queryParam: CPQueryParam? = null

    /**
     * Compose mutable state so readers recompose on change; it is written from the IO dispatcher
     * as well as the caller's thread.
     */
    private val categoryResponse = mutableStateOf<CPCategorySearchResponse?>(null)
    fun getCategoryResponse() = categoryResponse.value

    /**
     * Pairs a state with an optional payload; failures carry what toFailurePair returns, and
     * success states carry null.
     */
    private val loadState = mutableStateOf<Pair<CPLoadingState, Any?>?>(null)
    fun getLoadState() = loadState.value

    /**
     * Starts a category load; the reflective check runs on the calling thread, so exceptions from
     * it reach the caller rather than the coroutine handler.
     */
    fun loadCategory(query: CPQueryParam) {
        // Resolve the checker object and its method reflectively, caching the method
        val checker = (ReflectionCache.loadClass(
            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
            530 - ExpandableListView.getPackedPositionGroup(0L)
        ) as Class<*>).getField("INSTANCE").get(null)
        val checkPassed = try {
            // The resolved Method is cached in ReflectionCache.methodCache under a fixed key, so
            // the class lookup and decoding happen only on the first call.
            var checkMethod = ReflectionCache.methodCache[-291928669]
            if (checkMethod == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val checkerClass = ReflectionCache.loadClass(
                    TextUtils.indexOf("", "", 0).toChar(),
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 4,
                    529 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                ) as Class<*>
                val methodName = arrayOfNulls<Any>(1)
                decodeString(0, 0, 0, methodName)
                checkMethod = checkerClass.getMethod(methodName[0] as String)
                ReflectionCache.methodCache[-291928669] = checkMethod
            }
            (checkMethod as Method).invoke(checker) as Boolean
        } catch (e: Throwable) {
            // A reflective invoke wraps the called method's exception, so the cause is rethrown
            // when present to surface the underlying error; otherwise the original throwable is
            // rethrown.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // This runs before the overlap guard, so a failed check overwrites even an in-flight
        // loading state.
        if (!checkPassed) {
            loadState.value = CPLoadingState.ERROR_NO_NDI_CERT to null
            return
        }

        if (loadingStates.contains(loadState.value?.first)) {
            return
        }

        // A recordNo of -1 counts as absent: recordNo 20 gives LOADING_MORE, recordNo -1 with
        // searchTerm "abc" gives SEARCHING, and both null gives LONG_LOADING.
        loadState.value = when {
            query.recordNo?.takeIf { it != -1 } != null -> CPLoadingState.LOADING_MORE
            query.searchTerm != null -> CPLoadingState.SEARCHING
            else -> CPLoadingState.LONG_LOADING
        } to null

        // Checked after the loading state is set, so the kill-switch state replaces it; a null app
        // state means no kill switch.
        if (appStateFlow.value?.killSwitchCdiProfileState == true) {
            loadState.value = CPLoadingState.PROFILE_KILL_SWITCH to null
            return
        }

        val errorTag = "networkFetchProfileCategoryData"

        // Catches everything thrown in the launched coroutine, including the EMPTY_DATA and HTTP
        // exceptions below; an analytics event is sent only when the failure payload is a String.
        val handlers = CoroutineExceptionHandler { _, throwable ->
            loadState.value = ErrorDialogFactory.toFailurePair(throwable, CPLoadingState.FETCH_FAIL, errorTag)
            loadState.value?.second
                ?.takeIf { it is String }
                ?.let {
                    analytics.track("cdi_feature", "cdi_feature", AnalyticsParams.eventParams("profile_error", it as String))
                }
        }

        viewModelScope.launch(dispatchers.io() + handlers) {
            debugLog(errorTag, "Start network fetch CDI profile data for categoryId=${query.categoryId}")

            // With no stored settings the manager is null, so hiddenCategories is null and nothing
            // is hidden in the request.
            val showHideManager = loadShowHideSettings(query.uen)
            val newQuery = query.copy(hiddenCategories = showHideManager?.getCategoryHiddenSubCategories(query.categoryId))
            this@CdiProfileCategoryFragmentViewModel.queryParam = newQuery

            if (!networkStateFlow.value) {
                loadState.value = CPLoadingState.FETCH_FAIL_NETWORK to null
                return@launch
            }

            // The first use of lazyHelper.value here resolves the provider; a subCategoryId of -1
            // is sent as null, matching how recordNo -1 is treated.
            val response = apiService.fetchCategories(
                requestConfig = ErrorDialogFactory.buildRequestConfig(
                    application.applicationContext,
                    "myinfo_biz_profile",
                    newQuery.uen,
                    lazyHelper.value
                ),
                uen = newQuery.uen,
                categoryId = newQuery.categoryId,
                searchTerm = newQuery.searchTerm,
                recordNo = newQuery.recordNo,
                hiddenCategories = newQuery.hiddenCategories,
                subCategoryId = newQuery.subCategoryId?.takeIf { it != -1 }
            )

            when (response.code()) {
                in 200..299 -> {
                    val body = response.body()
                    if (body == null) {
                        debugLog(errorTag, "Category data error: empty body")
                        throw CdiProfileException("EMPTY_DATA")
                    }

                    debugLog(errorTag, "Processing with received CDI profile category data")
                    var finalData = body

                    // Check if it is load more result
                    if (newQuery.recordNo?.takeIf { it != -1 } != null) {
                        // Only a request with a real recordNo merges; other responses replace the
                        // previous data outright.
                        val oldDataList = categoryResponse.value?.entityData
                        val newDataList = finalData.entityData

                        val recordNo = newQuery.recordNo!!
                        // recordNo 0 is a first page and replaces the list; an empty new page
                        // keeps the old cards unchanged.
                        val newList = when {
                            oldDataList.isNullOrEmpty() -> newDataList
                            recordNo == 0 -> newDataList
                            newDataList.isNullOrEmpty() -> oldDataList
                            else -> {
                                // keep the old cards except the last, which may be merged with the first new card
                                val combineList: MutableList<CPCategoryCard> = mutableListOf()
                                // Example: old [A, B, C] and new [C2, D] where C and C2 share a
                                // cardId give [A, B, merged C, D], where merged C lists C's
                                // sub-cards followed by C2's.
                                if (oldDataList.size > 1) combineList.addAll(oldDataList.subList(0, oldDataList.size - 1))

                                val lastOldCard = oldDataList.last()
                                val firstNewCard = newDataList.first()

                                // determine if item need to combine or not should be based on cardId, if both are same, merge items
                                if (lastOldCard.cardId == firstNewCard.cardId) {
                                    val lastOldSubCategoryList = lastOldCard.subCategoryCards
                                    val firstNewSubCategoryList = firstNewCard.subCategoryCards
                                    // If the old card has no sub-cards, the new card is used
                                    // whole; if only the new one has none, the old card is kept as
                                    // is.
                                    val combineBlock = if (!lastOldSubCategoryList.isNullOrEmpty()) {
                                        if (!firstNewSubCategoryList.isNullOrEmpty()) {
                                            val combinedSubCategoryCards = lastOldSubCategoryList.toMutableList().apply { addAll(firstNewSubCategoryList) }
                                            lastOldCard.copy(subCategoryCards = combinedSubCategoryCards)
                                        } else {
                                            lastOldCard
                                        }
                                    } else {
                                        firstNewCard
                                    }
                                    combineList.add(combineBlock)
                                } else {
                                    combineList.add(lastOldCard)
                                    combineList.add(firstNewCard)
                                }

                                if (newDataList.size > 1) combineList.addAll(newDataList.subList(1, newDataList.size))
                                combineList
                            }
                        }
                        finalData = finalData.copy(entityData = newList)
                    }
                    // hasHiddenCategories is true whenever the query carried a non-blank
                    // hidden-category string, independent of what updateHideable computed.
                    finalData.updateHideable()
                    finalData.hasHiddenCategories = !newQuery.hiddenCategories.isNullOrBlank()

                    // A null search term clears any previous highlight.
                    finalData.highlightText = newQuery.searchTerm
                    logResponse(finalData)
                    categoryResponse.value = finalData
                    loadState.value = CPLoadingState.LOAD_SUCCESS to null
                }
                else -> {
                    // Fetch error
                    val errorMessages = "${response.code()} - ${response.errorBody()?.errorDescription()}"
                    debugLog(errorTag, "Get main category call unsuccessful: $errorMessages")
                    throw HttpException(response)
                }
            }
        }
    }

    /**
     * Replaces the response without merging and leaves queryParam unchanged, then marks the load
     * successful.
     */
    fun onCategoryLoaded(newResponse: CPCategorySearchResponse) {
        debugLog(TAG, "Data size: ${newResponse.entityData?.size}")
        newResponse.updateHideable()
        categoryResponse.value = newResponse
        loadState.value = CPLoadingState.LOAD_SUCCESS to null
    }

    /**
     * Works on a deep copy so the state receives a new object and recomposes; with no response
     * loaded it does nothing and the load state is left alone.
     */
    fun updateHiddenStatus(newHiddenState: Boolean) {
        debugLog(TAG, "Updating hidden status. current=${categoryResponse.value?.hidden}")
        val response =
            categoryResponse.value?.deepCopy()?.apply {
                updateHidden(newHiddenState)
            }
        if (response != null) {
            categoryResponse.value = response
            loadState.value = CPLoadingState.LOAD_SUCCESS to null
        }
    }

    // Provider obtained reflectively from a static field of a resolved class
    private val lazyHelper = lazy {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val holderClass = ReflectionCache.loadClass(
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
            Gravity.getAbsoluteGravity(0, 0) + 5,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535
        ) as Class<*>
        (holderClass.getField("").get(null) as AssertionProvider.Provider).create(application)
    }
    /**
     * Suspends while the helper builds the subject, category and detail for the UEN, then wraps
     * them in a helpdesk Corppass contact intent.
     */
    suspend fun buildContactUsIntent(uen: String): Intent {
        val (subject, category, detail) = ErrorDialogFactory.buildContactTriple(application, lazyHelper.value, uen)
        return ContactUsIntentBuilder.createIntent(ContactUsIntentBuilder.DEFAULT,
            subject,
            category,
            detail,
            application,
            ContactUsIssueTopic.HELPDESK_CORPPASS)
    }

    /**
     * A null state is not in loadingStates, so the next loadCategory call is allowed to proceed.
     */
    fun clearLoadState() {
        loadState.value = null
    }

    fun getQueryParam() = queryParam

    private suspend fun loadShowHideSettings(uen: String): CPShowHideCategoryManager? {
        // Returns null when no profile data is stored for this UEN; otherwise a fresh manager is
        // filled from the stored data each time.
        val profileEntityData = secureDb.get().getSecureDao().getProfileData(uen, -2)
        return profileEntityData?.let {
            val manager = CPShowHideCategoryManager()
            manager.loadSettings(profileEntityData.data)
            manager
        }
    }
}

// The view model's progress lines in the debug log.
private fun debugLog(tag: String, message: String) = Timber.d("Debug -- %s (info) -- %s", tag, message)
