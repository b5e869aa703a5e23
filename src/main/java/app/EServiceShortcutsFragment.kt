/*
 * Decides how the fragment handles fingerprint access: with biometrics unavailable or fingerprint
 * use not enabled it calls continueWithoutFingerprint, when enrollment is needed it navigates to a
 * fingerprint dialog, and otherwise it starts authentication with callbacks for success, error,
 * cancellation and failure. Along the way each step writes controlState or controlResult plus a
 * fixed amount, modulo 128, and the parity of that value picks one of two branches. Both counters
 * live in the companion object, so every instance of the fragment shares and advances them.
 */
package app

import o.BaseFragment
import android.app.Application
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

class EServiceShortcutsFragment : BaseFragment() {
    var eagerFlag: Boolean = false
    var notifyFlag: Boolean = false
    private val edge: ShortcutsController = ShortcutsController()
    private var defaultHolder: ShortcutsBinding? = null
    private val showWhen: ShortcutsTracker

    /**
     * Each fragment instance gets its own fresh tracker, assigned once here.
     */
    init {
        val initializer = ShortcutsTracker()
        this.showWhen = initializer
    }

    /**
     * The application is read from the hosting activity, so this must run while the fragment is
     * attached, since requireActivity throws otherwise.
     */
    private fun checkFingerprintAccess() {
        val result = controlResult
        // Twice the OR minus the XOR is the sum, so step is result + 0x75; with controlResult at
        // its initial 0 this gives 117, which is odd, so the else branch runs.
        val step = ((result or 0x75) shl 1) - (result xor 0x75)
        // This is the only write to controlState in this method; every later step reads it and
        // writes controlResult.
        controlState = step % 128
        val application: Application
        val available: Boolean
        if (step % 2 == 0) {
            application = this.requireActivity().getApplication()
            available = BiometricSupport.Companion.isAvailable(application)
            (null as Array<Any?>?)!!.size
        } else {
            application = this.requireActivity().getApplication()
            available = BiometricSupport.Companion.isAvailable(application)
        }

        // The enabled and enrollment checks run only when biometric support is present; otherwise
        // control drops to continueWithoutFingerprint.
        if (available) {
            val enabledStep = controlState + 75 - 1 - 0 - 1
            controlResult = enabledStep % 128
            if (FingerprintAuthenticator.INSTANCE.isEnabled(application)) {
                val checkState = controlState
                // Subtracting the inverse of x and then 1 adds x, so checkStep is the XOR plus
                // twice the AND, that is checkState + 0x4d.
                val checkStep = (checkState xor 0x4d) - (-(-((checkState and 0x4d) shl 1))).inv() - 1
                controlResult = checkStep % 128
                // When enrollment is needed the user is sent to a dialog instead of being prompted
                // to authenticate.
                if (FingerprintAuthenticator.INSTANCE.needsEnrollment(application)) {
                    val titleStep = controlState + 104 - 1
                    controlResult = titleStep % 128
                    val title: String
                    val message: String
                    if (titleStep % 2 == 0) {
                        // Title and message are string resources looked up by numeric ID, and both
                        // branches load the same pair.
                        title = this.getString(2131952721)
                        message = this.getString(2131951664)
                    } else {
                        title = this.getString(2131952721)
                        message = this.getString(2131951664)
                        (null as EServiceShortcutsFragment?)!!.hashCode()
                    }
                    val buttonState = controlState
                    val buttonStep = (buttonState and 0x57) + (buttonState or 0x57)
                    controlResult = buttonStep % 128
                    val buttonText: String
                    if (buttonStep % 2 == 0) {
                        buttonText = this.getString(2131952309)
                        val dialogCompanion = FingerprintDialogFragment.Companion
                    } else {
                        buttonText = this.getString(2131952309)
                        val dialogCompanion = FingerprintDialogFragment.Companion
                        val failure = 79 / 0
                    }
                    val directionsCompanion = ShortcutsFragmentDirections.Companion
                    // Packs the three texts, a fixed tag string and the value 100 into the
                    // navigation action.
                    val dialogAction = ShortcutsFragmentDirections.ShowFingerprintDialog(
                        title,
                        message,
                        buttonText,
                        "FINGERPRINT_DIAG_FRAG_TAG",
                        100,
                    )
                    val actionState = controlState
                    val low = actionState and 0x4d
                    val high = actionState or 0x4d
                    val actionStep = (low and high) + (high or low)
                    controlResult = actionStep % 128
                    // Reading the action through NavigationTarget lets the action ID and argument
                    // bundle be taken from it generically.
                    val directions: NavigationTarget = dialogAction
                    val controller = NavHostFragment.INotificationSideChannel(this)
                    val navState = controlState
                    val shared = navState and 0x43
                    // rest is navState XOR 0x43 and carry is twice their AND, so navStep is
                    // navState + 0x43.
                    val rest = (navState or 0x43) and shared.inv()
                    val carry = shared shl 1
                    val navStep = (rest and carry) + (rest or carry)
                    controlResult = navStep % 128
                    val actionId = directions.getActionId()
                    val arguments: Bundle? = directions.getArguments()
                    val finalState = controlState
                    val finalStep = ((finalState or 0x2d) shl 1) - (finalState xor 0x2d)
                    controlResult = finalStep % 128
                    if (finalStep % 2 == 0) {
                        // Navigates with no navigation options and no extras.
                        controller.navigate(actionId, arguments, null, null)
                    } else {
                        controller.navigate(actionId, arguments, null, null)
                        (null as Array<Any?>?)!!.size
                    }
                    // Returning here keeps the dialog path from also starting authentication or
                    // continuing without fingerprint.
                    return
                }
                val authenticator = FingerprintAuthenticator.INSTANCE
                val onAuthenticated: () -> Unit = { onFingerprintAuthenticated() }
                // Errors go to FingerprintErrorCallback, built with the application and this
                // fragment, which receives the error text.
                val onError: (CharSequence) -> Unit = FingerprintErrorCallback(application, this)
                // Cancellation is reported to onFingerprintCancelled first, and only then does the
                // fragment navigate up.
                val onCancelled: () -> Unit = {
                    onFingerprintCancelled(this)
                    NavHostFragment.INotificationSideChannel(this).navigateUp()
                }
                val failedCallback: () -> Unit = { onFingerprintFailed(this) }
                val callbackState = controlState
                // doubled is twice (callbackState OR 0xf) and negated is minus (callbackState XOR
                // 0xf); the next line adds them, giving callbackState + 0xf.
                val doubled = ((callbackState xor 0xf) or (callbackState and 0xf)) shl 1
                val negated = -((callbackState.inv() and 0xf) or (callbackState and 0xf.inv()))
                val callbackStep = (doubled xor negated) + ((negated and doubled) shl 1)
                controlResult = callbackStep % 128
                val onFailed: () -> Unit
                if (callbackStep % 2 == 0) {
                    onFailed = failedCallback
                } else {
                    onFailed = failedCallback
                    val failure = 33 / 0
                }
                val maskState = controlState
                val maskLow = maskState and 0x4b
                // maskHigh equals maskState OR 0x4b, so maskStep is maskState + 0x4b; an even
                // maskState makes it odd and selects the call passing 81, an odd one the call
                // passing 26.
                val maskHigh = (maskState xor 0x4b) or maskLow
                val maskStep = ((maskLow or maskHigh) shl 1) - (maskHigh xor maskLow)
                controlResult = maskStep % 128
                if (maskStep % 2 != 0) {
                    FingerprintAuthenticator.authenticate(
                        authenticator,
                        this,
                        null,
                        null,
                        null,
                        null,
                        null,
                        onAuthenticated,
                        onError,
                        onCancelled,
                        onFailed,
                        81,
                        null,
                    )
                } else {
                    FingerprintAuthenticator.authenticate(
                        authenticator,
                        this,
                        null,
                        null,
                        null,
                        null,
                        null,
                        onAuthenticated,
                        onError,
                        onCancelled,
                        onFailed,
                        26,
                        null,
                    )
                }
                // Results arrive later through the callbacks, so the method ends here.
                return
            }
        }

        // Reached only when biometrics are unavailable or fingerprint use is not enabled for the
        // application.
        this.continueWithoutFingerprint()
        val tailState = controlState
        val tailLow = tailState and 0x4d
        // tailHigh is tailState OR 0x4d, so tailStep is tailState + 0x4d, and an even result
        // returns normally.
        val tailHigh = -(-(tailState or 0x4d))
        val tailStep = (tailLow and tailHigh) + (tailHigh or tailLow)
        controlResult = tailStep % 128
        if (tailStep % 2 == 0) {
            return
        }
        val failure = 39 / 0
    }

    companion object {
        // Counters whose parity selects between equivalent paths; some of those paths throw.
        private var controlState = 1
        private var stringTable: CharArray? = null
        private var controlResult = 0
    }
}
