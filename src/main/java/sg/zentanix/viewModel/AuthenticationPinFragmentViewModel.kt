/*
 * Drives the PIN screen's view model by decoding small integer programs from one shared byte table
 * and running them on interpreter.StackMachine instances. The Kotlin host carries out whatever
 * each returned code asks for: jumps, reading or writing the model's fields, building and
 * launching the PIN check, creating timers, or throwing. Each program method first rebuilds its
 * text and separator with decodeString, then turns the text into an array of parts through methods
 * resolved by decoded names, converts each part to an Int opcode, and loops until a return code
 * ends it. The companion's dispatch routes to one of eight helpers by the sum of its first two int
 * arguments; the countdown timer, the result callback and the PIN check itself use it. Screen
 * state lives in Compose holders, and every outcome reaches _pinStatus through applyState. The
 * companion's int registers and table aliases are static, so all models and all running machines
 * share them.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import java.util.Timer
import kotlin.Lazy
import kotlinx.coroutines.flow.StateFlow
import o.PinVerifier
import o.ReflectionCache
import o.Analytics
import sg.zentanix.model.AppState
import javax.inject.Inject
import javax.inject.Named
import android.os.CountDownTimer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import o.PinEvent
import timber.log.Timber
import android.graphics.Color
import java.lang.reflect.Method
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.PinManager
import o.DispatcherProvider
import app.NdiApplication
import kotlin.properties.Delegates
import java.lang.reflect.InvocationTargetException
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.lifecycle.SavedStateHandle
import sg.zentanix.core.model.AuthenticationBase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.StorageModule
import o.ApiFactory
import o.HumanClickDetectorUseCase
import o.PointerType
import interpreter.StackMachine as StateMachine
import interpreter.StackMachine as PinStateMachine
import interpreter.StackMachine as InterpreterFrame

/**
 * The programs reach the dependencies through their branches. dispatcher is read by selector 3;
 * authRepository by startFlow, extractRepository and settingsOf; appStateFlow by startFlow and the
 * PIN check; authUseCase by selector 6; prefsEditor by getEditor and storeOf; settingsStore by
 * configOf.
 */
class AuthenticationPinFragmentViewModel @Inject constructor(
    private val repository: NdiApplication,
    private val settingsStore: SavedStateHandle,
    private val prefsEditor: SharedPreferences.Editor,
    private val authRepository: Analytics,
    private val dispatcher: DispatcherProvider,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState>,
    private val authUseCase: HumanClickDetectorUseCase
): AndroidViewModel(repository as Application) {
    /**
     * A java.util.Timer that is written and read only by the selector-7 program (updateTimer
     * branches -8 and -2) and cancelled in onCleared.
     */
    private var timer: Timer? = null

    /**
     * Starts at 7. Selector 5 (runFifthProgram) overwrites it with the tries left after a wrong
     * PIN, and os[1] there must be an Int or the cast throws.
     */
    private val _pinNumbers: MutableIntState = mutableIntStateOf(7)

    /**
     * Created on first use from the application. resolveHandler hands the Lazy itself, not its
     * value, to resolveSession's program.
     */
    private val pinVerifier: Lazy<PinVerifier> = lazy { PinVerifier.create(repository as Context) }

    private val _screenIndex: MutableLongState = mutableLongStateOf(0L)

    /**
     * Holds -1 until the init block stores the mode that PinEvent.resolve picks from
     * resolveState's result.
     */
    private val initialized: MutableIntState = mutableIntStateOf(-1)

    /**
     * Read only by timerLimitSeconds, which turns the starting 120 into 120f.
     */
    private var lastTickMillis: Long = 120L

    /**
     * Backing Compose state for status, starting at PinEventSingleton. applyState is its only
     * writer.
     */
    private val _pinStatus: MutableState<PinEvent.Action> = mutableStateOf(PinEvent.Action.PinEventSingleton)

    /**
     * The class comes from ReflectionCache.resolveClass with arguments computed from platform call
     * results. Its public static field d must be an ApiFactory.Provider2, and preferencesOf later
     * casts the created object to SharedPreferences.
     */
    private val physicalSpoof: Lazy<Any?> = lazy {
        ((ReflectionCache.resolveClass(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            5 - (android.os.Process.myPid() shr 22),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 535
        ) as Class<*>).getField("d").get(null) as ApiFactory.Provider2).create(getApplication<Application>())
    }

    @JvmField
    var messageId: String? = null

    /**
     * Runs during construction, after the properties declared above it are set but before those
     * declared below it. Those later properties (countDownTimer, intState, dispatchers,
     * awaitingReset, timerValue and the rest) still hold null, 0 or false while resolveState's
     * program runs. Moving this block or those declarations changes what that program can see.
     */
    init {
        selectMode(PinEvent.resolve(currentSpoofValue()))
    }

    /**
     * Written by runTimerProgram's -10 branch and handed to machines by the -2 branches of several
     * programs. onCleared cancels whatever is stored last.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Stops both timers before the scope is torn down, so neither keeps calling into a cleared
     * model. Either one may still be null if no program created it.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        timer?.cancel()
        super.onCleared()
    }

    /**
     * Runs the program decoded with key decodeSeed shl 1 on a PinStateMachine bound to this model.
     * Decoding failures are collected in failure and rethrown after the do-while. Once the opcode
     * loop starts, the method leaves only through the -13 return or a throw.
     */
    fun runInterpreter() {
        try {
            val machine = PinStateMachine(this@AuthenticationPinFragmentViewModel)
            // The shift happens on Int before narrowing to Short, so any bits above 15 are
            // dropped.
            val programKey = (decodeSeed shl 1).toShort()
            val encoded = encodedStrings
            val programSalt = encoded[9]
            val programHolder = arrayOfNulls<Any>(1)
            decodeString(programKey.toInt(), 0x176f, programSalt.toInt(), programHolder)
            val programText = programHolder[0] as String
            val separatorKey: Short = 336
            val separatorSalt = encoded[7]
            val separatorHolder = arrayOfNulls<Any>(1)
            // The same three arguments appear in every program's separator decode, so all programs
            // use one separator string.
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0x140a), separatorSalt.toInt(), separatorHolder)
            val separator = separatorHolder[0] as String
            lateinit var failure: Throwable
            // The program text is split into opcodes, which are then run one by one on the state machine.
            parse@ do {
                val typeKey: Short
                val typeMask: Short
                val tokens: Array<*>
                try {
                    val invokeArgs = arrayOf<Any?>(separator)
                    typeKey = 321
                    typeMask = 2243
                    val typeSalt = encoded[504]
                    val typeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), typeMask.toInt(), typeSalt.toInt(), typeHolder)
                    // The owner class here and the single parameter type decoded below use the
                    // same keys (321, 2243, entry 504), so the method found takes an argument of
                    // its own class.
                    val ownerClass = Class.forName(typeHolder[0] as String)
                    val nameSalt = encoded[382]
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeString(332, 6057, nameSalt.toInt(), nameHolder)
                    val methodName = nameHolder[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val paramSalt = encoded[504]
                    val paramHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey.toInt(), typeMask.toInt(), paramSalt.toInt(), paramHolder)
                    paramTypes[0] = Class.forName(paramHolder[0] as String)
                    // Invoked on the program text with the separator as argument. The result must
                    // be an array, or the cast fails and the failure is kept in failure.
                    tokens = ownerClass.getMethod(methodName, *paramTypes)
                        .invoke(programText, *invokeArgs) as Array<*>
                } catch (error: Throwable) {
                    failure = error
                    break@parse
                }
                // One Int per part, in order, so the positions used by the jumps below are part
                // indices.
                val outcomes = IntArray(tokens.size)
                for (tokenIndex in tokens.indices) {
                    outcomes[tokenIndex] = try {
                        val invokeArgs = arrayOf<Any?>(tokens[tokenIndex])
                        val ownerKey: Short = 320
                        val ownerMask: Short = 0x182a
                        val ownerSalt = encoded[504]
                        val ownerHolder = arrayOfNulls<Any>(1)
                        decodeString(ownerKey.toInt(), ownerMask.toInt(), ownerSalt.toInt(), ownerHolder)
                        val ownerClass = Class.forName(ownerHolder[0] as String)
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeString(330, 0x628, 0x4a, nameHolder)
                        val methodName = nameHolder[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(1)
                        val paramSalt = encoded[504]
                        val paramHolder = arrayOfNulls<Any>(1)
                        decodeString(typeKey.toInt(), typeMask.toInt(), paramSalt.toInt(), paramHolder)
                        paramTypes[0] = Class.forName(paramHolder[0] as String)
                        // A static method (null receiver) on the decoded class turns the part into
                        // an object. A no-argument method on that object, named with key
                        // decodeSeed + 1 narrowed to a byte, then yields the Int.
                        val parsed = ownerClass.getMethod(methodName, *paramTypes).invoke(null, *invokeArgs)
                        val valueSalt = encoded[504]
                        val valueHolder = arrayOfNulls<Any>(1)
                        decodeString(ownerKey.toInt(), ownerMask.toInt(), valueSalt.toInt(), valueHolder)
                        val valueClass = Class.forName(valueHolder[0] as String)
                        // Adding 1 before toByte wraps 127 to -128.
                        val getterSalt = (decodeSeed + 1).toByte()
                        val getterHolder = arrayOfNulls<Any>(1)
                        decodeString(329, 0x622, getterSalt.toInt(), getterHolder)
                        (valueClass.getMethod(getterHolder[0] as String).invoke(parsed) as Int)
                    } catch (error: Throwable) {
                        failure = error
                        break@parse
                    }
                }
                var position = 0
                while (true) {
                    var next = position + 1
                    // Reset to 51 on every pass and changed only by -29, so -28 always jumps to
                    // 51.
                    var jumpTarget = 51
                    try {
                        // Negative results ask the host to act. Any other value falls to else and
                        // then to position = next.
                        when (machine.execute(outcomes[position])) {
                            -30 -> {
                                position = 56
                                continue
                            }
                            -29 -> {
                                machine.execute(21)
                                val result = machine.result
                                jumpTarget = 41
                                // result != 55 is implied by result == 82, so only 82 jumps to 1;
                                // every other value goes to 41.
                                if (result != 55 && result == 82) {
                                    position = 1
                                    continue
                                }
                                position = jumpTarget
                                continue
                            }
                            -28 -> {
                                position = jumpTarget
                                continue
                            }
                            -27 -> {
                                machine.execute(21)
                                val result = machine.result
                                if (result != 66 && result == 85) {
                                    position = 10
                                    continue
                                }
                                position = 21
                                continue
                            }
                            -26 -> {
                                position = 21
                                continue
                            }
                            -25 -> {
                                // Runs code 100. A zero result jumps to 50; a non-zero result
                                // falls through to the next position.
                                machine.execute(100)
                                if (machine.result == 0) {
                                    position = 50
                                    continue
                                }
                            }
                            -24 -> {
                                machine.execute(8)
                                // Thrown inside the try, so the catch below decides whether the
                                // program resumes or the throwable propagates.
                                throw machine.objectResult as Throwable
                            }
                            -23 -> {
                                position = 57
                                continue
                            }
                            -22 -> {
                                position = 59
                                continue
                            }
                            -21 -> {
                                machine.execute(20)
                                if (machine.result == 0) {
                                    position = 39
                                    continue
                                }
                            }
                            -20 -> {
                                // savedStateA and savedStateB are companion fields shared by every
                                // machine and every model. -20 stores an int into A and -14 pushes
                                // A back; -15 and -19 do the same for B.
                                machine.operand = 1
                                machine.execute(2)
                                machine.execute(12)
                                savedStateA = machine.result
                            }
                            -19 -> {
                                machine.operand = savedStateB
                                machine.execute(9)
                            }
                            -18 -> {
                                position = 7
                                continue
                            }
                            -17 -> {
                                position = 30
                                continue
                            }
                            -16 -> {
                                machine.execute(14)
                                if (machine.result == 0) {
                                    position = 29
                                    continue
                                }
                            }
                            -15 -> {
                                machine.operand = 1
                                machine.execute(2)
                                machine.execute(12)
                                savedStateB = machine.result
                            }
                            -14 -> {
                                machine.operand = savedStateA
                                machine.execute(9)
                            }
                            -13 -> return
                            -12 -> {
                                position = 31
                                continue
                            }
                            -11 -> {
                                position = 19
                                continue
                            }
                            -10 -> {
                                machine.operand = 2
                                machine.execute(2)
                                machine.execute(3)
                                // Reads the model and then an action, in that order. The action
                                // reaches _pinStatus through applyState.
                                val target = machine.objectResult as AuthenticationPinFragmentViewModel
                                machine.execute(3)
                                target.applyState(machine.objectResult as PinEvent.Action)
                            }
                            -9 -> {
                                machine.operand = 1
                                machine.execute(2)
                                machine.execute(3)
                                // The cast checks that the value is a non-null PinEvent.Action
                                // before handing the same object back.
                                machine.objectOperand = machine.objectResult as PinEvent.Action
                                machine.execute(4)
                            }
                            -8 -> {
                                machine.objectOperand = PinEvent.Action.PinEventSingleton
                                machine.execute(4)
                            }
                            -7 -> {
                                position = 10
                                continue
                            }
                            -6 -> {
                                machine.operand = 1
                                machine.execute(2)
                                machine.execute(3)
                                val receiver = machine.objectResult
                                val receiverKey: Short = 312
                                val receiverMask: Short = 788
                                try {
                                    val receiverSalt = encoded[5530]
                                    val receiverHolder = arrayOfNulls<Any>(1)
                                    decodeString(receiverKey.toInt(), receiverMask.toInt(), receiverSalt.toInt(), receiverHolder)
                                    val receiverClass = Class.forName(receiverHolder[0] as String)
                                    val actionSalt = (-encoded[1]).toByte()
                                    val actionHolder = arrayOfNulls<Any>(1)
                                    decodeString(331, 6581, actionSalt.toInt(), actionHolder)
                                    // Calls a no-argument method, named by keys 331 and 6581, on
                                    // the class decoded from entry 5530, with the value read from
                                    // the machine as receiver. The result is dropped, and a
                                    // wrapped exception leaves as its cause.
                                    receiverClass.getMethod(actionHolder[0] as String).invoke(receiver)
                                } catch (error: Throwable) {
                                    val cause = error.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw error
                                }
                            }
                            -5 -> {
                                position = 52
                                continue
                            }
                            -4 -> {
                                position = 54
                                continue
                            }
                            -3 -> {
                                machine.execute(100)
                                if (machine.result == 0) {
                                    position = 6
                                    continue
                                }
                            }
                            -2 -> {
                                machine.operand = 1
                                machine.execute(2)
                                machine.execute(3)
                                // Hands over the model's current countDownTimer, which may be
                                // null.
                                machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).countDownTimer
                                machine.execute(4)
                            }
                            -1 -> {
                                position = 15
                                continue
                            }
                            else -> {}
                        }
                    } catch (error: Throwable) {
                        // Failures at positions 44..51, and handled failures at 42..43, resume the program; others propagate.
                        if (next >= 44 && next <= 51) {
                            next = 40
                        } else {
                            // Outside 44..51, a throwable resumes at 61 only if it is an instance
                            // of the decoded class and next is 42 or 43. Anything else is rethrown
                            // and leaves through the outer catch.
                            val handledKey = (decodeSeed or 0x102).toShort()
                            val handledSalt = encodedStrings[504]
                            val handledHolder = arrayOfNulls<Any>(1)
                            decodeString(handledKey.toInt(), 5466, handledSalt.toInt(), handledHolder)
                            if (!Class.forName(handledHolder[0] as String).isInstance(error) || next < 42 || next > 43) {
                                throw error
                            }
                            next = 61
                        }
                        // The machine receives the throwable before the jump, so the handler code
                        // can read it.
                        machine.objectOperand = error
                        machine.execute(24)
                    }
                    // Also reached after every handled failure, so the handler position chosen in
                    // the catch takes effect here.
                    position = next
                }
            } while (false)
            // Reached only through break@parse, because the opcode loop never falls out. The
            // failure's cause is thrown first when there is one.
            val cause = failure.cause
            if (cause != null) throw cause
            throw failure
        } catch (undeclared: Throwable) {
            // rethrow unwraps only InvocationTargetException; its type argument plays no part.
            throw rethrow<RuntimeException>(undeclared)
        }
    }

    /**
     * Initialized after the init block runs, so anything run from init sees null here. checkPin's
     * -18 branch reads it afterwards.
     */
    private val dispatchers: DispatcherProvider = dispatcher

    // Decodes the instruction program for the PIN check and runs it on an InterpreterFrame.
    public fun checkPin(pinCode: String) {
        // The frame receives the PIN, which branch -22 later reads back together with the model.
        val frame = InterpreterFrame(this, pinCode)
        val table = encodedData
        // Unlike the other programs, this one takes its length key from table entry 509 rather
        // than a constant.
        val programKey = table[509].toInt()
        val programSalt = table[9].toInt()
        val programOut = arrayOfNulls<Any>(1)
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
            // Same resolution as the other programs: the owner and parameter class both come from
            // keys 321 and 2243, and the method name from 332 and 6057 with entry 382.
            val entries = targetClass.getMethod(methodName, Class.forName(parameterOut[0] as String))
                .invoke(program, argument) as Array<*>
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
                // Conversion failures inside this loop also leave through the catch below,
                // unwrapped to their cause.
                values[index] = valueClass.getMethod(valueMethodOut[0] as String).invoke(element) as Int
            }
            values
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        var position = 0
        while (true) {
            // Here every branch sets position itself and continues, so no code after the when
            // updates it.
            val nextPosition = position + 1
            try {
                when (frame.execute(opcodes[position])) {
                    -42 -> {
                        position = 80
                        continue
                    }
                    -41 -> {
                        frame.execute(21)
                        val result = frame.result
                        // The first test is implied by the second: only 37 jumps to 69, and
                        // everything else goes to 7.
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
                        val result = frame.result
                        // A result of 7 jumps to 59; any other result goes to 38.
                        position = if (result == 7) 59 else 38
                        continue
                    }
                    -38 -> {
                        frame.execute(14)
                        // Code 14's result chooses between 74 (zero) and the next position
                        // (non-zero).
                        position = if (frame.result == 0) 74 else nextPosition
                        continue
                    }
                    -37 -> {
                        frame.execute(8)
                        // Thrown inside the try, so the catch's position ranges decide whether it
                        // is handled.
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
                        position = if (frame.result == 0) 67 else nextPosition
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
                        position = if (frame.result == 0) 57 else nextPosition
                        continue
                    }
                    -30 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(12)
                        // savedRegister is written here and registerSeed is pushed at -29. Both
                        // are companion fields shared by all models.
                        savedRegister = frame.result
                        position = nextPosition
                        continue
                    }
                    -29 -> {
                        frame.operand = registerSeed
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
                        frame.objectOperand = PinManager.PinState.Error
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -25 -> {
                        position = 49
                        continue
                    }
                    -24 -> {
                        frame.operand = 6
                        frame.execute(2)
                        frame.execute(3)
                        // Six values are read in order: scope, context, start mode, block, an int
                        // defaults mask, and one more value.
                        val scope = frame.objectResult as CoroutineScope
                        frame.execute(3)
                        val context = frame.objectResult as CoroutineContext?
                        frame.execute(3)
                        val start = frame.objectResult as CoroutineStart?
                        frame.execute(3)
                        @Suppress("UNCHECKED_CAST")
                        val block = frame.objectResult as suspend CoroutineScope.() -> Unit
                        frame.execute(12)
                        val defaultsMask = frame.result
                        frame.execute(3)
                        // Arguments flagged in the mask fall back to launch's defaults
                        frame.objectOperand = scope.launch(
                            if ((defaultsMask and 1) != 0) EmptyCoroutineContext else context!!,
                            if ((defaultsMask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                            block
                        )
                        // Mask 3 uses both defaults, which is the same as scope.launch(block).
                        // Mask 0 needs a non-null context and start; otherwise the !! throws
                        // NullPointerException, which the catch treats like any other failure. The
                        // launched Job is handed back to the frame.
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -23 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as Function2<*, *, *>?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -22 -> {
                        frame.operand = 3
                        frame.execute(2)
                        frame.execute(3)
                        // Reads the model, then the PIN, then a third value. It builds the
                        // verification block and hands it to the frame without running it.
                        val model = frame.objectResult as AuthenticationPinFragmentViewModel
                        frame.execute(3)
                        val pin = frame.objectResult as String
                        // The completion slot is popped but the lambda does not need it
                        frame.execute(3)
                        val verification: suspend CoroutineScope.() -> Unit = {
                            try {
                                // verifyPin decides the branch. The block runs on whatever
                                // dispatcher the program launches it with.
                                val pinMatches = PinManager.verifyPin(model.getApplication<Application>(), pin)
                                if (!pinMatches) {
                                    // Wrong PIN: the lock outcome is computed from the
                                    // physicalSpoof preferences, the application, the injected
                                    // editor, the saved state handle and analytics.
                                    val lockResult = PinManager.evaluateLock(
                                        preferencesOf(model),
                                        contextOf(model),
                                        storeOf(model),
                                        configOf(model),
                                        settingsOf(model)
                                    )
                                    val remainingTries = PinManager.remainingTries(preferencesOf(model))
                                    // The selector is 1452055975 + -1452055970 = 5, so
                                    // runFifthProgram stores remainingTries in _pinNumbers before
                                    // the state changes. remainingTries must be an Int there.
                                    dispatch(arrayOf(model, remainingTries), 1452055975, -1452055970, remainingTries)
                                    // Every LockResult maps to one PinState, and updatePinState
                                    // then maps that to a PinEvent.Action.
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
                                        // Cached under key 790987830, so the editor accessor is
                                        // resolved once per process. The class arguments come from
                                        // platform call results.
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
                                    // A correct PIN clears the stored failed-try count. apply
                                    // writes the change asynchronously.
                                    editor.remove("PIN_TRIES_COUNT").apply()
                                    val identityArgs = arrayOfNulls<Any>(1)
                                    val checkArgs = arrayOfNulls<Any>(6)
                                    val pinManager = PinManager
                                    val application = model.getApplication<Application>()
                                    val flow: StateFlow<*> = stateFlowOf(model)
                                    val settings: Analytics = settingsOf(model)
                                    val checkPreferences = preferencesOf(model)
                                    val onCheckResult: (Boolean) -> Unit = { flag -> applyCheckResult(model, flag) }
                                    checkArgs[0] = pinManager
                                    checkArgs[1] = application
                                    checkArgs[2] = flow
                                    checkArgs[3] = settings
                                    checkArgs[4] = checkPreferences
                                    checkArgs[5] = onCheckResult
                                    identityArgs[0] = pinManager
                                    // The first operand is PinManager.dispatch's Boolean OR
                                    // awaitingReset. Only when that is true is selector 6
                                    // (-1944396772 + 1944396778) run to fetch the click detector.
                                    // A follow-up needs that detector's pointerType to be
                                    // PinCodePointer.
                                    val followUp = ((PinManager.dispatch(
                                        checkArgs, 1022035015, -1022035015,
                                        Class.forName("java.lang.System")
                                            .getMethod("identityHashCode", Any::class.java)
                                            .invoke(null, *identityArgs) as Int
                                    ) as Boolean) || isPromptPending(model)) &&
                                        (dispatch(
                                            arrayOf(model), -1944396772, 1944396778,
                                            System.currentTimeMillis().toInt()
                                        ) as HumanClickDetectorUseCase).pointerType() == PointerType.PinCodePointer
                                    val state = if (followUp) {
                                        // Selector 3 (-1837057570 + 1837057573) yields the
                                        // dispatcher provider. The empty block only switches to
                                        // its main dispatcher and back before the state is set.
                                        withContext(
                                            (dispatch(
                                                arrayOf(model), -1837057570, 1837057573,
                                                System.currentTimeMillis().toInt()
                                            ) as DispatcherProvider).main()
                                        ) {
                                        }
                                        PinManager.PinState.VerifiedWithFollowUp
                                    } else {
                                        PinManager.PinState.Verified
                                    }
                                    // Verified maps to PinEvent.Action.Verified and
                                    // VerifiedWithFollowUp maps to Fallback in updatePinState.
                                    model.updatePinState(state)
                                }
                            } catch (e: Exception) {
                                // Catches Exception only. An Error escapes to whatever
                                // CoroutineExceptionHandler the launch context carries, such as
                                // the one branch -14 builds.
                                Timber.d(
                                    null as Throwable?,
                                    "Debug -- %s error occurred, exception message -- %s",
                                    "CHECK PIN",
                                    e.message.toString()
                                )
                                model.updatePinState(PinManager.PinState.Error)
                            }
                        }
                        frame.objectOperand = verification
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -21 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val context = frame.objectResult as CoroutineContext
                        frame.execute(3)
                        // Combines two contexts with plus; elements of the second context replace
                        // same-key elements of the first.
                        frame.objectOperand = context + (frame.objectResult as CoroutineContext)
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -20 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as CoroutineContext?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -19 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // Hands over the IO dispatcher of the provider read from the frame.
                        frame.objectOperand = (frame.objectResult as DispatcherProvider).io()
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -18 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as AuthenticationPinFragmentViewModel).dispatchers
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -17 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // Needs a ViewModel. Its scope is cancelled when that model is cleared.
                        frame.objectOperand = (frame.objectResult as ViewModel).viewModelScope
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -16 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as ViewModel?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -15 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as CoroutineExceptionHandler?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -14 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val key = frame.objectResult as CoroutineExceptionHandler.Key
                        frame.execute(3)
                        val model = frame.objectResult as AuthenticationPinFragmentViewModel
                        // A handler bound to the model read from the frame. Any uncaught failure
                        // in a coroutine that carries it ends as PinState.Error.
                        frame.objectOperand = object : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
                            override fun handleException(context: CoroutineContext, exception: Throwable) {
                                model.updatePinState(PinManager.PinState.Error)
                            }
                        }
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -13 -> {
                        frame.objectOperand = CoroutineExceptionHandler.Key
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -12 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val model = frame.objectResult as AuthenticationPinFragmentViewModel
                        frame.execute(3)
                        // Reads the model and then a PinState, in that order.
                        model.updatePinState(frame.objectResult as PinManager.PinState)
                        position = nextPosition
                        continue
                    }
                    -11 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as PinManager.PinState?
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -10 -> {
                        // Loading becomes PinEvent.Action.Pending in updatePinState.
                        frame.objectOperand = PinManager.PinState.Loading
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
                        position = if (frame.result == 0) 11 else nextPosition
                        continue
                    }
                    -6 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // Pushes 1 for a whitespace-only value and 0 otherwise; for example,
                        // "1234" gives 0.
                        frame.operand = if ((frame.objectResult as CharSequence).isBlank()) 1 else 0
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
                        position = if (frame.result == 0) 6 else nextPosition
                        continue
                    }
                    -2 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // Hands the value back unchanged, without a type check.
                        frame.objectOperand = frame.objectResult
                        frame.execute(4)
                        position = nextPosition
                        continue
                    }
                    -1 -> {
                        position = 43
                        continue
                    }
                    else -> {
                        // Any other result, including zero and positive values, moves on by one.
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
                // The same keys decode the handled type in every type-checked catch of this class.
                // A match only counts together with the position range.
                val matches = Class.forName(handledOut[0] as String).isInstance(e)
                // Trace: a matching throwable at next 39..43 resumes at 85. The second test cannot
                // add a case, because 40..43 lies inside 39..43. Any throwable at 71..75 resumes
                // at 68, and everything else is rethrown.
                position = 85
                if (!matches || nextPosition < 39 || nextPosition > 43) {
                    val recheckOut = arrayOfNulls<Any>(1)
                    decodeString((seed or 0x102).toShort().toInt(), handledSalt, handledTable[504].toInt(), recheckOut)
                    if (!Class.forName(recheckOut[0] as String).isInstance(e) || nextPosition < 40 || nextPosition > 43) {
                        if (nextPosition < 71 || nextPosition > 75) {
                            throw e
                        }
                        position = 68
                    }
                }
                frame.objectOperand = e
                // The frame receives the throwable, and the loop continues at the chosen position.
                frame.execute(24)
            }
        }
    }

    /**
     * exportData's -2 branch hands this holder to its machine, and its -3 branch writes ints into
     * a holder read from the machine. runForInt exposes the value.
     */
    private val intState: MutableIntState = mutableIntStateOf(0)

    /**
     * Handed to executeScript's machine in branch -2. executeScript's -3 branch writes an int into
     * a holder read from the machine.
     */
    private var attemptCount: MutableIntState = mutableIntStateOf(0)

    /**
     * Handed to executeEventScript's machine in branch -2. Its -3 branch stores an object read
     * from the machine into a MutableState.
     */
    private var objectState: MutableState<*> = mutableStateOf<Any?>(null)

    /**
     * The selector is -1060500689 + 1060500691 = 2, so this runs runTimerProgram on this model.
     * The identity hash fills only the third argument, which never changes the choice.
     */
    private fun dispatchSelf() {
        dispatch(
            arrayOf<Any?>(this), -1060500689, 1060500691,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    // Decodes the op codes reflectively, then runs them on the state machine until it returns.
    private fun executeScript(stack: Int) {
        // The stack value is given to the machine at creation. The caller here is
        // dispatchWithInt's -2 branch, through executeScriptChecked.
        val machine = StateMachine(this, stack)
        val table = decodeTable
        val targetHolder = arrayOfNulls<Any>(1)
        // Keys 224 and 2002 select this program's text; the separator below is the shared one.
        decodeString(224, 2002, table[9].toInt(), targetHolder)
        val target = targetHolder[0] as String
        val argumentKey = 336
        val argumentHolder = arrayOfNulls<Any>(1)
        decodeString(argumentKey, (argumentKey or 0x140a).toShort().toInt(), table[7].toInt(), argumentHolder)
        val argument = argumentHolder[0] as String
        val classKey: Int
        val classSecondKey: Int
        val parts: Array<*>
        try {
            val arguments = arrayOf<Any?>(argument)
            classKey = 321
            classSecondKey = 2243
            val classHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), classHolder)
            val targetClass = Class.forName(classHolder[0] as String)
            val methodHolder = arrayOfNulls<Any>(1)
            decodeString(332, 6057, table[382].toInt(), methodHolder)
            val methodName = methodHolder[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), parameterHolder)
            parameterTypes[0] = Class.forName(parameterHolder[0] as String)
            // Any failure, including a failed array cast, leaves as its cause when it has one.
            parts = targetClass.getMethod(methodName, *parameterTypes).invoke(target, *arguments) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val codes = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val valueKey: Int
            val valueSecondKey: Int
            val valueTable: ByteArray
            val converted: Any?
            try {
                val arguments = arrayOf<Any?>(part)
                valueKey = 320
                valueSecondKey = 6186
                valueTable = decodeTable
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, methodHolder)
                val methodName = methodHolder[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterHolder = arrayOfNulls<Any>(1)
                decodeString(classKey, classSecondKey, valueTable[504].toInt(), parameterHolder)
                parameterTypes[0] = Class.forName(parameterHolder[0] as String)
                converted = valueClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val code: Int
            try {
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), methodHolder)
                // Same conversion as the other programs, split into two try blocks. The value
                // class is decoded again with the same keys.
                code = valueClass.getMethod(methodHolder[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            codes[index] = code
        }
        var position = 0
        while (true) {
            // Declared var because the catch replaces it with the handler position before the
            // shared assignment after the try.
            var next = position + 1
            try {
                when (machine.execute(codes[position])) {
                    -17 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }

                    -16 -> {
                        position = 10
                        continue
                    }

                    -15 -> {
                        position = 33
                        continue
                    }

                    -14 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            position = 32
                            continue
                        }
                    }

                    -13 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        // primaryRegister and secondaryRegister are companion fields shared with
                        // exportData and executeEventScript.
                        primaryRegister = machine.result
                    }

                    -12 -> {
                        machine.operand = secondaryRegister
                        machine.execute(9)
                    }

                    -11 -> {
                        position = 1
                        continue
                    }

                    -10 -> {
                        position = 21
                        continue
                    }

                    -9 -> {
                        machine.execute(14)
                        if (machine.result == 0) {
                            position = 20
                            continue
                        }
                    }

                    -8 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        secondaryRegister = machine.result
                    }

                    -7 -> {
                        machine.operand = primaryRegister
                        machine.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        position = 12
                        continue
                    }

                    -4 -> {
                        position = 22
                        continue
                    }

                    -3 -> {
                        machine.operand = 2
                        machine.execute(2)
                        machine.execute(3)
                        val state = machine.objectResult as MutableIntState
                        machine.execute(12)
                        // Writes the int into the holder read first. The only holder this method
                        // hands over is attemptCount, at -2.
                        state.intValue = machine.result
                    }

                    -2 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).attemptCount
                        machine.execute(4)
                    }

                    -1 -> {
                        position = 6
                        continue
                    }

                    else -> {
                    }
                }
            } catch (e: Throwable) {
                val seed = decodeSeed
                val typeSecondKey = 5466
                val catchTable = decodeTable
                val firstTypeHolder = arrayOfNulls<Any>(1)
                decodeString((seed or 0x102).toShort().toInt(), typeSecondKey, catchTable[504].toInt(), firstTypeHolder)
                // A matching throwable at next 12..13 resumes at 35, and one at 15..21 resumes at
                // 34. Anything else is rethrown; the second decode repeats the first with the same
                // keys.
                if (Class.forName(firstTypeHolder[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                    next = 35
                } else {
                    val typeKey = (seed or 0x102).toShort().toInt()
                    val secondTypeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeSecondKey, catchTable[504].toInt(), secondTypeHolder)
                    if (!Class.forName(secondTypeHolder[0] as String).isInstance(e) || next < 15 || next > 21) {
                        throw e
                    }
                    next = 34
                }
                machine.objectOperand = e
                machine.execute(24)
            }
            // Runs after normal steps and after handled failures alike.
            position = next
        }
    }

    // Decodes the op codes reflectively, then runs them on the state machine until it returns.
    private fun exportData(stack: Int) {
        // Same shape as executeScript, but with program keys 221 and 1024 and intState instead of
        // attemptCount. Here the position is set inside the try, and the catch sets its own.
        val machine = StateMachine(this, stack)
        val table = decodeTable
        val targetHolder = arrayOfNulls<Any>(1)
        decodeString(221, 1024, table[9].toInt(), targetHolder)
        val target = targetHolder[0] as String
        val argumentKey = 336
        val argumentHolder = arrayOfNulls<Any>(1)
        decodeString(argumentKey, (argumentKey or 0x140a).toShort().toInt(), table[7].toInt(), argumentHolder)
        val argument = argumentHolder[0] as String
        val classKey: Int
        val classSecondKey: Int
        val parts: Array<*>
        try {
            val arguments = arrayOf<Any?>(argument)
            classKey = 321
            classSecondKey = 2243
            val classHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), classHolder)
            val targetClass = Class.forName(classHolder[0] as String)
            val methodHolder = arrayOfNulls<Any>(1)
            decodeString(332, 6057, table[382].toInt(), methodHolder)
            val methodName = methodHolder[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), parameterHolder)
            parameterTypes[0] = Class.forName(parameterHolder[0] as String)
            parts = targetClass.getMethod(methodName, *parameterTypes).invoke(target, *arguments) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val codes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            val code: Int
            try {
                val arguments = arrayOf<Any?>(part)
                val valueKey = 320
                val valueSecondKey = 6186
                val valueTable = decodeTable
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, methodHolder)
                val methodName = methodHolder[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterHolder = arrayOfNulls<Any>(1)
                decodeString(classKey, classSecondKey, valueTable[504].toInt(), parameterHolder)
                parameterTypes[0] = Class.forName(parameterHolder[0] as String)
                val converted = valueClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments)
                val codeClassHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), codeClassHolder)
                val codeClass = Class.forName(codeClassHolder[0] as String)
                val codeMethodHolder = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), codeMethodHolder)
                code = codeClass.getMethod(codeMethodHolder[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            codes[index] = code
            index++
        }
        var position = 0
        while (true) {
            val next = position + 1
            try {
                when (machine.execute(codes[position])) {
                    -14 -> {
                        position = 31
                        continue
                    }

                    -13 -> {
                        machine.execute(21)
                        val result = machine.result
                        if (result != 79 && result == 81) {
                            position = 24
                            continue
                        }
                        position = 1
                        continue
                    }

                    -12 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }

                    -11 -> {
                        position = 32
                        continue
                    }

                    -10 -> {
                        position = 34
                        continue
                    }

                    -9 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            position = 22
                            continue
                        }
                    }

                    -8 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        primaryRegister = machine.result
                    }

                    -7 -> {
                        machine.operand = secondaryRegister
                        machine.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        position = 12
                        continue
                    }

                    -4 -> {
                        position = 10
                        continue
                    }

                    -3 -> {
                        machine.operand = 2
                        machine.execute(2)
                        machine.execute(3)
                        val state = machine.objectResult as MutableIntState
                        machine.execute(12)
                        state.intValue = machine.result
                    }

                    -2 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).intState
                        machine.execute(4)
                    }

                    -1 -> {
                        position = 6
                        continue
                    }

                    else -> {
                    }
                }
                position = next
            } catch (e: Throwable) {
                val seed = decodeSeed
                val typeSecondKey = 5466
                val catchTable = decodeTable
                val firstTypeHolder = arrayOfNulls<Any>(1)
                decodeString((seed or 0x102).toShort().toInt(), typeSecondKey, catchTable[504].toInt(), firstTypeHolder)
                val instance = Class.forName(firstTypeHolder[0] as String).isInstance(e)
                // Trace: position 37 for a matching throwable at next 12..13 or 17..18; position
                // 23 for any throwable at 28..31; otherwise the throwable is rethrown.
                position = 37
                if (!instance || next < 12 || next > 13) {
                    val typeKey = (seed or 0x102).toShort().toInt()
                    val secondTypeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeSecondKey, catchTable[504].toInt(), secondTypeHolder)
                    if (!Class.forName(secondTypeHolder[0] as String).isInstance(e) || next < 17 || next > 18) {
                        if (next < 28 || next > 31) {
                            throw e
                        }
                        position = 23
                    }
                }
                machine.objectOperand = e
                machine.execute(24)
            }
        }
    }

    // Decodes the op codes reflectively, then runs them on the state machine until it returns.
    private fun executeEventScript(event: PinEvent.UiEvent) {
        // The event is given to the machine at creation. sendEvent calls this method, from
        // PinLockCountDownTimer.onFinish and PinCheckErrorHandler.
        val machine = StateMachine(this, event)
        val table = decodeTable
        val targetHolder = arrayOfNulls<Any>(1)
        decodeString(228, 6294, table[9].toInt(), targetHolder)
        val target = targetHolder[0] as String
        val argumentKey = 336
        val argumentHolder = arrayOfNulls<Any>(1)
        decodeString(argumentKey, (argumentKey or 0x140a).toShort().toInt(), table[7].toInt(), argumentHolder)
        val argument = argumentHolder[0] as String
        val classKey: Int
        val classSecondKey: Int
        val parts: Array<*>
        try {
            val arguments = arrayOf<Any?>(argument)
            classKey = 321
            classSecondKey = 2243
            val classHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), classHolder)
            val targetClass = Class.forName(classHolder[0] as String)
            val methodHolder = arrayOfNulls<Any>(1)
            decodeString(332, 6057, table[382].toInt(), methodHolder)
            val methodName = methodHolder[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterHolder = arrayOfNulls<Any>(1)
            decodeString(classKey, classSecondKey, table[504].toInt(), parameterHolder)
            parameterTypes[0] = Class.forName(parameterHolder[0] as String)
            parts = targetClass.getMethod(methodName, *parameterTypes).invoke(target, *arguments) as Array<*>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val codes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            val code: Int
            try {
                val arguments = arrayOf<Any?>(part)
                val valueKey = 320
                val valueSecondKey = 6186
                val valueTable = decodeTable
                val classHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), classHolder)
                val valueClass = Class.forName(classHolder[0] as String)
                val methodHolder = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, methodHolder)
                val methodName = methodHolder[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val parameterHolder = arrayOfNulls<Any>(1)
                decodeString(classKey, classSecondKey, valueTable[504].toInt(), parameterHolder)
                parameterTypes[0] = Class.forName(parameterHolder[0] as String)
                val converted = valueClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments)
                val codeClassHolder = arrayOfNulls<Any>(1)
                decodeString(valueKey, valueSecondKey, valueTable[504].toInt(), codeClassHolder)
                val codeClass = Class.forName(codeClassHolder[0] as String)
                val codeMethodHolder = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), codeMethodHolder)
                code = codeClass.getMethod(codeMethodHolder[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            codes[index] = code
            index++
        }
        var position = 0
        while (true) {
            var next = position + 1
            try {
                when (machine.execute(codes[position])) {
                    -15 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }

                    -14 -> {
                        position = 10
                        continue
                    }

                    -13 -> {
                        position = 32
                        continue
                    }

                    -12 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            position = 31
                            continue
                        }
                    }

                    -11 -> {
                        position = 1
                        continue
                    }

                    -10 -> {
                        position = 20
                        continue
                    }

                    -9 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            position = 19
                            continue
                        }
                    }

                    -8 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        primaryRegister = machine.result
                    }

                    -7 -> {
                        machine.operand = secondaryRegister
                        machine.execute(9)
                    }

                    -6 -> return

                    -5 -> {
                        position = 12
                        continue
                    }

                    -4 -> {
                        position = 21
                        continue
                    }

                    -3 -> {
                        machine.operand = 2
                        machine.execute(2)
                        machine.execute(3)
                        // The cast checks only that the holder is a MutableState, so whatever
                        // object is read next is stored.
                        @Suppress("UNCHECKED_CAST")
                        val state = machine.objectResult as MutableState<Any?>
                        machine.execute(3)
                        state.value = machine.objectResult
                    }

                    -2 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).objectState
                        machine.execute(4)
                    }

                    -1 -> {
                        position = 6
                        continue
                    }

                    else -> {
                    }
                }
            } catch (e: Throwable) {
                val seed = decodeSeed
                val typeSecondKey = 5466
                val catchTable = decodeTable
                val firstTypeHolder = arrayOfNulls<Any>(1)
                decodeString((seed or 0x102).toShort().toInt(), typeSecondKey, catchTable[504].toInt(), firstTypeHolder)
                // A matching throwable at next 12..13 resumes at 33, and one at 15..16 resumes at
                // 34. Anything else is rethrown.
                if (Class.forName(firstTypeHolder[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                    next = 33
                } else {
                    val typeKey = (seed or 0x102).toShort().toInt()
                    val secondTypeHolder = arrayOfNulls<Any>(1)
                    decodeString(typeKey, typeSecondKey, catchTable[504].toInt(), secondTypeHolder)
                    if (!Class.forName(secondTypeHolder[0] as String).isInstance(e) || next < 15 || next > 16) {
                        throw e
                    }
                    next = 34
                }
                machine.objectOperand = e
                machine.execute(24)
            }
            position = next
        }
    }

    /**
     * Builds a countdown timer through its program; the two longs go to the machine and -2 reads
     * them back. createCountDownTimerWithDefaults calls this method from runTimerProgram's -9
     * branch.
     */
    private fun createTimer(p0: Long, p1: Long): CountDownTimer? {
        val machine = StateMachine(this, p0, p1)
        val programHolder = arrayOfNulls<Any>(1)
        decodeString(237, 5361, encodedStrings[9].toInt(), programHolder)
        val program = programHolder[0] as String
        val separatorHolder = arrayOfNulls<Any>(1)
        decodeString(336, (336 or 0x140a).toShort().toInt(), encodedStrings[7].toInt(), separatorHolder)
        val separator = separatorHolder[0] as String
        // decodeOpcodes does the shared part-to-opcode conversion with stringKeyBase, which equals
        // decodeSeed.
        val opcodes = decodeOpcodes(program, separator)
        // Opcodes run one after another; jump results move the index elsewhere.
        var index = 0
        while (true) {
            val next = index + 1
            try {
                // There is no else branch, so results without a case fall through to index = next.
                when (machine.execute(opcodes[index])) {
                    -14 -> {
                        index = 28
                        continue
                    }
                    -13 -> {
                        machine.execute(21)
                        // Any non-zero result jumps to 10; zero jumps to 24.
                        if (machine.result != 0) {
                            index = 10
                            continue
                        }
                        index = 24
                        continue
                    }
                    -12 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }
                    -11 -> {
                        index = 29
                        continue
                    }
                    -10 -> {
                        index = 31
                        continue
                    }
                    -9 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            index = 22
                            continue
                        }
                    }
                    -8 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedStateA = machine.result
                    }
                    -7 -> {
                        machine.operand = savedStateB
                        machine.execute(9)
                    }
                    -6 -> {
                        machine.execute(8)
                        // This is the only normal exit, and the returned value may be null.
                        return machine.objectResult as CountDownTimer?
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
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = machine.objectResult
                        machine.execute(4)
                    }
                    -2 -> {
                        machine.operand = 3
                        machine.execute(2)
                        // Reads two longs and then the model. The first long becomes
                        // millisInFuture and the second becomes countDownInterval, despite the
                        // local name totalDuration.
                        machine.execute(72)
                        val millisecondsCount = machine.longValue
                        machine.execute(72)
                        val totalDuration = machine.longValue
                        machine.execute(3)
                        val viewModel = machine.objectResult as AuthenticationPinFragmentViewModel
                        machine.objectOperand = PinLockCountDownTimer(millisecondsCount, totalDuration, viewModel)
                        machine.execute(4)
                    }
                    -1 -> {
                        index = 6
                        continue
                    }
                }
                index = next
            } catch (e: Throwable) {
                // Only failures inside the guarded opcode range are handed back to the machine.
                if (next < 25 || next > 28) {
                    throw e
                }
                machine.objectOperand = e
                machine.execute(24)
                // Only next 25..28 is guarded. The machine receives the throwable and the loop
                // resumes at 23.
                index = 23
            }
        }
    }

    /**
     * Written by startFlow's -8 branch and dispatchWithBoolean's -2 branch. isVerified reads it,
     * and PinResultHandler ORs it into the flag it forwards.
     */
    private var hasAuthenticated: Boolean = false

    private var timerActive: Boolean = false

    private lateinit var helperLazy: Lazy<*>

    private lateinit var elapsedMillis: MutableLongState

    private lateinit var intStateB: MutableIntState

    private lateinit var lazySecondary: Lazy<*>

    /**
     * The selector is 1338964203 + -1338964196 = 7, so this runs updateTimer, the program that
     * reads and writes timer.
     */
    public fun checkIdentityHash() {
        val immutable = System.identityHashCode(this)
        dispatch(arrayOf<Any?>(this), 1338964203, -1338964196, immutable)
    }

    /**
     * Program keys 139 and 4024. Every decode here uses the three-argument decodeString directly.
     */
    public fun runStateMachine2() {
        val machine = StateMachine(this)
        val source = decodeString(139, 4024, encodedStrings[9].toInt())
        val argument = decodeString(336, 336 or 0x140a, encodedStrings[7].toInt())
        val parts: Array<*>
        try {
            val findClass = Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))
            val methodName = decodeString(332, 6057, encodedStrings[382].toInt())
            parts = findClass.getMethod(methodName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(source, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Converts every part into an opcode.
        val program = IntArray(parts.size)
        for (i in parts.indices) {
            val part = parts[i]
            val opcode: Int
            try {
                val parserClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                val parseName = decodeString(330, 1576, 74)
                val parsed = parserClass.getMethod(parseName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(null, part)
                val valueClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                opcode = valueClass.getMethod(decodeString(329, 1570, (decodeSeed + 1).toByte().toInt())).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[i] = opcode
        }
        // Runs the opcode program against the state machine.
        var index = 0
        while (true) {
            val next = index + 1
            try {
                // index is set to 11 before dispatch. A branch that continues without its own
                // target, such as -13, restarts at 11. A branch that ends normally reaches index =
                // next.
                val qH = machine.execute(program[index])
                index = 11
                when (qH) {
                    -27 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }
                    -26 -> {
                        index = 51
                        continue
                    }
                    -25 -> {
                        machine.execute(21)
                        // A non-zero result goes to 20; zero leaves index at 11.
                        if (machine.result != 0) {
                            index = 20
                        }
                        continue
                    }
                    -24 -> {
                        index = 1
                        continue
                    }
                    -23 -> {
                        index = 50
                        continue
                    }
                    -22 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            index = 49
                            continue
                        }
                    }
                    -21 -> {
                        index = 15
                        continue
                    }
                    -20 -> {
                        index = 40
                        continue
                    }
                    -19 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            index = 39
                            continue
                        }
                    }
                    -18 -> {
                        index = 8
                        continue
                    }
                    -17 -> {
                        index = 30
                        continue
                    }
                    -16 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            index = 29
                            continue
                        }
                    }
                    -15 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedStateB = machine.result
                    }
                    -14 -> {
                        machine.operand = savedStateA
                        machine.execute(9)
                    }
                    -13 -> continue
                    -12 -> return
                    -11 -> {
                        index = 41
                        continue
                    }
                    -10 -> {
                        index = 31
                        continue
                    }
                    -9 -> {
                        index = 17
                        continue
                    }
                    -8 -> {
                        // Reads the model and runs its whole runInterpreter program before this
                        // loop goes on.
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        (machine.objectResult as AuthenticationPinFragmentViewModel).runInterpreter()
                    }
                    -7 -> {
                        index = 52
                        continue
                    }
                    -6 -> {
                        index = 54
                        continue
                    }
                    -5 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            index = 7
                            continue
                        }
                    }
                    -4 -> {
                        machine.operand = 2
                        machine.execute(2)
                        machine.execute(3)
                        val first = machine.objectResult
                        machine.execute(3)
                        // Pushes 1 when the two values are equal by equals, and 0 otherwise. -3
                        // hands over PinEvent.Action.Unknown and -2 hands over the current status.
                        machine.operand = if (first == machine.objectResult) 1 else 0
                        machine.execute(9)
                    }
                    -3 -> {
                        machine.objectOperand = PinEvent.Action.Unknown
                        machine.execute(4)
                    }
                    -2 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).runForStateValue()
                        machine.execute(4)
                    }
                    -1 -> {
                        index = 12
                        continue
                    }
                }
                index = next
            } catch (e: Throwable) {
                val seed = decodeSeed
                val offsetKey = 5466
                // Only a matching throwable at next 2..8 resumes, at 57. The two later tests
                // cannot pass for any case the first one leaves, so everything else is rethrown.
                if (Class.forName(decodeString((seed or 0x102).toShort().toInt(), offsetKey, encodedStrings[504].toInt())).isInstance(e) && next >= 2 && next <= 8) {
                    index = 57
                } else {
                    val isInstance = Class.forName(decodeString((seed or 0x102).toShort().toInt(), offsetKey, encodedStrings[504].toInt())).isInstance(e)
                    index = 56
                    if (!isInstance || next < 3 || next > 8) {
                        if (!Class.forName(decodeString((seed or 0x102).toShort().toInt(), offsetKey, encodedStrings[504].toInt())).isInstance(e) || next < 4 || next > 5) {
                            throw e
                        }
                    }
                }
                machine.objectOperand = e
                machine.execute(24)
            }
        }
    }

    /**
     * Written by updateTimerValue's -3 branch after its -2 branch hands this holder over.
     * timeElapsed reads it.
     */
    private val timerValue: MutableLongState = mutableLongStateOf(0L)

    /**
     * The length key is decodeSeed or 0x43, and the offset key comes from entry 7, the same entry
     * every program uses for its separator.
     */
    fun resetTimer() {
        val frame = InterpreterFrame(this)
        val programOut = arrayOfNulls<Any>(1)
        decodeString((decodeSeed or 0x43).toShort().toInt(), decodeTable[7].toInt(), decodeTable[9].toInt(), programOut)
        val encodedProgram = programOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(336, 336 or 0x140a, decodeTable[7].toInt(), separatorOut)
        val separator = separatorOut[0] as String

        // Splits the encoded program into its opcodes; reflective failures rethrow their cause.
        val program = try {
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val splitNameOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, decodeTable[382].toInt(), splitNameOut)
            val splitName = splitNameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), paramOut)
            val paramClass = Class.forName(paramOut[0] as String)
            val tokens = ownerClass.getMethod(splitName, paramClass).invoke(encodedProgram, separator) as Array<Any?>
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseParamOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, decodeTable[504].toInt(), parseParamOut)
                val parsed = parserClass.getMethod(parseName, Class.forName(parseParamOut[0] as String)).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), valueNameOut)
                opcodes[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            }
            opcodes
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Runs the opcode program on the frame; jumps set the next index directly.
        var pc = 0
        while (true) {
            var next = pc + 1
            try {
                when (frame.execute(program[pc])) {
                    -28 -> { pc = 54; continue }
                    -27 -> {
                        frame.execute(21)
                        val intOutput = frame.result
                        // Only 92 jumps to 41; the first test adds nothing.
                        if (intOutput != 56 && intOutput == 92) {
                            pc = 41
                            continue
                        }
                        pc = 1
                        continue
                    }
                    -26 -> { pc = 49; continue }
                    -25 -> {
                        frame.execute(21)
                        // Any result except 51 goes to 7; 51 goes to 10.
                        if (frame.result != 51) {
                            pc = 7
                            continue
                        }
                        pc = 10
                        continue
                    }
                    -24 -> { pc = 50; continue }
                    -23 -> { pc = 52; continue }
                    -22 -> {
                        frame.execute(100)
                        if (frame.result == 0) {
                            pc = 48
                            continue
                        }
                    }
                    -21 -> {
                        frame.execute(8)
                        throw frame.objectResult as Throwable
                    }
                    -20 -> { pc = 55; continue }
                    -19 -> { pc = 57; continue }
                    -18 -> {
                        frame.execute(14)
                        if (frame.result == 0) {
                            pc = 39
                            continue
                        }
                    }
                    -17 -> { pc = 18; continue }
                    -16 -> { pc = 29; continue }
                    -15 -> {
                        frame.execute(14)
                        if (frame.result == 0) {
                            pc = 28
                            continue
                        }
                    }
                    -14 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(12)
                        // lastIntResult is written here and callArgCount is pushed at -13. Both
                        // are companion fields, also used by updateTimerValue.
                        lastIntResult = frame.result
                    }
                    -13 -> {
                        frame.operand = callArgCount
                        frame.execute(9)
                    }
                    -12 -> return
                    -11 -> { pc = 30; continue }
                    -10 -> { pc = 20; continue }
                    -9 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val model = frame.objectResult as AuthenticationPinFragmentViewModel
                        frame.execute(3)
                        // Reads the model and then an action, which handleAction passes to
                        // applyState.
                        model.handleAction(frame.objectResult as PinEvent.Action)
                    }
                    -8 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = frame.objectResult as PinEvent.Action
                        frame.execute(4)
                    }
                    -7 -> {
                        frame.objectOperand = PinEvent.Action.PinEventSingleton
                        frame.execute(4)
                    }
                    -6 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        val target = frame.objectResult
                        try {
                            val targetClassOut = arrayOfNulls<Any>(1)
                            // Uses the same class and method keys as runInterpreter's -6 branch,
                            // so both call the same no-argument method.
                            decodeString(312, 788, decodeTable[5530].toInt(), targetClassOut)
                            val targetClass = Class.forName(targetClassOut[0] as String)
                            val targetMethodOut = arrayOfNulls<Any>(1)
                            decodeString(331, 6581, (-decodeTable[1]).toByte().toInt(), targetMethodOut)
                            targetClass.getMethod(targetMethodOut[0] as String).invoke(target)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    -5 -> { pc = 10; continue }
                    -4 -> { pc = 7; continue }
                    -3 -> {
                        frame.execute(100)
                        if (frame.result == 0) {
                            pc = 6
                            continue
                        }
                    }
                    -2 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as AuthenticationPinFragmentViewModel).countDownTimer
                        frame.execute(4)
                    }
                    -1 -> { pc = 15; continue }
                    else -> {}
                }
            } catch (e: Throwable) {
                val handledOut = arrayOfNulls<Any>(1)
                decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), handledOut)
                // A matching throwable at next 20..21 resumes at 59, and one at 23..29 resumes at
                // 60. Any throwable at 44..49 resumes at 40, and anything else is rethrown.
                if (Class.forName(handledOut[0] as String).isInstance(e) && next >= 20 && next <= 21) {
                    next = 59
                } else {
                    val retryOut = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), retryOut)
                    if (Class.forName(retryOut[0] as String).isInstance(e) && next >= 23 && next <= 29) {
                        next = 60
                    } else {
                        if (next < 44 || next > 49) {
                            throw e
                        }
                        next = 40
                    }
                }
                frame.objectOperand = e
                frame.execute(24)
            }
            pc = next
        }
    }

    fun updateTimerValue(value: Long) {
        // The value is given to the frame at creation. Branch -3 writes a long into a
        // MutableLongState, and -2 hands over timerValue.
        val frame = InterpreterFrame(this, value)
        val programOut = arrayOfNulls<Any>(1)
        decodeString(219, 5084, decodeTable[9].toInt(), programOut)
        val encodedProgram = programOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(336, 336 or 0x140a, decodeTable[7].toInt(), separatorOut)
        val separator = separatorOut[0] as String

        // Splits the encoded program into its opcodes; reflective failures rethrow their cause.
        val program = try {
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), ownerOut)
            val ownerClass = Class.forName(ownerOut[0] as String)
            val splitNameOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, decodeTable[382].toInt(), splitNameOut)
            val splitName = splitNameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), paramOut)
            val paramClass = Class.forName(paramOut[0] as String)
            val tokens = ownerClass.getMethod(splitName, paramClass).invoke(encodedProgram, separator) as Array<Any?>
            val opcodes = IntArray(tokens.size)
            for (index in tokens.indices) {
                val token = tokens[index]
                val parserOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), parserOut)
                val parserClass = Class.forName(parserOut[0] as String)
                val parseNameOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, parseNameOut)
                val parseName = parseNameOut[0] as String
                val parseParamOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, decodeTable[504].toInt(), parseParamOut)
                val parsed = parserClass.getMethod(parseName, Class.forName(parseParamOut[0] as String)).invoke(null, token)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), valueNameOut)
                opcodes[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
            }
            opcodes
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Runs the opcode program on the frame; jumps set the next index directly.
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                when (frame.execute(program[pc])) {
                    -15 -> {
                        frame.execute(8)
                        throw frame.objectResult as Throwable
                    }
                    -14 -> { pc = 9; continue }
                    -13 -> { pc = 34; continue }
                    -12 -> {
                        frame.execute(14)
                        if (frame.result == 0) {
                            pc = 33
                            continue
                        }
                    }
                    -11 -> { pc = 1; continue }
                    -10 -> { pc = 21; continue }
                    -9 -> {
                        frame.execute(14)
                        if (frame.result == 0) {
                            pc = 20
                            continue
                        }
                    }
                    -8 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(12)
                        lastIntResult = frame.result
                    }
                    -7 -> {
                        frame.operand = callArgCount
                        frame.execute(9)
                    }
                    -6 -> return
                    -5 -> { pc = 11; continue }
                    -4 -> { pc = 22; continue }
                    -3 -> {
                        frame.operand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val state = frame.objectResult as MutableLongState
                        frame.execute(72)
                        state.longValue = frame.longValue
                    }
                    -2 -> {
                        frame.operand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as AuthenticationPinFragmentViewModel).timerValue
                        frame.execute(4)
                    }
                    -1 -> { pc = 6; continue }
                    else -> {}
                }
                pc = next
            } catch (e: Throwable) {
                val handledOut = arrayOfNulls<Any>(1)
                decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), handledOut)
                // A matching throwable at next 22..23 or 28..34 resumes at 35, which the pc
                // assignment after execute(24) sets.
                if (!Class.forName(handledOut[0] as String).isInstance(e) || next < 22 || next > 23) {
                    val retryOut = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), retryOut)
                    if (!Class.forName(retryOut[0] as String).isInstance(e) || next < 28 || next > 34) {
                        throw e
                    }
                }
                frame.objectOperand = e
                frame.execute(24)
                pc = 35
            }
        }
    }

    /**
     * Decodes the step program through reflective calls and runs it on a [StateMachine].
     * Failures inside a step are handed to the state machine's error step where the
     * current state allows it, otherwise they are rethrown.
     */
    fun runStateMachine() {
        val stateMachine = StateMachine(this)
        val target = run {
            val action = arrayOfNulls<Any>(1)
            // decodeKey is the Delegates.notNull copy of decodeSeed, so reading it before the
            // companion init throws IllegalStateException.
            decodeString((decodeKey + 3).toShort().toInt(), 1553, encodedStrings[9].toInt(), action)
            action[0] as String
        }
        val argument = run {
            val action = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, encodedStrings[7].toInt(), action)
            action[0] as String
        }
        val items = try {
            val ownerClass = Class.forName(
                run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, encodedStrings[504].toInt(), action)
                    action[0] as String
                }
            )
            val methodName = run {
                val action = arrayOfNulls<Any>(1)
                decodeString(332, 6057, encodedStrings[382].toInt(), action)
                action[0] as String
            }
            val parameterType = Class.forName(
                run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, encodedStrings[504].toInt(), action)
                    action[0] as String
                }
            )
            ownerClass.getMethod(methodName, parameterType).invoke(target, argument) as Array<*>
        } catch (error: Throwable) {
            throw error.cause ?: error
        }
        val program = IntArray(items.size)
        for (i in items.indices) {
            val item = items[i]
            program[i] = try {
                val converterClass = Class.forName(
                    run {
                        val action = arrayOfNulls<Any>(1)
                        decodeString(320, 6186, encodedStrings[504].toInt(), action)
                        action[0] as String
                    }
                )
                val converterName = run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, action)
                    action[0] as String
                }
                val parameterType = Class.forName(
                    run {
                        val action = arrayOfNulls<Any>(1)
                        decodeString(321, 2243, encodedStrings[504].toInt(), action)
                        action[0] as String
                    }
                )
                val converted = converterClass.getMethod(converterName, parameterType).invoke(null, item)
                val valueClass = Class.forName(
                    run {
                        val action = arrayOfNulls<Any>(1)
                        decodeString(320, 6186, encodedStrings[504].toInt(), action)
                        action[0] as String
                    }
                )
                val valueName = run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (decodeKey + 1).toByte().toInt(), action)
                    action[0] as String
                }
                valueClass.getMethod(valueName).invoke(converted) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
        var state = 0
        while (true) {
            var next = state + 1
            try {
                when (stateMachine.execute(program[state])) {
                    -35 -> {
                        state = 74
                        continue
                    }
                    -34 -> {
                        stateMachine.execute(21)
                        // A result of 1 goes to 11; anything else goes to 8.
                        state = if (stateMachine.result == 1) 11 else 8
                        continue
                    }
                    -33 -> {
                        state = 69
                        continue
                    }
                    -32 -> {
                        stateMachine.execute(21)
                        // A result of 1 goes to 60; anything else goes to 1.
                        state = if (stateMachine.result == 1) 60 else 1
                        continue
                    }
                    -31 -> {
                        state = 8
                        continue
                    }
                    -30 -> {
                        stateMachine.execute(100)
                        if (stateMachine.result == 0) {
                            state = 68
                            continue
                        }
                    }
                    -29 -> {
                        stateMachine.execute(8)
                        throw stateMachine.objectResult as Throwable
                    }
                    -28 -> {
                        state = 70
                        continue
                    }
                    -27 -> {
                        state = 72
                        continue
                    }
                    -26 -> {
                        stateMachine.execute(14)
                        if (stateMachine.result == 0) {
                            state = 58
                            continue
                        }
                    }
                    -25 -> {
                        state = 21
                        continue
                    }
                    -24 -> {
                        state = 49
                        continue
                    }
                    -23 -> {
                        stateMachine.execute(14)
                        if (stateMachine.result == 0) {
                            state = 48
                            continue
                        }
                    }
                    -22 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(12)
                        savedStateB = stateMachine.result
                    }
                    -21 -> {
                        stateMachine.operand = savedStateA
                        stateMachine.execute(9)
                    }
                    -20 -> {
                        state = 25
                        continue
                    }
                    -19 -> {
                        state = 37
                        continue
                    }
                    -18 -> {
                        stateMachine.execute(20)
                        if (stateMachine.result == 0) {
                            state = 36
                            continue
                        }
                    }
                    -17 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(12)
                        savedStateA = stateMachine.result
                    }
                    -16 -> {
                        stateMachine.operand = savedStateB
                        stateMachine.execute(9)
                    }
                    -15 -> return
                    -14 -> {
                        state = 11
                        continue
                    }
                    -13 -> {
                        state = 50
                        continue
                    }
                    -12 -> {
                        state = 27
                        continue
                    }
                    -11 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        val model = stateMachine.objectResult as AuthenticationPinFragmentViewModel
                        val dispatchArgs = arrayOf<Any?>(model)
                        val hashArgs = arrayOf<Any?>(model)
                        val identityHashCode = Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java)
                        // Selector 2 again, which runs runTimerProgram on the model read from the
                        // machine, as dispatchSelf does.
                        dispatch(
                            dispatchArgs,
                            -1060500689,
                            1060500691,
                            identityHashCode.invoke(null, *hashArgs) as Int
                        )
                    }
                    -10 -> {
                        stateMachine.operand = 2
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        val model = stateMachine.objectResult as AuthenticationPinFragmentViewModel
                        stateMachine.execute(3)
                        // executeWithCallback passes the action on to applyState.
                        model.executeWithCallback(stateMachine.objectResult as PinEvent.Action)
                    }
                    -9 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        stateMachine.objectOperand = stateMachine.objectResult as PinEvent.Action
                        stateMachine.execute(4)
                    }
                    -8 -> {
                        stateMachine.objectOperand = PinEvent.Action.PinEventSingleton
                        stateMachine.execute(4)
                    }
                    -7 -> {
                        state = 38
                        continue
                    }
                    -6 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        val receiver = stateMachine.objectResult
                        try {
                            val receiverClass = Class.forName(
                                run {
                                    val action = arrayOfNulls<Any>(1)
                                    decodeString(312, 788, encodedStrings[5530].toInt(), action)
                                    action[0] as String
                                }
                            )
                            val methodName = run {
                                val action = arrayOfNulls<Any>(1)
                                decodeString(331, 6581, (-encodedStrings[1]).toByte().toInt(), action)
                                action[0] as String
                            }
                            receiverClass.getMethod(methodName).invoke(receiver)
                        } catch (invocationError: Throwable) {
                            throw invocationError.cause ?: invocationError
                        }
                    }
                    -5 -> {
                        state = 75
                        continue
                    }
                    -4 -> {
                        state = 77
                        continue
                    }
                    -3 -> {
                        stateMachine.execute(100)
                        if (stateMachine.result == 0) {
                            state = 7
                            continue
                        }
                    }
                    -2 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        stateMachine.objectOperand =
                            (stateMachine.objectResult as AuthenticationPinFragmentViewModel).countDownTimer
                        stateMachine.execute(4)
                    }
                    -1 -> {
                        state = 18
                        continue
                    }
                    else -> {
                    }
                }
            } catch (error: Throwable) {
                val errorType = run {
                    val action = arrayOfNulls<Any>(1)
                    decodeString((decodeKey or 0x102).toShort().toInt(), 5466, encodedStrings[504].toInt(), action)
                    action[0] as String
                }
                // A matching throwable at next 2..8 resumes at 79, and any throwable at 63..69
                // resumes at 59. Anything else is rethrown.
                if (Class.forName(errorType).isInstance(error) && next >= 2 && next <= 8) {
                    next = 79
                } else {
                    if (next < 63 || next > 69) {
                        throw error
                    }
                    next = 59
                }
                stateMachine.objectOperand = error
                stateMachine.execute(24)
            }
            state = next
        }
    }

    /*
     * Decodes a list of opcodes and runs them on a PinStateMachine until one of them returns.
     */
    fun runAuthentication() {

        // Length key 103 and offset key decodeSeed or 0x1241 select this program's text.
        val stateMachine = PinStateMachine(this)

        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(103, (decodeSeed or 0x1241).toShort().toInt(), decodeTable[9].toInt(), sourceOut)
        val source = sourceOut[0] as String
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(336, (336 or 0x140a).toShort().toInt(), decodeTable[7].toInt(), separatorOut)
        val separator = separatorOut[0] as String

        // Split the decoded source into its tokens by reflection
        val tokens: Array<*>
        try {
            val targetClassOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), targetClassOut)
            val targetClass = Class.forName(targetClassOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, decodeTable[382].toInt(), methodOut)
            val methodName = methodOut[0] as String
            val paramClassOut = arrayOfNulls<Any>(1)
            decodeString(321, 2243, decodeTable[504].toInt(), paramClassOut)
            val paramClass = Class.forName(paramClassOut[0] as String)
            tokens = targetClass.getMethod(methodName, paramClass).invoke(source, separator) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Turn every token into an int opcode by reflection
        val opcodes = IntArray(tokens.size)
        for (i in tokens.indices) {
            val token = tokens[i]
            val value: Int
            try {
                val parserClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), parserClassOut)
                val parserClass = Class.forName(parserClassOut[0] as String)
                val parseMethodOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, parseMethodOut)
                val parseMethodName = parseMethodOut[0] as String
                val paramClassOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, decodeTable[504].toInt(), paramClassOut)
                val parsed = parserClass.getMethod(parseMethodName, Class.forName(paramClassOut[0] as String))
                    .invoke(null, token)
                val boxClassOut = arrayOfNulls<Any>(1)
                decodeString(320, 6186, decodeTable[504].toInt(), boxClassOut)
                val boxClass = Class.forName(boxClassOut[0] as String)
                val unboxMethodOut = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), unboxMethodOut)
                value = boxClass.getMethod(unboxMethodOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[i] = value
        }

        // Each opcode either jumps to a fixed index or falls through to the next one
        var index = 0
        while (true) {
            var next = index + 1
            try {
                when (stateMachine.execute(opcodes[index])) {
                    -34 -> { index = 61; continue }
                    -33 -> {
                        stateMachine.execute(21)
                        // Non-zero goes to 42; zero goes to 1.
                        index = if (stateMachine.result != 0) 42 else 1
                        continue
                    }
                    -32 -> { index = 56; continue }
                    -31 -> {
                        stateMachine.execute(21)
                        index = if (stateMachine.result == 1) 11 else 21
                        continue
                    }
                    -30 -> { index = 51; continue }
                    -29 -> {
                        stateMachine.execute(21)
                        // Has the same targets as -31, but tests for non-zero instead of for 1. So
                        // a result of 2 or -1 goes to 11 here, where -31 would send it to 21.
                        index = if (stateMachine.result != 0) 11 else 21
                        continue
                    }
                    -28 -> { index = 52; continue }
                    -27 -> { index = 54; continue }
                    -26 -> {
                        stateMachine.execute(100)
                        if (stateMachine.result == 0) {
                            index = 50
                            continue
                        }
                    }
                    -25 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        // Pushes the hashCode of the value read. A null value makes !! throw
                        // NullPointerException, which the catch handles like any other failure.
                        stateMachine.operand = stateMachine.objectResult!!.hashCode()
                        stateMachine.execute(9)
                    }
                    -24 -> {
                        stateMachine.execute(8)
                        throw stateMachine.objectResult as Throwable
                    }
                    -23 -> { index = 62; continue }
                    -22 -> { index = 64; continue }
                    -21 -> {
                        stateMachine.execute(20)
                        if (stateMachine.result == 0) {
                            index = 40
                            continue
                        }
                    }
                    -20 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(12)
                        // firstSavedValue and secondSavedValue are companion fields used only by
                        // this method's branches.
                        firstSavedValue = stateMachine.result
                    }
                    -19 -> {
                        stateMachine.operand = secondSavedValue
                        stateMachine.execute(9)
                    }
                    -18 -> { index = 8; continue }
                    -17 -> { index = 29; continue }
                    -16 -> {
                        stateMachine.execute(14)
                        if (stateMachine.result == 0) {
                            index = 28
                            continue
                        }
                    }
                    -15 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(12)
                        secondSavedValue = stateMachine.result
                    }
                    -14 -> {
                        stateMachine.operand = firstSavedValue
                        stateMachine.execute(9)
                    }
                    -13 -> return
                    -12 -> { index = 30; continue }
                    -11 -> { index = 19; continue }
                    -10 -> {
                        stateMachine.operand = 2
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        val model = stateMachine.objectResult as AuthenticationPinFragmentViewModel
                        stateMachine.execute(3)
                        // handlePinOutcome passes the outcome on to applyState.
                        model.handlePinOutcome(stateMachine.objectResult as PinEvent.Action)
                    }
                    -9 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        stateMachine.objectOperand = stateMachine.objectResult as PinEvent.Action?
                        stateMachine.execute(4)
                    }
                    -8 -> {
                        stateMachine.objectOperand = PinEvent.Action.PinEventSingleton
                        stateMachine.execute(4)
                    }
                    -7 -> { index = 11; continue }
                    -6 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        val target = stateMachine.objectResult
                        try {
                            val targetClassOut = arrayOfNulls<Any>(1)
                            decodeString(312, 788, decodeTable[5530].toInt(), targetClassOut)
                            val targetClass = Class.forName(targetClassOut[0] as String)
                            val methodOut = arrayOfNulls<Any>(1)
                            decodeString(331, 6581, (-decodeTable[1]).toByte().toInt(), methodOut)
                            targetClass.getMethod(methodOut[0] as String).invoke(target)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    -5 -> { index = 57; continue }
                    -4 -> { index = 59; continue }
                    -3 -> {
                        stateMachine.execute(100)
                        if (stateMachine.result == 0) {
                            index = 7
                            continue
                        }
                    }
                    -2 -> {
                        stateMachine.operand = 1
                        stateMachine.execute(2)
                        stateMachine.execute(3)
                        stateMachine.objectOperand =
                            (stateMachine.objectResult as AuthenticationPinFragmentViewModel).countDownTimer
                        stateMachine.execute(4)
                    }
                    -1 -> { index = 16; continue }
                    else -> {}
                }
            } catch (e: Throwable) {
                // Failures inside a guarded range go to its handler opcode, all others are rethrown
                if (next >= 45 && next <= 51) {
                    // Any throwable at next 45..51 resumes at 41 without a type test. A matching
                    // throwable at 43..44 resumes at 67.
                    next = 41
                } else {
                    val handledClassOut = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, decodeTable[504].toInt(), handledClassOut)
                    if (!Class.forName(handledClassOut[0] as String).isInstance(e) || next < 43 || next > 44) {
                        throw e
                    }
                    next = 67
                }
                stateMachine.objectOperand = e
                stateMachine.execute(24)
            }
            index = next
        }
    }

    /**
     * getAwaitingReset's -2 branch reads it as 0 or 1. isPromptPending reads it directly during
     * the PIN check.
     */
    private var awaitingReset = false

    /**
     * Runs its program and returns whether the int from code 37 is non-zero; that is its only
     * normal exit.
     */
    fun getAwaitingReset(): Boolean {
        val machine = StateMachine(this)
        val bytes = encodedBytes
        val sourceKey = bytes[9]
        val sourceOut = arrayOfNulls<Any>(1)
        // Keys 204 and 418 select this program. encodedBytes is the same array that the other
        // table names refer to.
        decodeString(204, 418, sourceKey.toInt(), sourceOut)
        val tableSource = sourceOut[0] as String
        val argumentBase = 336
        val argumentKey = bytes[7]
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentBase, argumentBase or 0x140a, argumentKey.toInt(), argumentOut)
        val lookupArgument = argumentOut[0] as String
        val ownerFirst = 321
        val ownerSecond = 2243
        // Builds the opcode table through reflective lookups of decoded names.
        val opcodes: IntArray = try {
            val lookupArgs = arrayOf<Any?>(lookupArgument)
            val ownerNameOut = arrayOfNulls<Any>(1)
            decodeString(ownerFirst, ownerSecond, bytes[504].toInt(), ownerNameOut)
            val ownerClass = Class.forName(ownerNameOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, bytes[382].toInt(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterTypeOut = arrayOfNulls<Any>(1)
            decodeString(ownerFirst, ownerSecond, bytes[504].toInt(), parameterTypeOut)
            parameterTypes[0] = Class.forName(parameterTypeOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            val entries = ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *lookupArgs) as Array<Any?>
            val table = IntArray(entries.size)
            for (index in entries.indices) {
                val entry = entries[index]
                val convertArgs = arrayOf<Any?>(entry)
                val converterFirst = 320
                val converterSecond = 6186
                val converterNameOut = arrayOfNulls<Any>(1)
                decodeString(converterFirst, converterSecond, bytes[504].toInt(), converterNameOut)
                val converterClass = Class.forName(converterNameOut[0] as String)
                val factoryNameOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, factoryNameOut)
                val factoryName = factoryNameOut[0] as String
                val factoryTypes = arrayOfNulls<Class<*>>(1)
                val factoryTypeOut = arrayOfNulls<Any>(1)
                decodeString(ownerFirst, ownerSecond, bytes[504].toInt(), factoryTypeOut)
                factoryTypes[0] = Class.forName(factoryTypeOut[0] as String)
                val converted = converterClass.getMethod(factoryName, *factoryTypes).invoke(null, *convertArgs)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(converterFirst, converterSecond, bytes[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val accessorOut = arrayOfNulls<Any>(1)
                // seed equals decodeSeed, so this key matches the one the other programs use.
                decodeString(329, 1570, (seed + 1).toByte().toInt(), accessorOut)
                table[index] = valueClass.getMethod(accessorOut[0] as String).invoke(converted) as Int
            }
            table
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Runs the opcode table through the state machine.
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                when (machine.execute(opcodes[pc])) {
                    -18 -> {
                        pc = 37
                        continue
                    }
                    -17 -> {
                        machine.execute(21)
                        val value = machine.result
                        // Only 1 jumps to 31; 0 and every other value go to 1.
                        if (value != 0 && value == 1) {
                            pc = 31
                            continue
                        }
                        pc = 1
                        continue
                    }
                    -16 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }
                    -15 -> {
                        pc = 38
                        continue
                    }
                    -14 -> {
                        pc = 40
                        continue
                    }
                    -13 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            pc = 29
                            continue
                        }
                    }
                    -12 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedResult = machine.result
                    }
                    -11 -> {
                        machine.operand = savedCheck
                        machine.execute(9)
                    }
                    -10 -> {
                        pc = 8
                        continue
                    }
                    -9 -> {
                        pc = 21
                        continue
                    }
                    -8 -> {
                        machine.execute(14)
                        if (machine.result == 0) {
                            pc = 20
                            continue
                        }
                    }
                    -7 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedCheck = machine.result
                    }
                    -6 -> {
                        machine.operand = savedResult
                        machine.execute(9)
                    }
                    -5 -> {
                        machine.execute(37)
                        return machine.result != 0
                    }
                    -4 -> {
                        pc = 22
                        continue
                    }
                    -3 -> {
                        pc = 10
                        continue
                    }
                    -2 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.operand = if ((machine.objectResult as AuthenticationPinFragmentViewModel).awaitingReset) 1 else 0
                        machine.execute(9)
                    }
                    -1 -> {
                        pc = 4
                        continue
                    }
                    else -> {}
                }
                pc = next
            } catch (e: Throwable) {
                // Only next 33..37 is guarded, for any throwable. The machine receives it and the
                // loop resumes at 30.
                if (next < 33 || next > 37) {
                    throw e
                }
                machine.objectOperand = e
                machine.execute(24)
                pc = 30
            }
        }
    }

    /**
     * Called by execute. Its -7 branch calls PinEvent.checkWithDefaults and its -8 branch can set
     * hasAuthenticated.
     */
    fun startFlow() {
        val machine = StateMachine(this)
        val bytes = encodedBytes
        val sourceKey = bytes[9]
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(138, 286, sourceKey.toInt(), sourceOut)
        val tableSource = sourceOut[0] as String
        val argumentBase = 336
        val argumentKey = bytes[7]
        val argumentOut = arrayOfNulls<Any>(1)
        decodeString(argumentBase, argumentBase or 0x140a, argumentKey.toInt(), argumentOut)
        val lookupArgument = argumentOut[0] as String
        val ownerFirst = 321
        val ownerSecond = 2243
        // Builds the opcode table through reflective lookups of decoded names.
        val opcodes: IntArray = try {
            val lookupArgs = arrayOf<Any?>(lookupArgument)
            val ownerNameOut = arrayOfNulls<Any>(1)
            decodeString(ownerFirst, ownerSecond, bytes[504].toInt(), ownerNameOut)
            val ownerClass = Class.forName(ownerNameOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeString(332, 6057, bytes[382].toInt(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterTypeOut = arrayOfNulls<Any>(1)
            decodeString(ownerFirst, ownerSecond, bytes[504].toInt(), parameterTypeOut)
            parameterTypes[0] = Class.forName(parameterTypeOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            val entries = ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *lookupArgs) as Array<Any?>
            val table = IntArray(entries.size)
            for (index in entries.indices) {
                val entry = entries[index]
                val convertArgs = arrayOf<Any?>(entry)
                val converterFirst = 320
                val converterSecond = 6186
                val converterNameOut = arrayOfNulls<Any>(1)
                decodeString(converterFirst, converterSecond, bytes[504].toInt(), converterNameOut)
                val converterClass = Class.forName(converterNameOut[0] as String)
                val factoryNameOut = arrayOfNulls<Any>(1)
                decodeString(330, 1576, 74, factoryNameOut)
                val factoryName = factoryNameOut[0] as String
                val factoryTypes = arrayOfNulls<Class<*>>(1)
                val factoryTypeOut = arrayOfNulls<Any>(1)
                decodeString(ownerFirst, ownerSecond, bytes[504].toInt(), factoryTypeOut)
                factoryTypes[0] = Class.forName(factoryTypeOut[0] as String)
                val converted = converterClass.getMethod(factoryName, *factoryTypes).invoke(null, *convertArgs)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(converterFirst, converterSecond, bytes[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val accessorOut = arrayOfNulls<Any>(1)
                decodeString(329, 1570, (seed + 1).toByte().toInt(), accessorOut)
                table[index] = valueClass.getMethod(accessorOut[0] as String).invoke(converted) as Int
            }
            table
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Runs the opcode table through the state machine.
        var pc = 0
        while (true) {
            var next = pc + 1
            try {
                when (machine.execute(opcodes[pc])) {
                    -22 -> {
                        pc = 51
                        continue
                    }
                    -21 -> {
                        machine.execute(21)
                        // Non-zero goes to 26; zero goes to 37.
                        if (machine.result != 0) {
                            pc = 26
                            continue
                        }
                        pc = 37
                        continue
                    }
                    -20 -> {
                        pc = 1
                        continue
                    }
                    -19 -> {
                        pc = 50
                        continue
                    }
                    -18 -> {
                        machine.execute(14)
                        if (machine.result == 0) {
                            pc = 49
                            continue
                        }
                    }
                    -17 -> {
                        machine.execute(8)
                        throw machine.objectResult as Throwable
                    }
                    -16 -> {
                        pc = 52
                        continue
                    }
                    -15 -> {
                        pc = 54
                        continue
                    }
                    -14 -> {
                        machine.execute(14)
                        if (machine.result == 0) {
                            pc = 35
                            continue
                        }
                    }
                    -13 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedCheck = machine.result
                    }
                    -12 -> {
                        machine.operand = savedResult
                        machine.execute(9)
                    }
                    -11 -> return
                    -10 -> {
                        pc = 41
                        continue
                    }
                    -9 -> {
                        pc = 28
                        continue
                    }
                    -8 -> {
                        machine.operand = 2
                        machine.execute(2)
                        machine.execute(3)
                        val viewModel = machine.objectResult as AuthenticationPinFragmentViewModel
                        machine.execute(12)
                        // Any non-zero int sets hasAuthenticated to true.
                        viewModel.hasAuthenticated = machine.result != 0
                    }
                    -7 -> {
                        machine.operand = 8
                        machine.execute(2)
                        machine.execute(3)
                        val helper = machine.objectResult as PinEvent
                        machine.execute(3)
                        val app = machine.objectResult as Application
                        machine.execute(3)
                        val stateFlow = machine.objectResult as StateFlow<*>
                        machine.execute(3)
                        val repository = machine.objectResult as Analytics
                        machine.execute(3)
                        val argument = machine.objectResult
                        machine.execute(3)
                        val callback = machine.objectResult as Function1<*, *>
                        machine.execute(12)
                        val mask = machine.result
                        machine.execute(3)
                        // Uses eight values read in order: the PinEvent object, the application,
                        // the state flow, analytics, an argument, a callback, an int mask and one
                        // more value. The Boolean result is pushed as 1 or 0.
                        machine.operand = if (PinEvent.checkWithDefaults(helper, app, stateFlow, repository, argument, callback, mask,
                                machine.objectResult)) 1 else 0
                        machine.execute(9)
                    }
                    -6 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        // buildStartArgument supplies the preferences object made from
                        // physicalSpoof.
                        machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).buildStartArgument()
                        machine.execute(4)
                    }
                    -5 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).authRepository
                        machine.execute(4)
                    }
                    -4 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).appStateFlow
                        machine.execute(4)
                    }
                    -3 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectOperand = (machine.objectResult as AndroidViewModel).getApplication<Application>()
                        machine.execute(4)
                    }
                    -2 -> {
                        machine.objectOperand = PinEvent
                        machine.execute(4)
                    }
                    -1 -> {
                        pc = 21
                        continue
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                val seedValue = seed
                val handlerSecond = 5466
                val handlerBytes = encodedBytes
                val firstTypeOut = arrayOfNulls<Any>(1)
                decodeString((seedValue or 0x102).toShort().toInt(), handlerSecond, handlerBytes[504].toInt(), firstTypeOut)
                // A matching throwable at next 28..36 resumes at 57, and the 31..32 test can never
                // match after that. Any throwable at 38..41 resumes at 36, and everything else is
                // rethrown.
                if (Class.forName(firstTypeOut[0] as String).isInstance(e) && next >= 28 && next <= 36) {
                    next = 57
                } else {
                    val handlerFirst = (seedValue or 0x102).toShort().toInt()
                    val secondTypeOut = arrayOfNulls<Any>(1)
                    decodeString(handlerFirst, handlerSecond, handlerBytes[504].toInt(), secondTypeOut)
                    if (Class.forName(secondTypeOut[0] as String).isInstance(e) && next >= 31 && next <= 32) {
                        next = 56
                    } else {
                        if (next < 38 || next > 41) {
                            throw e
                        }
                        next = 36
                    }
                }
                machine.objectOperand = e
                machine.execute(24)
            }
            pc = next
        }
    }

    // The members that the programs above and the screen's handlers call and that none of this
    // class's halves held; each reads or writes the fields declared above.

    /** The PIN screen's state (keypad, lock, result) that the programs set. */
    val status: PinEvent.Action get() = _pinStatus.value

    /** The seconds since the lock timer started, published by [AuthenticationPinTimerTask]. */
    private val elapsedSeconds = mutableFloatStateOf(0f)

    /**
     * Hands out the mutable holder itself, so callers can write the elapsed seconds.
     */
    fun elapsedSecondsData(): MutableFloatState = elapsedSeconds

    /** The timer task stops once this many seconds have passed (lastTickMillis, 120 to start). */
    fun timerLimitSeconds(): Float = lastTickMillis.toFloat()

    // The outcome, action and state the programs hand over are all the screen's state.
    private fun applyState(state: PinEvent.Action) {
        // The only writer of _pinStatus; every outcome of the programs and of the PIN check passes
        // through here.
        _pinStatus.value = state
    }

    private fun handleAction(action: PinEvent.Action) = applyState(action)

    private fun executeWithCallback(outcome: PinEvent.Action) = applyState(outcome)

    private fun handlePinOutcome(outcome: PinEvent.Action) = applyState(outcome)

    /** The PIN check's result (o.PinManager's state) as the screen's state. */
    private fun updatePinState(state: PinManager.PinState) {
        // Example: a wrong PIN with LockResult.LAST_TRY_LEFT becomes PinState.LastTryLeft and then
        // PinEvent.Action.LastTryLeft.
        applyState(
            when (state) {
                PinManager.PinState.Loading -> PinEvent.Action.Pending
                PinManager.PinState.Verified -> PinEvent.Action.Verified
                // a correct PIN whose follow-up check asks for more: the shake check follows
                PinManager.PinState.VerifiedWithFollowUp -> PinEvent.Action.Fallback
                PinManager.PinState.NoOp -> PinEvent.Action.NoOp
                PinManager.PinState.LastTryLeft -> PinEvent.Action.LastTryLeft
                PinManager.PinState.TemporaryLock -> PinEvent.Action.AppTempLock
                PinManager.PinState.PermanentLock -> PinEvent.Action.AppPermLock
                PinManager.PinState.Error -> PinEvent.Action.ErrorOccurred
            }
        )
    }

    /**
     * Read by runStateMachine2's -2 branch.
     */
    private fun runForStateValue(): PinEvent.Action = _pinStatus.value

    /** The lock countdown's value (updateTimerValue); above 0 while the keypad is locked. */
    val timeElapsed: Long get() = timerValue.longValue

    /** The number the shake notice shows (the seconds its check waits). */
    fun runForInt(): Int = intState.intValue

    /** Starts the screen's flow for the request it was opened for. */
    fun execute(authObj: AuthenticationBase) {
        // The request object is not read, so every call runs the same program.
        startFlow()
    }

    // The lazies the programs read their values from (as PinVerifyFragmentViewModel's do).
    private fun resolveHandler(): Lazy<PinVerifier> = pinVerifier

    /**
     * Returns the Lazy, not its value; resolveState's program receives it in branch -2.
     */
    private fun resolveValue(): Lazy<Any?> = physicalSpoof

    /** The value handed to the follow-up check: the user's preferences (see preferencesOf). */
    private fun buildStartArgument(): Any? = preferencesOf(this)

    /**
     * Called only by dispatchWithInt's -2 branch, with the int read from its machine.
     */
    private fun executeScriptChecked(stack: Int) = executeScript(stack)

    /** The screen's starting value that the hidden provider's object holds (resolveState). */
    private fun currentSpoofValue(): Any? = resolveState(this)

    private fun selectMode(mode: Int) {
        // Written once, from the init block.
        initialized.intValue = mode
    }

    companion object {
        /**
         * All seven table names in the companion refer to one array, assigned in init.
         */
        private val isServerBridge: ByteArray

        // Assigned in the companion's initialiser.
        private val decodeSeed: Int

        /**
         * Shared registers: programs store ints here and push them back. Because they are
         * companion fields, every model and every running machine uses the same two.
         */
        private var savedStateA = 0

        private var savedStateB: Int = 0

        // Routes to one of the encoded handlers by a mixed-arithmetic selector.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any? {
            // The selector reduces to i1 + i2 for every i3. Worked bit by bit, the terms that
            // involve i3 add 560 × (i1 − i2) whether that bit of i3 is 1 or 0, leaving −559·i1 +
            // 561·i2 + 560·(i1 − i2). Example: 1452055975 + −1452055970 = 5, which runs
            // runFifthProgram.
            val i4 = i3.inv()
            val o1: Any?
            when (i1 * -559 + i2 * 561 + (i4 or i1).inv() * -560 + (i3 or (i2.inv() or i1)).inv() * -560 + ((i1.inv() or i2).inv() or (i2 or i4).inv()) * 560) {
                1 -> o1 = runFirstProgram(os)
                2 -> o1 = runSecondProgram(os)
                3 -> o1 = runThirdProgram(os)
                4 -> o1 = runFourthProgram(os)
                5 -> o1 = runFifthProgram(os)
                6 -> o1 = readAuthUseCase(os)
                7 -> o1 = updateTimer(os)
                else -> o1 = runDefaultProgram(os)
            }
            return o1
        }

        /**
         * Selector 7: the program keyed 95 and 2484. It can read model.timer (-2), store a Timer
         * into it (-8) and call a method on a value read from the machine (-6). It returns null at
         * -9.
         */
        @JvmStatic
        private fun updateTimer(os: Array<Any?>): Any? {
            val model = os[0] as AuthenticationPinFragmentViewModel
            val machine = PinStateMachine(model)
            val bridge = isServerBridge
            val os1 = arrayOfNulls<Any>(1)
            decodeString(95, 2484, bridge[9].toInt(), os1)
            val source = os1[0] as String
            val s1 = 336
            val os2 = arrayOfNulls<Any>(1)
            decodeString(s1, s1 or 0x140a, bridge[7].toInt(), os2)
            val separator = os2[0] as String
            val s3 = 321
            val s4 = 2243
            val parts: Array<*>
            try {
                val os5 = arrayOfNulls<Any>(1)
                decodeString(s3, s4, bridge[504].toInt(), os5)
                val c1 = Class.forName(os5[0] as String)
                val os6 = arrayOfNulls<Any>(1)
                decodeString(332, 6057, bridge[382].toInt(), os6)
                val methodName = os6[0] as String
                val os7 = arrayOfNulls<Any>(1)
                decodeString(s3, s4, bridge[504].toInt(), os7)
                parts = c1.getMethod(methodName, Class.forName(os7[0] as String)).invoke(source, separator) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val program = IntArray(parts.size)
            for (i1 in parts.indices) {
                val o1 = parts[i1]
                val value: Int
                try {
                    val s5 = 320
                    val s6 = 6186
                    val os5 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6, bridge[504].toInt(), os5)
                    val c1 = Class.forName(os5[0] as String)
                    val os6 = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, os6)
                    val methodName = os6[0] as String
                    val os7 = arrayOfNulls<Any>(1)
                    decodeString(s3, s4, bridge[504].toInt(), os7)
                    val parsed = c1.getMethod(methodName, Class.forName(os7[0] as String)).invoke(null, o1)
                    val os8 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6, bridge[504].toInt(), os8)
                    val c2 = Class.forName(os8[0] as String)
                    val os9 = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), os9)
                    value = c2.getMethod(os9[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                program[i1] = value
            }
            // Runs the encoded instruction list on the state machine.
            var pc = 0
            while (true) {
                var next = pc + 1
                try {
                    when (machine.execute(program[pc])) {
                        -29 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -28 -> { pc = 65; continue }
                        -27 -> {
                            machine.execute(21)
                            val out = machine.result
                            // next becomes 34 before the test, so 1 jumps to 20 and any other
                            // value reaches pc = next, landing at 34.
                            next = 34
                            if (out != 0 && out == 1) {
                                pc = 20
                                continue
                            }
                        }
                        -26 -> { pc = 60; continue }
                        -25 -> {
                            machine.execute(21)
                            // Any value except 22 goes to 37; 22 goes to 11.
                            if (machine.result != 22) {
                                pc = 37
                                continue
                            }
                            pc = 11
                            continue
                        }
                        -24 -> { pc = 1; continue }
                        -23 -> { pc = 59; continue }
                        -22 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                pc = 58
                                continue
                            }
                        }
                        -21 -> { pc = 8; continue }
                        -20 -> { pc = 47; continue }
                        -19 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                pc = 46
                                continue
                            }
                        }
                        -18 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateB = machine.result
                        }
                        -17 -> {
                            machine.operand = savedStateA
                            machine.execute(9)
                        }
                        -16 -> { pc = 66; continue }
                        -15 -> { pc = 68; continue }
                        -14 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                pc = 33
                                continue
                            }
                        }
                        -13 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.result
                        }
                        -12 -> {
                            machine.operand = savedStateB
                            machine.execute(9)
                        }
                        -11 -> { pc = 11; continue }
                        -10 -> { pc = 48; continue }
                        -9 -> return null
                        -8 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult as AuthenticationPinFragmentViewModel
                            machine.execute(3)
                            // Reads the model and then a Timer, which may be null.
                            target.timer = machine.objectResult as Timer?
                        }
                        -7 -> { pc = 25; continue }
                        -6 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult
                            val s5 = 322
                            val s6 = 6308
                            try {
                                val os4 = arrayOfNulls<Any>(1)
                                // Decodes its class with keys 322 and 6308, unlike the 312 and 788
                                // used by the other no-argument calls. The method keys 331 and
                                // 6581 are the same.
                                decodeString(s5, s6, isServerBridge[504].toInt(), os4)
                                val c1 = Class.forName(os4[0] as String)
                                val os5 = arrayOfNulls<Any>(1)
                                decodeString(331, 6581, (-isServerBridge[1]).toByte().toInt(), os5)
                                c1.getMethod(os5[0] as String).invoke(target)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        -5 -> { pc = 61; continue }
                        -4 -> { pc = 63; continue }
                        -3 -> {
                            machine.execute(100)
                            if (machine.result == 0) {
                                pc = 7
                                continue
                            }
                        }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).timer
                            machine.execute(4)
                        }
                        -1 -> { pc = 15; continue }
                        else -> {}
                    }
                } catch (e: Throwable) {
                    val os4 = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, isServerBridge[504].toInt(), os4)
                    // Only a matching throwable at next 2..8 resumes, at 70, through the continue;
                    // anything else is rethrown.
                    if (!Class.forName(os4[0] as String).isInstance(e) || next < 2 || next > 8) {
                        throw e
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    pc = 70
                    continue
                }
                pc = next
            }
        }

        /**
         * Selector 6: returns the model's HumanClickDetectorUseCase through the -5 exit. Used by
         * the PIN check and getPinStore.
         */
        @JvmStatic
        private fun readAuthUseCase(os: Array<Any?>): Any? {
            val model = os[0] as AuthenticationPinFragmentViewModel
            val machine = PinStateMachine(model)
            val bridge = isServerBridge
            val os1 = arrayOfNulls<Any>(1)
            decodeString(204, 6576, bridge[9].toInt(), os1)
            val source = os1[0] as String
            val s1 = 336
            val os2 = arrayOfNulls<Any>(1)
            decodeString(s1, s1 or 0x140a, bridge[7].toInt(), os2)
            val separator = os2[0] as String
            val s3 = 321
            val s4 = 2243
            val parts: Array<*>
            try {
                val os5 = arrayOfNulls<Any>(1)
                decodeString(s3, s4, bridge[504].toInt(), os5)
                val c1 = Class.forName(os5[0] as String)
                val os6 = arrayOfNulls<Any>(1)
                decodeString(332, 6057, bridge[382].toInt(), os6)
                val methodName = os6[0] as String
                val os7 = arrayOfNulls<Any>(1)
                decodeString(s3, s4, bridge[504].toInt(), os7)
                parts = c1.getMethod(methodName, Class.forName(os7[0] as String)).invoke(source, separator) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val program = IntArray(parts.size)
            for (i1 in parts.indices) {
                val o1 = parts[i1]
                val s5 = 320
                val s6 = 6186
                val parsed: Any?
                try {
                    val os5 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6, bridge[504].toInt(), os5)
                    val c1 = Class.forName(os5[0] as String)
                    val os6 = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, os6)
                    val methodName = os6[0] as String
                    val os7 = arrayOfNulls<Any>(1)
                    decodeString(s3, s4, bridge[504].toInt(), os7)
                    parsed = c1.getMethod(methodName, Class.forName(os7[0] as String)).invoke(null, o1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val value: Int
                try {
                    val os4 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6, bridge[504].toInt(), os4)
                    val c1 = Class.forName(os4[0] as String)
                    val os5 = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), os5)
                    value = c1.getMethod(os5[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                program[i1] = value
            }
            // Runs the encoded instruction list on the state machine.
            var pc = 0
            while (true) {
                val next = pc + 1
                try {
                    val result = machine.execute(program[pc])
                    var pushCode = 4
                    // pc is 8 before dispatch, so a branch that continues without its own target
                    // goes to 8, and normal ends reach pc = next.
                    pc = 8
                    when (result) {
                        -17 -> { pc = 35; continue }
                        -16 -> {
                            machine.execute(21)
                            // Non-zero goes to 30; zero stays at 8.
                            if (machine.result != 0) {
                                pc = 30
                            }
                            continue
                        }
                        -15 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.operand = machine.objectResult!!.hashCode()
                            machine.execute(9)
                        }
                        -14 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -13 -> { pc = 36; continue }
                        -12 -> { pc = 38; continue }
                        -11 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                pc = 28
                                continue
                            }
                        }
                        -10 -> { pc = 1; continue }
                        -9 -> { pc = 19; continue }
                        -8 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.result
                        }
                        -6 -> {
                            machine.operand = savedStateB
                            // pushCode is 4 on every pass unless this branch sets it to 9, so -2
                            // always pushes with code 4.
                            pushCode = 9
                            machine.execute(pushCode)
                        }
                        -5 -> {
                            machine.execute(8)
                            return machine.objectResult as HumanClickDetectorUseCase?
                        }
                        -4 -> { pc = 10; continue }
                        -3 -> { pc = 20; continue }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).authUseCase
                            machine.execute(pushCode)
                        }
                        -1 -> { pc = 4; continue }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    val seed = decodeSeed
                    val s5 = 5466
                    val os4 = arrayOfNulls<Any>(1)
                    decodeString((seed or 0x102).toShort().toInt(), s5, isServerBridge[504].toInt(), os4)
                    val instance = Class.forName(os4[0] as String).isInstance(e)
                    // Trace: 41 for a matching throwable at next 2..3 or 10..19, where 13..14 lies
                    // inside the second range. 29 for any throwable at 31..35 not already covered.
                    // Anything else is rethrown.
                    pc = 41
                    if (!instance || next < 2 || next > 3) {
                        val os5 = arrayOfNulls<Any>(1)
                        decodeString((seed or 0x102).toShort().toInt(), s5, isServerBridge[504].toInt(), os5)
                        if (!Class.forName(os5[0] as String).isInstance(e) || next < 10 || next > 19) {
                            val os6 = arrayOfNulls<Any>(1)
                            decodeString((seed or 0x102).toShort().toInt(), s5, isServerBridge[504].toInt(), os6)
                            if (!Class.forName(os6[0] as String).isInstance(e) || next < 13 || next > 14) {
                                if (next < 31 || next > 35) {
                                    throw e
                                }
                                pc = 29
                            }
                        }
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                }
            }
        }
    

        // Assigned in the companion's initialiser.
        private val encodedStrings: ByteArray

        /**
         * Another name for the same array; checkPin reads it.
         */
        private val encodedData: ByteArray

        /**
         * savedRegister is written by checkPin's -30 branch, and registerSeed is pushed by its -29
         * branch.
         */
        private var savedRegister: Int = 0

        private var registerSeed: Int = 0
    

        private val decodeTable: ByteArray

        /**
         * Shared by executeScript, exportData and executeEventScript.
         */
        private var primaryRegister: Int = 0

        private var secondaryRegister: Int = 0
    

        /**
         * Equal to decodeSeed; decodeOpcodes and invokeSlotTwo use it in their key arithmetic.
         */
        private val stringKeyBase: Int

        // Turns the decoded program text into its list of opcodes.
        private fun decodeOpcodes(program: String, separator: String): IntArray {
            // The owner class and the parameter type both come from keys 321 and 2243, as in the
            // inline conversions. Failures leave unwrapped to their cause.
            try {
                val ownerNameHolder = arrayOfNulls<Any>(1)
                decodeString(321, 2243, encodedStrings[504].toInt(), ownerNameHolder)
                val ownerClass = Class.forName(ownerNameHolder[0] as String)
                val methodNameHolder = arrayOfNulls<Any>(1)
                decodeString(332, 6057, encodedStrings[382].toInt(), methodNameHolder)
                val methodName = methodNameHolder[0] as String
                val parameterNameHolder = arrayOfNulls<Any>(1)
                decodeString(321, 2243, encodedStrings[504].toInt(), parameterNameHolder)
                val parts = ownerClass.getMethod(methodName, Class.forName(parameterNameHolder[0] as String))
                    .invoke(program, separator) as Array<*>
                val opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val converterNameHolder = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, encodedStrings[504].toInt(), converterNameHolder)
                    val converterClass = Class.forName(converterNameHolder[0] as String)
                    val convertNameHolder = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, convertNameHolder)
                    val convertName = convertNameHolder[0] as String
                    val argumentNameHolder = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, encodedStrings[504].toInt(), argumentNameHolder)
                    val boxed = converterClass.getMethod(convertName, Class.forName(argumentNameHolder[0] as String))
                        .invoke(null, parts[index])
                    val valueNameHolder = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, encodedStrings[504].toInt(), valueNameHolder)
                    val valueClass = Class.forName(valueNameHolder[0] as String)
                    val unboxNameHolder = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (stringKeyBase + 1).toByte().toInt(), unboxNameHolder)
                    opcodes[index] = valueClass.getMethod(unboxNameHolder[0] as String).invoke(boxed) as Int
                }
                return opcodes
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Runs without a try, so any failure, including one from the selector-2 program started at
         * -2, propagates to the caller.
         */
        @JvmStatic
        fun invokeSlotTwo(model: AuthenticationPinFragmentViewModel) {
            val machine = StateMachine(model)
            val programHolder = arrayOfNulls<Any>(1)
            // stringKeyBase shl 2 is narrowed to Short, which drops any bits above 15.
            decodeString((stringKeyBase shl 2).toShort().toInt(), 4967, encodedStrings[9].toInt(), programHolder)
            val program = programHolder[0] as String
            val separatorHolder = arrayOfNulls<Any>(1)
            decodeString(336, (336 or 0x140a).toShort().toInt(), encodedStrings[7].toInt(), separatorHolder)
            val separator = separatorHolder[0] as String
            val opcodes = decodeOpcodes(program, separator)
            var index = 0
            while (true) {
                var next = index + 1
                // There is no else branch. -14 and -13 change next instead of index, so their
                // targets take effect at index = next.
                when (machine.execute(opcodes[index])) {
                    -15 -> {
                        index = 1
                        continue
                    }
                    -14 -> next = 30
                    -13 -> {
                        machine.execute(14)
                        if (machine.result == 0) {
                            // Zero from code 14 goes to 29; non-zero keeps the plain next.
                            next = 29
                        }
                    }
                    -12 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedStateB = machine.result
                    }
                    -11 -> {
                        machine.operand = savedStateA
                        machine.execute(9)
                    }
                    -10 -> {
                        index = 7
                        continue
                    }
                    -9 -> {
                        index = 19
                        continue
                    }
                    -8 -> {
                        machine.execute(20)
                        if (machine.result == 0) {
                            index = 18
                            continue
                        }
                    }
                    -7 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedStateA = machine.result
                    }
                    -6 -> {
                        machine.operand = savedStateB
                        machine.execute(9)
                    }
                    -5 -> return
                    -4 -> {
                        index = 20
                        continue
                    }
                    -3 -> {
                        index = 9
                        continue
                    }
                    -2 -> {
                        machine.operand = 1
                        machine.execute(2)
                        machine.execute(3)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(1)
                        val target = machine.objectResult as AuthenticationPinFragmentViewModel?
                        dispatchArgs[0] = target
                        hashArgs[0] = target
                        dispatch(
                            dispatchArgs, -1060500689, 1060500691,
                            Class.forName("java.lang.System")
                                .getMethod("identityHashCode", Any::class.java).invoke(null, *hashArgs) as Int
                        )
                    }
                    -1 -> {
                        index = 4
                        continue
                    }
                }
                index = next
            }
        }

        @JvmStatic
        fun invokeSlotZero(model: AuthenticationPinFragmentViewModel, z: Boolean) {
            // The selector is 581726263 + −581726263 = 0, the else case, so this runs
            // dispatchWithBoolean with z. The clock value fills only i3.
            dispatch(arrayOf<Any?>(model, z), 581726263, -581726263, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun invokeSlotFive(model: AuthenticationPinFragmentViewModel, i1: Int) {
            // Selector 5: stores i1 in _pinNumbers as the tries left.
            dispatch(arrayOf<Any?>(model, i1), 1452055975, -1452055970, i1)
        }

        @JvmStatic
        fun invokeSlotOne(model: AuthenticationPinFragmentViewModel, i1: Int) {
            // Selector 1: runs dispatchWithInt with i1, the same path PinLockCountDownTimer.onTick
            // takes.
            dispatch(arrayOf<Any?>(model, i1), -2096947975, 2096947976, i1)
        }

        /**
         * Runs the program keyed 244 and 5558 with the outcome given at creation. Its -2 branch
         * hands an action to executeWithCallback.
         */
        @JvmStatic
        fun forwardOutcome(model: AuthenticationPinFragmentViewModel, outcome: PinEvent.Action) {
            val machine = StateMachine(model, outcome)
            val programHolder = arrayOfNulls<Any>(1)
            decodeString(244, 5558, encodedStrings[9].toInt(), programHolder)
            val program = programHolder[0] as String
            val separatorHolder = arrayOfNulls<Any>(1)
            decodeString(336, (336 or 0x140a).toShort().toInt(), encodedStrings[7].toInt(), separatorHolder)
            val separator = separatorHolder[0] as String
            val opcodes = decodeOpcodes(program, separator)
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (machine.execute(opcodes[index])) {
                        -13 -> {
                            index = 25
                            continue
                        }
                        -12 -> {
                            machine.execute(21)
                            // Non-zero goes to 1; zero goes to 20.
                            if (machine.result != 0) {
                                index = 1
                                continue
                            }
                            index = 20
                            continue
                        }
                        -11 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -10 -> {
                            index = 26
                            continue
                        }
                        -9 -> {
                            index = 28
                            continue
                        }
                        -8 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateB = machine.result
                        }
                        -6 -> {
                            machine.operand = savedStateA
                            machine.execute(9)
                        }
                        -5 -> return
                        -4 -> {
                            index = 10
                            continue
                        }
                        -3 -> {
                            index = 8
                            continue
                        }
                        -2 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult as AuthenticationPinFragmentViewModel
                            machine.execute(3)
                            target.executeWithCallback(machine.objectResult as PinEvent.Action)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Only failures inside the guarded opcode range are handed back to the machine.
                    if (next < 22 || next > 25) {
                        throw e
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    // Handled failures at next 22..25 resume here.
                    index = 19
                }
            }
        }
    

        /**
         * Equal to decodeSeed. resolveSession, resolveState and getEditor use it for the unboxing
         * key.
         */
        private val stringKey: Int

        // Decodes the op table of the routine and runs it on a state machine bound to the model.
        @JvmStatic
        fun resolveSession(model: AuthenticationPinFragmentViewModel): PinVerifier? {
            // Program keys 200 and 6444. Branch -2 hands over the Lazy from resolveHandler, and
            // the -5 exit casts whatever the machine returns to PinVerifier?.
            val machine = StateMachine(model)
            val strings = encodedStrings
            val programOut = arrayOfNulls<Any>(1)
            decodeString(200, 6444, strings[9].toInt(), programOut)
            val programText = programOut[0] as String
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, strings[7].toInt(), argumentOut)
            val methodArgument = argumentOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), classOut)
                val textClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, strings[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), typeOut)
                val parameterType = Class.forName(typeOut[0] as String)
                textClass.getMethod(methodName, parameterType).invoke(programText, methodArgument) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            for (position in parts.indices) {
                val part = parts[position]
                val boxed = try {
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, nameOut)
                    val parseName = nameOut[0] as String
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, strings[504].toInt(), typeOut)
                    val parameterType = Class.forName(typeOut[0] as String)
                    converterClass.getMethod(parseName, parameterType).invoke(null, part)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val value = try {
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (stringKey + 1).toByte().toInt(), valueNameOut)
                    valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[position] = value
            }
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (machine.execute(ops[index])) {
                        -16 -> {
                            index = 37
                            continue
                        }
                        -15 -> {
                            machine.execute(21)
                            // Non-zero goes to 31; zero goes to 1.
                            if (machine.result != 0) {
                                index = 31
                                continue
                            }
                            index = 1
                            continue
                        }
                        -14 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -13 -> {
                            index = 38
                            continue
                        }
                        -12 -> {
                            index = 40
                            continue
                        }
                        -11 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                index = 29
                                continue
                            }
                        }
                        -10 -> {
                            index = 8
                            continue
                        }
                        -9 -> {
                            index = 19
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.result
                        }
                        -6 -> {
                            machine.operand = savedStateB
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            return machine.objectResult as PinVerifier?
                        }
                        -4 -> {
                            index = 20
                            continue
                        }
                        -3 -> {
                            index = 10
                            continue
                        }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).resolveHandler()
                            machine.execute(4)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Picks the handler entry for the failed instruction; uncovered ranges rethrow.
                    val key = stringKey
                    val handlerSecond = 5466
                    val handlerStrings = encodedStrings
                    val firstOut = arrayOfNulls<Any>(1)
                    decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), firstOut)
                    val firstMatch = Class.forName(firstOut[0] as String).isInstance(e)
                    // Trace: 43 for a matching throwable at next 10..11, 14..19 or 20..30. The
                    // 25..26 test lies inside the last range and never decides. 30 for any other
                    // throwable at 33..37, and anything else is rethrown.
                    index = 43
                    if (!firstMatch || next < 10 || next > 11) {
                        val secondOut = arrayOfNulls<Any>(1)
                        decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), secondOut)
                        if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 14 || next > 19) {
                            val thirdOut = arrayOfNulls<Any>(1)
                            decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), thirdOut)
                            if (!Class.forName(thirdOut[0] as String).isInstance(e) || next < 20 || next > 30) {
                                val fourthOut = arrayOfNulls<Any>(1)
                                decodeString((key or 0x102).toShort().toInt(), handlerSecond, handlerStrings[504].toInt(), fourthOut)
                                if (Class.forName(fourthOut[0] as String).isInstance(e) && next >= 25 && next <= 26) {
                                    index = 42
                                } else {
                                    if (next < 33 || next > 37) {
                                        throw e
                                    }
                                    index = 30
                                }
                            }
                        }
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                }
            }
        }

        /**
         * Program keys 249 and 5448. Called from the init block through currentSpoofValue, so it
         * runs while later-declared fields are unset. Branch -2 hands over the physicalSpoof Lazy,
         * and -5 returns whatever the machine gives back.
         */
        @JvmStatic
        fun resolveState(model: AuthenticationPinFragmentViewModel): Any? {
            val machine = StateMachine(model)
            val strings = encodedStrings
            val programOut = arrayOfNulls<Any>(1)
            decodeString(249, 5448, strings[9].toInt(), programOut)
            val programText = programOut[0] as String
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, strings[7].toInt(), argumentOut)
            val methodArgument = argumentOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), classOut)
                val textClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, strings[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), typeOut)
                val parameterType = Class.forName(typeOut[0] as String)
                textClass.getMethod(methodName, parameterType).invoke(programText, methodArgument) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            for (position in parts.indices) {
                val part = parts[position]
                val value = try {
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, nameOut)
                    val parseName = nameOut[0] as String
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, strings[504].toInt(), typeOut)
                    val parameterType = Class.forName(typeOut[0] as String)
                    val boxed = converterClass.getMethod(parseName, parameterType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (stringKey + 1).toByte().toInt(), valueNameOut)
                    valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[position] = value
            }
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (machine.execute(ops[index])) {
                        -13 -> {
                            index = 24
                            continue
                        }
                        -12 -> {
                            machine.execute(21)
                            // Any value except 5 goes to 19; 5 goes to 1.
                            if (machine.result != 5) {
                                index = 19
                                continue
                            }
                            index = 1
                            continue
                        }
                        -11 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -10 -> {
                            index = 25
                            continue
                        }
                        -9 -> {
                            index = 27
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                index = 17
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.result
                        }
                        -6 -> {
                            machine.operand = savedStateB
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            return machine.objectResult
                        }
                        -4 -> {
                            index = 9
                            continue
                        }
                        -3 -> {
                            index = 7
                            continue
                        }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).resolveValue()
                            machine.execute(4)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Any throwable at next 21..24 resumes at 18.
                    if (next < 21 || next > 24) {
                        throw e
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    index = 18
                }
            }
        }

        /**
         * Selector 6 (−1944396772 + 1944396778). The cast fails if the program returns a different
         * type.
         */
        @JvmStatic
        fun getPinStore(model: AuthenticationPinFragmentViewModel): HumanClickDetectorUseCase? {
            return dispatch(arrayOf<Any?>(model), -1944396772, 1944396778, System.currentTimeMillis().toInt()) as HumanClickDetectorUseCase?
        }

        /**
         * Program keys 204 and 1890. Branch -2 hands over prefsEditor, and -5 returns what the
         * machine gives back, cast to an editor.
         */
        @JvmStatic
        fun getEditor(model: AuthenticationPinFragmentViewModel): SharedPreferences.Editor? {
            val machine = StateMachine(model)
            val strings = encodedStrings
            val programOut = arrayOfNulls<Any>(1)
            decodeString(204, 1890, strings[9].toInt(), programOut)
            val programText = programOut[0] as String
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, strings[7].toInt(), argumentOut)
            val methodArgument = argumentOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), classOut)
                val textClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, strings[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, strings[504].toInt(), typeOut)
                val parameterType = Class.forName(typeOut[0] as String)
                textClass.getMethod(methodName, parameterType).invoke(programText, methodArgument) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            for (position in parts.indices) {
                val part = parts[position]
                val value = try {
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, nameOut)
                    val parseName = nameOut[0] as String
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, strings[504].toInt(), typeOut)
                    val parameterType = Class.forName(typeOut[0] as String)
                    val boxed = converterClass.getMethod(parseName, parameterType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, strings[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (stringKey + 1).toByte().toInt(), valueNameOut)
                    valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[position] = value
            }
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (machine.execute(ops[index])) {
                        -19 -> {
                            index = 37
                            continue
                        }
                        -18 -> {
                            machine.execute(21)
                            val result = machine.result
                            // Only 1 jumps to 31; every other value goes to 1.
                            if (result != 0 && result == 1) {
                                index = 31
                                continue
                            }
                            index = 1
                            continue
                        }
                        -17 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.operand = machine.objectResult!!.hashCode()
                            machine.execute(9)
                        }
                        -16 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -15 -> {
                            index = 38
                            continue
                        }
                        -14 -> {
                            index = 40
                            continue
                        }
                        -13 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                index = 29
                                continue
                            }
                        }
                        -12 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateB = machine.result
                        }
                        -11 -> {
                            machine.operand = savedStateA
                            machine.execute(9)
                        }
                        -10 -> {
                            index = 8
                            continue
                        }
                        -9 -> {
                            index = 19
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.result
                        }
                        -6 -> {
                            machine.operand = savedStateB
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            return machine.objectResult as SharedPreferences.Editor?
                        }
                        -4 -> {
                            index = 20
                            continue
                        }
                        -3 -> {
                            index = 10
                            continue
                        }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).prefsEditor
                            machine.execute(4)
                        }
                        -1 -> {
                            index = 4
                            continue
                        }
                        else -> {
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Any throwable at next 33..37 resumes at 30.
                    if (next < 33 || next > 37) {
                        throw e
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    index = 30
                }
            }
        }

        /**
         * Selector 3 (−1837057570 + 1837057573): runDispatcherProgram returns the model's
         * DispatcherProvider.
         */
        @JvmStatic
        fun getPinConfig(model: AuthenticationPinFragmentViewModel): DispatcherProvider? {
            return dispatch(arrayOf<Any?>(model), -1837057570, 1837057573, System.currentTimeMillis().toInt()) as DispatcherProvider?
        }
    

        /**
         * Another name for the shared array; extractRepository reads it.
         */
        private val stringData: ByteArray

        /**
         * Program keys 208 and 208 or 0xa2e. Branch -2 hands over authRepository, and the -5 exit
         * casts to a non-null Analytics, so a null from the machine fails the cast.
         */
        @JvmStatic
        fun extractRepository(vm: AuthenticationPinFragmentViewModel): Analytics {
            val sm = StateMachine(vm)
            val encodedData = stringData
            val receiverOut = arrayOfNulls<Any>(1)
            decodeString(208, 208 or 0xa2e, encodedData[9].toInt(), receiverOut)
            val receiverText = receiverOut[0] as String
            val argumentOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, encodedData[7].toInt(), argumentOut)
            val argumentText = argumentOut[0] as String

            // The step codes are resolved through reflection; a failure there rethrows its cause.
            val codes: IntArray = try {
                val args = arrayOf<Any?>(argumentText)
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, encodedData[504].toInt(), ownerOut)
                val ownerClass = Class.forName(ownerOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, encodedData[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, encodedData[504].toInt(), paramOut)
                val paramTypes = arrayOf<Class<*>>(Class.forName(paramOut[0] as String))
                @Suppress("UNCHECKED_CAST")
                val parts = ownerClass.getMethod(methodName, *paramTypes)
                    .invoke(receiverText, *args) as Array<Any?>

                val values = IntArray(parts.size)
                var index = 0
                while (index < parts.size) {
                    val part = parts[index]
                    val partArgs = arrayOf<Any?>(part)
                    val converterOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, encodedData[504].toInt(), converterOut)
                    val converterClass = Class.forName(converterOut[0] as String)
                    val converterNameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, converterNameOut)
                    val converterName = converterNameOut[0] as String
                    val converterParamOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, encodedData[504].toInt(), converterParamOut)
                    val converterParams = arrayOf<Class<*>>(Class.forName(converterParamOut[0] as String))
                    val converted = converterClass.getMethod(converterName, *converterParams)
                        .invoke(null, *partArgs)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, encodedData[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (decodeSeed + 1).toByte().toInt(), valueNameOut)
                    values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(converted) as Int
                    index++
                }
                values
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            var state = 0
            while (true) {
                var next = state + 1
                try {
                    when (sm.execute(codes[state])) {
                        -18 -> { state = 34; continue }
                        -17 -> {
                            sm.execute(21)
                            val register = sm.result
                            // Only 84 jumps to 7; everything else goes to 20.
                            if (register != 62 && register == 84) {
                                state = 7
                                continue
                            }
                            state = 20
                            continue
                        }
                        -16 -> { state = 1; continue }
                        -15 -> { state = 33; continue }
                        -14 -> {
                            sm.execute(20)
                            if (sm.result == 0) {
                                state = 32
                                continue
                            }
                        }
                        -13 -> {
                            sm.operand = 1
                            sm.execute(2)
                            sm.execute(12)
                            savedStateB = sm.result
                        }
                        -12 -> {
                            sm.operand = savedStateA
                            sm.execute(9)
                        }
                        -11 -> {
                            sm.execute(8)
                            throw sm.objectResult as Throwable
                        }
                        -10 -> { state = 35; continue }
                        -9 -> { state = 37; continue }
                        -8 -> {
                            sm.execute(14)
                            if (sm.result == 0) {
                                state = 18
                                continue
                            }
                        }
                        -7 -> {
                            sm.operand = 1
                            sm.execute(2)
                            sm.execute(12)
                            savedStateA = sm.result
                        }
                        -6 -> {
                            sm.operand = savedStateB
                            sm.execute(9)
                        }
                        -5 -> {
                            sm.execute(8)
                            return sm.objectResult as Analytics
                        }
                        -4 -> { state = 24; continue }
                        -3 -> { state = 9; continue }
                        -2 -> {
                            sm.operand = 1
                            sm.execute(2)
                            sm.execute(3)
                            sm.objectOperand = (sm.objectResult as AuthenticationPinFragmentViewModel).authRepository
                            sm.execute(4)
                        }
                        -1 -> { state = 4; continue }
                        else -> {}
                    }
                } catch (c: Throwable) {
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, stringData[504].toInt(), typeOut)
                    // A matching throwable at next 2..3 resumes at 40, and any throwable at 21..24
                    // resumes at 19. Anything else is rethrown.
                    if (Class.forName(typeOut[0] as String).isInstance(c) && next >= 2 && next <= 3) {
                        next = 40
                    } else {
                        if (next < 21 || next > 24) {
                            throw c
                        }
                        next = 19
                    }
                    sm.objectOperand = c
                    sm.execute(24)
                }
                state = next
            }
        }
    

/**
 * The one array that every table name in init refers to. Programs read entries up to index 5530
 * directly.
 */
private val encodedBytes = run {
    val bs = ByteArray(6895)
    System.arraycopy(""
            .toByteArray(charset("ISO-8859-1")), 0, bs, 0, 6895)
    bs
}

private val countdownSeconds = 60

        private val decodeKeys: ByteArray

        /**
         * Equal to decodeSeed. runDispatcherProgram and runTimerProgram use it for their unboxing
         * and handler keys.
         */
        private val keyOffset: Int

        /**
         * frameResult is only pushed, and lastResult is only written, by the two programs below.
         */
        private var frameResult = 0

        private var lastResult = 0

        /**
         * Selector 3: program keys 213 and 5783. Branch -2 hands over the injected dispatcher, and
         * -5 returns the machine's value as DispatcherProvider?.
         */
        @JvmStatic
        private fun runDispatcherProgram(args: Array<Any?>): Any? {
            var pc = 0
            val model = args[0] as AuthenticationPinFragmentViewModel
            val machine = StateMachine(model)
            val keys = decodeKeys
            val sourceOut = arrayOfNulls<Any>(1)
            decodeString(213, 5783, keys[9].toInt(), sourceOut)
            val source = sourceOut[0] as String
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, keys[7].toInt(), separatorOut)
            val separator = separatorOut[0] as String

            // The step codes are decoded reflectively from the encoded program text
            val parts: Array<*>
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), classOut)
                val ownerClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, keys[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), paramOut)
                val paramType = Class.forName(paramOut[0] as String)
                parts = ownerClass.getMethod(methodName, paramType).invoke(source, separator) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code: Int
                try {
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val argOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, decodeKeys[504].toInt(), argOut)
                    val argType = Class.forName(argOut[0] as String)
                    val parsed = parserClass.getMethod(parseName, argType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (keyOffset + 1).toByte().toInt(), valueNameOut)
                    code = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }

            while (true) {
                val next = pc + 1
                try {
                    when (machine.execute(codes[pc])) {
                        -16 -> { pc = 35; continue }
                        -15 -> {
                            machine.execute(21)
                            // Any value except 71 goes to 1; 71 goes to 30.
                            if (machine.result != 71) {
                                pc = 1
                                continue
                            }
                            pc = 30
                            continue
                        }
                        -14 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -13 -> { pc = 36; continue }
                        -12 -> { pc = 38; continue }
                        -11 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                pc = 28
                                continue
                            }
                        }
                        -10 -> { pc = 7; continue }
                        -9 -> { pc = 19; continue }
                        -8 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            lastResult = machine.result
                        }
                        -6 -> {
                            machine.operand = frameResult
                            machine.execute(9)
                        }
                        -5 -> {
                            machine.execute(8)
                            return machine.objectResult as DispatcherProvider?
                        }
                        -4 -> { pc = 20; continue }
                        -3 -> { pc = 9; continue }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).dispatcher
                            machine.execute(4)
                        }
                        -1 -> { pc = 4; continue }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Only steps 32 to 35 are guarded by a handler
                    if (next < 32 || next > 35) {
                        throw e
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    pc = 29
                }
            }
        }

        /**
         * Selector 2, reached from dispatchSelf, handlePinCheck, runStateMachine's -11 branch and
         * invokeSlotTwo's -2 branch. Its branches read and replace the model's countDownTimer,
         * create a new timer through createCountDownTimerWithDefaults, and make reflective calls
         * on values read from the machine.
         */
        @JvmStatic
        private fun runTimerProgram(args: Array<Any?>): Any? {
            val model = args[0] as AuthenticationPinFragmentViewModel
            val machine = StateMachine(model)
            val keys = decodeKeys
            val sourceOut = arrayOfNulls<Any>(1)
            // The length key comes from table entry 10 rather than a constant.
            decodeString(keys[10].toInt(), 3470, keys[9].toInt(), sourceOut)
            val source = sourceOut[0] as String
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(336, 336 or 0x140a, keys[7].toInt(), separatorOut)
            val separator = separatorOut[0] as String

            // The step codes are decoded reflectively from the encoded program text
            val parts: Array<*>
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), classOut)
                val ownerClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(332, 6057, keys[382].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(321, 2243, keys[504].toInt(), paramOut)
                val paramType = Class.forName(paramOut[0] as String)
                parts = ownerClass.getMethod(methodName, paramType).invoke(source, separator) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val codes = IntArray(parts.size)
            for (index in parts.indices) {
                val part = parts[index]
                val code: Int
                try {
                    val parserOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), parserOut)
                    val parserClass = Class.forName(parserOut[0] as String)
                    val parseNameOut = arrayOfNulls<Any>(1)
                    decodeString(330, 1576, 74, parseNameOut)
                    val parseName = parseNameOut[0] as String
                    val argOut = arrayOfNulls<Any>(1)
                    decodeString(321, 2243, decodeKeys[504].toInt(), argOut)
                    val argType = Class.forName(argOut[0] as String)
                    val parsed = parserClass.getMethod(parseName, argType).invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeString(320, 6186, decodeKeys[504].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val valueNameOut = arrayOfNulls<Any>(1)
                    decodeString(329, 1570, (keyOffset + 1).toByte().toInt(), valueNameOut)
                    code = valueClass.getMethod(valueNameOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = code
            }

            var pc = 0
            while (true) {
                var next = pc + 1
                try {
                    when (machine.execute(codes[pc])) {
                        -37 -> { pc = 89; continue }
                        -36 -> {
                            machine.execute(21)
                            val value = machine.result
                            if (value != 0 && value == 1) {
                                pc = 48
                                continue
                            }
                            pc = 6
                            continue
                        }
                        -35 -> { pc = 84; continue }
                        -34 -> {
                            machine.execute(21)
                            // next is overwritten with the result, but both outcomes continue and
                            // the loop recomputes next. Only the jump matters: 21 goes to 20 and
                            // anything else to 69.
                            next = machine.result
                            if (next != 2 && next == 21) {
                                pc = 20
                                continue
                            }
                            pc = 69
                            continue
                        }
                        -33 -> { pc = 29; continue }
                        -32 -> { pc = 83; continue }
                        -31 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                pc = 82
                                continue
                            }
                        }
                        -30 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -29 -> { pc = 85; continue }
                        -28 -> { pc = 87; continue }
                        -27 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                pc = 67
                                continue
                            }
                        }
                        -26 -> { pc = 90; continue }
                        -25 -> { pc = 92; continue }
                        -24 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                pc = 47
                                continue
                            }
                        }
                        -23 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            lastResult = machine.result
                        }
                        -22 -> {
                            machine.operand = frameResult
                            machine.execute(9)
                        }
                        -21 -> return null
                        -20 -> { pc = 1; continue }
                        -19 -> { pc = 37; continue }
                        -18 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            val receiver = machine.objectResult
                            val result: Any?
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeString(312, 788, decodeKeys[5530].toInt(), classOut)
                                val ownerClass = Class.forName(classOut[0] as String)
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(332, 1557, decodeKeys[382].toInt(), nameOut)
                                // Calls a no-argument method, named with keys 332 and 1557, on the
                                // receiver and pushes its result.
                                result = ownerClass.getMethod(nameOut[0] as String).invoke(receiver)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            machine.objectOperand = result
                            machine.execute(4)
                        }
                        -17 -> { pc = 33; continue }
                        -16 -> { pc = 74; continue }
                        -15 -> {
                            machine.execute(100)
                            if (machine.result == 0) {
                                pc = 28
                                continue
                            }
                        }
                        -14 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            val receiver = machine.objectResult
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeString(312, 788, decodeKeys[5530].toInt(), classOut)
                                val ownerClass = Class.forName(classOut[0] as String)
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(331, 6581, (-decodeKeys[1]).toByte().toInt(), nameOut)
                                ownerClass.getMethod(nameOut[0] as String).invoke(receiver)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        -13 -> { pc = 23; continue }
                        -12 -> { pc = 58; continue }
                        -11 -> {
                            machine.execute(100)
                            if (machine.result == 0) {
                                pc = 19
                                continue
                            }
                        }
                        -10 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult as AuthenticationPinFragmentViewModel
                            machine.execute(3)
                            // Reads the model and then a timer, which may be null, and stores the
                            // timer. onCleared cancels whatever is stored last.
                            target.countDownTimer = machine.objectResult as CountDownTimer?
                        }
                        -9 -> {
                            machine.operand = 5
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult as AuthenticationPinFragmentViewModel
                            machine.execute(72)
                            val millis = machine.longValue
                            machine.execute(72)
                            val interval = machine.longValue
                            machine.execute(12)
                            val defaultsMask = machine.result
                            machine.execute(3)
                            // Reads the model, two longs, an int mask and one more value.
                            // createCountDownTimerWithDefaults builds the timer from the model and
                            // the two longs through createTimer.
                            machine.objectOperand = createCountDownTimerWithDefaults(
                                target, millis, interval, defaultsMask, machine.objectResult
                            )
                            machine.execute(4)
                        }
                        -8 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val receiver = machine.objectResult
                            machine.execute(72)
                            val argument = machine.longValue
                            val converted: Long
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeString(308, 1165, decodeKeys[504].toInt(), classOut)
                                val ownerClass = Class.forName(classOut[0] as String)
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(329, 6053, (decodeKeys[382] + 1).toByte().toInt(), nameOut)
                                // Looks up a method with one primitive long parameter on the class
                                // decoded from keys 308 and 1165. It is invoked on the receiver
                                // and must return a Long, which is handed over with code 75.
                                converted = ownerClass.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType)
                                    .invoke(receiver, argument) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            machine.longOperand = converted
                            machine.execute(75)
                        }
                        -7 -> {
                            // Hands over the constant 7 as a long.
                            machine.longOperand = 7L
                            machine.execute(75)
                        }
                        -6 -> {
                            val classOut = arrayOfNulls<Any>(1)
                            decodeString(308, 1165, decodeKeys[504].toInt(), classOut)
                            val ownerClass = Class.forName(classOut[0] as String)
                            val fieldOut = arrayOfNulls<Any>(1)
                            decodeString(330, 1563, decodeKeys[4468].toInt(), fieldOut)
                            // Reads a public static field, named with entry 4468, from the same
                            // class and hands its value over.
                            machine.objectOperand = ownerClass.getField(fieldOut[0] as String).get(null)
                            machine.execute(4)
                        }
                        -5 -> { pc = 14; continue }
                        -4 -> { pc = 39; continue }
                        -3 -> {
                            // Runs code 97 here rather than 100; a zero result goes to 5.
                            machine.execute(97)
                            if (machine.result == 0) {
                                pc = 5
                                continue
                            }
                        }
                        -2 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectOperand = (machine.objectResult as AuthenticationPinFragmentViewModel).countDownTimer
                            machine.execute(4)
                        }
                        -1 -> { pc = 34; continue }
                        else -> {}
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Pick the handler step by exception type and the failing step's range
                    val offset = keyOffset
                    val salt = 5466
                    val firstOut = arrayOfNulls<Any>(1)
                    decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), firstOut)
                    // Trace: 95 for a matching throwable at next 49..58. The 50..58, 51..58,
                    // 55..58 and 56..58 tests lie inside that range and never decide. 68 for any
                    // other throwable at 71..74, and anything else is rethrown.
                    if (!Class.forName(firstOut[0] as String).isInstance(e) || next < 49 || next > 58) {
                        val secondOut = arrayOfNulls<Any>(1)
                        decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), secondOut)
                        if (!Class.forName(secondOut[0] as String).isInstance(e) || next < 50 || next > 58) {
                            val thirdOut = arrayOfNulls<Any>(1)
                            decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), thirdOut)
                            if (Class.forName(thirdOut[0] as String).isInstance(e) && next >= 51 && next <= 58) {
                                pc = 94
                            } else {
                                val fourthOut = arrayOfNulls<Any>(1)
                                decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), fourthOut)
                                if (!Class.forName(fourthOut[0] as String).isInstance(e) || next < 55 || next > 58) {
                                    val fifthOut = arrayOfNulls<Any>(1)
                                    decodeString((offset or 0x102).toShort().toInt(), salt, decodeKeys[504].toInt(), fifthOut)
                                    if (Class.forName(fifthOut[0] as String).isInstance(e) && next >= 56 && next <= 58) {
                                        pc = 94
                                    } else {
                                        if (next < 71 || next > 74) {
                                            throw e
                                        }
                                        pc = 68
                                    }
                                } else {
                                    pc = 95
                                }
                            }
                        } else {
                            pc = 95
                        }
                    } else {
                        pc = 95
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                }
            }
        }
    

        /**
         * Selector 1, reached with the seconds from PinLockCountDownTimer.onTick and from
         * invokeSlotOne. The int is given to the machine at creation, and -2 reads the model and
         * an int to run executeScript.
         */
        private fun dispatchWithInt(args: Array<Any?>): Any? {
            val model = args.component1() as AuthenticationPinFragmentViewModel
            val value = (args.component2() as Number).toInt()
            val machine = StateMachine(model, value)
            val source = decodeString(168, 586, encodedStrings[9].toInt())
            val argument = decodeString(336, 336 or 0x140a, encodedStrings[7].toInt())
            val parts: Array<*>
            try {
                val findClass = Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))
                val methodName = decodeString(332, 6057, encodedStrings[382].toInt())
                parts = findClass.getMethod(methodName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(source, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Converts every part into an opcode.
            val program = IntArray(parts.size)
            for (i in parts.indices) {
                val part = parts[i]
                val opcode: Int
                try {
                    val parserClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    val parseName = decodeString(330, 1576, 74)
                    val parsed = parserClass.getMethod(parseName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(null, part)
                    val valueClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    opcode = valueClass.getMethod(decodeString(329, 1570, (decodeSeed + 1).toByte().toInt())).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                program[i] = opcode
            }
            // Runs the opcode program against the state machine.
            var index = 0
            while (true) {
                var next = index + 1
                try {
                    when (machine.execute(program[index])) {
                        -18 -> {
                            index = 49
                            continue
                        }
                        -17 -> {
                            machine.execute(21)
                            val result = machine.result
                            if (result != 0 && result == 1) {
                                index = 37
                                continue
                            }
                            index = 1
                            continue
                        }
                        -16 -> {
                            index = 44
                            continue
                        }
                        -15 -> {
                            machine.execute(21)
                            val result = machine.result
                            // next becomes 22 before the test, so 38 jumps to 9 and any other
                            // value lands at 22 through index = next.
                            next = 22
                            if (result != 23 && result == 38) {
                                index = 9
                                continue
                            }
                        }
                        -14 -> {
                            index = 50
                            continue
                        }
                        -13 -> {
                            index = 52
                            continue
                        }
                        -12 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                index = 35
                                continue
                            }
                        }
                        -11 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -10 -> {
                            index = 45
                            continue
                        }
                        -9 -> {
                            index = 47
                            continue
                        }
                        -8 -> {
                            machine.execute(14)
                            if (machine.result == 0) {
                                index = 20
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.result
                        }
                        -6 -> {
                            machine.operand = savedStateB
                            machine.execute(9)
                        }
                        -5 -> return null
                        -4 -> {
                            index = 27
                            continue
                        }
                        -3 -> {
                            index = 11
                            continue
                        }
                        -2 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult as AuthenticationPinFragmentViewModel
                            machine.execute(12)
                            target.executeScriptChecked(machine.result)
                        }
                        -1 -> {
                            index = 5
                            continue
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Any throwable at next 23..27 resumes at 21, and any at 40..44 resumes at 36,
                    // with no type test. Anything else is rethrown.
                    if (next >= 23 && next <= 27) {
                        next = 21
                    } else {
                        if (next < 40 || next > 44) {
                            throw e
                        }
                        next = 36
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    index = next
                }
            }
        }

        /**
         * Selector 0, and any sum outside 1..7. The flag reaches the machine as 1 or 0. Branch -2
         * reads the model and an int, and sets hasAuthenticated when that int is non-zero.
         */
        private fun dispatchWithBoolean(args: Array<Any?>): Any? {
            val model = args.component1() as AuthenticationPinFragmentViewModel
            val checked = if (args.component2() as Boolean) 1 else 0
            val machine = StateMachine(model, checked)
            val source = decodeString(215, 909, encodedStrings[9].toInt())
            val argument = decodeString(336, 336 or 0x140a, encodedStrings[7].toInt())
            val parts: Array<*>
            try {
                val findClass = Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))
                val methodName = decodeString(332, 6057, encodedStrings[382].toInt())
                parts = findClass.getMethod(methodName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(source, argument) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Converts every part into an opcode.
            val program = IntArray(parts.size)
            for (i in parts.indices) {
                val part = parts[i]
                val opcode: Int
                try {
                    val parserClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    val parseName = decodeString(330, 1576, 74)
                    val parsed = parserClass.getMethod(parseName, Class.forName(decodeString(321, 2243, encodedStrings[504].toInt()))).invoke(null, part)
                    val valueClass = Class.forName(decodeString(320, 6186, encodedStrings[504].toInt()))
                    opcode = valueClass.getMethod(decodeString(329, 1570, (decodeSeed + 1).toByte().toInt())).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                program[i] = opcode
            }
            // Runs the opcode program against the state machine.
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    val opcode = machine.execute(program[index])
                    // index is 8 before dispatch, so -15 with any result other than 1 continues at
                    // 8.
                    index = 8
                    when (opcode) {
                        -16 -> {
                            index = 34
                            continue
                        }
                        -15 -> {
                            machine.execute(21)
                            val result = machine.result
                            if (result != 0 && result == 1) {
                                index = 20
                            }
                            continue
                        }
                        -14 -> {
                            index = 1
                            continue
                        }
                        -13 -> {
                            index = 33
                            continue
                        }
                        -12 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                index = 32
                                continue
                            }
                        }
                        -11 -> {
                            machine.execute(8)
                            throw machine.objectResult as Throwable
                        }
                        -10 -> {
                            index = 35
                            continue
                        }
                        -9 -> {
                            index = 37
                            continue
                        }
                        -8 -> {
                            machine.execute(20)
                            if (machine.result == 0) {
                                index = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.operand = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateB = machine.result
                        }
                        -6 -> {
                            machine.operand = savedStateA
                            machine.execute(9)
                        }
                        -5 -> return null
                        -4 -> {
                            index = 24
                            continue
                        }
                        -3 -> {
                            index = 10
                            continue
                        }
                        -2 -> {
                            machine.operand = 2
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectResult as AuthenticationPinFragmentViewModel
                            machine.execute(12)
                            target.hasAuthenticated = machine.result != 0
                        }
                        -1 -> {
                            index = 5
                            continue
                        }
                    }
                    index = next
                } catch (e: Throwable) {
                    if (next < 21 || next > 24) {
                        throw e
                    }
                    machine.objectOperand = e
                    machine.execute(24)
                    // Any throwable at next 21..24 resumes at 19.
                    index = 19
                }
            }
        }

        // Rebuilds a string from running sums over encodedStrings.
        private fun decodeString(lengthKey: Int, offsetKey: Int, startKey: Int): String {
            // The output has 337 − lengthKey characters, so a lengthKey above 336 throws
            // NegativeArraySizeException. The first character is startKey + 44, and each later one
            // adds the next table byte to a running sum. Example: lengthKey 330 gives 7
            // characters. With offsetKey 1576, index starts at 6685 − 1576 = 5109 and is
            // incremented before each read, so the six steps come from indices 5110 to 5115.
            var current = startKey + 44
            var index = 6685 - offsetKey
            val data: ByteArray? = encodedStrings
            val bytes = ByteArray(337 - lengthKey)
            val last = 336 - lengthKey
            var position = 0
            if (data == null) {
                current = index + last
            }
            while (true) {
                // Each pass moves index first and then stores only the low 8 bits of the running
                // Int sum as a character.
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the character with the same code from 0 to 255,
                    // so the string has exactly one character per byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data!![index]
                position++
                current += step
            }
        }
    

        private var callArgCount = 0

        private var lastIntResult = 0
    

        /**
         * Assigned in init; the notNull delegate throws IllegalStateException if it is read
         * earlier.
         */
        private var decodeKey: Int by Delegates.notNull()

        private var firstSavedValue: Int = 0

        private var secondSavedValue: Int = 0
    

        /**
         * Equal to decodeSeed and used by getAwaitingReset and startFlow; savedResult and
         * savedCheck are their shared registers.
         */
        private val seed: Int

        private var savedResult = 0

        private var savedCheck = 0

        // The halves of the dispatcher and the static initializer that the other parts of this
        // class held: the tables are the one encoded table (emptied in this tree, so the class
        // fails to initialise, as the code fails without it) and the keys are read from it; the
        // selectors reach the programs that do their work.
        init {
            // Runs after encodedBytes' initializer, because companion initializers run in textual
            // order. Every alias below is that one array, and every key equals its first byte read
            // as a signed value from −128 to 127.
            isServerBridge = encodedBytes
            encodedStrings = encodedBytes
            encodedData = encodedBytes
            decodeTable = encodedBytes
            stringData = encodedBytes
            decodeKeys = encodedBytes
            decodeSeed = encodedBytes[0].toInt()
            stringKeyBase = decodeSeed
            stringKey = decodeSeed
            keyOffset = decodeSeed
            seed = decodeSeed
            decodeKey = decodeSeed
        }

        // The string form the programs call: the decoder above, its result put in the one slot.
        private fun decodeString(lengthKey: Int, offsetKey: Int, startKey: Int, out: Array<Any?>) {
            // Stores the result in the one-element array that callers read back as out[0].
            out[0] = decodeString(lengthKey, offsetKey, startKey)
        }

        // Method.invoke wraps the called method's exception; the original is thrown.
        private fun <T : Throwable> rethrow(e: Throwable): Throwable = if (e is InvocationTargetException) e.cause ?: e else e

        // Selector 1: a program on the model and an int (the lock timer's seconds).
        private fun runFirstProgram(os: Array<Any?>): Any? = dispatchWithInt(os)

        // Selector 2: the model's own check program (dispatchSelf).
        private fun runSecondProgram(os: Array<Any?>): Any? = runTimerProgram(os)

        // Selector 3: the model's dispatchers.
        private fun runThirdProgram(os: Array<Any?>): Any? = runDispatcherProgram(os)

        // Selector 4: the device has no shake sensor (the screen's noShakeSensors).
        private fun runFourthProgram(os: Array<Any?>): Any? {
            (os[0] as AuthenticationPinFragmentViewModel).applyState(PinEvent.Action.NoSensor)
            return null
        }

        // Selector 5: the tries left after a wrong PIN.
        private fun runFifthProgram(os: Array<Any?>): Any? {
            (os[0] as AuthenticationPinFragmentViewModel)._pinNumbers.intValue = os[1] as Int
            return null
        }

        // Selector 0: a program on the model and a flag (the verified flag).
        private fun runDefaultProgram(os: Array<Any?>): Any? = dispatchWithBoolean(os)

        // What the PIN check's coroutine reads of the model.
        private fun preferencesOf(model: AuthenticationPinFragmentViewModel): SharedPreferences =
            model.physicalSpoof.value as SharedPreferences

        private fun contextOf(model: AuthenticationPinFragmentViewModel): Context = model.getApplication<Application>()

        /**
         * The injected editor, not one obtained from the preferences object.
         */
        private fun storeOf(model: AuthenticationPinFragmentViewModel): SharedPreferences.Editor = model.prefsEditor

        private fun configOf(model: AuthenticationPinFragmentViewModel): SavedStateHandle = model.settingsStore

        private fun settingsOf(model: AuthenticationPinFragmentViewModel): Analytics = model.authRepository

        private fun stateFlowOf(model: AuthenticationPinFragmentViewModel): StateFlow<AppState> = model.appStateFlow

        /**
         * The PIN check ORs this into its follow-up condition.
         */
        private fun isPromptPending(model: AuthenticationPinFragmentViewModel): Boolean = model.awaitingReset

        /**
         * Builds a new PinResultHandler per call, which forwards the flag through selector 0.
         */
        private fun applyCheckResult(model: AuthenticationPinFragmentViewModel, flag: Boolean) = PinResultHandler(model)(flag)

        @JvmStatic
        fun isVerified(model: AuthenticationPinFragmentViewModel): Boolean = model.hasAuthenticated

        /**
         * Runs runTimerProgram through selector 2; PinCheckCoroutine calls it.
         */
        @JvmStatic
        fun handlePinCheck(model: AuthenticationPinFragmentViewModel) = model.dispatchSelf()

        /**
         * Runs executeEventScript, whose program can store a value into objectState.
         */
        @JvmStatic
        fun sendEvent(model: AuthenticationPinFragmentViewModel, event: PinEvent.UiEvent) = model.executeEventScript(event)

        /**
         * The timer always comes from createTimer's program, built from the model, millis and
         * interval.
         */
        @JvmStatic
        fun createCountDownTimerWithDefaults(
            model: AuthenticationPinFragmentViewModel, millis: Long, interval: Long, mask: Int, marker: Any?
        ): CountDownTimer? = model.createTimer(millis, interval)
    
    }
}

/**
 * Passes the remaining whole seconds to the view model on every tick.
 */
class PinLockCountDownTimer internal constructor(
    millisInFuture: Long,
    countDownInterval: Long,
    private val viewModel: AuthenticationPinFragmentViewModel,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounds to the nearest second, with halves rounded up: 59600 ms gives 60, 500 ms gives 1
        // and 400 ms gives 0.
        val seconds = (millisUntilFinished / 1000.0).roundToInt()
        // The selector is −2096947975 + 2096947976 = 1, so each tick runs dispatchWithInt with the
        // seconds.
        AuthenticationPinFragmentViewModel.dispatch(
            arrayOf<Any?>(viewModel, seconds),
            -2096947975,
            2096947976,
            seconds,
        )
    }

    override fun onFinish() {
        // Hands TimerFinished to executeEventScript's program.
        AuthenticationPinFragmentViewModel.sendEvent(viewModel, PinEvent.UiEvent.TimerFinished)
    }
}

/**
 * Used as a coroutine's exception handler. It logs the message and reports CheckFailed through
 * executeEventScript without writing _pinStatus directly.
 */
class PinCheckErrorHandler(
    private val viewModel: AuthenticationPinFragmentViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "CHECK PIN",
            exception.message.toString(),
        )
        AuthenticationPinFragmentViewModel.sendEvent(viewModel, PinEvent.UiEvent.CheckFailed)
    }
}



// Members used here and declared elsewhere in this class:
//   fun dispatch(data: Array<Any?>, first: Int, second: Int, third: Int): Any?
//   private fun decodeString(first: Int, second: Int, third: Int, output: Array<Any?>)


// decodeString(Int, Int, Int, Array<Any?>) and
// createCountDownTimerWithDefaults(AuthenticationPinFragmentViewModel, Long, Long, Int, Any?)
// are declared with the other members of this class.
