package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import support.ContextSources
import support.FlowInterpreter
import app.NdiApplication

/**
 * ViewModel whose flow logic runs as an opcode program inside executeFlow instead of as direct
 * calls.
 */
class QrAuthenticationFragmentViewModel @JvmOverloads constructor(
    application: Application,
) : AndroidViewModel(application) {

    private val busyState: StateFlow<Boolean>

    /**
     * Written only by handler -26 and read by handler -2. Each write replaces the previous job
     * reference without cancelling it.
     */
    private var flowJob: Job? = null

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * Returns only through handler -20. Any failure outside the guarded ranges escapes to the
     * caller.
     */
    private fun executeFlow() {
        val interpreter = FlowInterpreter(this)
        // The mask leaves at most 0x15b (347) before truncation. toByte keeps the low 8 bits, so
        // 0x15b becomes 0x5b (91), and results from 128 to 255 turn negative.
        val sourceKey = (decodeSeed and 0x15b).toByte()
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(8826, 1572, sourceKey.toInt(), sourceOut)
        val source = sourceOut[0] as String
        val sharedKey: Short = 3889
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(sharedKey, 1860, 74, separatorOut)
        val separator = separatorOut[0] as String

        // Split the decoded source into the opcode program
        val opcodes: IntArray
        try {
            val typeKey: Short = 8712
            val typeShift = 1845
            val table = decodeTable
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeShift, table[93].toInt(), ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(2096, 1856, table[64].toInt(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(typeKey, typeShift, table[93].toInt(), paramOut)
            val paramType = Class.forName(paramOut[0] as String)
            // The call's result must be an array; anything else fails the cast and is rethrown
            // below.
            val tokens = ownerClass.getMethod(methodName, paramType).invoke(source, separator) as Array<*>
            opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val numberOut = arrayOfNulls<Any>(1)
                decodeString(206, 1844, table[93].toInt(), numberOut)
                val numberClass = Class.forName(numberOut[0] as String)
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(9887, 1854, table[15].toInt(), parseOut)
                val parseName = parseOut[0] as String
                val argOut = arrayOfNulls<Any>(1)
                decodeString(typeKey, typeShift, table[93].toInt(), argOut)
                val argType = Class.forName(argOut[0] as String)
                val parsed = numberClass.getMethod(parseName, argType).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(206, 1844, table[93].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(9893, 1853, table[70].toInt(), valueOut)
                // Each token becomes one opcode, so the program length equals the token count.
                opcodes[index] = valueClass.getMethod(valueOut[0] as String).invoke(parsed) as Int
            }
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing the
            // cause surfaces the original exception.
            throw e.cause ?: e
        }

        // Run the opcode program; each step's result selects the next position
        var pc = 0
        while (true) {
            // Handlers that fall through advance one position. Handlers that jump set pc and
            // continue, which skips the assignment at the bottom of the loop.
            var next = pc + 1
            try {
                // An out-of-range pc throws inside this try. The handler below treats it like any
                // other failure at that position.
                when (interpreter.step(opcodes[pc])) {
                    -41 -> {
                        pc = 75
                        continue
                    }
                    -40 -> {
                        // The branch target depends on the value produced by this extra step, not
                        // on the opcode itself.
                        interpreter.step(23)
                        pc = if (interpreter.intResult != 27) 11 else 7
                        continue
                    }
                    -39 -> {
                        pc = 70
                        continue
                    }
                    -38 -> {
                        interpreter.step(23)
                        pc = if (interpreter.intResult != 1) 65 else 41
                        continue
                    }
                    -37 -> {
                        // In every handler, the count given here equals the number of step(4) and
                        // step(16) reads that follow. Change both together.
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        // Passes the hash of the value just read back as an int result.
                        interpreter.intOperand = interpreter.objectResult.hashCode()
                        interpreter.step(11)
                    }
                    -36 -> {
                        interpreter.step(10)
                        // A value that is not a Throwable fails the cast, and the
                        // ClassCastException goes through the same handler logic.
                        throw interpreter.objectResult as Throwable
                    }
                    -35 -> {
                        pc = 71
                        continue
                    }
                    -34 -> {
                        pc = 73
                        continue
                    }
                    -33 -> {
                        interpreter.step(17)
                        if (interpreter.intResult == 0) {
                            pc = 63
                            continue
                        }
                    }
                    -32 -> {
                        pc = 1
                        continue
                    }
                    -31 -> {
                        pc = 54
                        continue
                    }
                    -30 -> {
                        interpreter.step(17)
                        if (interpreter.intResult == 0) {
                            pc = 53
                            continue
                        }
                    }
                    -29 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(16)
                        // The counters live in the companion, so every instance shares them.
                        writeCounter = interpreter.intResult
                    }
                    -28 -> {
                        interpreter.intOperand = readCounter
                        interpreter.step(11)
                    }
                    -27 -> {
                        pc = 43
                        continue
                    }
                    -26 -> {
                        interpreter.intOperand = 2
                        interpreter.step(3)
                        interpreter.step(4)
                        val model = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                        interpreter.step(4)
                        // A null model throws NullPointerException before the job is stored.
                        model!!.flowJob = interpreter.objectResult as Job?
                    }
                    -25 -> {
                        interpreter.intOperand = 6
                        interpreter.step(3)
                        interpreter.step(4)
                        val scope = interpreter.objectResult as CoroutineScope?
                        interpreter.step(4)
                        val context = interpreter.objectResult as CoroutineContext?
                        interpreter.step(4)
                        // The !! on context and start only applies when their mask bit is clear.
                        // With the bit set, a null value is never dereferenced.
                        val start = interpreter.objectResult as CoroutineStart?
                        interpreter.step(4)
                        @Suppress("UNCHECKED_CAST")
                        val block = interpreter.objectResult as (suspend CoroutineScope.() -> Unit)?
                        interpreter.step(16)
                        val defaultsMask = interpreter.intResult
                        interpreter.step(4)
                        // Set mask bits select launch's default context and start
                        interpreter.objectOperand = scope!!.launch(
                            if ((defaultsMask and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((defaultsMask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block!!,
                        )
                        // The launched Job is handed back through objectOperand, where handler -26
                        // can store it in flowJob.
                        interpreter.step(5)
                    }
                    -24 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        interpreter.objectOperand = interpreter.objectResult as Function2<*, *, *>?
                        interpreter.step(5)
                    }
                    -23 -> {
                        interpreter.intOperand = 2
                        interpreter.step(3)
                        interpreter.step(4)
                        val model = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                        interpreter.step(4)
                        // The completion; a suspend lambda literal is created without one
                        interpreter.objectResult as Continuation<*>?
                        val awaitLoading: suspend CoroutineScope.() -> Unit = {
                            delay(model!!.getScamWarning().loadingDuration)
                        }
                        interpreter.objectOperand = awaitLoading
                        interpreter.step(5)
                    }
                    -22 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        interpreter.objectOperand = ContextSources.resolve(interpreter.objectResult as NdiApplication)
                        interpreter.step(5)
                    }
                    -21 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        interpreter.objectOperand = interpreter.objectResult as NdiApplication?
                        interpreter.step(5)
                    }
                    -20 -> return
                    -19 -> {
                        pc = 26
                        continue
                    }
                    -18 -> {
                        pc = 25
                        continue
                    }
                    -17 -> {
                        interpreter.step(17)
                        if (interpreter.intResult == 0) {
                            pc = 24
                            continue
                        }
                    }
                    -16 -> {
                        interpreter.intOperand = 2
                        interpreter.step(3)
                        interpreter.step(4)
                        val first = interpreter.objectResult
                        interpreter.step(4)
                        // Kotlin == calls equals and handles null on either side, so two nulls
                        // count as equal here.
                        interpreter.intOperand = if (first == interpreter.objectResult) 1 else 0
                        interpreter.step(11)
                    }
                    -15 -> {
                        val holderOut = arrayOfNulls<Any>(1)
                        decodeString(8390, 1844, decodeTable[93].toInt(), holderOut)
                        val holder = Class.forName(holderOut[0] as String)
                        val fieldOut = arrayOfNulls<Any>(1)
                        decodeString(3868, 1857, decodeTable[7914].toInt(), fieldOut)
                        val field = holder.getField(fieldOut[0] as String)
                        // Field.get(null) only works for a static field.
                        interpreter.objectOperand = field.get(null)
                        interpreter.step(5)
                    }
                    -14 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        interpreter.objectOperand = (interpreter.objectResult as StateFlow<*>).value
                        interpreter.step(5)
                    }
                    -13 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        // busyState is private but readable here because this code belongs to the
                        // same class.
                        interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).busyState
                        interpreter.step(5)
                    }
                    -12 -> {
                        pc = 55
                        continue
                    }
                    -11 -> {
                        pc = 17
                        continue
                    }
                    -10 -> {
                        pc = 16
                        continue
                    }
                    -9 -> {
                        interpreter.step(17)
                        if (interpreter.intResult == 0) {
                            pc = 15
                            continue
                        }
                    }
                    -8 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        val model = interpreter.objectResult as QrAuthenticationFragmentViewModel?
                        val identity = Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java)
                            .invoke(null, model) as Int
                        // Uses the same dispatch as checkState, but on the model taken from the
                        // operands instead of this.
                        interpreter.intOperand =
                            if (dispatch(arrayOf<Any?>(model), 1156586020, -1156586011, identity) as Boolean) 1 else 0
                        interpreter.step(11)
                    }
                    -7 -> {
                        pc = 11
                        continue
                    }
                    -6 -> {
                        interpreter.intOperand = 4
                        interpreter.step(3)
                        interpreter.step(4)
                        val job = interpreter.objectResult as Job?
                        interpreter.step(4)
                        val cause = interpreter.objectResult as CancellationException?
                        interpreter.step(16)
                        val defaultsMask = interpreter.intResult
                        interpreter.step(4)
                        // A set mask bit selects cancel's default cause
                        job!!.cancel(if ((defaultsMask and 1) != 0) null else cause)
                    }
                    -5 -> {
                        pc = 76
                        continue
                    }
                    -4 -> {
                        pc = 78
                        continue
                    }
                    -3 -> {
                        interpreter.step(123)
                        if (interpreter.intResult == 0) {
                            pc = 6
                            continue
                        }
                    }
                    -2 -> {
                        interpreter.intOperand = 1
                        interpreter.step(3)
                        interpreter.step(4)
                        // May hand back null when no job has been stored yet.
                        interpreter.objectOperand = (interpreter.objectResult as QrAuthenticationFragmentViewModel).flowJob
                        interpreter.step(5)
                    }
                    -1 -> {
                        pc = 38
                        continue
                    }
                    else -> {}
                }
            } catch (failure: Throwable) {
                // Failures inside the guarded ranges resume at their handler; others propagate
                val errorOut = arrayOfNulls<Any>(1)
                decodeString(sharedKey, 1842, decodeTable[93].toInt(), errorOut)
                // The range check uses next, which is pc + 1. A failure of the decoded class at
                // positions 8–10 resumes at 80, so a failure at pc 9 gives next 10 and jumps to
                // 80.
                if (Class.forName(errorOut[0] as String).isInstance(failure) && next >= 9 && next <= 11) {
                    next = 80
                } else {
                    // Any failure at positions 65–69 resumes at 64, whatever its type. Failures
                    // elsewhere propagate.
                    if (next < 66 || next > 70) {
                        throw failure
                    }
                    next = 64
                }
                // The caught failure is handed to the program before execution resumes at the
                // handler position.
                interpreter.objectOperand = failure
                interpreter.step(26)
            }
            pc = next
        }
    }

    /**
     * Evaluates the same dispatch that handler -8 uses, applied to this instance, and casts the
     * result to Boolean.
     */
    private fun checkState(): Boolean {
        return dispatch(
            arrayOf<Any?>(this), 1156586020, -1156586011,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int,
        ) as Boolean
    }

    companion object {
        private val decodeTable: ByteArray
        private val decodeSeed: Int
        /**
         * Shared by all instances and never reset here. Handler -28 reads readCounter and handler
         * -29 overwrites writeCounter.
         */
        private var readCounter = 0
        private var writeCounter = 0
    }
}
