package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import o.FlowInterpreter
import o.PinVerifier

/**
 * Each script builds its own FlowInterpreter around this instance, so opcodes that cast the popped
 * object to PinVerifyFragmentViewModel act on the model that started the script.
 */
class PinVerifyFragmentViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private val obfuscationTable: ByteArray
        private val obfuscationSeed: Int
        /**
         * These two counters live in the companion object, so every instance and both scripts
         * share them: the verify script writes both, and the cancel script writes primaryFlowState
         * and reads secondaryFlowState.
         */
        private var primaryFlowState = 0
        private var secondaryFlowState = 0

        // Runs the string decoder and returns the single value it writes into its output array.
        private fun decoded(first: Int, second: Int, third: Short): String {
            // A one-slot array receives the decoder's output; if nothing is written, the cast to
            // String throws.
            val out = arrayOfNulls<Any>(1)
            decryptString(first, second, third, out)
            return out[0] as String
        }
    }

    private var countDownTimer: CountDownTimer? = null

    fun executeVerifyScript() {
        val interpreter = FlowInterpreter(this)
        // Only the low 16 bits survive, sign-extended. For example, seed 0x12345 or 0x22 is
        // 0x12367, which becomes 0x2367 (9063).
        val encodedProgram = decoded((obfuscationSeed or 0x22).toShort().toInt(), 73, 3977)
        val table = obfuscationTable
        val keyByte = table[68].toShort().toInt()
        // Only the low 8 bits of keyByte or 0x4a survive. For example, keyByte 5 gives 0x4f (79),
        // and keyByte -3 gives -1.
        val programKey = decoded(keyByte, (keyByte or 0x4a).toByte().toInt(), 4273)

        // The program is stored as text; it is split into parts, each part becoming one opcode.
        val parts = try {
            // The table is indexed up to 5155 across both scripts, so it must hold at least 5156
            // bytes.
            val ownerClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            val methodName = decoded(table[37].toInt(), table[48].toInt(), 5494)
            val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            ownerClass.getMethod(methodName, parameterClass).invoke(encodedProgram, programKey) as Array<*>
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the underlying cause
            // is rethrown instead. A failure without a cause is rethrown unchanged.
            throw e.cause ?: e
        }

        // Every part is converted before the loop starts, so a part that fails to convert aborts
        // the script before the interpreter runs any opcode.
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value = try {
                val converterClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                val nameKey = table[68].toInt()
                // For example, nameKey 5 gives 0x408 or 5 = 0x40D, and toShort() leaves 1037.
                val converterName = decoded(table[19].toInt(), nameKey, (nameKey or 0x408).toShort())
                val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
                val boxed = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                val valueClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                valueClass.getMethod(decoded(table[22].toInt(), table[31].toInt(), 1026)).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }

        // The loop has no end condition. It stops only at the return opcode or when a failure
        // escapes the handler. Running past the end of opcodes throws an index error, which goes
        // through the same handler.
        var pc = 0
        dispatch@ while (true) {
            // Opcodes not listed in the when fall through to pc + 1. Jumps use continue, which
            // skips the pc = next assignment, so their target is taken as given.
            var next = pc + 1
            try {
                when (interpreter.step(opcodes[pc])) {
                    -27 -> { pc = 49; continue@dispatch }
                    -26 -> {
                        interpreter.step(24)
                        if (interpreter.intResult != 0) {
                            pc = 29
                            continue@dispatch
                        }
                        pc = 8
                        continue@dispatch
                    }
                    -25 -> { pc = 44; continue@dispatch }
                    -24 -> {
                        interpreter.step(24)
                        if (interpreter.intResult != 0) {
                            pc = 18
                            continue@dispatch
                        }
                        pc = 11
                        continue@dispatch
                    }
                    -23 -> { pc = 16; continue@dispatch }
                    -22 -> { pc = 43; continue@dispatch }
                    -21 -> {
                        interpreter.step(22)
                        if (interpreter.intResult == 0) {
                            pc = 42
                            continue@dispatch
                        }
                    }
                    -20 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        secondaryFlowState = interpreter.intResult
                    }
                    -19 -> {
                        interpreter.intOperand = primaryFlowState
                        interpreter.step(9)
                    }
                    -18 -> {
                        interpreter.step(8)
                        // The cast is inside the try, so this throw, or a failed cast, goes
                        // through the range handler below like any other failure.
                        throw interpreter.objectResult as Throwable
                    }
                    -17 -> { pc = 50; continue@dispatch }
                    -16 -> { pc = 52; continue@dispatch }
                    -15 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 27
                            continue@dispatch
                        }
                    }
                    -14 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        primaryFlowState = interpreter.intResult
                    }
                    -13 -> {
                        interpreter.intOperand = secondaryFlowState
                        interpreter.step(9)
                    }
                    -12 -> return
                    -11 -> { pc = 1; continue@dispatch }
                    -10 -> { pc = 33; continue@dispatch }
                    -9 -> { pc = 11; continue@dispatch }
                    -8 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        (interpreter.objectResult as PinVerifyFragmentViewModel).runPinCheck()
                    }
                    -7 -> { pc = 45; continue@dispatch }
                    -6 -> { pc = 47; continue@dispatch }
                    -5 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 7
                            continue@dispatch
                        }
                    }
                    -4 -> {
                        interpreter.intOperand = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        val first = interpreter.objectResult
                        interpreter.step(3)
                        // Kotlin == calls equals(), so this pushes 1 for equal objects, not only
                        // for the same reference.
                        interpreter.intOperand = if (first == interpreter.objectResult) 1 else 0
                        interpreter.step(9)
                    }
                    -3 -> {
                        interpreter.objectOperand = PinVerifier.PinOutcome.Unknown
                        interpreter.step(4)
                    }
                    -2 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).runVerification()
                        interpreter.step(4)
                    }
                    -1 -> { pc = 12; continue@dispatch }
                    else -> {}
                }
            } catch (e: Throwable) {
                // Errors raised inside guarded ranges of the program jump to their handler.
                if (next in 31..33) {
                    // Ranges are matched on next (pc + 1), not on the failing pc. For example, a
                    // failure at pc 30 has next 31 and resumes at 28. This range accepts any
                    // Throwable and is tested first, so a failure with next 33 goes to 28, never
                    // to 54.
                    next = 28
                } else {
                    // This range resumes at 54 only for errors of the decoded class; other errors
                    // with next in 33..43 are rethrown.
                    if (Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) && next >= 33 && next <= 43) {
                        next = 54
                    } else {
                        if (!Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) || next < 38 || next > 39) {
                            throw e
                        }
                        next = 55
                    }
                }
                // The caught error is handed to the interpreter before execution resumes at the
                // handler's pc.
                interpreter.objectOperand = e
                interpreter.step(29)
            }
            pc = next
        }
    }

    fun executeCancelScript() {
        val interpreter = FlowInterpreter(this)
        val encodedProgram = decoded(173, 73, 5236)
        val table = obfuscationTable
        val keyByte = table[68].toShort().toInt()
        val programKey = decoded(keyByte, (keyByte or 0x4a).toByte().toInt(), 4273)

        // The program is stored as text; it is split into parts, each part becoming one opcode.
        val parts = try {
            val ownerClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            val methodName = decoded(table[37].toInt(), table[48].toInt(), 5494)
            val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            ownerClass.getMethod(methodName, parameterClass).invoke(encodedProgram, programKey) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value = try {
                val converterClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                val nameKey = table[68].toInt()
                val converterName = decoded(table[19].toInt(), nameKey, (nameKey or 0x408).toShort())
                val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
                val boxed = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                val valueClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                valueClass.getMethod(decoded(table[22].toInt(), table[31].toInt(), 1026)).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }

        var pc = 0
        dispatch@ while (true) {
            var next = pc + 1
            try {
                when (interpreter.step(opcodes[pc])) {
                    -24 -> {
                        interpreter.step(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -23 -> { pc = 44; continue@dispatch }
                    -22 -> {
                        interpreter.step(24)
                        val result = interpreter.intResult
                        // Only a result of exactly 1 jumps to 23. Any other value, for example 2,
                        // goes to 11.
                        if (result != 0 && result == 1) {
                            pc = 23
                            continue@dispatch
                        }
                        pc = 11
                        continue@dispatch
                    }
                    -21 -> { pc = 20; continue@dispatch }
                    -20 -> { pc = 43; continue@dispatch }
                    -19 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 42
                            continue@dispatch
                        }
                    }
                    -18 -> { pc = 8; continue@dispatch }
                    -17 -> { pc = 33; continue@dispatch }
                    -16 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 32
                            continue@dispatch
                        }
                    }
                    -15 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        primaryFlowState = interpreter.intResult
                    }
                    -14 -> {
                        interpreter.intOperand = secondaryFlowState
                        interpreter.step(9)
                    }
                    -13 -> { pc = 11; continue@dispatch }
                    -12 -> { pc = 1; continue@dispatch }
                    -11 -> return
                    -10 -> {
                        interpreter.intOperand = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel
                        interpreter.step(3)
                        model.setPinOutcome(interpreter.objectResult as PinVerifier.PinOutcome)
                    }
                    -9 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectOperand = interpreter.objectResult as PinVerifier.PinOutcome
                        interpreter.step(4)
                    }
                    -8 -> {
                        interpreter.objectOperand = PinVerifier.PinOutcome.Fallback
                        interpreter.step(4)
                    }
                    -7 -> { pc = 34; continue@dispatch }
                    -6 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        val target = interpreter.objectResult
                        // Invokes a no-argument method on the popped object, unwrapping reflection failures.
                        try {
                            // Masking with 0x7e limits the first argument to even values from 0 to
                            // 126.
                            val targetClass = Class.forName(decoded((obfuscationSeed and 0x7e).toShort().toInt(), table[401].toInt(), 146))
                            val methodName = decoded(table[10].toInt(), table[5006].toInt(), 5905)
                            // The method is looked up on the decoded class but invoked on the
                            // popped object, so that object must be an instance of that class.
                            targetClass.getMethod(methodName).invoke(target)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    -5 -> { pc = 45; continue@dispatch }
                    -4 -> { pc = 47; continue@dispatch }
                    -3 -> {
                        interpreter.step(112)
                        if (interpreter.intResult == 0) {
                            pc = 7
                            continue@dispatch
                        }
                    }
                    -2 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).countDownTimer
                        interpreter.step(4)
                    }
                    -1 -> { pc = 16; continue@dispatch }
                    else -> {}
                }
            } catch (e: Throwable) {
                // Errors raised inside guarded ranges of the program jump to their handler.
                if (Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) && next >= 2 && next <= 8) {
                    next = 49
                } else {
                    if (!Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) || next < 9 || next > 10) {
                        throw e
                    }
                    next = 50
                }
                interpreter.objectOperand = e
                interpreter.step(29)
            }
            pc = next
        }
    }
}
