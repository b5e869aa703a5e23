package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import vm.Interpreter
import sg.zentanix.model.BaseDSTSTokenPayload
import sg.zentanix.model.DSAuthTokenPayload

/**
 * ViewModel whose token and challenge members run as opcode lists through Interpreter. Each call
 * decodes its own program and walks it by position.
 */
class DSAuthenticationFragmentViewModel(
    application: Application,
) : AndroidViewModel(application) {

    /**
     * The challenge state starts at NOT_STARTED, per _challengeState below.
     */
    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * Carried as the first element of the triplet passed to dispatchDigitalSignState.
     */
    enum class DigitalSignState {
        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    companion object {
        // Encoded string table read by decodeString.
        private val stringTable: ByteArray

        // Interpreter state handed between the interpreted members.
        private var sharedFlowState = 0
        private var returnFlowState = 0
    }

    /**
     * Starts at NOT_STARTED. It changes only when dispatchTokenState's program writes through the
     * MutableState it was handed.
     */
    private val _challengeState = mutableStateOf(ChallengeState.NOT_STARTED)

    /**
     * App launch URL of the current [DSAuthTokenPayload], resolved by the interpreter.
     */
    val appLaunchURL: String?
        get() {
            // The getter's interpreter starts with only this view model. dispatchTokenState also
            // supplies its triplet.
            val interpreter = Interpreter(this)
            val table = stringTable
            val programHolder = arrayOfNulls<Any>(1)
            decodeString(table[76].toInt(), 1296.toShort(), 329.toShort(), programHolder)
            val encodedProgram = programHolder[0] as String
            val delimiterKey = table[43]
            val delimiterHolder = arrayOfNulls<Any>(1)
            decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557.toShort(), delimiterHolder)
            val delimiter = delimiterHolder[0] as String

            val classKey: Byte = 62
            val typeNameHigh: Short = 1644
            val typeNameLow: Short = 542
            val opcodes: IntArray
            // Split the encoded program and parse every part into an opcode.
            try {
                val ownerHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), typeNameHigh, typeNameLow, ownerHolder)
                val ownerClass = Class.forName(ownerHolder[0] as String)
                val splitNameHolder = arrayOfNulls<Any>(1)
                decodeString(71, 5435.toShort(), 553.toShort(), splitNameHolder)
                val splitName = splitNameHolder[0] as String
                val splitParamHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), typeNameHigh, typeNameLow, splitParamHolder)
                // Any failure while splitting the program or converting a part aborts before a
                // single opcode runs.
                val parts = ownerClass.getMethod(splitName, Class.forName(splitParamHolder[0] as String))
                    .invoke(encodedProgram, delimiter) as Array<Any?>
                opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val numberTypeHigh: Short = 5727
                    // Example: 5727 is 0x165F, and 0x165F and 0xBBD gives 0x21D, which is 541.
                    val numberTypeLow = (numberTypeHigh.toInt() and 0xbbd).toShort()
                    val numberHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, numberHolder)
                    val numberClass = Class.forName(numberHolder[0] as String)
                    // Byte subtraction widens to Int, and toByte wraps it back. A table byte of
                    // -128 gives -129, which becomes 127.
                    val parseKey = (table[1941] - 1).toByte()
                    val parseNameHolder = arrayOfNulls<Any>(1)
                    decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameHolder)
                    val parseName = parseNameHolder[0] as String
                    val parseParamHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), typeNameHigh, typeNameLow, parseParamHolder)
                    val parsed = numberClass.getMethod(parseName, Class.forName(parseParamHolder[0] as String))
                        .invoke(null, parts[index])
                    val valueClassHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, valueClassHolder)
                    val valueClass = Class.forName(valueClassHolder[0] as String)
                    val valueNameHolder = arrayOfNulls<Any>(1)
                    decodeString(61, 1303.toShort(), 550.toShort(), valueNameHolder)
                    opcodes[index] = valueClass.getMethod(valueNameHolder[0] as String).invoke(parsed) as Int
                }
            } catch (e: Throwable) {
                // Reflective failures arrive wrapped, so the cause is rethrown when there is one.
                // Callers then see the underlying error, not the wrapper.
                throw e.cause ?: e
            }

            // Run the opcodes; the interpreter's result selects the next position.
            var position = 0
            // The loop ends only by returning at result -14 or by throwing.
            while (true) {
                val next = position + 1
                try {
                    val result = interpreter.step(opcodes[position])
                    // Set before the branch so a branch that continues without assigning a
                    // position resumes at 15. Branches that leave the when without continuing
                    // reach the assignment of 16 below.
                    position = 15
                    when (result) {
                        -30 -> {
                            position = 62
                            continue
                        }
                        -29 -> {
                            interpreter.step(20)
                            val value = interpreter.intResult
                            // Only a value of exactly 90 jumps to 21, because the first test is
                            // implied by the second.
                            if (value != 54 && value == 90) {
                                position = 21
                                continue
                            }
                        }
                        -28 -> {
                            position = 57
                            continue
                        }
                        -27 -> {
                            interpreter.step(20)
                            if (interpreter.intResult != 60) {
                                position = 49
                                continue
                            }
                            position = 9
                            continue
                        }
                        -26 -> {}
                        -25 -> {
                            interpreter.step(15)
                            if (interpreter.intResult == 0) {
                                position = 56
                                continue
                            }
                            position = next
                            continue
                        }
                        -24 -> {
                            interpreter.intOperand = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            // The object's hashCode is handed back as an integer operand. A null
                            // object throws here.
                            interpreter.intOperand = interpreter.objectResult.hashCode()
                            interpreter.step(9)
                            position = next
                            continue
                        }
                        -23 -> {
                            interpreter.step(8)
                            // The program itself supplies the error. An object that is not a
                            // Throwable makes this cast throw instead.
                            throw interpreter.objectResult as Throwable
                        }
                        -22 -> {
                            position = 58
                            continue
                        }
                        -21 -> {
                            position = 60
                            continue
                        }
                        -20 -> {
                            interpreter.step(15)
                            if (interpreter.intResult == 0) {
                                position = 47
                                continue
                            }
                            position = next
                            continue
                        }
                        -19 -> {
                            position = 1
                            continue
                        }
                        -18 -> {
                            position = 38
                            continue
                        }
                        -17 -> {
                            interpreter.step(15)
                            if (interpreter.intResult == 0) {
                                position = 37
                                continue
                            }
                            position = next
                            continue
                        }
                        -16 -> {
                            interpreter.intOperand = 1
                            interpreter.step(2)
                            interpreter.step(12)
                            // Stores the interpreter's result in the companion so
                            // dispatchTokenState can pass it back in.
                            sharedFlowState = interpreter.intResult
                            position = next
                            continue
                        }
                        -15 -> {
                            interpreter.intOperand = returnFlowState
                            interpreter.step(9)
                            position = next
                            continue
                        }
                        -14 -> {
                            interpreter.step(8)
                            // May return null, since the cast allows it.
                            return interpreter.objectResult as String?
                        }
                        -13 -> {
                            position = 28
                            continue
                        }
                        -12 -> {
                            position = 26
                            continue
                        }
                        -11 -> {
                            interpreter.intOperand = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            // Non-null cast, so a null object here throws instead of yielding a
                            // null URL.
                            interpreter.objectOperand = (interpreter.objectResult as DSAuthTokenPayload).app_launch_url
                            interpreter.step(4)
                            position = next
                            continue
                        }
                        -10 -> {
                            interpreter.intOperand = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            // Nullable cast, so a null payload is passed on rather than throwing.
                            interpreter.objectOperand = interpreter.objectResult as DSAuthTokenPayload?
                            interpreter.step(4)
                            position = next
                            continue
                        }
                        -9 -> {
                            position = 63
                            continue
                        }
                        -8 -> {
                            position = 65
                            continue
                        }
                        -7 -> {
                            interpreter.step(15)
                            // Stays at position 15 when the result is zero.
                            if (interpreter.intResult == 0) {
                                continue
                            }
                            position = next
                            continue
                        }
                        -6 -> {
                            interpreter.intOperand = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            // Passes 1 when the object is a DSAuthTokenPayload and 0 for anything
                            // else, null included.
                            interpreter.intOperand = if (interpreter.objectResult is DSAuthTokenPayload) 1 else 0
                            interpreter.step(9)
                            position = next
                            continue
                        }
                        -5 -> {
                            position = 21
                            continue
                        }
                        -4 -> {
                            position = 39
                            continue
                        }
                        -3 -> {
                            interpreter.step(114)
                            if (interpreter.intResult == 0) {
                                position = 8
                                continue
                            }
                            position = next
                            continue
                        }
                        -2 -> {
                            interpreter.intOperand = 1
                            interpreter.step(2)
                            interpreter.step(3)
                            interpreter.objectOperand =
                                (interpreter.objectResult as DSAuthenticationFragmentViewModel).currentTokenPayload()
                            interpreter.step(4)
                            position = next
                            continue
                        }
                        -1 -> {
                            position = 23
                            continue
                        }
                        else -> {
                            position = next
                            continue
                        }
                    }
                    // Reached only by result -26 and by -29 when its check fails. Both resume at
                    // 16, not at next.
                    position = 16
                } catch (e: Throwable) {
                    if (next < 51 || next > 57) {
                        throw e
                    }
                    // The interpreter must hold the caught error in objectOperand before step(23)
                    // runs. Execution then resumes at position 48.
                    interpreter.objectOperand = e
                    interpreter.step(23)
                    position = 48
                }
            }
        }

    /**
     * Forwards this and the state triplet to dispatch with a fixed pair of constants.
     */
    private fun dispatchDigitalSignState(triplet: Triple<DigitalSignState, String, BaseDSTSTokenPayload?>) {
        dispatch(
            arrayOf<Any?>(this, triplet), 768584402, -768584400,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    /**
     * Forwards this and the payload to dispatch with its own pair of constants.
     */
    private fun dispatchPayload(tokenPayload: BaseDSTSTokenPayload) {
        dispatch(
            arrayOf<Any?>(this, tokenPayload), -2046743715, 2046743721,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    /**
     * Runs the decoded program with the given challenge triplet. It returns when the program
     * reaches result -6.
     */
    private fun dispatchTokenState(triplet: Triple<ChallengeState, String, BaseDSTSTokenPayload?>) {
        // The triplet is given to the interpreter at construction, not through operands.
        val interpreter = Interpreter(this, triplet)
        val table = stringTable
        val programHolder = arrayOfNulls<Any>(1)
        decodeString(table[76].toInt(), 1430.toShort(), 440.toShort(), programHolder)
        val encodedProgram = programHolder[0] as String
        val delimiterKey = table[43]
        val delimiterHolder = arrayOfNulls<Any>(1)
        decodeString(delimiterKey.toInt(), (delimiterKey.toInt() or 0xe92).toShort(), 557.toShort(), delimiterHolder)
        val delimiter = delimiterHolder[0] as String

        val classKey: Byte = 62
        val typeNameHigh: Short = 1644
        val typeNameLow: Short = 542
        val opcodes: IntArray
        // Split the encoded program and parse every part into an opcode.
        try {
            val ownerHolder = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), typeNameHigh, typeNameLow, ownerHolder)
            val ownerClass = Class.forName(ownerHolder[0] as String)
            val splitNameHolder = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), splitNameHolder)
            val splitName = splitNameHolder[0] as String
            val splitParamHolder = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), typeNameHigh, typeNameLow, splitParamHolder)
            val parts = ownerClass.getMethod(splitName, Class.forName(splitParamHolder[0] as String))
                .invoke(encodedProgram, delimiter) as Array<Any?>
            opcodes = IntArray(parts.size)
            for (index in parts.indices) {
                val numberTypeHigh: Short = 5727
                // Example: 5727 and 0xBBD gives 541.
                val numberTypeLow = (numberTypeHigh.toInt() and 0xbbd).toShort()
                val numberHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, numberHolder)
                val numberClass = Class.forName(numberHolder[0] as String)
                // A table byte of -128 minus 1 wraps to 127 after toByte.
                val parseKey = (table[1941] - 1).toByte()
                val parseNameHolder = arrayOfNulls<Any>(1)
                decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameHolder)
                val parseName = parseNameHolder[0] as String
                val parseParamHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), typeNameHigh, typeNameLow, parseParamHolder)
                val parsed = numberClass.getMethod(parseName, Class.forName(parseParamHolder[0] as String))
                    .invoke(null, parts[index])
                val valueClassHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), numberTypeHigh, numberTypeLow, valueClassHolder)
                val valueClass = Class.forName(valueClassHolder[0] as String)
                val valueNameHolder = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), valueNameHolder)
                opcodes[index] = valueClass.getMethod(valueNameHolder[0] as String).invoke(parsed) as Int
            }
        } catch (e: Throwable) {
            // Reflective failures arrive wrapped, so the cause is rethrown when there is one.
            throw e.cause ?: e
        }

        // Run the opcodes; the interpreter's result selects the next position.
        var position = 0
        // The loop ends only by returning at result -6 or by throwing.
        while (true) {
            var next = position + 1
            try {
                when (interpreter.step(opcodes[position])) {
                    -17 -> {
                        interpreter.step(8)
                        // The program itself supplies the error to throw.
                        throw interpreter.objectResult as Throwable
                    }
                    -16 -> {
                        position = 1
                        continue
                    }
                    -15 -> {
                        position = 33
                        continue
                    }
                    -14 -> {
                        interpreter.step(19)
                        if (interpreter.intResult == 0) {
                            position = 32
                            continue
                        }
                    }
                    -13 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        // Stored in the companion, where the getter later passes it back to its
                        // interpreter.
                        returnFlowState = interpreter.intResult
                    }
                    -12 -> {
                        interpreter.intOperand = sharedFlowState
                        interpreter.step(9)
                    }
                    -11 -> {
                        position = 9
                        continue
                    }
                    -10 -> {
                        position = 22
                        continue
                    }
                    -9 -> {
                        interpreter.step(15)
                        if (interpreter.intResult == 0) {
                            position = 21
                            continue
                        }
                    }
                    -8 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        sharedFlowState = interpreter.intResult
                    }
                    -7 -> {
                        interpreter.intOperand = returnFlowState
                        interpreter.step(9)
                    }
                    -6 -> return
                    -5 -> {
                        position = 23
                        continue
                    }
                    -4 -> {
                        position = 11
                        continue
                    }
                    -3 -> {
                        interpreter.intOperand = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        // Order matters: the first step(3) yields the state holder and the second
                        // yields the value to store. A null holder throws at the assignment.
                        val state = interpreter.objectResult as MutableState<Any?>?
                        interpreter.step(3)
                        state!!.value = interpreter.objectResult
                    }
                    -2 -> {
                        interpreter.intOperand = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        // This is how _challengeState reaches the program. Branch -3 can then
                        // assign it.
                        interpreter.objectOperand =
                            (interpreter.objectResult as DSAuthenticationFragmentViewModel)._challengeState
                        interpreter.step(4)
                    }
                    -1 -> {
                        position = 6
                        continue
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                val handledHolder = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), 3730.toShort(), 539.toShort(), handledHolder)
                // An error of the decoded class thrown by the opcode at position 22 or 23 resumes
                // at 34. The same class thrown at positions 26 to 32 resumes at 35. Everything
                // else is rethrown.
                if (Class.forName(handledHolder[0] as String).isInstance(e) && next >= 23 && next <= 24) {
                    next = 34
                } else {
                    val fallbackHolder = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), 3730.toShort(), 539.toShort(), fallbackHolder)
                    if (!Class.forName(fallbackHolder[0] as String).isInstance(e) || next < 27 || next > 33) {
                        throw e
                    }
                    next = 35
                }
                // The caught error is handed to the interpreter before step(23), then the loop
                // continues at the chosen next position.
                interpreter.objectOperand = e
                interpreter.step(23)
            }
            // Unlike the getter, branches here that do not continue advance to next, or to the
            // handler target after an error.
            position = next
        }
    }
}
