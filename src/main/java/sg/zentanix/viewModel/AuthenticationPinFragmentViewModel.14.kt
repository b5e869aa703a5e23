package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import shared.DispatcherProvider
import shared.HumanClickDetectorUseCase
import shared.PinVerifier
import shared.StateMachine

/**
 * View model whose companion functions each build a fresh StateMachine bound to a model instance
 * and run an int op table against it; only savedStateA and savedStateB outlive a single call.
 */
class AuthenticationPinFragmentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read only through the op -2 branch of getEditor; if it was never assigned, that read throws
     * UninitializedPropertyAccessException inside the run loop, where the handler range check
     * decides whether it is rethrown.
     */
    private lateinit var prefsEditor: SharedPreferences.Editor

    companion object {
        private val encodedStrings: ByteArray
        private val stringKey: Int
        /**
         * Shared across every call and every model instance. resolveSession and resolveState only
         * read savedStateB, which getEditor alone writes, so until getEditor has run that value is
         * 0.
         */
        private var savedStateA = 0
        private var savedStateB = 0

        // Decodes the op table of the routine and runs it on a state machine bound to the model.
        @JvmStatic
        fun resolveSession(model: AuthenticationPinFragmentViewModel): PinVerifier? {
            val machine = StateMachine(model)
            val strings = encodedStrings
            val programOut = arrayOfNulls<Any>(1)
            // decodeString fills slot 0 of the out array; the cast that follows assumes a String
            // was put there and fails with ClassCastException or NullPointerException otherwise.
            decodeString(200, 6444, strings[9].toInt(), programOut)
            val programText = programOut[0] as String
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, strings[7].toInt(), argumentOut)
            val methodArgument = argumentOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), classOut)
                val textClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, strings[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), typeOut)
                val parameterType = Class.forName(typeOut[0] as String)
                textClass.getMethod(methodName, parameterType).invoke(programText, methodArgument) as Array<Any?>
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException from the reflective invoke so callers see
                // the underlying exception; a Throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
            // One op per element of the split text, in order; an empty split gives an empty table,
            // and the first ops[0] read then throws ArrayIndexOutOfBoundsException.
            val ops = IntArray(parts.size)
            for (position in parts.indices) {
                val part = parts[position]
                val boxed = try {
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, nameOut)
                    val parseName = nameOut[0] as String
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, strings[504].toInt(), typeOut)
                    val parameterType = Class.forName(typeOut[0] as String)
                    converterClass.getMethod(parseName, parameterType).invoke(null, part)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val value = try {
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    // The key is narrowed to a signed byte, so 127 + 1 wraps to -128.
                    decodeString(329, 1570, (stringKey + 1).toByte().toInt(), valueNameOut)
                    valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[position] = value
            }
            var index = 0
            while (true) {
                // Captured before the op runs, so the handler ranges below are compared against
                // the position after the failing op; op 9 failing gives next = 10.
                val next = index + 1
                try {
                    // Negative results are control codes handled here; any other result falls
                    // through to sequential advance.
                    when (machine.execute(ops[index])) {
                        -16 -> {
                            // Each jump uses continue to skip the index = next advance.
                            index = 37
                            continue
                        }
                        -15 -> {
                            // Branch taken only when op 21 leaves intResult nonzero; zero restarts
                            // at 1.
                            machine.execute(21)
                            if (machine.intResult != 0) {
                                index = 31
                                continue
                            }
                            index = 1
                            continue
                        }
                        -14 -> {
                            machine.execute(8)
                            // Thrown inside the try, so the handler may redirect it like any other
                            // failure.
                            throw machine.objectResult as Throwable
                        }
                        -13 -> {
                            index = 38
                            continue
                        }
                        -12 -> {
                            index = 40
                            continue
                        }
                        -11 -> {
                            machine.execute(20)
                            if (machine.intResult == 0) {
                                index = 29
                                continue
                            }
                        }
                        -10 -> {
                            index = 8
                            continue
                        }
                        -9 -> {
                            index = 19
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.intResult == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.intResult
                        }
                        -6 -> {
                            machine.intArgument = savedStateB
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            // Null is allowed and returned as is; any other non-PinVerifier value
                            // throws ClassCastException.
                            return machine.objectResult as PinVerifier?
                        }
                        -4 -> {
                            index = 20
                            continue
                        }
                        -3 -> {
                            index = 10
                            continue
                        }
                        -2 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(3)
                            // The loaded object must be an AuthenticationPinFragmentViewModel,
                            // otherwise ClassCastException goes to the handler.
                            machine.objectArgument = (machine.objectResult as AuthenticationPinFragmentViewModel).resolveHandler()
                            machine.execute(4)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    // Reached only by codes that do not jump, return or throw.
                    index = next
                } catch (e: Throwable) {
                    // Picks the handler entry for the failed instruction; uncovered ranges rethrow.
                    val key = stringKey
                    val handlerSecond = 5466
                    val handlerStrings = encodedStrings
                    val firstOut = arrayOfNulls<Any>(1)
                    // The key is truncated to a signed 16-bit value after the OR, so a key with
                    // bit 15 set yields a negative first argument.
                    decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), firstOut)
                    val firstMatch = Class.forName(firstOut[0] as String).isInstance(e)
                    // Net effect: an instance of the decoded class with next in 10–11 or 14–30
                    // resumes at 43; any Throwable with next in 33–37 resumes at 30; everything
                    // else is rethrown.
                    index = 43
                    if (!firstMatch || next < 10 || next > 11) {
                        val secondOut = arrayOfNulls<Any>(1)
                        decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), secondOut)
                        if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 14 || next > 19) {
                            val thirdOut = arrayOfNulls<Any>(1)
                            decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), thirdOut)
                            if (!Class.forName(thirdOut[0] as String).isInstance(e) || next < 20 || next > 30) {
                                val fourthOut = arrayOfNulls<Any>(1)
                                decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), fourthOut)
                                if (Class.forName(fourthOut[0] as String).isInstance(e) && next >= 25 && next <= 26) {
                                    index = 42
                                } else {
                                    if (next < 33 || next > 37) {
                                        throw e
                                    }
                                    index = 30
                                }
                            }
                        }
                    }
                    // The caught exception is handed to the machine through op 24 before resuming,
                    // so the handler code at the new index can read it.
                    machine.objectArgument = e
                    machine.execute(24)
                }
            }
        }

        /**
         * Same scheme as resolveSession with a different op table. Only failures whose next is
         * 21–24 are caught; they resume at 18.
         */
        @JvmStatic
        fun resolveState(model: AuthenticationPinFragmentViewModel): Any? {
            val machine = StateMachine(model)
            val strings = encodedStrings
            val programOut = arrayOfNulls<Any>(1)
            decodeString(249, 5448, strings[9].toInt(), programOut)
            val programText = programOut[0] as String
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, strings[7].toInt(), argumentOut)
            val methodArgument = argumentOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), classOut)
                val textClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, strings[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), typeOut)
                val parameterType = Class.forName(typeOut[0] as String)
                textClass.getMethod(methodName, parameterType).invoke(programText, methodArgument) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            for (position in parts.indices) {
                val part = parts[position]
                val value = try {
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, nameOut)
                    val parseName = nameOut[0] as String
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, strings[504].toInt(), typeOut)
                    val parameterType = Class.forName(typeOut[0] as String)
                    val boxed = converterClass.getMethod(parseName, parameterType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (stringKey + 1).toByte().toInt(), valueNameOut)
                    valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[position] = value
            }
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (machine.execute(ops[index])) {
                        -13 -> {
                            index = 24
                            continue
                        }
                        -12 -> {
                            machine.execute(21)
                            // Any intResult other than 5 jumps to 19; exactly 5 restarts at 1.
                            if (machine.intResult != 5) {
                                index = 19
                                continue
                            }
                            index = 1
                            continue
                        }
                        -11 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -10 -> {
                            index = 25
                            continue
                        }
                        -9 -> {
                            index = 27
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.intResult == 0) {
                                index = 17
                                continue
                            }
                        }
                        -7 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.intResult
                        }
                        -6 -> {
                            machine.intArgument = savedStateB
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            // Returned uncast, so the caller receives whatever object op 8
                            // produced, including null.
                            return machine.objectResult
                        }
                        -4 -> {
                            index = 9
                            continue
                        }
                        -3 -> {
                            index = 7
                            continue
                        }
                        -2 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectArgument = (machine.objectResult as AuthenticationPinFragmentViewModel).resolveValue()
                            machine.execute(4)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Outside 21–24 the original exception propagates unchanged, including ones
                    // thrown by code -11.
                    if (next < 21 || next > 24) {
                        throw e
                    }
                    machine.objectArgument = e
                    machine.execute(24)
                    index = 18
                }
            }
        }

        /**
         * Delegates to dispatch with the model as the only array element. toInt keeps the low 32
         * bits of the clock, so the last argument can be negative and changes on every call.
         */
        @JvmStatic
        fun getPinStore(model: AuthenticationPinFragmentViewModel): HumanClickDetectorUseCase? {
            return dispatch(arrayOf<Any?>(model), -1944396772, 1944396778, System.currentTimeMillis().toInt()) as HumanClickDetectorUseCase?
        }

        /**
         * Same scheme as resolveSession with its own op table. It is the only writer of
         * savedStateB, through code -12, and it also writes savedStateA, through code -7.
         */
        @JvmStatic
        fun getEditor(model: AuthenticationPinFragmentViewModel): SharedPreferences.Editor? {
            val machine = StateMachine(model)
            val strings = encodedStrings
            val programOut = arrayOfNulls<Any>(1)
            decodeString(204, 1890, strings[9].toInt(), programOut)
            val programText = programOut[0] as String
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, strings[7].toInt(), argumentOut)
            val methodArgument = argumentOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), classOut)
                val textClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, strings[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), typeOut)
                val parameterType = Class.forName(typeOut[0] as String)
                textClass.getMethod(methodName, parameterType).invoke(programText, methodArgument) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            for (position in parts.indices) {
                val part = parts[position]
                val value = try {
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, nameOut)
                    val parseName = nameOut[0] as String
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, strings[504].toInt(), typeOut)
                    val parameterType = Class.forName(typeOut[0] as String)
                    val boxed = converterClass.getMethod(parseName, parameterType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (stringKey + 1).toByte().toInt(), valueNameOut)
                    valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[position] = value
            }
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (machine.execute(ops[index])) {
                        -19 -> {
                            index = 37
                            continue
                        }
                        -18 -> {
                            machine.execute(21)
                            val result = machine.intResult
                            // Equivalent to result == 1. Only 1 jumps to 31; every other value, 0
                            // included, restarts at 1.
                            if (result != 0 && result == 1) {
                                index = 31
                                continue
                            }
                            index = 1
                            continue
                        }
                        -17 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(3)
                            // The !! throws NullPointerException when op 3 produced null. Only the
                            // hash code is passed on, not the object.
                            machine.intArgument = machine.objectResult!!.hashCode()
                            machine.execute(9)
                        }
                        -16 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -15 -> {
                            index = 38
                            continue
                        }
                        -14 -> {
                            index = 40
                            continue
                        }
                        -13 -> {
                            machine.execute(14)
                            if (machine.intResult == 0) {
                                index = 29
                                continue
                            }
                        }
                        -12 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(12)
                            // Changes what later resolveSession and resolveState runs pass through
                            // codes -6.
                            savedStateB = machine.intResult
                        }
                        -11 -> {
                            machine.intArgument = savedStateA
                            machine.execute(9)
                        }
                        -10 -> {
                            index = 8
                            continue
                        }
                        -9 -> {
                            index = 19
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.intResult == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.intResult
                        }
                        -6 -> {
                            machine.intArgument = savedStateB
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            return machine.objectResult as SharedPreferences.Editor?
                        }
                        -4 -> {
                            index = 20
                            continue
                        }
                        -3 -> {
                            index = 10
                            continue
                        }
                        -2 -> {
                            machine.intArgument = 1
                            machine.execute(2)
                            machine.execute(3)
                            // Hands over the model's own editor instance.
                            machine.objectArgument = (machine.objectResult as AuthenticationPinFragmentViewModel).prefsEditor
                            machine.execute(4)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Only failures whose next is 33–37 are caught; they resume at 30 after op 24
                    // receives the exception.
                    if (next < 33 || next > 37) {
                        throw e
                    }
                    machine.objectArgument = e
                    machine.execute(24)
                    index = 30
                }
            }
        }

        /**
         * Same shape as getPinStore with its own constant pair; the result is cast, so a non-null
         * non-DispatcherProvider value throws ClassCastException.
         */
        @JvmStatic
        fun getPinConfig(model: AuthenticationPinFragmentViewModel): DispatcherProvider? {
            return dispatch(arrayOf<Any?>(model), -1837057570, 1837057573, System.currentTimeMillis().toInt()) as DispatcherProvider?
        }
    }
}
