package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Array as ReflectArray
import kotlin.NoWhenBranchMatchedException
import common.EventFormatter
import common.EventLogger
import common.EventTracker
import common.UserFeedbackFrame
import sg.zentanix.model.PreConsentMessage

/**
 * logUserFeedback drives a UserFeedbackFrame through an opcode program. The two registers and the
 * failure ranges tie its behaviour to the exact token order.
 */
class QrAuthenticationFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        /**
         * Indices up to 11891 are read from this table, so it must hold at least 11892 bytes or
         * the lookups throw.
         */
        private val stringTable: ByteArray
        private val seed: Int
        /**
         * These registers live in the companion, so one instance or call can see values written by
         * another.
         */
        private var firstRegister: Int = 0
        private var secondRegister: Int = 0
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    private val tracker: EventTracker

    /**
     * Both fields default to 0 and are read only through opcodes -24 and -20 in this method.
     */
    private var expiryMillis: Long = 0
    private var debounceMillis: Long = 0

    /**
     * accepted may be null; it is passed to the frame unchanged.
     */
    fun logUserFeedback(accepted: Boolean?) {
        val frame = UserFeedbackFrame(this, accepted)
        // toByte keeps only the low 8 bits of the masked seed. For example, seed 0x1FF masks to
        // 0x15B, which becomes the byte 0x5B (91).
        val programKeyByte = (seed and 0x15b).toByte()
        val programOut = arrayOfNulls<Any>(1)
        decodeString(4251.toShort(), 936, programKeyByte.toInt(), programOut)
        val encodedProgram = programOut[0] as String
        // baseKey is reused by every failure-class check in the handler below.
        val baseKey: Short = 3889
        val delimiterOut = arrayOfNulls<Any>(1)
        decodeString(baseKey, 1860, 74, delimiterOut)
        val delimiter = delimiterOut[0] as String
        // stringKey and stringSalt are shared by several owner and parameter-type lookups in this
        // method.
        val stringKey: Short = 8712
        val stringSalt: Short = 1845
        val nameSalt: Short = 1856

        // Split the encoded program into its opcode tokens
        val parts: Array<*> = try {
            val splitArgs = arrayOf<Any?>(delimiter)
            val ownerOut = arrayOfNulls<Any>(1)
            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), ownerOut)
            val owner = Class.forName(ownerOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(2096.toShort(), nameSalt.toInt(), stringTable[64].toInt(), nameOut)
            val methodName = nameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), typeOut)
            parameterTypes[0] = Class.forName(typeOut[0] as String)
            owner.getMethod(methodName, *parameterTypes).invoke(encodedProgram, *splitArgs) as Array<*>
        } catch (e: Throwable) {
            // Reflection wraps exceptions raised by the called method. Rethrowing the cause
            // surfaces the original error. A failure with no cause, such as a class that cannot be
            // found, is rethrown as is.
            throw e.cause ?: e
        }

        // Parse every token into an opcode
        val program = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            // A token that does not parse fails the whole call before any opcode runs, so the
            // program never executes partially.
            val opcode: Int = try {
                val parseArgs = arrayOf<Any?>(part)
                val integerKey: Short = 206
                val integerSalt: Short = 1844
                val ownerOut = arrayOfNulls<Any>(1)
                decodeString(integerKey, integerSalt.toInt(), stringTable[93].toInt(), ownerOut)
                val owner = Class.forName(ownerOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(9887.toShort(), 1854, stringTable[15].toInt(), nameOut)
                val methodName = nameOut[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), typeOut)
                parameterTypes[0] = Class.forName(typeOut[0] as String)
                val boxed = owner.getMethod(methodName, *parameterTypes).invoke(null, *parseArgs)
                val valueOwnerOut = arrayOfNulls<Any>(1)
                decodeString(integerKey, integerSalt.toInt(), stringTable[93].toInt(), valueOwnerOut)
                val valueOwner = Class.forName(valueOwnerOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(9893.toShort(), 1853, stringTable[70].toInt(), valueNameOut)
                valueOwner.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = opcode
            index++
        }

        // Run the opcodes on the frame; jumps set the next position explicitly
        var i2 = 0
        // The loop ends only through opcode -80 or a failure no range accepts. Jump targets such
        // as 242 or 245 must be valid indices into program. Otherwise the bounds error takes the
        // failure path.
        interpreter@ while (true) {
            // i3 is fixed before the opcode runs, so the handler's ranges refer to the failing
            // opcode's original position plus one. A jump that already changed i2 does not move
            // it.
            var i3 = i2 + 1
            val failure: Throwable = try {
                // Only the negative results listed here change control flow or touch this class's
                // data. Any other result falls through to the next position.
                when (frame.execute(program[i2])) {
                    -102 -> {
                        i2 = 242
                        continue@interpreter
                    }
                    -101 -> {
                        // i2 is set before opcode 23 runs, but a failure there is still matched by
                        // the i3 computed at the top of the step.
                        i2 = 16
                        frame.execute(23)
                        i3 = frame.intValue
                        // `i3 != 20 && i3 == 48` holds exactly when i3 == 48. That case resumes at
                        // 16; every other value resumes at 20.
                        if (i3 != 20 && i3 == 48) {
                            continue@interpreter
                        }
                        i2 = 20
                        continue@interpreter
                    }
                    -100 -> {
                        i2 = 237
                        continue@interpreter
                    }
                    -99 -> {
                        frame.execute(23)
                        if (frame.intValue != 56) {
                            i2 = 149
                            continue@interpreter
                        }
                        i2 = 146
                        continue@interpreter
                    }
                    -98 -> {
                        i2 = 232
                        continue@interpreter
                    }
                    -97 -> {
                        frame.execute(23)
                        val value = frame.intValue
                        // This reduces to value == 71, which goes to 196. Every other value goes
                        // to 115.
                        if (value != 70 && value == 71) {
                            i2 = 196
                            continue@interpreter
                        }
                        i2 = 115
                        continue@interpreter
                    }
                    -96 -> {
                        i2 = 227
                        continue@interpreter
                    }
                    -95 -> {
                        frame.execute(23)
                        if (frame.intValue != 0) {
                            i2 = 76
                            continue@interpreter
                        }
                        i2 = 73
                        continue@interpreter
                    }
                    -94 -> {
                        i2 = 96
                        continue@interpreter
                    }
                    -93 -> {
                        i2 = 226
                        continue@interpreter
                    }
                    -92 -> {
                        frame.execute(32)
                        if (frame.intValue == 0) {
                            i2 = 225
                            continue@interpreter
                        }
                    }
                    -91 -> {
                        i2 = 48
                        continue@interpreter
                    }
                    -90 -> {
                        i2 = 216
                        continue@interpreter
                    }
                    -89 -> {
                        frame.execute(32)
                        if (frame.intValue == 0) {
                            i2 = 215
                            continue@interpreter
                        }
                    }
                    -88 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(16)
                        // The value saved here is read back by opcode -82. The register outlives
                        // this call.
                        firstRegister = frame.intValue
                    }
                    -87 -> {
                        frame.intOperand = secondRegister
                        frame.execute(11)
                    }
                    -86 -> {
                        i2 = 112
                        continue@interpreter
                    }
                    -85 -> {
                        i2 = 206
                        continue@interpreter
                    }
                    -84 -> {
                        frame.execute(17)
                        if (frame.intValue == 0) {
                            i2 = 205
                            continue@interpreter
                        }
                    }
                    -83 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(16)
                        // The value saved here is read back by opcode -87, the reverse pairing of
                        // -88 and -82.
                        secondRegister = frame.intValue
                    }
                    -82 -> {
                        frame.intOperand = firstRegister
                        frame.execute(11)
                    }
                    -81 -> {
                        i2 = 1
                        continue@interpreter
                    }
                    -80 -> return
                    -79 -> {
                        frame.intOperand = 4
                        frame.execute(3)
                        frame.execute(4)
                        val eventTracker = frame.objectValue as EventTracker
                        frame.execute(4)
                        val first = frame.objectValue as String
                        frame.execute(4)
                        val second = frame.objectValue as String
                        frame.execute(4)
                        EventLogger.logEvent(eventTracker, first, second, frame.objectValue as String)
                    }
                    -78 -> {
                        frame.objectOperand = "action"
                        frame.execute(5)
                    }
                    -77 -> {
                        frame.objectOperand = "user_feedback"
                        frame.execute(5)
                    }
                    -76 -> {
                        frame.execute(10)
                        // The thrown value is caught by this loop's own catch, so program-raised
                        // errors are routed like any other failure.
                        throw frame.objectValue as Throwable
                    }
                    -75 -> {
                        // The exception is only pushed as a value here. It is thrown later, if at
                        // all, by opcode -76.
                        frame.objectOperand = NoWhenBranchMatchedException()
                        frame.execute(5)
                    }
                    -74 -> {
                        i2 = 172
                        continue@interpreter
                    }
                    -73 -> {
                        i2 = 187
                        continue@interpreter
                    }
                    -72 -> {
                        frame.objectOperand = "consentscam_%s_%s_%s"
                        frame.execute(5)
                    }
                    -71 -> {
                        i2 = 152
                        continue@interpreter
                    }
                    -70 -> {
                        frame.objectOperand = "loadskip"
                        frame.execute(5)
                    }
                    -69 -> {
                        i2 = 183
                        continue@interpreter
                    }
                    -68 -> {
                        frame.objectOperand = "loadshow"
                        frame.execute(5)
                    }
                    -67 -> {
                        i2 = 238
                        continue@interpreter
                    }
                    -66 -> {
                        i2 = 240
                        continue@interpreter
                    }
                    -65 -> {
                        frame.execute(32)
                        if (frame.intValue == 0) {
                            i2 = 145
                            continue@interpreter
                        }
                    }
                    -64 -> {
                        i2 = 168
                        continue@interpreter
                    }
                    -63 -> {
                        frame.intOperand = 2
                        frame.execute(3)
                        frame.execute(4)
                        val format = frame.objectValue
                        frame.execute(4)
                        val formatArgs = frame.objectValue
                        val formatted: Any? = try {
                            val invokeArgs = arrayOf<Any?>(format, formatArgs)
                            val ownerOut = arrayOfNulls<Any>(1)
                            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), ownerOut)
                            val owner = Class.forName(ownerOut[0] as String)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(3863.toShort(), 1855, stringTable[3875].toInt(), nameOut)
                            val methodName = nameOut[0] as String
                            val parameterTypes = arrayOfNulls<Class<*>>(2)
                            val firstTypeOut = arrayOfNulls<Any>(1)
                            decodeString(stringKey, stringSalt.toInt(), stringTable[93].toInt(), firstTypeOut)
                            parameterTypes[0] = Class.forName(firstTypeOut[0] as String)
                            val secondTypeOut = arrayOfNulls<Any>(1)
                            decodeString(12330.toShort(), 1842, stringTable[11891].toInt(), secondTypeOut)
                            parameterTypes[1] = Class.forName(secondTypeOut[0] as String)
                            owner.getMethod(methodName, *parameterTypes).invoke(null, *invokeArgs)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        frame.objectOperand = formatted
                        frame.execute(5)
                    }
                    -62 -> {
                        frame.intOperand = 2
                        frame.execute(3)
                        frame.execute(4)
                        val source = frame.objectValue
                        frame.execute(16)
                        val length = frame.intValue
                        val copied: Any? = try {
                            val invokeArgs = arrayOfNulls<Any>(2)
                            // The slot order only has to match parameterTypes. Filling index 1
                            // first changes nothing.
                            invokeArgs[1] = length
                            invokeArgs[0] = source
                            // Byte minus Int yields an Int, and toShort then narrows it. A byte of
                            // -128 gives -129, which fits in a Short unchanged.
                            val ownerKey = (stringTable[9900] - 1).toShort()
                            val ownerOut = arrayOfNulls<Any>(1)
                            decodeString(ownerKey, stringSalt.toInt(), stringTable[93].toInt(), ownerOut)
                            val owner = Class.forName(ownerOut[0] as String)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(11863.toShort(), 1855, stringTable[22].toInt(), nameOut)
                            val methodName = nameOut[0] as String
                            val parameterTypes = arrayOfNulls<Class<*>>(2)
                            val typeOut = arrayOfNulls<Any>(1)
                            decodeString(12330.toShort(), 1842, stringTable[11891].toInt(), typeOut)
                            parameterTypes[0] = Class.forName(typeOut[0] as String)
                            // The primitive int type is needed so the lookup matches a method
                            // declared with an int parameter rather than Integer.
                            parameterTypes[1] = Int::class.javaPrimitiveType
                            owner.getMethod(methodName, *parameterTypes).invoke(null, *invokeArgs)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        frame.objectOperand = copied
                        frame.execute(5)
                    }
                    -61 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(237)
                        frame.objectOperand = EventFormatter.format(frame.numericValue)
                        frame.execute(5)
                    }
                    -60 -> {
                        frame.objectOperand = "okay"
                        frame.execute(5)
                    }
                    -59 -> {
                        i2 = 118
                        continue@interpreter
                    }
                    -58 -> {
                        frame.objectOperand = "continue"
                        frame.execute(5)
                    }
                    -57 -> {
                        i2 = 233
                        continue@interpreter
                    }
                    -56 -> {
                        i2 = 235
                        continue@interpreter
                    }
                    -55 -> {
                        frame.execute(32)
                        if (frame.intValue == 0) {
                            i2 = 111
                            continue@interpreter
                        }
                    }
                    -54 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(16)
                        val length = frame.intValue
                        val componentOut = arrayOfNulls<Any>(1)
                        decodeString(12348.toShort(), stringSalt.toInt(), stringTable[93].toInt(), componentOut)
                        // A negative length makes Array.newInstance throw
                        // NegativeArraySizeException, which then goes to the failure handler.
                        frame.objectOperand = ReflectArray.newInstance(Class.forName(componentOut[0] as String), length)
                        frame.execute(5)
                    }
                    -53 -> {
                        i2 = 106
                        continue@interpreter
                    }
                    -52 -> {
                        frame.objectOperand = "preconsent_%s_%s_%s_%s"
                        frame.execute(5)
                    }
                    -51 -> {
                        i2 = 190
                        continue@interpreter
                    }
                    -50 -> {
                        frame.objectOperand = "preconsent_loadshow_%s_%s_%s_%s"
                        frame.execute(5)
                    }
                    -49 -> {
                        i2 = 103
                        continue@interpreter
                    }
                    -48 -> {
                        i2 = 100
                        continue@interpreter
                    }
                    -47 -> {
                        frame.execute(32)
                        if (frame.intValue == 0) {
                            i2 = 99
                            continue@interpreter
                        }
                    }
                    -46 -> {
                        i2 = 139
                        continue@interpreter
                    }
                    -45 -> {
                        i2 = 217
                        continue@interpreter
                    }
                    -44 -> {
                        frame.execute(272)
                        if (frame.intValue == 0) {
                            i2 = 95
                            continue@interpreter
                        }
                    }
                    -43 -> {
                        frame.objectOperand = "dismissed"
                        frame.execute(5)
                    }
                    -42 -> {
                        i2 = 170
                        continue@interpreter
                    }
                    -41 -> {
                        i2 = 89
                        continue@interpreter
                    }
                    -40 -> {
                        frame.execute(284)
                        if (frame.intValue == 0) {
                            i2 = 88
                            continue@interpreter
                        }
                    }
                    -39 -> {
                        frame.objectOperand = "cancel"
                        frame.execute(5)
                    }
                    -38 -> {
                        i2 = 85
                        continue@interpreter
                    }
                    -37 -> {
                        i2 = 82
                        continue@interpreter
                    }
                    -36 -> {
                        frame.execute(32)
                        if (frame.intValue == 0) {
                            i2 = 81
                            continue@interpreter
                        }
                    }
                    -35 -> {
                        val ownerOut = arrayOfNulls<Any>(1)
                        decodeString(8390.toShort(), 1844, stringTable[93].toInt(), ownerOut)
                        val owner = Class.forName(ownerOut[0] as String)
                        // toByte wraps on underflow. A table byte of -128 gives -129, which
                        // becomes 127.
                        val fieldKeyByte = (stringTable[7760] - 1).toByte()
                        val fieldOut = arrayOfNulls<Any>(1)
                        decodeString(12363.toShort(), nameSalt.toInt(), fieldKeyByte.toInt(), fieldOut)
                        frame.objectOperand = owner.getField(fieldOut[0] as String).get(null)
                        frame.execute(5)
                    }
                    -34 -> {
                        i2 = 92
                        continue@interpreter
                    }
                    -33 -> {
                        frame.objectOperand = "login"
                        frame.execute(5)
                    }
                    -32 -> {
                        i2 = 228
                        continue@interpreter
                    }
                    -31 -> {
                        i2 = 230
                        continue@interpreter
                    }
                    -30 -> {
                        frame.execute(32)
                        if (frame.intValue == 0) {
                            i2 = 72
                            continue@interpreter
                        }
                    }
                    -29 -> {
                        frame.intOperand = 2
                        frame.execute(3)
                        frame.execute(4)
                        val first = frame.objectValue
                        frame.execute(4)
                        // Kotlin == calls equals and is null-safe, so two nulls compare as equal
                        // and produce 1.
                        frame.intOperand = if (first == frame.objectValue) 1 else 0
                        frame.execute(11)
                    }
                    -28 -> {
                        val ownerOut = arrayOfNulls<Any>(1)
                        decodeString(8390.toShort(), 1844, stringTable[93].toInt(), ownerOut)
                        val owner = Class.forName(ownerOut[0] as String)
                        val fieldOut = arrayOfNulls<Any>(1)
                        decodeString(3868.toShort(), 1857, stringTable[7914].toInt(), fieldOut)
                        frame.objectOperand = owner.getField(fieldOut[0] as String).get(null)
                        frame.execute(5)
                    }
                    -27 -> {
                        i2 = 193
                        continue@interpreter
                    }
                    -26 -> {
                        // -1 is pushed as a plain long constant through the same opcode 233 used
                        // for the time values.
                        frame.longOperand = -1L
                        frame.execute(233)
                    }
                    -25 -> {
                        i2 = 57
                        continue@interpreter
                    }
                    -24 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        // A value that is not this view model fails the cast and reaches the
                        // handler with this step's i3.
                        frame.longOperand = (frame.objectValue as QrAuthenticationFragmentViewModel).expiryMillis
                        frame.execute(233)
                    }
                    -23 -> {
                        i2 = 54
                        continue@interpreter
                    }
                    -22 -> {
                        i2 = 207
                        continue@interpreter
                    }
                    -21 -> {
                        frame.execute(272)
                        if (frame.intValue == 0) {
                            i2 = 47
                            continue@interpreter
                        }
                    }
                    -20 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.longOperand = (frame.objectValue as QrAuthenticationFragmentViewModel).debounceMillis
                        frame.execute(233)
                    }
                    -19 -> {
                        i2 = 40
                        continue@interpreter
                    }
                    -18 -> {
                        i2 = 35
                        continue@interpreter
                    }
                    -17 -> {
                        frame.execute(17)
                        if (frame.intValue == 0) {
                            i2 = 34
                            continue@interpreter
                        }
                    }
                    -16 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        // isBlank is true for an empty string and for whitespace only. A null
                        // value fails the cast and takes the failure path.
                        frame.intOperand = if ((frame.objectValue as CharSequence).isBlank()) 1 else 0
                        frame.execute(11)
                    }
                    -15 -> {
                        i2 = 37
                        continue@interpreter
                    }
                    -14 -> {
                        i2 = 30
                        continue@interpreter
                    }
                    -13 -> {
                        frame.execute(123)
                        if (frame.intValue == 0) {
                            i2 = 29
                            continue@interpreter
                        }
                    }
                    -12 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = frame.objectValue
                        frame.execute(5)
                    }
                    -11 -> {
                        i2 = 23
                        continue@interpreter
                    }
                    -10 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = (frame.objectValue as PreConsentMessage).acknowledgement
                        frame.execute(5)
                    }
                    -9 -> {
                        i2 = 243
                        continue@interpreter
                    }
                    -8 -> {
                        i2 = 245
                        continue@interpreter
                    }
                    -7 -> {
                        frame.execute(123)
                        if (frame.intValue == 0) {
                            i2 = 15
                            continue@interpreter
                        }
                    }
                    -6 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = (frame.objectValue as QrAuthenticationFragmentViewModel)
                            .currentPreConsentMessage()
                        frame.execute(5)
                    }
                    -5 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        val hashArgs = arrayOfNulls<Any>(1)
                        val dispatchArgs = arrayOfNulls<Any>(1)
                        dispatchArgs[0] = frame.objectValue as QrAuthenticationFragmentViewModel
                        hashArgs[0] = dispatchArgs[0]
                        // The view model's identity hash is passed along with the view model
                        // itself. The Boolean result becomes 1 or 0 for the frame.
                        frame.intOperand = if (dispatch(
                                dispatchArgs, 1156586020, -1156586011,
                                Class.forName("java.lang.System")
                                    .getMethod("identityHashCode", Any::class.java)
                                    .invoke(null, *hashArgs) as Int
                            ) as Boolean
                        ) 1 else 0
                        frame.execute(11)
                    }
                    -4 -> {
                        frame.objectOperand = EventFormatter
                        frame.execute(5)
                    }
                    -3 -> {
                        frame.intOperand = 1
                        frame.execute(3)
                        frame.execute(4)
                        frame.objectOperand = (frame.objectValue as QrAuthenticationFragmentViewModel).tracker
                        frame.execute(5)
                    }
                    -2 -> {
                        val clockKey: Short = 7592
                        val clockSalt: Short = 1839
                        val now: Long = try {
                            val ownerOut = arrayOfNulls<Any>(1)
                            decodeString(clockKey, clockSalt.toInt(), stringTable[6].toInt(), ownerOut)
                            val owner = Class.forName(ownerOut[0] as String)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(2082.toShort(), 1846, stringTable[46].toInt(), nameOut)
                            // The reflective call must return a Long. Any other boxed type fails
                            // the cast.
                            owner.getMethod(nameOut[0] as String).invoke(null) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        frame.longOperand = now
                        frame.execute(233)
                    }
                    -1 -> {
                        i2 = 179
                        continue@interpreter
                    }
                    else -> {
                    }
                }
                // Non-jumping branches and unlisted results advance by exactly one opcode.
                i2 = i3
                continue@interpreter
            } catch (e: Throwable) {
                e
            }

            // Hand matching failures back to the program's handler, rethrow the rest
            val failureSalt: Short = 1842
            val firstCheckOut = arrayOfNulls<Any>(1)
            decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), firstCheckOut)
            // Each of the five checks decodes its class name from the same arguments before
            // testing the failure.
            val instance = Class.forName(firstCheckOut[0] as String).isInstance(failure)
            i2 = 247
            // The failure goes to a handler only if it is an instance of a decoded class and i3,
            // the position after the failing opcode, falls in that check's range: 123..139 resumes
            // at 247, 131..139 at 248, 135..139 at 247, 136..137 at 248, 174..175 at 247. Anything
            // else is rethrown out of logUserFeedback. For example, a failure at index 124 gives
            // i3 = 125, which only the first range covers.
            if (!instance || i3 < 123 || i3 > 139) {
                val secondCheckOut = arrayOfNulls<Any>(1)
                decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), secondCheckOut)
                if (!Class.forName(secondCheckOut[0] as String).isInstance(failure) || i3 < 131 || i3 > 139) {
                    val thirdCheckOut = arrayOfNulls<Any>(1)
                    decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), thirdCheckOut)
                    if (!Class.forName(thirdCheckOut[0] as String).isInstance(failure) || i3 < 135 || i3 > 139) {
                        val fourthCheckOut = arrayOfNulls<Any>(1)
                        decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), fourthCheckOut)
                        if (!Class.forName(fourthCheckOut[0] as String).isInstance(failure) || i3 < 136 || i3 > 137) {
                            val fifthCheckOut = arrayOfNulls<Any>(1)
                            decodeString(baseKey, failureSalt.toInt(), stringTable[93].toInt(), fifthCheckOut)
                            if (!Class.forName(fifthCheckOut[0] as String).isInstance(failure) || i3 < 174 || i3 > 175) {
                                throw failure
                            }
                        } else {
                            i2 = 248
                        }
                    }
                } else {
                    i2 = 248
                }
            }
            // The failure becomes the operand of opcode 26, and the loop then continues at 247 or
            // 248.
            frame.objectOperand = failure
            frame.execute(26)
        }
    }
}
