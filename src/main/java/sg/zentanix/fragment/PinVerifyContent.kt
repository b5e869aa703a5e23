/*
 * Builds the Compose PIN verification screen for a PinVerifyFragment. It keeps the screen state in
 * Compose: keypad visibility, six digit slots, the next-slot index and four shake-popup flags. It
 * routes system back and the scaffold's back button through one handler. Once per dialog flag it
 * shows the fragment's custom dialog and any biometric-change or weak-biometric warning. It then
 * hands all of that state to pinScreenContent inside the scaffold, and the shake popups' callbacks
 * reopen the keypad before calling back into the fragment.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.activity.compose.BackHandler
import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import o.AnalyticsTracker
import common.ComposeStateHelper
import common.PinEvent
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

@Composable
fun PinVerifyContent(
    fragment: PinVerifyFragment,
    configContext: Context,
    showAnim: MutableTransitionState<Boolean>,
    cdiMode: Boolean,
    thisApply: ComposeView,
) {

    val density = LocalDensity.current
    // Bottom safe-drawing inset converted to dp; it is only forwarded to pinScreenContent.
    val navBarHeight =
        with(density) { WindowInsets.safeDrawing.getBottom(density).toDp() }

    // Read on each composition; the same value drives both the back-press rule and the screen
    // content.
    val status = fragment.viewModel.currentStatus()
    val showPinKeyPad = rememberSaveable { mutableStateOf(true) }
    // Plain remember, unlike its neighbours, so this flag returns to true after recreation.
    val showBackButton = remember { mutableStateOf(true) }
    // Six slots, one per PIN digit, each starting as an empty string.
    val digits: SnapshotStateList<String> =
        ComposeStateHelper.rememberStateList { List(6) { "" }.toMutableStateList() }
    val keyIndex = rememberSaveable { mutableIntStateOf(0) }

    // Hides the keypad first; otherwise closes the screen or navigates back
    fun handleBackPress() {
        // The first back press only hides the keypad; only a press with the keypad hidden reaches
        // the branch below.
        if (showPinKeyPad.value) {
            showPinKeyPad.value = !showPinKeyPad.value
        } else {
            // Closing by animation needs both lists to match. For example, status Locked with
            // purpose "PURPOSE_FINGERPRINT" sets closeFragment to 1 and animates out instead of
            // calling backPressed.
            if (listOf(
                    PinEvent.Action.Pending,
                    PinEvent.Action.Locked
                ).contains(status) && listOf(
                    "PURPOSE_FINGERPRINT",
                    "PURPOSE_CHECK_PIN_WITH_SUCCESS_PAGE"
                ).contains(fragment.purpose)
            ) {
                fragment.closeFragment = 1
                // If showAnimation is null, only the closeFragment flag changes.
                fragment.showAnimation?.targetState = false
            } else {
                fragment.backPressed()
            }
        }
    }

    // Always enabled, and it shares handleBackPress with the scaffold's back button, so both back
    // paths behave the same.
    BackHandlerCompose.handle(true) {
        handleBackPress()
    }

    // Each flag goes both to its popup below and to pinScreenContent.
    val showShakeDetectionPopup = rememberSaveable { mutableStateOf(false) }
    val showShakeDetectionTimeoutPopup = rememberSaveable { mutableStateOf(false) }
    val showNoSensorPopUp = rememberSaveable { mutableStateOf(false) }
    val showNoShakeProceedPopup = rememberSaveable { mutableStateOf(false) }

    // Custom dialog display
    fragment.showDialog = rememberSaveable { mutableStateOf(false) }
    // rememberSaveable returns the same state instance across recompositions, so the fragment
    // keeps controlling the dialog that is shown.
    fragment.showDialog?.let { mutableBoolean ->
        fragment.dialogState = rememberDialogState(mutableBoolean)
        fragment.dialogState?.let { dialog ->
            TitleTextPopUpDialog(
                title = dialog.value.dialogTitle,
                contentText = dialog.value.contentText,
                positiveText = dialog.value.positiveText,
                negativeText = dialog.value.negativeText,
                showDialog = mutableBoolean,
                dismissOnClickOutside = dialog.value.dismissOnClickOutside,
                debouncer = fragment.debouncer,
            ) { action ->
                fragment.onDialogActionClick(dialog, action)
            }
        }
    }

    // Biometric change / weak biometric dialogs
    if (!fragment.hasShownDialog) {
        // A biometric enrollment change takes precedence; the weak-biometric dialog is considered
        // only when it is absent.
        if (fragment.args.bioEnrollmentChanged) {
            AnalyticsTracker.logEvent(fragment.analytics, "device", "event", "biometric_changed")
            fragment.showBiometricChangeDialog()
        } else if (
            fragment.args.hasWeakBiometric
            ||
            (
                fragment.sharedPreferences.getString("SHOW_WEAK_BIOMETRIC_DIALOG", null)
                        == "SHOW_IN_PIN_SCREEN"
            )
        ) {
            // With the args flag, the preference becomes "SHOW_IN_SETTINGS"; without it, the key
            // is removed. A dialog triggered by "SHOW_IN_PIN_SCREEN" is therefore not triggered by
            // the preference again.
            if (fragment.args.hasWeakBiometric) {
                fragment.editor.putString(
                    "SHOW_WEAK_BIOMETRIC_DIALOG",
                    "SHOW_IN_SETTINGS",
                ).apply()
            } else {
                fragment.editor.remove("SHOW_WEAK_BIOMETRIC_DIALOG").apply()
            }

            AnalyticsTracker.logEvent(
                fragment.analytics,
                "device",
                "event",
                "biometric_weak"
            )
            fragment.showBiometricNotSupportedDialog()
        }
    }

    LargeScreenSupport(content = {
        fragment.ShakeDetectionPopup(showShakeDetectionPopup) {
            // Detection is stopped before the keypad is shown again.
            fragment.stopShakeDetection()
            showPinKeyPad.value = true
        }
        fragment.NoShakeSensorPopup(
            showNoSensorPopUp,
            {
                showPinKeyPad.value = true
                fragment.proceedWithoutShake()
            },
            {
                showPinKeyPad.value = true
                fragment.cancelShakeVerification()
            },
        )
        fragment.ShakeDetectionTimeOutPopup(
            showShakeDetectionTimeoutPopup,
            {
                showPinKeyPad.value = true
                fragment.startShakeDetection()
            },
            { fragment.cancelShakeVerification() },
        )
        fragment.UnableToShakeProceedPopUp(showNoShakeProceedPopup) {
            // Proceeding here does not change keypad visibility.
            fragment.proceedWithoutShake()
        }
        BasicScreenScaffold(
            debouncer = fragment.debouncer,
            title = remember {
                mutableStateOf("")
            },
            isEnableForBackground = remember {
                mutableStateOf(Color.Transparent)
            },
            screenKeyId = R.color.screenBackground,
            showBackButton = showBackButton,
            setOnBackPressed = { handleBackPress() }
        ) {
            // All state holders are passed down so the content can read and change the same values
            // this function uses.
            pinScreenContent(
                fragment,
                configContext,
                keyIndex,
                digits,
                status,
                navBarHeight,
                showPinKeyPad,
                showAnim,
                cdiMode,
                showShakeDetectionPopup,
                showNoSensorPopUp,
                showNoShakeProceedPopup,
                showShakeDetectionTimeoutPopup,
                showBackButton,
                thisApply,
            )
        }
    })
}
