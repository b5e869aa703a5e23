package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import common.BackStackOperation
import o.ReflectionCache as ClassResolver
import common.ClearBackstackOperation
import o.CurrentTimeProvider
import common.NetworkUtils
import common.ThreadUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.getOnlyElement
import o.weak
import sg.zentanix.model.AuthTokenPayload
import kotlin.math.sign
import javax.inject.Inject
import app.NdiApplication
import androidx.lifecycle.MutableLiveData

class AuthenticationVerifyFragmentViewModel @Inject constructor(
    private val authManager: NdiApplication,
    private val defaultPreference: SharedPreferences,
    private val preferencesEditor: SharedPreferences.Editor,
    private val clearBackstackOperation: ClearBackstackOperation,
    private val backStackOperation: BackStackOperation
) : AndroidViewModel(authManager) {

    var requestCode: Int? = null

    // Store object created by a factory whose class is resolved at runtime
    private val preferenceStore: Any by lazy {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val factory = (ClassResolver.resolve(
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
            87 - elapsedRealtime.sign,
            21 - KeyEvent.keyCodeFromString("")
        ) as Class<*>).getField("INotificationSideChannel").get(null) as CurrentTimeProvider.Factory
        factory.create(getApplication<Application>())
    }

    // Reads the stored FFID through the store's reflectively looked-up preferences
    private val ffid: String by lazy {
        val store = preferenceStore
        val preferences = try {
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
        // A missing key yields an empty string, never null.
        preferences.getString("NDI_FFID", null) ?: ""
    }

    val status = MutableLiveData<Int>( 0 )

    val nuDetectPayload = MutableLiveData<String>()

    // Sets the value directly on the main thread unless a post is forced
    private fun updateStatus(value: Int, forcePost: Boolean) {
        if (ThreadUtils.isMainThread() && !forcePost) {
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

    fun initNuDetect(activity: getOnlyElement, authCallback: Context) {
        if (NetworkUtils.isNetworkAvailable( authManager )) {
            activity.notify(authCallback, weak<Void> { fetchNuDetectPayload() })
        } else {
            val networkError = arrayOf( "NuDetect", "No Network!" )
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
