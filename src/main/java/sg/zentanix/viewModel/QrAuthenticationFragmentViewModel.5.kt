package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import common.Analytics
import common.FlowInterpreter2
import java.lang.reflect.InvocationTargetException

class QrAuthenticationFragmentViewModel(application: Application, private val authModel:
Analytics
):
    AndroidViewModel(application) {
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,

        PROCESS_FAIL_NETWORK,
        EXPIRED
    }



    /**
     * These are declared for Java callers, because the reflective lookup can raise any of them.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun advance(step: AuthStep) {
        // The fourth argument is System.identityHashCode(this), fetched through reflection. Its
        // value is tied to this object, not to its contents.
        dispatch(
            arrayOf<Any?>(this, step), 1937973680, -1937973674,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
        )
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    companion object {
        private val encodedStrings: ByteArray
        private val keySeed: Int
        /**
         * These are shared by every instance. buildAuthModel writes B and reads A, checkConsent
         * writes A and reads B, so each call sees whatever the last call of the other method left
         * behind.
         */
        private var savedStateA = 0
        private var savedStateB = 0

        private fun buildAuthModel(args: Array<Any?>): Any? {
            val model = args[0] as QrAuthenticationFragmentViewModel
            val interpreter = FlowInterpreter2(model)
            // 0x15b keeps at most bits 0, 1, 3, 4, 6 and 8. toByte then drops bit 8, so when every
            // mask bit is set in keySeed the seed is 0x5b, which is 91.
            val mask = (keySeed and 0x15b).toByte().toInt()
            val targetHolder = arrayOfNulls<Any>(1)
            decodeString(8727, 1761, mask, targetHolder)
            val target = targetHolder[0] as String
            val handlerStart: Short = 3889
            val argumentHolder = arrayOfNulls<Any>(1)
            decodeString(handlerStart, 1860, 74, argumentHolder)
            val argument = argumentHolder[0] as String
            val typeStart: Short = 8712
            val typeKey = 1845
            val parts = try {
                val callArgs = arrayOf<Any?>(argument)
                val table = encodedStrings
                val classHolder = arrayOfNulls<Any>(1)
                // The class is resolved by name each time. If no such class is loaded, this throws
                // ClassNotFoundException out of the method.
                decodeString(typeStart, typeKey, table[93].toInt(), classHolder)
                val ownerClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, table[64].toInt(), methodHolder)
                val methodName = methodHolder[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramHolder = arrayOfNulls<Any>(1)
                decodeString(typeStart, typeKey, table[93].toInt(), paramHolder)
                paramTypes[0] = Class.forName(paramHolder[0] as String)
                // The result must be an array. Its elements become the step codes, in the same
                // order.
                ownerClass.getMethod(methodName, *paramTypes).invoke(target, *callArgs) as Array<*>
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException. Rethrowing the
                // cause lets callers and the handler below see the original exception type.
                throw e.cause ?: e
            }
            val steps = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val enumStart: Short = 206
                val enumKey = 1844
                val table = encodedStrings
                val converted = try {
                    val callArgs = arrayOf<Any?>(part)
                    val classHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, table[93].toInt(), classHolder)
                    val ownerClass = Class.forName(classHolder[0] as String)
                    val methodHolder = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, table[15].toInt(), methodHolder)
                    val methodName = methodHolder[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramHolder = arrayOfNulls<Any>(1)
                    decodeString(typeStart, typeKey, table[93].toInt(), paramHolder)
                    paramTypes[0] = Class.forName(paramHolder[0] as String)
                    // Each element is converted by a static method and then reduced to an Int
                    // below. An element that the converter rejects ends the whole call with that
                    // exception.
                    ownerClass.getMethod(methodName, *paramTypes).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val code = try {
                    val classHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, table[93].toInt(), classHolder)
                    val ownerClass = Class.forName(classHolder[0] as String)
                    val methodHolder = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, table[70].toInt(), methodHolder)
                    ownerClass.getMethod(methodHolder[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                steps[index] = code
            }
            // Runs the resolved step program through the interpreter.
            var pc = 0
            // Negative results from execute are control codes that jump or return. Any other
            // result falls through to the next step.
            while (true) {
                var next = pc + 1
                try {
                    when (interpreter.execute(steps[pc])) {
                        -13 -> {
                            pc = 27
                            continue
                        }
                        -12 -> {
                            interpreter.execute(23)
                            val status = interpreter.status
                            // Since both tests must hold, this reduces to status == 91.
                            if (status != 12 && status == 91) {
                                pc = 1
                                continue
                            }
                            pc = 21
                            continue
                        }
                        -11 -> {
                            interpreter.execute(10)
                            // The interpreter's subject must be a Throwable here, or the cast
                            // itself throws a ClassCastException instead.
                            throw interpreter.subject as Throwable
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
                            interpreter.execute(17)
                            if (interpreter.status == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.register = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            savedStateB = interpreter.status
                        }
                        -6 -> {
                            interpreter.register = savedStateA
                            interpreter.execute(11)
                        }
                        -5 -> {
                            interpreter.execute(10)
                            // This is the only normal exit from the loop. Every other way out is a
                            // thrown exception.
                            return interpreter.subject as Analytics
                        }
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> {
                            pc = 8
                            continue
                        }
                        -2 -> {
                            interpreter.register = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // This is the only place the constructor-supplied authModel enters the
                            // interpreter. What step -5 later returns as Analytics comes from the
                            // subject.
                            interpreter.pending = (interpreter.subject as QrAuthenticationFragmentViewModel).authModel
                            interpreter.execute(5)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {
                        }
                    }
                } catch (e: Throwable) {
                    // The range of the would-be next step chooses the recovery point. An exception
                    // outside every listed range is rethrown unchanged. A recovered exception is
                    // handed to the interpreter as pending before step 26 runs.
                    val handlerKey = 1842
                    val table = encodedStrings
                    val firstHolder = arrayOfNulls<Any>(1)
                    decodeString(handlerStart, handlerKey, table[93].toInt(), firstHolder)
                    if (Class.forName(firstHolder[0] as String).isInstance(e) && next >= 10 && next <= 11) {
                        next = 32
                    } else {
                        val secondHolder = arrayOfNulls<Any>(1)
                        decodeString(handlerStart, handlerKey, table[93].toInt(), secondHolder)
                        if (Class.forName(secondHolder[0] as String).isInstance(e) && next >= 14 && next <= 20) {
                            next = 33
                        } else {
                            if (next < 23 || next > 27) {
                                throw e
                            }
                            next = 20
                        }
                    }
                    interpreter.pending = e
                    interpreter.execute(26)
                }
                pc = next
            }
        }

        /**
         * The return value is Boolean, even though the declared type is Any?.
         */
        private fun checkConsent(args: Array<Any?>):
                Any? {
            val model = args[0] as QrAuthenticationFragmentViewModel
            val interpreter = FlowInterpreter2(model)
            val table = encodedStrings
            // A table byte is negated before the cast, so a stored -128 becomes offset 128 rather
            // than staying negative.
            val targetStart = (-table[7279]).toShort()
            val mask = (keySeed and 0x15b).toByte().toInt()
            val targetHolder = arrayOfNulls<Any>(1)
            decodeString(targetStart, 1698, mask, targetHolder)
            val target = targetHolder[0] as String
            val handlerStart: Short = 3889
            val argumentHolder = arrayOfNulls<Any>(1)
            decodeString(handlerStart, 1860, 74, argumentHolder)
            val argument = argumentHolder[0] as String
            val typeStart: Short = 8712
            val typeKey = 1845
            val parts = try {
                val callArgs = arrayOf<Any?>(argument)
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(typeStart, typeKey, table[93].toInt(), classHolder)
                val ownerClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, table[64].toInt(), methodHolder)
                val methodName = methodHolder[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramHolder = arrayOfNulls<Any>(1)
                decodeString(typeStart, typeKey, table[93].toInt(), paramHolder)
                paramTypes[0] = Class.forName(paramHolder[0] as String)
                ownerClass.getMethod(methodName, *paramTypes).invoke(target, *callArgs) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val steps = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code = try {
                    val callArgs = arrayOf<Any?>(part)
                    val enumStart: Short = 206
                    val enumKey = 1844
                    val currentTable = encodedStrings
                    val classHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, currentTable[93].toInt(), classHolder)
                    val ownerClass = Class.forName(classHolder[0] as String)
                    val methodHolder = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, currentTable[15].toInt(), methodHolder)
                    val methodName = methodHolder[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramHolder = arrayOfNulls<Any>(1)
                    decodeString(typeStart, typeKey, currentTable[93].toInt(), paramHolder)
                    paramTypes[0] = Class.forName(paramHolder[0] as String)
                    val converted = ownerClass.getMethod(methodName, *paramTypes).invoke(null, *callArgs)
                    val resultClassHolder = arrayOfNulls<Any>(1)
                    decodeString(enumStart, enumKey, currentTable[93].toInt(), resultClassHolder)
                    val resultClass = Class.forName(resultClassHolder[0] as String)
                    val resultMethodHolder = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, currentTable[70].toInt(), resultMethodHolder)
                    resultClass.getMethod(resultMethodHolder[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                steps[index] = code
            }
            // Runs the resolved step program through the interpreter.
            var pc = 0
            while (true) {
                var next = pc + 1
                // The fallback is reset on every pass, so step -17 always jumps to 41. Only step
                // -16 changes it, to 8, within the same pass.
                var fallback = 41
                try {
                    when (interpreter.execute(steps[pc])) {
                        -19 -> {
                            pc = 46
                            continue
                        }
                        -18 -> {
                            interpreter.execute(23)
                            val status = interpreter.status
                            next = 35
                            // Since both tests must hold, this reduces to status == 1. Otherwise
                            // the loop resumes at 35 rather than the following step.
                            if (status != 0 && status == 1) {
                                pc = 1
                                continue
                            }
                        }
                        -17 -> {
                            pc = fallback
                            continue
                        }
                        -16 -> {
                            interpreter.execute(23)
                            val status = interpreter.status
                            fallback = 8
                            // Since both tests must hold, this reduces to status == 82. Otherwise
                            // the loop goes to the fallback, 8.
                            if (status != 29 && status == 82) {
                                pc = 20
                                continue
                            }
                            pc = fallback
                            continue
                        }
                        -15 -> {
                            interpreter.register = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            // The !! throws a NullPointerException when the subject is null. The
                            // catch below then treats that exception like any other.
                            interpreter.register = interpreter.subject!!.hashCode()
                            interpreter.execute(11)
                        }
                        -14 -> {
                            pc = 47
                            continue
                        }
                        -13 -> {
                            pc = 49
                            continue
                        }
                        -12 -> {
                            interpreter.execute(32)
                            if (interpreter.status == 0) {
                                pc = 33
                                continue
                            }
                        }
                        -11 -> {
                            interpreter.execute(10)
                            throw interpreter.subject as Throwable
                        }
                        -10 -> {
                            pc = 42
                            continue
                        }
                        -9 -> {
                            pc = 44
                            continue
                        }
                        -8 -> {
                            interpreter.execute(32)
                            if (interpreter.status == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.register = 1
                            interpreter.execute(3)
                            interpreter.execute(16)
                            savedStateA = interpreter.status
                        }
                        -6 -> {
                            interpreter.register = savedStateB
                            interpreter.execute(11)
                        }
                        -5 -> {
                            interpreter.execute(68)
                            // Any non-zero status after step 68 counts as true.
                            return interpreter.status != 0
                        }
                        -4 -> {
                            pc = 24
                            continue
                        }
                        -3 -> {
                            pc = 10
                            continue
                        }
                        -2 -> {
                            interpreter.register = 1
                            interpreter.execute(3)
                            interpreter.execute(4)
                            val hashArgs = arrayOfNulls<Any>(1)
                            val callArgs = arrayOfNulls<Any>(1)
                            callArgs[0] = interpreter.subject as QrAuthenticationFragmentViewModel
                            hashArgs[0] = callArgs[0]
                            // The Boolean result of dispatch is stored as 1 or 0, since the
                            // register only holds Ints.
                            interpreter.register = if (dispatch(
                                    callArgs, 1156586020, -1156586011,
                                    Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Any::class.java).invoke(null, *hashArgs) as Int
                                ) as Boolean
                            ) 1 else 0
                            interpreter.execute(11)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    // Control-code branches that use continue skip this assignment and keep the pc
                    // they set.
                    pc = next
                } catch (e: Throwable) {
                    // Failures whose next step lies in 21..24 resume at 19 whatever the exception
                    // type.
                    if (next >= 21 && next <= 24) {
                        pc = 19
                    } else {
                        val handlerKey = 1842
                        val currentTable = encodedStrings
                        val firstHolder = arrayOfNulls<Any>(1)
                        decodeString(handlerStart, handlerKey, currentTable[93].toInt(), firstHolder)
                        val matches = Class.forName(firstHolder[0] as String).isInstance(e)
                        // A matching first type with next in 24..34, or a matching second type
                        // with next in 28..34, resumes at 51. Otherwise next in 37..41 resumes at
                        // 34, and anything else is rethrown.
                        pc = 51
                        if (!matches || next < 24 || next > 34) {
                            val secondHolder = arrayOfNulls<Any>(1)
                            decodeString(handlerStart, handlerKey, currentTable[93].toInt(), secondHolder)
                            if (!Class.forName(secondHolder[0] as String).isInstance(e) || next < 28 || next > 34) {
                                if (next < 37 || next > 41) {
                                    throw e
                                }
                                pc = 34
                            }
                        }
                    }
                    interpreter.pending = e
                    interpreter.execute(26)
                }
            }
        }

        // Rebuilds a string from the packed byte table, starting at the given offset.
        private fun decodeString(start: Short, lengthKey: Int, seed: Int, out: Array<Any?>) {
            // The first byte is 118 minus the seed, and each later byte subtracts the next table
            // entry from the running value. Only the low 8 bits are kept, so values wrap rather
            // than overflow.
            var value: Int = 118 - seed
            // Reading starts one past this point because the index is incremented before each
            // lookup: start 8712 reads table[8717] first.
            var index: Int = start + 4
            val table = encodedStrings
            // The result length is 1861 minus the key, so 1845 gives 16 bytes and 1860 gives 1
            // byte. A key of 1861 or more gives an empty or negative array, and the first write or
            // the allocation throws.
            val length: Int = 1861 - lengthKey
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value = index + -length
            }

            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // With a high byte of 0, each char is the unsigned byte value, so the table
                    // must only yield single-byte characters.
                    out[0] = java.lang.String(bytes, 0) as String
                    return
                }
                val step = table[index]
                position = next
                value += -step
            }
        }


    }

}
