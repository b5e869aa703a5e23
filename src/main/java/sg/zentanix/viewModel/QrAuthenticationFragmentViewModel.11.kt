package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import interpreter.FlowInterpreter2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class QrAuthenticationFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    private var authJob: Job? = null

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * Cancels the running authentication as a user cancel. The steps are run by a
     * [FlowInterpreter2] over a program whose codes are decoded at run time.
     */
    fun cancelAuthentication() {
        val interpreter = FlowInterpreter2(this)
        // Only the bits set in 0x15b survive, and toByte then keeps just the low 8 bits.
        val maskedLength = (encodedMask and 0x15b).toByte()
        val programOut = arrayOfNulls<Any>(1)
        decodeString(12092, 1622, maskedLength.toInt(), programOut)
        val encodedProgram = programOut[0] as String
        val sharedKey: Short = 3889
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(sharedKey, 1860, 74, argumentOut)
        val programArgument = argumentOut[0] as String

        val typeKey: Short = 8712
        val typeOffset = 1845
        val parts: Array<*>
        try {
            val targetOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeOffset, encodedBytes[93].toInt(), targetOut)
            val targetClass = Class.forName(targetOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096, 1856, encodedBytes[64].toInt(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeOffset, encodedBytes[93].toInt(), paramOut)
            val paramType = Class.forName(paramOut[0] as String)
            // The result must be an array. Each element becomes one code below, so codes has
            // exactly as many entries as parts.
            parts = targetClass.getMethod(methodName, paramType).invoke(encodedProgram, programArgument) as Array<*>
        } catch (e: Throwable) {
            // Reflection wraps failures of the invoked method. Rethrowing the cause surfaces the
            // method's own exception, or the wrapper itself when there is no cause.
            throw e.cause ?: e
        }

        val codes = IntArray(parts.size)
        for (index in parts.indices) {
            val element = parts[index]
            val code: Int
            try {
                val converterKey: Short = 206
                val converterOffset = 1844
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(converterKey, converterOffset, encodedBytes[93].toInt(), converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryOut = arrayOfNulls<Any>(1)
                decodeString(9887, 1854, encodedBytes[15].toInt(), factoryOut)
                val factoryName = factoryOut[0] as String
                val argTypeOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeOffset, encodedBytes[93].toInt(), argTypeOut)
                val argType = Class.forName(argTypeOut[0] as String)
                // The receiver passed to invoke is null, so the looked-up method must be static.
                val converted = converterClass.getMethod(factoryName, argType).invoke(null, element)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(converterKey, converterOffset, encodedBytes[93].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeString(9893, 1853, encodedBytes[70].toInt(), getterOut)
                // A non-Int result fails the cast. That ClassCastException has no cause, so it is
                // rethrown as is.
                code = valueClass.getMethod(getterOut[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            codes[index] = code
        }

        // Runs the decoded program; each step either falls through to the next code or jumps.
        var position = 0
        // The loop ends only through the -10 return or through a throwable that no handler range
        // takes.
        while (true) {
            // Taken before the step runs, so the handler picks its target from the position of the
            // step that threw, not from where that step would have jumped.
            val next = position + 1
            try {
                val opcode = interpreter.execute(codes[position])
                // Target used by steps that name no other one
                position = 11
                when (opcode) {
                    -27 -> {
                        interpreter.execute(10)
                        // This throw is inside the try, so it passes through the same handler
                        // ranges as any other failure.
                        throw interpreter.objectValue as Throwable
                    }
                    -26 -> position = 66
                    -25 -> {
                        interpreter.execute(23)
                        val flag = interpreter.intValue
                        if (flag == 9) {
                            position = 57
                        }
                    }
                    -24 -> position = 61
                    -23 -> {
                        interpreter.execute(23)
                        val flag = interpreter.intValue
                        position = if (flag == 80) 23 else 35
                    }
                    -22 -> position = 67
                    -21 -> position = 69
                    -20 -> {
                        interpreter.execute(32)
                        // A zero from step 32 branches. Any other value falls through to the next
                        // code.
                        position = if (interpreter.intValue == 0) 56 else next
                    }
                    -19 -> position = 1
                    -18 -> position = 47
                    -17 -> {
                        interpreter.execute(32)
                        position = if (interpreter.intValue == 0) 46 else next
                    }
                    -16 -> position = 62
                    -15 -> position = 64
                    -14 -> {
                        interpreter.execute(32)
                        position = if (interpreter.intValue == 0) 34 else next
                    }
                    -13 -> {
                        interpreter.argCount = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        // Stored in the companion, so the value is shared by every instance of
                        // this view model.
                        stepResult = interpreter.intValue
                        position = next
                    }
                    -12 -> {
                        // The argument count comes from companion state shared across instances,
                        // not from this call.
                        interpreter.argCount = sharedArgCount
                        interpreter.execute(11)
                        position = next
                    }
                    -11 -> position = 38
                    -10 -> return
                    -9 -> position = 26
                    -8 -> {
                        interpreter.argCount = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val job = interpreter.objectValue as Job
                        interpreter.execute(4)
                        val cancelCause = interpreter.objectValue as CancellationException?
                        interpreter.execute(16)
                        val defaultMask = interpreter.intValue
                        interpreter.execute(4)
                        // Bit 0 of the mask selects the default (null) cause
                        job.cancel(if ((defaultMask and 1) != 0) null else cancelCause)
                        position = next
                    }
                    -7 -> position = 17
                    -6 -> position = 48
                    -5 -> {
                        interpreter.execute(123)
                        position = if (interpreter.intValue == 0) 10 else next
                    }
                    -4 -> {
                        interpreter.argCount = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Hands over the current authJob, which may be null, for the following
                        // step to consume.
                        interpreter.pendingValue = (interpreter.objectValue as QrAuthenticationFragmentViewModel).authJob
                        interpreter.execute(5)
                        position = next
                    }
                    -3 -> {
                        interpreter.argCount = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val viewModel = interpreter.objectValue as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        // The step passed here is whatever the interpreter holds. Step -2 stores
                        // AuthUserCancel for this purpose.
                        viewModel.handleAuthStage(interpreter.objectValue as AuthStep)
                        position = next
                    }
                    -2 -> {
                        interpreter.pendingValue = AuthStep.AuthUserCancel
                        interpreter.execute(5)
                        position = next
                    }
                    -1 -> position = 18
                    else -> position = next
                }
            } catch (e: Throwable) {
                val handledOut = arrayOfNulls<Any>(1)
                decodeString(sharedKey, 1842, encodedBytes[93].toInt(), handledOut)
                // Handlers exist only for the steps whose next index is 38–39, 42–47 or 59–60, and
                // only for throwables of the decoded class. Any other failure leaves the method
                // unchanged.
                if (Class.forName(handledOut[0] as String).isInstance(e) && next >= 38 && next <= 39) {
                    position = 71
                } else {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(sharedKey, 1842, encodedBytes[93].toInt(), secondOut)
                    val matches = Class.forName(secondOut[0] as String).isInstance(e)
                    position = 72
                    if (!matches || next < 42 || next > 47) {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString(sharedKey, 1842, encodedBytes[93].toInt(), thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(e) || next < 59 || next > 60) {
                            throw e
                        }
                    }
                }
                // The caught throwable is handed to the interpreter before the loop resumes at the
                // handler's target.
                interpreter.pendingValue = e
                interpreter.execute(26)
            }
        }
    }

    companion object {
        private val encodedBytes: ByteArray
        private val encodedMask: Int
        private var stepResult: Int = 0
        private var sharedArgCount: Int = 0
    }
}
