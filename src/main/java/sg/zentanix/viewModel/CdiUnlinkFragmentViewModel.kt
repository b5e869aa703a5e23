/*
 * Drives the screen that lists UENs for unlinking. fetchUenList checks connectivity, gathers a
 * UUID, an FFID and a user id, asks the repository for link status, stores the returned UEN list
 * and the linked flag, and publishes one CdiUnlinkState. The state lives in a Compose mutable
 * state that only this class writes, through setState, resetToLoading and the nested
 * ExceptionHandler. Any exception thrown in the fetch coroutine lands in ExceptionHandler, which
 * maps it to FetchFailed with an error code and logs analytics for some cases. logUnlinkAction
 * lets the screen send its own analytics events under the same category and label.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.mutableStateOf
import dagger.Lazy
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.Analytics
import o.AnalyticsTracker
import o.AppLinkChecker
import o.CdiRepository
import o.DispatcherProvider
import o.ErrorCodeMapper
import common.ErrorReporter
import o.ReflectionCache
import o.PreferenceStore
import o.StringResolver
import o.UenRepository
import sg.zentanix.db.SecureCdiDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiLinkException
import sg.zentanix.model.CdiLinkKeyStoreException
import sg.zentanix.model.CdiUnlinkState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.NdiApplication

/**
 * Dependencies arrive through injection; analytics is public, while the other dependencies stay
 * private.
 */
class CdiUnlinkFragmentViewModel @Inject constructor(
    val analytics: Analytics,
    private val application: NdiApplication,
    private val repository: CdiRepository,
    private val secureCdiDb: Lazy<SecureCdiDB>,
    private val preferences: SharedPreferences,
    @Named("NETWORK_STATE_FLOW")
    private val networkState: StateFlow<Boolean>,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starts in Loading and is held in Compose state, so composables that read state recompose
     * when it changes.
     */
    private val _state = mutableStateOf<CdiUnlinkState>(CdiUnlinkState.Loading)

    /**
     * Read-only view of the current value; outside this class only resetToLoading can change it.
     */
    val state: CdiUnlinkState get() = _state.value

    /**
     * The DAO is fetched on first use, so the database behind the Lazy is not touched until
     * fetchUenList saves the list, which happens on the IO dispatcher.
     */
    private val interactor: UenRepository by lazy { secureCdiDb.get().getCdiDao() }

    private fun setState(newState: CdiUnlinkState) { _state.value = newState }

    /**
     * Lets the screen return to the initial state, which also lets fetchUenList start again if it
     * was stuck in LoadingUen.
     */
    fun resetToLoading() { _state.value = CdiUnlinkState.Loading }

    /**
     * Turns any failure of the fetch coroutine into FetchFailed; operation names the call in the
     * debug log and in the keystore error report.
     */
    class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val model: CdiUnlinkFragmentViewModel,
        private val operation: String
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            // Each branch yields one FetchFailed state, and the when is evaluated first, so
            // analytics events are logged before the state changes.
            model.setState(
                when (e) {
                    is NoNetworkException ->
                        CdiUnlinkState.FetchFailed(e)

                    is CdiLinkException -> {
                        // The exception's own code is appended as is, so a thrown
                        // CdiLinkException("890-LG004") logs that same code.
                        val errorCode = e.code
                        val event = StringResolver.appendErrorCode(
                            "unlink_error_uen_list_failure",
                            errorCode
                        )
                        AnalyticsTracker.logEvent(
                            model.analytics,
                            "cdi_feature",
                            "cdi_feature",
                            event
                        )
                        CdiUnlinkState.FetchFailed(e)
                    }

                    is NdiRequestAssertionInterceptor.TokenHttpException -> {
                        // The HTTP status is folded into the code; for example, a token request
                        // answered with 401 gives "890-LGN401", and the UI receives a new
                        // CdiLinkException with that code instead of the original exception.
                        val errorCode = "890-LGN${e.httpCode}"
                        val event = StringResolver.appendErrorCode(
                            "unlink_error_uen_list_failure",
                            errorCode
                        )
                        AnalyticsTracker.logEvent(
                            model.analytics,
                            "cdi_feature",
                            "cdi_feature",
                            event
                        )
                        CdiUnlinkState.FetchFailed(CdiLinkException(errorCode))
                    }

                    is NdiRequestAssertionInterceptor.TokenUuidException -> {
                        // UUID token failures go to ErrorReporter instead of analytics and reach
                        // the UI unchanged.
                        ErrorReporter.errorNDITokenUuidError(e.message, e)
                        CdiUnlinkState.FetchFailed(e)
                    }

                    else -> {
                        // Keystore failures are reported with the operation name and surface as a
                        // dedicated keystore exception; everything else gets the generic code.
                        if (AppLinkChecker.isKeyStoreError(e)) {
                            ErrorReporter.errorSpaKeyStore("890-LG904", e, operation)
                            CdiUnlinkState.FetchFailed(
                                CdiLinkKeyStoreException("890-LG904")
                            )
                        } else {
                            // Anything not matched above, including errors raised while saving the
                            // results, ends up with this generic code.
                            val errorCode = "890-LG001"
                            val event =
                                StringResolver.appendErrorCode("unlink_error_uen_list_failure", errorCode)
                            AnalyticsTracker.logEvent(
                                model.analytics,
                                "cdi_feature",
                                "cdi_feature",
                                event
                            )
                            CdiUnlinkState.FetchFailed(Exception(errorCode))
                        }
                    }
                }
            )
            // Runs after the state is set, for every branch.
            Timber.d(
                null as Throwable?,
                "Debug -- %s error occurred, exception message -- %s",
                operation,
                "Error: $e"
            )
        }
    }

    /**
     * Public entry point; calling it again after a failure retries the whole sequence.
     */
    fun fetchUenList() {
        // Ignores the call while an earlier fetch is in LoadingUen; that state is set inside the
        // launched coroutine.
        if (_state.value is CdiUnlinkState.LoadingUen) return
        val op = "fetchUenList"
        // Runs on the IO dispatcher with the handler attached, so every exception thrown below
        // ends in handleException instead of propagating.
        this.viewModelScope.launch(dispatchers.io() + ExceptionHandler(CoroutineExceptionHandler, this, op)) {
            setState(CdiUnlinkState.LoadingUen)
            // Only an explicit true counts as online; otherwise no request is made.
            if (networkState.value != true) throw NoNetworkException()

            // The UUID is obtained from a provider that is resolved and called reflectively
            val capsChar = TextUtils.getCapsMode("", 0, 0).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val length = PointF.length(0.0f, 0.0f)
            // The provider class is resolved through ReflectionCache from values computed at run
            // time, and its singleton is read from the static INSTANCE field.
            val provider = (ReflectionCache.loadClass(
                capsChar,
                6 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                530 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            ) as Class<*>).getField("INSTANCE").get(null)
            val hashArgs = arrayOf<Any?>(provider)
            val callArgs = arrayOf<Any?>(provider)
            // The provider's identity hash becomes the last argument of the reflective call below.
            val hash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, *hashArgs) as Int
            val uuidPair = try {
                // The Method is cached under a fixed key, so the class lookup and getMethod run
                // only when the cache has no entry.
                var method = ReflectionCache.methodCache.get(-727353020)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        5 - (android.os.Process.myTid() shr 22),
                        ExpandableListView.getPackedPositionChild(0L) + 531
                    ) as Class<*>).getMethod(
                        "c",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-727353020, method)
                }
                (method as Method).invoke(null, callArgs, 1823272288, -1823272269, hash)
            } catch (t: Throwable) {
                // Reflective invocation wraps errors, so the underlying cause is rethrown to let
                // the handler match its real type, such as a keystore error.
                throw t.cause ?: t
            }
            // A null first element becomes an empty string, which the blank check turns into
            // 890-LG003.
            val uuid = ((uuidPair as Pair<*, *>).first as String?) ?: ""
            if (uuid.isBlank()) throw CdiLinkException("890-LG003")

            // Secure preferences holder, also resolved reflectively
            val positionChar = ExpandableListView.getPackedPositionType(0L).toChar()
            val classIndex = 4 - TextUtils.lastIndexOf("", '0', 0, 0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The preferences holder comes from the static field d, which is cast to the companion
            // and asked for the instance bound to the application.
            val prefsManager = ((ReflectionCache.loadClass(
                positionChar,
                classIndex,
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 535
            ) as Class<*>).getField("d").get(null) as PreferenceStore.Companion).getInstance(application)

            val ffid = (try {
                // Shares the key 791017621 with the user id lookup below, so whichever runs first
                // fills the cache for the other.
                var method = ReflectionCache.methodCache.get(791017621)
                if (method == null) {
                    val flingChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    method = (ReflectionCache.loadClass(
                        flingChar,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 5,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 535
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, method)
                }
                (method as Method).invoke(prefsManager) as SharedPreferences
            } catch (t: Throwable) {
                throw t.cause ?: t
            }).getString("NDI_FFID", null).orEmpty()
            // A missing or blank FFID aborts with 890-LG004 before any request is made.
            if (ffid.isBlank()) throw CdiLinkException("890-LG004")

            val userId = (try {
                var method = ReflectionCache.methodCache.get(791017621)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 535
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, method)
                }
                (method as Method).invoke(prefsManager) as SharedPreferences
            } catch (t: Throwable) {
                throw t.cause ?: t
            }).getString("user_id", null).orEmpty()
            // The same check applies to the user id, with 890-LG005. Because the checks run in the
            // order UUID, FFID, user id, the first missing value decides the code.
            if (userId.isBlank()) throw CdiLinkException("890-LG005")

            // The config bundles all three values, and uuid is also passed separately to the
            // repository.
            val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig("cdi_link", userId, uuid, ffid)
            val response = repository.fetchLinkStatus(config, uuid)

            // Only 2xx responses are read as success; a 2xx response with no body fails with
            // 890-LG002.
            val data = if (response.raw().code in 200..299) {
                val responseBody = response.body()
                    ?: throw CdiLinkException("890-LG002")

                // The server must echo the UUID that was sent; otherwise the fetch fails with
                // 890-LG006.
                if (responseBody.result.uuid != uuid) {
                    throw CdiLinkException("890-LG006")
                }

                responseBody.result
            } else {
                // The error body is read and parsed for an error_code. If the body is absent or
                // has no code, the HTTP status is used, so a 503 without a parsable body becomes
                // "890-LG503".
                val errorCode = response.errorBody()?.source()?.inputStream()
                        ?.bufferedReader()
                        ?.use { it.readText() }
                    ?.let { AppLinkChecker.parseErrorResponse(ErrorCodeMapper.cdiLinkErrorAdapter(), it) }
                    ?.error?.error_code ?: response.raw().code
                throw CdiLinkException("890-LG$errorCode")
            }

            // These two flags choose one of three result states.
            val hasLinked = data.has_linked
            val hasUens = data.uen_list.isNotEmpty()

            // Storage and state updates are wrapped only to log a failure under this operation
            // name before rethrowing it to the handler.
            try {
                // The linked flag is stored with apply, which updates memory at once and writes to
                // disk asynchronously, before the list is saved.
                preferences.edit().putBoolean("CDI_LINKED", hasLinked).apply()
                // The list is saved for every outcome, including an empty one.
                interactor.saveUenList(data.uen_list)
                setState(
                    if (hasLinked && hasUens) {
                        AnalyticsTracker.logEvent(
                            analytics,
                            "cdi_feature",
                            "cdi_feature",
                            "unlink_uen_list"
                        )
                        // The success state carries the list read back from the DAO, not the
                        // response list directly.
                        val uens = interactor.getUenList()
                        CdiUnlinkState.LoadSuccess(uens)
                    } else if (hasLinked && !hasUens) {
                        AnalyticsTracker.logEvent(
                            analytics,
                            "cdi_feature",
                            "cdi_feature",
                            "unlink_no_uen_list"
                        )
                        CdiUnlinkState.LinkedNoUenList
                    } else {
                        AnalyticsTracker.logEvent(
                            analytics,
                            "cdi_feature",
                            "cdi_feature",
                            "unlink_already"
                        )
                        // When the account is not linked, the list just saved is cleared again, so
                        // the DAO ends up empty.
                        interactor.clearUenList()
                        CdiUnlinkState.AlreadyUnlinked
                    }
                )
            } catch (e: Exception) {
                Timber.d(
                    null as Throwable?,
                    "Debug -- %s error occurred, exception message -- %s",
                    op,
                    "Error: $e"
                )
                throw e
            }
        }
    }

    fun logUnlinkAction(action: String) {
        // Uses the same category and label as the fetch events, with the caller's action as the
        // event name.
        AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", action)
    }
}
