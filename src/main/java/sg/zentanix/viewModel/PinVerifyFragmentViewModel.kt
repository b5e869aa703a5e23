/*
 * Holds the state behind a PIN verification screen: remaining attempts, a countdown value, the
 * current PinEvent.Action and a verified flag. Most operations on that state run as small opcode
 * programs on a FlowInterpreter. Every interpreted method builds its opcodes the same way. A
 * decoded text and a decoded argument go to a method found by reflection that returns an array,
 * and two more reflective calls turn each element into an Int. A dispatch loop then feeds the
 * opcodes to execute, and negative return values pick the Kotlin work the program needs, such as
 * reading a field, starting runPinCheck or assigning a Compose state. The companion entry points
 * reach the simple helpers through dispatch, whose selector works out to i1 + i2, and the
 * companion integers one program stores are read back by another, so they are shared by every
 * instance.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o.Analytics
import o.ApiFactory
import o.DispatcherProvider
import interpreter.StackMachine as FlowInterpreter
import o.HumanClickDetectorUseCase
import o.PinEvent
import o.PinVerifier
import o.ReflectionCache
import sg.zentanix.fragment.PinVerifyFragmentArgs
import sg.zentanix.model.AppState
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication
import android.os.CountDownTimer
import androidx.compose.runtime.MutableIntState
import kotlin.Lazy
import androidx.compose.runtime.State
import java.lang.reflect.InvocationTargetException

/**
 * Takes its collaborators by injection and passes appHandle on as the AndroidViewModel
 * application, so getApplication<Application>() in factoryLazy and in case -3 of
 * interpretRetryProgram returns that same object. authClient and appStateFlow are handed to the
 * interpreter by cases -5 and -4 of interpretRetryProgram, appStateFlow is also returned by
 * selector 3 of dispatch, and navigator2 reaches the interpreter through validator.
 */
class PinVerifyFragmentViewModel @Inject constructor(
    private val appHandle: NdiApplication,
    private val savedStateHandle: SavedStateHandle,
    private val prefsEditor: SharedPreferences.Editor,
    private val authClient: Analytics,
    private val navigator: DispatcherProvider,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState?>,
    private val navigator2: HumanClickDetectorUseCase,
) : AndroidViewModel(appHandle) {
    /**
     * Built from savedStateHandle while the view model is constructed, before the evaluateCommands
     * program that the _pinValue initializer starts further down.
     */
    private val args = PinVerifyFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts at 7 (0x7). remainingAttempts and attemptCounter are further names for this same
     * MutableIntState object. runVerifyScript writes it through attemptCounter and runResetScript
     * through remainingAttempts, each in its case -3, so Compose readers see one value whichever
     * name a program used.
     */
    private val _remainingAttempts = mutableIntStateOf(0x7)

    /**
     * Set by case -8 of interpretRetryProgram: true when the Int taken from the interpreter is
     * nonzero, false when it is 0. It starts false.
     */
    private var isRetryAllowed = false

    /**
     * lazy defers PinVerifier.create(appHandle) until the first read. In its default synchronized
     * mode a successful initializer runs once even if several threads read at the same time, and
     * every later reader gets the same instance.
     */
    private val firstLazy: Lazy<PinVerifier> = lazy { PinVerifier.create(appHandle) }

    /**
     * Delegates to firstLazy, so reading verifier and reading firstLazy.value inside buildVerifier
     * produce one shared PinVerifier.
     */
    private val verifier: PinVerifier by firstLazy

    // The provider class is resolved at runtime and its static "d" instance is used
    private val factoryLazy: Lazy<Any?> = lazy {
        ((ReflectionCache.loadClass(
            View.combineMeasuredStates(0, 0).toChar(),
            5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            535 - KeyEvent.normalizeMetaState(0)
        ) as Class<*>).getField("d").get(null) as ApiFactory.Provider2).create(getApplication<Application>())
    }

    /**
     * Reading factory runs the factoryLazy initializer on first use. Case -3 of evaluateCommands
     * reads factoryLazy.value as well, so both paths see the value that one initializer run built.
     */
    private val factory by factoryLazy

    /**
     * Runs evaluateCommands during construction and passes its result to PinEvent.resolve.
     * Property initializers run in declaration order, so factoryLazy, declared above, already
     * exists when the program's case -2 hands it over. Fields declared below, such as _pinState,
     * pinState, isVerifying and validator, still hold null or false while this program runs, and a
     * program path that reads one of them here sees that default.
     */
    private val _pinValue = mutableIntStateOf(PinEvent.resolve(evaluateCommands()))

    /**
     * Starts as PinEventSingleton. updateOutcome writes it directly, runStateScript writes it
     * through the pinState alias in its case -3, and currentAction reads it back through pinState,
     * so all three work on this one MutableState.
     */
    private val _pinState: MutableState<PinEvent.Action> = mutableStateOf(PinEvent.Action.PinEventSingleton)

    private var verificationInProgress: Boolean = false

    private var verificationCompleted: Boolean = false

    /**
     * Handed to the interpreter by case -2 of finishWithCancelled, finishWithCompleted and
     * executeCancelScript. Their case -6 then calls a no-argument method on an object the
     * interpreter returns. The field starts null.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Same object as _remainingAttempts; case -2 of runResetScript hands it over under this name.
     */
    private val remainingAttempts: MutableIntState = _remainingAttempts

    private lateinit var lazyDependency: Lazy<*>

    private lateinit var lazyConfig: Lazy<*>

    /**
     * Starts at 0 and is set by updateRemainingSeconds, which assigns intValue without any
     * interpreter step, so Compose readers of the countdown recompose on each new value.
     */
    private val countdownSeconds: MutableIntState = mutableIntStateOf(0)

    private lateinit var uiState: MutableState<*>

    /**
     * Runs the PIN check in the view model's scope; a failure is logged and ends in ErrorOccurred.
     */
    fun runPinCheck(): Job =
        viewModelScope.launch(PinExceptionHandler(CoroutineExceptionHandler, this), block = PinVerifyCheckCoroutine(this))

    // Decodes the opcode list and runs it on the interpreter; the program ends with the Cancelled outcome.
    fun finishWithCancelled() {
        // The interpreter is constructed with this view model. The cases below cast objects it
        // returns to PinVerifyFragmentViewModel to read countDownTimer or to call runCallbackFlow.
        val interpreter = FlowInterpreter(this)
        val sourceKey: Short = 233
        val sourceOut = arrayOfNulls<Any>(1)
        // The second argument is 233 and 0x15f, which is 73 (0xE9 & 0x15F = 0x49), the same second
        // argument that finishWithCompleted and most other program texts pass as a literal. The
        // decoded text lands in sourceOut[0].
        decodeString(sourceKey.toInt(), (sourceKey.toInt() and 0x15f).toByte().toInt(), 3523.toShort(), sourceOut)
        val sourceText = sourceOut[0] as String
        val table = decodeTable
        val argumentKey: Short = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        // The key is table[68]. ORing it with 0x4a and narrowing to a byte gives the second
        // argument, and 4273 is the third, the same triple every interpreted method decodes for
        // its method argument.
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val methodArgument = argumentOut[0] as String
        // 1495 is paired with table[411] and table[46] for both the receiver class and the single
        // parameter type, so the method looked up takes one argument of the same class it is
        // called on.
        val classKey: Short = 1495
        val parts: Array<*>
        try {
            val args = arrayOf<Any?>(methodArgument)
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            // Invokes the method named by the decoded text on sourceText with methodArgument and
            // casts the result to an array. A result that is not an array fails the cast inside
            // this try and is rethrown by the catch.
            parts = receiverClass.getMethod(methodName, *parameterTypes).invoke(sourceText, *args) as Array<*>
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the called method in
            // InvocationTargetException, so its cause is rethrown. A failure with no cause, such
            // as a failed cast or a missing method, is rethrown as it is.
            throw e.cause ?: e
        }
        // Each array element becomes one opcode at the same position, so opcodes[pc] below follows
        // the element order and the array length bounds pc.
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value: Int
            try {
                val args = arrayOf<Any?>(part)
                val numberKey: Short = 5510
                val numberClassOut = arrayOfNulls<Any>(1)
                // The 5510 triple names the class whose static one-argument method converts the
                // element. The same triple is decoded again below for the class of the no-argument
                // method that yields the Int, and every name is decoded again for each element.
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, numberClassOut)
                val numberClass = Class.forName(numberClassOut[0] as String)
                val parseKey: Byte = table[68]
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(table[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                // invoke(null, ...) calls the method as static, so the decoded method must be
                // static on numberClass. Its parameter type is the 1495 class again, matching the
                // element type.
                val parsed = numberClass.getMethod(parseName, *parseTypes).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(table[22].toInt(), table[31].toInt(), 1026.toShort(), valueNameOut)
                // The result is cast to Int, so a method returning anything else fails here and
                // leaves through the catch below.
                value = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }
        // Execution starts at opcode 0. A negative return value from execute selects a case, and a
        // value matching no case ends the step with no jump, so pc moves to next.
        var pc = 0
        while (true) {
            // next is fixed before the step runs. It is both the fall-through index and the
            // position checked against the exception ranges, so a failure is judged by the opcode
            // that raised it, plus one.
            val next = pc + 1
            var failure: Throwable? = null
            var callTimerMethod = false
            try {
                val op = interpreter.execute(opcodes[pc])
                // pc is set to 20 before the cases because case -25 only continues, which makes it
                // a jump to 20. Every other path assigns pc again, either in its case or below.
                pc = 20
                when (op) {
                    -29 -> {
                        pc = 60
                        continue
                    }
                    -28 -> {
                        // Case -28 runs execute(24) and branches on its result: any value other
                        // than 4 jumps to 8, and 4 jumps to 11.
                        interpreter.execute(24)
                        if (interpreter.result != 4) {
                            pc = 8
                            continue
                        }
                        pc = 11
                        continue
                    }
                    -27 -> {
                        pc = 55
                        continue
                    }
                    -26 -> {
                        // Case -26: a result other than 20 jumps to 36, and exactly 20 jumps to 1.
                        interpreter.execute(24)
                        if (interpreter.result != 20) {
                            pc = 36
                            continue
                        }
                        pc = 1
                        continue
                    }
                    -25 -> continue
                    -24 -> {
                        pc = 54
                        continue
                    }
                    -23 -> {
                        // Cases -23, -16, -20 and -3 jump only when their check yields 0, to 53,
                        // 34, 43 and 7. A nonzero result leaves the when and the step advances to
                        // next. -23 and -16 check with execute(14), -20 and -3 with execute(112).
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 53
                            continue
                        }
                    }
                    -22 -> {
                        pc = 61
                        continue
                    }
                    -21 -> {
                        pc = 63
                        continue
                    }
                    -20 -> {
                        interpreter.execute(112)
                        if (interpreter.result == 0) {
                            pc = 43
                            continue
                        }
                    }
                    -19 -> {
                        // Case -19 takes the interpreter's object result as a Throwable and throws
                        // it. The catch below records it, so an error the program raises goes
                        // through the same range checks as any other failure; an object that is
                        // not a Throwable fails the cast, which is recorded the same way.
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -18 -> {
                        pc = 56
                        continue
                    }
                    -17 -> {
                        pc = 58
                        continue
                    }
                    -16 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 34
                            continue
                        }
                    }
                    -15 -> {
                        // Case -15 stores the result of execute(12) in the companion's
                        // cancelledFlowState. Case -14 of finishWithCompleted feeds that value
                        // back to its own interpreter, and that method's case -15 fills
                        // completedFlowState, which case -14 here reads, so each method sees what
                        // the other last stored.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        cancelledFlowState = interpreter.result
                    }
                    -14 -> {
                        interpreter.operand = completedFlowState
                        interpreter.execute(9)
                    }
                    -13 -> return
                    -12 -> {
                        pc = 25
                        continue
                    }
                    -11 -> {
                        pc = 44
                        continue
                    }
                    -10 -> {
                        // Case -10 takes two objects from the interpreter, the view model and then
                        // the action, and runs runCallbackFlow with them. A null view model fails
                        // on !!, and a non-Action object fails its cast; both failures are handled
                        // like any other below.
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel?
                        interpreter.execute(3)
                        runCallbackFlow(model!!, interpreter.objectResult as PinEvent.Action)
                    }
                    -9 -> {
                        // Case -9 hands the object result straight back. The cast to
                        // PinEvent.Action? makes a non-Action object fail at this step, while null
                        // passes.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as PinEvent.Action?
                        interpreter.execute(4)
                    }
                    -8 -> {
                        // Case -8 gives the interpreter the Cancelled action, where
                        // finishWithCompleted's case -8 hands over Completed.
                        interpreter.objectOperand = PinEvent.Action.Cancelled
                        interpreter.execute(4)
                    }
                    -7 -> {
                        pc = 22
                        continue
                    }
                    -6 -> callTimerMethod = true
                    -5 -> {
                        pc = 11
                        continue
                    }
                    -4 -> {
                        pc = 8
                        continue
                    }
                    -3 -> {
                        interpreter.execute(112)
                        if (interpreter.result == 0) {
                            pc = 7
                            continue
                        }
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Case -2 reads countDownTimer from the view model the interpreter returns
                        // and passes it on, possibly null, since the field starts null.
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).countDownTimer
                        interpreter.execute(4)
                    }
                    -1 -> {
                        pc = 16
                        continue
                    }
                }
            } catch (e: Throwable) {
                // The failure is recorded instead of rethrown so that the timer call and the range
                // checks below share one path.
                failure = e
            }
            // The timer call runs after the try, so its own failures, including the cause of an
            // InvocationTargetException, land in failure and reach the same range checks. If
            // taking the target already failed, the call is skipped.
            if (callTimerMethod) {
                // Calls a no-argument method on the object the interpreter hands back.
                var target: Any? = null
                try {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    target = interpreter.objectResult
                } catch (e: Throwable) {
                    failure = e
                }
                if (failure == null) {
                    try {
                        val targetClassOut = arrayOfNulls<Any>(1)
                        // The class is decoded from decodeSeed and 0x7e, which is 24 (0x98 & 0x7E
                        // = 0x18), with table[401] and 146. The method name comes from table[10],
                        // table[5006] and 5905.
                        decodeString((decodeSeed and 0x7e).toShort().toInt(), table[401].toInt(), 146.toShort(), targetClassOut)
                        val targetClass = Class.forName(targetClassOut[0] as String)
                        val targetMethodOut = arrayOfNulls<Any>(1)
                        decodeString(table[10].toInt(), table[5006].toInt(), 5905.toShort(), targetMethodOut)
                        targetClass.getMethod(targetMethodOut[0] as String).invoke(target)
                    } catch (e: Throwable) {
                        failure = e.cause ?: e
                    }
                }
            }
            // With no failure, the step ends by moving to next; jumping cases never get here
            // because they continue.
            if (failure == null) {
                pc = next
                continue
            }
            // Hands the exception to the program's handler when it was raised inside a guarded range.
            if (next >= 39 && next <= 44) {
                pc = 35
            } else {
                val errorKey: Short = 4169
                val errorClassOut = arrayOfNulls<Any>(1)
                decodeString((-table[5155]).toShort().toInt(), table[46].toInt(), errorKey, errorClassOut)
                val matches = Class.forName(errorClassOut[0] as String).isInstance(failure)
                // pc is preset to 66, the target of every typed case. An instance of the decoded
                // class at next 37 to 38, 45, or 48 to 54 keeps 66, while one at next 46 or 47 is
                // rethrown.
                pc = 66
                // Each nested test rethrows only when the earlier ones did not match, so the three
                // conditions act as one or. The same class name is decoded again for each test.
                if (!matches || next < 37 || next > 44) {
                    val secondClassOut = arrayOfNulls<Any>(1)
                    decodeString((-table[5155]).toShort().toInt(), table[46].toInt(), errorKey, secondClassOut)
                    if (!Class.forName(secondClassOut[0] as String).isInstance(failure) || next < 44 || next > 45) {
                        val thirdClassOut = arrayOfNulls<Any>(1)
                        decodeString((-table[5155]).toShort().toInt(), table[46].toInt(), errorKey, thirdClassOut)
                        if (!Class.forName(thirdClassOut[0] as String).isInstance(failure) || next < 48 || next > 54) {
                            throw failure
                        }
                    }
                }
            }
            // The handler receives the exception through objectOperand before execute(29) runs,
            // and the next loop pass starts at the handler's pc.
            interpreter.objectOperand = failure
            interpreter.execute(29)
        }
    }

    // Decodes the opcode list and runs it on the interpreter; the program ends with the Completed outcome.
    fun finishWithCompleted() {
        val interpreter = FlowInterpreter(this)
        val sourceOut = arrayOfNulls<Any>(1)
        // Only this program-text triple and case -8's action differ from finishWithCancelled's
        // setup. The method argument, class and conversion triples below are the same ones.
        decodeString(208, 73, 4931.toShort(), sourceOut)
        val sourceText = sourceOut[0] as String
        val table = decodeTable
        val argumentKey: Short = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val methodArgument = argumentOut[0] as String
        val classKey: Short = 1495
        val parts: Array<*>
        try {
            val args = arrayOf<Any?>(methodArgument)
            val receiverClassOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, receiverClassOut)
            val receiverClass = Class.forName(receiverClassOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            parts = receiverClass.getMethod(methodName, *parameterTypes).invoke(sourceText, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value: Int
            try {
                val args = arrayOf<Any?>(part)
                val numberKey: Short = 5510
                val numberClassOut = arrayOfNulls<Any>(1)
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, numberClassOut)
                val numberClass = Class.forName(numberClassOut[0] as String)
                val parseKey: Byte = table[68]
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(table[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = numberClass.getMethod(parseName, *parseTypes).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(table[4880].toInt(), table[46].toInt(), numberKey, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(table[22].toInt(), table[31].toInt(), 1026.toShort(), valueNameOut)
                value = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }
        // Starts at opcode 0. Unlike finishWithCancelled, next is a var so the handler can change
        // it, and a single pc = next at the bottom ends every step that did not continue.
        var pc = 0
        while (true) {
            var next = pc + 1
            var failure: Throwable? = null
            var callTimerMethod = false
            // jumpToTen stands in for a direct jump in cases -25 and -7. It is checked after the
            // timer call and before the failure checks, and it sends the program to opcode 10.
            var jumpToTen = false
            try {
                when (interpreter.execute(opcodes[pc])) {
                    -26 -> {
                        pc = 58
                        continue
                    }
                    -25 -> {
                        // Case -25: a nonzero result from execute(24) goes to opcode 10 through
                        // jumpToTen, and a zero result jumps to 20.
                        interpreter.execute(24)
                        val flag = interpreter.result
                        if (flag != 0) {
                            jumpToTen = true
                        } else {
                            pc = 20
                            continue
                        }
                    }
                    -24 -> {
                        pc = 53
                        continue
                    }
                    -23 -> {
                        // Case -23: a nonzero result jumps to 49 and zero jumps to 18.
                        interpreter.execute(24)
                        if (interpreter.result != 0) {
                            pc = 49
                            continue
                        }
                        pc = 18
                        continue
                    }
                    -22 -> {
                        pc = 54
                        continue
                    }
                    -21 -> {
                        pc = 56
                        continue
                    }
                    -20 -> {
                        // Cases -20 and -16 check with execute(22), where finishWithCancelled's
                        // cases with the same numbers use execute(112) and execute(14). A zero
                        // result jumps to 47 or 30, and a nonzero one advances.
                        interpreter.execute(22)
                        if (interpreter.result == 0) {
                            pc = 47
                            continue
                        }
                    }
                    -19 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -18 -> {
                        pc = 7
                        continue
                    }
                    -17 -> {
                        pc = 32
                        continue
                    }
                    -16 -> {
                        interpreter.execute(22)
                        if (interpreter.result == 0) {
                            pc = 30
                            continue
                        }
                    }
                    -15 -> {
                        // Case -15 stores into completedFlowState and case -14 reads
                        // cancelledFlowState, the reverse of finishWithCancelled, so values pass
                        // between the two methods through the companion.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        completedFlowState = interpreter.result
                    }
                    -14 -> {
                        interpreter.operand = cancelledFlowState
                        interpreter.execute(9)
                    }
                    -13 -> return
                    -12 -> {
                        pc = 1
                        continue
                    }
                    -11 -> {
                        pc = 39
                        continue
                    }
                    -10 -> {
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel?
                        interpreter.execute(3)
                        runCallbackFlow(model!!, interpreter.objectResult as PinEvent.Action)
                    }
                    -9 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as PinEvent.Action?
                        interpreter.execute(4)
                    }
                    -8 -> {
                        // Case -8 hands the Completed action to the interpreter. Case -10 passes
                        // an action to runCallbackFlow, whose case -2 calls runStateScript, the
                        // script that can assign pinState.
                        interpreter.objectOperand = PinEvent.Action.Completed
                        interpreter.execute(4)
                    }
                    -7 -> jumpToTen = true
                    -6 -> callTimerMethod = true
                    -5 -> {
                        pc = 59
                        continue
                    }
                    -4 -> {
                        pc = 61
                        continue
                    }
                    -3 -> {
                        interpreter.execute(112)
                        if (interpreter.result == 0) {
                            pc = 6
                            continue
                        }
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).countDownTimer
                        interpreter.execute(4)
                    }
                    -1 -> {
                        pc = 15
                        continue
                    }
                }
            } catch (e: Throwable) {
                failure = e
            }
            if (callTimerMethod) {
                // Calls a no-argument method on the object the interpreter hands back.
                var target: Any? = null
                try {
                    interpreter.operand = 1
                    interpreter.execute(2)
                    interpreter.execute(3)
                    target = interpreter.objectResult
                } catch (e: Throwable) {
                    failure = e
                }
                if (failure == null) {
                    try {
                        val targetClassOut = arrayOfNulls<Any>(1)
                        decodeString((decodeSeed and 0x7e).toShort().toInt(), table[401].toInt(), 146.toShort(), targetClassOut)
                        val targetClass = Class.forName(targetClassOut[0] as String)
                        val targetMethodOut = arrayOfNulls<Any>(1)
                        decodeString(table[10].toInt(), table[5006].toInt(), 5905.toShort(), targetMethodOut)
                        targetClass.getMethod(targetMethodOut[0] as String).invoke(target)
                    } catch (e: Throwable) {
                        failure = e.cause ?: e
                    }
                }
            }
            // Checked before the failure. A jump flag is set only at the end of a step that
            // succeeded, so no failure is dropped by the jump.
            if (jumpToTen) {
                pc = 10
                continue
            }
            if (failure != null) {
                // Hands the exception to the program's handler when it was raised inside a guarded range.
                if (next >= 34 && next <= 39) {
                    // Any failure at next 34 to 39 goes to opcode 31 and one at next 50 to 53 goes
                    // to 48. No type test applies here, unlike finishWithCancelled, and failures
                    // elsewhere are rethrown.
                    next = 31
                } else {
                    if (next < 50 || next > 53) {
                        throw failure
                    }
                    next = 48
                }
                // The handler is given the failure through objectOperand and execute(29). pc =
                // next below then moves execution to the handler index.
                interpreter.objectOperand = failure
                interpreter.execute(29)
            }
            pc = next
        }
    }

    /**
     * Runs the PIN check program. startup reaches it through dispatch with selector 0, and its
     * cases -8 and -2 start runPinCheck, the second also handing the returned Job to the
     * interpreter. Names are decoded through the decoded helper instead of explicit out arrays,
     * but the opcodes are built the same way as in the other programs.
     */
    fun executeVerifyScript() {
        val interpreter = FlowInterpreter(this)
        // The seed ORed with 0x22 is 186 (0x98 | 0x22 = 0xBA), the first argument for the program
        // text.
        val encodedProgram = decoded((obfuscationSeed or 0x22).toShort().toInt(), 73, 3977)
        // The same array as every other table, so these indexes read the same bytes as in
        // finishWithCancelled.
        val table = obfuscationTable
        val keyByte = table[68].toShort().toInt()
        val programKey = decoded(keyByte, (keyByte or 0x4a).toByte().toInt(), 4273)

        // The program is stored as text; it is split into parts, each part becoming one opcode.
        val parts = try {
            val ownerClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            val methodName = decoded(table[37].toInt(), table[48].toInt(), 5494)
            val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            // The receiver and parameter classes come from the same 1495 triple, and the call's
            // result is cast to an array. A wrapped failure is unwrapped by the catch.
            ownerClass.getMethod(methodName, parameterClass).invoke(encodedProgram, programKey) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value = try {
                val converterClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                val nameKey = table[68].toInt()
                val converterName = decoded(table[19].toInt(), nameKey, (nameKey or 0x408).toShort())
                val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
                // A static method on the 5510 class converts the element. A no-argument method on
                // the same class then yields the Int, and a non-Int result fails the cast.
                val boxed = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                val valueClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                valueClass.getMethod(decoded(table[22].toInt(), table[31].toInt(), 1026)).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }

        // Starts at opcode 0. next is a var so the catch can redirect it, and pc = next at the
        // bottom ends every step that neither continued nor returned.
        var pc = 0
        dispatch@ while (true) {
            var next = pc + 1
            try {
                when (interpreter.execute(opcodes[pc])) {
                    -27 -> { pc = 49; continue@dispatch }
                    -26 -> {
                        // Case -26: a nonzero result from execute(24) jumps to 29 and zero jumps
                        // to 8. Case -24 below has the same shape, with targets 18 and 11.
                        interpreter.execute(24)
                        if (interpreter.result != 0) {
                            pc = 29
                            continue@dispatch
                        }
                        pc = 8
                        continue@dispatch
                    }
                    -25 -> { pc = 44; continue@dispatch }
                    -24 -> {
                        interpreter.execute(24)
                        if (interpreter.result != 0) {
                            pc = 18
                            continue@dispatch
                        }
                        pc = 11
                        continue@dispatch
                    }
                    -23 -> { pc = 16; continue@dispatch }
                    -22 -> { pc = 43; continue@dispatch }
                    -21 -> {
                        // Cases -21, -15 and -5 jump on a zero result, to 42, 27 and 7, and
                        // otherwise advance. -21 checks with execute(22), the other two with
                        // execute(14).
                        interpreter.execute(22)
                        if (interpreter.result == 0) {
                            pc = 42
                            continue@dispatch
                        }
                    }
                    -20 -> {
                        // Case -20 stores into secondaryFlowState and case -14 into
                        // primaryFlowState, while -19 and -13 feed primaryFlowState and
                        // secondaryFlowState back. executeCancelScript writes primaryFlowState and
                        // reads secondaryFlowState, so the two programs pass values through this
                        // pair.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        secondaryFlowState = interpreter.result
                    }
                    -19 -> {
                        interpreter.operand = primaryFlowState
                        interpreter.execute(9)
                    }
                    -18 -> {
                        // Case -18 throws the interpreter's object result as a Throwable, and the
                        // catch below routes it like any other failure.
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -17 -> { pc = 50; continue@dispatch }
                    -16 -> { pc = 52; continue@dispatch }
                    -15 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 27
                            continue@dispatch
                        }
                    }
                    -14 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        primaryFlowState = interpreter.result
                    }
                    -13 -> {
                        interpreter.operand = secondaryFlowState
                        interpreter.execute(9)
                    }
                    -12 -> return
                    -11 -> { pc = 1; continue@dispatch }
                    -10 -> { pc = 33; continue@dispatch }
                    -9 -> { pc = 11; continue@dispatch }
                    -8 -> {
                        // Case -8 starts runPinCheck on the view model the interpreter returns and
                        // drops the Job. Case -2 starts it the same way but gives the Job to the
                        // interpreter.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        (interpreter.objectResult as PinVerifyFragmentViewModel).runPinCheck()
                    }
                    -7 -> { pc = 45; continue@dispatch }
                    -6 -> { pc = 47; continue@dispatch }
                    -5 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 7
                            continue@dispatch
                        }
                    }
                    -4 -> {
                        // Case -4 takes two objects and hands back 1 when they are equal under ==
                        // (equals, with null equal only to null) and 0 otherwise.
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val first = interpreter.objectResult
                        interpreter.execute(3)
                        interpreter.operand = if (first == interpreter.objectResult) 1 else 0
                        interpreter.execute(9)
                    }
                    -3 -> {
                        // Case -3 gives the interpreter the Unknown action.
                        interpreter.objectOperand = PinEvent.Action.Unknown
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).runPinCheck()
                        interpreter.execute(4)
                    }
                    -1 -> { pc = 12; continue@dispatch }
                    else -> {}
                }
            } catch (e: Throwable) {
                // Errors raised inside guarded ranges of the program jump to their handler.
                if (next in 31..33) {
                    // Tests run in order and the first match wins. Any failure at next 31 to 33
                    // goes to 28, and an instance of the decoded class at next 34 to 43 goes to
                    // 54. A failure of that class at next 33 still goes to 28, because the range
                    // test comes first.
                    next = 28
                } else {
                    if (Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) && next >= 33 && next <= 43) {
                        next = 54
                    } else {
                        if (!Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) || next < 38 || next > 39) {
                            // Failures that pass none of the tests are rethrown here and leave the
                            // method.
                            throw e
                        }
                        next = 55
                    }
                }
                // The handler gets the exception through objectOperand and execute(29). pc = next
                // then resumes at the chosen handler.
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
            pc = next
        }
    }

    /**
     * Runs the cancel program. Case -10 writes an action straight into _pinState through
     * updateOutcome, case -8 hands over Fallback, and case -6 calls a no-argument method on an
     * object the interpreter returns. Case -2 can supply the countDownTimer to the interpreter.
     */
    fun executeCancelScript() {
        val interpreter = FlowInterpreter(this)
        // The program text comes from the literal triple 173, 73, 5236. The argument, class and
        // conversion triples are the shared ones.
        val encodedProgram = decoded(173, 73, 5236)
        val table = obfuscationTable
        val keyByte = table[68].toShort().toInt()
        val programKey = decoded(keyByte, (keyByte or 0x4a).toByte().toInt(), 4273)

        // The program is stored as text; it is split into parts, each part becoming one opcode.
        val parts = try {
            val ownerClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            val methodName = decoded(table[37].toInt(), table[48].toInt(), 5494)
            val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
            ownerClass.getMethod(methodName, parameterClass).invoke(encodedProgram, programKey) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val opcodes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value = try {
                val converterClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                val nameKey = table[68].toInt()
                val converterName = decoded(table[19].toInt(), nameKey, (nameKey or 0x408).toShort())
                val parameterClass = Class.forName(decoded(table[411].toInt(), table[46].toInt(), 1495))
                val boxed = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                val valueClass = Class.forName(decoded(table[4880].toInt(), table[46].toInt(), 5510))
                valueClass.getMethod(decoded(table[22].toInt(), table[31].toInt(), 1026)).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[index] = value
        }

        var pc = 0
        dispatch@ while (true) {
            var next = pc + 1
            try {
                when (interpreter.execute(opcodes[pc])) {
                    -24 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -23 -> { pc = 44; continue@dispatch }
                    -22 -> {
                        // Case -22: result != 0 && result == 1 is true only for 1, which jumps to
                        // 23. 0, 2 or any other value jumps to 11.
                        interpreter.execute(24)
                        val result = interpreter.result
                        if (result != 0 && result == 1) {
                            pc = 23
                            continue@dispatch
                        }
                        pc = 11
                        continue@dispatch
                    }
                    -21 -> { pc = 20; continue@dispatch }
                    -20 -> { pc = 43; continue@dispatch }
                    -19 -> {
                        // Cases -19, -16 and -3 jump on a zero result, to 42, 32 and 7, and
                        // otherwise advance. The first two check with execute(14), -3 with
                        // execute(112).
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 42
                            continue@dispatch
                        }
                    }
                    -18 -> { pc = 8; continue@dispatch }
                    -17 -> { pc = 33; continue@dispatch }
                    -16 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 32
                            continue@dispatch
                        }
                    }
                    -15 -> {
                        // Case -15 writes primaryFlowState and case -14 reads secondaryFlowState,
                        // the same fields that executeVerifyScript stores and reads.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        primaryFlowState = interpreter.result
                    }
                    -14 -> {
                        interpreter.operand = secondaryFlowState
                        interpreter.execute(9)
                    }
                    -13 -> { pc = 11; continue@dispatch }
                    -12 -> { pc = 1; continue@dispatch }
                    -11 -> return
                    -10 -> {
                        // Case -10 takes the view model and an action and writes the action into
                        // _pinState through updateOutcome. It skips the runCallbackFlow and
                        // runStateScript steps the finish methods go through.
                        interpreter.operand = 2
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel
                        interpreter.execute(3)
                        updateOutcome(model, interpreter.objectResult as PinEvent.Action)
                    }
                    -9 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as PinEvent.Action
                        interpreter.execute(4)
                    }
                    -8 -> {
                        // Case -8 gives the interpreter the Fallback action.
                        interpreter.objectOperand = PinEvent.Action.Fallback
                        interpreter.execute(4)
                    }
                    -7 -> { pc = 34; continue@dispatch }
                    -6 -> {
                        // Unlike the finish methods, case -6 makes its call inside the when, so a
                        // failure reaches the catch below directly and no flag is needed.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        val target = interpreter.objectResult
                        // Invokes a no-argument method on the popped object, unwrapping reflection failures.
                        try {
                            // The class and method triples are the ones the finish methods use for
                            // their timer call. The seed ANDed with 0x7e is 24.
                            val targetClass = Class.forName(decoded((obfuscationSeed and 0x7e).toShort().toInt(), table[401].toInt(), 146))
                            val methodName = decoded(table[10].toInt(), table[5006].toInt(), 5905)
                            targetClass.getMethod(methodName).invoke(target)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    -5 -> { pc = 45; continue@dispatch }
                    -4 -> { pc = 47; continue@dispatch }
                    -3 -> {
                        interpreter.execute(112)
                        if (interpreter.result == 0) {
                            pc = 7
                            continue@dispatch
                        }
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Case -2 hands back the view model's countDownTimer, possibly null.
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).countDownTimer
                        interpreter.execute(4)
                    }
                    -1 -> { pc = 16; continue@dispatch }
                    else -> {}
                }
            } catch (e: Throwable) {
                // Errors raised inside guarded ranges of the program jump to their handler.
                if (Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) && next >= 2 && next <= 8) {
                    // An instance of the decoded class at next 2 to 8 goes to 49, and one at next
                    // 9 or 10 goes to 50. Any other failure is rethrown, including a failure of
                    // another type inside those ranges.
                    next = 49
                } else {
                    if (!Class.forName(decoded(-table[5155], table[46].toInt(), 4169)).isInstance(e) || next < 9 || next > 10) {
                        throw e
                    }
                    next = 50
                }
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
            pc = next
        }
    }

    /**
     * Same object as _pinState, typed as MutableState<*> so it can be handed over untyped.
     * runStateScript casts it back to MutableState<Any?> and currentAction to State<*>. It is
     * declared below the _pinValue initializer, so it is still null while evaluateCommands runs
     * during construction.
     */
    private val pinState: MutableState<*> = _pinState

    /**
     * The verified flag. refreshPinRequired (selector 1, reached by setPinLocked) writes it,
     * isPinLocked (selector 2) returns it, and case -2 of isPinVerified hands it to the
     * interpreter as 1 or 0.
     */
    private var isVerifying: Boolean = false

    // Decodes an opcode program through reflection and runs it on a FlowInterpreter.
    fun currentAction(): PinEvent.Action {
        // Cases -2, -3 and -4 hand over pinState, that state cast to State<*>, and then its value.
        // Case -8 returns the interpreter's object result as the current action.
        val interpreter = FlowInterpreter(this)
        val seed: Byte = 73
        val programTextOut = arrayOfNulls<Any>(1)
        // The third argument is 73 or 0x794, which is 2013 (0x49 | 0x794 = 0x7DD).
        decodeString(172, seed.toInt(), (seed.toInt() or 0x794).toShort(), programTextOut)
        val programText = programTextOut[0] as String
        val table = byteTable
        val programKeyIndex = table[68].toInt()
        val programKeyOut = arrayOfNulls<Any>(1)
        decodeString(programKeyIndex, (programKeyIndex or 0x4a).toByte().toInt(), 4273.toShort(), programKeyOut)
        val programKey = programKeyOut[0] as String

        // 1495 names both the receiver class and the parameter class of the method that turns the
        // program text into an array.
        val stringTypeKey: Short = 1495
        val parts: Array<Any?>
        try {
            val args = arrayOf<Any?>(programKey)
            val classOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, classOut)
            val targetClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, paramOut)
            paramTypes[0] = Class.forName(paramOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            parts = targetClass.getMethod(methodName, *paramTypes).invoke(programText, *args) as Array<Any?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // One Int per element in element order. The converter class and method names are decoded
        // again for each element.
        val program = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val numberTypeKey: Short = 5510
            val boxed: Any?
            try {
                val args = arrayOf<Any?>(part)
                val classOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, classOut)
                val targetClass = Class.forName(classOut[0] as String)
                val nameKey = byteTable[68]
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[19].toInt(), nameKey.toInt(), (nameKey.toInt() or 0x408).toShort(), nameOut)
                val methodName = nameOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[411].toInt(), byteTable[46].toInt(), stringTypeKey, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                boxed = targetClass.getMethod(methodName, *paramTypes).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val intValue: Int
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, classOut)
                val targetClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[22].toInt(), byteTable[31].toInt(), 1026.toShort(), nameOut)
                intValue = targetClass.getMethod(nameOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = intValue
        }

        // Starts at opcode 0. next is a var so the catch can redirect it, and pc = next at the
        // bottom ends each step that did not continue or return.
        var pc = 0
        while (true) {
            var next = pc + 1
            try {
                when (interpreter.execute(program[pc])) {
                    -21 -> {
                        pc = 46
                        continue
                    }
                    -20 -> {
                        // Case -20: flag != 11 && flag == 94 holds only for 94, which jumps to 1.
                        // Every other value, 11 included, jumps to 37.
                        interpreter.execute(24)
                        val flag = interpreter.result
                        if (flag != 11 && flag == 94) {
                            pc = 1
                            continue
                        }
                        pc = 37
                        continue
                    }
                    -19 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -18 -> {
                        pc = 47
                        continue
                    }
                    -17 -> {
                        pc = 49
                        continue
                    }
                    -16 -> {
                        // Cases -16 and -11 jump on a zero result, to 35 and 22, and otherwise
                        // advance. -16 checks with execute(22), -11 with execute(14).
                        interpreter.execute(22)
                        if (interpreter.result == 0) {
                            pc = 35
                            continue
                        }
                    }
                    -15 -> {
                        // Case -15 stores into latchValue and -14 feeds gateValue back, and cases
                        // -10 and -9 do the reverse. isPinVerified stores and reads the same two
                        // fields.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        latchValue = interpreter.result
                    }
                    -14 -> {
                        interpreter.operand = gateValue
                        interpreter.execute(9)
                    }
                    -13 -> {
                        pc = 11
                        continue
                    }
                    -12 -> {
                        pc = 23
                        continue
                    }
                    -11 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 22
                            continue
                        }
                    }
                    -10 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        gateValue = interpreter.result
                    }
                    -9 -> {
                        interpreter.operand = latchValue
                        interpreter.execute(9)
                    }
                    -8 -> {
                        interpreter.execute(8)
                        // Case -8 ends the method with the interpreter's object result. A null or
                        // non-Action object fails the cast inside the try, so the catch below may
                        // send it into the program's handler instead of leaving.
                        return interpreter.objectResult as PinEvent.Action
                    }
                    -7 -> {
                        pc = 24
                        continue
                    }
                    -6 -> {
                        pc = 13
                        continue
                    }
                    -5 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as PinEvent.Action
                        interpreter.execute(4)
                    }
                    -4 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Case -4 hands back the current value of that State rather than the State
                        // itself.
                        interpreter.objectOperand = (interpreter.objectResult as State<*>).value
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as State<*>
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Case -2 hands back pinState of the view model the interpreter returns.
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).pinState
                        interpreter.execute(4)
                    }
                    -1 -> {
                        pc = 7
                        continue
                    }
                    else -> {
                    }
                }
            } catch (e: Throwable) {
                val errorTypeKey: Short = 4169
                val firstTypeOut = arrayOfNulls<Any>(1)
                decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, firstTypeOut)
                // An instance of the decoded class at next 13 to 23 goes to 51, any failure at
                // next 42 to 46 goes to 36, and other failures are rethrown. A failure of another
                // type at next 20, for example, leaves the method.
                if (Class.forName(firstTypeOut[0] as String).isInstance(e) && next >= 13 && next <= 23) {
                    next = 51
                } else {
                    val secondTypeOut = arrayOfNulls<Any>(1)
                    decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, secondTypeOut)
                    if (Class.forName(secondTypeOut[0] as String).isInstance(e) && next >= 18 && next <= 23) {
                        next = 52
                    } else {
                        if (next < 42 || next > 46) {
                            throw e
                        }
                        next = 36
                    }
                }
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
            pc = next
        }
    }

    // Decodes an opcode program through reflection and runs it on a FlowInterpreter.
    fun isPinVerified(): Boolean {
        // Case -2 hands over the isVerifying flag as 1 or 0, and case -5 returns true when
        // execute(42) yields a nonzero result.
        val interpreter = FlowInterpreter(this)
        val programTextOut = arrayOfNulls<Any>(1)
        // Program text triple 102, 73, 1314; the argument and conversion triples are the shared
        // ones.
        decodeString(102, 73, 1314.toShort(), programTextOut)
        val programText = programTextOut[0] as String
        val table = byteTable
        val programKeyIndex = table[68].toInt()
        val programKeyOut = arrayOfNulls<Any>(1)
        decodeString(programKeyIndex, (programKeyIndex or 0x4a).toByte().toInt(), 4273.toShort(), programKeyOut)
        val programKey = programKeyOut[0] as String

        val stringTypeKey: Short = 1495
        val parts: Array<Any?>
        try {
            val args = arrayOf<Any?>(programKey)
            val classOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, classOut)
            val targetClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, paramOut)
            paramTypes[0] = Class.forName(paramOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            parts = targetClass.getMethod(methodName, *paramTypes).invoke(programText, *args) as Array<Any?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val program = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val intValue: Int
            try {
                val args = arrayOf<Any?>(part)
                val numberTypeKey: Short = 5510
                val classOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, classOut)
                val targetClass = Class.forName(classOut[0] as String)
                val nameKey = byteTable[68]
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[19].toInt(), nameKey.toInt(), (nameKey.toInt() or 0x408).toShort(), nameOut)
                val methodName = nameOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[411].toInt(), byteTable[46].toInt(), stringTypeKey, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                val boxed = targetClass.getMethod(methodName, *paramTypes).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[22].toInt(), byteTable[31].toInt(), 1026.toShort(), valueNameOut)
                intValue = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = intValue
        }

        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                when (interpreter.execute(program[pc])) {
                    -16 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -15 -> {
                        pc = 8
                        continue
                    }
                    -14 -> {
                        pc = 29
                        continue
                    }
                    -13 -> {
                        // Cases -13 and -8 jump on a zero result, to 28 and 18, checking with
                        // execute(22) and execute(14); a nonzero result advances.
                        interpreter.execute(22)
                        if (interpreter.result == 0) {
                            pc = 28
                            continue
                        }
                    }
                    -12 -> {
                        // Case -12 writes latchValue and -11 reads gateValue, while -7 writes
                        // gateValue and -6 reads latchValue.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        latchValue = interpreter.result
                    }
                    -11 -> {
                        interpreter.operand = gateValue
                        interpreter.execute(9)
                    }
                    -10 -> {
                        pc = 1
                        continue
                    }
                    -9 -> {
                        pc = 19
                        continue
                    }
                    -8 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            pc = 18
                            continue
                        }
                    }
                    -7 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        gateValue = interpreter.result
                    }
                    -6 -> {
                        interpreter.operand = latchValue
                        interpreter.execute(9)
                    }
                    -5 -> {
                        interpreter.execute(42)
                        // Any nonzero result counts as true, so 1, -1 or 42 all give true and only
                        // 0 gives false.
                        return interpreter.result != 0
                    }
                    -4 -> {
                        pc = 10
                        continue
                    }
                    -3 -> {
                        pc = 20
                        continue
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.operand = if ((interpreter.objectResult as PinVerifyFragmentViewModel).isVerifying) 1 else 0
                        interpreter.execute(9)
                    }
                    -1 -> {
                        pc = 4
                        continue
                    }
                    else -> {
                    }
                }
                // pc moves to next inside the try, so after a failure the pc the catch chooses
                // stands.
                pc = next
            } catch (e: Throwable) {
                val errorTypeKey: Short = 4169
                val firstTypeOut = arrayOfNulls<Any>(1)
                decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, firstTypeOut)
                val matches = Class.forName(firstTypeOut[0] as String).isInstance(e)
                // pc is preset to 30. An instance of the decoded class at next 10 to 19 keeps it,
                // one at next 20 to 29 changes it to 31, and every other failure is rethrown. A
                // matching failure at next 25, for example, goes to 31.
                pc = 30
                if (!matches || next < 10 || next > 19) {
                    val secondTypeOut = arrayOfNulls<Any>(1)
                    decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, secondTypeOut)
                    if (!Class.forName(secondTypeOut[0] as String).isInstance(e) || next < 13 || next > 14) {
                        val thirdTypeOut = arrayOfNulls<Any>(1)
                        decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, thirdTypeOut)
                        if (!Class.forName(thirdTypeOut[0] as String).isInstance(e) || next < 20 || next > 29) {
                            val fourthTypeOut = arrayOfNulls<Any>(1)
                            decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, fourthTypeOut)
                            if (!Class.forName(fourthTypeOut[0] as String).isInstance(e) || next < 24 || next > 29) {
                                throw e
                            }
                        }
                        pc = 31
                    }
                }
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
        }
    }

    /**
     * Runs interpretRetryProgram. dispatch's selector equals i1 + i2, and 1019108622 +
     * (-1019108616) is 6. The identity hash passed as i3 does not change the selector. The
     * declared reflection exceptions belong to the reflective lookup and call of
     * System.identityHashCode.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )

    fun resetPinVerified() {
        dispatch(
            arrayOf<Any?>(this), 1019108622, -1019108616,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    /**
     * Same object as _remainingAttempts; case -2 of runVerifyScript hands it over under this name.
     */
    private val attemptCounter: MutableIntState = _remainingAttempts

    /**
     * Called by case -2 of runPinFlow with an Int the interpreter provides, and that Int is given
     * to this interpreter as well. Case -2 hands over attemptCounter and case -3 sets that
     * counter's intValue from execute(12), so this program can change the remaining attempts.
     */
    private fun runVerifyScript(p0: Int) {
        val dispatcher = FlowInterpreter(this, p0)
        val sourceKey: Byte = 73
        val sourceOut = arrayOfNulls<Any>(1)
        // Third argument 73 or 0x990, which is 2521 (0x49 | 0x990 = 0x9D9).
        decodeString(114, sourceKey.toInt(), (sourceKey.toInt() or 0x990).toShort(), sourceOut)
        val tableSource = sourceOut[0] as String
        val table = stringTable
        val argumentSeed = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0x4a).toByte().toInt(), 4273, argumentOut)
        val tableArgument = argumentOut[0] as String
        val classKey: Short = 1495
        // Reflectively turns the decoded source into the parts of the instruction table.
        val tableParts = try {
            val splitArgs = arrayOf<Any?>(tableArgument)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494, methodOut)
            val methodName = methodOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            // The cause is rethrown when present, otherwise the original failure, which unwraps
            // InvocationTargetException from Method.invoke.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Each part is converted reflectively into an int opcode.
        val dispatchTable = IntArray(tableParts.size)
        for (partIndex in tableParts.indices) {
            val part = tableParts[partIndex]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(part)
                val partTable = stringTable
                val numberKey: Short = 5510
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseKey = partTable[68]
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(partTable[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(partTable[411].toInt(), partTable[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = parserClass.getMethod(parseName, *parseTypes).invoke(null, *parseArgs)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, valueOut)
                val valueClass = Class.forName(valueOut[0] as String)
                val valueMethodOut = arrayOfNulls<Any>(1)
                decodeString(partTable[22].toInt(), partTable[31].toInt(), 1026, valueMethodOut)
                valueClass.getMethod(valueMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            dispatchTable[partIndex] = opcode
        }
        // Starts at entry 0. nextIndex is fixed before the step and used both for fall-through and
        // for the handler ranges.
        var dispatchIndex = 0
        while (true) {
            val nextIndex = dispatchIndex + 1
            try {
                when (dispatcher.execute(dispatchTable[dispatchIndex])) {
                    -14 -> {
                        dispatchIndex = 29
                        continue
                    }

                    -13 -> {
                        // Case -13: state != 10 && state == 11 holds only for 11, which jumps to
                        // 23. Anything else jumps to 1.
                        dispatcher.execute(24)
                        val state = dispatcher.result
                        if (state != 10 && state == 11) {
                            dispatchIndex = 23
                            continue
                        }
                        dispatchIndex = 1
                        continue
                    }

                    -12 -> {
                        dispatcher.execute(8)
                        throw dispatcher.objectResult as Throwable
                    }

                    -11 -> {
                        dispatchIndex = 30
                        continue
                    }

                    -10 -> {
                        dispatchIndex = 32
                        continue
                    }

                    -9 -> {
                        // Case -9 jumps to 21 on a zero result from execute(14) and advances
                        // otherwise.
                        dispatcher.execute(14)
                        if (dispatcher.result == 0) {
                            dispatchIndex = 21
                            continue
                        }
                    }

                    -8 -> {
                        // Case -8 writes savedStateA and -7 feeds savedStateB back. runResetScript
                        // writes savedStateB and reads savedStateA, so each reads what the other
                        // last stored.
                        dispatcher.operand = 1
                        dispatcher.execute(2)
                        dispatcher.execute(12)
                        savedStateA = dispatcher.result
                    }

                    -7 -> {
                        dispatcher.operand = savedStateB
                        dispatcher.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        dispatchIndex = 12
                        continue
                    }

                    -4 -> {
                        dispatchIndex = 10
                        continue
                    }

                    -3 -> {
                        dispatcher.operand = 2
                        dispatcher.execute(2)
                        dispatcher.execute(3)
                        // Case -3 takes the target state first and then the value from
                        // execute(12), and assigns it. The counter takes whatever that result is,
                        // with no range check here.
                        val target = dispatcher.objectResult as MutableIntState
                        dispatcher.execute(12)
                        target.intValue = dispatcher.result
                    }

                    -2 -> {
                        dispatcher.operand = 1
                        dispatcher.execute(2)
                        dispatcher.execute(3)
                        dispatcher.objectOperand = (dispatcher.objectResult as PinVerifyFragmentViewModel).attemptCounter
                        dispatcher.execute(4)
                    }

                    -1 -> {
                        dispatchIndex = 6
                        continue
                    }
                }
                // Advancing inside the try lets the catch's index stand after a failure.
                dispatchIndex = nextIndex
            } catch (thrown: Throwable) {
                // Only throwables of the decoded type raised in the guarded ranges are handed to the script.
                val handlerTable = stringTable
                val handlerKey: Short = 4169
                val handlerOut = arrayOfNulls<Any>(1)
                decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, handlerOut)
                val isHandled = Class.forName(handlerOut[0] as String).isInstance(thrown)
                // The index is preset to 35. An instance of the decoded class at next 2 to 6 keeps
                // it, any failure at next 27 to 29 changes it to 22, and everything else is
                // rethrown. A failure of another type at next 28, for example, goes to 22.
                dispatchIndex = 35
                if (!isHandled || nextIndex < 2 || nextIndex > 3) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, secondOut)
                    if (!Class.forName(secondOut[0] as String).isInstance(thrown) || nextIndex < 4 || nextIndex > 6) {
                        if (nextIndex < 27 || nextIndex > 29) {
                            throw thrown
                        }
                        dispatchIndex = 22
                    }
                }
                dispatcher.objectOperand = thrown
                dispatcher.execute(29)
            }
        }
    }

    /**
     * Called by case -2 of runRecoveryFlow with an Int. Cases -2 and -3 set remainingAttempts from
     * execute(12), the same counter runVerifyScript writes.
     */
    private fun runResetScript(p0: Int) {
        val dispatcher = FlowInterpreter(this, p0)
        val table = stringTable
        // The first program-text argument is table[2] + 1, computed as an Int before narrowing to
        // Short. The second is that value ANDed with 0x1dd and narrowed to a byte, and the third
        // is 122.
        val sourceSeed = (table[2] + 1).toShort()
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(sourceSeed.toInt(), (sourceSeed.toInt() and 0x1dd).toByte().toInt(), 122, sourceOut)
        val tableSource = sourceOut[0] as String
        val argumentSeed = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0x4a).toByte().toInt(), 4273, argumentOut)
        val tableArgument = argumentOut[0] as String
        val classKey: Short = 1495
        // Reflectively turns the decoded source into the parts of the instruction table.
        val tableParts = try {
            val splitArgs = arrayOf<Any?>(tableArgument)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494, methodOut)
            val methodName = methodOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Each part is converted reflectively into an int opcode.
        val dispatchTable = IntArray(tableParts.size)
        for (partIndex in tableParts.indices) {
            val part = tableParts[partIndex]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(part)
                val partTable = stringTable
                val numberKey: Short = 5510
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseKey = partTable[68]
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(partTable[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(partTable[411].toInt(), partTable[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = parserClass.getMethod(parseName, *parseTypes).invoke(null, *parseArgs)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, valueOut)
                val valueClass = Class.forName(valueOut[0] as String)
                val valueMethodOut = arrayOfNulls<Any>(1)
                decodeString(partTable[22].toInt(), partTable[31].toInt(), 1026, valueMethodOut)
                valueClass.getMethod(valueMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            dispatchTable[partIndex] = opcode
        }
        var dispatchIndex = 0
        while (true) {
            val nextIndex = dispatchIndex + 1
            try {
                when (dispatcher.execute(dispatchTable[dispatchIndex])) {
                    -15 -> {
                        dispatcher.execute(8)
                        throw dispatcher.objectResult as Throwable
                    }

                    -14 -> {
                        dispatchIndex = 9
                        continue
                    }

                    -13 -> {
                        dispatchIndex = 31
                        continue
                    }

                    -12 -> {
                        // Cases -12 and -9 jump on a zero result from execute(22), to 30 and 19,
                        // and advance otherwise.
                        dispatcher.execute(22)
                        if (dispatcher.result == 0) {
                            dispatchIndex = 30
                            continue
                        }
                    }

                    -11 -> {
                        dispatchIndex = 1
                        continue
                    }

                    -10 -> {
                        dispatchIndex = 20
                        continue
                    }

                    -9 -> {
                        dispatcher.execute(22)
                        if (dispatcher.result == 0) {
                            dispatchIndex = 19
                            continue
                        }
                    }

                    -8 -> {
                        // Case -8 writes savedStateB and -7 feeds savedStateA back, the reverse of
                        // runVerifyScript.
                        dispatcher.operand = 1
                        dispatcher.execute(2)
                        dispatcher.execute(12)
                        savedStateB = dispatcher.result
                    }

                    -7 -> {
                        dispatcher.operand = savedStateA
                        dispatcher.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        dispatchIndex = 11
                        continue
                    }

                    -4 -> {
                        dispatchIndex = 21
                        continue
                    }

                    -3 -> {
                        dispatcher.operand = 2
                        dispatcher.execute(2)
                        dispatcher.execute(3)
                        val target = dispatcher.objectResult as MutableIntState
                        dispatcher.execute(12)
                        target.intValue = dispatcher.result
                    }

                    -2 -> {
                        dispatcher.operand = 1
                        dispatcher.execute(2)
                        dispatcher.execute(3)
                        dispatcher.objectOperand = (dispatcher.objectResult as PinVerifyFragmentViewModel).remainingAttempts
                        dispatcher.execute(4)
                    }

                    -1 -> {
                        dispatchIndex = 6
                        continue
                    }
                }
                dispatchIndex = nextIndex
            } catch (thrown: Throwable) {
                // Only throwables of the decoded type raised in the guarded ranges are handed to the script.
                val handlerTable = stringTable
                val handlerKey: Short = 4169
                val handlerOut = arrayOfNulls<Any>(1)
                decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, handlerOut)
                val isHandled = Class.forName(handlerOut[0] as String).isInstance(thrown)
                // Preset to 32. An instance of the decoded class at next 2 to 3 or 11 to 12 goes
                // to 32, and one at next 4 to 6 or 14 to 15 goes to 33. Every other failure is
                // rethrown. A matching failure at next 5 goes to 33, and at next 12 to 32.
                dispatchIndex = 32
                if (!isHandled || nextIndex < 2 || nextIndex > 3) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, secondOut)
                    if (Class.forName(secondOut[0] as String).isInstance(thrown) && nextIndex >= 4 && nextIndex <= 6) {
                        dispatchIndex = 33
                    } else {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(thrown) || nextIndex < 11 || nextIndex > 12) {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decodeString(-handlerTable[5155], handlerTable[46].toInt(), handlerKey, fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(thrown) || nextIndex < 14 || nextIndex > 15) {
                                throw thrown
                            }
                            dispatchIndex = 33
                        }
                    }
                }
                dispatcher.objectOperand = thrown
                dispatcher.execute(29)
            }
        }
    }

    /**
     * Called by case -2 of runCallbackFlow with an action, which the interpreter also receives.
     * Case -2 hands over pinState and case -3 assigns an object from the interpreter to it. There
     * is no try here, so any failure, including one thrown by execute, leaves the method at once
     * without reaching a program handler.
     */
    private fun runStateScript(p0: PinEvent.Action) {
        val dispatcher = FlowInterpreter(this, p0)
        val sourceSeed: Short = 109
        val sourceOut = arrayOfNulls<Any>(1)
        // 109 and 0x1db is 73 (0x6D & 0x1DB = 0x49), so the second argument is 73 as for most
        // program texts. The third is 1013.
        decodeString(sourceSeed.toInt(), (sourceSeed.toInt() and 0x1db).toByte().toInt(), 1013, sourceOut)
        val tableSource = sourceOut[0] as String
        val table = stringTable
        val argumentSeed = table[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0x4a).toByte().toInt(), 4273, argumentOut)
        val tableArgument = argumentOut[0] as String
        val classKey: Short = 1495
        // Reflectively turns the decoded source into the parts of the instruction table.
        val tableParts = try {
            val splitArgs = arrayOf<Any?>(tableArgument)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494, methodOut)
            val methodName = methodOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), classKey, parameterOut)
            parameterTypes[0] = Class.forName(parameterOut[0] as String)
            ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Each part is converted reflectively into an int opcode.
        val dispatchTable = IntArray(tableParts.size)
        for (partIndex in tableParts.indices) {
            val part = tableParts[partIndex]
            val opcode = try {
                val parseArgs = arrayOf<Any?>(part)
                val partTable = stringTable
                val numberKey: Short = 5510
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseKey = partTable[68]
                val parseOut = arrayOfNulls<Any>(1)
                decodeString(partTable[19].toInt(), parseKey.toInt(), (parseKey.toInt() or 0x408).toShort(), parseOut)
                val parseName = parseOut[0] as String
                val parseTypes = arrayOfNulls<Class<*>>(1)
                val parseTypeOut = arrayOfNulls<Any>(1)
                decodeString(partTable[411].toInt(), partTable[46].toInt(), classKey, parseTypeOut)
                parseTypes[0] = Class.forName(parseTypeOut[0] as String)
                val parsed = parserClass.getMethod(parseName, *parseTypes).invoke(null, *parseArgs)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(partTable[4880].toInt(), partTable[46].toInt(), numberKey, valueOut)
                val valueClass = Class.forName(valueOut[0] as String)
                val valueMethodOut = arrayOfNulls<Any>(1)
                decodeString(partTable[22].toInt(), partTable[31].toInt(), 1026, valueMethodOut)
                valueClass.getMethod(valueMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            dispatchTable[partIndex] = opcode
        }
        // Starts at entry 0. Cases that only change nextIndex, such as -15 (to 33) and -11 (to
        // 10), take effect through the assignment at the bottom, while the cases that continue
        // jump directly.
        var dispatchIndex = 0
        while (true) {
            var nextIndex = dispatchIndex + 1
            when (dispatcher.execute(dispatchTable[dispatchIndex])) {
                -16 -> {
                    dispatchIndex = 1
                    continue
                }

                -15 -> nextIndex = 33

                -14 -> {
                    // Cases -14 and -9 set nextIndex to 32 or 21 on a zero result from execute(14)
                    // or execute(22), and leave it at the next entry otherwise.
                    dispatcher.execute(14)
                    if (dispatcher.result == 0) {
                        nextIndex = 32
                    }
                }

                -13 -> {
                    // Case -13 writes savedStateA and -12 reads savedStateB, while -8 writes
                    // savedStateB and -7 reads savedStateA.
                    dispatcher.operand = 1
                    dispatcher.execute(2)
                    dispatcher.execute(12)
                    savedStateA = dispatcher.result
                }

                -12 -> {
                    dispatcher.operand = savedStateB
                    dispatcher.execute(9)
                }

                -11 -> nextIndex = 10

                -10 -> {
                    dispatchIndex = 22
                    continue
                }

                -9 -> {
                    dispatcher.execute(22)
                    if (dispatcher.result == 0) {
                        nextIndex = 21
                    }
                }

                -8 -> {
                    dispatcher.operand = 1
                    dispatcher.execute(2)
                    dispatcher.execute(12)
                    savedStateB = dispatcher.result
                }

                -7 -> {
                    dispatcher.operand = savedStateA
                    dispatcher.execute(9)
                }

                -6 -> return

                -5 -> {
                    dispatchIndex = 23
                    continue
                }

                -4 -> {
                    dispatchIndex = 12
                    continue
                }

                -3 -> {
                    // Case -3 takes the target state, then the value, and assigns the value
                    // without a type check. MutableState<Any?> accepts any object, so a value that
                    // is not a PinEvent.Action only fails later where pinState is read as one,
                    // such as currentAction's cast in case -5.
                    dispatcher.operand = 2
                    dispatcher.execute(2)
                    dispatcher.execute(3)
                    @Suppress("UNCHECKED_CAST")
                    val target = dispatcher.objectResult as MutableState<Any?>
                    dispatcher.execute(3)
                    target.value = dispatcher.objectResult
                }

                -2 -> {
                    dispatcher.operand = 1
                    dispatcher.execute(2)
                    dispatcher.execute(3)
                    dispatcher.objectOperand = (dispatcher.objectResult as PinVerifyFragmentViewModel).pinState
                    dispatcher.execute(4)
                }

                -1 -> {
                    dispatchIndex = 6
                    continue
                }
            }
            // Every step that did not continue or return moves to nextIndex, whether it kept the
            // next entry or changed it.
            dispatchIndex = nextIndex
        }
    }

    /**
     * Read by the interpreter through command -2 of buildVerifier. Command -3 then takes its
     * value, which runs the Lazy initializer on first access.
     */
    // Decodes the command list and runs it on the interpreter to obtain the verifier held by firstLazy.
    private fun buildVerifier(): PinVerifier {
        // The interpreter gets this view model. Case -7 returns the object result cast to
        // PinVerifier, so a null or other object fails that cast inside the try.
        val interpreter = FlowInterpreter(this)
        val keys = stringKeys
        val sourceOut = arrayOfNulls<Any>(1)
        // The third argument is the table byte at 68 rather than a literal; the first two are 141
        // and 73.
        decodeString(141, 73, keys[68].toShort(), sourceOut)
        // Declared before the conversion loop, which also sets it to 0 for each element, so
        // dispatch starts at command 0.
        var index = 0
        val source = sourceOut[0] as String
        val argumentKey = keys[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val argument = argumentOut[0] as String
        val textClassSeed: Short = 1495
        val parts: Array<*>
        try {
            val classOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, classOut)
            val textClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(keys[37].toInt(), keys[48].toInt(), 5494.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, paramOut)
            parts = textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val commands = IntArray(parts.size)
        for (i in parts.indices) {
            val element = parts[i]
            val value: Int
            try {
                val elementKeys = stringKeys
                val converterSeed: Short = 5510
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryKey = elementKeys[68]
                val factoryOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[19].toInt(), factoryKey.toInt(), (factoryKey.toInt() or 0x408).toShort(), factoryOut)
                val factoryName = factoryOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[411].toInt(), elementKeys[46].toInt(), textClassSeed, paramOut)
                val boxed = converterClass.getMethod(factoryName, Class.forName(paramOut[0] as String)).invoke(null, element)
                val boxedClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, boxedClassOut)
                val boxedClass = Class.forName(boxedClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[22].toInt(), elementKeys[31].toInt(), 1026.toShort(), valueOut)
                value = boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            commands[i] = value
            index = 0
        }
        while (true) {
            val next = index + 1
            try {
                when (interpreter.execute(commands[index])) {
                    -21 -> {
                        index = 40
                        continue
                    }
                    -20 -> {
                        // Case -20: result != 0 && result == 1 holds only for 1, which jumps to
                        // 32. Every other value jumps to 1.
                        interpreter.execute(24)
                        val result = interpreter.result
                        if (result != 0 && result == 1) {
                            index = 32
                            continue
                        }
                        index = 1
                        continue
                    }
                    -19 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Case -19 hands back the hash code of the popped object. The call is
                        // Kotlin's hashCode on Any?, so a null object gives 0 instead of failing.
                        interpreter.operand = interpreter.objectResult.hashCode()
                        interpreter.execute(9)
                    }
                    -18 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -17 -> {
                        index = 41
                        continue
                    }
                    -16 -> {
                        index = 43
                        continue
                    }
                    -15 -> {
                        // Cases -15 and -10 jump on a zero result, to 30 and 20, checking with
                        // execute(22) and execute(14).
                        interpreter.execute(22)
                        if (interpreter.result == 0) {
                            index = 30
                            continue
                        }
                    }
                    -14 -> {
                        // Case -14 writes savedStateB and -13 reads savedStateA, while -9 writes
                        // savedStateA and -8 reads savedStateB.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        savedStateB = interpreter.result
                    }
                    -13 -> {
                        interpreter.operand = savedStateA
                        interpreter.execute(9)
                    }
                    -12 -> {
                        index = 9
                        continue
                    }
                    -11 -> {
                        index = 21
                        continue
                    }
                    -10 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            index = 20
                            continue
                        }
                    }
                    -9 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        savedStateA = interpreter.result
                    }
                    -8 -> {
                        interpreter.operand = savedStateB
                        interpreter.execute(9)
                    }
                    -7 -> {
                        interpreter.execute(8)
                        // Returning the cast object ends the method. A null or non-PinVerifier
                        // result fails the cast and enters the catch.
                        return interpreter.objectResult as PinVerifier
                    }
                    -6 -> {
                        index = 22
                        continue
                    }
                    -5 -> {
                        index = 11
                        continue
                    }
                    -4 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult as PinVerifier
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as Lazy<*>).value
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).firstLazy
                        interpreter.execute(4)
                    }
                    -1 -> {
                        index = 6
                        continue
                    }
                    else -> Unit
                }
                index = next
            } catch (e: Throwable) {
                // Any failure at next 36 to 40 goes to the handler, and execution resumes at 31;
                // no type test is made, and failures elsewhere are rethrown. The index is set
                // after execute(29), but a failure of execute(29) leaves the method either way.
                if (next < 36 || next > 40) {
                    throw e
                }
                interpreter.objectOperand = e
                interpreter.execute(29)
                index = 31
            }
        }
    }

    // Decodes the command list and runs it on the interpreter to obtain the value held by factoryLazy.
    private fun evaluateCommands(): Any? {
        // Runs during construction from the _pinValue initializer, from case -2 of resolveValue
        // and from case -6 of interpretRetryProgram. Each call makes a new interpreter and runs
        // the whole program again, while the factoryLazy value it reads is built once.
        val interpreter = FlowInterpreter(this)
        val sourceOut = arrayOfNulls<Any>(1)
        // decodeSeed - 1 is 151, the first argument for the program text.
        decodeString((decodeSeed - 1).toShort().toInt(), 73, 2672.toShort(), sourceOut)
        val source = sourceOut[0] as String
        val keys = stringKeys
        val argumentKey = keys[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val argument = argumentOut[0] as String
        val textClassSeed: Short = 1495
        val parts: Array<*>
        try {
            val classOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, classOut)
            val textClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(keys[37].toInt(), keys[48].toInt(), 5494.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, paramOut)
            parts = textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val commands = IntArray(parts.size)
        for (i in parts.indices) {
            val element = parts[i]
            val value: Int
            try {
                val elementKeys = stringKeys
                val converterSeed: Short = 5510
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryKey = elementKeys[68]
                val factoryOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[19].toInt(), factoryKey.toInt(), (factoryKey.toInt() or 0x408).toShort(), factoryOut)
                val factoryName = factoryOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[411].toInt(), elementKeys[46].toInt(), textClassSeed, paramOut)
                val boxed = converterClass.getMethod(factoryName, Class.forName(paramOut[0] as String)).invoke(null, element)
                val boxedClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, boxedClassOut)
                val boxedClass = Class.forName(boxedClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[22].toInt(), elementKeys[31].toInt(), 1026.toShort(), valueOut)
                value = boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            commands[i] = value
        }
        var index = 0
        while (true) {
            val next = index + 1
            try {
                when (interpreter.execute(commands[index])) {
                    -18 -> {
                        index = 41
                        continue
                    }
                    -17 -> {
                        // Case -17: a nonzero result jumps to 9 and zero jumps to 22.
                        interpreter.execute(24)
                        if (interpreter.result != 0) {
                            index = 9
                            continue
                        }
                        index = 22
                        continue
                    }
                    -16 -> {
                        index = 1
                        continue
                    }
                    -15 -> {
                        index = 40
                        continue
                    }
                    -14 -> {
                        // Cases -14 and -10 jump on a zero result from execute(14), to 39 and 20,
                        // and otherwise advance.
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            index = 39
                            continue
                        }
                    }
                    -13 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -12 -> {
                        index = 42
                        continue
                    }
                    -11 -> {
                        index = 44
                        continue
                    }
                    -10 -> {
                        interpreter.execute(14)
                        if (interpreter.result == 0) {
                            index = 20
                            continue
                        }
                    }
                    -9 -> {
                        // Case -9 writes savedStateA and -8 reads savedStateB, fields that
                        // buildVerifier, createTimer and the three scripts share as well.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        savedStateA = interpreter.result
                    }
                    -8 -> {
                        interpreter.operand = savedStateB
                        interpreter.execute(9)
                    }
                    -7 -> {
                        interpreter.execute(8)
                        // Returns the interpreter's object result without a cast, so any value,
                        // null included, goes to the caller, such as PinEvent.resolve during
                        // construction.
                        return interpreter.objectResult
                    }
                    -6 -> {
                        index = 28
                        continue
                    }
                    -5 -> {
                        index = 11
                        continue
                    }
                    -4 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult
                        interpreter.execute(4)
                    }
                    -3 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        // Case -3 reads Lazy.value. On the first read this runs the factoryLazy
                        // initializer, so a failure inside that initializer surfaces here and goes
                        // to the catch below.
                        interpreter.objectOperand = (interpreter.objectResult as Lazy<*>).value
                        interpreter.execute(4)
                    }
                    -2 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = (interpreter.objectResult as PinVerifyFragmentViewModel).factoryLazy
                        interpreter.execute(4)
                    }
                    -1 -> {
                        index = 6
                        continue
                    }
                    else -> Unit
                }
                index = next
            } catch (e: Throwable) {
                val handlerKeys = stringKeys
                val handlerSeed: Short = 4169
                val firstOut = arrayOfNulls<Any>(1)
                decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, firstOut)
                // Tests run in order and the first match wins. An instance of the decoded class at
                // next 2 to 6 goes to 47 and any failure at next 23 to 28 goes to 21. A matching
                // failure at next 29 goes to 46 and one at next 34 to 40 goes to 47, and
                // everything else is rethrown. A failure of another type at next 25, for example,
                // goes to 21, and one at next 30 leaves the method.
                if (!Class.forName(firstOut[0] as String).isInstance(e) || next < 2 || next > 6) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, secondOut)
                    if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 3 || next > 6) {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, thirdOut)
                        if (Class.forName(thirdOut[0] as String).isInstance(e) && next >= 4 && next <= 5) {
                            index = 47
                        } else if (next >= 23 && next <= 28) {
                            index = 21
                        } else {
                            val fourthOut = arrayOfNulls<Any>(1)
                            decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, fourthOut)
                            if (!Class.forName(fourthOut[0] as String).isInstance(e) || next < 28 || next > 29) {
                                val fifthOut = arrayOfNulls<Any>(1)
                                decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, fifthOut)
                                if (!Class.forName(fifthOut[0] as String).isInstance(e) || next < 34 || next > 40) {
                                    throw e
                                }
                                index = 47
                            } else {
                                index = 46
                            }
                        }
                    } else {
                        index = 46
                    }
                } else {
                    index = 47
                }
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
        }
    }

    // Decodes the command list and runs it on the interpreter, which builds the countdown timer.
    private fun createTimer(timeOutMsToCountDown: Long, intervalMs: Long): CountDownTimer {
        // Builds the timer through the interpreter. Case -2 takes the view model and two longs and
        // hands back a new PinCountDownTimer, and case -6 returns the object result as the
        // CountDownTimer. Both durations go to the interpreter at construction.
        // interpretTimerProgram (selector 5 of dispatch) calls this method, and the timer is
        // returned rather than stored in countDownTimer.
        val interpreter = FlowInterpreter(this, timeOutMsToCountDown, intervalMs)
        val sourceOut = arrayOfNulls<Any>(1)
        // decodeSeed or 0x1107 is 4511 (0x98 | 0x1107 = 0x119F).
        decodeString(102, 73, (decodeSeed or 0x1107).toShort(), sourceOut)
        val source = sourceOut[0] as String
        val keys = stringKeys
        val argumentKey = keys[68].toShort()
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentKey.toInt(), (argumentKey.toInt() or 0x4a).toByte().toInt(), 4273.toShort(), argumentOut)
        val argument = argumentOut[0] as String
        val textClassSeed: Short = 1495
        val parts: Array<*>
        try {
            val classOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, classOut)
            val textClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(keys[37].toInt(), keys[48].toInt(), 5494.toShort(), methodOut)
            val methodName = methodOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(keys[411].toInt(), keys[46].toInt(), textClassSeed, paramOut)
            parts = textClass.getMethod(methodName, Class.forName(paramOut[0] as String)).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val commands = IntArray(parts.size)
        for (i in parts.indices) {
            val element = parts[i]
            // elementKeys and converterSeed are declared outside the first try so the second try
            // can reuse them. A failure in either conversion step is unwrapped the same way.
            val elementKeys: ByteArray
            val converterSeed: Short
            val boxed: Any?
            try {
                elementKeys = stringKeys
                converterSeed = 5510
                val converterOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, converterOut)
                val converterClass = Class.forName(converterOut[0] as String)
                val factoryKey = elementKeys[68]
                val factoryOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[19].toInt(), factoryKey.toInt(), (factoryKey.toInt() or 0x408).toShort(), factoryOut)
                val factoryName = factoryOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[411].toInt(), elementKeys[46].toInt(), textClassSeed, paramOut)
                boxed = converterClass.getMethod(factoryName, Class.forName(paramOut[0] as String)).invoke(null, element)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val value: Int
            try {
                val boxedClassOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[4880].toInt(), elementKeys[46].toInt(), converterSeed, boxedClassOut)
                val boxedClass = Class.forName(boxedClassOut[0] as String)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(elementKeys[22].toInt(), elementKeys[31].toInt(), 1026.toShort(), valueOut)
                value = boxedClass.getMethod(valueOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            commands[i] = value
        }
        var index = 0
        while (true) {
            val next = index + 1
            try {
                when (interpreter.execute(commands[index])) {
                    -14 -> {
                        index = 27
                        continue
                    }
                    -13 -> {
                        // Case -13: a result other than 83 jumps to 21, and exactly 83 jumps to
                        // 10.
                        interpreter.execute(24)
                        if (interpreter.result != 83) {
                            index = 21
                            continue
                        }
                        index = 10
                        continue
                    }
                    -12 -> {
                        interpreter.execute(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -11 -> {
                        index = 28
                        continue
                    }
                    -10 -> {
                        index = 30
                        continue
                    }
                    -9 -> {
                        // Case -9 jumps to 19 on a zero result from execute(22) and advances
                        // otherwise.
                        interpreter.execute(22)
                        if (interpreter.result == 0) {
                            index = 19
                            continue
                        }
                    }
                    -8 -> {
                        // Case -8 writes savedStateB and -7 reads savedStateA, the same pair and
                        // the same direction as buildVerifier's cases -14 and -13.
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(12)
                        savedStateB = interpreter.result
                    }
                    -7 -> {
                        interpreter.operand = savedStateA
                        interpreter.execute(9)
                    }
                    -6 -> {
                        interpreter.execute(8)
                        return interpreter.objectResult as CountDownTimer
                    }
                    -5 -> {
                        index = 1
                        continue
                    }
                    -4 -> {
                        index = 12
                        continue
                    }
                    -3 -> {
                        interpreter.operand = 1
                        interpreter.execute(2)
                        interpreter.execute(3)
                        interpreter.objectOperand = interpreter.objectResult
                        interpreter.execute(4)
                    }
                    -2 -> {
                        // Case -2 sets operand to 3 before execute(2). It then reads two longs
                        // with execute(80) and the view model with execute(3), in that order. The
                        // first long becomes the timer's total time and the second its interval.
                        interpreter.operand = 3
                        interpreter.execute(2)
                        interpreter.execute(80)
                        val timeOut = interpreter.longValue
                        interpreter.execute(80)
                        val interval = interpreter.longValue
                        interpreter.execute(3)
                        val model = interpreter.objectResult as PinVerifyFragmentViewModel
                        interpreter.objectOperand = PinCountDownTimer(timeOut, interval, model)
                        interpreter.execute(4)
                    }
                    -1 -> {
                        index = 7
                        continue
                    }
                    else -> Unit
                }
                index = next
            } catch (e: Throwable) {
                val handlerKeys = stringKeys
                val handlerSeed: Short = 4169
                val firstOut = arrayOfNulls<Any>(1)
                decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, firstOut)
                val handled = Class.forName(firstOut[0] as String).isInstance(e)
                // Preset to 33. An instance of the decoded class at next 5 to 7 or 15 to 20 keeps
                // it, one at next 12 to 13 goes to 32, any failure at next 22 to 27 goes to 20,
                // and everything else is rethrown.
                index = 33
                if (!handled || next < 5 || next > 7) {
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, secondOut)
                    if (Class.forName(secondOut[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                        index = 32
                    } else {
                        val thirdOut = arrayOfNulls<Any>(1)
                        decodeString((-handlerKeys[5155]).toShort().toInt(), handlerKeys[46].toInt(), handlerSeed, thirdOut)
                        if (!Class.forName(thirdOut[0] as String).isInstance(e) || next < 15 || next > 20) {
                            if (next < 22 || next > 27) {
                                throw e
                            }
                            index = 20
                        }
                    }
                }
                interpreter.objectOperand = e
                interpreter.execute(29)
            }
        }
    }

    /**
     * Same object as the injected navigator2; case -2 of getValidator hands it to the interpreter.
     * It is declared after the _pinValue initializer, so it is still null while evaluateCommands
     * runs during construction.
     */
    private val validator: HumanClickDetectorUseCase = navigator2

    /**
     * Holds the state every program shares: the single byte table under five names, seeds derived
     * from dataKey, and pairs of integers one program stores and another reads back. Companion
     * fields are shared by every instance of the view model, so two instances running programs at
     * the same time read and overwrite the same values.
     */
    companion object {
        /**
         * maxX and minX are used by interpretRetryProgram alone. Case -19 stores maxX and -13
         * stores minX, while -18 and -12 feed minX and maxX back.
         */
        private var maxX = 0

        private var minX = 0

        /**
         * lateinit so it can be assigned in init; a read before that assignment throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var stringTable: ByteArray

        // Selects the static helper to run from the encoded selector arguments
        @JvmStatic
        fun dispatch(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any? {
            // i4 is ~i3 and i5 is i1 | i2; the expression below reduces to i1 + i2 whatever i3 is.
            val i4 = i3.inv()
            val i5 = i1 or i2
            // With A = (i1 & i2) | (i3 & ~i5), B = i5 | ~i3 and C = ~i5, the pieces of A share no
            // bits, and B - C = i5 - (i3 & ~i5). So A + B - C = (i1 & i2) + (i1 | i2) = i1 + i2,
            // and the sum is 829(i1 + i2) - 828(i1 + i2) = i1 + i2 in wrapping Int arithmetic.
            // resetPinVerified's pair gives 6, and startup's gives 0.
            return when (i1 * 829 + i2 * 829 +
                    ((i1.inv() or i2.inv()).inv() or (i4 or i1 or i2).inv()) * -828 +
                    (i5 or i4) * -828 + i5.inv() * 828) {
                // 1 sets the verified flag, 2 reads it, 3 returns appStateFlow, 4 runs
                // runCallbackFlow, 5 builds the timer and 6 runs interpretRetryProgram. Every
                // other sum, 0 included, runs executeVerifyScript through the one-argument
                // dispatch.
                1 -> refreshPinRequired(os)
                2 -> isPinLocked(os)
                3 -> getAppStateFlow(os)
                4 -> interpretCallbackProgram(os)
                5 -> interpretTimerProgram(os)
                6 -> interpretRetryProgram(os)
                else -> dispatch(os)
            }
        }

        // Decodes the instruction list and runs it on the interpreter
        private fun interpretRetryProgram(os: Array<Any?>): Any? {
            // os[0] must be the view model; any other object fails this cast before the program
            // runs.
            val model = os[0] as PinVerifyFragmentViewModel
            val dv = FlowInterpreter(model)
            val sourceOut = arrayOfNulls<Any>(1)
            // Program text triple 210, 73, 1705.
            decodeString(210, 73, 1705, sourceOut)
            val source = sourceOut[0] as String
            val table = stringTable
            val separatorKey = table[68].toShort()
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0x4a).toByte().toInt(), 4273, separatorOut)
            val separator = separatorOut[0] as String
            val stringTypeKey: Short = 1495
            val codeTypeKey: Short = 5510

            // Here the conversion to Ints sits in the same try as the array call, so a failure in
            // either is unwrapped by the one catch below.
            val codes = try {
                val splitArgs = arrayOf<Any?>(separator)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(table[37].toInt(), table[48].toInt(), 5494, nameOut)
                val methodName = nameOut[0] as String
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, typeOut)
                val paramTypes = arrayOf<Class<*>>(Class.forName(typeOut[0] as String))
                val parts = ownerClass.getMethod(methodName, *paramTypes).invoke(source, *splitArgs) as Array<*>

                val values = IntArray(parts.size)
                for (index in parts.indices) {
                    val convertArgs = arrayOf<Any?>(parts[index])
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(table[4880].toInt(), table[46].toInt(), codeTypeKey, converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val converterKey = table[68]
                    val converterNameOut = arrayOfNulls<Any>(1)
                    decodeString(table[19].toInt(), converterKey.toInt(), (converterKey.toInt() or 0x408).toShort(), converterNameOut)
                    val converterName = converterNameOut[0] as String
                    val argTypeOut = arrayOfNulls<Any>(1)
                    decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, argTypeOut)
                    val converted = converterClass.getMethod(converterName, Class.forName(argTypeOut[0] as String))
                        .invoke(null, *convertArgs)
                    val boxOut = arrayOfNulls<Any>(1)
                    decodeString(table[4880].toInt(), table[46].toInt(), codeTypeKey, boxOut)
                    val boxClass = Class.forName(boxOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(table[22].toInt(), table[31].toInt(), 1026, valueNameOut)
                    values[index] = boxClass.getMethod(valueNameOut[0] as String).invoke(converted) as Int
                }
                values
            } catch (e: Throwable) {
                // reflective failures surface their underlying cause
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // instruction loop
            var pc = 0
            // Starts at opcode 0. next is a var so the catch can redirect it, and pc = next at the
            // bottom ends each step that did not continue or return.
            while (true) {
                var next = pc + 1
                try {
                    when (dv.execute(codes[pc])) {
                        -24 -> { pc = 55; continue }
                        -23 -> {
                            // Case -23: flag != 1 && flag == 55 holds only for 55, which jumps to
                            // 25. Every other value jumps to 39.
                            dv.execute(24)
                            val flag = dv.result
                            if (flag != 1 && flag == 55) {
                                pc = 25
                                continue
                            }
                            pc = 39
                            continue
                        }
                        -22 -> { pc = 1; continue }
                        -21 -> { pc = 54; continue }
                        -20 -> {
                            // Cases -20 and -14 jump on a zero result, to 53 and 37, checking with
                            // execute(14) and execute(22).
                            dv.execute(14)
                            if (dv.result == 0) {
                                pc = 53
                                continue
                            }
                        }
                        -19 -> { dv.operand = 1; dv.execute(2); dv.execute(12); maxX = dv.result }
                        -18 -> { dv.operand = minX; dv.execute(9) }
                        -17 -> { dv.execute(8); throw dv.objectResult as Throwable }
                        -16 -> { pc = 56; continue }
                        -15 -> { pc = 58; continue }
                        -14 -> {
                            dv.execute(22)
                            if (dv.result == 0) {
                                pc = 37
                                continue
                            }
                        }
                        -13 -> { dv.operand = 1; dv.execute(2); dv.execute(12); minX = dv.result }
                        -12 -> { dv.operand = maxX; dv.execute(9) }
                        -11 -> return null
                        -10 -> { pc = 44; continue }
                        -9 -> { pc = 27; continue }
                        -8 -> {
                            // Case -8 takes the view model, then an Int from execute(12), and sets
                            // isRetryAllowed to whether that Int is nonzero.
                            dv.operand = 2; dv.execute(2); dv.execute(3)
                            val target = dv.objectResult as PinVerifyFragmentViewModel
                            dv.execute(12)
                            target.isRetryAllowed = dv.result != 0
                        }
                        -7 -> {
                            // Case -7 sets operand to 8 and then takes, in order, a PinEvent, an
                            // Application, a StateFlow, an Analytics, an untyped object, a
                            // Function1, an Int and a final object. It passes them to
                            // PinEvent.checkWithDefaults and hands back 1 for true or 0 for false.
                            // Cases -2 to -6 below supply objects of these kinds: PinEvent itself,
                            // the application, appStateFlow, authClient and the evaluateCommands
                            // result. A wrong type fails its cast here.
                            dv.operand = 8; dv.execute(2); dv.execute(3)
                            val a1_ = dv.objectResult as PinEvent
                            dv.execute(3); val a2_ = dv.objectResult as Application
                            dv.execute(3); val a3_ = dv.objectResult as StateFlow<*>
                            dv.execute(3); val a4_ = dv.objectResult as Analytics
                            dv.execute(3); val a5_ = dv.objectResult
                            dv.execute(3); val a6_ = dv.objectResult as Function1<*, *>
                            dv.execute(12); val a7_ = dv.result
                            dv.execute(3)
                            dv.operand = if (PinEvent.checkWithDefaults(a1_, a2_, a3_, a4_, a5_, a6_, a7_, dv.objectResult)) 1 else 0
                            dv.execute(9)
                        }
                        -6 -> { dv.operand = 1; dv.execute(2); dv.execute(3); dv.objectOperand = (dv.objectResult as PinVerifyFragmentViewModel).evaluateCommands(); dv.execute(4) }
                        -5 -> { dv.operand = 1; dv.execute(2); dv.execute(3); dv.objectOperand = (dv.objectResult as PinVerifyFragmentViewModel).authClient; dv.execute(4) }
                        -4 -> { dv.operand = 1; dv.execute(2); dv.execute(3); dv.objectOperand = (dv.objectResult as PinVerifyFragmentViewModel).appStateFlow; dv.execute(4) }
                        -3 -> { dv.operand = 1; dv.execute(2); dv.execute(3); dv.objectOperand = (dv.objectResult as AndroidViewModel).getApplication<Application>(); dv.execute(4) }
                        -2 -> { dv.objectOperand = PinEvent; dv.execute(4) }
                        -1 -> { pc = 21; continue }
                        else -> {}
                    }
                } catch (t: Throwable) {
                    val handlerTable = stringTable
                    val handledSalt: Short = 4169
                    val firstOut = arrayOfNulls<Any>(1)
                    decodeString(-handlerTable[5155], handlerTable[46].toInt(), handledSalt, firstOut)
                    // Tests run in order and the first match wins. An instance of the decoded
                    // class at next 27 to 28 goes to 60 and one at next 32 to 33 goes to 61. Any
                    // failure at next 40 to 44 goes to 38, a matching one at next 45 to 54 goes to
                    // 60, and everything else is rethrown. A matching failure at next 44 goes to
                    // 38, because the range test comes first.
                    if (!Class.forName(firstOut[0] as String).isInstance(t) || next < 27 || next > 28) {
                        val secondOut = arrayOfNulls<Any>(1)
                        decodeString(-handlerTable[5155], handlerTable[46].toInt(), handledSalt, secondOut)
                        if (Class.forName(secondOut[0] as String).isInstance(t) && next >= 32 && next <= 33) {
                            next = 61
                        } else if (next >= 40 && next <= 44) {
                            next = 38
                        } else {
                            val thirdOut = arrayOfNulls<Any>(1)
                            decodeString(-handlerTable[5155], handlerTable[46].toInt(), handledSalt, thirdOut)
                            if (!Class.forName(thirdOut[0] as String).isInstance(t) || next < 44 || next > 54) {
                                val fourthOut = arrayOfNulls<Any>(1)
                                decodeString(-handlerTable[5155], handlerTable[46].toInt(), handledSalt, fourthOut)
                                if (!Class.forName(fourthOut[0] as String).isInstance(t) || next < 48 || next > 49) {
                                    throw t
                                }
                                next = 61
                            } else {
                                next = 60
                            }
                        }
                    } else {
                        next = 60
                    }
                    dv.objectOperand = t
                    dv.execute(29)
                }
                pc = next
            }
        }
    

        // Fixed-size byte table filled from a Latin-1 literal.
        private val encodedData: ByteArray = ByteArray(6050).also { bytes ->
            System.arraycopy("".toByteArray(charset("ISO-8859-1")), 0, bytes, 0, 6050)
        }

        /**
         * Every seed equals this value, which gives the derived arguments used above: decodeSeed
         * and 0x7e is 24, decodeSeed or 0x1107 is 4511, decodeSeed - 1 is 151, the seed ORed with
         * 0x22 is 186, and keyMask or 0xb44 is 3036.
         */
        private val dataKey: Int = 152

        private var branchCounter: Int = 0

        private var branchStep: Int = 1
    

        // Both are assigned in the static initializer.
        private val decodeTable: ByteArray

        private val decodeSeed: Int

        /**
         * Written by case -15 of finishWithCancelled and read by case -14 of finishWithCompleted.
         * completedFlowState below works the other way round.
         */
        private var cancelledFlowState: Int = 0

        private var completedFlowState: Int = 0
    

        private val obfuscationTable: ByteArray

        private val obfuscationSeed: Int

        /**
         * primaryFlowState and secondaryFlowState link executeVerifyScript and
         * executeCancelScript. The verify program stores and reads both, and the cancel program
         * stores primaryFlowState and reads secondaryFlowState.
         */
        private var primaryFlowState = 0

        private var secondaryFlowState = 0

        // Runs the string decoder and returns the single value it writes into its output array.
        private fun decoded(first: Int, second: Int, third: Short): String {
            // The caller reads out[0] as a String, so a slot left null or holding another type
            // fails that cast.
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, third, out)
            return out[0] as String
        }
    

        private val byteTable: ByteArray

        /**
         * gateValue and latchValue are shared by currentAction and isPinVerified. Each method
         * stores both and feeds both back to its interpreter, so the value one method last stored
         * is what the other reads.
         */
        private var gateValue: Int = 0

        private var latchValue: Int = 0
    

        /**
         * savedStateA and savedStateB are shared by runVerifyScript, runResetScript,
         * runStateScript, buildVerifier, evaluateCommands and createTimer. Each stores into one or
         * both and feeds one or both back.
         */
        private var savedStateA: Int = 0

        private var savedStateB: Int = 0
    

        private val stringKeys: ByteArray

        /**
         * Builds the countdown timer through dispatch: -241364527 + 241364532 is 5, which selects
         * interpretTimerProgram and so createTimer(os[1], os[2]). mask goes in as i3, so it does
         * not change the selector, and marker travels in os but is not read on that path. The
         * result is cast to CountDownTimer.
         */
        @JvmStatic
        internal fun createTimerDefault(
            model: PinVerifyFragmentViewModel,
            timeOutMsToCountDown: Long,
            intervalMs: Long,
            mask: Int,
            marker: Any?
        ): CountDownTimer {
            return dispatch(
                arrayOf(model, timeOutMsToCountDown, intervalMs, mask, marker),
                -241364527, 241364532, mask
            ) as CountDownTimer
        }
    

        // Values the flow interpreter stores and reads back between steps
        private var savedState: Int = 0

        /**
         * savedState and savedCheck are shared by runPinFlow, runRecoveryFlow and runCallbackFlow.
         * runPinFlow stores savedState and feeds savedCheck back, and the other two store and feed
         * both.
         */
        private var savedCheck: Int = 0

        /**
         * -2096809380 + 2096809380 is 0, so dispatch falls to its else branch and runs
         * executeVerifyScript. The current time passed as i3 does not affect the selector.
         */
        @JvmStatic
        fun startup(model: PinVerifyFragmentViewModel) {
            dispatch(arrayOf<Any?>(model), -2096809380, 2096809380, System.currentTimeMillis().toInt())
        }

        /**
         * -483062958 + 483062959 is 1, which selects refreshPinRequired and stores locked in
         * isVerifying. isPinLocked and isPinVerified then see the new value.
         */
        @JvmStatic
        fun setPinLocked(model: PinVerifyFragmentViewModel, locked: Boolean) {
            dispatch(arrayOf<Any?>(model, locked), -483062958, 483062959, System.currentTimeMillis().toInt())
        }

        /**
         * Runs a program whose case -2 calls runVerifyScript with an Int from the interpreter. The
         * interpreter starts with the view model and value. The whole body is wrapped, so any
         * failure leaves through rethrow, which unwraps InvocationTargetException.
         */
        @JvmStatic
        fun runPinFlow(model: PinVerifyFragmentViewModel, value: Int) {
            try {
                val interpreter = FlowInterpreter(model, value)
                val scriptOut = arrayOfNulls<Any?>(1)
                // Program text triple 133, 73, 900.
                decodeString(133, 73, 900, scriptOut)
                var pc = 0
                val script = scriptOut[0] as String
                val table = stringTable
                val argKey = table[68].toShort()
                val argOut = arrayOfNulls<Any?>(1)
                // The value is not narrowed with toByte here, but it equals the narrowed one. A
                // byte widened to Int lies in -128 to 127, and ORing in 0x4a keeps it there:
                // negative values stay negative and the others stay at most 127.
                decodeString(argKey.toInt(), (argKey.toInt() or 0x4a), 4273, argOut)
                val scriptArg = argOut[0] as String
                var failure: Throwable
                // Assigned inside the first try and reused in the conversion loop. If that try
                // fails, the method leaves before the loop, so the value is set whenever it is
                // read.
                var argClassId: Short
                var parts: Array<Any?>
                // Turn the decoded script into an array of entries through reflection
                try {
                    val invokeArgs = arrayOf<Any?>(scriptArg)
                    val classKey = table[411].toShort()
                    val classSeed = table[46]
                    argClassId = 1495.toShort()
                    val classOut = arrayOfNulls<Any?>(1)
                    decodeString(classKey.toInt(), classSeed.toInt(), argClassId, classOut)
                    val targetClass = Class.forName(classOut[0] as String)
                    val methodKey = table[37].toShort()
                    val methodSeed = table[48]
                    val methodOut = arrayOfNulls<Any?>(1)
                    decodeString(methodKey.toInt(), methodSeed.toInt(), 5494, methodOut)
                    val methodName = methodOut[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramKey = table[411].toShort()
                    val paramSeed = table[46]
                    val paramOut = arrayOfNulls<Any?>(1)
                    decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                    paramTypes[0] = Class.forName(paramOut[0] as String)
                    parts = targetClass.getMethod(methodName, *paramTypes).invoke(script, *invokeArgs) as Array<Any?>
                } catch (e: Throwable) {
                    // The failure is kept to take its cause; the outer catch then passes whatever
                    // is thrown through rethrow as well.
                    failure = e
                    throw failure.cause ?: failure
                }
                val opcodes = IntArray(parts.size)
                var index = 0
                // Convert every entry to its int opcode through reflection
                while (index < parts.size) {
                    val part = parts[index]
                    val intValue: Int
                    try {
                        val invokeArgs = arrayOf<Any?>(part)
                        val loopTable = stringTable
                        val converterClassKey = loopTable[4880].toShort()
                        val converterClassSeed = loopTable[46]
                        val converterClassId = 5510.toShort()
                        val converterClassOut = arrayOfNulls<Any?>(1)
                        decodeString(converterClassKey.toInt(), converterClassSeed.toInt(), converterClassId, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val convertKey = loopTable[19].toShort()
                        val convertSeed = loopTable[68]
                        val convertOut = arrayOfNulls<Any?>(1)
                        decodeString(convertKey.toInt(), convertSeed.toInt(), (convertSeed.toInt() or 0x408).toShort(), convertOut)
                        val convertName = convertOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramKey = loopTable[411].toShort()
                        val paramSeed = loopTable[46]
                        val paramOut = arrayOfNulls<Any?>(1)
                        decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                        paramTypes[0] = Class.forName(paramOut[0] as String)
                        val converted = converterClass.getMethod(convertName, *paramTypes).invoke(null, *invokeArgs)
                        val valueClassKey = loopTable[4880].toShort()
                        val valueClassSeed = loopTable[46]
                        val valueClassOut = arrayOfNulls<Any?>(1)
                        decodeString(valueClassKey.toInt(), valueClassSeed.toInt(), converterClassId, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueKey = loopTable[22].toShort()
                        val valueSeed = loopTable[31]
                        val valueOut = arrayOfNulls<Any?>(1)
                        decodeString(valueKey.toInt(), valueSeed.toInt(), 1026, valueOut)
                        intValue = valueClass.getMethod(valueOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        failure = e
                        throw failure.cause ?: failure
                    }
                    opcodes[index] = intValue
                    index++
                }
                // Run the opcodes until the flow returns
                while (true) {
                    // Each case sets pc itself, and a value matching no case moves to next.
                    val next = pc + 1
                    try {
                        when (interpreter.execute(opcodes[pc])) {
                            -17 -> pc = 38
                            -16 -> {
                                // Case -16: a result of 70 goes to 1, while 63 and every other
                                // value go to 31.
                                interpreter.execute(24)
                                val result = interpreter.result
                                pc = if (result != 63) {
                                    if (result == 70) 1 else 31
                                } else {
                                    31
                                }
                            }
                            -15 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // Case -15 hands back the hash code of the popped object, 0 for
                                // null.
                                interpreter.operand = interpreter.objectResult.hashCode()
                                interpreter.execute(9)
                                pc = next
                            }
                            -14 -> {
                                interpreter.execute(8)
                                throw interpreter.objectResult as Throwable
                            }
                            -13 -> pc = 39
                            -12 -> pc = 41
                            -11 -> {
                                // Cases -11 and -8 advance on a nonzero result from execute(14)
                                // and jump to 29 or 18 on zero.
                                interpreter.execute(14)
                                if (interpreter.result != 0) {
                                    pc = next
                                } else {
                                    pc = 29
                                }
                            }
                            -10 -> pc = 9
                            -9 -> pc = 19
                            -8 -> {
                                interpreter.execute(14)
                                if (interpreter.result != 0) {
                                    pc = next
                                } else {
                                    pc = 18
                                }
                            }
                            -7 -> {
                                // Case -7 stores savedState and -6 feeds savedCheck back.
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                savedState = interpreter.result
                                pc = next
                            }
                            -6 -> {
                                interpreter.operand = savedCheck
                                interpreter.execute(9)
                                pc = next
                            }
                            -5 -> return
                            -4 -> pc = 20
                            -3 -> pc = 11
                            -2 -> {
                                // Case -2 takes the view model, then an Int from execute(12), and
                                // runs runVerifyScript with that Int; that program can set the
                                // attempts counter.
                                interpreter.operand = 2
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val target = interpreter.objectResult as PinVerifyFragmentViewModel
                                interpreter.execute(12)
                                target.runVerifyScript(interpreter.result)
                                pc = next
                            }
                            -1 -> pc = 5
                            else -> pc = next
                        }
                    } catch (e: Throwable) {
                        // A failure at next 34 to 38 goes to the handler, and execution resumes at
                        // 30. Others are rethrown and then pass through rethrow below.
                        if (next < 34 || next > 38) {
                            throw e
                        }
                        interpreter.objectOperand = e
                        interpreter.execute(29)
                        pc = 30
                    }
                }
            } catch (undeclared: Throwable) {
                // InvocationTargetException is replaced by its cause, and everything else is
                // thrown unchanged.
                throw rethrow(undeclared)
            }
        }

        /**
         * Runs a program whose case -2 calls runResetScript with an Int from the interpreter. The
         * dispatch loop has no try of its own, so any failure during a step goes straight to the
         * outer catch and leaves through rethrow without reaching a program handler.
         */
        @JvmStatic
        fun runRecoveryFlow(model: PinVerifyFragmentViewModel, value: Int) {
            try {
                val interpreter = FlowInterpreter(model, value)
                val scriptOut = arrayOfNulls<Any?>(1)
                // Program text triple 97, 73, 4608.
                decodeString(97, 73, 4608, scriptOut)
                var pc = 0
                val script = scriptOut[0] as String
                val table = stringTable
                val argKey = table[68].toShort()
                val argOut = arrayOfNulls<Any?>(1)
                decodeString(argKey.toInt(), (argKey.toInt() or 0x4a), 4273, argOut)
                val scriptArg = argOut[0] as String
                var failure: Throwable
                var parts: Array<Any?>
                // Turn the decoded script into an array of entries through reflection
                try {
                    val invokeArgs = arrayOf<Any?>(scriptArg)
                    val classKey = table[411].toShort()
                    val classSeed = table[46]
                    val argClassId = 1495.toShort()
                    val classOut = arrayOfNulls<Any?>(1)
                    decodeString(classKey.toInt(), classSeed.toInt(), argClassId, classOut)
                    val targetClass = Class.forName(classOut[0] as String)
                    val methodKey = table[37].toShort()
                    val methodSeed = table[48]
                    val methodOut = arrayOfNulls<Any?>(1)
                    decodeString(methodKey.toInt(), methodSeed.toInt(), 5494, methodOut)
                    val methodName = methodOut[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramKey = table[411].toShort()
                    val paramSeed = table[46]
                    val paramOut = arrayOfNulls<Any?>(1)
                    decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                    paramTypes[0] = Class.forName(paramOut[0] as String)
                    parts = targetClass.getMethod(methodName, *paramTypes).invoke(script, *invokeArgs) as Array<Any?>
                } catch (e: Throwable) {
                    failure = e
                    throw failure.cause ?: failure
                }
                val opcodes = IntArray(parts.size)
                var index = 0
                // Convert every entry to its int opcode through reflection
                while (index < parts.size) {
                    val part = parts[index]
                    val intValue: Int
                    try {
                        val invokeArgs = arrayOf<Any?>(part)
                        val loopTable = stringTable
                        val converterClassKey = loopTable[4880].toShort()
                        val converterClassSeed = loopTable[46]
                        val converterClassId = 5510.toShort()
                        val converterClassOut = arrayOfNulls<Any?>(1)
                        decodeString(converterClassKey.toInt(), converterClassSeed.toInt(), converterClassId, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val convertKey = loopTable[19].toShort()
                        val convertSeed = loopTable[68]
                        val convertOut = arrayOfNulls<Any?>(1)
                        decodeString(convertKey.toInt(), convertSeed.toInt(), (convertSeed.toInt() or 0x408).toShort(), convertOut)
                        val convertName = convertOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramKey = loopTable[411].toShort()
                        val paramSeed = loopTable[46]
                        val paramOut = arrayOfNulls<Any?>(1)
                        decodeString(paramKey.toInt(), paramSeed.toInt(), 1495, paramOut)
                        paramTypes[0] = Class.forName(paramOut[0] as String)
                        val converted = converterClass.getMethod(convertName, *paramTypes).invoke(null, *invokeArgs)
                        val valueClassKey = loopTable[4880].toShort()
                        val valueClassSeed = loopTable[46]
                        val valueClassOut = arrayOfNulls<Any?>(1)
                        decodeString(valueClassKey.toInt(), valueClassSeed.toInt(), converterClassId, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueKey = loopTable[22].toShort()
                        val valueSeed = loopTable[31]
                        val valueOut = arrayOfNulls<Any?>(1)
                        decodeString(valueKey.toInt(), valueSeed.toInt(), 1026, valueOut)
                        intValue = valueClass.getMethod(valueOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        failure = e
                        throw failure.cause ?: failure
                    }
                    opcodes[index] = intValue
                    index++
                }
                // Run the opcodes until the flow returns
                while (true) {
                    val next = pc + 1
                    when (interpreter.execute(opcodes[pc])) {
                        -15 -> pc = 1
                        -14 -> pc = 30
                        -13 -> {
                            // Cases -13 and -8 advance on a nonzero result from execute(22) and
                            // execute(14), and jump to 29 or 18 on zero.
                            interpreter.execute(22)
                            if (interpreter.result == 0) {
                                pc = 29
                            } else {
                                pc = next
                            }
                        }
                        -12 -> {
                            // Case -12 stores savedCheck and -11 feeds savedState back, while -7
                            // stores savedState and -6 feeds savedCheck back.
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            savedCheck = interpreter.result
                            pc = next
                        }
                        -11 -> {
                            interpreter.operand = savedState
                            interpreter.execute(9)
                            pc = next
                        }
                        -10 -> pc = 9
                        -9 -> pc = 19
                        -8 -> {
                            interpreter.execute(14)
                            if (interpreter.result == 0) {
                                pc = 18
                            } else {
                                pc = next
                            }
                        }
                        -7 -> {
                            interpreter.operand = 1
                            interpreter.execute(2)
                            interpreter.execute(12)
                            savedState = interpreter.result
                            pc = next
                        }
                        -6 -> {
                            interpreter.operand = savedCheck
                            interpreter.execute(9)
                            pc = next
                        }
                        -5 -> return
                        -4 -> pc = 20
                        -3 -> pc = 11
                        -2 -> {
                            // Case -2 takes the view model, then an Int from execute(12), and runs
                            // runResetScript with it.
                            interpreter.operand = 2
                            interpreter.execute(2)
                            interpreter.execute(3)
                            val target = interpreter.objectResult as PinVerifyFragmentViewModel
                            interpreter.execute(12)
                            target.runResetScript(interpreter.result)
                            pc = next
                        }
                        -1 -> pc = 4
                        else -> pc = next
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        /**
         * Reached from case -10 of both finish methods and from selector 4 of dispatch. Case -2
         * calls runStateScript with an action from the interpreter, which can set pinState.
         * Failures at next 34 to 37 go to the program's handler at 31, and others leave through
         * rethrow.
         */
        @JvmStatic
        fun runCallbackFlow(model: PinVerifyFragmentViewModel, action: PinEvent.Action) {
            try {
                val interpreter = FlowInterpreter(model, action)
                val scriptOut = arrayOfNulls<Any?>(1)
                // Program text triple 132, 73, 5063.
                decodeString(132, 73, 5063, scriptOut)
                var pc = 0
                val script = scriptOut[0] as String
                val table = stringTable
                val argKey = table[68].toShort()
                val argOut = arrayOfNulls<Any?>(1)
                decodeString(argKey.toInt(), (argKey.toInt() or 0x4a), 4273, argOut)
                val scriptArg = argOut[0] as String
                var failure: Throwable
                var parts: Array<Any?>
                // Turn the decoded script into an array of entries through reflection
                try {
                    val invokeArgs = arrayOf<Any?>(scriptArg)
                    val classKey = table[411].toShort()
                    val classSeed = table[46]
                    val argClassId = 1495.toShort()
                    val classOut = arrayOfNulls<Any?>(1)
                    decodeString(classKey.toInt(), classSeed.toInt(), argClassId, classOut)
                    val targetClass = Class.forName(classOut[0] as String)
                    val methodKey = table[37].toShort()
                    val methodSeed = table[48]
                    val methodOut = arrayOfNulls<Any?>(1)
                    decodeString(methodKey.toInt(), methodSeed.toInt(), 5494, methodOut)
                    val methodName = methodOut[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramKey = table[411].toShort()
                    val paramSeed = table[46]
                    val paramOut = arrayOfNulls<Any?>(1)
                    decodeString(paramKey.toInt(), paramSeed.toInt(), argClassId, paramOut)
                    paramTypes[0] = Class.forName(paramOut[0] as String)
                    parts = targetClass.getMethod(methodName, *paramTypes).invoke(script, *invokeArgs) as Array<Any?>
                } catch (e: Throwable) {
                    failure = e
                    throw failure.cause ?: failure
                }
                val opcodes = IntArray(parts.size)
                var index = 0
                // Convert every entry to its int opcode through reflection
                while (index < parts.size) {
                    val part = parts[index]
                    val intValue: Int
                    try {
                        val invokeArgs = arrayOf<Any?>(part)
                        val loopTable = stringTable
                        val converterClassKey = loopTable[4880].toShort()
                        val converterClassSeed = loopTable[46]
                        val converterClassId = 5510.toShort()
                        val converterClassOut = arrayOfNulls<Any?>(1)
                        decodeString(converterClassKey.toInt(), converterClassSeed.toInt(), converterClassId, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val convertKey = loopTable[19].toShort()
                        val convertSeed = loopTable[68]
                        val convertOut = arrayOfNulls<Any?>(1)
                        decodeString(convertKey.toInt(), convertSeed.toInt(), (convertSeed.toInt() or 0x408).toShort(), convertOut)
                        val convertName = convertOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramKey = loopTable[411].toShort()
                        val paramSeed = loopTable[46]
                        val paramOut = arrayOfNulls<Any?>(1)
                        decodeString(paramKey.toInt(), paramSeed.toInt(), 1495, paramOut)
                        paramTypes[0] = Class.forName(paramOut[0] as String)
                        val converted = converterClass.getMethod(convertName, *paramTypes).invoke(null, *invokeArgs)
                        val valueClassKey = loopTable[4880].toShort()
                        val valueClassSeed = loopTable[46]
                        val valueClassOut = arrayOfNulls<Any?>(1)
                        decodeString(valueClassKey.toInt(), valueClassSeed.toInt(), converterClassId, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueKey = loopTable[22].toShort()
                        val valueSeed = loopTable[31]
                        val valueOut = arrayOfNulls<Any?>(1)
                        decodeString(valueKey.toInt(), valueSeed.toInt(), 1026, valueOut)
                        intValue = valueClass.getMethod(valueOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        failure = e
                        throw failure.cause ?: failure
                    }
                    opcodes[index] = intValue
                    index++
                }
                // Run the opcodes until the flow returns
                while (true) {
                    val next = pc + 1
                    try {
                        when (interpreter.execute(opcodes[pc])) {
                            -18 -> pc = 37
                            -17 -> {
                                // Case -17: a result of 1 goes to 32, and 0 or any other value
                                // goes to 1.
                                interpreter.execute(24)
                                val result = interpreter.result
                                pc = if (result != 0) {
                                    if (result == 1) 32 else 1
                                } else {
                                    1
                                }
                            }
                            -16 -> {
                                interpreter.execute(8)
                                throw interpreter.objectResult as Throwable
                            }
                            -15 -> pc = 38
                            -14 -> pc = 40
                            -13 -> {
                                // Cases -13 and -8 advance on a nonzero result from execute(22)
                                // and execute(14), and jump to 30 or 20 on zero.
                                interpreter.execute(22)
                                if (interpreter.result != 0) {
                                    pc = next
                                } else {
                                    pc = 30
                                }
                            }
                            -12 -> {
                                // Case -12 stores savedCheck and -11 feeds savedState back, and -7
                                // and -6 do the reverse.
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                savedCheck = interpreter.result
                                pc = next
                            }
                            -11 -> {
                                interpreter.operand = savedState
                                interpreter.execute(9)
                                pc = next
                            }
                            -10 -> pc = 8
                            -9 -> pc = 21
                            -8 -> {
                                interpreter.execute(14)
                                if (interpreter.result != 0) {
                                    pc = next
                                } else {
                                    pc = 20
                                }
                            }
                            -7 -> {
                                interpreter.operand = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                savedState = interpreter.result
                                pc = next
                            }
                            -6 -> {
                                interpreter.operand = savedCheck
                                interpreter.execute(9)
                                pc = next
                            }
                            -5 -> return
                            -4 -> pc = 22
                            -3 -> pc = 10
                            -2 -> {
                                // Case -2 takes the view model and then an action object. A
                                // non-Action object fails the cast, and the catch below handles
                                // that only at next 34 to 37.
                                interpreter.operand = 2
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val target = interpreter.objectResult as PinVerifyFragmentViewModel
                                interpreter.execute(3)
                                target.runStateScript(interpreter.objectResult as PinEvent.Action)
                                pc = next
                            }
                            -1 -> pc = 4
                            else -> pc = next
                        }
                    } catch (e: Throwable) {
                        if (next < 34 || next > 37) {
                            throw e
                        }
                        interpreter.objectOperand = e
                        interpreter.execute(29)
                        pc = 31
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    

        /**
         * Equal to dataKey; resolveValue ORs it with 0xb44 to get 3036.
         */
        private val keyMask: Int

        /**
         * predicateSeed and predicateState are shared by getPinVerifier, resolveValue and
         * getValidator. Each stores one or both from execute(12) and feeds the other back.
         */
        private var predicateSeed: Int = 0

        private var predicateState: Int = 0

        /**
         * Case -2 runs buildVerifier on the view model and hands the result back. Case -5 returns
         * the object result as PinVerifier?, so null passes through while another type fails the
         * cast.
         */
        @JvmStatic
        fun getPinVerifier(model: PinVerifyFragmentViewModel): PinVerifier? {
            val vm = FlowInterpreter(model)
            // 4273 is the third argument both for this program text and for the method argument
            // below.
            val key: Short = 4273
            val out = arrayOfNulls<Any>(1)
            decodeString(104, 73, key, out)
            val receiver = out[0] as String
            val table = stringTable
            val argumentIndex = table[68].toShort()
            val out1 = arrayOfNulls<Any>(1)
            decodeString(argumentIndex.toInt(), (argumentIndex.toInt() or 0x4a).toByte().toInt(), key, out1)
            val argument = out1[0] as String
            val classKey: Short = 1495
            // Split the encoded program into its parts reflectively
            val parts = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out2)
                val targetClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(table[37].toInt(), table[48].toInt(), 5494, out3)
                val methodName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out4)
                targetClass.getMethod(methodName, Class.forName(out4[0] as String)).invoke(receiver, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Turn every part into an opcode
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code = try {
                    val codeTable = stringTable
                    val valueKey: Short = 5510
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val valueClass = Class.forName(out2[0] as String)
                    val nameByte = codeTable[68]
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[19].toInt(), nameByte.toInt(), (nameByte.toInt() or 0x408).toShort(), out3)
                    val parseName = out3[0] as String
                    val out4 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[411].toInt(), codeTable[46].toInt(), classKey, out4)
                    val converted = valueClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                    val out5 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out5)
                    val boxClass = Class.forName(out5[0] as String)
                    val out6 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[22].toInt(), codeTable[31].toInt(), 1026, out6)
                    boxClass.getMethod(out6[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    when (vm.execute(codes[pc])) {
                        -16 -> {
                            vm.execute(8)
                            throw vm.objectResult as Throwable
                        }
                        -15 -> {
                            pc = 8
                            continue
                        }
                        -14 -> {
                            pc = 30
                            continue
                        }
                        -13 -> {
                            // Cases -13 and -8 jump on zero, to 29 and 19, checking with
                            // execute(14) and execute(22).
                            vm.execute(14)
                            if (vm.result == 0) {
                                pc = 29
                                continue
                            }
                        }
                        -12 -> {
                            // Case -12 stores predicateSeed and -11 feeds predicateState back, and
                            // -7 and -6 do the reverse.
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(12)
                            predicateSeed = vm.result
                        }
                        -11 -> {
                            vm.operand = predicateState
                            vm.execute(9)
                        }
                        -10 -> {
                            pc = 1
                            continue
                        }
                        -9 -> {
                            pc = 20
                            continue
                        }
                        -8 -> {
                            vm.execute(22)
                            if (vm.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(12)
                            predicateState = vm.result
                        }
                        -6 -> {
                            vm.operand = predicateSeed
                            vm.execute(9)
                        }
                        -5 -> {
                            vm.execute(8)
                            return vm.objectResult as PinVerifier?
                        }
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> {
                            pc = 21
                            continue
                        }
                        -2 -> {
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(3)
                            // Running buildVerifier starts a second interpreter and program inside
                            // this step. Its failures are caught by the catch below like any other
                            // failure of this step.
                            vm.objectOperand = (vm.objectResult as PinVerifyFragmentViewModel).buildVerifier()
                            vm.execute(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    val errorTable = stringTable
                    val errorKey: Short = 4169
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out2)
                    // An instance of the decoded class at next 10 to 11 goes to 32 and one at next
                    // 14 to 15 goes to 31. Any other failure is rethrown.
                    if (Class.forName(out2[0] as String).isInstance(e) && next >= 10 && next <= 11) {
                        pc = 32
                    } else {
                        val out3 = arrayOfNulls<Any>(1)
                        decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out3)
                        if (!Class.forName(out3[0] as String).isInstance(e) || next < 14 || next > 15) {
                            throw e
                        }
                        pc = 31
                    }
                    vm.objectOperand = e
                    vm.execute(29)
                }
            }
        }

        /**
         * Case -2 runs evaluateCommands and hands the result back, and case -5 returns the object
         * result without a cast.
         */
        @JvmStatic
        fun resolveValue(model: PinVerifyFragmentViewModel): Any? {
            val vm = FlowInterpreter(model)
            val table = stringTable
            var pc = 0
            val receiverIndex = table[0].toShort()
            // keyMask or 0xb44 is 3036 (0x98 | 0xB44 = 0xBDC). The first and second arguments come
            // from table[0], the second ANDed with 0x1e9 and narrowed to a byte.
            val receiverKey = (keyMask or 0xb44).toShort()
            val out = arrayOfNulls<Any>(1)
            decodeString(receiverIndex.toInt(), (receiverIndex.toInt() and 0x1e9).toByte().toInt(), receiverKey, out)
            val receiver = out[0] as String
            val argumentIndex = table[68].toShort()
            val out1 = arrayOfNulls<Any>(1)
            decodeString(argumentIndex.toInt(), (argumentIndex.toInt() or 0x4a).toByte().toInt(), 4273, out1)
            val argument = out1[0] as String
            val classKey: Short = 1495
            // Split the encoded program into its parts reflectively
            val parts = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out2)
                val targetClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(table[37].toInt(), table[48].toInt(), 5494, out3)
                val methodName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out4)
                targetClass.getMethod(methodName, Class.forName(out4[0] as String)).invoke(receiver, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Turn every part into an opcode
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code = try {
                    val codeTable = stringTable
                    val valueKey: Short = 5510
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val valueClass = Class.forName(out2[0] as String)
                    val nameByte = codeTable[68]
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[19].toInt(), nameByte.toInt(), (nameByte.toInt() or 0x408).toShort(), out3)
                    val parseName = out3[0] as String
                    val out4 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[411].toInt(), codeTable[46].toInt(), classKey, out4)
                    val converted = valueClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                    val out5 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out5)
                    val boxClass = Class.forName(out5[0] as String)
                    val out6 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[22].toInt(), codeTable[31].toInt(), 1026, out6)
                    boxClass.getMethod(out6[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }
            while (true) {
                val next = pc + 1
                try {
                    when (vm.execute(codes[pc])) {
                        -14 -> {
                            pc = 27
                            continue
                        }
                        -13 -> {
                            // Case -13 presets pc to 21 and changes it to 1 only for a result of
                            // 1; both outcomes continue.
                            vm.execute(24)
                            val value = vm.result
                            pc = 21
                            if (value != 0 && value == 1) {
                                pc = 1
                            }
                            continue
                        }
                        -12 -> {
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(3)
                            // Case -12 hands back the hash code of the popped object, 0 for null.
                            vm.operand = vm.objectResult.hashCode()
                            vm.execute(9)
                        }
                        -11 -> {
                            vm.execute(8)
                            throw vm.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 28
                            continue
                        }
                        -9 -> {
                            pc = 30
                            continue
                        }
                        -8 -> {
                            // Case -8 jumps to 19 on a zero result from execute(14) and advances
                            // otherwise.
                            vm.execute(14)
                            if (vm.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -7 -> {
                            // Case -7 stores predicateSeed and -6 feeds predicateState back.
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(12)
                            predicateSeed = vm.result
                        }
                        -6 -> {
                            vm.operand = predicateState
                            vm.execute(9)
                        }
                        -5 -> {
                            vm.execute(8)
                            return vm.objectResult
                        }
                        -4 -> {
                            pc = 10
                            continue
                        }
                        -3 -> {
                            pc = 8
                            continue
                        }
                        -2 -> {
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(3)
                            vm.objectOperand = (vm.objectResult as PinVerifyFragmentViewModel).evaluateCommands()
                            vm.execute(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    // A failure at next 23 to 27 goes to the handler and resumes at 20. No type
                    // test is made, and others are rethrown.
                    if (next < 23 || next > 27) {
                        throw e
                    }
                    vm.objectOperand = e
                    vm.execute(29)
                    pc = 20
                }
            }
        }

        /**
         * Case -2 hands over validator, the injected navigator2, and case -5 returns the object
         * result as HumanClickDetectorUseCase?.
         */
        @JvmStatic
        fun getValidator(model: PinVerifyFragmentViewModel): HumanClickDetectorUseCase? {
            val vm = FlowInterpreter(model)
            val receiverByte: Byte = 73
            val out = arrayOfNulls<Any>(1)
            // 73 or 0xb34 is 2941 (0x49 | 0xB34 = 0xB7D).
            decodeString(178, receiverByte.toInt(), (receiverByte.toInt() or 0xb34).toShort(), out)
            val receiver = out[0] as String
            val table = stringTable
            val argumentIndex = table[68].toShort()
            val out1 = arrayOfNulls<Any>(1)
            decodeString(argumentIndex.toInt(), (argumentIndex.toInt() or 0x4a).toByte().toInt(), 4273, out1)
            val argument = out1[0] as String
            val classKey: Short = 1495
            // Split the encoded program into its parts reflectively
            val parts = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out2)
                val targetClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(table[37].toInt(), table[48].toInt(), 5494, out3)
                val methodName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[411].toInt(), table[46].toInt(), classKey, out4)
                targetClass.getMethod(methodName, Class.forName(out4[0] as String)).invoke(receiver, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Turn every part into an opcode
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                // The table is read once per element, and the conversion is split into two tries
                // that each unwrap their own failure.
                val codeTable = stringTable
                val valueKey: Short = 5510
                val converted = try {
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val valueClass = Class.forName(out2[0] as String)
                    val nameByte = codeTable[68]
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[19].toInt(), nameByte.toInt(), (nameByte.toInt() or 0x408).toShort(), out3)
                    val parseName = out3[0] as String
                    val out4 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[411].toInt(), codeTable[46].toInt(), classKey, out4)
                    valueClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val code = try {
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[4880].toInt(), codeTable[46].toInt(), valueKey, out2)
                    val boxClass = Class.forName(out2[0] as String)
                    val out3 = arrayOfNulls<Any>(1)
                    decodeString(codeTable[22].toInt(), codeTable[31].toInt(), 1026, out3)
                    boxClass.getMethod(out3[0] as String).invoke(converted) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    when (vm.execute(codes[pc])) {
                        -21 -> {
                            pc = 49
                            continue
                        }
                        -20 -> {
                            // Case -20: value != 3 && value == 82 holds only for 82, which jumps
                            // to 23. Every other value jumps to 8.
                            vm.execute(24)
                            val value = vm.result
                            if (value != 3 && value == 82) {
                                pc = 23
                                continue
                            }
                            pc = 8
                            continue
                        }
                        -19 -> {
                            pc = 44
                            continue
                        }
                        -18 -> {
                            // Case -18: a nonzero result jumps to 39 and zero jumps to 1.
                            vm.execute(24)
                            if (vm.result != 0) {
                                pc = 39
                                continue
                            }
                            pc = 1
                            continue
                        }
                        -17 -> {
                            pc = 45
                            continue
                        }
                        -16 -> {
                            pc = 47
                            continue
                        }
                        -15 -> {
                            // Cases -15 and -8 jump on zero, to 37 and 21, checking with
                            // execute(22) and execute(14).
                            vm.execute(22)
                            if (vm.result == 0) {
                                pc = 37
                                continue
                            }
                        }
                        -14 -> {
                            // Case -14 stores predicateState and -13 feeds predicateSeed back,
                            // while -7 stores predicateSeed and -6 feeds predicateState back.
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(12)
                            predicateState = vm.result
                        }
                        -13 -> {
                            vm.operand = predicateSeed
                            vm.execute(9)
                        }
                        -12 -> {
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(3)
                            vm.operand = vm.objectResult.hashCode()
                            vm.execute(9)
                        }
                        -11 -> {
                            vm.execute(8)
                            throw vm.objectResult as Throwable
                        }
                        -10 -> {
                            pc = 50
                            continue
                        }
                        -9 -> {
                            pc = 52
                            continue
                        }
                        -8 -> {
                            vm.execute(14)
                            if (vm.result == 0) {
                                pc = 21
                                continue
                            }
                        }
                        -7 -> {
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(12)
                            predicateSeed = vm.result
                        }
                        -6 -> {
                            vm.operand = predicateState
                            vm.execute(9)
                        }
                        -5 -> {
                            vm.execute(8)
                            return vm.objectResult as HumanClickDetectorUseCase?
                        }
                        -4 -> {
                            pc = 28
                            continue
                        }
                        -3 -> {
                            pc = 10
                            continue
                        }
                        -2 -> {
                            vm.operand = 1
                            vm.execute(2)
                            vm.execute(3)
                            vm.objectOperand = (vm.objectResult as PinVerifyFragmentViewModel).validator
                            vm.execute(4)
                        }
                        -1 -> {
                            pc = 4
                            continue
                        }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    val errorTable = stringTable
                    val errorKey: Short = 4169
                    val out2 = arrayOfNulls<Any>(1)
                    decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out2)
                    val matches = Class.forName(out2[0] as String).isInstance(e)
                    // Preset to 54. An instance of the decoded class at next 10 to 22 keeps it,
                    // any failure at next 24 to 28 goes to 22 and one at next 41 to 44 goes to 38,
                    // and everything else is rethrown. A failure of another type at next 15 leaves
                    // the method, while one at next 26 goes to 22.
                    pc = 54
                    if (!matches || next < 10 || next > 22) {
                        val out3 = arrayOfNulls<Any>(1)
                        decodeString((-errorTable[5155]).toShort().toInt(), errorTable[46].toInt(), errorKey, out3)
                        if (!Class.forName(out3[0] as String).isInstance(e) || next < 16 || next > 22) {
                            if (next >= 24 && next <= 28) {
                                pc = 22
                            } else {
                                if (next < 41 || next > 44) {
                                    throw e
                                }
                                pc = 38
                            }
                        }
                    }
                    vm.objectOperand = e
                    vm.execute(29)
                }
            }
        }
    

        // The halves of the dispatcher and the static initializer that the other parts of this
        // class held: the tables are the one encoded table (emptied in this tree, so the class
        // fails to initialise, as the code fails without it), and the selectors reach the members
        // that do their work.
        init {
            // Companion initializers and init blocks run top to bottom, so encodedData and
            // dataKey, declared above, are already set when these assignments run.
            decodeTable = encodedData
            obfuscationTable = encodedData
            byteTable = encodedData
            stringKeys = encodedData
            stringTable = encodedData
            // All three seeds are dataKey, 152.
            decodeSeed = dataKey
            obfuscationSeed = dataKey
            keyMask = dataKey
        }

        // The decoder of the hidden strings is not in this tree and is not written: each path
        // through it fails here.
        private fun decodeString(first: Number, second: Number, third: Number, out: Array<Any?>) {
            // Taking Number lets callers pass Int, Short and Byte arguments unchanged. The message
            // carries all three values, so a report shows which call was reached, and out is left
            // unwritten.
            throw IllegalStateException("hidden string ($first, $second, $third) is not available")
        }

        // Method.invoke wraps the called method's exception; the original is thrown.
        private fun rethrow(e: Throwable): Throwable = if (e is InvocationTargetException) e.cause ?: e else e

        // Selector 0: the PIN check step that startup and the check coroutine run.
        private fun dispatch(os: Array<Any?>): Any? {
            (os[0] as PinVerifyFragmentViewModel).executeVerifyScript()
            // Returns null so dispatch has a value for selector 0; startup ignores it.
            return null
        }

        // Selector 1: sets the verified flag (setPinLocked, the result handler).
        private fun refreshPinRequired(os: Array<Any?>): Any? {
            (os[0] as PinVerifyFragmentViewModel).isVerifying = os[1] as Boolean
            // Returns null, which setPinLocked ignores. os[1] must be a Boolean, or the cast fails
            // before isVerifying changes.
            return null
        }

        // Selector 2: the verified flag.
        private fun isPinLocked(os: Array<Any?>): Any? = (os[0] as PinVerifyFragmentViewModel).isVerifying

        /**
         * Selector 3 returns the injected appStateFlow unchanged.
         */
        private fun getAppStateFlow(os: Array<Any?>): Any? = (os[0] as PinVerifyFragmentViewModel).appStateFlow

        /**
         * Selector 4 runs runCallbackFlow with os[1] as the action, the same call the finish
         * methods make from case -10.
         */
        private fun interpretCallbackProgram(os: Array<Any?>): Any? {
            runCallbackFlow(os[0] as PinVerifyFragmentViewModel, os[1] as PinEvent.Action)
            return null
        }

        // Selector 5: the countdown timer of createTimerDefault.
        private fun interpretTimerProgram(os: Array<Any?>): Any? =
            (os[0] as PinVerifyFragmentViewModel).createTimer(os[1] as Long, os[2] as Long)

        /**
         * Writes the countdown seconds directly, without an interpreter, storing the value as
         * given with no range check.
         */
        @JvmStatic
        fun updateRemainingSeconds(model: PinVerifyFragmentViewModel, seconds: Int) {
            model.countdownSeconds.intValue = seconds
        }

        /**
         * Writes the action straight into _pinState. executeCancelScript's case -10 uses it, and
         * currentAction reads the state through pinState.
         */
        @JvmStatic
        fun updateOutcome(model: PinVerifyFragmentViewModel, outcome: PinEvent.Action) {
            model._pinState.value = outcome
        }
    }
}

// This file shows one part of a larger view model. The part runs three interpreted scripts
// that update the two counters and the PIN state.
// Used here, declared in other parts:
//   private fun decodeString(seed: Int, key: Int, offset: Short, out: Array<Any?>)



