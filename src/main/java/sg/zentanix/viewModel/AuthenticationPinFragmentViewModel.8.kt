package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import core.PinStateMachine
import core.PinVerifier

class AuthenticationPinFragmentViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private val decodeTable: ByteArray
        private val decodeSeed: Int
        private var firstSavedValue: Int = 0
        private var secondSavedValue: Int = 0
    }

    private var countDownTimer: CountDownTimer? = null

    /*
     * Decodes a list of opcodes and runs them on a PinStateMachine until one of them returns.
     */
    fun runAuthentication() {

        val stateMachine = PinStateMachine(this)

        val sourceOut = arrayOfNulls<Any>(1)
        // toShort().toInt() keeps the low 16 bits and sign-extends them. For example, 0x19241
        // becomes 0x9241, which is -28095.
        decodeString(103, (decodeSeed or 0x1241).toShort().toInt(), decodeTable[9].toInt(), sourceOut)
        val source = sourceOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        // 336 or 0x140a is 0x155a, which is 5466. The toShort() leaves it unchanged because it
        // fits in 15 bits.
        decodeString(336, (336 or 0x140a).toShort().toInt(), decodeTable[7].toInt(), separatorOut)
        val separator = separatorOut[0] as String

        // Split the decoded source into its tokens by reflection
        val tokens: Array<*>
        try {
            val targetClassOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), targetClassOut)
            val targetClass = Class.forName(targetClassOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, decodeTable[382].toInt(), methodOut)
            val methodName = methodOut[0] as String
            val paramClassOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), paramClassOut)
            val paramClass = Class.forName(paramClassOut[0] as String)
            // The method is called on the source string with the separator as its one argument,
            // and its result must be an array.
            tokens = targetClass.getMethod(methodName, paramClass).invoke(source, separator) as Array<*>
        } catch (e: Throwable) {
            // Reflective invoke wraps anything the called method throws, so the cause is rethrown
            // to surface the original exception. Failures with no cause, such as an unknown class,
            // are rethrown unchanged.
            throw e.cause ?: e
        }

        // Turn every token into an int opcode by reflection
        val opcodes = IntArray(tokens.size)
        // Every token is parsed before any opcode runs, so one token that fails to parse aborts
        // the run before the state machine is stepped.
        for (i in tokens.indices) {
            val token = tokens[i]
            val value: Int
            try {
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                val parseMethodOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, parseMethodOut)
                val parseMethodName = parseMethodOut[0] as String
                val paramClassOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, decodeTable[504].toInt(), paramClassOut)
                // The receiver is null, so the method must be static.
                val parsed = parserClass.getMethod(parseMethodName, Class.forName(paramClassOut[0] as String))
                    .invoke(null, token)
                val boxClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), boxClassOut)
                val boxClass = Class.forName(boxClassOut[0] as String)
                val unboxMethodOut = arrayOfNulls<Any>(1)
                // toByte() wraps around, so a seed of 127 gives -128.
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), unboxMethodOut)
                value = boxClass.getMethod(unboxMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[i] = value
        }

        // Each opcode either jumps to a fixed index or falls through to the next one
        var index = 0
        while (true) {
            // Opcodes that don't jump leave next at index + 1. The branches that jump set index
            // themselves and skip the assignment at the bottom of the loop.
            var next = index + 1
            try {
                when (stateMachine.step(opcodes[index])) {
                    -34 -> { index = 61; continue }
                    -33 -> {
                        stateMachine.step(21)
                        // Any nonzero result jumps to 42, and zero jumps to 1.
                        index = if (stateMachine.intResult != 0) 42 else 1
                        continue
                    }
                    -32 -> { index = 56; continue }
                    -31 -> {
                        stateMachine.step(21)
                        // Only a result of exactly 1 goes to 11. Any other value, including 2 or
                        // -1, goes to 21, unlike the != 0 test below.
                        index = if (stateMachine.intResult == 1) 11 else 21
                        continue
                    }
                    -30 -> { index = 51; continue }
                    -29 -> {
                        stateMachine.step(21)
                        index = if (stateMachine.intResult != 0) 11 else 21
                        continue
                    }
                    -28 -> { index = 52; continue }
                    -27 -> { index = 54; continue }
                    -26 -> {
                        stateMachine.step(100)
                        // Zero jumps to 50, and any other result falls through to the next opcode.
                        if (stateMachine.intResult == 0) {
                            index = 50
                            continue
                        }
                    }
                    -25 -> {
                        stateMachine.intArgument = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        // If the object result is null, !! throws, and that throw is handled by
                        // the catch below.
                        stateMachine.intArgument = stateMachine.objectResult!!.hashCode()
                        stateMachine.step(9)
                    }
                    -24 -> {
                        stateMachine.step(8)
                        throw stateMachine.objectResult as Throwable
                    }
                    -23 -> { index = 62; continue }
                    -22 -> { index = 64; continue }
                    -21 -> {
                        stateMachine.step(20)
                        if (stateMachine.intResult == 0) {
                            index = 40
                            continue
                        }
                    }
                    -20 -> {
                        stateMachine.intArgument = 1
                        stateMachine.step(2)
                        stateMachine.step(12)
                        // These values live in the companion object, so all instances of this view
                        // model share them. The value saved here is fed back by opcode -14.
                        firstSavedValue = stateMachine.intResult
                    }
                    -19 -> {
                        stateMachine.intArgument = secondSavedValue
                        stateMachine.step(9)
                    }
                    -18 -> { index = 8; continue }
                    -17 -> { index = 29; continue }
                    -16 -> {
                        stateMachine.step(14)
                        if (stateMachine.intResult == 0) {
                            index = 28
                            continue
                        }
                    }
                    -15 -> {
                        stateMachine.intArgument = 1
                        stateMachine.step(2)
                        stateMachine.step(12)
                        // This value is read back by opcode -19.
                        secondSavedValue = stateMachine.intResult
                    }
                    -14 -> {
                        stateMachine.intArgument = firstSavedValue
                        stateMachine.step(9)
                    }
                    -13 -> return
                    -12 -> { index = 30; continue }
                    -11 -> { index = 19; continue }
                    -10 -> {
                        stateMachine.intArgument = 2
                        stateMachine.step(2)
                        stateMachine.step(3)
                        // Each step(3) yields the next object. The first must be a view model and
                        // the second a PinOutcome, in that order.
                        val model = stateMachine.objectResult as AuthenticationPinFragmentViewModel
                        stateMachine.step(3)
                        model.handlePinOutcome(stateMachine.objectResult as PinVerifier.PinOutcome)
                    }
                    -9 -> {
                        stateMachine.intArgument = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        stateMachine.objectArgument = stateMachine.objectResult as PinVerifier.PinOutcome?
                        stateMachine.step(4)
                    }
                    -8 -> {
                        stateMachine.objectArgument = PinVerifier.PinOutcome.None
                        stateMachine.step(4)
                    }
                    -7 -> { index = 11; continue }
                    -6 -> {
                        stateMachine.intArgument = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        val target = stateMachine.objectResult
                        try {
                            val targetClassOut = arrayOfNulls<Any>(1)
                            decodeString(312, 788, decodeTable[5530].toInt(), targetClassOut)
                            val targetClass = Class.forName(targetClassOut[0] as String)
                            val methodOut = arrayOfNulls<Any>(1)
                            // The negation happens on the Int before toByte(), so a table byte of
                            // -128 stays -128.
                            decodeString(331, 6581, (-decodeTable[1]).toByte().toInt(), methodOut)
                            targetClass.getMethod(methodOut[0] as String).invoke(target)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    -5 -> { index = 57; continue }
                    -4 -> { index = 59; continue }
                    -3 -> {
                        stateMachine.step(100)
                        if (stateMachine.intResult == 0) {
                            index = 7
                            continue
                        }
                    }
                    -2 -> {
                        stateMachine.intArgument = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        stateMachine.objectArgument =
                            (stateMachine.objectResult as AuthenticationPinFragmentViewModel).countDownTimer
                        stateMachine.step(4)
                    }
                    -1 -> { index = 16; continue }
                    else -> {}
                }
            } catch (e: Throwable) {
                // Failures inside a guarded range go to its handler opcode, all others are rethrown
                if (next >= 45 && next <= 51) {
                    // A failure whose next index is 45 through 51 resumes at 41. Whether the state
                    // machine handles it or not, the exception is passed on as objectArgument.
                    next = 41
                } else {
                    val handledClassOut = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), handledClassOut)
                    // Only an exception of the decoded type whose next index is 43 or 44 resumes
                    // at 67. Everything else leaves the run.
                    if (!Class.forName(handledClassOut[0] as String).isInstance(e) || next < 43 || next > 44) {
                        throw e
                    }
                    next = 67
                }
                stateMachine.objectArgument = e
                // The handler opcode receives the caught exception through step(24) before the
                // jump to next.
                stateMachine.step(24)
            }
            index = next
        }
    }
}
