package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import java.util.Timer

import kotlin.Lazy
import kotlinx.coroutines.flow.StateFlow

import core.Analytics
import core.DispatcherProvider
import core.HumanClickDetectorUseCase
import core.KeyValueStore
import sg.zentanix.model.AppState
import app.NdiApplication

class AuthenticationPinFragmentViewModel constructor( application: Application,

): AndroidViewModel(application) {

    companion object {
private val encodedBytes = run {
    val bs = ByteArray(6895)
    System.arraycopy(""
            .toByteArray(charset("ISO-8859-1")), 0, bs, 0, 6895)
    bs
}
private val countdownSeconds = 60
private var savedStateA = 0
private var savedStateB = 1
    }
    private var hasAuthenticated: Boolean = false

    private var timer: Timer? = null

    private var timerActive: Boolean = false

    private var countDownTimer: CountDownTimer? = null

    private lateinit var repository: NdiApplication

    private lateinit var settingsStore: KeyValueStore

    private lateinit var prefsEditor: SharedPreferences.Editor

    private lateinit var authRepository: Analytics

    private lateinit var dispatcher: DispatcherProvider

    private lateinit var appStateFlow: StateFlow<AppState>

    private lateinit var authUseCase: HumanClickDetectorUseCase

    private lateinit var attemptCount: MutableIntState

    private lateinit var helperLazy: Lazy<*>

    private lateinit var elapsedMillis: MutableLongState

    private lateinit var intStateB: MutableIntState

    private var lastTickMillis: Long = 0L

    private lateinit var objectState: MutableState<*>

    private lateinit var lazySecondary: Lazy<*>

    @JvmField
    var messageId: String? = null
}
