package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import common.Analytics
import common.AnalyticsTracker
import common.AuthTokenService
import common.DispatcherProvider
import common.FlowInterpreter2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.AuthTokenPayload
import sg.zentanix.model.QrAuthResponse
import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class QrAuthenticationFragmentViewModel constructor(
    application: Application,
    private val consentRepository: DispatcherProvider
) : AndroidViewModel(application) {
    enum class ProcessStatus {
        NOT_STARTED,
        PROCESSING,
        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,
        EXPIRED
    }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    /**
     * The table is indexed by AuthMode ordinal and sized to the AuthMode values present at
     * runtime. STEP_UP_AUTH maps to 1 and every other mode to 0.
     */
    object AuthModeSwitchMap {
        @JvmField
        val switchMap: IntArray = IntArray(AuthMode.values().size).also { map ->
            try {
                map[AuthMode.STEP_UP_AUTH.ordinal] = 1
            } catch (_: java.lang.NoSuchFieldError) {
            }
        }
    }

    /**
     * The auth flow is not written as straight code. A program is decoded into an int array and
     * run one opcode at a time. The method returns only through opcode -60; any error that the
     * handler table does not route is rethrown to the caller.
     */
    fun startAuth(pAuthModeData: AuthModeData) {
        // decodeString writes its result into slot 0 of a one-element array. The cast assumes that
        // slot always receives a non-null String; anything else throws here before the program
        // runs.
        fun decoded(seed: Short, offset: Int, key: Int): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, key, out)
            return out[0] as String
        }

        val interpreter = FlowInterpreter2(this, pAuthModeData)
        // The flow runs as an encoded list of opcodes executed by the interpreter.
        val programText = decoded(5608, 1189, (keySeed and 0x15b).toByte().toInt())
        val handlerSeed: Short = 3889
        val separator = decoded(handlerSeed, 1860, 74)

        fun isHandledError(error: Throwable): Boolean =
            Class.forName(decoded(handlerSeed, 1842, keyBytes[93].toInt())).isInstance(error)

        val stringSeed: Short = 8712
        val stringOffset = 1845
        val parts = try {
            val stringClass = Class.forName(decoded(stringSeed, stringOffset, keyBytes[93].toInt()))
            val splitName = decoded(2096, 1856, keyBytes[64].toInt())
            stringClass.getMethod(splitName, Class.forName(decoded(stringSeed, stringOffset, keyBytes[93].toInt())))
                .invoke(programText, separator) as Array<*>
        } catch (t: Throwable) {
            // Errors from reflective calls are unwrapped to their cause. Callers and the handler
            // table then see the exception thrown by the invoked method, not the wrapper.
            throw t.cause ?: t
        }
        // There is one int per split part, in order. A part that fails to parse stops startAuth
        // before any opcode runs.
        val program = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            program[index] = try {
                val integerClass = Class.forName(decoded(206, 1844, keyBytes[93].toInt()))
                val parseName = decoded(9887, 1854, keyBytes[15].toInt())
                val boxed = integerClass.getMethod(parseName, Class.forName(decoded(stringSeed, stringOffset, keyBytes[93].toInt())))
                    .invoke(null, part)
                Class.forName(decoded(206, 1844, keyBytes[93].toInt()))
                    .getMethod(decoded(9893, 1853, keyBytes[70].toInt()))
                    .invoke(boxed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // next defaults to pc + 1. Branch opcodes set pc and continue, which skips the
        // post-processing below, including readOrdinal and pushRegister.
        var pc = 0
        run@ while (true) {
            var next = pc + 1
            var failure: Throwable? = null
            var readOrdinal = false
            var pushRegister = false
            try {
                // Every negative result names a host action handled in this when. Any other value
                // falls through and advances to the next opcode.
                when (interpreter.execute(program[pc])) {
                    -87 -> { pc = 183; continue@run }
                    -86 -> {
                        interpreter.execute(23)
                        val value = interpreter.intValue
                        // The jump goes to 30 only when the value is exactly 1; every other value
                        // goes to 70.
                        if (value != 0 && value == 1) {
                            pc = 30
                            continue@run
                        }
                        pc = 70
                        continue@run
                    }
                    -85 -> { pc = 178; continue@run }
                    -84 -> {
                        interpreter.execute(23)
                        if (interpreter.intValue != 33) {
                            pc = 70
                            continue@run
                        }
                        pc = 30
                        continue@run
                    }
                    -83 -> { pc = 173; continue@run }
                    -82 -> {
                        interpreter.execute(23)
                        val value = interpreter.intValue
                        // The jump goes to 22 only when the value is exactly 62; every other value
                        // goes to 140.
                        if (value != 14 && value == 62) {
                            pc = 22
                            continue@run
                        }
                        pc = 140
                        continue@run
                    }
                    -81 -> { pc = 87; continue@run }
                    -80 -> { pc = 172; continue@run }
                    -79 -> {
                        // This is a conditional branch: zero jumps, and nonzero falls through to
                        // pc + 1.
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 171
                            continue@run
                        }
                    }
                    -78 -> { pc = 111; continue@run }
                    -77 -> { pc = 159; continue@run }
                    -76 -> {
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 158
                            continue@run
                        }
                    }
                    -75 -> { pc = 179; continue@run }
                    -74 -> { pc = 181; continue@run }
                    -73 -> {
                        interpreter.execute(123)
                        if (interpreter.intValue == 0) {
                            pc = 148
                            continue@run
                        }
                    }
                    -72 -> {
                        interpreter.execute(10)
                        // The popped value must be a Throwable; it is rethrown and then routed by
                        // the handler table like any other error.
                        throw interpreter.popped as Throwable
                    }
                    -71 -> { pc = 174; continue@run }
                    -70 -> { pc = 176; continue@run }
                    -69 -> {
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 138
                            continue@run
                        }
                    }
                    -68 -> {
                        // The register is set to the number of values this action takes, which is
                        // 1 here. The same holds everywhere: the register equals the count of pops
                        // and int reads that follow opcode 3.
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        // primaryRegister and secondaryRegister live in the companion object.
                        // Their values are therefore shared by every instance of this view model
                        // and persist between calls.
                        primaryRegister = interpreter.intValue
                    }
                    -67 -> {
                        interpreter.register = secondaryRegister
                        // The value is pushed after the when, through opcode 11, unless a jump
                        // intervenes.
                        pushRegister = true
                    }
                    -66 -> { pc = 118; continue@run }
                    -65 -> { pc = 129; continue@run }
                    -64 -> {
                        interpreter.execute(17)
                        if (interpreter.intValue == 0) {
                            pc = 128
                            continue@run
                        }
                    }
                    -63 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(16)
                        secondaryRegister = interpreter.intValue
                    }
                    -62 -> {
                        interpreter.register = primaryRegister
                        pushRegister = true
                    }
                    -61 -> { pc = 1; continue@run }
                    -60 -> return
                    -59 -> {
                        interpreter.register = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val status = interpreter.popped as ProcessStatus
                        interpreter.execute(4)
                        val code = interpreter.popped as String?
                        interpreter.result = QrAuthResponse(status, code)
                        interpreter.execute(5)
                    }
                    -58 -> {
                        interpreter.result = ProcessStatus.PROCESS_FAIL
                        interpreter.execute(5)
                    }
                    -57 -> { pc = 115; continue@run }
                    -56 -> {
                        interpreter.result = ""
                        interpreter.execute(5)
                    }
                    -55 -> { pc = 101; continue@run }
                    -54 -> {
                        interpreter.register = 3
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Three values are taken in order: the builder, the auth data and the
                        // optional value string.
                        val builder = interpreter.popped as TokenPrefixBuilder
                        interpreter.execute(4)
                        val data = interpreter.popped as AuthModeData
                        interpreter.execute(4)
                        interpreter.result = builder.buildTokenPrefix(data, interpreter.popped as String?)
                        interpreter.execute(5)
                    }
                    -53 -> {
                        interpreter.result = TokenPrefixBuilder
                        interpreter.execute(5)
                    }
                    -52 -> { pc = 149; continue@run }
                    -51 -> {
                        interpreter.result = "003"
                        interpreter.execute(5)
                    }
                    -50 -> { pc = 93; continue@run }
                    -49 -> {
                        interpreter.result = "002"
                        interpreter.execute(5)
                    }
                    -48 -> { pc = 90; continue@run }
                    -47 -> { pc = 162; continue@run }
                    -46 -> {
                        interpreter.execute(32)
                        if (interpreter.intValue == 0) {
                            pc = 86
                            continue@run
                        }
                    }
                    -45 -> { pc = 98; continue@run }
                    -44 -> { pc = 80; continue@run }
                    -43 -> {
                        interpreter.execute(95)
                        if (interpreter.intValue == 0) {
                            pc = 79
                            continue@run
                        }
                    }
                    -42 -> readOrdinal = true
                    -41 -> {
                        interpreter.result = AuthModeSwitchMap.switchMap
                        interpreter.execute(5)
                    }
                    -40 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as AuthModeData).authMode
                        interpreter.execute(5)
                    }
                    -39 -> { pc = 120; continue@run }
                    -38 -> {
                        interpreter.register = 6
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // Six slots are consumed: scope, context, start and block are popped, then
                        // an int of default bits is read, then one more value is popped.
                        val scope = interpreter.popped as CoroutineScope
                        interpreter.execute(4)
                        val contextArg = interpreter.popped
                        interpreter.execute(4)
                        val startArg = interpreter.popped
                        interpreter.execute(4)
                        @Suppress("UNCHECKED_CAST")
                        val block = interpreter.popped as suspend CoroutineScope.() -> Unit
                        interpreter.execute(16)
                        val defaults = interpreter.intValue
                        interpreter.execute(4)
                        // bits set in defaults select launch's default context and start
                        interpreter.result = scope.launch(
                            if ((defaults and 1) != 0) EmptyCoroutineContext else contextArg as CoroutineContext,
                            if ((defaults and 2) != 0) CoroutineStart.DEFAULT else startArg as CoroutineStart,
                            block
                        )
                        interpreter.execute(5)
                    }
                    -37 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as Function2<*, *, *>
                        interpreter.execute(5)
                    }
                    -36 -> {
                        interpreter.register = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val model = interpreter.popped as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        val tag = interpreter.popped as String?
                        interpreter.execute(4)
                        val data = interpreter.popped as AuthModeData
                        // the last slot holds a continuation that the lambda does not need
                        interpreter.execute(4)
                        // This lambda is the body of the auth coroutine. It is returned as a
                        // value, not run here.
                        val authFlow: suspend CoroutineScope.() -> Unit = flow@{
                            val networkState = dispatch(
                                arrayOf<Any?>(model), -1341720382, 1341720387,
                                System.currentTimeMillis().toInt()
                            ) as StateFlow<*>
                            // A null network state counts as offline, the same as false. The UI
                            // then gets PROCESS_FAIL_NETWORK and no token is requested.
                            if (networkState.value != true) {
                                @Suppress("UNUSED_VARIABLE")
                                val logArgs = arrayOf<Any?>(tag, "No Network!")
                                processAuthResponse(model, QrAuthResponse(ProcessStatus.PROCESS_FAIL_NETWORK))
                                return@flow
                            }
                            if (data.authType == AuthModeData.AUTH_TYPE.STANDARD) {
                                // A failure while preparing the login is only logged. The flow
                                // still goes on to request the token payload.
                                try {
                                    AuthTokenService.prepareLogin(
                                        getUiState(model),
                                        data.refData,
                                        "LoginQRMobile",
                                        getRepository(model).applicationContext,
                                        dispatch(
                                            arrayOf<Any?>(model), -2115627905, 2115627906,
                                            System.currentTimeMillis().toInt()
                                        ) as Analytics
                                    )
                                } catch (e: Throwable) {
                                    Timber.d(
                                        null as Throwable?,
                                        "Debug -- %s error occurred, exception message -- %s",
                                        tag,
                                        e.message.toString()
                                    )
                                }
                            }
                            val payload: AuthTokenPayload? = when (data.authType) {
                                AuthModeData.AUTH_TYPE.STANDARD ->
                                    suspendCoroutineUninterceptedOrReturn<AuthTokenPayload?> { continuation ->
                                        dispatch(
                                            arrayOf<Any?>(model, data.refData, data.authMode, continuation),
                                            -118188012, 118188019, System.currentTimeMillis().toInt()
                                        )
                                    }
                                AuthModeData.AUTH_TYPE.REBUILD ->
                                    suspendCoroutineUninterceptedOrReturn<AuthTokenPayload?> { continuation ->
                                        dispatch(
                                            arrayOf<Any?>(model, data.refData, data.authMode, continuation),
                                            2097288535, -2097288531, System.currentTimeMillis().toInt()
                                        )
                                    }
                            }
                            // A null payload ends the flow without reporting success or failure.
                            if (payload == null) {
                                return@flow
                            }
                            val appLaunchUrl: CharSequence? = payload.app_launch_url
                            // The app-to-app event is tracked only when the launch URL is present
                            // and not blank.
                            if (appLaunchUrl != null && !appLaunchUrl.isBlank()) {
                                AnalyticsTracker.trackEvent(
                                    dispatch(
                                        arrayOf<Any?>(model), -2115627905, 2115627906,
                                        System.currentTimeMillis().toInt()
                                    ) as Analytics,
                                    "auth_app_to_app",
                                    "app",
                                    payload.app_launch_url
                                )
                            }
                            // qrType is 2 for APP_LINK and 1 for every other auth mode.
                            payload.qrType = if (data.authMode == AuthMode.APP_LINK) 2 else 1
                            // Any pending job is awaited before the payload is applied, so its
                            // work completes first.
                            getPendingJob(model)?.join()
                            applyPayload(model, payload)
                            // Success is reported before runAuthFlow starts with the same payload.
                            processAuthResponse(model, QrAuthResponse(ProcessStatus.PROCESS_SUCCESS))
                            model.runAuthFlow(payload)
                        }
                        interpreter.result = authFlow
                        interpreter.execute(5)
                    }
                    -35 -> {
                        interpreter.register = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val context = interpreter.popped as CoroutineContext
                        interpreter.execute(4)
                        interpreter.result = context.plus(interpreter.popped as CoroutineContext)
                        interpreter.execute(5)
                    }
                    -34 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as CoroutineContext
                        interpreter.execute(5)
                    }
                    -33 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as DispatcherProvider).getDispatcher()
                        interpreter.execute(5)
                    }
                    -32 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthenticationFragmentViewModel).consentRepository
                        interpreter.execute(5)
                    }
                    -31 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as ViewModel).viewModelScope
                        interpreter.execute(5)
                    }
                    -30 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as ViewModel
                        interpreter.execute(5)
                    }
                    -29 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped as CoroutineExceptionHandler
                        interpreter.execute(5)
                    }
                    -28 -> {
                        // Four values are popped. The first is discarded because
                        // CoroutineExceptionHandler supplies its own key.
                        interpreter.register = 4
                        interpreter.execute(3)
                        // the handler key is supplied by CoroutineExceptionHandler itself
                        interpreter.execute(4)
                        interpreter.execute(4)
                        val flowTag = interpreter.popped as String?
                        interpreter.execute(4)
                        val handlerModel = interpreter.popped as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        interpreter.result = CoroutineExceptionHandler { _, throwable ->
                            Timber.d(
                                null as Throwable?,
                                "Debug -- %s error occurred, exception message -- %s",
                                flowTag,
                                throwable.message.toString()
                            )
                            // An uncaught error in the coroutine is logged with the flow tag and
                            // reported as PROCESS_FAIL.
                            handlerModel.applyAuthResponse(QrAuthResponse(ProcessStatus.PROCESS_FAIL))
                        }
                        interpreter.execute(5)
                    }
                    -27 -> {
                        interpreter.result = "QrCode NDI Flow"
                        interpreter.execute(5)
                    }
                    -26 -> {
                        interpreter.result = CoroutineExceptionHandler.Key
                        interpreter.execute(5)
                    }
                    -25 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        (interpreter.popped as QrAuthenticationFragmentViewModel).executeFlow()
                    }
                    -24 -> {
                        interpreter.register = 2
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val model = interpreter.popped as QrAuthenticationFragmentViewModel
                        interpreter.execute(4)
                        model.applyAuthResponse(interpreter.popped as QrAuthResponse)
                    }
                    -23 -> {
                        interpreter.register = 4
                        interpreter.execute(3)
                        interpreter.execute(4)
                        val status = interpreter.popped as ProcessStatus
                        interpreter.execute(4)
                        val code = interpreter.popped as String?
                        interpreter.execute(16)
                        // With defaults = 2, the popped code is ignored and the response is built
                        // with its default code.
                        val defaults = interpreter.intValue
                        interpreter.execute(4)
                        // bit 2 selects the response's default code
                        interpreter.result = if ((defaults and 2) != 0) {
                            QrAuthResponse(status)
                        } else {
                            QrAuthResponse(status, code)
                        }
                        interpreter.execute(5)
                    }
                    -22 -> { pc = 35; continue@run }
                    -21 -> {
                        interpreter.execute(17)
                        if (interpreter.intValue == 0) {
                            pc = 34
                            continue@run
                        }
                    }
                    -20 -> { pc = 184; continue@run }
                    -19 -> { pc = 186; continue@run }
                    -18 -> {
                        interpreter.execute(123)
                        if (interpreter.intValue == 0) {
                            pc = 29
                            continue@run
                        }
                    }
                    -17 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as AuthModeData).refData
                        interpreter.execute(5)
                    }
                    -16 -> { pc = 70; continue@run }
                    -15 -> { pc = 130; continue@run }
                    -14 -> {
                        interpreter.execute(17)
                        if (interpreter.intValue == 0) {
                            pc = 21
                            continue@run
                        }
                    }
                    -13 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        // 1 is pushed when the popped text is blank and 0 otherwise. A null or
                        // non-text value throws here.
                        interpreter.register = if ((interpreter.popped as CharSequence).isBlank()) 1 else 0
                        interpreter.execute(11)
                    }
                    -12 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = interpreter.popped
                        interpreter.execute(5)
                    }
                    -11 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthenticationFragmentViewModel).getCurrentCode()
                        interpreter.execute(5)
                    }
                    -10 -> { pc = 15; continue@run }
                    -9 -> {
                        interpreter.execute(128)
                        if (interpreter.intValue == 0) {
                            pc = 14
                            continue@run
                        }
                    }
                    -8 -> {
                        interpreter.result = ProcessStatus.PROCESS_SUCCESS
                        interpreter.execute(5)
                    }
                    -7 -> { pc = 107; continue@run }
                    -6 -> { pc = 8; continue@run }
                    -5 -> {
                        interpreter.execute(128)
                        if (interpreter.intValue == 0) {
                            pc = 7
                            continue@run
                        }
                    }
                    -4 -> {
                        interpreter.result = ProcessStatus.PROCESSING
                        interpreter.execute(5)
                    }
                    -3 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthResponse).authRequestState
                        interpreter.execute(5)
                    }
                    -2 -> {
                        interpreter.register = 1
                        interpreter.execute(3)
                        interpreter.execute(4)
                        interpreter.result = (interpreter.popped as QrAuthenticationFragmentViewModel).getAuthResponse()
                        interpreter.execute(5)
                    }
                    -1 -> { pc = 108; continue@run }
                    else -> {}
                }
            } catch (t: Throwable) {
                failure = t
            }
            // These follow-up steps run only when the opcode itself did not fail. Their own errors
            // are captured into failure, so they pass through the same handler table.
            if (failure == null && readOrdinal) {
                try {
                    // For readOrdinal, one value is popped and an int is read from it through a
                    // reflective call. That int becomes the pushed register.
                    interpreter.register = 1
                    interpreter.execute(3)
                    interpreter.execute(4)
                    val target = interpreter.popped
                    val ordinal = try {
                        Class.forName(decoded(2395, 1847, keyBytes[93].toInt()))
                            .getMethod(decoded(12706, 1854, keyBytes[11].toInt()))
                            .invoke(target) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    interpreter.register = ordinal
                    pushRegister = true
                } catch (t: Throwable) {
                    failure = t
                }
            }
            if (failure == null && pushRegister) {
                try {
                    interpreter.execute(11)
                } catch (t: Throwable) {
                    failure = t
                }
            }
            // Handler table, keyed on next (pc + 1). An error of the handled type goes to 188 when
            // next is 31..35 or 87..88, and to 189 when next is 93..98 or 102..103. An error of
            // any type goes to 139 when next is 144..149. For example, a handled error thrown at
            // pc 32 gives next 33 and lands at 188. Any other case rethrows and ends startAuth.
            if (failure != null) {
                // Errors raised inside guarded opcode ranges jump to their handler; others propagate.
                next = if (!isHandledError(failure) || next < 31 || next > 35) {
                    if (!isHandledError(failure) || next < 87 || next > 88) {
                        if (isHandledError(failure) && next >= 93 && next <= 98) {
                            189
                        } else if (isHandledError(failure) && next >= 95 && next <= 98) {
                            189
                        } else if (isHandledError(failure) && next >= 102 && next <= 103) {
                            189
                        } else {
                            if (next < 144 || next > 149) {
                                throw failure
                            }
                            139
                        }
                    } else {
                        188
                    }
                } else {
                    188
                }
                // The error becomes the interpreter result and is handed over through opcode 26
                // before the jump, so the handler code can inspect it.
                interpreter.result = failure
                interpreter.execute(26)
            }
            pc = next
        }
    }

    /**
     * startAuth reads keyBytes and keySeed. keyBytes is lateinit, so it must be assigned before
     * startAuth runs, or the first read throws.
     */
    companion object TokenPrefixBuilder {
        private lateinit var keyBytes: ByteArray
        private var keySeed: Int = 0
        private var primaryRegister: Int = 0
        private var secondaryRegister: Int = 0

        /**
         * STEP_UP_AUTH gives "883-T". Otherwise REBUILD gives "873-T" and every other auth type
         * gives "85-T". A null value appends "null". For example, STANDARD with "42" gives
         * "85-T42", and with null gives "85-Tnull".
         */
        fun buildTokenPrefix(payload: AuthModeData, value: String?): String {
            return if (payload.authMode != AuthMode.STEP_UP_AUTH) {
                if (payload.authType == AuthModeData.AUTH_TYPE.REBUILD) {
                    "873-T" + value.toString()
                } else "85-T"  + value.toString()
            }
            else{
                "883-T" + value.toString()
                }
        }
    }

}
