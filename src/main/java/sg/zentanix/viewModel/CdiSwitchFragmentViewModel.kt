/*
 * Builds the account switcher list: a header and profile row, then the user's linked entities
 * fetched from the link status API, saved in the local store and re-filtered live against the
 * search text. similar() collects a uuid, an ffid and a user id, checks each one, calls
 * cdiRepository and verifies the response uuid. applyLinkStatus() then combines the stored list
 * with searchQuery and publishes each result through uiStateHolder. Any exception thrown in that
 * coroutine goes to FetchAccountListExceptionHandler, which calls showErrorState() with the same
 * leading rows. updateLastUsedUen() stamps a row so that it sorts as recent.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import dagger.Lazy
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import o.AccountListItem
import o.Analytics
import common.trackEvent
import o.AppLinkChecker
import o.CdiRepository
import o.DispatcherProvider
import o.ErrorCodeMapper
import common.ErrorReporter
import o.LocaleUtils
import o.ReflectionCache
import o.PreferenceStore as SecurePreferenceStore
import o.StringResolver
import sg.zentanix.sp.R
import sg.zentanix.db.SecureCdiDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiLinkException
import sg.zentanix.model.CdiLinkStatusResult
import sg.zentanix.model.CdiNotAuthorisedException
import sg.zentanix.model.UenItem
import sg.zentanix.service.NdiRequestAssertionInterceptor
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.NdiApplication

/**
 * selectedUen, uenRepository and fetchJob are shared between similar(), applyLinkStatus() and
 * showErrorState(), so a later similar() call replaces the running fetch rather than adding a
 * second one.
 */
class CdiSwitchFragmentViewModel @Inject constructor(
    private val analyticsTracker: Analytics,
    private val contextProvider: NdiApplication,
    private val cdiRepository: CdiRepository,
    private val secureCdiDbLazy: Lazy<SecureCdiDB>,
    private val prefs: SharedPreferences,
    @Named("UEN_STATE_FLOW") private val lastUsedUenFlow: StateFlow<UenItem?>,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean?>,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * FAILURE_RETRY is the default error status in showErrorState(); FAILURE is set only for
     * CdiNotAuthorisedException and key store errors.
     */
    enum class LoadState {
        LOADING,
        SUCCESS,
        FAILURE,
        FAILURE_RETRY
    }

    /**
     * items is the complete row list for the screen; each update replaces it whole rather than
     * patching it.
     */
    data class UiState(
        val status: LoadState,
        val items: List<AccountListItem>
    )

    // Used for UEN list update
    private val selectedUen by lazy { lastUsedUenFlow.value }
    /**
     * A Compose state, so readers of uiState recompose when setUiState() assigns a new value; null
     * means nothing has been published yet.
     */
    private val uiStateHolder = mutableStateOf<UiState?>(null)
    val uiState get() = uiStateHolder.value

    /**
     * Once it holds two or more characters, the list switches to search mode; shorter text shows
     * the default grouped view.
     */
    val searchQuery = MutableStateFlow("")

    /**
     * Kept so that a new similar() call can cancel the previous fetch, whose collector would
     * otherwise keep publishing.
     */
    private var fetchJob: Job? = null

    /**
     * The DAO is resolved on first use, so the database behind secureCdiDbLazy is not opened until
     * a fetch or update needs it.
     */
    private val uenRepository by lazy {
        secureCdiDbLazy.get().getCdiDao()
    }

    /**
     * Starts a fresh fetch. app_bitmap and app_version only fill the profile row, which is marked
     * selected when no UEN was last used.
     */
    fun similar(
        app_bitmap: Bitmap,
        app_version: String
    ) {
        // These leading rows are reused by the loading list, the error list and, through the
        // profile, the default view, so they stay on screen in every state.
        val errorTrailItems = mutableListOf<AccountListItem>()
        errorTrailItems.add(AccountListItem.Header(R.string.switch_recent_header))
        val profile = AccountListItem.Profile(
            app_bitmap = app_bitmap,
            app_version = app_version,
            is_profile_selected = selectedUen == null
        )
        errorTrailItems.add(profile)
        // selectedUen is read once through lazy, so later values of lastUsedUenFlow are not
        // reflected in this view model.
        selectedUen?.let {
            errorTrailItems.add(
                AccountListItem.Uen(
                    uen = it,
                    is_uen_selected = true
                )
            )
        }

        // Cancelling first stops an older collector from overwriting the new loading state with
        // stale results.
        fetchJob?.cancel()
        // Runs on the IO dispatcher. Every exception thrown inside, including the CdiLinkException
        // checks below, reaches the handler, which shows the error list.
        fetchJob = viewModelScope.launch(
            dispatcherProvider.io() +
            FetchAccountListExceptionHandler(
                handler = CoroutineExceptionHandler,
                model = this@CdiSwitchFragmentViewModel,
                error_trail_items = errorTrailItems,
                tag = "fetchAccountList"
            )
        ) {
            // Shows the leading rows plus a Loading row while the checks and the request run.
            val loadingList = mutableListOf<AccountListItem>().apply {
                addAll(errorTrailItems)
                add(AccountListItem.Loading)
            }
            setUiState(UiState(
                status = LoadState.LOADING,
                items = loadingList
            ))

            // 1. Precondition: Network Check
            if (networkStateFlow.value != true) {
                // A null network state counts as offline, because only an exact true passes.
                throw NoNetworkException()
            }
            // 2. Prerequisite Data Gathering, resolved through reflection
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // Looks up a class through ReflectionCache and reads its static INSTANCE field; that
            // object is the sole argument in tokenArgs.
            val tokenOwner = (ReflectionCache.resolveClass(
                (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                5 - (ViewConfiguration.getTouchSlop() shr 8),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            val tokenArgs = arrayOf<Any?>(tokenOwner)
            // The identity hash of the same object is passed as the last argument of the reflected
            // call below.
            val identityHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, tokenOwner) as Int
            val uuidPair = try {
                // Reflected methods are cached in ReflectionCache.methodCache by integer key, so
                // the class lookup and getMethod run only on a cache miss.
                var tokenMethod = ReflectionCache.methodCache.get(-727353020)
                if (tokenMethod == null) {
                    tokenMethod = (ReflectionCache.resolveClass(
                        View.MeasureSpec.getMode(0).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
                        (ViewConfiguration.getTapTimeout() shr 16) + 530
                    ) as Class<*>).getMethod(
                        "c",
                        Array<Any>::class.java,
                        Int::class.java,
                        Int::class.java,
                        Int::class.java
                    )
                    ReflectionCache.methodCache.put(-727353020, tokenMethod)
                }
                (tokenMethod as Method).invoke(null, tokenArgs, 1823272288, -1823272269, identityHash)
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions, so the cause is rethrown and the handler
                // sees the real error type.
                throw e.cause ?: e
            }
            // A null first element becomes an empty string, so a missing uuid and a blank one both
            // end in 890-LG003.
            val uuid = ((uuidPair as Pair<*, *>).first as String?) ?: ""
            if (uuid.isBlank()) {
                throw CdiLinkException(
                    "890-LG003"
                )
            }
            // Resolves a companion object by reflection and asks it for the PreferenceStore
            // instance bound to the application.
            val preferenceStore = ((ReflectionCache.resolveClass(
                Drawable.resolveOpacity(0, 0).toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 6,
                535 - View.MeasureSpec.getMode(0)
            ) as Class<*>).getField("d").get(null) as SecurePreferenceStore.Companion)
                .getInstance(contextProvider)
            val ffidPrefs = try {
                // Both preference lookups below use the key 791017621, so after the first one
                // stores the method, the second one reuses it.
                var prefsMethod = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    prefsMethod = (ReflectionCache.resolveClass(
                        (Process.getGidForName("") + 1).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 4,
                        535 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(preferenceStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A missing or blank ffid stops the fetch with 890-LG004 before any request is sent.
            val ffid = ffidPrefs.getString("NDI_FFID", null) ?: ""
            if (ffid.isBlank()) {
                throw CdiLinkException(
                    "890-LG004"
                )
            }
            val userPrefs = try {
                var prefsMethod = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    prefsMethod = (ReflectionCache.resolveClass(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        5 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1),
                        ExpandableListView.getPackedPositionGroup(0L) + 535
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(preferenceStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A missing or blank user id likewise stops the fetch, with 890-LG005.
            val userId = userPrefs.getString("user_id", null) ?: ""
            if (userId.isBlank()) {
                throw CdiLinkException(
                    "890-LG005"
                )
            }

            // 3. Build Config with captured userId
            val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                "cdi_link",
                userId,
                uuid,
                ffid
            )

            // 4. Execute API
            val apiResponse = cdiRepository.fetchLinkStatus(
                config = config,
                uuid = uuid
            )

            // A non-2xx reply takes error_code from the parsed error body and falls back to the
            // HTTP status. For example, a 503 with an unreadable body becomes 890-LG503.
            if (apiResponse.raw().code !in 200..299) {
                val errorCode = apiResponse.errorBody()?.source()?.inputStream()?.bufferedReader()?.use { it.readText() }?.let {
                    AppLinkChecker.parseErrorResponse(ErrorCodeMapper.cdiLinkErrorAdapter(), it)
                }?.error?.error_code ?: apiResponse.raw().code
                throw CdiLinkException(
                    "890-LG$errorCode"
                )
            }

            // A 2xx reply with no body is treated as a failure.
            val responseBody = apiResponse.body() ?: throw CdiLinkException(
                "890-LG002"
            )

            // 5. Verify UUID
            if (responseBody.result.uuid != uuid) {
                // A reply whose uuid differs from the one sent is rejected, so results are never
                // stored for another request.
                throw CdiLinkException(
                    "890-LG006"
                )
            }

            // 6. Extract List and Save
            applyLinkStatus(
                result = responseBody.result,
                profile = profile
            )
        }
    }

    /**
     * Subscribes to combined Flow of (UenList, SearchQuery)
     * Re-evaluates whenever either the database or the user's text input changes.
     */
    private suspend fun applyLinkStatus(
        result: CdiLinkStatusResult,
        profile: AccountListItem.Profile
    ) {
        // A linked account counts as linked only if the list is also non-empty; this flag is saved
        // in prefs either way.
        val hasUen = result.has_linked && result.uen_list.isNotEmpty()
        prefs.edit { putBoolean("CDI_LINKED", hasUen) }

        // The list is saved before the authorisation check, so a reply without links still
        // replaces the stored list.
        uenRepository.saveUenList(result.uen_list)
        // Nothing linked: show the not-authorised error.
        if (!hasUen) {
            // Thrown inside the fetch coroutine, this reaches the handler and leads to the FAILURE
            // state.
            throw CdiNotAuthorisedException()
        }

        // searchQuery is a StateFlow and never completes, so this collection runs until fetchJob
        // is cancelled. collectLatest drops a rebuild that is still running when newer input
        // arrives.
        combine(uenRepository.uenListFlow(), searchQuery) { list, query ->
            list to query
        }.collectLatest { (fullList, query) ->
            val displayList = mutableListOf<AccountListItem>()

            // ── View A: Search Mode ──
            if (query.length >= 2) {
                // Matches name or number without regard to case, then puts the newest
                // lastUsedTimestamp first and rows without a timestamp last.
                val filtered = fullList.filter {
                    it.uen_name.contains(query, ignoreCase = true) ||
                            it.uen_no.contains(query, ignoreCase = true)
                }.sortedWith(LastUsedTimestampComparator())
                 .map { uen ->
                    AccountListItem.Uen(
                        uen = uen,
                        is_uen_selected = selectedUen?.uen_no == uen.uen_no
                    )
                }

                // An Empty row replaces the list when nothing matches. Search mode shows neither
                // the header nor the profile.
                if (filtered.isEmpty()) {
                    displayList.add(AccountListItem.Empty)
                } else {
                    displayList.addAll(filtered)
                }
            }
            // ── View B: Default Sorted View ──
            else {
                // The default view always starts with the same header and profile row as the
                // loading and error lists.
                displayList.add(AccountListItem.Header(R.string.switch_recent_header))
                displayList.add(profile)

                // 1. Recently Accessed: the five latest non-null timestamps
                val recentList = fullList.filter { it.lastUsedTimestamp != null }
                    .sortedWith(LastUsedTimestampReverseComparator())
                    .take(5)
                displayList.addAll(recentList.map {
                    AccountListItem.Uen(
                        uen = it,
                        is_uen_selected = selectedUen?.uen_no == it.uen_no
                    )
                })

                // 2. The Rest
                val remainingList = fullList.filter { it !in recentList }
                    .sortedWith(UenNameComparator())
                // Excludes recent rows by equality. For example, with 8 UENs of which 3 have
                // timestamps, 3 show as recent and 5 show under the all header, sorted by name;
                // the header is omitted when nothing remains.
                if (remainingList.isNotEmpty()) {
                    displayList.add(AccountListItem.Header(R.string.switch_all_header))
                    displayList.addAll(remainingList.map {
                        AccountListItem.Uen(
                            uen = it,
                            is_uen_selected = selectedUen?.uen_no == it.uen_no
                        )
                    })
                }
            }
            // Published on every emission, so each search keystroke and each database change gives
            // a new SUCCESS state.
            setUiState(UiState(
                status = LoadState.SUCCESS,
                items = displayList
            ))
        }
    }

    /**
     * Launched in the application's scope rather than viewModelScope, so clearing this view model
     * does not cancel the write. The time comes from networkTimeMillis().
     */
    fun updateLastUsedUen(uenNo: String) {
        contextProvider.scope.launch(
            dispatcherProvider.io() +
            LastUsedUenExceptionHandler(
                handler = CoroutineExceptionHandler
            )
        ) {
            uenRepository.updateLastUsed(uenNo, contextProvider.networkTimeMillis())
        }
    }

    /**
     * The only writer of uiStateHolder; the loading, success and error paths all go through it.
     */
    private fun setUiState(newState: UiState) {
        uiStateHolder.value = newState
    }

    /**
     * Called by FetchAccountListExceptionHandler. It chooses an error row and a status from the
     * exception type, sends analytics for most cases and appends the row to errorTrailItems.
     */
    internal fun showErrorState(
        error: Throwable,
        errorTrailItems: List<AccountListItem>,
        tag: String
    ) {
        // Stays FAILURE_RETRY unless a branch below lowers it to FAILURE.
        var status = LoadState.FAILURE_RETRY
        val errorItem = when (error) {
            is NoNetworkException -> {
                // A network failure is not reported to analytics and shows a fixed message with no
                // error code.
                val errorNetwork = "Check your connection"
                val errorNetworkMsg = "There seems to be a network issue. Please try again."
                AccountListItem.Error("$errorNetwork. $errorNetworkMsg")
            }

            is CdiLinkException -> {
                // The code carried by the exception, such as 890-LG004 or 890-LG503, is both
                // tracked and shown.
                trackEvent(
                    analyticsTracker,
                    "cdi_feature",
                    "cdi_feature",
                    StringResolver.resolve("switch_error", error.code)
                )

                val errorSwitch = contextProvider.getString(R.string.error_code, error.code)
                val errorSupport = "Something went wrong"
                AccountListItem.Error("$errorSupport. $errorSwitch")
            }

            is NdiRequestAssertionInterceptor.TokenHttpException -> {
                // Builds the code from the HTTP status, so a status of 401 becomes 890-LGN401.
                val errorCode = "890-LGN${error.httpCode}"
                trackEvent(
                    analyticsTracker,
                    "cdi_feature",
                    "cdi_feature",
                    StringResolver.resolve("switch_error", errorCode)
                )

                val errorSwitch = contextProvider.getString(R.string.error_code, errorCode)
                val errorSupport = "Something went wrong"
                AccountListItem.Error("$errorSupport. $errorSwitch")
            }

            is CdiNotAuthorisedException -> {
                // STATUS = FAILURE
                status = LoadState.FAILURE
                // Only this case and the key store case set FAILURE; every other error stays
                // FAILURE_RETRY.
                trackEvent(
                    analyticsTracker,
                    "cdi_feature",
                    "cdi_feature",
                    "switch_unauthorised"
                )
                val errorTitle = "You are not authorised to access Corppass"
                val errorMessage = "Request for an account through your Corppass admin. If you are an admin, register <a href=\"https://www.corppass.gov.sg/cpauth/login/homepage?URL=%2F&TAM_OP=login\">here</a>.<br><br>For other enquiries, click <a href=\"https://go.gov.sg/spcorpfeatures\">here</a> for Corppass FAQ."
                AccountListItem.Error("$errorTitle<br><br>$errorMessage")
            }

            else -> {
                // Key store errors are sent to ErrorReporter with the tag rather than to
                // analytics, and always use 890-LG904.
                if (AppLinkChecker.isKeyStoreError(error)) {
                    // STATUS = FAILURE
                    status = LoadState.FAILURE

                    ErrorReporter.errorSpaKeyStore(
                        "890-LG904",
                        error,
                        tag
                    )

                    // The message is taken in English whatever the device locale is.
                    val errorCode = LocaleUtils.getLocalizedString(
                        context = contextProvider,
                        resId = R.string.switch_errors,
                        formatArgs = emptyArray(),
                        locale = Locale.ENGLISH
                    )
                    AccountListItem.Error(StringResolver.appendErrorCode(errorCode, "890-LG904"))
                } else {
                    // Any other exception falls back to the generic code 890-LG001.
                    trackEvent(
                        analyticsTracker,
                        "cdi_feature",
                        "cdi_feature",
                        StringResolver.resolve("switch_error", "890-LG001")
                    )

                    val errorSwitch = contextProvider.getString(R.string.error_code, "890-LG001")
                    val errorSupport = "Something went wrong"
                    AccountListItem.Error("$errorSupport. $errorSwitch")
                }
            }
        }

        // The leading rows come first, so the header and profile stay visible above the error row.
        val currentList = mutableListOf<AccountListItem>()
        currentList.addAll(errorTrailItems)
        currentList.add(errorItem)
        setUiState(UiState(
            status = status,
            items = currentList
        ))
    }
}
