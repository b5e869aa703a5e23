package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import kotlin.Lazy
import kotlinx.coroutines.flow.StateFlow
import common.Analytics
import common.DispatcherProvider
import common.HumanClickDetectorUseCase
import common.KeyValueStore
import sg.zentanix.fragment.PinVerifyFragmentArgs
import sg.zentanix.model.AppState
import app.NdiApplication

class PinVerifyFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private var verificationInProgress: Boolean = false
    private var verificationCompleted: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private lateinit var dispatcherProvider: DispatcherProvider
    private lateinit var analytics: Analytics
    private lateinit var prefsEditor: SharedPreferences.Editor
    private lateinit var humanClickDetectorUseCase: HumanClickDetectorUseCase
    private lateinit var keyValueStore: KeyValueStore
    private lateinit var appState: StateFlow<AppState>
    private lateinit var appContext: NdiApplication
    private lateinit var args: PinVerifyFragmentArgs
    private lateinit var remainingAttempts: MutableIntState
    private lateinit var lazyDependency: Lazy<*>
    private lateinit var lazyConfig: Lazy<*>
    private lateinit var countdownSeconds: MutableIntState
    private lateinit var uiState: MutableState<*>

    private companion object {
        // Fixed-size byte table filled from a Latin-1 literal.
        private val encodedData: ByteArray = ByteArray(6050).also { bytes ->
            System.arraycopy("".toByteArray(charset("ISO-8859-1")), 0, bytes, 0, 6050)
        }
        private val dataKey: Int = 152
        private var branchCounter: Int = 0
        private var branchStep: Int = 1
    }
}
