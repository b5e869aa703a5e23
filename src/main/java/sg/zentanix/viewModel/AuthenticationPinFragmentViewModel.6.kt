package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.AndroidViewModel
import vm.InterpreterFrame
import vm.PinFlow

class AuthenticationPinFragmentViewModel(application: Application): AndroidViewModel(application) {

    private var countDownTimer: CountDownTimer? = null
    private val timerValue: MutableLongState

    fun resetTimer() {
        val frame = InterpreterFrame(this)
        val programOut = arrayOfNulls<Any>(1)
        // The frame wraps this instance, so opcodes that read "self" act on this view model.
        decodeString((decodeSeed or 0x43).toShort().toInt(), decodeTable[7].toInt(), decodeTable[9].toInt(), programOut)
        val encodedProgram = programOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(336, 336 or 0x140a, decodeTable[7].toInt(), separatorOut)
        val separator = separatorOut[0] as String

        // Splits the encoded program into its opcodes; reflective failures rethrow their cause.
        val program = try {
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val splitNameOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, decodeTable[382].toInt(), splitNameOut)
            val splitName = splitNameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), paramOut)
            val paramClass = Class.forName(paramOut[0] as String)
            val tokens = ownerClass.getMethod(splitName, paramClass).invoke(encodedProgram, separator) as Array<Any?>
            val opcodes = IntArray(tokens.size)
            // Each token becomes one opcode, and its position is the index that jumps and handler
            // ranges refer to.
            for (index in tokens.indices) {
                val token = tokens[index]
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseParamOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, decodeTable[504].toInt(), parseParamOut)
                val parsed = parserClass.getMethod(parseName, Class.forName(parseParamOut[0] as String)).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), valueNameOut)
                opcodes[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            }
            opcodes
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Runs the opcode program on the frame; jumps set the next index directly.
        var pc = 0
        while (true) {
            // Computed before the step, so the catch block sees the index after the opcode that
            // threw. For example, a throw at 19 gives next 20.
            var next = pc + 1
            try {
                // Negative results are control codes. Branches that `continue` set pc themselves
                // and skip the `pc = next` at the bottom.
                when (frame.step(program[pc])) {
                    -28 -> { pc = 54; continue }
                    -27 -> {
                        frame.step(21)
                        val intOutput = frame.intOutput
                        // Only 92 jumps to 41, since the first test is implied by the second.
                        // Every other value resumes at 1.
                        if (intOutput != 56 && intOutput == 92) {
                            pc = 41
                            continue
                        }
                        pc = 1
                        continue
                    }
                    -26 -> { pc = 49; continue }
                    -25 -> {
                        frame.step(21)
                        if (frame.intOutput != 51) {
                            pc = 7
                            continue
                        }
                        pc = 10
                        continue
                    }
                    -24 -> { pc = 50; continue }
                    -23 -> { pc = 52; continue }
                    -22 -> {
                        frame.step(100)
                        // A zero result jumps. Any non-zero result falls through to the next
                        // index.
                        if (frame.intOutput == 0) {
                            pc = 48
                            continue
                        }
                    }
                    -21 -> {
                        frame.step(8)
                        // This throw is caught by the handler below, so it follows the same index
                        // ranges as any other failure.
                        throw frame.output as Throwable
                    }
                    -20 -> { pc = 55; continue }
                    -19 -> { pc = 57; continue }
                    -18 -> {
                        frame.step(14)
                        if (frame.intOutput == 0) {
                            pc = 39
                            continue
                        }
                    }
                    -17 -> { pc = 18; continue }
                    -16 -> { pc = 29; continue }
                    -15 -> {
                        frame.step(14)
                        if (frame.intOutput == 0) {
                            pc = 28
                            continue
                        }
                    }
                    -14 -> {
                        frame.argCount = 1
                        frame.step(2)
                        frame.step(12)
                        // Stored in the companion, so the value is shared by every instance and by
                        // updateTimerValue.
                        lastIntResult = frame.intOutput
                    }
                    -13 -> {
                        // The argument count comes from companion state, not from the opcode.
                        frame.argCount = callArgCount
                        frame.step(9)
                    }
                    -12 -> return
                    -11 -> { pc = 30; continue }
                    -10 -> { pc = 20; continue }
                    -9 -> {
                        // The first value popped must be the view model and the second the action.
                        // Swapping them fails the casts.
                        frame.argCount = 2
                        frame.step(2)
                        frame.step(3)
                        val model = frame.output as AuthenticationPinFragmentViewModel
                        frame.step(3)
                        model.handleAction(frame.output as PinFlow.Action)
                    }
                    -8 -> {
                        frame.argCount = 1
                        frame.step(2)
                        frame.step(3)
                        frame.input = frame.output as PinFlow.Action
                        frame.step(4)
                    }
                    -7 -> {
                        frame.input = PinFlow.Action.Idle
                        frame.step(4)
                    }
                    -6 -> {
                        frame.argCount = 1
                        frame.step(2)
                        frame.step(3)
                        val target = frame.output
                        try {
                            val targetClassOut = arrayOfNulls<Any>(1)
                            decodeString(312, 788, decodeTable[5530].toInt(), targetClassOut)
                            val targetClass = Class.forName(targetClassOut[0] as String)
                            val targetMethodOut = arrayOfNulls<Any>(1)
                            decodeString(331, 6581, (-decodeTable[1]).toByte().toInt(), targetMethodOut)
                            // Invoked with no arguments. A failure inside the target surfaces as
                            // its own exception, not the reflective wrapper.
                            targetClass.getMethod(targetMethodOut[0] as String).invoke(target)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    -5 -> { pc = 10; continue }
                    -4 -> { pc = 7; continue }
                    -3 -> {
                        frame.step(100)
                        if (frame.intOutput == 0) {
                            pc = 6
                            continue
                        }
                    }
                    -2 -> {
                        frame.argCount = 1
                        frame.step(2)
                        frame.step(3)
                        // Pushes the current timer, which is null until one has been assigned.
                        frame.input = (frame.output as AuthenticationPinFragmentViewModel).countDownTimer
                        frame.step(4)
                    }
                    -1 -> { pc = 15; continue }
                    else -> {}
                }
            } catch (e: Throwable) {
                val handledOut = arrayOfNulls<Any>(1)
                decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), handledOut)
                // Exceptions of the decoded class with next in 20..21 resume at 59. For example, a
                // throw at pc 19 continues at 59.
                if (Class.forName(handledOut[0] as String).isInstance(e) && next >= 20 && next <= 21) {
                    next = 59
                } else {
                    val retryOut = arrayOfNulls<Any>(1)
                    // Decodes the same arguments as above, so it tests the same class, here for
                    // next in 23..29, resuming at 60.
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), retryOut)
                    if (Class.forName(retryOut[0] as String).isInstance(e) && next >= 23 && next <= 29) {
                        next = 60
                    } else {
                        // Outside these ranges the exception escapes resetTimer. For next in
                        // 44..49, any Throwable resumes at 40.
                        if (next < 44 || next > 49) {
                            throw e
                        }
                        next = 40
                    }
                }
                // The exception is handed to the frame before resuming, so the handler code can
                // read it.
                frame.input = e
                frame.step(24)
            }
            // This also runs after a handled exception, which makes the redirected next the resume
            // index.
            pc = next
        }
    }

    fun updateTimerValue(value: Long) {
        // The frame also carries the new value, which opcode 72 later reads as longOutput.
        val frame = InterpreterFrame(this, value)
        val programOut = arrayOfNulls<Any>(1)
        decodeString(219, 5084, decodeTable[9].toInt(), programOut)
        val encodedProgram = programOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(336, 336 or 0x140a, decodeTable[7].toInt(), separatorOut)
        val separator = separatorOut[0] as String

        // Splits the encoded program into its opcodes; reflective failures rethrow their cause.
        val program = try {
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val splitNameOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, decodeTable[382].toInt(), splitNameOut)
            val splitName = splitNameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), paramOut)
            val paramClass = Class.forName(paramOut[0] as String)
            val tokens = ownerClass.getMethod(splitName, paramClass).invoke(encodedProgram, separator) as Array<Any?>
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseParamOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, decodeTable[504].toInt(), parseParamOut)
                val parsed = parserClass.getMethod(parseName, Class.forName(parseParamOut[0] as String)).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), valueNameOut)
                opcodes[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            }
            opcodes
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Runs the opcode program on the frame; jumps set the next index directly.
        var pc = 0
        while (true) {
            // Unlike in resetTimer, this is fixed: every handled exception resumes at 35.
            val next = pc + 1
            try {
                when (frame.step(program[pc])) {
                    -15 -> {
                        frame.step(8)
                        throw frame.output as Throwable
                    }
                    -14 -> { pc = 9; continue }
                    -13 -> { pc = 34; continue }
                    -12 -> {
                        frame.step(14)
                        if (frame.intOutput == 0) {
                            pc = 33
                            continue
                        }
                    }
                    -11 -> { pc = 1; continue }
                    -10 -> { pc = 21; continue }
                    -9 -> {
                        frame.step(14)
                        if (frame.intOutput == 0) {
                            pc = 20
                            continue
                        }
                    }
                    -8 -> {
                        frame.argCount = 1
                        frame.step(2)
                        frame.step(12)
                        lastIntResult = frame.intOutput
                    }
                    -7 -> {
                        frame.argCount = callArgCount
                        frame.step(9)
                    }
                    -6 -> return
                    -5 -> { pc = 11; continue }
                    -4 -> { pc = 22; continue }
                    -3 -> {
                        frame.argCount = 2
                        frame.step(2)
                        frame.step(3)
                        val state = frame.output as MutableLongState
                        // The target state is popped first, then the long is taken from the frame
                        // and written into it.
                        frame.step(72)
                        state.longValue = frame.longOutput
                    }
                    -2 -> {
                        frame.argCount = 1
                        frame.step(2)
                        frame.step(3)
                        // Pushes this instance's timer state so the following opcode can write to
                        // it.
                        frame.input = (frame.output as AuthenticationPinFragmentViewModel).timerValue
                        frame.step(4)
                    }
                    -1 -> { pc = 6; continue }
                    else -> {}
                }
                // Only reached when no jump or exception occurred. The catch block sets its own
                // resume index.
                pc = next
            } catch (e: Throwable) {
                val handledOut = arrayOfNulls<Any>(1)
                decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), handledOut)
                // An exception is handled only if it matches the decoded class with next in 22..23
                // or 28..34. Anything else escapes updateTimerValue.
                if (!Class.forName(handledOut[0] as String).isInstance(e) || next < 22 || next > 23) {
                    val retryOut = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), retryOut)
                    if (!Class.forName(retryOut[0] as String).isInstance(e) || next < 28 || next > 34) {
                        throw e
                    }
                }
                frame.input = e
                frame.step(24)
                // Both handled ranges share the resume index 35.
                pc = 35
            }
        }
    }

    companion object {
        /**
         * Shared by both methods to decode their strings.
         */
        private val decodeTable: ByteArray
        private val decodeSeed: Int
        /**
         * Mutable shared state with no synchronization. Concurrent calls on different instances
         * see each other's values.
         */
        private var callArgCount = 0
        private var lastIntResult = 0
    }
}
