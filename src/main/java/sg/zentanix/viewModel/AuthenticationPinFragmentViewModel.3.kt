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
import o.EventLogger
import o.PinVerifier
import o.ReflectionCache
import o.AuthModuleRegistry
import o.PinSession
import o.PinFlow
import o.PinStateMachine
import o.CdiLinkRepository
import o.Analytics
import o.CoroutineDispatchers
import sg.zentanix.model.AppState
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected repository must also be an Application. Otherwise the cast in the superclass call
 * fails during construction.
 */
class AuthenticationPinFragmentViewModel @Inject constructor(
    private val repository: CdiLinkRepository,
    private val settingsStore: EventLogger,
    private val prefsEditor: SharedPreferences.Editor,
    private val authRepository: Analytics,
    private val dispatcher: CoroutineDispatchers,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState>,
    private val authUseCase: PinSession
): AndroidViewModel(repository as Application) {
    /**
     * This is nullable until the -8 step of updateTimer assigns it, and the -2 step may push it
     * while it is still null.
     */
    private var timer: Timer? = null

    private val _pinNumbers: MutableIntState = mutableIntStateOf(7)

    /**
     * This is built on first access, not at construction, and requires the repository to be a
     * Context.
     */
    private val pinVerifier: Lazy<PinVerifier> = lazy { PinVerifier.fromContext(repository as Context) }

    private val _screenIndex: MutableLongState = mutableLongStateOf(0L)

    private val initialized: MutableIntState = mutableIntStateOf(-1)

    private var lastTickMillis: Long = 120L

    private val _pinStatus: MutableState<PinFlow.PinOutcome> = mutableStateOf(PinFlow.PinOutcome.PinEventSingleton)

    /**
     * This is resolved on first access. A failing lookup, a missing static field "d", or a wrong
     * factory type throws at that point, not during construction.
     */
    private val physicalSpoof: Lazy<Any?> = lazy {
        ((ReflectionCache.resolveClass(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            5 - (android.os.Process.myPid() shr 22),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 535
        ) as Class<*>).getField("d").get(null) as AuthModuleRegistry.AuthModuleFactory).create(getApplication<Application>())
    }

    @JvmField
    var messageId: String = ""

    /**
     * Property initializers run in declaration order before this block. Anything selectMode reads
     * must therefore be declared above it.
     */
    init {
        selectMode(PinFlow.resolveMode(currentSpoofValue()))
    }

    companion object {
        private val isServerBridge: ByteArray
        private val decodeSeed: Int
        /**
         * These are companion fields, shared by every instance and by both interpreters. A value
         * stored in one run is read back by the -17/-12 and -6 steps of any later run.
         */
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0

        // Routes to one of the encoded handlers by a mixed-arithmetic selector.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any? {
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

        @JvmStatic
        private fun updateTimer(os: Array<Any?>): Any? {
            val model = os[0] as AuthenticationPinFragmentViewModel
            val machine = PinStateMachine(model)
            val bridge = isServerBridge
            // decodeString returns its result through element 0 of the one-slot array, so each
            // call needs a fresh or reused slot read right after it.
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
                // The resolved method is invoked on source with separator as its argument. The
                // result must be an Array, or the cast throws.
                parts = c1.getMethod(methodName, Class.forName(os7[0] as String)).invoke(source, separator) as Array<*>
            } catch (e: Throwable) {
                // Method.invoke wraps what the target throws in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
            // The program has one Int per part. Each part goes through a static reflective call
            // taking the part, then a no-arg call on that result, which must return an Int.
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
                // next defaults to the following instruction. Branches that jump set pc themselves
                // and continue, skipping the pc = next at the bottom.
                var next = pc + 1
                try {
                    when (machine.execute(program[pc])) {
                        -29 -> {
                            machine.execute(8)
                            // This throw is inside the try, so the catch below sees it first. It
                            // can be routed back into the program instead of leaving the method.
                            throw machine.objectOut as Throwable
                        }
                        -28 -> { pc = 65; continue }
                        -27 -> {
                            machine.execute(21)
                            val out = machine.intOut
                            // The fall-through target is forced to 34. pc moves to 20 only when
                            // out is exactly 1, and otherwise continues at 34.
                            next = 34
                            if (out != 0 && out == 1) {
                                pc = 20
                                continue
                            }
                        }
                        -26 -> { pc = 60; continue }
                        -25 -> {
                            machine.execute(21)
                            if (machine.intOut != 22) {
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
                            if (machine.intOut == 0) {
                                pc = 58
                                continue
                            }
                        }
                        -21 -> { pc = 8; continue }
                        -20 -> { pc = 47; continue }
                        -19 -> {
                            machine.execute(14)
                            if (machine.intOut == 0) {
                                pc = 46
                                continue
                            }
                        }
                        -18 -> {
                            // Pushes 1 and runs ops 2 and 12. The int produced is kept in
                            // savedStateB for the -12 step to push later.
                            machine.intIn = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateB = machine.intOut
                        }
                        -17 -> {
                            machine.intIn = savedStateA
                            machine.execute(9)
                        }
                        -16 -> { pc = 66; continue }
                        -15 -> { pc = 68; continue }
                        -14 -> {
                            machine.execute(20)
                            if (machine.intOut == 0) {
                                pc = 33
                                continue
                            }
                        }
                        -13 -> {
                            machine.intIn = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.intOut
                        }
                        -12 -> {
                            machine.intIn = savedStateB
                            machine.execute(9)
                        }
                        -11 -> { pc = 11; continue }
                        -10 -> { pc = 48; continue }
                        -9 -> return null
                        -8 -> {
                            machine.intIn = 2
                            machine.execute(2)
                            machine.execute(3)
                            // Two consecutive op-3 outputs are taken as the target view model and
                            // the Timer assigned to its timer field. The order of these two reads
                            // matters.
                            val target = machine.objectOut as AuthenticationPinFragmentViewModel
                            machine.execute(3)
                            target.timer = machine.objectOut as Timer?
                        }
                        -7 -> { pc = 25; continue }
                        -6 -> {
                            machine.intIn = 1
                            machine.execute(2)
                            machine.execute(3)
                            val target = machine.objectOut
                            val s5 = 322
                            val s6 = 6308
                            try {
                                val os4 = arrayOfNulls<Any>(1)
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
                            if (machine.intOut == 0) {
                                pc = 7
                                continue
                            }
                        }
                        -2 -> {
                            machine.intIn = 1
                            machine.execute(2)
                            machine.execute(3)
                            machine.objectIn = (machine.objectOut as AuthenticationPinFragmentViewModel).timer
                            machine.execute(4)
                        }
                        -1 -> { pc = 15; continue }
                        else -> {}
                    }
                } catch (e: Throwable) {
                    val os4 = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, isServerBridge[504].toInt(), os4)
                    // A caught Throwable goes back to the machine only if it is an instance of the
                    // resolved class and next is 2..8. Execution then resumes at 70. Anything else
                    // propagates out of updateTimer.
                    if (!Class.forName(os4[0] as String).isInstance(e) || next < 2 || next > 8) {
                        throw e
                    }
                    machine.objectIn = e
                    machine.execute(24)
                    pc = 70
                    continue
                }
                pc = next
            }
        }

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
                    // pushCode is reset to 4 on every pass. The change to 9 in the -6 branch never
                    // carries over, so -2 always executes op 4.
                    var pushCode = 4
                    // pc is preset to 8 each pass. A branch that continues without assigning pc
                    // therefore lands on 8. For example, -16 with intOut 0 jumps to 8, and with
                    // any other intOut jumps to 30.
                    pc = 8
                    when (result) {
                        -17 -> { pc = 35; continue }
                        -16 -> {
                            machine.execute(21)
                            if (machine.intOut != 0) {
                                pc = 30
                            }
                            continue
                        }
                        -15 -> {
                            machine.intIn = 1
                            machine.execute(2)
                            machine.execute(3)
                            // The hash code of the object output is pushed, so a null output
                            // throws here.
                            machine.intIn = machine.objectOut!!.hashCode()
                            machine.execute(9)
                        }
                        -14 -> {
                            machine.execute(8)
                            // As in updateTimer, this throw is caught by the surrounding catch. It
                            // only escapes when no pc range matches.
                            throw machine.objectOut as Throwable
                        }
                        -13 -> { pc = 36; continue }
                        -12 -> { pc = 38; continue }
                        -11 -> {
                            machine.execute(20)
                            if (machine.intOut == 0) {
                                pc = 28
                                continue
                            }
                        }
                        -10 -> { pc = 1; continue }
                        -9 -> { pc = 19; continue }
                        -8 -> {
                            machine.execute(20)
                            if (machine.intOut == 0) {
                                pc = 18
                                continue
                            }
                        }
                        -7 -> {
                            machine.intIn = 1
                            machine.execute(2)
                            machine.execute(12)
                            savedStateA = machine.intOut
                        }
                        -6 -> {
                            machine.intIn = savedStateB
                            pushCode = 9
                            machine.execute(pushCode)
                        }
                        -5 -> {
                            machine.execute(8)
                            // This is the only normal exit. The machine's object output is
                            // returned and must be a PinSession or null.
                            return machine.objectOut as PinSession?
                        }
                        -4 -> { pc = 10; continue }
                        -3 -> { pc = 20; continue }
                        -2 -> {
                            machine.intIn = 1
                            machine.execute(2)
                            machine.execute(3)
                            // Pushes this instance's authUseCase onto the machine so that -5 can
                            // later return it.
                            machine.objectIn = (machine.objectOut as AuthenticationPinFragmentViewModel).authUseCase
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
                    pc = 41
                    // A caught Throwable of the resolved class resumes at 41 when next is 2..3 or
                    // 10..19. Any Throwable with next in 31..35 resumes at 29. Everything else is
                    // rethrown. The 13..14 test lies inside 10..19, so it never changes the
                    // outcome.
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
                    machine.objectIn = e
                    machine.execute(24)
                }
            }
        }
    }
}
