/*
 * Runs the unlink flow for a CDI link and exposes its progress as observable state for the screen.
 * performUnlink launches one coroutine on the IO dispatcher that checks connectivity, resolves an
 * identifier and two stored values through reflective lookups, sends the unlink request, then
 * clears the local link flag and database rows on success. Any exception thrown along the way ends
 * the coroutine and is turned into a failed state by UnlinkErrorHandler, which writes to the same
 * stateHolder. trackEvent only forwards analytics events and touches no state.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.mutableStateOf
import o.Analytics
import o.AnalyticsTracker
import o.AppLinkChecker
import o.CdiRepository
import o.DispatcherProvider
import o.ErrorCodeMapper
import com.squareup.moshi.JsonAdapter as JsonTypeAdapter
import o.PreferenceStore
import o.ReflectionCache
import o.UenRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sg.zentanix.db.SecureCdiDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiLinkErrorResponse
import sg.zentanix.model.CdiUnlinkException
import sg.zentanix.model.CdiUnlinkState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Named
import app.NdiApplication

class CdiUnlinkConfirmationFragmentViewModel @Inject constructor(
    internal val analytics: Analytics,
    private val apiClient: NdiApplication,
    private val unlinkRepository: CdiRepository,
    private val secureDbLazy: dagger.Lazy<SecureCdiDB>,
    private val preferences: SharedPreferences,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starts as Awaiting and moves to Loading, then LoadSuccess or UnlinkingFailed; it is internal
     * so the error handler can set the failed state.
     */
    internal val stateHolder = mutableStateOf<CdiUnlinkState>(CdiUnlinkState.Awaiting)

    /**
     * Resolved only on first access, which happens on the success path, so the SecureCdiDB
     * instance is not requested from dagger.Lazy until an unlink has succeeded.
     */
    private val dbLink: UenRepository by kotlin.lazy {
        secureDbLazy.get().getCdiDao()
    }

    fun getState(): CdiUnlinkState {
        return stateHolder.value
    }

    // The unlink request in flight; Loading is only set once it runs on the IO dispatcher.
    private var unlinkJob: Job? = null

    fun performUnlink() {
        // Stops a second tap from starting a parallel request; the job check covers the gap before
        // the coroutine has set Loading.
        if (stateHolder.value is CdiUnlinkState.Loading || unlinkJob?.isActive == true) {
            return
        }
        // Exceptions thrown inside the coroutine below are routed to this handler, tagged
        // "performCdiUnlink" for its log line.
        val exceptionHandler = UnlinkErrorHandler(
            CoroutineExceptionHandler.Key,
            this,
            "performCdiUnlink"
        )
        unlinkJob = this.viewModelScope.launch(dispatchers.io() + exceptionHandler) {
            stateHolder.value = CdiUnlinkState.Loading
            // A false connectivity value aborts before any lookup; the handler maps
            // NoNetworkException to a failed state without logging an analytics event.
            if (networkStateFlow.value != true) {
                throw NoNetworkException()
            }

            // Reflective lookup through the obfuscation runtime; the first value of the returned pair is required
            val hashArgs = arrayOfNulls<Any>(1)
            val instanceArgs = arrayOfNulls<Any>(1)
            val maxVolume = AudioTrack.getMaxVolume()
            // INSTANCE is a static field, so get(null) reads it without a receiver; the same
            // object is passed both to identityHashCode and as the first argument of the cached
            // method call.
            val instance = (ReflectionCache.loadClass(
                TextUtils.getTrimmedLength("").toChar(),
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 4,
                View.resolveSize(0, 0) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            instanceArgs[0] = instance
            hashArgs[0] = instance
            val identityHash = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, *hashArgs) as Int
            val resolved = try {
                val callArgs = arrayOfNulls<Any>(4)
                callArgs[3] = identityHash
                callArgs[2] = -1823272269
                callArgs[1] = 1823272288
                callArgs[0] = instanceArgs
                // Looked up by integer key and stored after the first resolution, so later unlinks
                // skip the class load and getMethod.
                var method = ReflectionCache.methodCache[-727353020]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        5 - TextUtils.indexOf("", ""),
                        View.resolveSizeAndState(0, 0, 0) + 530
                    ) as Class<*>).getMethod(
                        "c",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-727353020] = method
                }
                (method as Method).invoke(null, *callArgs)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
                // lets the handler match the real exception type, such as CdiUnlinkException.
                throw e.cause ?: e
            }
            // A null first value and a blank string both end as error 890-UL003; the value is
            // later sent both as the config uuid and as the unlink call's second argument.
            val baseUrl = (resolved as Pair<*, *>).first as String? ?: ""
            if (baseUrl.isBlank()) {
                throw CdiUnlinkException("890-UL003")
            }

            val threadTime = SystemClock.currentThreadTimeMillis()
            // The factory read from the static field "d" builds the store from the application
            // object; both preference reads below call aBc_ on this one store.
            val preferenceStore = ((ReflectionCache.loadClass(
                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                TextUtils.getOffsetAfter("", 0) + 5,
                KeyEvent.keyCodeFromString("") + 535
            ) as Class<*>).getField("d").get(null) as PreferenceStore.Factory).create(apiClient)

            val ffidPreferences = try {
                var method = ReflectionCache.methodCache[791017621]
                if (method == null) {
                    val typeKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val length = PointF.length(0.0f, 0.0f)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ReflectionCache.loadClass(
                        typeKey,
                        5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 535
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache[791017621] = method
                }
                (method as Method).invoke(preferenceStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Missing and blank NDI_FFID values are treated alike and fail with 890-UL004.
            val uen = ffidPreferences.getString("NDI_FFID", null) ?: ""
            if (uen.isBlank()) {
                throw CdiUnlinkException("890-UL004")
            }

            val userPreferences = try {
                // Uses the same cache key as the lookup above, so once that block has run the
                // cached method is reused and this branch is skipped.
                var method = ReflectionCache.methodCache[791017621]
                if (method == null) {
                    val typeKey = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 5
                    val complexFloat = TypedValue.complexToFloat(0)
                    method = (ReflectionCache.loadClass(
                        typeKey,
                        nameLength,
                        535 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache[791017621] = method
                }
                (method as Method).invoke(preferenceStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Missing or blank user_id fails with 890-UL005; the three checks run in order, so
            // only the first missing value is reported.
            val userId = userPreferences.getString("user_id", null) ?: ""
            if (userId.isBlank()) {
                throw CdiUnlinkException("890-UL005")
            }

            // Carries the three checked values, under the cdi_link scope, into the repository
            // call.
            val requestConfig = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                scope = "cdi_link",
                nric = userId,
                uuid = baseUrl,
                ffid = uen
            )
            val rawResponse = unlinkRepository.unlink(requestConfig, baseUrl)
            val statusCode = rawResponse.raw().code
            // Any status outside 200 to 299 fails; the code is the body's error_code when it
            // parses, otherwise the HTTP status, so a 404 without error_code gives 890-UL404.
            if (200 > statusCode || statusCode >= 300) {
                val responseType: JsonTypeAdapter<CdiLinkErrorResponse> = ErrorCodeMapper.cdiLinkErrorAdapter()
                val reader = rawResponse.errorBody()?.let { body ->
                    BufferedReader(InputStreamReader(body.source().inputStream(), Charsets.UTF_8), 8192)
                }
                // use closes the reader after reading; with no error body the reader is null, the
                // parse is skipped and the status code fallback applies.
                val errorBody = reader.use { it?.readText() }?.let {
                    AppLinkChecker.parseErrorResponse(responseType, it)
                }
                throw CdiUnlinkException("890-UL${errorBody?.error?.error_code ?: rawResponse.raw().code}")
            }

            // Cleanup runs before the success state is set, so LoadSuccess appears only after the
            // flag is written and clearAll has returned; an exception here still goes to the
            // handler.
            preferences.edit().putBoolean("CDI_LINKED", false).apply()
            val dbService = dbLink
            dbService.clearAll()
            AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", "unlink_success")
            stateHolder.value = CdiUnlinkState.LoadSuccess()
        }
    }

    /**
     * Logs an arbitrary event name under the same category used for unlink success and failures.
     */
    fun trackEvent(event: String) {
        AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", event)
    }
}
