/*
 * Draws the PIN entry screen as a composable and sends a six-digit PIN to the fragment's
 * checkEnteredPIN once every slot is filled. The keypad is hidden while the fragment's viewModel
 * reports a lockout countdown or AppPermLock. On first composition, a LaunchedEffect shows either
 * a biometric-changed dialog or a weak-biometric dialog, unless hasShownDialog is set, and updates
 * a shared-preferences flag. Each composition rebinds the fragment's showDialog and dialogState,
 * so the fragment's show*Dialog methods can drive the one TitleTextPopUpDialog. The shake popups
 * and the top bar all share the handleBackPress path.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import o.AnalyticsTracker
import o.PinEvent
import sg.zentanix.core.ui.components.PIN_PAD_KEY_BACKSPACE
import sg.zentanix.core.ui.components.PinPad

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

internal class AuthenticationPinContent(
    private val fragment: AuthenticationPinFragment,
    private val composeView: ComposeView
) {

    @Composable
    operator fun invoke() {
        val density = LocalDensity.current
        // The bottom safe-drawing inset, converted to dp, becomes bottom padding so the keypad
        // stays clear of the navigation bar or keyboard.
        val navBarHeight = with(density) { WindowInsets.safeDrawing.getBottom(density).toDp() }
        val status = fragment.viewModel.status
        val timeElapsed = fragment.viewModel.timeElapsed
        // An empty string marks an unfilled slot, and keyIndex is the next slot to fill, which
        // equals how many digits have been entered from the left.
        val digits = remember { List(6) { "" }.toMutableStateList() }
        var keyIndex by remember { mutableIntStateOf(0) }
        val showShakeDetectionPopup = rememberSaveable { mutableStateOf(false) }
        val showShakeDetectionTimeoutPopup = rememberSaveable { mutableStateOf(false) }
        val showNoSensorPopUp = rememberSaveable { mutableStateOf(false) }
        val showNoShakeProceedPopup = rememberSaveable { mutableStateOf(false) }
        // rememberSaveable hands back the same state object on each recomposition, so the fragment
        // keeps a live handle it can toggle to open the dialog.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }

        fragment.showDialog?.let { showDialog ->
            fragment.dialogState = rememberDialogState(showDialog)
            fragment.dialogState?.apply {
                TitleTextPopUpDialog(
                    title = value.dialogTitle,
                    bodyText = value.contentText,
                    show = showDialog,
                    positiveButton = value.positiveText,
                    negativeButton = value.negativeText,
                    dismissOnClickOutside = value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    // A press marks the startup dialog shown (the not-supported dialog's own
                    // handler, BiometricNotSupportedDialogClickHandler, is listed).
                    onButtonClick = { fragment.hasShownDialog = true }
                )
            }
        }


        // Keyed on Unit, so it runs only when this composition is entered, not on recompositions;
        // hasShownDialog stops a repeat when it is entered again.
        LaunchedEffect(Unit) {
        if (!fragment.hasShownDialog) {
            with(fragment.args) {
                //Show Biometric Changed Dialog
                if (bioEnrollmentChanged) {
                    AnalyticsTracker.logEvent(fragment.analytics, "device", "event", "biometric_changed")
                    fragment.showBiometricChangeDialog()
                } else if (hasWeakBiometric || fragment.sharedPreferences.getString(
                        "SHOW_WEAK_BIOMETRIC_DIALOG", null
                    ) == "SHOW_IN_PIN_SCREEN"
                ) {

                    // When the argument itself flags weak biometrics, the flag is rewritten as
                    // SHOW_IN_SETTINGS; when only the stored SHOW_IN_PIN_SCREEN value triggered
                    // the dialog, the key is removed so it shows here once.
                    if (hasWeakBiometric) {
                        fragment.editor.putString("SHOW_WEAK_BIOMETRIC_DIALOG", "SHOW_IN_SETTINGS").apply()
                    } else {
                        fragment.editor.remove("SHOW_WEAK_BIOMETRIC_DIALOG").apply()
                    }
                    AnalyticsTracker.logEvent(fragment.analytics, "device", "event", "biometric_weak")
                    //Show Biometric Weak Dialog
                    fragment.showBiometricNotSupportedDialog()
                }
            }
        }
        }


        LargeScreenSupport {
            var showPinKeyPad by rememberSaveable { mutableStateOf(true) }
            val pin = remember { mutableStateOf("") }
            val keyColor = remember { mutableStateOf(Color.Transparent) }
            val keyPadVisible = remember { mutableStateOf(true) }

            // Closes the PIN keypad first; leaves the screen only when it is already hidden
            fun handleBackPress() {
                if (showPinKeyPad) {
                    showPinKeyPad = false
                } else {
                    fragment.backPressed()
                }
            }

            // Closing the shake popup brings the keypad back.
            fragment.ShakeDetectionPopup(showShakeDetectionPopup) {
                showPinKeyPad = true
            }

            fragment.NoShakeSensorPopup(showNoSensorPopUp, cancel = {
                handleBackPress()
            }) {
                handleBackPress()
            }

            // Retry reuses the back-press path, while unableToShake logs a failed attempt with a
            // timeout exception before going to the landing page.
            fragment.ShakeDetectionTimeOutPopup(showShakeDetectionTimeoutPopup, retry = {
                handleBackPress()
            }, unableToShake = {
                fragment.recordShakeDetectionAttempt(false, Result.failure(AuthenticationException(Exception("Entropy Seed Request Timeout"))))
                fragment.gotoLandingPage()
            })

            fragment.UnableToShakeProceedPopUp(showNoShakeProceedPopup) {
                fragment.recordWeakBiometricCheck()
            }

            BasicScreenScaffold(
                debouncer = fragment.debouncer,
                topAppBarBackIconClick = {
                    handleBackPress()
                }
            ) { padding ->
                Box(
                    modifier = Modifier.padding(padding)
                        .pointerInput(Unit) { detectTapGestures { fragment.hideKeyboard() } }
                        .fillMaxSize()
                        .padding(bottom = navBarHeight),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color.Transparent),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A positive timeElapsed or an AppPermLock status removes the keypad
                        // entirely, so no digits can be entered while blocked.
                        val isBlocked = timeElapsed > 0 || PinEvent.Action.AppPermLock == status
                        if (showPinKeyPad && !isBlocked) {
                            PinPad(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // Example: with keyIndex 2 and digits 1,2,_,_,_,_, pressing 5
                                // stores it at index 2 and keyIndex becomes 3. A backspace then
                                // clears index 2 and keyIndex returns to 2. A backspace at 0, or a
                                // digit once all 6 are filled, changes nothing.
                                keyIndex = keyIndex.let { countPin ->
                                    (if (it != PIN_PAD_KEY_BACKSPACE) {
                                        if (countPin < 6) {
                                            // Stores the key's digit in the current slot.
                                            digits[countPin] = it
                                            countPin + 1
                                        } else countPin
                                    } else if (countPin > 0) {
                                        digits[countPin - 1] = ""
                                        countPin - 1
                                    } else countPin)
                                }
                                // Entry is complete only when no slot is empty, which here means
                                // the sixth digit has just been stored.
                                if (digits.none { it.isEmpty() }) {
                                    val enteredPin = digits.joinToString("")
                                    // (the PIN-change hand-off of another version of this screen, on
                                    // navigateToEnterPin, is not in its arguments: the change of PIN
                                    // is ChangePinFragment's)
                                    fragment.checkEnteredPIN(enteredPin)
                                    // Cleared as soon as checkEnteredPIN returns, whatever it
                                    // decides, so the next attempt starts at slot 0.
                                    digits.fill("")
                                    keyIndex = 0
                                }
                            }
                        }
                        // Keeps a 16 dp gap below the keypad at the bottom of the column.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
