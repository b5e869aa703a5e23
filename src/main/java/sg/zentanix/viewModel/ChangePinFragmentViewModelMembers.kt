package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.NdiApplication
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.ApiFactory
import o.DispatcherProvider
import o.PinEvent
import o.PinManager
import o.ReflectionCache

/**
 * The change-PIN screen's model (ChangePinFragment and its content): the current PIN is checked
 * first, with each wrong one counted by the PIN rules ([PinManager]); the new PIN, once entered
 * and confirmed, replaces it. [uiState] is the screen's state, a [PinEvent.Action] while the
 * current PIN is checked and a [PinEvent.Step] while the new one is set.
 *
 * The other version of this class (ChangePinFragmentViewModel.kt, listed) resolves the user's
 * preferences as it is made, through a provider that a class named only in hidden form holds;
 * this one does the same, so making it fails there, as the code does without that class.
 */
class ChangePinFragmentViewModel @Inject constructor(
    private val code: NdiApplication,
    private val editor: SharedPreferences.Editor,
    private val dispatchers: DispatcherProvider,
) : AndroidViewModel(code as Application) {

    /** The user's preferences (PIN_TRIES_COUNT and the lock rules' numbers). */
    private val userPreferences: SharedPreferences = run {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        ((ReflectionCache.loadClass(
            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
            Color.rgb(0, 0, 0) + 16777302,
            View.resolveSizeAndState(0, 0, 0) + 21
        ) as Class<*>).getField("INotificationSideChannel").get(null) as ApiFactory.Provider2)
            .create(getApplication<Application>()) as SharedPreferences
    }

    var uiState: Any by mutableStateOf(PinEvent.Action.PinEventSingleton)
        private set

    private var currentPin: String = ""
    private var newPin: String = ""

    /** The wrong PINs counted so far. */
    val triesCount: Int get() = userPreferences.getInt("PIN_TRIES_COUNT", 0)

    fun pinAttemptCount(): Int = triesCount

    fun currentPin(): String = currentPin

    fun newPin(): String = newPin

    fun setNewPin(pin: String) {
        newPin = pin
    }

    /** Back to the keypad with no result shown. */
    fun resetState() {
        uiState = PinEvent.Action.PinEventSingleton
    }

    fun clearCurrentPinError() = resetState()

    /** The user edits the current PIN again: a wrong-PIN result is cleared. */
    fun box() {
        if (uiState == PinEvent.Action.CurrentPinIncorrect) resetState()
    }

    /**
     * Checks [pin] as the current PIN: a correct one is kept and clears the count of wrong tries;
     * a wrong one is counted, and the try that runs out a set locks the app (PinLocked).
     */
    fun verifyCurrentPin(pin: String) {
        uiState = PinEvent.Action.CurrentPinInProgress
        viewModelScope.launch(dispatchers.io()) {
            uiState = runCatching {
                if (PinManager.verifyPin(getApplication(), pin)) {
                    currentPin = pin
                    userPreferences.edit().remove("PIN_TRIES_COUNT").commit()
                    PinEvent.Action.CurrentPinVerified
                } else {
                    when (PinManager.evaluateLock(userPreferences, getApplication(), editor, null, null)) {
                        PinManager.LockResult.APP_TEMP_LOCK, PinManager.LockResult.APP_PERM_LOCK -> PinEvent.Action.PinLocked
                        PinManager.LockResult.ERROR_OCCURRED -> PinEvent.Action.ErrorDefault
                        else -> PinEvent.Action.CurrentPinIncorrect
                    }
                }
            }.getOrElse { PinEvent.Action.ErrorDefault }
        }
    }

    /** Sets the confirmed new PIN in place of the current one. */
    fun changePin() {
        uiState = PinEvent.Step.Entered
        viewModelScope.launch(dispatchers.io()) {
            uiState = runCatching {
                if (PinManager.changePin(getApplication(), currentPin, newPin)) PinEvent.Step.Notified else PinEvent.Step.Invalid
            }.getOrElse { PinEvent.Action.ErrorDefault }
        }
    }
}
