package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import kotlin.Triple
import shared.Interpreter
import shared.Repository
import sg.zentanix.model.BaseDSTSTokenPayload

class DSAuthenticationFragmentViewModel internal constructor(
    private val repository: Repository,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * The initial value is not started, with an empty message and no payload. Readers must allow a
     * null third element.
     */
    private val digitalSignState: MutableState<Triple<DigitalSignState, String, BaseDSTSTokenPayload?>> =
        mutableStateOf(Triple(DigitalSignState.DIGITAL_SIGN_NOT_STARTED, "", null))

    /**
     * The holder starts at null. Later steps read its value, and they cast it as State<*>? to
     * allow a null result.
     */
    private val authState2: MutableState<Any?> = mutableStateOf(null)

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

    // Decodes the instruction list through reflection and runs it on the interpreter.
    fun getSignTimestamp(): Long {
        val interpreter = Interpreter(this)
        // keyTable is lateinit. Calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        val table = keyTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
        // The seed depends on the key byte, so changing keyTable alters every decoded string, not
        // just this one.
        decodeString(programKey.toInt(), (programKey.toInt() or 0xc16).toShort(), 454, programOut)
        val programText = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557, delimiterOut)
        val delimiter = delimiterOut[0] as String
        val classKey: Byte = 62
        val classSeed: Short = 1644
        val classIndex: Short = 542
        val tokens = try {
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435, 553, methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, parameterClassOut)
            val parameterTypes = arrayOf<Class<*>>(Class.forName(parameterClassOut[0] as String))
            // The decoded program text is the receiver and the delimiter is the only argument. The
            // result must be an array, or the cast fails before anything runs.
            receiverClass.getMethod(methodName, *parameterTypes).invoke(programText, delimiter) as Array<*>
        } catch (e: Throwable) {
            // Reflective invoke wraps the callee's exception in InvocationTargetException.
            // Unwrapping the cause makes callers see the original exception. A failure with no
            // cause, such as a missing class, is rethrown itself.
            throw e.cause ?: e
        }
        // Every token must parse to an Int. The first token that does not parse aborts the whole
        // call, and no step runs.
        val program = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            program[index] = try {
                val parserClassSeed: Short = 5727
                // With seed 5727 (0x165F), the mask 0xBBD gives 0x021D, so the index is 541.
                val parserClassIndex = (parserClassSeed.toInt() and 0xbbd).toShort()
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                // The subtraction is done on Int and then truncated. A key byte of -128 wraps to
                // 127.
                val parseKey = (keyTable[1941] - 1).toByte()
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309, 551, parseNameOut)
                val parseName = parseNameOut[0] as String
                val argumentClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classSeed, classIndex, argumentClassOut)
                val argumentTypes = arrayOf<Class<*>>(Class.forName(argumentClassOut[0] as String))
                val parsed = parserClass.getMethod(parseName, *argumentTypes).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303, 550, valueNameOut)
                valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Execution starts at position 0 and only stops at a return step or an exception. A jump
        // or fall-through past the last token throws ArrayIndexOutOfBoundsException.
        var position = 0
        while (true) {
            // The default successor is the next slot. A step that returns a value outside the
            // cases below simply falls through to it.
            var next = position + 1
            when (interpreter.execute(program[position])) {
                -16 -> {
                    // Jump cases set position directly and skip the default advance at the bottom
                    // of the loop.
                    position = 1
                    continue
                }
                -15 -> {
                    position = 31
                    continue
                }
                -14 -> {
                    // Unlike the other jumps, this branch changes only the successor. A zero
                    // result sends control to position 30 after this step.
                    interpreter.execute(19)
                    if (interpreter.intResult == 0) {
                        next = 30
                    }
                }
                -13 -> {
                    interpreter.intArg = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    // The counters live in the companion object. Every instance and every thread
                    // running these methods shares and overwrites them.
                    secondaryCounter = interpreter.intResult
                }
                -12 -> {
                    // This feeds primaryCounter, which the -8 case sets, back into the
                    // interpreter. The -7 case does the same for secondaryCounter.
                    interpreter.intArg = primaryCounter
                    interpreter.execute(9)
                }
                -11 -> {
                    position = 9
                    continue
                }
                -10 -> {
                    position = 20
                    continue
                }
                -9 -> {
                    interpreter.execute(15)
                    if (interpreter.intResult == 0) {
                        position = 19
                        continue
                    }
                }
                -8 -> {
                    interpreter.intArg = 1
                    interpreter.execute(2)
                    interpreter.execute(12)
                    primaryCounter = interpreter.intResult
                }
                -7 -> {
                    interpreter.intArg = secondaryCounter
                    interpreter.execute(9)
                }
                -6 -> {
                    interpreter.execute(143)
                    // This is the only normal exit. The result is whatever step 143 left in
                    // longResult.
                    return interpreter.longResult
                }
                -5 -> {
                    position = 21
                    continue
                }
                -4 -> {
                    position = 11
                    continue
                }
                -3 -> {
                    interpreter.intArg = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    // objectResult must be a Repository here, or a ClassCastException ends the
                    // run.
                    interpreter.longArg = (interpreter.objectResult as Repository).getSignTimestamp()
                    interpreter.execute(142)
                }
                -2 -> {
                    interpreter.intArg = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    // This reads the private repository of whichever instance objectResult holds,
                    // which need not be this one.
                    interpreter.objectArg = (interpreter.objectResult as DSAuthenticationFragmentViewModel).repository
                    interpreter.execute(4)
                }
                -1 -> {
                    position = 5
                    continue
                }
                else -> {}
            }
            // This advance is skipped by every case that continues.
            position = next
        }
    }

    // Decodes the instruction list through reflection and runs it on the interpreter.
    @Suppress("UNCHECKED_CAST")
    fun getSignStatusDetails(): Triple<DigitalSignState, String, BaseDSTSTokenPayload?>? {
        val interpreter = Interpreter(this)
        val table = keyTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
        decodeString(programKey.toInt(), 2384, 444, programOut)
        val programText = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557, delimiterOut)
        val delimiter = delimiterOut[0] as String
        val classKey: Byte = 62
        val classSeed: Short = 1644
        val classIndex: Short = 542
        val tokens = try {
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435, 553, methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, parameterClassOut)
            val parameterTypes = arrayOf<Class<*>>(Class.forName(parameterClassOut[0] as String))
            receiverClass.getMethod(methodName, *parameterTypes).invoke(programText, delimiter) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val program = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            program[index] = try {
                val parserClassSeed: Short = 5727
                val parserClassIndex = (parserClassSeed.toInt() and 0xbbd).toShort()
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                val parseKey = (keyTable[1941] - 1).toByte()
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309, 551, parseNameOut)
                val parseName = parseNameOut[0] as String
                val argumentClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classSeed, classIndex, argumentClassOut)
                val argumentTypes = arrayOf<Class<*>>(Class.forName(argumentClassOut[0] as String))
                val parsed = parserClass.getMethod(parseName, *argumentTypes).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303, 550, valueNameOut)
                valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var position = 0
        while (true) {
            val next = position + 1
            // The try covers the step and its case handling. An exception from either one reaches
            // the range check below.
            try {
                when (interpreter.execute(program[position])) {
                    -17 -> {
                        interpreter.execute(8)
                        // The Throwable thrown here passes through the catch below like any other
                        // exception. It is absorbed only when the current position lies in a
                        // guarded range.
                        throw interpreter.objectResult as Throwable
                    }
                    -16 -> {
                        position = 1
                        continue
                    }
                    -15 -> {
                        position = 32
                        continue
                    }
                    -14 -> {
                        interpreter.execute(15)
                        if (interpreter.intResult == 0) {
                            position = 31
                            continue
                        }
                    }
                    -13 -> {
                        position = 10
                        continue
                    }
                    -12 -> {
                        position = 21
                        continue
                    }
                    -11 -> {
                        interpreter.execute(15)
                        if (interpreter.intResult == 0) {
                            position = 20
                            continue
                        }
                    }
                    -10 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        primaryCounter = interpreter.intResult
                    }
                    -9 -> {
                        interpreter.intArg = secondaryCounter
                        interpreter.execute(9)
                    }
                    -8 -> {
                        interpreter.execute(8)
                        // The cast is unchecked. A wrongly typed element only fails later, where
                        // the caller reads a component of the Triple.
                        return interpreter.objectResult as Triple<DigitalSignState, String, BaseDSTSTokenPayload?>?
                    }
                    -7 -> {
                        position = 22
                        continue
                    }
                    -6 -> {
                        position = 12
                        continue
                    }
                    -5 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // A null result is allowed through. Only a non-Triple value fails the
                        // cast.
                        interpreter.objectArg = interpreter.objectResult as Triple<*, *, *>?
                        interpreter.execute(4)
                    }
                    -4 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Reading State.value here is a snapshot read. When done inside
                        // composition, it subscribes the caller to later changes.
                        interpreter.objectArg = (interpreter.objectResult as State<*>).value
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectArg = interpreter.objectResult as State<*>?
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // This exposes the private digitalSignState holder to the interpreter.
                        // Later steps may unwrap it into its Triple.
                        interpreter.objectArg = (interpreter.objectResult as DSAuthenticationFragmentViewModel).digitalSignState
                        interpreter.execute(4)
                    }
                    -1 -> {
                        position = 7
                        continue
                    }
                    else -> {}
                }
                position = next
            } catch (e: Throwable) {
                // Only exceptions of the decoded type inside the guarded ranges go to the handler.
                val handledClassSeed: Short = 3730
                val handledClassIndex: Short = 539
                val handledClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), handledClassSeed, handledClassIndex, handledClassOut)
                // The thrown value is handled only if it is an instance of the decoded class and
                // it came from position 21 or 22 (next 22–23) or position 26 or 27 (next 27–28).
                // Anything else is rethrown unchanged.
                if (!Class.forName(handledClassOut[0] as String).isInstance(e) || next < 22 || next > 23) {
                    val retryClassOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), handledClassSeed, handledClassIndex, retryClassOut)
                    if (!Class.forName(retryClassOut[0] as String).isInstance(e) || next < 27 || next > 28) {
                        throw e
                    }
                }
                // The handler gets the caught exception, runs step 23 and resumes at position 34.
                // Moving instructions in the program text shifts these ranges, so both must change
                // together.
                interpreter.objectArg = e
                interpreter.execute(23)
                // The handler's exit position is fixed and does not depend on which guarded range
                // caught the exception.
                position = 34
            }
        }
    }

    // Decodes the instruction list through reflection and runs it on the interpreter.
    fun isDigitalSignReady(): Boolean {
        val interpreter = Interpreter(this)
        val table = keyTable
        val programKey = table[76]
        val programOut = arrayOfNulls<Any>(1)
        decodeString(programKey.toInt(), 3712, 435, programOut)
        val programText = programOut[0] as String
        val delimiterKey = table[43]
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557, delimiterOut)
        val delimiter = delimiterOut[0] as String
        val classKey: Byte = 62
        val classSeed: Short = 1644
        val classIndex: Short = 542
        val tokens = try {
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435, 553, methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterClassOut = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), classSeed, classIndex, parameterClassOut)
            val parameterTypes = arrayOf<Class<*>>(Class.forName(parameterClassOut[0] as String))
            receiverClass.getMethod(methodName, *parameterTypes).invoke(programText, delimiter) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val program = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            program[index] = try {
                val parserClassSeed: Short = 5727
                val parserClassIndex = (parserClassSeed.toInt() and 0xbbd).toShort()
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                val parseKey = (keyTable[1941] - 1).toByte()
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309, 551, parseNameOut)
                val parseName = parseNameOut[0] as String
                val argumentClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), classSeed, classIndex, argumentClassOut)
                val argumentTypes = arrayOf<Class<*>>(Class.forName(argumentClassOut[0] as String))
                val parsed = parserClass.getMethod(parseName, *argumentTypes).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserClassSeed, parserClassIndex, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303, 550, valueNameOut)
                valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var position = 0
        while (true) {
            val next = position + 1
            try {
                when (interpreter.execute(program[position])) {
                    -17 -> {
                        position = 34
                        continue
                    }
                    -16 -> {
                        interpreter.execute(20)
                        // Any result other than 33 restarts at position 1, and exactly 33
                        // continues at position 25.
                        if (interpreter.intResult != 33) {
                            position = 1
                            continue
                        }
                        position = 25
                        continue
                    }
                    -15 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -14 -> {
                        position = 35
                        continue
                    }
                    -13 -> {
                        position = 37
                        continue
                    }
                    -12 -> {
                        interpreter.execute(19)
                        if (interpreter.intResult == 0) {
                            position = 23
                            continue
                        }
                    }
                    -11 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        secondaryCounter = interpreter.intResult
                    }
                    -10 -> {
                        interpreter.intArg = primaryCounter
                        interpreter.execute(9)
                    }
                    -9 -> {
                        interpreter.execute(138)
                        // Any nonzero result counts as ready, so the method is true for more than
                        // the value 1.
                        return interpreter.intResult != 0
                    }
                    -8 -> {
                        position = 14
                        continue
                    }
                    -7 -> {
                        position = 12
                        continue
                    }
                    -6 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val value = interpreter.objectResult
                        val valueClassSeed: Short = 1660
                        val valueClassIndex: Short = 541
                        // Reflection failures are unwrapped the same way as during program
                        // loading.
                        val flag = try {
                            val valueClassOut = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), valueClassSeed, valueClassIndex, valueClassOut)
                            val valueClass = Class.forName(valueClassOut[0] as String)
                            val methodKey = (keyTable[1] - 1).toByte()
                            val methodNameOut = arrayOfNulls<Any>(1)
                            decodeString(methodKey.toInt(), 3590, 546, methodNameOut)
                            // The Boolean from the no-argument call becomes 1 or 0, because the
                            // interpreter only takes int arguments.
                            if (valueClass.getMethod(methodNameOut[0] as String).invoke(value) as Boolean) 1 else 0
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        interpreter.intArg = flag
                        interpreter.execute(9)
                    }
                    -5 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectArg = interpreter.objectResult
                        interpreter.execute(4)
                    }
                    -4 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectArg = (interpreter.objectResult as State<*>).value
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectArg = interpreter.objectResult as State<*>?
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.intArg = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // This exposes the private authState2 holder, which starts as null until a
                        // value is stored.
                        interpreter.objectArg = (interpreter.objectResult as DSAuthenticationFragmentViewModel).authState2
                        interpreter.execute(4)
                    }
                    -1 -> {
                        position = 8
                        continue
                    }
                    else -> {}
                }
                position = next
            } catch (e: Throwable) {
                // Exceptions outside the guarded range are passed on.
                if (next < 31 || next > 34) {
                    throw e
                }
                interpreter.objectArg = e
                interpreter.execute(23)
                // The handler resumes at position 24, just after the target of the -12 jump.
                position = 24
            }
        }
    }

    /**
     * These fields are shared by all instances. keyTable must be assigned before any of the three
     * methods run.
     */
    companion object {
        private lateinit var keyTable: ByteArray
        private var primaryCounter = 0
        private var secondaryCounter = 0
    }
}
