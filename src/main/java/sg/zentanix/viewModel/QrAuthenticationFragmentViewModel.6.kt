package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import flow.FlowInterpreter2

/**
 * The three entry points each decode and run their own step program on a FlowInterpreter2. They
 * are coupled through the companion's shared check values.
 */
class QrAuthenticationFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * This is assigned only by applyText's -2 action.
     */
    private var textValue: String? = null
    private val flagState: MutableState<Any?>
    /**
     * This is assigned only by applyLong's -2 action, from the interpreter's longResult.
     */
    private var longValue: Long = 0

    // Decodes a step program and runs it on a FlowInterpreter2 seeded with the flag;
    // its steps may write into flagState.
    @Suppress("UNCHECKED_CAST")
    fun applyFlag(value: Boolean) {
        try {
            // The flag reaches the interpreter as 1 for true and 0 for false.
            val interpreter = FlowInterpreter2(this, if (value) 1 else 0)
            // toByte keeps only the low 8 bits, so bit 8 of 0x15b is dropped and the effective
            // mask is 0x5B. The value is always in 0..91, and a decodeSeed of 0x1FF gives 0x5B.
            val seedByte = (decodeSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(7280.toShort(), 1681, seedByte.toInt(), programOut)
            val program = programOut[0] as String
            val sharedKey: Short = 3889
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(sharedKey, 1860, 74, separatorOut)
            val separator = separatorOut[0] as String
            val textClassKey: Short = 8712
            val textClassOffset: Short = 1845
            val parts: Array<Any?> = try {
                val splitArgs = arrayOf<Any?>(separator)
                val textClassOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), textClassOut)
                val textClass = Class.forName(textClassOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, decodeTable[64].toInt(), methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                // The reflected call runs on the decoded program with the decoded separator as its
                // one argument. Its result must be an array holding one token per opcode.
                textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(program, *splitArgs) as Array<Any?>
            } catch (error: Throwable) {
                // Reflective invoke wraps a thrown exception, so the cause is rethrown instead.
                // The handler tables then test the real failure type, not the wrapper. When there
                // is no cause, the error itself is rethrown.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Every token must convert to an Int. A token that fails aborts the method before any
            // step runs.
            val opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val token = parts[index]
                val numberKey: Short = 206
                val numberOffset: Short = 1844
                val boxed: Any? = try {
                    val convertArgs = arrayOf<Any?>(token)
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), convertOut)
                    val convertName = convertOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                    numberClass.getMethod(convertName, Class.forName(paramOut[0] as String)).invoke(null, *convertArgs)
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                val intValue: Int = try {
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val intMethodOut = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, decodeTable[70].toInt(), intMethodOut)
                    numberClass.getMethod(intMethodOut[0] as String).invoke(boxed) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                opcodes[index] = intValue
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                // Every branch of this try either continues, returns or throws, so code after it
                // runs only when a step has failed. That includes an opcodes index outside the
                // array, and the deliberate throw in -13.
                val failure: Throwable = try {
                    // Negative results select the actions below. Any other result falls through to
                    // pc = next.
                    when (interpreter.step(opcodes[pc])) {
                        -20 -> {
                            pc = 48
                            continue
                        }
                        -19 -> {
                            interpreter.step(23)
                            val result = interpreter.intResult
                            // Only an intResult of exactly 1 goes to 35. Every other value goes to
                            // 1.
                            if (result != 0 && result == 1) {
                                pc = 35
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -18 -> {
                            pc = 43
                            continue
                        }
                        -17 -> {
                            interpreter.step(23)
                            // Any result other than 23 goes to 22, and 23 goes to 10.
                            if (interpreter.intResult != 23) {
                                pc = 22
                                continue
                            }
                            pc = 10
                            continue
                        }
                        -16 -> {
                            pc = 49
                            continue
                        }
                        -15 -> {
                            pc = 51
                            continue
                        }
                        -14 -> {
                            // A zero result jumps to 33. A nonzero result falls through to the
                            // next step.
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                pc = 33
                                continue
                            }
                        }
                        -13 -> {
                            interpreter.step(10)
                            // The thrown value is caught by this loop's own catch and routed
                            // through the handler table with next = pc + 1. It does not leave the
                            // method directly.
                            throw interpreter.objectResult as Throwable
                        }
                        -12 -> {
                            pc = 44
                            continue
                        }
                        -11 -> {
                            pc = 46
                            continue
                        }
                        -10 -> {
                            // A zero result jumps to 20. A nonzero result falls through to the
                            // next step.
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                pc = 20
                                continue
                            }
                        }
                        -9 -> {
                            // Register 1 is selected before steps 3 and 16. The result is kept in
                            // the shared valueCheckValue.
                            interpreter.intRegister = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            valueCheckValue = interpreter.intResult
                        }
                        -8 -> {
                            // The shared textCheckValue written by applyText is fed back into the
                            // interpreter.
                            interpreter.intRegister = textCheckValue
                            interpreter.step(11)
                        }
                        -7 -> return
                        -6 -> {
                            pc = 26
                            continue
                        }
                        -5 -> {
                            pc = 12
                            continue
                        }
                        -4 -> {
                            interpreter.intRegister = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            // The order matters here: the first step 4 yields the state holder and
                            // the second yields the value written into it.
                            val state = interpreter.objectResult as MutableState<Any?>
                            interpreter.step(4)
                            state.value = interpreter.objectResult
                        }
                        -3 -> {
                            interpreter.intRegister = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            // Any nonzero intResult counts as true.
                            val stepFlag = interpreter.intResult != 0
                            val boxedFlag: Any? = try {
                                val boxArgs = arrayOf<Any?>(stepFlag)
                                val flagClassOut = arrayOfNulls<Any>(1)
                                decodeString(8390.toShort(), 1844, decodeTable[93].toInt(), flagClassOut)
                                val flagClass = Class.forName(flagClassOut[0] as String)
                                val boxMethodOut = arrayOfNulls<Any>(1)
                                decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), boxMethodOut)
                                // The lookup asks for the primitive boolean parameter, and the
                                // method is invoked statically with a null receiver.
                                flagClass.getMethod(boxMethodOut[0] as String, Boolean::class.javaPrimitiveType).invoke(null, *boxArgs)
                            } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw error
                            }
                            interpreter.objectRegister = boxedFlag
                            interpreter.step(5)
                        }
                        -2 -> {
                            interpreter.intRegister = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // The flagState read is the one of the object the interpreter
                            // produced, which is then passed on through step 5.
                            interpreter.objectRegister = (interpreter.objectResult as QrAuthenticationFragmentViewModel).flagState
                            interpreter.step(5)
                        }
                        -1 -> {
                            pc = 7
                            continue
                        }
                    }
                    // This is reached only when the step result matched no jump, so execution
                    // continues in order.
                    pc = next
                    continue
                } catch (error: Throwable) {
                    error
                }
                // A failing step jumps to its handler step, or the failure is rethrown.
                val handlerOffset: Short = 1842
                val handledOut = arrayOfNulls<Any>(1)
                decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), handledOut)
                val instance = Class.forName(handledOut[0] as String).isInstance(failure)
                pc = 53
                // The four class lookups below decode with the same arguments as the one above, so
                // all of them test the same type. With next = pc + 1, the resulting table is: that
                // type and next 12..13 goes to 53; that type and 16..21 goes to 54; any type and
                // 23..26 goes to 21; that type and 27 goes to 53; that type and 29..34 goes to 53;
                // any type and 40..43 goes to 34. Anything else is rethrown.
                if (!instance || next < 12 || next > 13) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), secondOut)
                    if (Class.forName(secondOut[0] as String).isInstance(failure) && next >= 16 && next <= 21) {
                        pc = 54
                    } else if (next >= 23 && next <= 26) {
                        pc = 21
                    } else {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(failure) || next < 26 || next > 27) {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(failure) || next < 29 || next > 34) {
                                if (next < 40 || next > 43) {
                                    throw failure
                                }
                                pc = 34
                            }
                        }
                    }
                }
                // Before the jump, the failure is handed to the interpreter and step 26 runs, so
                // the handler step can read it.
                interpreter.objectRegister = failure
                interpreter.step(26)
            }
        } catch (error: Throwable) {
            // Any failure that no handler absorbed leaves the method through rethrow.
            throw rethrow<RuntimeException>(error)
        }
    }

    // Decodes a step program and runs it on a FlowInterpreter2 seeded with the value;
    // its steps may write into longValue.
    @Suppress("UNCHECKED_CAST")
    fun applyLong(value: Long) {
        try {
            val interpreter = FlowInterpreter2(this, value)
            // toByte keeps only the low 8 bits, so the effective mask is 0x5B and the value is in
            // 0..91.
            val seedByte = (decodeSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(9602.toShort(), 1717, seedByte.toInt(), programOut)
            val program = programOut[0] as String
            val sharedKey: Short = 3889
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(sharedKey, 1860, 74, separatorOut)
            val separator = separatorOut[0] as String
            val textClassKey: Short = 8712
            val textClassOffset: Short = 1845
            val parts: Array<Any?> = try {
                val splitArgs = arrayOf<Any?>(separator)
                val textClassOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), textClassOut)
                val textClass = Class.forName(textClassOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, decodeTable[64].toInt(), methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(program, *splitArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Every token must convert to an Int. A token that fails aborts the method before any
            // step runs.
            val opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val token = parts[index]
                val intValue: Int = try {
                    val convertArgs = arrayOf<Any?>(token)
                    val numberKey: Short = 206
                    val numberOffset: Short = 1844
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), convertOut)
                    val convertName = convertOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                    val boxed = numberClass.getMethod(convertName, Class.forName(paramOut[0] as String)).invoke(null, *convertArgs)
                    val intClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), intClassOut)
                    val intClass = Class.forName(intClassOut[0] as String)
                    val intMethodOut = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, decodeTable[70].toInt(), intMethodOut)
                    intClass.getMethod(intMethodOut[0] as String).invoke(boxed) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                opcodes[index] = intValue
            }
            var pc = 0
            while (true) {
                // Branches and handlers may overwrite next. Most branches set pc and continue
                // instead.
                var next = pc + 1
                try {
                    when (interpreter.step(opcodes[pc])) {
                        -16 -> {
                            pc = 38
                            continue
                        }
                        -15 -> {
                            // A nonzero result continues at 32 through pc = next below. Zero
                            // restarts at 1.
                            interpreter.step(23)
                            if (interpreter.intResult != 0) {
                                next = 32
                            } else {
                                pc = 1
                                continue
                            }
                        }
                        -14 -> {
                            interpreter.step(10)
                            // The thrown value is caught by the catch below and handled like any
                            // other failing step.
                            throw interpreter.objectResult as Throwable
                        }
                        -13 -> {
                            pc = 39
                            continue
                        }
                        -12 -> {
                            pc = 41
                            continue
                        }
                        -11 -> {
                            // A zero result jumps to 30. A nonzero result falls through.
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                pc = 30
                                continue
                            }
                        }
                        -10 -> {
                            pc = 8
                            continue
                        }
                        -9 -> {
                            pc = 20
                            continue
                        }
                        -8 -> {
                            // A zero result jumps to 19. A nonzero result falls through.
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.intRegister = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            valueCheckValue = interpreter.intResult
                        }
                        -6 -> {
                            interpreter.intRegister = textCheckValue
                            interpreter.step(11)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 21
                            continue
                        }
                        -3 -> {
                            pc = 10
                            continue
                        }
                        -2 -> {
                            interpreter.intRegister = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            // Step 237 must run after this cast, because longResult is read only
                            // after that step.
                            val model = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            interpreter.step(237)
                            model.longValue = interpreter.longResult
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                    }
                } catch (error: Throwable) {
                    // A failing step jumps to its handler step, or the failure is rethrown.
                    if (next >= 35 && next <= 38) {
                        next = 31
                    } else {
                        val handlerOffset: Short = 1842
                        val handledOut = arrayOfNulls<Any>(1)
                        decodeString(sharedKey, handlerOffset.toInt(), decodeTable[93].toInt(), handledOut)
                        if (!Class.forName(handledOut[0] as String).isInstance(error) || next < 34 || next > 38) {
                            throw error
                        }
                        next = 44
                    }
                    // The failure is stored and step 26 runs before pc takes the handler index.
                    interpreter.objectRegister = error
                    interpreter.step(26)
                }
                // Both normal steps and handled failures reach this point. next is pc + 1 unless a
                // branch or handler replaced it.
                pc = next
            }
        } catch (error: Throwable) {
            // Any failure that no handler absorbed leaves the method through rethrow.
            throw rethrow<RuntimeException>(error)
        }
    }

    // Decodes a step program and runs it on a FlowInterpreter2 seeded with the text;
    // its steps may write into textValue.
    @Suppress("UNCHECKED_CAST")
    fun applyText(value: String) {
        try {
            val interpreter = FlowInterpreter2(this, value)
            // toByte keeps only the low 8 bits, so the effective mask is 0x5B and the value is in
            // 0..91.
            val seedByte = (decodeSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(2408.toShort(), 1754, seedByte.toInt(), programOut)
            val program = programOut[0] as String
            val sharedKey: Short = 3889
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(sharedKey, 1860, 74, separatorOut)
            val separator = separatorOut[0] as String
            val textClassKey: Short = 8712
            val textClassOffset: Short = 1845
            val parts: Array<Any?> = try {
                val splitArgs = arrayOf<Any?>(separator)
                val textClassOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), textClassOut)
                val textClass = Class.forName(textClassOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, decodeTable[64].toInt(), methodOut)
                val methodName = methodOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(program, *splitArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Every token must convert to an Int. A token that fails aborts the method before any
            // step runs.
            val opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val token = parts[index]
                val intValue: Int = try {
                    val convertArgs = arrayOf<Any?>(token)
                    val numberKey: Short = 206
                    val numberOffset: Short = 1844
                    val numberClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), numberClassOut)
                    val numberClass = Class.forName(numberClassOut[0] as String)
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, decodeTable[15].toInt(), convertOut)
                    val convertName = convertOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeString(textClassKey, textClassOffset.toInt(), decodeTable[93].toInt(), paramOut)
                    val boxed = numberClass.getMethod(convertName, Class.forName(paramOut[0] as String)).invoke(null, *convertArgs)
                    val intClassOut = arrayOfNulls<Any>(1)
                    decodeString(numberKey, numberOffset.toInt(), decodeTable[93].toInt(), intClassOut)
                    val intClass = Class.forName(intClassOut[0] as String)
                    val intMethodOut = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, decodeTable[70].toInt(), intMethodOut)
                    intClass.getMethod(intMethodOut[0] as String).invoke(boxed) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                opcodes[index] = intValue
            }
            var pc = 0
            while (true) {
                // Branches and handlers may overwrite next. Most branches set pc and continue
                // instead.
                var next = pc + 1
                try {
                    when (interpreter.step(opcodes[pc])) {
                        -14 -> {
                            pc = 28
                            continue
                        }
                        -13 -> {
                            // A nonzero result continues at 21 through pc = next below. Zero
                            // restarts at 1.
                            interpreter.step(23)
                            if (interpreter.intResult != 0) {
                                next = 21
                            } else {
                                pc = 1
                                continue
                            }
                        }
                        -12 -> {
                            interpreter.intRegister = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // A null objectResult throws here, and the handler table below
                            // processes it.
                            interpreter.intRegister = interpreter.objectResult!!.hashCode()
                            interpreter.step(11)
                        }
                        -11 -> {
                            interpreter.step(10)
                            // The thrown value is caught by the catch below and handled like any
                            // other failing step.
                            throw interpreter.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 29
                            continue
                        }
                        -9 -> {
                            pc = 31
                            continue
                        }
                        -8 -> {
                            // A zero result jumps to 19. A nonzero result falls through.
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.intRegister = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            // The shared textCheckValue is read by applyFlag and applyLong.
                            textCheckValue = interpreter.intResult
                        }
                        -6 -> {
                            // The shared valueCheckValue written by applyFlag or applyLong is fed
                            // back here.
                            interpreter.intRegister = valueCheckValue
                            interpreter.step(11)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> {
                            pc = 8
                            continue
                        }
                        -2 -> {
                            interpreter.intRegister = 2
                            interpreter.step(3)
                            interpreter.step(4)
                            val model = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            // The first step 4 yields the target model and the second yields the
                            // text. A non-String value fails the cast and goes to the handler
                            // table.
                            interpreter.step(4)
                            model.textValue = interpreter.objectResult as String?
                        }
                        -1 -> {
                            pc = 5
                            continue
                        }
                    }
                } catch (error: Throwable) {
                    // A failing step jumps to its handler step, or the failure is rethrown.
                    val handledOut = arrayOfNulls<Any>(1)
                    decodeString(sharedKey, 1842, decodeTable[93].toInt(), handledOut)
                    if (Class.forName(handledOut[0] as String).isInstance(error) && next >= 3 && next <= 4) {
                        next = 34
                    } else {
                        if (next < 24 || next > 28) {
                            throw error
                        }
                        next = 20
                    }
                    // The failure is stored and step 26 runs before pc takes the handler index.
                    interpreter.objectRegister = error
                    interpreter.step(26)
                }
                pc = next
            }
        } catch (error: Throwable) {
            // Any failure that no handler absorbed leaves the method through rethrow.
            throw rethrow<RuntimeException>(error)
        }
    }

    companion object {
        private val decodeTable: ByteArray
        private val decodeSeed: Int
        /**
         * These values are shared by every instance. applyFlag and applyLong write valueCheckValue
         * and read textCheckValue, while applyText does the reverse. The result therefore depends
         * on the order of calls across all instances.
         */
        private var textCheckValue: Int = 0
        private var valueCheckValue: Int = 0
    }
}
