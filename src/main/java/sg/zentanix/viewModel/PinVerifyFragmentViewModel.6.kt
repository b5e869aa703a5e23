package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import core.FlowInterpreter
import core.PinEvent

// This file shows one part of a larger view model. The part runs three interpreted scripts
// that update the two counters and the PIN state.
// Used here, declared in other parts:
//   private fun decodeString(seed: Int, key: Int, offset: Short, out: Array<Any?>)
class PinVerifyFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val remainingAttempts: MutableIntState
    private val attemptCounter: MutableIntState
    private val pinState: MutableState<*>

    companion object {
        // lateinit means any script run before this is assigned throws
        // UninitializedPropertyAccessException.
        private lateinit var stringTable: ByteArray
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0
    }

    /**
     * Runs a script whose step results drive the loop below. A -6 result is the only normal exit;
     * every other way out is a thrown exception.
     */
    private fun runVerifyScript(p0: Int) {
        // A new interpreter is built per call. Only the companion fields carry state from one run
        // to the next.
        val dispatcher = FlowInterpreter(this, p0)
        val sourceKey: Byte = 73
        val sourceOut = arrayOfNulls<Any>(1)
        // For example, 73 or 0x990 gives 0x9D9, which is 2521 and fits in a Short.
        decodeString(114, sourceKey.toInt(), (sourceKey.toInt() or 0x990).toShort(), sourceOut)
        val tableSource = sourceOut[0] as String
        val table = stringTable
        val argumentSeed = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        // The toByte keeps only the low 8 bits. For example, seed 5 gives 5 or 0x4a = 0x4f, which
        // is 79.
        decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0x4a).toByte().toInt(), 4273, argumentOut)
        val tableArgument = argumentOut[0] as String
        val classKey: Short = 1495
        // Reflectively turns the decoded source into the parts of the instruction table.
        val tableParts = try {
            val splitArgs = arrayOf<Any?>(tableArgument)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494, methodOut)
            val methodName = methodOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            // The method is invoked with the decoded string as receiver. A result that is not an
            // array ends in ClassCastException.
            ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            // Failures from the reflective invoke arrive wrapped, so the cause is rethrown to
            // surface the original exception. Any other throwable that has a cause is unwrapped
            // the same way.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Each part is converted reflectively into an int opcode.
        val dispatchTable = IntArray(tableParts.size)
        for (partIndex in tableParts.indices) {
            val part = tableParts[partIndex]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(part)
                val partTable = stringTable
                val numberKey: Short = 5510
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseKey = partTable[68]
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(partTable[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(partTable[411].toInt(), partTable[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                // A null receiver means the looked-up method must be static.
                val parsed = parserClass.getMethod(parseName, *parseTypes).invoke(null, *parseArgs)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, valueOut)
                val valueClass = Class.forName(valueOut[0] as String)
                val valueMethodOut = arrayOfNulls<Any>(1)
                decodeString(partTable[22].toInt(), partTable[31].toInt(), 1026, valueMethodOut)
                // The parsed object is unboxed to a primitive Int. A part that fails to parse
                // throws out of this method before any step runs.
                valueClass.getMethod(valueMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            dispatchTable[partIndex] = opcode
        }
        var dispatchIndex = 0
        while (true) {
            val nextIndex = dispatchIndex + 1
            try {
                // Only the negative codes listed here are handled. Any other result falls through
                // and advances by one. Branches that `continue` skip that advance.
                when (dispatcher.step(dispatchTable[dispatchIndex])) {
                    -14 -> {
                        dispatchIndex = 29
                        continue
                    }

                    -13 -> {
                        dispatcher.step(24)
                        val state = dispatcher.intResult
                        if (state != 10 && state == 11) {
                            dispatchIndex = 23
                            continue
                        }
                        dispatchIndex = 1
                        continue
                    }

                    -12 -> {
                        dispatcher.step(8)
                        // This throw happens inside the guarded block. It goes back through the
                        // handler below and can be routed into the script again, not straight out
                        // of the method.
                        throw dispatcher.objectResult as Throwable
                    }

                    -11 -> {
                        dispatchIndex = 30
                        continue
                    }

                    -10 -> {
                        dispatchIndex = 32
                        continue
                    }

                    -9 -> {
                        dispatcher.step(14)
                        if (dispatcher.intResult == 0) {
                            dispatchIndex = 21
                            continue
                        }
                    }

                    -8 -> {
                        dispatcher.intOperand = 1
                        dispatcher.step(2)
                        dispatcher.step(12)
                        // savedStateA and savedStateB are companion fields shared by every
                        // instance. This script writes A and reads B, and the reset script does
                        // the reverse. The order of calls across instances therefore changes what
                        // each one reads.
                        savedStateA = dispatcher.intResult
                    }

                    -7 -> {
                        dispatcher.intOperand = savedStateB
                        dispatcher.step(9)
                    }

                    -6 -> return

                    -5 -> {
                        dispatchIndex = 12
                        continue
                    }

                    -4 -> {
                        dispatchIndex = 10
                        continue
                    }

                    -3 -> {
                        dispatcher.intOperand = 2
                        dispatcher.step(2)
                        dispatcher.step(3)
                        // The target is captured before step(12) so that it is not lost when the
                        // interpreter produces the int result.
                        val target = dispatcher.objectResult as MutableIntState
                        dispatcher.step(12)
                        target.intValue = dispatcher.intResult
                    }

                    -2 -> {
                        dispatcher.intOperand = 1
                        dispatcher.step(2)
                        dispatcher.step(3)
                        // The cast throws ClassCastException if the interpreter returns anything
                        // other than this view model type. The field pushed differs per script:
                        // attemptCounter here, remainingAttempts in reset, pinState in the state
                        // script.
                        dispatcher.objectOperand = (dispatcher.objectResult as PinVerifyFragmentViewModel).attemptCounter
                        dispatcher.step(4)
                    }

                    -1 -> {
                        dispatchIndex = 6
                        continue
                    }
                }
                dispatchIndex = nextIndex
            } catch (thrown: Throwable) {
                // Only throwables of the decoded type raised in the guarded ranges are handed to the script.
                val handlerTable = stringTable
                val handlerKey: Short = 4169
                val handlerOut = arrayOfNulls<Any>(1)
                // Unary minus on a Byte yields an Int, so a stored -128 becomes 128 rather than
                // wrapping.
                decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, handlerOut)
                val isHandled = Class.forName(handlerOut[0] as String).isInstance(thrown)
                dispatchIndex = 35
                // The checks use nextIndex, the position after the failing step. A failure at
                // index 1 gives nextIndex 2 and can reach the first range. A failure at index 0
                // gives 1, matches no range and is rethrown.
                if (!isHandled || nextIndex < 2 || nextIndex > 3) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, secondOut)
                    if (!Class.forName(secondOut[0] as String).isInstance(thrown) || nextIndex < 4 || nextIndex > 6) {
                        // This range checks no type. Any throwable from the positions that give
                        // nextIndex 27 to 29 resumes at 22, not 35.
                        if (nextIndex < 27 || nextIndex > 29) {
                            throw thrown
                        }
                        dispatchIndex = 22
                    }
                }
                // The throwable is given to the interpreter before step 29, and the loop then
                // resumes at the chosen index.
                dispatcher.objectOperand = thrown
                dispatcher.step(29)
            }
        }
    }

    /**
     * Same structure as runVerifyScript, with its own handler ranges, and it targets
     * remainingAttempts.
     */
    private fun runResetScript(p0: Int) {
        val dispatcher = FlowInterpreter(this, p0)
        val table = stringTable
        // Byte plus Int gives an Int, so a byte of 127 becomes 128 here without wrapping.
        val sourceSeed = (table[2] + 1).toShort()
        val sourceOut = arrayOfNulls<Any>(1)
        // For example, seed 128 gives 128 and 0x1dd = 0x80, and toByte turns that into -128.
        decodeString(sourceSeed.toInt(), (sourceSeed.toInt() and 0x1dd).toByte().toInt(), 122, sourceOut)
        val tableSource = sourceOut[0] as String
        val argumentSeed = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0x4a).toByte().toInt(), 4273, argumentOut)
        val tableArgument = argumentOut[0] as String
        val classKey: Short = 1495
        // Reflectively turns the decoded source into the parts of the instruction table.
        val tableParts = try {
            val splitArgs = arrayOf<Any?>(tableArgument)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494, methodOut)
            val methodName = methodOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Each part is converted reflectively into an int opcode.
        val dispatchTable = IntArray(tableParts.size)
        for (partIndex in tableParts.indices) {
            val part = tableParts[partIndex]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(part)
                val partTable = stringTable
                val numberKey: Short = 5510
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseKey = partTable[68]
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(partTable[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(partTable[411].toInt(), partTable[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = parserClass.getMethod(parseName, *parseTypes).invoke(null, *parseArgs)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, valueOut)
                val valueClass = Class.forName(valueOut[0] as String)
                val valueMethodOut = arrayOfNulls<Any>(1)
                decodeString(partTable[22].toInt(), partTable[31].toInt(), 1026, valueMethodOut)
                valueClass.getMethod(valueMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            dispatchTable[partIndex] = opcode
        }
        var dispatchIndex = 0
        while (true) {
            val nextIndex = dispatchIndex + 1
            try {
                // An index past the end of dispatchTable throws inside this try, so it is judged
                // by the handler like any other throwable.
                when (dispatcher.step(dispatchTable[dispatchIndex])) {
                    -15 -> {
                        // As in the other guarded loop, this throw passes through the handler and
                        // may re-enter the script if its position is in a handled range.
                        dispatcher.step(8)
                        throw dispatcher.objectResult as Throwable
                    }

                    -14 -> {
                        dispatchIndex = 9
                        continue
                    }

                    -13 -> {
                        dispatchIndex = 31
                        continue
                    }

                    -12 -> {
                        dispatcher.step(22)
                        if (dispatcher.intResult == 0) {
                            dispatchIndex = 30
                            continue
                        }
                    }

                    -11 -> {
                        dispatchIndex = 1
                        continue
                    }

                    -10 -> {
                        dispatchIndex = 20
                        continue
                    }

                    -9 -> {
                        dispatcher.step(22)
                        if (dispatcher.intResult == 0) {
                            dispatchIndex = 19
                            continue
                        }
                    }

                    -8 -> {
                        dispatcher.intOperand = 1
                        dispatcher.step(2)
                        dispatcher.step(12)
                        // This is the write that runVerifyScript reads in its -7 branch.
                        savedStateB = dispatcher.intResult
                    }

                    -7 -> {
                        dispatcher.intOperand = savedStateA
                        dispatcher.step(9)
                    }

                    -6 -> return

                    -5 -> {
                        dispatchIndex = 11
                        continue
                    }

                    -4 -> {
                        dispatchIndex = 21
                        continue
                    }

                    -3 -> {
                        dispatcher.intOperand = 2
                        dispatcher.step(2)
                        dispatcher.step(3)
                        val target = dispatcher.objectResult as MutableIntState
                        dispatcher.step(12)
                        target.intValue = dispatcher.intResult
                    }

                    -2 -> {
                        dispatcher.intOperand = 1
                        dispatcher.step(2)
                        dispatcher.step(3)
                        dispatcher.objectOperand = (dispatcher.objectResult as PinVerifyFragmentViewModel).remainingAttempts
                        dispatcher.step(4)
                    }

                    -1 -> {
                        dispatchIndex = 6
                        continue
                    }
                }
                dispatchIndex = nextIndex
            } catch (thrown: Throwable) {
                // Only throwables of the decoded type raised in the guarded ranges are handed to the script.
                val handlerTable = stringTable
                val handlerKey: Short = 4169
                val handlerOut = arrayOfNulls<Any>(1)
                decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, handlerOut)
                val isHandled = Class.forName(handlerOut[0] as String).isInstance(thrown)
                dispatchIndex = 32
                // In this handler, nextIndex 2..3 and 11..12 resume at 32, and 4..6 and 14..15
                // resume at 33. Each range needs the decoded type. Anything else is rethrown.
                if (!isHandled || nextIndex < 2 || nextIndex > 3) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, secondOut)
                    if (Class.forName(secondOut[0] as String).isInstance(thrown) && nextIndex >= 4 && nextIndex <= 6) {
                        dispatchIndex = 33
                    } else {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(thrown) || nextIndex < 11 || nextIndex > 12) {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(thrown) || nextIndex < 14 || nextIndex > 15) {
                                throw thrown
                            }
                            dispatchIndex = 33
                        }
                    }
                }
                dispatcher.objectOperand = thrown
                dispatcher.step(29)
            }
        }
    }

    /**
     * Same structure, but with no exception handler. It writes both saved states and stores an
     * object into pinState.
     */
    private fun runStateScript(p0: PinEvent.Action) {
        val dispatcher = FlowInterpreter(this, p0)
        val sourceSeed: Short = 109
        val sourceOut = arrayOfNulls<Any>(1)
        // Here 109 and 0x1db gives 0x49, which is 73.
        decodeString(sourceSeed.toInt(), (sourceSeed.toInt() and 0x1db).toByte().toInt(), 1013, sourceOut)
        val tableSource = sourceOut[0] as String
        val table = stringTable
        val argumentSeed = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0x4a).toByte().toInt(), 4273, argumentOut)
        val tableArgument = argumentOut[0] as String
        val classKey: Short = 1495
        // Reflectively turns the decoded source into the parts of the instruction table.
        val tableParts = try {
            val splitArgs = arrayOf<Any?>(tableArgument)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494, methodOut)
            val methodName = methodOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Each part is converted reflectively into an int opcode.
        val dispatchTable = IntArray(tableParts.size)
        for (partIndex in tableParts.indices) {
            val part = tableParts[partIndex]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(part)
                val partTable = stringTable
                val numberKey: Short = 5510
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseKey = partTable[68]
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(partTable[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(partTable[411].toInt(), partTable[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = parserClass.getMethod(parseName, *parseTypes).invoke(null, *parseArgs)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, valueOut)
                val valueClass = Class.forName(valueOut[0] as String)
                val valueMethodOut = arrayOfNulls<Any>(1)
                decodeString(partTable[22].toInt(), partTable[31].toInt(), 1026, valueMethodOut)
                valueClass.getMethod(valueMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            dispatchTable[partIndex] = opcode
        }
        var dispatchIndex = 0
        while (true) {
            var nextIndex = dispatchIndex + 1
            // This loop has no handler. Any exception from a step, a cast or an index past the
            // table end leaves the method at once.
            when (dispatcher.step(dispatchTable[dispatchIndex])) {
                -16 -> {
                    dispatchIndex = 1
                    continue
                }

                -15 -> nextIndex = 33

                -14 -> {
                    dispatcher.step(14)
                    if (dispatcher.intResult == 0) {
                        nextIndex = 32
                    }
                }

                -13 -> {
                    dispatcher.intOperand = 1
                    dispatcher.step(2)
                    dispatcher.step(12)
                    savedStateA = dispatcher.intResult
                }

                -12 -> {
                    dispatcher.intOperand = savedStateB
                    dispatcher.step(9)
                }

                -11 -> nextIndex = 10

                -10 -> {
                    dispatchIndex = 22
                    continue
                }

                -9 -> {
                    dispatcher.step(22)
                    if (dispatcher.intResult == 0) {
                        nextIndex = 21
                    }
                }

                -8 -> {
                    dispatcher.intOperand = 1
                    dispatcher.step(2)
                    dispatcher.step(12)
                    savedStateB = dispatcher.intResult
                }

                -7 -> {
                    dispatcher.intOperand = savedStateA
                    dispatcher.step(9)
                }

                -6 -> return

                -5 -> {
                    dispatchIndex = 23
                    continue
                }

                -4 -> {
                    dispatchIndex = 12
                    continue
                }

                -3 -> {
                    dispatcher.intOperand = 2
                    dispatcher.step(2)
                    dispatcher.step(3)
                    @Suppress("UNCHECKED_CAST")
                    val target = dispatcher.objectResult as MutableState<Any?>
                    dispatcher.step(3)
                    target.value = dispatcher.objectResult
                }

                -2 -> {
                    dispatcher.intOperand = 1
                    dispatcher.step(2)
                    dispatcher.step(3)
                    dispatcher.objectOperand = (dispatcher.objectResult as PinVerifyFragmentViewModel).pinState
                    dispatcher.step(4)
                }

                -1 -> {
                    dispatchIndex = 6
                    continue
                }
            }
            dispatchIndex = nextIndex
        }
    }
}
