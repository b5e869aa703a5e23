package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import kotlin.Triple
import core.ErrorReporter
import core.StateMachineRunner

/**
 * Each flow below turns a decoded program into integer opcodes and interprets them on a fresh
 * StateMachineRunner. It returns only null, and ends only by returning or throwing.
 */
class DSAuthenticationFragmentViewModel(context: Application) :
    AndroidViewModel(context) {


    enum class DocumentType {
        Document,
        Transaction;

        /**
         * Document gives "822-" plus ref and Transaction gives "823-" plus ref, so
         * Document.buildTag("A1") is "822-A1". An empty ref still keeps the prefix and dash, as in
         * "823-".
         */
        fun buildTag(ref: String): String {
            val prefix = if (this == Document) "822" else "823"
            return "$prefix-$ref"
        }
    }
    /**
     * The state flow hands this holder to its runner at opcode -2, and writes into it at opcode
     * -3.
     */
    private val digitalSignState: MutableState<Any?>

    companion object {
        private val encodedStrings: ByteArray

        private val decodeKey: Int

        // These two counters live in the companion, so every instance and every call shares them.
        // The triple and state flows store A and read B, while the error flow stores B and reads
        // A. Each flow therefore sees whatever the last call on any instance left behind.
        private var savedStateA: Int = 0

        private var savedStateB: Int = 0

        // args must hold, in order, the model, a DocumentType, a message, a nullable Throwable and
        // a detail string. A shorter array or a wrong type fails here, before any opcode runs.
        private fun executeErrorFlow(args: Array<Any?>): Any? {
            val model = args[0] as DSAuthenticationFragmentViewModel
            val documentType = args[1] as DocumentType
            val message = args[2] as String
            val error = args[3] as Throwable?
            val detail = args[4] as String
            // Every opcode below talks to this runner only, so each call starts without runner
            // state from earlier calls. The companion counters are the one exception.
            val runner = StateMachineRunner(model, documentType, message, error, detail)
            val data = encodedStrings
            val seedA = data[76]
            val programOut = arrayOfNulls<Any>(1)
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
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown to give callers the underlying exception.
                throw e.cause ?: e
            }
            // All tokens are converted before execution starts. One unparsable token aborts the
            // flow with no opcode run.
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val value: Int
                try {
                    val valueTypeKey: Short = 5727
                    // 5727 and 0xbbd evaluates to 541.
                    val valueTypeOffset = (valueTypeKey.toInt() and 0xbbd).toShort()
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(nameSeed.toInt(), valueTypeKey, valueTypeOffset, parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    // The subtraction happens in Int and is then narrowed. A source byte of -128
                    // becomes -129, which wraps to 127.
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
                // Nonzero results from runner.execute that are not matched below fall through to
                // pc + 1. The catch block uses next to find which step failed.
                var next = pc + 1
                try {
                    // A pc past the end of opcodes throws inside this try, so it goes through the
                    // same handler selection as any other failure.
                    when (runner.execute(opcodes[pc])) {
                        -31 -> pc = 66
                        -30 -> {
                            runner.execute(20)
                            pc = if (runner.intResult != 38) {
                                6
                            } else {
                                12
                            }
                        }
                        -29 -> pc = 61
                        -28 -> {
                            runner.execute(20)
                            pc = if (runner.intResult != 0) {
                                12
                            } else {
                                6
                            }
                        }
                        -27 -> pc = 56
                        -26 -> {
                            runner.execute(20)
                            val result = runner.intResult
                            next = 52
                            // This condition holds only for result 1, which jumps to 19. Every
                            // other result, including 0, goes to 52.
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
                            pc = if (runner.intResult == 0) {
                                50
                            } else {
                                next
                            }
                        }
                        -22 -> pc = 67
                        -21 -> pc = 69
                        -20 -> {
                            runner.execute(72)
                            pc = if (runner.intResult == 0) {
                                40
                            } else {
                                next
                            }
                        }
                        -19 -> {
                            runner.intArg = 1
                            runner.execute(2)
                            runner.execute(3)
                            // The !! makes a null object from the runner throw here, and that
                            // exception is routed by the catch block below.
                            runner.intArg = runner.objectResult!!.hashCode()
                            runner.execute(9)
                            pc = next
                        }
                        -18 -> {
                            runner.execute(8)
                            // This throw is inside the try, so it is not guaranteed to leave the
                            // method. If pc + 1 falls in a handled range, the catch block routes
                            // it back into the program.
                            throw runner.objectResult as Throwable
                        }
                        -17 -> pc = 1
                        -16 -> pc = 33
                        -15 -> {
                            runner.execute(19)
                            pc = if (runner.intResult == 0) {
                                31
                            } else {
                                next
                            }
                        }
                        -14 -> {
                            runner.intArg = 1
                            runner.execute(2)
                            runner.execute(12)
                            savedStateB = runner.intResult
                            pc = next
                        }
                        -13 -> {
                            runner.intArg = savedStateA
                            runner.execute(9)
                            pc = next
                        }
                        -12 -> return null
                        -11 -> pc = 23
                        -10 -> pc = 21
                        -9 -> {
                            runner.intArg = 4
                            runner.execute(2)
                            runner.execute(3)
                            // The four reads with step 3 must stay in this order. The casts fix
                            // the sequence as reporter, label, failure and then detail.
                            val reporter = runner.objectResult as ErrorReporter
                            runner.execute(3)
                            val label = runner.objectResult as String
                            runner.execute(3)
                            val failure = runner.objectResult as Throwable
                            runner.execute(3)
                            // Opcode -9 reports through the transaction signing callback and -7
                            // through the document signing callback. Their bodies are otherwise
                            // identical.
                            reporter.errorTxnsSigningApiFailed(label, failure, runner.objectResult as String)
                            pc = next
                        }
                        -8 -> pc = 41
                        -7 -> {
                            runner.intArg = 4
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
                            // This passes the ErrorReporter object itself, not an instance built
                            // here.
                            runner.objectArg = ErrorReporter
                            runner.execute(4)
                            pc = next
                        }
                        -5 -> pc = 62
                        -4 -> pc = 64
                        -3 -> {
                            runner.execute(72)
                            pc = if (runner.intResult == 0) {
                                5
                            } else {
                                next
                            }
                        }
                        -2 -> {
                            runner.objectArg = DocumentType.Document
                            runner.execute(4)
                            pc = next
                        }
                        -1 -> pc = 16
                        else -> pc = next
                    }
                } catch (e: Throwable) {
                    // Picks the handler target for the failing step, or rethrows when none covers it.
                    if (next >= 35 && next <= 41) {
                        // Ranges are checked in order, so next 41 always lands here. The second
                        // check below therefore only ever applies to next 42.
                        next = 32
                    } else {
                        val handledOut = arrayOfNulls<Any>(1)
                        decodeString(nameSeed.toInt(), 3730, 539, handledOut)
                        // The class name is decoded again for each failure. Only exceptions of
                        // that class are handled in the 41–42 and 46–51 ranges.
                        if (Class.forName(handledOut[0] as String).isInstance(e) && next >= 41 && next <= 42) {
                            next = 72
                        } else {
                            val handledAgainOut = arrayOfNulls<Any>(1)
                            decodeString(nameSeed.toInt(), 3730, 539, handledAgainOut)
                            if (Class.forName(handledAgainOut[0] as String).isInstance(e) && next >= 46 && next <= 51) {
                                next = 71
                            } else {
                                // Failures at any other step, including a throw from opcode -18
                                // outside these ranges, leave the method unchanged.
                                if (next < 53 || next > 56) {
                                    throw e
                                }
                                next = 51
                            }
                        }
                    }
                    // The handler code reads the exception from the runner, so it has to be passed
                    // in before the jump.
                    runner.objectArg = e
                    runner.execute(23)
                    pc = next
                }
            }
        }

        // args must hold the model and then a Triple. Unlike the other flows, the interpreter loop
        // has no catch, so any failure propagates at once.
        private fun executeTripleFlow(args: Array<Any?>): Any? {
            val model = args[0] as DSAuthenticationFragmentViewModel
            val triple = args[1] as Triple<*, *, *>
            val runner = StateMachineRunner(model, triple)
            val data = encodedStrings
            val seedA = data[76]
            val programOut = arrayOfNulls<Any>(1)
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
                        runner.execute(15)
                        pc = if (runner.intResult == 0) {
                            28
                        } else {
                            next
                        }
                    }
                    -10 -> pc = 8
                    -9 -> pc = 20
                    -8 -> {
                        runner.execute(15)
                        pc = if (runner.intResult == 0) {
                            19
                        } else {
                            next
                        }
                    }
                    -7 -> {
                        runner.intArg = 1
                        runner.execute(2)
                        runner.execute(12)
                        // This overwrites the shared counter that the error flow reads at its
                        // opcode -13.
                        savedStateA = runner.intResult
                        pc = next
                    }
                    -6 -> {
                        runner.intArg = savedStateB
                        runner.execute(9)
                        pc = next
                    }
                    -5 -> return null
                    -4 -> pc = 21
                    -3 -> pc = 10
                    -2 -> {
                        runner.intArg = 2
                        runner.execute(2)
                        runner.execute(3)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val callArgs = arrayOfNulls<Any>(2)
                        // target may be null. System.identityHashCode returns 0 for null, so the
                        // hash argument is then 0.
                        val target = runner.objectResult as DSAuthenticationFragmentViewModel?
                        callArgs[0] = target
                        runner.execute(3)
                        callArgs[1] = runner.objectResult as Triple<*, *, *>?
                        hashArgs[0] = target
                        // The dispatch arguments are the model and the triple, read from the
                        // runner in that order.
                        dispatch(callArgs, 768584402, -768584400, Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, *hashArgs) as Int)
                        pc = next
                    }
                    -1 -> pc = 5
                    else -> pc = next
                }
            }
        }

        private fun executeStateFlow(args: Array<Any?>): Any? {
            val model = args[0] as DSAuthenticationFragmentViewModel
            val triple = args[1] as Triple<*, *, *>
            val runner = StateMachineRunner(model, triple)
            val data = encodedStrings
            val seedA = data[76]
            // The decoded length depends on decodeKey, so this program differs from the other two
            // even with the same seed.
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
                    // As in the error flow, unmatched results advance to pc + 1.
                    when (runner.execute(opcodes[pc])) {
                        -18 -> pc = 41
                        -17 -> {
                            runner.execute(20)
                            // Only an intResult of 2 goes back to step 1. Every other value jumps
                            // to 33.
                            pc = if (runner.intResult != 2) {
                                33
                            } else {
                                1
                            }
                        }
                        -16 -> {
                            runner.intArg = 1
                            runner.execute(2)
                            runner.execute(3)
                            runner.intArg = runner.objectResult!!.hashCode()
                            runner.execute(9)
                            pc = next
                        }
                        -15 -> {
                            runner.execute(8)
                            // This throw is inside the try. If pc + 1 is 37–41, the catch block
                            // sends it back into the program at 32 instead of leaving.
                            throw runner.objectResult as Throwable
                        }
                        -14 -> pc = 42
                        -13 -> pc = 44
                        -12 -> {
                            runner.execute(15)
                            pc = if (runner.intResult == 0) {
                                31
                            } else {
                                next
                            }
                        }
                        -11 -> pc = 9
                        -10 -> pc = 21
                        -9 -> {
                            runner.execute(15)
                            pc = if (runner.intResult == 0) {
                                20
                            } else {
                                next
                            }
                        }
                        -8 -> {
                            runner.intArg = 1
                            runner.execute(2)
                            runner.execute(12)
                            savedStateA = runner.intResult
                            pc = next
                        }
                        -7 -> {
                            runner.intArg = savedStateB
                            runner.execute(9)
                            pc = next
                        }
                        -6 -> return null
                        -5 -> pc = 22
                        -4 -> pc = 11
                        -3 -> {
                            runner.intArg = 2
                            runner.execute(2)
                            runner.execute(3)
                            // The first value read must be the state holder and the second its new
                            // value. Writing value notifies Compose readers of that state.
                            val state = runner.objectResult as MutableState<Any?>
                            runner.execute(3)
                            state.value = runner.objectResult
                            pc = next
                        }
                        -2 -> {
                            runner.intArg = 1
                            runner.execute(2)
                            runner.execute(3)
                            // The runner must yield a DSAuthenticationFragmentViewModel here, or
                            // the cast throws.
                            runner.objectArg = (runner.objectResult as DSAuthenticationFragmentViewModel).digitalSignState
                            runner.execute(4)
                            pc = next
                        }
                        -1 -> pc = 6
                        else -> pc = next
                    }
                } catch (e: Throwable) {
                    // Only failures whose next is 37–41 are stored on the runner and resume at 32.
                    // Everything else is rethrown as is, without unwrapping a cause.
                    if (next >= 37 && next <= 41) {
                        runner.objectArg = e
                        runner.execute(23)
                        pc = 32
                    } else {
                        throw e
                    }
                }
            }
        }
    }
}
