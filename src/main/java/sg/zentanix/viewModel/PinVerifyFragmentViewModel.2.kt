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
import o.Analytics
import o.ApiFactory
import o.DispatcherProvider
import o.FlowInterpreter
import o.HumanClickDetectorUseCase
import o.KeyValueStore
import o.PinEvent
import o.PinVerifier
import o.ReflectionCache
import sg.zentanix.fragment.PinVerifyFragmentArgs
import sg.zentanix.model.AppState
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication

class PinVerifyFragmentViewModel @Inject constructor(
    private val appHandle: NdiApplication,
    private val savedStateHandle: KeyValueStore,
    private val prefsEditor: SharedPreferences.Editor,
    private val authClient: Analytics,
    private val navigator: DispatcherProvider,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState?>,
    private val navigator2: HumanClickDetectorUseCase,
) : AndroidViewModel(appHandle) {

    /**
     * The arguments are read once, when the view model is constructed.
     */
    private val args = PinVerifyFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * This is Compose state, so composables that read it recompose when the count changes.
     */
    private val _remainingAttempts = mutableIntStateOf(0x7)

    private var isRetryAllowed = false

    /**
     * The verifier is created on first use, not when the view model is constructed.
     */
    private val verifier: PinVerifier by lazy { PinVerifier.create(appHandle) }

    // The provider class is resolved at runtime and its static "d" instance is used
    private val factory by lazy {
        ((ReflectionCache.loadClass(
            View.combineMeasuredStates(0, 0).toChar(),
            5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            535 - KeyEvent.normalizeMetaState(0)
        ) as Class<*>).getField("d").get(null) as ApiFactory.Provider2).create(getApplication<Application>())
    }

    /**
     * Property initializers run in declaration order. evaluateCommands runs during construction,
     * and only the properties declared above this one are set by then.
     */
    private val _pinValue = mutableIntStateOf(PinEvent.resolve(evaluateCommands()))
    private val _pinState: MutableState<PinEvent.Action> = mutableStateOf(PinEvent.Action.PinEventSingleton)

    companion object {
        // These live in the companion and are shared by every instance. They are written by
        // results -19 and -13 and read by -12 and -18.
        private var maxX = 0
        private var minX = 0
        private lateinit var stringTable: ByteArray

        // Selects the static helper to run from the encoded selector arguments
        @JvmStatic
        operator fun invoke(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any? {
            val i4 = i3.inv()
            val i5 = i1 or i2
            // This expression always reduces to i1 + i2, so i3 never changes the branch. For
            // example, i1 = 1, i2 = 1 gives 829*2 - 828*(1 + 1) = 2 and runs isPinLocked.
            return when (i1 * 829 + i2 * 829 +
                    ((i1.inv() or i2.inv()).inv() or (i4 or i1 or i2).inv()) * -828 +
                    (i5 or i4) * -828 + i5.inv() * 828) {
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
            // os[0] must hold the view model, or the cast throws.
            val model = os[0] as PinVerifyFragmentViewModel
            val dv = FlowInterpreter(model)
            val sourceOut = arrayOfNulls<Any>(1)
            // Each decoded string comes back through the one-slot array passed in.
            decodeString(210, 73, 1705, sourceOut)
            val source = sourceOut[0] as String
            // stringTable is lateinit, so reading it before it is assigned throws
            // UninitializedPropertyAccessException.
            val table = stringTable
            val separatorKey = table[68].toShort()
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0x4a).toByte().toInt(), 4273, separatorOut)
            val separator = separatorOut[0] as String
            val stringTypeKey: Short = 1495
            val codeTypeKey: Short = 5510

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
                // The decoded method is invoked on source with the separator. Its array result
                // gives one part per code, in order.
                val parts = ownerClass.getMethod(methodName, *paramTypes).invoke(source, *splitArgs) as Array<*>

                val values = IntArray(parts.size)
                for (index in parts.indices) {
                    val convertArgs = arrayOf<Any?>(parts[index])
                    val converterOut = arrayOfNulls<Any>(1)
                    // Both class names are decoded again on every pass of this loop.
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
                    // The boxed result must be an Int, or the cast throws.
                    values[index] = boxClass.getMethod(valueNameOut[0] as String).invoke(converted) as Int
                }
                values
            } catch (e: Throwable) {
                // reflective failures surface their underlying cause
                val cause = e.cause
                // A failing reflective call carries the thrown exception as its cause, so the
                // cause is rethrown. A failure with no cause is rethrown as is.
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // instruction loop
            var pc = 0
            // The loop ends only through the -11 result or a thrown exception. A pc at or past
            // codes.size throws ArrayIndexOutOfBoundsException.
            while (true) {
                // Jumps set pc and continue, which skips the assignment at the bottom. Every other
                // path resumes at next.
                var next = pc + 1
                try {
                    // The negative results below are actions. Any other result falls to the empty
                    // branch and moves to the following code.
                    when (dv.execute(codes[pc])) {
                        -24 -> { pc = 55; continue }
                        -23 -> {
                            dv.execute(24)
                            val flag = dv.intOutput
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
                            dv.execute(14)
                            // The jump happens only on 0. Any other output continues at the next
                            // code.
                            if (dv.intOutput == 0) {
                                pc = 53
                                continue
                            }
                        }
                        -19 -> { dv.intInput = 1; dv.execute(2); dv.execute(12); maxX = dv.intOutput }
                        -18 -> { dv.intInput = minX; dv.execute(9) }
                        -17 -> { dv.execute(8); throw dv.objectOutput as Throwable }
                        -16 -> { pc = 56; continue }
                        -15 -> { pc = 58; continue }
                        -14 -> {
                            dv.execute(22)
                            // The jump happens only on 0. Any other output continues at the next
                            // code.
                            if (dv.intOutput == 0) {
                                pc = 37
                                continue
                            }
                        }
                        -13 -> { dv.intInput = 1; dv.execute(2); dv.execute(12); minX = dv.intOutput }
                        -12 -> { dv.intInput = maxX; dv.execute(9) }
                        -11 -> return null
                        -10 -> { pc = 44; continue }
                        -9 -> { pc = 27; continue }
                        -8 -> {
                            // The object read here must be this view model. Any nonzero int that
                            // follows sets isRetryAllowed to true.
                            dv.intInput = 2; dv.execute(2); dv.execute(3)
                            val target = dv.objectOutput as PinVerifyFragmentViewModel
                            dv.execute(12)
                            target.isRetryAllowed = dv.intOutput != 0
                        }
                        -7 -> {
                            // Eight values are read in a fixed order and passed to
                            // checkWithDefaults. Its boolean result goes back as 1 or 0.
                            dv.intInput = 8; dv.execute(2); dv.execute(3)
                            val a1_ = dv.objectOutput as PinEvent
                            dv.execute(3); val a2_ = dv.objectOutput as Application
                            dv.execute(3); val a3_ = dv.objectOutput as StateFlow<*>
                            dv.execute(3); val a4_ = dv.objectOutput as Analytics
                            dv.execute(3); val a5_ = dv.objectOutput
                            dv.execute(3); val a6_ = dv.objectOutput as Function1<*, *>
                            dv.execute(12); val a7_ = dv.intOutput
                            dv.execute(3)
                            dv.intInput = if (PinEvent.checkWithDefaults(a1_, a2_, a3_, a4_, a5_, a6_, a7_, dv.objectOutput)) 1 else 0
                            dv.execute(9)
                        }
                        -6 -> { dv.intInput = 1; dv.execute(2); dv.execute(3); dv.objectInput = (dv.objectOutput as PinVerifyFragmentViewModel).evaluateCommands(); dv.execute(4) }
                        -5 -> { dv.intInput = 1; dv.execute(2); dv.execute(3); dv.objectInput = (dv.objectOutput as PinVerifyFragmentViewModel).authClient; dv.execute(4) }
                        -4 -> { dv.intInput = 1; dv.execute(2); dv.execute(3); dv.objectInput = (dv.objectOutput as PinVerifyFragmentViewModel).appStateFlow; dv.execute(4) }
                        -3 -> { dv.intInput = 1; dv.execute(2); dv.execute(3); dv.objectInput = (dv.objectOutput as AndroidViewModel).getApplication<Application>(); dv.execute(4) }
                        -2 -> { dv.objectInput = PinEvent; dv.execute(4) }
                        -1 -> { pc = 21; continue }
                        else -> {}
                    }
                } catch (t: Throwable) {
                    // The position after the failing code picks the recovery target. A failure
                    // outside every listed range is rethrown.
                    val handlerTable = stringTable
                    val handledSalt: Short = 4169
                    val firstOut = arrayOfNulls<Any>(1)
                    decodeString(-handlerTable[5155], handlerTable[46].toInt(), handledSalt, firstOut)
                    // All four class lookups in this handler pass identical arguments.
                    if (!Class.forName(firstOut[0] as String).isInstance(t) || next < 27 || next > 28) {
                        val secondOut = arrayOfNulls<Any>(1)
                        decodeString(-handlerTable[5155], handlerTable[46].toInt(), handledSalt, secondOut)
                        if (Class.forName(secondOut[0] as String).isInstance(t) && next >= 32 && next <= 33) {
                            next = 61
                        } else if (next >= 40 && next <= 44) {
                            // Failures at positions 40 to 44 resume at 38 whatever the throwable's
                            // type.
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
                    // The caught throwable goes to the interpreter before execution resumes at
                    // next.
                    dv.objectInput = t
                    dv.execute(29)
                }
                pc = next
            }
        }
    }
}
