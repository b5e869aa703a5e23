/*
 * Supplies the padded content of the PIN verification screen. invoke draws the fragment's
 * PinVerifyingScreen, then maps the single PinEvent.Action captured at construction onto
 * caller-owned flags for four popups, the keypad and the back button. Branches differ in which
 * flags they touch and leave the rest as they were. Some branches also act on the fragment: they
 * start or stop shake detection, post a result, pop navigation, or open lock and device-status
 * dialogs, some of them delayed through the ComposeView's handler.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import common.DialogFactory
import common.PinEvent

/**
 * The mutable holders are shared with the caller, which reads what this class writes. status,
 * cdiMode and navBarHeight are fixed vals, so a different status needs a new instance.
 */
internal class PinScreenContent(
    private val fragment: PinVerifyFragment,
    private val configContext: Context,
    private val keyIndex: androidx.compose.runtime.MutableIntState,
    private val digits: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val status: PinEvent.Action,
    private val navBarHeight: Float,
    private val showPinKeyPad: androidx.compose.runtime.MutableState<Boolean>,
    private val showAnim: androidx.compose.animation.core.MutableTransitionState<Boolean>,
    private val cdiMode: Boolean,
    private val showShakeDetectionPopup: androidx.compose.runtime.MutableState<Boolean>,
    private val showNoSensorPopUp: androidx.compose.runtime.MutableState<Boolean>,
    private val showNoShakeProceedPopup: androidx.compose.runtime.MutableState<Boolean>,
    private val showShakeDetectionTimeoutPopup: androidx.compose.runtime.MutableState<Boolean>,
    private val showBackButton: androidx.compose.runtime.MutableState<Boolean>,
    private val composeView: ComposeView
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Falls back to the default set-PIN string when the args carry no setText; the raw,
        // possibly null setText is still passed separately below.
        val sendingText = fragment.args.setText ?: configContext.getString(R.string.set_pin_default_text)
        val paddingTop = paddingValues.calculateTopPadding()
        // Each user action is a lambda forwarding to a fragment method, so input handling stays in
        // the fragment.
        fragment.PinVerifyingScreen(
            keyIndex = keyIndex,
            digits = digits,
            status = status,
            mSendingText = sendingText,
            paddingTop = paddingTop,
            navBarHeight = navBarHeight,
            showPinKeyPad = showPinKeyPad,
            purpose = fragment.purpose,
            verifyText = fragment.args.verifyText,
            setText = fragment.args.setText,
            showAnim = showAnim,
            cdiMode = cdiMode,
            context = configContext,
            onRetry = { fragment.onRetryPressed() },
            onBackspaceClick = { fragment.BackspaceInputHandler(showPinKeyPad) },
            onPopupReset = { value -> fragment.PinPopupReset(value, showPinKeyPad) },
            onReset = { fragment.PinForgotReset() },
            onCancelResult = { fragment.onCancelResult() },
            onBackPress = { fragment.backPressed() },
            onNumberClick = { number -> fragment.PinInputHandler(number) }
        )
        // Any action not listed falls through to the empty else and changes nothing.
        when (status) {
            // Hides every popup, stops shake detection and shows the back button; the keypad flag
            // is left untouched.
            PinEvent.Action.PinEventSingleton -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                showNoShakeProceedPopup.value = false
                showShakeDetectionTimeoutPopup.value = false
                fragment.lifecycleAwareShakeDetection.stop()
                showBackButton.value = true
            }
            PinEvent.Action.Cancelled -> {
                showBackButton.value = false
            }
            // Swaps the shake prompt for the timeout popup, stops the detector and hides the
            // keypad.
            PinEvent.Action.ShakeTimeout -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                showNoShakeProceedPopup.value = false
                showShakeDetectionTimeoutPopup.value = true
                fragment.lifecycleAwareShakeDetection.stop()
                showPinKeyPad.value = false
            }
            // The only branch that starts shake detection; it shows the shake prompt and hides the
            // keypad.
            PinEvent.Action.Unknown -> {
                showShakeDetectionPopup.value = true
                showNoSensorPopUp.value = false
                showNoShakeProceedPopup.value = false
                showShakeDetectionTimeoutPopup.value = false
                fragment.lifecycleAwareShakeDetection.start()
                showPinKeyPad.value = false
            }
            PinEvent.Action.NoShakeProceed -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                showNoShakeProceedPopup.value = true
                showShakeDetectionTimeoutPopup.value = false
                showPinKeyPad.value = false
            }
            PinEvent.Action.NoSensor -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = true
                showNoShakeProceedPopup.value = false
                showShakeDetectionTimeoutPopup.value = false
                showPinKeyPad.value = false
            }
            // Finished outcomes clear all popups, the back button and the keypad. The second
            // setResult argument is true only for Verified, so Completed or Pending report
            // setResult(true, false, data).
            PinEvent.Action.Verified,
            PinEvent.Action.Completed,
            PinEvent.Action.Pending -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                showNoShakeProceedPopup.value = false
                showShakeDetectionTimeoutPopup.value = false
                showBackButton.value = false
                showPinKeyPad.value = false
                // Plain checks post the result and pop back; success-page and fingerprint purposes
                // post it but stay here; any other purpose pops without posting a result.
                when (fragment.purpose) {
                    "PURPOSE_CHECK_PIN" -> {
                        fragment.setResult(true, status == PinEvent.Action.Verified, fragment.viewModel.resultData())
                        NavHostFragment.findNavController(fragment).popBack()
                    }
                    "PURPOSE_CHECK_PIN_WITH_SUCCESS_PAGE",
                    "PURPOSE_FINGERPRINT" -> {
                        fragment.setResult(true, status == PinEvent.Action.Verified, fragment.viewModel.resultData())
                    }
                    else -> NavHostFragment.findNavController(fragment).popBack()
                }
            }
            // Clears the popups and re-shows the back button, but hides the keypad only 300 ms
            // later through the view's handler.
            PinEvent.Action.NoOp -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                showNoShakeProceedPopup.value = false
                showShakeDetectionTimeoutPopup.value = false
                showBackButton.value = true
                // Keyed on the state object, remember returns the same reset lambda across
                // recompositions until a different MutableState is passed in.
                val onReset = remember(showPinKeyPad) { { showPinKeyPad.value = false } }
                composeView.handler.postDelayed({ onReset() }, 300L)
            }
            // Resets the local auth manager before opening the lock dialog with false; only the
            // shake and no-sensor popups are cleared, the other two popup flags keep their values.
            PinEvent.Action.AppTempLock -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                fragment.localAuthManager.reset()
                showBackButton.value = true
                DialogFactory.showLockDialog(fragment.requireActivity(), false)
            }
            // Opens the same dialog with true and, unlike the temporary lock, leaves the local
            // auth manager alone.
            PinEvent.Action.AppPermLock -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                showBackButton.value = true
                DialogFactory.showLockDialog(fragment.requireActivity(), true)
            }
            // The entered digits and the view model's PIN are cleared at once, while the warning
            // dialog and the keypad re-show wait 200 ms.
            PinEvent.Action.LastTryLeft -> {
                showShakeDetectionPopup.value = false
                showNoSensorPopUp.value = false
                showBackButton.value = true
                composeView.handler.postDelayed({
                    DialogFactory.showDeviceStatus(
                        context = fragment.requireActivity(),
                        data = GenericDeviceStatusFragmentArgs(
                            title = fragment.requireContext().getString(R.string.last_try_title),
                            message = fragment.getString(R.string.last_try_message),
                            backText = fragment.getString(R.string.last_try_button),
                            iconRes = R.color.last_try_icon,
                            rightText = "GO_BACK"
                        ),
                        streamStatus = false
                    )
                    // Set inside the delayed block, so the keypad returns only after the
                    // device-status dialog has been requested.
                    showPinKeyPad.value = true
                }, 200L)
                fragment.clearPinUi(digits, keyIndex)
                fragment.viewModel.resetPin()
            }
            // Only re-enables the back button; the popups, keypad and shake detection keep their
            // current state.
            PinEvent.Action.ErrorOccurred -> {
                showBackButton.value = true
            }
            else -> {}
        }
    }
}
