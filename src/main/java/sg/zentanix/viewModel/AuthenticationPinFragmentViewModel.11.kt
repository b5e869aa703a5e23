package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.view.ViewConfiguration
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.AppDispatchers
import o.AuthFlow
import o.InterpreterFrame
import o.PinManager
import o.PinSettings
import o.PointerType
import o.ReflectionCache
import o.ScopeOwner
import o.Scopes
import timber.log.Timber

/**
 * View model for the PIN screen. checkPin runs an instruction program on an InterpreterFrame, and
 * results reach the UI through updatePinState.
 */
public class AuthenticationPinFragmentViewModel (
    application: Application
) : AndroidViewModel(application) {

    /**
     * Read by opcode -18 to supply dispatchers to the instruction program.
     */
    private val dispatchers: AppDispatchers

    // Decodes the instruction program for the PIN check and runs it on an InterpreterFrame.
    public fun checkPin(pinCode: String) {
        // A new frame is built on each call, bound to this model and the entered PIN.
        val frame = InterpreterFrame(this, pinCode)
        val table = encodedData
        val programKey = table[509].toInt()
        val programSalt = table[9].toInt()
        val programOut = arrayOfNulls<Any>(1)
        // decodeString writes its result into slot 0 of the one-element array passed last.
        decodeString(programKey, 3139, programSalt, programOut)
        val program = programOut[0] as String
        val argumentKey = 336
        val argumentSalt = table[7].toInt()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey, argumentKey or 0x140a, argumentSalt, argumentOut)
        val argument = argumentOut[0] as String
        val stringKey = 321
        val stringSalt = 2243
        // Failures while building the instruction table are rethrown as their cause
        val opcodes: IntArray = try {
            val targetOut = arrayOfNulls<Any>(1)
            decodeString(stringKey, stringSalt, table[504].toInt(), targetOut)
            val targetClass = Class.forName(targetOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, table[382].toInt(), methodOut)
            val methodName = methodOut[0] as String
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(stringKey, stringSalt, table[504].toInt(), parameterOut)
            // The entries array returned here determines the program length; each entry becomes
            // one opcode below.
            val entries = targetClass.getMethod(methodName, Class.forName(parameterOut[0] as String))
                .invoke(program, argument) as Array<*>
            // Holds one opcode per entry, in the same order, so positions in the loop index this
            // array.
            val values = IntArray(entries.size)
            for (index in entries.indices) {
                val elementKey = 320
                val elementSalt = 6186
                val elementClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKey, elementSalt, table[504].toInt(), elementClassOut)
                val elementClass = Class.forName(elementClassOut[0] as String)
                val elementMethodOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, elementMethodOut)
                val elementMethod = elementMethodOut[0] as String
                val elementParameterOut = arrayOfNulls<Any>(1)
                decodeString(stringKey, stringSalt, table[504].toInt(), elementParameterOut)
                val element = elementClass.getMethod(elementMethod, Class.forName(elementParameterOut[0] as String))
                    .invoke(null, entries[index])
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKey, elementSalt, table[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueMethodOut = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), valueMethodOut)
                values[index] = valueClass.getMethod(valueMethodOut[0] as String).invoke(element) as Int
            }
            values
        } catch (e: Throwable) {
            // Reflective calls wrap failures in InvocationTargetException, so the cause is
            // rethrown to surface the original error; a failure with no cause is rethrown as is.
            throw e.cause ?: e
        }
        // position indexes opcodes and starts at 0. nextPosition is computed before the
        // instruction runs so the catch block can tell which instruction failed.
        var position = 0
        while (true) {
            val nextPosition = position + 1
            try {
                // Codes from -1 to -42 are handled below; any other result advances by one
                // instruction.
                when (frame.execute(opcodes[position])) {
                    -42 -> {
                        position = 80
                        continue
                    }
                    -41 -> {
                        frame.execute(21)
                        val result = frame.intResult
                        // Branches to 69 only when the result is 37; every other result goes to 7.
                        if (result != 13 && result == 37) {
                            position = 69
                            continue
                        }
                        position = 7
                        continue
                    }
                    -40 -> {
                        position = 75
                        continue
                    }
                    -39 -> {
                        frame.execute(21)
                        val result = frame.intResult
                        position = if (result == 7) 59 else 38
                        continue
                    }
                    -38 -> {
                        frame.execute(14)
                        position = if (frame.intResult == 0) 74 else nextPosition
                        continue
                    }
                    -37 -> {
                        frame.execute(8)
                        // The thrown object goes to the catch block below, so it is subject to the
                        // same resume ranges as any other failure.
                        throw frame.objectResult as Throwable
                    }
                    -36 -> {
                        position = 81
                        continue
                    }
                    -35 -> {
                        position = 83
                        continue
                    }
                    -34 -> {
                        frame.execute(20)
                        position = if (frame.intResult == 0) 67 else nextPosition
                        continue
                    }
                    -33 -> {
                        position = 47
                        continue
                    }
                    -32 -> {
                        position = 58
                        continue
                    }
                    -31 -> {
                        frame.execute(20)
                        position = if (frame.intResult == 0) 57 else nextPosition
                        continue
                    }
                    -30 -> {
                        // The int read here goes into companion state, so it is shared by every
                        // instance of this view model.
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(12)
                        savedRegister = frame.intResult
                        position = nextPosition
                        continue
                    }
                    -29 -> {
                        // registerSeed is companion state, so every instance reads the same value.
                        frame.intArg = registerSeed
                        frame.execute(9)
                        position = nextPosition
                        continue
                    }
                    -28 -> {
                        position = 1
                        continue
                    }
                    -27 -> return
                    -26 -> {
                        frame.objectArg = PinManager.PinState.Error
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -25 -> {
                        position = 49
                        continue
                    }
                    -24 -> {
                        // intArg matches the number of operands read below: five execute(3) calls
                        // and one execute(12).
                        frame.intArg = 6
                        frame.execute(2)
                        frame.execute(3)
                        val scope = frame.objectResult as CoroutineScope
                        frame.execute(3)
                        val context = frame.objectResult as CoroutineContext?
                        frame.execute(3)
                        val start = frame.objectResult as CoroutineStart?
                        frame.execute(3)
                        @Suppress("UNCHECKED_CAST")
                        val block = frame.objectResult as suspend CoroutineScope.() -> Unit
                        frame.execute(12)
                        val defaultsMask = frame.intResult
                        frame.execute(3)
                        // Arguments flagged in the mask fall back to launch's defaults
                        frame.objectArg = scope.launch(
                            if ((defaultsMask and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((defaultsMask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block
                        )
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -23 -> {
                        // Each of these handlers sets intArg to the number of operands read with
                        // execute(3) before it stores a result with execute(4).
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = frame.objectResult as Function2<*, *, *>?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -22 -> {
                        frame.intArg = 3
                        frame.execute(2)
                        frame.execute(3)
                        val model = frame.objectResult as AuthenticationPinFragmentViewModel
                        frame.execute(3)
                        val pin = frame.objectResult as String
                        // The completion slot is popped but the lambda does not need it
                        frame.execute(3)
                        // Runs inside the launched coroutine. Every Exception, including
                        // CancellationException, ends in PinState.Error, so the state always
                        // leaves Loading.
                        val verification: suspend CoroutineScope.() -> Unit = {
                            try {
                                val pinMatches = PinManager.verifyPin(model.application, pin)
                                if (!pinMatches) {
                                    // Only runs for a wrong PIN. The lock evaluation runs before
                                    // remainingTries is read, so the count reflects this attempt.
                                    val lockResult = PinManager.evaluateLock(
                                        preferencesOf(model),
                                        contextOf(model),
                                        storeOf(model),
                                        configOf(model),
                                        settingsOf(model)
                                    )
                                    val remainingTries = PinManager.remainingTries(preferencesOf(model))
                                    dispatch(arrayOf(model, remainingTries), 1452055975, -1452055970, remainingTries)
                                    // The when covers every LockResult, so each wrong PIN
                                    // publishes exactly one state.
                                    model.updatePinState(
                                        when (lockResult) {
                                            PinManager.LockResult.NO_OP -> PinManager.PinState.NoOp
                                            PinManager.LockResult.APP_PERM_LOCK -> PinManager.PinState.PermanentLock
                                            PinManager.LockResult.APP_TEMP_LOCK -> PinManager.PinState.TemporaryLock
                                            PinManager.LockResult.ERROR_OCCURRED -> PinManager.PinState.Error
                                            PinManager.LockResult.LAST_TRY_LEFT -> PinManager.PinState.LastTryLeft
                                        }
                                    )
                                } else {
                                    val preferences = preferencesOf(model)
                                    val editor: SharedPreferences.Editor = try {
                                        // The reflected method is looked up once and cached under
                                        // this id; later calls reuse it.
                                        var editorMethod = ReflectionCache.methodCache.get(790987830)
                                        if (editorMethod == null) {
                                            editorMethod = (ReflectionCache.loadClass(
                                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                                5 - Color.red(0),
                                                Color.alpha(0) + 535
                                            ) as Class<*>).getMethod("aBb_")
                                            ReflectionCache.methodCache.put(790987830, editorMethod)
                                        }
                                        (editorMethod as Method).invoke(preferences) as SharedPreferences.Editor
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    // A correct PIN clears the stored failed-attempt count.
                                    // apply() writes asynchronously, so the removal may not be on
                                    // disk when the state is published.
                                    editor.remove("PIN_TRIES_COUNT").apply()
                                    val identityArgs = arrayOfNulls<Any>(1)
                                    val checkArgs = arrayOfNulls<Any>(6)
                                    val pinManager = PinManager
                                    val application = model.application
                                    val flow: StateFlow<*> = stateFlowOf(model)
                                    val settings: PinSettings = settingsOf(model)
                                    val checkPreferences = preferencesOf(model)
                                    val onCheckResult: (Boolean) -> Unit = { flag -> applyCheckResult(model, flag) }
                                    checkArgs[0] = pinManager
                                    checkArgs[1] = application
                                    checkArgs[2] = flow
                                    checkArgs[3] = settings
                                    checkArgs[4] = checkPreferences
                                    checkArgs[5] = onCheckResult
                                    identityArgs[0] = pinManager
                                    // && short-circuits: the AuthFlow lookup runs only when the
                                    // PinManager check or a pending prompt is true.
                                    val followUp = ((PinManager.dispatch(
                                        checkArgs, 1022035015, -1022035015,
                                        Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Any::class.java)
                                            .invoke(null, *identityArgs) as Int
                                    ) as Boolean) || isPromptPending(model)) &&
                                        (dispatch(
                                            arrayOf(model), -1944396772, 1944396778,
                                            System.currentTimeMillis().toInt()
                                        ) as AuthFlow).pointerType() == PointerType.PinCodePointer
                                    // VerifiedWithFollowUp requires both a true check (or a
                                    // pending prompt) and a PinCodePointer; anything else gives
                                    // plain Verified.
                                    val state = if (followUp) {
                                        // The empty block means only the switch to the main
                                        // dispatcher and back happens before the state is set.
                                        withContext(
                                            (dispatch(
                                                arrayOf(model), -1837057570, 1837057573,
                                                System.currentTimeMillis().toInt()
                                            ) as AppDispatchers).main
                                        ) {
                                        }
                                        PinManager.PinState.VerifiedWithFollowUp
                                    } else {
                                        PinManager.PinState.Verified
                                    }
                                    model.updatePinState(state)
                                }
                            } catch (e: Exception) {
                                Timber.d(
                                    null as Throwable?,
                                    "Debug -- %s error occurred, exception message -- %s",
                                    "CHECK PIN",
                                    e.message.toString()
                                )
                                model.updatePinState(PinManager.PinState.Error)
                            }
                        }
                        frame.objectArg = verification
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -21 -> {
                        // Combines the two contexts read here; on key clashes the second one's
                        // elements replace the first one's.
                        frame.intArg = 2
                        frame.execute(2)
                        frame.execute(3)
                        val context = frame.objectResult as CoroutineContext
                        frame.execute(3)
                        frame.objectArg = context + (frame.objectResult as CoroutineContext)
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -20 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = frame.objectResult as CoroutineContext?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -19 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = (frame.objectResult as AppDispatchers).background()
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -18 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        // Reads the dispatchers field of the model popped here, which is not
                        // necessarily this instance.
                        frame.objectArg = (frame.objectResult as AuthenticationPinFragmentViewModel).dispatchers
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -17 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = Scopes.of(frame.objectResult as ScopeOwner)
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -16 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = frame.objectResult as ScopeOwner?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -15 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = frame.objectResult as CoroutineExceptionHandler?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -14 -> {
                        frame.intArg = 2
                        frame.execute(2)
                        frame.execute(3)
                        val key = frame.objectResult as CoroutineExceptionHandler.Key
                        frame.execute(3)
                        val model = frame.objectResult as AuthenticationPinFragmentViewModel
                        // Any uncaught exception in a coroutine using this handler sets
                        // PinState.Error on the captured model.
                        frame.objectArg = object : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
                            override fun handleException(context: CoroutineContext, exception: Throwable) {
                                model.updatePinState(PinManager.PinState.Error)
                            }
                        }
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -13 -> {
                        // Pushes the handler key used by opcode -14 to build the exception
                        // handler.
                        frame.objectArg = CoroutineExceptionHandler.Key
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -12 -> {
                        frame.intArg = 2
                        frame.execute(2)
                        frame.execute(3)
                        val model = frame.objectResult as AuthenticationPinFragmentViewModel
                        frame.execute(3)
                        model.updatePinState(frame.objectResult as PinManager.PinState)
                        position = nextPosition
                        continue
                    }
                    -11 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = frame.objectResult as PinManager.PinState?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -10 -> {
                        frame.objectArg = PinManager.PinState.Loading
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -9 -> {
                        position = 38
                        continue
                    }
                    -8 -> {
                        position = 12
                        continue
                    }
                    -7 -> {
                        frame.execute(14)
                        position = if (frame.intResult == 0) 11 else nextPosition
                        continue
                    }
                    -6 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        // Passes 1 when the text is empty or whitespace only, otherwise 0.
                        frame.intArg = if ((frame.objectResult as CharSequence).isBlank()) 1 else 0
                        frame.execute(9)
                        position = nextPosition
                        continue
                    }
                    -5 -> {
                        position = 76
                        continue
                    }
                    -4 -> {
                        position = 78
                        continue
                    }
                    -3 -> {
                        frame.execute(100)
                        position = if (frame.intResult == 0) 6 else nextPosition
                        continue
                    }
                    -2 -> {
                        frame.intArg = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectArg = frame.objectResult
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -1 -> {
                        position = 43
                        continue
                    }
                    else -> {
                        position = nextPosition
                        continue
                    }
                }
            } catch (e: Throwable) {
                // Exceptions inside the guarded instruction ranges resume at their handler; others propagate
                val seed = decodeSeed
                val handledSalt = 5466
                val handledTable = encodedData
                val handledOut = arrayOfNulls<Any>(1)
                decodeString((seed or 0x102).toShort().toInt(), handledSalt, handledTable[504].toInt(), handledOut)
                val matches = Class.forName(handledOut[0] as String).isInstance(e)
                // Set before the range checks so that an exception of the decoded class thrown
                // from positions 38 to 42 falls through to resume at 85.
                position = 85
                if (!matches || nextPosition < 39 || nextPosition > 43) {
                    val recheckOut = arrayOfNulls<Any>(1)
                    decodeString((seed or 0x102).toShort().toInt(), handledSalt, handledTable[504].toInt(), recheckOut)
                    if (!Class.forName(recheckOut[0] as String).isInstance(e) || nextPosition < 40 || nextPosition > 43) {
                        // Instructions at positions 70 to 74 resume at 68 for any exception type,
                        // not just the decoded class.
                        if (nextPosition < 71 || nextPosition > 75) {
                            throw e
                        }
                        position = 68
                    }
                }
                // The caught exception is handed to the frame so the handler code at the resume
                // position can read it.
                frame.objectArg = e
                frame.execute(24)
            }
        }
    }

    public companion object {
        private val encodedData: ByteArray
        private val decodeSeed: Int
        /**
         * Written by opcode -30 and shared across all instances of this class.
         */
        private var savedRegister: Int = 0
        private var registerSeed: Int = 0
    }
}
