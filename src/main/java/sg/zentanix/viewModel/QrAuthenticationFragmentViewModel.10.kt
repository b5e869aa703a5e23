package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import common.Analytics
import common.AnalyticsTracker
import common.AuthUtil
import common.FlowInterpreter2

class QrAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    private val authModel: Analytics

    /**
     * Starts at 0 and is read only through opcode -15.
     */
    private var debounceMillis: Long = 0L

    /**
     * Starts at 0 and is read only through opcode -14.
     */
    private var expiryMillis: Long = 0L

    // Decodes the opcode program and runs it on the interpreter.
    fun onPreConsentCancel() {
        // Runs the decoder into a one-slot holder and reads it back, so this returns null if the
        // decoder leaves the slot unset.
        fun decode(key: Short, span: Int, mix: Int): String? {
            val holder = arrayOfNulls<Any>(1)
            decodeString(key, span, mix, holder)
            return holder[0] as String?
        }

        val dx = FlowInterpreter2(this)
        // The mask keeps bits 0,1,3,4,6 and 8, and toByte drops bit 8, so the seed always lies in
        // 0..91 and is never negative.
        val seed = (decodeSeed and 0x15b).toByte().toInt()
        val program = decode(5303, 1566, seed)
        val errorTypeKey: Short = 3889
        val separator = decode(errorTypeKey, 1860, 74)
        val typeKey: Short = 8712
        val typeSpan = 1845

        val tokens = try {
            val ownerClass = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
            val methodName = decode(2096, 1856, decodeTable[64].toInt())
            val paramType = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
            ownerClass.getMethod(methodName, paramType).invoke(program, separator) as Array<*>
        } catch (e: Throwable) {
            // Rethrows the cause when there is one, so an exception raised inside the reflectively
            // invoked method surfaces instead of its reflection wrapper.
            throw e.cause ?: e
        }

        // Convert each program token to its opcode.
        val opcodes = IntArray(tokens.size)
        // Each token becomes an opcode in two reflective steps: a static conversion to an object,
        // then a no-argument call on that object that must yield an Int. A failure here throws
        // before any opcode runs.
        for (index in tokens.indices) {
            val token = tokens[index]
            val converterKey: Short = 206
            val converterSpan = 1844
            val boxed = try {
                val converterClass = Class.forName(decode(converterKey, converterSpan, decodeTable[93].toInt()))
                val methodName = decode(9887, 1854, decodeTable[15].toInt())
                val paramType = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
                converterClass.getMethod(methodName, paramType).invoke(null, token)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = try {
                val boxedClass = Class.forName(decode(converterKey, converterSpan, decodeTable[93].toInt()))
                val methodName = decode(9893, 1853, decodeTable[70].toInt())
                boxedClass.getMethod(methodName).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The value returned by dx.execute picks the branch. Jump cases set pc and continue, and
        // every other case falls through to pc = next. The loop leaves only through -23 or an
        // exception that the handler below does not route.
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                when (dx.execute(opcodes[pc])) {
                    -40 -> {
                        pc = 78
                        continue
                    }
                    -39 -> {
                        dx.execute(23)
                        // -39 and -37 both execute 23 and then choose between two targets based on
                        // intResult.
                        pc = if (dx.intResult != 0) 47 else 14
                        continue
                    }
                    -38 -> {
                        pc = 73
                        continue
                    }
                    -37 -> {
                        dx.execute(23)
                        pc = if (dx.intResult != 7) 58 else 11
                        continue
                    }
                    -36 -> {
                        pc = 1
                        continue
                    }
                    -35 -> {
                        pc = 72
                        continue
                    }
                    -34 -> {
                        dx.execute(17)
                        // -34, -27 and -6 jump only when intResult is 0. Otherwise execution
                        // continues at the next instruction.
                        if (dx.intResult == 0) {
                            pc = 71
                            continue
                        }
                    }
                    -33 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(16)
                        // interpreterScratch and interpreterSlot live in the companion object, so
                        // every instance and every thread shares them without synchronization.
                        interpreterScratch = dx.intResult
                    }
                    -32 -> {
                        dx.intOperand = interpreterSlot
                        dx.execute(11)
                    }
                    -31 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(4)
                        // The !! throws NullPointerException when objectResult is null. That
                        // exception then goes through the handler below.
                        dx.intOperand = dx.objectResult!!.hashCode()
                        dx.execute(11)
                    }
                    -30 -> {
                        dx.execute(10)
                        // The Throwable thrown here reaches the catch below, so it can be routed
                        // to a handler block like any other failure.
                        throw dx.objectResult as Throwable
                    }
                    -29 -> {
                        pc = 74
                        continue
                    }
                    -28 -> {
                        pc = 76
                        continue
                    }
                    -27 -> {
                        dx.execute(32)
                        if (dx.intResult == 0) {
                            pc = 56
                            continue
                        }
                    }
                    -26 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(16)
                        interpreterSlot = dx.intResult
                    }
                    -25 -> {
                        dx.intOperand = interpreterScratch
                        dx.execute(11)
                    }
                    -24 -> {
                        pc = 64
                        continue
                    }
                    -23 -> return
                    -22 -> {
                        dx.intOperand = 4
                        dx.execute(3)
                        dx.execute(4)
                        // Four objects are read in fixed order: analytics, category, action and
                        // then the label. A wrong type fails with ClassCastException.
                        val analytics = dx.objectResult as Analytics
                        dx.execute(4)
                        val category = dx.objectResult as String
                        dx.execute(4)
                        val action = dx.objectResult as String
                        dx.execute(4)
                        AnalyticsTracker.trackEvent(analytics, category, action, dx.objectResult as String)
                    }
                    -21 -> {
                        dx.objectOperand = "action"
                        dx.execute(5)
                    }
                    -20 -> {
                        dx.objectOperand = "user_feedback"
                        dx.execute(5)
                    }
                    -19 -> {
                        dx.intOperand = 2
                        dx.execute(3)
                        dx.execute(4)
                        val first = dx.objectResult
                        dx.execute(4)
                        val second = dx.objectResult
                        val result = try {
                            val ownerClass = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
                            val methodName = decode(3863, 1855, decodeTable[3875].toInt())
                            val firstType = Class.forName(decode(typeKey, typeSpan, decodeTable[93].toInt()))
                            val secondType = Class.forName(decode(12330, 1842, decodeTable[11891].toInt()))
                            ownerClass.getMethod(methodName, firstType, secondType).invoke(null, first, second)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        dx.objectOperand = result
                        dx.execute(5)
                    }
                    -18 -> {
                        dx.intOperand = 2
                        dx.execute(3)
                        dx.execute(4)
                        val source = dx.objectResult
                        dx.execute(16)
                        val length = dx.intResult
                        val result = try {
                            val ownerKey = (decodeTable[9900] - 1).toShort()
                            val ownerClass = Class.forName(decode(ownerKey, typeSpan, decodeTable[93].toInt()))
                            val methodName = decode(11863, 1855, decodeTable[22].toInt())
                            val sourceType = Class.forName(decode(12330, 1842, decodeTable[11891].toInt()))
                            ownerClass.getMethod(methodName, sourceType, Int::class.javaPrimitiveType)
                                .invoke(null, source, length)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        dx.objectOperand = result
                        dx.execute(5)
                    }
                    -17 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(16)
                        val size = dx.intResult
                        val elementTypeName = decode(12348, typeSpan, decodeTable[93].toInt())
                        // A negative size makes Array.newInstance throw
                        // NegativeArraySizeException.
                        dx.objectOperand = java.lang.reflect.Array.newInstance(Class.forName(elementTypeName), size)
                        dx.execute(5)
                    }
                    -16 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(237)
                        dx.objectOperand = AuthUtil.toLabel(dx.longResult)
                        dx.execute(5)
                    }
                    -15 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(4)
                        // -15 and -14 expect a QrAuthenticationFragmentViewModel as the popped
                        // object and read its field, not necessarily this instance's.
                        dx.longOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).debounceMillis
                        dx.execute(233)
                    }
                    -14 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(4)
                        dx.longOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).expiryMillis
                        dx.execute(233)
                    }
                    -13 -> {
                        dx.objectOperand = AuthUtil
                        dx.execute(5)
                    }
                    -12 -> {
                        pc = 17
                        continue
                    }
                    -11 -> {
                        dx.objectOperand = "preconsent_cancel_%s"
                        dx.execute(5)
                    }
                    -10 -> {
                        pc = 44
                        continue
                    }
                    -9 -> {
                        dx.objectOperand = "preconsent_loadshow_cancel_%s"
                        dx.execute(5)
                    }
                    -8 -> {
                        pc = 79
                        continue
                    }
                    -7 -> {
                        pc = 81
                        continue
                    }
                    -6 -> {
                        dx.execute(32)
                        if (dx.intResult == 0) {
                            pc = 10
                            continue
                        }
                    }
                    -5 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(4)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(1)
                        val model = dx.objectResult as QrAuthenticationFragmentViewModel?
                        dispatchArgs[0] = model
                        hashArgs[0] = model
                        val identityHash = Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java)
                            .invoke(null, *hashArgs) as Int
                        // A null model still works here, because identityHashCode returns 0 for
                        // null. The Boolean result is pushed to dx as 1 or 0.
                        dx.intOperand = if (dispatch(dispatchArgs, 1156586020, -1156586011, identityHash) as Boolean) 1 else 0
                        dx.execute(11)
                    }
                    -4 -> {
                        dx.intOperand = 1
                        dx.execute(3)
                        dx.execute(4)
                        dx.objectOperand = (dx.objectResult as QrAuthenticationFragmentViewModel).authModel
                        dx.execute(5)
                    }
                    -3 -> {
                        dx.intOperand = 2
                        dx.execute(3)
                        dx.execute(4)
                        val model = dx.objectResult as QrAuthenticationFragmentViewModel
                        dx.execute(4)
                        // The model is read first and the AuthStep second. In this method -2 only
                        // ever supplies PreConsentCancel.
                        model.handleAuthStage(dx.objectResult as AuthStep)
                    }
                    -2 -> {
                        dx.objectOperand = AuthStep.PreConsentCancel
                        dx.execute(5)
                    }
                    -1 -> {
                        pc = 41
                        continue
                    }
                    else -> {}
                }
                // This is reached only when no case jumped.
                pc = next
            } catch (e: Throwable) {
                // Route the exception to a handler block by instruction range.
                val errorSpan = 1842
                // Exceptions of the decoded type with next in 11..14 go to 84. Because that range
                // is checked first, only next = 15 reaches 83. Any exception with next in 60..64
                // goes to 57, and all others propagate. The class is looked up again on each
                // check.
                pc = if (Class.forName(decode(errorTypeKey, errorSpan, decodeTable[93].toInt())).isInstance(e) &&
                    next >= 11 && next <= 14
                ) {
                    84
                } else if (Class.forName(decode(errorTypeKey, errorSpan, decodeTable[93].toInt())).isInstance(e) &&
                    next >= 14 && next <= 15
                ) {
                    83
                } else {
                    if (next < 60 || next > 64) {
                        throw e
                    }
                    57
                }
                // The caught exception is handed to dx before execution resumes at the handler.
                dx.objectOperand = e
                dx.execute(26)
            }
        }
    }

    companion object {
        // Lookup table for the string decoder.
        private val decodeTable: ByteArray

        private val decodeSeed: Int

        private var interpreterSlot: Int = 0

        private var interpreterScratch: Int = 0
    }
}
