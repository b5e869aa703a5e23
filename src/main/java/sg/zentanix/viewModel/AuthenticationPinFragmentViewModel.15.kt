package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import o.Analytics
import o.StateMachine

class AuthenticationPinFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository: Analytics

    companion object {

        private val stringData: ByteArray
        private val decodeSeed: Int
        /**
         * These live in the companion, so every call and every instance shares them. -13 writes
         * savedStateB for -6 to read, and -7 writes savedStateA for -12.
         */
        private var savedStateB: Int = 0
        private var savedStateA: Int = 0

        @JvmStatic
        fun extractRepository(vm: AuthenticationPinFragmentViewModel): Analytics {
            // Each call builds a fresh machine around the given view model, so no register state
            // carries over between calls.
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

                // Each returned part yields one code in the same position, so codes keeps the
                // order of the split result.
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
                    // The cast to Int fails if the value method returns null or a non-Int, and the
                    // catch above then rethrows it.
                    values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(converted) as Int
                    index++
                }
                values
            } catch (e: Throwable) {
                // Reflection wraps failures of the invoked method, so its cause is rethrown for
                // callers to see the underlying error. A throwable with no cause is rethrown as
                // is.
                throw e.cause ?: e
            }

            var state = 0
            while (true) {
                // By default the loop moves to the following code; branches that assign state and
                // continue skip this.
                var next = state + 1
                try {
                    when (sm.execute(codes[state])) {
                        -18 -> { state = 34; continue }
                        -17 -> {
                            sm.execute(21)
                            val register = sm.intRegister
                            // Only a register value of 84 jumps to state 7; every other value, 62
                            // included, goes to 20.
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
                            // A zero register jumps to 32; any other value falls through to the
                            // following code.
                            if (sm.intRegister == 0) {
                                state = 32
                                continue
                            }
                        }
                        -13 -> {
                            sm.intOperand = 1
                            sm.execute(2)
                            sm.execute(12)
                            savedStateB = sm.intRegister
                        }
                        -12 -> {
                            sm.intOperand = savedStateA
                            sm.execute(9)
                        }
                        -11 -> {
                            sm.execute(8)
                            throw sm.objectRegister as Throwable
                        }
                        -10 -> { state = 35; continue }
                        -9 -> { state = 37; continue }
                        -8 -> {
                            sm.execute(14)
                            if (sm.intRegister == 0) {
                                state = 18
                                continue
                            }
                        }
                        -7 -> {
                            sm.intOperand = 1
                            sm.execute(2)
                            sm.execute(12)
                            savedStateA = sm.intRegister
                        }
                        -6 -> {
                            sm.intOperand = savedStateB
                            sm.execute(9)
                        }
                        -5 -> {
                            sm.execute(8)
                            // This is the only normal exit, and it returns whatever the machine
                            // holds in its object register.
                            return sm.objectRegister as Analytics
                        }
                        -4 -> { state = 24; continue }
                        -3 -> { state = 9; continue }
                        -2 -> {
                            sm.intOperand = 1
                            sm.execute(2)
                            sm.execute(3)
                            // The private authRepository of the view model in the object register
                            // is handed back to the machine as its operand.
                            sm.objectOperand = (sm.objectRegister as AuthenticationPinFragmentViewModel).authRepository
                            sm.execute(4)
                        }
                        -1 -> { state = 4; continue }
                        else -> {}
                    }
                } catch (c: Throwable) {
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeString((decodeSeed or 0x102).toShort().toInt(), 5466, stringData[504].toInt(), typeOut)
                    // A throwable of the resolved type raised while next is 2 or 3 resumes at
                    // state 40. Any other throwable resumes at 19 only when next is between 21 and
                    // 24, and is rethrown everywhere else. In both handled cases the throwable
                    // goes to the machine as objectOperand before execute(24).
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
    }
}
