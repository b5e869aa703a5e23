package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import interpreter.FlowInterpreter2
import kotlin.coroutines.Continuation
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.StateFlow
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.AuthTokenPayload

class QrAuthenticationFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    private lateinit var busyState: StateFlow<Boolean>

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    companion object TokenPrefixBuilder {

        fun buildTokenPrefix(authModeData: AuthModeData, carrierId: String): String {
            return when {
                // STEP_UP_AUTH mode always uses "883-T" prefix regardless of auth type
                authModeData.authMode == AuthMode.STEP_UP_AUTH -> "883-T$carrierId"
                // This branch is reached only outside STEP_UP_AUTH. With carrierId "42" the result
                // is "873-T42", and other types give "85-T42"; an empty carrierId leaves the bare
                // prefix.
                authModeData.authType == AuthModeData.AUTH_TYPE.REBUILD -> "873-T$carrierId"
                else -> "85-T$carrierId"
            }
        }

        /**
         * Every flow reads indexes 15, 64, 70 and 93, so this table must be assigned and hold at
         * least 94 entries before any flow runs.
         */
        private lateinit var encodedStrings: ByteArray
        /**
         * Reading keySeed before it is assigned throws IllegalStateException, so runConsentFlow
         * fails before decoding anything.
         */
        private var keySeed: Int by Delegates.notNull()
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0

        // Decodes a step table and runs it on the interpreter; one step hands the stage to handleAuthStage.
        @JvmStatic
        private fun runConsentFlow(args: Array<Any?>): Any? {
            try {
                // args[0] must be the view model and args[1] an AuthStep; a wrong type throws
                // ClassCastException before any decoding.
                val explicitThis = args[0] as QrAuthenticationFragmentViewModel
                val flow = FlowInterpreter2(explicitThis, args[1] as AuthStep)
                // The mask keeps bits 0x15b and toByte drops bit 8; bit 7 is never set, so the
                // result lies in 0..91 and is never negative. For example, keySeed 0x1FF gives
                // 0x15b, which becomes 0x5b, or 91.
                val receiver = ((keySeed and 0x15b).toByte()).toInt()
                val decodedTarget = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    // decodeString writes its result into slot 0, which is read back as a String;
                    // anything else there throws ClassCastException.
                    decodeString(8295, 1765, receiver, slotArray)
                    slotArray[0] as String
                }
                val decodedMethod = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(3889, 1860, 74, slotArray)
                    slotArray[0] as String
                }
                val methodArgs = arrayOf(
                    decodedMethod
                )
                val TargetClassName = try {
                    val TargetClass = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    val resolvedName = run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(2096, 1856, encodedStrings[64].toInt(), slotArray)
                        slotArray[0] as String
                    }
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    paramTypes[0] = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    TargetClass.getMethod(resolvedName, *paramTypes).invoke(decodedTarget, *methodArgs) as Array<Any?>
                } catch (throwable: Throwable) {
                    // Unwraps the cause that reflective invocation wraps around the real failure,
                    // so callers see the original exception; a throwable with no cause is rethrown
                    // unchanged.
                    throw throwable.cause ?: throwable
                }
                // Each entry of the returned array becomes one step code through two reflective
                // calls; any failure here stops the flow before step 0 runs.
                val CoreIntegrationClass = IntArray(TargetClassName.size)
                for (index in TargetClassName.indices) {
                    CoreIntegrationClass[index] = try {
                        val TargetName = TargetClassName[index]
                        val SanitizedtargetClassName = arrayOf(TargetName)
                        val keyC: Short = 206
                        val keyD = 1844
                        val CallBackTable = encodedStrings
                        val TargetClassBySanitizedKeyE = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val CallBackMethodName = run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(9887, 1854, CallBackTable[15].toInt(), slotArray)
                            slotArray[0] as String
                        }
                        val KeyIntegration = arrayOfNulls<Class<*>>(1)
                        KeyIntegration[0] = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(8712, 1845, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val intValue =
                            TargetClassBySanitizedKeyE.getMethod(CallBackMethodName, *KeyIntegration)
                                .invoke(null, *SanitizedtargetClassName)
                        Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        }).getMethod(
                            run {
                                val slotArray = arrayOfNulls<Any>(1)
                                decodeString(9893, 1853, CallBackTable[70].toInt(), slotArray)
                                slotArray[0] as String
                            }
                        ).invoke(intValue) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                // pc indexes the step table. execute returns a code; negative codes are handled
                // below and any other code moves on to nextPc. An index outside the table throws
                // inside the try and is handled like any other failure.
                var pc = 0
                while (true) {
                    var nextPc = pc + 1
                    try {
                        when (flow.execute(CoreIntegrationClass[pc])) {
                            -14 -> {
                                pc = 27
                                continue
                            }

                            -13 -> {
                                flow.execute(23)
                                val state = flow.status
                                // Setting nextPc here also changes the handler range test, so a
                                // failure after this line is checked against 21 and rethrown; a
                                // failure inside execute(23) is still checked against the original
                                // nextPc.
                                nextPc = 21
                                // Jumps back to step 1 only when the status is 1; any other status
                                // falls through to step 21.
                                if (state != 0 && state == 1) {
                                    pc = 1
                                    continue
                                }
                            }

                            -12 -> {
                                flow.counter = 1
                                flow.execute(3)
                                flow.execute(4)
                                // value!! throws NullPointerException when the value is null;
                                // otherwise its hash code becomes the counter for execute(11).
                                flow.counter = flow.value!!.hashCode()
                                flow.execute(11)
                            }

                            -11 -> {
                                flow.execute(10)
                                // A value that is not a Throwable makes this cast throw
                                // ClassCastException, and that goes through the same handler range
                                // test as any other failure.
                                throw flow.value as Throwable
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
                                flow.execute(32)
                                if (flow.status == 0) {
                                    pc = 19
                                    continue
                                }
                            }

                            -7 -> {
                                flow.counter = 1
                                flow.execute(3)
                                flow.execute(16)
                                // This value is shared by every instance and every flow: the -6
                                // step of getLoadingState and runAuthTokenFlow loads it, so it
                                // holds whatever the latest -7 step here stored, or 0 if none has
                                // run yet.
                                savedStateA = flow.status
                            }

                            -6 -> {
                                // Reads the value last stored by the -7 step of getLoadingState or
                                // runAuthTokenFlow, or 0 before either has run, so the result
                                // depends on which flow ran before this one.
                                flow.counter = savedStateB
                                flow.execute(11)
                            }

                            -5 -> return null

                            -4 -> {
                                pc = 10
                                continue
                            }

                            -3 -> {
                                pc = 8
                                continue
                            }

                            -2 -> {
                                // The counter is set to 2 before execute(3), and the two
                                // execute(4) reads that follow yield the view model and then the
                                // stage; the casts depend on that order.
                                flow.counter = 2
                                flow.execute(3)
                                flow.execute(4)
                                val target = flow.value as QrAuthenticationFragmentViewModel
                                flow.execute(4)
                                target.handleAuthStage(flow.value as AuthStep)
                            }

                            -1 -> {
                                pc = 4
                                continue
                            }

                            else -> {}
                        }
                        pc = nextPc
                    } catch (throwable: Throwable) {
                        // Only failures raised while nextPc is in 23..27 go to the handler step;
                        // any other failure leaves the loop and goes through rethrow.
                        if (nextPc < 23 || nextPc > 27) {
                            throw throwable
                        }
                        // The failure is handed to the interpreter before execute(26), and the
                        // loop then resumes at step 20.
                        flow.pending = throwable
                        flow.execute(26)
                        pc = 20
                    }
                }
            } catch (undeclaredThrowable: Throwable) {
                // Every throwable leaving the body, including the one thrown on purpose by the -11
                // step, passes through rethrow.
                throw rethrow(undeclaredThrowable)
            }
        }

        // Decodes a step table and runs it on the interpreter; one step hands out busyState.
        @JvmStatic
        private fun getLoadingState(args: Array<Any?>): Any? {
            try {
                val explicitThis = args[0] as QrAuthenticationFragmentViewModel
                val flow = FlowInterpreter2(explicitThis)
                val prefixExternalId = 1757.toShort()
                // Both operands are constants: 0x6DD and 0x16b is 0x49, so the value is always 73.
                val invalidQrOriginalUrl = ((prefixExternalId.toInt() and 0x16b).toByte()).toInt()
                val targetClass = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(12585, prefixExternalId.toInt(), invalidQrOriginalUrl, slotArray)
                    slotArray[0] as String
                }
                val uiFrameLayout = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(3889, 1860, 74, slotArray)
                    slotArray[0] as String
                }
                val methodArgs = arrayOf(
                    uiFrameLayout
                )
                val TargetClassName = try {
                    val TargetClass = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    val resolvedName = run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(2096, 1856, encodedStrings[64].toInt(), slotArray)
                        slotArray[0] as String
                    }
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    paramTypes[0] = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    TargetClass.getMethod(resolvedName, *paramTypes).invoke(targetClass, *methodArgs) as Array<Any?>
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val CoreIntegrationClass = IntArray(TargetClassName.size)
                for (index in TargetClassName.indices) {
                    CoreIntegrationClass[index] = try {
                        val TargetName = TargetClassName[index]
                        val SanitizedtargetClassName = arrayOf(TargetName)
                        val keyC: Short = 206
                        val keyD = 1844
                        val CallBackTable = encodedStrings
                        val TargetClassBySanitizedKeyE = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val CallBackMethodName = run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(9887, 1854, CallBackTable[15].toInt(), slotArray)
                            slotArray[0] as String
                        }
                        val KeyIntegration = arrayOfNulls<Class<*>>(1)
                        KeyIntegration[0] = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(8712, 1845, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val intValue =
                            TargetClassBySanitizedKeyE.getMethod(CallBackMethodName, *KeyIntegration)
                                .invoke(null, *SanitizedtargetClassName)
                        Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        }).getMethod(
                            run {
                                val slotArray = arrayOfNulls<Any>(1)
                                decodeString(9893, 1853, CallBackTable[70].toInt(), slotArray)
                                slotArray[0] as String
                            }
                        ).invoke(intValue) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                var pc = 0
                while (true) {
                    val nextPc = pc + 1
                    try {
                        when (flow.execute(CoreIntegrationClass[pc])) {
                            -14 -> {
                                flow.execute(10)
                                throw flow.value as Throwable
                            }

                            -13 -> {
                                pc = 1
                                continue
                            }

                            -12 -> {
                                pc = 31
                                continue
                            }

                            -11 -> {
                                flow.execute(17)
                                if (flow.status == 0) {
                                    pc = 30
                                    continue
                                }
                            }

                            -10 -> {
                                pc = 7
                                continue
                            }

                            -9 -> {
                                pc = 19
                                continue
                            }

                            -8 -> {
                                flow.execute(17)
                                if (flow.status == 0) {
                                    pc = 18
                                    continue
                                }
                            }

                            -7 -> {
                                flow.counter = 1
                                flow.execute(3)
                                flow.execute(16)
                                // Stored for runConsentFlow's -6 step, which reads it later;
                                // runAuthTokenFlow writes the same field, so the most recent
                                // writer wins.
                                savedStateB = flow.status
                            }

                            -6 -> {
                                flow.counter = savedStateA
                                flow.execute(11)
                            }

                            -5 -> {
                                flow.execute(10)
                                // The cast is unchecked for the element type, so a StateFlow of
                                // any type passes here; a null value returns null.
                                return flow.value as StateFlow<Boolean>?
                            }

                            -4 -> {
                                pc = 20
                                continue
                            }

                            -3 -> {
                                pc = 9
                                continue
                            }

                            -2 -> {
                                // One value is read, the view model, and its busyState is passed
                                // on; if busyState was never assigned, the lateinit access throws
                                // UninitializedPropertyAccessException.
                                flow.counter = 1
                                flow.execute(3)
                                flow.execute(4)
                                flow.pending = (flow.value as QrAuthenticationFragmentViewModel).busyState
                                flow.execute(5)
                            }

                            -1 -> {
                                pc = 4
                                continue
                            }

                            else -> {}
                        }
                        pc = nextPc
                    } catch (throwable: Throwable) {
                        val IntegrationKey: Short = 1842
                        val encodedStrings = encodedStrings
                        // A throwable is handled here only when it is an instance of the decoded
                        // class and nextPc lies in 20..31; the second test's 25..31 range falls
                        // inside the first, so anything else is rethrown.
                        if (!Class.forName(
                                run {
                                    val slotArray = arrayOfNulls<Any>(1)
                                    decodeString(3889, IntegrationKey.toInt(), encodedStrings[93].toInt(), slotArray)
                                    slotArray[0] as String
                                }
                            ).isInstance(throwable) || nextPc < 20 || nextPc > 31
                        ) {
                            if (!Class.forName(
                                    run {
                                        val slotArray = arrayOfNulls<Any>(1)
                                        decodeString(3889, IntegrationKey.toInt(), encodedStrings[93].toInt(), slotArray)
                                        slotArray[0] as String
                                    }
                                ).isInstance(throwable) || nextPc < 25 || nextPc > 31
                            ) {
                                throw throwable
                            }
                        }
                        // The failure is handed to the interpreter before execute(26), and the
                        // loop then resumes at step 32.
                        flow.pending = throwable
                        flow.execute(26)
                        pc = 32
                    }
                }
            } catch (undeclaredThrowable: Throwable) {
                throw rethrow(undeclaredThrowable)
            }
        }

        // Decodes a step table and runs it on the interpreter; one step calls runAuth with the given id, mode and continuation.
        @JvmStatic
        private fun runAuthTokenFlow(args: Array<Any?>): Any? {
            try {
                val explicitThis = args[0] as QrAuthenticationFragmentViewModel
                // The arguments are fixed as view model, id, mode and continuation; a mismatch
                // fails with ClassCastException here.
                val flow = FlowInterpreter2(
                    explicitThis,
                    args[1] as String,
                    args[2] as AuthMode,
                    args[3] as Continuation<*>
                )
                val IntegrityCheck = 1737.toShort()
                // Both operands are constants: 0x6C9 and 0x17f is 0x49, so the value is always 73.
                val keyByte = ((IntegrityCheck.toInt() and 0x17f).toByte()).toInt()
                val IntegrityCheckByS = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(2998, IntegrityCheck.toInt(), keyByte, slotArray)
                    slotArray[0] as String
                }
                val realtimeStatusuiFrameLayout = run {
                    val slotArray = arrayOfNulls<Any>(1)
                    decodeString(3889, 1860, 74, slotArray)
                    slotArray[0] as String
                }
                val methodArgs = arrayOf(
                    realtimeStatusuiFrameLayout
                )
                val TargetClassName = try {
                    val TargetClass = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    val resolvedName = run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(2096, 1856, encodedStrings[64].toInt(), slotArray)
                        slotArray[0] as String
                    }
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    paramTypes[0] = Class.forName(run {
                        val slotArray = arrayOfNulls<Any>(1)
                        decodeString(8712, 1845, encodedStrings[93].toInt(), slotArray)
                        slotArray[0] as String
                    })
                    TargetClass.getMethod(resolvedName, *paramTypes).invoke(IntegrityCheckByS, *methodArgs) as Array<Any?>
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val CoreIntegrationClass = IntArray(TargetClassName.size)
                for (index in TargetClassName.indices) {
                    CoreIntegrationClass[index] = try {
                        val TargetName = TargetClassName[index]
                        val SanitizedtargetClassName = arrayOf(TargetName)
                        val keyC: Short = 206
                        val keyD = 1844
                        val CallBackTable = encodedStrings
                        val TargetClassBySanitizedKeyE = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val CallBackMethodName = run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(9887, 1854, CallBackTable[15].toInt(), slotArray)
                            slotArray[0] as String
                        }
                        val KeyIntegration = arrayOfNulls<Class<*>>(1)
                        KeyIntegration[0] = Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(8712, 1845, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        })
                        val intValue =
                            TargetClassBySanitizedKeyE.getMethod(CallBackMethodName, *KeyIntegration)
                                .invoke(null, *SanitizedtargetClassName)
                        Class.forName(run {
                            val slotArray = arrayOfNulls<Any>(1)
                            decodeString(keyC, keyD, CallBackTable[93].toInt(), slotArray)
                            slotArray[0] as String
                        }).getMethod(
                            run {
                                val slotArray = arrayOfNulls<Any>(1)
                                decodeString(9893, 1853, CallBackTable[70].toInt(), slotArray)
                                slotArray[0] as String
                            }
                        ).invoke(intValue) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                var pc = 0
                while (true) {
                    var nextPc = pc + 1
                    try {
                        when (flow.execute(CoreIntegrationClass[pc])) {
                            -16 -> {
                                pc = 37
                                continue
                            }

                            -15 -> {
                                flow.execute(23)
                                val state = flow.status
                                nextPc = 22
                                // Jumps to step 9 only when the status is 18; any other status
                                // continues at step 22.
                                if (state != 5 && state == 18) {
                                    pc = 9
                                    continue
                                }
                            }

                            -14 -> {
                                pc = 1
                                continue
                            }

                            -13 -> {
                                pc = 36
                                continue
                            }

                            -12 -> {
                                flow.execute(17)
                                if (flow.status == 0) {
                                    pc = 35
                                    continue
                                }
                            }

                            -11 -> {
                                flow.execute(10)
                                throw flow.value as Throwable
                            }

                            -10 -> {
                                pc = 38
                                continue
                            }

                            -9 -> {
                                pc = 40
                                continue
                            }

                            -8 -> {
                                flow.execute(17)
                                if (flow.status == 0) {
                                    pc = 20
                                    continue
                                }
                            }

                            -7 -> {
                                flow.counter = 1
                                flow.execute(3)
                                flow.execute(16)
                                savedStateB = flow.status
                            }

                            -6 -> {
                                flow.counter = savedStateA
                                flow.execute(11)
                            }

                            -5 -> {
                                flow.execute(10)
                                // Whatever runAuth returned and step 5 stored is handed back to
                                // the caller without change.
                                return flow.value
                            }

                            -4 -> {
                                pc = 27
                                continue
                            }

                            -3 -> {
                                pc = 11
                                continue
                            }

                            -2 -> {
                                // The counter is set to 4 for the four execute(4) reads, which
                                // must come back as view model, id, mode and continuation in that
                                // order or the casts throw ClassCastException.
                                flow.counter = 4
                                flow.execute(3)
                                flow.execute(4)
                                val model = flow.value as QrAuthenticationFragmentViewModel
                                flow.execute(4)
                                val authId = flow.value as String
                                flow.execute(4)
                                val authMode = flow.value as AuthMode
                                flow.execute(4)
                                flow.pending = model.runAuth(
                                    authId,
                                    authMode,
                                    flow.value as Continuation<AuthTokenPayload>
                                )
                                flow.execute(5)
                            }

                            -1 -> {
                                pc = 5
                                continue
                            }

                            else -> {}
                        }
                        pc = nextPc
                    } catch (throwable: Throwable) {
                        if (nextPc < 23 || nextPc > 27) {
                            throw throwable
                        }
                        // The failure is handed to the interpreter before execute(26), and the
                        // loop then resumes at step 21.
                        flow.pending = throwable
                        flow.execute(26)
                        pc = 21
                    }
                }
            } catch (undeclaredThrowable: Throwable) {
                throw rethrow(undeclaredThrowable)
            }
        }

    }

}
