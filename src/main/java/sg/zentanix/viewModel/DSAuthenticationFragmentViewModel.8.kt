package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import interpreter.Interpreter
import kotlinx.coroutines.flow.MutableStateFlow

class DSAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private val authenticationState = MutableStateFlow(false)

    // Decodes an opcode program, then runs it on the interpreter until it yields the state flow
    @Suppress("UNCHECKED_CAST")
    fun getAuthenticationState(): MutableStateFlow<Boolean> {
        val interpreter = Interpreter(this)
        val data = encodedData
        val programKey = data[76]
        val programOut = arrayOfNulls<Any>(1)
        decodeString(programKey.toInt(), 2992.toShort(), 453.toShort(), programOut)
        val program = programOut[0] as String
        val separatorKey = data[43]
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
        val separator = separatorOut[0] as String

        val typeKey: Byte = 62
        val typeFirst: Short = 1644
        val typeSecond: Short = 542

        // Split the decoded program into its tokens
        val tokens: Array<*>
        try {
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(typeKey.toInt(), typeFirst, typeSecond, paramOut)
            val paramType = Class.forName(paramOut[0] as String)
            // A reflective failure arrives wrapped, so its cause is rethrown; callers see the
            // underlying exception.
            tokens = ownerClass.getMethod(methodName, paramType).invoke(program, separator) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Convert every token into an integer opcode
        val codes = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            val code: Int
            try {
                val valueTypeFirst: Short = 5727
                // 5727 is 0x165F; masked with 0xBBD it gives 0x21D, which is 541.
                val valueTypeSecond = (valueTypeFirst.toInt() and 0xbbd).toShort()
                val classOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), valueTypeFirst, valueTypeSecond, classOut)
                val valueClass = Class.forName(classOut[0] as String)
                // The key depends on encodedData, which must be assigned before this runs or the
                // access throws.
                val parseKey = (encodedData[1941] - 1).toByte()
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseOut)
                val parseName = parseOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), typeFirst, typeSecond, paramOut)
                val paramType = Class.forName(paramOut[0] as String)
                val boxed = valueClass.getMethod(parseName, paramType).invoke(null, token)
                val unboxClassOut = arrayOfNulls<Any>(1)
                decodeString(typeKey.toInt(), valueTypeFirst, valueTypeSecond, unboxClassOut)
                val unboxClass = Class.forName(unboxClassOut[0] as String)
                val unboxOut = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), unboxOut)
                code = unboxClass.getMethod(unboxOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            codes[index] = code
        }

        // The loop ends only by returning from the -5 branch or by an exception. A position past
        // the end of codes throws.
        var position = 0
        dispatch@ while (true) {
            // The default successor is computed before position is overwritten. Branches that set
            // next, and codes with no branch, go to the following token.
            var next = position + 1
            val opcode = interpreter.step(codes[position])
            // A `continue` without its own assignment, as with -1, restarts at index 4.
            position = 4
            when (opcode) {
                -15 -> {
                    position = 1
                    continue@dispatch
                }
                -14 -> {
                    position = 32
                    continue@dispatch
                }
                -13 -> {
                    interpreter.step(19)
                    // A zero result jumps to index 31; anything else falls through to the next
                    // token.
                    if (interpreter.intResult == 0) {
                        next = 31
                    }
                }
                -12 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(12)
                    // The checkpoints live in the companion, so they outlive this call and are
                    // shared by every instance.
                    checkpointSecondary = interpreter.intResult
                }
                -11 -> {
                    interpreter.intOperand = checkpointPrimary
                    interpreter.step(9)
                }
                -10 -> {
                    position = 8
                    continue@dispatch
                }
                -9 -> {
                    position = 22
                    continue@dispatch
                }
                -8 -> {
                    interpreter.step(15)
                    if (interpreter.intResult == 0) {
                        next = 21
                    }
                }
                -7 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(12)
                    checkpointPrimary = interpreter.intResult
                }
                -6 -> {
                    interpreter.intOperand = checkpointSecondary
                    interpreter.step(9)
                }
                -5 -> {
                    interpreter.step(8)
                    // The cast is unchecked, so a wrong register type fails only where the flow is
                    // used.
                    return interpreter.objectRegister as MutableStateFlow<Boolean>
                }
                -4 -> {
                    position = 23
                    continue@dispatch
                }
                -3 -> {
                    position = 10
                    continue@dispatch
                }
                -2 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    // This requires objectRegister to hold a view model of this class at this
                    // point.
                    interpreter.objectOperand = (interpreter.objectRegister as DSAuthenticationFragmentViewModel).authenticationState
                    interpreter.step(4)
                }
                -1 -> continue@dispatch
            }
            position = next
        }
    }

    companion object {
        private lateinit var encodedData: ByteArray
        private var checkpointPrimary = 0
        private var checkpointSecondary = 0
    }
}
