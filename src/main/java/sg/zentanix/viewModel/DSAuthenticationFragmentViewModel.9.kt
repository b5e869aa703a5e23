package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import support.DispatcherProvider
import support.Interpreter
import support.Logger
import support.ScopeFactory
import support.ScopeOwner
import java.lang.reflect.Array as ReflectArray

/**
 * View model whose challenge request runs as a table of opcodes against an Interpreter frame bound
 * to this instance, the QR URL and the document type.
 */
class DSAuthenticationFragmentViewModel(
    application: Application,
    private val dispatchers: DispatcherProvider
) : AndroidViewModel(application) {

    /**
     * Read by opcode -2 and cancelled by opcode -6, so a new request can cancel the running one.
     */
    private var job: Job? = null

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

    companion object {
        // Encoded table used to decode class and method names at runtime.
        private lateinit var encodedData: ByteArray
        /**
         * Held in the companion, so both values are shared by every instance rather than kept per
         * view model.
         */
        private var primaryState = 0
        private var secondaryState = 0
    }

    enum class DocumentType {
        Document,
        Transaction;

        fun buildTag(value: String): String {
            // For example, Document with "abc" gives "822-abc", and Transaction with "abc" gives
            // "823-abc".
            val prefix = if (this == Document) "822" else "823"
            return StringBuilder().append(prefix).append("-").append(value).toString()
        }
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
     * Steps run in a fixed order: split the encoded program, parse each part to an int, then run
     * until opcode -32 returns. A failure in the first two steps escapes before any opcode runs.
     */
    fun requestChallengeToken(qrUrlString: String, type: DocumentType) {
        val frame = Interpreter(this, qrUrlString, type)
        // encodedData is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        val data = encodedData
        val sourceKey = data[76]
        val sourceOut = arrayOfNulls<Any>(1)
        // Each decode call writes its result into slot 0 of the one-element array passed last.
        decode(sourceKey.toInt(), 4260.toShort(), 112.toShort(), sourceOut)
        val source = sourceOut[0] as String
        val separatorKey = data[43]
        val separatorOut = arrayOfNulls<Any>(1)
        // The Byte key is sign-extended by toInt, so a negative key sets the high bits before
        // toShort keeps the low 16.
        decode(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
        val separator = separatorOut[0] as String

        val classKey: Byte = 62
        val classStart: Short = 1644
        val classLength: Short = 542

        // Split the encoded program into its parts by reflection.
        val parts = try {
            val splitArgs = arrayOf<Any?>(separator)
            val classOut = arrayOfNulls<Any>(1)
            decode(classKey.toInt(), classStart, classLength, classOut)
            val sourceClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decode(71, 5435.toShort(), 553.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decode(classKey.toInt(), classStart, classLength, paramOut)
            sourceClass.getMethod(methodName, Class.forName(paramOut[0] as String))
                .invoke(source, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            // Reflection wraps a failure from the invoked method, so the cause is rethrown when
            // present, and otherwise the caught throwable itself.
            throw e.cause ?: e
        }

        // Turn every part into an opcode.
        val program = IntArray(parts.size)
        // An empty or non-numeric part fails here, and the whole request fails before anything
        // runs.
        for (i in parts.indices) {
            program[i] = try {
                val parseArgs = arrayOf(parts[i])
                val numberStart: Short = 5727
                // This works out to 5727 and 0xbbd = 541.
                val numberLength = (5727 and 0xbbd).toShort()
                val numberOut = arrayOfNulls<Any>(1)
                decode(classKey.toInt(), numberStart, numberLength, numberOut)
                val numberClass = Class.forName(numberOut[0] as String)
                // Byte minus Int yields an Int, and toByte wraps it, so -128 becomes 127 rather
                // than -129.
                val parseKey = (encodedData[1941] - 1).toByte()
                val parseOut = arrayOfNulls<Any>(1)
                decode(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                val parseName = parseOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decode(classKey.toInt(), classStart, classLength, paramOut)
                val boxed = numberClass.getMethod(parseName, Class.forName(paramOut[0] as String))
                    .invoke(null, *parseArgs)
                val valueClassOut = arrayOfNulls<Any>(1)
                decode(classKey.toInt(), numberStart, numberLength, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decode(61, 1303.toShort(), 550.toShort(), valueOut)
                valueClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Run the program; each opcode either moves to the next one or jumps.
        var pc = 0
        // Apart from a thrown exception, opcode -32 is the only way out of this loop.
        while (true) {
            val next = pc + 1
            try {
                // Codes not listed below, including all non-negative ones, fall through to the
                // next opcode.
                pc = when (frame.step(program[pc])) {
                    -60 -> {
                        frame.step(8)
                        // Rethrows the stored operand. It is then subject to the same handler
                        // ranges as any other throwable.
                        throw frame.operand as Throwable
                    }
                    -59 -> 121
                    -58 -> {
                        frame.step(20)
                        if (frame.intValue != 0) 108 else 83
                    }
                    -57 -> 116
                    -56 -> {
                        frame.step(20)
                        val value = frame.intValue
                        // This reduces to value == 91. For example, 91 jumps to 8, while 88 or any
                        // other value jumps to 12.
                        if (value != 88 && value == 91) 8 else 12
                    }
                    -55 -> 111
                    -54 -> {
                        frame.step(20)
                        if (frame.intValue != 38) 55 else 89
                    }
                    -53 -> 122
                    -52 -> 124
                    -51 -> {
                        frame.step(15)
                        // A zero result branches to 107, and any other result continues in
                        // sequence.
                        if (frame.intValue == 0) 107 else next
                    }
                    -50 -> {
                        // Handlers set register to how many operands they then read. Here it is
                        // one.
                        frame.register = 1
                        frame.step(2)
                        frame.step(12)
                        // Saved across calls in the shared companion field and pushed back later
                        // by opcode -44.
                        primaryState = frame.intValue
                        next
                    }
                    -49 -> {
                        frame.register = secondaryState
                        frame.step(9)
                        next
                    }
                    -48 -> 24
                    -47 -> 97
                    -46 -> {
                        frame.step(19)
                        if (frame.intValue == 0) 96 else next
                    }
                    -45 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(12)
                        // Shared like primaryState and read back by opcode -49.
                        secondaryState = frame.intValue
                        next
                    }
                    -44 -> {
                        frame.register = primaryState
                        frame.step(9)
                        next
                    }
                    -43 -> 12
                    -42 -> 1
                    -41 -> 87
                    -40 -> {
                        // Reads two operands in order, the type and then the value, and pushes the
                        // built tag.
                        frame.register = 2
                        frame.step(2)
                        frame.step(3)
                        val documentType = frame.operand as DocumentType
                        frame.step(3)
                        frame.result = documentType.buildTag(frame.operand as String)
                        frame.step(4)
                        next
                    }
                    -39 -> {
                        frame.result = "T011"
                        frame.step(4)
                        next
                    }
                    -38 -> {
                        frame.result = ChallengeState.PROCESS_FATAL
                        frame.step(4)
                        next
                    }
                    -37 -> {
                        // Reads three operands: the tree, the format string and the argument array
                        // spread into w.
                        frame.register = 3
                        frame.step(2)
                        frame.step(3)
                        val tree = frame.operand as Logger.Tree
                        frame.step(3)
                        val message = frame.operand as String
                        frame.step(3)
                        // The argument array must already hold as many values as the format has
                        // placeholders, or formatting may fail.
                        tree.w(message, *(frame.operand as Array<Any?>))
                        next
                    }
                    -36 -> {
                        frame.result = "Debug -- %s failed, message -- %s"
                        frame.step(4)
                        next
                    }
                    -35 -> {
                        frame.result = "qrUrlString was null"
                        frame.step(4)
                        next
                    }
                    -34 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(12)
                        // The new array has this length, so a negative length makes newInstance
                        // throw NegativeArraySizeException.
                        val length = frame.intValue
                        // The Byte is sign-extended by toShort, so a negative value stays negative
                        // before the OR with 0x206.
                        val elementStart = encodedData[1947].toShort()
                        val elementOut = arrayOfNulls<Any>(1)
                        decode(classKey.toInt(), elementStart, (elementStart.toInt() or 0x206).toShort(), elementOut)
                        frame.result = ReflectArray.newInstance(Class.forName(elementOut[0] as String), length)
                        frame.step(4)
                        next
                    }
                    -33 -> {
                        frame.result = Logger.DEFAULT
                        frame.step(4)
                        next
                    }
                    -32 -> return
                    -31 -> {
                        // Six operands are read, the last being the defaults mask rather than an
                        // object.
                        frame.register = 6
                        frame.step(2)
                        frame.step(3)
                        val scope = frame.operand as CoroutineScope
                        frame.step(3)
                        val context = frame.operand as CoroutineContext?
                        frame.step(3)
                        val start = frame.operand as CoroutineStart?
                        frame.step(3)
                        val block = frame.operand as suspend CoroutineScope.() -> Unit
                        frame.step(12)
                        // A mask of 3 ignores both context and start. With a bit clear, a null
                        // context or start fails the !! below with NullPointerException.
                        val defaults = frame.intValue
                        frame.step(3)
                        // Bits in the mask select the default context and start.
                        frame.result = scope.launch(
                            if ((defaults and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((defaults and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block
                        )
                        frame.step(4)
                        next
                    }
                    -30 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = frame.operand as Function2<*, *, *>?
                        frame.step(4)
                        next
                    }
                    -29 -> {
                        // The fifth operand, the continuation, is read only to keep the operand
                        // count in step and is otherwise unused.
                        frame.register = 5
                        frame.step(2)
                        frame.step(3)
                        val model = frame.operand as DSAuthenticationFragmentViewModel
                        frame.step(3)
                        val url = frame.operand as String
                        frame.step(3)
                        val documentType = frame.operand as DocumentType
                        frame.step(3)
                        val requestTag = frame.operand as String
                        frame.step(3)
                        frame.operand as Continuation<*>?
                        val tokenRequest: suspend CoroutineScope.() -> Unit = {
                            model.fetchChallengeToken(url, documentType, requestTag)
                        }
                        frame.result = tokenRequest
                        frame.step(4)
                        next
                    }
                    -28 -> {
                        frame.register = 2
                        frame.step(2)
                        frame.step(3)
                        val left = frame.operand as CoroutineContext
                        frame.step(3)
                        // On a key clash, the elements of the right-hand context replace those of
                        // the left.
                        frame.result = left.plus(frame.operand as CoroutineContext)
                        frame.step(4)
                        next
                    }
                    -27 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = frame.operand as CoroutineContext?
                        frame.step(4)
                        next
                    }
                    -26 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = (frame.operand as DispatcherProvider).io()
                        frame.step(4)
                        next
                    }
                    -25 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = (frame.operand as DSAuthenticationFragmentViewModel).dispatchers
                        frame.step(4)
                        next
                    }
                    -24 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = ScopeFactory.scopeOf(frame.operand as ScopeOwner)
                        frame.step(4)
                        next
                    }
                    -23 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = frame.operand as ScopeOwner?
                        frame.step(4)
                        next
                    }
                    -22 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = frame.operand as CoroutineExceptionHandler?
                        frame.step(4)
                        next
                    }
                    -21 -> {
                        frame.register = 4
                        frame.step(2)
                        frame.step(3)
                        val key = frame.operand as CoroutineExceptionHandler.Key
                        frame.step(3)
                        val operation = frame.operand as String
                        frame.step(3)
                        val model = frame.operand as DSAuthenticationFragmentViewModel
                        frame.step(3)
                        val documentType = frame.operand as DocumentType
                        // Failures inside the launched request reach onChallengeRequestFailed
                        // instead of escaping the scope.
                        frame.result = object : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
                            override fun handleException(context: CoroutineContext, exception: Throwable) {
                                // A null exception message is passed on as an empty string.
                                model.onChallengeRequestFailed(documentType, operation, exception, exception.message.orEmpty())
                            }
                        }
                        frame.step(4)
                        next
                    }
                    -20 -> {
                        frame.result = "getChallengeToken"
                        frame.step(4)
                        next
                    }
                    -19 -> {
                        frame.result = CoroutineExceptionHandler.Key
                        frame.step(4)
                        next
                    }
                    -18 -> 55
                    -17 -> 29
                    -16 -> {
                        frame.step(19)
                        if (frame.intValue == 0) 28 else next
                    }
                    -15 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        // Blank covers both empty and whitespace-only text. Either gives 1,
                        // otherwise 0.
                        frame.register = if ((frame.operand as CharSequence).isBlank()) 1 else 0
                        frame.step(9)
                        next
                    }
                    -14 -> 112
                    -13 -> 114
                    -12 -> {
                        frame.step(114)
                        if (frame.intValue == 0) 23 else next
                    }
                    -11 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        frame.result = frame.operand
                        frame.step(4)
                        next
                    }
                    -10 -> {
                        frame.register = 2
                        frame.step(2)
                        frame.step(3)
                        val model = frame.operand as DSAuthenticationFragmentViewModel
                        frame.step(3)
                        // Triple type arguments are erased at runtime, so any Triple passes this
                        // cast.
                        @Suppress("UNCHECKED_CAST")
                        model.setChallengeResult(frame.operand as Triple<Nothing, Nothing, Nothing>)
                        next
                    }
                    -9 -> {
                        frame.register = 3
                        frame.step(2)
                        frame.step(3)
                        val first = frame.operand
                        frame.step(3)
                        val second = frame.operand
                        frame.step(3)
                        val third = frame.operand
                        // Operands are paired in the order they were read, first to third.
                        frame.result = Triple(first, second, third)
                        frame.step(4)
                        next
                    }
                    -8 -> {
                        frame.result = ChallengeState.CHALLENGE_STARTED
                        frame.step(4)
                        next
                    }
                    -7 -> 98
                    -6 -> {
                        frame.register = 4
                        frame.step(2)
                        frame.step(3)
                        val runningJob = frame.operand as Job
                        frame.step(3)
                        // A null cause is allowed here. With bit 0 of the mask set, the read cause
                        // is ignored.
                        val cause = frame.operand as CancellationException?
                        frame.step(12)
                        val defaults = frame.intValue
                        frame.step(3)
                        // Bit 0 of the mask selects the default cause.
                        runningJob.cancel(if ((defaults and 1) != 0) null else cause)
                        next
                    }
                    -5 -> 117
                    -4 -> 119
                    -3 -> {
                        frame.step(114)
                        if (frame.intValue == 0) 7 else next
                    }
                    -2 -> {
                        frame.register = 1
                        frame.step(2)
                        frame.step(3)
                        // Null when no request has started yet, and cast to Job by opcode -6 when
                        // read back.
                        frame.result = (frame.operand as DSAuthenticationFragmentViewModel).job
                        frame.step(4)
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
                decode(classKey.toInt(), handlerStart, handlerLength, handlerOut)
                val handled = Class.forName(handlerOut[0] as String).isInstance(e)
                // This is the default resume point, which is replaced by 127 only for the 89..97
                // range.
                pc = 126
                if (!handled || next < 2 || next > 8) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decode(classKey.toInt(), handlerStart, handlerLength, secondOut)
                    if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 10 || next > 12) {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decode(classKey.toInt(), handlerStart, handlerLength, thirdOut)
                        // This range is tested before the 92..93 check below, so next 92 or 93
                        // with a matching class resumes at 127.
                        if (Class.forName(thirdOut[0] as String).isInstance(e) && next >= 89 && next <= 97) {
                            pc = 127
                        } else {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decode(classKey.toInt(), handlerStart, handlerLength, fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(e) || next < 92 || next > 93) {
                                // Anything not matched keeps its own type and propagates out of
                                // the method, ending the loop.
                                throw e
                            }
                        }
                    }
                }
                // The caught throwable becomes the frame result so the resumed opcodes can read
                // it.
                frame.result = e
                frame.step(23)
            }
        }
    }
}
