@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package sg.zentanix.viewModel

import android.app.Application
import interpreter.StackMachine
import androidx.compose.runtime.getValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.squareup.moshi.Moshi
import common.ErrorReporter
import common.MoshiProvider
import common.trackEvent
import okhttp3.ResponseBody
import retrofit2.Response
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.autoSaver
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import o.Analytics
import o.ApiFactory
import o.AuthApiClient
import common.DateFormatter
import o.DispatcherProvider
import o.ReflectionCache
import o.ScamWarningStore
import sg.zentanix.model.AppState
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.QrAuthResponse
import sg.zentanix.model.ScamLoadingThreatLevel
import sg.zentanix.model.ScamWarningLoadingObject
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication
import kotlin.Lazy
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import o.LocalAuthManager
import sg.zentanix.model.PreConsentMessage
import o.AnalyticsTracker
import java.util.concurrent.CancellationException
import java.lang.reflect.Array as ReflectArray
import kotlin.NoWhenBranchMatchedException
import common.EventFormatter
import androidx.compose.runtime.State
import android.content.res.Configuration
import o.LocaleUtils
import core.PreConsentUtils
import sg.zentanix.model.PreConsentObj
import java.lang.reflect.InvocationTargetException
import sg.zentanix.core.model.AuthTokenPayload
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import common.AuthMessageFormatter
import common.QrTokenVerifier
import sg.zentanix.model.NDIApiErrorResponse
import sg.zentanix.model.QrResponseObject
import java.io.Closeable
import java.io.Reader
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.io.closeFinally
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import sg.zentanix.sp.R
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import androidx.lifecycle.ViewModel

/**
 * logUserFeedback drives a UserFeedbackFrame through an opcode program. The two registers and the
 * failure ranges tie its behaviour to the exact token order.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class QrAuthenticationFragmentViewModel @Inject constructor(
    private val appContext: NdiApplication,
    private val keyValueStore: SavedStateHandle,
    private val authApiClient: AuthApiClient,
    @Named("NDI_AUTH_JWKS_CACHE")
    private val jwkSetCache: NdiJwkSetCache,
    private val consentRepository: DispatcherProvider,
    private val preferences: SharedPreferences,
    @Named("NETWORK_STATE_FLOW")
    private val busyState: StateFlow<Boolean>,
    private val authModel: Analytics,
    @Named("APP_STATE_STATE_FLOW")
    private val appStateFlow: StateFlow<AppState?>
) : AndroidViewModel(appContext as Application) {
    /**
     * Resolved on first use only. The field is static, so it is read with a null receiver.
     */
    private val storageProvider by lazy {
        ((ReflectionCache.loadClass(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            4 - TextUtils.lastIndexOf("", '0', 0, 0),
            ImageFormat.getBitsPerPixel(0) + 536
        ) as Class<*>).getField("d").get(null) as ApiFactory.d).fromApplication(getApplication<Application>())
    }

    private val activeFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    // Read back by the interpreted getters below.
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val authResponseState: MutableState<QrAuthResponse> =
        mutableStateOf(QrAuthResponse(ProcessStatus.NOT_STARTED))

    private val authErrorState: MutableState<Any?> = mutableStateOf(null)

    private val ffid by lazy {
        val provider = storageProvider
        // The preferences getter is resolved once by reflection and cached
        val storagePreferences = try {
            // Cached under a fixed key, so the lookup runs once for all instances in the process.
            var method = ReflectionCache.methodCache.get(791017621)
            if (method == null) {
                val classKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = (ReflectionCache.loadClass(
                    classKey,
                    5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 534
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.methodCache.put(791017621, method)
            }
            (method as Method).invoke(provider) as SharedPreferences
        } catch (e: Throwable) {
            // Reflective calls wrap the real failure. The cause is rethrown so callers see the
            // original exception, and the Throwable itself when it has no cause.
            throw e.cause ?: e
        }
        // A missing key yields an empty string, never null.
        storagePreferences.getString("NDI_FFID", null) ?: ""
    }

    private val lock by lazy { Any() }

    /**
     * A flag carried by the current app state value wins. The stored preference is read only when
     * the state, its scamWarningObj or the flag is null, and it defaults to false.
     */
    private var appLinkToLoginShortcut: Boolean =
        appStateFlow.value?.scamWarningObj?.appLinkToLoginShortcut
            ?: preferences.getBoolean("SCAM_WARNING_APPLINK_TO_LOGIN_SHORTCUT", false)

    // True when the scam loading screen is due according to the last known threat level
    private val scamLoadingDue: Lazy<Boolean> = lazy {
        val now = appContext.networkTimeMillis()
        val lastShown = preferences.getLong("SCAM_WARNING_LOADING_LAST_SHOWN_TIMESTAMP", 0L)
        // The threat level is stored as an enum ordinal. Reordering ScamLoadingThreatLevel would
        // change the meaning of values already saved. With nothing stored, the hourly rule
        // applies.
        val threatLevel = preferences.getInt(
            "SCAM_WARNING_LOADING_LAST_KNOWN_THREAT_LEVEL",
            ScamLoadingThreatLevel.SCAM_THREAT_LEVEL_BY_HOURS.ordinal
        )
        when (threatLevel) {
            ScamLoadingThreatLevel.SCAM_THREAT_LEVEL_OFF.ordinal -> false
            ScamLoadingThreatLevel.SCAM_THREAT_LEVEL_ON.ordinal -> true
            // Due once at least 86400 seconds, one day, have passed since the last recorded
            // showing.
            ScamLoadingThreatLevel.SCAM_THREAT_LEVEL_BY_HOURS.ordinal ->
                DateFormatter.secondsBetween(lastShown, now) >= 86400L
            else -> false
        }
    }

    private val errorState: MutableState<Boolean> = mutableStateOf(false)

    private val scamWarningLoadingObject: ScamWarningLoadingObject by lazy {
        ScamWarningStore.loadScamWarningObject(preferences)
    }

    /**
     * Starts at 0 and is read only through opcode -15.
     */
    private var debounceMillis: Long = 0L

    private var lastActionMillis: Long = -1L

    var authStep: AuthStep by keyValueStore.saveable(stateSaver = autoSaver()) {
        mutableStateOf(
            if (dispatch(arrayOf<Any?>(this), 108953598, -108953598, System.currentTimeMillis().toInt()) as Boolean) {
                AuthStep.ScamLoading
            } else if (fetchPreConsentMessage() != null) {
                AuthStep.AuthConsentWithPreConsent
            } else {
                AuthStep.AuthConsent
            }
        )
    }

    /**
     * 命名 AuthStep 並公開給外部使用
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel,
    }

    /**
     * QR 認證的處理狀態
     */
    enum class ProcessStatus {
        NOT_STARTED,          // 未開始處理
        PROCESSING,              // 處理中
        PROCESS_SUCCESS,         // 處理成功
        PROCESS_FAIL,            // 處理失敗
        PROCESS_FAIL_NETWORK,    // 網路連線失敗
        EXPIRED,                 // 授權過期
    }

  private lateinit var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>

    /**
     * Written only by handler -26 and read by handler -2. Each write replaces the previous job
     * reference without cancelling it.
     */
    private var flowJob: Job? = null

    /**
     * Written only by the view model reference popped from the interpreter stack, and read back
     * the same way. Null means nothing is pending.
     */
    private var pendingPreConsent: Pair<String, PreConsentMessage>? = null

    private var authJob: Job? = null

    /**
     * 授權請求的參考值
     */
    private var authReference: String? = null

  lateinit var launchedJob: Job

  private lateinit var authRepository: AuthApiClient

  private lateinit var analytics: Analytics

  private lateinit var authApiService: AuthApiClient

  private lateinit var localAuthManager: LocalAuthManager

  private lateinit var dispatcherProvider: DispatcherProvider

  private lateinit var authProviderLazy: Lazy<*>

  private lateinit var dispatcherProviderLazy: Lazy<*>

  private lateinit var jwkSetCacheLazy: Lazy<*>

    private val scamWarningLazy: Lazy<ScamWarningLoadingObject?> = lazy { scamWarningLoadingObject }

  private lateinit var authenticatedState: MutableState<Boolean>

  private lateinit var preferencesLazy: Lazy<*>

    /**
     * Both fields default to 0 and are read only through opcodes -24 and -20 in this method.
     */
    private var expiryMillis: Long = 0

  var authConsentUIState: AuthStep by Delegates.notNull()

    // Decodes the opcode program and runs it on the interpreter.
    fun onPreConsentCancel() {
        // Runs the decoder into a one-slot holder and reads it back, so this returns null if the
        // decoder leaves the slot unset.
        fun decode(key: Short, span: Int, mix: Int): String? {
            val holder = arrayOfNulls<Any>(1)
            decodeString(key, span, mix, holder)
            return holder[0] as String?
        }

        val dx = StackMachine(this)
        // The mask keeps bits 0,1,3,4,6 and 8, and toByte drops bit 8, so the seed always lies in
        // 0..91 and is never negative.
        val seed = (decodeSeed and 0x15b).toByte().toInt()
        val program = decode(5303, 1566, seed)
        val errorTypeKey: Short = 3889
        val separator = decode(errorTypeKey, 1860, 74)
        val typeKey: Short = 8712
        val typeSpan = 1845

        val tokens = try {
            val ownerClass = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
            val methodName = decode(2096, 1856, decodeTable[64].toInt())
            val paramType = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
            ownerClass.getMethod(methodName, paramType).invoke(program, separator) as Array<*>
        } catch (e: Throwable) {
            // Rethrows the cause when there is one, so an exception raised inside the reflectively
            // invoked method surfaces instead of its reflection wrapper.
            throw e.cause ?: e
        }

        // Convert each program token to its opcode.
        val opcodes = IntArray(tokens.size)
        // Each token becomes an opcode in two reflective steps: a static conversion to an object,
        // then a no-argument call on that object that must yield an Int. A failure here throws
        // before any opcode runs.
        for (index in tokens.indices) {
            val token = tokens[index]
            val converterKey: Short = 206
            val converterSpan = 1844
            val boxed = try {
                val converterClass = Class.forName(decode(converterKey, converterSpan, decodeTable[93].toInt()))
                val methodName = decode(9887, 1854, decodeTable[15].toInt())
                val paramType = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
                converterClass.getMethod(methodName, paramType).invoke(null, token)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = try {
                val boxedClass = Class.forName(decode(converterKey, converterSpan, decodeTable[93].toInt()))
                val methodName = decode(9893, 1853, decodeTable[70].toInt())
                boxedClass.getMethod(methodName).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The value returned by dx.execute picks the branch. Jump cases set pc and continue, and
        // every other case falls through to pc = next. The loop leaves only through -23 or an
        // exception that the handler below does not route.
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                when (dx.execute(opcodes[pc])) {
                    -40 -> {
                        pc = 78
                        continue
                    }
                    -39 -> {
                        dx.execute(23)
                        // -39 and -37 both execute 23 and then choose between two targets based on
                        // intResult.
                        pc = if (dx.result != 0) 47 else 14
                        continue
                    }
                    -38 -> {
                        pc = 73
                        continue
                    }
                    -37 -> {
                        dx.execute(23)
                        pc = if (dx.result != 7) 58 else 11
                        continue
                    }
                    -36 -> {
                        pc = 1
                        continue
                    }
                    -35 -> {
                        pc = 72
                        continue
                    }
                    -34 -> {
                        dx.execute(17)
                        // -34, -27 and -6 jump only when intResult is 0. Otherwise execution
                        // continues at the next instruction.
                        if (dx.result == 0) {
                            pc = 71
                            continue
                        }
                    }
                    -33 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(16)
                        // interpreterScratch and interpreterSlot live in the companion object, so
                        // every instance and every thread shares them without synchronization.
                        interpreterScratch = dx.result
                    }
                    -32 -> {
                        dx.operand = interpreterSlot
                        dx.execute(11)
                    }
                    -31 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(4)
                        // The !! throws NullPointerException when objectResult is null. That
                        // exception then goes through the handler below.
                        dx.operand = dx.objectResult!!.hashCode()
                        dx.execute(11)
                    }
                    -30 -> {
                        dx.execute(10)
                        // The Throwable thrown here reaches the catch below, so it can be routed
                        // to a handler block like any other failure.
                        throw dx.objectResult as Throwable
                    }
                    -29 -> {
                        pc = 74
                        continue
                    }
                    -28 -> {
                        pc = 76
                        continue
                    }
                    -27 -> {
                        dx.execute(32)
                        if (dx.result == 0) {
                            pc = 56
                            continue
                        }
                    }
                    -26 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(16)
                        interpreterSlot = dx.result
                    }
                    -25 -> {
                        dx.operand = interpreterScratch
                        dx.execute(11)
                    }
                    -24 -> {
                        pc = 64
                        continue
                    }
                    -23 -> return
                    -22 -> {
                        dx.operand = 4
                        dx.execute(3)
                        dx.execute(4)
                        // Four objects are read in fixed order: analytics, category, action and
                        // then the label. A wrong type fails with ClassCastException.
                        val analytics = dx.objectResult as Analytics
                        dx.execute(4)
                        val category = dx.objectResult as String
                        dx.execute(4)
                        val action = dx.objectResult as String
                        dx.execute(4)
                        trackEvent(analytics, category, action, dx.objectResult as String)
                    }
                    -21 -> {
                        dx.objectOperand = "action"
                        dx.execute(5)
                    }
                    -20 -> {
                        dx.objectOperand = "user_feedback"
                        dx.execute(5)
                    }
                    -19 -> {
                        dx.operand = 2
                        dx.execute(3)
                        dx.execute(4)
                        val first = dx.objectResult
                        dx.execute(4)
                        val second = dx.objectResult
                        val result = try {
                            val ownerClass = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
                            val methodName = decode(3863, 1855, decodeTable[3875].toInt())
                            val firstType = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
                            val secondType = Class.forName(decode(12330, 1842, decodeTable[11891].toInt()))
                            ownerClass.getMethod(methodName, firstType, secondType).invoke(null, first, second)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        dx.objectOperand = result
                        dx.execute(5)
                    }
                    -18 -> {
                        dx.operand = 2
                        dx.execute(3)
                        dx.execute(4)
                        val source = dx.objectResult
                        dx.execute(16)
                        val length = dx.result
                        val result = try {
                            val ownerKey = (decodeTable[9900] - 1).toShort()
                            val ownerClass = Class.forName(decode(ownerKey, typeSpan, decodeTable[93].toInt()))
                            val methodName = decode(11863, 1855, decodeTable[22].toInt())
                            val sourceType = Class.forName(decode(12330, 1842, decodeTable[11891].toInt()))
                            ownerClass.getMethod(methodName, sourceType, Int::class.javaPrimitiveType)
                                .invoke(null, source, length)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        dx.objectOperand = result
                        dx.execute(5)
                    }
                    -17 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(16)
                        val size = dx.result
                        val elementTypeName = decode(12348, typeSpan, decodeTable[93].toInt())
                        // A negative size makes Array.newInstance throw
                        // NegativeArraySizeException.
                        dx.objectOperand = java.lang.reflect.Array.newInstance(Class.forName(elementTypeName), size)
                        dx.execute(5)
                    }
                    -16 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(237)
                        dx.objectOperand = EventFormatter.format(dx.longValue)
                        dx.execute(5)
                    }
                    -15 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(4)
                        // -15 and -14 expect a QrAuthenticationFragmentViewModel as the popped
                        // object and read its field, not necessarily this instance's.
                        dx.longOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).debounceMillis
                        dx.execute(233)
                    }
                    -14 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(4)
                        dx.longOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).expiryMillis
                        dx.execute(233)
                    }
                    -13 -> {
                        dx.objectOperand = EventFormatter
                        dx.execute(5)
                    }
                    -12 -> {
                        pc = 17
                        continue
                    }
                    -11 -> {
                        dx.objectOperand = "preconsent_cancel_%s"
                        dx.execute(5)
                    }
                    -10 -> {
                        pc = 44
                        continue
                    }
                    -9 -> {
                        dx.objectOperand = "preconsent_loadshow_cancel_%s"
                        dx.execute(5)
                    }
                    -8 -> {
                        pc = 79
                        continue
                    }
                    -7 -> {
                        pc = 81
                        continue
                    }
                    -6 -> {
                        dx.execute(32)
                        if (dx.result == 0) {
                            pc = 10
                            continue
                        }
                    }
                    -5 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(4)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(1)
                        val model = dx.objectResult as QrAuthenticationFragmentViewModel?
                        dispatchArgs[0] = model
                        hashArgs[0] = model
                        val identityHash = Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java)
                            .invoke(null, *hashArgs) as Int
                        // A null model still works here, because identityHashCode returns 0 for
                        // null. The Boolean result is pushed to dx as 1 or 0.
                        dx.operand = if (dispatch(dispatchArgs, 1156586020, -1156586011, identityHash) as Boolean) 1 else 0
                        dx.execute(11)
                    }
                    -4 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(4)
                        dx.objectOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).authModel
                        dx.execute(5)
                    }
                    -3 -> {
                        dx.operand = 2
                        dx.execute(3)
                        dx.execute(4)
                        val model = dx.objectResult as QrAuthenticationFragmentViewModel
                        dx.execute(4)
                        // The model is read first and the AuthStep second. In this method -2 only
                        // ever supplies PreConsentCancel.
                        model.updateAuthStep(dx.objectResult as AuthStep)
                    }
                    -2 -> {
                        dx.objectOperand = AuthStep.PreConsentCancel
                        dx.execute(5)
                    }
                    -1 -> {
                        pc = 41
                        continue
                    }
                    else -> {}
                }
                // This is reached only when no case jumped.
                pc = next
            } catch (e: Throwable) {
                // Route the exception to a handler block by instruction range.
                val errorSpan = 1842
                // Exceptions of the decoded type with next in 11..14 go to 84. Because that range
                // is checked first, only next = 15 reaches 83. Any exception with next in 60..64
                // goes to 57, and all others propagate. The class is looked up again on each
                // check.
                pc = if (Class.forName(decode(errorTypeKey, errorSpan, decodeTable[93].toInt())).isInstance(e) &&
                    next >= 11 && next <= 14
                ) {
                    84
                } else if (Class.forName(decode(errorTypeKey, errorSpan, decodeTable[93].toInt())).isInstance(e) &&
                    next >= 14 && next <= 15
                ) {
                    83
                } else {
                    if (next < 60 || next > 64) {
                        throw e
                    }
                    57
                }
                // The caught exception is handed to dx before execution resumes at the handler.
                dx.objectOperand = e
                dx.execute(26)
            }
        }
    }

    /**
     * Cancels the running authentication as a user cancel. The steps are run by a
     * [FlowInterpreter2] over a program whose codes are decoded at run time.
     */
    fun cancelAuthentication() {
        val interpreter = StackMachine(this)
        // Only the bits set in 0x15b survive, and toByte then keeps just the low 8 bits.
        val maskedLength = (encodedMask and 0x15b).toByte()
        val programOut = arrayOfNulls<Any>(1)
        decodeString(12092, 1622, maskedLength.toInt(), programOut)
        val encodedProgram = programOut[0] as String
        val sharedKey: Short = 3889
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(sharedKey, 1860, 74, argumentOut)
        val programArgument = argumentOut[0] as String

        val typeKey: Short = 8712
        val typeOffset = 1845
        val parts: Array<*>
        try {
            val targetOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeOffset, encodedBytes[93].toInt(), targetOut)
            val targetClass = Class.forName(targetOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096, 1856, encodedBytes[64].toInt(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeOffset, encodedBytes[93].toInt(), paramOut)
            val paramType = Class.forName(paramOut[0] as String)
            // The result must be an array. Each element becomes one code below, so codes has
            // exactly as many entries as parts.
            parts = targetClass.getMethod(methodName, paramType).invoke(encodedProgram, programArgument) as Array<*>
        } catch (e: Throwable) {
            // Reflection wraps failures of the invoked method. Rethrowing the cause surfaces the
            // method's own exception, or the wrapper itself when there is no cause.
            throw e.cause ?: e
        }

        val codes = IntArray(parts.size)
        for (index in parts.indices) {
            val element = parts[index]
            val code: Int
            try {
                val converterKey: Short = 206
                val converterOffset = 1844
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(converterKey, converterOffset, encodedBytes[93].toInt(), converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryOut = arrayOfNulls<Any>(1)
                decodeString(9887, 1854, encodedBytes[15].toInt(), factoryOut)
                val factoryName = factoryOut[0] as String
                val argTypeOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeOffset, encodedBytes[93].toInt(), argTypeOut)
                val argType = Class.forName(argTypeOut[0] as String)
                // The receiver passed to invoke is null, so the looked-up method must be static.
                val converted = converterClass.getMethod(factoryName, argType).invoke(null, element)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(converterKey, converterOffset, encodedBytes[93].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString(9893, 1853, encodedBytes[70].toInt(), getterOut)
                // A non-Int result fails the cast. That ClassCastException has no cause, so it is
                // rethrown as is.
                code = valueClass.getMethod(getterOut[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            codes[index] = code
        }

        // Runs the decoded program; each step either falls through to the next code or jumps.
        var position = 0
        // The loop ends only through the -10 return or through a throwable that no handler range
        // takes.
        while (true) {
            // Taken before the step runs, so the handler picks its target from the position of the
            // step that threw, not from where that step would have jumped.
            val next = position + 1
            try {
                val opcode = interpreter.execute(codes[position])
                // Target used by steps that name no other one
                position = 11
                when (opcode) {
                    -27 -> {
                        interpreter.execute(10)
                        // This throw is inside the try, so it passes through the same handler
                        // ranges as any other failure.
                        throw interpreter.objectResult as Throwable
                    }
                    -26 -> position = 66
                    -25 -> {
                        interpreter.execute(23)
                        val flag = interpreter.result
                        if (flag == 9) {
                            position = 57
                        }
                    }
                    -24 -> position = 61
                    -23 -> {
                        interpreter.execute(23)
                        val flag = interpreter.result
                        position = if (flag == 80) 23 else 35
                    }
                    -22 -> position = 67
                    -21 -> position = 69
                    -20 -> {
                        interpreter.execute(32)
                        // A zero from step 32 branches. Any other value falls through to the next
                        // code.
                        position = if (interpreter.result == 0) 56 else next
                    }
                    -19 -> position = 1
                    -18 -> position = 47
                    -17 -> {
                        interpreter.execute(32)
                        position = if (interpreter.result == 0) 46 else next
                    }
                    -16 -> position = 62
                    -15 -> position = 64
                    -14 -> {
                        interpreter.execute(32)
                        position = if (interpreter.result == 0) 34 else next
                    }
                    -13 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        // Stored in the companion, so the value is shared by every instance of
                        // this view model.
                        stepResult = interpreter.result
                        position = next
                    }
                    -12 -> {
                        // The argument count comes from companion state shared across instances,
                        // not from this call.
                        interpreter.operand = sharedArgCount
                        interpreter.execute(11)
                        position = next
                    }
                    -11 -> position = 38
                    -10 -> return
                    -9 -> position = 26
                    -8 -> {
                        interpreter.operand = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val job = interpreter.objectResult as Job
                        interpreter.execute(4)
                        val cancelCause = interpreter.objectResult as CancellationException?
                        interpreter.execute(16)
                        val defaultMask = interpreter.result
                        interpreter.execute(4)
                        // Bit 0 of the mask selects the default (null) cause
                        job.cancel(if ((defaultMask and 1) != 0) null else cancelCause)
                        position = next
                    }
                    -7 -> position = 17
                    -6 -> position = 48
                    -5 -> {
                        interpreter.execute(123)
                        position = if (interpreter.result == 0) 10 else next
                    }
                    -4 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Hands over the current authJob, which may be null, for the following
                        // step to consume.
                        interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).authJob
                        interpreter.execute(5)
                        position = next
                    }
                    -3 -> {
                        interpreter.operand = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val viewModel = interpreter.objectResult as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        // The step passed here is whatever the interpreter holds. Step -2 stores
                        // AuthUserCancel for this purpose.
                        viewModel.updateAuthStep(interpreter.objectResult as AuthStep)
                        position = next
                    }
                    -2 -> {
                        interpreter.objectOperand = AuthStep.AuthUserCancel
                        interpreter.execute(5)
                        position = next
                    }
                    -1 -> position = 18
                    else -> position = next
                }
            } catch (e: Throwable) {
                val handledOut = arrayOfNulls<Any>(1)
                decodeString(sharedKey, 1842, encodedBytes[93].toInt(), handledOut)
                // Handlers exist only for the steps whose next index is 38–39, 42–47 or 59–60, and
                // only for throwables of the decoded class. Any other failure leaves the method
                // unchanged.
                if (Class.forName(handledOut[0] as String).isInstance(e) && next >= 38 && next <= 39) {
                    position = 71
                } else {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(sharedKey, 1842, encodedBytes[93].toInt(), secondOut)
                    val matches = Class.forName(secondOut[0] as String).isInstance(e)
                    position = 72
                    if (!matches || next < 42 || next > 47) {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString(sharedKey, 1842, encodedBytes[93].toInt(), thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(e) || next < 59 || next > 60) {
                            throw e
                        }
                    }
                }
                // The caught throwable is handed to the interpreter before the loop resumes at the
                // handler's target.
                interpreter.objectOperand = e
                interpreter.execute(26)
            }
        }
    }

    private val tracker: Analytics = authModel

    /**
     * accepted may be null; it is passed to the frame unchanged.
     */
    fun logUserFeedback(accepted: Boolean?) {
        val frame = StackMachine(this, accepted)
        // toByte keeps only the low 8 bits of the masked seed. For example, seed 0x1FF masks to
        // 0x15B, which becomes the byte 0x5B (91).
        val programKeyByte = (seed and 0x15b).toByte()
        val programOut = arrayOfNulls<Any>(1)
        decodeString(4251.toShort(), 936, programKeyByte.toInt(), programOut)
        val encodedProgram = programOut[0] as String
        // baseKey is reused by every failure-class check in the handler below.
        val baseKey: Short = 3889
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(baseKey, 1860, 74, delimiterOut)
        val delimiter = delimiterOut[0] as String
        // stringKey and stringSalt are shared by several owner and parameter-type lookups in this
        // method.
        val stringKey: Short = 8712
        val stringSalt: Short = 1845
        val nameSalt: Short = 1856

        // Split the encoded program into its opcode tokens
        val parts: Array<*> = try {
            val splitArgs = arrayOf<Any?>(delimiter)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), ownerOut)
            val owner = Class.forName(ownerOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), nameSalt.toInt(), stringTable[64].toInt(), nameOut)
            val methodName = nameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), typeOut)
            parameterTypes[0] = Class.forName(typeOut[0] as String)
            owner.getMethod(methodName, *parameterTypes).invoke(encodedProgram, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            // Reflection wraps exceptions raised by the called method. Rethrowing the cause
            // surfaces the original error. A failure with no cause, such as a class that cannot be
            // found, is rethrown as is.
            throw e.cause ?: e
        }

        // Parse every token into an opcode
        val program = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            // A token that does not parse fails the whole call before any opcode runs, so the
            // program never executes partially.
            val opcode: Int = try {
                val parseArgs = arrayOf<Any?>(part)
                val integerKey: Short = 206
                val integerSalt: Short = 1844
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(integerKey, integerSalt.toInt(), stringTable[93].toInt(), ownerOut)
                val owner = Class.forName(ownerOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, stringTable[15].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), typeOut)
                parameterTypes[0] = Class.forName(typeOut[0] as String)
                val boxed = owner.getMethod(methodName, *parameterTypes).invoke(null, *parseArgs)
                val valueOwnerOut = arrayOfNulls<Any>(1)
                decodeString(integerKey, integerSalt.toInt(), stringTable[93].toInt(), valueOwnerOut)
                val valueOwner = Class.forName(valueOwnerOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, stringTable[70].toInt(), valueNameOut)
                valueOwner.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = opcode
            index++
        }

        // Run the opcodes on the frame; jumps set the next position explicitly
        var i2 = 0
        // The loop ends only through opcode -80 or a failure no range accepts. Jump targets such
        // as 242 or 245 must be valid indices into program. Otherwise the bounds error takes the
        // failure path.
        interpreter@ while (true) {
            // i3 is fixed before the opcode runs, so the handler's ranges refer to the failing
            // opcode's original position plus one. A jump that already changed i2 does not move
            // it.
            var i3 = i2 + 1
            val failure: Throwable = try {
                // Only the negative results listed here change control flow or touch this class's
                // data. Any other result falls through to the next position.
                when (frame.execute(program[i2])) {
                    -102 -> {
                        i2 = 242
                        continue@interpreter
                    }
                    -101 -> {
                        // i2 is set before opcode 23 runs, but a failure there is still matched by
                        // the i3 computed at the top of the step.
                        i2 = 16
                        frame.execute(23)
                        i3 = frame.result
                        // `i3 != 20 && i3 == 48` holds exactly when i3 == 48. That case resumes at
                        // 16; every other value resumes at 20.
                        if (i3 != 20 && i3 == 48) {
                            continue@interpreter
                        }
                        i2 = 20
                        continue@interpreter
                    }
                    -100 -> {
                        i2 = 237
                        continue@interpreter
                    }
                    -99 -> {
                        frame.execute(23)
                        if (frame.result != 56) {
                            i2 = 149
                            continue@interpreter
                        }
                        i2 = 146
                        continue@interpreter
                    }
                    -98 -> {
                        i2 = 232
                        continue@interpreter
                    }
                    -97 -> {
                        frame.execute(23)
                        val value = frame.result
                        // This reduces to value == 71, which goes to 196. Every other value goes
                        // to 115.
                        if (value != 70 && value == 71) {
                            i2 = 196
                            continue@interpreter
                        }
                        i2 = 115
                        continue@interpreter
                    }
                    -96 -> {
                        i2 = 227
                        continue@interpreter
                    }
                    -95 -> {
                        frame.execute(23)
                        if (frame.result != 0) {
                            i2 = 76
                            continue@interpreter
                        }
                        i2 = 73
                        continue@interpreter
                    }
                    -94 -> {
                        i2 = 96
                        continue@interpreter
                    }
                    -93 -> {
                        i2 = 226
                        continue@interpreter
                    }
                    -92 -> {
                        frame.execute(32)
                        if (frame.result == 0) {
                            i2 = 225
                            continue@interpreter
                        }
                    }
                    -91 -> {
                        i2 = 48
                        continue@interpreter
                    }
                    -90 -> {
                        i2 = 216
                        continue@interpreter
                    }
                    -89 -> {
                        frame.execute(32)
                        if (frame.result == 0) {
                            i2 = 215
                            continue@interpreter
                        }
                    }
                    -88 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(16)
                        // The value saved here is read back by opcode -82. The register outlives
                        // this call.
                        firstRegister = frame.result
                    }
                    -87 -> {
                        frame.operand = secondRegister
                        frame.execute(11)
                    }
                    -86 -> {
                        i2 = 112
                        continue@interpreter
                    }
                    -85 -> {
                        i2 = 206
                        continue@interpreter
                    }
                    -84 -> {
                        frame.execute(17)
                        if (frame.result == 0) {
                            i2 = 205
                            continue@interpreter
                        }
                    }
                    -83 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(16)
                        // The value saved here is read back by opcode -87, the reverse pairing of
                        // -88 and -82.
                        secondRegister = frame.result
                    }
                    -82 -> {
                        frame.operand = firstRegister
                        frame.execute(11)
                    }
                    -81 -> {
                        i2 = 1
                        continue@interpreter
                    }
                    -80 -> return
                    -79 -> {
                        frame.operand = 4
                        frame.execute(3)
                        frame.execute(4)
                        val eventTracker = frame.objectResult as Analytics
                        frame.execute(4)
                        val first = frame.objectResult as String
                        frame.execute(4)
                        val second = frame.objectResult as String
                        frame.execute(4)
                        AnalyticsTracker.logEvent(eventTracker, first, second, frame.objectResult as String)
                    }
                    -78 -> {
                        frame.objectOperand = "action"
                        frame.execute(5)
                    }
                    -77 -> {
                        frame.objectOperand = "user_feedback"
                        frame.execute(5)
                    }
                    -76 -> {
                        frame.execute(10)
                        // The thrown value is caught by this loop's own catch, so program-raised
                        // errors are routed like any other failure.
                        throw frame.objectResult as Throwable
                    }
                    -75 -> {
                        // The exception is only pushed as a value here. It is thrown later, if at
                        // all, by opcode -76.
                        frame.objectOperand = NoWhenBranchMatchedException()
                        frame.execute(5)
                    }
                    -74 -> {
                        i2 = 172
                        continue@interpreter
                    }
                    -73 -> {
                        i2 = 187
                        continue@interpreter
                    }
                    -72 -> {
                        frame.objectOperand = "consentscam_%s_%s_%s"
                        frame.execute(5)
                    }
                    -71 -> {
                        i2 = 152
                        continue@interpreter
                    }
                    -70 -> {
                        frame.objectOperand = "loadskip"
                        frame.execute(5)
                    }
                    -69 -> {
                        i2 = 183
                        continue@interpreter
                    }
                    -68 -> {
                        frame.objectOperand = "loadshow"
                        frame.execute(5)
                    }
                    -67 -> {
                        i2 = 238
                        continue@interpreter
                    }
                    -66 -> {
                        i2 = 240
                        continue@interpreter
                    }
                    -65 -> {
                        frame.execute(32)
                        if (frame.result == 0) {
                            i2 = 145
                            continue@interpreter
                        }
                    }
                    -64 -> {
                        i2 = 168
                        continue@interpreter
                    }
                    -63 -> {
                        frame.operand = 2
                        frame.execute(3)
                        frame.execute(4)
                        val format = frame.objectResult
                        frame.execute(4)
                        val formatArgs = frame.objectResult
                        val formatted: Any? = try {
                            val invokeArgs = arrayOf<Any?>(format, formatArgs)
                            val ownerOut = arrayOfNulls<Any>(1)
                            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), ownerOut)
                            val owner = Class.forName(ownerOut[0] as String)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(3863.toShort(), 1855, stringTable[3875].toInt(), nameOut)
                            val methodName = nameOut[0] as String
                            val parameterTypes = arrayOfNulls<Class<*>>(2)
                            val firstTypeOut = arrayOfNulls<Any>(1)
                            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), firstTypeOut)
                            parameterTypes[0] = Class.forName(firstTypeOut[0] as String)
                            val secondTypeOut = arrayOfNulls<Any>(1)
                            decodeString(12330.toShort(), 1842, stringTable[11891].toInt(), secondTypeOut)
                            parameterTypes[1] = Class.forName(secondTypeOut[0] as String)
                            owner.getMethod(methodName, *parameterTypes).invoke(null, *invokeArgs)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        frame.objectOperand = formatted
                        frame.execute(5)
                    }
                    -62 -> {
                        frame.operand = 2
                        frame.execute(3)
                        frame.execute(4)
                        val source = frame.objectResult
                        frame.execute(16)
                        val length = frame.result
                        val copied: Any? = try {
                            val invokeArgs = arrayOfNulls<Any>(2)
                            // The slot order only has to match parameterTypes. Filling index 1
                            // first changes nothing.
                            invokeArgs[1] = length
                            invokeArgs[0] = source
                            // Byte minus Int yields an Int, and toShort then narrows it. A byte of
                            // -128 gives -129, which fits in a Short unchanged.
                            val ownerKey = (stringTable[9900] - 1).toShort()
                            val ownerOut = arrayOfNulls<Any>(1)
                            decodeString(ownerKey, stringSalt.toInt(), stringTable[93].toInt(), ownerOut)
                            val owner = Class.forName(ownerOut[0] as String)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(11863.toShort(), 1855, stringTable[22].toInt(), nameOut)
                            val methodName = nameOut[0] as String
                            val parameterTypes = arrayOfNulls<Class<*>>(2)
                            val typeOut = arrayOfNulls<Any>(1)
                            decodeString(12330.toShort(), 1842, stringTable[11891].toInt(), typeOut)
                            parameterTypes[0] = Class.forName(typeOut[0] as String)
                            // The primitive int type is needed so the lookup matches a method
                            // declared with an int parameter rather than Integer.
                            parameterTypes[1] = Int::class.javaPrimitiveType
                            owner.getMethod(methodName, *parameterTypes).invoke(null, *invokeArgs)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        frame.objectOperand = copied
                        frame.execute(5)
                    }
                    -61 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(237)
                        frame.objectOperand = EventFormatter.format(frame.longValue)
                        frame.execute(5)
                    }
                    -60 -> {
                        frame.objectOperand = "okay"
                        frame.execute(5)
                    }
                    -59 -> {
                        i2 = 118
                        continue@interpreter
                    }
                    -58 -> {
                        frame.objectOperand = "continue"
                        frame.execute(5)
                    }
                    -57 -> {
                        i2 = 233
                        continue@interpreter
                    }
                    -56 -> {
                        i2 = 235
                        continue@interpreter
                    }
                    -55 -> {
                        frame.execute(32)
                        if (frame.result == 0) {
                            i2 = 111
                            continue@interpreter
                        }
                    }
                    -54 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(16)
                        val length = frame.result
                        val componentOut = arrayOfNulls<Any>(1)
                        decodeString(12348.toShort(), stringSalt.toInt(), stringTable[93].toInt(), componentOut)
                        // A negative length makes Array.newInstance throw
                        // NegativeArraySizeException, which then goes to the failure handler.
                        frame.objectOperand = ReflectArray.newInstance(Class.forName(componentOut[0] as String), length)
                        frame.execute(5)
                    }
                    -53 -> {
                        i2 = 106
                        continue@interpreter
                    }
                    -52 -> {
                        frame.objectOperand = "preconsent_%s_%s_%s_%s"
                        frame.execute(5)
                    }
                    -51 -> {
                        i2 = 190
                        continue@interpreter
                    }
                    -50 -> {
                        frame.objectOperand = "preconsent_loadshow_%s_%s_%s_%s"
                        frame.execute(5)
                    }
                    -49 -> {
                        i2 = 103
                        continue@interpreter
                    }
                    -48 -> {
                        i2 = 100
                        continue@interpreter
                    }
                    -47 -> {
                        frame.execute(32)
                        if (frame.result == 0) {
                            i2 = 99
                            continue@interpreter
                        }
                    }
                    -46 -> {
                        i2 = 139
                        continue@interpreter
                    }
                    -45 -> {
                        i2 = 217
                        continue@interpreter
                    }
                    -44 -> {
                        frame.execute(272)
                        if (frame.result == 0) {
                            i2 = 95
                            continue@interpreter
                        }
                    }
                    -43 -> {
                        frame.objectOperand = "dismissed"
                        frame.execute(5)
                    }
                    -42 -> {
                        i2 = 170
                        continue@interpreter
                    }
                    -41 -> {
                        i2 = 89
                        continue@interpreter
                    }
                    -40 -> {
                        frame.execute(284)
                        if (frame.result == 0) {
                            i2 = 88
                            continue@interpreter
                        }
                    }
                    -39 -> {
                        frame.objectOperand = "cancel"
                        frame.execute(5)
                    }
                    -38 -> {
                        i2 = 85
                        continue@interpreter
                    }
                    -37 -> {
                        i2 = 82
                        continue@interpreter
                    }
                    -36 -> {
                        frame.execute(32)
                        if (frame.result == 0) {
                            i2 = 81
                            continue@interpreter
                        }
                    }
                    -35 -> {
                        val ownerOut = arrayOfNulls<Any>(1)
                        decodeString(8390.toShort(), 1844, stringTable[93].toInt(), ownerOut)
                        val owner = Class.forName(ownerOut[0] as String)
                        // toByte wraps on underflow. A table byte of -128 gives -129, which
                        // becomes 127.
                        val fieldKeyByte = (stringTable[7760] - 1).toByte()
                        val fieldOut = arrayOfNulls<Any>(1)
                        decodeString(12363.toShort(), nameSalt.toInt(), fieldKeyByte.toInt(), fieldOut)
                        frame.objectOperand = owner.getField(fieldOut[0] as String).get(null)
                        frame.execute(5)
                    }
                    -34 -> {
                        i2 = 92
                        continue@interpreter
                    }
                    -33 -> {
                        frame.objectOperand = "login"
                        frame.execute(5)
                    }
                    -32 -> {
                        i2 = 228
                        continue@interpreter
                    }
                    -31 -> {
                        i2 = 230
                        continue@interpreter
                    }
                    -30 -> {
                        frame.execute(32)
                        if (frame.result == 0) {
                            i2 = 72
                            continue@interpreter
                        }
                    }
                    -29 -> {
                        frame.operand = 2
                        frame.execute(3)
                        frame.execute(4)
                        val first = frame.objectResult
                        frame.execute(4)
                        // Kotlin == calls equals and is null-safe, so two nulls compare as equal
                        // and produce 1.
                        frame.operand = if (first == frame.objectResult) 1 else 0
                        frame.execute(11)
                    }
                    -28 -> {
                        val ownerOut = arrayOfNulls<Any>(1)
                        decodeString(8390.toShort(), 1844, stringTable[93].toInt(), ownerOut)
                        val owner = Class.forName(ownerOut[0] as String)
                        val fieldOut = arrayOfNulls<Any>(1)
                        decodeString(3868.toShort(), 1857, stringTable[7914].toInt(), fieldOut)
                        frame.objectOperand = owner.getField(fieldOut[0] as String).get(null)
                        frame.execute(5)
                    }
                    -27 -> {
                        i2 = 193
                        continue@interpreter
                    }
                    -26 -> {
                        // -1 is pushed as a plain long constant through the same opcode 233 used
                        // for the time values.
                        frame.longOperand = -1L
                        frame.execute(233)
                    }
                    -25 -> {
                        i2 = 57
                        continue@interpreter
                    }
                    -24 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        // A value that is not this view model fails the cast and reaches the
                        // handler with this step's i3.
                        frame.longOperand = (frame.objectResult as QrAuthenticationFragmentViewModel).expiryMillis
                        frame.execute(233)
                    }
                    -23 -> {
                        i2 = 54
                        continue@interpreter
                    }
                    -22 -> {
                        i2 = 207
                        continue@interpreter
                    }
                    -21 -> {
                        frame.execute(272)
                        if (frame.result == 0) {
                            i2 = 47
                            continue@interpreter
                        }
                    }
                    -20 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.longOperand = (frame.objectResult as QrAuthenticationFragmentViewModel).debounceMillis
                        frame.execute(233)
                    }
                    -19 -> {
                        i2 = 40
                        continue@interpreter
                    }
                    -18 -> {
                        i2 = 35
                        continue@interpreter
                    }
                    -17 -> {
                        frame.execute(17)
                        if (frame.result == 0) {
                            i2 = 34
                            continue@interpreter
                        }
                    }
                    -16 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        // isBlank is true for an empty string and for whitespace only. A null
                        // value fails the cast and takes the failure path.
                        frame.operand = if ((frame.objectResult as CharSequence).isBlank()) 1 else 0
                        frame.execute(11)
                    }
                    -15 -> {
                        i2 = 37
                        continue@interpreter
                    }
                    -14 -> {
                        i2 = 30
                        continue@interpreter
                    }
                    -13 -> {
                        frame.execute(123)
                        if (frame.result == 0) {
                            i2 = 29
                            continue@interpreter
                        }
                    }
                    -12 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = frame.objectResult
                        frame.execute(5)
                    }
                    -11 -> {
                        i2 = 23
                        continue@interpreter
                    }
                    -10 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = (frame.objectResult as PreConsentMessage).acknowledgement
                        frame.execute(5)
                    }
                    -9 -> {
                        i2 = 243
                        continue@interpreter
                    }
                    -8 -> {
                        i2 = 245
                        continue@interpreter
                    }
                    -7 -> {
                        frame.execute(123)
                        if (frame.result == 0) {
                            i2 = 15
                            continue@interpreter
                        }
                    }
                    -6 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = (frame.objectResult as QrAuthenticationFragmentViewModel)
                            .fetchPreConsentMessage()
                        frame.execute(5)
                    }
                    -5 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(1)
                        dispatchArgs[0] = frame.objectResult as QrAuthenticationFragmentViewModel
                        hashArgs[0] = dispatchArgs[0]
                        // The view model's identity hash is passed along with the view model
                        // itself. The Boolean result becomes 1 or 0 for the frame.
                        frame.operand = if (dispatch(
                                dispatchArgs, 1156586020, -1156586011,
                                Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Any::class.java)
                                    .invoke(null, *hashArgs) as Int
                            ) as Boolean
                        ) 1 else 0
                        frame.execute(11)
                    }
                    -4 -> {
                        frame.objectOperand = EventFormatter
                        frame.execute(5)
                    }
                    -3 -> {
                        frame.operand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = (frame.objectResult as QrAuthenticationFragmentViewModel).tracker
                        frame.execute(5)
                    }
                    -2 -> {
                        val clockKey: Short = 7592
                        val clockSalt: Short = 1839
                        val now: Long = try {
                            val ownerOut = arrayOfNulls<Any>(1)
                            decodeString(clockKey, clockSalt.toInt(), stringTable[6].toInt(), ownerOut)
                            val owner = Class.forName(ownerOut[0] as String)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(2082.toShort(), 1846, stringTable[46].toInt(), nameOut)
                            // The reflective call must return a Long. Any other boxed type fails
                            // the cast.
                            owner.getMethod(nameOut[0] as String).invoke(null) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        frame.longOperand = now
                        frame.execute(233)
                    }
                    -1 -> {
                        i2 = 179
                        continue@interpreter
                    }
                    else -> {
                    }
                }
                // Non-jumping branches and unlisted results advance by exactly one opcode.
                i2 = i3
                continue@interpreter
            } catch (e: Throwable) {
                e
            }

            // Hand matching failures back to the program's handler, rethrow the rest
            val failureSalt: Short = 1842
            val firstCheckOut = arrayOfNulls<Any>(1)
            decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), firstCheckOut)
            // Each of the five checks decodes its class name from the same arguments before
            // testing the failure.
            val instance = Class.forName(firstCheckOut[0] as String).isInstance(failure)
            i2 = 247
            // The failure goes to a handler only if it is an instance of a decoded class and i3,
            // the position after the failing opcode, falls in that check's range: 123..139 resumes
            // at 247, 131..139 at 248, 135..139 at 247, 136..137 at 248, 174..175 at 247. Anything
            // else is rethrown out of logUserFeedback. For example, a failure at index 124 gives
            // i3 = 125, which only the first range covers.
            if (!instance || i3 < 123 || i3 > 139) {
                val secondCheckOut = arrayOfNulls<Any>(1)
                decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), secondCheckOut)
                if (!Class.forName(secondCheckOut[0] as String).isInstance(failure) || i3 < 131 || i3 > 139) {
                    val thirdCheckOut = arrayOfNulls<Any>(1)
                    decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), thirdCheckOut)
                    if (!Class.forName(thirdCheckOut[0] as String).isInstance(failure) || i3 < 135 || i3 > 139) {
                        val fourthCheckOut = arrayOfNulls<Any>(1)
                        decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), fourthCheckOut)
                        if (!Class.forName(fourthCheckOut[0] as String).isInstance(failure) || i3 < 136 || i3 > 137) {
                            val fifthCheckOut = arrayOfNulls<Any>(1)
                            decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), fifthCheckOut)
                            if (!Class.forName(fifthCheckOut[0] as String).isInstance(failure) || i3 < 174 || i3 > 175) {
                                throw failure
                            }
                        } else {
                            i2 = 248
                        }
                    }
                } else {
                    i2 = 248
                }
            }
            // The failure becomes the operand of opcode 26, and the loop then continues at 247 or
            // 248.
            frame.objectOperand = failure
            frame.execute(26)
        }
    }

    // Decodes the opcode table reflectively, then interprets it to read loadingState.
    fun getLoadingState(): MutableStateFlow<Boolean> {
        try {
            val dx = StackMachine(this)
            // The mask, then toByte, keeps only the bits of 0x5B, so b1 is always 0..91 and never
            // negative. For example, keySeed 0x1FF gives 0x15B, which becomes byte 0x5B (91).
            val b1 = (keySeed and 0x15b).toByte()
            val args = arrayOfNulls<Any>(1)
            decodeString(7621.toShort(), 1728, b1.toInt(), args)
            val s = args[0] as String
            val s1 = 3889.toShort()
            val args1 = arrayOfNulls<Any>(1)
            decodeString(s1, 1860, 74, args1)
            val s2 = args1[0] as String
            val s3: Short
            val s4: Short
            val args2: Array<Any?>
            try {
                val callArgs = arrayOf<Any?>(s2)
                s3 = 8712.toShort()
                s4 = 1845.toShort()
                val b2 = encodedStrings[93]
                val args4 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b2.toInt(), args4)
                val clazz = Class.forName(args4[0] as String)
                val b3 = encodedStrings[64]
                val args5 = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, b3.toInt(), args5)
                val name = args5[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val b4 = encodedStrings[93]
                val args6 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b4.toInt(), args6)
                paramTypes[0] = Class.forName(args6[0] as String)
                // This calls a public instance method, found by its decoded name, on the decoded
                // string s with s2 as the one argument. A result that is not an array fails the
                // cast with ClassCastException.
                args2 = clazz.getMethod(name, *paramTypes).invoke(s, *callArgs) as Array<Any?>
            } catch (e1: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException. Rethrowing the
                // cause gives callers the original exception.
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // There is one opcode per element of the decoded array, kept in the same order.
            val codes = IntArray(args2.size)
            for (i1 in args2.indices) {
                val o1 = args2[i1]
                val s5: Short
                val s6: Short
                val encoded: ByteArray
                val o2: Any?
                try {
                    val callArgs = arrayOf<Any?>(o1)
                    s5 = 206.toShort()
                    s6 = 1844.toShort()
                    encoded = encodedStrings
                    val b2 = encoded[93]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b2.toInt(), args4)
                    val clazz = Class.forName(args4[0] as String)
                    val b3 = encoded[15]
                    val args5 = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, b3.toInt(), args5)
                    val name = args5[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val b4 = encoded[93]
                    val args6 = arrayOfNulls<Any>(1)
                    decodeString(s3, s4.toInt(), b4.toInt(), args6)
                    paramTypes[0] = Class.forName(args6[0] as String)
                    // invoke(null) requires the resolved method to be static. It turns one array
                    // element into an object that the no-argument getter below reads as the
                    // opcode.
                    o2 = clazz.getMethod(name, *paramTypes).invoke(null, *callArgs)
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                val intValue: Int
                try {
                    val b2 = encodedStrings[93]
                    val args3 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b2.toInt(), args3)
                    val clazz = Class.forName(args3[0] as String)
                    val b3 = encodedStrings[70]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, b3.toInt(), args4)
                    // The getter must return a boxed Int, or the cast throws ClassCastException.
                    intValue = clazz.getMethod(args4[0] as String).invoke(o2) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                codes[i1] = intValue
            }
            var i1 = 0
            while (true) {
                // This is the index of the next opcode. It is used for a fall-through and, if the
                // step throws, to pick a handler.
                val i2 = i1 + 1
                try {
                    // A negative result from a step is a control code handled below. Any other
                    // value falls through to i2.
                    when (dx.execute(codes[i1])) {
                        -18 -> { i1 = 34; continue }
                        -17 -> {
                            // Branches on the result of step 23. A value of 10 jumps to 30, and
                            // anything else jumps to 7.
                            dx.execute(23)
                            if (dx.result != 10) {
                                i1 = 7
                                continue
                            }
                            i1 = 30
                            continue
                        }
                        -16 -> {
                            dx.execute(10)
                            // This throw is caught by the handler below, the same as a failure
                            // inside a step.
                            throw dx.objectResult as Throwable
                        }
                        -15 -> { i1 = 35; continue }
                        -14 -> { i1 = 37; continue }
                        -13 -> {
                            // Zero jumps to 28, and a nonzero value falls through to the next
                            // index.
                            dx.execute(17)
                            if (dx.result == 0) {
                                i1 = 28
                                continue
                            }
                        }
                        -12 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(16)
                            // This is held in the companion, so it outlives this call and is
                            // shared with the other getters and every instance.
                            savedStateB = dx.result
                        }
                        -11 -> {
                            // Restores the flag from the value the -7 code saved. It is 0 until a
                            // save has run.
                            dx.operand = savedStateA
                            dx.execute(11)
                        }
                        -10 -> { i1 = 1; continue }
                        -9 -> { i1 = 19; continue }
                        -8 -> {
                            // Zero jumps to 18, and a nonzero value falls through.
                            dx.execute(32)
                            if (dx.result == 0) {
                                i1 = 18
                                continue
                            }
                        }
                        -7 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(16)
                            savedStateA = dx.result
                        }
                        -6 -> {
                            // Restores the flag from the value the -12 code saved. It is 0 until a
                            // save has run.
                            dx.operand = savedStateB
                            dx.execute(11)
                        }
                        -5 -> {
                            dx.execute(10)
                            // Only MutableStateFlow is checked at runtime, because the Boolean
                            // type argument is erased.
                            return dx.objectResult as MutableStateFlow<Boolean>
                        }
                        -4 -> { i1 = 9; continue }
                        -3 -> { i1 = 20; continue }
                        -2 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(4)
                            // The cast throws ClassCastException unless the current value is an
                            // instance of this class.
                            dx.objectOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).loadingState
                            dx.execute(5)
                        }
                        -1 -> { i1 = 4; continue }
                        else -> {}
                    }
                    i1 = i2
                } catch (e1: Throwable) {
                    // Chooses a handler from i2, the index after the step that threw. A throwable
                    // of the decoded class with i2 in 9..10, 13..19 or 23..29 resumes at 39, and
                    // with i2 in 20..21 at 40. Any throwable with i2 in 31..34 resumes at 29.
                    // Everything else is rethrown, including a throwable at i2 22 or 30.
                    val s5 = 1842.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args3 = arrayOfNulls<Any>(1)
                    decodeString(s1, s5.toInt(), b2.toInt(), args3)
                    val instance = Class.forName(args3[0] as String).isInstance(e1)
                    i1 = 39
                    if (!instance || i2 < 9 || i2 > 10) {
                        val b3 = encoded[93]
                        val args4 = arrayOfNulls<Any>(1)
                        decodeString(s1, s5.toInt(), b3.toInt(), args4)
                        if (!Class.forName(args4[0] as String).isInstance(e1) || i2 < 13 || i2 > 19) {
                            val b4 = encoded[93]
                            val args5 = arrayOfNulls<Any>(1)
                            decodeString(s1, s5.toInt(), b4.toInt(), args5)
                            if (Class.forName(args5[0] as String).isInstance(e1) && i2 >= 20 && i2 <= 21) {
                                i1 = 40
                            } else {
                                val b5 = encoded[93]
                                val args6 = arrayOfNulls<Any>(1)
                                decodeString(s1, s5.toInt(), b5.toInt(), args6)
                                if (!Class.forName(args6[0] as String).isInstance(e1) || i2 < 23 || i2 > 29) {
                                    if (i2 < 31 || i2 > 34) {
                                        throw e1
                                    }
                                    i1 = 29
                                }
                            }
                        }
                    }
                    // Step 26 runs with the caught throwable as the pending value, and the loop
                    // then resumes at the index chosen above.
                    dx.objectOperand = e1
                    dx.execute(26)
                }
            }
        } catch (undeclared: Throwable) {
            // Writing throw at the call site ends the catch in a throw, so the method needs no
            // return after it.
            throw rethrow(undeclared)
        }
    }

    // Decodes the opcode table reflectively, then interprets it to read the value of authResponseState.
    fun getAuthResponse(): QrAuthResponse? {
        try {
            val dx = StackMachine(this)
            // As in getLoadingState, b1 = keySeed and 0x5B, always in 0..91.
            val b1 = (keySeed and 0x15b).toByte()
            val args = arrayOfNulls<Any>(1)
            decodeString(12477.toShort(), 1752, b1.toInt(), args)
            var i1 = 0
            val s = args[0] as String
            val args1 = arrayOfNulls<Any>(1)
            decodeString(3889.toShort(), 1860, 74, args1)
            val s1 = args1[0] as String
            val e1: Throwable
            // A failure while building the opcode table is kept in e1 and leaves the block. After
            // the block it is unwrapped and thrown.
            l1@ run {
                val s2: Short
                val s3: Short
                val args2: Array<Any?>
                try {
                    val callArgs = arrayOf<Any?>(s1)
                    s2 = 8712.toShort()
                    s3 = 1845.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(s2, s3.toInt(), b2.toInt(), args4)
                    val clazz = Class.forName(args4[0] as String)
                    val b3 = encoded[64]
                    val args5 = arrayOfNulls<Any>(1)
                    decodeString(2096.toShort(), 1856, b3.toInt(), args5)
                    val name = args5[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val b4 = encoded[93]
                    val args6 = arrayOfNulls<Any>(1)
                    decodeString(s2, s3.toInt(), b4.toInt(), args6)
                    paramTypes[0] = Class.forName(args6[0] as String)
                    args2 = clazz.getMethod(name, *paramTypes).invoke(s, *callArgs) as Array<Any?>
                } catch (e2: Throwable) {
                    e1 = e2
                    return@run
                }
                val codes = IntArray(args2.size)
                var i2 = 0
                while (true) {
                    if (i2 < args2.size) {
                        val o1 = args2[i2]
                        val intValue: Int
                        try {
                            val callArgs = arrayOf<Any?>(o1)
                            val s4 = 206.toShort()
                            val s5 = 1844.toShort()
                            val encoded = encodedStrings
                            val b2 = encoded[93]
                            val args4 = arrayOfNulls<Any>(1)
                            decodeString(s4, s5.toInt(), b2.toInt(), args4)
                            val clazz = Class.forName(args4[0] as String)
                            val b3 = encoded[15]
                            val args5 = arrayOfNulls<Any>(1)
                            decodeString(9887.toShort(), 1854, b3.toInt(), args5)
                            val name = args5[0] as String
                            val paramTypes = arrayOfNulls<Class<*>>(1)
                            val b4 = encoded[93]
                            val args6 = arrayOfNulls<Any>(1)
                            decodeString(s2, s3.toInt(), b4.toInt(), args6)
                            paramTypes[0] = Class.forName(args6[0] as String)
                            val o2 = clazz.getMethod(name, *paramTypes).invoke(null, *callArgs)
                            val b5 = encoded[93]
                            val args7 = arrayOfNulls<Any>(1)
                            decodeString(s4, s5.toInt(), b5.toInt(), args7)
                            val clazz2 = Class.forName(args7[0] as String)
                            val b6 = encoded[70]
                            val args8 = arrayOfNulls<Any>(1)
                            decodeString(9893.toShort(), 1853, b6.toInt(), args8)
                            intValue = clazz2.getMethod(args8[0] as String).invoke(o2) as Int
                        } catch (e2: Throwable) {
                            e1 = e2
                            return@run
                        }
                        codes[i2] = intValue
                        i2++
                        i1 = 0
                        continue
                    }
                    // There is no try in this loop. An exception from a step goes straight to the
                    // outer catch and is never matched to a resume index.
                    while (true) {
                        var i3 = i1 + 1
                        val mpH: Any?
                        when (dx.execute(codes[i1])) {
                            -16 -> { i1 = 11; continue }
                            -15 -> { i1 = 34; continue }
                            -14 -> {
                                // Zero makes the next index 33, and a nonzero value keeps the next
                                // one.
                                dx.execute(17)
                                if (dx.result == 0) {
                                    i3 = 33
                                }
                            }
                            -13 -> { i1 = 1; continue }
                            -12 -> { i1 = 23; continue }
                            -11 -> {
                                // Zero makes the next index 22, and a nonzero value keeps the next
                                // one.
                                dx.execute(17)
                                if (dx.result == 0) {
                                    i3 = 22
                                }
                            }
                            -10 -> {
                                dx.operand = 1
                                dx.execute(3)
                                dx.execute(16)
                                // This is shared through the companion with the other getters, and
                                // -9 in other calls reads it as the flag.
                                savedStateB = dx.result
                            }
                            -9 -> {
                                dx.operand = savedStateA
                                dx.execute(11)
                            }
                            -8 -> {
                                dx.execute(10)
                                // Returns the value left by step 10. It may be null.
                                return dx.objectResult as QrAuthResponse?
                            }
                            -7 -> { i1 = 13; continue }
                            -6 -> { i1 = 24; continue }
                            -5 -> {
                                dx.operand = 1
                                dx.execute(3)
                                dx.execute(4)
                                // This cast is nullable, so a null current value passes through as
                                // the pending value.
                                mpH = dx.objectResult as QrAuthResponse?
                                dx.objectOperand = mpH
                                dx.execute(5)
                            }
                            -4 -> {
                                dx.operand = 1
                                dx.execute(3)
                                dx.execute(4)
                                // Reading value on a Compose State returns its current value at
                                // this moment.
                                mpH = (dx.objectResult as State<*>).value
                                dx.objectOperand = mpH
                                dx.execute(5)
                            }
                            -3 -> {
                                dx.operand = 1
                                dx.execute(3)
                                dx.execute(4)
                                // This cast is nullable, so a null current value passes through.
                                mpH = dx.objectResult as State<*>?
                                dx.objectOperand = mpH
                                dx.execute(5)
                            }
                            -2 -> {
                                dx.operand = 1
                                dx.execute(3)
                                dx.execute(4)
                                // The cast throws ClassCastException unless the current value is
                                // an instance of this class.
                                mpH = (dx.objectResult as QrAuthenticationFragmentViewModel).authResponseState
                                dx.objectOperand = mpH
                                dx.execute(5)
                            }
                            -1 -> { i1 = 7; continue }
                            else -> {}
                        }
                        i1 = i3
                    }
                }
            }
            // Reached only after the table build failed. The cause, if present, is the exception
            // thrown inside the reflective call.
            val cause = e1.cause
            if (cause != null) {
                throw cause
            }
            throw e1
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    // Decodes the opcode table reflectively, then interprets it to read the value of scamWarningLazy.
    fun getScamWarning(): ScamWarningLoadingObject? {
        try {
            val dx = StackMachine(this)
            // As in getLoadingState, b1 = keySeed and 0x5B, always in 0..91.
            val b1 = (keySeed and 0x15b).toByte()
            val args = arrayOfNulls<Any>(1)
            decodeString(9129.toShort(), 1671, b1.toInt(), args)
            val s = args[0] as String
            val s1 = 3889.toShort()
            val args1 = arrayOfNulls<Any>(1)
            decodeString(s1, 1860, 74, args1)
            val s2 = args1[0] as String
            val s3: Short
            val s4: Short
            val args2: Array<Any?>
            try {
                val callArgs = arrayOf<Any?>(s2)
                s3 = 8712.toShort()
                s4 = 1845.toShort()
                val encoded = encodedStrings
                val b2 = encoded[93]
                val args4 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b2.toInt(), args4)
                val clazz = Class.forName(args4[0] as String)
                val b3 = encoded[64]
                val args5 = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, b3.toInt(), args5)
                val name = args5[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val b4 = encoded[93]
                val args6 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b4.toInt(), args6)
                paramTypes[0] = Class.forName(args6[0] as String)
                args2 = clazz.getMethod(name, *paramTypes).invoke(s, *callArgs) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            val codes = IntArray(args2.size)
            for (i1 in args2.indices) {
                val o1 = args2[i1]
                val intValue: Int
                try {
                    val callArgs = arrayOf<Any?>(o1)
                    val s5 = 206.toShort()
                    val s6 = 1844.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b2.toInt(), args4)
                    val clazz = Class.forName(args4[0] as String)
                    val b3 = encoded[15]
                    val args5 = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, b3.toInt(), args5)
                    val name = args5[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val b4 = encoded[93]
                    val args6 = arrayOfNulls<Any>(1)
                    decodeString(s3, s4.toInt(), b4.toInt(), args6)
                    paramTypes[0] = Class.forName(args6[0] as String)
                    val o2 = clazz.getMethod(name, *paramTypes).invoke(null, *callArgs)
                    val b5 = encoded[93]
                    val args7 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b5.toInt(), args7)
                    val clazz2 = Class.forName(args7[0] as String)
                    val b6 = encoded[70]
                    val args8 = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, b6.toInt(), args8)
                    intValue = clazz2.getMethod(args8[0] as String).invoke(o2) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                codes[i1] = intValue
            }
            var i1 = 0
            while (true) {
                var i2 = i1 + 1
                // This is reset to 6 on every pass, and the -1 code jumps to it.
                var i3 = 6
                try {
                    when (dx.execute(codes[i1])) {
                        -22 -> { i1 = 51; continue }
                        -21 -> {
                            dx.execute(23)
                            val mpx = dx.result
                            i3 = 24
                            // The two tests together reduce to lastValue == 27. That value jumps
                            // to 9, and every other value jumps to 24.
                            if (mpx != 21 && mpx == 27) {
                                i1 = 9
                                continue
                            }
                            i1 = i3
                            continue
                        }
                        -20 -> { i1 = 46; continue }
                        -19 -> {
                            dx.execute(23)
                            val mpx = dx.result
                            // Setting i2 here makes a fall-through resume at 39 instead of the
                            // next index. The two tests reduce to lastValue == 97, which jumps to
                            // 1 instead.
                            i2 = 39
                            if (mpx != 11 && mpx == 97) {
                                i1 = 1
                                continue
                            }
                        }
                        -18 -> { i1 = 47; continue }
                        -17 -> { i1 = 49; continue }
                        -16 -> {
                            // Zero jumps to 37, and a nonzero value falls through.
                            dx.execute(32)
                            if (dx.result == 0) {
                                i1 = 37
                                continue
                            }
                        }
                        -15 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(16)
                            // Stored in the companion and shared with the other getters. The -8
                            // code restores it as the flag.
                            savedStateA = dx.result
                        }
                        -14 -> {
                            dx.operand = savedStateB
                            dx.execute(11)
                        }
                        -13 -> {
                            dx.execute(10)
                            // This throw is caught by the handler below, the same as a failure
                            // inside a step.
                            throw dx.objectResult as Throwable
                        }
                        -12 -> { i1 = 52; continue }
                        -11 -> { i1 = 54; continue }
                        -10 -> {
                            // Zero jumps to 22, and a nonzero value falls through.
                            dx.execute(17)
                            if (dx.result == 0) {
                                i1 = 22
                                continue
                            }
                        }
                        -9 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(16)
                            // Stored in the companion and shared with the other getters. The -14
                            // code restores it as the flag.
                            savedStateB = dx.result
                        }
                        -8 -> {
                            dx.operand = savedStateA
                            dx.execute(11)
                        }
                        -7 -> {
                            dx.execute(10)
                            // The result is nullable, so a null value is returned as is.
                            return dx.objectResult as ScamWarningLoadingObject?
                        }
                        -6 -> { i1 = 28; continue }
                        -5 -> { i1 = 11; continue }
                        -4 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(4)
                            dx.objectOperand = dx.objectResult as ScamWarningLoadingObject?
                            dx.execute(5)
                        }
                        -3 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(4)
                            // Lazy.value runs the initializer on the first read and returns the
                            // cached value after that. An exception from the initializer reaches
                            // the handler below.
                            dx.objectOperand = (dx.objectResult as Lazy<*>).value
                            dx.execute(5)
                        }
                        -2 -> {
                            dx.operand = 1
                            dx.execute(3)
                            dx.execute(4)
                            // The cast throws ClassCastException unless the current value is an
                            // instance of this class.
                            dx.objectOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).scamWarningLazy
                            dx.execute(5)
                        }
                        -1 -> { i1 = i3; continue }
                        else -> {}
                    }
                } catch (e1: Throwable) {
                    // Chooses a handler from i2, the resume index fixed before the failing step. A
                    // throwable of the decoded class with i2 in 2..6 resumes at 57. Any throwable
                    // with i2 in 25..28 resumes at 23, and with i2 in 43..46 at 38. Anything else
                    // is rethrown.
                    val s5 = 1842.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args3 = arrayOfNulls<Any>(1)
                    decodeString(s1, s5.toInt(), b2.toInt(), args3)
                    if (!Class.forName(args3[0] as String).isInstance(e1) || i2 < 2 || i2 > 3) {
                        val b3 = encoded[93]
                        val args4 = arrayOfNulls<Any>(1)
                        decodeString(s1, s5.toInt(), b3.toInt(), args4)
                        if (!Class.forName(args4[0] as String).isInstance(e1) || i2 < 3 || i2 > 6) {
                            val b4 = encoded[93]
                            val args5 = arrayOfNulls<Any>(1)
                            decodeString(s1, s5.toInt(), b4.toInt(), args5)
                            if (Class.forName(args5[0] as String).isInstance(e1) && i2 >= 4 && i2 <= 5) {
                                i2 = 56
                            } else if (i2 >= 25 && i2 <= 28) {
                                i2 = 23
                            } else {
                                if (i2 < 43 || i2 > 46) {
                                    throw e1
                                }
                                i2 = 38
                            }
                        } else {
                            i2 = 57
                        }
                    } else {
                        i2 = 57
                    }
                    // Step 26 runs with the caught throwable as the pending value, and the loop
                    // then resumes at the handler index through i1 = i2.
                    dx.objectOperand = e1
                    dx.execute(26)
                }
                // Only fall-through codes and handled exceptions reach this line. Codes that jump
                // set i1 themselves and continue before it.
                i1 = i2
            }
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchPreConsentMessage(): PreConsentMessage? {
        fun decode(key: Short, offset: Int, salt: Byte): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, salt.toInt(), out)
            // The decoder must leave a String in the single slot. A null or non-String value
            // throws on the cast.
            return out[0] as String
        }

        val vm = StackMachine(this)
        val encoded = decode(3121.toShort(), 1486, (decodeMask and 0x15b).toByte())
        val sharedKey: Short = 3889
        val separator = decode(sharedKey, 1860, 74.toByte())
        val typeKey: Short = 8712
        val typeOffset = 1845

        // The opcode list is split out of an encoded string and parsed reflectively.
        val parts = try {
            val table = decodeTable
            val receiverType = Class.forName(decode(typeKey, typeOffset, table[93]))
            val splitName = decode(2096.toShort(), 1856, table[64])
            val paramType = Class.forName(decode(typeKey, typeOffset, table[93]))
            receiverType.getMethod(splitName, paramType).invoke(encoded, separator) as Array<*>
        } catch (e: Throwable) {
            // Reflective calls wrap what the target throws. Rethrowing the cause surfaces the
            // original exception, and an exception with no cause is rethrown as is.
            throw e.cause ?: e
        }
        // Every part must parse to an Int before any opcode runs. One bad part fails the whole
        // call.
        val ops = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value = try {
                val table = decodeTable
                val numberType = Class.forName(decode(206.toShort(), 1844, table[93]))
                val parseName = decode(9887.toShort(), 1854, table[15])
                val paramType = Class.forName(decode(typeKey, typeOffset, table[93]))
                val boxed = numberType.getMethod(parseName, paramType).invoke(null, part)
                val unboxType = Class.forName(decode(206.toShort(), 1844, table[93]))
                val unboxName = decode(9893.toShort(), 1853, table[70])
                unboxType.getMethod(unboxName).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ops[index] = value
        }

        // Each opcode is executed by the interpreter; negative results select the local action.
        var pc = 0
        while (true) {
            // By default execution falls through to the next opcode. Cases that jump set pc and
            // continue, which skips the deferred property read, the push and the error routing.
            var next = pc + 1
            var failure: Throwable? = null
            var pushPending = false
            var readProperty = false
            var getterTarget: Any? = null
            try {
                // ops[pc] is read inside this try, so an out-of-range pc is handled like any other
                // failure: it is routed by the range rules below or rethrown.
                when (vm.execute(ops[pc])) {
                    -50 -> { pc = 99; continue }
                    -49 -> {
                        vm.execute(23)
                        if (vm.result != 0) {
                            pc = 80
                            continue
                        }
                        pc = 35
                        continue
                    }
                    -48 -> { pc = 94; continue }
                    -47 -> {
                        vm.execute(23)
                        val result = vm.result
                        // This branch is taken only when the result is 89. Any other value, 60
                        // included, goes to 23.
                        if (result != 60 && result == 89) {
                            pc = 13
                            continue
                        }
                        pc = 23
                        continue
                    }
                    -46 -> { pc = 89; continue }
                    -45 -> {
                        vm.execute(23)
                        if (vm.result != 0) {
                            pc = 70
                            continue
                        }
                        pc = 41
                        continue
                    }
                    -44 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        // The popped value must be non-null, otherwise the !! throws and the error
                        // goes through the routing below.
                        vm.operand = vm.objectResult!!.hashCode()
                        vm.execute(11)
                    }
                    -43 -> {
                        vm.execute(10)
                        // This throw is caught by the loop's own catch and goes through the same
                        // routing as any other failure. It only leaves the method when no range
                        // matches.
                        throw vm.objectResult as Throwable
                    }
                    -42 -> { pc = 100; continue }
                    -41 -> { pc = 102; continue }
                    -40 -> {
                        vm.execute(32)
                        if (vm.result == 0) {
                            pc = 78
                            continue
                        }
                    }
                    -39 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(16)
                        // Kept in the companion, so the value is shared by every instance of this
                        // class and by concurrent calls, not held per view model.
                        retainedValue = vm.result
                    }
                    -38 -> {
                        vm.operand = retainedState
                        vm.execute(11)
                    }
                    -37 -> { pc = 53; continue }
                    -36 -> { pc = 69; continue }
                    -35 -> {
                        vm.execute(17)
                        if (vm.result == 0) {
                            pc = 68
                            continue
                        }
                    }
                    -34 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(16)
                        retainedState = vm.result
                    }
                    -33 -> {
                        vm.operand = retainedValue
                        vm.execute(11)
                    }
                    -32 -> { pc = 1; continue }
                    -31 -> {
                        vm.execute(10)
                        // This is the only normal exit from the loop. Every other exit is an
                        // exception.
                        return vm.objectResult as PreConsentMessage?
                    }
                    -30 -> {
                        vm.operand = 2
                        vm.execute(3)
                        vm.execute(4)
                        val model = vm.objectResult as QrAuthenticationFragmentViewModel?
                        vm.execute(4)
                        // Requires a non-null view model on the stack. The pair itself may be
                        // null, which clears any pending pre-consent.
                        model!!.pendingPreConsent = vm.objectResult as Pair<String, PreConsentMessage>?
                    }
                    -29 -> {
                        vm.operand = 2
                        vm.execute(3)
                        vm.execute(4)
                        val first = vm.objectResult
                        vm.execute(4)
                        val second = vm.objectResult
                        vm.objectOperand = Pair(first, second)
                        // The push is deferred to the shared step after the when, so it happens
                        // only if nothing failed before it.
                        pushPending = true
                    }
                    -28 -> { pc = 59; continue }
                    -27 -> { pc = 43; continue }
                    -26 -> {
                        vm.operand = 2
                        vm.execute(3)
                        vm.execute(4)
                        val preConsentObj = vm.objectResult as PreConsentObj
                        vm.execute(4)
                        // The pre-consent object must be popped before the string argument.
                        // Swapping the pop order breaks both casts.
                        vm.objectOperand = PreConsentUtils.toPreConsentMessage(preConsentObj, vm.objectResult as String)
                        pushPending = true
                    }
                    -25 -> { pc = 90; continue }
                    -24 -> { pc = 92; continue }
                    -23 -> {
                        vm.execute(123)
                        if (vm.result == 0) {
                            pc = 34
                            continue
                        }
                    }
                    -22 -> {
                        vm.operand = 2
                        vm.execute(3)
                        vm.execute(4)
                        val prefs = vm.objectResult as SharedPreferences
                        vm.execute(237)
                        // The preferences are popped first. The second argument comes from the
                        // interpreter's loaded value, not from the stack.
                        vm.objectOperand = PreConsentUtils.readPreConsentObj(prefs, vm.objectResult)
                        pushPending = true
                    }
                    -21 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        vm.objectOperand = (vm.objectResult as NdiApplication).getResources()
                        vm.execute(233)
                    }
                    -20 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        vm.objectOperand = (vm.objectResult as QrAuthenticationFragmentViewModel).preferences
                        pushPending = true
                    }
                    -19 -> {
                        vm.objectOperand = PreConsentUtils
                        pushPending = true
                    }
                    -18 -> { pc = 57; continue }
                    -17 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        vm.objectOperand = vm.objectResult as PreConsentMessage?
                        pushPending = true
                    }
                    -16 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        vm.objectOperand = (vm.objectResult as Pair<*, *>).second
                        pushPending = true
                    }
                    -15 -> { pc = 23; continue }
                    -14 -> { pc = 19; continue }
                    -13 -> {
                        vm.execute(32)
                        if (vm.result == 0) {
                            pc = 18
                            continue
                        }
                    }
                    -12 -> {
                        vm.operand = 2
                        vm.execute(3)
                        vm.execute(4)
                        val left = vm.objectResult
                        vm.execute(4)
                        // Pushes 1 for equal and 0 for different, compared with ==, so nulls
                        // compare without throwing.
                        vm.operand = if (left == vm.objectResult) 1 else 0
                        vm.execute(11)
                    }
                    -11 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        vm.objectOperand = (vm.objectResult as Pair<*, *>).first
                        pushPending = true
                    }
                    -10 -> { pc = 95; continue }
                    -9 -> { pc = 97; continue }
                    -8 -> {
                        vm.execute(123)
                        if (vm.result == 0) {
                            pc = 12
                            continue
                        }
                    }
                    -7 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        vm.objectOperand = (vm.objectResult as QrAuthenticationFragmentViewModel).pendingPreConsent
                        pushPending = true
                    }
                    -6 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        // The getter call happens after the when and before the push, so a failing
                        // getter skips the push.
                        getterTarget = vm.objectResult
                        readProperty = true
                    }
                    -5 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        // This case pushes immediately with exec(5) rather than deferring. A
                        // failure inside exec(5) is still caught by the outer catch.
                        vm.objectOperand = LocaleUtils.getLocale(vm.objectResult as Configuration)
                        vm.execute(5)
                    }
                    -4 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        val target = vm.objectResult
                        val result = try {
                            val table = decodeTable
                            val ownerType = Class.forName(decode(12712.toShort(), 1832, table[6]))
                            val getterName = decode(7753.toShort(), typeOffset, table[24])
                            ownerType.getMethod(getterName).invoke(target)
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        vm.objectOperand = result
                        vm.execute(5)
                    }
                    -3 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        val target = vm.objectResult
                        val result = try {
                            val table = decodeTable
                            val ownerType = Class.forName(decode(7258.toShort(), 1838, table[6]))
                            val getterName = decode(7907.toShort(), 1849, table[24])
                            ownerType.getMethod(getterName).invoke(target)
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        vm.objectOperand = result
                        vm.execute(5)
                    }
                    -2 -> {
                        vm.operand = 1
                        vm.execute(3)
                        vm.execute(4)
                        vm.objectOperand = (vm.objectResult as QrAuthenticationFragmentViewModel).authRepository
                        vm.execute(5)
                    }
                    -1 -> { pc = 49; continue }
                    else -> {}
                }
            } catch (e: Throwable) {
                failure = e
            }
            // The property read and the push run only when the opcode itself did not fail. A
            // failure in either step is recorded the same way, so one error path serves all three.
            if (failure == null && readProperty) {
                try {
                    val result = try {
                        val table = decodeTable
                        val ownerType = Class.forName(decode(2623.toShort(), typeOffset, table[93]))
                        val getterName = decode(9745.toShort(), 1850, table[24])
                        ownerType.getMethod(getterName).invoke(getterTarget)
                    } catch (e3: Throwable) {
                        throw e3.cause ?: e3
                    }
                    vm.objectOperand = result
                    pushPending = true
                } catch (e: Throwable) {
                    failure = e
                }
            }
            if (failure == null && pushPending) {
                try {
                    vm.execute(5)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            val error = failure
            if (error != null) {
                // Hands the error to the interpreter when the current opcode range handles it.
                val table = decodeTable
                val handledType = Class.forName(decode(sharedKey, 1842, table[93]))
                // The first matching range wins, so a failure whose next step is 21 goes to 105,
                // never 104. If the type does not match, the error is routed only when next is 85
                // to 89 (to 79), and otherwise it is rethrown to the caller.
                next = if (handledType.isInstance(error) && next >= 20 && next <= 21) {
                    105
                } else if (Class.forName(decode(sharedKey, 1842, table[93])).isInstance(error) && next >= 21 && next <= 23) {
                    104
                } else {
                    if (next < 85 || next > 89) {
                        throw error
                    }
                    79
                }
                // A routed error is pushed to the interpreter before execution resumes at the
                // handler index. A handler at that index can therefore pop the error.
                vm.objectOperand = error
                vm.execute(26)
            }
            pc = next
        }
    }

    fun runDispatched() {
        dispatch(
            arrayOf<Any?>(this), -1143689688, 1143689691,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    fun getDispatchedLong(): Long {
        // The dispatch result must be a non-null Long, otherwise the cast throws.
        return dispatch(
            arrayOf<Any?>(this), 1065925089, -1065925087,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        ) as Long
    }

    /**
     * Holds null until applyAuthResponse stores a response. Being Compose state, each write
     * notifies composables that read it.
     */
    private val _authResponseState: MutableState<QrAuthResponse?> = mutableStateOf(null)

    /**
     * The consent flow starts in ScamLoading until a later step replaces it.
     */
    val authConsentUiState: AuthStep by mutableStateOf(AuthStep.ScamLoading)

    /**
     * Returns null until a detail has been stored.
     */
    fun getAuthenticationDetail() = authenticationDetail

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )

    /**
     * Declared exceptions come from the reflective lookup and invoke. A null result from the
     * dispatcher casts through to the caller as null.
     */
    fun getAuthTokenPayload(): AuthTokenPayload? {
        // Resolved through the shared dispatcher, keyed by this instance's identity hash.
        return dispatch(
            arrayOf<Any?>(this), -925683593, 925683601,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        ) as AuthTokenPayload?
    }

    private fun applyAuthResponse(authResponse: QrAuthResponse) {
        _authResponseState.value = authResponse
    }

    private val authConsentUiDelegate: ReadWriteProperty<Any?, Any?> = Delegates.observable(null) { _, _, _ -> }

    // Runs the encoded flow that builds an expired QrAuthResponse and hands it on
    private fun markExpired() {
        val dx = StackMachine(this)
        val codeOut = arrayOfNulls<Any>(1)
        // Bit 7 of 0x15b is clear and toByte drops bit 8, so the key passed is always in the range
        // 0 to 91. For example, keySeed 0x1FF gives 0x15B, which truncates to 0x5B, or 91.
        decodeString(3495.toShort(), 1704, (keySeed and 0x15b).toByte().toInt(), codeOut)
        val code = codeOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        // Unlike the program string, the separator is decoded with the fixed key 74, so it does
        // not depend on keySeed.
        decodeString(3889.toShort(), 1860, 74, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its parts
        val parts = try {
            val keys = keyBytes
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), typeOut)
            val stringClass = Class.forName(typeOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), 1856, keys[64].toInt(), methodOut)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
            stringClass.getMethod(methodOut[0] as String, Class.forName(paramOut[0] as String))
                .invoke(code, separator) as Array<*>
        } catch (e: Throwable) {
            // Exceptions raised inside a reflective call arrive wrapped, so the cause is rethrown
            // to surface the original failure. When there is no cause, the exception itself is
            // rethrown.
            throw e.cause ?: e
        }
        // Converts each part to its opcode
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            opcodes[index] = try {
                val keys = keyBytes
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), typeOut)
                val numberClass = Class.forName(typeOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, keys[15].toInt(), parseOut)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
                val boxed = numberClass.getMethod(parseOut[0] as String, Class.forName(paramOut[0] as String))
                    .invoke(null, parts[index])
                val boxedTypeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), boxedTypeOut)
                val boxedClass = Class.forName(boxedTypeOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, keys[70].toInt(), valueOut)
                boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                // A part that fails to parse aborts the whole flow before any opcode runs.
                throw e.cause ?: e
            }
        }
        // The loop has no bounds check. It only ends through the -10 return or an exception, and a
        // pc outside opcodes throws ArrayIndexOutOfBoundsException.
        var pc = 0
        while (true) {
            // Branches -17 and -14 only override next, so on a non-zero result they fall through
            // to the following index.
            var next = pc + 1
            when (dx.execute(opcodes[pc])) {
                -21 -> {
                    pc = 43
                    continue
                }
                -20 -> {
                    dx.execute(23)
                    val value = dx.result
                    pc = 40
                    // This condition reduces to value == 72. For example, 72 jumps to index 17,
                    // while 1 or any other value jumps to index 40.
                    if (value != 1 && value == 72) {
                        pc = 17
                    }
                    continue
                }
                -19 -> {
                    pc = 44
                    continue
                }
                -18 -> {
                    pc = 46
                    continue
                }
                -17 -> {
                    dx.execute(17)
                    if (dx.result == 0) {
                        next = 39
                    }
                }
                -16 -> {
                    pc = 1
                    continue
                }
                -15 -> {
                    pc = 30
                    continue
                }
                -14 -> {
                    dx.execute(17)
                    if (dx.result == 0) {
                        next = 29
                    }
                }
                -13 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(16)
                    // markExpired and updateAuthTokenPayload write tokenFlowState and read
                    // stepFlowState, while updateAuthStep does the reverse. Each flow therefore
                    // depends on which of the others ran last. Both fields live in the companion,
                    // so they are shared by every instance.
                    tokenFlowState = dx.result
                }
                -12 -> {
                    dx.operand = stepFlowState
                    dx.execute(11)
                }
                -11 -> {
                    pc = 21
                    continue
                }
                -10 -> return
                -9 -> {
                    pc = 31
                    continue
                }
                -8 -> {
                    dx.operand = 2
                    dx.execute(3)
                    dx.execute(4)
                    // The view model is popped before the response, so the response must have been
                    // pushed first.
                    val model = dx.objectResult as QrAuthenticationFragmentViewModel
                    dx.execute(4)
                    model.applyAuthResponse(dx.objectResult as QrAuthResponse)
                }
                -7 -> {
                    dx.operand = 4
                    dx.execute(3)
                    dx.execute(4)
                    val status = dx.objectResult as ProcessStatus
                    dx.execute(4)
                    val message = dx.objectResult as String
                    dx.execute(16)
                    val flags = dx.result
                    dx.execute(4)
                    val marker = dx.objectResult as DefaultConstructorMarker?
                    // This is the constructor Kotlin generates for default arguments. The flags
                    // mark which parameters take their default values. The values are popped in
                    // the order status, message, flags, then the marker.
                    dx.objectOperand = QrAuthResponse(status, message)
                    dx.execute(5)
                }
                -6 -> {
                    dx.objectOperand = ProcessStatus.EXPIRED
                    dx.execute(5)
                }
                -5 -> {
                    pc = 13
                    continue
                }
                -4 -> {
                    pc = 6
                    continue
                }
                -3 -> {
                    dx.execute(123)
                    if (dx.result == 0) {
                        pc = 5
                        continue
                    }
                }
                -2 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(4)
                    val model = dx.objectResult as QrAuthenticationFragmentViewModel
                    // The view model's identity hash is passed together with it as the last
                    // argument.
                    dx.objectOperand = dispatch(
                        arrayOf<Any?>(model), -925683593, 925683601,
                        Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java).invoke(null, model) as Int
                    ) as AuthTokenPayload
                    dx.execute(5)
                }
                -1 -> {
                    pc = 14
                    continue
                }
                else -> {}
            }
            pc = next
        }
    }

    // Runs the encoded flow that stores the given payload in the state
    private fun updateAuthTokenPayload(payload: AuthTokenPayload) {
        // The payload is given to the interpreter here and is never referenced directly
        // afterwards.
        val dx = StackMachine(this, payload)
        val codeOut = arrayOfNulls<Any>(1)
        decodeString(9498.toShort(), 1756, (keySeed and 0x15b).toByte().toInt(), codeOut)
        val code = codeOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(3889.toShort(), 1860, 74, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its parts
        val parts = try {
            val keys = keyBytes
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), typeOut)
            val stringClass = Class.forName(typeOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), 1856, keys[64].toInt(), methodOut)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
            stringClass.getMethod(methodOut[0] as String, Class.forName(paramOut[0] as String))
                .invoke(code, separator) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts each part to its opcode
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            opcodes[index] = try {
                val keys = keyBytes
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), typeOut)
                val numberClass = Class.forName(typeOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, keys[15].toInt(), parseOut)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
                val boxed = numberClass.getMethod(parseOut[0] as String, Class.forName(paramOut[0] as String))
                    .invoke(null, parts[index])
                val boxedTypeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), boxedTypeOut)
                val boxedClass = Class.forName(boxedTypeOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, keys[70].toInt(), valueOut)
                boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                when (dx.execute(opcodes[pc])) {
                    -14 -> {
                        pc = 29
                        continue
                    }
                    -13 -> {
                        dx.execute(23)
                        // A popped value of 67 jumps to index 21, and any other value jumps to
                        // index 1.
                        if (dx.result != 67) {
                            pc = 1
                            continue
                        }
                        pc = 21
                        continue
                    }
                    -12 -> {
                        dx.execute(10)
                        // When this runs inside the guarded range, the throwable is caught by this
                        // method's own handler instead of leaving the method.
                        throw dx.objectResult as Throwable
                    }
                    -11 -> {
                        pc = 30
                        continue
                    }
                    -10 -> {
                        pc = 32
                        continue
                    }
                    -9 -> {
                        dx.execute(17)
                        if (dx.result == 0) {
                            pc = 19
                            continue
                        }
                    }
                    -8 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(16)
                        tokenFlowState = dx.result
                    }
                    -7 -> {
                        dx.operand = stepFlowState
                        dx.execute(11)
                    }
                    -6 -> return
                    -5 -> {
                        pc = 11
                        continue
                    }
                    -4 -> {
                        pc = 9
                        continue
                    }
                    -3 -> {
                        dx.operand = 2
                        dx.execute(3)
                        dx.execute(4)
                        @Suppress("UNCHECKED_CAST")
                        val state = dx.objectResult as MutableState<Any?>
                        dx.execute(4)
                        // The target state is popped before the value, so the value must have been
                        // pushed first. Branch -2 pushes authErrorState, the state this method is
                        // named for.
                        state.value = dx.objectResult
                    }
                    -2 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(4)
                        dx.objectOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).authErrorState
                        dx.execute(5)
                    }
                    -1 -> {
                        pc = 6
                        continue
                    }
                    else -> {}
                }
                pc = next
            } catch (e: Throwable) {
                // Only the guarded range of the program handles its own errors
                if (next < 25 || next > 29) {
                    throw e
                }
                // The caught throwable is pushed so that opcode 26 can take it off the stack, and
                // the program then resumes at index 20 rather than at next.
                dx.objectOperand = e
                dx.execute(26)
                pc = 20
            }
        }
    }

    // Runs the encoded flow that writes the given step to the delegated property
    private fun updateAuthStep(step: AuthStep) {
        // The step is given to the interpreter here and is never referenced directly afterwards.
        val dx = StackMachine(this, step)
        val codeOut = arrayOfNulls<Any>(1)
        decodeString(5175.toShort(), 1732, (keySeed and 0x15b).toByte().toInt(), codeOut)
        val code = codeOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(3889.toShort(), 1860, 74, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its parts
        val parts = try {
            val keys = keyBytes
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), typeOut)
            val stringClass = Class.forName(typeOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), 1856, keys[64].toInt(), methodOut)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
            stringClass.getMethod(methodOut[0] as String, Class.forName(paramOut[0] as String))
                .invoke(code, separator) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts each part to its opcode
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            opcodes[index] = try {
                val keys = keyBytes
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), typeOut)
                val numberClass = Class.forName(typeOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, keys[15].toInt(), parseOut)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
                val boxed = numberClass.getMethod(parseOut[0] as String, Class.forName(paramOut[0] as String))
                    .invoke(null, parts[index])
                val boxedTypeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), boxedTypeOut)
                val boxedClass = Class.forName(boxedTypeOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, keys[70].toInt(), valueOut)
                boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var pc = 0
        while (true) {
            // Branch -10 only overrides next, so on a non-zero result it falls through to the
            // following index.
            var next = pc + 1
            when (dx.execute(opcodes[pc])) {
                -14 -> {
                    pc = 36
                    continue
                }
                -13 -> {
                    dx.execute(23)
                    val value = dx.result
                    // This condition reduces to value == 83. For example, 83 jumps to index 1,
                    // while 25 or any other value jumps to index 27.
                    if (value != 25 && value == 83) {
                        pc = 1
                        continue
                    }
                    pc = 27
                    continue
                }
                -12 -> {
                    pc = 37
                    continue
                }
                -11 -> {
                    pc = 39
                    continue
                }
                -10 -> {
                    dx.execute(32)
                    if (dx.result == 0) {
                        next = 26
                    }
                }
                -9 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(16)
                    // This is read as the operand by the -12 branch in markExpired and the -7
                    // branch in updateAuthTokenPayload.
                    stepFlowState = dx.result
                }
                -8 -> {
                    dx.operand = tokenFlowState
                    dx.execute(11)
                }
                -7 -> return
                -6 -> {
                    pc = 19
                    continue
                }
                -5 -> {
                    pc = 17
                    continue
                }
                -4 -> {
                    dx.operand = 4
                    dx.execute(3)
                    dx.execute(4)
                    @Suppress("UNCHECKED_CAST")
                    val delegate = dx.objectResult as ReadWriteProperty<Any?, Any?>
                    dx.execute(4)
                    val thisRef = dx.objectResult
                    dx.execute(4)
                    val property = dx.objectResult as KProperty<*>
                    dx.execute(4)
                    // The pops run in the order delegate, thisRef, property, then the new value,
                    // so they must have been pushed in reverse.
                    delegate.setValue(thisRef, property, dx.objectResult)
                }
                -3 -> {
                    // Reading delegatedProperties before it has been assigned throws
                    // UninitializedPropertyAccessException.
                    dx.objectOperand = delegatedProperties
                    dx.execute(5)
                }
                -2 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(4)
                    dx.objectOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).authConsentUiDelegate
                    dx.execute(5)
                }
                -1 -> {
                    pc = 13
                    continue
                }
                else -> {}
            }
            pc = next
        }
    }

    /**
     * Returns only through handler -20. Any failure outside the guarded ranges escapes to the
     * caller.
     */
    private fun executeFlow() {
        val interpreter = StackMachine(this)
        // The mask leaves at most 0x15b (347) before truncation. toByte keeps the low 8 bits, so
        // 0x15b becomes 0x5b (91), and results from 128 to 255 turn negative.
        val sourceKey = (decodeSeed and 0x15b).toByte()
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(8826, 1572, sourceKey.toInt(), sourceOut)
        val source = sourceOut[0] as String
        val sharedKey: Short = 3889
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(sharedKey, 1860, 74, separatorOut)
        val separator = separatorOut[0] as String

        // Split the decoded source into the opcode program
        val opcodes: IntArray
        try {
            val typeKey: Short = 8712
            val typeShift = 1845
            val table = decodeTable
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeShift, table[93].toInt(), ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096, 1856, table[64].toInt(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeShift, table[93].toInt(), paramOut)
            val paramType = Class.forName(paramOut[0] as String)
            // The call's result must be an array; anything else fails the cast and is rethrown
            // below.
            val tokens = ownerClass.getMethod(methodName, paramType).invoke(source, separator) as Array<*>
            opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val numberOut = arrayOfNulls<Any>(1)
                decodeString(206, 1844, table[93].toInt(), numberOut)
                val numberClass = Class.forName(numberOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887, 1854, table[15].toInt(), parseOut)
                val parseName = parseOut[0] as String
                val argOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeShift, table[93].toInt(), argOut)
                val argType = Class.forName(argOut[0] as String)
                val parsed = numberClass.getMethod(parseName, argType).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(206, 1844, table[93].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893, 1853, table[70].toInt(), valueOut)
                // Each token becomes one opcode, so the program length equals the token count.
                opcodes[index] = valueClass.getMethod(valueOut[0] as String).invoke(parsed) as Int
            }
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing the
            // cause surfaces the original exception.
            throw e.cause ?: e
        }

        // Run the opcode program; each step's result selects the next position
        var pc = 0
        while (true) {
            // Handlers that fall through advance one position. Handlers that jump set pc and
            // continue, which skips the assignment at the bottom of the loop.
            var next = pc + 1
            try {
                // An out-of-range pc throws inside this try. The handler below treats it like any
                // other failure at that position.
                when (interpreter.execute(opcodes[pc])) {
                    -41 -> {
                        pc = 75
                        continue
                    }
                    -40 -> {
                        // The branch target depends on the value produced by this extra step, not
                        // on the opcode itself.
                        interpreter.execute(23)
                        pc = if (interpreter.result != 27) 11 else 7
                        continue
                    }
                    -39 -> {
                        pc = 70
                        continue
                    }
                    -38 -> {
                        interpreter.execute(23)
                        pc = if (interpreter.result != 1) 65 else 41
                        continue
                    }
                    -37 -> {
                        // In every handler, the count given here equals the number of step(4) and
                        // step(16) reads that follow. Change both together.
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Passes the hash of the value just read back as an int result.
                        interpreter.operand = interpreter.objectResult.hashCode()
                        interpreter.execute(11)
                    }
                    -36 -> {
                        interpreter.execute(10)
                        // A value that is not a Throwable fails the cast, and the
                        // ClassCastException goes through the same handler logic.
                        throw interpreter.objectResult as Throwable
                    }
                    -35 -> {
                        pc = 71
                        continue
                    }
                    -34 -> {
                        pc = 73
                        continue
                    }
                    -33 -> {
                        interpreter.execute(17)
                        if (interpreter.result == 0) {
                            pc = 63
                            continue
                        }
                    }
                    -32 -> {
                        pc = 1
                        continue
                    }
                    -31 -> {
                        pc = 54
                        continue
                    }
                    -30 -> {
                        interpreter.execute(17)
                        if (interpreter.result == 0) {
                            pc = 53
                            continue
                        }
                    }
                    -29 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        // The counters live in the companion, so every instance shares them.
                        writeCounter = interpreter.result
                    }
                    -28 -> {
                        interpreter.operand = readCounter
                        interpreter.execute(11)
                    }
                    -27 -> {
                        pc = 43
                        continue
                    }
                    -26 -> {
                        interpreter.operand = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val model = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                        interpreter.execute(4)
                        // A null model throws NullPointerException before the job is stored.
                        model!!.flowJob = interpreter.objectResult as Job?
                    }
                    -25 -> {
                        interpreter.operand = 6
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val scope = interpreter.objectResult as CoroutineScope?
                        interpreter.execute(4)
                        val context = interpreter.objectResult as CoroutineContext?
                        interpreter.execute(4)
                        // The !! on context and start only applies when their mask bit is clear.
                        // With the bit set, a null value is never dereferenced.
                        val start = interpreter.objectResult as CoroutineStart?
                        interpreter.execute(4)
                        @Suppress("UNCHECKED_CAST")
                        val block = interpreter.objectResult as (suspend CoroutineScope.() -> Unit)?
                        interpreter.execute(16)
                        val defaultsMask = interpreter.result
                        interpreter.execute(4)
                        // Set mask bits select launch's default context and start
                        interpreter.objectOperand = scope!!.launch(
                            if ((defaultsMask and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((defaultsMask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block!!,
                        )
                        // The launched Job is handed back through objectOperand, where handler -26
                        // can store it in flowJob.
                        interpreter.execute(5)
                    }
                    -24 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.objectOperand = interpreter.objectResult as Function2<*, *, *>?
                        interpreter.execute(5)
                    }
                    -23 -> {
                        interpreter.operand = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val model = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                        interpreter.execute(4)
                        // The completion; a suspend lambda literal is created without one
                        interpreter.objectResult as Continuation<*>?
                        val awaitLoading: suspend CoroutineScope.() -> Unit = {
                            delay(model!!.getScamWarning()!!.loadingDuration)
                        }
                        interpreter.objectOperand = awaitLoading
                        interpreter.execute(5)
                    }
                    -22 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.objectOperand = (interpreter.objectResult as NdiApplication).applicationContext
                        interpreter.execute(5)
                    }
                    -21 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.objectOperand = interpreter.objectResult as NdiApplication?
                        interpreter.execute(5)
                    }
                    -20 -> return
                    -19 -> {
                        pc = 26
                        continue
                    }
                    -18 -> {
                        pc = 25
                        continue
                    }
                    -17 -> {
                        interpreter.execute(17)
                        if (interpreter.result == 0) {
                            pc = 24
                            continue
                        }
                    }
                    -16 -> {
                        interpreter.operand = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val first = interpreter.objectResult
                        interpreter.execute(4)
                        // Kotlin == calls equals and handles null on either side, so two nulls
                        // count as equal here.
                        interpreter.operand = if (first == interpreter.objectResult) 1 else 0
                        interpreter.execute(11)
                    }
                    -15 -> {
                        val holderOut = arrayOfNulls<Any>(1)
                        decodeString(8390, 1844, decodeTable[93].toInt(), holderOut)
                        val holder = Class.forName(holderOut[0] as String)
                        val fieldOut = arrayOfNulls<Any>(1)
                        decodeString(3868, 1857, decodeTable[7914].toInt(), fieldOut)
                        val field = holder.getField(fieldOut[0] as String)
                        // Field.get(null) only works for a static field.
                        interpreter.objectOperand = field.get(null)
                        interpreter.execute(5)
                    }
                    -14 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.objectOperand = (interpreter.objectResult as StateFlow<*>).value
                        interpreter.execute(5)
                    }
                    -13 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // busyState is private but readable here because this code belongs to the
                        // same class.
                        interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).busyState
                        interpreter.execute(5)
                    }
                    -12 -> {
                        pc = 55
                        continue
                    }
                    -11 -> {
                        pc = 17
                        continue
                    }
                    -10 -> {
                        pc = 16
                        continue
                    }
                    -9 -> {
                        interpreter.execute(17)
                        if (interpreter.result == 0) {
                            pc = 15
                            continue
                        }
                    }
                    -8 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val model = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                        val identity = Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java)
                            .invoke(null, model) as Int
                        // Uses the same dispatch as checkState, but on the model taken from the
                        // operands instead of this.
                        interpreter.operand =
                            if (dispatch(arrayOf<Any?>(model), 1156586020, -1156586011, identity) as Boolean) 1 else 0
                        interpreter.execute(11)
                    }
                    -7 -> {
                        pc = 11
                        continue
                    }
                    -6 -> {
                        interpreter.operand = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val job = interpreter.objectResult as Job?
                        interpreter.execute(4)
                        val cause = interpreter.objectResult as CancellationException?
                        interpreter.execute(16)
                        val defaultsMask = interpreter.result
                        interpreter.execute(4)
                        // A set mask bit selects cancel's default cause
                        job!!.cancel(if ((defaultsMask and 1) != 0) null else cause)
                    }
                    -5 -> {
                        pc = 76
                        continue
                    }
                    -4 -> {
                        pc = 78
                        continue
                    }
                    -3 -> {
                        interpreter.execute(123)
                        if (interpreter.result == 0) {
                            pc = 6
                            continue
                        }
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // May hand back null when no job has been stored yet.
                        interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).flowJob
                        interpreter.execute(5)
                    }
                    -1 -> {
                        pc = 38
                        continue
                    }
                    else -> {}
                }
            } catch (failure: Throwable) {
                // Failures inside the guarded ranges resume at their handler; others propagate
                val errorOut = arrayOfNulls<Any>(1)
                decodeString(sharedKey, 1842, decodeTable[93].toInt(), errorOut)
                // The range check uses next, which is pc + 1. A failure of the decoded class at
                // positions 8–10 resumes at 80, so a failure at pc 9 gives next 10 and jumps to
                // 80.
                if (Class.forName(errorOut[0] as String).isInstance(failure) && next >= 9 && next <= 11) {
                    next = 80
                } else {
                    // Any failure at positions 65–69 resumes at 64, whatever its type. Failures
                    // elsewhere propagate.
                    if (next < 66 || next > 70) {
                        throw failure
                    }
                    next = 64
                }
                // The caught failure is handed to the program before execution resumes at the
                // handler position.
                interpreter.objectOperand = failure
                interpreter.execute(26)
            }
            pc = next
        }
    }

    /**
     * Evaluates the same dispatch that handler -8 uses, applied to this instance, and casts the
     * result to Boolean.
     */
    private fun checkState(): Boolean {
        return dispatch(
            arrayOf<Any?>(this), 1156586020, -1156586011,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int,
        ) as Boolean
    }

    /**
     * 下載 QR 認證資料
     */
    private val authRepository3: AuthApiClient = authApiClient

    /**
     * 下載 QR 資料並驗證其中的 token；下載失敗時回報錯誤並結束流程
     */
    private suspend fun authenticate(
            url: String,
            authMode: AuthMode,
    ): AuthTokenPayload {
        val result = authRepository3.fetchQrCode(url)
        val reply = result.body
        // A non-null body means success, so its token must pass verification against the cached
        // JWK sets before it is returned.
        if (reply != null) {
            // The use block closes the reader even if reading fails.
            val content = reply.byteStream().bufferedReader().use { it.readText() }
            val qrResponse = MoshiProvider.getMoshi().adapter(QrResponseObject::class.java).fromJson(content) as QrResponseObject
            return QrTokenVerifier.verify(qrResponse.token, jwkSetCache)
        }

        val httpCode = result.status.code
        ErrorReporter.errorNdiQrDownloadFailed("QrCode NDI Flow", "HTTP " + httpCode)

        // Step-up failures use "883-C" and all other modes use "85-C". The same code goes to
        // tracking, the response and the step-up log.
        val errorCode = when (authMode) {
            AuthMode.STEP_UP_AUTH -> "883-C"
            else -> "85-C"
        }
        AnalyticsTracker.logEvent(authModel, String.format("%s QR API DL Failed", errorCode))

        // A status is reported only when the failure carries an error body.
        val errorResponse = result.errorResponse as NDIApiErrorResponse?
        if (errorResponse != null) {
            // Only AUTH_REF_NOT_FOUND counts as an expired request; any other API error is
            // reported as PROCESS_FAIL.
            val status = if (errorResponse.error == "AUTH_REF_NOT_FOUND") ProcessStatus.EXPIRED
            else ProcessStatus.PROCESS_FAIL
            applyAuthResponse(QrAuthResponse(status, errorCode))
        }

        if (authMode == AuthMode.STEP_UP_AUTH) {
            val reason = AuthMessageFormatter.instance().format(authReference, "step_up_auth", errorCode)
            AnalyticsTracker.logEvent(authModel, "step_up_auth", errorCode, reason)
        }

        // Every failed download ends here, with or without an error body: the flow job is
        // cancelled, then the exception reaches the caller.
        flowJob?.cancel()
        throw Exception("NDI call failed: HTTP " + httpCode)
    }

    // Runs the request through the instruction interpreter; classes and members for the
    // reflective calls are resolved from decoded names.
    private suspend fun runAuth(token: String?, authMode: AuthMode?): AuthTokenPayload =
        suspendCoroutineUninterceptedOrReturn { completion ->
            val interpreter = StackMachine(this, token, authMode, completion)
            // 0x15b keeps bit 8, but toByte drops it, so the seed used is effectively decodeSeed
            // and 0x5b. For example, a decodeSeed of 0x1ff gives 0x15b, then the byte 0x5b, which
            // is 91.
            val seed = (decodeSeed and 0x15b).toByte()
            val decodedText = arrayOfNulls<Any>(1)
            decodeString(10146.toShort(), 143, seed.toInt(), decodedText)
            val text = decodedText[0] as String
            val decodedArgument = arrayOfNulls<Any>(1)
            decodeString(3889.toShort(), 1860, 74, decodedArgument)
            val argument = decodedArgument[0] as String
            val commonId: Short = 8712
            val commonKey = 1845

            val pieces = try {
                val ownerName = arrayOfNulls<Any>(1)
                // Every class name in this file is decoded with decodeKeys[93]. Method names use
                // other entries (64, 15, 70, 11, 22). Changing decodeKeys therefore affects
                // lookups throughout the file, not just this one.
                decodeString(commonId, commonKey, decodeKeys[93].toInt(), ownerName)
                val owner = Class.forName(ownerName[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, decodeKeys[64].toInt(), methodName)
                val parameterName = arrayOfNulls<Any>(1)
                // These are the same decode arguments as ownerName, so the looked-up method takes
                // a parameter of the owner class itself.
                decodeString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
                owner.getMethod(methodName[0] as String, Class.forName(parameterName[0] as String))
                    .invoke(text, argument) as Array<Any?>
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception, and unwrapping it surfaces the original
                // type. The rule applies to any Throwable that has a cause. Lookup failures
                // without a cause, such as a missing class or method, are rethrown unchanged.
                throw e.cause ?: e
            }

            // The program length equals the number of pieces, and each piece becomes exactly one
            // int. If there are no pieces, reading instructions[0] throws inside the loop with
            // next = 1. That index is outside the guarded ranges, so the error propagates.
            val instructions = IntArray(pieces.size)
            for (index in pieces.indices) {
                val piece = pieces[index]
                val value = try {
                    val ownerName = arrayOfNulls<Any>(1)
                    decodeString(206.toShort(), 1844, decodeKeys[93].toInt(), ownerName)
                    val owner = Class.forName(ownerName[0] as String)
                    val factoryName = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, decodeKeys[15].toInt(), factoryName)
                    val parameterName = arrayOfNulls<Any>(1)
                    decodeString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
                    // This static factory is called with the piece as its only argument, and its
                    // result is then read as an int through a no-argument method. A non-Int result
                    // fails the cast and propagates through the unwrapping catch.
                    val parsed = owner.getMethod(factoryName[0] as String, Class.forName(parameterName[0] as String))
                        .invoke(null, piece)
                    val readerOwnerName = arrayOfNulls<Any>(1)
                    decodeString(206.toShort(), 1844, decodeKeys[93].toInt(), readerOwnerName)
                    val readerOwner = Class.forName(readerOwnerName[0] as String)
                    val readerName = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, decodeKeys[70].toInt(), readerName)
                    readerOwner.getMethod(readerName[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                instructions[index] = value
            }

            var position = 0
            while (true) {
                // next is fixed before the instruction runs, so the catch block can tell which
                // instruction failed; the failing index is always next - 1. For example, a failure
                // in instruction 186 leaves next at 187.
                var next = position + 1
                try {
                    // In branches that read several values, intArgument before step(3) is the
                    // count. Each following step(4) yields the next value, in the order it is then
                    // passed on, and step(16) yields an int instead of an object.
                    val opcode = interpreter.execute(instructions[position])
                    // Any branch below that ends in a bare continue without setting position
                    // resumes at instruction 117, not at next. This covers -53, and -167 when its
                    // test is not 58. Branches that set position themselves override it.
                    position = 117
                    // true: the branch left a value in objectArgument that is pushed before advancing.
                    val pushArgument = when (opcode) {
                        -174 -> { position = 444; continue }
                        -173 -> {
                            interpreter.execute(23)
                            // Unlike the other conditional branches, this one chooses between two
                            // explicit targets and never falls through to position + 1. A result
                            // of 26 goes to 89; anything else goes to 369.
                            next = if (interpreter.result != 26) 369 else 89
                            false
                        }
                        -172 -> { position = 439; continue }
                        -171 -> {
                            interpreter.execute(23)
                            next = if (interpreter.result != 0) 393 else 24
                            false
                        }
                        -170 -> { position = 434; continue }
                        -169 -> {
                            interpreter.execute(23)
                            next = if (interpreter.result != 0) 426 else 332
                            false
                        }
                        -168 -> { position = 429; continue }
                        -167 -> {
                            interpreter.execute(23)
                            if (interpreter.result != 58) {
                                continue
                            }
                            next = 358
                            false
                        }
                        -166 -> { position = 435; continue }
                        -165 -> { position = 437; continue }
                        -164 -> {
                            interpreter.execute(17)
                            // This is the common conditional form, also used by the step(32),
                            // step(95), step(104), step(113), step(114), step(123) and step(128)
                            // branches. A zero result jumps to the given target, and any nonzero
                            // result falls through to position + 1.
                            if (interpreter.result == 0) {
                                next = 425
                            }
                            false
                        }
                        -163 -> { position = 152; continue }
                        -162 -> { position = 413; continue }
                        -161 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 412
                            }
                            false
                        }
                        -160 -> { position = 6; continue }
                        -159 -> { position = 403; continue }
                        -158 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 402
                            }
                            false
                        }
                        -157 -> { position = 328; continue }
                        -156 -> { position = 390; continue }
                        -155 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 389
                            }
                            false
                        }
                        -154 -> { position = 87; continue }
                        -153 -> { position = 379; continue }
                        -152 -> {
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                next = 378
                            }
                            false
                        }
                        -151 -> { position = 109; continue }
                        -150 -> { position = 368; continue }
                        -149 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 367
                            }
                            false
                        }
                        -148 -> { position = 15; continue }
                        -147 -> { position = 357; continue }
                        -146 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 356
                            }
                            false
                        }
                        -145 -> {
                            // This reads one int value and stores it in firstRegister.
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            // This register lives in the companion object, so its value is shared
                            // by every instance of the view model and persists between runs. -139
                            // later pushes it back.
                            firstRegister = interpreter.result
                            false
                        }
                        -144 -> {
                            interpreter.operand = secondRegister
                            interpreter.execute(11)
                            false
                        }
                        -143 -> { position = 191; continue }
                        -142 -> { position = 346; continue }
                        -141 -> {
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                next = 345
                            }
                            false
                        }
                        -140 -> {
                            // This reads one int value and stores it in secondRegister.
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            // The same sharing applies to secondRegister, which -144 pushes back.
                            secondRegister = interpreter.result
                            false
                        }
                        -139 -> {
                            interpreter.operand = firstRegister
                            interpreter.execute(11)
                            false
                        }
                        -138 -> { position = 181; continue }
                        -137 -> { position = 1; continue }
                        -136 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as AuthApiClient.Result).status
                            true
                        }
                        -135 -> {
                            interpreter.objectOperand = ProcessStatus.PROCESS_FAIL
                            true
                        }
                        -134 -> { position = 299; continue }
                        -133 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val viewModel = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            interpreter.execute(4)
                            viewModel.applyAuthResponse(interpreter.objectResult as QrAuthResponse)
                            false
                        }
                        -132 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Status and message are read in that order, and QrAuthResponse takes
                            // them in that order.
                            val status = interpreter.objectResult as ProcessStatus
                            interpreter.execute(4)
                            val message = interpreter.objectResult as String
                            interpreter.objectOperand = QrAuthResponse(status, message)
                            true
                        }
                        -131 -> {
                            interpreter.objectOperand = ProcessStatus.EXPIRED
                            true
                        }
                        -130 -> { position = 323; continue }
                        -129 -> {
                            interpreter.operand = 4
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val model = interpreter.objectResult as Analytics
                            interpreter.execute(4)
                            val first = interpreter.objectResult as String
                            interpreter.execute(4)
                            val second = interpreter.objectResult as String
                            interpreter.execute(4)
                            // The three strings are passed in the order they were read.
                            AnalyticsTracker.logEvent(model, first, second, interpreter.objectResult as String)
                            false
                        }
                        -128 -> {
                            interpreter.objectOperand = "step_up_auth"
                            true
                        }
                        -127 -> {
                            interpreter.operand = 4
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val formatter = interpreter.objectResult as AuthMessageFormatter
                            interpreter.execute(4)
                            val first = interpreter.objectResult as String
                            interpreter.execute(4)
                            val second = interpreter.objectResult as String
                            interpreter.execute(4)
                            // The three strings are passed to format in the order they were read.
                            interpreter.objectOperand = formatter.format(first, second, interpreter.objectResult as String)
                            true
                        }
                        -126 -> {
                            interpreter.objectOperand = AuthMessageFormatter.instance()
                            true
                        }
                        -125 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).authReference
                            true
                        }
                        -124 -> {
                            interpreter.objectOperand = AuthMessageFormatter
                            true
                        }
                        -123 -> { position = 287; continue }
                        -122 -> { position = 264; continue }
                        -121 -> {
                            interpreter.execute(104)
                            if (interpreter.result == 0) {
                                next = 263
                            }
                            false
                        }
                        -120 -> { position = 259; continue }
                        -119 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 258
                            }
                            false
                        }
                        -118 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val left = interpreter.objectResult
                            interpreter.execute(4)
                            // The comparison uses ==, so it is equals-based, not identity-based.
                            // It pushes 1 or 0 as an int, not a Boolean.
                            interpreter.operand = if (left == interpreter.objectResult) 1 else 0
                            interpreter.execute(11)
                            false
                        }
                        -117 -> {
                            interpreter.objectOperand = "AUTH_REF_NOT_FOUND"
                            true
                        }
                        -116 -> { position = 253; continue }
                        -115 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as NDIApiErrorResponse).error
                            true
                        }
                        -114 -> { position = 251; continue }
                        -113 -> { position = 247; continue }
                        -112 -> {
                            interpreter.execute(123)
                            if (interpreter.result == 0) {
                                next = 246
                            }
                            false
                        }
                        -111 -> { position = 293; continue }
                        -110 -> { position = 243; continue }
                        -109 -> {
                            interpreter.execute(95)
                            if (interpreter.result == 0) {
                                next = 242
                            }
                            false
                        }
                        -108 -> {
                            interpreter.objectOperand = "873-C"
                            true
                        }
                        -107 -> { position = 238; continue }
                        -106 -> {
                            interpreter.objectOperand = "883-C"
                            true
                        }
                        -105 -> { position = 232; continue }
                        -104 -> { position = 226; continue }
                        -103 -> {
                            interpreter.execute(95)
                            if (interpreter.result == 0) {
                                next = 225
                            }
                            false
                        }
                        -102 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val target = interpreter.objectResult
                            val value = try {
                                val ownerName = arrayOfNulls<Any>(1)
                                decodeString(2395.toShort(), 1847, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val methodName = arrayOfNulls<Any>(1)
                                decodeString(12706.toShort(), 1854, decodeKeys[11].toInt(), methodName)
                                // The int produced by this no-argument method is pushed as an int,
                                // not an object.
                                owner.getMethod(methodName[0] as String).invoke(target) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            interpreter.operand = value
                            interpreter.execute(11)
                            false
                        }
                        -101 -> {
                            // This pushes the whole shared table. Writing to it would change
                            // results for every instance.
                            interpreter.objectOperand = authModeOrdinals
                            true
                        }
                        -100 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val model = interpreter.objectResult as Analytics
                            interpreter.execute(4)
                            // The message string is the second value read.
                            AnalyticsTracker.logEvent(model, interpreter.objectResult as String)
                            false
                        }
                        -99 -> {
                            interpreter.objectOperand = "%s QR API DL Failed"
                            true
                        }
                        -98 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).authModel
                            true
                        }
                        -97 -> {
                            interpreter.objectOperand = AnalyticsTracker
                            true
                        }
                        -96 -> { position = 218; continue }
                        -95 -> { position = 211; continue }
                        -94 -> {
                            interpreter.execute(128)
                            if (interpreter.result == 0) {
                                next = 210
                            }
                            false
                        }
                        -93 -> {
                            interpreter.objectOperand = AuthMode.STEP_UP_AUTH
                            true
                        }
                        -92 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This is a nullable cast, so null passes through unchanged. A value
                            // of another type throws ClassCastException, which is handled by the
                            // catch ranges like any other failure.
                            interpreter.objectOperand = interpreter.objectResult as NDIApiErrorResponse?
                            true
                        }
                        -91 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val mapper = interpreter.objectResult as Moshi
                            interpreter.execute(4)
                            // The mapper is read first and the JSON text second.
                            interpreter.objectOperand = mapper.adapter(QrResponseObject::class.java).fromJson(interpreter.objectResult as String)
                            true
                        }
                        -90 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val closeable = interpreter.objectResult as Closeable?
                            interpreter.execute(4)
                            // With a null cause, this closes normally and lets a close failure
                            // propagate. With a cause, a close failure is added to that cause as
                            // suppressed. A null closeable is skipped.
                            closeable.closeFinally(interpreter.objectResult as Throwable?)
                            false
                        }
                        -89 -> { position = 199; continue }
                        -88 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // readText reads the reader to its end and holds the whole body in
                            // memory. It does not close the reader.
                            interpreter.objectOperand = (interpreter.objectResult as Reader).readText()
                            true
                        }
                        -87 -> { position = 196; continue }
                        -86 -> { position = 336; continue }
                        -85 -> {
                            interpreter.execute(123)
                            if (interpreter.result == 0) {
                                next = 190
                            }
                            false
                        }
                        -84 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The one value read is pushed back as is. -83, -79 and -25 behave the
                            // same way.
                            interpreter.objectOperand = interpreter.objectResult
                            true
                        }
                        -83 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = interpreter.objectResult
                            true
                        }
                        -82 -> { position = 417; continue }
                        -81 -> { position = 380; continue }
                        -80 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val target = interpreter.objectResult
                            interpreter.execute(16)
                            val size = interpreter.result
                            interpreter.objectOperand = try {
                                val arguments = arrayOf<Any?>(target, size)
                                val ownerName = arrayOfNulls<Any>(1)
                                decodeString(12367.toShort(), 1839, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val parameterName = arrayOfNulls<Any>(1)
                                decodeString(3876.toShort(), 1847, decodeKeys[93].toInt(), parameterName)
                                val parameter = Class.forName(parameterName[0] as String)
                                // The second constructor parameter is the primitive int type, so
                                // the boxed size is unboxed by newInstance.
                                owner.getDeclaredConstructor(parameter, Int::class.javaPrimitiveType)
                                    .newInstance(*arguments)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -79 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = interpreter.objectResult
                            true
                        }
                        -78 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val first = interpreter.objectResult
                            interpreter.execute(4)
                            val second = interpreter.objectResult
                            interpreter.objectOperand = try {
                                val arguments = arrayOf(first, second)
                                val ownerName = arrayOfNulls<Any>(1)
                                decodeString(11868.toShort(), 1836, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val firstParameterName = arrayOfNulls<Any>(1)
                                decodeString(12688.toShort(), 1842, decodeKeys[93].toInt(), firstParameterName)
                                val firstParameter = Class.forName(firstParameterName[0] as String)
                                val secondParameterName = arrayOfNulls<Any>(1)
                                decodeString(7768.toShort(), 1837, decodeKeys[93].toInt(), secondParameterName)
                                val secondParameter = Class.forName(secondParameterName[0] as String)
                                // The two arguments are passed in the order they were read.
                                owner.getDeclaredConstructor(firstParameter, secondParameter).newInstance(*arguments)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -77 -> {
                            interpreter.objectOperand = Charsets.UTF_8
                            true
                        }
                        -76 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This pushes the opened stream. The stream is not closed in this
                            // branch.
                            interpreter.objectOperand = (interpreter.objectResult as ResponseBody).byteStream()
                            true
                        }
                        -75 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as Response<*>).errorBody()
                            true
                        }
                        -74 -> { position = 178; continue }
                        -73 -> { position = 166; continue }
                        -72 -> {
                            interpreter.execute(123)
                            if (interpreter.result == 0) {
                                next = 165
                            }
                            false
                        }
                        -71 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as AuthApiClient.Result).errorResponse
                            true
                        }
                        -70 -> {
                            interpreter.objectOperand = MoshiProvider.getMoshi()
                            true
                        }
                        -69 -> {
                            interpreter.objectOperand = MoshiProvider
                            true
                        }
                        -68 -> {
                            interpreter.operand = 4
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val job = interpreter.objectResult as Job
                            interpreter.execute(4)
                            val cause = interpreter.objectResult as CancellationException?
                            interpreter.execute(16)
                            val mask = interpreter.result
                            interpreter.execute(4)
                            // Bit 0 of the mask means the cause argument was left at its default.
                            job.cancel(if ((mask and 1) != 0) null else cause)
                            false
                        }
                        -67 -> { position = 156; continue }
                        -66 -> { position = 404; continue }
                        -65 -> {
                            interpreter.execute(123)
                            if (interpreter.result == 0) {
                                next = 151
                            }
                            false
                        }
                        -64 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).flowJob
                            true
                        }
                        -63 -> {
                            interpreter.operand = 3
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val tracker = interpreter.objectResult as ErrorReporter
                            interpreter.execute(4)
                            val first = interpreter.objectResult as String
                            interpreter.execute(4)
                            // The two strings are passed in the order they were read.
                            tracker.errorNdiQrDownloadFailed(first, interpreter.objectResult as String)
                            false
                        }
                        -62 -> {
                            interpreter.objectOperand = "HTTP "
                            true
                        }
                        -61 -> {
                            interpreter.objectOperand = ErrorReporter
                            true
                        }
                        -60 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            val length = interpreter.result
                            val componentName = arrayOfNulls<Any>(1)
                            // The array length comes from the int read just before. A negative
                            // length makes newInstance throw NegativeArraySizeException.
                            decodeString(12348.toShort(), commonKey, decodeKeys[93].toInt(), componentName)
                            interpreter.objectOperand =
                                ReflectArray.newInstance(Class.forName(componentName[0] as String), length)
                            true
                        }
                        -59 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val receiver = interpreter.objectResult
                            interpreter.execute(4)
                            val value = interpreter.objectResult
                            interpreter.objectOperand = try {
                                val ownerName = arrayOfNulls<Any>(1)
                                decodeString(commonId, commonKey, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val methodName = arrayOfNulls<Any>(1)
                                decodeString(3871.toShort(), 1855, decodeKeys[22].toInt(), methodName)
                                val parameterName = arrayOfNulls<Any>(1)
                                decodeString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
                                owner.getMethod(methodName[0] as String, Class.forName(parameterName[0] as String))
                                    .invoke(receiver, value)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -58 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            val value = interpreter.result
                            interpreter.objectOperand = try {
                                val ownerName = arrayOfNulls<Any>(1)
                                decodeString(commonId, commonKey, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val methodName = arrayOfNulls<Any>(1)
                                // This uses the same decoded name as the instruction factory, but
                                // resolves the overload that takes a primitive int. The int read
                                // just before is boxed by invoke.
                                decodeString(9887.toShort(), 1854, decodeKeys[15].toInt(), methodName)
                                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                    .invoke(null, value)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -57 -> {
                            interpreter.objectOperand = "NDI call failed: HTTP "
                            true
                        }
                        -56 -> { position = 310; continue }
                        -55 -> { position = 121; continue }
                        -54 -> {
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                next = 120
                            }
                            false
                        }
                        -53 -> continue
                        -52 -> { position = 115; continue }
                        -51 -> {
                            interpreter.execute(114)
                            if (interpreter.result == 0) {
                                next = 114
                            }
                            false
                        }
                        -50 -> { position = 430; continue }
                        -49 -> { position = 432; continue }
                        -48 -> {
                            interpreter.execute(113)
                            if (interpreter.result == 0) {
                                next = 108
                            }
                            false
                        }
                        -47 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The HTTP code is pushed as an int.
                            interpreter.operand = (interpreter.objectResult as AuthApiClient.Status).code
                            interpreter.execute(11)
                            false
                        }
                        -46 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as AuthApiClient.Result).body
                            true
                        }
                        -45 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This is a nullable cast, so a null ApiResult passes through.
                            interpreter.objectOperand = interpreter.objectResult as AuthApiClient.Result?
                            true
                        }
                        -44 -> {
                            interpreter.execute(10)
                            // Returning COROUTINE_SUSPENDED here makes the caller suspend until
                            // completion is resumed. Any other value is the immediate result of
                            // runAuth and is cast to AuthTokenPayload by the caller.
                            return@suspendCoroutineUninterceptedOrReturn interpreter.objectResult
                        }
                        -43 -> { position = 445; continue }
                        -42 -> { position = 447; continue }
                        -41 -> {
                            interpreter.execute(104)
                            if (interpreter.result == 0) {
                                next = 86
                            }
                            false
                        }
                        -40 -> {
                            interpreter.operand = 3
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The reference passed on comes from the value read next and may be
                            // null.
                            val client = interpreter.objectResult as AuthApiClient
                            interpreter.execute(4)
                            val reference = interpreter.objectResult as String?
                            interpreter.execute(4)
                            // Calls the suspending request with the interpreter's own continuation.
                            val request = client::fetchQrAuth as (String?, Continuation<Any?>) -> Any?
                            interpreter.objectOperand =
                                request(reference, interpreter.objectResult as Continuation<Any?>)
                            true
                        }
                        -39 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The slot setters require an AuthContinuation. Any other value throws
                            // ClassCastException.
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.execute(4)
                            continuation.slot2 = interpreter.objectResult
                            false
                        }
                        -38 -> {
                            interpreter.objectOperand = "QrCode NDI Flow"
                            true
                        }
                        -37 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.execute(4)
                            continuation.slot1 = interpreter.objectResult
                            false
                        }
                        -36 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.execute(4)
                            continuation.slot0 = interpreter.objectResult
                            false
                        }
                        -35 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).authApiClient
                            true
                        }
                        -34 -> {
                            interpreter.execute(10)
                            // This requires a non-null Throwable. Any other value fails the cast
                            // instead.
                            throw interpreter.objectResult as Throwable
                        }
                        -33 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val value = interpreter.objectResult
                            interpreter.objectOperand = try {
                                val classId = decodeKeys[53].toShort()
                                val ownerName = arrayOfNulls<Any>(1)
                                // The byte is sign-extended to a Short before masking, so a
                                // negative byte sets the high bits that the 0x726 mask keeps. For
                                // example, a byte of -1 gives the key 0x726, which is 1830.
                                decodeString(classId, classId.toInt() and 0x726, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val parameterName = arrayOfNulls<Any>(1)
                                decodeString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
                                owner.getDeclaredConstructor(Class.forName(parameterName[0] as String)).newInstance(value)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -32 -> {
                            interpreter.objectOperand = "call to 'resume' before 'invoke' with coroutine"
                            true
                        }
                        -31 -> { position = 96; continue }
                        -30 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // If the stored raw value is a failure, this rethrows its exception.
                            // Otherwise it does nothing and nothing is pushed.
                            Result<Any?>(interpreter.objectResult).throwOnFailure()
                            false
                        }
                        -29 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This is a nullable cast, so a null view model passes through.
                            interpreter.objectOperand = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                            true
                        }
                        -28 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as AuthContinuation).slot0
                            true
                        }
                        -27 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This is a nullable cast, so a null AuthMode passes through.
                            interpreter.objectOperand = interpreter.objectResult as AuthMode?
                            true
                        }
                        -26 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as AuthContinuation).slot1
                            true
                        }
                        -25 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = interpreter.objectResult
                            true
                        }
                        -24 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as AuthContinuation).slot2
                            true
                        }
                        -23 -> { position = 59; continue }
                        -22 -> { position = 45; continue }
                        -21 -> {
                            interpreter.execute(95)
                            if (interpreter.result == 0) {
                                next = 44
                            }
                            false
                        }
                        -20 -> { position = 62; continue }
                        -19 -> { position = 40; continue }
                        -18 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 39
                            }
                            false
                        }
                        -17 -> {
                            // This marker is pushed so the program can compare it by equality
                            // (-118) with what fetchQrAuth returned. That tells a suspended call
                            // apart from an immediate result.
                            interpreter.objectOperand = COROUTINE_SUSPENDED
                            true
                        }
                        -16 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as AuthContinuation).result
                            true
                        }
                        -15 -> { position = 28; continue }
                        -14 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Both the view model and the parent may be null here. The parent
                            // becomes the completion that AuthContinuation resumes.
                            val viewModel = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                            interpreter.execute(4)
                            val parent = interpreter.objectResult as Continuation<Any?>?
                            interpreter.objectOperand = AuthContinuation(viewModel, parent)
                            true
                        }
                        -13 -> { position = 318; continue }
                        -12 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.execute(16)
                            // The label is stored from an int read off the interpreter. On resume,
                            // invokeSuspend sets the sign bit on it before dispatching again.
                            continuation.label = interpreter.result
                            false
                        }
                        -11 -> { position = 24; continue }
                        -10 -> { position = 347; continue }
                        -9 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                next = 14
                            }
                            false
                        }
                        -8 -> {
                            // This is the same sign bit that invokeSuspend sets on label.
                            interpreter.operand = Int.MIN_VALUE
                            interpreter.execute(11)
                            false
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The label is read back including any sign bit added by
                            // invokeSuspend.
                            interpreter.operand = (interpreter.objectResult as AuthContinuation).label
                            interpreter.execute(11)
                            false
                        }
                        -6 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This is a nullable cast, so null passes through.
                            interpreter.objectOperand = interpreter.objectResult as AuthContinuation?
                            true
                        }
                        -5 -> { position = 440; continue }
                        -4 -> { position = 442; continue }
                        -3 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                // Unlike the others, a zero result here jumps directly and skips
                                // the push check. A nonzero result falls through.
                                position = 5
                                continue
                            }
                            false
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This pushes 1 only for an AuthContinuation instance. null and other
                            // continuation types push 0.
                            interpreter.operand = if (interpreter.objectResult is AuthContinuation) 1 else 0
                            interpreter.execute(11)
                            false
                        }
                        -1 -> { position = 313; continue }
                        else -> false
                    }
                    if (pushArgument) {
                        // step(5) is the only push of objectArgument in the loop. Branches
                        // returning false leave their result in intArgument, or push it themselves
                        // through step(11).
                        interpreter.execute(5)
                    }
                    // This is reached only by branches that did not continue.
                    position = next
                } catch (e: Throwable) {
                    // Failures inside the guarded instruction ranges resume at their handler; others propagate.
                    if (next in 184..187 || next in 191..196) {
                        // next 184..187 means instructions 183..186 failed; next 191..196 means
                        // instructions 190..195 failed. Both resume at handler 301. A failure in
                        // instruction 187, where next is 188, is outside both ranges and
                        // propagates.
                        position = 301
                    } else {
                        if (next < 302 || next > 304) {
                            // Only failures in instructions 301..303 (next 302..304) are caught
                            // here. Everything else leaves runAuth as thrown, including a failure
                            // inside handler 301 itself, since its next is 302.
                            throw e
                        }
                        position = 304
                    }
                    interpreter.objectOperand = e
                    // The caught exception is passed to the handler through objectArgument, so
                    // handler code sees the unwrapped cause from the reflective calls.
                    interpreter.execute(26)
                }
            }
        }

    // Continuation holding the interpreter's saved slots; resuming re-enters through the dispatcher.
    private class AuthContinuation(
        private val viewModel: QrAuthenticationFragmentViewModel?,
        completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {
        /**
         * These slots are written by -36, -37 and -39 and read back by -28, -26 and -24. They
         * carry values across a suspension, when the interpreter's own state is gone.
         */
        var slot0: Any? = null
        var slot1: Any? = null
        var slot2: Any? = null
        var label = 0
        /**
         * This holds the raw resume value, including a failure object. -16 reads it after
         * re-entry.
         */
        var result: Any? = null

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // The raw value is kept without unwrapping, so a failed Result stays stored as its
            // failure object. It is only raised when the program reaches the throwOnFailure branch
            // (-30).
            this.result = result.value
            // The sign bit is added on every resume, so the label the interpreter reads back
            // through -7 differs from the one it stored through -12. Int.MIN_VALUE is the same bit
            // that -8 pushes. For example, a stored label of 1 reads back as -2147483647.
            label = label or Int.MIN_VALUE
            // The argument order (viewModel, two nulls, this) matches the slot order expected on
            // re-entry. The last argument is the current time truncated to Int, so it changes from
            // call to call.
            return dispatch(
                arrayOf<Any?>(viewModel, null, null, this),
                2097288535,
                -2097288531,
                System.currentTimeMillis().toInt()
            )
        }
    }

    /**
     * Read only through opcode -2 of invokeAuthToken, which pulls it off the view model found on
     * the interpreter.
     */
    private val authTokenState: MutableState<AuthTokenPayload?> = mutableStateOf(null)

    /**
     * These are declared for Java callers, because the reflective lookup can raise any of them.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )

    fun advance(step: AuthStep) {
        // The fourth argument is System.identityHashCode(this), fetched through reflection. Its
        // value is tied to this object, not to its contents.
        dispatch(
            arrayOf<Any?>(this, step), 1937973680, -1937973674,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        )
    }

    /**
     * This is assigned only by applyText's -2 action.
     */
    private var textValue: String? = null

    private val flagState: MutableState<Any?> = mutableStateOf(null)

    /**
     * This is assigned only by applyLong's -2 action, from the interpreter's longResult.
     */
    private var longValue: Long = 0

    // Decodes a step program and runs it on a FlowInterpreter2 seeded with the flag;
    // its steps may write into flagState.
    @Suppress("UNCHECKED_CAST")
    fun applyFlag(value: Boolean) {
        try {
            // The flag reaches the interpreter as 1 for true and 0 for false.
            val interpreter = StackMachine(this, if (value) 1 else 0)
            // toByte keeps only the low 8 bits, so bit 8 of 0x15b is dropped and the effective
            // mask is 0x5B. The value is always in 0..91, and a decodeSeed of 0x1FF gives 0x5B.
            val seedByte = (decodeSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(7280.toShort(), 1681, seedByte.toInt(), programOut)
            val program = programOut[0] as String
            val sharedKey: Short = 3889
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(sharedKey, 1860, 74, separatorOut)
            val separator = separatorOut[0] as String
            val textClassKey: Short = 8712
            val textClassOffset: Short = 1845
            val parts: Array<Any?> = try {
                val splitArgs = arrayOf<Any?>(separator)
                val textClassOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), textClassOut)
                val textClass = Class.forName(textClassOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, decodeTable[64].toInt(), methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                // The reflected call runs on the decoded program with the decoded separator as its
                // one argument. Its result must be an array holding one token per opcode.
                textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(program, *splitArgs) as Array<Any?>
            } catch (error: Throwable) {
                // Reflective invoke wraps a thrown exception, so the cause is rethrown instead.
                // The handler tables then test the real failure type, not the wrapper. When there
                // is no cause, the error itself is rethrown.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Every token must convert to an Int. A token that fails aborts the method before any
            // step runs.
            val opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val token = parts[index]
                val numberKey: Short = 206
                val numberOffset: Short = 1844
                val boxed: Any? = try {
                    val convertArgs = arrayOf<Any?>(token)
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), convertOut)
                    val convertName = convertOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                    numberClass.getMethod(convertName, Class.forName(paramOut[0] as String)).invoke(null, *convertArgs)
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                val intValue: Int = try {
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val intMethodOut = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, decodeTable[70].toInt(), intMethodOut)
                    numberClass.getMethod(intMethodOut[0] as String).invoke(boxed) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                opcodes[index] = intValue
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                // Every branch of this try either continues, returns or throws, so code after it
                // runs only when a step has failed. That includes an opcodes index outside the
                // array, and the deliberate throw in -13.
                val failure: Throwable = try {
                    // Negative results select the actions below. Any other result falls through to
                    // pc = next.
                    when (interpreter.execute(opcodes[pc])) {
                        -20 -> {
                            pc = 48
                            continue
                        }
                        -19 -> {
                            interpreter.execute(23)
                            val result = interpreter.result
                            // Only an intResult of exactly 1 goes to 35. Every other value goes to
                            // 1.
                            if (result != 0 && result == 1) {
                                pc = 35
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -18 -> {
                            pc = 43
                            continue
                        }
                        -17 -> {
                            interpreter.execute(23)
                            // Any result other than 23 goes to 22, and 23 goes to 10.
                            if (interpreter.result != 23) {
                                pc = 22
                                continue
                            }
                            pc = 10
                            continue
                        }
                        -16 -> {
                            pc = 49
                            continue
                        }
                        -15 -> {
                            pc = 51
                            continue
                        }
                        -14 -> {
                            // A zero result jumps to 33. A nonzero result falls through to the
                            // next step.
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                pc = 33
                                continue
                            }
                        }
                        -13 -> {
                            interpreter.execute(10)
                            // The thrown value is caught by this loop's own catch and routed
                            // through the handler table with next = pc + 1. It does not leave the
                            // method directly.
                            throw interpreter.objectResult as Throwable
                        }
                        -12 -> {
                            pc = 44
                            continue
                        }
                        -11 -> {
                            pc = 46
                            continue
                        }
                        -10 -> {
                            // A zero result jumps to 20. A nonzero result falls through to the
                            // next step.
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                pc = 20
                                continue
                            }
                        }
                        -9 -> {
                            // Register 1 is selected before steps 3 and 16. The result is kept in
                            // the shared valueCheckValue.
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            valueCheckValue = interpreter.result
                        }
                        -8 -> {
                            // The shared textCheckValue written by applyText is fed back into the
                            // interpreter.
                            interpreter.operand = textCheckValue
                            interpreter.execute(11)
                        }
                        -7 -> return
                        -6 -> {
                            pc = 26
                            continue
                        }
                        -5 -> {
                            pc = 12
                            continue
                        }
                        -4 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The order matters here: the first step 4 yields the state holder and
                            // the second yields the value written into it.
                            val state = interpreter.objectResult as MutableState<Any?>
                            interpreter.execute(4)
                            state.value = interpreter.objectResult
                        }
                        -3 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            // Any nonzero intResult counts as true.
                            val stepFlag = interpreter.result != 0
                            val boxedFlag: Any? = try {
                                val boxArgs = arrayOf<Any?>(stepFlag)
                                val flagClassOut = arrayOfNulls<Any>(1)
                                decodeString(8390.toShort(), 1844, decodeTable[93].toInt(), flagClassOut)
                                val flagClass = Class.forName(flagClassOut[0] as String)
                                val boxMethodOut = arrayOfNulls<Any>(1)
                                decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), boxMethodOut)
                                // The lookup asks for the primitive boolean parameter, and the
                                // method is invoked statically with a null receiver.
                                flagClass.getMethod(boxMethodOut[0] as String, Boolean::class.javaPrimitiveType).invoke(null, *boxArgs)
                            } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw error
                            }
                            interpreter.objectOperand = boxedFlag
                            interpreter.execute(5)
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The flagState read is the one of the object the interpreter
                            // produced, which is then passed on through step 5.
                            interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).flagState
                            interpreter.execute(5)
                        }
                        -1 -> {
                            pc = 7
                            continue
                        }
                    }
                    // This is reached only when the step result matched no jump, so execution
                    // continues in order.
                    pc = next
                    continue
                } catch (error: Throwable) {
                    error
                }
                // A failing step jumps to its handler step, or the failure is rethrown.
                val handlerOffset: Short = 1842
                val handledOut = arrayOfNulls<Any>(1)
                decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), handledOut)
                val instance = Class.forName(handledOut[0] as String).isInstance(failure)
                pc = 53
                // The four class lookups below decode with the same arguments as the one above, so
                // all of them test the same type. With next = pc + 1, the resulting table is: that
                // type and next 12..13 goes to 53; that type and 16..21 goes to 54; any type and
                // 23..26 goes to 21; that type and 27 goes to 53; that type and 29..34 goes to 53;
                // any type and 40..43 goes to 34. Anything else is rethrown.
                if (!instance || next < 12 || next > 13) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), secondOut)
                    if (Class.forName(secondOut[0] as String).isInstance(failure) && next >= 16 && next <= 21) {
                        pc = 54
                    } else if (next >= 23 && next <= 26) {
                        pc = 21
                    } else {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(failure) || next < 26 || next > 27) {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(failure) || next < 29 || next > 34) {
                                if (next < 40 || next > 43) {
                                    throw failure
                                }
                                pc = 34
                            }
                        }
                    }
                }
                // Before the jump, the failure is handed to the interpreter and step 26 runs, so
                // the handler step can read it.
                interpreter.objectOperand = failure
                interpreter.execute(26)
            }
        } catch (error: Throwable) {
            // Any failure that no handler absorbed leaves the method through rethrow.
            throw rethrow(error)
        }
    }

    // Decodes a step program and runs it on a FlowInterpreter2 seeded with the value;
    // its steps may write into longValue.
    @Suppress("UNCHECKED_CAST")
    fun applyLong(value: Long) {
        try {
            val interpreter = StackMachine(this, value)
            // toByte keeps only the low 8 bits, so the effective mask is 0x5B and the value is in
            // 0..91.
            val seedByte = (decodeSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(9602.toShort(), 1717, seedByte.toInt(), programOut)
            val program = programOut[0] as String
            val sharedKey: Short = 3889
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(sharedKey, 1860, 74, separatorOut)
            val separator = separatorOut[0] as String
            val textClassKey: Short = 8712
            val textClassOffset: Short = 1845
            val parts: Array<Any?> = try {
                val splitArgs = arrayOf<Any?>(separator)
                val textClassOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), textClassOut)
                val textClass = Class.forName(textClassOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, decodeTable[64].toInt(), methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(program, *splitArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Every token must convert to an Int. A token that fails aborts the method before any
            // step runs.
            val opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val token = parts[index]
                val intValue: Int = try {
                    val convertArgs = arrayOf<Any?>(token)
                    val numberKey: Short = 206
                    val numberOffset: Short = 1844
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), convertOut)
                    val convertName = convertOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                    val boxed = numberClass.getMethod(convertName, Class.forName(paramOut[0] as String)).invoke(null, *convertArgs)
                    val intClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), intClassOut)
                    val intClass = Class.forName(intClassOut[0] as String)
                    val intMethodOut = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, decodeTable[70].toInt(), intMethodOut)
                    intClass.getMethod(intMethodOut[0] as String).invoke(boxed) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                opcodes[index] = intValue
            }
            var pc = 0
            while (true) {
                // Branches and handlers may overwrite next. Most branches set pc and continue
                // instead.
                var next = pc + 1
                try {
                    when (interpreter.execute(opcodes[pc])) {
                        -16 -> {
                            pc = 38
                            continue
                        }
                        -15 -> {
                            // A nonzero result continues at 32 through pc = next below. Zero
                            // restarts at 1.
                            interpreter.execute(23)
                            if (interpreter.result != 0) {
                                next = 32
                            } else {
                                pc = 1
                                continue
                            }
                        }
                        -14 -> {
                            interpreter.execute(10)
                            // The thrown value is caught by the catch below and handled like any
                            // other failing step.
                            throw interpreter.objectResult as Throwable
                        }
                        -13 -> {
                            pc = 39
                            continue
                        }
                        -12 -> {
                            pc = 41
                            continue
                        }
                        -11 -> {
                            // A zero result jumps to 30. A nonzero result falls through.
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                pc = 30
                                continue
                            }
                        }
                        -10 -> {
                            pc = 8
                            continue
                        }
                        -9 -> {
                            pc = 20
                            continue
                        }
                        -8 -> {
                            // A zero result jumps to 19. A nonzero result falls through.
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            valueCheckValue = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = textCheckValue
                            interpreter.execute(11)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 21
                            continue
                        }
                        -3 -> {
                            pc = 10
                            continue
                        }
                        -2 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Step 237 must run after this cast, because longResult is read only
                            // after that step.
                            val model = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            interpreter.execute(237)
                            model.longValue = interpreter.longValue
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                    }
                } catch (error: Throwable) {
                    // A failing step jumps to its handler step, or the failure is rethrown.
                    if (next >= 35 && next <= 38) {
                        next = 31
                    } else {
                        val handlerOffset: Short = 1842
                        val handledOut = arrayOfNulls<Any>(1)
                        decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), handledOut)
                        if (!Class.forName(handledOut[0] as String).isInstance(error) || next < 34 || next > 38) {
                            throw error
                        }
                        next = 44
                    }
                    // The failure is stored and step 26 runs before pc takes the handler index.
                    interpreter.objectOperand = error
                    interpreter.execute(26)
                }
                // Both normal steps and handled failures reach this point. next is pc + 1 unless a
                // branch or handler replaced it.
                pc = next
            }
        } catch (error: Throwable) {
            // Any failure that no handler absorbed leaves the method through rethrow.
            throw rethrow(error)
        }
    }

    // Decodes a step program and runs it on a FlowInterpreter2 seeded with the text;
    // its steps may write into textValue.
    @Suppress("UNCHECKED_CAST")
    fun applyText(value: String) {
        try {
            val interpreter = StackMachine(this, value)
            // toByte keeps only the low 8 bits, so the effective mask is 0x5B and the value is in
            // 0..91.
            val seedByte = (decodeSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(2408.toShort(), 1754, seedByte.toInt(), programOut)
            val program = programOut[0] as String
            val sharedKey: Short = 3889
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(sharedKey, 1860, 74, separatorOut)
            val separator = separatorOut[0] as String
            val textClassKey: Short = 8712
            val textClassOffset: Short = 1845
            val parts: Array<Any?> = try {
                val splitArgs = arrayOf<Any?>(separator)
                val textClassOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), textClassOut)
                val textClass = Class.forName(textClassOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, decodeTable[64].toInt(), methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(program, *splitArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Every token must convert to an Int. A token that fails aborts the method before any
            // step runs.
            val opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val token = parts[index]
                val intValue: Int = try {
                    val convertArgs = arrayOf<Any?>(token)
                    val numberKey: Short = 206
                    val numberOffset: Short = 1844
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), convertOut)
                    val convertName = convertOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                    val boxed = numberClass.getMethod(convertName, Class.forName(paramOut[0] as String)).invoke(null, *convertArgs)
                    val intClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), intClassOut)
                    val intClass = Class.forName(intClassOut[0] as String)
                    val intMethodOut = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, decodeTable[70].toInt(), intMethodOut)
                    intClass.getMethod(intMethodOut[0] as String).invoke(boxed) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                opcodes[index] = intValue
            }
            var pc = 0
            while (true) {
                // Branches and handlers may overwrite next. Most branches set pc and continue
                // instead.
                var next = pc + 1
                try {
                    when (interpreter.execute(opcodes[pc])) {
                        -14 -> {
                            pc = 28
                            continue
                        }
                        -13 -> {
                            // A nonzero result continues at 21 through pc = next below. Zero
                            // restarts at 1.
                            interpreter.execute(23)
                            if (interpreter.result != 0) {
                                next = 21
                            } else {
                                pc = 1
                                continue
                            }
                        }
                        -12 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // A null objectResult throws here, and the handler table below
                            // processes it.
                            interpreter.operand = interpreter.objectResult!!.hashCode()
                            interpreter.execute(11)
                        }
                        -11 -> {
                            interpreter.execute(10)
                            // The thrown value is caught by the catch below and handled like any
                            // other failing step.
                            throw interpreter.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 29
                            continue
                        }
                        -9 -> {
                            pc = 31
                            continue
                        }
                        -8 -> {
                            // A zero result jumps to 19. A nonzero result falls through.
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            // The shared textCheckValue is read by applyFlag and applyLong.
                            textCheckValue = interpreter.result
                        }
                        -6 -> {
                            // The shared valueCheckValue written by applyFlag or applyLong is fed
                            // back here.
                            interpreter.operand = valueCheckValue
                            interpreter.execute(11)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> {
                            pc = 8
                            continue
                        }
                        -2 -> {
                            interpreter.operand = 2
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val model = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            // The first step 4 yields the target model and the second yields the
                            // text. A non-String value fails the cast and goes to the handler
                            // table.
                            interpreter.execute(4)
                            model.textValue = interpreter.objectResult as String?
                        }
                        -1 -> {
                            pc = 5
                            continue
                        }
                    }
                } catch (error: Throwable) {
                    // A failing step jumps to its handler step, or the failure is rethrown.
                    val handledOut = arrayOfNulls<Any>(1)
                    decodeString(sharedKey, 1842, decodeTable[93].toInt(), handledOut)
                    if (Class.forName(handledOut[0] as String).isInstance(error) && next >= 3 && next <= 4) {
                        next = 34
                    } else {
                        if (next < 24 || next > 28) {
                            throw error
                        }
                        next = 20
                    }
                    // The failure is stored and step 26 runs before pc takes the handler index.
                    interpreter.objectOperand = error
                    interpreter.execute(26)
                }
                pc = next
            }
        } catch (error: Throwable) {
            // Any failure that no handler absorbed leaves the method through rethrow.
            throw rethrow(error)
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun runAuthFlow2() {
        val interpreter = StackMachine(this)
        // The mask keeps bits within 0x15b, and toByte then keeps the low 8 bits. For example,
        // keySeed 0x1ff gives 0x15b, which becomes byte 0x5b (91).
        val programKey = (keySeed and 0x15b).toByte()
        val programOut = arrayOfNulls<Any>(1)
        decodeString(2763.toShort(), 1765, programKey.toInt(), programOut)
        val program = programOut[0] as String
        val helperKey: Short = 3889
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(helperKey, 1860, 74, separatorOut)
        val separator = separatorOut[0] as String

        val typeKey: Short = 8712
        val typeIndex: Short = 1845
        val fieldIndex: Short = 1856

        // Split the decoded program text and convert every part to an opcode.
        val opcodes: IntArray = try {
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeIndex.toInt(), encodedBytes[93].toInt(), typeOut)
            val targetClass = Class.forName(typeOut[0] as String)
            val splitNameOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), fieldIndex.toInt(), encodedBytes[64].toInt(), splitNameOut)
            val splitName = splitNameOut[0] as String
            val splitParamOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeIndex.toInt(), encodedBytes[93].toInt(), splitParamOut)
            val parts = targetClass.getMethod(splitName, Class.forName(splitParamOut[0] as String))
                .invoke(program, separator) as Array<*>
            // Every part must convert to an int, or the reflective call throws and the flow never
            // starts.
            val result = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val boxKey: Short = 206
                val boxIndex: Short = 1844
                val boxClassOut = arrayOfNulls<Any>(1)
                decodeString(boxKey, boxIndex.toInt(), encodedBytes[93].toInt(), boxClassOut)
                val boxClass = Class.forName(boxClassOut[0] as String)
                val convertNameOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, encodedBytes[15].toInt(), convertNameOut)
                val convertName = convertNameOut[0] as String
                val convertParamOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeIndex.toInt(), encodedBytes[93].toInt(), convertParamOut)
                val boxed = boxClass.getMethod(convertName, Class.forName(convertParamOut[0] as String))
                    .invoke(null, part)
                val unboxClassOut = arrayOfNulls<Any>(1)
                decodeString(boxKey, boxIndex.toInt(), encodedBytes[93].toInt(), unboxClassOut)
                val unboxClass = Class.forName(unboxClassOut[0] as String)
                val unboxNameOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, encodedBytes[70].toInt(), unboxNameOut)
                result[index] = unboxClass.getMethod(unboxNameOut[0] as String).invoke(boxed) as Int
            }
            result
        } catch (e: Throwable) {
            // Reflective invoke wraps failures in InvocationTargetException, so the cause is
            // rethrown to surface the real error.
            throw e.cause ?: e
        }

        // Each opcode is run by the interpreter; its negative results select the action taken here.
        var pc = 0
        while (true) {
            // The following index is taken before executing, so the catch block checks handler
            // ranges against it.
            val next = pc + 1
            try {
                when (interpreter.execute(opcodes[pc])) {
                    -16 -> {
                        interpreter.execute(10)
                        // The object operand must be a Throwable; any other value fails the cast,
                        // and that failure goes through the same catch.
                        throw interpreter.objectResult as Throwable
                    }
                    -15 -> {
                        pc = 17
                        continue
                    }
                    -14 -> {
                        pc = 28
                        continue
                    }
                    -13 -> {
                        interpreter.execute(32)
                        // This jumps only when the operand is zero; otherwise execution falls
                        // through to the next opcode.
                        if (interpreter.result == 0) {
                            pc = 27
                            continue
                        }
                    }
                    -12 -> {
                        // The argument count is set before execute(3), and the operands are then
                        // read and cast in that order.
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        savedStateA = interpreter.result
                    }
                    -11 -> {
                        interpreter.operand = savedStateB
                        interpreter.execute(11)
                    }
                    -10 -> return
                    -9 -> {
                        pc = 1
                        continue
                    }
                    -8 -> {
                        pc = 19
                        continue
                    }
                    -7 -> {
                        interpreter.operand = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // The first operand is taken as the target model and the second as the
                        // response it receives.
                        val model = interpreter.objectResult as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        model.applyAuthResponse(interpreter.objectResult as QrAuthResponse)
                    }
                    -6 -> {
                        QrAuthResponse.CREATOR
                        interpreter.operand = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Reads follow the constructor order: status, message, int mask, then a
                        // marker that may be null.
                        val status = interpreter.objectResult as ProcessStatus
                        interpreter.execute(4)
                        val message = interpreter.objectResult as String
                        interpreter.execute(16)
                        val mask = interpreter.result
                        interpreter.execute(4)
                        val marker = interpreter.objectResult as DefaultConstructorMarker?
                        interpreter.objectOperand = QrAuthResponse(status, message)
                        interpreter.execute(5)
                    }
                    -5 -> {
                        interpreter.objectOperand = ProcessStatus.NOT_STARTED
                        interpreter.execute(5)
                    }
                    -4 -> {
                        interpreter.operand = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val state = interpreter.objectResult as MutableState<Any?>
                        interpreter.execute(4)
                        // The value is stored without any type check against the state's declared
                        // type.
                        state.value = interpreter.objectResult
                    }
                    -3 -> {
                        val holderOut = arrayOfNulls<Any>(1)
                        decodeString(8390.toShort(), 1844, encodedBytes[93].toInt(), holderOut)
                        val holderClass = Class.forName(holderOut[0] as String)
                        val fieldKey = (encodedBytes[7760] - 1).toByte()
                        val fieldNameOut = arrayOfNulls<Any>(1)
                        decodeString(12363.toShort(), fieldIndex.toInt(), fieldKey.toInt(), fieldNameOut)
                        interpreter.objectOperand = holderClass.getField(fieldNameOut[0] as String).get(null)
                        interpreter.execute(5)
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).authenticatedState
                        interpreter.execute(5)
                    }
                    -1 -> {
                        pc = 12
                        continue
                    }
                    else -> {}
                }
                pc = next
            } catch (e: Throwable) {
                val handlerIndex: Short = 1842
                val handlerOut = arrayOfNulls<Any>(1)
                decodeString(helperKey, handlerIndex.toInt(), encodedBytes[93].toInt(), handlerOut)
                // A throwable is handled only if it is an instance of the decoded class and the
                // next index is 19–20 or 22–23. Both checks decode the same class, so only the
                // index range differs.
                if (!Class.forName(handlerOut[0] as String).isInstance(e) || next < 19 || next > 20) {
                    val otherHandlerOut = arrayOfNulls<Any>(1)
                    decodeString(helperKey, handlerIndex.toInt(), encodedBytes[93].toInt(), otherHandlerOut)
                    if (!Class.forName(otherHandlerOut[0] as String).isInstance(e) || next < 22 || next > 23) {
                        throw e
                    }
                }
                // A handled throwable is passed to the interpreter, and execution resumes at
                // opcode 30 for either range.
                interpreter.objectOperand = e
                interpreter.execute(26)
                pc = 30
            }
        }
    }

    /**
     * The table is indexed by AuthMode ordinal and sized to the AuthMode values present at
     * runtime. STEP_UP_AUTH maps to 1 and every other mode to 0.
     */
    object AuthModeSwitchMap {
        @JvmField
        val switchMap: IntArray = IntArray(AuthMode.values().size).also { map ->
            try {
                map[AuthMode.STEP_UP_AUTH.ordinal] = 1
            } catch (_: java.lang.NoSuchFieldError) {
            }
        }
    }

    companion object TokenPrefixBuilder {
        /**
         * This must be assigned before fetchPreConsentMessage runs. Reading it earlier throws
         * UninitializedPropertyAccessException, which is rethrown unchanged.
         */
        private lateinit var decodeTable: ByteArray

        /**
         * This is used only through the mask applied in runAuth.
         */
        private val decodeSeed: Int

        private var interpreterResult: Int = 0

        private var interpreterInput: Int = 0

        fun HasConsent(authModeData: AuthModeData, auth_token: String?): String {
            // Step-up is tested first, so a step-up request whose authType is REBUILD still gets
            // the 883 prefix. A null auth_token is written into the string as the text "null".
            return if (authModeData.authMode === AuthMode.STEP_UP_AUTH) {
                "883-T$auth_token"
            } else if (authModeData.authType === AuthModeData.AUTH_TYPE.REBUILD) {
                "873-T$auth_token"
            } else {
                "85-T$auth_token"
            }
        }

        // Selects the static implementation from the key triple
        @JvmStatic
        fun dispatch(os: Array<Any?>, a: Int, b: Int, c: Int): Any? {
            val notA = a.inv()
            val notC = c.inv()
            val notB = b.inv()
            // The selector reduces to a + b under Int wrap-around, and c never changes it. Per
            // bit, the three bitwise terms sum to -867 × ((a xor b) + 2 × (a and b)), which is
            // -867 × (a + b). Added to 868 × (a + b), that leaves a + b. For example, 108953598 +
            // (-108953598) = 0, which falls to checkConsent.
            val notAOrNotB = notA or notB
            return when (a * 868 + b * 868 + ((notA or notC).inv() or (notB or notC).inv()) * -867 +
                    (notAOrNotB.inv() or (notA or c).inv() or (notB or c).inv()) * -1734 +
                    ((a or notB or c).inv() or ((b or notA or c).inv() or (notC or notAOrNotB).inv())) * 867) {
                1 -> buildAuthModel(os)
                2 -> readDebounceMillis(os)
                3 -> executeFlowProgram(os)
                4 -> runAuthTokenFlow(os)
                5 -> getLoadingState(os)
                6 -> runConsentFlow(os)
                7 -> invokeAuthTokenSuspend(os)
                8 -> invokeAuthTokenRequest(os)
                9 -> readScamLoadingDue(os)
                else -> checkConsent(os)
            }
        }

        // Selector 2: the debounce time the flow programs read.
        @JvmStatic
        private fun readDebounceMillis(os: Array<Any?>): Any? = (os[0] as QrAuthenticationFragmentViewModel).debounceMillis

        // Selector 3: the screen's flow program (runDispatched).
        @JvmStatic
        private fun executeFlowProgram(os: Array<Any?>): Any? {
            (os[0] as QrAuthenticationFragmentViewModel).executeFlow()
            return null
        }

        // Selector 8: the auth token the download gave (getAuthTokenPayload, the screen's result listener).
        @JvmStatic
        private fun invokeAuthTokenRequest(os: Array<Any?>): Any? = (os[0] as QrAuthenticationFragmentViewModel).authTokenState.value

        // Method.invoke wraps the called method's exception; the original is thrown.
        private fun rethrow(e: Throwable): Throwable = if (e is InvocationTargetException) e.cause ?: e else e

        @JvmStatic
        private fun readScamLoadingDue(os: Array<Any?>): Any? {
            val model = os[0] as QrAuthenticationFragmentViewModel
            val interpreter = StackMachine(model)
            // Only the low eight bits of the masked seed survive the conversion to Byte.
            val sourceOffset = (decodeSeed and 0x15b).toByte()
            val sourceHolder = arrayOfNulls<Any>(1)
            decodeString(4108, 1717, sourceOffset.toInt(), sourceHolder)
            val source = sourceHolder[0] as String
            val sharedKey: Short = 3889
            val argumentHolder = arrayOfNulls<Any>(1)
            decodeString(sharedKey, 1860, 74, argumentHolder)
            val argument = argumentHolder[0] as String
            val receiverKey: Short = 8712
            val receiverOffset: Short = 1845
            val parts = try {
                val invokeArgs = arrayOf<Any?>(argument)
                val receiverNameHolder = arrayOfNulls<Any>(1)
                decodeString(receiverKey, receiverOffset.toInt(), decodeTable[93].toInt(), receiverNameHolder)
                val receiverClass = Class.forName(receiverNameHolder[0] as String)
                val methodNameHolder = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, decodeTable[64].toInt(), methodNameHolder)
                val methodName = methodNameHolder[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterNameHolder = arrayOfNulls<Any>(1)
                decodeString(receiverKey, receiverOffset.toInt(), decodeTable[93].toInt(), parameterNameHolder)
                parameterTypes[0] = Class.forName(parameterNameHolder[0] as String)
                // The call returns the array of parts that the opcodes below are built from.
                receiverClass.getMethod(methodName, *parameterTypes).invoke(source, *invokeArgs) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Every part must convert to an Int opcode. Any part that fails aborts the whole read
            // with its underlying exception.
            val opcodes = IntArray(parts.size)
            for (i in parts.indices) {
                val part = parts[i]
                val opcode = try {
                    val invokeArgs = arrayOf<Any?>(part)
                    val converterKey: Short = 206
                    val converterOffset: Short = 1844
                    val converterNameHolder = arrayOfNulls<Any>(1)
                    decodeString(converterKey, converterOffset.toInt(), decodeTable[93].toInt(), converterNameHolder)
                    val converterClass = Class.forName(converterNameHolder[0] as String)
                    val factoryNameHolder = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, decodeTable[15].toInt(), factoryNameHolder)
                    val factoryMethodName = factoryNameHolder[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(1)
                    val parameterNameHolder = arrayOfNulls<Any>(1)
                    decodeString(receiverKey, receiverOffset.toInt(), decodeTable[93].toInt(), parameterNameHolder)
                    parameterTypes[0] = Class.forName(parameterNameHolder[0] as String)
                    val converted = converterClass.getMethod(factoryMethodName, *parameterTypes).invoke(null, *invokeArgs)
                    val valueClassHolder = arrayOfNulls<Any>(1)
                    decodeString(converterKey, converterOffset.toInt(), decodeTable[93].toInt(), valueClassHolder)
                    val valueClass = Class.forName(valueClassHolder[0] as String)
                    val valueMethodHolder = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, decodeTable[70].toInt(), valueMethodHolder)
                    valueClass.getMethod(valueMethodHolder[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[i] = opcode
            }
            // Runs the opcode program; a failure inside it jumps to the matching handler index
            var index = 0
            // The loop ends only by returning at -8 or by throwing. Every other branch either
            // jumps to a new index or moves on to the next one.
            while (true) {
                val next = index + 1
                val error = try {
                    // Negative results are control codes handled below. Any other result falls
                    // through to the next opcode.
                    when (interpreter.execute(opcodes[index])) {
                        -19 -> {
                            index = 38
                            continue
                        }
                        -18 -> {
                            interpreter.execute(23)
                            if (interpreter.result != 0) {
                                index = 33
                                continue
                            }
                            index = 10
                            continue
                        }
                        -17 -> {
                            interpreter.execute(10)
                            // The interpreter supplies the Throwable. It is caught below and
                            // routed through the handler table like any other failure.
                            throw interpreter.objectResult as Throwable
                        }
                        -16 -> {
                            index = 39
                            continue
                        }
                        -15 -> {
                            index = 41
                            continue
                        }
                        -14 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                index = 31
                                continue
                            }
                        }
                        -13 -> {
                            index = 1
                            continue
                        }
                        -12 -> {
                            index = 23
                            continue
                        }
                        -11 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                index = 22
                                continue
                            }
                        }
                        -10 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            // This writes a companion-level field, so the value is shared by every
                            // instance of the view model.
                            interpreterResult = interpreter.result
                        }
                        -9 -> {
                            // Reads the shared companion field, which a -10 step from any instance
                            // may have set.
                            interpreter.operand = interpreterInput
                            interpreter.execute(11)
                        }
                        -8 -> {
                            interpreter.execute(68)
                            return interpreter.result != 0
                        }
                        -7 -> {
                            index = 12
                            continue
                        }
                        -6 -> {
                            index = 24
                            continue
                        }
                        -5 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val target = interpreter.objectResult
                            val flagKey: Short = 8390
                            val flagOffset: Short = 1844
                            val flag = try {
                                val flagClassHolder = arrayOfNulls<Any>(1)
                                decodeString(flagKey, flagOffset.toInt(), decodeTable[93].toInt(), flagClassHolder)
                                val flagClass = Class.forName(flagClassHolder[0] as String)
                                val flagMethodHolder = arrayOfNulls<Any>(1)
                                decodeString(5597, 1849, decodeTable[9757].toInt(), flagMethodHolder)
                                if (flagClass.getMethod(flagMethodHolder[0] as String).invoke(target) as Boolean) 1 else 0
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            interpreter.operand = flag
                            interpreter.execute(11)
                        }
                        -4 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = interpreter.objectResult
                            interpreter.execute(5)
                        }
                        -3 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Reading value forces the Lazy. This is where the scamLoadingDue
                            // preferences are read if they have not been already.
                            interpreter.objectOperand = (interpreter.objectResult as Lazy<*>).value
                            interpreter.execute(5)
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Passes the Lazy itself, not its value, so nothing is computed until
                            // a later step forces it.
                            interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).scamLoadingDue
                            interpreter.execute(5)
                        }
                        -1 -> {
                            index = 7
                            continue
                        }
                        else -> {}
                    }
                    index = next
                    continue
                } catch (e: Throwable) {
                    e
                }
                val handlerOffset: Short = 1842
                val firstHolder = arrayOfNulls<Any>(1)
                decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), firstHolder)
                // Handlers are picked by next, which is the failing index plus one. A failure at
                // index 1 or 2 of the first matching type resumes at 44.
                if (Class.forName(firstHolder[0] as String).isInstance(error) && next >= 2 && next <= 3) {
                    index = 44
                } else {
                    val secondHolder = arrayOfNulls<Any>(1)
                    decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), secondHolder)
                    val instance = Class.forName(secondHolder[0] as String).isInstance(error)
                    index = 43
                    // Index 43 is kept only when the error matches this type and came from index 2
                    // or 3.
                    if (!instance || next < 3 || next > 4) {
                        val thirdHolder = arrayOfNulls<Any>(1)
                        decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), thirdHolder)
                        if (!Class.forName(thirdHolder[0] as String).isInstance(error) || next < 4 || next > 5) {
                            val fourthHolder = arrayOfNulls<Any>(1)
                            decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), fourthHolder)
                            if (Class.forName(fourthHolder[0] as String).isInstance(error) && next >= 5 && next <= 7) {
                                index = 44
                            } else {
                                // An error that matches no handler range is rethrown unchanged.
                                // Failures from index 33 to 37 resume at 32 whatever their type.
                                if (next < 34 || next > 38) {
                                    throw error
                                }
                                index = 32
                            }
                        }
                    }
                }
                // The caught error is handed to the interpreter before execution resumes at the
                // chosen handler index.
                interpreter.objectOperand = error
                interpreter.execute(26)
            }
        }
    

    private val dataTable: ByteArray

    private val dataTableKey: Int

    private var dataTableIndex: Int = 0

    private var dataTableStep: Int = 1

    init {
      // Byte table copied out of an ISO-8859-1 literal.
      val bytes = ByteArray(12745)
      System.arraycopy("".toByteArray(Charsets.ISO_8859_1), 0, bytes, 0, 12745)
      dataTable = bytes
      dataTableKey = 237
    }

        /**
         * STEP_UP_AUTH gives "883-T". Otherwise REBUILD gives "873-T" and every other auth type
         * gives "85-T". A null value appends "null". For example, STANDARD with "42" gives
         * "85-T42", and with null gives "85-Tnull".
         */
        fun buildTokenPrefix(payload: AuthModeData, value: String?): String {
            return if (payload.authMode != AuthMode.STEP_UP_AUTH) {
                if (payload.authType == AuthModeData.AUTH_TYPE.REBUILD) {
                    "873-T" + value.toString()
                } else "85-T"  + value.toString()
            }
            else{
                "883-T" + value.toString()
                }
        }
    

        private var interpreterSlot: Int = 0

        private var interpreterScratch: Int = 0
    

        private val encodedBytes: ByteArray

        private val encodedMask: Int

        private var stepResult: Int = 0

        private var sharedArgCount: Int = 0
    

        /**
         * Indices up to 11891 are read from this table, so it must hold at least 11892 bytes or
         * the lookups throw.
         */
        private val stringTable: ByteArray

        private val seed: Int

        /**
         * These registers live in the companion, so one instance or call can see values written by
         * another.
         */
        private var firstRegister: Int = 0

        private var secondRegister: Int = 0
    

        /**
         * Every flow reads indexes 15, 64, 70 and 93, so this table must be assigned and hold at
         * least 94 entries before any flow runs.
         */
        private lateinit var encodedStrings: ByteArray

        /**
         * Reading keySeed before it is assigned throws IllegalStateException, so runConsentFlow
         * fails before decoding anything.
         */
        private var keySeed: Int by Delegates.notNull()

        /**
         * These are shared by every instance. buildAuthModel writes B and reads A, checkConsent
         * writes A and reads B, so each call sees whatever the last call of the other method left
         * behind.
         */
        private var savedStateA = 0

        private var savedStateB: Int = 0
    

        private var decodeMask = 0

        private var retainedValue = 0

        private var retainedState = 0
    

        private lateinit var keyBytes: ByteArray

        private var stepFlowState: Int = 0

        private var tokenFlowState: Int = 0

        private lateinit var delegatedProperties: Array<KProperty<Any?>>
    

        /**
         * Shared by all instances and never reset here. Handler -28 reads readCounter and handler
         * -29 overwrites writeCounter.
         */
        private var readCounter = 0

        private var writeCounter = 0
    

        private val decodeKeys: ByteArray

        // Ordinal table the interpreter reads for AuthMode branches.
        private val authModeOrdinals = IntArray(AuthMode.values().size).also {
            // Every other AuthMode stays 0, so the interpreter distinguishes only STEP_UP_AUTH
            // from the rest. The table is sized from values(), so adding a mode cannot index past
            // its end.
            it[AuthMode.STEP_UP_AUTH.ordinal] = 1
        }

        private val encodedSeed: Int

        // These slots live in the companion, so every instance and both runners share them. One
        // run's writes from -10 or -16 can be read by another run's -15 or -9.
        private var primarySlot: Int = 0

        private var secondarySlot: Int = 0

        // Reads the current token out of authTokenState by running an encoded step program.
        private fun invokeAuthToken(args: Array<Any?>): Any? {
            // args[0] must be the view model. Any other value throws ClassCastException before any
            // step runs.
            val model = args[0] as QrAuthenticationFragmentViewModel
            val interpreter = StackMachine(model)
            val programKey: Short = 8111
            // The mask keeps bits 0x15b, but toByte then drops bit 8, leaving 0x5b. For example, a
            // seed of 0x1FF gives 0x15b, then 0x5b = 91.
            val programSalt = (encodedSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            // 8111 is 0x1FAF, and 0x1FAF and 0x6DC is 0x068C, so the offset passed is 1676.
            decodeString(programKey, programKey.toInt() and 0x6dc, programSalt.toInt(), programOut)
            val program = programOut[0] as String
            val delimiterKey: Short = 3889
            val delimiterOut = arrayOfNulls<Any>(1)
            // The salt 74 is fixed, so this value does not depend on encodedBytes or encodedSeed.
            decodeString(delimiterKey, 1860, 74, delimiterOut)
            val delimiter = delimiterOut[0] as String
            val typeKey: Short = 8712
            val typeOffset: Short = 1845

            // The program text is split reflectively into its opcode tokens
            val parts = try {
                val bytes = encodedBytes
                val receiverTypeOut = arrayOfNulls<Any>(1)
                // encodedBytes must hold at least 94 entries, because index 93 is the highest one
                // read. A shorter array throws ArrayIndexOutOfBoundsException here.
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), receiverTypeOut)
                val receiverType = Class.forName(receiverTypeOut[0] as String)
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, bytes[64].toInt(), methodNameOut)
                val methodName = methodNameOut[0] as String
                val paramTypeOut = arrayOfNulls<Any>(1)
                // Decoded with the same arguments as the receiver type, so the single parameter
                // type equals the receiver type.
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                // The decoded program string is the receiver, and the delimiter is the only
                // argument.
                receiverType.getMethod(methodName, *paramTypes).invoke(program, delimiter) as Array<*>
            } catch (e: Throwable) {
                // Reflective calls wrap failures. The cause is rethrown so callers see the
                // underlying exception, and the wrapper is rethrown only when it has no cause.
                throw e.cause ?: e
            }

            // One opcode per token. An empty program leaves this empty, so the first opcodes[0]
            // read throws; the handler below does not cover next = 1, so that error propagates.
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val parseTypeKey: Short = 206
                val parseTypeOffset: Short = 1844
                val bytes = encodedBytes
                // A token that does not parse throws here, so the whole call fails before any
                // interpreter step runs.
                val boxed = try {
                    val parserTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), parserTypeOut)
                    val parserType = Class.forName(parserTypeOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, bytes[15].toInt(), parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val paramTypeOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                    val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                    parserType.getMethod(parseName, *paramTypes).invoke(null, part)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val intValue = try {
                    val boxedTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), boxedTypeOut)
                    val boxedType = Class.forName(boxedTypeOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, bytes[70].toInt(), valueNameOut)
                    boxedType.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = intValue
                index++
            }

            // Each opcode either jumps, runs an interpreter step or moves values between the interpreter and this class
            var pc = 0
            // The loop ends only through the -8 return or an exception that the handler below
            // rethrows.
            while (true) {
                val next = pc + 1
                try {
                    // Negative codes are handled here. Any other code falls through to pc = next.
                    // Jump targets are indices into opcodes and must stay below opcodes.size.
                    when (interpreter.execute(opcodes[pc])) {
                        -24 -> {
                            pc = 50
                            continue
                        }
                        -23 -> {
                            interpreter.execute(23)
                            val result = interpreter.result
                            // Only a result of 92 reaches index 36. Every other value, 42
                            // included, goes to index 1.
                            if (result != 42 && result == 92) {
                                pc = 36
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -22 -> {
                            pc = 45
                            continue
                        }
                        -21 -> {
                            interpreter.execute(23)
                            val result = interpreter.result
                            if (result != 31 && result == 71) {
                                pc = 22
                                continue
                            }
                            pc = 11
                            continue
                        }
                        -20 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The object taken from the interpreter is passed on only as its
                            // hashCode, so a null value gives 0.
                            interpreter.operand = interpreter.objectResult.hashCode()
                            interpreter.execute(11)
                        }
                        -19 -> {
                            pc = 51
                            continue
                        }
                        -18 -> {
                            pc = 53
                            continue
                        }
                        -17 -> {
                            interpreter.execute(17)
                            // A zero result jumps to index 34, and any other result continues at
                            // next.
                            if (interpreter.result == 0) {
                                pc = 34
                                continue
                            }
                        }
                        -16 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            // Written here and read back by -9. Primary and secondary are kept
                            // apart so that -15 and -9 return different values.
                            secondarySlot = interpreter.result
                        }
                        -15 -> {
                            interpreter.operand = primarySlot
                            interpreter.execute(11)
                        }
                        -14 -> {
                            interpreter.execute(10)
                            // A non-Throwable result fails the cast instead. Either exception is
                            // caught below and routed by next.
                            throw interpreter.objectResult as Throwable
                        }
                        -13 -> {
                            pc = 46
                            continue
                        }
                        -12 -> {
                            pc = 48
                            continue
                        }
                        -11 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                pc = 20
                                continue
                            }
                        }
                        -10 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            primarySlot = interpreter.result
                        }
                        -9 -> {
                            interpreter.operand = secondarySlot
                            interpreter.execute(11)
                        }
                        -8 -> {
                            interpreter.execute(10)
                            // The only normal exit. The cast is to a non-null type, so a null
                            // token throws here and goes through the same handler as any other
                            // error.
                            return interpreter.objectResult as AuthTokenPayload
                        }
                        -7 -> {
                            pc = 26
                            continue
                        }
                        -6 -> {
                            pc = 13
                            continue
                        }
                        -5 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Re-pushes the value as a payload. A value of another type throws
                            // ClassCastException into the handler.
                            interpreter.objectOperand = interpreter.objectResult as AuthTokenPayload
                            interpreter.execute(5)
                        }
                        -4 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Pushes the State's value. This follows -2, which pushes
                            // authTokenState itself, and -3 pushes the State unchanged.
                            interpreter.objectOperand = (interpreter.objectResult as State<*>).value
                            interpreter.execute(5)
                        }
                        -3 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = interpreter.objectResult as State<*>
                            interpreter.execute(5)
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).authTokenState
                            interpreter.execute(5)
                        }
                        -1 -> {
                            pc = 7
                            continue
                        }
                        else -> {
                        }
                    }
                    // Reached only by codes that do not jump. Jumps continue the loop without
                    // advancing pc.
                    pc = next
                } catch (e: Throwable) {
                    // Handlers are chosen by next, the position after the failing opcode. pc
                    // defaults to 56, and the range checks below may move it to 21 or 35 or
                    // rethrow.
                    val errorTypeOffset: Short = 1842
                    val bytes = encodedBytes
                    val firstTypeOut = arrayOfNulls<Any>(1)
                    decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), firstTypeOut)
                    val matchesFirst = Class.forName(firstTypeOut[0] as String).isInstance(e)
                    pc = 56
                    // 56 is kept only for a first-type error at next 13..14 or a second-type error
                    // at next 16..21.
                    if (!matchesFirst || next < 13 || next > 14) {
                        val secondTypeOut = arrayOfNulls<Any>(1)
                        decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), secondTypeOut)
                        if (!Class.forName(secondTypeOut[0] as String).isInstance(e) || next < 16 || next > 21) {
                            if (next >= 23 && next <= 26) {
                                pc = 21
                            } else {
                                if (next < 41 || next > 45) {
                                    throw e
                                }
                                pc = 35
                            }
                        }
                    }
                    // A handled exception is handed to step 26 before the loop resumes at the
                    // chosen pc.
                    interpreter.objectOperand = e
                    interpreter.execute(26)
                }
            }
        }

        // Runs the encoded step program that hands the request to authenticate with the given continuation.
        @Suppress("UNCHECKED_CAST")
        private fun invokeAuthTokenSuspend(args: Array<Any?>): Any? {
            // The args layout is view model, base URL, mode, continuation. Any mismatch throws
            // ClassCastException before any step runs.
            val model = args[0] as QrAuthenticationFragmentViewModel
            val baseUrl = args[1] as String
            val mode = args[2] as AuthMode
            val continuation = args[3] as Continuation<*>
            val interpreter = StackMachine(model, baseUrl, mode, continuation)
            val programSalt = (encodedSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(7083, 1685, programSalt.toInt(), programOut)
            val program = programOut[0] as String
            val delimiterKey: Short = 3889
            val delimiterOut = arrayOfNulls<Any>(1)
            decodeString(delimiterKey, 1860, 74, delimiterOut)
            val delimiter = delimiterOut[0] as String
            val typeKey: Short = 8712
            val typeOffset: Short = 1845

            // The program text is split reflectively into its opcode tokens
            val parts = try {
                val bytes = encodedBytes
                val receiverTypeOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), receiverTypeOut)
                val receiverType = Class.forName(receiverTypeOut[0] as String)
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, bytes[64].toInt(), methodNameOut)
                val methodName = methodNameOut[0] as String
                val paramTypeOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                receiverType.getMethod(methodName, *paramTypes).invoke(program, delimiter) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val intValue = try {
                    val parseTypeKey: Short = 206
                    val parseTypeOffset: Short = 1844
                    val bytes = encodedBytes
                    val parserTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), parserTypeOut)
                    val parserType = Class.forName(parserTypeOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, bytes[15].toInt(), parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val paramTypeOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                    val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                    val boxed = parserType.getMethod(parseName, *paramTypes).invoke(null, part)
                    val boxedTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), boxedTypeOut)
                    val boxedType = Class.forName(boxedTypeOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, bytes[70].toInt(), valueNameOut)
                    boxedType.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = intValue
                index++
            }

            // Each opcode either jumps, runs an interpreter step or moves values between the interpreter and this class
            var pc = 0
            while (true) {
                // This is a var because the handler below retargets it. pc is set from it after
                // both a normal step and a handled exception.
                var next = pc + 1
                try {
                    when (interpreter.execute(opcodes[pc])) {
                        -21 -> {
                            pc = 49
                            continue
                        }
                        -20 -> {
                            interpreter.execute(23)
                            // A result of 20 jumps to 37, and every other value goes to 1.
                            if (interpreter.result != 20) {
                                pc = 1
                                continue
                            }
                            pc = 37
                            continue
                        }
                        -19 -> {
                            pc = 44
                            continue
                        }
                        -18 -> {
                            interpreter.execute(23)
                            val result = interpreter.result
                            // Only 67 reaches index 23. Every other value goes to 9.
                            if (result != 8 && result == 67) {
                                pc = 23
                                continue
                            }
                            pc = 9
                            continue
                        }
                        -17 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.operand = interpreter.objectResult.hashCode()
                            interpreter.execute(11)
                        }
                        -16 -> {
                            pc = 50
                            continue
                        }
                        -15 -> {
                            pc = 52
                            continue
                        }
                        -14 -> {
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                pc = 35
                                continue
                            }
                        }
                        -13 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            secondarySlot = interpreter.result
                        }
                        -12 -> {
                            interpreter.operand = primarySlot
                            interpreter.execute(11)
                        }
                        -11 -> {
                            interpreter.execute(10)
                            throw interpreter.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 45
                            continue
                        }
                        -9 -> {
                            pc = 47
                            continue
                        }
                        -8 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                pc = 21
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            primarySlot = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = secondarySlot
                            interpreter.execute(11)
                        }
                        -5 -> {
                            interpreter.execute(10)
                            // Unlike the other runner, no cast is applied here, so whatever the
                            // interpreter holds, null included, is returned as Any?.
                            return interpreter.objectResult
                        }
                        -4 -> {
                            pc = 27
                            continue
                        }
                        -3 -> {
                            pc = 11
                            continue
                        }
                        -2 -> {
                            // Four values are taken in order: view model, URL, mode, continuation.
                            // This matches the constructor argument order, and the casts below
                            // depend on it.
                            interpreter.operand = 4
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val target = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            interpreter.execute(4)
                            val requestUrl = interpreter.objectResult as String
                            interpreter.execute(4)
                            val requestMode = interpreter.objectResult as AuthMode
                            interpreter.execute(4)
                            // authenticate receives the caller's continuation, and its return
                            // value is pushed back to the interpreter by step 5.
                            interpreter.objectOperand = (target::authenticate as (String, AuthMode, Continuation<*>) -> Any?)(
                                requestUrl,
                                requestMode,
                                interpreter.objectResult as Continuation<in AuthTokenPayload>
                            )
                            interpreter.execute(5)
                        }
                        -1 -> {
                            pc = 6
                            continue
                        }
                        else -> {
                        }
                    }
                } catch (e: Throwable) {
                    // This range is tested first, regardless of exception type, so next = 27
                    // always goes to 22 even though the next branch also lists 27.
                    if (next >= 24 && next <= 27) {
                        next = 22
                    } else {
                        val errorTypeOffset: Short = 1842
                        val bytes = encodedBytes
                        val firstTypeOut = arrayOfNulls<Any>(1)
                        decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), firstTypeOut)
                        if (Class.forName(firstTypeOut[0] as String).isInstance(e) && next >= 27 && next <= 36) {
                            next = 55
                        } else {
                            val secondTypeOut = arrayOfNulls<Any>(1)
                            decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), secondTypeOut)
                            if (Class.forName(secondTypeOut[0] as String).isInstance(e) && next >= 31 && next <= 32) {
                                next = 54
                            } else {
                                // Anything outside the listed ranges propagates to the caller
                                // unchanged.
                                if (next < 40 || next > 44) {
                                    throw e
                                }
                                next = 36
                            }
                        }
                    }
                    interpreter.objectOperand = e
                    interpreter.execute(26)
                }
                // Jumps in the when skip this line with continue, so it runs only after
                // fall-through codes or a handled exception.
                pc = next
            }
        }
    

        // Decodes a step table and runs it on the interpreter; one step hands the stage to handleAuthStage.
        @JvmStatic
        private fun runConsentFlow(args: Array<Any?>): Any? {
            try {
                // args[0] must be the view model and args[1] an AuthStep; a wrong type throws
                // ClassCastException before any decoding.
                val explicitThis = args[0] as QrAuthenticationFragmentViewModel
                val flow = StackMachine(explicitThis, args[1] as AuthStep)
                // The mask keeps bits 0x15b and toByte drops bit 8; bit 7 is never set, so the
                // result lies in 0..91 and is never negative. For example, keySeed 0x1FF gives
                // 0x15b, which becomes 0x5b, or 91.
                val receiver = ((keySeed and 0x15b).toByte()).toInt()
                val decodedTarget = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    // decodeString writes its result into slot 0, which is read back as a String;
                    // anything else there throws ClassCastException.
                    decodeString(8295, 1765, receiver, slotArray)
                    slotArray[0] as String
                }
                val decodedMethod = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(3889, 1860, 74, slotArray)
                    slotArray[0] as String
                }
                val methodArgs = arrayOf(
                    decodedMethod
                )
                val TargetClassName = try {
                    val TargetClass = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    val resolvedName = run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(2096, 1856, encodedStrings[64].toInt(), slotArray)
                        slotArray[0] as String
                    }
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    paramTypes[0] = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    TargetClass.getMethod(resolvedName, *paramTypes).invoke(decodedTarget, *methodArgs) as Array<Any?>
                } catch (throwable: Throwable) {
                    // Unwraps the cause that reflective invocation wraps around the real failure,
                    // so callers see the original exception; a throwable with no cause is rethrown
                    // unchanged.
                    throw throwable.cause ?: throwable
                }
                // Each entry of the returned array becomes one step code through two reflective
                // calls; any failure here stops the flow before step 0 runs.
                val CoreIntegrationClass = IntArray(TargetClassName.size)
                for (index in TargetClassName.indices) {
                    CoreIntegrationClass[index] = try {
                        val TargetName = TargetClassName[index]
                        val SanitizedtargetClassName = arrayOf(TargetName)
                        val keyC: Short = 206
                        val keyD = 1844
                        val CallBackTable = encodedStrings
                        val TargetClassBySanitizedKeyE = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val CallBackMethodName = run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(9887, 1854, CallBackTable[15].toInt(), slotArray)
                            slotArray[0] as String
                        }
                        val KeyIntegration = arrayOfNulls<Class<*>>(1)
                        KeyIntegration[0] = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(8712, 1845, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val intValue =
                            TargetClassBySanitizedKeyE.getMethod(CallBackMethodName, *KeyIntegration)
                                .invoke(null, *SanitizedtargetClassName)
                        Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        }).getMethod(
                            run {
                                val slotArray = arrayOfNulls<Any>(1)
                                decodeString(9893, 1853, CallBackTable[70].toInt(), slotArray)
                                slotArray[0] as String
                            }
                        ).invoke(intValue) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                // pc indexes the step table. execute returns a code; negative codes are handled
                // below and any other code moves on to nextPc. An index outside the table throws
                // inside the try and is handled like any other failure.
                var pc = 0
                while (true) {
                    var nextPc = pc + 1
                    try {
                        when (flow.execute(CoreIntegrationClass[pc])) {
                            -14 -> {
                                pc = 27
                                continue
                            }

                            -13 -> {
                                flow.execute(23)
                                val state = flow.result
                                // Setting nextPc here also changes the handler range test, so a
                                // failure after this line is checked against 21 and rethrown; a
                                // failure inside execute(23) is still checked against the original
                                // nextPc.
                                nextPc = 21
                                // Jumps back to step 1 only when the status is 1; any other status
                                // falls through to step 21.
                                if (state != 0 && state == 1) {
                                    pc = 1
                                    continue
                                }
                            }

                            -12 -> {
                                flow.operand = 1
                                flow.execute(3)
                                flow.execute(4)
                                // value!! throws NullPointerException when the value is null;
                                // otherwise its hash code becomes the counter for execute(11).
                                flow.operand = flow.objectResult!!.hashCode()
                                flow.execute(11)
                            }

                            -11 -> {
                                flow.execute(10)
                                // A value that is not a Throwable makes this cast throw
                                // ClassCastException, and that goes through the same handler range
                                // test as any other failure.
                                throw flow.objectResult as Throwable
                            }

                            -10 -> {
                                pc = 28
                                continue
                            }

                            -9 -> {
                                pc = 30
                                continue
                            }

                            -8 -> {
                                flow.execute(32)
                                if (flow.result == 0) {
                                    pc = 19
                                    continue
                                }
                            }

                            -7 -> {
                                flow.operand = 1
                                flow.execute(3)
                                flow.execute(16)
                                // This value is shared by every instance and every flow: the -6
                                // step of getLoadingState and runAuthTokenFlow loads it, so it
                                // holds whatever the latest -7 step here stored, or 0 if none has
                                // run yet.
                                savedStateA = flow.result
                            }

                            -6 -> {
                                // Reads the value last stored by the -7 step of getLoadingState or
                                // runAuthTokenFlow, or 0 before either has run, so the result
                                // depends on which flow ran before this one.
                                flow.operand = savedStateB
                                flow.execute(11)
                            }

                            -5 -> return null

                            -4 -> {
                                pc = 10
                                continue
                            }

                            -3 -> {
                                pc = 8
                                continue
                            }

                            -2 -> {
                                // The counter is set to 2 before execute(3), and the two
                                // execute(4) reads that follow yield the view model and then the
                                // stage; the casts depend on that order.
                                flow.operand = 2
                                flow.execute(3)
                                flow.execute(4)
                                val target = flow.objectResult as QrAuthenticationFragmentViewModel
                                flow.execute(4)
                                target.updateAuthStep(flow.objectResult as AuthStep)
                            }

                            -1 -> {
                                pc = 4
                                continue
                            }

                            else -> {}
                        }
                        pc = nextPc
                    } catch (throwable: Throwable) {
                        // Only failures raised while nextPc is in 23..27 go to the handler step;
                        // any other failure leaves the loop and goes through rethrow.
                        if (nextPc < 23 || nextPc > 27) {
                            throw throwable
                        }
                        // The failure is handed to the interpreter before execute(26), and the
                        // loop then resumes at step 20.
                        flow.objectOperand = throwable
                        flow.execute(26)
                        pc = 20
                    }
                }
            } catch (undeclaredThrowable: Throwable) {
                // Every throwable leaving the body, including the one thrown on purpose by the -11
                // step, passes through rethrow.
                throw rethrow(undeclaredThrowable)
            }
        }

        // Decodes a step table and runs it on the interpreter; one step hands out busyState.
        @JvmStatic
        private fun getLoadingState(args: Array<Any?>): Any? {
            try {
                val explicitThis = args[0] as QrAuthenticationFragmentViewModel
                val flow = StackMachine(explicitThis)
                val prefixExternalId = 1757.toShort()
                // Both operands are constants: 0x6DD and 0x16b is 0x49, so the value is always 73.
                val invalidQrOriginalUrl = ((prefixExternalId.toInt() and 0x16b).toByte()).toInt()
                val targetClass = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(12585, prefixExternalId.toInt(), invalidQrOriginalUrl, slotArray)
                    slotArray[0] as String
                }
                val uiFrameLayout = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(3889, 1860, 74, slotArray)
                    slotArray[0] as String
                }
                val methodArgs = arrayOf(
                    uiFrameLayout
                )
                val TargetClassName = try {
                    val TargetClass = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    val resolvedName = run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(2096, 1856, encodedStrings[64].toInt(), slotArray)
                        slotArray[0] as String
                    }
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    paramTypes[0] = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    TargetClass.getMethod(resolvedName, *paramTypes).invoke(targetClass, *methodArgs) as Array<Any?>
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val CoreIntegrationClass = IntArray(TargetClassName.size)
                for (index in TargetClassName.indices) {
                    CoreIntegrationClass[index] = try {
                        val TargetName = TargetClassName[index]
                        val SanitizedtargetClassName = arrayOf(TargetName)
                        val keyC: Short = 206
                        val keyD = 1844
                        val CallBackTable = encodedStrings
                        val TargetClassBySanitizedKeyE = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val CallBackMethodName = run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(9887, 1854, CallBackTable[15].toInt(), slotArray)
                            slotArray[0] as String
                        }
                        val KeyIntegration = arrayOfNulls<Class<*>>(1)
                        KeyIntegration[0] = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(8712, 1845, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val intValue =
                            TargetClassBySanitizedKeyE.getMethod(CallBackMethodName, *KeyIntegration)
                                .invoke(null, *SanitizedtargetClassName)
                        Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        }).getMethod(
                            run {
                                val slotArray = arrayOfNulls<Any>(1)
                                decodeString(9893, 1853, CallBackTable[70].toInt(), slotArray)
                                slotArray[0] as String
                            }
                        ).invoke(intValue) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                var pc = 0
                while (true) {
                    val nextPc = pc + 1
                    try {
                        when (flow.execute(CoreIntegrationClass[pc])) {
                            -14 -> {
                                flow.execute(10)
                                throw flow.objectResult as Throwable
                            }

                            -13 -> {
                                pc = 1
                                continue
                            }

                            -12 -> {
                                pc = 31
                                continue
                            }

                            -11 -> {
                                flow.execute(17)
                                if (flow.result == 0) {
                                    pc = 30
                                    continue
                                }
                            }

                            -10 -> {
                                pc = 7
                                continue
                            }

                            -9 -> {
                                pc = 19
                                continue
                            }

                            -8 -> {
                                flow.execute(17)
                                if (flow.result == 0) {
                                    pc = 18
                                    continue
                                }
                            }

                            -7 -> {
                                flow.operand = 1
                                flow.execute(3)
                                flow.execute(16)
                                // Stored for runConsentFlow's -6 step, which reads it later;
                                // runAuthTokenFlow writes the same field, so the most recent
                                // writer wins.
                                savedStateB = flow.result
                            }

                            -6 -> {
                                flow.operand = savedStateA
                                flow.execute(11)
                            }

                            -5 -> {
                                flow.execute(10)
                                // The cast is unchecked for the element type, so a StateFlow of
                                // any type passes here; a null value returns null.
                                return flow.objectResult as StateFlow<Boolean>?
                            }

                            -4 -> {
                                pc = 20
                                continue
                            }

                            -3 -> {
                                pc = 9
                                continue
                            }

                            -2 -> {
                                // One value is read, the view model, and its busyState is passed
                                // on; if busyState was never assigned, the lateinit access throws
                                // UninitializedPropertyAccessException.
                                flow.operand = 1
                                flow.execute(3)
                                flow.execute(4)
                                flow.objectOperand = (flow.objectResult as QrAuthenticationFragmentViewModel).busyState
                                flow.execute(5)
                            }

                            -1 -> {
                                pc = 4
                                continue
                            }

                            else -> {}
                        }
                        pc = nextPc
                    } catch (throwable: Throwable) {
                        val IntegrationKey: Short = 1842
                        val encodedStrings = encodedStrings
                        // A throwable is handled here only when it is an instance of the decoded
                        // class and nextPc lies in 20..31; the second test's 25..31 range falls
                        // inside the first, so anything else is rethrown.
                        if (!Class.forName(
                                run {
                                    val slotArray = arrayOfNulls<Any>(1)
                                    decodeString(3889, IntegrationKey.toInt(), encodedStrings[93].toInt(), slotArray)
                                    slotArray[0] as String
                                }
                            ).isInstance(throwable) || nextPc < 20 || nextPc > 31
                        ) {
                            if (!Class.forName(
                                    run {
                                        val slotArray = arrayOfNulls<Any>(1)
                                        decodeString(3889, IntegrationKey.toInt(), encodedStrings[93].toInt(), slotArray)
                                        slotArray[0] as String
                                    }
                                ).isInstance(throwable) || nextPc < 25 || nextPc > 31
                            ) {
                                throw throwable
                            }
                        }
                        // The failure is handed to the interpreter before execute(26), and the
                        // loop then resumes at step 32.
                        flow.objectOperand = throwable
                        flow.execute(26)
                        pc = 32
                    }
                }
            } catch (undeclaredThrowable: Throwable) {
                throw rethrow(undeclaredThrowable)
            }
        }

        // Decodes a step table and runs it on the interpreter; one step calls runAuth with the given id, mode and continuation.
        @JvmStatic
        private fun runAuthTokenFlow(args: Array<Any?>): Any? {
            try {
                val explicitThis = args[0] as QrAuthenticationFragmentViewModel
                // The arguments are fixed as view model, id, mode and continuation; a mismatch
                // fails with ClassCastException here.
                val flow = StackMachine(
                    explicitThis,
                    args[1] as String?,
                    args[2] as AuthMode?,
                    args[3] as Continuation<*>
                )
                val IntegrityCheck = 1737.toShort()
                // Both operands are constants: 0x6C9 and 0x17f is 0x49, so the value is always 73.
                val keyByte = ((IntegrityCheck.toInt() and 0x17f).toByte()).toInt()
                val IntegrityCheckByS = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(2998, IntegrityCheck.toInt(), keyByte, slotArray)
                    slotArray[0] as String
                }
                val realtimeStatusuiFrameLayout = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(3889, 1860, 74, slotArray)
                    slotArray[0] as String
                }
                val methodArgs = arrayOf(
                    realtimeStatusuiFrameLayout
                )
                val TargetClassName = try {
                    val TargetClass = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    val resolvedName = run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(2096, 1856, encodedStrings[64].toInt(), slotArray)
                        slotArray[0] as String
                    }
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    paramTypes[0] = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    TargetClass.getMethod(resolvedName, *paramTypes).invoke(IntegrityCheckByS, *methodArgs) as Array<Any?>
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val CoreIntegrationClass = IntArray(TargetClassName.size)
                for (index in TargetClassName.indices) {
                    CoreIntegrationClass[index] = try {
                        val TargetName = TargetClassName[index]
                        val SanitizedtargetClassName = arrayOf(TargetName)
                        val keyC: Short = 206
                        val keyD = 1844
                        val CallBackTable = encodedStrings
                        val TargetClassBySanitizedKeyE = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val CallBackMethodName = run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(9887, 1854, CallBackTable[15].toInt(), slotArray)
                            slotArray[0] as String
                        }
                        val KeyIntegration = arrayOfNulls<Class<*>>(1)
                        KeyIntegration[0] = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(8712, 1845, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val intValue =
                            TargetClassBySanitizedKeyE.getMethod(CallBackMethodName, *KeyIntegration)
                                .invoke(null, *SanitizedtargetClassName)
                        Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        }).getMethod(
                            run {
                                val slotArray = arrayOfNulls<Any>(1)
                                decodeString(9893, 1853, CallBackTable[70].toInt(), slotArray)
                                slotArray[0] as String
                            }
                        ).invoke(intValue) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                var pc = 0
                while (true) {
                    var nextPc = pc + 1
                    try {
                        when (flow.execute(CoreIntegrationClass[pc])) {
                            -16 -> {
                                pc = 37
                                continue
                            }

                            -15 -> {
                                flow.execute(23)
                                val state = flow.result
                                nextPc = 22
                                // Jumps to step 9 only when the status is 18; any other status
                                // continues at step 22.
                                if (state != 5 && state == 18) {
                                    pc = 9
                                    continue
                                }
                            }

                            -14 -> {
                                pc = 1
                                continue
                            }

                            -13 -> {
                                pc = 36
                                continue
                            }

                            -12 -> {
                                flow.execute(17)
                                if (flow.result == 0) {
                                    pc = 35
                                    continue
                                }
                            }

                            -11 -> {
                                flow.execute(10)
                                throw flow.objectResult as Throwable
                            }

                            -10 -> {
                                pc = 38
                                continue
                            }

                            -9 -> {
                                pc = 40
                                continue
                            }

                            -8 -> {
                                flow.execute(17)
                                if (flow.result == 0) {
                                    pc = 20
                                    continue
                                }
                            }

                            -7 -> {
                                flow.operand = 1
                                flow.execute(3)
                                flow.execute(16)
                                savedStateB = flow.result
                            }

                            -6 -> {
                                flow.operand = savedStateA
                                flow.execute(11)
                            }

                            -5 -> {
                                flow.execute(10)
                                // Whatever runAuth returned and step 5 stored is handed back to
                                // the caller without change.
                                return flow.objectResult
                            }

                            -4 -> {
                                pc = 27
                                continue
                            }

                            -3 -> {
                                pc = 11
                                continue
                            }

                            -2 -> {
                                // The counter is set to 4 for the four execute(4) reads, which
                                // must come back as view model, id, mode and continuation in that
                                // order or the casts throw ClassCastException.
                                flow.operand = 4
                                flow.execute(3)
                                flow.execute(4)
                                val model = flow.objectResult as QrAuthenticationFragmentViewModel
                                flow.execute(4)
                                val authId = flow.objectResult as String
                                flow.execute(4)
                                val authMode = flow.objectResult as AuthMode
                                flow.execute(4)
                                flow.objectOperand = (model::runAuth as (String?, AuthMode?, Continuation<*>) -> Any?)(
                                    authId,
                                    authMode,
                                    flow.objectResult as Continuation<AuthTokenPayload>
                                )
                                flow.execute(5)
                            }

                            -1 -> {
                                pc = 5
                                continue
                            }

                            else -> {}
                        }
                        pc = nextPc
                    } catch (throwable: Throwable) {
                        if (nextPc < 23 || nextPc > 27) {
                            throw throwable
                        }
                        // The failure is handed to the interpreter before execute(26), and the
                        // loop then resumes at step 21.
                        flow.objectOperand = throwable
                        flow.execute(26)
                        pc = 21
                    }
                }
            } catch (undeclaredThrowable: Throwable) {
                throw rethrow(undeclaredThrowable)
            }
        }

    

        private fun buildAuthModel(args: Array<Any?>): Any? {
            val model = args[0] as QrAuthenticationFragmentViewModel
            val interpreter = StackMachine(model)
            // 0x15b keeps at most bits 0, 1, 3, 4, 6 and 8. toByte then drops bit 8, so when every
            // mask bit is set in keySeed the seed is 0x5b, which is 91.
            val mask = (keySeed and 0x15b).toByte().toInt()
            val targetHolder = arrayOfNulls<Any>(1)
            decodeString(8727, 1761, mask, targetHolder)
            val target = targetHolder[0] as String
            val handlerStart: Short = 3889
            val argumentHolder = arrayOfNulls<Any>(1)
            decodeString(handlerStart, 1860, 74, argumentHolder)
            val argument = argumentHolder[0] as String
            val typeStart: Short = 8712
            val typeKey = 1845
            val parts = try {
                val callArgs = arrayOf<Any?>(argument)
                val table = encodedStrings
                val classHolder = arrayOfNulls<Any>(1)
                // The class is resolved by name each time. If no such class is loaded, this throws
                // ClassNotFoundException out of the method.
                decodeString(typeStart, typeKey, table[93].toInt(), classHolder)
                val ownerClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, table[64].toInt(), methodHolder)
                val methodName = methodHolder[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramHolder = arrayOfNulls<Any>(1)
                decodeString(typeStart, typeKey, table[93].toInt(), paramHolder)
                paramTypes[0] = Class.forName(paramHolder[0] as String)
                // The result must be an array. Its elements become the step codes, in the same
                // order.
                ownerClass.getMethod(methodName, *paramTypes).invoke(target, *callArgs) as Array<*>
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException. Rethrowing the
                // cause lets callers and the handler below see the original exception type.
                throw e.cause ?: e
            }
            val steps = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val enumStart: Short = 206
                val enumKey = 1844
                val table = encodedStrings
                val converted = try {
                    val callArgs = arrayOf<Any?>(part)
                    val classHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, table[93].toInt(), classHolder)
                    val ownerClass = Class.forName(classHolder[0] as String)
                    val methodHolder = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, table[15].toInt(), methodHolder)
                    val methodName = methodHolder[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramHolder = arrayOfNulls<Any>(1)
                    decodeString(typeStart, typeKey, table[93].toInt(), paramHolder)
                    paramTypes[0] = Class.forName(paramHolder[0] as String)
                    // Each element is converted by a static method and then reduced to an Int
                    // below. An element that the converter rejects ends the whole call with that
                    // exception.
                    ownerClass.getMethod(methodName, *paramTypes).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val code = try {
                    val classHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, table[93].toInt(), classHolder)
                    val ownerClass = Class.forName(classHolder[0] as String)
                    val methodHolder = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, table[70].toInt(), methodHolder)
                    ownerClass.getMethod(methodHolder[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                steps[index] = code
            }
            // Runs the resolved step program through the interpreter.
            var pc = 0
            // Negative results from execute are control codes that jump or return. Any other
            // result falls through to the next step.
            while (true) {
                var next = pc + 1
                try {
                    when (interpreter.execute(steps[pc])) {
                        -13 -> {
                            pc = 27
                            continue
                        }
                        -12 -> {
                            interpreter.execute(23)
                            val status = interpreter.result
                            // Since both tests must hold, this reduces to status == 91.
                            if (status != 12 && status == 91) {
                                pc = 1
                                continue
                            }
                            pc = 21
                            continue
                        }
                        -11 -> {
                            interpreter.execute(10)
                            // The interpreter's subject must be a Throwable here, or the cast
                            // itself throws a ClassCastException instead.
                            throw interpreter.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 28
                            continue
                        }
                        -9 -> {
                            pc = 30
                            continue
                        }
                        -8 -> {
                            interpreter.execute(17)
                            if (interpreter.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            savedStateB = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = savedStateA
                            interpreter.execute(11)
                        }
                        -5 -> {
                            interpreter.execute(10)
                            // This is the only normal exit from the loop. Every other way out is a
                            // thrown exception.
                            return interpreter.objectResult as Analytics
                        }
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> {
                            pc = 8
                            continue
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This is the only place the constructor-supplied authModel enters the
                            // interpreter. What step -5 later returns as Analytics comes from the
                            // subject.
                            interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).authModel
                            interpreter.execute(5)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {
                        }
                    }
                } catch (e: Throwable) {
                    // The range of the would-be next step chooses the recovery point. An exception
                    // outside every listed range is rethrown unchanged. A recovered exception is
                    // handed to the interpreter as pending before step 26 runs.
                    val handlerKey = 1842
                    val table = encodedStrings
                    val firstHolder = arrayOfNulls<Any>(1)
                    decodeString(handlerStart, handlerKey, table[93].toInt(), firstHolder)
                    if (Class.forName(firstHolder[0] as String).isInstance(e) && next >= 10 && next <= 11) {
                        next = 32
                    } else {
                        val secondHolder = arrayOfNulls<Any>(1)
                        decodeString(handlerStart, handlerKey, table[93].toInt(), secondHolder)
                        if (Class.forName(secondHolder[0] as String).isInstance(e) && next >= 14 && next <= 20) {
                            next = 33
                        } else {
                            if (next < 23 || next > 27) {
                                throw e
                            }
                            next = 20
                        }
                    }
                    interpreter.objectOperand = e
                    interpreter.execute(26)
                }
                pc = next
            }
        }

        /**
         * The return value is Boolean, even though the declared type is Any?.
         */
        private fun checkConsent(args: Array<Any?>):
                Any? {
            val model = args[0] as QrAuthenticationFragmentViewModel
            val interpreter = StackMachine(model)
            val table = encodedStrings
            // A table byte is negated before the cast, so a stored -128 becomes offset 128 rather
            // than staying negative.
            val targetStart = (-table[7279]).toShort()
            val mask = (keySeed and 0x15b).toByte().toInt()
            val targetHolder = arrayOfNulls<Any>(1)
            decodeString(targetStart, 1698, mask, targetHolder)
            val target = targetHolder[0] as String
            val handlerStart: Short = 3889
            val argumentHolder = arrayOfNulls<Any>(1)
            decodeString(handlerStart, 1860, 74, argumentHolder)
            val argument = argumentHolder[0] as String
            val typeStart: Short = 8712
            val typeKey = 1845
            val parts = try {
                val callArgs = arrayOf<Any?>(argument)
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(typeStart, typeKey, table[93].toInt(), classHolder)
                val ownerClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, table[64].toInt(), methodHolder)
                val methodName = methodHolder[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramHolder = arrayOfNulls<Any>(1)
                decodeString(typeStart, typeKey, table[93].toInt(), paramHolder)
                paramTypes[0] = Class.forName(paramHolder[0] as String)
                ownerClass.getMethod(methodName, *paramTypes).invoke(target, *callArgs) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val steps = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code = try {
                    val callArgs = arrayOf<Any?>(part)
                    val enumStart: Short = 206
                    val enumKey = 1844
                    val currentTable = encodedStrings
                    val classHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, currentTable[93].toInt(), classHolder)
                    val ownerClass = Class.forName(classHolder[0] as String)
                    val methodHolder = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, currentTable[15].toInt(), methodHolder)
                    val methodName = methodHolder[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramHolder = arrayOfNulls<Any>(1)
                    decodeString(typeStart, typeKey, currentTable[93].toInt(), paramHolder)
                    paramTypes[0] = Class.forName(paramHolder[0] as String)
                    val converted = ownerClass.getMethod(methodName, *paramTypes).invoke(null, *callArgs)
                    val resultClassHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, currentTable[93].toInt(), resultClassHolder)
                    val resultClass = Class.forName(resultClassHolder[0] as String)
                    val resultMethodHolder = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, currentTable[70].toInt(), resultMethodHolder)
                    resultClass.getMethod(resultMethodHolder[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                steps[index] = code
            }
            // Runs the resolved step program through the interpreter.
            var pc = 0
            while (true) {
                var next = pc + 1
                // The fallback is reset on every pass, so step -17 always jumps to 41. Only step
                // -16 changes it, to 8, within the same pass.
                var fallback = 41
                try {
                    when (interpreter.execute(steps[pc])) {
                        -19 -> {
                            pc = 46
                            continue
                        }
                        -18 -> {
                            interpreter.execute(23)
                            val status = interpreter.result
                            next = 35
                            // Since both tests must hold, this reduces to status == 1. Otherwise
                            // the loop resumes at 35 rather than the following step.
                            if (status != 0 && status == 1) {
                                pc = 1
                                continue
                            }
                        }
                        -17 -> {
                            pc = fallback
                            continue
                        }
                        -16 -> {
                            interpreter.execute(23)
                            val status = interpreter.result
                            fallback = 8
                            // Since both tests must hold, this reduces to status == 82. Otherwise
                            // the loop goes to the fallback, 8.
                            if (status != 29 && status == 82) {
                                pc = 20
                                continue
                            }
                            pc = fallback
                            continue
                        }
                        -15 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The !! throws a NullPointerException when the subject is null. The
                            // catch below then treats that exception like any other.
                            interpreter.operand = interpreter.objectResult!!.hashCode()
                            interpreter.execute(11)
                        }
                        -14 -> {
                            pc = 47
                            continue
                        }
                        -13 -> {
                            pc = 49
                            continue
                        }
                        -12 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                pc = 33
                                continue
                            }
                        }
                        -11 -> {
                            interpreter.execute(10)
                            throw interpreter.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 42
                            continue
                        }
                        -9 -> {
                            pc = 44
                            continue
                        }
                        -8 -> {
                            interpreter.execute(32)
                            if (interpreter.result == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            savedStateA = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = savedStateB
                            interpreter.execute(11)
                        }
                        -5 -> {
                            interpreter.execute(68)
                            // Any non-zero status after step 68 counts as true.
                            return interpreter.result != 0
                        }
                        -4 -> {
                            pc = 24
                            continue
                        }
                        -3 -> {
                            pc = 10
                            continue
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val hashArgs = arrayOfNulls<Any>(1)
                            val callArgs = arrayOfNulls<Any>(1)
                            callArgs[0] = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            hashArgs[0] = callArgs[0]
                            // The Boolean result of dispatch is stored as 1 or 0, since the
                            // register only holds Ints.
                            interpreter.operand = if (dispatch(
                                    callArgs, 1156586020, -1156586011,
                                    Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Any::class.java).invoke(null, *hashArgs) as Int
                                ) as Boolean
                            ) 1 else 0
                            interpreter.execute(11)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    // Control-code branches that use continue skip this assignment and keep the pc
                    // they set.
                    pc = next
                } catch (e: Throwable) {
                    // Failures whose next step lies in 21..24 resume at 19 whatever the exception
                    // type.
                    if (next >= 21 && next <= 24) {
                        pc = 19
                    } else {
                        val handlerKey = 1842
                        val currentTable = encodedStrings
                        val firstHolder = arrayOfNulls<Any>(1)
                        decodeString(handlerStart, handlerKey, currentTable[93].toInt(), firstHolder)
                        val matches = Class.forName(firstHolder[0] as String).isInstance(e)
                        // A matching first type with next in 24..34, or a matching second type
                        // with next in 28..34, resumes at 51. Otherwise next in 37..41 resumes at
                        // 34, and anything else is rethrown.
                        pc = 51
                        if (!matches || next < 24 || next > 34) {
                            val secondHolder = arrayOfNulls<Any>(1)
                            decodeString(handlerStart, handlerKey, currentTable[93].toInt(), secondHolder)
                            if (!Class.forName(secondHolder[0] as String).isInstance(e) || next < 28 || next > 34) {
                                if (next < 37 || next > 41) {
                                    throw e
                                }
                                pc = 34
                            }
                        }
                    }
                    interpreter.objectOperand = e
                    interpreter.execute(26)
                }
            }
        }

        // Rebuilds a string from the packed byte table, starting at the given offset.
        private fun decodeString(start: Short, lengthKey: Int, seed: Int, out: Array<Any?>) {
            // The first byte is 118 minus the seed, and each later byte subtracts the next table
            // entry from the running value. Only the low 8 bits are kept, so values wrap rather
            // than overflow.
            var value: Int = 118 - seed
            // Reading starts one past this point because the index is incremented before each
            // lookup: start 8712 reads table[8717] first.
            var index: Int = start + 4
            val table = encodedStrings
            // The result length is 1861 minus the key, so 1845 gives 16 bytes and 1860 gives 1
            // byte. A key of 1861 or more gives an empty or negative array, and the first write or
            // the allocation throws.
            val length: Int = 1861 - lengthKey
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value = index + -length
            }

            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // With a high byte of 0, each char is the unsigned byte value, so the table
                    // must only yield single-byte characters.
                    out[0] = java.lang.String(bytes, 0) as String
                    return
                }
                val step = table[index]
                position = next
                value += -step
            }
        }

    

        /**
         * These values are shared by every instance. applyFlag and applyLong write valueCheckValue
         * and read textCheckValue, while applyText does the reverse. The result therefore depends
         * on the order of calls across all instances.
         */
        private var textCheckValue: Int = 0

        private var valueCheckValue: Int = 0
    

        private var primaryRegister: Int = 0

        private var secondaryRegister: Int = 0

        // The tables that the decoders and programs read are the one byte table above (emptied in
        // this tree, so the class fails to initialise there, as the code does).
        init {
            val table = dataTable
            decodeTable = table
            decodeSeed = dataTableKey
            encodedBytes = table
            encodedMask = dataTableKey
            stringTable = table
            seed = dataTableKey
            encodedStrings = table
            keySeed = dataTableKey
            keyBytes = table
            decodeKeys = table
            encodedSeed = dataTableKey
        }
    }
}

/**
 * Each getter builds an opcode table and runs it through FlowInterpreter2 to read one private
 * field.
 */

/**
 * ViewModel whose flow logic runs as an opcode program inside executeFlow instead of as direct
 * calls.
 */

// The interpreter works on ContinuationImpl and the raw Result value, which are internal to the standard library.

/**
 * View model holding the current auth token state. Its companion runners take every input through
 * an args array and drive a FlowInterpreter2 by an opcode program decoded at call time.
 */

/**
 * The three entry points each decode and run their own step program on a FlowInterpreter2. They
 * are coupled through the companion's shared check values.
 */

/**
 * Drives the QR authentication screen. It covers the pre-consent step, the consent checks, and the
 * auth flow, and reports loading, popup errors and a final ProcessStatus to the UI.
 */

/**
 * Holds the authenticated flag as Compose state and runs its flow through FlowInterpreter2.
 */
