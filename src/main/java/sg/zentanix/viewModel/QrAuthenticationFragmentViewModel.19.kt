// The interpreter works on ContinuationImpl and the raw Result value, which are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import core.ApiReply
import core.ApiResult
import core.AppEnvironment
import core.AuthApiClient
import core.AuthModel
import core.AuthTracing
import core.Diagnostics
import core.ErrorTracker
import core.HttpError
import core.JsonMapper
import core.JsonMapping
import core.MessageFormatter
import core.QrAuthInterpreter
import core.ReplyBody
import java.io.Closeable
import java.io.Reader
import java.lang.reflect.Array as ReflectArray
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.io.closeFinally
import kotlinx.coroutines.Job
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.AuthTokenPayload
import sg.zentanix.model.NDIApiErrorResponse
import sg.zentanix.model.QrAuthResponse

class QrAuthenticationFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val authModel: AuthModel
    private val authApiClient: AuthApiClient

    private var authReference: String? = null
    private var flowJob: Job? = null

    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    companion object TokenPrefixBuilder {
        private val decodeKeys: ByteArray
        /**
         * This is used only through the mask applied in runAuth.
         */
        private val decodeSeed: Int
        private var firstRegister = 0
        private var secondRegister = 0

        // Ordinal table the interpreter reads for AuthMode branches.
        private val authModeOrdinals = IntArray(AuthMode.values().size).also {
            // Every other AuthMode stays 0, so the interpreter distinguishes only STEP_UP_AUTH
            // from the rest. The table is sized from values(), so adding a mode cannot index past
            // its end.
            it[AuthMode.STEP_UP_AUTH.ordinal] = 1
        }

        /**
         * STEP_UP_AUTH is checked before authType, so a step-up request with REBUILD still gets
         * "883-T". A null token is formatted as the text "null". For example, STEP_UP_AUTH with
         * the token "abc" gives "883-Tabc".
         */
        fun buildTokenPrefix(authModeData: AuthModeData, token: String?): String {
            val prefix = when {
                authModeData.authMode == AuthMode.STEP_UP_AUTH -> "883-T"
                authModeData.authType == AuthModeData.AUTH_TYPE.REBUILD -> "873-T"
                else -> "85-T"
            }
            return "$prefix$token"
        }
    }

    // Runs the request through the instruction interpreter; classes and members for the
    // reflective calls are resolved from decoded names.
    private suspend fun runAuth(token: String?, authMode: AuthMode?): AuthTokenPayload =
        suspendCoroutineUninterceptedOrReturn { completion ->
            val interpreter = QrAuthInterpreter(this, token, authMode, completion)
            // 0x15b keeps bit 8, but toByte drops it, so the seed used is effectively decodeSeed
            // and 0x5b. For example, a decodeSeed of 0x1ff gives 0x15b, then the byte 0x5b, which
            // is 91.
            val seed = (decodeSeed and 0x15b).toByte()
            val decodedText = arrayOfNulls<Any>(1)
            decryptString(10146.toShort(), 143, seed.toInt(), decodedText)
            val text = decodedText[0] as String
            val decodedArgument = arrayOfNulls<Any>(1)
            decryptString(3889.toShort(), 1860, 74, decodedArgument)
            val argument = decodedArgument[0] as String
            val commonId: Short = 8712
            val commonKey = 1845

            val pieces = try {
                val ownerName = arrayOfNulls<Any>(1)
                // Every class name in this file is decoded with decodeKeys[93]. Method names use
                // other entries (64, 15, 70, 11, 22). Changing decodeKeys therefore affects
                // lookups throughout the file, not just this one.
                decryptString(commonId, commonKey, decodeKeys[93].toInt(), ownerName)
                val owner = Class.forName(ownerName[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decryptString(2096.toShort(), 1856, decodeKeys[64].toInt(), methodName)
                val parameterName = arrayOfNulls<Any>(1)
                // These are the same decode arguments as ownerName, so the looked-up method takes
                // a parameter of the owner class itself.
                decryptString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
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
                    decryptString(206.toShort(), 1844, decodeKeys[93].toInt(), ownerName)
                    val owner = Class.forName(ownerName[0] as String)
                    val factoryName = arrayOfNulls<Any>(1)
                    decryptString(9887.toShort(), 1854, decodeKeys[15].toInt(), factoryName)
                    val parameterName = arrayOfNulls<Any>(1)
                    decryptString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
                    // This static factory is called with the piece as its only argument, and its
                    // result is then read as an int through a no-argument method. A non-Int result
                    // fails the cast and propagates through the unwrapping catch.
                    val parsed = owner.getMethod(factoryName[0] as String, Class.forName(parameterName[0] as String))
                        .invoke(null, piece)
                    val readerOwnerName = arrayOfNulls<Any>(1)
                    decryptString(206.toShort(), 1844, decodeKeys[93].toInt(), readerOwnerName)
                    val readerOwner = Class.forName(readerOwnerName[0] as String)
                    val readerName = arrayOfNulls<Any>(1)
                    decryptString(9893.toShort(), 1853, decodeKeys[70].toInt(), readerName)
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
                    val opcode = interpreter.step(instructions[position])
                    // Any branch below that ends in a bare continue without setting position
                    // resumes at instruction 117, not at next. This covers -53, and -167 when its
                    // test is not 58. Branches that set position themselves override it.
                    position = 117
                    // true: the branch left a value in objectArgument that is pushed before advancing.
                    val pushArgument = when (opcode) {
                        -174 -> { position = 444; continue }
                        -173 -> {
                            interpreter.step(23)
                            // Unlike the other conditional branches, this one chooses between two
                            // explicit targets and never falls through to position + 1. A result
                            // of 26 goes to 89; anything else goes to 369.
                            next = if (interpreter.intResult != 26) 369 else 89
                            false
                        }
                        -172 -> { position = 439; continue }
                        -171 -> {
                            interpreter.step(23)
                            next = if (interpreter.intResult != 0) 393 else 24
                            false
                        }
                        -170 -> { position = 434; continue }
                        -169 -> {
                            interpreter.step(23)
                            next = if (interpreter.intResult != 0) 426 else 332
                            false
                        }
                        -168 -> { position = 429; continue }
                        -167 -> {
                            interpreter.step(23)
                            if (interpreter.intResult != 58) {
                                continue
                            }
                            next = 358
                            false
                        }
                        -166 -> { position = 435; continue }
                        -165 -> { position = 437; continue }
                        -164 -> {
                            interpreter.step(17)
                            // This is the common conditional form, also used by the step(32),
                            // step(95), step(104), step(113), step(114), step(123) and step(128)
                            // branches. A zero result jumps to the given target, and any nonzero
                            // result falls through to position + 1.
                            if (interpreter.intResult == 0) {
                                next = 425
                            }
                            false
                        }
                        -163 -> { position = 152; continue }
                        -162 -> { position = 413; continue }
                        -161 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 412
                            }
                            false
                        }
                        -160 -> { position = 6; continue }
                        -159 -> { position = 403; continue }
                        -158 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 402
                            }
                            false
                        }
                        -157 -> { position = 328; continue }
                        -156 -> { position = 390; continue }
                        -155 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 389
                            }
                            false
                        }
                        -154 -> { position = 87; continue }
                        -153 -> { position = 379; continue }
                        -152 -> {
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                next = 378
                            }
                            false
                        }
                        -151 -> { position = 109; continue }
                        -150 -> { position = 368; continue }
                        -149 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 367
                            }
                            false
                        }
                        -148 -> { position = 15; continue }
                        -147 -> { position = 357; continue }
                        -146 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 356
                            }
                            false
                        }
                        -145 -> {
                            // This reads one int value and stores it in firstRegister.
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            // This register lives in the companion object, so its value is shared
                            // by every instance of the view model and persists between runs. -139
                            // later pushes it back.
                            firstRegister = interpreter.intResult
                            false
                        }
                        -144 -> {
                            interpreter.intArgument = secondRegister
                            interpreter.step(11)
                            false
                        }
                        -143 -> { position = 191; continue }
                        -142 -> { position = 346; continue }
                        -141 -> {
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                next = 345
                            }
                            false
                        }
                        -140 -> {
                            // This reads one int value and stores it in secondRegister.
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            // The same sharing applies to secondRegister, which -144 pushes back.
                            secondRegister = interpreter.intResult
                            false
                        }
                        -139 -> {
                            interpreter.intArgument = firstRegister
                            interpreter.step(11)
                            false
                        }
                        -138 -> { position = 181; continue }
                        -137 -> { position = 1; continue }
                        -136 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as ApiResult).status
                            true
                        }
                        -135 -> {
                            interpreter.objectArgument = ProcessStatus.PROCESS_FAIL
                            true
                        }
                        -134 -> { position = 299; continue }
                        -133 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val viewModel = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            interpreter.step(4)
                            viewModel.onQrAuthResponse(interpreter.objectResult as QrAuthResponse)
                            false
                        }
                        -132 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            // Status and message are read in that order, and QrAuthResponse takes
                            // them in that order.
                            val status = interpreter.objectResult as ProcessStatus
                            interpreter.step(4)
                            val message = interpreter.objectResult as String
                            interpreter.objectArgument = QrAuthResponse(status, message)
                            true
                        }
                        -131 -> {
                            interpreter.objectArgument = ProcessStatus.EXPIRED
                            true
                        }
                        -130 -> { position = 323; continue }
                        -129 -> {
                            interpreter.intArgument = 4
                            interpreter.step(3)
                            interpreter.step(4)
                            val model = interpreter.objectResult as AuthModel
                            interpreter.step(4)
                            val first = interpreter.objectResult as String
                            interpreter.step(4)
                            val second = interpreter.objectResult as String
                            interpreter.step(4)
                            // The three strings are passed in the order they were read.
                            AuthTracing.trace(model, first, second, interpreter.objectResult as String)
                            false
                        }
                        -128 -> {
                            interpreter.objectArgument = "step_up_auth"
                            true
                        }
                        -127 -> {
                            interpreter.intArgument = 4
                            interpreter.step(3)
                            interpreter.step(4)
                            val formatter = interpreter.objectResult as MessageFormatter
                            interpreter.step(4)
                            val first = interpreter.objectResult as String
                            interpreter.step(4)
                            val second = interpreter.objectResult as String
                            interpreter.step(4)
                            // The three strings are passed to format in the order they were read.
                            interpreter.objectArgument = formatter.format(first, second, interpreter.objectResult as String)
                            true
                        }
                        -126 -> {
                            interpreter.objectArgument = MessageFormatter.prefix()
                            true
                        }
                        -125 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).authReference
                            true
                        }
                        -124 -> {
                            interpreter.objectArgument = MessageFormatter
                            true
                        }
                        -123 -> { position = 287; continue }
                        -122 -> { position = 264; continue }
                        -121 -> {
                            interpreter.step(104)
                            if (interpreter.intResult == 0) {
                                next = 263
                            }
                            false
                        }
                        -120 -> { position = 259; continue }
                        -119 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 258
                            }
                            false
                        }
                        -118 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val left = interpreter.objectResult
                            interpreter.step(4)
                            // The comparison uses ==, so it is equals-based, not identity-based.
                            // It pushes 1 or 0 as an int, not a Boolean.
                            interpreter.intArgument = if (left == interpreter.objectResult) 1 else 0
                            interpreter.step(11)
                            false
                        }
                        -117 -> {
                            interpreter.objectArgument = "AUTH_REF_NOT_FOUND"
                            true
                        }
                        -116 -> { position = 253; continue }
                        -115 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as NDIApiErrorResponse).error
                            true
                        }
                        -114 -> { position = 251; continue }
                        -113 -> { position = 247; continue }
                        -112 -> {
                            interpreter.step(123)
                            if (interpreter.intResult == 0) {
                                next = 246
                            }
                            false
                        }
                        -111 -> { position = 293; continue }
                        -110 -> { position = 243; continue }
                        -109 -> {
                            interpreter.step(95)
                            if (interpreter.intResult == 0) {
                                next = 242
                            }
                            false
                        }
                        -108 -> {
                            interpreter.objectArgument = "873-C"
                            true
                        }
                        -107 -> { position = 238; continue }
                        -106 -> {
                            interpreter.objectArgument = "883-C"
                            true
                        }
                        -105 -> { position = 232; continue }
                        -104 -> { position = 226; continue }
                        -103 -> {
                            interpreter.step(95)
                            if (interpreter.intResult == 0) {
                                next = 225
                            }
                            false
                        }
                        -102 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            val target = interpreter.objectResult
                            val value = try {
                                val ownerName = arrayOfNulls<Any>(1)
                                decryptString(2395.toShort(), 1847, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val methodName = arrayOfNulls<Any>(1)
                                decryptString(12706.toShort(), 1854, decodeKeys[11].toInt(), methodName)
                                // The int produced by this no-argument method is pushed as an int,
                                // not an object.
                                owner.getMethod(methodName[0] as String).invoke(target) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            interpreter.intArgument = value
                            interpreter.step(11)
                            false
                        }
                        -101 -> {
                            // This pushes the whole shared table. Writing to it would change
                            // results for every instance.
                            interpreter.objectArgument = authModeOrdinals
                            true
                        }
                        -100 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val model = interpreter.objectResult as AuthModel
                            interpreter.step(4)
                            // The message string is the second value read.
                            Diagnostics.logFailure(model, interpreter.objectResult as String)
                            false
                        }
                        -99 -> {
                            interpreter.objectArgument = "%s QR API DL Failed"
                            true
                        }
                        -98 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).authModel
                            true
                        }
                        -97 -> {
                            interpreter.objectArgument = Diagnostics
                            true
                        }
                        -96 -> { position = 218; continue }
                        -95 -> { position = 211; continue }
                        -94 -> {
                            interpreter.step(128)
                            if (interpreter.intResult == 0) {
                                next = 210
                            }
                            false
                        }
                        -93 -> {
                            interpreter.objectArgument = AuthMode.STEP_UP_AUTH
                            true
                        }
                        -92 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // This is a nullable cast, so null passes through unchanged. A value
                            // of another type throws ClassCastException, which is handled by the
                            // catch ranges like any other failure.
                            interpreter.objectArgument = interpreter.objectResult as NDIApiErrorResponse?
                            true
                        }
                        -91 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val mapper = interpreter.objectResult as JsonMapper
                            interpreter.step(4)
                            // The mapper is read first and the JSON text second.
                            interpreter.objectArgument = JsonMapping.decode(mapper, interpreter.objectResult as String)
                            true
                        }
                        -90 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val closeable = interpreter.objectResult as Closeable?
                            interpreter.step(4)
                            // With a null cause, this closes normally and lets a close failure
                            // propagate. With a cause, a close failure is added to that cause as
                            // suppressed. A null closeable is skipped.
                            closeable.closeFinally(interpreter.objectResult as Throwable?)
                            false
                        }
                        -89 -> { position = 199; continue }
                        -88 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // readText reads the reader to its end and holds the whole body in
                            // memory. It does not close the reader.
                            interpreter.objectArgument = (interpreter.objectResult as Reader).readText()
                            true
                        }
                        -87 -> { position = 196; continue }
                        -86 -> { position = 336; continue }
                        -85 -> {
                            interpreter.step(123)
                            if (interpreter.intResult == 0) {
                                next = 190
                            }
                            false
                        }
                        -84 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // The one value read is pushed back as is. -83, -79 and -25 behave the
                            // same way.
                            interpreter.objectArgument = interpreter.objectResult
                            true
                        }
                        -83 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = interpreter.objectResult
                            true
                        }
                        -82 -> { position = 417; continue }
                        -81 -> { position = 380; continue }
                        -80 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val target = interpreter.objectResult
                            interpreter.step(16)
                            val size = interpreter.intResult
                            interpreter.objectArgument = try {
                                val arguments = arrayOf<Any?>(target, size)
                                val ownerName = arrayOfNulls<Any>(1)
                                decryptString(12367.toShort(), 1839, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val parameterName = arrayOfNulls<Any>(1)
                                decryptString(3876.toShort(), 1847, decodeKeys[93].toInt(), parameterName)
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
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = interpreter.objectResult
                            true
                        }
                        -78 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val first = interpreter.objectResult
                            interpreter.step(4)
                            val second = interpreter.objectResult
                            interpreter.objectArgument = try {
                                val arguments = arrayOf(first, second)
                                val ownerName = arrayOfNulls<Any>(1)
                                decryptString(11868.toShort(), 1836, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val firstParameterName = arrayOfNulls<Any>(1)
                                decryptString(12688.toShort(), 1842, decodeKeys[93].toInt(), firstParameterName)
                                val firstParameter = Class.forName(firstParameterName[0] as String)
                                val secondParameterName = arrayOfNulls<Any>(1)
                                decryptString(7768.toShort(), 1837, decodeKeys[93].toInt(), secondParameterName)
                                val secondParameter = Class.forName(secondParameterName[0] as String)
                                // The two arguments are passed in the order they were read.
                                owner.getDeclaredConstructor(firstParameter, secondParameter).newInstance(*arguments)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -77 -> {
                            interpreter.objectArgument = Charsets.UTF_8
                            true
                        }
                        -76 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // This pushes the opened stream. The stream is not closed in this
                            // branch.
                            interpreter.objectArgument = (interpreter.objectResult as ReplyBody).openStream()
                            true
                        }
                        -75 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as ApiReply).errorContent()
                            true
                        }
                        -74 -> { position = 178; continue }
                        -73 -> { position = 166; continue }
                        -72 -> {
                            interpreter.step(123)
                            if (interpreter.intResult == 0) {
                                next = 165
                            }
                            false
                        }
                        -71 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as ApiResult).error
                            true
                        }
                        -70 -> {
                            interpreter.objectArgument = AppEnvironment.current()
                            true
                        }
                        -69 -> {
                            interpreter.objectArgument = AppEnvironment
                            true
                        }
                        -68 -> {
                            interpreter.intArgument = 4
                            interpreter.step(3)
                            interpreter.step(4)
                            val job = interpreter.objectResult as Job
                            interpreter.step(4)
                            val cause = interpreter.objectResult as CancellationException?
                            interpreter.step(16)
                            val mask = interpreter.intResult
                            interpreter.step(4)
                            // Bit 0 of the mask means the cause argument was left at its default.
                            job.cancel(if ((mask and 1) != 0) null else cause)
                            false
                        }
                        -67 -> { position = 156; continue }
                        -66 -> { position = 404; continue }
                        -65 -> {
                            interpreter.step(123)
                            if (interpreter.intResult == 0) {
                                next = 151
                            }
                            false
                        }
                        -64 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).flowJob
                            true
                        }
                        -63 -> {
                            interpreter.intArgument = 3
                            interpreter.step(3)
                            interpreter.step(4)
                            val tracker = interpreter.objectResult as ErrorTracker
                            interpreter.step(4)
                            val first = interpreter.objectResult as String
                            interpreter.step(4)
                            // The two strings are passed in the order they were read.
                            tracker.errorNdiQrDownloadFailed(first, interpreter.objectResult as String)
                            false
                        }
                        -62 -> {
                            interpreter.objectArgument = "HTTP "
                            true
                        }
                        -61 -> {
                            interpreter.objectArgument = ErrorTracker
                            true
                        }
                        -60 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            val length = interpreter.intResult
                            val componentName = arrayOfNulls<Any>(1)
                            // The array length comes from the int read just before. A negative
                            // length makes newInstance throw NegativeArraySizeException.
                            decryptString(12348.toShort(), commonKey, decodeKeys[93].toInt(), componentName)
                            interpreter.objectArgument =
                                ReflectArray.newInstance(Class.forName(componentName[0] as String), length)
                            true
                        }
                        -59 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val receiver = interpreter.objectResult
                            interpreter.step(4)
                            val value = interpreter.objectResult
                            interpreter.objectArgument = try {
                                val ownerName = arrayOfNulls<Any>(1)
                                decryptString(commonId, commonKey, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val methodName = arrayOfNulls<Any>(1)
                                decryptString(3871.toShort(), 1855, decodeKeys[22].toInt(), methodName)
                                val parameterName = arrayOfNulls<Any>(1)
                                decryptString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
                                owner.getMethod(methodName[0] as String, Class.forName(parameterName[0] as String))
                                    .invoke(receiver, value)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -58 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            val value = interpreter.intResult
                            interpreter.objectArgument = try {
                                val ownerName = arrayOfNulls<Any>(1)
                                decryptString(commonId, commonKey, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val methodName = arrayOfNulls<Any>(1)
                                // This uses the same decoded name as the instruction factory, but
                                // resolves the overload that takes a primitive int. The int read
                                // just before is boxed by invoke.
                                decryptString(9887.toShort(), 1854, decodeKeys[15].toInt(), methodName)
                                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                    .invoke(null, value)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -57 -> {
                            interpreter.objectArgument = "NDI call failed: HTTP "
                            true
                        }
                        -56 -> { position = 310; continue }
                        -55 -> { position = 121; continue }
                        -54 -> {
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                next = 120
                            }
                            false
                        }
                        -53 -> continue
                        -52 -> { position = 115; continue }
                        -51 -> {
                            interpreter.step(114)
                            if (interpreter.intResult == 0) {
                                next = 114
                            }
                            false
                        }
                        -50 -> { position = 430; continue }
                        -49 -> { position = 432; continue }
                        -48 -> {
                            interpreter.step(113)
                            if (interpreter.intResult == 0) {
                                next = 108
                            }
                            false
                        }
                        -47 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // The HTTP code is pushed as an int.
                            interpreter.intArgument = (interpreter.objectResult as HttpError).code
                            interpreter.step(11)
                            false
                        }
                        -46 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as ApiResult).data
                            true
                        }
                        -45 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // This is a nullable cast, so a null ApiResult passes through.
                            interpreter.objectArgument = interpreter.objectResult as ApiResult?
                            true
                        }
                        -44 -> {
                            interpreter.step(10)
                            // Returning COROUTINE_SUSPENDED here makes the caller suspend until
                            // completion is resumed. Any other value is the immediate result of
                            // runAuth and is cast to AuthTokenPayload by the caller.
                            return@suspendCoroutineUninterceptedOrReturn interpreter.objectResult
                        }
                        -43 -> { position = 445; continue }
                        -42 -> { position = 447; continue }
                        -41 -> {
                            interpreter.step(104)
                            if (interpreter.intResult == 0) {
                                next = 86
                            }
                            false
                        }
                        -40 -> {
                            interpreter.intArgument = 3
                            interpreter.step(3)
                            interpreter.step(4)
                            // The reference passed on comes from the value read next and may be
                            // null.
                            val client = interpreter.objectResult as AuthApiClient
                            interpreter.step(4)
                            val reference = interpreter.objectResult as String?
                            interpreter.step(4)
                            // Calls the suspending request with the interpreter's own continuation.
                            val request = client::fetchQrAuth as (String?, Continuation<Any?>) -> Any?
                            interpreter.objectArgument =
                                request(reference, interpreter.objectResult as Continuation<Any?>)
                            true
                        }
                        -39 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            // The slot setters require an AuthContinuation. Any other value throws
                            // ClassCastException.
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.step(4)
                            continuation.slot2 = interpreter.objectResult
                            false
                        }
                        -38 -> {
                            interpreter.objectArgument = "QrCode NDI Flow"
                            true
                        }
                        -37 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.step(4)
                            continuation.slot1 = interpreter.objectResult
                            false
                        }
                        -36 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.step(4)
                            continuation.slot0 = interpreter.objectResult
                            false
                        }
                        -35 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument =
                                (interpreter.objectResult as QrAuthenticationFragmentViewModel).authApiClient
                            true
                        }
                        -34 -> {
                            interpreter.step(10)
                            // This requires a non-null Throwable. Any other value fails the cast
                            // instead.
                            throw interpreter.objectResult as Throwable
                        }
                        -33 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            val value = interpreter.objectResult
                            interpreter.objectArgument = try {
                                val classId = decodeKeys[53].toShort()
                                val ownerName = arrayOfNulls<Any>(1)
                                // The byte is sign-extended to a Short before masking, so a
                                // negative byte sets the high bits that the 0x726 mask keeps. For
                                // example, a byte of -1 gives the key 0x726, which is 1830.
                                decryptString(classId, classId.toInt() and 0x726, decodeKeys[93].toInt(), ownerName)
                                val owner = Class.forName(ownerName[0] as String)
                                val parameterName = arrayOfNulls<Any>(1)
                                decryptString(commonId, commonKey, decodeKeys[93].toInt(), parameterName)
                                owner.getDeclaredConstructor(Class.forName(parameterName[0] as String)).newInstance(value)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            true
                        }
                        -32 -> {
                            interpreter.objectArgument = "call to 'resume' before 'invoke' with coroutine"
                            true
                        }
                        -31 -> { position = 96; continue }
                        -30 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // If the stored raw value is a failure, this rethrows its exception.
                            // Otherwise it does nothing and nothing is pushed.
                            Result<Any?>(interpreter.objectResult).throwOnFailure()
                            false
                        }
                        -29 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // This is a nullable cast, so a null view model passes through.
                            interpreter.objectArgument = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                            true
                        }
                        -28 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as AuthContinuation).slot0
                            true
                        }
                        -27 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // This is a nullable cast, so a null AuthMode passes through.
                            interpreter.objectArgument = interpreter.objectResult as AuthMode?
                            true
                        }
                        -26 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as AuthContinuation).slot1
                            true
                        }
                        -25 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = interpreter.objectResult
                            true
                        }
                        -24 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as AuthContinuation).slot2
                            true
                        }
                        -23 -> { position = 59; continue }
                        -22 -> { position = 45; continue }
                        -21 -> {
                            interpreter.step(95)
                            if (interpreter.intResult == 0) {
                                next = 44
                            }
                            false
                        }
                        -20 -> { position = 62; continue }
                        -19 -> { position = 40; continue }
                        -18 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 39
                            }
                            false
                        }
                        -17 -> {
                            // This marker is pushed so the program can compare it by equality
                            // (-118) with what fetchQrAuth returned. That tells a suspended call
                            // apart from an immediate result.
                            interpreter.objectArgument = COROUTINE_SUSPENDED
                            true
                        }
                        -16 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectArgument = (interpreter.objectResult as AuthContinuation).result
                            true
                        }
                        -15 -> { position = 28; continue }
                        -14 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            // Both the view model and the parent may be null here. The parent
                            // becomes the completion that AuthContinuation resumes.
                            val viewModel = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                            interpreter.step(4)
                            val parent = interpreter.objectResult as Continuation<Any?>?
                            interpreter.objectArgument = AuthContinuation(viewModel, parent)
                            true
                        }
                        -13 -> { position = 318; continue }
                        -12 -> {
                            interpreter.intArgument = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val continuation = interpreter.objectResult as AuthContinuation
                            interpreter.step(16)
                            // The label is stored from an int read off the interpreter. On resume,
                            // invokeSuspend sets the sign bit on it before dispatching again.
                            continuation.label = interpreter.intResult
                            false
                        }
                        -11 -> { position = 24; continue }
                        -10 -> { position = 347; continue }
                        -9 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                next = 14
                            }
                            false
                        }
                        -8 -> {
                            // This is the same sign bit that invokeSuspend sets on label.
                            interpreter.intArgument = Int.MIN_VALUE
                            interpreter.step(11)
                            false
                        }
                        -7 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // The label is read back including any sign bit added by
                            // invokeSuspend.
                            interpreter.intArgument = (interpreter.objectResult as AuthContinuation).label
                            interpreter.step(11)
                            false
                        }
                        -6 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // This is a nullable cast, so null passes through.
                            interpreter.objectArgument = interpreter.objectResult as AuthContinuation?
                            true
                        }
                        -5 -> { position = 440; continue }
                        -4 -> { position = 442; continue }
                        -3 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                // Unlike the others, a zero result here jumps directly and skips
                                // the push check. A nonzero result falls through.
                                position = 5
                                continue
                            }
                            false
                        }
                        -2 -> {
                            interpreter.intArgument = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // This pushes 1 only for an AuthContinuation instance. null and other
                            // continuation types push 0.
                            interpreter.intArgument = if (interpreter.objectResult is AuthContinuation) 1 else 0
                            interpreter.step(11)
                            false
                        }
                        -1 -> { position = 313; continue }
                        else -> false
                    }
                    if (pushArgument) {
                        // step(5) is the only push of objectArgument in the loop. Branches
                        // returning false leave their result in intArgument, or push it themselves
                        // through step(11).
                        interpreter.step(5)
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
                    interpreter.objectArgument = e
                    // The caught exception is passed to the handler through objectArgument, so
                    // handler code sees the unwrapped cause from the reflective calls.
                    interpreter.step(26)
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
}
