package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.AndroidViewModel
import interpreter.FlowInterpreter2
import kotlin.coroutines.Continuation
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthTokenPayload

/**
 * View model holding the current auth token state. Its companion runners take every input through
 * an args array and drive a FlowInterpreter2 by an opcode program decoded at call time.
 */
class QrAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read only through opcode -2 of invokeAuthToken, which pulls it off the view model found on
     * the interpreter.
     */
    private val authTokenState: MutableState<AuthTokenPayload?>

    companion object {
        private val encodedBytes: ByteArray
        private val encodedSeed: Int
        // These slots live in the companion, so every instance and both runners share them. One
        // run's writes from -10 or -16 can be read by another run's -15 or -9.
        private var primarySlot: Int = 0
        private var secondarySlot: Int = 0

        // Reads the current token out of authTokenState by running an encoded step program.
        private fun invokeAuthToken(args: Array<Any?>): Any? {
            // args[0] must be the view model. Any other value throws ClassCastException before any
            // step runs.
            val model = args[0] as QrAuthenticationFragmentViewModel
            val interpreter = FlowInterpreter2(model)
            val programKey: Short = 8111
            // The mask keeps bits 0x15b, but toByte then drops bit 8, leaving 0x5b. For example, a
            // seed of 0x1FF gives 0x15b, then 0x5b = 91.
            val programSalt = (encodedSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            // 8111 is 0x1FAF, and 0x1FAF and 0x6DC is 0x068C, so the offset passed is 1676.
            decodeString(programKey, programKey.toInt() and 0x6dc, programSalt.toInt(), programOut)
            val program = programOut[0] as String
            val delimiterKey: Short = 3889
            val delimiterOut = arrayOfNulls<Any>(1)
            // The salt 74 is fixed, so this value does not depend on encodedBytes or encodedSeed.
            decodeString(delimiterKey, 1860, 74, delimiterOut)
            val delimiter = delimiterOut[0] as String
            val typeKey: Short = 8712
            val typeOffset: Short = 1845

            // The program text is split reflectively into its opcode tokens
            val parts = try {
                val bytes = encodedBytes
                val receiverTypeOut = arrayOfNulls<Any>(1)
                // encodedBytes must hold at least 94 entries, because index 93 is the highest one
                // read. A shorter array throws ArrayIndexOutOfBoundsException here.
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), receiverTypeOut)
                val receiverType = Class.forName(receiverTypeOut[0] as String)
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, bytes[64].toInt(), methodNameOut)
                val methodName = methodNameOut[0] as String
                val paramTypeOut = arrayOfNulls<Any>(1)
                // Decoded with the same arguments as the receiver type, so the single parameter
                // type equals the receiver type.
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                // The decoded program string is the receiver, and the delimiter is the only
                // argument.
                receiverType.getMethod(methodName, *paramTypes).invoke(program, delimiter) as Array<*>
            } catch (e: Throwable) {
                // Reflective calls wrap failures. The cause is rethrown so callers see the
                // underlying exception, and the wrapper is rethrown only when it has no cause.
                throw e.cause ?: e
            }

            // One opcode per token. An empty program leaves this empty, so the first opcodes[0]
            // read throws; the handler below does not cover next = 1, so that error propagates.
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val parseTypeKey: Short = 206
                val parseTypeOffset: Short = 1844
                val bytes = encodedBytes
                // A token that does not parse throws here, so the whole call fails before any
                // interpreter step runs.
                val boxed = try {
                    val parserTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), parserTypeOut)
                    val parserType = Class.forName(parserTypeOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, bytes[15].toInt(), parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val paramTypeOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                    val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                    parserType.getMethod(parseName, *paramTypes).invoke(null, part)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val intValue = try {
                    val boxedTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), boxedTypeOut)
                    val boxedType = Class.forName(boxedTypeOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, bytes[70].toInt(), valueNameOut)
                    boxedType.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = intValue
                index++
            }

            // Each opcode either jumps, runs an interpreter step or moves values between the interpreter and this class
            var pc = 0
            // The loop ends only through the -8 return or an exception that the handler below
            // rethrows.
            while (true) {
                val next = pc + 1
                try {
                    // Negative codes are handled here. Any other code falls through to pc = next.
                    // Jump targets are indices into opcodes and must stay below opcodes.size.
                    when (interpreter.step(opcodes[pc])) {
                        -24 -> {
                            pc = 50
                            continue
                        }
                        -23 -> {
                            interpreter.step(23)
                            val result = interpreter.intResult
                            // Only a result of 92 reaches index 36. Every other value, 42
                            // included, goes to index 1.
                            if (result != 42 && result == 92) {
                                pc = 36
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -22 -> {
                            pc = 45
                            continue
                        }
                        -21 -> {
                            interpreter.step(23)
                            val result = interpreter.intResult
                            if (result != 31 && result == 71) {
                                pc = 22
                                continue
                            }
                            pc = 11
                            continue
                        }
                        -20 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // The object taken from the interpreter is passed on only as its
                            // hashCode, so a null value gives 0.
                            interpreter.intOperand = interpreter.objectResult.hashCode()
                            interpreter.step(11)
                        }
                        -19 -> {
                            pc = 51
                            continue
                        }
                        -18 -> {
                            pc = 53
                            continue
                        }
                        -17 -> {
                            interpreter.step(17)
                            // A zero result jumps to index 34, and any other result continues at
                            // next.
                            if (interpreter.intResult == 0) {
                                pc = 34
                                continue
                            }
                        }
                        -16 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            // Written here and read back by -9. Primary and secondary are kept
                            // apart so that -15 and -9 return different values.
                            secondarySlot = interpreter.intResult
                        }
                        -15 -> {
                            interpreter.intOperand = primarySlot
                            interpreter.step(11)
                        }
                        -14 -> {
                            interpreter.step(10)
                            // A non-Throwable result fails the cast instead. Either exception is
                            // caught below and routed by next.
                            throw interpreter.objectResult as Throwable
                        }
                        -13 -> {
                            pc = 46
                            continue
                        }
                        -12 -> {
                            pc = 48
                            continue
                        }
                        -11 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                pc = 20
                                continue
                            }
                        }
                        -10 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            primarySlot = interpreter.intResult
                        }
                        -9 -> {
                            interpreter.intOperand = secondarySlot
                            interpreter.step(11)
                        }
                        -8 -> {
                            interpreter.step(10)
                            // The only normal exit. The cast is to a non-null type, so a null
                            // token throws here and goes through the same handler as any other
                            // error.
                            return interpreter.objectResult as AuthTokenPayload
                        }
                        -7 -> {
                            pc = 26
                            continue
                        }
                        -6 -> {
                            pc = 13
                            continue
                        }
                        -5 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // Re-pushes the value as a payload. A value of another type throws
                            // ClassCastException into the handler.
                            interpreter.objectOperand = interpreter.objectResult as AuthTokenPayload
                            interpreter.step(5)
                        }
                        -4 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            // Pushes the State's value. This follows -2, which pushes
                            // authTokenState itself, and -3 pushes the State unchanged.
                            interpreter.objectOperand = (interpreter.objectResult as State<*>).value
                            interpreter.step(5)
                        }
                        -3 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectOperand = interpreter.objectResult as State<*>
                            interpreter.step(5)
                        }
                        -2 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).authTokenState
                            interpreter.step(5)
                        }
                        -1 -> {
                            pc = 7
                            continue
                        }
                        else -> {
                        }
                    }
                    // Reached only by codes that do not jump. Jumps continue the loop without
                    // advancing pc.
                    pc = next
                } catch (e: Throwable) {
                    // Handlers are chosen by next, the position after the failing opcode. pc
                    // defaults to 56, and the range checks below may move it to 21 or 35 or
                    // rethrow.
                    val errorTypeOffset: Short = 1842
                    val bytes = encodedBytes
                    val firstTypeOut = arrayOfNulls<Any>(1)
                    decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), firstTypeOut)
                    val matchesFirst = Class.forName(firstTypeOut[0] as String).isInstance(e)
                    pc = 56
                    // 56 is kept only for a first-type error at next 13..14 or a second-type error
                    // at next 16..21.
                    if (!matchesFirst || next < 13 || next > 14) {
                        val secondTypeOut = arrayOfNulls<Any>(1)
                        decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), secondTypeOut)
                        if (!Class.forName(secondTypeOut[0] as String).isInstance(e) || next < 16 || next > 21) {
                            if (next >= 23 && next <= 26) {
                                pc = 21
                            } else {
                                if (next < 41 || next > 45) {
                                    throw e
                                }
                                pc = 35
                            }
                        }
                    }
                    // A handled exception is handed to step 26 before the loop resumes at the
                    // chosen pc.
                    interpreter.objectOperand = e
                    interpreter.step(26)
                }
            }
        }

        // Runs the encoded step program that hands the request to authenticate with the given continuation.
        @Suppress("UNCHECKED_CAST")
        private fun invokeAuthTokenSuspend(args: Array<Any?>): Any? {
            // The args layout is view model, base URL, mode, continuation. Any mismatch throws
            // ClassCastException before any step runs.
            val model = args[0] as QrAuthenticationFragmentViewModel
            val baseUrl = args[1] as String
            val mode = args[2] as AuthMode
            val continuation = args[3] as Continuation<*>
            val interpreter = FlowInterpreter2(model, baseUrl, mode, continuation)
            val programSalt = (encodedSeed and 0x15b).toByte()
            val programOut = arrayOfNulls<Any>(1)
            decodeString(7083, 1685, programSalt.toInt(), programOut)
            val program = programOut[0] as String
            val delimiterKey: Short = 3889
            val delimiterOut = arrayOfNulls<Any>(1)
            decodeString(delimiterKey, 1860, 74, delimiterOut)
            val delimiter = delimiterOut[0] as String
            val typeKey: Short = 8712
            val typeOffset: Short = 1845

            // The program text is split reflectively into its opcode tokens
            val parts = try {
                val bytes = encodedBytes
                val receiverTypeOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), receiverTypeOut)
                val receiverType = Class.forName(receiverTypeOut[0] as String)
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(2096, 1856, bytes[64].toInt(), methodNameOut)
                val methodName = methodNameOut[0] as String
                val paramTypeOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                receiverType.getMethod(methodName, *paramTypes).invoke(program, delimiter) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val intValue = try {
                    val parseTypeKey: Short = 206
                    val parseTypeOffset: Short = 1844
                    val bytes = encodedBytes
                    val parserTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), parserTypeOut)
                    val parserType = Class.forName(parserTypeOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(9887, 1854, bytes[15].toInt(), parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val paramTypeOut = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeOffset.toInt(), bytes[93].toInt(), paramTypeOut)
                    val paramTypes = arrayOf<Class<*>>(Class.forName(paramTypeOut[0] as String))
                    val boxed = parserType.getMethod(parseName, *paramTypes).invoke(null, part)
                    val boxedTypeOut = arrayOfNulls<Any>(1)
                    decodeString(parseTypeKey, parseTypeOffset.toInt(), bytes[93].toInt(), boxedTypeOut)
                    val boxedType = Class.forName(boxedTypeOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(9893, 1853, bytes[70].toInt(), valueNameOut)
                    boxedType.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                opcodes[index] = intValue
                index++
            }

            // Each opcode either jumps, runs an interpreter step or moves values between the interpreter and this class
            var pc = 0
            while (true) {
                // This is a var because the handler below retargets it. pc is set from it after
                // both a normal step and a handled exception.
                var next = pc + 1
                try {
                    when (interpreter.step(opcodes[pc])) {
                        -21 -> {
                            pc = 49
                            continue
                        }
                        -20 -> {
                            interpreter.step(23)
                            // A result of 20 jumps to 37, and every other value goes to 1.
                            if (interpreter.intResult != 20) {
                                pc = 1
                                continue
                            }
                            pc = 37
                            continue
                        }
                        -19 -> {
                            pc = 44
                            continue
                        }
                        -18 -> {
                            interpreter.step(23)
                            val result = interpreter.intResult
                            // Only 67 reaches index 23. Every other value goes to 9.
                            if (result != 8 && result == 67) {
                                pc = 23
                                continue
                            }
                            pc = 9
                            continue
                        }
                        -17 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(4)
                            interpreter.intOperand = interpreter.objectResult.hashCode()
                            interpreter.step(11)
                        }
                        -16 -> {
                            pc = 50
                            continue
                        }
                        -15 -> {
                            pc = 52
                            continue
                        }
                        -14 -> {
                            interpreter.step(17)
                            if (interpreter.intResult == 0) {
                                pc = 35
                                continue
                            }
                        }
                        -13 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            secondarySlot = interpreter.intResult
                        }
                        -12 -> {
                            interpreter.intOperand = primarySlot
                            interpreter.step(11)
                        }
                        -11 -> {
                            interpreter.step(10)
                            throw interpreter.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 45
                            continue
                        }
                        -9 -> {
                            pc = 47
                            continue
                        }
                        -8 -> {
                            interpreter.step(32)
                            if (interpreter.intResult == 0) {
                                pc = 21
                                continue
                            }
                        }
                        -7 -> {
                            interpreter.intOperand = 1
                            interpreter.step(3)
                            interpreter.step(16)
                            primarySlot = interpreter.intResult
                        }
                        -6 -> {
                            interpreter.intOperand = secondarySlot
                            interpreter.step(11)
                        }
                        -5 -> {
                            interpreter.step(10)
                            // Unlike the other runner, no cast is applied here, so whatever the
                            // interpreter holds, null included, is returned as Any?.
                            return interpreter.objectResult
                        }
                        -4 -> {
                            pc = 27
                            continue
                        }
                        -3 -> {
                            pc = 11
                            continue
                        }
                        -2 -> {
                            // Four values are taken in order: view model, URL, mode, continuation.
                            // This matches the constructor argument order, and the casts below
                            // depend on it.
                            interpreter.intOperand = 4
                            interpreter.step(3)
                            interpreter.step(4)
                            val target = interpreter.objectResult as QrAuthenticationFragmentViewModel
                            interpreter.step(4)
                            val requestUrl = interpreter.objectResult as String
                            interpreter.step(4)
                            val requestMode = interpreter.objectResult as AuthMode
                            interpreter.step(4)
                            // authenticate receives the caller's continuation, and its return
                            // value is pushed back to the interpreter by step 5.
                            interpreter.objectOperand = target.authenticate(
                                requestUrl,
                                requestMode,
                                interpreter.objectResult as Continuation<in AuthTokenPayload>
                            )
                            interpreter.step(5)
                        }
                        -1 -> {
                            pc = 6
                            continue
                        }
                        else -> {
                        }
                    }
                } catch (e: Throwable) {
                    // This range is tested first, regardless of exception type, so next = 27
                    // always goes to 22 even though the next branch also lists 27.
                    if (next >= 24 && next <= 27) {
                        next = 22
                    } else {
                        val errorTypeOffset: Short = 1842
                        val bytes = encodedBytes
                        val firstTypeOut = arrayOfNulls<Any>(1)
                        decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), firstTypeOut)
                        if (Class.forName(firstTypeOut[0] as String).isInstance(e) && next >= 27 && next <= 36) {
                            next = 55
                        } else {
                            val secondTypeOut = arrayOfNulls<Any>(1)
                            decodeString(delimiterKey, errorTypeOffset.toInt(), bytes[93].toInt(), secondTypeOut)
                            if (Class.forName(secondTypeOut[0] as String).isInstance(e) && next >= 31 && next <= 32) {
                                next = 54
                            } else {
                                // Anything outside the listed ranges propagates to the caller
                                // unchanged.
                                if (next < 40 || next > 44) {
                                    throw e
                                }
                                next = 36
                            }
                        }
                    }
                    interpreter.objectOperand = e
                    interpreter.step(26)
                }
                // Jumps in the when skip this line with continue, so it runs only after
                // fall-through codes or a handled exception.
                pc = next
            }
        }
    }
}
