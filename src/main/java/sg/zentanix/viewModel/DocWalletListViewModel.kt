/*
 * Loads the user's document wallet list and exposes it, with loading, error and last-update state,
 * as Compose state for a screen to read. loadDocuments starts two coroutines: one watches the
 * local document table and hands each emission to FetchDocuments, and the other gathers the SDK
 * token, FFID and user id, calls the document service and stores the result. A successful fetch
 * replaces the stored documents and records a sync time in SharedPreferences. Failures at any step
 * become a DocWalletException or the original exception in the error state, and are often logged
 * to analytics under a display code.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.mutableStateOf

import dagger.Lazy

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import o.PreferenceStore as AccessTokenStore
import o.Analytics
import o.AnalyticsTracker
import common.DocWalletService as ApiService
import common.DocWalletService.ApiResponse
import o.DispatcherProvider
import o.ErrorCodeMapper
import common.ErrorReporter
import o.fromJsonOrNull
import o.ReflectionCache

import sg.zentanix.db.SecureDocWalletDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.model.DocListItem
import sg.zentanix.model.DocListState
import sg.zentanix.model.DocWalletException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.NdiApplication

/**
 * Exposes getters backed by Compose mutable state, so composables reading error, isLoading,
 * lastUpdate or getListState() recompose when the coroutines change them.
 */
class DocWalletListViewModel @Inject constructor(
    private val repository: NdiApplication,
    private val apiService: ApiService,
    private val dbLazy: Lazy<SecureDocWalletDB>,
    private val preferences: SharedPreferences,
    private val analytics: Analytics,
    @Named("APP_STATE_STATE_FLOW")
    private val appStateFlow: StateFlow<AppState?>,
    @Named("NETWORK_STATE_FLOW")
    private val networkStateFlow: StateFlow<Boolean>,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Kept so each loadDocuments call cancels the previous observer and fetch before starting new
     * ones, leaving at most one of each running.
     */
    private var observeJob: Job? = null
    private var fetchJob: Job? = null

    /**
     * The database is opened on first DAO use rather than at construction, since dbLazy.get() is
     * deferred until then.
     */
    private val docDao by lazy { dbLazy.get().getDao() }

    private val _error = mutableStateOf<Exception?>(null)
    private val _state = mutableStateOf<DocListState?>(DocListState.Loading)
    private val _isLoading = mutableStateOf(false)
    /**
     * -1 means no successful fetch has ever been recorded.
     */
    private val _lastUpdate = mutableStateOf(-1L)

    init {
        // Restores the time saved by applyDocList under the same key, so the last-update time
        // survives the view model being recreated.
        _lastUpdate.value = preferences.getLong("DOC_LIST_LAST_UPDATE_TIMESTAMP", -1L)
    }

    val error: Exception? get() = _error.value
    fun getListState(): DocListState? = _state.value
    val isLoading: Boolean get() = _isLoading.value
    val lastUpdate: Long get() = _lastUpdate.value

    fun loadDocuments() {
        // With the kill switch on, neither job starts and any earlier jobs keep running; the
        // screen only sees the Maintenance state.
        if (appStateFlow.value?.killSwitchDocWallet == true) {
            _state.value = DocListState.Maintenance
            return
        }

        observeJob?.cancel()
        observeJob = this.viewModelScope.launch(
            dispatcherProvider.io() + DocWalletListErrorHandler(CoroutineExceptionHandler, this)
        ) {
            val fetchDocuments = FetchDocuments(this@DocWalletListViewModel)
            // collectLatest cancels the handling of an older emission when a newer list arrives,
            // so only the latest table contents reach FetchDocuments.
            docDao.observeDocs().collectLatest { fetchDocuments(it) }
        }

        fetchJob?.cancel()
        // Errors from this coroutine are not rethrown; the handler below turns each into error
        // state and ends the loading flag.
        fetchJob = this.viewModelScope.launch(
            dispatcherProvider.io() + CoroutineExceptionHandler { _, throwable ->
                when (throwable) {
                    is NoNetworkException -> {
                        _error.value = throwable
                    }

                    is DocWalletException -> {
                        _error.value = throwable

                        AnalyticsTracker.logEvent(
                            analytics,
                            "doc_wallet",
                            "doc_wallet",
                            ErrorCodeMapper.toDisplayCode(throwable.code),
                        )
                    }

                    is NdiRequestAssertionInterceptor.TokenHttpException -> {
                        // The token layer's HTTP status becomes part of the code, for example
                        // httpCode 401 gives "882-LN401".
                        val errorCode = "882-LN${throwable.httpCode}"

                        _error.value = DocWalletException(errorCode)

                        AnalyticsTracker.logEvent(
                            analytics,
                            "doc_wallet",
                            "doc_wallet",
                            ErrorCodeMapper.toDisplayCode(errorCode),
                        )
                    }

                    is NdiRequestAssertionInterceptor.TokenUuidException -> {
                        ErrorReporter.errorNDITokenUuidError(
                            throwable.message,
                            throwable
                        )
                        _error.value = throwable
                    }

                    else -> {
                        // Any exception type not matched above is reported under the single
                        // generic code "882-L001".
                        _error.value = DocWalletException("882-L001")

                        AnalyticsTracker.logEvent(
                            analytics,
                            "doc_wallet",
                            "doc_wallet",
                            ErrorCodeMapper.toDisplayCode("882-L001"),
                        )
                    }
                }

                // Needed because a thrown exception skips the reset at the end of the fetch block,
                // which would otherwise leave the spinner on.
                _isLoading.value = false

                Timber.d(
                    null as Throwable?,
                    "Debug -- %s error occurred, exception message -- %s",
                    "getDocumentList",
                    "Error: ${_error.value}"
                )
            }
        ) {
            // Checked before loading is set, so an offline call fails at once without reaching the
            // token or network steps.
            if (networkStateFlow.value != true) throw NoNetworkException()

            _isLoading.value = true

            // The token provider is resolved at runtime and called with its holder's identity hash.
            val jumpChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            // These platform readings feed the arguments to ReflectionCache.resolveClass, and the
            // resolved class's static INSTANCE field is the holder.
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val minVolume = AudioTrack.getMinVolume()
            val holder = (ReflectionCache.resolveClass(
                jumpChar,
                6 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                530 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            ) as Class<*>).getField("INSTANCE").get(null)
            // System.identityHashCode is called through reflection and its result is passed as the
            // last argument of the token call below.
            val holderHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, holder) as Int

            val tokenPair = try {
                // The resolved Method is cached under a fixed key, so class resolution and
                // getMethod happen only on the first fetch after the cache is empty.
                var tokenMethod = ReflectionCache.methodCache.get(-727353020)
                if (tokenMethod == null) {
                    tokenMethod = (ReflectionCache.resolveClass(
                        Color.alpha(0).toChar(),
                        4 - TextUtils.indexOf("", '0', 0, 0),
                        KeyEvent.normalizeMetaState(0) + 530
                    ) as Class<*>).getMethod(
                        "c",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-727353020, tokenMethod)
                }
                (tokenMethod as Method).invoke(null, arrayOf<Any?>(holder), 1823272288, -1823272269, holderHash)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException; unwrapping its cause
                // lets the handler match the real type, such as TokenHttpException, instead of
                // falling to "882-L001".
                throw e.cause ?: e
            }

            // A null first element is treated as blank, so both a missing and an empty token end
            // in "882-L003".
            val sdkToken = ((tokenPair as Pair<*, *>).first as String?) ?: ""
            if (sdkToken.isBlank()) throw DocWalletException("882-L003")

            // The static field d holds a provider, and getInstance(repository) gives the store
            // that supplies both SharedPreferences reads below.
            val accessTokenStore = ((ReflectionCache.resolveClass(
                View.MeasureSpec.getSize(0).toChar(),
                5 - TextUtils.getTrimmedLength(""),
                AndroidCharacter.getMirror('0').code + 487
            ) as Class<*>).getField("d").get(null) as AccessTokenStore.Provider)
                .getInstance(repository)

            // Returns SharedPreferences from the store's aBc_ method and unwraps reflection
            // failures the same way as the token call.
            val ffidSP = try {
                var prefsMethod = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    prefsMethod = (ReflectionCache.resolveClass(
                        TextUtils.getTrimmedLength("").toChar(),
                        TextUtils.getTrimmedLength("") + 5,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 535
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(accessTokenStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // A missing key and an empty value both count as blank and give "882-L004".
            val ffid = ffidSP.getString("NDI_FFID", null) ?: ""
            if (ffid.isBlank()) throw DocWalletException("882-L004")

            val accessTokenSP = try {
                // Uses the same cache key as the lookup above, so after that step has run this
                // lookup normally finds the cached method.
                var prefsMethod = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    prefsMethod = (ReflectionCache.resolveClass(
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 5,
                        535 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(accessTokenStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Like the FFID, a missing or blank user id stops the fetch with its own code, here
            // "882-L005".
            val uuid = accessTokenSP.getString("user_id", null) ?: ""
            if (uuid.isBlank()) throw DocWalletException("882-L005")

            // The service, uuid, SDK token and FFID go into one request config, and the request is
            // for the "healthcert" document list.
            val response = apiService.request(
                NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                    "spm_docwallet",
                    uuid,
                    sdkToken,
                    ffid
                ),
                "healthcert",
            )
            val statusCode = response.status.code
            // Only 200 to 299 count as success, so 204 is applied while 300 or 404 go to
            // handleFetchError.
            if (200 <= statusCode && statusCode < 300) applyDocList(response)
            else handleFetchError(response)

            // Reached only when no exception was thrown, including after handleFetchError has
            // published an error.
            _isLoading.value = false
        }
    }

    fun showLoading() {
        _state.value = DocListState.Loading
    }

    fun clearError() {
        _error.value = null
    }

    fun clearListState() {
        // A null list state is distinct from Loading, which showLoading sets and which is also the
        // initial value.
        _state.value = null
    }

    /**
     * A successful status without a document list is still an error, "882-L006", and leaves the
     * stored documents and timestamp unchanged.
     */
    private suspend fun applyDocList(response: ApiResponse<List<DocListItem>>) {
        val docs = response.docs

        if (docs == null) {
            _error.value = DocWalletException("882-L006")
        } else {
            // The stored list is replaced, not merged, and the observer started in loadDocuments
            // reads from this same DAO.
            docDao.replaceAll(docs)
            val sync = repository.networkTimeMillis()
            // The time comes from repository.networkTimeMillis, is saved with apply
            // (asynchronously), and mirrors the key read in init.
            preferences.edit().putLong("DOC_LIST_LAST_UPDATE_TIMESTAMP", sync)
                .apply()
            _lastUpdate.value = sync
        }
    }

    private fun handleFetchError(response: ApiResponse<List<DocListItem>>) {
        // The code is built from the HTTP status alone, for example 500 gives "882-L500"; the
        // parsed body only feeds the log line.
        val code = "882-L${response.status.code}"

        val adapter = ErrorCodeMapper.docWalletErrorAdapter()
        // use closes the reader after reading; a missing body leaves errorBody null, which is then
        // passed on to fromJsonOrNull.
        val errorBody = response.errorBody?.source()?.inputStream()
            ?.bufferedReader()
            ?.use { it.readText() }

        val parsedBody = adapter.fromJsonOrNull(errorBody)

        Timber.e(
            "Debug -- %s error occurred, exception message -- %s",
            "Document LIST",
            "$code ${parsedBody?.errorDescription}"
        )

        // Unlike handled exceptions, this path logs with Timber only and sends no analytics event.
        _error.value = DocWalletException(code)
    }

    /**
     * These internal accessors let helper classes in the same module, such as the error handler
     * and FetchDocuments, reach private state without making it public.
     */
    companion object {
        /** The error state, as the list's handlers publish to it. */
        internal fun getErrorState(model: DocWalletListViewModel) = model._error

        /** The analytics that the list's handlers log to. */
        internal fun getLoggingContext(model: DocWalletListViewModel) = model.analytics

        /** The list state, as FetchDocuments publishes to it. */
        internal fun getDocListState(model: DocWalletListViewModel) = model._state
    }
}
