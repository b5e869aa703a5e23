/*
 * Holds field declarations for the PIN authentication view model and no methods, so no call order
 * or control flow is defined here. The fields are Compose state holders for an attempt count and
 * an arbitrary object, late-assigned collaborators (preferences editor, application, key-value
 * store, analytics, dispatcher provider, app-state flow and click-detector use case), timing and
 * message values, and companion fields shared by every instance.
 */
package sg.zentanix.viewModel

import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import o.PinStateMachine
import o.PinVerifier
import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.AppDispatchers
import o.AuthFlow
import o.InterpreterFrame
import o.PinManager
import o.PinSettings
import o.PointerType
import o.ReflectionCache
import o.ScopeOwner
import o.Scopes
import timber.log.Timber
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import o.PinEvents
import o.StateMachine
import o.DispatcherProvider
import shared.HumanClickDetectorUseCase
import shared.PinVerifier
import shared.StateMachine
import o.Analytics
import androidx.compose.runtime.MutableLongState
import java.util.Timer
import kotlin.Lazy
import core.HumanClickDetectorUseCase
import core.KeyValueStore
import sg.zentanix.model.AppState
import app.NdiApplication
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import o.EventLogger
import o.AuthModuleRegistry
import o.PinSession
import o.PinFlow
import o.CdiLinkRepository
import o.CoroutineDispatchers
import javax.inject.Inject
import javax.inject.Named
import support.StateMachine
import core.PinEvent
import core.StateMachine
import vm.InterpreterFrame
import vm.PinFlow
import o.PinActions
import kotlin.properties.Delegates
import core.PinStateMachine
import core.PinVerifier
import kotlin.jvm.functions.Function1

// Other versions of members of AuthenticationPinFragmentViewModel: its halves declared these members more than once,
// and AuthenticationPinFragmentViewModel.kt keeps the fullest of each. This file stays out of the build.
class AuthenticationPinFragmentViewModel {
    /**
     * A Compose MutableIntState, so composables that read it recompose when the count changes.
     */
    private val attemptCount: MutableIntState

    /**
     * Typed Any? so it may hold null or any object, and Compose reads of it are observed like
     * attemptCount.
     */
    private val objectState: MutableState<Any?>

    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException;
     * the same holds for every lateinit field below.
     */
    private lateinit var prefsEditor: SharedPreferences.Editor

    private lateinit var repository: NdiApplication

    private lateinit var settingsStore: KeyValueStore

    private lateinit var prefsEditor: SharedPreferences.Editor

    private lateinit var authRepository: Analytics

    private lateinit var dispatcher: DispatcherProvider

    /**
     * A StateFlow always carries a current AppState, so collectors get a value at once on
     * subscription.
     */
    private lateinit var appStateFlow: StateFlow<AppState>

    private lateinit var authUseCase: HumanClickDetectorUseCase

    /**
     * Starts at 0, meaning no tick has been recorded yet.
     */
    private var lastTickMillis: Long = 0L

    /**
     * JvmField exposes this as a plain public Java field with no getter or setter; it starts as an
     * empty string.
     */
    @JvmField
    var messageId: String = ""

    private val dispatcher: DispatcherProvider

    /**
     * Starts false for each new instance.
     */
    private var hasAuthenticated = false

    /**
     * Companion fields live for the whole process and are shared by all instances, so they keep
     * their values across view model instances.
     */
    companion object {
        private var savedStateA: Int = 0

        private var savedStateA: Int = 0

        private var savedStateB = 0

        private var savedStateB: Int = 0

        private var savedStateA: Int = 0

private var savedStateB = 1
    

        private var savedStateA: Int = 0

        private var savedStateA: Int = 0

        private val decodeTable: ByteArray

        private lateinit var encodedStrings: ByteArray

        private var savedStateA: Int = 0

        private val encodedBytes: ByteArray
    }
}
