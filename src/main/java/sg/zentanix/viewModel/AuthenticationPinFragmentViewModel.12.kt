package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import o.PinEvents
import o.StateMachine

// Members used here and declared elsewhere in this class:
//   fun dispatch(data: Array<Any?>, first: Int, second: Int, third: Int): Any?
//   private fun decodeString(first: Int, second: Int, third: Int, output: Array<Any?>)
class AuthenticationPinFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val intState: MutableIntState
    private val attemptCount: MutableIntState
    private val objectState: MutableState<Any?>

    /**
     * The receiver's identity hash is passed as the last key. It is computed per instance, so it
     * differs between view models.
     */
    private fun dispatchSelf() {
        dispatch(
            arrayOf<Any?>(this), -1060500689, 1060500691,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    // Decodes the op codes reflectively, then runs them on the state machine until it returns.
    private fun executeScript(stack: Int) {
        // Each call builds its own StateMachine, so machine state is not shared between runs. The
        // two registers in the companion are the exception: every instance shares them.
        val machine = StateMachine(this, stack)
        val table = decodeTable
        // decodeString writes its result into output[0]. A one-element array serves as the
        // out-parameter.
        val targetHolder = arrayOfNulls<Any>(1)
        // Table bytes are sign-extended by toInt(), so a byte of 0xC8 arrives as -56, not 200.
        decodeString(224, 2002, table[9].toInt(), targetHolder)
        val target = targetHolder[0] as String
        val argumentKey = 336
        val argumentHolder = arrayOfNulls<Any>(1)
        // 336 is 0x150. 0x150 or 0x140A is 0x155A, which is 5466. That fits in a Short, so the
        // toShort() round trip keeps it positive.
        decodeString(argumentKey, (argumentKey or 0x140a).toShort().toInt(), table[7].toInt(), argumentHolder)
        val argument = argumentHolder[0] as String
        val classKey: Int
        val classSecondKey: Int
        val parts: Array<*>
        try {
            val arguments = arrayOf<Any?>(argument)
            classKey = 321
            classSecondKey = 2243
            val classHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), classHolder)
            val targetClass = Class.forName(classHolder[0] as String)
            val methodHolder = arrayOfNulls<Any>(1)
            decodeString(332, 6057, table[382].toInt(), methodHolder)
            val methodName = methodHolder[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), parameterHolder)
            parameterTypes[0] = Class.forName(parameterHolder[0] as String)
            parts = targetClass.getMethod(methodName, *parameterTypes).invoke(target, *arguments) as Array<*>
        } catch (e: Throwable) {
            // Method.invoke wraps a failure of the called method in InvocationTargetException.
            // Rethrowing the cause lets callers see the original error. A throwable with no cause
            // is rethrown as is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // There is one op code per element returned above. An empty array leaves codes empty, and
        // the first execute then fails on index 0.
        val codes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val valueKey: Int
            val valueSecondKey: Int
            val valueTable: ByteArray
            val converted: Any?
            try {
                val arguments = arrayOf<Any?>(part)
                valueKey = 320
                valueSecondKey = 6186
                valueTable = decodeTable
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, methodHolder)
                val methodName = methodHolder[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterHolder = arrayOfNulls<Any>(1)
                decodeString(classKey, classSecondKey, valueTable[504].toInt(), parameterHolder)
                parameterTypes[0] = Class.forName(parameterHolder[0] as String)
                // This is a static call (null receiver) that converts one element. The next block
                // calls a no-arg method on the result and casts it to Int. A non-Int result fails
                // with ClassCastException.
                converted = valueClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val code: Int
            try {
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                // toByte() keeps the low 8 bits and sign-extends them. For example, a decodeSeed
                // of 127 gives 128, which becomes -128.
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), methodHolder)
                code = valueClass.getMethod(methodHolder[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            codes[index] = code
        }
        var position = 0
        while (true) {
            // next is fixed before the op runs, so the catch block sees which position failed. A
            // jump uses continue and never reaches position = next, so the jump target is used as
            // is.
            var next = position + 1
            try {
                // The loop's only normal exit is the -6 result. Any other code either jumps, runs
                // an inline step, or falls through to the next position. A position past
                // codes.size throws an index error, which then goes through the catch routing
                // below.
                when (machine.execute(codes[position])) {
                    -17 -> {
                        // Op 8 loads an object and it is thrown here, still inside the try. So it
                        // goes through the same catch routing as any other failure.
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }

                    -16 -> {
                        position = 10
                        continue
                    }

                    -15 -> {
                        position = 33
                        continue
                    }

                    -14 -> {
                        machine.execute(20)
                        if (machine.intResult == 0) {
                            position = 32
                            continue
                        }
                    }

                    -13 -> {
                        machine.intArgument = 1
                        machine.execute(2)
                        machine.execute(12)
                        // primaryRegister lives in the companion, so this write is visible to
                        // every instance and every script. It is read back in the -7 case.
                        primaryRegister = machine.intResult
                    }

                    -12 -> {
                        machine.intArgument = secondaryRegister
                        machine.execute(9)
                    }

                    -11 -> {
                        position = 1
                        continue
                    }

                    -10 -> {
                        position = 21
                        continue
                    }

                    -9 -> {
                        machine.execute(14)
                        if (machine.intResult == 0) {
                            position = 20
                            continue
                        }
                    }

                    -8 -> {
                        machine.intArgument = 1
                        machine.execute(2)
                        machine.execute(12)
                        // This mirrors -13 but fills secondaryRegister, which the -12 case reads.
                        secondaryRegister = machine.intResult
                    }

                    -7 -> {
                        machine.intArgument = primaryRegister
                        machine.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        position = 12
                        continue
                    }

                    -4 -> {
                        position = 22
                        continue
                    }

                    -3 -> {
                        machine.intArgument = 2
                        machine.execute(2)
                        machine.execute(3)
                        // Op 3 supplies the state object and op 12 the value. The order matters
                        // because both come from the same result slots. Writing intValue notifies
                        // Compose snapshot observers.
                        val state = machine.objectResult as MutableIntState
                        machine.execute(12)
                        state.intValue = machine.intResult
                    }

                    -2 -> {
                        machine.intArgument = 1
                        machine.execute(2)
                        machine.execute(3)
                        // The machine's own result is cast back to this view model, so op 3 must
                        // have produced an AuthenticationPinFragmentViewModel. Otherwise this
                        // throws ClassCastException.
                        machine.objectArgument = (machine.objectResult as AuthenticationPinFragmentViewModel).attemptCount
                        machine.execute(4)
                    }

                    -1 -> {
                        position = 6
                        continue
                    }

                    else -> {
                    }
                }
            } catch (e: Throwable) {
                // Thrown errors are routed by where they happened. next is position + 1, so "next
                // in 12..13" means the op at position 11 or 12 failed. A match of the first type
                // there resumes at 35. A match of the second type with next in 15..21 resumes at
                // 34. Anything else propagates. Before resuming, the error is handed to the
                // machine through op 24.
                val seed = decodeSeed
                val typeSecondKey = 5466
                val catchTable = decodeTable
                val firstTypeHolder = arrayOfNulls<Any>(1)
                // The OR sets bits 0x102. toShort() then keeps the low 16 bits and sign-extends
                // them, so a seed with bit 15 set yields a negative key.
                decodeString((seed or 0x102).toShort().toInt(), typeSecondKey, catchTable[504].toInt(), firstTypeHolder)
                if (Class.forName(firstTypeHolder[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                    next = 35
                } else {
                    val typeKey = (seed or 0x102).toShort().toInt()
                    val secondTypeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeSecondKey, catchTable[504].toInt(), secondTypeHolder)
                    if (!Class.forName(secondTypeHolder[0] as String).isInstance(e) || next < 15 || next > 21) {
                        throw e
                    }
                    next = 34
                }
                machine.objectArgument = e
                machine.execute(24)
            }
            position = next
        }
    }

    // Decodes the op codes reflectively, then runs them on the state machine until it returns.
    private fun exportData(stack: Int) {
        val machine = StateMachine(this, stack)
        val table = decodeTable
        val targetHolder = arrayOfNulls<Any>(1)
        decodeString(221, 1024, table[9].toInt(), targetHolder)
        val target = targetHolder[0] as String
        val argumentKey = 336
        val argumentHolder = arrayOfNulls<Any>(1)
        decodeString(argumentKey, (argumentKey or 0x140a).toShort().toInt(), table[7].toInt(), argumentHolder)
        val argument = argumentHolder[0] as String
        val classKey: Int
        val classSecondKey: Int
        val parts: Array<*>
        try {
            val arguments = arrayOf<Any?>(argument)
            classKey = 321
            classSecondKey = 2243
            val classHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), classHolder)
            val targetClass = Class.forName(classHolder[0] as String)
            val methodHolder = arrayOfNulls<Any>(1)
            decodeString(332, 6057, table[382].toInt(), methodHolder)
            val methodName = methodHolder[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), parameterHolder)
            parameterTypes[0] = Class.forName(parameterHolder[0] as String)
            parts = targetClass.getMethod(methodName, *parameterTypes).invoke(target, *arguments) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val codes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            val code: Int
            try {
                val arguments = arrayOf<Any?>(part)
                val valueKey = 320
                val valueSecondKey = 6186
                val valueTable = decodeTable
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, methodHolder)
                val methodName = methodHolder[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterHolder = arrayOfNulls<Any>(1)
                decodeString(classKey, classSecondKey, valueTable[504].toInt(), parameterHolder)
                parameterTypes[0] = Class.forName(parameterHolder[0] as String)
                val converted = valueClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments)
                val codeClassHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), codeClassHolder)
                val codeClass = Class.forName(codeClassHolder[0] as String)
                val codeMethodHolder = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), codeMethodHolder)
                code = codeClass.getMethod(codeMethodHolder[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            codes[index] = code
            index++
        }
        var position = 0
        while (true) {
            // This is a val here, unlike in the other scripts. A normal step commits it at the end
            // of the try, and the catch assigns position directly.
            val next = position + 1
            try {
                when (machine.execute(codes[position])) {
                    -14 -> {
                        position = 31
                        continue
                    }

                    -13 -> {
                        machine.execute(21)
                        val result = machine.intResult
                        // Only a result of 81 jumps to 24. Every other value, 79 included, jumps
                        // to 1.
                        if (result != 79 && result == 81) {
                            position = 24
                            continue
                        }
                        position = 1
                        continue
                    }

                    -12 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }

                    -11 -> {
                        position = 32
                        continue
                    }

                    -10 -> {
                        position = 34
                        continue
                    }

                    -9 -> {
                        machine.execute(20)
                        if (machine.intResult == 0) {
                            position = 22
                            continue
                        }
                    }

                    -8 -> {
                        machine.intArgument = 1
                        machine.execute(2)
                        machine.execute(12)
                        primaryRegister = machine.intResult
                    }

                    -7 -> {
                        machine.intArgument = secondaryRegister
                        machine.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        position = 12
                        continue
                    }

                    -4 -> {
                        position = 10
                        continue
                    }

                    -3 -> {
                        machine.intArgument = 2
                        machine.execute(2)
                        machine.execute(3)
                        val state = machine.objectResult as MutableIntState
                        machine.execute(12)
                        state.intValue = machine.intResult
                    }

                    -2 -> {
                        machine.intArgument = 1
                        machine.execute(2)
                        machine.execute(3)
                        // This is the same pattern as in executeScript, but it passes intState
                        // instead of attemptCount.
                        machine.objectArgument = (machine.objectResult as AuthenticationPinFragmentViewModel).intState
                        machine.execute(4)
                    }

                    -1 -> {
                        position = 6
                        continue
                    }

                    else -> {
                    }
                }
                // This is skipped when the op throws, so a failed op never silently advances.
                position = next
            } catch (e: Throwable) {
                // Here position = next runs inside the try, so this catch must set position
                // itself. It defaults to 37 and changes to 23 only on the third route. If none of
                // the three ranges match, the error propagates.
                val seed = decodeSeed
                val typeSecondKey = 5466
                val catchTable = decodeTable
                val firstTypeHolder = arrayOfNulls<Any>(1)
                decodeString((seed or 0x102).toShort().toInt(), typeSecondKey, catchTable[504].toInt(), firstTypeHolder)
                val instance = Class.forName(firstTypeHolder[0] as String).isInstance(e)
                // This is the resume point when the first type matches and next is 12 or 13. The
                // nested checks below only run when that match fails.
                position = 37
                if (!instance || next < 12 || next > 13) {
                    val typeKey = (seed or 0x102).toShort().toInt()
                    val secondTypeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeSecondKey, catchTable[504].toInt(), secondTypeHolder)
                    // The second type is accepted only for next 17..18. Any error at all is
                    // accepted for next 28..31, which resumes at 23.
                    if (!Class.forName(secondTypeHolder[0] as String).isInstance(e) || next < 17 || next > 18) {
                        if (next < 28 || next > 31) {
                            throw e
                        }
                        position = 23
                    }
                }
                machine.objectArgument = e
                machine.execute(24)
            }
        }
    }

    // Decodes the op codes reflectively, then runs them on the state machine until it returns.
    private fun executeEventScript(event: PinEvents.PinEvent) {
        val machine = StateMachine(this, event)
        val table = decodeTable
        val targetHolder = arrayOfNulls<Any>(1)
        decodeString(228, 6294, table[9].toInt(), targetHolder)
        val target = targetHolder[0] as String
        val argumentKey = 336
        val argumentHolder = arrayOfNulls<Any>(1)
        decodeString(argumentKey, (argumentKey or 0x140a).toShort().toInt(), table[7].toInt(), argumentHolder)
        val argument = argumentHolder[0] as String
        val classKey: Int
        val classSecondKey: Int
        val parts: Array<*>
        try {
            val arguments = arrayOf<Any?>(argument)
            classKey = 321
            classSecondKey = 2243
            val classHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), classHolder)
            val targetClass = Class.forName(classHolder[0] as String)
            val methodHolder = arrayOfNulls<Any>(1)
            decodeString(332, 6057, table[382].toInt(), methodHolder)
            val methodName = methodHolder[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), parameterHolder)
            parameterTypes[0] = Class.forName(parameterHolder[0] as String)
            parts = targetClass.getMethod(methodName, *parameterTypes).invoke(target, *arguments) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val codes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            val code: Int
            try {
                val arguments = arrayOf<Any?>(part)
                val valueKey = 320
                val valueSecondKey = 6186
                val valueTable = decodeTable
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, methodHolder)
                val methodName = methodHolder[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterHolder = arrayOfNulls<Any>(1)
                decodeString(classKey, classSecondKey, valueTable[504].toInt(), parameterHolder)
                parameterTypes[0] = Class.forName(parameterHolder[0] as String)
                val converted = valueClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments)
                val codeClassHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), codeClassHolder)
                val codeClass = Class.forName(codeClassHolder[0] as String)
                val codeMethodHolder = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), codeMethodHolder)
                code = codeClass.getMethod(codeMethodHolder[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            codes[index] = code
            index++
        }
        var position = 0
        while (true) {
            var next = position + 1
            try {
                when (machine.execute(codes[position])) {
                    -15 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }

                    -14 -> {
                        position = 10
                        continue
                    }

                    -13 -> {
                        position = 32
                        continue
                    }

                    -12 -> {
                        machine.execute(20)
                        if (machine.intResult == 0) {
                            position = 31
                            continue
                        }
                    }

                    -11 -> {
                        position = 1
                        continue
                    }

                    -10 -> {
                        position = 20
                        continue
                    }

                    -9 -> {
                        machine.execute(20)
                        if (machine.intResult == 0) {
                            position = 19
                            continue
                        }
                    }

                    -8 -> {
                        machine.intArgument = 1
                        machine.execute(2)
                        machine.execute(12)
                        primaryRegister = machine.intResult
                    }

                    -7 -> {
                        machine.intArgument = secondaryRegister
                        machine.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        position = 12
                        continue
                    }

                    -4 -> {
                        position = 21
                        continue
                    }

                    -3 -> {
                        machine.intArgument = 2
                        machine.execute(2)
                        machine.execute(3)
                        // The type argument is erased at runtime, so this cast checks only
                        // MutableState. A value of an unexpected type goes in unchecked.
                        @Suppress("UNCHECKED_CAST")
                        val state = machine.objectResult as MutableState<Any?>
                        // A second op 3 overwrites objectResult, so state must be captured before
                        // this call.
                        machine.execute(3)
                        state.value = machine.objectResult
                    }

                    -2 -> {
                        machine.intArgument = 1
                        machine.execute(2)
                        machine.execute(3)
                        // This passes objectState, the MutableState written by the -3 case.
                        machine.objectArgument = (machine.objectResult as AuthenticationPinFragmentViewModel).objectState
                        machine.execute(4)
                    }

                    -1 -> {
                        position = 6
                        continue
                    }

                    else -> {
                    }
                }
            } catch (e: Throwable) {
                // This has the same routing shape as the other scripts, with different ranges. The
                // first type with next 12..13 resumes at 33. The second type with next 15..16
                // resumes at 34. Anything else propagates.
                val seed = decodeSeed
                val typeSecondKey = 5466
                val catchTable = decodeTable
                val firstTypeHolder = arrayOfNulls<Any>(1)
                decodeString((seed or 0x102).toShort().toInt(), typeSecondKey, catchTable[504].toInt(), firstTypeHolder)
                if (Class.forName(firstTypeHolder[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                    next = 33
                } else {
                    val typeKey = (seed or 0x102).toShort().toInt()
                    val secondTypeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeSecondKey, catchTable[504].toInt(), secondTypeHolder)
                    if (!Class.forName(secondTypeHolder[0] as String).isInstance(e) || next < 15 || next > 16) {
                        throw e
                    }
                    next = 34
                }
                machine.objectArgument = e
                machine.execute(24)
            }
            position = next
        }
    }

    companion object {
        /**
         * Indices 7, 9, 382 and 504 are read, so the table needs at least 505 bytes.
         */
        private val decodeTable: ByteArray
        private val decodeSeed: Int
        /**
         * These are shared across all instances and are not synchronized. Concurrent scripts can
         * overwrite each other's values.
         */
        private var primaryRegister: Int = 0
        private var secondaryRegister: Int = 0
    }
}
