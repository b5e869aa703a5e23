package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o.DispatcherProvider
import o.Interpreter
import o.Logger
import o.ScopedViewModel
import o.UnitObject
import sg.zentanix.model.BaseDSTSTokenPayload
import sg.zentanix.model.DSAuthTokenPayload
import androidx.lifecycle.viewModelScope

/**
 * View model for the digital signing flow. startDigitalSigning runs an int program and maps its
 * results to coroutine, logging and token-payload actions on this model.
 */
class DSAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        // Key bytes and base value passed to decodeString for the encoded strings.
        private val decodeKeys: ByteArray
        private val decodeBase: Int

        // Values the interpreter stores and reloads between instructions.
        private var firstSlot = 0
        /**
         * These slots live in the companion object, so every instance of the view model and every
         * call to startDigitalSigning shares them.
         */
        private var secondSlot = 0
    }

    private var job: Job? = null

    private val dispatcherProvider: DispatcherProvider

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

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * The prefix depends on the type. For example, buildTag("X") gives "822-X" for Document
         * and "823-X" for Transaction.
         */
        fun buildTag(tag: String) = when (this) {
            Document -> "822-$tag"
            Transaction -> "823-$tag"
        }
    }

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

    // Decodes an instruction list and runs it through the interpreter.
    @Suppress("UNCHECKED_CAST")
    fun startDigitalSigning() {
        val interpreter = Interpreter(this)
        val firstKey = decodeKeys[76]
        val firstLength = decodeKeys[2705].toShort()
        val decodedProgram = arrayOfNulls<Any>(1)
        decodeString(firstKey.toInt(), (firstKey.toInt() or 0x14a4).toShort(), firstLength, decodedProgram)
        val programText = decodedProgram[0] as String
        val secondKey = decodeKeys[43]
        val decodedDelimiter = arrayOfNulls<Any>(1)
        decodeString(secondKey.toInt(), (secondKey.toInt() or 0xe92).toShort(), 557.toShort(), decodedDelimiter)
        val delimiter = decodedDelimiter[0] as String
        val classKey: Byte = 62
        val paramTypeSeed: Short = 1644
        val paramTypeLength: Short = 542
        // The program text is split on the decoded delimiter, and each piece becomes one
        // instruction.
        val tokens = try {
            val splitArgs = arrayOf<Any?>(delimiter)
            val className = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, className)
            val splitClass = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeString(71, 5435.toShort(), 553.toShort(), methodName)
            val splitName = methodName[0] as String
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val paramTypeName = arrayOfNulls<Any>(1)
            decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, paramTypeName)
            paramTypes[0] = Class.forName(paramTypeName[0] as String)
            splitClass.getMethod(splitName, *paramTypes).invoke(programText, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so cause is rethrown to keep
            // the underlying exception. The same unwrapping appears in every reflective block
            // here.
            throw e.cause ?: e
        }

        // Every token is converted to an int before any instruction runs. A token that fails to
        // convert ends the call before execution starts.
        val program = IntArray(tokens.size)
        var index = 0
        while (index < tokens.size) {
            val token = tokens[index]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(token)
                val parserSeed: Short = 5727
                val parserLength = (parserSeed.toInt() and 0xbbd).toShort()
                val className = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserSeed, parserLength, className)
                val parserClass = Class.forName(className[0] as String)
                val nameKey = (decodeKeys[1941] - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeString(nameKey.toInt(), 1309.toShort(), 551.toShort(), methodName)
                val parseName = methodName[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramTypeName = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, paramTypeName)
                paramTypes[0] = Class.forName(paramTypeName[0] as String)
                val parsed = parserClass.getMethod(parseName, *paramTypes).invoke(null, *parseArgs)
                val valueClassName = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), parserSeed, parserLength, valueClassName)
                val valueClass = Class.forName(valueClassName[0] as String)
                val valueName = arrayOfNulls<Any>(1)
                decodeString(61, 1303.toShort(), 550.toShort(), valueName)
                valueClass.getMethod(valueName[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = opcode
            index++
        }

        var pc = 0
        // The loop ends only through the -28 return or an uncaught throw. An out-of-range pc
        // throws inside the try, so it also goes through the failure mapping.
        loop@ while (true) {
            // next is fixed before the instruction runs. Branches that set pc and continue skip
            // both the failure mapping and the final pc assignment.
            var next = pc + 1
            var failure: Throwable? = null
            try {
                // The value from step picks the action. Negative codes either jump or run a
                // host-side action, and any other value falls through to the next instruction.
                when (interpreter.step(program[pc])) {
                    -68 -> { pc = 146; continue@loop }
                    -67 -> {
                        interpreter.step(20)
                        // Conditional jump: after step(20), a nonzero int operand goes to 65 and
                        // zero goes to 62.
                        if (interpreter.intOperand != 0) {
                            pc = 65
                            continue@loop
                        }
                        pc = 62
                        continue@loop
                    }
                    -66 -> { pc = 141; continue@loop }
                    -65 -> {
                        interpreter.step(20)
                        // Any value other than 17 goes to 101, and exactly 17 goes to 136.
                        if (interpreter.intOperand != 17) {
                            pc = 101
                            continue@loop
                        }
                        pc = 136
                        continue@loop
                    }
                    -64 -> {
                        interpreter.step(8)
                        // This throw is caught just below and goes through the failure mapping
                        // like any other exception. The operand must be a Throwable, or a
                        // ClassCastException is mapped instead.
                        throw interpreter.operand as Throwable
                    }
                    -63 -> { pc = 142; continue@loop }
                    -62 -> { pc = 144; continue@loop }
                    -61 -> {
                        interpreter.step(15)
                        // Zero jumps to 134, and a nonzero value falls through to the next
                        // instruction.
                        if (interpreter.intOperand == 0) {
                            pc = 134
                            continue@loop
                        }
                    }
                    -60 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        // The int read by step(12) is stored for the -51 action, which hands
                        // firstSlot back to the interpreter.
                        firstSlot = interpreter.intOperand
                    }
                    -59 -> {
                        // secondSlot goes in through intArg before step(9). If -52 has not run yet
                        // in this process, the value is the initial 0 or whatever an earlier call
                        // left behind.
                        interpreter.intArg = secondSlot
                        interpreter.step(9)
                    }
                    -58 -> { pc = 98; continue@loop }
                    -57 -> { pc = 126; continue@loop }
                    -56 -> {
                        interpreter.step(19)
                        // Zero jumps to 125, and a nonzero value falls through.
                        if (interpreter.intOperand == 0) {
                            pc = 125
                            continue@loop
                        }
                    }
                    -55 -> { pc = 1; continue@loop }
                    -54 -> { pc = 113; continue@loop }
                    -53 -> {
                        interpreter.step(19)
                        // Zero jumps to 112, and a nonzero value falls through.
                        if (interpreter.intOperand == 0) {
                            pc = 112
                            continue@loop
                        }
                    }
                    -52 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        // The int read by step(12) is stored for the -59 action, which hands
                        // secondSlot back to the interpreter.
                        secondSlot = interpreter.intOperand
                    }
                    -51 -> {
                        // firstSlot goes in through intArg before step(9). If -60 has not run yet,
                        // the value is the initial 0 or whatever an earlier call left behind.
                        interpreter.intArg = firstSlot
                        interpreter.step(9)
                    }
                    -50 -> { pc = 103; continue@loop }
                    -49 -> { pc = 127; continue@loop }
                    -48 -> {
                        // Six reads follow: four objects, then the int mask from step(12), then
                        // one more object read.
                        interpreter.intArg = 6
                        interpreter.step(2)
                        interpreter.step(3)
                        val scope = interpreter.operand as CoroutineScope
                        interpreter.step(3)
                        val context = interpreter.operand as CoroutineContext?
                        interpreter.step(3)
                        val start = interpreter.operand as CoroutineStart?
                        interpreter.step(3)
                        // This cast is unchecked, so a mismatched lambda type fails only when
                        // launch invokes it.
                        val block = interpreter.operand as suspend CoroutineScope.() -> Unit
                        interpreter.step(12)
                        val mask = interpreter.intOperand
                        // When a mask bit is clear, the matching value must be non-null. Otherwise
                        // the !! throws NullPointerException, which is mapped like any other
                        // failure. With mask 3, context and start are ignored, and the call
                        // becomes launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block).
                        interpreter.step(3)
                        // Mask bits select the default context and start.
                        interpreter.result = scope.launch(
                            if ((mask and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block
                        )
                        interpreter.step(4)
                    }
                    -47 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result = interpreter.operand as Function2<*, *, *>?
                        interpreter.step(4)
                    }
                    -46 -> {
                        // In every handler here, the intArg set before step(2) equals the number
                        // of operand reads that follow: step(3) reads an object and step(12) reads
                        // an int. Here five objects are read, in this order.
                        interpreter.intArg = 5
                        interpreter.step(2)
                        interpreter.step(3)
                        val model = interpreter.operand as DSAuthenticationFragmentViewModel
                        interpreter.step(3)
                        val tag = interpreter.operand as String
                        interpreter.step(3)
                        val documentType = interpreter.operand as DocumentType
                        interpreter.step(3)
                        val payload = interpreter.operand as BaseDSTSTokenPayload
                        interpreter.step(3)
                        // This cast is unchecked, so a continuation of another type is not
                        // detected here.
                        val continuation = interpreter.operand as Continuation<Unit>?
                        interpreter.result = SignAckBlock(model, tag, documentType, payload, continuation)
                        interpreter.step(4)
                    }
                    -45 -> {
                        interpreter.intArg = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        val context = interpreter.operand as CoroutineContext
                        interpreter.step(3)
                        // The second operand's elements are added on top of the first. Keys
                        // present in both take the second's value.
                        interpreter.result = context.plus(interpreter.operand as CoroutineContext)
                        interpreter.step(4)
                    }
                    -44 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result = interpreter.operand as CoroutineContext?
                        interpreter.step(4)
                    }
                    -43 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result = (interpreter.operand as DispatcherProvider).dispatcher()
                        interpreter.step(4)
                    }
                    -42 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        // The dispatcher provider is read from the operand, which may be a
                        // different instance than this one.
                        interpreter.result =
                            (interpreter.operand as DSAuthenticationFragmentViewModel).dispatcherProvider
                        interpreter.step(4)
                    }
                    -41 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result = (interpreter.operand as ScopedViewModel).viewModelScope
                        interpreter.step(4)
                    }
                    -40 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result = interpreter.operand as ScopedViewModel?
                        interpreter.step(4)
                    }
                    -39 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result = interpreter.operand as CoroutineExceptionHandler?
                        interpreter.step(4)
                    }
                    -38 -> {
                        interpreter.intArg = 4
                        interpreter.step(2)
                        interpreter.step(3)
                        val key = interpreter.operand as CoroutineExceptionHandler.Key
                        interpreter.step(3)
                        val tag = interpreter.operand as String
                        interpreter.step(3)
                        val model = interpreter.operand as DSAuthenticationFragmentViewModel
                        interpreter.step(3)
                        val documentType = interpreter.operand as DocumentType
                        // The constructor arguments follow the read order: key, tag, model,
                        // document type.
                        interpreter.result = SignAckExceptionHandler(key, tag, model, documentType)
                        interpreter.step(4)
                    }
                    -37 -> {
                        interpreter.result = CoroutineExceptionHandler.Key
                        interpreter.step(4)
                    }
                    -36 -> { pc = 68; continue@loop }
                    -35 -> {
                        interpreter.result = DocumentType.Transaction
                        interpreter.step(4)
                    }
                    -34 -> { pc = 114; continue@loop }
                    -33 -> {
                        interpreter.result = DocumentType.Document
                        interpreter.step(4)
                    }
                    -32 -> { pc = 147; continue@loop }
                    -31 -> { pc = 149; continue@loop }
                    -30 -> {
                        interpreter.step(15)
                        // Zero jumps to 61, and a nonzero value falls through.
                        if (interpreter.intOperand == 0) {
                            pc = 61
                            continue@loop
                        }
                    }
                    -29 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        // The type test becomes 1 or 0 for step(9). A null operand gives 0.
                        interpreter.intArg = if (interpreter.operand is DSAuthTokenPayload) 1 else 0
                        interpreter.step(9)
                    }
                    -28 -> return
                    -27 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        // A null operand throws NullPointerException, which is mapped like any
                        // other failure.
                        interpreter.result = interpreter.operand!!.toString()
                        interpreter.step(4)
                    }
                    -26 -> {
                        interpreter.result = "-"
                        interpreter.step(4)
                    }
                    -25 -> {
                        interpreter.intArg = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        val target = interpreter.operand
                        interpreter.step(3)
                        val argument = interpreter.operand
                        val appended: Any? = try {
                            val appendArgs = arrayOf<Any?>(argument)
                            val builderSeed = (decodeBase or 0xd62).toShort()
                            val className = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), builderSeed, 535.toShort(), className)
                            val builderClass = Class.forName(className[0] as String)
                            val nameKey = (-decodeKeys[12]).toByte()
                            val nameSeed = decodeKeys[38].toShort()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeString(nameKey.toInt(), nameSeed, 552.toShort(), methodName)
                            val appendName = methodName[0] as String
                            val paramTypes = arrayOfNulls<Class<*>>(1)
                            val paramTypeName = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), paramTypeSeed, paramTypeLength, paramTypeName)
                            paramTypes[0] = Class.forName(paramTypeName[0] as String)
                            // The argument is passed to the target through a method looked up by
                            // reflection. A target of another type makes invoke throw
                            // IllegalArgumentException.
                            builderClass.getMethod(appendName, *paramTypes).invoke(target, *appendArgs)
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        interpreter.result = appended
                        interpreter.step(4)
                    }
                    -24 -> {
                        val instance: Any? = try {
                            val builderSeed = (decodeBase or 0xd62).toShort()
                            val className = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), builderSeed, 535.toShort(), className)
                            // This needs a public no-argument constructor. Constructor errors
                            // arrive wrapped and are unwrapped below.
                            Class.forName(className[0] as String).getDeclaredConstructor().newInstance()
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        interpreter.result = instance
                        interpreter.step(4)
                    }
                    -23 -> {
                        interpreter.result = "T012"
                        interpreter.step(4)
                    }
                    -22 -> {
                        // This value matches the prefix buildTag uses for Document.
                        interpreter.result = "822"
                        interpreter.step(4)
                    }
                    -21 -> {
                        interpreter.result = UnitObject
                        interpreter.step(4)
                    }
                    -20 -> {
                        interpreter.result = DigitalSignState.PROCESS_FATAL
                        interpreter.step(4)
                    }
                    -19 -> {
                        interpreter.intArg = 3
                        interpreter.step(2)
                        interpreter.step(3)
                        val tree = interpreter.operand as Logger.Tree
                        interpreter.step(3)
                        val message = interpreter.operand as String?
                        interpreter.step(3)
                        // The third operand must be an Array<Any?> for the spread. This action
                        // sets no result and does not call step(4).
                        tree.w(message, *(interpreter.operand as Array<Any?>))
                    }
                    -18 -> {
                        interpreter.result = "Debug -- %s failed, message -- %s"
                        interpreter.step(4)
                    }
                    -17 -> {
                        interpreter.result = "dsAuthTokenPayload was null"
                        interpreter.step(4)
                    }
                    -16 -> {
                        interpreter.result = "sendDocSignAck"
                        interpreter.step(4)
                    }
                    -15 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        val length = interpreter.intOperand
                        val elementSeed = decodeKeys[1947].toShort()
                        val className = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), elementSeed, (elementSeed.toInt() or 0x206).toShort(), className)
                        interpreter.result =
                            java.lang.reflect.Array.newInstance(Class.forName(className[0] as String), length)
                        interpreter.step(4)
                    }
                    -14 -> {
                        interpreter.result = Logger.Forest
                        interpreter.step(4)
                    }
                    -13 -> { pc = 57; continue@loop }
                    -12 -> { pc = 25; continue@loop }
                    -11 -> {
                        interpreter.step(178)
                        // Zero jumps to 24, and a nonzero value falls through.
                        if (interpreter.intOperand == 0) {
                            pc = 24
                            continue@loop
                        }
                    }
                    -10 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result =
                            (interpreter.operand as DSAuthenticationFragmentViewModel).getTokenPayload()
                        interpreter.step(4)
                    }
                    -9 -> {
                        interpreter.intArg = 2
                        interpreter.step(2)
                        interpreter.step(3)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(2)
                        val model = interpreter.operand as DSAuthenticationFragmentViewModel?
                        dispatchArgs[0] = model
                        interpreter.step(3)
                        dispatchArgs[1] = interpreter.operand as Triple<*, *, *>?
                        hashArgs[0] = model
                        // The last argument is System.identityHashCode(model), looked up by
                        // reflection. A null model gives 0.
                        dispatch(
                            dispatchArgs, 768584402, -768584400,
                            Class.forName("java.lang.System")
                                .getMethod("identityHashCode", Any::class.java)
                                .invoke(null, *hashArgs) as Int
                        )
                    }
                    -8 -> {
                        interpreter.intArg = 3
                        interpreter.step(2)
                        interpreter.step(3)
                        val first = interpreter.operand
                        interpreter.step(3)
                        val second = interpreter.operand
                        interpreter.step(3)
                        val third = interpreter.operand
                        interpreter.result = Triple(first, second, third)
                        interpreter.step(4)
                    }
                    -7 -> {
                        interpreter.result = DigitalSignState.DIGITAL_SIGN_STARTED
                        interpreter.step(4)
                    }
                    -6 -> {
                        interpreter.intArg = 4
                        interpreter.step(2)
                        interpreter.step(3)
                        // The operand must be a non-null Job. A null value fails the cast.
                        val runningJob = interpreter.operand as Job
                        interpreter.step(3)
                        val cause = interpreter.operand as CancellationException?
                        interpreter.step(12)
                        val mask = interpreter.intOperand
                        interpreter.step(3)
                        // Mask bit 1 selects the default (null) cause.
                        runningJob.cancel(if ((mask and 1) != 0) null else cause)
                    }
                    -5 -> { pc = 12; continue@loop }
                    -4 -> { pc = 7; continue@loop }
                    -3 -> {
                        interpreter.step(114)
                        // Zero jumps to 6, and a nonzero value falls through.
                        if (interpreter.intOperand == 0) {
                            pc = 6
                            continue@loop
                        }
                    }
                    -2 -> {
                        interpreter.intArg = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.result = (interpreter.operand as DSAuthenticationFragmentViewModel).job
                        // The job is read from the operand's own field, which may be a different
                        // instance than this one.
                        interpreter.step(4)
                    }
                    -1 -> { pc = 95; continue@loop }
                    else -> {}
                }
            } catch (e3: Throwable) {
                failure = e3
            }

            // Maps a failed instruction to its handler, or rethrows it.
            if (failure != null) {
                val errorSeed: Short = 3730
                val errorLength: Short = 539
                val firstCheck = arrayOfNulls<Any>(1)
                decodeString(classKey.toInt(), errorSeed, errorLength, firstCheck)
                // Each check resolves its class from the same decoded name, so all five test the
                // same type. The ranges apply to next, the index after the failing instruction.
                // For example, a failure of that type at index 110 gives next 111, which resumes
                // at 152.
                if (!Class.forName(firstCheck[0] as String).isInstance(failure) || next < 69 || next > 95) {
                    val secondCheck = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), errorSeed, errorLength, secondCheck)
                    if (!Class.forName(secondCheck[0] as String).isInstance(failure) || next < 103 || next > 113) {
                        val thirdCheck = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), errorSeed, errorLength, thirdCheck)
                        if (!Class.forName(thirdCheck[0] as String).isInstance(failure) || next < 107 || next > 113) {
                            val fourthCheck = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), errorSeed, errorLength, fourthCheck)
                            if (Class.forName(fourthCheck[0] as String).isInstance(failure) && next >= 114 && next <= 126) {
                                next = 151
                            } else {
                                val fifthCheck = arrayOfNulls<Any>(1)
                                decodeString(classKey.toInt(), errorSeed, errorLength, fifthCheck)
                                if (Class.forName(fifthCheck[0] as String).isInstance(failure) && next >= 120 && next <= 126) {
                                    next = 151
                                } else {
                                    // A failure of any type whose next index is 137 to 141 resumes
                                    // at 135. Every other failure outside the ranges above leaves
                                    // startDigitalSigning unchanged.
                                    if (next < 137 || next > 141) {
                                        throw failure
                                    }
                                    next = 135
                                }
                            }
                        } else {
                            next = 152
                        }
                    } else {
                        next = 152
                    }
                } else {
                    next = 151
                }
                // The caught throwable becomes the interpreter result before step(23) runs and
                // before pc moves to the handler index.
                interpreter.result = failure
                interpreter.step(23)
            }
            pc = next
        }
    }

}
