package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import interpreter.FlowInterpreter2
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import sg.zentanix.model.AuthTokenPayload
import sg.zentanix.model.QrAuthResponse

class QrAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private val authErrorState: MutableState<Any?>
    private val authConsentUiDelegate: ReadWriteProperty<Any?, Any?>

    // Runs the encoded flow that builds an expired QrAuthResponse and hands it on
    private fun markExpired() {
        val dx = FlowInterpreter2(this)
        val codeOut = arrayOfNulls<Any>(1)
        // Bit 7 of 0x15b is clear and toByte drops bit 8, so the key passed is always in the range
        // 0 to 91. For example, keySeed 0x1FF gives 0x15B, which truncates to 0x5B, or 91.
        decodeString(3495.toShort(), 1704, (keySeed and 0x15b).toByte().toInt(), codeOut)
        val code = codeOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        // Unlike the program string, the separator is decoded with the fixed key 74, so it does
        // not depend on keySeed.
        decodeString(3889.toShort(), 1860, 74, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its parts
        val parts = try {
            val keys = keyBytes
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), typeOut)
            val stringClass = Class.forName(typeOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), 1856, keys[64].toInt(), methodOut)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
            stringClass.getMethod(methodOut[0] as String, Class.forName(paramOut[0] as String))
                .invoke(code, separator) as Array<*>
        } catch (e: Throwable) {
            // Exceptions raised inside a reflective call arrive wrapped, so the cause is rethrown
            // to surface the original failure. When there is no cause, the exception itself is
            // rethrown.
            throw e.cause ?: e
        }
        // Converts each part to its opcode
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            opcodes[index] = try {
                val keys = keyBytes
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), typeOut)
                val numberClass = Class.forName(typeOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, keys[15].toInt(), parseOut)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
                val boxed = numberClass.getMethod(parseOut[0] as String, Class.forName(paramOut[0] as String))
                    .invoke(null, parts[index])
                val boxedTypeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), boxedTypeOut)
                val boxedClass = Class.forName(boxedTypeOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, keys[70].toInt(), valueOut)
                boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                // A part that fails to parse aborts the whole flow before any opcode runs.
                throw e.cause ?: e
            }
        }
        // The loop has no bounds check. It only ends through the -10 return or an exception, and a
        // pc outside opcodes throws ArrayIndexOutOfBoundsException.
        var pc = 0
        while (true) {
            // Branches -17 and -14 only override next, so on a non-zero result they fall through
            // to the following index.
            var next = pc + 1
            when (dx.execute(opcodes[pc])) {
                -21 -> {
                    pc = 43
                    continue
                }
                -20 -> {
                    dx.execute(23)
                    val value = dx.poppedInt
                    pc = 40
                    // This condition reduces to value == 72. For example, 72 jumps to index 17,
                    // while 1 or any other value jumps to index 40.
                    if (value != 1 && value == 72) {
                        pc = 17
                    }
                    continue
                }
                -19 -> {
                    pc = 44
                    continue
                }
                -18 -> {
                    pc = 46
                    continue
                }
                -17 -> {
                    dx.execute(17)
                    if (dx.poppedInt == 0) {
                        next = 39
                    }
                }
                -16 -> {
                    pc = 1
                    continue
                }
                -15 -> {
                    pc = 30
                    continue
                }
                -14 -> {
                    dx.execute(17)
                    if (dx.poppedInt == 0) {
                        next = 29
                    }
                }
                -13 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(16)
                    // markExpired and updateAuthTokenPayload write tokenFlowState and read
                    // stepFlowState, while updateAuthStep does the reverse. Each flow therefore
                    // depends on which of the others ran last. Both fields live in the companion,
                    // so they are shared by every instance.
                    tokenFlowState = dx.poppedInt
                }
                -12 -> {
                    dx.operand = stepFlowState
                    dx.execute(11)
                }
                -11 -> {
                    pc = 21
                    continue
                }
                -10 -> return
                -9 -> {
                    pc = 31
                    continue
                }
                -8 -> {
                    dx.operand = 2
                    dx.execute(3)
                    dx.execute(4)
                    // The view model is popped before the response, so the response must have been
                    // pushed first.
                    val model = dx.popped as QrAuthenticationFragmentViewModel
                    dx.execute(4)
                    model.processQrAuthResponse(dx.popped as QrAuthResponse)
                }
                -7 -> {
                    dx.operand = 4
                    dx.execute(3)
                    dx.execute(4)
                    val status = dx.popped as ProcessStatus
                    dx.execute(4)
                    val message = dx.popped as String
                    dx.execute(16)
                    val flags = dx.poppedInt
                    dx.execute(4)
                    val marker = dx.popped as DefaultConstructorMarker
                    // This is the constructor Kotlin generates for default arguments. The flags
                    // mark which parameters take their default values. The values are popped in
                    // the order status, message, flags, then the marker.
                    dx.toPush = QrAuthResponse(status, message, flags, marker)
                    dx.execute(5)
                }
                -6 -> {
                    dx.toPush = ProcessStatus.EXPIRED
                    dx.execute(5)
                }
                -5 -> {
                    pc = 13
                    continue
                }
                -4 -> {
                    pc = 6
                    continue
                }
                -3 -> {
                    dx.execute(123)
                    if (dx.poppedInt == 0) {
                        pc = 5
                        continue
                    }
                }
                -2 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(4)
                    val model = dx.popped as QrAuthenticationFragmentViewModel
                    // The view model's identity hash is passed together with it as the last
                    // argument.
                    dx.toPush = invokeHidden(
                        arrayOf<Any?>(model), -925683593, 925683601,
                        Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java).invoke(null, model) as Int
                    ) as AuthTokenPayload
                    dx.execute(5)
                }
                -1 -> {
                    pc = 14
                    continue
                }
                else -> {}
            }
            pc = next
        }
    }

    // Runs the encoded flow that stores the given payload in the state
    private fun updateAuthTokenPayload(payload: AuthTokenPayload) {
        // The payload is given to the interpreter here and is never referenced directly
        // afterwards.
        val dx = FlowInterpreter2(this, payload)
        val codeOut = arrayOfNulls<Any>(1)
        decodeString(9498.toShort(), 1756, (keySeed and 0x15b).toByte().toInt(), codeOut)
        val code = codeOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(3889.toShort(), 1860, 74, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its parts
        val parts = try {
            val keys = keyBytes
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), typeOut)
            val stringClass = Class.forName(typeOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), 1856, keys[64].toInt(), methodOut)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
            stringClass.getMethod(methodOut[0] as String, Class.forName(paramOut[0] as String))
                .invoke(code, separator) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts each part to its opcode
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            opcodes[index] = try {
                val keys = keyBytes
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), typeOut)
                val numberClass = Class.forName(typeOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, keys[15].toInt(), parseOut)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
                val boxed = numberClass.getMethod(parseOut[0] as String, Class.forName(paramOut[0] as String))
                    .invoke(null, parts[index])
                val boxedTypeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), boxedTypeOut)
                val boxedClass = Class.forName(boxedTypeOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, keys[70].toInt(), valueOut)
                boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                when (dx.execute(opcodes[pc])) {
                    -14 -> {
                        pc = 29
                        continue
                    }
                    -13 -> {
                        dx.execute(23)
                        // A popped value of 67 jumps to index 21, and any other value jumps to
                        // index 1.
                        if (dx.poppedInt != 67) {
                            pc = 1
                            continue
                        }
                        pc = 21
                        continue
                    }
                    -12 -> {
                        dx.execute(10)
                        // When this runs inside the guarded range, the throwable is caught by this
                        // method's own handler instead of leaving the method.
                        throw dx.popped as Throwable
                    }
                    -11 -> {
                        pc = 30
                        continue
                    }
                    -10 -> {
                        pc = 32
                        continue
                    }
                    -9 -> {
                        dx.execute(17)
                        if (dx.poppedInt == 0) {
                            pc = 19
                            continue
                        }
                    }
                    -8 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(16)
                        tokenFlowState = dx.poppedInt
                    }
                    -7 -> {
                        dx.operand = stepFlowState
                        dx.execute(11)
                    }
                    -6 -> return
                    -5 -> {
                        pc = 11
                        continue
                    }
                    -4 -> {
                        pc = 9
                        continue
                    }
                    -3 -> {
                        dx.operand = 2
                        dx.execute(3)
                        dx.execute(4)
                        @Suppress("UNCHECKED_CAST")
                        val state = dx.popped as MutableState<Any?>
                        dx.execute(4)
                        // The target state is popped before the value, so the value must have been
                        // pushed first. Branch -2 pushes authErrorState, the state this method is
                        // named for.
                        state.value = dx.popped
                    }
                    -2 -> {
                        dx.operand = 1
                        dx.execute(3)
                        dx.execute(4)
                        dx.toPush = (dx.popped as QrAuthenticationFragmentViewModel).authErrorState
                        dx.execute(5)
                    }
                    -1 -> {
                        pc = 6
                        continue
                    }
                    else -> {}
                }
                pc = next
            } catch (e: Throwable) {
                // Only the guarded range of the program handles its own errors
                if (next < 25 || next > 29) {
                    throw e
                }
                // The caught throwable is pushed so that opcode 26 can take it off the stack, and
                // the program then resumes at index 20 rather than at next.
                dx.toPush = e
                dx.execute(26)
                pc = 20
            }
        }
    }

    // Runs the encoded flow that writes the given step to the delegated property
    private fun updateAuthStep(step: AuthStep) {
        // The step is given to the interpreter here and is never referenced directly afterwards.
        val dx = FlowInterpreter2(this, step)
        val codeOut = arrayOfNulls<Any>(1)
        decodeString(5175.toShort(), 1732, (keySeed and 0x15b).toByte().toInt(), codeOut)
        val code = codeOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(3889.toShort(), 1860, 74, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its parts
        val parts = try {
            val keys = keyBytes
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), typeOut)
            val stringClass = Class.forName(typeOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), 1856, keys[64].toInt(), methodOut)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
            stringClass.getMethod(methodOut[0] as String, Class.forName(paramOut[0] as String))
                .invoke(code, separator) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts each part to its opcode
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            opcodes[index] = try {
                val keys = keyBytes
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), typeOut)
                val numberClass = Class.forName(typeOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, keys[15].toInt(), parseOut)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(8712.toShort(), 1845, keys[93].toInt(), paramOut)
                val boxed = numberClass.getMethod(parseOut[0] as String, Class.forName(paramOut[0] as String))
                    .invoke(null, parts[index])
                val boxedTypeOut = arrayOfNulls<Any>(1)
                decodeString(206.toShort(), 1844, keys[93].toInt(), boxedTypeOut)
                val boxedClass = Class.forName(boxedTypeOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, keys[70].toInt(), valueOut)
                boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        var pc = 0
        while (true) {
            // Branch -10 only overrides next, so on a non-zero result it falls through to the
            // following index.
            var next = pc + 1
            when (dx.execute(opcodes[pc])) {
                -14 -> {
                    pc = 36
                    continue
                }
                -13 -> {
                    dx.execute(23)
                    val value = dx.poppedInt
                    // This condition reduces to value == 83. For example, 83 jumps to index 1,
                    // while 25 or any other value jumps to index 27.
                    if (value != 25 && value == 83) {
                        pc = 1
                        continue
                    }
                    pc = 27
                    continue
                }
                -12 -> {
                    pc = 37
                    continue
                }
                -11 -> {
                    pc = 39
                    continue
                }
                -10 -> {
                    dx.execute(32)
                    if (dx.poppedInt == 0) {
                        next = 26
                    }
                }
                -9 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(16)
                    // This is read as the operand by the -12 branch in markExpired and the -7
                    // branch in updateAuthTokenPayload.
                    stepFlowState = dx.poppedInt
                }
                -8 -> {
                    dx.operand = tokenFlowState
                    dx.execute(11)
                }
                -7 -> return
                -6 -> {
                    pc = 19
                    continue
                }
                -5 -> {
                    pc = 17
                    continue
                }
                -4 -> {
                    dx.operand = 4
                    dx.execute(3)
                    dx.execute(4)
                    @Suppress("UNCHECKED_CAST")
                    val delegate = dx.popped as ReadWriteProperty<Any?, Any?>
                    dx.execute(4)
                    val thisRef = dx.popped
                    dx.execute(4)
                    val property = dx.popped as KProperty<*>
                    dx.execute(4)
                    // The pops run in the order delegate, thisRef, property, then the new value,
                    // so they must have been pushed in reverse.
                    delegate.setValue(thisRef, property, dx.popped)
                }
                -3 -> {
                    // Reading delegatedProperties before it has been assigned throws
                    // UninitializedPropertyAccessException.
                    dx.toPush = delegatedProperties
                    dx.execute(5)
                }
                -2 -> {
                    dx.operand = 1
                    dx.execute(3)
                    dx.execute(4)
                    dx.toPush = (dx.popped as QrAuthenticationFragmentViewModel).authConsentUiDelegate
                    dx.execute(5)
                }
                -1 -> {
                    pc = 13
                    continue
                }
                else -> {}
            }
            pc = next
        }
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * markExpired pushes EXPIRED as the status of the response it builds.
     */
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED;
    }

    companion object {
        private val keyBytes: ByteArray
        private val keySeed: Int
        private var stepFlowState: Int = 0
        private var tokenFlowState: Int = 0
        private lateinit var delegatedProperties: Array<KProperty<Any?>>
    }
}
