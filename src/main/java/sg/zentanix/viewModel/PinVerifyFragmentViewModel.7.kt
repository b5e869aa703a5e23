package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import o.FlowInterpreter
import o.PinVerifier

/**
 * Every step of the three builders below runs an int command list on a fresh FlowInterpreter. A
 * negative result from execute() picks a branch. Any other result moves on to the next command.
 */
class PinVerifyFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read by the interpreter through command -2 of buildVerifier. Command -3 then takes its
     * value, which runs the Lazy initializer on first access.
     */
    private val firstLazy: Lazy<PinVerifier>

    private val factoryLazy: Lazy<Any>

    // Decodes the command list and runs it on the interpreter to obtain the verifier held by firstLazy.
    private fun buildVerifier(): PinVerifier {
        // The interpreter is new on each call, so no interpreter state carries over between
        // builds. The companion's savedStateA and savedStateB are the exception, because they are
        // shared.
        val interpreter = FlowInterpreter(this)
        val keys = stringKeys
        // decodeString writes its result into slot 0 of the array passed in. Each call gets a
        // fresh one-element array, so one result is never read in place of another.
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(141, 73, keys[68].toShort(), sourceOut)
        var index = 0
        val source = sourceOut[0] as String
        val argumentKey = keys[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val argument = argumentOut[0] as String
        val textClassSeed: Short = 1495
        val parts: Array<*>
        // Reflection wraps exceptions from the called method. Rethrowing the cause lets callers
        // see the original exception, not the wrapper.
        try {
            val classOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, classOut)
            val textClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(keys[37].toInt(), keys[48].toInt(), 5494.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, paramOut)
            // The result must be an array, or the cast throws ClassCastException. An empty array
            // gives an empty command list, and the first commands[index] read then goes out of
            // bounds.
            parts = textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val commands = IntArray(parts.size)
        for (i in parts.indices) {
            val element = parts[i]
            val value: Int
            try {
                val elementKeys = stringKeys
                val converterSeed: Short = 5510
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryKey = elementKeys[68]
                val factoryOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[19].toInt(), factoryKey.toInt(), (factoryKey.toInt() or 0x408).toShort(), factoryOut)
                val factoryName = factoryOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[411].toInt(), elementKeys[46].toInt(), textClassSeed, paramOut)
                // A static method is invoked, so null is passed as the receiver. Its result is
                // then turned into an Int by an instance method, and the cast fails unless that
                // method returns an Int.
                val boxed = converterClass.getMethod(factoryName, Class.forName(paramOut[0] as String)).invoke(null, element)
                val boxedClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, boxedClassOut)
                val boxedClass = Class.forName(boxedClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[22].toInt(), elementKeys[31].toInt(), 1026.toShort(), valueOut)
                value = boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            commands[i] = value
            index = 0
        }
        // The loop has no exit condition. It ends only by returning a built value or by throwing.
        while (true) {
            // next is computed before the command runs, so the catch block sees the position after
            // the failing command, not where a jump would have led.
            val next = index + 1
            try {
                when (interpreter.execute(commands[index])) {
                    -21 -> {
                        // Jump cases set index to an absolute position and use continue, which
                        // skips the index = next step below.
                        index = 40
                        continue
                    }
                    -20 -> {
                        interpreter.execute(24)
                        val result = interpreter.intResult
                        // Only a result of exactly 1 goes to 32. Every other value, including 0,
                        // goes back to 1.
                        if (result != 0 && result == 1) {
                            index = 32
                            continue
                        }
                        index = 1
                        continue
                    }
                    -19 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // The object is reduced to its hashCode before being handed back as an int
                        // operand.
                        interpreter.intOperand = interpreter.objectResult.hashCode()
                        interpreter.execute(9)
                    }
                    -18 -> {
                        interpreter.execute(8)
                        // This throw is caught by the catch below, so it is only rethrown when
                        // next is outside 36..40.
                        throw interpreter.objectResult as Throwable
                    }
                    -17 -> {
                        index = 41
                        continue
                    }
                    -16 -> {
                        index = 43
                        continue
                    }
                    -15 -> {
                        interpreter.execute(22)
                        if (interpreter.intResult == 0) {
                            index = 30
                            continue
                        }
                    }
                    -14 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        // savedStateB lives in the companion, so every instance and all three
                        // builders share it. A value saved here can be read later by command -8.
                        savedStateB = interpreter.intResult
                    }
                    -13 -> {
                        interpreter.intOperand = savedStateA
                        interpreter.execute(9)
                    }
                    -12 -> {
                        index = 9
                        continue
                    }
                    -11 -> {
                        index = 21
                        continue
                    }
                    -10 -> {
                        interpreter.execute(14)
                        if (interpreter.intResult == 0) {
                            index = 20
                            continue
                        }
                    }
                    -9 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        savedStateA = interpreter.intResult
                    }
                    -8 -> {
                        interpreter.intOperand = savedStateB
                        interpreter.execute(9)
                    }
                    -7 -> {
                        interpreter.execute(8)
                        // The cast throws ClassCastException if the interpreter produced anything
                        // other than a PinVerifier.
                        return interpreter.objectResult as PinVerifier
                    }
                    -6 -> {
                        index = 22
                        continue
                    }
                    -5 -> {
                        index = 11
                        continue
                    }
                    -4 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Casting here makes a wrong type fail at this step instead of later, when
                        // the verifier is used.
                        interpreter.objectOperand = interpreter.objectResult as PinVerifier
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as Lazy<*>).value
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).firstLazy
                        interpreter.execute(4)
                    }
                    -1 -> {
                        index = 6
                        continue
                    }
                    else -> Unit
                }
                index = next
            } catch (e: Throwable) {
                if (next < 36 || next > 40) {
                    throw e
                }
                // The caught exception is handed to the interpreter before resuming at 31, so the
                // commands there can inspect it.
                interpreter.objectOperand = e
                interpreter.execute(29)
                index = 31
            }
        }
    }

    // Decodes the command list and runs it on the interpreter to obtain the value held by factoryLazy.
    private fun evaluateCommands(): Any? {
        val interpreter = FlowInterpreter(this)
        val sourceOut = arrayOfNulls<Any>(1)
        // decodeSeed - 1 is cut to 16 bits by toShort() before being widened back to Int.
        decodeString((decodeSeed - 1).toShort().toInt(), 73, 2672.toShort(), sourceOut)
        val source = sourceOut[0] as String
        val keys = stringKeys
        val argumentKey = keys[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        // OR with 0x4a and then toByte() keeps the low 8 bits. For a key of 0x10 that gives 0x5a,
        // which is 90.
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val argument = argumentOut[0] as String
        val textClassSeed: Short = 1495
        val parts: Array<*>
        try {
            val classOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, classOut)
            val textClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(keys[37].toInt(), keys[48].toInt(), 5494.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, paramOut)
            parts = textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val commands = IntArray(parts.size)
        for (i in parts.indices) {
            val element = parts[i]
            val value: Int
            try {
                val elementKeys = stringKeys
                val converterSeed: Short = 5510
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryKey = elementKeys[68]
                val factoryOut = arrayOfNulls<Any>(1)
                // factoryKey is a Byte, and toInt() sign-extends it. A key of 3 gives 3 or 0x408 =
                // 0x40b, which is 1035, while a key of -1 stays -1.
                decodeString(elementKeys[19].toInt(), factoryKey.toInt(), (factoryKey.toInt() or 0x408).toShort(), factoryOut)
                val factoryName = factoryOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[411].toInt(), elementKeys[46].toInt(), textClassSeed, paramOut)
                val boxed = converterClass.getMethod(factoryName, Class.forName(paramOut[0] as String)).invoke(null, element)
                val boxedClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, boxedClassOut)
                val boxedClass = Class.forName(boxedClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[22].toInt(), elementKeys[31].toInt(), 1026.toShort(), valueOut)
                value = boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            commands[i] = value
        }
        // Unlike buildVerifier, index is set once after the conversion loop, so every run starts
        // at command 0.
        var index = 0
        while (true) {
            val next = index + 1
            try {
                when (interpreter.execute(commands[index])) {
                    -18 -> {
                        index = 41
                        continue
                    }
                    -17 -> {
                        interpreter.execute(24)
                        // Any non-zero result goes to 9. Only 0 goes to 22.
                        if (interpreter.intResult != 0) {
                            index = 9
                            continue
                        }
                        index = 22
                        continue
                    }
                    -16 -> {
                        index = 1
                        continue
                    }
                    -15 -> {
                        index = 40
                        continue
                    }
                    -14 -> {
                        interpreter.execute(14)
                        if (interpreter.intResult == 0) {
                            index = 39
                            continue
                        }
                    }
                    -13 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -12 -> {
                        index = 42
                        continue
                    }
                    -11 -> {
                        index = 44
                        continue
                    }
                    -10 -> {
                        interpreter.execute(14)
                        if (interpreter.intResult == 0) {
                            index = 20
                            continue
                        }
                    }
                    -9 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        savedStateA = interpreter.intResult
                    }
                    -8 -> {
                        interpreter.intOperand = savedStateB
                        interpreter.execute(9)
                    }
                    -7 -> {
                        interpreter.execute(8)
                        // Returned as is, with no cast, so the caller gets whatever object the
                        // interpreter produced, null included.
                        return interpreter.objectResult
                    }
                    -6 -> {
                        index = 28
                        continue
                    }
                    -5 -> {
                        index = 11
                        continue
                    }
                    -4 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // The object is passed through unchanged. No type check happens here,
                        // unlike the PinVerifier cast in buildVerifier.
                        interpreter.objectOperand = interpreter.objectResult
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as Lazy<*>).value
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Hands over the Lazy itself, not its value. Command -3 is the step that
                        // reads the value.
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).factoryLazy
                        interpreter.execute(4)
                    }
                    -1 -> {
                        index = 6
                        continue
                    }
                    else -> Unit
                }
                index = next
            } catch (e: Throwable) {
                // Each class check below calls decodeString with the same arguments. Ranges are
                // tried in order and the first match wins.
                val handlerKeys = stringKeys
                val handlerSeed: Short = 4169
                val firstOut = arrayOfNulls<Any>(1)
                // Negating a Byte gives an Int before toShort() is applied. For example, -128
                // becomes 128.
                decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, firstOut)
                // A matching exception with next in 2..6 resumes at 47.
                if (!Class.forName(firstOut[0] as String).isInstance(e) || next < 2 || next > 6) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, secondOut)
                    if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 3 || next > 6) {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, thirdOut)
                        if (Class.forName(thirdOut[0] as String).isInstance(e) && next >= 4 && next <= 5) {
                            index = 47
                        } else if (next >= 23 && next <= 28) {
                            index = 21
                        } else {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(e) || next < 28 || next > 29) {
                                val fifthOut = arrayOfNulls<Any>(1)
                                decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, fifthOut)
                                if (!Class.forName(fifthOut[0] as String).isInstance(e) || next < 34 || next > 40) {
                                    // Exceptions that match none of the ranges leave the method
                                    // without the interpreter seeing them.
                                    throw e
                                }
                                index = 47
                            } else {
                                index = 46
                            }
                        }
                    } else {
                        index = 46
                    }
                } else {
                    index = 47
                }
                // Runs for every handled branch, after the resume index has been chosen.
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
        }
    }

    // Decodes the command list and runs it on the interpreter, which builds the countdown timer.
    private fun createTimer(timeOutMsToCountDown: Long, intervalMs: Long): CountDownTimer {
        // The timeout and interval are given to the interpreter at construction. Command -2 reads
        // them back from it.
        val interpreter = FlowInterpreter(this, timeOutMsToCountDown, intervalMs)
        val sourceOut = arrayOfNulls<Any>(1)
        // The OR sets fixed bits in decodeSeed before toShort() keeps the low 16 bits.
        decodeString(102, 73, (decodeSeed or 0x1107).toShort(), sourceOut)
        val source = sourceOut[0] as String
        val keys = stringKeys
        val argumentKey = keys[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val argument = argumentOut[0] as String
        val textClassSeed: Short = 1495
        val parts: Array<*>
        try {
            val classOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, classOut)
            val textClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(keys[37].toInt(), keys[48].toInt(), 5494.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, paramOut)
            parts = textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val commands = IntArray(parts.size)
        for (i in parts.indices) {
            val element = parts[i]
            val elementKeys: ByteArray
            val converterSeed: Short
            val boxed: Any?
            try {
                elementKeys = stringKeys
                converterSeed = 5510
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryKey = elementKeys[68]
                val factoryOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[19].toInt(), factoryKey.toInt(), (factoryKey.toInt() or 0x408).toShort(), factoryOut)
                val factoryName = factoryOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[411].toInt(), elementKeys[46].toInt(), textClassSeed, paramOut)
                boxed = converterClass.getMethod(factoryName, Class.forName(paramOut[0] as String)).invoke(null, element)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val value: Int
            try {
                val boxedClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, boxedClassOut)
                val boxedClass = Class.forName(boxedClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[22].toInt(), elementKeys[31].toInt(), 1026.toShort(), valueOut)
                value = boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            commands[i] = value
        }
        var index = 0
        while (true) {
            val next = index + 1
            try {
                when (interpreter.execute(commands[index])) {
                    -14 -> {
                        index = 27
                        continue
                    }
                    -13 -> {
                        interpreter.execute(24)
                        // Only a result of exactly 83 goes to 10. Every other value goes to 21.
                        if (interpreter.intResult != 83) {
                            index = 21
                            continue
                        }
                        index = 10
                        continue
                    }
                    -12 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -11 -> {
                        index = 28
                        continue
                    }
                    -10 -> {
                        index = 30
                        continue
                    }
                    -9 -> {
                        interpreter.execute(22)
                        if (interpreter.intResult == 0) {
                            index = 19
                            continue
                        }
                    }
                    -8 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        savedStateB = interpreter.intResult
                    }
                    -7 -> {
                        interpreter.intOperand = savedStateA
                        interpreter.execute(9)
                    }
                    -6 -> {
                        interpreter.execute(8)
                        // The cast throws ClassCastException unless the interpreter produced a
                        // CountDownTimer.
                        return interpreter.objectResult as CountDownTimer
                    }
                    -5 -> {
                        index = 1
                        continue
                    }
                    -4 -> {
                        index = 12
                        continue
                    }
                    -3 -> {
                        interpreter.intOperand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult
                        interpreter.execute(4)
                    }
                    -2 -> {
                        // Three operands are prepared before the reads below.
                        interpreter.intOperand = 3
                        interpreter.execute(2)
                        // The longs are read timeout first and interval second, matching
                        // PinCountDownTimer's parameter order. Swapping these reads would swap the
                        // two durations.
                        interpreter.execute(80)
                        val timeOut = interpreter.longResult
                        interpreter.execute(80)
                        val interval = interpreter.longResult
                        // The view model is read third and passed to the timer with the two
                        // durations.
                        interpreter.execute(3)
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel
                        interpreter.objectOperand = PinCountDownTimer(timeOut, interval, model)
                        interpreter.execute(4)
                    }
                    -1 -> {
                        index = 7
                        continue
                    }
                    else -> Unit
                }
                index = next
            } catch (e: Throwable) {
                val handlerKeys = stringKeys
                val handlerSeed: Short = 4169
                val firstOut = arrayOfNulls<Any>(1)
                decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, firstOut)
                val handled = Class.forName(firstOut[0] as String).isInstance(e)
                // 33 is the default resume point. It is kept when the class matches with next in
                // 5..7, or in 15..20.
                index = 33
                if (!handled || next < 5 || next > 7) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, secondOut)
                    // A matching exception with next in 12..13 resumes at 32 instead.
                    if (Class.forName(secondOut[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                        index = 32
                    } else {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(e) || next < 15 || next > 20) {
                            // Outside the class-checked ranges, only next in 22..27 is recovered,
                            // and it resumes at 20. Any Throwable qualifies there.
                            if (next < 22 || next > 27) {
                                throw e
                            }
                            index = 20
                        }
                    }
                }
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and every builder. The companion initializer sets these before
         * any decodeString call above reads them.
         */
        private val stringKeys: ByteArray
        private val decodeSeed: Int
        /**
         * These are mutable statics with no synchronization. Concurrent builds on different
         * instances read and write the same two values.
         */
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0

        @JvmStatic
        internal fun createTimerDefault(
            model: PinVerifyFragmentViewModel,
            timeOutMsToCountDown: Long,
            intervalMs: Long,
            mask: Int,
            marker: Any?
        ): CountDownTimer {
            // The arguments are packed in this fixed order, with mask passed both inside the array
            // and on its own. The cast throws ClassCastException unless dispatch returns a
            // CountDownTimer.
            return dispatch(
                arrayOf(model, timeOutMsToCountDown, intervalMs, mask, marker),
                -241364527, 241364532, mask
            ) as CountDownTimer
        }
    }
}
