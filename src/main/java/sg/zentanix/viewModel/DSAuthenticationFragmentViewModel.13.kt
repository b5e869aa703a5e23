package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.Lazy
import kotlin.Triple
import kotlinx.coroutines.Job
import o.Interpreter
import o.KeyValueStore
import sg.zentanix.model.BaseDSTSTokenPayload

// Part 16 of 19 of the class DSAuthenticationFragmentViewModel. Members used here that are
// declared in the other parts:
//   fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any?
//   fun decodeString(key: Int, first: Short, second: Short, out: Array<Any?>)
class DSAuthenticationFragmentViewModel(app: Application) : AndroidViewModel(app) {

    private var job: Job? = null
    private val keyValueStore: KeyValueStore
    private val lazyValue: Lazy<*>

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

    enum class DocumentType {
        Document,
        Transaction;

        fun buildTag(suffix: String): String {
            // Document maps to prefix 822 and Transaction to 823. For example,
            // Transaction.buildTag("x") returns "823-x".
            val prefix = if (this == Document) "822" else "823"
            return StringBuilder().append(prefix).append("-").append(suffix).toString()
        }
    }

    /**
     * Same argument layout as reportEvent, with different dispatch keys. The third key is the
     * identity hash of this, looked up through reflection.
     */
    private fun reportFailure(type: DocumentType, label: String, error: Throwable?, detail: String) {
        dispatch(
            arrayOf<Any?>(this, type, label, error, detail), -924134172, 924134176,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    private fun reportEvent(type: DocumentType, label: String, error: Throwable?, detail: String) {
        dispatch(
            arrayOf<Any?>(this, type, label, error, detail), -592964476, 592964477,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    private fun fetchLazyValue(): Any? {
        val dp = Interpreter(this)
        val table = stringTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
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
            // The decoded program is the receiver and the decoded delimiter the only argument. The
            // returned array holds one token per opcode.
            owner.getMethod(methodName, *parameterTypes).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            // Reflective calls wrap failures in InvocationTargetException. Rethrowing the cause
            // hands callers the underlying exception, and a throwable without a cause is rethrown
            // as is.
            throw e.cause ?: e
        }
        // Converts every token into an opcode.
        val opcodes = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            val value = try {
                val args = arrayOf<Any?>(token)
                val converterFirst: Short = 5727
                // 5727 and 0xbbd is 541, so the converter class name is decoded with the selectors
                // 5727 and 541.
                val converterSecond = (converterFirst.toInt() and 0xbbd).toShort()
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), converterFirst, converterSecond, converterOut)
                val converter = Class.forName(converterOut[0] as String)
                // The subtraction happens on Int and is narrowed back. A table byte of -128 gives
                // -129, which wraps to 127.
                val parseKey = (stringTable[1941] - 1).toByte()
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), typeFirst, typeSecond, parameterOut)
                parameterTypes[0] = Class.forName(parameterOut[0] as String)
                // The parse method is static, hence the null receiver.
                val boxed = converter.getMethod(parseName, *parameterTypes).invoke(null, *args)
                val unboxOwnerOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), converterFirst, converterSecond, unboxOwnerOut)
                val unboxOwner = Class.forName(unboxOwnerOut[0] as String)
                val unboxOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), unboxOut)
                // The unboxing method takes no arguments and must yield an Int, or the cast throws
                // ClassCastException.
                unboxOwner.getMethod(unboxOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
            // Execution always starts at token 0. With an empty token array the first opcodes[pc]
            // read throws ArrayIndexOutOfBoundsException.
            pc = 0
        }
        // Runs the opcodes on the interpreter.
        while (true) {
            // next defaults to the following step. Conditional cases replace it, and jump cases
            // skip it with continue. The loop ends only at the -7 return.
            var next = pc + 1
            val opcode = dp.execute(opcodes[pc])
            // Setting pc before the branch makes the -6 case resume at step 12. Cases that fall
            // through still overwrite it with next.
            pc = 12
            when (opcode) {
                -15 -> { pc = 10; continue }
                -14 -> { pc = 33; continue }
                -13 -> {
                    dp.execute(15)
                    // A zero intResult from step 15 branches to 32. Any other value falls through
                    // to the following step.
                    if (dp.intResult == 0) {
                        next = 32
                    }
                }
                -12 -> { pc = 1; continue }
                -11 -> { pc = 22; continue }
                -10 -> {
                    dp.execute(15)
                    // A zero intResult branches to 21. Otherwise execution continues at the
                    // following step.
                    if (dp.intResult == 0) {
                        next = 21
                    }
                }
                -9 -> {
                    dp.intArgument = 1
                    dp.execute(2)
                    dp.execute(12)
                    lazyValueState = dp.intResult
                }
                -8 -> {
                    dp.intArgument = payloadState
                    dp.execute(9)
                }
                -7 -> {
                    dp.execute(8)
                    return dp.result
                }
                -6 -> continue
                -5 -> { pc = 23; continue }
                -4 -> {
                    dp.intArgument = 1
                    dp.execute(2)
                    dp.execute(3)
                    dp.argument = dp.result
                    dp.execute(4)
                }
                -3 -> {
                    dp.intArgument = 1
                    dp.execute(2)
                    dp.execute(3)
                    // Reading value forces the Lazy to initialize if it has not already.
                    dp.argument = (dp.result as Lazy<*>).value
                    dp.execute(4)
                }
                -2 -> {
                    dp.intArgument = 1
                    dp.execute(2)
                    dp.execute(3)
                    // The cast throws ClassCastException unless the result is an instance of this
                    // view model.
                    dp.argument = (dp.result as DSAuthenticationFragmentViewModel).lazyValue
                    dp.execute(4)
                }
                -1 -> { pc = 6; continue }
                else -> {}
            }
            pc = next
        }
    }

    private fun getTokenPayload(): BaseDSTSTokenPayload? {
        val dp = Interpreter(this)
        val table = stringTable
        val programKey = table[76]
        val programSecond = (tableOffset or 0x126).toShort()
        val programOut = arrayOfNulls<Any>(1)
        // Unlike the other two routines, both selectors for this program are derived from table
        // values instead of fixed numbers.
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
            // next defaults to the following step. The loop ends only at the -8 return.
            var next = pc + 1
            when (dp.execute(opcodes[pc])) {
                -16 -> { pc = 11; continue }
                -15 -> { pc = 34; continue }
                -14 -> {
                    dp.execute(19)
                    // A zero intResult from step 19 branches to 33. Otherwise execution falls
                    // through.
                    if (dp.intResult == 0) {
                        next = 33
                    }
                }
                -13 -> { pc = 1; continue }
                -12 -> { pc = 24; continue }
                -11 -> {
                    dp.execute(19)
                    // A zero intResult branches to 23. Otherwise execution falls through.
                    if (dp.intResult == 0) {
                        next = 23
                    }
                }
                -10 -> {
                    dp.intArgument = 1
                    dp.execute(2)
                    dp.execute(12)
                    payloadState = dp.intResult
                }
                -9 -> {
                    dp.intArgument = lazyValueState
                    dp.execute(9)
                }
                -8 -> {
                    dp.execute(8)
                    // The nullable cast lets a null result come back as null instead of throwing.
                    return dp.result as BaseDSTSTokenPayload?
                }
                -7 -> { pc = 13; continue }
                -6 -> { pc = 25; continue }
                -5 -> {
                    dp.intArgument = 1
                    dp.execute(2)
                    dp.execute(3)
                    dp.argument = dp.result as BaseDSTSTokenPayload?
                    dp.execute(4)
                }
                -4 -> {
                    dp.intArgument = 2
                    dp.execute(2)
                    dp.execute(3)
                    // The first value read must be a KeyValueStore and the second a String key, or
                    // the casts throw ClassCastException.
                    val store = dp.result as KeyValueStore
                    dp.execute(3)
                    dp.argument = store.get(dp.result as String)
                    dp.execute(4)
                }
                -3 -> {
                    // Supplies the literal store key as the argument of instruction 4.
                    dp.argument = "KEY_CHALLENGE_PAYLOAD"
                    dp.execute(4)
                }
                -2 -> {
                    dp.intArgument = 1
                    dp.execute(2)
                    dp.execute(3)
                    // The cast throws ClassCastException unless the result is an instance of this
                    // view model. Its private store is read directly.
                    dp.argument = (dp.result as DSAuthenticationFragmentViewModel).keyValueStore
                    dp.execute(4)
                }
                -1 -> { pc = 7; continue }
                else -> {}
            }
            pc = next
        }
    }

    companion object {
        private val stringTable: ByteArray
        private val tableOffset: Int
        /**
         * Both counters live in the companion and are shared by every instance. fetchLazyValue
         * writes lazyValueState, which getTokenPayload and attachJob read. The other two write
         * payloadState, which fetchLazyValue reads.
         */
        private var lazyValueState = 0
        private var payloadState = 0

        @JvmStatic
        fun dispatchTriple(model: DSAuthenticationFragmentViewModel, triple: Triple<*, *, *>) {
            // currentTimeMillis is narrowed to its low 32 bits, so the third key can be negative
            // and differs between calls.
            dispatch(arrayOf<Any?>(model, triple), 402717836, -402717833, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun attachJob(model: DSAuthenticationFragmentViewModel, job: Job?) {
            val dp = Interpreter(model, job)
            val table = stringTable
            val programKey = table[76]
            val programOut = arrayOfNulls<Any>(1)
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
                    // Setting pc before the branch makes a bare continue resume at step 20, as the
                    // -8 case does when intResult is 0. Cases that fall through still overwrite it
                    // with next.
                    pc = 20
                    when (opcode) {
                        -14 -> { pc = 28; continue }
                        -13 -> {
                            dp.execute(20)
                            val flag = dp.intResult
                            pc = 22
                            // Only a flag of exactly 1 jumps back to step 1. Every other value,
                            // zero included, goes to step 22.
                            if (flag != 0 && flag == 1) {
                                pc = 1
                            }
                            continue
                        }
                        -12 -> {
                            dp.intArgument = 1
                            dp.execute(2)
                            dp.execute(3)
                            // The !! throws NullPointerException on a null result. Only the hash
                            // code is passed on, not the object.
                            dp.intArgument = dp.result!!.hashCode()
                            dp.execute(9)
                        }
                        -11 -> {
                            dp.execute(8)
                            // This throw is inside the try, so when next is 24 to 28 it reaches
                            // the handler below instead of the caller.
                            throw dp.result as Throwable
                        }
                        -10 -> { pc = 29; continue }
                        -9 -> { pc = 31; continue }
                        -8 -> {
                            dp.execute(19)
                            if (dp.intResult == 0) {
                                continue
                            }
                        }
                        -7 -> {
                            dp.intArgument = 1
                            dp.execute(2)
                            dp.execute(12)
                            payloadState = dp.intResult
                        }
                        -6 -> {
                            dp.intArgument = lazyValueState
                            dp.execute(9)
                        }
                        -5 -> return
                        -4 -> { pc = 11; continue }
                        -3 -> { pc = 9; continue }
                        -2 -> {
                            dp.intArgument = 2
                            dp.execute(2)
                            dp.execute(3)
                            val target = dp.result as DSAuthenticationFragmentViewModel
                            dp.execute(3)
                            // Assigns the private job of whichever view model the first read
                            // returned, which need not be model. A null Job is accepted.
                            target.job = dp.result as Job?
                        }
                        -1 -> { pc = 5; continue }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    // A failure is handled only when the step after the failing one is 24 through
                    // 28. Anywhere else it propagates unchanged to the caller.
                    if (next < 24 || next > 28) {
                        throw e
                    }
                    // The handler receives the caught throwable as its argument, and execution
                    // resumes at step 21 without the pc = next update.
                    dp.argument = e
                    dp.execute(23)
                    pc = 21
                }
            }
        }
    }
}
