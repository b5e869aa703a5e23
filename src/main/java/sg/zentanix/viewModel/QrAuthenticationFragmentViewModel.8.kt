package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import kotlin.jvm.internal.DefaultConstructorMarker
import o.FlowInterpreter2
import sg.zentanix.model.QrAuthResponse

/**
 * Holds the authenticated flag as Compose state and runs its flow through FlowInterpreter2.
 */
class QrAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val authenticatedState: MutableState<Boolean>

    @Suppress("unused")
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED
    }

    @Suppress("UNCHECKED_CAST")
    fun runAuthFlow2() {
        val interpreter = FlowInterpreter2(this)
        // The mask keeps bits within 0x15b, and toByte then keeps the low 8 bits. For example,
        // keySeed 0x1ff gives 0x15b, which becomes byte 0x5b (91).
        val programKey = (keySeed and 0x15b).toByte()
        val programOut = arrayOfNulls<Any>(1)
        decodeString(2763.toShort(), 1765, programKey.toInt(), programOut)
        val program = programOut[0] as String
        val helperKey: Short = 3889
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(helperKey, 1860, 74, separatorOut)
        val separator = separatorOut[0] as String

        val typeKey: Short = 8712
        val typeIndex: Short = 1845
        val fieldIndex: Short = 1856

        // Split the decoded program text and convert every part to an opcode.
        val opcodes: IntArray = try {
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeIndex.toInt(), encodedBytes[93].toInt(), typeOut)
            val targetClass = Class.forName(typeOut[0] as String)
            val splitNameOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), fieldIndex.toInt(), encodedBytes[64].toInt(), splitNameOut)
            val splitName = splitNameOut[0] as String
            val splitParamOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeIndex.toInt(), encodedBytes[93].toInt(), splitParamOut)
            val parts = targetClass.getMethod(splitName, Class.forName(splitParamOut[0] as String))
                .invoke(program, separator) as Array<*>
            // Every part must convert to an int, or the reflective call throws and the flow never
            // starts.
            val result = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val boxKey: Short = 206
                val boxIndex: Short = 1844
                val boxClassOut = arrayOfNulls<Any>(1)
                decodeString(boxKey, boxIndex.toInt(), encodedBytes[93].toInt(), boxClassOut)
                val boxClass = Class.forName(boxClassOut[0] as String)
                val convertNameOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, encodedBytes[15].toInt(), convertNameOut)
                val convertName = convertNameOut[0] as String
                val convertParamOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeIndex.toInt(), encodedBytes[93].toInt(), convertParamOut)
                val boxed = boxClass.getMethod(convertName, Class.forName(convertParamOut[0] as String))
                    .invoke(null, part)
                val unboxClassOut = arrayOfNulls<Any>(1)
                decodeString(boxKey, boxIndex.toInt(), encodedBytes[93].toInt(), unboxClassOut)
                val unboxClass = Class.forName(unboxClassOut[0] as String)
                val unboxNameOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, encodedBytes[70].toInt(), unboxNameOut)
                result[index] = unboxClass.getMethod(unboxNameOut[0] as String).invoke(boxed) as Int
            }
            result
        } catch (e: Throwable) {
            // Reflective invoke wraps failures in InvocationTargetException, so the cause is
            // rethrown to surface the real error.
            throw e.cause ?: e
        }

        // Each opcode is run by the interpreter; its negative results select the action taken here.
        var pc = 0
        while (true) {
            // The following index is taken before executing, so the catch block checks handler
            // ranges against it.
            val next = pc + 1
            try {
                when (interpreter.execute(opcodes[pc])) {
                    -16 -> {
                        interpreter.execute(10)
                        // The object operand must be a Throwable; any other value fails the cast,
                        // and that failure goes through the same catch.
                        throw interpreter.objectOperand as Throwable
                    }
                    -15 -> {
                        pc = 17
                        continue
                    }
                    -14 -> {
                        pc = 28
                        continue
                    }
                    -13 -> {
                        interpreter.execute(32)
                        // This jumps only when the operand is zero; otherwise execution falls
                        // through to the next opcode.
                        if (interpreter.intOperand == 0) {
                            pc = 27
                            continue
                        }
                    }
                    -12 -> {
                        // The argument count is set before execute(3), and the operands are then
                        // read and cast in that order.
                        interpreter.argumentCount = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        savedStateA = interpreter.intOperand
                    }
                    -11 -> {
                        interpreter.argumentCount = savedStateB
                        interpreter.execute(11)
                    }
                    -10 -> return
                    -9 -> {
                        pc = 1
                        continue
                    }
                    -8 -> {
                        pc = 19
                        continue
                    }
                    -7 -> {
                        interpreter.argumentCount = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // The first operand is taken as the target model and the second as the
                        // response it receives.
                        val model = interpreter.objectOperand as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        model.applyAuthResponse(interpreter.objectOperand as QrAuthResponse)
                    }
                    -6 -> {
                        QrAuthResponse.CREATOR
                        interpreter.argumentCount = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Reads follow the constructor order: status, message, int mask, then a
                        // marker that may be null.
                        val status = interpreter.objectOperand as ProcessStatus
                        interpreter.execute(4)
                        val message = interpreter.objectOperand as String
                        interpreter.execute(16)
                        val mask = interpreter.intOperand
                        interpreter.execute(4)
                        val marker = interpreter.objectOperand as DefaultConstructorMarker?
                        interpreter.returnValue = QrAuthResponse(status, message, mask, marker)
                        interpreter.execute(5)
                    }
                    -5 -> {
                        interpreter.returnValue = ProcessStatus.NOT_STARTED
                        interpreter.execute(5)
                    }
                    -4 -> {
                        interpreter.argumentCount = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val state = interpreter.objectOperand as MutableState<Any?>
                        interpreter.execute(4)
                        // The value is stored without any type check against the state's declared
                        // type.
                        state.value = interpreter.objectOperand
                    }
                    -3 -> {
                        val holderOut = arrayOfNulls<Any>(1)
                        decodeString(8390.toShort(), 1844, encodedBytes[93].toInt(), holderOut)
                        val holderClass = Class.forName(holderOut[0] as String)
                        val fieldKey = (encodedBytes[7760] - 1).toByte()
                        val fieldNameOut = arrayOfNulls<Any>(1)
                        decodeString(12363.toShort(), fieldIndex.toInt(), fieldKey.toInt(), fieldNameOut)
                        interpreter.returnValue = holderClass.getField(fieldNameOut[0] as String).get(null)
                        interpreter.execute(5)
                    }
                    -2 -> {
                        interpreter.argumentCount = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.returnValue = (interpreter.objectOperand as QrAuthenticationFragmentViewModel).authenticatedState
                        interpreter.execute(5)
                    }
                    -1 -> {
                        pc = 12
                        continue
                    }
                    else -> {}
                }
                pc = next
            } catch (e: Throwable) {
                val handlerIndex: Short = 1842
                val handlerOut = arrayOfNulls<Any>(1)
                decodeString(helperKey, handlerIndex.toInt(), encodedBytes[93].toInt(), handlerOut)
                // A throwable is handled only if it is an instance of the decoded class and the
                // next index is 19–20 or 22–23. Both checks decode the same class, so only the
                // index range differs.
                if (!Class.forName(handlerOut[0] as String).isInstance(e) || next < 19 || next > 20) {
                    val otherHandlerOut = arrayOfNulls<Any>(1)
                    decodeString(helperKey, handlerIndex.toInt(), encodedBytes[93].toInt(), otherHandlerOut)
                    if (!Class.forName(otherHandlerOut[0] as String).isInstance(e) || next < 22 || next > 23) {
                        throw e
                    }
                }
                // A handled throwable is passed to the interpreter, and execution resumes at
                // opcode 30 for either range.
                interpreter.returnValue = e
                interpreter.execute(26)
                pc = 30
            }
        }
    }

    companion object {
        private val encodedBytes: ByteArray
        private val keySeed: Int
        /**
         * These are companion fields, so their values are shared by every instance and every run
         * of the flow.
         */
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0
    }
}
