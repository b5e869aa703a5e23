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
import o.DateFormatter
import o.DispatcherProvider
import o.Interpreter
import o.KeyValueStore
import o.ReflectionCache
import o.TokenRepository
import sg.zentanix.model.BaseDSTSTokenPayload
import sg.zentanix.model.NdiJwkSetCache
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication

/**
 * The object passed as userRepository must also be an Application, or the cast in the superclass
 * call fails during construction.
 */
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
        // Referencing DateFormatter here loads its object before the steps below run.
        DateFormatter
        userRepository.ensureInitialized()
        val holder = dispatch(
            arrayOf<Any?>(this@DSAuthenticationFragmentViewModel),
            -771371495,
            771371495,
            System.currentTimeMillis().toInt()
        )
        val preferences: SharedPreferences
        try {
            var method = ReflectionCache.methodCache[791017621]
            if (method == null) {
                val classKey = View.resolveSizeAndState(0, 0, 0).toChar()
                val uptimeMillis = SystemClock.uptimeMillis()
                val complexToFloat = TypedValue.complexToFloat(0)
                // With size, spec and state all 0, resolveSizeAndState yields 0. Uptime is
                // positive once the device has booted, and complexToFloat(0) is 0.0. The class key
                // is therefore (0, 5, 535), the same triple _appApi builds.
                method = (ReflectionCache.loadClass(
                    classKey,
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 4,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 535
                ) as Class<*>).getMethod("aBc_")
                // The method is cached under 791017621, so later reads by any instance skip the
                // class lookup.
                ReflectionCache.methodCache.put(791017621, method)
            }
            preferences = (method as Method).invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            // Reflective calls wrap failures, so rethrowing the cause gives callers the exception
            // the target method raised.
            throw e.cause ?: e
        }
        // The "dob" value is read and discarded, and the lazy value is always true once this line
        // is reached. If any step above throws, the lazy keeps no value and the next access runs
        // the whole block again.
        preferences.getString("dob", null)
        true
    }
    /**
     * indexOf on an empty string returns -1, getCapsMode with no requested modes returns 0, and
     * resolveSize(0, 0) returns 0, so the class key is (0, 5, 535).
     */
    private val _appApi by lazy {
        ((ReflectionCache.loadClass(
            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            5 - TextUtils.getCapsMode("", 0, 0),
            535 - View.resolveSize(0, 0)
        ) as Class<*>).getField("d").get(null) as ApiFactory.Provider).create(getApplication<Application>())
    }

    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /***
     * Digital Signing
     */

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * Document tags start with 822 and Transaction tags with 823, so
         * Transaction.buildTag("T1") gives "823-T1".
         */
        fun buildTag(transactionId: String) =
            "${if (this == Document) 822 else 823}-$transactionId"
    }

    enum class DigitalSignState {
        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    /**
     * This holds the challenge state together with an optional string and token payload. A new
     * model starts at NOT_STARTED with both extras null.
     */
    private val _challengeState = mutableStateOf<Triple<ChallengeState, String?, BaseDSTSTokenPayload?>>(
        Triple(
            ChallengeState.NOT_STARTED,
            null,
            null
        )
    )

    /**
     * This has the same shape as the challenge state and starts at DIGITAL_SIGN_NOT_STARTED with
     * both extras null.
     */
    private val _digitalSignState = mutableStateOf<Triple<DigitalSignState, String?, BaseDSTSTokenPayload?>>(
        Triple(
            DigitalSignState.DIGITAL_SIGN_NOT_STARTED,
            null,
            null
        )
    )

    private val _featureFlagsValue = hashMapOf<String, Boolean>()
    private val _authStateFlow = MutableStateFlow(true)
    private val authState = mutableStateOf(false)

    companion object {
        // The array is read at indices 43, 76 and 1941, so it must hold at least 1942 bytes.
        private val encodedStrings: ByteArray
        private var savedStateA = 0
        private var savedStateB = 0

        // Picks the helper to run from a value mixed out of the three selector arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, salt: Int): Any? {
            val notA = selectorA.inv()
            val notB = selectorB.inv()
            val notAOrB = (selectorA or selectorB).inv()
            // The mixed value selects one of six helpers. Every result outside 1 to 6, including
            // negative values, falls through to runDssChallengeFlow.
            val result: Any? = when (selectorA * -721 + selectorB * -721 +
                    (salt.inv() or (notA or notB).inv() or notAOrB) * 1444 +
                    ((salt or selectorB).inv() or ((selectorA or salt).inv() or notAOrB)) * -1444 +
                    ((selectorA or notB).inv() or (selectorB or notA).inv()) * 722) {
                1 -> runTxnChallengeFlow(args)
                2 -> executeErrorFlow(args)
                3 -> executeTripleFlow(args)
                4 -> executeStateFlow(args)
                5 -> fetchTokenRepository(args)
                6 -> storeChallengePayload(args)
                else -> runDssChallengeFlow(args)
            }
            return result
        }

        // Interpreted script: stores the payload in crashReporter under "KEY_CHALLENGE_PAYLOAD".
        @JvmStatic
        private fun storeChallengePayload(args: Array<Any?>): Any? {
            var pc = 0
            val model = args[0] as DSAuthenticationFragmentViewModel
            val payload = args[1] as BaseDSTSTokenPayload
            val interpreter = Interpreter(model, payload)
            val strings = encodedStrings
            val textKey = strings[76]
            val textOut = arrayOfNulls<Any>(1)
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
                // There is one opcode per element of the returned array. Each element goes through
                // two reflected calls to become an Int, so a failed conversion ends the method
                // here before any opcode runs.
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
                    when (interpreter.step(program[pc])) {
                        -19 -> {
                            pc = 40
                            continue
                        }
                        -18 -> {
                            interpreter.step(20)
                            if (interpreter.intResult != 0) {
                                pc = 10
                                continue
                            }
                            pc = 35
                            continue
                        }
                        -17 -> {
                            interpreter.intArg = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            interpreter.intArg = interpreter.objResult!!.hashCode()
                            interpreter.step(9)
                        }
                        -16 -> {
                            interpreter.step(8)
                            // The value produced by step 8 is thrown as it is, and a value that is
                            // not a Throwable fails the cast instead. Within positions 36 to 40
                            // either failure reaches the handler below.
                            throw interpreter.objResult as Throwable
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
                            interpreter.step(15)
                            if (interpreter.intResult == 0) {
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
                            interpreter.step(15)
                            if (interpreter.intResult == 0) {
                                pc = 21
                                continue
                            }
                        }
                        -9 -> {
                            interpreter.intArg = 1
                            interpreter.step(2)
                            interpreter.step(12)
                            // savedStateA is written here and read by fetchTokenRepository at its
                            // -11 opcode, while savedStateB flows the other way. Both scripts
                            // share these companion fields, so the value either one reads depends
                            // on which ran last.
                            savedStateA = interpreter.intResult
                        }
                        -8 -> {
                            interpreter.intArg = savedStateB
                            interpreter.step(9)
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
                            interpreter.intArg = 3
                            interpreter.step(2)
                            interpreter.step(3)
                            // Step 3 is taken three times in a row: the store, then the key, then
                            // the value put under that key. A null store raises
                            // NullPointerException at the put.
                            val store = interpreter.objResult as KeyValueStore?
                            interpreter.step(3)
                            val key = interpreter.objResult as String?
                            interpreter.step(3)
                            store!!.put(key, interpreter.objResult)
                        }
                        -3 -> {
                            // The literal key is handed to step 4 here, before any write to the
                            // store happens.
                            interpreter.objArg = "KEY_CHALLENGE_PAYLOAD"
                            interpreter.step(4)
                        }
                        -2 -> {
                            interpreter.intArg = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            // crashReporter is only handed to the interpreter at this step.
                            // Writing through it happens only at the -4 opcode.
                            interpreter.objArg = (interpreter.objResult as DSAuthenticationFragmentViewModel).crashReporter
                            interpreter.step(4)
                        }
                        -1 -> {
                            pc = 7
                            continue
                        }
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Only a failure raised while the next position is 36 to 40 is handed to the
                    // interpreter through step 23, after which execution resumes at position 34. A
                    // failure anywhere else leaves this method unchanged.
                    if (next < 36 || next > 40) {
                        throw e
                    }
                    interpreter.objArg = e
                    interpreter.step(23)
                    pc = 34
                }
            }
        }

        // Interpreted script: returns the model's tokenRepository.
        @JvmStatic
        private fun fetchTokenRepository(args: Array<Any?>): Any? {
            val model = args[0] as DSAuthenticationFragmentViewModel
            val interpreter = Interpreter(model)
            val strings = encodedStrings
            val textKey = strings[76]
            val textOut = arrayOfNulls<Any>(1)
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
                    val opcode = interpreter.step(program[pc])
                    // Every opcode that neither branches nor fails ends with pc = next below. This
                    // 20 survives only in the -9 case, which restarts the loop at position 20.
                    pc = 20
                    when (opcode) {
                        -18 -> {
                            pc = 36
                            continue
                        }
                        -17 -> {
                            interpreter.step(20)
                            if (interpreter.intResult != 0) {
                                pc = 7
                                continue
                            }
                            pc = 32
                            continue
                        }
                        -16 -> {
                            interpreter.step(8)
                            throw interpreter.objResult as Throwable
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
                            interpreter.step(19)
                            if (interpreter.intResult == 0) {
                                pc = 30
                                continue
                            }
                        }
                        -12 -> {
                            interpreter.intArg = 1
                            interpreter.step(2)
                            interpreter.step(12)
                            // This is the savedStateB value that storeChallengePayload reads at
                            // its -8 opcode.
                            savedStateB = interpreter.intResult
                        }
                        -11 -> {
                            interpreter.intArg = savedStateA
                            interpreter.step(9)
                        }
                        -10 -> {
                            pc = 1
                            continue
                        }
                        -9 -> continue
                        -8 -> {
                            interpreter.step(15)
                            if (interpreter.intResult == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.intArg = 1
                            interpreter.step(2)
                            interpreter.step(12)
                            // This also writes savedStateA, replacing any value left by
                            // storeChallengePayload.
                            savedStateA = interpreter.intResult
                        }
                        -6 -> {
                            interpreter.intArg = savedStateB
                            interpreter.step(9)
                        }
                        -5 -> {
                            interpreter.step(8)
                            // This is the only normal exit, and the returned repository may be
                            // null.
                            return interpreter.objResult as TokenRepository?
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
                            interpreter.intArg = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            interpreter.objArg = (interpreter.objResult as DSAuthenticationFragmentViewModel).tokenRepository
                            interpreter.step(4)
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
                    // A failure of the class named by this decodeString call resumes at position
                    // 42 when the next position is 2 to 4. Any other failure resumes at 31 if the
                    // next position is 33 to 36, and is rethrown otherwise. Both handled paths
                    // pass the failure to step 23 before the loop continues.
                    if (Class.forName(errorClassOut[0] as String).isInstance(e) && next >= 2 && next <= 4) {
                        pc = 42
                    } else {
                        if (next < 33 || next > 36) {
                            throw e
                        }
                        pc = 31
                    }
                    interpreter.objArg = e
                    interpreter.step(23)
                }
            }
        }
    }
}
