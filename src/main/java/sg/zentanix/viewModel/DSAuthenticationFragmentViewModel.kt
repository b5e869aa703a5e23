/*
 * Keeps the state of a challenge flow and a digital-signing flow for one screen. Each flow is a
 * Compose state holding a Triple of a state enum, a text and a token payload; alongside them sit a
 * saved-state store for the verified challenge payload, an authentication flag flow and the
 * running job. Most member bodies build a StackMachine, rebuild an integer program from strings
 * made by decodeString, and loop. Each execute result either picks the next position or asks the
 * surrounding code to read a field, call a library method, return or throw. The companion's
 * dispatch routes numbered calls by the sum of two selectors, and failures inside guarded position
 * ranges resume at handler positions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import o.Analytics
import o.ApiFactory
import common.DateFormatter
import o.DispatcherProvider
import interpreter.StackMachine
import o.ReflectionCache
import sg.zentanix.model.BaseDSTSTokenPayload
import sg.zentanix.model.NdiJwkSetCache
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle as KeyValueStore
import o.LocalAuthManager
import core.TokenRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import kotlin.Lazy
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlin.Triple
import sg.zentanix.model.DSAuthTokenPayload
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.lang.reflect.Array as ReflectArray

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.State
import kotlin.coroutines.AbstractCoroutineContextElement
import timber.log.Timber as Logger
import androidx.lifecycle.ViewModel
import common.ErrorReporter
import o.KeyAliasSource
import sg.zentanix.fragment.CertificateVerifier
import java.lang.reflect.InvocationTargetException
import kotlin.properties.Delegates

class DSAuthenticationFragmentViewModel @Inject constructor(
    private val userRepository: NdiApplication,
    private val tokenRepository: TokenRepository,
    private val sharedPreferences: SharedPreferences.Editor,
    private val analyticsClient: Analytics,
    @Named("NDI_DS_TS_JWKS_CACHE") private val ndiDSTSJwkSetCache: NdiJwkSetCache,
    private val crashReporter: KeyValueStore,
    private val ndiCoroutineManager: DispatcherProvider,
    @Named("NETWORK_STATE_FLOW") private val authStateFlow: StateFlow<Boolean>
) : AndroidViewModel(userRepository as Application) {
    // Reads "dob" from the preferences returned by the reflectively resolved "aBc_" method.
    private val _dobCheck by lazy {
        DateFormatter
        // The selectors sum to 0 (-771371495 + 771371495), which none of dispatch's numbered cases
        // takes, so dispatch runs loadLazyValue with this view model and returns whatever
        // fetchLazyValue's program yields. The time-based salt never changes that choice.
        val holder = dispatch(
            arrayOf<Any?>(this@DSAuthenticationFragmentViewModel),
            -771371495,
            771371495,
            System.currentTimeMillis().toInt()
        )
        // Declared before the try so that it is assigned only when the reflective call finishes;
        // every failing path throws instead, so the read below never sees an unassigned value.
        val preferences: SharedPreferences
        try {
            // The Method found once is cached in ReflectionCache.methodCache under the key
            // 791017621, so a later lookup with that key skips the class load, the name search and
            // the put.
            var method = ReflectionCache.methodCache[791017621]
            if (method == null) {
                val classKey = View.resolveSizeAndState(0, 0, 0).toChar()
                val uptimeMillis = SystemClock.uptimeMillis()
                val complexToFloat = TypedValue.complexToFloat(0)
                // The loaded class must declare a public method named aBc_ with no parameters, or
                // getMethod throws NoSuchMethodException. That exception has no cause, so the
                // catch below throws it as it is.
                method = (ReflectionCache.loadClass(
                    classKey,
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 4,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 535
                ) as Class<*>).getMethod("aBc_")
                // The put comes after a successful getMethod, so a failed lookup leaves no entry
                // and the next read of this lazy property tries the lookup again.
                ReflectionCache.methodCache.put(791017621, method)
            }
            // Invoked on holder, the value dispatch returned. A failure inside aBc_ arrives
            // wrapped in InvocationTargetException, and a result that is not a SharedPreferences
            // fails the cast with ClassCastException.
            preferences = (method as Method).invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            // Throws the cause when there is one, so an InvocationTargetException gives way to the
            // exception aBc_ itself threw. An exception with no cause, such as a failed cast, is
            // thrown as it is.
            throw e.cause ?: e
        }
        // The string read here is dropped, and a missing key gives null without error. The lazy
        // value is therefore true whenever the lookup and the read finish, and the property never
        // holds false.
        preferences.getString("dob", null)
        true
    }

    /**
     * Loads a class with the same three arguments as the lookup in _dobCheck: TextUtils.indexOf on
     * an empty text gives -1, so -1 - -1 is 0; getCapsMode with no requested modes gives 0;
     * resolveSize(0, 0) gives 0. It then reads the static field d by reflection, casts it to
     * ApiFactory.Provider and creates the API for the application. The lazy delegate runs this
     * once per instance, on the first read, which lazyValue triggers.
     */
    private val _appApi by lazy {
        ((ReflectionCache.loadClass(
            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            5 - TextUtils.getCapsMode("", 0, 0),
            535 - View.resolveSize(0, 0)
        ) as Class<*>).getField("d").get(null) as ApiFactory.Provider).create(getApplication<Application>())
    }

    /** Challenge 流程狀態。 */
    enum class ChallengeState {
        /** 尚未開始。 */
        NOT_STARTED,
        /** 無網路。 */
        CHALLENGE_NO_NETWORK,
        /**
         * Pushed into the interpreter by requestChallengeToken's -8 step. A Triple built there at
         * -9 can carry it into challengeResult through the -10 step.
         */
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        /** Server 內部錯誤。 */
        CHALLENGE_FAILED_500,
        /** 需 Fatal Reset。 */
        CHALLENGE_FAILED_FATAL_RESET,
        /** JWT 驗證開始。 */
        CHALLENGE_JWT_VERIFY_STARTED,
        /** JWT 驗證通過。 */
        CHALLENGE_JWT_VERIFY_SUCCESS,
        /** 驗真完成。 */
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        /**
         * Pushed into the interpreter by requestChallengeToken's -38 step.
         */
        PROCESS_FATAL,
        /**
         * Set by cancelChallenge right after it cancels the running job.
         */
        USER_CANCELED
    }

    /**
     * Picks the kind of signing request. buildTag turns it into a numeric prefix, the error bodies
     * branch on it, and fetchChallengeToken chooses the payload class by it.
     */
    enum class DocumentType {
        Document, Transaction;

        /**
         * Puts the type's code and a dash in front of the instance id. For example, Document with
         * "abc" gives "822-abc", and Transaction with "abc" gives "823-abc". The when covers both
         * constants, so no other code can come out.
         */
        fun buildTag(
            appInstanceId: String
        ): String {
            val typeId = when (this) {
                Document -> "822"
                Transaction -> "823"
            }
            return "$typeId-$appInstanceId"
        }
    }

    /** 數位簽署流程狀態。 */
    enum class DigitalSignState {
        /** 尚未開始。 */
        DIGITAL_SIGN_NOT_STARTED,
        /** 流程進行中。 */
        DIGITAL_SIGN_STARTED,
        /** 無網路。 */
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        /** Server 內部錯誤。 */
        DIGITAL_SIGN_FAILED_500,
        /** 需 Fatal Reset。 */
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        /** NCA 憑證已撤銷。 */
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        /** 數位簽署成功。 */
        DIGITAL_SIGN_SUCCESS,
        /**
         * Pushed into the interpreter by startDigitalSigning's -20 step.
         */
        PROCESS_FATAL
    }

    /**
     * The challenge triple that dispatchTokenState's program writes: its -2 step hands this state
     * to the interpreter and its -3 step sets the value. It is a different state object from
     * challengeResult, which getChallengeResult reads, so a write to one leaves the other
     * unchanged.
     */
    private val _challengeState = mutableStateOf<Triple<ChallengeState, String?, BaseDSTSTokenPayload?>>(
        Triple(
            ChallengeState.NOT_STARTED,
            null,
            null
        )
    )

    /**
     * Starts at DIGITAL_SIGN_NOT_STARTED with a null text. It is a different state object from
     * digitalSignState, the triple that runDigitalSign, executeStateFlow and getSignStatusDetails
     * use.
     */
    private val _digitalSignState = mutableStateOf<Triple<DigitalSignState, String?, BaseDSTSTokenPayload?>>(
        Triple(
            DigitalSignState.DIGITAL_SIGN_NOT_STARTED,
            null,
            null
        )
    )

    /**
     * The same HashMap instance as featureFlags, so a put through either name is seen through the
     * other.
     */
    private val _featureFlagsValue = hashMapOf<String, Boolean>()

    /**
     * Starts true and is the same flow object as authenticationState. onPinVerified writes it and
     * getAuthenticationState's program returns it.
     */
    private val _authStateFlow = MutableStateFlow(true)

    /**
     * The injected NETWORK_STATE_FLOW flow under a second name. getAuthState's program hands it
     * out through its -2 and -5 steps.
     */
    private val authState: StateFlow<Boolean> = authStateFlow

    /**
     * A lateinit property, so reading it before an assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dobCheckLazy: Lazy<Boolean?>

    /**
     * Like dobCheckLazy, reading it before an assignment throws
     * UninitializedPropertyAccessException. The Lazy<Any?> type lets it hold a lazily made value
     * of any type.
     */
    private lateinit var lazyDependency: Lazy<Any?>

    /**
     * The injected Editor. prefsEditor further down is the same object, so edits made through
     * either name go into one pending set of changes.
     */
    private val preferencesEditor: SharedPreferences.Editor = sharedPreferences

    /**
     * The signing triple. runDigitalSign sets it back to DIGITAL_SIGN_NOT_STARTED,
     * executeStateFlow's -3 step replaces its value, and getSignStatusDetails reads it. Unlike
     * _digitalSignState, its text is non-null and starts empty.
     */
    private val digitalSignState: MutableState<Triple<DigitalSignState, String, BaseDSTSTokenPayload?>> =
        mutableStateOf(Triple(DigitalSignState.DIGITAL_SIGN_NOT_STARTED, "", null))

    /**
     * lateinit with a nullable content type: once assigned, the MutableState may hold a null
     * ChallengeState, but reading the property before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var challengeState: MutableState<ChallengeState?>

    /**
     * Same flow object as _authStateFlow. onPinVerified(true) stores false, so a passed check
     * turns the flag from its initial true to false.
     */
    private val authenticationState: MutableStateFlow<Boolean> = _authStateFlow

    /**
     * Starts null. isDigitalSignReady's program reads its value through the -2 to -4 steps and
     * then calls a method on that value by reflection. While the value is still null, that call
     * throws NullPointerException.
     */
    private val authState2: MutableState<Any?> = mutableStateOf(null)

    /**
     * Set through setAuthenticationDetail and read through getAuthenticationDetail. The Int
     * travels alongside the AuthDetail as the second element of the pair.
     */
    private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null

	private val featureFlags : HashMap<String,Boolean> = _featureFlagsValue

    /**
     * The running request's job. startChallenge, cancelChallenge and runDigitalSign cancel it, and
     * a null job means there is nothing to cancel. attachJob's program assigns it, and the
     * programs of startDigitalSigning and requestChallengeToken read it at their -2 step before
     * their -6 cancel step.
     */
    private var job: Job? = null

    /**
     * The challenge triple the screen reads through getChallengeResult. fetchChallengeToken moves
     * it from CHALLENGE_JWT_VERIFY_STARTED to CHALLENGE_JWT_VERIFY_SUCCESS, startChallenge and
     * cancelChallenge reset it, and requestChallengeToken's program writes it at result -10.
     */
    private val challengeResult: MutableState<Triple<ChallengeState, String, BaseDSTSTokenPayload?>> =
        mutableStateOf(Triple(ChallengeState.NOT_STARTED, "", null))

    fun getChallengeResult(): Triple<ChallengeState, String, BaseDSTSTokenPayload?> {
        // Returns the current value. When this is read during composition, Compose records the
        // read and recomposes the reader when challengeResult changes.
        return challengeResult.value
    }

    // tssign: none until a check starts, and cleared again (setAuthenticationDetail(null)); its screens read it with ?.
    fun getAuthenticationDetail(): Pair<LocalAuthManager.AuthDetail, Int>? {
        return authenticationDetail
    }

    /**
     * App launch URL of the current [DSAuthTokenPayload], resolved by the interpreter.
     */
    val appLaunchURL: String?
        get() {
            // The interpreter is made with this view model, and the -2 step later casts a value
            // the interpreter hands back to DSAuthenticationFragmentViewModel. That is how the
            // program reaches getTokenPayload on this instance.
            val interpreter = StackMachine(this)
            // stringTable supplies only the key bytes at indexes 76, 43 and 1941; decodeString
            // itself always walks encodedStrings.
            val table = stringTable
            val programHolder = arrayOfNulls<Any>(1)
            // A length argument of 329 makes decodeString build 558 - 329 = 229 characters,
            // starting its table walk just after index 6425 - 1296 = 5129.
            decodeString(table[76].toInt(), 1296.toShort(), 329.toShort(), programHolder)
            val encodedProgram = programHolder[0] as String
            // The delimiter's key byte. It is also folded into the offset below with or 0xe92.
            val delimiterKey = table[43]
            val delimiterHolder = arrayOfNulls<Any>(1)
            // With length 557, decodeString builds a single character from the key alone, (key +
            // 44) cut to a byte. The offset is computed but never used, because the loop returns
            // before reading the table.
            decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557.toShort(), delimiterHolder)
            val delimiter = delimiterHolder[0] as String

            // These three values pick one decoded name. The split's owner, its parameter type and
            // the parse step's parameter type all decode from (62, 1644, 542), so they name the
            // same class.
            val classKey: Byte = 62
            val typeNameHigh: Short = 1644
            val typeNameLow: Short = 542
            val opcodes: IntArray
            // Split the encoded program and parse every part into an opcode.
            try {
                // Each decoded name goes through a fresh one-slot array whose slot 0 is read back
                // as a String.
                val ownerHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), typeNameHigh, typeNameLow, ownerHolder)
                // Class.forName throws ClassNotFoundException for a name that matches no class,
                // and the catch below throws it as it is.
                val ownerClass = Class.forName(ownerHolder[0] as String)
                val splitNameHolder = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), splitNameHolder)
                val splitName = splitNameHolder[0] as String
                val splitParamHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), typeNameHigh, typeNameLow, splitParamHolder)
                // The split method is looked up on the owner class with one parameter of that same
                // class, then invoked on the program text with the delimiter. The result is cast
                // to an array that holds one element per opcode.
                val parts = ownerClass.getMethod(splitName, Class.forName(splitParamHolder[0] as String))
                    .invoke(encodedProgram, delimiter) as Array<Any?>
                // One opcode slot per part. With no parts the array is empty, so the first execute
                // reads opcodes[0] and throws ArrayIndexOutOfBoundsException. Its next is 1,
                // outside the guarded range, so it is rethrown.
                opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val numberTypeHigh: Short = 5727
                    // 5727 and 0xbbd is 541, so the value class on every iteration is decoded from
                    // offset 5727 and length 541.
                    val numberTypeLow = (numberTypeHigh.toInt() and 0xbbd).toShort()
                    val numberHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, numberHolder)
                    val numberClass = Class.forName(numberHolder[0] as String)
                    // Byte arithmetic wraps here: a table byte of -128 gives -129, which toByte
                    // turns into 127.
                    val parseKey = (table[1941] - 1).toByte()
                    val parseNameHolder = arrayOfNulls<Any>(1)
                    decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameHolder)
                    val parseName = parseNameHolder[0] as String
                    val parseParamHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), typeNameHigh, typeNameLow, parseParamHolder)
                    // A static method: invoke gets null as its receiver and the current part as
                    // its only argument.
                    val parsed = numberClass.getMethod(parseName, Class.forName(parseParamHolder[0] as String))
                        .invoke(null, parts[index])
                    val valueClassHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, valueClassHolder)
                    val valueClass = Class.forName(valueClassHolder[0] as String)
                    val valueNameHolder = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), valueNameHolder)
                    // A no-argument method is called on the parsed object and its result cast to
                    // Int. Any other return type throws ClassCastException, which the catch throws
                    // as it is.
                    opcodes[index] = valueClass.getMethod(valueNameHolder[0] as String).invoke(parsed) as Int
                }
            } catch (e: Throwable) {
                // Reflective calls wrap the called method's failure in InvocationTargetException,
                // and throwing the cause surfaces that failure. A lookup failure without a cause
                // is thrown unchanged.
                throw e.cause ?: e
            }

            // Run the opcodes; the interpreter's result selects the next position.
            var position = 0
            // The loop ends only at the -14 return, or through an exception that the catch does
            // not send to a handler, including the -23 throw when it falls outside the guarded
            // range.
            while (true) {
                // next is fixed before execute runs, so the catch can tell which step failed: a
                // failure at position p has next = p + 1.
                val next = position + 1
                try {
                    // Codes -30 to -1 have their own branches; every other code advances by one
                    // through else. An out-of-range position throws
                    // ArrayIndexOutOfBoundsException, which is routed like any step failure.
                    val result = interpreter.execute(opcodes[position])
                    // Set before the when, so a branch that continues without naming a target
                    // resumes at 15; only the zero case of -7 does that.
                    position = 15
                    when (result) {
                        -30 -> {
                            // Branches such as -30 only jump: the new position is taken and
                            // nothing else runs in this method.
                            position = 62
                            continue
                        }
                        -29 -> {
                            // -29 reads a result through execute(20). A value of 90 jumps to 21,
                            // and every other value leaves the when and continues at position 16.
                            interpreter.execute(20)
                            val value = interpreter.result
                            if (value != 54 && value == 90) {
                                position = 21
                                continue
                            }
                        }
                        -28 -> {
                            position = 57
                            continue
                        }
                        -27 -> {
                            // -27 reads execute(20): any value but 60 jumps to 49, and 60 jumps to
                            // 9.
                            interpreter.execute(20)
                            if (interpreter.result != 60) {
                                position = 49
                                continue
                            }
                            position = 9
                            continue
                        }
                        -26 -> {}
                        -25 -> {
                            // -25, like -20 and -17, tests execute(15). Zero jumps (here to 56,
                            // for -20 to 47, for -17 to 37), and anything else goes to the next
                            // position.
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                position = 56
                                continue
                            }
                            position = next
                            continue
                        }
                        -24 -> {
                            // -24 sets operand to 1, calls execute(2), then calls execute(3) once
                            // to get a value back; its hashCode goes into the interpreter through
                            // operand and execute(9).
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            interpreter.operand = interpreter.objectResult.hashCode()
                            interpreter.execute(9)
                            position = next
                            continue
                        }
                        -23 -> {
                            // -23 throws the object execute(8) hands back. The throw is inside the
                            // try, so when next is 51 to 57 the program's handler receives it
                            // instead of the caller.
                            interpreter.execute(8)
                            throw interpreter.objectResult as Throwable
                        }
                        -22 -> {
                            position = 58
                            continue
                        }
                        -21 -> {
                            position = 60
                            continue
                        }
                        -20 -> {
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                position = 47
                                continue
                            }
                            position = next
                            continue
                        }
                        -19 -> {
                            position = 1
                            continue
                        }
                        -18 -> {
                            position = 38
                            continue
                        }
                        -17 -> {
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                position = 37
                                continue
                            }
                            position = next
                            continue
                        }
                        -16 -> {
                            // -16 stores an interpreter result in the companion's sharedFlowState,
                            // which dispatchTokenState's -12 step reads. The field is one value
                            // shared by every instance.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            sharedFlowState = interpreter.result
                            position = next
                            continue
                        }
                        -15 -> {
                            // -15 passes in returnFlowState, last written by dispatchTokenState's
                            // -13 step, or 0 if that step has never run.
                            interpreter.operand = returnFlowState
                            interpreter.execute(9)
                            position = next
                            continue
                        }
                        -14 -> {
                            // -14 is the normal exit: the interpreter's object result is returned
                            // as the URL, and a null result is returned as null.
                            interpreter.execute(8)
                            return interpreter.objectResult as String?
                        }
                        -13 -> {
                            position = 28
                            continue
                        }
                        -12 -> {
                            position = 26
                            continue
                        }
                        -11 -> {
                            // -11 reads app_launch_url from a DSAuthTokenPayload and hands it back
                            // through execute(4). Any other value, including null, fails the
                            // non-null cast.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            interpreter.objectOperand = (interpreter.objectResult as DSAuthTokenPayload).app_launch_url
                            interpreter.execute(4)
                            position = next
                            continue
                        }
                        -10 -> {
                            // -10 checks only the cast: null passes because the target type is
                            // nullable, and the value is handed back unchanged.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            interpreter.objectOperand = interpreter.objectResult as DSAuthTokenPayload?
                            interpreter.execute(4)
                            position = next
                            continue
                        }
                        -9 -> {
                            position = 63
                            continue
                        }
                        -8 -> {
                            position = 65
                            continue
                        }
                        -7 -> {
                            interpreter.execute(15)
                            // Stays at position 15 when the result is zero.
                            if (interpreter.result == 0) {
                                continue
                            }
                            position = next
                            continue
                        }
                        -6 -> {
                            // -6 passes 1 into the interpreter when the value is a
                            // DSAuthTokenPayload, and 0 otherwise, null included.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            interpreter.operand = if (interpreter.objectResult is DSAuthTokenPayload) 1 else 0
                            interpreter.execute(9)
                            position = next
                            continue
                        }
                        -5 -> {
                            position = 21
                            continue
                        }
                        -4 -> {
                            position = 39
                            continue
                        }
                        -3 -> {
                            // -3 tests execute(114): zero jumps to 8, and anything else advances.
                            interpreter.execute(114)
                            if (interpreter.result == 0) {
                                position = 8
                                continue
                            }
                            position = next
                            continue
                        }
                        -2 -> {
                            // -2 calls getTokenPayload on the view model the interpreter hands
                            // back. That reads the KEY_CHALLENGE_PAYLOAD entry of the saved state,
                            // which is null when nothing was stored.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            interpreter.objectOperand =
                                (interpreter.objectResult as DSAuthenticationFragmentViewModel).getTokenPayload()
                            interpreter.execute(4)
                            position = next
                            continue
                        }
                        -1 -> {
                            position = 23
                            continue
                        }
                        else -> {
                            position = next
                            continue
                        }
                    }
                    // Reached only by -26 and by -29 when its result is not 90. Both resume at
                    // position 16 rather than at next.
                    position = 16
                } catch (e: Throwable) {
                    // Only failures whose next lies in 51 to 57 are handled. For example, a
                    // failure at position 53 gives next 54: the exception goes in through
                    // objectOperand and execute(23), and the run resumes at 48. A failure at
                    // position 57 gives next 58 and is rethrown.
                    if (next < 51 || next > 57) {
                        throw e
                    }
                    interpreter.objectOperand = e
                    interpreter.execute(23)
                    position = 48
                }
            }
        }

    /**
     * 768584402 + -768584400 = 2, so dispatch runs executeStateFlow with [this, triplet], whose -2
     * and -3 steps write digitalSignState's value. The salt from System.identityHashCode never
     * changes which case runs.
     */
    internal fun dispatchDigitalSignState(triplet: Triple<DigitalSignState, String, BaseDSTSTokenPayload?>) {
        dispatch(
            arrayOf<Any?>(this, triplet), 768584402, -768584400,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    /**
     * -2046743715 + 2046743721 = 6, which routes to storeChallengePayload with [this,
     * tokenPayload]. That is the same case handlePayload's -2 step reaches.
     */
    private fun dispatchPayload(tokenPayload: BaseDSTSTokenPayload) {
        dispatch(
            arrayOf<Any?>(this, tokenPayload), -2046743715, 2046743721,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    /**
     * The interpreter gets this view model and the triplet. The -2 step hands back
     * _challengeState, and the -3 step sets that state's value, so the result lands in
     * _challengeState rather than in challengeResult. handleTriple's -2 step calls this method.
     */
    internal fun dispatchTokenState(triplet: Triple<ChallengeState, String, BaseDSTSTokenPayload?>) {
        val interpreter = StackMachine(this, triplet)
        val table = stringTable
        val programHolder = arrayOfNulls<Any>(1)
        // A length argument of 440 gives a 118-character program.
        decodeString(table[76].toInt(), 1430.toShort(), 440.toShort(), programHolder)
        val encodedProgram = programHolder[0] as String
        val delimiterKey = table[43]
        val delimiterHolder = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557.toShort(), delimiterHolder)
        val delimiter = delimiterHolder[0] as String

        val classKey: Byte = 62
        val typeNameHigh: Short = 1644
        val typeNameLow: Short = 542
        val opcodes: IntArray
        // Split the encoded program and parse every part into an opcode.
        try {
            val ownerHolder = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), typeNameHigh, typeNameLow, ownerHolder)
            val ownerClass = Class.forName(ownerHolder[0] as String)
            val splitNameHolder = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), splitNameHolder)
            val splitName = splitNameHolder[0] as String
            val splitParamHolder = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), typeNameHigh, typeNameLow, splitParamHolder)
            val parts = ownerClass.getMethod(splitName, Class.forName(splitParamHolder[0] as String))
                .invoke(encodedProgram, delimiter) as Array<Any?>
            opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val numberTypeHigh: Short = 5727
                val numberTypeLow = (numberTypeHigh.toInt() and 0xbbd).toShort()
                val numberHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, numberHolder)
                val numberClass = Class.forName(numberHolder[0] as String)
                val parseKey = (table[1941] - 1).toByte()
                val parseNameHolder = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameHolder)
                val parseName = parseNameHolder[0] as String
                val parseParamHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), typeNameHigh, typeNameLow, parseParamHolder)
                val parsed = numberClass.getMethod(parseName, Class.forName(parseParamHolder[0] as String))
                    .invoke(null, parts[index])
                val valueClassHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, valueClassHolder)
                val valueClass = Class.forName(valueClassHolder[0] as String)
                val valueNameHolder = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), valueNameHolder)
                opcodes[index] = valueClass.getMethod(valueNameHolder[0] as String).invoke(parsed) as Int
            }
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Run the opcodes; the interpreter's result selects the next position.
        var position = 0
        while (true) {
            // A var because the catch may redirect it: next is where the run goes after this step,
            // whether the step succeeded or failed.
            var next = position + 1
            try {
                // No position is preset here. Branches that neither continue nor return reach the
                // assignment at the bottom of the loop and go to next.
                when (interpreter.execute(opcodes[position])) {
                    -17 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -16 -> {
                        position = 1
                        continue
                    }
                    -15 -> {
                        position = 33
                        continue
                    }
                    -14 -> {
                        // -14 tests execute(19) and -9 tests execute(15): zero jumps to 32 or 21,
                        // and any other value falls through to next.
                        interpreter.execute(19)
                        if (interpreter.result == 0) {
                            position = 32
                            continue
                        }
                    }
                    -13 -> {
                        // -13 stores a result in returnFlowState, which appLaunchURL's -15 step
                        // and this method's -7 step read. -8 likewise writes sharedFlowState,
                        // which -12 reads back.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        returnFlowState = interpreter.result
                    }
                    -12 -> {
                        interpreter.operand = sharedFlowState
                        interpreter.execute(9)
                    }
                    -11 -> {
                        position = 9
                        continue
                    }
                    -10 -> {
                        position = 22
                        continue
                    }
                    -9 -> {
                        interpreter.execute(15)
                        if (interpreter.result == 0) {
                            position = 21
                            continue
                        }
                    }
                    -8 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        sharedFlowState = interpreter.result
                    }
                    -7 -> {
                        interpreter.operand = returnFlowState
                        interpreter.execute(9)
                    }
                    -6 -> return
                    -5 -> {
                        position = 23
                        continue
                    }
                    -4 -> {
                        position = 11
                        continue
                    }
                    -3 -> {
                        // -3 reads two values in order: first a MutableState, then the value to
                        // store in it. A null state fails the !! with NullPointerException, which
                        // is routed by next like any other failure.
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val state = interpreter.objectResult as MutableState<Any?>?
                        interpreter.execute(3)
                        state!!.value = interpreter.objectResult
                    }
                    -2 -> {
                        // -2 hands back this view model's _challengeState for the -3 step to
                        // write.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand =
                            (interpreter.objectResult as DSAuthenticationFragmentViewModel)._challengeState
                        interpreter.execute(4)
                    }
                    -1 -> {
                        position = 6
                        continue
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                // A failure of the decoded exception class with next 23 or 24 resumes at 34, and
                // one with next 27 to 33 resumes at 35; anything else is rethrown. For example, a
                // matching failure at position 30 has next 31 and resumes at 35.
                val handledHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), 3730.toShort(), 539.toShort(), handledHolder)
                if (Class.forName(handledHolder[0] as String).isInstance(e) && next >= 23 && next <= 24) {
                    next = 34
                } else {
                    val fallbackHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), 3730.toShort(), 539.toShort(), fallbackHolder)
                    if (!Class.forName(fallbackHolder[0] as String).isInstance(e) || next < 27 || next > 33) {
                        throw e
                    }
                    next = 35
                }
                interpreter.objectOperand = e
                interpreter.execute(23)
            }
            // The normal path and the handled-failure path both continue from here; for a handled
            // failure, next already holds 34 or 35.
            position = next
        }
    }

    /**
     * Same object as the constructor's userRepository. runStateMachine's -35 step and
     * getSignTimestamp's -2 step hand it to their interpreters.
     */
    private val repository: NdiApplication = userRepository

    /**
     * Same Editor as preferencesEditor. runStateMachine's -51 step hands it to the interpreter.
     */
    private val prefsEditor: SharedPreferences.Editor = sharedPreferences

    // Runs the suspending body as an interpreted program: the opcodes are parsed from a decoded
    // string and the library calls are looked up by reflection. Reflective failures surface
    // their underlying cause.
    @Suppress("UNCHECKED_CAST")
    internal fun runStateMachine(completion: Continuation<in Unit>): Any? {
        // The caller's continuation goes in with this view model. The -2 step tests whether it is
        // already a StateMachineContinuation, and -14 wraps a new one around it.
        val interpreter = StackMachine(this, completion)

        // Local helper: one decodeString call through a fresh one-slot array, returning that slot
        // as a String.
        fun decoded(key: Int, first: Short, second: Short): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(key, first, second, out)
            return out[0] as String
        }

        // Hands a value back to the interpreter by setting objectOperand and calling execute(4),
        // the same pair the other members write out in full.
        fun push(value: Any?) {
            interpreter.objectOperand = value
            interpreter.execute(4)
        }

        // Here the keys come from encodedStrings, the same table decodeString walks.
        val table = encodedStrings
        // The length argument is the table byte at index 43, so the program is 558 minus that byte
        // long; a byte of 100 would give 458 characters. The walk starts just after index 6425 -
        // 6284 = 141.
        val programSource = decoded(table[76].toInt(), 6284.toShort(), table[43].toShort())
        val argumentKey = table[43]
        // Length 557: a single character made from the key byte plus 44.
        val programArgument = decoded(argumentKey.toInt(), (argumentKey.toInt() or 0xe92).toShort(), 557.toShort())

        val classKey = 62
        val argumentTypeKey: Short = 1644
        val argumentTypeOffset: Short = 542
        val noArgNameOffset: Short = 553

        // Any failure while splitting reaches the caller, through the coroutine, before the
        // interpreter runs a single step.
        val tokens = try {
            val receiverType = Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset))
            val methodName = decoded(71, 5435.toShort(), noArgNameOffset)
            receiverType.getMethod(methodName, Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)))
                .invoke(programSource, programArgument) as Array<Any?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val ops = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            ops[index] = try {
                val valueTypeKey: Short = 5727
                val valueTypeOffset = (valueTypeKey.toInt() and 0xbbd).toShort()
                val valueType = Class.forName(decoded(classKey, valueTypeKey, valueTypeOffset))
                // encodedStrings[1941] - 1 wraps like byte arithmetic: -128 becomes 127 after
                // toByte.
                val parseName = decoded((encodedStrings[1941] - 1).toByte().toInt(), 1309.toShort(), 551.toShort())
                val parsed = valueType
                    .getMethod(parseName, Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)))
                    .invoke(null, token)
                val unboxType = Class.forName(decoded(classKey, valueTypeKey, valueTypeOffset))
                unboxType.getMethod(decoded(61, 1303.toShort(), 550.toShort())).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        var position = 0
        // No try surrounds this loop, so any failure in a step, the -30 throw included, leaves
        // runStateMachine and reaches the coroutine that called it.
        while (true) {
            var next = position + 1
            // Codes -70 to -1 are handled below; any other code falls through to next.
            when (interpreter.execute(ops[position])) {
                -70 -> { position = 154; continue }
                -69 -> {
                    // -69: an execute(20) result of 13 jumps to 39, and any other value jumps to
                    // 52.
                    interpreter.execute(20)
                    if (interpreter.result != 13) {
                        position = 52
                        continue
                    }
                    position = 39
                    continue
                }
                -68 -> { position = 149; continue }
                -67 -> {
                    // -67 first sets next to 113. A result of 96 jumps to 24; any other value
                    // leaves the when and goes to 113.
                    interpreter.execute(20)
                    val value = interpreter.result
                    next = 113
                    if (value != 5 && value == 96) {
                        position = 24
                        continue
                    }
                }
                -66 -> { position = 144; continue }
                -65 -> {
                    // -65: a non-zero execute(20) result jumps to 49, and zero jumps to 43.
                    interpreter.execute(20)
                    if (interpreter.result != 0) {
                        position = 49
                        continue
                    }
                    position = 43
                    continue
                }
                -64 -> { position = 83; continue }
                -63 -> { position = 143; continue }
                -62 -> {
                    // -62 and -59 test execute(19): zero jumps to 142 or 123, and otherwise the
                    // next position follows.
                    interpreter.execute(19)
                    if (interpreter.result == 0) {
                        position = 142
                        continue
                    }
                }
                -61 -> { position = 16; continue }
                -60 -> { position = 124; continue }
                -59 -> {
                    interpreter.execute(19)
                    if (interpreter.result == 0) {
                        position = 123
                        continue
                    }
                }
                -58 -> {
                    // -58 stores a result in the companion's stateResult; -57 passes stateSeed
                    // into the interpreter.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    stateResult = interpreter.result
                }
                -57 -> {
                    interpreter.operand = stateSeed
                    interpreter.execute(9)
                }
                -56 -> { position = 1; continue }
                -55 -> push(Unit)
                -54 -> {
                    // -54 calls a no-argument method, named by decodeString, on the value handed
                    // back; the method's return value is not passed on.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val target = interpreter.objectResult
                    try {
                        val targetType = Class.forName(
                            decoded((-encodedStrings[12]).toByte().toInt(), 3350.toShort(), 518.toShort())
                        )
                        // The key is the byte at index 12 negated and cut back to a byte; -(-128)
                        // is 128, which toByte turns back into -128.
                        val methodName = decoded((-encodedStrings[12]).toByte().toInt(), 1313.toShort(), noArgNameOffset)
                        targetType.getMethod(methodName).invoke(target)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                -53 -> {
                    // -53 reads a target, an argument and an integer, and any non-zero integer
                    // becomes true. The method called takes the decoded class and a primitive
                    // boolean, and its result is handed back.
                    interpreter.operand = 3
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val target = interpreter.objectResult
                    interpreter.execute(3)
                    val argument = interpreter.objectResult
                    interpreter.execute(12)
                    val flag = interpreter.result != 0
                    val returned = try {
                        val targetType = Class.forName(
                            decoded((-encodedStrings[12]).toByte().toInt(), 3350.toShort(), 518.toShort())
                        )
                        val methodName = decoded(68, 4371.toShort(), 548.toShort())
                        targetType.getMethod(
                            methodName,
                            Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)),
                            Boolean::class.javaPrimitiveType
                        ).invoke(target, argument, flag)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(returned)
                }
                -52 -> push("DOC_SIGN_CERT_REMOVED")
                -51 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    push((interpreter.objectResult as DSAuthenticationFragmentViewModel).prefsEditor)
                }
                -50 -> {
                    // -50 calls a one-argument method on a class whose offset is decodeMask or
                    // 0x142. The parameter class is decoded from offset encodedStrings[1947] with
                    // length that offset or 0x206. The call's result is handed back.
                    interpreter.operand = 2
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val target = interpreter.objectResult
                    interpreter.execute(3)
                    val argument = interpreter.objectResult
                    val returned = try {
                        val targetType = Class.forName(decoded(classKey, (decodeMask or 0x142).toShort(), 537.toShort()))
                        val nameKey = 70
                        val methodName = decoded(nameKey, (nameKey or 0x991).toShort(), 552.toShort())
                        val typeKey = encodedStrings[1947].toShort()
                        targetType.getMethod(
                            methodName,
                            Class.forName(decoded(classKey, typeKey, (typeKey.toInt() or 0x206).toShort()))
                        ).invoke(target, argument)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(returned)
                }
                -49 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    // -49 hands back the alias of a KeyAliasSource.AliasHolder; any other value
                    // fails the cast.
                    push((interpreter.objectResult as KeyAliasSource.AliasHolder).alias)
                }
                -48 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    push(interpreter.objectResult)
                }
                -47 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    // -47 reads Lazy.value, which runs the lazy's initializer on the first read
                    // and returns the stored value after that.
                    push((interpreter.objectResult as Lazy<*>).value)
                }
                -46 -> push(CertificateVerifier)
                -45 -> push(CertificateVerifier)
                -44 -> {
                    // -44 is the only return. Its value may be COROUTINE_SUSPENDED, pushed by -17,
                    // which tells the calling coroutine machinery that the body has suspended and
                    // will resume through its continuation.
                    interpreter.execute(8)
                    return interpreter.objectResult
                }
                -43 -> { position = 85; continue }
                -42 -> { position = 132; continue }
                -41 -> {
                    // -41 tests execute(72): zero jumps to 82, and anything else goes on to the
                    // next position.
                    interpreter.execute(72)
                    if (interpreter.result == 0) {
                        position = 82
                        continue
                    }
                }
                -40 -> {
                    // -40 reads four values in order: the target, the Application, the AliasHolder
                    // and the continuation. It then calls the method taking exactly those three
                    // parameter types on the target. A trailing Continuation parameter is how a
                    // suspend function looks to reflection, and its result is handed back as it
                    // is.
                    interpreter.operand = 4
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val target = interpreter.objectResult
                    interpreter.execute(3)
                    val application = interpreter.objectResult as Application
                    interpreter.execute(3)
                    val alias = interpreter.objectResult as KeyAliasSource.AliasHolder
                    interpreter.execute(3)
                    val continuation = interpreter.objectResult as Continuation<*>
                    val returned = try {
                        // Cached under -660544998 like the lookup in _dobCheck, so the class load
                        // and name decode run only when the cache has no entry for that key.
                        var method: Any? = ReflectionCache.methodCache.get(-660544998)
                        if (method == null) {
                            val charKey = TextUtils.getTrimmedLength("").toChar()
                            val cpuTime = Process.getElapsedCpuTime()
                            val ownerType = ReflectionCache.loadClass(
                                charKey,
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 4,
                                529 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(zero.toInt(), zero.toShort(), zero.toShort(), nameOut)
                            method = ownerType.getMethod(
                                nameOut[0] as String,
                                Application::class.java,
                                KeyAliasSource.AliasHolder::class.java,
                                Continuation::class.java
                            )
                            ReflectionCache.methodCache.put(-660544998, method)
                        }
                        (method as Method).invoke(target, application, alias, continuation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(returned)
                }
                -39 -> {
                    // -39 writes into a StateMachineContinuation's savedValue, which the -24 step
                    // reads back after a resume.
                    interpreter.operand = 2
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val continuation = interpreter.objectResult as StateMachineContinuation
                    interpreter.execute(3)
                    continuation.savedValue = interpreter.objectResult
                }
                -38 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    push(interpreter.objectResult as KeyAliasSource.AliasHolder)
                }
                -37 -> push(KeyAliasSource.AliasHolder.Signing)
                -36 -> {
                    // -36, like -48, hands the value back unchanged.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    push(interpreter.objectResult)
                }
                -35 -> {
                    // -35 hands back repository, the injected application object.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    push((interpreter.objectResult as DSAuthenticationFragmentViewModel).repository)
                }
                -34 -> {
                    val charKey = Color.blue(0).toChar()
                    val indexKey = 5 - KeyEvent.getDeadChar(0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val loadedType = ReflectionCache.loadClass(
                        charKey,
                        indexKey,
                        530 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    ) as Class<*>
                    // Reads the static INSTANCE field, which is where a Kotlin object declaration
                    // keeps its single instance, and hands that instance back.
                    push(loadedType.getField("INSTANCE").get(null))
                }
                -33 -> push("DS cert is revoked, removing Signing Cert")
                -32 -> push("removeDocSignCertAndFlags")
                -31 -> {
                    // -31 creates an array whose element class is decoded from offset
                    // encodedStrings[1947]. Its length is the interpreter's integer, and a
                    // negative length throws NegativeArraySizeException.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    val size = interpreter.result
                    val typeKey = encodedStrings[1947].toShort()
                    val elementType = Class.forName(decoded(classKey, typeKey, (typeKey.toInt() or 0x206).toShort()))
                    push(ReflectArray.newInstance(elementType, size))
                }
                -30 -> {
                    // -30 throws the value execute(8) gives. No try surrounds this loop, so it
                    // leaves runStateMachine at once.
                    interpreter.execute(8)
                    throw interpreter.objectResult as Throwable
                }
                -29 -> {
                    // -29 constructs the decoded class through its one-parameter constructor,
                    // passing the value handed back, and pushes the new object.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val argument = interpreter.objectResult
                    val created = try {
                        val createdType = Class.forName(decoded(classKey, 6422.toShort(), 527.toShort()))
                        createdType
                            .getDeclaredConstructor(Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)))
                            .newInstance(argument)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(created)
                }
                -28 -> push("call to 'resume' before 'invoke' with coroutine")
                -27 -> { position = 87; continue }
                -26 -> {
                    // -26 uses Result's constructor and throwOnFailure, both internal to the
                    // standard library; the file-level Suppress of INVISIBLE_MEMBER and
                    // INVISIBLE_REFERENCE lets this file call them. If the value is a failure
                    // wrapper, its exception is thrown here; otherwise nothing happens.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    Result<Any?>(interpreter.objectResult).throwOnFailure()
                }
                -25 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    push(interpreter.objectResult as DSAuthenticationFragmentViewModel)
                }
                -24 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    // -24 hands back what -39 saved before the suspension.
                    push((interpreter.objectResult as StateMachineContinuation).savedValue)
                }
                -23 -> { position = 145; continue }
                -22 -> { position = 147; continue }
                -21 -> {
                    interpreter.execute(89)
                    if (interpreter.result == 0) {
                        position = 42
                        continue
                    }
                }
                -20 -> { position = 155; continue }
                -19 -> { position = 157; continue }
                -18 -> {
                    // -18, -9 and -3 test execute(15): zero jumps to 38, 15 or 5 respectively.
                    interpreter.execute(15)
                    if (interpreter.result == 0) {
                        position = 38
                        continue
                    }
                }
                -17 -> push(COROUTINE_SUSPENDED)
                -16 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    // -16 hands back result, the raw value invokeSuspend stored when the
                    // continuation resumed.
                    push((interpreter.objectResult as StateMachineContinuation).result)
                }
                -15 -> { position = 110; continue }
                -14 -> {
                    // -14 builds a new StateMachineContinuation around the caller's continuation.
                    // It carries label, result and savedValue across a suspension, and
                    // invokeSuspend sends the resume back through handleContinuation.
                    interpreter.operand = 2
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val model = interpreter.objectResult as DSAuthenticationFragmentViewModel
                    interpreter.execute(3)
                    val outer = interpreter.objectResult as Continuation<Any?>
                    push(StateMachineContinuation(model, outer))
                }
                -13 -> { position = 28; continue }
                -12 -> {
                    // -12 writes the next interpreter integer into label, which -7 reads again
                    // later.
                    interpreter.operand = 2
                    interpreter.execute(2)
                    interpreter.execute(3)
                    val continuation = interpreter.objectResult as StateMachineContinuation
                    interpreter.execute(12)
                    continuation.label = interpreter.result
                }
                -11 -> { position = 150; continue }
                -10 -> { position = 152; continue }
                -9 -> {
                    interpreter.execute(15)
                    if (interpreter.result == 0) {
                        position = 15
                        continue
                    }
                }
                -8 -> {
                    // -8 passes Int.MIN_VALUE, the bit that invokeSuspend sets on label.
                    interpreter.operand = Int.MIN_VALUE
                    interpreter.execute(9)
                }
                -7 -> {
                    // -7 passes the continuation's label, with invokeSuspend's sign bit still set
                    // if it resumed there.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    interpreter.operand = (interpreter.objectResult as StateMachineContinuation).label
                    interpreter.execute(9)
                }
                -6 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    push(interpreter.objectResult as StateMachineContinuation)
                }
                -5 -> { position = 24; continue }
                -4 -> { position = 6; continue }
                -3 -> {
                    interpreter.execute(15)
                    if (interpreter.result == 0) {
                        position = 5
                        continue
                    }
                }
                -2 -> {
                    // -2 passes 1 when the value is a StateMachineContinuation and 0 otherwise. A
                    // call through invokeSuspend and handleContinuation starts with a
                    // StateMachineContinuation; the call from startDigitalSigning's block starts
                    // with the coroutine's own continuation.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    interpreter.operand = if (interpreter.objectResult is StateMachineContinuation) 1 else 0
                    interpreter.execute(9)
                }
                -1 -> { position = 106; continue }
                else -> {}
            }
            // Every branch that does not continue, return or throw ends here and moves to next.
            position = next
        }
    }

    // Continuation that resumes the interpreted state machine for the given view model.
    private class StateMachineContinuation(
        private val model: DSAuthenticationFragmentViewModel,
        completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {
        /**
         * Kept across a suspension: written by runStateMachine's -39 step and read by its -24
         * step.
         */
        var savedValue: Any? = null
        /**
         * Written by the -12 step and marked with a sign bit by invokeSuspend.
         */
        var label = 0
        /**
         * The resume value, read by the -16 step.
         */
        var result: Any? = null

        /**
         * Called when the awaited call resumes. Result.value is internal and holds either the
         * value or a failure wrapper, which the -26 step can rethrow. Setting the sign bit marks
         * the label (1 becomes -2147483647) before the body runs again through handleContinuation.
         */
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result.value
            label = label or Int.MIN_VALUE
            return DSAuthenticationFragmentViewModel.handleContinuation(model, this)
        }
    }

    /**
     * The challenge of a signing request: the signed token that [url] answers is checked with the
     * DS/TS key set, and its payload (a document's or a transaction's) is kept
     * in the saved state under KEY_CHALLENGE_PAYLOAD; [requestTag] names the request in the log.
     * A failure goes to the coroutine's exception handler.
     */
    internal suspend fun fetchChallengeToken(url: String, documentType: DocumentType, requestTag: String) {
        // Set before any network work, so a reader of challengeResult sees the verification start
        // while the request is in flight.
        challengeResult.value = Triple(ChallengeState.CHALLENGE_JWT_VERIFY_STARTED, "", null)
        // The read and the verification run on the I/O dispatcher. withContext suspends here and
        // returns the parsed payload, or rethrows whatever the block threw.
        val payload = withContext(dispatcherProvider.io()) {
            // readText reads the whole response as UTF-8 and blocks until it is done; trim drops
            // surrounding whitespace before the token is checked.
            val token = java.net.URL(url).readText().trim()
            // The claims are checked against jwkSetCache. If verifiedPayload throws, withContext
            // rethrows, nothing below runs, and the state stays at CHALLENGE_JWT_VERIFY_STARTED.
            val claims = common.verifiedPayload(token, jwkSetCache)
            // tssign: a transaction's token carries a TSAuthTokenPayload (its default client_fqdn is a hidden string)
            common.MoshiProvider.getMoshi().adapter<Any>(
                if (documentType == DocumentType.Document) DSAuthTokenPayload::class.java else sg.zentanix.model.TSAuthTokenPayload::class.java
            ).fromJson(claims)
        }
        // Logs with the request tag as the first format argument and a fixed text as the second.
        Logger.i("Debug -- %s (info) -- %s", requestTag, "challenge token verified")
        // The payload must be a type SavedStateHandle accepts, or set throws
        // IllegalArgumentException; a null from fromJson is stored as null. getTokenPayload reads
        // this entry back.
        keyValueStore["KEY_CHALLENGE_PAYLOAD"] = payload
        // Set only after the payload is stored, so code that reacts to success can already read it
        // through getTokenPayload.
        challengeResult.value = Triple(ChallengeState.CHALLENGE_JWT_VERIFY_SUCCESS, "", null)
    }

    /**
     * Same SavedStateHandle as crashReporter: storeChallengePayload writes KEY_CHALLENGE_PAYLOAD
     * through crashReporter, and getTokenPayload reads it through this name.
     */
    private val keyValueStore: KeyValueStore = crashReporter

    // The app API of _appApi, made on its first read.
    private val lazyValue: Lazy<*> = lazy { _appApi }

    /**
     * -924134172 + 924134176 = 4, which routes to executeErrorFlow. That body casts the type,
     * label and detail to non-null types, so a null detail fails there.
     */
    internal fun reportFailure(type: DocumentType, label: String, error: Throwable?, detail: String) {
        dispatch(
            arrayOf<Any?>(this, type, label, error, detail), -924134172, 924134176,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    /**
     * -592964476 + 592964477 = 1, which routes to reportChallengeFailure. The exception handler
     * built by requestChallengeToken's -21 step calls this with the failure's message.
     */
    internal fun reportEvent(type: DocumentType, label: String, error: Throwable?, detail: String) {
        dispatch(
            arrayOf<Any?>(this, type, label, error, detail), -592964476, 592964477,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    /**
     * Its program's -2 and -3 steps read lazyValue and then its value, so the first call creates
     * the API through _appApi; the -7 step returns the value the interpreter holds. loadLazyValue
     * calls this, and through dispatch so do _dobCheck and triplet.
     */
    private fun fetchLazyValue(): Any? {
        val dp = StackMachine(this)
        val table = stringTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
        // Length 451 gives a 107-character program, starting just after index 6425 - 1536 = 4889.
        decodeString(programKey.toInt(), 1536.toShort(), 451.toShort(), programOut)
        var pc = 0
        val program = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557.toShort(), delimiterOut)
        val delimiter = delimiterOut[0] as String
        val typeKey: Byte = 62
        val typeFirst: Short = 1644
        val typeSecond: Short = 542
        // Splits the encoded program into its tokens.
        val tokens = try {
            val args = arrayOf<Any?>(delimiter)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, ownerOut)
            val owner = Class.forName(ownerOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            // The same reflective split as the other members, in spread form: the program text is
            // the receiver and the delimiter the only argument.
            owner.getMethod(methodName, *parameterTypes).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts every token into an opcode.
        val opcodes = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            val value = try {
                val args = arrayOf<Any?>(token)
                val converterFirst: Short = 5727
                val converterSecond = (converterFirst.toInt() and 0xbbd).toShort()
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), converterFirst, converterSecond, converterOut)
                val converter = Class.forName(converterOut[0] as String)
                val parseKey = (stringTable[1941] - 1).toByte()
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), typeFirst, typeSecond, parameterOut)
                parameterTypes[0] = Class.forName(parameterOut[0] as String)
                val boxed = converter.getMethod(parseName, *parameterTypes).invoke(null, *args)
                val unboxOwnerOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), converterFirst, converterSecond, unboxOwnerOut)
                val unboxOwner = Class.forName(unboxOwnerOut[0] as String)
                val unboxOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), unboxOut)
                unboxOwner.getMethod(unboxOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
            // Reset on each token, so pc is 0 when the loop below starts.
            pc = 0
        }
        // Runs the opcodes on the interpreter.
        while (true) {
            // No try here, so every failure propagates to the caller.
            var next = pc + 1
            val opcode = dp.execute(opcodes[pc])
            // Preset to 12: -6 continues with no target of its own and so runs position 12 next.
            pc = 12
            when (opcode) {
                -15 -> { pc = 10; continue }
                -14 -> { pc = 33; continue }
                -13 -> {
                    // -13 and -10 do not jump at once. A zero execute(15) result only changes
                    // next, to 32 or 21, and the run goes there at the bottom of the loop.
                    dp.execute(15)
                    if (dp.result == 0) {
                        next = 32
                    }
                }
                -12 -> { pc = 1; continue }
                -11 -> { pc = 22; continue }
                -10 -> {
                    dp.execute(15)
                    if (dp.result == 0) {
                        next = 21
                    }
                }
                -9 -> {
                    // -9 writes lazyValueState, which getTokenPayload's -9 step and attachJob's -6
                    // step read. -8 reads payloadState, which getTokenPayload and attachJob write.
                    dp.operand = 1
                    dp.execute(2)
                    dp.execute(12)
                    lazyValueState = dp.result
                }
                -8 -> {
                    dp.operand = payloadState
                    dp.execute(9)
                }
                -7 -> {
                    dp.execute(8)
                    // -7 returns whatever the interpreter holds, which the -3 step can have set to
                    // the Lazy's value.
                    return dp.objectResult
                }
                -6 -> continue
                -5 -> { pc = 23; continue }
                -4 -> {
                    dp.operand = 1
                    dp.execute(2)
                    dp.execute(3)
                    dp.objectOperand = dp.objectResult
                    dp.execute(4)
                }
                -3 -> {
                    dp.operand = 1
                    dp.execute(2)
                    dp.execute(3)
                    // Reading value runs _appApi's initializer on first use, and a failure there
                    // propagates out of this method.
                    dp.objectOperand = (dp.objectResult as Lazy<*>).value
                    dp.execute(4)
                }
                -2 -> {
                    dp.operand = 1
                    dp.execute(2)
                    dp.execute(3)
                    // lazyValue wraps _appApi in a second lazy, so both resolve to the same
                    // created API object.
                    dp.objectOperand = (dp.objectResult as DSAuthenticationFragmentViewModel).lazyValue
                    dp.execute(4)
                }
                -1 -> { pc = 6; continue }
                else -> {}
            }
            pc = next
        }
    }

    /**
     * Reads the KEY_CHALLENGE_PAYLOAD entry that fetchChallengeToken or storeChallengePayload
     * wrote into the saved state, through the steps -2 (keyValueStore), -3 (the key) and -4 (get).
     * SavedStateHandle.get returns null for an absent key, and -5 lets null through, so the result
     * is then null.
     */
    private fun getTokenPayload(): BaseDSTSTokenPayload? {
        val dp = StackMachine(this)
        val table = stringTable
        val programKey = table[76]
        // tableOffset comes from a notNull delegate and throws IllegalStateException when read
        // before it is set. Its value or 0x126 is the program's length argument.
        val programSecond = (tableOffset or 0x126).toShort()
        val programOut = arrayOfNulls<Any>(1)
        // The offset is the key byte or 0xde4, so the table walk starts just after 6425 minus that
        // value.
        decodeString(programKey.toInt(), (programKey.toInt() or 0xde4).toShort(), programSecond, programOut)
        var pc = 0
        val program = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557.toShort(), delimiterOut)
        val delimiter = delimiterOut[0] as String
        val typeKey: Byte = 62
        val typeFirst: Short = 1644
        val typeSecond: Short = 542
        // Splits the encoded program into its tokens.
        val tokens = try {
            val args = arrayOf<Any?>(delimiter)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, ownerOut)
            val owner = Class.forName(ownerOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            owner.getMethod(methodName, *parameterTypes).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts every token into an opcode.
        val opcodes = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            val value = try {
                val args = arrayOf<Any?>(token)
                val converterFirst: Short = 5727
                val converterSecond = (converterFirst.toInt() and 0xbbd).toShort()
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), converterFirst, converterSecond, converterOut)
                val converter = Class.forName(converterOut[0] as String)
                val parseKey = (stringTable[1941] - 1).toByte()
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), typeFirst, typeSecond, parameterOut)
                parameterTypes[0] = Class.forName(parameterOut[0] as String)
                val boxed = converter.getMethod(parseName, *parameterTypes).invoke(null, *args)
                val unboxOwnerOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), converterFirst, converterSecond, unboxOwnerOut)
                val unboxOwner = Class.forName(unboxOwnerOut[0] as String)
                val unboxOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), unboxOut)
                unboxOwner.getMethod(unboxOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
            pc = 0
        }
        // Runs the opcodes on the interpreter.
        while (true) {
            var next = pc + 1
            when (dp.execute(opcodes[pc])) {
                -16 -> { pc = 11; continue }
                -15 -> { pc = 34; continue }
                -14 -> {
                    // -14 and -11 test execute(19); a zero result only redirects next, to 33 or
                    // 23.
                    dp.execute(19)
                    if (dp.result == 0) {
                        next = 33
                    }
                }
                -13 -> { pc = 1; continue }
                -12 -> { pc = 24; continue }
                -11 -> {
                    dp.execute(19)
                    if (dp.result == 0) {
                        next = 23
                    }
                }
                -10 -> {
                    // -10 writes payloadState and -9 reads lazyValueState, the opposite pair to
                    // fetchLazyValue's -9 and -8 steps.
                    dp.operand = 1
                    dp.execute(2)
                    dp.execute(12)
                    payloadState = dp.result
                }
                -9 -> {
                    dp.operand = lazyValueState
                    dp.execute(9)
                }
                -8 -> {
                    dp.execute(8)
                    // The cast lets null through; a stored value of another class throws
                    // ClassCastException to the caller, since this loop has no catch.
                    return dp.objectResult as BaseDSTSTokenPayload?
                }
                -7 -> { pc = 13; continue }
                -6 -> { pc = 25; continue }
                -5 -> {
                    dp.operand = 1
                    dp.execute(2)
                    dp.execute(3)
                    // -5 checks that the value can be a BaseDSTSTokenPayload before handing it
                    // back.
                    dp.objectOperand = dp.objectResult as BaseDSTSTokenPayload?
                    dp.execute(4)
                }
                -4 -> {
                    dp.operand = 2
                    dp.execute(2)
                    dp.execute(3)
                    // -4 reads the store and then the key, in that order, and hands back
                    // store.get(key).
                    val store = dp.objectResult as KeyValueStore
                    dp.execute(3)
                    dp.objectOperand = store.get(dp.objectResult as String)
                    dp.execute(4)
                }
                -3 -> {
                    dp.objectOperand = "KEY_CHALLENGE_PAYLOAD"
                    dp.execute(4)
                }
                -2 -> {
                    dp.operand = 1
                    dp.execute(2)
                    dp.execute(3)
                    dp.objectOperand = (dp.objectResult as DSAuthenticationFragmentViewModel).keyValueStore
                    dp.execute(4)
                }
                -1 -> { pc = 7; continue }
                else -> {}
            }
            pc = next
        }
    }

    /**
     * Same cache as the injected ndiDSTSJwkSetCache; fetchChallengeToken verifies tokens with it.
     */
    private val jwkSetCache: NdiJwkSetCache = ndiDSTSJwkSetCache

    /**
     * Holds the last flag passed to startAuthentication; starts false.
     */
    private val forceRefreshState: MutableState<Boolean> = mutableStateOf(false)

    fun setAuthenticationDetail(value: Pair<LocalAuthManager.AuthDetail, Int>?) {
        // Accepts null, which getAuthenticationDetail then returns.
        authenticationDetail = value
    }

    /**
     * dsauth: a new challenge, as the screen is left: the running request is stopped and the
     * challenge is back at NOT_STARTED, from which the screen's start runs the next one.
     */
    fun startChallenge() {
        // Does nothing when no job is attached. cancel only requests cancellation, and the
        // coroutine stops at its next suspension point.
        job?.cancel()
        // The text is empty rather than null because challengeResult's type requires a String.
        challengeResult.value = Triple(ChallengeState.NOT_STARTED, "", null)
    }

    /** dsauth: the user declined: the running request is stopped and the challenge ends as USER_CANCELED. */
    fun cancelChallenge() {
        job?.cancel()
        challengeResult.value = Triple(ChallengeState.USER_CANCELED, "", null)
    }

    /**
     * dsverify, tssign: the signing is set back before its screen is left (a failed signing's exit): the
     * running request is stopped and the sign state is back at DIGITAL_SIGN_NOT_STARTED.
     */
    fun runDigitalSign() {
        job?.cancel()
        // Writes digitalSignState, the triple getSignStatusDetails reads, not _digitalSignState.
        digitalSignState.value = Triple(DigitalSignState.DIGITAL_SIGN_NOT_STARTED, "", null)
    }

    /** dsauth: the user's details show once a PIN or biometric check asked for them has passed. */
    fun onPinVerified(verified: Boolean) {
        // Stores the inverse of the argument: verified true stores false and false stores true.
        // MutableStateFlow ignores a value equal to the current one, so collectors see nothing
        // when the flag does not change.
        authenticationState.value = !verified
    }

    fun startAuthentication(forceRefresh: Boolean) {
        // mutableStateOf compares values structurally, so setting the same flag again does not
        // notify Compose readers.
        forceRefreshState.value = forceRefresh
    }

    /**
     * Supplies io() for fetchChallengeToken's withContext and for the launch context that the
     * programs of startDigitalSigning and requestChallengeToken build.
     */
    private val dispatcherProvider: DispatcherProvider = ndiCoroutineManager

    // Decodes an instruction list and runs it through the interpreter.
    @Suppress("UNCHECKED_CAST")
    fun startDigitalSigning() {
        // The steps its program can call read the token payload (-10), test it for
        // DSAuthTokenPayload (-29), build state triples and dispatch them to digitalSignState (-7,
        // -8, -9), and cancel the current job (-2, -6). They also assemble a launch in
        // viewModelScope on the I/O dispatcher with an error handler (-37 to -48), and log a
        // warning through Logger.Forest (-14 to -19).
        val interpreter = StackMachine(this)
        val firstKey = decodeKeys[76]
        // The program's length argument is a table byte, decodeKeys[2705], so its size is 558
        // minus that byte.
        val firstLength = decodeKeys[2705].toShort()
        val decodedProgram = arrayOfNulls<Any>(1)
        // The offset is the key byte or 0x14a4; the table walk starts just after 6425 minus that.
        decodeString(firstKey.toInt(), (firstKey.toInt() or 0x14a4).toShort(), firstLength, decodedProgram)
        val programText = decodedProgram[0] as String
        val secondKey = decodeKeys[43]
        val decodedDelimiter = arrayOfNulls<Any>(1)
        decodeString(secondKey.toInt(), (secondKey.toInt() or 0xe92).toShort(), 557.toShort(), decodedDelimiter)
        val delimiter = decodedDelimiter[0] as String
        val classKey: Byte = 62
        val paramTypeSeed: Short = 1644
        val paramTypeLength: Short = 542
        // The split runs once; a failure here leaves the method before the interpreter starts.
        val tokens = try {
            val splitArgs = arrayOf<Any?>(delimiter)
            val className = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, className)
            val splitClass = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), methodName)
            val splitName = methodName[0] as String
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val paramTypeName = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, paramTypeName)
            paramTypes[0] = Class.forName(paramTypeName[0] as String)
            splitClass.getMethod(splitName, *paramTypes).invoke(programText, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // One opcode per part: each part is parsed by a decoded static method and then unboxed to
        // Int, as in the other members.
        val program = IntArray(tokens.size)
        var index = 0
        while (index < tokens.size) {
            val token = tokens[index]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(token)
                val parserSeed: Short = 5727
                val parserLength = (parserSeed.toInt() and 0xbbd).toShort()
                val className = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserSeed, parserLength, className)
                val parserClass = Class.forName(className[0] as String)
                val nameKey = (decodeKeys[1941] - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), 1309.toShort(), 551.toShort(), methodName)
                val parseName = methodName[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramTypeName = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, paramTypeName)
                paramTypes[0] = Class.forName(paramTypeName[0] as String)
                val parsed = parserClass.getMethod(parseName, *paramTypes).invoke(null, *parseArgs)
                val valueClassName = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserSeed, parserLength, valueClassName)
                val valueClass = Class.forName(valueClassName[0] as String)
                val valueName = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), valueName)
                valueClass.getMethod(valueName[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = opcode
            index++
        }

        var pc = 0
        // failure collects a step's exception so that the routing below can change next before the
        // jump. The loop ends only at -28 or through an exception that routing rethrows.
        loop@ while (true) {
            var next = pc + 1
            var failure: Throwable? = null
            try {
                when (interpreter.execute(program[pc])) {
                    -68 -> { pc = 146; continue@loop }
                    -67 -> {
                        // -67: a non-zero execute(20) result goes to 65 and zero goes to 62. -65
                        // is similar: any result but 17 goes to 101, and 17 goes to 136.
                        interpreter.execute(20)
                        if (interpreter.result != 0) {
                            pc = 65
                            continue@loop
                        }
                        pc = 62
                        continue@loop
                    }
                    -66 -> { pc = 141; continue@loop }
                    -65 -> {
                        interpreter.execute(20)
                        if (interpreter.result != 17) {
                            pc = 101
                            continue@loop
                        }
                        pc = 136
                        continue@loop
                    }
                    -64 -> {
                        // -64 throws the interpreter's object. Because the throw is inside the
                        // try, it is routed by next like any other failure.
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -63 -> { pc = 142; continue@loop }
                    -62 -> { pc = 144; continue@loop }
                    -61 -> {
                        // -61, -56, -53 and -30 each jump on a zero test result, to 134, 125, 112
                        // and 61 respectively.
                        interpreter.execute(15)
                        if (interpreter.result == 0) {
                            pc = 134
                            continue@loop
                        }
                    }
                    -60 -> {
                        // -60 writes firstSlot and -59 reads secondSlot; -52 and -51 do the
                        // reverse. Both are companion fields shared with every other run.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        firstSlot = interpreter.result
                    }
                    -59 -> {
                        interpreter.operand = secondSlot
                        interpreter.execute(9)
                    }
                    -58 -> { pc = 98; continue@loop }
                    -57 -> { pc = 126; continue@loop }
                    -56 -> {
                        interpreter.execute(19)
                        if (interpreter.result == 0) {
                            pc = 125
                            continue@loop
                        }
                    }
                    -55 -> { pc = 1; continue@loop }
                    -54 -> { pc = 113; continue@loop }
                    -53 -> {
                        interpreter.execute(19)
                        if (interpreter.result == 0) {
                            pc = 112
                            continue@loop
                        }
                    }
                    -52 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        secondSlot = interpreter.result
                    }
                    -51 -> {
                        interpreter.operand = firstSlot
                        interpreter.execute(9)
                    }
                    -50 -> { pc = 103; continue@loop }
                    -49 -> { pc = 127; continue@loop }
                    -48 -> {
                        // -48 sets operand 6 and reads the scope, the context, the start, the
                        // block and the mask, then makes one more execute(3) before launching.
                        // With mask 3 both defaults apply; with mask 1 the start must be non-null,
                        // or the !! throws NullPointerException. The launched Job is handed back.
                        interpreter.operand = 6
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val scope = interpreter.objectResult as CoroutineScope
                        interpreter.execute(3)
                        val context = interpreter.objectResult as CoroutineContext?
                        interpreter.execute(3)
                        val start = interpreter.objectResult as CoroutineStart?
                        interpreter.execute(3)
                        val block = interpreter.objectResult as suspend CoroutineScope.() -> Unit
                        interpreter.execute(12)
                        val mask = interpreter.result
                        interpreter.execute(3)
                        // Mask bits select the default context and start.
                        interpreter.objectOperand = scope.launch(
                            if ((mask and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block
                        )
                        interpreter.execute(4)
                    }
                    -47 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -47 checks that the value can be a two-parameter function, the type of
                        // the signing block, before handing it back.
                        interpreter.objectOperand = interpreter.objectResult as Function2<*, *, *>?
                        interpreter.execute(4)
                    }
                    -46 -> {
                        interpreter.operand = 5
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -46 reads five values in order (model, tag, document type, payload,
                        // continuation) and builds the signing block for that model.
                        val model = interpreter.objectResult as DSAuthenticationFragmentViewModel
                        interpreter.execute(3)
                        val tag = interpreter.objectResult as String
                        interpreter.execute(3)
                        val documentType = interpreter.objectResult as DocumentType
                        interpreter.execute(3)
                        val payload = interpreter.objectResult as BaseDSTSTokenPayload
                        interpreter.execute(3)
                        val continuation = interpreter.objectResult as Continuation<Unit>?
                        // The signing block runs the view model's suspending signing body (runStateMachine).
                        val signAck: suspend CoroutineScope.() -> Unit = {
                            suspendCoroutineUninterceptedOrReturn<Unit> { completion -> model.runStateMachine(completion) }
                        }
                        // The block is handed back, ready for the -48 launch step.
                        interpreter.objectOperand = signAck
                        interpreter.execute(4)
                    }
                    -45 -> {
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -45 joins two contexts with plus; for a key present on both sides, the
                        // right side's element wins.
                        val context = interpreter.objectResult as CoroutineContext
                        interpreter.execute(3)
                        interpreter.objectOperand = context.plus(interpreter.objectResult as CoroutineContext)
                        interpreter.execute(4)
                    }
                    -44 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as CoroutineContext?
                        interpreter.execute(4)
                    }
                    -43 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -43 hands back the provider's io() dispatcher for the coroutine context.
                        interpreter.objectOperand = (interpreter.objectResult as DispatcherProvider).io()
                        interpreter.execute(4)
                    }
                    -42 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand =
                            (interpreter.objectResult as DSAuthenticationFragmentViewModel).dispatcherProvider
                        interpreter.execute(4)
                    }
                    -41 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -41 hands back viewModelScope. That scope is cancelled when the view
                        // model is cleared, which ends any job launched in it.
                        interpreter.objectOperand = (interpreter.objectResult as ViewModel).viewModelScope
                        interpreter.execute(4)
                    }
                    -40 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as ViewModel?
                        interpreter.execute(4)
                    }
                    -39 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as CoroutineExceptionHandler?
                        interpreter.execute(4)
                    }
                    -38 -> {
                        interpreter.operand = 4
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -38 reads the key, the tag, the model and the document type in that
                        // order, and hands back DigitalSignErrorHandler(tag, model, documentType).
                        val key = interpreter.objectResult as CoroutineExceptionHandler.Key
                        interpreter.execute(3)
                        val tag = interpreter.objectResult as String
                        interpreter.execute(3)
                        val model = interpreter.objectResult as DSAuthenticationFragmentViewModel
                        interpreter.execute(3)
                        val documentType = interpreter.objectResult as DocumentType
                        interpreter.objectOperand = DigitalSignErrorHandler(tag, model, documentType)
                        interpreter.execute(4)
                    }
                    -37 -> {
                        // -37 hands in CoroutineExceptionHandler.Key, the first value the -38 step
                        // reads back.
                        interpreter.objectOperand = CoroutineExceptionHandler.Key
                        interpreter.execute(4)
                    }
                    -36 -> { pc = 68; continue@loop }
                    -35 -> {
                        interpreter.objectOperand = DocumentType.Transaction
                        interpreter.execute(4)
                    }
                    -34 -> { pc = 114; continue@loop }
                    -33 -> {
                        interpreter.objectOperand = DocumentType.Document
                        interpreter.execute(4)
                    }
                    -32 -> { pc = 147; continue@loop }
                    -31 -> { pc = 149; continue@loop }
                    -30 -> {
                        interpreter.execute(15)
                        if (interpreter.result == 0) {
                            pc = 61
                            continue@loop
                        }
                    }
                    -29 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.operand = if (interpreter.objectResult is DSAuthTokenPayload) 1 else 0
                        interpreter.execute(9)
                    }
                    -28 -> return
                    -27 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -27 turns the value into text; a null value throws NullPointerException
                        // at the !!.
                        interpreter.objectOperand = interpreter.objectResult!!.toString()
                        interpreter.execute(4)
                    }
                    -26 -> {
                        // -26, -22 and -23 hand in fixed texts: a dash, "822" (the same code
                        // buildTag gives Document) and "T012".
                        interpreter.objectOperand = "-"
                        interpreter.execute(4)
                    }
                    -25 -> {
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val target = interpreter.objectResult
                        interpreter.execute(3)
                        val argument = interpreter.objectResult
                        val appended: Any? = try {
                            val appendArgs = arrayOf<Any?>(argument)
                            // The class comes from offset decodeBase or 0xd62; reading decodeBase
                            // before it is set throws IllegalStateException from its notNull
                            // delegate.
                            val builderSeed = (decodeBase or 0xd62).toShort()
                            val className = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), builderSeed, 535.toShort(), className)
                            val builderClass = Class.forName(className[0] as String)
                            // The negated byte is cut back to a byte, so a table value of -128
                            // stays -128.
                            val nameKey = (-decodeKeys[12]).toByte()
                            val nameSeed = decodeKeys[38].toShort()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeString(nameKey.toInt(), nameSeed, 552.toShort(), methodName)
                            val appendName = methodName[0] as String
                            val paramTypes = arrayOfNulls<Class<*>>(1)
                            val paramTypeName = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, paramTypeName)
                            paramTypes[0] = Class.forName(paramTypeName[0] as String)
                            // -25 calls a decoded one-parameter method on the target with the
                            // argument and hands back the method's result.
                            builderClass.getMethod(appendName, *paramTypes).invoke(target, *appendArgs)
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        interpreter.objectOperand = appended
                        interpreter.execute(4)
                    }
                    -24 -> {
                        val instance: Any? = try {
                            val builderSeed = (decodeBase or 0xd62).toShort()
                            val className = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), builderSeed, 535.toShort(), className)
                            // -24 creates an instance of the decoded class with its no-argument
                            // constructor and hands it back.
                            Class.forName(className[0] as String).getDeclaredConstructor().newInstance()
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        interpreter.objectOperand = instance
                        interpreter.execute(4)
                    }
                    -23 -> {
                        interpreter.objectOperand = "T012"
                        interpreter.execute(4)
                    }
                    -22 -> {
                        interpreter.objectOperand = "822"
                        interpreter.execute(4)
                    }
                    -21 -> {
                        interpreter.objectOperand = Unit
                        interpreter.execute(4)
                    }
                    -20 -> {
                        interpreter.objectOperand = DigitalSignState.PROCESS_FATAL
                        interpreter.execute(4)
                    }
                    -19 -> {
                        interpreter.operand = 3
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -19 logs a warning from three values read in order: the tree, the format
                        // text and an argument array. A last value that is not an array fails the
                        // cast.
                        val tree = interpreter.objectResult as Logger.Tree
                        interpreter.execute(3)
                        val message = interpreter.objectResult as String?
                        interpreter.execute(3)
                        tree.w(message, *(interpreter.objectResult as Array<Any?>))
                    }
                    -18 -> {
                        // -18 hands in a format text with two %s slots, filled from the array the
                        // -19 step reads.
                        interpreter.objectOperand = "Debug -- %s failed, message -- %s"
                        interpreter.execute(4)
                    }
                    -17 -> {
                        interpreter.objectOperand = "dsAuthTokenPayload was null"
                        interpreter.execute(4)
                    }
                    -16 -> {
                        interpreter.objectOperand = "sendDocSignAck"
                        interpreter.execute(4)
                    }
                    -15 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        // -15 creates an array whose element class is decoded from offset
                        // decodeKeys[1947] and that offset or 0x206. A negative length throws
                        // NegativeArraySizeException.
                        val length = interpreter.result
                        val elementSeed = decodeKeys[1947].toShort()
                        val className = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), elementSeed, (elementSeed.toInt() or 0x206).toShort(), className)
                        interpreter.objectOperand =
                            java.lang.reflect.Array.newInstance(Class.forName(className[0] as String), length)
                        interpreter.execute(4)
                    }
                    -14 -> {
                        // -14 hands in Logger.Forest, which passes a log call on to every planted
                        // tree.
                        interpreter.objectOperand = Logger.Forest
                        interpreter.execute(4)
                    }
                    -13 -> { pc = 57; continue@loop }
                    -12 -> { pc = 25; continue@loop }
                    -11 -> {
                        // -11 tests execute(178): zero jumps to 24, and anything else goes on.
                        interpreter.execute(178)
                        if (interpreter.result == 0) {
                            pc = 24
                            continue@loop
                        }
                    }
                    -10 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -10 reads the challenge payload from the saved state through
                        // getTokenPayload.
                        interpreter.objectOperand =
                            (interpreter.objectResult as DSAuthenticationFragmentViewModel).getTokenPayload()
                        interpreter.execute(4)
                    }
                    -9 -> {
                        // -9 makes the same call as dispatchDigitalSignState, built here from the
                        // model and triple the interpreter hands back: the sum 2 routes to
                        // executeStateFlow.
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(2)
                        val model = interpreter.objectResult as DSAuthenticationFragmentViewModel?
                        dispatchArgs[0] = model
                        interpreter.execute(3)
                        dispatchArgs[1] = interpreter.objectResult as Triple<*, *, *>?
                        hashArgs[0] = model
                        dispatch(
                            dispatchArgs, 768584402, -768584400,
                            Class.forName("java.lang.System")
                                .getMethod("identityHashCode", Any::class.java)
                                .invoke(null, *hashArgs) as Int
                        )
                    }
                    -8 -> {
                        // -8 builds a Triple from three values in the order they are read.
                        interpreter.operand = 3
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val first = interpreter.objectResult
                        interpreter.execute(3)
                        val second = interpreter.objectResult
                        interpreter.execute(3)
                        val third = interpreter.objectResult
                        interpreter.objectOperand = Triple(first, second, third)
                        interpreter.execute(4)
                    }
                    -7 -> {
                        interpreter.objectOperand = DigitalSignState.DIGITAL_SIGN_STARTED
                        interpreter.execute(4)
                    }
                    -6 -> {
                        interpreter.operand = 4
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -6 cancels the job that -2 read. While job is still null, that value
                        // fails the non-null cast, and the catch routes the failure by next.
                        val runningJob = interpreter.objectResult as Job
                        interpreter.execute(3)
                        val cause = interpreter.objectResult as CancellationException?
                        interpreter.execute(12)
                        val mask = interpreter.result
                        interpreter.execute(3)
                        // Mask bit 1 selects the default (null) cause.
                        runningJob.cancel(if ((mask and 1) != 0) null else cause)
                    }
                    -5 -> { pc = 12; continue@loop }
                    -4 -> { pc = 7; continue@loop }
                    -3 -> {
                        interpreter.execute(114)
                        if (interpreter.result == 0) {
                            pc = 6
                            continue@loop
                        }
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // -2 hands back the current job, which may be null.
                        interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).job
                        interpreter.execute(4)
                    }
                    -1 -> { pc = 95; continue@loop }
                    else -> {}
                }
            } catch (e3: Throwable) {
                failure = e3
            }

            // Maps a failed instruction to its handler, or rethrows it.
            if (failure != null) {
                // A failure of the decoded class resumes at 151 when next is 69 to 95, at 152 when
                // next is 103 to 113, and at 151 when next is 114 to 126. A failure of any class
                // with next 137 to 141 resumes at 135; the rest is rethrown. For example, a
                // matching failure at position 110 has next 111 and resumes at 152.
                val errorSeed: Short = 3730
                val errorLength: Short = 539
                val firstCheck = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), errorSeed, errorLength, firstCheck)
                if (!Class.forName(firstCheck[0] as String).isInstance(failure) || next < 69 || next > 95) {
                    val secondCheck = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), errorSeed, errorLength, secondCheck)
                    if (!Class.forName(secondCheck[0] as String).isInstance(failure) || next < 103 || next > 113) {
                        val thirdCheck = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), errorSeed, errorLength, thirdCheck)
                        if (!Class.forName(thirdCheck[0] as String).isInstance(failure) || next < 107 || next > 113) {
                            val fourthCheck = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), errorSeed, errorLength, fourthCheck)
                            if (Class.forName(fourthCheck[0] as String).isInstance(failure) && next >= 114 && next <= 126) {
                                next = 151
                            } else {
                                val fifthCheck = arrayOfNulls<Any>(1)
                                decodeString(classKey.toInt(), errorSeed, errorLength, fifthCheck)
                                if (Class.forName(fifthCheck[0] as String).isInstance(failure) && next >= 120 && next <= 126) {
                                    next = 151
                                } else {
                                    if (next < 137 || next > 141) {
                                        throw failure
                                    }
                                    next = 135
                                }
                            }
                        } else {
                            next = 152
                        }
                    } else {
                        next = 152
                    }
                } else {
                    next = 151
                }
                // The exception is handed to the program through objectOperand and execute(23)
                // before the handler position runs.
                interpreter.objectOperand = failure
                interpreter.execute(23)
            }
            pc = next
        }
    }

    // Decodes the instruction list through reflection and runs it on the interpreter.
    fun getSignTimestamp(): Long {
        // The program's -2 and -3 steps read repository and its networkTimeMillis, and -6 returns
        // the interpreter's long value. No catch surrounds the loop, so any failure reaches the
        // caller.
        val interpreter = StackMachine(this)
        val table = keyTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
        // The offset is the key byte or 0xc16, and length 454 gives a 104-character program.
        decodeString(programKey.toInt(), (programKey.toInt() or 0xc16).toShort(), 454, programOut)
        val programText = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557, delimiterOut)
        val delimiter = delimiterOut[0] as String
        val classKey: Byte = 62
        val classSeed: Short = 1644
        val classIndex: Short = 542
        val tokens = try {
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435, 553, methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, parameterClassOut)
            val parameterTypes = arrayOf<Class<*>>(Class.forName(parameterClassOut[0] as String))
            receiverClass.getMethod(methodName, *parameterTypes).invoke(programText, delimiter) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val program = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            program[index] = try {
                val parserClassSeed: Short = 5727
                val parserClassIndex = (parserClassSeed.toInt() and 0xbbd).toShort()
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                val parseKey = (keyTable[1941] - 1).toByte()
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309, 551, parseNameOut)
                val parseName = parseNameOut[0] as String
                val argumentClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classSeed, classIndex, argumentClassOut)
                val argumentTypes = arrayOf<Class<*>>(Class.forName(argumentClassOut[0] as String))
                val parsed = parserClass.getMethod(parseName, *argumentTypes).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303, 550, valueNameOut)
                valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var position = 0
        while (true) {
            var next = position + 1
            when (interpreter.execute(program[position])) {
                -16 -> {
                    position = 1
                    continue
                }
                -15 -> {
                    position = 31
                    continue
                }
                -14 -> {
                    // -14: a zero execute(19) result sets next to 30. -9: a zero execute(15)
                    // result jumps straight to 19.
                    interpreter.execute(19)
                    if (interpreter.result == 0) {
                        next = 30
                    }
                }
                -13 -> {
                    // -13 writes secondaryCounter and -12 reads primaryCounter; -8 and -7 go the
                    // other way. getSignStatusDetails and isDigitalSignReady use the same pair.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    secondaryCounter = interpreter.result
                }
                -12 -> {
                    interpreter.operand = primaryCounter
                    interpreter.execute(9)
                }
                -11 -> {
                    position = 9
                    continue
                }
                -10 -> {
                    position = 20
                    continue
                }
                -9 -> {
                    interpreter.execute(15)
                    if (interpreter.result == 0) {
                        position = 19
                        continue
                    }
                }
                -8 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    primaryCounter = interpreter.result
                }
                -7 -> {
                    interpreter.operand = secondaryCounter
                    interpreter.execute(9)
                }
                -6 -> {
                    // -6: execute(143) produces the long that is returned.
                    interpreter.execute(143)
                    return interpreter.longValue
                }
                -5 -> {
                    position = 21
                    continue
                }
                -4 -> {
                    position = 11
                    continue
                }
                -3 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    // objectResult must be the repository (the application) here, or a
                    // ClassCastException ends the run.
                    interpreter.longOperand = (interpreter.objectResult as NdiApplication).networkTimeMillis()
                    // The time goes into the interpreter through longOperand and execute(142).
                    interpreter.execute(142)
                }
                -2 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).repository
                    interpreter.execute(4)
                }
                -1 -> {
                    position = 5
                    continue
                }
                else -> {}
            }
            position = next
        }
    }

    // Decodes the instruction list through reflection and runs it on the interpreter.
    @Suppress("UNCHECKED_CAST")
    fun getSignStatusDetails(): Triple<DigitalSignState, String, BaseDSTSTokenPayload?>? {
        // Its -2 to -5 steps read digitalSignState, its value and the triple, and -8 returns it.
        val interpreter = StackMachine(this)
        val table = keyTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
        // Length 444 gives a 114-character program from offset 2384.
        decodeString(programKey.toInt(), 2384, 444, programOut)
        val programText = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557, delimiterOut)
        val delimiter = delimiterOut[0] as String
        val classKey: Byte = 62
        val classSeed: Short = 1644
        val classIndex: Short = 542
        val tokens = try {
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435, 553, methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, parameterClassOut)
            val parameterTypes = arrayOf<Class<*>>(Class.forName(parameterClassOut[0] as String))
            receiverClass.getMethod(methodName, *parameterTypes).invoke(programText, delimiter) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val program = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            program[index] = try {
                val parserClassSeed: Short = 5727
                val parserClassIndex = (parserClassSeed.toInt() and 0xbbd).toShort()
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                val parseKey = (keyTable[1941] - 1).toByte()
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309, 551, parseNameOut)
                val parseName = parseNameOut[0] as String
                val argumentClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classSeed, classIndex, argumentClassOut)
                val argumentTypes = arrayOf<Class<*>>(Class.forName(argumentClassOut[0] as String))
                val parsed = parserClass.getMethod(parseName, *argumentTypes).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303, 550, valueNameOut)
                valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var position = 0
        while (true) {
            val next = position + 1
            try {
                when (interpreter.execute(program[position])) {
                    -17 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -16 -> {
                        position = 1
                        continue
                    }
                    -15 -> {
                        position = 32
                        continue
                    }
                    -14 -> {
                        // -14 and -11 test execute(15): zero jumps to 31 or 20.
                        interpreter.execute(15)
                        if (interpreter.result == 0) {
                            position = 31
                            continue
                        }
                    }
                    -13 -> {
                        position = 10
                        continue
                    }
                    -12 -> {
                        position = 21
                        continue
                    }
                    -11 -> {
                        interpreter.execute(15)
                        if (interpreter.result == 0) {
                            position = 20
                            continue
                        }
                    }
                    -10 -> {
                        // -10 writes primaryCounter and -9 reads secondaryCounter.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        primaryCounter = interpreter.result
                    }
                    -9 -> {
                        interpreter.operand = secondaryCounter
                        interpreter.execute(9)
                    }
                    -8 -> {
                        interpreter.execute(8)
                        // Type arguments are erased at run time, so this cast checks only that the
                        // value is a Triple or null.
                        return interpreter.objectResult as Triple<DigitalSignState, String, BaseDSTSTokenPayload?>?
                    }
                    -7 -> {
                        position = 22
                        continue
                    }
                    -6 -> {
                        position = 12
                        continue
                    }
                    -5 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as Triple<*, *, *>?
                        interpreter.execute(4)
                    }
                    -4 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as State<*>).value
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as State<*>?
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).digitalSignState
                        interpreter.execute(4)
                    }
                    -1 -> {
                        position = 7
                        continue
                    }
                    else -> {}
                }
                position = next
            } catch (e: Throwable) {
                // Only exceptions of the decoded type inside the guarded ranges go to the handler.
                val handledClassSeed: Short = 3730
                val handledClassIndex: Short = 539
                val handledClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), handledClassSeed, handledClassIndex, handledClassOut)
                // A failure of the decoded class with next 22 or 23, or with next 27 or 28,
                // resumes at 34; every other failure is rethrown. For example, a matching failure
                // at position 26 has next 27 and resumes at 34, while one at position 24 (next 25)
                // is rethrown.
                if (!Class.forName(handledClassOut[0] as String).isInstance(e) || next < 22 || next > 23) {
                    val retryClassOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), handledClassSeed, handledClassIndex, retryClassOut)
                    if (!Class.forName(retryClassOut[0] as String).isInstance(e) || next < 27 || next > 28) {
                        throw e
                    }
                }
                interpreter.objectOperand = e
                interpreter.execute(23)
                position = 34
            }
        }
    }

    // Decodes the instruction list through reflection and runs it on the interpreter.
    fun isDigitalSignReady(): Boolean {
        // Its -2 to -4 steps read authState2's value, and -6 turns that value into 1 or 0 through
        // a decoded no-argument method that must return Boolean. -9 returns whether execute(138)
        // is non-zero.
        val interpreter = StackMachine(this)
        val table = keyTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
        // Length 435 gives a 123-character program from offset 3712.
        decodeString(programKey.toInt(), 3712, 435, programOut)
        val programText = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557, delimiterOut)
        val delimiter = delimiterOut[0] as String
        val classKey: Byte = 62
        val classSeed: Short = 1644
        val classIndex: Short = 542
        val tokens = try {
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435, 553, methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, parameterClassOut)
            val parameterTypes = arrayOf<Class<*>>(Class.forName(parameterClassOut[0] as String))
            receiverClass.getMethod(methodName, *parameterTypes).invoke(programText, delimiter) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val program = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            program[index] = try {
                val parserClassSeed: Short = 5727
                val parserClassIndex = (parserClassSeed.toInt() and 0xbbd).toShort()
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                val parseKey = (keyTable[1941] - 1).toByte()
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309, 551, parseNameOut)
                val parseName = parseNameOut[0] as String
                val argumentClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classSeed, classIndex, argumentClassOut)
                val argumentTypes = arrayOf<Class<*>>(Class.forName(argumentClassOut[0] as String))
                val parsed = parserClass.getMethod(parseName, *argumentTypes).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303, 550, valueNameOut)
                valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var position = 0
        while (true) {
            val next = position + 1
            try {
                when (interpreter.execute(program[position])) {
                    -17 -> {
                        position = 34
                        continue
                    }
                    -16 -> {
                        // -16: any execute(20) result but 33 goes to 1, and 33 goes to 25.
                        interpreter.execute(20)
                        if (interpreter.result != 33) {
                            position = 1
                            continue
                        }
                        position = 25
                        continue
                    }
                    -15 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -14 -> {
                        position = 35
                        continue
                    }
                    -13 -> {
                        position = 37
                        continue
                    }
                    -12 -> {
                        // -12 tests execute(19): zero jumps to 23.
                        interpreter.execute(19)
                        if (interpreter.result == 0) {
                            position = 23
                            continue
                        }
                    }
                    -11 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        secondaryCounter = interpreter.result
                    }
                    -10 -> {
                        interpreter.operand = primaryCounter
                        interpreter.execute(9)
                    }
                    -9 -> {
                        interpreter.execute(138)
                        return interpreter.result != 0
                    }
                    -8 -> {
                        position = 14
                        continue
                    }
                    -7 -> {
                        position = 12
                        continue
                    }
                    -6 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val value = interpreter.objectResult
                        val valueClassSeed: Short = 1660
                        val valueClassIndex: Short = 541
                        // While authState2 is still null, invoking an instance method on a null
                        // receiver throws NullPointerException. That exception is thrown as it is
                        // and then routed by next like any other failure.
                        val flag = try {
                            val valueClassOut = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), valueClassSeed, valueClassIndex, valueClassOut)
                            val valueClass = Class.forName(valueClassOut[0] as String)
                            // keyTable[1] - 1 wraps like a byte: -128 gives 127.
                            val methodKey = (keyTable[1] - 1).toByte()
                            val methodNameOut = arrayOfNulls<Any>(1)
                            decodeString(methodKey.toInt(), 3590, 546, methodNameOut)
                            // A result that is not a Boolean fails the cast with
                            // ClassCastException.
                            if (valueClass.getMethod(methodNameOut[0] as String).invoke(value) as Boolean) 1 else 0
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        interpreter.operand = flag
                        interpreter.execute(9)
                    }
                    -5 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult
                        interpreter.execute(4)
                    }
                    -4 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as State<*>).value
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as State<*>?
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).authState2
                        interpreter.execute(4)
                    }
                    -1 -> {
                        position = 8
                        continue
                    }
                    else -> {}
                }
                position = next
            } catch (e: Throwable) {
                // Exceptions outside the guarded range are passed on.
                if (next < 31 || next > 34) {
                    throw e
                }
                // Any failure with next 31 to 34, whatever its class, resumes at 24. For example,
                // a failure at position 32 has next 33.
                interpreter.objectOperand = e
                interpreter.execute(23)
                position = 24
            }
        }
    }

    // Decodes an opcode program, then runs it on the interpreter until it yields the state flow
    @Suppress("UNCHECKED_CAST")
    fun getAuthenticationState(): MutableStateFlow<Boolean> {
        // Its -2 step hands back authenticationState and -5 returns it. No try surrounds the loop.
        val interpreter = StackMachine(this)
        val data = encodedData
        val programKey = data[76]
        val programOut = arrayOfNulls<Any>(1)
        // Length 453 gives 105 characters from offset 2992.
        decodeString(programKey.toInt(), 2992.toShort(), 453.toShort(), programOut)
        val program = programOut[0] as String
        val separatorKey = data[43]
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
        val separator = separatorOut[0] as String

        val typeKey: Byte = 62
        val typeFirst: Short = 1644
        val typeSecond: Short = 542

        // Split the decoded program into its tokens
        val tokens: Array<*>
        try {
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, paramOut)
            val paramType = Class.forName(paramOut[0] as String)
            tokens = ownerClass.getMethod(methodName, paramType).invoke(program, separator) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Convert every token into an integer opcode
        val codes = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            val code: Int
            try {
                val valueTypeFirst: Short = 5727
                val valueTypeSecond = (valueTypeFirst.toInt() and 0xbbd).toShort()
                val classOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), valueTypeFirst, valueTypeSecond, classOut)
                val valueClass = Class.forName(classOut[0] as String)
                val parseKey = (encodedData[1941] - 1).toByte()
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                val parseName = parseOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), typeFirst, typeSecond, paramOut)
                val paramType = Class.forName(paramOut[0] as String)
                val boxed = valueClass.getMethod(parseName, paramType).invoke(null, token)
                val unboxClassOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), valueTypeFirst, valueTypeSecond, unboxClassOut)
                val unboxClass = Class.forName(unboxClassOut[0] as String)
                val unboxOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), unboxOut)
                code = unboxClass.getMethod(unboxOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            codes[index] = code
        }

        var position = 0
        dispatch@ while (true) {
            var next = position + 1
            val opcode = interpreter.execute(codes[position])
            // Preset to 4: -1 continues with no target of its own and so runs position 4.
            position = 4
            when (opcode) {
                -15 -> {
                    position = 1
                    continue@dispatch
                }
                -14 -> {
                    position = 32
                    continue@dispatch
                }
                -13 -> {
                    // -13 and -8 set next to 31 or 21 on a zero result, and otherwise leave it
                    // alone.
                    interpreter.execute(19)
                    if (interpreter.result == 0) {
                        next = 31
                    }
                }
                -12 -> {
                    // -12 writes checkpointSecondary and -11 reads checkpointPrimary; -7 and -6 do
                    // the reverse.
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    checkpointSecondary = interpreter.result
                }
                -11 -> {
                    interpreter.operand = checkpointPrimary
                    interpreter.execute(9)
                }
                -10 -> {
                    position = 8
                    continue@dispatch
                }
                -9 -> {
                    position = 22
                    continue@dispatch
                }
                -8 -> {
                    interpreter.execute(15)
                    if (interpreter.result == 0) {
                        next = 21
                    }
                }
                -7 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    checkpointPrimary = interpreter.result
                }
                -6 -> {
                    interpreter.operand = checkpointSecondary
                    interpreter.execute(9)
                }
                -5 -> {
                    interpreter.execute(8)
                    // The cast to MutableStateFlow<Boolean> checks only the class, because type
                    // arguments are erased.
                    return interpreter.objectResult as MutableStateFlow<Boolean>
                }
                -4 -> {
                    position = 23
                    continue@dispatch
                }
                -3 -> {
                    position = 10
                    continue@dispatch
                }
                -2 -> {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).authenticationState
                    interpreter.execute(4)
                }
                -1 -> continue@dispatch
            }
            position = next
        }
    }

    /**
     * Starts a challenge for a scanned URL. Its program's steps can test the URL for blank (-15)
     * and log a warning (-33 to -37). They can write CHALLENGE_STARTED into challengeResult (-8 to
     * -10) and cancel the current job (-2, -6). They can also launch fetchChallengeToken in
     * viewModelScope on the I/O dispatcher, with a handler that reports failures through
     * reportEvent (-19 to -31). The request tag is built by buildTag from the type (-40).
     */
    fun requestChallengeToken(qrUrlString: String, type: DocumentType) {
        // The interpreter gets the view model, the URL and the type.
        val frame = StackMachine(this, qrUrlString, type)
        val data = encodedData
        val sourceKey = data[76]
        val sourceOut = arrayOfNulls<Any>(1)
        // Length 112 gives a 446-character program from offset 4260.
        decodeString(sourceKey.toInt(), 4260.toShort(), 112.toShort(), sourceOut)
        val source = sourceOut[0] as String
        val separatorKey = data[43]
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
        val separator = separatorOut[0] as String

        val classKey: Byte = 62
        val classStart: Short = 1644
        val classLength: Short = 542

        // Split the encoded program into its parts by reflection.
        val parts = try {
            val splitArgs = arrayOf<Any?>(separator)
            val classOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classStart, classLength, classOut)
            val sourceClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classStart, classLength, paramOut)
            sourceClass.getMethod(methodName, Class.forName(paramOut[0] as String))
                .invoke(source, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Turn every part into an opcode.
        val program = IntArray(parts.size)
        for (i in parts.indices) {
            program[i] = try {
                val parseArgs = arrayOf(parts[i])
                val numberStart: Short = 5727
                // 5727 and 0xbbd is 541, written here without a Short variable.
                val numberLength = (5727 and 0xbbd).toShort()
                val numberOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), numberStart, numberLength, numberOut)
                val numberClass = Class.forName(numberOut[0] as String)
                val parseKey = (encodedData[1941] - 1).toByte()
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                val parseName = parseOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classStart, classLength, paramOut)
                val boxed = numberClass.getMethod(parseName, Class.forName(paramOut[0] as String))
                    .invoke(null, *parseArgs)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), numberStart, numberLength, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), valueOut)
                valueClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Run the program; each opcode either moves to the next one or jumps.
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                // Here the when is an expression: each branch yields the next position, and else
                // yields next.
                pc = when (frame.execute(program[pc])) {
                    -60 -> {
                        frame.execute(8)
                        throw frame.objectResult as Throwable
                    }
                    -59 -> 121
                    -58 -> {
                        frame.execute(20)
                        // -58: non-zero goes to 108 and zero to 83. -56: 91 goes to 8 and any
                        // other value to 12. -54: any value but 38 goes to 55, and 38 goes to 89.
                        if (frame.result != 0) 108 else 83
                    }
                    -57 -> 116
                    -56 -> {
                        frame.execute(20)
                        val value = frame.result
                        if (value != 88 && value == 91) 8 else 12
                    }
                    -55 -> 111
                    -54 -> {
                        frame.execute(20)
                        if (frame.result != 38) 55 else 89
                    }
                    -53 -> 122
                    -52 -> 124
                    -51 -> {
                        frame.execute(15)
                        // -51, -46, -16, -12 and -3 jump on a zero result, to 107, 96, 28, 23 and
                        // 7 respectively; otherwise they advance.
                        if (frame.result == 0) 107 else next
                    }
                    -50 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(12)
                        // -50 writes primaryState and -49 reads secondaryState; -45 and -44 do the
                        // reverse.
                        primaryState = frame.result
                        next
                    }
                    -49 -> {
                        frame.operand = secondaryState
                        frame.execute(9)
                        next
                    }
                    -48 -> 24
                    -47 -> 97
                    -46 -> {
                        frame.execute(19)
                        if (frame.result == 0) 96 else next
                    }
                    -45 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(12)
                        secondaryState = frame.result
                        next
                    }
                    -44 -> {
                        frame.operand = primaryState
                        frame.execute(9)
                        next
                    }
                    -43 -> 12
                    -42 -> 1
                    -41 -> 87
                    -40 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val documentType = frame.objectResult as DocumentType
                        frame.execute(3)
                        // For example, Transaction with the id "abc" becomes "823-abc". The type
                        // is read before the id.
                        frame.objectOperand = documentType.buildTag(frame.objectResult as String)
                        frame.execute(4)
                        next
                    }
                    -39 -> {
                        frame.objectOperand = "T011"
                        frame.execute(4)
                        next
                    }
                    -38 -> {
                        frame.objectOperand = ChallengeState.PROCESS_FATAL
                        frame.execute(4)
                        next
                    }
                    -37 -> {
                        frame.operand = 3
                        frame.execute(2)
                        frame.execute(3)
                        val tree = frame.objectResult as Logger.Tree
                        frame.execute(3)
                        val message = frame.objectResult as String
                        frame.execute(3)
                        // Logs a warning through the tree; a last value that is not an array fails
                        // the cast.
                        tree.w(message, *(frame.objectResult as Array<Any?>))
                        next
                    }
                    -36 -> {
                        frame.objectOperand = "Debug -- %s failed, message -- %s"
                        frame.execute(4)
                        next
                    }
                    -35 -> {
                        frame.objectOperand = "qrUrlString was null"
                        frame.execute(4)
                        next
                    }
                    -34 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(12)
                        val length = frame.result
                        val elementStart = encodedData[1947].toShort()
                        val elementOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), elementStart, (elementStart.toInt() or 0x206).toShort(), elementOut)
                        // A negative length throws NegativeArraySizeException, which is routed by
                        // next like any step failure.
                        frame.objectOperand = ReflectArray.newInstance(Class.forName(elementOut[0] as String), length)
                        frame.execute(4)
                        next
                    }
                    -33 -> {
                        frame.objectOperand = Logger.Forest
                        frame.execute(4)
                        next
                    }
                    -32 -> return
                    -31 -> {
                        frame.operand = 6
                        // Reads six values after operand 6: scope, context, start, block, mask and
                        // one further value. Mask 3 launches with EmptyCoroutineContext and
                        // CoroutineStart.DEFAULT; mask 0 needs both context and start to be
                        // non-null.
                        frame.execute(2)
                        frame.execute(3)
                        val scope = frame.objectResult as CoroutineScope
                        frame.execute(3)
                        val context = frame.objectResult as CoroutineContext?
                        frame.execute(3)
                        val start = frame.objectResult as CoroutineStart?
                        frame.execute(3)
                        val block = frame.objectResult as suspend CoroutineScope.() -> Unit
                        frame.execute(12)
                        val defaults = frame.result
                        frame.execute(3)
                        // Bits in the mask select the default context and start.
                        frame.objectOperand = scope.launch(
                            if ((defaults and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((defaults and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block
                        )
                        frame.execute(4)
                        next
                    }
                    -30 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as Function2<*, *, *>?
                        frame.execute(4)
                        next
                    }
                    -29 -> {
                        frame.operand = 5
                        frame.execute(2)
                        frame.execute(3)
                        val model = frame.objectResult as DSAuthenticationFragmentViewModel
                        frame.execute(3)
                        val url = frame.objectResult as String
                        frame.execute(3)
                        val documentType = frame.objectResult as DocumentType
                        frame.execute(3)
                        val requestTag = frame.objectResult as String
                        frame.execute(3)
                        frame.objectResult as Continuation<*>?
                        val tokenRequest: suspend CoroutineScope.() -> Unit = {
                            model.fetchChallengeToken(url, documentType, requestTag)
                        }
                        // The block captures url, type and tag, and calls fetchChallengeToken only
                        // when the launched coroutine runs it.
                        frame.objectOperand = tokenRequest
                        frame.execute(4)
                        next
                    }
                    -28 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val left = frame.objectResult as CoroutineContext
                        frame.execute(3)
                        // Context plus: for a key present on both sides, the right side's element
                        // wins.
                        frame.objectOperand = left.plus(frame.objectResult as CoroutineContext)
                        frame.execute(4)
                        next
                    }
                    -27 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as CoroutineContext?
                        frame.execute(4)
                        next
                    }
                    -26 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as DispatcherProvider).io()
                        frame.execute(4)
                        next
                    }
                    -25 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as DSAuthenticationFragmentViewModel).dispatcherProvider
                        frame.execute(4)
                        next
                    }
                    -24 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as ViewModel).viewModelScope
                        frame.execute(4)
                        next
                    }
                    -23 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as ViewModel?
                        frame.execute(4)
                        next
                    }
                    -22 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as CoroutineExceptionHandler?
                        frame.execute(4)
                        next
                    }
                    -21 -> {
                        frame.operand = 4
                        frame.execute(2)
                        frame.execute(3)
                        val key = frame.objectResult as CoroutineExceptionHandler.Key
                        frame.execute(3)
                        val operation = frame.objectResult as String
                        frame.execute(3)
                        val model = frame.objectResult as DSAuthenticationFragmentViewModel
                        frame.execute(3)
                        val documentType = frame.objectResult as DocumentType
                        // The handler reports through reportEvent with the failure's message, or
                        // an empty text when the message is null, and reportEvent dispatches to
                        // reportChallengeFailure. launch does not pass a CancellationException to
                        // a CoroutineExceptionHandler, so cancelling the job reports nothing.
                        frame.objectOperand = object : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
                            override fun handleException(context: CoroutineContext, exception: Throwable) {
                                model.reportEvent(documentType, operation, exception, exception.message.orEmpty())
                            }
                        }
                        frame.execute(4)
                        next
                    }
                    -20 -> {
                        frame.objectOperand = "getChallengeToken"
                        frame.execute(4)
                        next
                    }
                    -19 -> {
                        frame.objectOperand = CoroutineExceptionHandler.Key
                        frame.execute(4)
                        next
                    }
                    -18 -> 55
                    -17 -> 29
                    -16 -> {
                        frame.execute(19)
                        if (frame.result == 0) 28 else next
                    }
                    -15 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // -15 passes 1 when the text is blank (empty or whitespace only) and 0
                        // otherwise. A null value fails the CharSequence cast.
                        frame.operand = if ((frame.objectResult as CharSequence).isBlank()) 1 else 0
                        frame.execute(9)
                        next
                    }
                    -14 -> 112
                    -13 -> 114
                    -12 -> {
                        frame.execute(114)
                        if (frame.result == 0) 23 else next
                    }
                    -11 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult
                        frame.execute(4)
                        next
                    }
                    -10 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val model = frame.objectResult as DSAuthenticationFragmentViewModel
                        frame.execute(3)
                        @Suppress("UNCHECKED_CAST")
                        model.challengeResult.value = frame.objectResult as Triple<ChallengeState, String, BaseDSTSTokenPayload?>
                        next
                    }
                    -9 -> {
                        frame.operand = 3
                        frame.execute(2)
                        frame.execute(3)
                        val first = frame.objectResult
                        frame.execute(3)
                        val second = frame.objectResult
                        frame.execute(3)
                        val third = frame.objectResult
                        frame.objectOperand = Triple(first, second, third)
                        frame.execute(4)
                        next
                    }
                    -8 -> {
                        frame.objectOperand = ChallengeState.CHALLENGE_STARTED
                        frame.execute(4)
                        next
                    }
                    -7 -> 98
                    -6 -> {
                        frame.operand = 4
                        frame.execute(2)
                        frame.execute(3)
                        // -6 cancels the job read by -2. A null job fails the non-null cast, and
                        // the catch then routes the failure by next.
                        val runningJob = frame.objectResult as Job
                        frame.execute(3)
                        val cause = frame.objectResult as CancellationException?
                        frame.execute(12)
                        val defaults = frame.result
                        frame.execute(3)
                        // Bit 0 of the mask selects the default cause.
                        runningJob.cancel(if ((defaults and 1) != 0) null else cause)
                        next
                    }
                    -5 -> 117
                    -4 -> 119
                    -3 -> {
                        frame.execute(114)
                        if (frame.result == 0) 7 else next
                    }
                    -2 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as DSAuthenticationFragmentViewModel).job
                        frame.execute(4)
                        next
                    }
                    -1 -> 80
                    else -> next
                }
            } catch (e: Throwable) {
                // Exceptions raised inside guarded ranges are handed back to the program.
                val handlerStart: Short = 3730
                val handlerLength: Short = 539
                val handlerOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), handlerStart, handlerLength, handlerOut)
                val handled = Class.forName(handlerOut[0] as String).isInstance(e)
                // The default handler target is 126: a failure of the decoded class with next 2 to
                // 8 or 10 to 12 resumes there, and one with next 89 to 97 resumes at 127. The rest
                // is rethrown. For example, a matching failure at position 9 (next 10) resumes at
                // 126, while one at position 50 is rethrown.
                pc = 126
                if (!handled || next < 2 || next > 8) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), handlerStart, handlerLength, secondOut)
                    if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 10 || next > 12) {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), handlerStart, handlerLength, thirdOut)
                        if (Class.forName(thirdOut[0] as String).isInstance(e) && next >= 89 && next <= 97) {
                            pc = 127
                        } else {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), handlerStart, handlerLength, fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(e) || next < 92 || next > 93) {
                                throw e
                            }
                        }
                    }
                }
                // pc already holds the handler position, and the exception goes in through
                // objectOperand and execute(23).
                frame.objectOperand = e
                frame.execute(23)
            }
        }
    }

    /**
     * Static state and helpers shared by every instance. It holds the tables that supply keys and
     * program texts, the integer register pairs the programs pass values through, dispatch and the
     * bodies it selects, and the static interpreted members. Each register is one value for all
     * view models at once, read and written without locking.
     */
    companion object {
        /**
         * The indexes read from encodedStrings above, up to 1947, must exist in this array, or
         * decoding throws ArrayIndexOutOfBoundsException.
         */
        // The encoded table is not in this tree: reading it fails.
        private lateinit var encodedStrings: ByteArray

        /**
         * savedStateA and savedStateB are written and read by storeChallengePayload,
         * fetchTokenRepository, executeErrorFlow, executeTripleFlow and executeStateFlow.
         */
        private var savedStateA: Int = 0

        private var savedStateB: Int = 0

        // Picks the helper to run from a value mixed out of the three selector arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, salt: Int): Any? {
            // notA, notB and notAOrB are the bitwise complements that the selector expression
            // below combines.
            val notA = selectorA.inv()
            val notB = selectorB.inv()
            val notAOrB = (selectorA or selectorB).inv()
            // The expression reduces to selectorA + selectorB. The 1444 and -1444 terms together
            // give 1444 × (a and b), and the 722 term is 722 × (a xor b). Added to -721 × (a + b),
            // that leaves (a xor b) + 2 × (a and b), which is a + b. The salt cancels, and
            // wrapping Int arithmetic keeps the identity. For example, 768584402 + -768584400 = 2
            // runs executeStateFlow.
            val result: Any? = when (selectorA * -721 + selectorB * -721 +
                    (salt.inv() or (notA or notB).inv() or notAOrB) * 1444 +
                    ((salt or selectorB).inv() or ((selectorA or salt).inv() or notAOrB)) * -1444 +
                    ((selectorA or notB).inv() or (selectorB or notA).inv()) * 722) {
                // Sum 1: reportEvent and recordFailure's -2 step, each with five arguments.
                1 -> reportChallengeFailure(args)
                // Sum 2: dispatchDigitalSignState, startDigitalSigning's -9 step and
                // executeTripleFlow's -2 step, each with the view model and a triple.
                2 -> executeStateFlow(args)
                // Sum 3: dispatchTriple, whose body dispatches again with sum 2.
                3 -> executeTripleFlow(args)
                // Sum 4: reportFailure and handleFailure's -2 step.
                4 -> executeErrorFlow(args)
                // Sum 5: the view model is the first argument, and its tokenRepository comes back.
                5 -> fetchTokenRepository(args)
                // Sum 6: dispatchPayload and handlePayload's -2 step, each with the view model and
                // a payload.
                6 -> storeChallengePayload(args)
                else -> loadLazyValue(args)
            }
            // Returns the chosen body's result. Most bodies give null; fetchTokenRepository and
            // loadLazyValue give an object. Any sum outside 1 to 6, such as 0 from _dobCheck and
            // triplet, runs loadLazyValue.
            return result
        }

        // Interpreted script: stores the payload in crashReporter under "KEY_CHALLENGE_PAYLOAD".
        @JvmStatic
        private fun storeChallengePayload(args: Array<Any?>): Any? {
            // The interpreter gets the model and the payload. -2 hands back crashReporter and -3
            // hands in the key; then -4 reads the store, the key and the value, in that order, and
            // stores the value.
            var pc = 0
            val model = args[0] as DSAuthenticationFragmentViewModel
            val payload = args[1] as BaseDSTSTokenPayload
            val interpreter = StackMachine(model, payload)
            val strings = encodedStrings
            val textKey = strings[76]
            val textOut = arrayOfNulls<Any>(1)
            // Length 416 gives 142 characters from offset 616.
            decodeString(textKey.toInt(), 616, 416, textOut)
            val text = textOut[0] as String
            val argumentKey = strings[43]
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0xe92).toShort(), 557, argumentOut)
            val argument = argumentOut[0] as String
            val classKey: Byte = 62
            val classA: Short = 1644
            val classB: Short = 542
            val program: IntArray
            // Turns the decoded text into the opcode list.
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classA, classB, classOut)
                val receiverClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435, 553, methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classA, classB, paramOut)
                val pieces = receiverClass.getMethod(methodName, Class.forName(paramOut[0] as String))
                    .invoke(text, argument) as Array<*>
                program = IntArray(pieces.size)
                for (index in pieces.indices) {
                    val piece = pieces[index]
                    val valueClassA: Short = 5727
                    val valueClassB = (valueClassA.toInt() and 0xbbd).toShort()
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), valueClassA, valueClassB, valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val parseKey = (encodedStrings[1941] - 1).toByte()
                    val parseOut = arrayOfNulls<Any>(1)
                    decodeString(parseKey.toInt(), 1309, 551, parseOut)
                    val parseName = parseOut[0] as String
                    val parseParamOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), classA, classB, parseParamOut)
                    val boxed = valueClass.getMethod(parseName, Class.forName(parseParamOut[0] as String))
                        .invoke(null, piece)
                    val unboxClassOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), valueClassA, valueClassB, unboxClassOut)
                    val unboxClass = Class.forName(unboxClassOut[0] as String)
                    val unboxOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303, 550, unboxOut)
                    program[index] = unboxClass.getMethod(unboxOut[0] as String).invoke(boxed) as Int
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            while (true) {
                val next = pc + 1
                try {
                    when (interpreter.execute(program[pc])) {
                        -19 -> {
                            pc = 40
                            continue
                        }
                        -18 -> {
                            // -18: non-zero goes to 10, and zero to 35.
                            interpreter.execute(20)
                            if (interpreter.result != 0) {
                                pc = 10
                                continue
                            }
                            pc = 35
                            continue
                        }
                        -17 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            // A null value throws NullPointerException at the !!.
                            interpreter.operand = interpreter.objectResult!!.hashCode()
                            interpreter.execute(9)
                        }
                        -16 -> {
                            interpreter.execute(8)
                            throw interpreter.objectResult as Throwable
                        }
                        -15 -> {
                            pc = 41
                            continue
                        }
                        -14 -> {
                            pc = 43
                            continue
                        }
                        -13 -> {
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                pc = 33
                                continue
                            }
                        }
                        -12 -> {
                            pc = 1
                            continue
                        }
                        -11 -> {
                            pc = 22
                            continue
                        }
                        -10 -> {
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                pc = 21
                                continue
                            }
                        }
                        -9 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            // -9 writes savedStateA and -8 reads savedStateB.
                            savedStateA = interpreter.result
                        }
                        -8 -> {
                            interpreter.operand = savedStateB
                            interpreter.execute(9)
                        }
                        -7 -> return null
                        -6 -> {
                            pc = 12
                            continue
                        }
                        -5 -> {
                            pc = 23
                            continue
                        }
                        -4 -> {
                            interpreter.operand = 3
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val store = interpreter.objectResult as KeyValueStore?
                            interpreter.execute(3)
                            val key = interpreter.objectResult as String?
                            interpreter.execute(3)
                            // Each !! throws NullPointerException for a null store or key, and
                            // SavedStateHandle.set throws IllegalArgumentException for a value
                            // type it cannot save.
                            store!![key!!] = interpreter.objectResult
                        }
                        -3 -> {
                            interpreter.objectOperand = "KEY_CHALLENGE_PAYLOAD"
                            interpreter.execute(4)
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).crashReporter
                            interpreter.execute(4)
                        }
                        -1 -> {
                            pc = 7
                            continue
                        }
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Any failure with next 36 to 40 resumes at 34. For example, a failure at
                    // position 37 has next 38.
                    if (next < 36 || next > 40) {
                        throw e
                    }
                    interpreter.objectOperand = e
                    interpreter.execute(23)
                    pc = 34
                }
            }
        }

        // Interpreted script: returns the model's tokenRepository.
        @JvmStatic
        private fun fetchTokenRepository(args: Array<Any?>): Any? {
            // The model's tokenRepository comes back through -2 and is returned by -5.
            val model = args[0] as DSAuthenticationFragmentViewModel
            val interpreter = StackMachine(model)
            val strings = encodedStrings
            val textKey = strings[76]
            val textOut = arrayOfNulls<Any>(1)
            // The offset is the key byte or 0xa0, and length 420 gives 138 characters.
            decodeString(textKey.toInt(), (textKey.toInt() or 0xa0).toShort(), 420, textOut)
            val text = textOut[0] as String
            val argumentKey = strings[43]
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0xe92).toShort(), 557, argumentOut)
            val argument = argumentOut[0] as String
            val classKey: Byte = 62
            val classA: Short = 1644
            val classB: Short = 542
            val program: IntArray
            // Turns the decoded text into the opcode list.
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classA, classB, classOut)
                val receiverClass = Class.forName(classOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435, 553, methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classA, classB, paramOut)
                val pieces = receiverClass.getMethod(methodName, Class.forName(paramOut[0] as String))
                    .invoke(text, argument) as Array<*>
                program = IntArray(pieces.size)
                for (index in pieces.indices) {
                    val piece = pieces[index]
                    val valueClassA: Short = 5727
                    val valueClassB = (valueClassA.toInt() and 0xbbd).toShort()
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), valueClassA, valueClassB, valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val parseKey = (encodedStrings[1941] - 1).toByte()
                    val parseOut = arrayOfNulls<Any>(1)
                    decodeString(parseKey.toInt(), 1309, 551, parseOut)
                    val parseName = parseOut[0] as String
                    val parseParamOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), classA, classB, parseParamOut)
                    val boxed = valueClass.getMethod(parseName, Class.forName(parseParamOut[0] as String))
                        .invoke(null, piece)
                    val unboxClassOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), valueClassA, valueClassB, unboxClassOut)
                    val unboxClass = Class.forName(unboxClassOut[0] as String)
                    val unboxOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303, 550, unboxOut)
                    program[index] = unboxClass.getMethod(unboxOut[0] as String).invoke(boxed) as Int
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    val opcode = interpreter.execute(program[pc])
                    // Preset to 20: -9 continues without a target of its own and so runs position
                    // 20.
                    pc = 20
                    when (opcode) {
                        -18 -> {
                            pc = 36
                            continue
                        }
                        -17 -> {
                            // -17: non-zero goes to 7, and zero to 32.
                            interpreter.execute(20)
                            if (interpreter.result != 0) {
                                pc = 7
                                continue
                            }
                            pc = 32
                            continue
                        }
                        -16 -> {
                            interpreter.execute(8)
                            throw interpreter.objectResult as Throwable
                        }
                        -15 -> {
                            pc = 37
                            continue
                        }
                        -14 -> {
                            pc = 39
                            continue
                        }
                        -13 -> {
                            interpreter.execute(19)
                            if (interpreter.result == 0) {
                                pc = 30
                                continue
                            }
                        }
                        -12 -> {
                            // -12 writes savedStateB and -11 reads savedStateA; -7 and -6 do the
                            // reverse.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            savedStateB = interpreter.result
                        }
                        -11 -> {
                            interpreter.operand = savedStateA
                            interpreter.execute(9)
                        }
                        -10 -> {
                            pc = 1
                            continue
                        }
                        -9 -> continue
                        -8 -> {
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            savedStateA = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = savedStateB
                            interpreter.execute(9)
                        }
                        -5 -> {
                            interpreter.execute(8)
                            // The cast lets null through; a value of another class throws
                            // ClassCastException.
                            return interpreter.objectResult as TokenRepository?
                        }
                        -4 -> {
                            pc = 9
                            continue
                        }
                        -3 -> {
                            pc = 21
                            continue
                        }
                        -2 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).tokenRepository
                            interpreter.execute(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                    }
                    pc = next
                } catch (e: Throwable) {
                    val errorClassOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), 3730, 539, errorClassOut)
                    // A failure of the decoded class with next 2 to 4 resumes at 42. Otherwise,
                    // any failure with next 33 to 36 resumes at 31, and the rest is rethrown. For
                    // example, a failure at position 34 (next 35) resumes at 31.
                    if (Class.forName(errorClassOut[0] as String).isInstance(e) && next >= 2 && next <= 4) {
                        pc = 42
                    } else {
                        if (next < 33 || next > 36) {
                            throw e
                        }
                        pc = 31
                    }
                    interpreter.objectOperand = e
                    interpreter.execute(23)
                }
            }
        }
    

        // Encoded string table read by decodeString.
        // The encoded table is not in this tree: reading it fails.
        private lateinit var stringTable: ByteArray

        // Interpreter state handed between the interpreted members.
        private var sharedFlowState = 0

        /**
         * Written by dispatchTokenState's -13 step; read by appLaunchURL's -15 step and
         * dispatchTokenState's -7 step.
         */
        private var returnFlowState = 0
    

        // Set with the encoded tables, which are not in this tree: reading it fails.
        private val decodeMask: Int by Delegates.notNull()

        /**
         * Read by runStateMachine's -57 step; it starts at 0.
         */
        private var stateSeed = 0

        /**
         * Written by runStateMachine's -58 step.
         */
        private var stateResult = 0
    

        // Set with the encoded tables, which are not in this tree: reading it fails.
        private val tableOffset: Int by Delegates.notNull()

        /**
         * Written by fetchLazyValue (-9); read by getTokenPayload (-9) and attachJob (-6).
         */
        private var lazyValueState = 0

        /**
         * Written by getTokenPayload (-10) and attachJob (-7); read by fetchLazyValue (-8).
         */
        private var payloadState = 0

        @JvmStatic
        fun dispatchTriple(model: DSAuthenticationFragmentViewModel, triple: Triple<*, *, *>) {
            // Sum 3 routes to executeTripleFlow, whose -2 step dispatches with sum 2 to
            // executeStateFlow. The time-based salt plays no part in the choice.
            dispatch(arrayOf<Any?>(model, triple), 402717836, -402717833, System.currentTimeMillis().toInt())
        }

        /**
         * Stores a job in the model through its program's -2 step, which reads the model and then
         * the job and assigns it to job; a null job clears it. The -5 step returns.
         */
        @JvmStatic
        fun attachJob(model: DSAuthenticationFragmentViewModel, job: Job?) {
            val dp = StackMachine(model, job)
            val table = stringTable
            val programKey = table[76]
            val programOut = arrayOfNulls<Any>(1)
            // Length 458 gives 100 characters from offset 1068.
            decodeString(programKey.toInt(), 1068.toShort(), 458.toShort(), programOut)
            var pc = 0
            val program = programOut[0] as String
            val delimiterKey = table[43]
            val delimiterOut = arrayOfNulls<Any>(1)
            decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557.toShort(), delimiterOut)
            val delimiter = delimiterOut[0] as String
            val typeKey: Byte = 62
            val typeFirst: Short = 1644
            val typeSecond: Short = 542
            // Splits the encoded program into its tokens.
            val tokens = try {
                val args = arrayOf<Any?>(delimiter)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), typeFirst, typeSecond, ownerOut)
                val owner = Class.forName(ownerOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), nameOut)
                val methodName = nameOut[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), typeFirst, typeSecond, parameterOut)
                parameterTypes[0] = Class.forName(parameterOut[0] as String)
                owner.getMethod(methodName, *parameterTypes).invoke(program, *args) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Converts every token into an opcode.
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val value = try {
                    val args = arrayOf<Any?>(token)
                    val converterFirst: Short = 5727
                    val converterSecond = (converterFirst.toInt() and 0xbbd).toShort()
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), converterFirst, converterSecond, converterOut)
                    val converter = Class.forName(converterOut[0] as String)
                    val parseKey = (stringTable[1941] - 1).toByte()
                    val parseOut = arrayOfNulls<Any>(1)
                    decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                    val parseName = parseOut[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(1)
                    val parameterOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), typeFirst, typeSecond, parameterOut)
                    parameterTypes[0] = Class.forName(parameterOut[0] as String)
                    val boxed = converter.getMethod(parseName, *parameterTypes).invoke(null, *args)
                    val unboxOwnerOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), converterFirst, converterSecond, unboxOwnerOut)
                    val unboxOwner = Class.forName(unboxOwnerOut[0] as String)
                    val unboxOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), unboxOut)
                    unboxOwner.getMethod(unboxOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = value
                pc = 0
            }
            // Runs the opcodes on the interpreter; failures inside the guarded range go to its handler.
            while (true) {
                val next = pc + 1
                try {
                    val opcode = dp.execute(opcodes[pc])
                    // Preset to 20: -8 continues from it when execute(19) gives zero.
                    pc = 20
                    when (opcode) {
                        -14 -> { pc = 28; continue }
                        -13 -> {
                            // -13: a result of 1 goes to 1, and any other value to 22.
                            dp.execute(20)
                            val flag = dp.result
                            pc = 22
                            if (flag != 0 && flag == 1) {
                                pc = 1
                            }
                            continue
                        }
                        -12 -> {
                            dp.operand = 1
                            dp.execute(2)
                            dp.execute(3)
                            dp.operand = dp.objectResult!!.hashCode()
                            dp.execute(9)
                        }
                        -11 -> {
                            dp.execute(8)
                            throw dp.objectResult as Throwable
                        }
                        -10 -> { pc = 29; continue }
                        -9 -> { pc = 31; continue }
                        -8 -> {
                            dp.execute(19)
                            if (dp.result == 0) {
                                continue
                            }
                        }
                        -7 -> {
                            // -7 writes payloadState and -6 reads lazyValueState, the same pair as
                            // getTokenPayload's.
                            dp.operand = 1
                            dp.execute(2)
                            dp.execute(12)
                            payloadState = dp.result
                        }
                        -6 -> {
                            dp.operand = lazyValueState
                            dp.execute(9)
                        }
                        -5 -> return
                        -4 -> { pc = 11; continue }
                        -3 -> { pc = 9; continue }
                        -2 -> {
                            dp.operand = 2
                            dp.execute(2)
                            dp.execute(3)
                            val target = dp.objectResult as DSAuthenticationFragmentViewModel
                            dp.execute(3)
                            target.job = dp.objectResult as Job?
                        }
                        -1 -> { pc = 5; continue }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Any failure with next 24 to 28 resumes at 21. For example, a failure at
                    // position 25 has next 26.
                    if (next < 24 || next > 28) {
                        throw e
                    }
                    dp.objectOperand = e
                    dp.execute(23)
                    pc = 21
                }
            }
        }
    

        /**
         * Supplies the keys for getAuthenticationState, requestChallengeToken, handlePayload,
         * handleTriple and handleContinuation.
         */
        private lateinit var encodedData: ByteArray

        /**
         * firstSharedRegister and secondSharedRegister carry values between the runs of
         * handlePayload, handleTriple and handleContinuation.
         */
        private var firstSharedRegister: Int = 0

        private var secondSharedRegister: Int = 0

        // Decodes an opcode list and runs it on the interpreter until it returns.
        @JvmStatic
        fun handlePayload(model: DSAuthenticationFragmentViewModel, payload: BaseDSTSTokenPayload) {
            // Its -2 step makes the same call as dispatchPayload (sum 6, storeChallengePayload)
            // with the model and payload it reads back.
            val interpreter = StackMachine(model, payload)
            val data = encodedData
            val scriptKey = data[76]
            val scriptOut = arrayOfNulls<Any>(1)
            // The offset is the key byte or 0xd76, and length 460 gives 98 characters.
            decodeString(scriptKey.toInt(), (scriptKey.toInt() or 0xd76).toShort(), 460.toShort(), scriptOut)
            val script = scriptOut[0] as String
            val separatorKey = data[43]
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
            val separator = separatorOut[0] as String
            val nameKey: Byte = 62
            val ownerId: Short = 1644
            val ownerOffset: Short = 542
            val parts = try {
                val splitArgs = arrayOf<Any?>(separator)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), methodOut)
                val methodName = methodOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                ownerClass.getMethod(methodName, *paramTypes).invoke(script, *splitArgs) as Array<*>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val opcode = try {
                    val convertArgs = arrayOf<Any?>(part)
                    val valueId: Short = 5727
                    val valueOffset = (valueId.toInt() and 0xbbd).toShort()
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val convertKey = (encodedData[1941] - 1).toByte()
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(convertKey.toInt(), 1309.toShort(), 551.toShort(), convertOut)
                    val convertName = convertOut[0] as String
                    val convertTypes = arrayOfNulls<Class<*>>(1)
                    val convertTypeOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), ownerId, ownerOffset, convertTypeOut)
                    convertTypes[0] = Class.forName(convertTypeOut[0] as String)
                    val converted = valueClass.getMethod(convertName, *convertTypes).invoke(null, *convertArgs)
                    val intValueClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, intValueClassOut)
                    val intValueClass = Class.forName(intValueClassOut[0] as String)
                    val intValueNameOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), intValueNameOut)
                    intValueClass.getMethod(intValueNameOut[0] as String).invoke(converted) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                opcodes[index] = opcode
                index++
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    val result = interpreter.execute(opcodes[pc])
                    // Preset to 8: -3 continues from it.
                    pc = 8
                    when (result) {
                        -14 -> {
                            pc = 28
                            continue
                        }
                        -13 -> {
                            // -13: a result of 1 goes to 21, and any other value to 1.
                            interpreter.execute(20)
                            val intOutput = interpreter.result
                            if (intOutput != 0 && intOutput == 1) {
                                pc = 21
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -12 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            // A null value throws NullPointerException at the !!, and the failure
                            // is routed by next.
                            interpreter.operand = interpreter.objectResult!!.hashCode()
                            interpreter.execute(9)
                        }
                        -11 -> {
                            interpreter.execute(8)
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
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            firstSharedRegister = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = secondSharedRegister
                            interpreter.execute(9)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> continue
                        -2 -> {
                            interpreter.operand = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val dispatchArgs = arrayOfNulls<Any>(2)
                            val target = interpreter.objectResult as DSAuthenticationFragmentViewModel
                            dispatchArgs[0] = target
                            interpreter.execute(3)
                            dispatchArgs[1] = interpreter.objectResult as BaseDSTSTokenPayload
                            val systemClass = Class.forName("java.lang.System")
                            val hashParamTypes = arrayOfNulls<Class<*>>(1)
                            hashParamTypes[0] = Any::class.java
                            val identityHashCode = systemClass.getMethod("identityHashCode", *hashParamTypes)
                            val hashArgs = arrayOf<Any?>(target)
                            dispatch(dispatchArgs, -2046743715, 2046743721, identityHashCode.invoke(null, *hashArgs) as Int)
                        }
                        -1 -> {
                            pc = 5
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (error: Throwable) {
                    // Any failure with next 24 to 28 resumes at 20. For example, a failure at
                    // position 26 has next 27.
                    if (next < 24 || next > 28) {
                        throw error
                    }
                    interpreter.objectOperand = error
                    interpreter.execute(23)
                    pc = 20
                }
            }
        }

        // Decodes an opcode list and runs it on the interpreter until it returns.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleTriple(model: DSAuthenticationFragmentViewModel, triple: Triple<*, *, *>) {
            // Its -2 step calls dispatchTokenState with the model and triple it reads back, so the
            // triple reaches _challengeState.
            val interpreter = StackMachine(model, triple)
            val data = encodedData
            val scriptKey = data[76]
            val scriptOut = arrayOfNulls<Any>(1)
            // The offset is the key byte or 0x65c, and length 464 gives 94 characters.
            decodeString(scriptKey.toInt(), (scriptKey.toInt() or 0x65c).toShort(), 464.toShort(), scriptOut)
            val script = scriptOut[0] as String
            val separatorKey = data[43]
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
            val separator = separatorOut[0] as String
            val nameKey: Byte = 62
            val ownerId: Short = 1644
            val ownerOffset: Short = 542
            val parts = try {
                val splitArgs = arrayOf<Any?>(separator)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), methodOut)
                val methodName = methodOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                ownerClass.getMethod(methodName, *paramTypes).invoke(script, *splitArgs) as Array<*>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val opcode = try {
                    val convertArgs = arrayOf<Any?>(part)
                    val valueId: Short = 5727
                    val valueOffset = (valueId.toInt() and 0xbbd).toShort()
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val convertKey = (encodedData[1941] - 1).toByte()
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(convertKey.toInt(), 1309.toShort(), 551.toShort(), convertOut)
                    val convertName = convertOut[0] as String
                    val convertTypes = arrayOfNulls<Class<*>>(1)
                    val convertTypeOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), ownerId, ownerOffset, convertTypeOut)
                    convertTypes[0] = Class.forName(convertTypeOut[0] as String)
                    val converted = valueClass.getMethod(convertName, *convertTypes).invoke(null, *convertArgs)
                    val intValueClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, intValueClassOut)
                    val intValueClass = Class.forName(intValueClassOut[0] as String)
                    val intValueNameOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), intValueNameOut)
                    intValueClass.getMethod(intValueNameOut[0] as String).invoke(converted) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                opcodes[index] = opcode
                index++
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    val result = interpreter.execute(opcodes[pc])
                    pc = 8
                    when (result) {
                        -13 -> {
                            pc = 27
                            continue
                        }
                        -12 -> {
                            // -12: any result but 29 goes to 21, and 29 goes to 1.
                            interpreter.execute(20)
                            if (interpreter.result != 29) {
                                pc = 21
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -11 -> {
                            interpreter.execute(8)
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
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            firstSharedRegister = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = secondSharedRegister
                            interpreter.execute(9)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> continue
                        -2 -> {
                            interpreter.operand = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val target = interpreter.objectResult as DSAuthenticationFragmentViewModel
                            interpreter.execute(3)
                            target.dispatchTokenState(interpreter.objectResult as Triple<ChallengeState, String, BaseDSTSTokenPayload?>)
                        }
                        -1 -> {
                            pc = 5
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (error: Throwable) {
                    // Next 24 to 27 resumes at 20; a failure with next 28 or above is rethrown.
                    if (next < 24 || next > 27) {
                        throw error
                    }
                    interpreter.objectOperand = error
                    interpreter.execute(23)
                    pc = 20
                }
            }
        }

        // Decodes an opcode list and runs it on the interpreter until it returns a result.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleContinuation(model: DSAuthenticationFragmentViewModel, continuation: Continuation<*>): Any? {
            // StateMachineContinuation.invokeSuspend calls this. The -2 step runs runStateMachine
            // with the continuation, and -5 returns its result, which can again be
            // COROUTINE_SUSPENDED.
            val interpreter = StackMachine(model, continuation)
            val data = encodedData
            val scriptKey = data[76]
            val scriptOut = arrayOfNulls<Any>(1)
            // The offset is the key byte or 0x3c8, and length 452 gives 106 characters.
            decodeString(scriptKey.toInt(), (scriptKey.toInt() or 0x3c8).toShort(), 452.toShort(), scriptOut)
            val script = scriptOut[0] as String
            val separatorKey = data[43]
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
            val separator = separatorOut[0] as String
            val nameKey: Byte = 62
            val ownerId: Short = 1644
            val ownerOffset: Short = 542
            val parts = try {
                val splitArgs = arrayOf<Any?>(separator)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), methodOut)
                val methodName = methodOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                ownerClass.getMethod(methodName, *paramTypes).invoke(script, *splitArgs) as Array<*>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val opcode = try {
                    val convertArgs = arrayOf<Any?>(part)
                    val valueId: Short = 5727
                    val valueOffset = (valueId.toInt() and 0xbbd).toShort()
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val convertKey = (encodedData[1941] - 1).toByte()
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(convertKey.toInt(), 1309.toShort(), 551.toShort(), convertOut)
                    val convertName = convertOut[0] as String
                    val convertTypes = arrayOfNulls<Class<*>>(1)
                    val convertTypeOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), ownerId, ownerOffset, convertTypeOut)
                    convertTypes[0] = Class.forName(convertTypeOut[0] as String)
                    val converted = valueClass.getMethod(convertName, *convertTypes).invoke(null, *convertArgs)
                    val intValueClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, intValueClassOut)
                    val intValueClass = Class.forName(intValueClassOut[0] as String)
                    val intValueNameOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), intValueNameOut)
                    intValueClass.getMethod(intValueNameOut[0] as String).invoke(converted) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                opcodes[index] = opcode
                index++
            }
            var pc = 0
            while (true) {
                var next = pc + 1
                try {
                    when (interpreter.execute(opcodes[pc])) {
                        -16 -> {
                            interpreter.execute(8)
                            throw interpreter.objectResult as Throwable
                        }
                        -15 -> {
                            pc = 9
                            continue
                        }
                        -14 -> {
                            pc = 30
                            continue
                        }
                        -13 -> {
                            // -13 tests execute(19) and -8 tests execute(15); zero jumps to 29 or
                            // 18.
                            interpreter.execute(19)
                            if (interpreter.result == 0) {
                                pc = 29
                                continue
                            }
                        }
                        -12 -> {
                            // -12 writes secondSharedRegister and -11 reads firstSharedRegister;
                            // -7 and -6 do the reverse.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            secondSharedRegister = interpreter.result
                        }
                        -11 -> {
                            interpreter.operand = firstSharedRegister
                            interpreter.execute(9)
                        }
                        -10 -> {
                            pc = 1
                            continue
                        }
                        -9 -> {
                            pc = 19
                            continue
                        }
                        -8 -> {
                            interpreter.execute(15)
                            if (interpreter.result == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            firstSharedRegister = interpreter.result
                        }
                        -6 -> {
                            interpreter.operand = secondSharedRegister
                            interpreter.execute(9)
                        }
                        -5 -> {
                            interpreter.execute(8)
                            return interpreter.objectResult
                        }
                        -4 -> {
                            pc = 11
                            continue
                        }
                        -3 -> {
                            pc = 20
                            continue
                        }
                        -2 -> {
                            interpreter.operand = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val target = interpreter.objectResult as DSAuthenticationFragmentViewModel
                            interpreter.execute(3)
                            // runStateMachine's result, possibly COROUTINE_SUSPENDED, is handed
                            // back for -5 to return.
                            interpreter.objectOperand = target.runStateMachine(interpreter.objectResult as Continuation<Unit>)
                            interpreter.execute(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                } catch (error: Throwable) {
                    val errorClassId: Short = 3730
                    val errorClassOffset: Short = 539
                    val errorClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), errorClassId, errorClassOffset, errorClassOut)
                    // A failure of the decoded class with next 11 to 19 resumes at 31. For
                    // example, a failure at position 15 has next 16. Failures with next outside 11
                    // to 19 are rethrown.
                    if (Class.forName(errorClassOut[0] as String).isInstance(error) && next >= 11 && next <= 19) {
                        next = 31
                    } else {
                        val errorClassRetryOut = arrayOfNulls<Any>(1)
                        decodeString(nameKey.toInt(), errorClassId, errorClassOffset, errorClassRetryOut)
                        if (!Class.forName(errorClassRetryOut[0] as String).isInstance(error) || next < 14 || next > 15) {
                            throw error
                        }
                        next = 32
                    }
                    interpreter.objectOperand = error
                    interpreter.execute(23)
                }
                pc = next
            }
        }
    

        /**
         * Supplies the keys for handleFailure, recordFailure and getAuthState.
         */
        private lateinit var enc: ByteArray

        /**
         * syncedValue and mirroredValue are the register pair of handleFailure, recordFailure and
         * getAuthState.
         */
        private var syncedValue: Int = 0

        private var mirroredValue: Int = 0

        /**
         * Its -2 step makes the same call as reportFailure (sum 4, executeErrorFlow) with the five
         * values it reads back in order: model, type, code, error and detail. The outer catch uses
         * rethrow, so an InvocationTargetException reaching it is replaced by its cause.
         */
        @JvmStatic
        fun handleFailure(
            model: DSAuthenticationFragmentViewModel,
            type: DocumentType?,
            code: String?,
            error: Throwable?,
            detail: String?
        ) {
            try {
                val interpreter = StackMachine(model, type, code, error, detail)
                val bytes = enc
                val programKey = bytes[76]
                // The offset is the key byte or 0x15b6, and the length is that offset and 0x3fb.
                // For a key byte of 1 that is 5559 and 435, which gives a 123-character program.
                val programX = (programKey.toInt() or 0x15b6).toShort()
                val programOut = arrayOfNulls<Any>(1)
                decodeString(programKey.toInt(), programX, (programX.toInt() and 0x3fb).toShort(), programOut)
                val program = programOut[0] as String
                val separatorKey = bytes[43]
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
                val separator = separatorOut[0] as String
                val classKey: Byte = 62
                val stringClassX: Short = 1644
                val stringClassY: Short = 542
                // Split the decoded program and parse each part into an opcode
                val codes: IntArray = try {
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, nameOut)
                    val stringClass = Class.forName(nameOut[0] as String)
                    val splitNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), splitNameOut)
                    val splitName = splitNameOut[0] as String
                    val splitTypeOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, splitTypeOut)
                    val splitTypes = arrayOf<Class<*>>(Class.forName(splitTypeOut[0] as String))
                    val parts = stringClass.getMethod(splitName, *splitTypes).invoke(program, separator) as Array<*>
                    val values = IntArray(parts.size)
                    var index = 0
                    while (index < parts.size) {
                        val part = parts[index]
                        val intClassX: Short = 5727
                        val intClassY = (intClassX.toInt() and 0xbbd).toShort()
                        val intClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, intClassOut)
                        val intClass = Class.forName(intClassOut[0] as String)
                        val parseKey = (enc[1941] - 1).toByte()
                        val parseNameOut = arrayOfNulls<Any>(1)
                        decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameOut)
                        val parseName = parseNameOut[0] as String
                        val parseTypeOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), stringClassX, stringClassY, parseTypeOut)
                        val parseTypes = arrayOf<Class<*>>(Class.forName(parseTypeOut[0] as String))
                        val boxed = intClass.getMethod(parseName, *parseTypes).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueNameOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueNameOut)
                        values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                        index++
                    }
                    values
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Run the opcode program
                var pc = 0
                while (true) {
                    var next = pc + 1
                    try {
                        when (interpreter.execute(codes[pc])) {
                            -14 -> {
                                pc = 33
                                continue
                            }
                            -13 -> {
                                // -13: non-zero goes to 24, and zero to 1.
                                interpreter.execute(20)
                                if (interpreter.result != 0) {
                                    pc = 24
                                    continue
                                }
                                pc = 1
                                continue
                            }
                            -12 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                interpreter.operand = interpreter.objectResult!!.hashCode()
                                interpreter.execute(9)
                            }
                            -11 -> {
                                interpreter.execute(8)
                                throw interpreter.objectResult as Throwable
                            }
                            -10 -> {
                                pc = 34
                                continue
                            }
                            -9 -> {
                                pc = 36
                                continue
                            }
                            -8 -> {
                                interpreter.execute(19)
                                if (interpreter.result == 0) {
                                    pc = 22
                                    continue
                                }
                            }
                            -7 -> {
                                // -7 writes mirroredValue and -6 reads syncedValue.
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                mirroredValue = interpreter.result
                            }
                            -6 -> {
                                interpreter.operand = syncedValue
                                interpreter.execute(9)
                            }
                            -5 -> return
                            -4 -> {
                                pc = 12
                                continue
                            }
                            -3 -> {
                                pc = 10
                                continue
                            }
                            -2 -> {
                                interpreter.operand = 5
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val hashArgs = arrayOfNulls<Any>(1)
                                val args = arrayOfNulls<Any>(5)
                                val target = interpreter.objectResult as DSAuthenticationFragmentViewModel?
                                args[0] = target
                                interpreter.execute(3)
                                args[1] = interpreter.objectResult as DocumentType?
                                interpreter.execute(3)
                                args[2] = interpreter.objectResult as String?
                                interpreter.execute(3)
                                args[3] = interpreter.objectResult as Throwable?
                                interpreter.execute(3)
                                args[4] = interpreter.objectResult as String?
                                hashArgs[0] = target
                                dispatch(
                                    args, -924134172, 924134176,
                                    Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Any::class.java)
                                        .invoke(null, *hashArgs) as Int
                                )
                            }
                            -1 -> {
                                pc = 6
                                continue
                            }
                        }
                    } catch (e: Throwable) {
                        val errorClassX: Short = 3730
                        val errorClassY: Short = 539
                        val errorClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), errorClassX, errorClassY, errorClassOut)
                        // A failure of the decoded class with next 12 or 13 resumes at 38, and one
                        // with next 17 or 18 at 39. A failure of any class with next 29 to 33
                        // resumes at 23, and the rest is rethrown. For example, a failure at
                        // position 30 (next 31) resumes at 23.
                        if (Class.forName(errorClassOut[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                            next = 38
                        } else {
                            val retryClassOut = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), errorClassX, errorClassY, retryClassOut)
                            if (Class.forName(retryClassOut[0] as String).isInstance(e) && next >= 17 && next <= 18) {
                                next = 39
                            } else {
                                if (next < 29 || next > 33) {
                                    throw e
                                }
                                next = 23
                            }
                        }
                        interpreter.objectOperand = e
                        interpreter.execute(23)
                    }
                    // Also reached after a handled failure, with next holding the handler
                    // position.
                    pc = next
                }
            } catch (undeclared: Throwable) {
                throw rethrow<Throwable>(undeclared)
            }
        }

        /**
         * Its -2 step makes the same call as reportEvent (sum 1, reportChallengeFailure) with the
         * five values it reads back.
         */
        @JvmStatic
        fun recordFailure(
            model: DSAuthenticationFragmentViewModel,
            type: DocumentType?,
            code: String?,
            error: Throwable?,
            detail: String?
        ) {
            try {
                val interpreter = StackMachine(model, type, code, error, detail)
                val bytes = enc
                val programKey = bytes[76]
                val programOut = arrayOfNulls<Any>(1)
                // The offset is the key byte or 0x8de, and length 453 gives 105 characters.
                decodeString(programKey.toInt(), (programKey.toInt() or 0x8de).toShort(), 453.toShort(), programOut)
                val program = programOut[0] as String
                val separatorKey = bytes[43]
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
                val separator = separatorOut[0] as String
                val classKey: Byte = 62
                val stringClassX: Short = 1644
                val stringClassY: Short = 542
                // Split the decoded program and parse each part into an opcode
                val codes: IntArray = try {
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, nameOut)
                    val stringClass = Class.forName(nameOut[0] as String)
                    val splitNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), splitNameOut)
                    val splitName = splitNameOut[0] as String
                    val splitTypeOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, splitTypeOut)
                    val splitTypes = arrayOf<Class<*>>(Class.forName(splitTypeOut[0] as String))
                    val parts = stringClass.getMethod(splitName, *splitTypes).invoke(program, separator) as Array<*>
                    val values = IntArray(parts.size)
                    var index = 0
                    while (index < parts.size) {
                        val part = parts[index]
                        val intClassX: Short = 5727
                        val intClassY = (intClassX.toInt() and 0xbbd).toShort()
                        val intClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, intClassOut)
                        val intClass = Class.forName(intClassOut[0] as String)
                        val parseKey = (enc[1941] - 1).toByte()
                        val parseNameOut = arrayOfNulls<Any>(1)
                        decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameOut)
                        val parseName = parseNameOut[0] as String
                        val parseTypeOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), stringClassX, stringClassY, parseTypeOut)
                        val parseTypes = arrayOf<Class<*>>(Class.forName(parseTypeOut[0] as String))
                        val boxed = intClass.getMethod(parseName, *parseTypes).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueNameOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueNameOut)
                        values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                        index++
                    }
                    values
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Run the opcode program
                var pc = 0
                while (true) {
                    val next = pc + 1
                    try {
                        val op = interpreter.execute(codes[pc])
                        // Preset to 5: -1 continues from it.
                        pc = 5
                        when (op) {
                            -13 -> {
                                pc = 30
                                continue
                            }
                            -12 -> {
                                // -12: a result of 74 goes to 21, and any other value to 1.
                                interpreter.execute(20)
                                val status = interpreter.result
                                if (status != 41 && status == 74) {
                                    pc = 21
                                    continue
                                }
                                pc = 1
                                continue
                            }
                            -11 -> {
                                interpreter.execute(8)
                                throw interpreter.objectResult as Throwable
                            }
                            -10 -> {
                                pc = 31
                                continue
                            }
                            -9 -> {
                                pc = 33
                                continue
                            }
                            -8 -> {
                                interpreter.execute(15)
                                if (interpreter.result == 0) {
                                    pc = 19
                                    continue
                                }
                            }
                            -7 -> {
                                // -7 writes syncedValue and -6 reads mirroredValue, the reverse of
                                // handleFailure's pair.
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                syncedValue = interpreter.result
                            }
                            -6 -> {
                                interpreter.operand = mirroredValue
                                interpreter.execute(9)
                            }
                            -5 -> return
                            -4 -> {
                                pc = 11
                                continue
                            }
                            -3 -> {
                                pc = 9
                                continue
                            }
                            -2 -> {
                                interpreter.operand = 5
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val args = arrayOfNulls<Any>(5)
                                val target = interpreter.objectResult as DSAuthenticationFragmentViewModel?
                                args[0] = target
                                interpreter.execute(3)
                                args[1] = interpreter.objectResult as DocumentType?
                                interpreter.execute(3)
                                args[2] = interpreter.objectResult as String?
                                interpreter.execute(3)
                                args[3] = interpreter.objectResult as Throwable?
                                interpreter.execute(3)
                                args[4] = interpreter.objectResult as String?
                                val systemClass = Class.forName("java.lang.System")
                                val hashTypes = arrayOf<Class<*>>(Any::class.java)
                                val method: Method = systemClass.getMethod("identityHashCode", *hashTypes)
                                val hashArgs = arrayOf<Any?>(target)
                                dispatch(args, -592964476, 592964477, method.invoke(null, *hashArgs) as Int)
                            }
                            -1 -> continue
                        }
                    } catch (e: Throwable) {
                        // Any failure with next 27 to 30 resumes at 20, and the rest is rethrown.
                        if (next < 27 || next > 30) {
                            throw e
                        }
                        interpreter.objectOperand = e
                        interpreter.execute(23)
                        pc = 20
                        continue
                    }
                    pc = next
                }
            } catch (undeclared: Throwable) {
                throw rethrow<Throwable>(undeclared)
            }
        }

        @JvmStatic
        fun triplet(model: DSAuthenticationFragmentViewModel): Any? {
            // The sum 0 falls to loadLazyValue, so this returns what fetchLazyValue's program
            // returns for the model.
            return dispatch(arrayOf(model), -771371495, 771371495, System.currentTimeMillis().toInt())
        }

        /**
         * Returns authState, the injected network flow, through the -2 and -5 steps.
         */
        @JvmStatic
        fun getAuthState(model: DSAuthenticationFragmentViewModel): StateFlow<*>? {
            try {
                val interpreter = StackMachine(model)
                val bytes = enc
                val programKey = bytes[76]
                val programOut = arrayOfNulls<Any>(1)
                // Length 427 gives 131 characters from offset 2514.
                decodeString(programKey.toInt(), 2514.toShort(), 427.toShort(), programOut)
                val program = programOut[0] as String
                val separatorKey = bytes[43]
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
                val separator = separatorOut[0] as String
                val classKey: Byte = 62
                val stringClassX: Short = 1644
                val stringClassY: Short = 542
                // Split the decoded program and parse each part into an opcode
                val codes: IntArray = try {
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, nameOut)
                    val stringClass = Class.forName(nameOut[0] as String)
                    val splitNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), splitNameOut)
                    val splitName = splitNameOut[0] as String
                    val splitTypeOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, splitTypeOut)
                    val splitTypes = arrayOf<Class<*>>(Class.forName(splitTypeOut[0] as String))
                    val parts = stringClass.getMethod(splitName, *splitTypes).invoke(program, separator) as Array<*>
                    val values = IntArray(parts.size)
                    var index = 0
                    while (index < parts.size) {
                        val part = parts[index]
                        val intClassX: Short = 5727
                        val intClassY = (intClassX.toInt() and 0xbbd).toShort()
                        val intClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, intClassOut)
                        val intClass = Class.forName(intClassOut[0] as String)
                        val parseKey = (enc[1941] - 1).toByte()
                        val parseNameOut = arrayOfNulls<Any>(1)
                        decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameOut)
                        val parseName = parseNameOut[0] as String
                        val parseTypeOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), stringClassX, stringClassY, parseTypeOut)
                        val parseTypes = arrayOf<Class<*>>(Class.forName(parseTypeOut[0] as String))
                        val boxed = intClass.getMethod(parseName, *parseTypes).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueNameOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueNameOut)
                        values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                        index++
                    }
                    values
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Run the opcode program
                var pc = 0
                while (true) {
                    val next = pc + 1
                    try {
                        when (interpreter.execute(codes[pc])) {
                            -19 -> {
                                pc = 37
                                continue
                            }
                            -18 -> {
                                // -18: any result but 65 goes to 32, and 65 goes to 7.
                                interpreter.execute(20)
                                if (interpreter.result != 65) {
                                    pc = 32
                                    continue
                                }
                                pc = 7
                                continue
                            }
                            -17 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                interpreter.operand = interpreter.objectResult!!.hashCode()
                                interpreter.execute(9)
                            }
                            -16 -> {
                                interpreter.execute(8)
                                throw interpreter.objectResult as Throwable
                            }
                            -15 -> {
                                pc = 38
                                continue
                            }
                            -14 -> {
                                pc = 40
                                continue
                            }
                            -13 -> {
                                interpreter.execute(19)
                                if (interpreter.result == 0) {
                                    pc = 30
                                    continue
                                }
                            }
                            -12 -> {
                                // -12 writes mirroredValue and -11 reads syncedValue; -7 and -6 do
                                // the reverse.
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                mirroredValue = interpreter.result
                            }
                            -11 -> {
                                interpreter.operand = syncedValue
                                interpreter.execute(9)
                            }
                            -10 -> {
                                pc = 1
                                continue
                            }
                            -9 -> {
                                pc = 19
                                continue
                            }
                            -8 -> {
                                interpreter.execute(15)
                                if (interpreter.result == 0) {
                                    pc = 18
                                    continue
                                }
                            }
                            -7 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                syncedValue = interpreter.result
                            }
                            -6 -> {
                                interpreter.operand = mirroredValue
                                interpreter.execute(9)
                            }
                            -5 -> {
                                interpreter.execute(8)
                                return interpreter.objectResult as StateFlow<*>?
                            }
                            -4 -> {
                                pc = 9
                                continue
                            }
                            -3 -> {
                                pc = 20
                                continue
                            }
                            -2 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                interpreter.objectOperand = (interpreter.objectResult as DSAuthenticationFragmentViewModel).authState
                                interpreter.execute(4)
                            }
                            -1 -> {
                                pc = 4
                                continue
                            }
                        }
                        pc = next
                    } catch (e: Throwable) {
                        // Any failure with next 33 to 37 resumes at 31.
                        if (next < 33 || next > 37) {
                            throw e
                        }
                        interpreter.objectOperand = e
                        interpreter.execute(23)
                        pc = 31
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrow<Throwable>(undeclared)
            }
        }
    

        // Set with the encoded tables, which are not in this tree: reading it fails.
        private val decodeKey: Int by Delegates.notNull()

        /**
         * Reports a signing failure. Its -2 step hands in Document, and the execute(72) tests at
         * -3 and -20 branch on it. -7 or -9 then call errorDssSigningApiFailed or
         * errorTxnsSigningApiFailed on ErrorReporter with the label, the error and the detail. The
         * casts below need a non-null type, label and detail.
         */
        private fun executeErrorFlow(args: Array<Any?>): Any? {
            val model = args[0] as DSAuthenticationFragmentViewModel
            val documentType = args[1] as DocumentType
            val message = args[2] as String
            val error = args[3] as Throwable?
            val detail = args[4] as String
            val runner = StackMachine(model, documentType, message, error, detail)
            val data = encodedStrings
            val seedA = data[76]
            val programOut = arrayOfNulls<Any>(1)
            // The offset is the key byte or 0xac8, and length 315 gives 243 characters.
            decodeString(seedA.toInt(), (seedA.toInt() or 0xac8).toShort(), 315, programOut)
            val encodedProgram = programOut[0] as String
            val seedB = data[43]
            val programArgOut = arrayOfNulls<Any>(1)
            decodeString(seedB.toInt(), (seedB.toInt() or 0xe92).toShort(), 557, programArgOut)
            val programArg = programArgOut[0] as String
            val nameSeed: Byte = 62
            val argTypeKey: Short = 1644
            val argTypeOffset: Short = 542
            // Splits the decoded program into its opcode tokens.
            val tokens: Array<*>
            try {
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435, 553, methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, paramOut)
                tokens = ownerClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(encodedProgram, programArg) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val value: Int
                try {
                    val valueTypeKey: Short = 5727
                    val valueTypeOffset = (valueTypeKey.toInt() and 0xbbd).toShort()
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), valueTypeKey, valueTypeOffset, parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    val parseSeed = (encodedStrings[1941] - 1).toByte()
                    val parseOut = arrayOfNulls<Any>(1)
                    decodeString(parseSeed.toInt(), 1309, 551, parseOut)
                    val parseName = parseOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, paramOut)
                    val parsed = parserClass.getMethod(parseName, Class.forName(paramOut[0] as String)).invoke(null, token)
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), valueTypeKey, valueTypeOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val unboxOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303, 550, unboxOut)
                    value = valueClass.getMethod(unboxOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = value
            }
            // Interprets the opcodes on the runner.
            var pc = 0
            while (true) {
                var next = pc + 1
                try {
                    when (runner.execute(opcodes[pc])) {
                        -31 -> pc = 66
                        -30 -> {
                            runner.execute(20)
                            // -30: any result but 38 goes to 6, and 38 to 12. -28: non-zero goes
                            // to 12, and zero to 6.
                            pc = if (runner.result != 38) {
                                6
                            } else {
                                12
                            }
                        }
                        -29 -> pc = 61
                        -28 -> {
                            runner.execute(20)
                            pc = if (runner.result != 0) {
                                12
                            } else {
                                6
                            }
                        }
                        -27 -> pc = 56
                        -26 -> {
                            runner.execute(20)
                            val result = runner.result
                            // -26 first sets next to 52: a result of 1 goes to 19, and anything
                            // else to 52.
                            next = 52
                            pc = if (result != 0 && result == 1) {
                                19
                            } else {
                                next
                            }
                        }
                        -25 -> pc = 57
                        -24 -> pc = 59
                        -23 -> {
                            runner.execute(19)
                            pc = if (runner.result == 0) {
                                50
                            } else {
                                next
                            }
                        }
                        -22 -> pc = 67
                        -21 -> pc = 69
                        -20 -> {
                            runner.execute(72)
                            pc = if (runner.result == 0) {
                                40
                            } else {
                                next
                            }
                        }
                        -19 -> {
                            runner.operand = 1
                            runner.execute(2)
                            runner.execute(3)
                            runner.operand = runner.objectResult!!.hashCode()
                            runner.execute(9)
                            pc = next
                        }
                        -18 -> {
                            runner.execute(8)
                            throw runner.objectResult as Throwable
                        }
                        -17 -> pc = 1
                        -16 -> pc = 33
                        -15 -> {
                            runner.execute(19)
                            pc = if (runner.result == 0) {
                                31
                            } else {
                                next
                            }
                        }
                        -14 -> {
                            runner.operand = 1
                            runner.execute(2)
                            runner.execute(12)
                            // -14 writes savedStateB and -13 reads savedStateA.
                            savedStateB = runner.result
                            pc = next
                        }
                        -13 -> {
                            runner.operand = savedStateA
                            runner.execute(9)
                            pc = next
                        }
                        -12 -> return null
                        -11 -> pc = 23
                        -10 -> pc = 21
                        -9 -> {
                            runner.operand = 4
                            runner.execute(2)
                            runner.execute(3)
                            val reporter = runner.objectResult as ErrorReporter
                            runner.execute(3)
                            val label = runner.objectResult as String
                            runner.execute(3)
                            // A null error fails the Throwable cast, and the failure is routed by
                            // next.
                            val failure = runner.objectResult as Throwable
                            runner.execute(3)
                            reporter.errorTxnsSigningApiFailed(label, failure, runner.objectResult as String)
                            pc = next
                        }
                        -8 -> pc = 41
                        -7 -> {
                            runner.operand = 4
                            runner.execute(2)
                            runner.execute(3)
                            val reporter = runner.objectResult as ErrorReporter
                            runner.execute(3)
                            val label = runner.objectResult as String
                            runner.execute(3)
                            val failure = runner.objectResult as Throwable
                            runner.execute(3)
                            reporter.errorDssSigningApiFailed(label, failure, runner.objectResult as String)
                            pc = next
                        }
                        -6 -> {
                            runner.objectOperand = ErrorReporter
                            runner.execute(4)
                            pc = next
                        }
                        -5 -> pc = 62
                        -4 -> pc = 64
                        -3 -> {
                            runner.execute(72)
                            pc = if (runner.result == 0) {
                                5
                            } else {
                                next
                            }
                        }
                        -2 -> {
                            runner.objectOperand = DocumentType.Document
                            runner.execute(4)
                            pc = next
                        }
                        -1 -> pc = 16
                        else -> pc = next
                    }
                } catch (e: Throwable) {
                    // Picks the handler target for the failing step, or rethrows when none covers it.
                    if (next >= 35 && next <= 41) {
                        // Any failure with next 35 to 41 resumes at 32. After that, the
                        // decoded-class rules send 42 to 72 and 46 to 51 to 71, and any failure
                        // with next 53 to 56 resumes at 51. For example, a failure at position 54
                        // (next 55) resumes at 51.
                        next = 32
                    } else {
                        val handledOut = arrayOfNulls<Any>(1)
                        decodeString(nameSeed.toInt(), 3730, 539, handledOut)
                        if (Class.forName(handledOut[0] as String).isInstance(e) && next >= 41 && next <= 42) {
                            next = 72
                        } else {
                            val handledAgainOut = arrayOfNulls<Any>(1)
                            decodeString(nameSeed.toInt(), 3730, 539, handledAgainOut)
                            if (Class.forName(handledAgainOut[0] as String).isInstance(e) && next >= 46 && next <= 51) {
                                next = 71
                            } else {
                                if (next < 53 || next > 56) {
                                    throw e
                                }
                                next = 51
                            }
                        }
                    }
                    runner.objectOperand = e
                    runner.execute(23)
                    pc = next
                }
            }
        }

        private fun executeTripleFlow(args: Array<Any?>): Any? {
            // No try surrounds this loop, so any failure reaches dispatch's caller. The -2 step
            // dispatches the model and triple with sum 2 to executeStateFlow, and -5 returns null.
            val model = args[0] as DSAuthenticationFragmentViewModel
            val triple = args[1] as Triple<*, *, *>
            val runner = StackMachine(model, triple)
            val data = encodedStrings
            val seedA = data[76]
            val programOut = arrayOfNulls<Any>(1)
            // Length 467 gives 91 characters from offset 706.
            decodeString(seedA.toInt(), 706, 467, programOut)
            val encodedProgram = programOut[0] as String
            val seedB = data[43]
            val programArgOut = arrayOfNulls<Any>(1)
            decodeString(seedB.toInt(), (seedB.toInt() or 0xe92).toShort(), 557, programArgOut)
            val programArg = programArgOut[0] as String
            val nameSeed: Byte = 62
            val argTypeKey: Short = 1644
            val argTypeOffset: Short = 542
            // Splits the decoded program into its opcode tokens.
            val tokens: Array<*>
            try {
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435, 553, methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, paramOut)
                tokens = ownerClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(encodedProgram, programArg) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val value: Int
                try {
                    val valueTypeKey: Short = 5727
                    val valueTypeOffset = (valueTypeKey.toInt() and 0xbbd).toShort()
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), valueTypeKey, valueTypeOffset, parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    val parseSeed = (encodedStrings[1941] - 1).toByte()
                    val parseOut = arrayOfNulls<Any>(1)
                    decodeString(parseSeed.toInt(), 1309, 551, parseOut)
                    val parseName = parseOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, paramOut)
                    val parsed = parserClass.getMethod(parseName, Class.forName(paramOut[0] as String)).invoke(null, token)
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), valueTypeKey, valueTypeOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val unboxOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303, 550, unboxOut)
                    value = valueClass.getMethod(unboxOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = value
            }
            // Interprets the opcodes on the runner.
            var pc = 0
            while (true) {
                val next = pc + 1
                when (runner.execute(opcodes[pc])) {
                    -13 -> pc = 1
                    -12 -> pc = 29
                    -11 -> {
                        // -11 and -8 test execute(15); zero jumps to 28 or 19.
                        runner.execute(15)
                        pc = if (runner.result == 0) {
                            28
                        } else {
                            next
                        }
                    }
                    -10 -> pc = 8
                    -9 -> pc = 20
                    -8 -> {
                        runner.execute(15)
                        pc = if (runner.result == 0) {
                            19
                        } else {
                            next
                        }
                    }
                    -7 -> {
                        // -7 writes savedStateA and -6 reads savedStateB.
                        runner.operand = 1
                        runner.execute(2)
                        runner.execute(12)
                        savedStateA = runner.result
                        pc = next
                    }
                    -6 -> {
                        runner.operand = savedStateB
                        runner.execute(9)
                        pc = next
                    }
                    -5 -> return null
                    -4 -> pc = 21
                    -3 -> pc = 10
                    -2 -> {
                        runner.operand = 2
                        runner.execute(2)
                        runner.execute(3)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val callArgs = arrayOfNulls<Any>(2)
                        val target = runner.objectResult as DSAuthenticationFragmentViewModel?
                        callArgs[0] = target
                        runner.execute(3)
                        callArgs[1] = runner.objectResult as Triple<*, *, *>?
                        hashArgs[0] = target
                        dispatch(callArgs, 768584402, -768584400, Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, *hashArgs) as Int)
                        pc = next
                    }
                    -1 -> pc = 5
                    else -> pc = next
                }
            }
        }

        private fun executeStateFlow(args: Array<Any?>): Any? {
            // Its -2 step hands back digitalSignState, and -3 stores the next value into it, so a
            // triple dispatched with sum 2 ends up there.
            val model = args[0] as DSAuthenticationFragmentViewModel
            val triple = args[1] as Triple<*, *, *>
            val runner = StackMachine(model, triple)
            val data = encodedStrings
            val seedA = data[76]
            // decodeKey comes from a notNull delegate. Its value or 0x102 is the length, and the
            // key byte or 0x1536 is the offset.
            val programSize = (decodeKey or 0x102).toShort()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(seedA.toInt(), (seedA.toInt() or 0x1536).toShort(), programSize, programOut)
            val encodedProgram = programOut[0] as String
            val seedB = data[43]
            val programArgOut = arrayOfNulls<Any>(1)
            decodeString(seedB.toInt(), (seedB.toInt() or 0xe92).toShort(), 557, programArgOut)
            val programArg = programArgOut[0] as String
            val nameSeed: Byte = 62
            val argTypeKey: Short = 1644
            val argTypeOffset: Short = 542
            // Splits the decoded program into its opcode tokens.
            val tokens: Array<*>
            try {
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435, 553, methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, paramOut)
                tokens = ownerClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(encodedProgram, programArg) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val value: Int
                try {
                    val valueTypeKey: Short = 5727
                    val valueTypeOffset = (valueTypeKey.toInt() and 0xbbd).toShort()
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), valueTypeKey, valueTypeOffset, parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    val parseSeed = (encodedStrings[1941] - 1).toByte()
                    val parseOut = arrayOfNulls<Any>(1)
                    decodeString(parseSeed.toInt(), 1309, 551, parseOut)
                    val parseName = parseOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), argTypeKey, argTypeOffset, paramOut)
                    val parsed = parserClass.getMethod(parseName, Class.forName(paramOut[0] as String)).invoke(null, token)
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), valueTypeKey, valueTypeOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val unboxOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303, 550, unboxOut)
                    value = valueClass.getMethod(unboxOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = value
            }
            // Interprets the opcodes on the runner.
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    when (runner.execute(opcodes[pc])) {
                        -18 -> pc = 41
                        -17 -> {
                            // -17: any result but 2 goes to 33, and 2 goes to 1.
                            runner.execute(20)
                            pc = if (runner.result != 2) {
                                33
                            } else {
                                1
                            }
                        }
                        -16 -> {
                            runner.operand = 1
                            runner.execute(2)
                            runner.execute(3)
                            // A null value throws NullPointerException at the !!.
                            runner.operand = runner.objectResult!!.hashCode()
                            runner.execute(9)
                            pc = next
                        }
                        -15 -> {
                            runner.execute(8)
                            throw runner.objectResult as Throwable
                        }
                        -14 -> pc = 42
                        -13 -> pc = 44
                        -12 -> {
                            runner.execute(15)
                            pc = if (runner.result == 0) {
                                31
                            } else {
                                next
                            }
                        }
                        -11 -> pc = 9
                        -10 -> pc = 21
                        -9 -> {
                            runner.execute(15)
                            pc = if (runner.result == 0) {
                                20
                            } else {
                                next
                            }
                        }
                        -8 -> {
                            runner.operand = 1
                            runner.execute(2)
                            runner.execute(12)
                            savedStateA = runner.result
                            pc = next
                        }
                        -7 -> {
                            runner.operand = savedStateB
                            runner.execute(9)
                            pc = next
                        }
                        -6 -> return null
                        -5 -> pc = 22
                        -4 -> pc = 11
                        -3 -> {
                            runner.operand = 2
                            runner.execute(2)
                            runner.execute(3)
                            // Only the MutableState class is checked; the value read next is
                            // stored without a type check.
                            val state = runner.objectResult as MutableState<Any?>
                            runner.execute(3)
                            state.value = runner.objectResult
                            pc = next
                        }
                        -2 -> {
                            runner.operand = 1
                            runner.execute(2)
                            runner.execute(3)
                            runner.objectOperand = (runner.objectResult as DSAuthenticationFragmentViewModel).digitalSignState
                            runner.execute(4)
                            pc = next
                        }
                        -1 -> pc = 6
                        else -> pc = next
                    }
                } catch (e: Throwable) {
                    // Any failure with next 37 to 41 resumes at 32. For example, a failure at
                    // position 38 has next 39.
                    if (next >= 37 && next <= 41) {
                        runner.objectOperand = e
                        runner.execute(23)
                        pc = 32
                    } else {
                        throw e
                    }
                }
            }
        }
    

        /**
         * primaryCheckpoint and secondaryCheckpoint are the register pair of
         * reportChallengeFailure and loadLazyValue.
         */
        private var primaryCheckpoint: Int = 0

        private var secondaryCheckpoint: Int = 0

        // Interpreted body that reports a failed DSS or transaction challenge.
        @JvmStatic
        private fun reportChallengeFailure(args: Array<Any?>): Any? {
            try {
                // Unlike executeErrorFlow, the casts here allow nulls. The -7 and -9 steps cast
                // the values read back to non-null types, so a null error or text fails there.
                val model = args[0] as DSAuthenticationFragmentViewModel?
                val docType = args[1] as DocumentType?
                val tag = args[2] as String?
                val error = args[3] as Throwable?
                val message = args[4] as String?
                val interpreter = StackMachine(model, docType, tag, error, message)
                val table = encodedStrings!!
                val programSeed = table[76]
                val programOut = arrayOfNulls<Any>(1)
                // The offset is the key byte or 0x74e, and length 348 gives 210 characters.
                decodeString(programSeed.toInt(), (programSeed.toInt() or 0x74e).toShort(), 348.toShort(), programOut)
                val programText = programOut[0] as String
                val argumentSeed = table[43]
                val argumentOut = arrayOfNulls<Any>(1)
                decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0xe92).toShort(), 557.toShort(), argumentOut)
                val parseArgument = argumentOut[0] as String
                val classSeed: Byte = 62
                val targetClassOffset: Short = 1644
                val targetClassLength: Short = 542

                // Turn the decoded program text into its list of opcodes.
                val parts = try {
                    val targetClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, targetClassOut)
                    val targetClass = Class.forName(targetClassOut[0] as String)
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), methodNameOut)
                    val methodName = methodNameOut[0] as String
                    val parameterClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                    val parameterClass = Class.forName(parameterClassOut[0] as String)
                    targetClass.getMethod(methodName, parameterClass).invoke(programText, parseArgument) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val part = parts[index]
                    val opcode = try {
                        val valueClassOffset: Short = 5727
                        val valueClassLength = (valueClassOffset.toInt() and 0xbbd).toShort()
                        val converterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val converterSeed = (encodedStrings!![1941] - 1).toByte()
                        val converterNameOut = arrayOfNulls<Any>(1)
                        decodeString(converterSeed.toInt(), 1309.toShort(), 551.toShort(), converterNameOut)
                        val converterName = converterNameOut[0] as String
                        val parameterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                        val parameterClass = Class.forName(parameterClassOut[0] as String)
                        val converted = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueMethodOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueMethodOut)
                        valueClass.getMethod(valueMethodOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    opcodes[index] = opcode
                }

                var pc = 0
                while (true) {
                    var next = pc + 1
                    try {
                        when (interpreter.execute(opcodes[pc])) {
                            -27 -> {
                                pc = 56
                                continue
                            }
                            -26 -> {
                                // -26: non-zero goes to 10, and zero to 33.
                                interpreter.execute(20)
                                if (interpreter.result != 0) {
                                    pc = 10
                                    continue
                                }
                                pc = 33
                                continue
                            }
                            -25 -> {
                                pc = 51
                                continue
                            }
                            -24 -> {
                                interpreter.execute(20)
                                val result = interpreter.result
                                // -24 sets next to 44; a result of 58 goes to 6, and any other
                                // value goes on to 44.
                                next = 44
                                if (result != 3 && result == 58) {
                                    pc = 6
                                    continue
                                }
                            }
                            -23 -> {
                                interpreter.execute(8)
                                throw interpreter.objectResult as Throwable
                            }
                            -22 -> {
                                pc = 52
                                continue
                            }
                            -21 -> {
                                pc = 54
                                continue
                            }
                            -20 -> {
                                interpreter.execute(19)
                                if (interpreter.result == 0) {
                                    pc = 42
                                    continue
                                }
                            }
                            -19 -> {
                                // -19 writes secondaryCheckpoint and -18 reads primaryCheckpoint;
                                // -14 and -13 do the reverse.
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                secondaryCheckpoint = interpreter.result
                            }
                            -18 -> {
                                interpreter.operand = primaryCheckpoint
                                interpreter.execute(9)
                            }
                            -17 -> {
                                pc = 20
                                continue
                            }
                            -16 -> {
                                pc = 32
                                continue
                            }
                            -15 -> {
                                interpreter.execute(15)
                                if (interpreter.result == 0) {
                                    pc = 31
                                    continue
                                }
                            }
                            -14 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                primaryCheckpoint = interpreter.result
                            }
                            -13 -> {
                                interpreter.operand = secondaryCheckpoint
                                interpreter.execute(9)
                            }
                            -12 -> return null
                            -11 -> {
                                pc = 1
                                continue
                            }
                            -10 -> {
                                pc = 24
                                continue
                            }
                            -9 -> {
                                interpreter.operand = 4
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // -9 and -7 report through errorTxnsChallengeApiFailed or
                                // errorDssChallengeApiFailed with the tag, cause and message read
                                // after ErrorReporter.
                                val reporter = interpreter.objectResult as ErrorReporter
                                interpreter.execute(3)
                                val reportTag = interpreter.objectResult as String
                                interpreter.execute(3)
                                val reportCause = interpreter.objectResult as Throwable
                                interpreter.execute(3)
                                reporter.errorTxnsChallengeApiFailed(reportTag, reportCause, interpreter.objectResult as String)
                            }
                            -8 -> {
                                pc = 22
                                continue
                            }
                            -7 -> {
                                interpreter.operand = 4
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val reporter = interpreter.objectResult as ErrorReporter
                                interpreter.execute(3)
                                val reportTag = interpreter.objectResult as String
                                interpreter.execute(3)
                                val reportCause = interpreter.objectResult as Throwable
                                interpreter.execute(3)
                                reporter.errorDssChallengeApiFailed(reportTag, reportCause, interpreter.objectResult as String)
                            }
                            -6 -> {
                                interpreter.objectOperand = ErrorReporter
                                interpreter.execute(4)
                            }
                            -5 -> {
                                pc = 57
                                continue
                            }
                            -4 -> {
                                pc = 59
                                continue
                            }
                            -3 -> {
                                interpreter.execute(72)
                                if (interpreter.result == 0) {
                                    pc = 5
                                    continue
                                }
                            }
                            -2 -> {
                                interpreter.objectOperand = DocumentType.Document
                                interpreter.execute(4)
                            }
                            -1 -> {
                                pc = 16
                                continue
                            }
                            else -> {}
                        }
                    } catch (e: Throwable) {
                        // Route the exception to the matching handler of the program, if any.
                        val handlerClassOffset: Short = 3730
                        val handlerClassLength: Short = 539
                        val firstClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, firstClassOut)
                        // A failure of the decoded class with next 33 or 34 resumes at 61, and one
                        // with next 37 or 38 at 62. A failure of any class with next 49 to 51
                        // resumes at 43, and the rest is rethrown.
                        if (Class.forName(firstClassOut[0] as String).isInstance(e) && next >= 33 && next <= 34) {
                            next = 61
                        } else {
                            val secondClassOut = arrayOfNulls<Any>(1)
                            decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, secondClassOut)
                            if (Class.forName(secondClassOut[0] as String).isInstance(e) && next >= 37 && next <= 38) {
                                next = 62
                            } else {
                                if (next < 49 || next > 51) {
                                    throw e
                                }
                                next = 43
                            }
                        }
                        interpreter.objectOperand = e
                        interpreter.execute(23)
                    }
                    pc = next
                }
            } catch (undeclared: Throwable) {
                // rethrow unwraps an InvocationTargetException that reaches this level; otherwise
                // the exception is thrown unchanged.
                throw rethrow(undeclared)
            }
        }

        // Interpreted body that fetches the model's lazy value.
        @JvmStatic
        private fun loadLazyValue(args: Array<Any?>): Any? {
            try {
                // Its -2 step calls fetchLazyValue on the model, and -5 returns that value.
                val model = args[0] as DSAuthenticationFragmentViewModel?
                val interpreter = StackMachine(model)
                val table = encodedStrings!!
                val programSeed = table[76]
                val programOut = arrayOfNulls<Any>(1)
                // The offset is the key byte or 0x117c, and length 451 gives 107 characters.
                decodeString(programSeed.toInt(), (programSeed.toInt() or 0x117c).toShort(), 451.toShort(), programOut)
                val programText = programOut[0] as String
                val argumentSeed = table[43]
                val argumentOut = arrayOfNulls<Any>(1)
                decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0xe92).toShort(), 557.toShort(), argumentOut)
                val parseArgument = argumentOut[0] as String
                val classSeed: Byte = 62
                val targetClassOffset: Short = 1644
                val targetClassLength: Short = 542

                // Turn the decoded program text into its list of opcodes.
                val parts = try {
                    val targetClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, targetClassOut)
                    val targetClass = Class.forName(targetClassOut[0] as String)
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), methodNameOut)
                    val methodName = methodNameOut[0] as String
                    val parameterClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                    val parameterClass = Class.forName(parameterClassOut[0] as String)
                    targetClass.getMethod(methodName, parameterClass).invoke(programText, parseArgument) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val part = parts[index]
                    val opcode = try {
                        val valueClassOffset: Short = 5727
                        val valueClassLength = (valueClassOffset.toInt() and 0xbbd).toShort()
                        val converterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val converterSeed = (encodedStrings!![1941] - 1).toByte()
                        val converterNameOut = arrayOfNulls<Any>(1)
                        decodeString(converterSeed.toInt(), 1309.toShort(), 551.toShort(), converterNameOut)
                        val converterName = converterNameOut[0] as String
                        val parameterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                        val parameterClass = Class.forName(parameterClassOut[0] as String)
                        val converted = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueMethodOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueMethodOut)
                        valueClass.getMethod(valueMethodOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    opcodes[index] = opcode
                }

                var pc = 0
                while (true) {
                    var next = pc + 1
                    try {
                        when (interpreter.execute(opcodes[pc])) {
                            -16 -> {
                                interpreter.execute(8)
                                throw interpreter.objectResult as Throwable
                            }
                            -15 -> {
                                pc = 1
                                continue
                            }
                            -14 -> {
                                pc = 31
                                continue
                            }
                            -13 -> {
                                interpreter.execute(19)
                                if (interpreter.result == 0) {
                                    pc = 30
                                    continue
                                }
                            }
                            -12 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                // -12 writes secondaryCheckpoint and -11 reads primaryCheckpoint;
                                // -7 and -6 do the reverse.
                                secondaryCheckpoint = interpreter.result
                            }
                            -11 -> {
                                interpreter.operand = primaryCheckpoint
                                interpreter.execute(9)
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
                                interpreter.execute(15)
                                if (interpreter.result == 0) {
                                    pc = 18
                                    continue
                                }
                            }
                            -7 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                primaryCheckpoint = interpreter.result
                            }
                            -6 -> {
                                interpreter.operand = secondaryCheckpoint
                                interpreter.execute(9)
                            }
                            -5 -> {
                                interpreter.execute(8)
                                return interpreter.objectResult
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
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                interpreter.objectOperand =
                                    (interpreter.objectResult as DSAuthenticationFragmentViewModel).fetchLazyValue()
                                interpreter.execute(4)
                            }
                            -1 -> {
                                pc = 4
                                continue
                            }
                            else -> {}
                        }
                    } catch (e: Throwable) {
                        // Route the exception to the matching handler of the program, if any.
                        val handlerClassOffset: Short = 3730
                        val handlerClassLength: Short = 539
                        val firstClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, firstClassOut)
                        // A failure of the decoded class with next 20 or 21 resumes at 33, and one
                        // with next 25 or 26 at 32; all others are rethrown.
                        if (Class.forName(firstClassOut[0] as String).isInstance(e) && next >= 20 && next <= 21) {
                            next = 33
                        } else {
                            val secondClassOut = arrayOfNulls<Any>(1)
                            decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, secondClassOut)
                            if (!Class.forName(secondClassOut[0] as String).isInstance(e) || next < 25 || next > 26) {
                                throw e
                            }
                            next = 32
                        }
                        interpreter.objectOperand = e
                        interpreter.execute(23)
                    }
                    pc = next
                }
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        // Method.invoke wraps the called method's exception; the original is thrown.
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): T =
            (if (thrown is InvocationTargetException) thrown.cause ?: thrown else thrown) as T

        // Decodes a string from the encoded table and stores it in out[0].
        private fun decodeString(seed: Int, offset: Short, length: Short, out: Array<Any?>) {
            // Always walks encodedStrings, whichever table the caller took its key from.
            val table = encodedStrings
            // The first character's code is seed + 44. Each later one adds the next table byte
            // minus 4 to the running value.
            var value = seed + 44
            // The index is raised before each read, so with offset 1536 the first byte read is at
            // 4890.
            var index = 6425 - offset
            // The length argument counts down from 558: the output has 558 - length bytes, so 557
            // gives one character, 451 gives 107 and 329 gives 229.
            val bytes = ByteArray(558 - length)
            // last is the final output index. With length 557 it is 0, so the loop stores one byte
            // and returns before it reads the table.
            val last = 557 - length
            var position = -1
            if (table == null) {
                value = value + last - 4
            }
            // Fills bytes[0..last] in order. toByte keeps the low eight bits, so a running value
            // of 300 stores 44.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // A walk past the table's end throws ArrayIndexOutOfBoundsException, and a length
                // above 558 makes the ByteArray size negative, which throws
                // NegativeArraySizeException.
                index++
                value = value + table!![index] - 4
            }
        }
    

        // Key bytes and base value passed to decodeString for the encoded strings.
        // The encoded table is not in this tree: reading it fails.
        private lateinit var decodeKeys: ByteArray

        // Set with the encoded tables, which are not in this tree: reading it fails.
        private val decodeBase: Int by Delegates.notNull()

        // Values the interpreter stores and reloads between instructions.
        private var firstSlot = 0

        /**
         * Paired with firstSlot in startDigitalSigning's -60/-59 and -52/-51 steps.
         */
        private var secondSlot = 0
    

        /**
         * Supplies the keys for getSignTimestamp, getSignStatusDetails and isDigitalSignReady.
         */
        private lateinit var keyTable: ByteArray

        /**
         * primaryCounter and secondaryCounter are shared by those three members.
         */
        private var primaryCounter = 0

        private var secondaryCounter = 0
    

        /**
         * checkpointPrimary and checkpointSecondary are getAuthenticationState's register pair.
         */
        private var checkpointPrimary = 0

        private var checkpointSecondary = 0
    

        /**
         * primaryState and secondaryState are requestChallengeToken's register pair.
         */
        private var primaryState = 0

        private var secondaryState = 0
    
    }
}


// Part 16 of 19 of the class DSAuthenticationFragmentViewModel. Members used here that are
// declared in the other parts:
//   fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any?
//   fun decodeString(key: Int, first: Short, second: Short, out: Array<Any?>)


/** 數位簽署驗真 ViewModel。 */


// Members used here, declared elsewhere in the class:
//   private fun fetchLazyValue(): Any?
//   companion object: private fun rethrow(thrown: Throwable): RuntimeException


