/*
 * Drives the CDI link screen through two coroutine jobs that share one observable state holder and
 * a remembered UEN list. fetchLinkStatus gathers a request id and two stored identifiers and calls
 * the status endpoint. handleLinkStatus then picks a state and keeps the UEN list only when the
 * user has UENs but is not yet linked. onLinkClicked uses that kept list to choose between
 * linkAccount and another status fetch, so a link saves UENs only after a fetch has stored them.
 * Each job runs on the IO dispatcher with its own exception handler class, which turns thrown
 * errors into Failure states through setState and reportError.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.runtime.mutableStateOf

import dagger.Lazy

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method

import kotlin.Pair
import kotlin.text.Charsets

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import o.Analytics as AnalyticsClient
import o.AnalyticsTracker
import o.AppLinkChecker
import o.CdiRepository as CdiLinkApi
import o.ReflectionCache as ClassResolver
import o.DispatcherProvider
import o.ErrorCodeMapper as JsonAdapters
import o.PreferenceStore
import o.StringResolver

import sg.zentanix.db.SecureCdiDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiLinkException
import sg.zentanix.model.CdiLinkState
import sg.zentanix.model.CdiLinkStatusResult
import sg.zentanix.model.UenItem
import sg.zentanix.service.NdiRequestAssertionInterceptor
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Named
import app.NdiApplication

/**
 * ViewModel for the CDI link screen.
 *
 * This ViewModel manages the state of the link flow, which has two phases:
 * 1. Fetch UEN list: Checks if user is eligible and gets available UENs.
 * 2. Link account: Creates the NDI link and saves UEN to database.
 *
 */
class CdiLinkFragmentViewModel
/**
 * Dependencies are injected. The NdiApplication passed as repository is cast to Application when
 * the preference store is built. networkStateFlow is read once at the start of each job, not
 * collected.
 */
@Inject
constructor(
    private val analytics: AnalyticsClient,
    private val repository: NdiApplication,
    private val apiService: CdiLinkApi,
    private val secureCdiDbLazy: Lazy<SecureCdiDB>,
    private val preferences: SharedPreferences,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    // UEN list from the last status fetch, used when the user taps Link
    private var uenList: List<UenItem>? = null

    // Observable state holder — starts as NotAuth, updated by fetch/link operations
    private val _stateFlow = mutableStateOf<CdiLinkState?>(CdiLinkState.NotAuth)
    // Reads the Compose state's current value, so a composable that reads this getter recomposes
    // when it changes. It is null only after clearState.
    val stateFlow: CdiLinkState? get() = _stateFlow.value

    // Resolves the DAO on first use only, so the database is not opened until a status or link
    // result needs saving. Later reads reuse the same DAO.
    private val linkUseCaseLazy = lazy { secureCdiDbLazy.get().getCdiDao() }

    /**
     * Fetch the UEN list from the API to check eligibility.
     */
    fun fetchLinkStatus() {
        // The handler receives anything thrown inside the coroutine, including the
        // CdiLinkException codes below, and maps it to a Failure state. The name is passed on to
        // keystore error reports.
        val handler = FetchLinkStatusErrorHandler(this, "fetchLinkStatus")
        // The handler is part of this launch's own context, so failures in this top-level
        // coroutine under viewModelScope reach it.
        this.viewModelScope.launch(dispatchers.io() + handler) {
            // A false network value throws before Loading is set, so the screen goes straight from
            // its current state to Failure through the handler.
            if (networkStateFlow.value != true) {
                throw NoNetworkException()
            }
            _stateFlow.value = CdiLinkState.Loading

            // Get required IDs for the API request
            val helper =
                (ClassResolver.resolve(
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        5 - View.getDefaultSize(0, 0),
                        530 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>)
                    .getField("INSTANCE")
                    .get(null)
            // The object read from the resolved class's static INSTANCE field goes in as the only
            // element of the argument array, and its identity hash as the last int argument, to
            // the cached method call that yields the request id.
            val helperArgs = arrayOf<Any?>(helper)
            val id =
                Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Any::class.java)
                    .invoke(null, helper) as Int
            // Looks up a static method named c, taking an array and three ints, on a class given
            // by ClassResolver. The Method is cached under a fixed key. linkAccount uses the same
            // key, so whichever flow runs first fills the cache for both.
            val pair =
                try {
                    var method = ClassResolver.methodCache.get(-727353020)
                    if (method == null) {
                        method =
                            (ClassResolver.resolve(
                                    Color.green(0).toChar(),
                                    5 - (ViewConfiguration.getTapTimeout() shr 16),
                                    530 - KeyEvent.normalizeMetaState(0)
                                ) as Class<*>)
                                .getMethod(
                                    "c",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                        ClassResolver.methodCache.put(-727353020, method)
                    }
                    (method as Method).invoke(null, helperArgs, 1823272288, -1823272269, id)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets the handler see the
                    // real type, such as a keystore error. Lookup failures with no cause are
                    // rethrown as they are.
                    throw e.cause ?: e
                }
            // The result must be a Pair whose first element is a String or null. A null becomes
            // empty, so the blank check covers both cases. A different type throws
            // ClassCastException, which goes to the handler's else branch.
            val requestId = ((pair as Pair<*, *>).first as String?).orEmpty()
            // Each missing identifier has its own code: LG003 for the request id, LG004 for the
            // ffid and LG005 for the user id. A reported code therefore shows which step failed.
            if (requestId.isBlank()) {
                throw CdiLinkException("890-LG003")
            }

            // Gets a PreferenceStore provider from a static field d of a resolved class and binds
            // it to the application. The injected repository must be an Application, or the cast
            // throws.
            val prefsHolder =
                ((ClassResolver.resolve(
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        5 - TextUtils.getOffsetAfter("", 0),
                        535 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ) as Class<*>)
                    .getField("d")
                    .get(null) as PreferenceStore.Provider)
                    .forApplication(repository as Application)

            // Reads the ffid from the SharedPreferences returned by the no-arg method aBc_,
            // invoked on the provider result. The Method is cached under a key shared with the
            // next block.
            val apiInterceptor =
                try {
                    var method = ClassResolver.methodCache.get(791017621)
                    if (method == null) {
                        method =
                            (ClassResolver.resolve(
                                    TextUtils.indexOf("", "").toChar(),
                                    4 - TextUtils.indexOf("", '0', 0, 0),
                                    535 - TextUtils.getOffsetBefore("", 0)
                                ) as Class<*>)
                                .getMethod("aBc_")
                        ClassResolver.methodCache.put(791017621, method)
                    }
                    (method as Method).invoke(prefsHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            val ffid = apiInterceptor.getString("NDI_FFID", null).orEmpty()
            if (ffid.isBlank()) {
                throw CdiLinkException("890-LG004")
            }

            // Uses the same cache key and method name as the block above. After the first lookup,
            // both blocks invoke the same cached Method on the same prefsHolder, and only the
            // preference key read differs.
            val idPreferences =
                try {
                    var method = ClassResolver.methodCache.get(791017621)
                    if (method == null) {
                        val modeChar = View.MeasureSpec.getMode(0).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method =
                            (ClassResolver.resolve(
                                    modeChar,
                                    6 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    535 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                ) as Class<*>)
                                .getMethod("aBc_")
                        ClassResolver.methodCache.put(791017621, method)
                    }
                    (method as Method).invoke(prefsHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            val uuid = idPreferences.getString("user_id", null).orEmpty()
            if (uuid.isBlank()) {
                throw CdiLinkException("890-LG005")
            }

            // The stored user_id is passed as nric and the request id as uuid. The same request id
            // is also passed separately to the API call and must come back in the response.
            val config =
                NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                    scope = "cdi_link",
                    nric = uuid,
                    uuid = requestId,
                    ffid = ffid
                )

            // A non-2xx status is handled inline below. Exceptions thrown by the call itself go to
            // the handler.
            val aPIResponse = apiService.fetchLinkStatus(config, requestId)

            // The HTTP status also serves as the fallback error number when the error body is
            // missing or yields no error_code.
            val errorCode = aPIResponse.raw().code
            if (errorCode !in 200..299) {
                // Reads the whole error body as UTF-8 text. use closes the reader even if reading
                // fails, and a missing body leaves the string null.
                val errorBodyStr =
                    aPIResponse.errorBody()
                        ?.let {
                            BufferedReader(
                                InputStreamReader(
                                    it.source().inputStream(),
                                    Charsets.UTF_8
                                ),
                                8192
                            )
                        }
                        ?.use { br -> br.readText() }
                val errorResponse =
                    errorBodyStr?.let { AppLinkChecker.parseErrorResponse(JsonAdapters.cdiLinkErrorAdapter(), it) }
                // For example, a 403 whose body has no parsable error_code gives 890-LG403, while
                // a parsed error_code of 12 gives 890-LG12.
                val apiErrorCode = errorResponse?.error?.error_code ?: errorCode
                val error = "890-LG$apiErrorCode"
                // Setting Failure here and then returning keeps the handler out of this path, so
                // the HTTP error is reported once.
                _stateFlow.value = CdiLinkState.Failure(CdiLinkException(error))
                reportError(StringResolver.resolve("link_error", error))
                return@launch
            }

            // A 2xx response with no body is treated as error LG002.
            val body =
                aPIResponse.body()
                    ?: throw CdiLinkException("890-LG002")
            // Rejects a response whose echoed uuid differs from the request id just sent, so a
            // result for another request is never applied.
            if (body.result.uuid != requestId) {
                throw CdiLinkException("890-LG006")
            }

            // Runs in the same coroutine, so an exception from the DAO save also reaches the
            // handler.
            handleLinkStatus(body.result)
        }
    }

    /**
     * Links the account if the UEN list is known, otherwise fetches the link status first.
     */
    fun onLinkClicked() {
        // Copies the list into a local so the null check and the branch see the same value.
        val existingUenList = uenList
        if (existingUenList != null) {
            // NotLinkedHaveUen — we already have the UEN list, proceed to link API
            linkAccount()
        } else {
            // NotAuth / initial — fetch UEN list first
            fetchLinkStatus()
        }
    }

    /**
     * Build and send the link request.
     */
    fun linkAccount() {
        // Mirrors fetchLinkStatus up to the API call, using LP codes in place of LG so reports
        // tell the two flows apart.
        val handler = LinkAccountErrorHandler(this, "linkAccount")
        this.viewModelScope.launch(dispatchers.io() + handler) {
            if (networkStateFlow.value != true) {
                throw NoNetworkException()
            }
            _stateFlow.value = CdiLinkState.Loading

            // Get required IDs for the API request
            val helperChar = View.combineMeasuredStates(0, 0).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // Reads a static INSTANCE field from a class given by ClassResolver, as
            // fetchLinkStatus does. Its identity hash becomes the last argument of the cached c
            // call.
            val helper =
                (ClassResolver.resolve(
                        helperChar,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 5,
                        530 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>)
                    .getField("INSTANCE")
                    .get(null)
            val helperArgs = arrayOf<Any?>(helper)
            val id =
                Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Any::class.java)
                    .invoke(null, helper) as Int
            val pair =
                try {
                    // Shares cache key -727353020 with fetchLinkStatus, so the lookup below runs
                    // only if neither flow has cached the method yet.
                    var method = ClassResolver.methodCache.get(-727353020)
                    if (method == null) {
                        val methodChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val offset = TextUtils.indexOf("", "", 0, 0) + 5
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method =
                            (ClassResolver.resolve(
                                    methodChar,
                                    offset,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 530
                                ) as Class<*>)
                                .getMethod(
                                    "c",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                        ClassResolver.methodCache.put(-727353020, method)
                    }
                    (method as Method).invoke(null, helperArgs, 1823272288, -1823272269, id)
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the handler can match on the real
                    // exception type.
                    throw e.cause ?: e
                }
            val requestId = ((pair as Pair<*, *>).first as String?).orEmpty()
            // A blank request id, ffid or user id maps to LP003, LP004 or LP005 respectively.
            if (requestId.isBlank()) {
                throw CdiLinkException("890-LP003")
            }

            // Binds the same kind of PreferenceStore provider as in fetchLinkStatus, again
            // requiring repository to be an Application.
            val prefsHolder =
                ((ClassResolver.resolve(
                        KeyEvent.keyCodeFromString("").toChar(),
                        5 - TextUtils.getCapsMode("", 0, 0),
                        535 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ) as Class<*>)
                    .getField("d")
                    .get(null) as PreferenceStore.Provider)
                    .forApplication(repository as Application)

            val apiInterceptor =
                try {
                    // Uses the same cache key, 791017621, as the preference reads in
                    // fetchLinkStatus and the block below.
                    var method = ClassResolver.methodCache.get(791017621)
                    if (method == null) {
                        val methodChar = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method =
                            (ClassResolver.resolve(
                                    methodChar,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 5,
                                    (Process.myPid() shr 22) + 535
                                ) as Class<*>)
                                .getMethod("aBc_")
                        ClassResolver.methodCache.put(791017621, method)
                    }
                    (method as Method).invoke(prefsHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            val ffid = apiInterceptor.getString("NDI_FFID", null).orEmpty()
            if (ffid.isBlank()) {
                throw CdiLinkException("890-LP004")
            }

            val idPreferences =
                try {
                    var method = ClassResolver.methodCache.get(791017621)
                    if (method == null) {
                        val methodChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method =
                            (ClassResolver.resolve(
                                    methodChar,
                                    (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 4,
                                    535 - KeyEvent.keyCodeFromString("")
                                ) as Class<*>)
                                .getMethod("aBc_")
                        ClassResolver.methodCache.put(791017621, method)
                    }
                    (method as Method).invoke(prefsHolder) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            val uuid = idPreferences.getString("user_id", null).orEmpty()
            if (uuid.isBlank()) {
                throw CdiLinkException("890-LP005")
            }

            val request =
                NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                    scope = "cdi_link",
                    nric = uuid,
                    uuid = requestId,
                    ffid = ffid
                )
            // createLink gets the same config shape as the status call. Only the HTTP status of
            // its response is checked; the body is not read.
            val aPIResponse = apiService.createLink(request, requestId)

            val errorCode = aPIResponse.raw().code
            // Parses errors the same way as fetchLinkStatus. For example, a 500 with no parsable
            // error_code gives 890-LP500.
            if (aPIResponse.raw().code !in 200..299) {
                val errorBodyStr =
                    aPIResponse.errorBody()
                        ?.let {
                            BufferedReader(
                                InputStreamReader(
                                    it.source().inputStream(),
                                    Charsets.UTF_8
                                ),
                                8192
                            )
                        }
                        ?.use { br -> br.readText() }
                val errorResponse =
                    errorBodyStr?.let { AppLinkChecker.parseErrorResponse(JsonAdapters.cdiLinkErrorAdapter(), it) }
                val apiErrorCode = errorResponse?.error?.error_code ?: errorCode
                val errorWithCode = "890-LP$apiErrorCode"
                reportError(StringResolver.resolve("link_error", errorWithCode))
                _stateFlow.value = CdiLinkState.Failure(CdiLinkException(errorWithCode))
                return@launch
            }

            // Success — mark locally and save UEN list to database
            preferences.edit().putBoolean("CDI_LINKED", true).apply()

            // CDI_LINKED is already true at this point. If no UEN list was kept from a status
            // fetch, the job ends here without saving, and the state stays at Loading.
            val savedUenList = uenList ?: return@launch
            // The save happens before the success state is set. A DAO failure therefore goes to
            // the handler and the screen shows Failure, while CDI_LINKED stays true.
            linkUseCaseLazy.value.saveUenList(savedUenList)

            _stateFlow.value = CdiLinkState.EstablishLinkSuccess(savedUenList)
            // Cleared so the next tap on Link starts a fresh status fetch instead of linking
            // again.
            uenList = null
            AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", "link_success")
        }
    }

    /** Puts the state back to NotAuth. */
    fun resetState() {
        // With the list cleared, the next onLinkClicked fetches status first.
        uenList = null
        _stateFlow.value = CdiLinkState.NotAuth
    }

    fun clearState() {
        // Null is a distinct state from NotAuth, and stateFlow returns null until a later write.
        _stateFlow.value = null
    }

    /**
     * Process the status response and update state accordingly.
     */
    private suspend fun handleLinkStatus(result: CdiLinkStatusResult) {
        // A result counts as linked only when the server says so and the list is non-empty.
        // has_linked with an empty list stores false.
        val hasUen = result.has_linked && result.uen_list.isNotEmpty()
        preferences.edit().putBoolean("CDI_LINKED", hasUen).apply()

        // Only already-linked users have their UENs saved here. An unlinked user's list waits in
        // uenList until linkAccount succeeds.
        if (hasUen) {
            linkUseCaseLazy.value.saveUenList(result.uen_list)
        }
        // Reset before the when so that only the not-linked branch leaves a list for
        // onLinkClicked.
        uenList = null

        _stateFlow.value =
            when {
                // Branch order matters: an empty list is tested before has_linked, so
                // has_linked=true with no UENs gives NoUen.
                result.uen_list.isEmpty() -> {
                    val event = "link_not_authorised"
                    if (event.isNotEmpty()) {
                        AnalyticsTracker.logEvent(
                            analytics,
                            "cdi_feature",
                            "cdi_feature",
                            event
                        )
                    }
                    CdiLinkState.NoUen
                }
                result.has_linked -> {
                    val event = "link_previously_linked"
                    if (event.isNotEmpty()) {
                        AnalyticsTracker.logEvent(
                            analytics,
                            "cdi_feature",
                            "cdi_feature",
                            event
                        )
                    }
                    CdiLinkState.LinkedHaveUen
                }
                else -> {
                    val event = "link_uen_list_shown"
                    if (event.isNotEmpty()) {
                        AnalyticsTracker.logEvent(
                            analytics,
                            "cdi_feature",
                            "cdi_feature",
                            event
                        )
                    }
                    uenList = result.uen_list
                    // The state gets a new list sorted by uen_name, while uenList keeps the server
                    // order. linkAccount therefore saves the unsorted list.
                    CdiLinkState.NotLinkedHaveUen(result.uen_list.sortedBy { it.uen_name })
                }
            }
    }

    /** Used by the error handler classes. */
    internal fun setState(state: CdiLinkState) { _stateFlow.value = state }

    /** Used by the error handler classes. */
    internal fun reportError(error: String) {
        // Empty strings are skipped so no blank analytics event is logged.
        if (error.isNotEmpty()) {
            AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", error)
        }
    }
}
