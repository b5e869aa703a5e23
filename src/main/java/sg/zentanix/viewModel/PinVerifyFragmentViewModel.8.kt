package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import o.FlowInterpreter
import o.PinEvent

/**
 * View model whose PIN, recovery and callback logic runs as opcode scripts through
 * FlowInterpreter. All entry points are static and take the model explicitly.
 */
class PinVerifyFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * State here is shared by every instance and by all three flows. A value one flow saves can
     * therefore be read back by another flow.
     */
    companion object {
        // Encoded byte table read when decoding strings
        private val stringTable: ByteArray
        // Values the flow interpreter stores and reads back between steps
        private var savedState: Int = 0
        /**
         * The PIN flow reads this under -6 but never writes it. It sees whatever the last recovery
         * or callback run stored, or 0 if neither has run.
         */
        private var savedCheck: Int = 0

        @JvmStatic
        fun startup(model: PinVerifyFragmentViewModel) {
            // toInt keeps only the low 32 bits of the millisecond clock, so this argument wraps
            // and may be negative.
            dispatch(arrayOf<Any?>(model), -2096809380, 2096809380, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun setPinLocked(model: PinVerifyFragmentViewModel, locked: Boolean) {
            // The flag is boxed into the argument array next to the model. Its position after the
            // model is the order dispatch receives it in.
            dispatch(arrayOf<Any?>(model, locked), -483062958, 483062959, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun runPinFlow(model: PinVerifyFragmentViewModel, value: Int) {
            try {
                // The interpreter is built per call from the model and value, so its slots do not
                // persist between runs. Only savedState and savedCheck carry over.
                val interpreter = FlowInterpreter(model, value)
                val scriptOut = arrayOfNulls<Any?>(1)
                decodeString(133, 73, 900, scriptOut)
                var pc = 0
                val script = scriptOut[0] as String
                val table = stringTable
                // A Byte widens to Short with sign extension, so table entries above 127 give
                // negative keys.
                val argKey = table[68].toShort()
                val argOut = arrayOfNulls<Any?>(1)
                decodeString(argKey.toInt(), (argKey.toInt() or 0x4a), 4273, argOut)
                val scriptArg = argOut[0] as String
                var failure: Throwable
                var argClassId: Short
                var parts: Array<Any?>
                // Turn the decoded script into an array of entries through reflection
                try {
                    val invokeArgs = arrayOf<Any?>(scriptArg)
                    val classKey = table[411].toShort()
                    val classSeed = table[46]
                    // Declared outside the try because the conversion loop reuses it. The catch
                    // always throws, so it is set whenever the loop runs.
                    argClassId = 1495.toShort()
                    val classOut = arrayOfNulls<Any?>(1)
                    decodeString(classKey.toInt(), classSeed.toInt(), argClassId, classOut)
                    val targetClass = Class.forName(classOut[0] as String)
                    val methodKey = table[37].toShort()
                    val methodSeed = table[48]
                    val methodOut = arrayOfNulls<Any?>(1)
                    decodeString(methodKey.toInt(), methodSeed.toInt(), 5494, methodOut)
                    val methodName = methodOut[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramKey = table[411].toShort()
                    val paramSeed = table[46]
                    val paramOut = arrayOfNulls<Any?>(1)
                    decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                    paramTypes[0] = Class.forName(paramOut[0] as String)
                    // Called on the decoded script string as the receiver, with scriptArg as the
                    // single argument. The result must be an array or the cast throws.
                    parts = targetClass.getMethod(methodName, *paramTypes).invoke(script, *invokeArgs) as Array<Any?>
                } catch (e: Throwable) {
                    failure = e
                    // Reflection wraps target exceptions, so the cause is thrown when there is
                    // one. Without a cause the exception is thrown as it came.
                    throw failure.cause ?: failure
                }
                // One opcode per entry. An empty script leaves this empty, and the first fetch of
                // opcodes[0] throws.
                val opcodes = IntArray(parts.size)
                var index = 0
                // Convert every entry to its int opcode through reflection
                while (index < parts.size) {
                    val part = parts[index]
                    val intValue: Int
                    try {
                        val invokeArgs = arrayOf<Any?>(part)
                        val loopTable = stringTable
                        val converterClassKey = loopTable[4880].toShort()
                        val converterClassSeed = loopTable[46]
                        val converterClassId = 5510.toShort()
                        val converterClassOut = arrayOfNulls<Any?>(1)
                        decodeString(converterClassKey.toInt(), converterClassSeed.toInt(), converterClassId, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val convertKey = loopTable[19].toShort()
                        val convertSeed = loopTable[68]
                        val convertOut = arrayOfNulls<Any?>(1)
                        decodeString(convertKey.toInt(), convertSeed.toInt(), (convertSeed.toInt() or 0x408).toShort(), convertOut)
                        val convertName = convertOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramKey = loopTable[411].toShort()
                        val paramSeed = loopTable[46]
                        val paramOut = arrayOfNulls<Any?>(1)
                        decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                        paramTypes[0] = Class.forName(paramOut[0] as String)
                        // The null receiver means the converter method is static. It is resolved
                        // again for every entry.
                        val converted = converterClass.getMethod(convertName, *paramTypes).invoke(null, *invokeArgs)
                        val valueClassKey = loopTable[4880].toShort()
                        val valueClassSeed = loopTable[46]
                        val valueClassOut = arrayOfNulls<Any?>(1)
                        decodeString(valueClassKey.toInt(), valueClassSeed.toInt(), converterClassId, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueKey = loopTable[22].toShort()
                        val valueSeed = loopTable[31]
                        val valueOut = arrayOfNulls<Any?>(1)
                        decodeString(valueKey.toInt(), valueSeed.toInt(), 1026, valueOut)
                        // The getter result is unboxed, so a null or non-Int return fails here and
                        // is thrown through the catch below.
                        intValue = valueClass.getMethod(valueOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        failure = e
                        throw failure.cause ?: failure
                    }
                    opcodes[index] = intValue
                    index++
                }
                // Run the opcodes until the flow returns
                while (true) {
                    // Computed before execute so the catch can test where the failing opcode sits.
                    // next is its position plus one.
                    val next = pc + 1
                    try {
                        // Opcodes that return a non-negative value fall to else and advance by
                        // one. Negative results select jumps or special actions.
                        when (interpreter.execute(opcodes[pc])) {
                            -17 -> pc = 38
                            -16 -> {
                                interpreter.execute(24)
                                val result = interpreter.intResult
                                // A result of 70 jumps to 1. 63 and every other value jump to 31.
                                pc = if (result != 63) {
                                    if (result == 70) 1 else 31
                                } else {
                                    31
                                }
                            }
                            -15 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // The object in slot 1 is passed on as its hash code, not as a
                                // reference.
                                interpreter.intInput = interpreter.objectResult.hashCode()
                                interpreter.execute(9)
                                pc = next
                            }
                            -14 -> {
                                interpreter.execute(8)
                                // The cast throws ClassCastException if slot 1 does not hold a
                                // Throwable. In either case the catch below applies only inside
                                // its range.
                                throw interpreter.objectResult as Throwable
                            }
                            -13 -> pc = 39
                            -12 -> pc = 41
                            -11 -> {
                                interpreter.execute(14)
                                if (interpreter.intResult != 0) {
                                    pc = next
                                } else {
                                    pc = 29
                                }
                            }
                            -10 -> pc = 9
                            -9 -> pc = 19
                            -8 -> {
                                interpreter.execute(14)
                                if (interpreter.intResult != 0) {
                                    pc = next
                                } else {
                                    pc = 18
                                }
                            }
                            -7 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                // This writes to the companion, so the value outlives this run and
                                // is seen by the other flows.
                                savedState = interpreter.intResult
                                pc = next
                            }
                            -6 -> {
                                interpreter.intInput = savedCheck
                                interpreter.execute(9)
                                pc = next
                            }
                            -5 -> return
                            -4 -> pc = 20
                            -3 -> pc = 11
                            -2 -> {
                                interpreter.intInput = 2
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val target = interpreter.objectResult as PinVerifyFragmentViewModel
                                interpreter.execute(12)
                                // Slot 2 must hold a PinVerifyFragmentViewModel or the cast
                                // throws. The call goes to that object, which need not be the
                                // model passed in.
                                target.runVerifyScript(interpreter.intResult)
                                pc = next
                            }
                            -1 -> pc = 5
                            else -> pc = next
                        }
                    } catch (e: Throwable) {
                        // Only opcodes at positions 33 to 37 (next 34 to 38) are handled. A
                        // failure anywhere else leaves the method.
                        if (next < 34 || next > 38) {
                            throw e
                        }
                        // The error is handed to the interpreter before opcode 29 runs, so that
                        // opcode can read it. Execution then resumes at 30.
                        interpreter.caughtError = e
                        interpreter.execute(29)
                        pc = 30
                    }
                }
            } catch (undeclared: Throwable) {
                // Every failure, including those already unwrapped above, ends here. Whatever
                // rethrow returns is thrown, so this method ends normally only through -5.
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun runRecoveryFlow(model: PinVerifyFragmentViewModel, value: Int) {
            try {
                val interpreter = FlowInterpreter(model, value)
                val scriptOut = arrayOfNulls<Any?>(1)
                // This is the same loading sequence as the PIN flow but with a different script.
                // Only the decode arguments on this line differ.
                decodeString(97, 73, 4608, scriptOut)
                var pc = 0
                val script = scriptOut[0] as String
                val table = stringTable
                val argKey = table[68].toShort()
                val argOut = arrayOfNulls<Any?>(1)
                decodeString(argKey.toInt(), (argKey.toInt() or 0x4a), 4273, argOut)
                val scriptArg = argOut[0] as String
                var failure: Throwable
                var parts: Array<Any?>
                // Turn the decoded script into an array of entries through reflection
                try {
                    val invokeArgs = arrayOf<Any?>(scriptArg)
                    val classKey = table[411].toShort()
                    val classSeed = table[46]
                    val argClassId = 1495.toShort()
                    val classOut = arrayOfNulls<Any?>(1)
                    decodeString(classKey.toInt(), classSeed.toInt(), argClassId, classOut)
                    val targetClass = Class.forName(classOut[0] as String)
                    val methodKey = table[37].toShort()
                    val methodSeed = table[48]
                    val methodOut = arrayOfNulls<Any?>(1)
                    decodeString(methodKey.toInt(), methodSeed.toInt(), 5494, methodOut)
                    val methodName = methodOut[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramKey = table[411].toShort()
                    val paramSeed = table[46]
                    val paramOut = arrayOfNulls<Any?>(1)
                    decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                    paramTypes[0] = Class.forName(paramOut[0] as String)
                    parts = targetClass.getMethod(methodName, *paramTypes).invoke(script, *invokeArgs) as Array<Any?>
                } catch (e: Throwable) {
                    failure = e
                    throw failure.cause ?: failure
                }
                val opcodes = IntArray(parts.size)
                var index = 0
                // Convert every entry to its int opcode through reflection
                while (index < parts.size) {
                    val part = parts[index]
                    val intValue: Int
                    try {
                        val invokeArgs = arrayOf<Any?>(part)
                        val loopTable = stringTable
                        val converterClassKey = loopTable[4880].toShort()
                        val converterClassSeed = loopTable[46]
                        val converterClassId = 5510.toShort()
                        val converterClassOut = arrayOfNulls<Any?>(1)
                        decodeString(converterClassKey.toInt(), converterClassSeed.toInt(), converterClassId, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val convertKey = loopTable[19].toShort()
                        val convertSeed = loopTable[68]
                        val convertOut = arrayOfNulls<Any?>(1)
                        decodeString(convertKey.toInt(), convertSeed.toInt(), (convertSeed.toInt() or 0x408).toShort(), convertOut)
                        val convertName = convertOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramKey = loopTable[411].toShort()
                        val paramSeed = loopTable[46]
                        val paramOut = arrayOfNulls<Any?>(1)
                        // 1495 matches the argument class id used in the parsing step above.
                        decodeString(paramKey.toInt(), paramSeed.toInt(), 1495, paramOut)
                        paramTypes[0] = Class.forName(paramOut[0] as String)
                        val converted = converterClass.getMethod(convertName, *paramTypes).invoke(null, *invokeArgs)
                        val valueClassKey = loopTable[4880].toShort()
                        val valueClassSeed = loopTable[46]
                        val valueClassOut = arrayOfNulls<Any?>(1)
                        decodeString(valueClassKey.toInt(), valueClassSeed.toInt(), converterClassId, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueKey = loopTable[22].toShort()
                        val valueSeed = loopTable[31]
                        val valueOut = arrayOfNulls<Any?>(1)
                        decodeString(valueKey.toInt(), valueSeed.toInt(), 1026, valueOut)
                        intValue = valueClass.getMethod(valueOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        failure = e
                        throw failure.cause ?: failure
                    }
                    opcodes[index] = intValue
                    index++
                }
                // Run the opcodes until the flow returns
                while (true) {
                    val next = pc + 1
                    // There is no try around execution here, so any opcode failure propagates
                    // straight to rethrow with no recovery jump.
                    when (interpreter.execute(opcodes[pc])) {
                        -15 -> pc = 1
                        -14 -> pc = 30
                        -13 -> {
                            interpreter.execute(22)
                            // A zero result jumps to 29 and any non-zero value continues. This is
                            // the reverse branch order of -8 in the PIN flow, though the effect is
                            // the same.
                            if (interpreter.intResult == 0) {
                                pc = 29
                            } else {
                                pc = next
                            }
                        }
                        -12 -> {
                            interpreter.intInput = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            // This is the only writer of savedCheck besides the callback flow. The
                            // PIN flow depends on it through -6.
                            savedCheck = interpreter.intResult
                            pc = next
                        }
                        -11 -> {
                            // This reads the savedState value that -7 stored, possibly during a
                            // different flow's run.
                            interpreter.intInput = savedState
                            interpreter.execute(9)
                            pc = next
                        }
                        -10 -> pc = 9
                        -9 -> pc = 19
                        -8 -> {
                            interpreter.execute(14)
                            if (interpreter.intResult == 0) {
                                pc = 18
                            } else {
                                pc = next
                            }
                        }
                        -7 -> {
                            interpreter.intInput = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            savedState = interpreter.intResult
                            pc = next
                        }
                        -6 -> {
                            interpreter.intInput = savedCheck
                            interpreter.execute(9)
                            pc = next
                        }
                        -5 -> return
                        -4 -> pc = 20
                        -3 -> pc = 11
                        -2 -> {
                            interpreter.intInput = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val target = interpreter.objectResult as PinVerifyFragmentViewModel
                            interpreter.execute(12)
                            // This dispatches to runResetScript, where the PIN flow used
                            // runVerifyScript at the same opcode.
                            target.runResetScript(interpreter.intResult)
                            pc = next
                        }
                        -1 -> pc = 4
                        else -> pc = next
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun runCallbackFlow(model: PinVerifyFragmentViewModel, action: PinEvent.Action) {
            try {
                // The interpreter takes the action object instead of an int, so slot reads that
                // expect an int value differ from the other flows.
                val interpreter = FlowInterpreter(model, action)
                val scriptOut = arrayOfNulls<Any?>(1)
                decodeString(132, 73, 5063, scriptOut)
                var pc = 0
                val script = scriptOut[0] as String
                val table = stringTable
                val argKey = table[68].toShort()
                val argOut = arrayOfNulls<Any?>(1)
                decodeString(argKey.toInt(), (argKey.toInt() or 0x4a), 4273, argOut)
                val scriptArg = argOut[0] as String
                var failure: Throwable
                var parts: Array<Any?>
                // Turn the decoded script into an array of entries through reflection
                try {
                    val invokeArgs = arrayOf<Any?>(scriptArg)
                    val classKey = table[411].toShort()
                    val classSeed = table[46]
                    val argClassId = 1495.toShort()
                    val classOut = arrayOfNulls<Any?>(1)
                    decodeString(classKey.toInt(), classSeed.toInt(), argClassId, classOut)
                    val targetClass = Class.forName(classOut[0] as String)
                    val methodKey = table[37].toShort()
                    val methodSeed = table[48]
                    val methodOut = arrayOfNulls<Any?>(1)
                    decodeString(methodKey.toInt(), methodSeed.toInt(), 5494, methodOut)
                    val methodName = methodOut[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramKey = table[411].toShort()
                    val paramSeed = table[46]
                    val paramOut = arrayOfNulls<Any?>(1)
                    decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                    paramTypes[0] = Class.forName(paramOut[0] as String)
                    parts = targetClass.getMethod(methodName, *paramTypes).invoke(script, *invokeArgs) as Array<Any?>
                } catch (e: Throwable) {
                    failure = e
                    throw failure.cause ?: failure
                }
                val opcodes = IntArray(parts.size)
                var index = 0
                // Convert every entry to its int opcode through reflection
                while (index < parts.size) {
                    val part = parts[index]
                    val intValue: Int
                    try {
                        val invokeArgs = arrayOf<Any?>(part)
                        val loopTable = stringTable
                        val converterClassKey = loopTable[4880].toShort()
                        val converterClassSeed = loopTable[46]
                        val converterClassId = 5510.toShort()
                        val converterClassOut = arrayOfNulls<Any?>(1)
                        decodeString(converterClassKey.toInt(), converterClassSeed.toInt(), converterClassId, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val convertKey = loopTable[19].toShort()
                        val convertSeed = loopTable[68]
                        val convertOut = arrayOfNulls<Any?>(1)
                        decodeString(convertKey.toInt(), convertSeed.toInt(), (convertSeed.toInt() or 0x408).toShort(), convertOut)
                        val convertName = convertOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramKey = loopTable[411].toShort()
                        val paramSeed = loopTable[46]
                        val paramOut = arrayOfNulls<Any?>(1)
                        decodeString(paramKey.toInt(), paramSeed.toInt(), 1495, paramOut)
                        paramTypes[0] = Class.forName(paramOut[0] as String)
                        val converted = converterClass.getMethod(convertName, *paramTypes).invoke(null, *invokeArgs)
                        val valueClassKey = loopTable[4880].toShort()
                        val valueClassSeed = loopTable[46]
                        val valueClassOut = arrayOfNulls<Any?>(1)
                        decodeString(valueClassKey.toInt(), valueClassSeed.toInt(), converterClassId, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueKey = loopTable[22].toShort()
                        val valueSeed = loopTable[31]
                        val valueOut = arrayOfNulls<Any?>(1)
                        decodeString(valueKey.toInt(), valueSeed.toInt(), 1026, valueOut)
                        intValue = valueClass.getMethod(valueOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        failure = e
                        throw failure.cause ?: failure
                    }
                    opcodes[index] = intValue
                    index++
                }
                // Run the opcodes until the flow returns
                while (true) {
                    val next = pc + 1
                    try {
                        when (interpreter.execute(opcodes[pc])) {
                            -18 -> pc = 37
                            -17 -> {
                                interpreter.execute(24)
                                val result = interpreter.intResult
                                // A result of 1 jumps to 32. Zero and every other value jump to 1.
                                pc = if (result != 0) {
                                    if (result == 1) 32 else 1
                                } else {
                                    1
                                }
                            }
                            -16 -> {
                                interpreter.execute(8)
                                // Same as -14 in the PIN flow: slot 1 must hold a Throwable, and
                                // the range check below decides whether it is caught.
                                throw interpreter.objectResult as Throwable
                            }
                            -15 -> pc = 38
                            -14 -> pc = 40
                            -13 -> {
                                interpreter.execute(22)
                                if (interpreter.intResult != 0) {
                                    pc = next
                                } else {
                                    pc = 30
                                }
                            }
                            -12 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                savedCheck = interpreter.intResult
                                pc = next
                            }
                            -11 -> {
                                interpreter.intInput = savedState
                                interpreter.execute(9)
                                pc = next
                            }
                            -10 -> pc = 8
                            -9 -> pc = 21
                            -8 -> {
                                interpreter.execute(14)
                                if (interpreter.intResult != 0) {
                                    pc = next
                                } else {
                                    pc = 20
                                }
                            }
                            -7 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                savedState = interpreter.intResult
                                pc = next
                            }
                            -6 -> {
                                interpreter.intInput = savedCheck
                                interpreter.execute(9)
                                pc = next
                            }
                            -5 -> return
                            -4 -> pc = 22
                            -3 -> pc = 10
                            -2 -> {
                                interpreter.intInput = 2
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val target = interpreter.objectResult as PinVerifyFragmentViewModel
                                // The second execute(3) reloads an object slot. It must now hold a
                                // PinEvent.Action or the cast throws.
                                interpreter.execute(3)
                                target.runStateScript(interpreter.objectResult as PinEvent.Action)
                                pc = next
                            }
                            -1 -> pc = 4
                            else -> pc = next
                        }
                    } catch (e: Throwable) {
                        // The handled range here is positions 33 to 36 (next 34 to 37), one
                        // shorter than in the PIN flow.
                        if (next < 34 || next > 37) {
                            throw e
                        }
                        interpreter.caughtError = e
                        interpreter.execute(29)
                        // Recovery resumes at 31 here, against 30 in the PIN flow, because the
                        // scripts differ.
                        pc = 31
                    }
                }
            } catch (undeclared: Throwable) {
                // This is the same exit as the other flows: all failures pass through rethrow.
                throw rethrow(undeclared)
            }
        }
    }
}
