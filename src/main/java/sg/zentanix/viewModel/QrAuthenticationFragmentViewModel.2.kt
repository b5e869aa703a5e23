package sg.zentanix.viewModel

import android.app.Application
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
import o.KeyValueStore
import o.Analytics
import o.ApiFactory
import o.AuthApiClient
import o.DateFormatter
import o.DispatcherProvider
import o.FlowInterpreter2
import o.ReflectionCache
import o.ScamWarningRepository
import o.ScamWarningStore
import o.ConsentStateDelegate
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

class QrAuthenticationFragmentViewModel @Inject constructor(
    private val appContext: NdiApplication,
    private val keyValueStore: KeyValueStore,
    private val scamWarningRepository: ScamWarningRepository,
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

    private val loadingState: MutableState<Boolean> = mutableStateOf(false)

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

    private var debounceMillis: Long = -1L

    private var lastActionMillis: Long = -1L

    var authStep: AuthStep by ConsentStateDelegate(keyValueStore, autoSaver()) {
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

    enum class AuthStep {
        ScamLoading, AuthConsent, AuthConsentWithPreConsent,
        PreConsentAccepted, PreConsentCancel,
        AuthUserCancel
    }

    enum class ProcessStatus {
        NOT_STARTED, PROCESSING, PROCESS_SUCCESS, PROCESS_FAIL, PROCESS_FAIL_NETWORK, EXPIRED
    }

    companion object TokenPrefixBuilder {
        private val decodeTable: ByteArray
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

        @JvmStatic
        private fun readScamLoadingDue(os: Array<Any?>): Any? {
            val model = os[0] as QrAuthenticationFragmentViewModel
            val interpreter = FlowInterpreter2(model)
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
                            if (interpreter.intResult != 0) {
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
                            if (interpreter.intResult == 0) {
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
                            if (interpreter.intResult == 0) {
                                index = 22
                                continue
                            }
                        }
                        -10 -> {
                            interpreter.intArg = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            // This writes a companion-level field, so the value is shared by every
                            // instance of the view model.
                            interpreterResult = interpreter.intResult
                        }
                        -9 -> {
                            // Reads the shared companion field, which a -10 step from any instance
                            // may have set.
                            interpreter.intArg = interpreterInput
                            interpreter.execute(11)
                        }
                        -8 -> {
                            interpreter.execute(68)
                            return interpreter.intResult != 0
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
                            interpreter.intArg = 1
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
                            interpreter.intArg = flag
                            interpreter.execute(11)
                        }
                        -4 -> {
                            interpreter.intArg = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            interpreter.objectArg = interpreter.objectResult
                            interpreter.execute(5)
                        }
                        -3 -> {
                            interpreter.intArg = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Reading value forces the Lazy. This is where the scamLoadingDue
                            // preferences are read if they have not been already.
                            interpreter.objectArg = (interpreter.objectResult as Lazy<*>).value
                            interpreter.execute(5)
                        }
                        -2 -> {
                            interpreter.intArg = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // Passes the Lazy itself, not its value, so nothing is computed until
                            // a later step forces it.
                            interpreter.objectArg = (interpreter.objectResult as QrAuthenticationFragmentViewModel).scamLoadingDue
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
                interpreter.objectArg = error
                interpreter.execute(26)
            }
        }
    }

}
