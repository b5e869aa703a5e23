package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.Continuation
import kotlin.Triple
import vm.Interpreter
import sg.zentanix.model.BaseDSTSTokenPayload

class DSAuthenticationFragmentViewModel(application: Application) :
    AndroidViewModel(application) {

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * The code is prefixed to the value with a dash. For example, Document.withCode("abc")
         * gives "822-abc" and Transaction.withCode("abc") gives "823-abc".
         */
        fun withCode(value: String): String {
            val code = if (this == Document) "822" else "823"
            return "$code-$value"
        }
    }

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

    companion object {
        /**
         * This must be assigned before any handler runs; reading it earlier throws
         * UninitializedPropertyAccessException. It lives in the companion, so all instances share
         * one copy.
         */
        private lateinit var encodedData: ByteArray
        /**
         * These two registers are companion state, so they keep their values across calls and
         * across instances. Cases -7 and -6 write the first and read the second;
         * handleContinuation's -12 and -11 do the reverse, which lets one run hand a value to a
         * later run of another handler.
         */
        private var firstSharedRegister: Int = 0
        private var secondSharedRegister: Int = 0

        // Decodes an opcode list and runs it on the interpreter until it returns.
        @JvmStatic
        fun handlePayload(model: DSAuthenticationFragmentViewModel, payload: BaseDSTSTokenPayload) {
            // A fresh interpreter is built for each call, so apart from the two shared registers
            // no state carries over between calls.
            val interpreter = Interpreter(model, payload)
            val data = encodedData
            val scriptKey = data[76]
            val scriptOut = arrayOfNulls<Any>(1)
            // The byte key is sign-extended by toInt, so a negative key keeps a negative result
            // after the or. toShort then keeps only the low 16 bits.
            decodeString(scriptKey.toInt(), (scriptKey.toInt() or 0xd76).toShort(), 460.toShort(), scriptOut)
            val script = scriptOut[0] as String
            val separatorKey = data[43]
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
            val separator = separatorOut[0] as String
            val nameKey: Byte = 62
            val ownerId: Short = 1644
            val ownerOffset: Short = 542
            val parts = try {
                val splitArgs = arrayOf<Any?>(separator)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), methodOut)
                val methodName = methodOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                // The split method is invoked on the decoded script with the decoded separator,
                // and its result must be an array. Each element becomes one opcode below.
                ownerClass.getMethod(methodName, *paramTypes).invoke(script, *splitArgs) as Array<*>
            } catch (error: Throwable) {
                // A reflective call wraps whatever the invoked method throws, so the cause is
                // rethrown to surface the callee's own exception. When there is no cause, the
                // original error is rethrown unchanged.
                throw error.cause ?: error
            }
            // There is one opcode per part, kept in order. If the split yields nothing, opcodes[0]
            // throws at pc 0, and since that position is outside the handled range, the error
            // reaches the caller.
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val opcode = try {
                    val convertArgs = arrayOf<Any?>(part)
                    val valueId: Short = 5727
                    // 5727 and 0xbbd gives 541.
                    val valueOffset = (valueId.toInt() and 0xbbd).toShort()
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    // Byte minus Int is an Int, so toByte wraps. For example, -128 - 1 = -129
                    // becomes 127.
                    val convertKey = (encodedData[1941] - 1).toByte()
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(convertKey.toInt(), 1309.toShort(), 551.toShort(), convertOut)
                    val convertName = convertOut[0] as String
                    val convertTypes = arrayOfNulls<Class<*>>(1)
                    val convertTypeOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), ownerId, ownerOffset, convertTypeOut)
                    convertTypes[0] = Class.forName(convertTypeOut[0] as String)
                    val converted = valueClass.getMethod(convertName, *convertTypes).invoke(null, *convertArgs)
                    val intValueClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, intValueClassOut)
                    val intValueClass = Class.forName(intValueClassOut[0] as String)
                    val intValueNameOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), intValueNameOut)
                    // Each part is converted by a static method and then unboxed to Int. Any
                    // failure rethrows its cause, so one bad part aborts the whole handler.
                    intValueClass.getMethod(intValueNameOut[0] as String).invoke(converted) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                opcodes[index] = opcode
                index++
            }
            var pc = 0
            while (true) {
                // next is taken before execute so the catch block can test the position of the
                // opcode that failed. For example, a failure at pc 23 gives next 24, which is
                // inside the handled range.
                val next = pc + 1
                try {
                    val result = interpreter.execute(opcodes[pc])
                    // This value is not dead: case -3 continues without reassigning pc, so -3
                    // always jumps to position 8. Every other branch either sets pc itself,
                    // returns, throws or falls through to pc = next.
                    pc = 8
                    when (result) {
                        -14 -> {
                            pc = 28
                            continue
                        }
                        -13 -> {
                            interpreter.execute(20)
                            val intOutput = interpreter.intOutput
                            // The first test is implied by the second, so the jump to 21 happens
                            // only when intOutput is 1; any other value goes to 1.
                            if (intOutput != 0 && intOutput == 1) {
                                pc = 21
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -12 -> {
                            interpreter.intInput = 1
                            interpreter.execute(2)
                            interpreter.execute(3)
                            // This uses the object's own hashCode, which may be overridden. The !!
                            // throws NullPointerException when no object was produced.
                            interpreter.intInput = interpreter.objectOutput!!.hashCode()
                            interpreter.execute(9)
                        }
                        -11 -> {
                            interpreter.execute(8)
                            // The object produced by opcode 8 is thrown as is. Because next still
                            // holds this position, the catch block decides whether it is handled.
                            throw interpreter.objectOutput as Throwable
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
                            interpreter.execute(15)
                            if (interpreter.intOutput == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.intInput = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            firstSharedRegister = interpreter.intOutput
                        }
                        -6 -> {
                            interpreter.intInput = secondSharedRegister
                            interpreter.execute(9)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> continue
                        -2 -> {
                            interpreter.intInput = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            // Opcode 3 is run twice, so objectOutput yields the view model first
                            // and the payload second. Swapping these reads breaks both casts.
                            val dispatchArgs = arrayOfNulls<Any>(2)
                            val target = interpreter.objectOutput as DSAuthenticationFragmentViewModel
                            dispatchArgs[0] = target
                            interpreter.execute(3)
                            dispatchArgs[1] = interpreter.objectOutput as BaseDSTSTokenPayload
                            // identityHashCode is looked up by name and ignores any overridden
                            // hashCode. It therefore depends only on the target's identity, unlike
                            // the hashCode used in case -12.
                            val systemClass = Class.forName("java.lang.System")
                            val hashParamTypes = arrayOfNulls<Class<*>>(1)
                            hashParamTypes[0] = Any::class.java
                            val identityHashCode = systemClass.getMethod("identityHashCode", *hashParamTypes)
                            val hashArgs = arrayOf<Any?>(target)
                            // The last argument is the target's identity hash. The first two
                            // arguments are fixed constants.
                            dispatch(dispatchArgs, -2046743715, 2046743721, identityHashCode.invoke(null, *hashArgs) as Int)
                        }
                        -1 -> {
                            pc = 5
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (error: Throwable) {
                    // Only failures at positions 23 to 27 (next 24 to 28) are handled; any other
                    // failure propagates to the caller. A handled error goes into objectInput,
                    // opcode 23 runs, and execution resumes at 20.
                    if (next < 24 || next > 28) {
                        throw error
                    }
                    interpreter.objectInput = error
                    interpreter.execute(23)
                    pc = 20
                }
            }
        }

        // Decodes an opcode list and runs it on the interpreter until it returns.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleTriple(model: DSAuthenticationFragmentViewModel, triple: Triple<*, *, *>) {
            // The setup matches handlePayload except for the decoded script. The jump targets and
            // the handled error range differ below.
            val interpreter = Interpreter(model, triple)
            val data = encodedData
            val scriptKey = data[76]
            val scriptOut = arrayOfNulls<Any>(1)
            decodeString(scriptKey.toInt(), (scriptKey.toInt() or 0x65c).toShort(), 464.toShort(), scriptOut)
            val script = scriptOut[0] as String
            val separatorKey = data[43]
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
            val separator = separatorOut[0] as String
            val nameKey: Byte = 62
            val ownerId: Short = 1644
            val ownerOffset: Short = 542
            val parts = try {
                val splitArgs = arrayOf<Any?>(separator)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), methodOut)
                val methodName = methodOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                ownerClass.getMethod(methodName, *paramTypes).invoke(script, *splitArgs) as Array<*>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val opcode = try {
                    val convertArgs = arrayOf<Any?>(part)
                    val valueId: Short = 5727
                    val valueOffset = (valueId.toInt() and 0xbbd).toShort()
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val convertKey = (encodedData[1941] - 1).toByte()
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(convertKey.toInt(), 1309.toShort(), 551.toShort(), convertOut)
                    val convertName = convertOut[0] as String
                    val convertTypes = arrayOfNulls<Class<*>>(1)
                    val convertTypeOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), ownerId, ownerOffset, convertTypeOut)
                    convertTypes[0] = Class.forName(convertTypeOut[0] as String)
                    val converted = valueClass.getMethod(convertName, *convertTypes).invoke(null, *convertArgs)
                    val intValueClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, intValueClassOut)
                    val intValueClass = Class.forName(intValueClassOut[0] as String)
                    val intValueNameOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), intValueNameOut)
                    intValueClass.getMethod(intValueNameOut[0] as String).invoke(converted) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                opcodes[index] = opcode
                index++
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    val result = interpreter.execute(opcodes[pc])
                    pc = 8
                    when (result) {
                        -13 -> {
                            pc = 27
                            continue
                        }
                        -12 -> {
                            interpreter.execute(20)
                            // Every intOutput except 29 goes to 21; only 29 goes to 1.
                            if (interpreter.intOutput != 29) {
                                pc = 21
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -11 -> {
                            interpreter.execute(8)
                            throw interpreter.objectOutput as Throwable
                        }
                        -10 -> {
                            pc = 28
                            continue
                        }
                        -9 -> {
                            pc = 30
                            continue
                        }
                        -8 -> {
                            interpreter.execute(15)
                            if (interpreter.intOutput == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.intInput = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            firstSharedRegister = interpreter.intOutput
                        }
                        -6 -> {
                            interpreter.intInput = secondSharedRegister
                            interpreter.execute(9)
                        }
                        -5 -> return
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> continue
                        -2 -> {
                            interpreter.intInput = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val target = interpreter.objectOutput as DSAuthenticationFragmentViewModel
                            // The second run of opcode 3 yields the triple passed to
                            // runStateMachine. The cast is unchecked, so a wrong element type
                            // fails only where that element is used.
                            interpreter.execute(3)
                            target.runStateMachine(interpreter.objectOutput as Triple<ChallengeState, String, BaseDSTSTokenPayload>)
                        }
                        -1 -> {
                            pc = 5
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (error: Throwable) {
                    // Here the handled window is one shorter than in handlePayload: next 24 to 27,
                    // so positions 23 to 26.
                    if (next < 24 || next > 27) {
                        throw error
                    }
                    interpreter.objectInput = error
                    interpreter.execute(23)
                    pc = 20
                }
            }
        }

        // Decodes an opcode list and runs it on the interpreter until it returns a result.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleContinuation(model: DSAuthenticationFragmentViewModel, continuation: Continuation<*>): Any? {
            // Unlike the other two handlers, this one returns the value produced at case -5. Its
            // error routing also depends on the error's class, not only on its position.
            val interpreter = Interpreter(model, continuation)
            val data = encodedData
            val scriptKey = data[76]
            val scriptOut = arrayOfNulls<Any>(1)
            decodeString(scriptKey.toInt(), (scriptKey.toInt() or 0x3c8).toShort(), 452.toShort(), scriptOut)
            val script = scriptOut[0] as String
            val separatorKey = data[43]
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
            val separator = separatorOut[0] as String
            val nameKey: Byte = 62
            val ownerId: Short = 1644
            val ownerOffset: Short = 542
            val parts = try {
                val splitArgs = arrayOf<Any?>(separator)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), methodOut)
                val methodName = methodOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), ownerId, ownerOffset, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                ownerClass.getMethod(methodName, *paramTypes).invoke(script, *splitArgs) as Array<*>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val opcode = try {
                    val convertArgs = arrayOf<Any?>(part)
                    val valueId: Short = 5727
                    val valueOffset = (valueId.toInt() and 0xbbd).toShort()
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, valueOut)
                    val valueClass = Class.forName(valueOut[0] as String)
                    val convertKey = (encodedData[1941] - 1).toByte()
                    val convertOut = arrayOfNulls<Any>(1)
                    decodeString(convertKey.toInt(), 1309.toShort(), 551.toShort(), convertOut)
                    val convertName = convertOut[0] as String
                    val convertTypes = arrayOfNulls<Class<*>>(1)
                    val convertTypeOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), ownerId, ownerOffset, convertTypeOut)
                    convertTypes[0] = Class.forName(convertTypeOut[0] as String)
                    val converted = valueClass.getMethod(convertName, *convertTypes).invoke(null, *convertArgs)
                    val intValueClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), valueId, valueOffset, intValueClassOut)
                    val intValueClass = Class.forName(intValueClassOut[0] as String)
                    val intValueNameOut = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), intValueNameOut)
                    intValueClass.getMethod(intValueNameOut[0] as String).invoke(converted) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                opcodes[index] = opcode
                index++
            }
            var pc = 0
            while (true) {
                // This is a var because the catch block may redirect it. Every branch that does
                // not continue reaches pc = next after the try.
                var next = pc + 1
                try {
                    when (interpreter.execute(opcodes[pc])) {
                        -16 -> {
                            interpreter.execute(8)
                            throw interpreter.objectOutput as Throwable
                        }
                        -15 -> {
                            pc = 9
                            continue
                        }
                        -14 -> {
                            pc = 30
                            continue
                        }
                        -13 -> {
                            interpreter.execute(19)
                            if (interpreter.intOutput == 0) {
                                pc = 29
                                continue
                            }
                        }
                        -12 -> {
                            interpreter.intInput = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            secondSharedRegister = interpreter.intOutput
                        }
                        -11 -> {
                            interpreter.intInput = firstSharedRegister
                            interpreter.execute(9)
                        }
                        -10 -> {
                            pc = 1
                            continue
                        }
                        -9 -> {
                            pc = 19
                            continue
                        }
                        -8 -> {
                            interpreter.execute(15)
                            if (interpreter.intOutput == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.intInput = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            firstSharedRegister = interpreter.intOutput
                        }
                        -6 -> {
                            interpreter.intInput = secondSharedRegister
                            interpreter.execute(9)
                        }
                        -5 -> {
                            // Only this branch returns a value; it is the object left by opcode 8.
                            interpreter.execute(8)
                            return interpreter.objectOutput
                        }
                        -4 -> {
                            pc = 11
                            continue
                        }
                        -3 -> {
                            pc = 20
                            continue
                        }
                        -2 -> {
                            interpreter.intInput = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val target = interpreter.objectOutput as DSAuthenticationFragmentViewModel
                            interpreter.execute(3)
                            // The result of runStateMachine goes into objectInput before opcode 4
                            // runs, so opcode 4 consumes it.
                            interpreter.objectInput = target.runStateMachine(interpreter.objectOutput as Continuation<Unit>)
                            interpreter.execute(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                } catch (error: Throwable) {
                    val errorClassId: Short = 3730
                    val errorClassOffset: Short = 539
                    val errorClassOut = arrayOfNulls<Any>(1)
                    decodeString(nameKey.toInt(), errorClassId, errorClassOffset, errorClassOut)
                    // An error of the decoded class raised at positions 10 to 18 (next 11 to 19)
                    // resumes at 31. Unlike the other handlers, pc is not set here but flows
                    // through next into the assignment after the catch.
                    if (Class.forName(errorClassOut[0] as String).isInstance(error) && next >= 11 && next <= 19) {
                        next = 31
                    } else {
                        val errorClassRetryOut = arrayOfNulls<Any>(1)
                        decodeString(nameKey.toInt(), errorClassId, errorClassOffset, errorClassRetryOut)
                        if (!Class.forName(errorClassRetryOut[0] as String).isInstance(error) || next < 14 || next > 15) {
                            throw error
                        }
                        next = 32
                    }
                    interpreter.objectInput = error
                    interpreter.execute(23)
                }
                pc = next
            }
        }
    }
}
