package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import o.PinVerifier
import o.StateMachine

class AuthenticationPinFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Runs the opcode list through a StateMachine holding this, p0 and p1; a -6 result returns the
     * machine's object result, and a -12 result throws it.
     */
    private fun createTimer(p0: Long, p1: Long): CountDownTimer? {
        val machine = StateMachine(this, p0, p1)
        val programHolder = arrayOfNulls<Any>(1)
        decodeString(237, 5361, encodedStrings[9].toInt(), programHolder)
        val program = programHolder[0] as String
        val separatorHolder = arrayOfNulls<Any>(1)
        decodeString(336, (336 or 0x140a).toShort().toInt(), encodedStrings[7].toInt(), separatorHolder)
        val separator = separatorHolder[0] as String
        val opcodes = decodeOpcodes(program, separator)
        // Opcodes run one after another; jump results move the index elsewhere.
        var index = 0
        while (true) {
            // next is fixed before the opcode runs, so the catch block can tell which index
            // failed.
            val next = index + 1
            try {
                // Only the negative results listed below change the flow; any other result moves
                // on to index + 1.
                when (machine.execute(opcodes[index])) {
                    -14 -> {
                        index = 28
                        continue
                    }
                    -13 -> {
                        // A nonzero result from opcode 21 jumps to 10; zero jumps to 24.
                        machine.execute(21)
                        if (machine.intResult != 0) {
                            index = 10
                            continue
                        }
                        index = 24
                        continue
                    }
                    -12 -> {
                        machine.execute(8)
                        // This throw is inside the try, so it is caught and handed back to the
                        // machine when it falls in the guarded range.
                        throw machine.objectResult as Throwable
                    }
                    -11 -> {
                        index = 29
                        continue
                    }
                    -10 -> {
                        index = 31
                        continue
                    }
                    -9 -> {
                        machine.execute(20)
                        if (machine.intResult == 0) {
                            index = 22
                            continue
                        }
                    }
                    -8 -> {
                        machine.intOperand = 1
                        machine.execute(2)
                        machine.execute(12)
                        // savedStateA lives in the companion, so the value stored here is the one
                        // later loaded by invokeSlotTwo and forwardOutcome.
                        savedStateA = machine.intResult
                    }
                    -7 -> {
                        machine.intOperand = savedStateB
                        machine.execute(9)
                    }
                    -6 -> {
                        machine.execute(8)
                        return machine.objectResult as CountDownTimer?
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
                        machine.intOperand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = machine.objectResult
                        machine.execute(4)
                    }
                    -2 -> {
                        // The 3 matches the three values read next: two longs and then the view
                        // model.
                        machine.intOperand = 3
                        machine.execute(2)
                        machine.execute(72)
                        // The two longs come out in order: the first is passed as
                        // millisecondsCount and the second as totalDuration. Swapping these reads
                        // swaps the constructor arguments.
                        val millisecondsCount = machine.longResult
                        machine.execute(72)
                        val totalDuration = machine.longResult
                        machine.execute(3)
                        val viewModel = machine.objectResult as AuthenticationPinFragmentViewModel
                        machine.objectOperand = CountdownTimer(millisecondsCount, totalDuration, viewModel)
                        machine.execute(4)
                    }
                    -1 -> {
                        index = 6
                        continue
                    }
                }
                index = next
            } catch (e: Throwable) {
                // Only failures inside the guarded opcode range are handed back to the machine.
                if (next < 25 || next > 28) {
                    throw e
                }
                // For example, a failure at index 26 gives next = 27, which lies in 25..28, so the
                // error becomes the machine's operand. A failure at index 30 gives next = 31 and
                // is rethrown.
                machine.objectOperand = e
                machine.execute(24)
                // Resumes at 23, outside the guarded range, so a failure there propagates to the
                // caller.
                index = 23
            }
        }
    }

    companion object {
        private val encodedStrings: ByteArray
        private val stringKeyBase: Int
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0

        // Turns the decoded program text into its list of opcodes.
        private fun decodeOpcodes(program: String, separator: String): IntArray {
            try {
                val ownerNameHolder = arrayOfNulls<Any>(1)
                decodeString(321, 2243, encodedStrings[504].toInt(), ownerNameHolder)
                val ownerClass = Class.forName(ownerNameHolder[0] as String)
                val methodNameHolder = arrayOfNulls<Any>(1)
                decodeString(332, 6057, encodedStrings[382].toInt(), methodNameHolder)
                val methodName = methodNameHolder[0] as String
                val parameterNameHolder = arrayOfNulls<Any>(1)
                decodeString(321, 2243, encodedStrings[504].toInt(), parameterNameHolder)
                // Splits the program text by the separator, one part per opcode.
                val parts = ownerClass.getMethod(methodName, Class.forName(parameterNameHolder[0] as String))
                    .invoke(program, separator) as Array<*>
                // The opcode list has one entry per part. An empty part or a part that is not a
                // number fails the conversion below.
                val opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val converterNameHolder = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, encodedStrings[504].toInt(), converterNameHolder)
                    val converterClass = Class.forName(converterNameHolder[0] as String)
                    val convertNameHolder = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, convertNameHolder)
                    val convertName = convertNameHolder[0] as String
                    val argumentNameHolder = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, encodedStrings[504].toInt(), argumentNameHolder)
                    val boxed = converterClass.getMethod(convertName, Class.forName(argumentNameHolder[0] as String))
                        .invoke(null, parts[index])
                    val valueNameHolder = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, encodedStrings[504].toInt(), valueNameHolder)
                    val valueClass = Class.forName(valueNameHolder[0] as String)
                    val unboxNameHolder = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (stringKeyBase + 1).toByte().toInt(), unboxNameHolder)
                    opcodes[index] = valueClass.getMethod(unboxNameHolder[0] as String).invoke(boxed) as Int
                }
                return opcodes
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so an exception raised inside a
                // reflectively invoked method surfaces as itself. A throwable without a cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
        }

        @JvmStatic
        fun invokeSlotTwo(model: AuthenticationPinFragmentViewModel) {
            val machine = StateMachine(model)
            val programHolder = arrayOfNulls<Any>(1)
            decodeString((stringKeyBase shl 2).toShort().toInt(), 4967, encodedStrings[9].toInt(), programHolder)
            val program = programHolder[0] as String
            val separatorHolder = arrayOfNulls<Any>(1)
            decodeString(336, (336 or 0x140a).toShort().toInt(), encodedStrings[7].toInt(), separatorHolder)
            val separator = separatorHolder[0] as String
            val opcodes = decodeOpcodes(program, separator)
            var index = 0
            while (true) {
                var next = index + 1
                when (machine.execute(opcodes[index])) {
                    -15 -> {
                        index = 1
                        continue
                    }
                    -14 -> next = 30
                    -13 -> {
                        machine.execute(14)
                        // Here the test opcode is 14, not 21 as in createTimer. A zero result
                        // continues at 29.
                        if (machine.intResult == 0) {
                            next = 29
                        }
                    }
                    -12 -> {
                        machine.intOperand = 1
                        machine.execute(2)
                        machine.execute(12)
                        // Stores into the shared savedStateB that createTimer loads at -7 and that
                        // forwardOutcome also overwrites.
                        savedStateB = machine.intResult
                    }
                    -11 -> {
                        machine.intOperand = savedStateA
                        machine.execute(9)
                    }
                    -10 -> {
                        index = 7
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
                        machine.intOperand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedStateA = machine.intResult
                    }
                    -6 -> {
                        machine.intOperand = savedStateB
                        machine.execute(9)
                    }
                    -5 -> return
                    -4 -> {
                        index = 20
                        continue
                    }
                    -3 -> {
                        index = 9
                        continue
                    }
                    -2 -> {
                        machine.intOperand = 1
                        machine.execute(2)
                        machine.execute(3)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(1)
                        val target = machine.objectResult as AuthenticationPinFragmentViewModel?
                        dispatchArgs[0] = target
                        hashArgs[0] = target
                        // The third argument is the target's identity hash code, which is 0 when
                        // target is null. The two constants add up to 2, matching the slot name.
                        dispatch(
                            dispatchArgs, -1060500689, 1060500691,
                            Class.forName("java.lang.System")
                                .getMethod("identityHashCode", Any::class.java).invoke(null, *hashArgs) as Int
                        )
                    }
                    -1 -> {
                        index = 4
                        continue
                    }
                }
                index = next
            }
        }

        @JvmStatic
        fun invokeSlotZero(model: AuthenticationPinFragmentViewModel, z: Boolean) {
            // The constants add up to 0. The third argument is the current time truncated to Int,
            // so it can be negative.
            dispatch(arrayOf<Any?>(model, z), 581726263, -581726263, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun invokeSlotFive(model: AuthenticationPinFragmentViewModel, i1: Int) {
            // The constants add up to 5 (1452055975 - 1452055970), and i1 is passed both in the
            // array and as the third argument.
            dispatch(arrayOf<Any?>(model, i1), 1452055975, -1452055970, i1)
        }

        @JvmStatic
        fun invokeSlotOne(model: AuthenticationPinFragmentViewModel, i1: Int) {
            // The constants add up to 1 (-2096947975 + 2096947976).
            dispatch(arrayOf<Any?>(model, i1), -2096947975, 2096947976, i1)
        }

        @JvmStatic
        fun forwardOutcome(model: AuthenticationPinFragmentViewModel, outcome: PinVerifier.PinOutcome) {
            // The machine holds the model and the outcome, so two values are read back at -2.
            val machine = StateMachine(model, outcome)
            val programHolder = arrayOfNulls<Any>(1)
            decodeString(244, 5558, encodedStrings[9].toInt(), programHolder)
            val program = programHolder[0] as String
            val separatorHolder = arrayOfNulls<Any>(1)
            decodeString(336, (336 or 0x140a).toShort().toInt(), encodedStrings[7].toInt(), separatorHolder)
            val separator = separatorHolder[0] as String
            val opcodes = decodeOpcodes(program, separator)
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (machine.execute(opcodes[index])) {
                        -13 -> {
                            index = 25
                            continue
                        }
                        -12 -> {
                            machine.execute(21)
                            if (machine.intResult != 0) {
                                index = 1
                                continue
                            }
                            index = 20
                            continue
                        }
                        -11 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -10 -> {
                            index = 26
                            continue
                        }
                        -9 -> {
                            index = 28
                            continue
                        }
                        -8 -> {
                            machine.execute(14)
                            if (machine.intResult == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.intOperand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateB = machine.intResult
                        }
                        -6 -> {
                            machine.intOperand = savedStateA
                            machine.execute(9)
                        }
                        -5 -> return
                        -4 -> {
                            index = 10
                            continue
                        }
                        -3 -> {
                            index = 8
                            continue
                        }
                        -2 -> {
                            // The 2 matches the two values read next: first the view model, then
                            // the outcome. The order must follow the constructor arguments.
                            machine.intOperand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult as AuthenticationPinFragmentViewModel
                            machine.execute(3)
                            target.executeWithCallback(machine.objectResult as PinVerifier.PinOutcome)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Only failures inside the guarded opcode range are handed back to the machine.
                    if (next < 22 || next > 25) {
                        throw e
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    index = 19
                }
            }
        }
    }
}
