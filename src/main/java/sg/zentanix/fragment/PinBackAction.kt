/*
 * Builds zero-argument callbacks over a PinVerifyFragment and a keypad visibility flag; each one
 * does nothing until it is invoked.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import common.PinEvent

internal fun hideKeyPadAndGoBack(
    showPinKeyPad: MutableState<Boolean>,
    fragment: PinVerifyFragment
): () -> Unit = {
    showPinKeyPad.value = false
    fragment.backPressed()
}

/**
 * The keypad flag is cleared first, then the view model's PIN is reset and its state refreshed, in
 * that order.
 */
internal fun hideKeyPadAndResetPin(
    showPinKeyPad: MutableState<Boolean>,
    fragment: PinVerifyFragment
): () -> Unit = {
    showPinKeyPad.value = false
    fragment.viewModel.resetPin()
    fragment.viewModel.refreshState()
}

internal fun popupPrimaryAction(fragment: PinVerifyFragment): () -> Unit = {
    fragment.viewModel.onPopupPrimaryAction()
}

internal fun popupSecondaryAction(fragment: PinVerifyFragment): () -> Unit = {
    fragment.viewModel.onPopupSecondaryAction()
}

/**
 * The status passed to handleBackPress is the one captured when this callback was built, not the
 * one current at press time.
 */
internal fun backPressAction(
    showPinKeyPad: MutableState<Boolean>,
    status: PinEvent.Action,
    fragment: PinVerifyFragment
): () -> Unit = {
    handleBackPress(showPinKeyPad, status, fragment)
}
