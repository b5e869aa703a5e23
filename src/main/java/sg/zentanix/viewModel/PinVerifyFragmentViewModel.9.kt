package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import o.FlowInterpreter
import o.HumanClickDetectorUseCase
import o.PinVerifier

/**
 * The companion methods below take a model and run a small opcode program against it through
 * FlowInterpreter. The program text is rebuilt from stringTable when each call is made, so nothing
 * is cached between calls.
 */
class PinVerifyFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val validator: HumanClickDetectorUseCase

    companion object {
        private val stringTable: ByteArray
        private val keyMask: Int
        /**
         * predicateSeed and predicateState live in the companion, so every instance and every one
         * of the three methods reads and writes the same pair. A value written by one call carries
         * over into later calls.
         */
        private var predicateSeed: Int = 0
        private var predicateState: Int = 0

        @JvmStatic
        fun getPinVerifier(model: PinVerifyFragmentViewModel): PinVerifier? {
            val vm = FlowInterpreter(model)
            val key: Short = 4273
            val out = arrayOfNulls<Any>(1)
            // decodeString reports its result through the one-slot array rather than a return
            // value. The slot is read straight back and cast, so a non-String result fails here
            // with ClassCastException.
            decodeString(104, 73, key, out)
            val receiver = out[0] as String
            val table = stringTable
            val argumentIndex = table[68].toShort()
            val out1 = arrayOfNulls<Any>(1)
            // The or result is truncated to a byte before widening back to Int. Any value with bit
            // 7 set therefore reaches decodeString as a negative number.
            decodeString(argumentIndex.toInt(), (argumentIndex.toInt() or 0x4a).toByte().toInt(), key, out1)
            val argument = out1[0] as String
            val classKey: Short = 1495
            // Split the encoded program into its parts reflectively
            val parts = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out2)
                val targetClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(table[37].toInt(), table[48].toInt(), 5494, out3)
                val methodName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out4)
                targetClass.getMethod(methodName, Class.forName(out4[0] as String)).invoke(receiver, argument) as Array<*>
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException.
                // This rethrows the underlying cause so callers see the original exception, and
                // falls back to the wrapper when there is no cause.
                throw e.cause ?: e
            }
            // Turn every part into an opcode
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code = try {
                    val codeTable = stringTable
                    val valueKey: Short = 5510
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val valueClass = Class.forName(out2[0] as String)
                    val nameByte = codeTable[68]
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[19].toInt(), nameByte.toInt(), (nameByte.toInt() or 0x408).toShort(), out3)
                    val parseName = out3[0] as String
                    val out4 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[411].toInt(), codeTable[46].toInt(), classKey, out4)
                    val converted = valueClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                    val out5 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out5)
                    val boxClass = Class.forName(out5[0] as String)
                    val out6 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[22].toInt(), codeTable[31].toInt(), 1026, out6)
                    boxClass.getMethod(out6[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }
            var pc = 0
            // The loop runs until an opcode returns or throws. The value from advance decides the
            // next pc. Negative results are jumps or actions, and anything else falls through to
            // the next slot.
            while (true) {
                val next = pc + 1
                // Reading codes[pc] happens inside the try. A pc past the end therefore goes
                // through the handler below, like any other exception.
                try {
                    when (vm.advance(codes[pc])) {
                        -16 -> {
                            vm.advance(8)
                            // The subject must be a Throwable at this point. Otherwise the cast
                            // throws ClassCastException, which the handler then treats like any
                            // other failure.
                            throw vm.subject as Throwable
                        }
                        -15 -> {
                            pc = 8
                            continue
                        }
                        -14 -> {
                            pc = 30
                            continue
                        }
                        -13 -> {
                            vm.advance(14)
                            // This jumps only when the interpreter reports zero after advance(14).
                            // Any other value falls through to pc + 1.
                            if (vm.lastValue == 0) {
                                pc = 29
                                continue
                            }
                        }
                        -12 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(12)
                            // The result is stored in shared companion state and read back by the
                            // opcode that loads predicateSeed into the register.
                            predicateSeed = vm.lastValue
                        }
                        -11 -> {
                            vm.register = predicateState
                            vm.advance(9)
                        }
                        -10 -> {
                            pc = 1
                            continue
                        }
                        -9 -> {
                            pc = 20
                            continue
                        }
                        -8 -> {
                            vm.advance(22)
                            if (vm.lastValue == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(12)
                            predicateState = vm.lastValue
                        }
                        -6 -> {
                            vm.register = predicateSeed
                            vm.advance(9)
                        }
                        -5 -> {
                            vm.advance(8)
                            // The subject is returned after advance(8), so that step has to run
                            // first.
                            return vm.subject as PinVerifier?
                        }
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> {
                            pc = 21
                            continue
                        }
                        -2 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(3)
                            // The call result is stored in pending after advance(3) and before
                            // advance(4). Keep that order so the following step sees the value.
                            vm.pending = (vm.subject as PinVerifyFragmentViewModel).createPinVerifier()
                            vm.advance(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    val errorTable = stringTable
                    val errorKey: Short = 4169
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out2)
                    // The class name is decoded afresh for each check. Only exceptions that are
                    // instances of it qualify for recovery.
                    if (Class.forName(out2[0] as String).isInstance(e) && next >= 10 && next <= 11) {
                        pc = 32
                    } else {
                        val out3 = arrayOfNulls<Any>(1)
                        decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out3)
                        if (!Class.forName(out3[0] as String).isInstance(e) || next < 14 || next > 15) {
                            throw e
                        }
                        pc = 31
                    }
                    // The caught exception is handed to the interpreter through pending before
                    // advance(29) runs at the new pc.
                    vm.pending = e
                    vm.advance(29)
                }
            }
        }

        @JvmStatic
        fun resolveValue(model: PinVerifyFragmentViewModel): Any? {
            val vm = FlowInterpreter(model)
            val table = stringTable
            var pc = 0
            val receiverIndex = table[0].toShort()
            // keyMask is or'ed with 0xb44 and then narrowed to Short, so only the low 16 bits
            // reach decodeString.
            val receiverKey = (keyMask or 0xb44).toShort()
            val out = arrayOfNulls<Any>(1)
            decodeString(receiverIndex.toInt(), (receiverIndex.toInt() and 0x1e9).toByte().toInt(), receiverKey, out)
            val receiver = out[0] as String
            val argumentIndex = table[68].toShort()
            val out1 = arrayOfNulls<Any>(1)
            decodeString(argumentIndex.toInt(), (argumentIndex.toInt() or 0x4a).toByte().toInt(), 4273, out1)
            val argument = out1[0] as String
            val classKey: Short = 1495
            // Split the encoded program into its parts reflectively
            val parts = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out2)
                val targetClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(table[37].toInt(), table[48].toInt(), 5494, out3)
                val methodName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out4)
                targetClass.getMethod(methodName, Class.forName(out4[0] as String)).invoke(receiver, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Turn every part into an opcode
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code = try {
                    val codeTable = stringTable
                    val valueKey: Short = 5510
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val valueClass = Class.forName(out2[0] as String)
                    val nameByte = codeTable[68]
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[19].toInt(), nameByte.toInt(), (nameByte.toInt() or 0x408).toShort(), out3)
                    val parseName = out3[0] as String
                    val out4 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[411].toInt(), codeTable[46].toInt(), classKey, out4)
                    val converted = valueClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                    val out5 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out5)
                    val boxClass = Class.forName(out5[0] as String)
                    val out6 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[22].toInt(), codeTable[31].toInt(), 1026, out6)
                    boxClass.getMethod(out6[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }
            while (true) {
                val next = pc + 1
                try {
                    when (vm.advance(codes[pc])) {
                        -14 -> {
                            pc = 27
                            continue
                        }
                        -13 -> {
                            vm.advance(24)
                            val value = vm.lastValue
                            pc = 21
                            // The condition is true only when value is 1, which resumes at 1.
                            // Every other value, zero included, resumes at 21.
                            if (value != 0 && value == 1) {
                                pc = 1
                            }
                            continue
                        }
                        -12 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(3)
                            // The subject's hashCode is pushed as the register value. A null
                            // subject yields 0 here rather than throwing.
                            vm.register = vm.subject.hashCode()
                            vm.advance(9)
                        }
                        -11 -> {
                            vm.advance(8)
                            throw vm.subject as Throwable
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
                            vm.advance(14)
                            if (vm.lastValue == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(12)
                            predicateSeed = vm.lastValue
                        }
                        -6 -> {
                            vm.register = predicateState
                            vm.advance(9)
                        }
                        -5 -> {
                            vm.advance(8)
                            return vm.subject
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
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(3)
                            vm.pending = (vm.subject as PinVerifyFragmentViewModel).evaluateCommands()
                            vm.advance(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Any exception thrown with next in 23..27 is recovered at pc 20. All others
                    // are rethrown as is.
                    if (next < 23 || next > 27) {
                        throw e
                    }
                    vm.pending = e
                    // pc is set after advance(29) here, unlike the other handlers, so advance(29)
                    // runs before the jump takes effect.
                    vm.advance(29)
                    pc = 20
                }
            }
        }

        @JvmStatic
        fun getValidator(model: PinVerifyFragmentViewModel): HumanClickDetectorUseCase? {
            val vm = FlowInterpreter(model)
            val receiverByte: Byte = 73
            val out = arrayOfNulls<Any>(1)
            decodeString(178, receiverByte.toInt(), (receiverByte.toInt() or 0xb34).toShort(), out)
            val receiver = out[0] as String
            val table = stringTable
            val argumentIndex = table[68].toShort()
            val out1 = arrayOfNulls<Any>(1)
            decodeString(argumentIndex.toInt(), (argumentIndex.toInt() or 0x4a).toByte().toInt(), 4273, out1)
            val argument = out1[0] as String
            val classKey: Short = 1495
            // Split the encoded program into its parts reflectively
            val parts = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out2)
                val targetClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(table[37].toInt(), table[48].toInt(), 5494, out3)
                val methodName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out4)
                targetClass.getMethod(methodName, Class.forName(out4[0] as String)).invoke(receiver, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Turn every part into an opcode
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val codeTable = stringTable
                val valueKey: Short = 5510
                // Conversion and unboxing are separate try blocks, so a failure in either one
                // surfaces as its own unwrapped cause.
                val converted = try {
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val valueClass = Class.forName(out2[0] as String)
                    val nameByte = codeTable[68]
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[19].toInt(), nameByte.toInt(), (nameByte.toInt() or 0x408).toShort(), out3)
                    val parseName = out3[0] as String
                    val out4 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[411].toInt(), codeTable[46].toInt(), classKey, out4)
                    valueClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val code = try {
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val boxClass = Class.forName(out2[0] as String)
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[22].toInt(), codeTable[31].toInt(), 1026, out3)
                    boxClass.getMethod(out3[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    when (vm.advance(codes[pc])) {
                        -21 -> {
                            pc = 49
                            continue
                        }
                        -20 -> {
                            vm.advance(24)
                            val value = vm.lastValue
                            // The first comparison adds nothing once value must equal 82. Only 82
                            // jumps to 23, and every other value goes to 8.
                            if (value != 3 && value == 82) {
                                pc = 23
                                continue
                            }
                            pc = 8
                            continue
                        }
                        -19 -> {
                            pc = 44
                            continue
                        }
                        -18 -> {
                            vm.advance(24)
                            // Any non-zero result jumps to 39, and zero jumps to 1. Neither path
                            // falls through.
                            if (vm.lastValue != 0) {
                                pc = 39
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -17 -> {
                            pc = 45
                            continue
                        }
                        -16 -> {
                            pc = 47
                            continue
                        }
                        -15 -> {
                            vm.advance(22)
                            if (vm.lastValue == 0) {
                                pc = 37
                                continue
                            }
                        }
                        -14 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(12)
                            predicateState = vm.lastValue
                        }
                        -13 -> {
                            vm.register = predicateSeed
                            vm.advance(9)
                        }
                        -12 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(3)
                            vm.register = vm.subject.hashCode()
                            vm.advance(9)
                        }
                        -11 -> {
                            vm.advance(8)
                            throw vm.subject as Throwable
                        }
                        -10 -> {
                            pc = 50
                            continue
                        }
                        -9 -> {
                            pc = 52
                            continue
                        }
                        -8 -> {
                            vm.advance(14)
                            if (vm.lastValue == 0) {
                                pc = 21
                                continue
                            }
                        }
                        -7 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(12)
                            predicateSeed = vm.lastValue
                        }
                        -6 -> {
                            vm.register = predicateState
                            vm.advance(9)
                        }
                        -5 -> {
                            vm.advance(8)
                            return vm.subject as HumanClickDetectorUseCase?
                        }
                        -4 -> {
                            pc = 28
                            continue
                        }
                        -3 -> {
                            pc = 10
                            continue
                        }
                        -2 -> {
                            vm.register = 1
                            vm.advance(2)
                            vm.advance(3)
                            vm.pending = (vm.subject as PinVerifyFragmentViewModel).validator
                            vm.advance(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    val errorTable = stringTable
                    val errorKey: Short = 4169
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out2)
                    val matches = Class.forName(out2[0] as String).isInstance(e)
                    // pc defaults to 54 and is overwritten only by the nested checks. In effect, a
                    // type-matched exception with next 10..22 resumes at 54, any exception with
                    // next 24..28 resumes at 22, and any with next 41..44 resumes at 38.
                    // Everything else is rethrown.
                    pc = 54
                    if (!matches || next < 10 || next > 22) {
                        val out3 = arrayOfNulls<Any>(1)
                        decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out3)
                        if (!Class.forName(out3[0] as String).isInstance(e) || next < 16 || next > 22) {
                            if (next >= 24 && next <= 28) {
                                pc = 22
                            } else {
                                if (next < 41 || next > 44) {
                                    throw e
                                }
                                pc = 38
                            }
                        }
                    }
                    // The exception goes into pending before advance(29) for every recovered
                    // range.
                    vm.pending = e
                    vm.advance(29)
                }
            }
        }
    }
}
