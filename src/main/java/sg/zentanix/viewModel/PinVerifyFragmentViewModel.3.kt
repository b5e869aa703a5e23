package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import core.FlowInterpreter
import core.PinVerifier

class PinVerifyFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private var countDownTimer: CountDownTimer? = null

    // Decodes the opcode list and runs it on the interpreter; the program ends with the Cancelled outcome.
    fun finishWithCancelled() {
        // The interpreter is bound to this view model, and a new one is created on each call.
        val interpreter = FlowInterpreter(this)
        val sourceKey: Short = 233
        val sourceOut = arrayOfNulls<Any>(1)
        // 233 and 0x15f is 73, the same second argument finishWithCompleted passes directly.
        decodeString(sourceKey.toInt(), (sourceKey.toInt() and 0x15f).toByte().toInt(), 3523.toShort(), sourceOut)
        val sourceText = sourceOut[0] as String
        // This method reads indices up to 5155, so the table must hold at least 5156 bytes.
        val table = decodeTable
        val argumentKey: Short = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        // toByte keeps only the low eight bits, so the second argument lies between -128 and 127.
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val methodArgument = argumentOut[0] as String
        val classKey: Short = 1495
        val parts: Array<*>
        try {
            val args = arrayOf<Any?>(methodArgument)
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            // This uses the same key triple as the receiver class, so the single parameter type is
            // the receiver's own class.
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            // The opcode list is rebuilt on every call. The result must be an array, or the cast
            // throws.
            parts = receiverClass.getMethod(methodName, *parameterTypes).invoke(sourceText, *args) as Array<*>
        } catch (e: Throwable) {
            // Method.invoke wraps any exception from the called method, so rethrowing the cause
            // surfaces the original. Exceptions that have no cause are rethrown as they are.
            throw e.cause ?: e
        }
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value: Int
            try {
                val args = arrayOf<Any?>(part)
                val numberKey: Short = 5510
                val numberClassOut = arrayOfNulls<Any>(1)
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, numberClassOut)
                val numberClass = Class.forName(numberClassOut[0] as String)
                val parseKey: Byte = table[68]
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(table[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                // This uses the same key triple as the receiver class above, so the parameter type
                // is that class again.
                decodeString(table[411].toInt(), table[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = numberClass.getMethod(parseName, *parseTypes).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                // This uses the same key triple as numberClass, so it resolves the same class.
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(table[22].toInt(), table[31].toInt(), 1026.toShort(), valueNameOut)
                // The no-argument method must return a non-null Int, or the cast throws.
                value = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }
        var pc = 0
        while (true) {
            // next is taken before the step, so the handler ranges and the normal advance use pc +
            // 1 even after a branch changes pc.
            val next = pc + 1
            var failure: Throwable? = null
            var callTimerMethod = false
            try {
                // The returned code selects an action, and codes not listed fall through to
                // advance pc by one. An index outside the opcode list throws here and goes to the
                // handler like any other failure.
                val op = interpreter.step(opcodes[pc])
                // Only the -25 branch keeps this value, because it continues without setting pc;
                // every other path sets pc again before the next step, so -25 resumes at 20.
                pc = 20
                when (op) {
                    -29 -> {
                        pc = 60
                        continue
                    }
                    -28 -> {
                        interpreter.step(24)
                        if (interpreter.intResult != 4) {
                            pc = 8
                            continue
                        }
                        pc = 11
                        continue
                    }
                    -27 -> {
                        pc = 55
                        continue
                    }
                    -26 -> {
                        interpreter.step(24)
                        if (interpreter.intResult != 20) {
                            pc = 36
                            continue
                        }
                        pc = 1
                        continue
                    }
                    -25 -> continue
                    -24 -> {
                        pc = 54
                        continue
                    }
                    -23 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 53
                            continue
                        }
                    }
                    -22 -> {
                        pc = 61
                        continue
                    }
                    -21 -> {
                        pc = 63
                        continue
                    }
                    -20 -> {
                        interpreter.step(112)
                        if (interpreter.intResult == 0) {
                            pc = 43
                            continue
                        }
                    }
                    -19 -> {
                        interpreter.step(8)
                        // This is thrown inside the try, so an exception raised by the program
                        // passes through the same handler ranges as any other failure.
                        throw interpreter.objectResult as Throwable
                    }
                    -18 -> {
                        pc = 56
                        continue
                    }
                    -17 -> {
                        pc = 58
                        continue
                    }
                    -16 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 34
                            continue
                        }
                    }
                    -15 -> {
                        interpreter.intArgument = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        // This is a companion field shared by every instance, and
                        // finishWithCompleted reads it at -14. It stays 0 until this line runs.
                        cancelledFlowState = interpreter.intResult
                    }
                    -14 -> {
                        // Reads the state recorded by finishWithCompleted at -15, or 0 if that has
                        // not run.
                        interpreter.intArgument = completedFlowState
                        interpreter.step(9)
                    }
                    -13 -> return
                    -12 -> {
                        pc = 25
                        continue
                    }
                    -11 -> {
                        pc = 44
                        continue
                    }
                    -10 -> {
                        interpreter.intArgument = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        // The two step(3) calls yield the model and then the outcome, so the model
                        // must be read before the second call replaces objectResult. A null model
                        // makes !! throw, and that goes to the handler.
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel?
                        interpreter.step(3)
                        model!!.runCallbackFlow(interpreter.objectResult as PinVerifier.Outcome)
                    }
                    -9 -> {
                        interpreter.intArgument = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectArgument = interpreter.objectResult as PinVerifier.Outcome?
                        interpreter.step(4)
                    }
                    -8 -> {
                        interpreter.objectArgument = PinVerifier.Outcome.Cancelled
                        interpreter.step(4)
                    }
                    -7 -> {
                        pc = 22
                        continue
                    }
                    -6 -> callTimerMethod = true
                    -5 -> {
                        pc = 11
                        continue
                    }
                    -4 -> {
                        pc = 8
                        continue
                    }
                    -3 -> {
                        interpreter.step(112)
                        if (interpreter.intResult == 0) {
                            pc = 7
                            continue
                        }
                    }
                    -2 -> {
                        interpreter.intArgument = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        // The field is nullable and is passed to step(4) as it is.
                        interpreter.objectArgument = (interpreter.objectResult as PinVerifyFragmentViewModel).countDownTimer
                        interpreter.step(4)
                    }
                    -1 -> {
                        pc = 16
                        continue
                    }
                }
            } catch (e: Throwable) {
                failure = e
            }
            // This runs outside the try so that its failures reach the same handler, keyed by the
            // same next.
            if (callTimerMethod) {
                // Calls a no-argument method on the object the interpreter hands back.
                var target: Any? = null
                try {
                    interpreter.intArgument = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    target = interpreter.objectResult
                } catch (e: Throwable) {
                    failure = e
                }
                // If fetching the target failed, the reflective call is skipped.
                if (failure == null) {
                    try {
                        val targetClassOut = arrayOfNulls<Any>(1)
                        // decodeSeed and 0x7e is always an even number from 0 to 126.
                        decodeString((decodeSeed and 0x7e).toShort().toInt(), table[401].toInt(), 146.toShort(), targetClassOut)
                        val targetClass = Class.forName(targetClassOut[0] as String)
                        val targetMethodOut = arrayOfNulls<Any>(1)
                        decodeString(table[10].toInt(), table[5006].toInt(), 5905.toShort(), targetMethodOut)
                        targetClass.getMethod(targetMethodOut[0] as String).invoke(target)
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the handler sees the exception thrown
                        // by the target method itself.
                        failure = e.cause ?: e
                    }
                }
            }
            if (failure == null) {
                pc = next
                continue
            }
            // Hands the exception to the program's handler when it was raised inside a guarded range.
            if (next >= 39 && next <= 44) {
                pc = 35
            } else {
                val errorKey: Short = 4169
                val errorClassOut = arrayOfNulls<Any>(1)
                decodeString((-table[5155]).toShort().toInt(), table[46].toInt(), errorKey, errorClassOut)
                // All three checks decode the same key triple, so they test the same class. Since
                // next from 39 to 44 was taken above, a matching failure reaches 66 only when next
                // is 37, 38, 45 or 48 to 54. Anything else is rethrown.
                val matches = Class.forName(errorClassOut[0] as String).isInstance(failure)
                pc = 66
                if (!matches || next < 37 || next > 44) {
                    val secondClassOut = arrayOfNulls<Any>(1)
                    decodeString((-table[5155]).toShort().toInt(), table[46].toInt(), errorKey, secondClassOut)
                    if (!Class.forName(secondClassOut[0] as String).isInstance(failure) || next < 44 || next > 45) {
                        val thirdClassOut = arrayOfNulls<Any>(1)
                        decodeString((-table[5155]).toShort().toInt(), table[46].toInt(), errorKey, thirdClassOut)
                        if (!Class.forName(thirdClassOut[0] as String).isInstance(failure) || next < 48 || next > 54) {
                            throw failure
                        }
                    }
                }
            }
            // The handler gets the exception through step(29), and the loop then resumes at the
            // handler's pc.
            interpreter.objectArgument = failure
            interpreter.step(29)
        }
    }

    // Decodes the opcode list and runs it on the interpreter; the program ends with the Completed outcome.
    fun finishWithCompleted() {
        val interpreter = FlowInterpreter(this)
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(208, 73, 4931.toShort(), sourceOut)
        val sourceText = sourceOut[0] as String
        val table = decodeTable
        val argumentKey: Short = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val methodArgument = argumentOut[0] as String
        val classKey: Short = 1495
        val parts: Array<*>
        try {
            val args = arrayOf<Any?>(methodArgument)
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            parts = receiverClass.getMethod(methodName, *parameterTypes).invoke(sourceText, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value: Int
            try {
                val args = arrayOf<Any?>(part)
                val numberKey: Short = 5510
                val numberClassOut = arrayOfNulls<Any>(1)
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, numberClassOut)
                val numberClass = Class.forName(numberClassOut[0] as String)
                val parseKey: Byte = table[68]
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(table[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = numberClass.getMethod(parseName, *parseTypes).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(table[22].toInt(), table[31].toInt(), 1026.toShort(), valueNameOut)
                value = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }
        var pc = 0
        while (true) {
            // next is a var because the failure handler replaces it with the handler's pc before
            // the shared assignment to pc.
            var next = pc + 1
            var failure: Throwable? = null
            var callTimerMethod = false
            var jumpToTen = false
            try {
                when (interpreter.step(opcodes[pc])) {
                    -26 -> {
                        pc = 58
                        continue
                    }
                    -25 -> {
                        interpreter.step(24)
                        val flag = interpreter.intResult
                        if (flag != 0) {
                            jumpToTen = true
                        } else {
                            pc = 20
                            continue
                        }
                    }
                    -24 -> {
                        pc = 53
                        continue
                    }
                    -23 -> {
                        interpreter.step(24)
                        if (interpreter.intResult != 0) {
                            pc = 49
                            continue
                        }
                        pc = 18
                        continue
                    }
                    -22 -> {
                        pc = 54
                        continue
                    }
                    -21 -> {
                        pc = 56
                        continue
                    }
                    -20 -> {
                        interpreter.step(22)
                        if (interpreter.intResult == 0) {
                            pc = 47
                            continue
                        }
                    }
                    -19 -> {
                        interpreter.step(8)
                        // This is thrown inside the try, so an exception raised by the program
                        // passes through the same handler ranges as any other failure.
                        throw interpreter.objectResult as Throwable
                    }
                    -18 -> {
                        pc = 7
                        continue
                    }
                    -17 -> {
                        pc = 32
                        continue
                    }
                    -16 -> {
                        interpreter.step(22)
                        if (interpreter.intResult == 0) {
                            pc = 30
                            continue
                        }
                    }
                    -15 -> {
                        interpreter.intArgument = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        // This is a companion field shared by every instance, and
                        // finishWithCancelled reads it at -14. It stays 0 until this line runs.
                        completedFlowState = interpreter.intResult
                    }
                    -14 -> {
                        // Reads the state recorded by finishWithCancelled at -15, or 0 if that has
                        // not run.
                        interpreter.intArgument = cancelledFlowState
                        interpreter.step(9)
                    }
                    -13 -> return
                    -12 -> {
                        pc = 1
                        continue
                    }
                    -11 -> {
                        pc = 39
                        continue
                    }
                    -10 -> {
                        interpreter.intArgument = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        // The two step(3) calls yield the model and then the outcome, so the model
                        // must be read before the second call replaces objectResult. A null model
                        // makes !! throw, and that goes to the handler.
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel?
                        interpreter.step(3)
                        model!!.runCallbackFlow(interpreter.objectResult as PinVerifier.Outcome)
                    }
                    -9 -> {
                        interpreter.intArgument = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectArgument = interpreter.objectResult as PinVerifier.Outcome?
                        interpreter.step(4)
                    }
                    -8 -> {
                        interpreter.objectArgument = PinVerifier.Outcome.Completed
                        interpreter.step(4)
                    }
                    -7 -> jumpToTen = true
                    -6 -> callTimerMethod = true
                    -5 -> {
                        pc = 59
                        continue
                    }
                    -4 -> {
                        pc = 61
                        continue
                    }
                    -3 -> {
                        interpreter.step(112)
                        if (interpreter.intResult == 0) {
                            pc = 6
                            continue
                        }
                    }
                    -2 -> {
                        interpreter.intArgument = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectArgument = (interpreter.objectResult as PinVerifyFragmentViewModel).countDownTimer
                        interpreter.step(4)
                    }
                    -1 -> {
                        pc = 15
                        continue
                    }
                }
            } catch (e: Throwable) {
                failure = e
            }
            if (callTimerMethod) {
                // Calls a no-argument method on the object the interpreter hands back.
                var target: Any? = null
                try {
                    interpreter.intArgument = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    target = interpreter.objectResult
                } catch (e: Throwable) {
                    failure = e
                }
                if (failure == null) {
                    try {
                        val targetClassOut = arrayOfNulls<Any>(1)
                        decodeString((decodeSeed and 0x7e).toShort().toInt(), table[401].toInt(), 146.toShort(), targetClassOut)
                        val targetClass = Class.forName(targetClassOut[0] as String)
                        val targetMethodOut = arrayOfNulls<Any>(1)
                        decodeString(table[10].toInt(), table[5006].toInt(), 5905.toShort(), targetMethodOut)
                        targetClass.getMethod(targetMethodOut[0] as String).invoke(target)
                    } catch (e: Throwable) {
                        failure = e.cause ?: e
                    }
                }
            }
            // Set by -7, and by -25 when step(24) leaves a nonzero intResult.
            if (jumpToTen) {
                pc = 10
                continue
            }
            if (failure != null) {
                // Hands the exception to the program's handler when it was raised inside a guarded range.
                if (next >= 34 && next <= 39) {
                    next = 31
                } else {
                    if (next < 50 || next > 53) {
                        throw failure
                    }
                    next = 48
                }
                interpreter.objectArgument = failure
                interpreter.step(29)
            }
            // Both normal steps and handled failures reach the next pc through here.
            pc = next
        }
    }

    companion object {
        // Both are assigned in the static initializer.
        private val decodeTable: ByteArray
        private val decodeSeed: Int
        /**
         * These are shared by all instances. Each finish method writes its own state and reads the
         * other's, and both start at 0.
         */
        private var cancelledFlowState: Int = 0
        private var completedFlowState: Int = 0
    }
}
