package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import o.ReflectionCache as ClassResolver
import o.CurrentTimeProvider
import o.NetworkChecker as NetworkUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import common.MoshiProvider
import o.NuDetectStarter
import o.NuDetectCallback
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.AuthRequestObject
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.model.NDIApiErrorResponse
import sg.zentanix.service.AuthVerifyApi
import sg.zentanix.service.NdiRequestAssertionInterceptor
import kotlin.math.sign
import javax.inject.Inject
import app.NdiApplication
import androidx.lifecycle.MutableLiveData

class AuthenticationVerifyFragmentViewModel @Inject constructor(
    private val authManager: NdiApplication,
    private val defaultPreference: SharedPreferences,
    private val preferencesEditor: SharedPreferences.Editor,
    private val analytics: AnalyticsTracker,
    private val verifyApi: AuthVerifyApi,
) : AndroidViewModel(authManager) {

    var requestCode: Int? = null

    // Store object created by a factory whose class is resolved at runtime
    private val preferenceStore: Any? by lazy {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val factory = (ClassResolver.resolve(
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
            87 - elapsedRealtime.sign,
            21 - KeyEvent.keyCodeFromString("")
        ) as Class<*>).getField("INotificationSideChannel").get(null) as CurrentTimeProvider.Factory
        factory.create(getApplication<Application>())
    }

    // The user's secure preferences, read through the store's reflectively looked-up getter
    private val securePreferences: SharedPreferences by lazy {
        val store = preferenceStore
        try {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            (ClassResolver.resolve(
                (1 - elapsedCpuTime.sign).toChar(),
                86 - TextUtils.indexOf("", "", 0),
                SystemClock.uptimeMillis().sign + 20
            ) as Class<*>).getMethod("cancel").invoke(store) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the invoked method throws, so rethrow that original
            // cause and fall back to the wrapper only when there is none.
            throw e.cause ?: e
        }
    }

    // Reads the stored FFID through the store's reflectively looked-up preferences
    private val ffid: String by lazy {
        // A missing key yields an empty string, never null.
        securePreferences.getString("NDI_FFID", null) ?: ""
    }

    val status = MutableLiveData<Int>( 0 )

    val nuDetectPayload = MutableLiveData<String>()

    // Sets the value directly on the main thread unless a post is forced
    private fun updateStatus(value: Int, forcePost: Boolean) {
        if (ArchTaskExecutor.getInstance().isMainThread && !forcePost) {
            status.setValue( value )
        } else {
            status.postValue( value )
        }
    }

    fun authenticate(
        payload: AuthTokenPayload,
        isPasswordEmpty: Boolean,
        methodId: String?
    ) {
        val current = status.getValue()
        // Status 1 marks a run in progress; a second call while it is set returns without
        // launching another.
        if (current != null && current == 1) {
            return
        }
        // Set before the launch so a call right after this one already sees 1.
        updateStatus( 1, false )
        // Any failure inside the launched block falls back to fetching the NuDetect payload.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            fetchNuDetectPayload()
        }
        viewModelScope.launch(
            Dispatchers.IO + exceptionHandler,
            block = {
                updateStatus( 0, true )
            }
        )

    }

    fun initNuDetect(starter: NuDetectStarter, context: Context) {
        if (NetworkUtils.isNetworkAvailable( authManager )) {
            starter.notify(context, NuDetectCallback<Void> { fetchNuDetectPayload() })
        } else {
            // -3 is the no-network status; no fetch is attempted.
            status.setValue( -3 )
        }
    }

    fun fetchNuDetectPayload() {
        // Failures are dropped, leaving nuDetectPayload at its previous value.
        val errorHandler = CoroutineExceptionHandler { _, _ ->
        }

        viewModelScope.launch(
            Dispatchers.IO + errorHandler,
            block = {
                nuDetectPayload.postValue( ffid )
            }
        )
    }

    /** Where this request's verification stands; the screen shows it (Compose state). */
    var authState: AuthState by mutableStateOf(AuthState.NOT_AUTHENTICATING)

    /** The code of the last failure that gave one, shown on its end screen. */
    var errorCode: String? by mutableStateOf(null)
        private set

    private var authEntryPointAnalytic: String? = null
    private var deviceShaken = false
    private var intrusiveA11yAppsInstalled = false
    private var eServiceLaunched = false
    private var analyticsSent = false
    private var recordedResult: String? = null
    private var endedAt = 0L
    private var verifyJob: Job? = null

    /** Where the login was started from (QR scan, push, shortcut), for the verification's event. */
    fun setAuthEntryPointAnalytic(entryPoint: String?) {
        authEntryPointAnalytic = entryPoint
    }

    /** Whether the device was shaken as the request came (sent with the verification). */
    fun setDeviceShaken(shaken: Boolean) {
        deviceShaken = shaken
    }

    /** Whether accessibility apps that can read the screen are installed (sent with the verification). */
    fun setIntrusiveA11yAppsInstalled(installed: Boolean) {
        intrusiveA11yAppsInstalled = installed
    }

    fun isEServiceLaunched(): Boolean = eServiceLaunched

    fun setEServiceLaunched(launched: Boolean) {
        eServiceLaunched = launched
    }

    fun isAnalyticsSent(): Boolean = analyticsSent

    fun setAnalyticsSent(sent: Boolean) {
        analyticsSent = sent
    }

    /** The system back is the screen's own while a verification runs or has ended. */
    fun backHandlerState(): Boolean = authState != AuthState.NOT_AUTHENTICATING

    /** When the verification ended (the end screen's date and time). */
    fun authTimestamp(): Long = endedAt

    /**
     * Confirms the login [payload] names ([authModeData]'s reference) with the app's server: the
     * request (the reference, the device's FFID, the request's nonce and the time) goes through
     * the request-assertion interceptor; the answer decides the end state. Offline it stops at
     * once with no network; a verification already running is not started twice.
     */
    fun verifyAuthenticationMethod(payload: AuthTokenPayload, authModeData: AuthModeData) {
        if (authState == AuthState.VERIFYING_AUTHENTICATION) return
        errorCode = null
        if (!NetworkUtils.isNetworkAvailable(authManager)) {
            authState = AuthState.FAIL_NO_NETWORK
            return
        }
        authState = AuthState.VERIFYING_AUTHENTICATION
        analytics.logEvent("authentication_verify", "entry_point", authEntryPointAnalytic)
        verifyJob = viewModelScope.launch(AuthPayloadExceptionHandler(CoroutineExceptionHandler, this, payload) + Dispatchers.IO) {
            val body = AuthRequestObject(authModeData.refData, ffid, payload.nonce, authManager.networkTimeMillis() / 1000)
            val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                scope = "spm_auth",
                nric = securePreferences.getString("user_id", null).orEmpty(),
                uuid = securePreferences.getString("uuid", null).orEmpty(),
                ffid = ffid,
                extraClaimsMap = mapOf(
                    "device_shaken" to deviceShaken.toString(),
                    "intrusive_a11y_apps" to intrusiveA11yAppsInstalled.toString(),
                ),
            )
            val result = verifyApi.verifyAuthentication(config, body)
            endedAt = System.currentTimeMillis()
            if (result.isSuccessful) {
                preferencesEditor.putInt("AUTH_SUCCESS_COUNT", defaultPreference.getInt("AUTH_SUCCESS_COUNT", 0) + 1).apply()
                authState = AuthState.AUTHENTICATION_SUCCESS
            } else {
                val error = runCatching {
                    result.errorBody()?.string()?.let { MoshiProvider.getMoshi().adapter(NDIApiErrorResponse::class.java).fromJson(it) }
                }.getOrNull()
                errorCode = error?.id ?: result.code().toString()
                authState = when (error?.error) {
                    "AUTH_REF_NOT_FOUND" -> AuthState.AUTH_REF_NOT_FOUND
                    "NCA_CERT_REVOKED" -> AuthState.NCA_CERT_REVOKED
                    "ACCESS_BLOCKED_SAFEGUARD" -> AuthState.ACCESS_BLOCKED_SAFEGUARD
                    "ACCESS_BLOCKED_SECURITY_PREFERENCES" -> AuthState.ACCESS_BLOCKED_SECURITY_PREFERENCES
                    else -> AuthState.AUTHENTICATION_FAIL
                }
            }
        }
    }

    /** A verification that could not complete: [statusCode] is published and the login has failed. */
    fun resetState(statusCode: Int) {
        updateStatus(statusCode, true)
        endedAt = System.currentTimeMillis()
        authState = AuthState.AUTHENTICATION_FAIL
    }

    /** The e-service shortcut's login of [payload] failed: the login ends failed. */
    fun handleShortcutFailure(payload: AuthTokenPayload, authModeData: AuthModeData) {
        analytics.logEvent("eservice_shortcut_fail", "auth_ref", authModeData.refData.ifEmpty { payload.client_identifier.orEmpty() })
        endedAt = System.currentTimeMillis()
        authState = AuthState.AUTHENTICATION_FAIL
    }

    /** Records a failed login's [errorCode] once per request and code (the end screen calls it as it draws). */
    fun recordResult(authModeData: AuthModeData, errorCode: String) {
        val key = authModeData.refData + "|" + errorCode
        if (recordedResult == key) return
        recordedResult = key
        analytics.logEvent("authentication_fail", "error_code", "${authModeData.authMode.name}: $errorCode")
    }

    /** The user's account can't log in ([message]): logged before the screen says so. */
    fun logInvalidAccount(authModeData: AuthModeData, message: String) {
        analytics.logEvent("invalid_account", "reason", "${authModeData.authMode.name} ${authModeData.refData}: $message")
    }

    /** The screen closes: a verification still running is dropped. */
    fun onAuthenticationClosed() {
        verifyJob?.cancel()
        verifyJob = null
        if (authState == AuthState.VERIFYING_AUTHENTICATION) authState = AuthState.NOT_AUTHENTICATING
    }

    /**
     * Where the verification of an authentication request stands, as the screen shows it.
     */
    enum class AuthState {
        NOT_AUTHENTICATING,
        VERIFYING_AUTHENTICATION,
        AUTHENTICATION_SUCCESS,
        AUTHENTICATION_FAIL,
        AUTHENTICATION_FAIL_RESET,
        AUTH_REF_NOT_FOUND,
        FAIL_NO_NETWORK,
        NCA_CERT_REVOKED,
        THREAT_DETECTED,
        ACCESS_BLOCKED_SAFEGUARD,
        ACCESS_BLOCKED_SECURITY_PREFERENCES
    }
}
