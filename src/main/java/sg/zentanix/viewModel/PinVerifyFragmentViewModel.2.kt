/*
 * Declares the state of a PIN verification view model: a Compose counter for remaining attempts,
 * and late-initialized collaborators for dispatching, analytics, preferences, click detection and
 * storage. It also holds the observed app state, the application and the fragment arguments. All
 * of these must be assigned before first use.
 */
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
import android.os.CountDownTimer
import core.FlowInterpreter
import core.PinVerifier
import androidx.compose.runtime.State
import java.lang.reflect.InvocationTargetException
import androidx.compose.runtime.MutableIntState
import core.PinEvent
import kotlin.Lazy
import common.HumanClickDetectorUseCase
import common.KeyValueStore

// Other versions of members of PinVerifyFragmentViewModel: its halves declared these members more than once,
// and PinVerifyFragmentViewModel.kt keeps the fullest of each. This file stays out of the build.
class PinVerifyFragmentViewModel {
    /**
     * As a val with no initializer, it must be assigned once during construction; Compose tracks
     * reads of it, so each write recomposes readers.
     */
    private val remainingAttempts: MutableIntState

    /**
     * Like every lateinit field here, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dispatcherProvider: DispatcherProvider

    private lateinit var analytics: Analytics

    /**
     * Edits made through it persist only after apply or commit is called.
     */
    private lateinit var prefsEditor: SharedPreferences.Editor

    private lateinit var humanClickDetectorUseCase: HumanClickDetectorUseCase

    private lateinit var keyValueStore: KeyValueStore

    /**
     * A StateFlow always has a current value, readable without suspending.
     */
    private lateinit var appState: StateFlow<AppState>

    private lateinit var appContext: NdiApplication

    private lateinit var args: PinVerifyFragmentArgs

    companion object {
        // Encoded byte table read when decoding strings
        private val stringTable: ByteArray

        private val stringTable: ByteArray
    }
}
