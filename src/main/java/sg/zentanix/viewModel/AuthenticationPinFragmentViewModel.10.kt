package sg.zentanix.viewModel

import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import o.PinStateMachine
import o.PinVerifier

/**
 * Runs a PIN flow by driving a PinStateMachine through a program of integer opcodes.
 */
class AuthenticationPinFragmentViewModel : AndroidViewModel {
    private var countDownTimer: CountDownTimer? = null

    companion object {
        private val encodedStrings: ByteArray
        private val decodeSeed: Int
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0
    }

    /**
     * Decodes the program text and separator, turns each token into an int, then executes them in
     * order. Parse failures surface as their cause, and every failure leaves through the final
     * rethrow.
     */
    fun runInterpreter() {
        try {
            val machine = PinStateMachine(this@AuthenticationPinFragmentViewModel)
            // shl then toShort keeps only the low 16 bits. Example: decodeSeed 5 gives key 10.
            val programKey = (decodeSeed shl 1).toShort()
            val encoded = encodedStrings
            val programSalt = encoded[9]
            val programHolder = arrayOfNulls<Any>(1)
            decodeString(programKey.toInt(), 0x176f, programSalt.toInt(), programHolder)
            val programText = programHolder[0] as String
            val separatorKey: Short = 336
            val separatorSalt = encoded[7]
            val separatorHolder = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0x140a), separatorSalt.toInt(), separatorHolder)
            val separator = separatorHolder[0] as String
            // Only assigned just before break@parse, and the run loop leaves only by return or
            // throw, so reaching the read below always finds it set.
            lateinit var failure: Throwable
            // The program text is split into opcodes, which are then run one by one on the state machine.
            parse@ do {
                val typeKey: Short
                val typeMask: Short
                val tokens: Array<*>
                try {
                    val invokeArgs = arrayOf<Any?>(separator)
                    typeKey = 321
                    typeMask = 2243
                    val typeSalt = encoded[504]
                    val typeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), typeMask.toInt(), typeSalt.toInt(), typeHolder)
                    val ownerClass = Class.forName(typeHolder[0] as String)
                    val nameSalt = encoded[382]
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeString(332, 6057, nameSalt.toInt(), nameHolder)
                    val methodName = nameHolder[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramSalt = encoded[504]
                    val paramHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), typeMask.toInt(), paramSalt.toInt(), paramHolder)
                    paramTypes[0] = Class.forName(paramHolder[0] as String)
                    // The program text is the receiver and the separator the only argument. A
                    // result that is not an array fails the cast and ends parsing through the
                    // catch.
                    tokens = ownerClass.getMethod(methodName, *paramTypes)
                        .invoke(programText, *invokeArgs) as Array<*>
                } catch (error: Throwable) {
                    failure = error
                    break@parse
                }
                // One entry per token. With no tokens, outcomes[0] throws at position 0, and the
                // handler rethrows it because next 1 lies outside both resume ranges.
                val outcomes = IntArray(tokens.size)
                for (tokenIndex in tokens.indices) {
                    outcomes[tokenIndex] = try {
                        val invokeArgs = arrayOf<Any?>(tokens[tokenIndex])
                        val ownerKey: Short = 320
                        val ownerMask: Short = 0x182a
                        val ownerSalt = encoded[504]
                        val ownerHolder = arrayOfNulls<Any>(1)
                        decodeString(ownerKey.toInt(), ownerMask.toInt(), ownerSalt.toInt(), ownerHolder)
                        val ownerClass = Class.forName(ownerHolder[0] as String)
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeString(330, 0x628, 0x4a, nameHolder)
                        val methodName = nameHolder[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramSalt = encoded[504]
                        val paramHolder = arrayOfNulls<Any>(1)
                        decodeString(typeKey.toInt(), typeMask.toInt(), paramSalt.toInt(), paramHolder)
                        paramTypes[0] = Class.forName(paramHolder[0] as String)
                        // Invoked with a null receiver, so the method must be static. Its result
                        // is then read through an Int getter to get the opcode.
                        val parsed = ownerClass.getMethod(methodName, *paramTypes).invoke(null, *invokeArgs)
                        val valueSalt = encoded[504]
                        val valueHolder = arrayOfNulls<Any>(1)
                        decodeString(ownerKey.toInt(), ownerMask.toInt(), valueSalt.toInt(), valueHolder)
                        val valueClass = Class.forName(valueHolder[0] as String)
                        val getterSalt = (decodeSeed + 1).toByte()
                        val getterHolder = arrayOfNulls<Any>(1)
                        decodeString(329, 0x622, getterSalt.toInt(), getterHolder)
                        (valueClass.getMethod(getterHolder[0] as String).invoke(parsed) as Int)
                    } catch (error: Throwable) {
                        failure = error
                        // Any token that fails to convert abandons the run before any step
                        // executes, so a partly parsed program is never run.
                        break@parse
                    }
                }
                var position = 0
                while (true) {
                    var next = position + 1
                    // Default target for -28, which jumps to 51 unless -29 earlier in the same
                    // pass set it to 41.
                    var jumpTarget = 51
                    try {
                        // The returned code picks the next position. -13 is the only normal exit.
                        // Codes without a case fall through to position + 1.
                        when (machine.step(outcomes[position])) {
                            -30 -> {
                                position = 56
                                continue
                            }
                            -29 -> {
                                machine.step(21)
                                val result = machine.intOutput
                                jumpTarget = 41
                                // Reduces to result == 82: the first test always holds when the
                                // second does.
                                if (result != 55 && result == 82) {
                                    position = 1
                                    continue
                                }
                                position = jumpTarget
                                continue
                            }
                            -28 -> {
                                position = jumpTarget
                                continue
                            }
                            -27 -> {
                                machine.step(21)
                                val result = machine.intOutput
                                // Reduces to result == 85 for the same reason.
                                if (result != 66 && result == 85) {
                                    position = 10
                                    continue
                                }
                                position = 21
                                continue
                            }
                            -26 -> {
                                position = 21
                                continue
                            }
                            -25 -> {
                                machine.step(100)
                                if (machine.intOutput == 0) {
                                    position = 50
                                    continue
                                }
                            }
                            -24 -> {
                                machine.step(8)
                                // Throws deliberately so that the handler below decides, from the
                                // position, whether the program resumes or the error propagates.
                                throw machine.objectOutput as Throwable
                            }
                            -23 -> {
                                position = 57
                                continue
                            }
                            -22 -> {
                                position = 59
                                continue
                            }
                            -21 -> {
                                machine.step(20)
                                if (machine.intOutput == 0) {
                                    position = 39
                                    continue
                                }
                            }
                            -20 -> {
                                machine.intInput = 1
                                machine.step(2)
                                machine.step(12)
                                // savedStateA and savedStateB live in the companion object. Every
                                // instance reads and writes the same values, so a -20 in one run
                                // affects a -14 in any other.
                                savedStateA = machine.intOutput
                            }
                            -19 -> {
                                machine.intInput = savedStateB
                                machine.step(9)
                            }
                            -18 -> {
                                position = 7
                                continue
                            }
                            -17 -> {
                                position = 30
                                continue
                            }
                            -16 -> {
                                machine.step(14)
                                if (machine.intOutput == 0) {
                                    position = 29
                                    continue
                                }
                            }
                            -15 -> {
                                machine.intInput = 1
                                machine.step(2)
                                machine.step(12)
                                savedStateB = machine.intOutput
                            }
                            -14 -> {
                                machine.intInput = savedStateA
                                machine.step(9)
                            }
                            -13 -> return
                            -12 -> {
                                position = 31
                                continue
                            }
                            -11 -> {
                                position = 19
                                continue
                            }
                            -10 -> {
                                machine.intInput = 2
                                machine.step(2)
                                machine.step(3)
                                // The first step(3) yields the target view model and the second
                                // the state applied to it. Their order matters.
                                val target = machine.objectOutput as AuthenticationPinFragmentViewModel
                                machine.step(3)
                                target.applyState(machine.objectOutput as PinVerifier.State)
                            }
                            -9 -> {
                                machine.intInput = 1
                                machine.step(2)
                                machine.step(3)
                                machine.objectInput = machine.objectOutput as PinVerifier.State
                                machine.step(4)
                            }
                            -8 -> {
                                machine.objectInput = PinVerifier.State.Default
                                machine.step(4)
                            }
                            -7 -> {
                                position = 10
                                continue
                            }
                            -6 -> {
                                machine.intInput = 1
                                machine.step(2)
                                machine.step(3)
                                val receiver = machine.objectOutput
                                val receiverKey: Short = 312
                                val receiverMask: Short = 788
                                try {
                                    val receiverSalt = encoded[5530]
                                    val receiverHolder = arrayOfNulls<Any>(1)
                                    decodeString(receiverKey.toInt(), receiverMask.toInt(), receiverSalt.toInt(), receiverHolder)
                                    val receiverClass = Class.forName(receiverHolder[0] as String)
                                    val actionSalt = (-encoded[1]).toByte()
                                    val actionHolder = arrayOfNulls<Any>(1)
                                    decodeString(331, 6581, actionSalt.toInt(), actionHolder)
                                    receiverClass.getMethod(actionHolder[0] as String).invoke(receiver)
                                } catch (error: Throwable) {
                                    // Reflective invoke wraps the called method's exception, so
                                    // its cause is rethrown. An error with no cause, such as a
                                    // failed class lookup, is rethrown as is.
                                    val cause = error.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw error
                                }
                            }
                            -5 -> {
                                position = 52
                                continue
                            }
                            -4 -> {
                                position = 54
                                continue
                            }
                            -3 -> {
                                machine.step(100)
                                if (machine.intOutput == 0) {
                                    position = 6
                                    continue
                                }
                            }
                            -2 -> {
                                machine.intInput = 1
                                machine.step(2)
                                machine.step(3)
                                // Passes the timer as it stands, which may be null.
                                machine.objectInput = (machine.objectOutput as AuthenticationPinFragmentViewModel).countDownTimer
                                machine.step(4)
                            }
                            -1 -> {
                                position = 15
                                continue
                            }
                            else -> {}
                        }
                    } catch (error: Throwable) {
                        // Failures at positions 44..51, and handled failures at 42..43, resume the program; others propagate.
                        if (next >= 44 && next <= 51) {
                            next = 40
                        } else {
                            val handledKey = (decodeSeed or 0x102).toShort()
                            val handledSalt = encodedStrings[504]
                            val handledHolder = arrayOfNulls<Any>(1)
                            decodeString(handledKey.toInt(), 5466, handledSalt.toInt(), handledHolder)
                            if (!Class.forName(handledHolder[0] as String).isInstance(error) || next < 42 || next > 43) {
                                throw error
                            }
                            next = 61
                        }
                        // The caught error is handed to the machine before resuming, so the
                        // program continues with the error as its input.
                        machine.objectInput = error
                        machine.step(24)
                    }
                    position = next
                }
            } while (false)
            // Prefers the cause for the same reason: failures during parsing mostly arrive wrapped
            // by reflective invoke.
            val cause = failure.cause
            if (cause != null) throw cause
            throw failure
        } catch (undeclared: Throwable) {
            throw rethrow<RuntimeException>(undeclared)
        }
    }

}
