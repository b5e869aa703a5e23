package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import core.PinEvent
import core.StateMachine

class AuthenticationPinFragmentViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        // Assigned in the companion's initialiser.
        private val decodeSeed: Int
        /**
         * Kept in the companion, so one value is shared by every view model instance.
         * dispatchWithBoolean and runStateMachine2 write it; dispatchWithInt reads it in its -6
         * case.
         */
        private var savedStateB: Int = 0
        // Assigned in the companion's initialiser.
        private val encodedStrings: ByteArray
        /**
         * Shared across instances like savedStateB. Only dispatchWithInt writes it;
         * dispatchWithBoolean and runStateMachine2 read it in their -6 and -14 cases.
         */
        private var savedStateA: Int = 0

        private fun dispatchWithInt(args: Array<Any?>): Any? {
            val model = args.component1() as AuthenticationPinFragmentViewModel
            val value = (args.component2() as Number).toInt()
            val machine = StateMachine(model, value)
            val source = decodeString(168, 586, encodedStrings[9].toInt())
            // 336 or 0x140a is 0x150 | 0x140a = 0x155a = 5466, and lengthKey 336 makes
            // decodeString return exactly one character.
            val argument = decodeString(336, 336 or 0x140a, encodedStrings[7].toInt())
            val parts: Array<*>
            try {
                val findClass = Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))
                val methodName = decodeString(332, 6057, encodedStrings[382].toInt())
                // invoke has a receiver, so this is an instance method called on source. The
                // result must be an array, or the cast throws ClassCastException.
                parts = findClass.getMethod(methodName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(source, argument) as Array<*>
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so its cause
                // is rethrown instead. Failures with no cause, such as a missing class, are
                // rethrown as they are.
                throw e.cause ?: e
            }
            // Converts every part into an opcode.
            val program = IntArray(parts.size)
            for (i in parts.indices) {
                val part = parts[i]
                val opcode: Int
                try {
                    val parserClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    val parseName = decodeString(330, 1576, 74)
                    // The receiver is null, so the looked-up method must be static or invoke
                    // throws.
                    val parsed = parserClass.getMethod(parseName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(null, part)
                    val valueClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    // toByte keeps only the low 8 bits of decodeSeed + 1, so the argument is
                    // always in -128..127.
                    opcode = valueClass.getMethod(decodeString(329, 1570, (decodeSeed + 1).toByte().toInt())).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The program has one opcode per part, in the same order. An empty parts array
                // gives an empty program, and reading program[0] then throws inside the loop.
                program[i] = opcode
            }
            // Runs the opcode program against the state machine.
            var index = 0
            while (true) {
                var next = index + 1
                try {
                    // Negative results pick a case, and any other value falls through to the next
                    // index. An index outside the program throws and goes to the catch like any
                    // other failure.
                    when (machine.execute(program[index])) {
                        -18 -> {
                            index = 49
                            continue
                        }
                        -17 -> {
                            machine.execute(21)
                            val result = machine.intOutput
                            // The extra != 0 test changes nothing: only an output of exactly 1
                            // jumps to 37, and every other value jumps to 1.
                            if (result != 0 && result == 1) {
                                index = 37
                                continue
                            }
                            index = 1
                            continue
                        }
                        -16 -> {
                            index = 44
                            continue
                        }
                        -15 -> {
                            machine.execute(21)
                            val result = machine.intOutput
                            // This is set before the test, so when the output is not 38 the
                            // program goes on at 22 rather than index + 1.
                            next = 22
                            // Only an output of exactly 38 jumps to 9. The != 23 test has no
                            // effect.
                            if (result != 23 && result == 38) {
                                index = 9
                                continue
                            }
                        }
                        -14 -> {
                            index = 50
                            continue
                        }
                        -13 -> {
                            index = 52
                            continue
                        }
                        -12 -> {
                            machine.execute(14)
                            if (machine.intOutput == 0) {
                                index = 35
                                continue
                            }
                        }
                        -11 -> {
                            machine.execute(8)
                            // The throw is inside the try, so the catch below routes it like any
                            // other failure.
                            throw machine.objectOutput as Throwable
                        }
                        -10 -> {
                            index = 45
                            continue
                        }
                        -9 -> {
                            index = 47
                            continue
                        }
                        -8 -> {
                            machine.execute(14)
                            if (machine.intOutput == 0) {
                                index = 20
                                continue
                            }
                        }
                        -7 -> {
                            machine.intInput = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.intOutput
                        }
                        -6 -> {
                            machine.intInput = savedStateB
                            machine.execute(9)
                        }
                        -5 -> return null
                        -4 -> {
                            index = 27
                            continue
                        }
                        -3 -> {
                            index = 11
                            continue
                        }
                        -2 -> {
                            machine.intInput = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectOutput as AuthenticationPinFragmentViewModel
                            machine.execute(12)
                            target.executeScriptChecked(machine.intOutput)
                        }
                        -1 -> {
                            index = 5
                            continue
                        }
                    }
                    // The -5 case is the only normal way out of this loop. Every other path either
                    // loops or throws.
                    index = next
                } catch (e: Throwable) {
                    // next is index + 1 (or 22 after a -15 case). A failure at index 22..26
                    // resumes at 21 and one at 39..43 resumes at 36. Any other failure propagates
                    // to the caller.
                    if (next >= 23 && next <= 27) {
                        next = 21
                    } else {
                        if (next < 40 || next > 44) {
                            throw e
                        }
                        next = 36
                    }
                    // The exception must reach the machine before execute(24) runs, and the jump
                    // happens only after that.
                    machine.objectInput = e
                    machine.execute(24)
                    index = next
                }
            }
        }

        private fun dispatchWithBoolean(args: Array<Any?>): Any? {
            val model = args.component1() as AuthenticationPinFragmentViewModel
            val checked = if (args.component2() as Boolean) 1 else 0
            val machine = StateMachine(model, checked)
            val source = decodeString(215, 909, encodedStrings[9].toInt())
            val argument = decodeString(336, 336 or 0x140a, encodedStrings[7].toInt())
            val parts: Array<*>
            try {
                val findClass = Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))
                val methodName = decodeString(332, 6057, encodedStrings[382].toInt())
                parts = findClass.getMethod(methodName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(source, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Converts every part into an opcode.
            val program = IntArray(parts.size)
            for (i in parts.indices) {
                val part = parts[i]
                val opcode: Int
                try {
                    val parserClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    val parseName = decodeString(330, 1576, 74)
                    val parsed = parserClass.getMethod(parseName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(null, part)
                    val valueClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    opcode = valueClass.getMethod(decodeString(329, 1570, (decodeSeed + 1).toByte().toInt())).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                program[i] = opcode
            }
            // Runs the opcode program against the state machine.
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    val opcode = machine.execute(program[index])
                    // This is the default target. Cases that end in continue without setting index
                    // resume at 8, not at index + 1.
                    index = 8
                    when (opcode) {
                        -16 -> {
                            index = 34
                            continue
                        }
                        -15 -> {
                            machine.execute(21)
                            val result = machine.intOutput
                            // Output 1 jumps to 20 and any other output jumps to 8. The != 0 test
                            // has no effect.
                            if (result != 0 && result == 1) {
                                index = 20
                            }
                            continue
                        }
                        -14 -> {
                            index = 1
                            continue
                        }
                        -13 -> {
                            index = 33
                            continue
                        }
                        -12 -> {
                            machine.execute(20)
                            if (machine.intOutput == 0) {
                                index = 32
                                continue
                            }
                        }
                        -11 -> {
                            machine.execute(8)
                            throw machine.objectOutput as Throwable
                        }
                        -10 -> {
                            index = 35
                            continue
                        }
                        -9 -> {
                            index = 37
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.intOutput == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.intInput = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateB = machine.intOutput
                        }
                        -6 -> {
                            machine.intInput = savedStateA
                            machine.execute(9)
                        }
                        -5 -> return null
                        -4 -> {
                            index = 24
                            continue
                        }
                        -3 -> {
                            index = 10
                            continue
                        }
                        -2 -> {
                            machine.intInput = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectOutput as AuthenticationPinFragmentViewModel
                            machine.execute(12)
                            target.hasAuthenticated = machine.intOutput != 0
                        }
                        -1 -> {
                            index = 5
                            continue
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Only a failure at index 20..23 is handled, and it always resumes at 19.
                    // Every other failure propagates.
                    if (next < 21 || next > 24) {
                        throw e
                    }
                    machine.objectInput = e
                    machine.execute(24)
                    index = 19
                }
            }
        }

        // Rebuilds a string from running sums over encodedStrings.
        private fun decodeString(lengthKey: Int, offsetKey: Int, startKey: Int): String {
            var current = startKey + 44
            var index = 6685 - offsetKey
            val data: ByteArray? = encodedStrings
            // The result is always 337 - lengthKey characters. For example, lengthKey 321 gives 16
            // and lengthKey 336 gives 1. lengthKey must be at most 336: 337 gives an empty array
            // that bytes[0] overruns, and anything larger throws NegativeArraySizeException.
            val bytes = ByteArray(337 - lengthKey)
            val last = 336 - lengthKey
            var position = 0
            if (data == null) {
                // encodedStrings is declared non-null, so this branch never runs.
                current = index + last
            }
            while (true) {
                // The index is moved before each read, so the first step read is
                // encodedStrings[6686 - offsetKey]. For offsetKey 2243 that is element 4443.
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO_8859_1 maps every byte to exactly one character, so no byte is dropped
                    // or merged.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data!![index]
                position++
                current += step
            }
        }
    }
    private var hasAuthenticated: Boolean = false

    public fun checkIdentityHash() {
        // The identity hash depends on the object, not on its contents, and two objects can share
        // the same value.
        val immutable = System.identityHashCode(this)
        dispatch(arrayOf<Any?>(this), 1338964203, -1338964196, immutable)
    }

    public fun runStateMachine2() {
        val machine = StateMachine(this)
        val source = decodeString(139, 4024, encodedStrings[9].toInt())
        val argument = decodeString(336, 336 or 0x140a, encodedStrings[7].toInt())
        val parts: Array<*>
        try {
            val findClass = Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))
            val methodName = decodeString(332, 6057, encodedStrings[382].toInt())
            parts = findClass.getMethod(methodName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts every part into an opcode.
        val program = IntArray(parts.size)
        for (i in parts.indices) {
            val part = parts[i]
            val opcode: Int
            try {
                val parserClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                val parseName = decodeString(330, 1576, 74)
                val parsed = parserClass.getMethod(parseName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(null, part)
                val valueClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                opcode = valueClass.getMethod(decodeString(329, 1570, (decodeSeed + 1).toByte().toInt())).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[i] = opcode
        }
        // Runs the opcode program against the state machine.
        var index = 0
        while (true) {
            val next = index + 1
            try {
                val qH = machine.execute(program[index])
                // This is the default target. Cases that continue without setting index, including
                // -13, resume at 11.
                index = 11
                when (qH) {
                    -27 -> {
                        machine.execute(8)
                        throw machine.objectOutput as Throwable
                    }
                    -26 -> {
                        index = 51
                        continue
                    }
                    -25 -> {
                        machine.execute(21)
                        // Any non-zero output jumps to 20, and zero jumps to 11.
                        if (machine.intOutput != 0) {
                            index = 20
                        }
                        continue
                    }
                    -24 -> {
                        index = 1
                        continue
                    }
                    -23 -> {
                        index = 50
                        continue
                    }
                    -22 -> {
                        machine.execute(20)
                        if (machine.intOutput == 0) {
                            index = 49
                            continue
                        }
                    }
                    -21 -> {
                        index = 15
                        continue
                    }
                    -20 -> {
                        index = 40
                        continue
                    }
                    -19 -> {
                        machine.execute(20)
                        if (machine.intOutput == 0) {
                            index = 39
                            continue
                        }
                    }
                    -18 -> {
                        index = 8
                        continue
                    }
                    -17 -> {
                        index = 30
                        continue
                    }
                    -16 -> {
                        machine.execute(20)
                        if (machine.intOutput == 0) {
                            index = 29
                            continue
                        }
                    }
                    -15 -> {
                        machine.intInput = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedStateB = machine.intOutput
                    }
                    -14 -> {
                        machine.intInput = savedStateA
                        machine.execute(9)
                    }
                    -13 -> continue
                    -12 -> return
                    -11 -> {
                        index = 41
                        continue
                    }
                    -10 -> {
                        index = 31
                        continue
                    }
                    -9 -> {
                        index = 17
                        continue
                    }
                    -8 -> {
                        machine.intInput = 1
                        machine.execute(2)
                        machine.execute(3)
                        (machine.objectOutput as AuthenticationPinFragmentViewModel).runInterpreter()
                    }
                    -7 -> {
                        index = 52
                        continue
                    }
                    -6 -> {
                        index = 54
                        continue
                    }
                    -5 -> {
                        machine.execute(20)
                        if (machine.intOutput == 0) {
                            index = 7
                            continue
                        }
                    }
                    -4 -> {
                        machine.intInput = 2
                        machine.execute(2)
                        machine.execute(3)
                        val first = machine.objectOutput
                        machine.execute(3)
                        // Kotlin == calls equals and handles null on either side, so two nulls
                        // give 1.
                        machine.intInput = if (first == machine.objectOutput) 1 else 0
                        machine.execute(9)
                    }
                    -3 -> {
                        machine.objectInput = PinEvent.Action.Unknown
                        machine.execute(4)
                    }
                    -2 -> {
                        machine.intInput = 1
                        machine.execute(2)
                        machine.execute(3)
                        // The value produced by runForStateValue is handed to the machine, and
                        // execute(4) then takes it from objectInput.
                        machine.objectInput = (machine.objectOutput as AuthenticationPinFragmentViewModel).runForStateValue()
                        machine.execute(4)
                    }
                    -1 -> {
                        index = 12
                        continue
                    }
                }
                index = next
            } catch (e: Throwable) {
                val seed = decodeSeed
                val offsetKey = 5466
                // The second and third tests are covered by this one. So only an instance of the
                // decoded class raised at index 1..7 is handled, and it resumes at 57. Everything
                // else is rethrown.
                if (Class.forName(decodeString((seed or 0x102).toShort().toInt(), offsetKey, encodedStrings[504].toInt())).isInstance(e) && next >= 2 && next <= 8) {
                    index = 57
                } else {
                    val isInstance = Class.forName(decodeString((seed or 0x102).toShort().toInt(), offsetKey, encodedStrings[504].toInt())).isInstance(e)
                    index = 56
                    if (!isInstance || next < 3 || next > 8) {
                        if (!Class.forName(decodeString((seed or 0x102).toShort().toInt(), offsetKey, encodedStrings[504].toInt())).isInstance(e) || next < 4 || next > 5) {
                            throw e
                        }
                    }
                }
                // The machine receives the exception before execute(24) runs, and the loop then
                // resumes at the index chosen above.
                machine.objectInput = e
                machine.execute(24)
            }
        }
    }
}
