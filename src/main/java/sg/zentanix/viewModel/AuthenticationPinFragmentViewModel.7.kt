package sg.zentanix.viewModel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import o.PinActions
import o.StateMachine
import kotlin.properties.Delegates

class AuthenticationPinFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private var countDownTimer: CountDownTimer? = null

    companion object {
        private lateinit var encodedStrings: ByteArray
        private var decodeKey: Int by Delegates.notNull()
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0
    }

    /**
     * Decodes the step program through reflective calls and runs it on a [StateMachine].
     * Failures inside a step are handed to the state machine's error step where the
     * current state allows it, otherwise they are rethrown.
     */
    fun runStateMachine() {
        val stateMachine = StateMachine(this)
        // decodeKey is a notNull delegate and throws IllegalStateException if read before it is
        // assigned. encodedStrings is lateinit and likewise must be set first.
        val target = run {
            val action = arrayOfNulls<Any>(1)
            // toShort() keeps only the low 16 bits of decodeKey + 3, as a signed value.
            decodeString((decodeKey + 3).toShort().toInt(), 1553, encodedStrings[9].toInt(), action)
            action[0] as String
        }
        val argument = run {
            val action = arrayOfNulls<Any>(1)
            // 336 or 0x140a is 0x150 or 0x140a, which is 0x155a, or 5466.
            decodeString(336, 336 or 0x140a, encodedStrings[7].toInt(), action)
            action[0] as String
        }
        val items = try {
            val ownerClass = Class.forName(
                run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, encodedStrings[504].toInt(), action)
                    action[0] as String
                }
            )
            val methodName = run {
                val action = arrayOfNulls<Any>(1)
                decodeString(332, 6057, encodedStrings[382].toInt(), action)
                action[0] as String
            }
            val parameterType = Class.forName(
                run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, encodedStrings[504].toInt(), action)
                    action[0] as String
                }
            )
            ownerClass.getMethod(methodName, parameterType).invoke(target, argument) as Array<*>
        } catch (error: Throwable) {
            // Reflective calls wrap failures, so the cause is rethrown when present. The caller
            // then sees the original exception.
            throw error.cause ?: error
        }
        // Each array item becomes one Int opcode through two reflective calls, keeping the order
        // of items. A non-Int result fails the cast and is rethrown.
        val program = IntArray(items.size)
        for (i in items.indices) {
            val item = items[i]
            program[i] = try {
                val converterClass = Class.forName(
                    run {
                        val action = arrayOfNulls<Any>(1)
                        decodeString(320, 6186, encodedStrings[504].toInt(), action)
                        action[0] as String
                    }
                )
                val converterName = run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, action)
                    action[0] as String
                }
                val parameterType = Class.forName(
                    run {
                        val action = arrayOfNulls<Any>(1)
                        decodeString(321, 2243, encodedStrings[504].toInt(), action)
                        action[0] as String
                    }
                )
                val converted = converterClass.getMethod(converterName, parameterType).invoke(null, item)
                val valueClass = Class.forName(
                    run {
                        val action = arrayOfNulls<Any>(1)
                        decodeString(320, 6186, encodedStrings[504].toInt(), action)
                        action[0] as String
                    }
                )
                val valueName = run {
                    val action = arrayOfNulls<Any>(1)
                    // toByte() truncates decodeKey + 1 to the range -128 to 127.
                    decodeString(329, 1570, (decodeKey + 1).toByte().toInt(), action)
                    action[0] as String
                }
                valueClass.getMethod(valueName).invoke(converted) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
        // Execution always starts at program[0]. Case -15 is the only normal return.
        var state = 0
        while (true) {
            // next is taken before the step runs, so the handler below knows which state failed.
            // Cases that jump set state and continue, which bypasses next; every other case moves
            // on by one.
            var next = state + 1
            try {
                // An out-of-range program index also throws inside this try. It takes the same
                // handler path as a failing step.
                when (stateMachine.step(program[state])) {
                    -35 -> {
                        state = 74
                        continue
                    }
                    -34 -> {
                        // Step 21 sets intResult; 1 jumps to state 11, any other value to state 8.
                        stateMachine.step(21)
                        state = if (stateMachine.intResult == 1) 11 else 8
                        continue
                    }
                    -33 -> {
                        state = 69
                        continue
                    }
                    -32 -> {
                        stateMachine.step(21)
                        state = if (stateMachine.intResult == 1) 60 else 1
                        continue
                    }
                    -31 -> {
                        state = 8
                        continue
                    }
                    -30 -> {
                        stateMachine.step(100)
                        // On a zero result control jumps. Otherwise it falls through to the next
                        // state, as in cases -26, -23, -18 and -3.
                        if (stateMachine.intResult == 0) {
                            state = 68
                            continue
                        }
                    }
                    -29 -> {
                        stateMachine.step(8)
                        // This throw is inside the try, so it goes through the handler below, not
                        // straight to the caller.
                        throw stateMachine.objectResult as Throwable
                    }
                    -28 -> {
                        state = 70
                        continue
                    }
                    -27 -> {
                        state = 72
                        continue
                    }
                    -26 -> {
                        stateMachine.step(14)
                        if (stateMachine.intResult == 0) {
                            state = 58
                            continue
                        }
                    }
                    -25 -> {
                        state = 21
                        continue
                    }
                    -24 -> {
                        state = 49
                        continue
                    }
                    -23 -> {
                        stateMachine.step(14)
                        if (stateMachine.intResult == 0) {
                            state = 48
                            continue
                        }
                    }
                    -22 -> {
                        stateMachine.intArg = 1
                        stateMachine.step(2)
                        stateMachine.step(12)
                        // savedStateA and savedStateB live in the companion, so all instances
                        // share them. Cases -21 and -16 feed them back as intArg.
                        savedStateB = stateMachine.intResult
                    }
                    -21 -> {
                        stateMachine.intArg = savedStateA
                        stateMachine.step(9)
                    }
                    -20 -> {
                        state = 25
                        continue
                    }
                    -19 -> {
                        state = 37
                        continue
                    }
                    -18 -> {
                        stateMachine.step(20)
                        if (stateMachine.intResult == 0) {
                            state = 36
                            continue
                        }
                    }
                    -17 -> {
                        stateMachine.intArg = 1
                        stateMachine.step(2)
                        stateMachine.step(12)
                        savedStateA = stateMachine.intResult
                    }
                    -16 -> {
                        stateMachine.intArg = savedStateB
                        stateMachine.step(9)
                    }
                    -15 -> return
                    -14 -> {
                        state = 11
                        continue
                    }
                    -13 -> {
                        state = 50
                        continue
                    }
                    -12 -> {
                        state = 27
                        continue
                    }
                    -11 -> {
                        stateMachine.intArg = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        // The model's identity hash, not hashCode(), is passed as the last
                        // dispatch argument.
                        val model = stateMachine.objectResult as AuthenticationPinFragmentViewModel
                        val dispatchArgs = arrayOf<Any?>(model)
                        val hashArgs = arrayOf<Any?>(model)
                        val identityHashCode = Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java)
                        dispatch(
                            dispatchArgs,
                            -1060500689,
                            1060500691,
                            identityHashCode.invoke(null, *hashArgs) as Int
                        )
                    }
                    -10 -> {
                        stateMachine.intArg = 2
                        stateMachine.step(2)
                        stateMachine.step(3)
                        val model = stateMachine.objectResult as AuthenticationPinFragmentViewModel
                        stateMachine.step(3)
                        model.executeWithCallback(stateMachine.objectResult as PinActions.Action)
                    }
                    -9 -> {
                        stateMachine.intArg = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        stateMachine.objectArg = stateMachine.objectResult as PinActions.Action
                        stateMachine.step(4)
                    }
                    -8 -> {
                        stateMachine.objectArg = PinActions.Action.Default
                        stateMachine.step(4)
                    }
                    -7 -> {
                        state = 38
                        continue
                    }
                    -6 -> {
                        stateMachine.intArg = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        val receiver = stateMachine.objectResult
                        try {
                            val receiverClass = Class.forName(
                                run {
                                    val action = arrayOfNulls<Any>(1)
                                    // Index 5530 is read here, so encodedStrings needs at least
                                    // 5531 entries.
                                    decodeString(312, 788, encodedStrings[5530].toInt(), action)
                                    action[0] as String
                                }
                            )
                            val methodName = run {
                                val action = arrayOfNulls<Any>(1)
                                // The byte at index 1 is negated, then truncated back to a byte.
                                decodeString(331, 6581, (-encodedStrings[1]).toByte().toInt(), action)
                                action[0] as String
                            }
                            receiverClass.getMethod(methodName).invoke(receiver)
                        } catch (invocationError: Throwable) {
                            throw invocationError.cause ?: invocationError
                        }
                    }
                    -5 -> {
                        state = 75
                        continue
                    }
                    -4 -> {
                        state = 77
                        continue
                    }
                    -3 -> {
                        stateMachine.step(100)
                        if (stateMachine.intResult == 0) {
                            state = 7
                            continue
                        }
                    }
                    -2 -> {
                        stateMachine.intArg = 1
                        stateMachine.step(2)
                        stateMachine.step(3)
                        // countDownTimer may be null here; that value is passed through objectArg
                        // unchanged.
                        stateMachine.objectArg =
                            (stateMachine.objectResult as AuthenticationPinFragmentViewModel).countDownTimer
                        stateMachine.step(4)
                    }
                    -1 -> {
                        state = 18
                        continue
                    }
                    else -> {
                    }
                }
            } catch (error: Throwable) {
                val errorType = run {
                    val action = arrayOfNulls<Any>(1)
                    // toShort() keeps the low 16 bits of decodeKey or 0x102.
                    decodeString((decodeKey or 0x102).toShort().toInt(), 5466, encodedStrings[504].toInt(), action)
                    action[0] as String
                }
                // Handler routing keys on next, which is state + 1. A failure of the decoded error
                // type in states 1 to 7 goes to state 79. Any failure in states 62 to 68 goes to
                // state 59. Anything else is rethrown to the caller.
                if (Class.forName(errorType).isInstance(error) && next >= 2 && next <= 8) {
                    next = 79
                } else {
                    if (next < 63 || next > 69) {
                        throw error
                    }
                    next = 59
                }
                // The caught error is handed to the state machine through objectArg before step 24
                // runs, so the target state can read it.
                stateMachine.objectArg = error
                stateMachine.step(24)
            }
            // This is reached after normal fall-through or a routed error. A jump that used
            // continue never gets here.
            state = next
        }
    }
}
