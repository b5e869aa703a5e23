package o

import android.app.Application
import kotlinx.coroutines.flow.StateFlow

/**
 * The PIN check's events. [VerifyResult] is the app's lock state as it is stored under
 * APP_LOCKED in the app's preferences (BaseActivity and the launcher read the same numbers:
 * 1 is locked; 0, or no value, is unlocked, which the lockout worker writes when a lock ends).
 * [Action] is the state of the PIN verification screen (PinVerifyFragmentViewModel's pin state),
 * which the screen's content turns into its popups, keypad and result.
 */
interface PinEvent {
    enum class VerifyResult(val value: Int) {
        NO_OP(0),
        APP_TEMP_LOCK(1),
    }

    sealed class Action {
        /** Nothing entered yet: the keypad shows. */
        object PinEventSingleton : Action()
        object Pending : Action()
        object Verified : Action()
        object Completed : Action()
        object Cancelled : Action()
        object NoOp : Action()
        object LastTryLeft : Action()
        object AppTempLock : Action()
        object AppPermLock : Action()
        object ErrorOccurred : Action()
        object Timeout : Action()
        object Fallback : Action()
        object Unknown : Action()
        object NoSensor : Action()

        // The change-PIN screen's check of the current PIN (ChangePinFragmentViewModel).
        object CurrentPinInProgress : Action()
        object CurrentPinVerified : Action()
        object CurrentPinIncorrect : Action()
        object PinLocked : Action()
        object ErrorDefault : Action()
        object ErrorFlagged : Action()
    }

    /** The change-PIN screen's setting of the new PIN: being set, set, or refused. */
    sealed class Step {
        object Entered : Step()
        object Notified : Step()
        object Invalid : Step()
    }

    /**
     * The PIN check screen's own events (AuthenticationPinFragmentViewModel.sendEvent): the lock's
     * countdown has ended, or the PIN check failed with an error.
     */
    sealed class UiEvent {
        object TimerFinished : UiEvent()
        object CheckFailed : UiEvent()
    }

    companion object {
        /** The starting count of the screen's value: the number the provider's object holds, else 0. */
        @JvmStatic
        fun resolve(value: Any?): Int = (value as? Number)?.toInt() ?: 0

        /**
         * The follow-up check that the PIN verification's script runs (with its defaults filled in
         * by the mask) on the application, the app state, analytics and a result callback. Like
         * the rest of that script, its program is held in hidden form, which is not decoded here:
         * the check fails, as the code fails without it.
         */
        @JvmStatic
        fun checkWithDefaults(
            event: PinEvent?, application: Application, appState: StateFlow<*>, analytics: AnalyticsTracker,
            value: Any?, onResult: Function1<*, *>, mask: Int, marker: Any?,
        ): Boolean = throw IllegalStateException("hidden program of the PIN follow-up check is not available")
    }
}
