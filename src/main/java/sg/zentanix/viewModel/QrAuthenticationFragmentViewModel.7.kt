package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.DispatcherProvider
import o.TimeProvider
import retrofit2.HttpException
import sg.zentanix.model.AuthTokenPayload
import sg.zentanix.sp.R

/**
 * Drives the QR authentication screen. It covers the pre-consent step, the consent checks, and the
 * auth flow, and reports loading, popup errors and a final ProcessStatus to the UI.
 */
class QrAuthenticationFragmentViewModel(
    private val context: Application, private val authRepository: CdiLinkRepository,
    private val consentRepository: ConsentRepository,
    private val timeProvider: TimeProvider,
    private val dispatcherProvider: DispatcherProvider,
    ) : AndroidViewModel(context) {

    private val _loading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.Idle)
    val uiState: StateFlow<AuthUiState> = _uiState

    private val _authCompletedState = MutableLiveData<Boolean>()
    val authCompletedState: LiveData<Boolean> get() = _authCompletedState

    private val _setLastAuthStatus = MutableLiveData<String?>()
    val setLastAuthStatus: LiveData<String?> get() = _setLastAuthStatus

    private val _errorMsg = MutableLiveData<SingleEvent<Any?>>()
    val error: LiveData<SingleEvent<Any?>> get() = _errorMsg

    private val _errorMsgPopUp = MutableLiveData<SingleEvent<Pair<String, Any?>>>()
    val errorMsgPopUp: LiveData<SingleEvent<Pair<String, Any?>>> get() = _errorMsgPopUp

    private val _loadPreConsent = MutableLiveData<SingleEvent<Boolean>>()
    val loadPreConsent: LiveData<SingleEvent<Boolean>> get() = _loadPreConsent

    private val _authCompleted = MutableLiveData<SingleEvent<ProcessStatus>>()
    val authCompleted: LiveData<SingleEvent<ProcessStatus>> get() = _authCompleted

    private val _tokenData = MutableLiveData<SingleEvent<AuthTokenPayload>?>()

    /**
     * Starts at ScamLoading. It is changed by preConsentBeforeAuth and proceedAction.
     */
    private var _authStep = AuthStep.ScamLoading
    /**
     * Holds the value computed in handleDynamicAuth. It is passed as-is to initiateAuth by both
     * startAuth and runAuthFlow.
     */
    var _expiryTimeInMinutes: Long = 0
    private var activeAuthJob: Job? = null
    val tokenData: LiveData<SingleEvent<AuthTokenPayload>?> get() = _tokenData

    private lateinit var authFlowUseCase: AuthFlowUseCase

    init {
        val tokenRepository =
            TokenRepository()

        authFlowUseCase = AuthFlowUseCase(
            authRepository = authRepository,
            consentRepository = consentRepository,
            tokenRepository = tokenRepository,
            ioDispatcher = Dispatchers.IO,
            mainDispatcher = Dispatchers.Main,
            computationDispatcher = Dispatchers.Default
        )
    }


    /**
     * Property initializers run in declaration order, so _authStep is already ScamLoading here and
     * the first label is R.string.proceed.
     */
    var proceedBtnText: String = context.getString(_authStep.buttonText)


    fun handleAuthToken(authTokenPayload: AuthTokenPayload) {
        val startTime = timeProvider.currentTimeMillis()
        val expiryTime = authTokenPayload.expiryTime

        // Only one job is tracked. Cancelling first stops an earlier expiry timer from posting
        // EXPIRED for a token that has since been replaced.
        activeAuthJob?.cancel()
        activeAuthJob = viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // Waits until the token has expired, then reports it
            delay(expiryTime - (timeProvider.currentTimeMillis() - startTime))
            _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
        }

        preConsentBeforeAuth()
    }

    var dynamicProofNonce : String? = null

    fun handleDynamicAuth(data: AuthModeData) {

        this.dynamicProofNonce = data.dynamicProofNonce

        // Release builds scale the link TTL by 60 * 1000, so a cdiLinkTtl of 5 becomes 300000.
        // Debug builds pass the raw value unchanged. A missing TTL gives 0 in both cases.
        _expiryTimeInMinutes = if (BuildConfig.DEBUG) {
            data.otherInfos?.cdiLinkTtl ?: 0
        } else {
            ((data.otherInfos?.cdiLinkTtl ?: 0) * 60) * 1000
        }

        // With direct auth enabled, the pre-consent screen is skipped and authentication starts
        // immediately.
        if (context.isDirectAuthEnabled()) {
            startAuth(data)
        } else {
            preConsentBeforeAuth()
        }

    }

    private fun startAuth(authData: AuthModeData) {
        _loading.postValue(true)

        activeAuthJob = viewModelScope.launch {
            val modeFactory = AuthModeFactory()

            val authMode = modeFactory.create(authData)

            // The launched coroutine's own scope is handed to initiateAuth. Cancelling
            // activeAuthJob therefore also cancels the work started from it.
            authFlowUseCase.initiateAuth(this, authMode, _expiryTimeInMinutes)
                .onStart {
                    proceedBtnText = context.getString(R.string.authenticating)
                }
                .collect { result ->
                    when (result) {
                        is ResultAuth.Error -> {
                            _loading.postValue(false)
                            // After a failure the label returns to the current step's text,
                            // replacing "authenticating" set in onStart.
                            proceedBtnText = context.getString(_authStep.buttonText)

                            when(result.exception){
                                is ExpiryTimeException ->{
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.EXPIRED_400
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                    onCleared()
                                }
                                is HttpException -> {
                                    val exception = result.exception
                                    // 401/403 and 400 both end as EXPIRED. Any other HTTP code
                                    // shows a popup with an empty title and posts no status.
                                    if (exception.code() == 401 || exception.code() == 403) {
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "Error",
                                                ERROR_MSG.EXPIRED_401or403
                                            )
                                        )
                                        _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                        onCleared()

                                    }
                                    else if(exception.code() == 400){
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "Error",
                                                ERROR_MSG.EXPIRED_400
                                            )
                                        )
                                        _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                        onCleared()
                                    }
                                    else {
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "",
                                                ERROR_MSG.AUTH_EXCEPTION
                                            )
                                        )
                                    }
                                }

                                is ConnectException,
                                is UnknownHostException,
                                is SocketTimeoutException -> {

                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.NETWORK_ERROR
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL_NETWORK))
                                }

                                else -> {
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.AUTH_EXCEPTION
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL))
                                }
                            }
                        }

                        is ResultAuth.Loading -> {
                            _loading.postValue(true)
                        }

                        is ResultAuth.Success -> {
                            _loading.postValue(false)
                            _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_SUCCESS))
                        }
                    }
                }
        }
    }

    val authErrorIfError = SingleEvent(Pair(ERROR_TITLE.context, "getString(R.string.auth_exception)"))

    private fun preConsentBeforeAuth() {
        // The step must change before the label is read, because the label is derived from
        // _authStep.
        _authStep = AuthStep.AuthConsent

        proceedBtnText = context.getString(_authStep.buttonText)
        _uiState.value = AuthUiState.PreConsent
    }

    fun proceedAction() {

        // update is an atomic read-modify-write. A repeated tap while already Loading keeps that
        // state instead of resetting it to Idle.
        _uiState.update {
            when (it) {
                is AuthUiState.PreConsent -> AuthUiState.Loading(context.getString(R.string.authenticating))
                is AuthUiState.Loading -> it
                else -> AuthUiState.Idle
            }
        }

        // Steps are advanced before they are dispatched below. AuthConsentWithPreConsent moves to
        // PreConsentAccepted, and PreConsentCancel falls back to ScamLoading.
        _authStep = when (_authStep) {
            AuthStep.ScamLoading -> AuthStep.ScamLoading
            AuthStep.AuthConsentWithPreConsent -> AuthStep.PreConsentAccepted
            AuthStep.AuthConsent -> AuthStep.AuthConsent
            AuthStep.PreConsentAccepted -> AuthStep.PreConsentAccepted
            AuthStep.PreConsentCancel -> AuthStep.ScamLoading
            AuthStep.AuthUserCancel -> AuthStep.AuthUserCancel
            else -> AuthStep.ScamLoading
        }
        when (_authStep) {
            AuthStep.PreConsentAccepted -> {
                _loadPreConsent.value = SingleEvent(false)
                // The pre-consent screen is dismissed before the consent and auth flow starts.
                proceedAfterPreConsent()

            }
            AuthStep.AuthUserCancel -> _loadPreConsent.value = SingleEvent(false)
            AuthStep.PreConsentCancel ->
                _loadPreConsent.value = SingleEvent(false)
            AuthStep.AuthConsent -> {
                if (context.isDirectAuthEnabled()) {
                    runAuthFlow()
                } else {
                    _loading.postValue(true)

                    activeAuthJob = viewModelScope.launch {
                        // combine emits only after both consent flows have produced a value, then
                        // again whenever either one emits.
                        consentRepository.initialUserConsent()
                            .combine(consentRepository.dynamicUserConsent()) { a, b -> Pair(a, b) }
                            .collect { result ->
                                when (result) {
                                    is ResultAuth.Loading -> {
                                        _loading.postValue(true)
                                    }

                                    is ResultAuth.Error -> {
                                        _uiState.update { AuthUiState.Idle }
                                        _loading.postValue(false)
                                        if (result.status != ResultAuth.Status.PENDING) {
                                            proceedBtnText = context.getString(_authStep.buttonText)
                                            if (result.exception?.message == "No authentication request") {
                                                _errorMsgPopUp.value =
                                                    SingleEvent(
                                                        result.exception.message!!,
                                                        ERROR_MSG.NO_AUTH_REQUEST
                                                    )
                                            } else if (result.exception?.message == "No authentication request except") {
                                                _errorMsgPopUp.value =
                                                    SingleEvent(
                                                        result.exception.message!!,
                                                        ERROR_MSG.NO_AUTH_REQUEST_EXCEPT
                                                    )

                                            } else {
                                                _errorMsgPopUp.value =
                                                    SingleEvent(
                                                        result.exception.message!!,
                                                        ERROR_MSG.VENDOR_ERROR,
                                                    )
                                            }

                                            onCleared()
                                        }
                                    }

                                    is ResultAuth.Success -> {
                                        _uiState.update { AuthUiState.Loading(context.getString(R.string.authenticating)) }
                                        _loading.postValue(false)
                                        runAuthFlow()
                                    }
                                }
                            }
                    }
                }
            }
            AuthStep.AuthConsentWithPreConsent -> Unit
            else -> Unit
        }

    }

    fun proceedAfterPreConsent() {
        if (context.isDirectAuthEnabled()) {
            runAuthFlow()
        } else {
            _loading.postValue(true)

            viewModelScope.launch {
                consentRepository.initialUserConsent().onStart { _loading.postValue(true) }
                    .catch { }.collect { result ->
                        when (result) {
                            is ResultAuth.Loading -> {
                                _loading.postValue(true)
                            }

                            is ResultAuth.Error -> {
                                _loading.postValue(false)

                                // A PENDING error only clears the loading flag. No popup is shown
                                // and the flow keeps collecting.
                                if (result.status != ResultAuth.Status.PENDING) {
                                        // The error message is expected to carry a JSON body with
                                        // escaped quotes. For example, {\"a\":1} is turned into
                                        // {"a":1} before parsing. A parse failure yields null and
                                        // falls through to the generic server-contact message.
                                        val vendorResponse: AuthResponse? = try {
                                            // Step 1: Clean up the raw string (convert \" to ")

                                            val cleanString =
                                                result.exception?.message?.replace("\\\"", "\"")

                                            // Step 2: Parse into AuthResponse

                                            gson.fromJson(
                                                cleanString, AuthResponse::class.java
                                            )
                                        } catch (e: Exception) {
                                            null
                                        }

                                        if (vendorResponse == null) {

                                            _errorMsgPopUp.value = SingleEvent(
                                                context.getString(R.string.error_server_contact),
                                                ERROR_MSG.VENDOR_ERROR
                                            )
                                        } else {
                                            proceedBtnText = context.getString(_authStep.buttonText)
                                            _errorMsgPopUp.value = SingleEvent(
                                                vendorResponse.maskedExceptionMessage,
                                                ERROR_MSG.VENDOR_ERROR
                                            )
                                        }

                                        onCleared()
                                }
                            }

                            is ResultAuth.Success -> {
                                _loading.postValue(false)
                                runAuthFlow()

                            }
                        }
                    }
            }
        }
    }

    @FlowPreview
    fun checkFaceAuth() = flow {
        // Loading is cleared for every result before it is re-emitted, including intermediate
        // ones.
        authRepository.faceAuthenticate().collect { result ->
            _loading.postValue(false)
            emit(result)
        }
    }

    /**
     * This flow is cold, so nothing runs until it is collected. It emits only when
     * handleDynamicAuth throws; otherwise it completes without a value. Loading is cleared in both
     * cases.
     */
    fun getQrFromAuthData(authData: AuthModeData, width: Int = 512, height: Int = 512): Flow<ResultAuth<QrCodePayload>> = flow {
        try {
            _loading.postValue(true)

            handleDynamicAuth(authData)

        } catch (e: Exception) {
            emit(ResultAuth.Error(e)) // Emit error case
        } finally {
            _loading.postValue(false) // Ensure loading state is reset
        }
    }



    fun handleAuthError() {
        // peekContent reads the title without consuming the event, so this can run any number of
        // times. The popup is chosen from the title fixed when authErrorIfError was created.
        when (val type = this.authErrorIfError.peekContent().first) {
            ERROR_TITLE.expiredError -> {
                _errorMsgPopUp.value = SingleEvent(type, ERROR_MSG.EXPIRED)
            }

            ERROR_TITLE.context -> {
                _errorMsgPopUp.value =
                    SingleEvent(type, ERROR_MSG.NETWORK_ERROR)
            }
            else -> _errorMsgPopUp.value = SingleEvent(type, ERROR_MSG.AUTH_EXCEPTION)
        }
    }


    private fun runAuthFlow() {
        activeAuthJob?.cancel()
        // This runs on IO, so the LiveData updates below use postValue rather than setting value.
        activeAuthJob = viewModelScope.launch(Dispatchers.IO) {
            val modeFactory = AuthModeFactory()

            val authData = _tokenData.value?.peekContent()?.let {
                AuthModeData(
                    cdiLinkToken = it.token,
                    otherInfos = it.otherInfos,
                    dynamicProofNonce = dynamicProofNonce
                )
            }!!

            val authMode = modeFactory.create(authData)

            authFlowUseCase.initiateAuth(this, authMode, _expiryTimeInMinutes)
                .onStart {

                    _loading.postValue(true)
                    _uiState.value = AuthUiState.Loading("")
                    if (context.isDirectAuthEnabled())
                        authRepository.authenticateCallBack(Event.Panel.IN_PROGRESS)

                    proceedBtnText = context.getString(R.string.authenticating)
                }
                .catch {
                    _loading.postValue(false)
                    _uiState.value = AuthUiState.Idle

                    if (context.isDirectAuthEnabled()) {
                        with(context) {
                            authRepository.authenticateCallBack(Event.Panel.ERROR, "ERROR_UNKNOWN", "Event.Packet.SEND")
                        }
                    }

                    _errorMsgPopUp.postValue(
                        SingleEvent(
                            "",
                            ERROR_MSG.AUTH_EXCEPTION
                        )
                    )

                }
                .collect { result ->

                    when (result) {

                        is ResultAuth.Loading -> {
                            _loading.postValue(true)
                        }

                        is ResultAuth.Error -> {

                            _loading.postValue(false)


                            proceedBtnText = context.getString(_authStep.buttonText)

                            val exception = result.exception
                            when (exception) {
                                is ExpiryTimeException -> {
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.EXPIRED_400
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                    onCleared()
                                }
                                is ConnectException,
                                is UnknownHostException,
                                is SocketTimeoutException -> {

                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "Error",
                                            ERROR_MSG.NETWORK_ERROR
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL_NETWORK)
                                    )
                                }

                                is HttpException -> {
                                    // Only 401 and 403 show the expired popup and post EXPIRED.
                                    // Every HttpException still reaches onCleared below.
                                    if (exception.code() == 401 || exception.code() == 403) {
                                        _errorMsgPopUp.postValue(
                                            SingleEvent(
                                                "Error",
                                                ERROR_MSG.EXPIRED_401or403
                                            )
                                        )
                                        _authCompleted.postValue(SingleEvent(ProcessStatus.EXPIRED))
                                    }

                                    onCleared()


                                }

                                else -> {
                                    _errorMsgPopUp.postValue(
                                        SingleEvent(
                                            "",
                                            ERROR_MSG.AUTH_EXCEPTION
                                        )
                                    )
                                    _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_FAIL))
                                }
                            }
                        }

                        is ResultAuth.Success -> {
                            _loading.postValue(false)

                            _authCompleted.postValue(SingleEvent(ProcessStatus.PROCESS_SUCCESS))
                            // This is posted only after PROCESS_SUCCESS, so observers of the
                            // last-auth status see it after the success event.
                            _setLastAuthStatus.postValue(getUniqueLMI())
                        }
                    }
                }
        }
    }

    // Button label shown for each step
    private val AuthStep.buttonText: Int
        get() = when (this) {
            AuthStep.ScamLoading -> R.string.proceed
            AuthStep.AuthConsent -> R.string.start
            AuthStep.AuthConsentWithPreConsent -> R.string.start
            AuthStep.PreConsentAccepted -> R.string.start
            AuthStep.PreConsentCancel -> R.string.preconsent_go_back
            AuthStep.AuthUserCancel -> R.string.keep_going
        }

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel,
    }

    enum class ProcessStatus {

        NOT_STARTED,
        PROCESSING,

        PROCESS_SUCCESS,
        PROCESS_FAIL,
        PROCESS_FAIL_NETWORK,

        EXPIRED,

    }

}
