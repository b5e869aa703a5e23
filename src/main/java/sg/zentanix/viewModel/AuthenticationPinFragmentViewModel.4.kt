package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import support.DispatcherProvider
import support.StateMachine

// decodeString(Int, Int, Int, Array<Any?>) and
// createCountDownTimerWithDefaults(AuthenticationPinFragmentViewModel, Long, Long, Int, Any?)
// are declared with the other members of this class.
class AuthenticationPinFragmentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written only by the timer program's -10 step and read by its -2 step; the cast there allows
     * null.
     */
    private var countDownTimer: CountDownTimer? = null
    private val dispatcher: DispatcherProvider

    /**
     * Shared by every instance and by both programs, so the two results below carry over between
     * calls and between view models.
     */
    companion object {
        /**
         * Indices up to 5530 are read from this table, so it must hold at least 5531 bytes or
         * those lookups throw.
         */
        private val decodeKeys: ByteArray
        private val keyOffset: Int
        private var frameResult = 0
        private var lastResult = 0

        @JvmStatic
        private fun runDispatcherProgram(args: Array<Any?>): Any? {
            var pc = 0
            // Only args[0] is used and it must be this view model, or the cast throws
            // ClassCastException.
            val model = args[0] as AuthenticationPinFragmentViewModel
            // A new machine per call, so its state does not survive between runs.
            val machine = StateMachine(model)
            val keys = decodeKeys
            val sourceOut = arrayOfNulls<Any>(1)
            decodeString(213, 5783, keys[9].toInt(), sourceOut)
            val source = sourceOut[0] as String
            val separatorOut = arrayOfNulls<Any>(1)
            // 336 or 0x140a is 5466.
            decodeString(336, 336 or 0x140a, keys[7].toInt(), separatorOut)
            val separator = separatorOut[0] as String

            // The step codes are decoded reflectively from the encoded program text
            val parts: Array<*>
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), classOut)
                val ownerClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, keys[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), paramOut)
                val paramType = Class.forName(paramOut[0] as String)
                // The decoded method is called with source as receiver and separator as argument,
                // and its result must be an array or the cast throws.
                parts = ownerClass.getMethod(methodName, paramType).invoke(source, separator) as Array<*>
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception; rethrowing the cause surfaces the
                // real failure, and a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
            // One code per part, kept in the same order, so a part's position is its step number.
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code: Int
                try {
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val argOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, decodeKeys[504].toInt(), argOut)
                    val argType = Class.forName(argOut[0] as String)
                    // Passing null as receiver means the decoded parse method must be static; a
                    // part it rejects aborts the whole run.
                    val parsed = parserClass.getMethod(parseName, argType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    // toByte keeps the low 8 bits, so a keyOffset of 127 gives 128, which wraps to
                    // -128.
                    decodeString(329, 1570, (keyOffset + 1).toByte().toInt(), valueNameOut)
                    // The no-argument method on the parsed value must return something that
                    // unboxes to Int.
                    code = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }

            // The loop only ends by returning at -5 or by throwing; a pc past the last code throws
            // ArrayIndexOutOfBoundsException.
            while (true) {
                // next is taken before the step runs, so the handler's range check tests the step
                // after the failing one; a failure at step 31 gives next 32, which is guarded.
                val next = pc + 1
                try {
                    // The value the machine returns picks the action; branch cases set pc and
                    // continue, and any value not listed simply advances.
                    when (machine.execute(codes[pc])) {
                        -16 -> { pc = 35; continue }
                        -15 -> {
                            machine.execute(21)
                            // Only a loaded value of 71 reaches step 30; anything else restarts at
                            // step 1.
                            if (machine.loadedInt != 71) {
                                pc = 1
                                continue
                            }
                            pc = 30
                            continue
                        }
                        -14 -> {
                            machine.execute(8)
                            // Exceptions thrown here pass through the catch below like any other,
                            // and a null or non-Throwable value makes the cast itself fail.
                            throw machine.loadedObject as Throwable
                        }
                        -13 -> { pc = 36; continue }
                        -12 -> { pc = 38; continue }
                        -11 -> {
                            machine.execute(14)
                            // Zero jumps to step 28; any other value falls through to the next
                            // step.
                            if (machine.loadedInt == 0) {
                                pc = 28
                                continue
                            }
                        }
                        -10 -> { pc = 7; continue }
                        -9 -> { pc = 19; continue }
                        -8 -> {
                            machine.execute(14)
                            if (machine.loadedInt == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            // Kept in the companion, so the last value written by either program
                            // wins.
                            lastResult = machine.loadedInt
                        }
                        -6 -> {
                            machine.operand = frameResult
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            // The nullable cast lets the program return no dispatcher instead of
                            // failing.
                            return machine.loadedObject as DispatcherProvider?
                        }
                        -4 -> { pc = 20; continue }
                        -3 -> { pc = 9; continue }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.storedObject = (machine.loadedObject as AuthenticationPinFragmentViewModel).dispatcher
                            machine.execute(4)
                        }
                        -1 -> { pc = 4; continue }
                        else -> {}
                    }
                    // Reached only by cases that fall through; branching cases skip it through
                    // continue.
                    pc = next
                } catch (e: Throwable) {
                    // Only steps 32 to 35 are guarded by a handler
                    if (next < 32 || next > 35) {
                        throw e
                    }
                    // The caught exception is handed to the machine before step 24 runs and
                    // execution resumes at step 29.
                    machine.storedObject = e
                    machine.execute(24)
                    pc = 29
                }
            }
        }

        @JvmStatic
        private fun runTimerProgram(args: Array<Any?>): Any? {
            val model = args[0] as AuthenticationPinFragmentViewModel
            val machine = StateMachine(model)
            val keys = decodeKeys
            val sourceOut = arrayOfNulls<Any>(1)
            // The first argument comes from the key table here rather than a literal, so changing
            // keys[10] changes which text is decoded.
            decodeString(keys[10].toInt(), 3470, keys[9].toInt(), sourceOut)
            val source = sourceOut[0] as String
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, keys[7].toInt(), separatorOut)
            val separator = separatorOut[0] as String

            // The step codes are decoded reflectively from the encoded program text
            val parts: Array<*>
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), classOut)
                val ownerClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, keys[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), paramOut)
                val paramType = Class.forName(paramOut[0] as String)
                parts = ownerClass.getMethod(methodName, paramType).invoke(source, separator) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code: Int
                try {
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val argOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, decodeKeys[504].toInt(), argOut)
                    val argType = Class.forName(argOut[0] as String)
                    val parsed = parserClass.getMethod(parseName, argType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (keyOffset + 1).toByte().toInt(), valueNameOut)
                    code = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }

            var pc = 0
            while (true) {
                var next = pc + 1
                try {
                    when (machine.execute(codes[pc])) {
                        -37 -> { pc = 89; continue }
                        -36 -> {
                            machine.execute(21)
                            val value = machine.loadedInt
                            // Only a loaded 1 jumps to step 48; every other value goes to step 6.
                            if (value != 0 && value == 1) {
                                pc = 48
                                continue
                            }
                            pc = 6
                            continue
                        }
                        -35 -> { pc = 84; continue }
                        -34 -> {
                            machine.execute(21)
                            next = machine.loadedInt
                            if (next != 2 && next == 21) {
                                pc = 20
                                continue
                            }
                            pc = 69
                            continue
                        }
                        -33 -> { pc = 29; continue }
                        -32 -> { pc = 83; continue }
                        -31 -> {
                            machine.execute(14)
                            if (machine.loadedInt == 0) {
                                pc = 82
                                continue
                            }
                        }
                        -30 -> {
                            machine.execute(8)
                            throw machine.loadedObject as Throwable
                        }
                        -29 -> { pc = 85; continue }
                        -28 -> { pc = 87; continue }
                        -27 -> {
                            machine.execute(14)
                            if (machine.loadedInt == 0) {
                                pc = 67
                                continue
                            }
                        }
                        -26 -> { pc = 90; continue }
                        -25 -> { pc = 92; continue }
                        -24 -> {
                            machine.execute(14)
                            if (machine.loadedInt == 0) {
                                pc = 47
                                continue
                            }
                        }
                        -23 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            lastResult = machine.loadedInt
                        }
                        -22 -> {
                            machine.operand = frameResult
                            machine.execute(9)
                        }
                        -21 -> return null
                        -20 -> { pc = 1; continue }
                        -19 -> { pc = 37; continue }
                        -18 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            val receiver = machine.loadedObject
                            val result: Any?
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeString(312, 788, decodeKeys[5530].toInt(), classOut)
                                val ownerClass = Class.forName(classOut[0] as String)
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(332, 1557, decodeKeys[382].toInt(), nameOut)
                                // A no-argument method is called on the loaded object and its
                                // result goes to the machine through step 4.
                                result = ownerClass.getMethod(nameOut[0] as String).invoke(receiver)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            machine.storedObject = result
                            machine.execute(4)
                        }
                        -17 -> { pc = 33; continue }
                        -16 -> { pc = 74; continue }
                        -15 -> {
                            // Zero jumps to step 28, otherwise the next step runs.
                            machine.execute(100)
                            if (machine.loadedInt == 0) {
                                pc = 28
                                continue
                            }
                        }
                        -14 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            val receiver = machine.loadedObject
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeString(312, 788, decodeKeys[5530].toInt(), classOut)
                                val ownerClass = Class.forName(classOut[0] as String)
                                val nameOut = arrayOfNulls<Any>(1)
                                // Negating a byte and truncating wraps at the ends: a key of -128
                                // negates to 128, which becomes -128 again.
                                decodeString(331, 6581, (-decodeKeys[1]).toByte().toInt(), nameOut)
                                // Same class as the -18 step, but the method's result is
                                // discarded.
                                ownerClass.getMethod(nameOut[0] as String).invoke(receiver)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        -13 -> { pc = 23; continue }
                        -12 -> { pc = 58; continue }
                        -11 -> {
                            machine.execute(100)
                            if (machine.loadedInt == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -10 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.loadedObject as AuthenticationPinFragmentViewModel
                            machine.execute(3)
                            // The second object loaded may be null, which clears the timer field.
                            target.countDownTimer = machine.loadedObject as CountDownTimer?
                        }
                        -9 -> {
                            machine.operand = 5
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.loadedObject as AuthenticationPinFragmentViewModel
                            // Values are read in a fixed order, two longs, an int and an object,
                            // and passed to createCountDownTimerWithDefaults in that order, so
                            // reordering the reads changes which value each parameter gets.
                            machine.execute(72)
                            val millis = machine.loadedLong
                            machine.execute(72)
                            val interval = machine.loadedLong
                            machine.execute(12)
                            val defaultsMask = machine.loadedInt
                            machine.execute(3)
                            // The new timer goes back to the machine through step 4 rather than
                            // straight to the field; step -10 stores it later.
                            machine.storedObject = createCountDownTimerWithDefaults(
                                target, millis, interval, defaultsMask, machine.loadedObject
                            )
                            machine.execute(4)
                        }
                        -8 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val receiver = machine.loadedObject
                            machine.execute(72)
                            val argument = machine.loadedLong
                            val converted: Long
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeString(308, 1165, decodeKeys[504].toInt(), classOut)
                                val ownerClass = Class.forName(classOut[0] as String)
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(329, 6053, (decodeKeys[382] + 1).toByte().toInt(), nameOut)
                                // The decoded method must take a primitive long, and its result
                                // must box to Long or the cast throws.
                                converted = ownerClass.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType)
                                    .invoke(receiver, argument) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            machine.storedLong = converted
                            machine.execute(75)
                        }
                        -7 -> {
                            // The constant 7 is handed to the machine as a long before step 75.
                            machine.storedLong = 7L
                            machine.execute(75)
                        }
                        -6 -> {
                            val classOut = arrayOfNulls<Any>(1)
                            decodeString(308, 1165, decodeKeys[504].toInt(), classOut)
                            val ownerClass = Class.forName(classOut[0] as String)
                            val fieldOut = arrayOfNulls<Any>(1)
                            decodeString(330, 1563, decodeKeys[4468].toInt(), fieldOut)
                            // get(null) only works for a static field; an instance field there
                            // throws NullPointerException.
                            machine.storedObject = ownerClass.getField(fieldOut[0] as String).get(null)
                            machine.execute(4)
                        }
                        -5 -> { pc = 14; continue }
                        -4 -> { pc = 39; continue }
                        -3 -> {
                            // Zero jumps to step 5, otherwise the next step runs.
                            machine.execute(97)
                            if (machine.loadedInt == 0) {
                                pc = 5
                                continue
                            }
                        }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.storedObject = (machine.loadedObject as AuthenticationPinFragmentViewModel).countDownTimer
                            machine.execute(4)
                        }
                        -1 -> { pc = 34; continue }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Pick the handler step by exception type and the failing step's range
                    val offset = keyOffset
                    val salt = 5466
                    val firstOut = arrayOfNulls<Any>(1)
                    // or 0x102 sets two low bits before truncation to Short, so an offset of 0
                    // gives 258.
                    decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), firstOut)
                    if (!Class.forName(firstOut[0] as String).isInstance(e) || next < 49 || next > 58) {
                        val secondOut = arrayOfNulls<Any>(1)
                        decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), secondOut)
                        if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 50 || next > 58) {
                            val thirdOut = arrayOfNulls<Any>(1)
                            decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), thirdOut)
                            if (Class.forName(thirdOut[0] as String).isInstance(e) && next >= 51 && next <= 58) {
                                pc = 94
                            } else {
                                val fourthOut = arrayOfNulls<Any>(1)
                                decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), fourthOut)
                                if (!Class.forName(fourthOut[0] as String).isInstance(e) || next < 55 || next > 58) {
                                    val fifthOut = arrayOfNulls<Any>(1)
                                    decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), fifthOut)
                                    if (Class.forName(fifthOut[0] as String).isInstance(e) && next >= 56 && next <= 58) {
                                        pc = 94
                                    } else {
                                        if (next < 71 || next > 74) {
                                            throw e
                                        }
                                        pc = 68
                                    }
                                } else {
                                    pc = 95
                                }
                            }
                        } else {
                            pc = 95
                        }
                    } else {
                        pc = 95
                    }
                    // Every handled exception is stored on the machine and step 24 runs before
                    // execution resumes at the chosen step.
                    machine.storedObject = e
                    machine.execute(24)
                }
            }
        }
    }
}
