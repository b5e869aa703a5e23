/*
 * Holds the Compose UI for choosing a PIN and then entering it again to confirm it, with all entry
 * state kept in composition and shared with ObCreatePinFragment. A first full entry is stored in
 * fragment.pin and moves the screen from the create view to the confirm view. A second entry is
 * compared against that stored value: a match calls onPasswordSuccess, and a mismatch clears the
 * entry, raises the error flag and calls onPasswordError. The back key is always intercepted by
 * handleBackPress, which hides the keypad first and only then steps back from confirm to create.
 * The fragment's dialog fields are set here on every composition, and the dialog's dismiss
 * callback resets them.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import o.ComposeStateHelper
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import sg.zentanix.core.ui.components.screens.rememberPinScreenErrorState

/**
 * Handles the Compose UI drawing and event callbacks for the Create PIN onboarding screen.
 */
internal class CreatePinContent(private val fragment: ObCreatePinFragment) {

    @Composable
    operator fun invoke() {
        // The saveable flag is published on the fragment so the fragment and the dismiss callback
        // below share one state object, and its value survives configuration changes.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        fragment.showDialog?.let { entered ->
            fragment.dialogState = rememberDialogState(entered)
            // The dialog is drawn only while dialogState is non-null; dismissing it sets the flag
            // to false and nulls dialogState on the fragment.
            fragment.dialogState?.let { confDialogState ->
                TitleTextPopUpDialog(
                    dialogTitle = confDialogState.value.dialogTitle,
                    contentText = confDialogState.value.contentText,
                    showDialog = entered,
                    positiveText = confDialogState.value.positiveText,
                    negativeText = confDialogState.value.negativeText,
                    dismissOnClickOutside = confDialogState.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    onDismissRequest = {
                        fragment.showDialog?.value = false
                        fragment.dialogState = null
                    },
                )
            }
        }
        // digits and keyIndex hold the entry in progress, and fragment.clearPinUi resets both
        // whenever the view changes or a confirmation fails.
        val digits = ComposeStateHelper.rememberSnapshotList { mutableListOf<String>() }
        val keyIndex = rememberSaveable { mutableIntStateOf(0) }
        val showPinKeyPad = rememberSaveable { mutableStateOf(true) }
        // isError and errorText use plain remember, so an error message is lost on recreation
        // while the keypad visibility and the current view are restored.
        val isError = remember { mutableStateOf(false) }
        val errorText = remember { mutableStateOf<String?>(null) }
        val errorState = rememberPinScreenErrorState(isError, errorText)
        val currentViewIndex = rememberSaveable {
            mutableStateOf(ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW)
        }
        var title = stringResource(R.string.ob_create_pin_title)
        var message = stringResource(R.string.ob_create_pin_message)
        // Enabled is fixed to true, so back never reaches the fragment from here; in the create
        // view with the keypad already hidden, a back press does nothing.
        BackHandler(true) {
            handleBackPress(
                showPinKeyPad = showPinKeyPad,
                errorState = errorState,
                fragment = fragment,
                uiState = currentViewIndex,
                digits = digits,
                keyIndex = keyIndex,
            )
        }
        LargeScreenSupport {
            mainScreenPin(
                pinKeyPadVisibility = showPinKeyPad,
                uiState = currentViewIndex,
                title = title,
                message = message,
                strPin = digits,
                keyIndex = keyIndex,
                errorState = errorState,
                onPinChanged = { pin ->
                    if (getUiState(currentViewIndex) ==
                        ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW
                    ) {
                        // For example, entering a PIN in the create view stores it, clears the
                        // digits and keyIndex, and switches to the confirm view with the keypad
                        // shown.
                        fragment.pin = pin
                        showPinKeyPad.value = true
                        fragment.clearPinUi(digits, keyIndex)
                        setUiState(
                            currentViewIndex,
                            ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW,
                        )
                    } else {
                        val pinToCompare = fragment.pin
                        // pin is the confirmation entry and pinToCompare is the one stored from
                        // the create view.
                        if (fragment.isPasswordValid(pin, pinToCompare)) {
                            fragment.onPasswordSuccess()
                        } else {
                            // Clearing before the error flag is raised lets the next attempt start
                            // empty, and the screen stays in the confirm view.
                            fragment.clearPinUi(digits, keyIndex)
                            errorState.isError.value = true
                            fragment.onPasswordError(pin, pinToCompare)
                        }
                    }
                },
            )
        }
    }

    private companion object {

        /**
         * The conditions are checked in order, so a visible keypad takes precedence: in the
         * confirm view the first back hides the keypad and a second back returns to the create
         * view.
         */
        fun handleBackPress(
            showPinKeyPad: MutableState<Boolean>,
            errorState: PinScreenErrorState,
            fragment: ObCreatePinFragment,
            uiState: MutableState<ObCreatePinFragment.CreatePinUiStates>,
            digits: SnapshotStateList<String>,
            keyIndex: MutableIntState,
        ) {
            when {
                showPinKeyPad.value -> showPinKeyPad.value = false
                getUiState(uiState) ==
                    ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW -> {
                    // Going back resets the keypad, the error and the entry, but leaves
                    // fragment.pin as it is until the next create entry overwrites it.
                    showPinKeyPad.value = true
                    errorState.isError.value = false
                    errorState.text.value = null
                    fragment.clearPinUi(digits, keyIndex)
                    setUiState(
                        uiState,
                        ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW,
                    )
                }
                else -> {}
            }
        }

        /**
         * Thin accessors over the view state, so that the content and handleBackPress read and
         * write it the same way.
         */
        fun getUiState(state: MutableState<ObCreatePinFragment.CreatePinUiStates>): ObCreatePinFragment.CreatePinUiStates {
            return state.value
        }

        fun setUiState(
            state: MutableState<ObCreatePinFragment.CreatePinUiStates>,
            states: ObCreatePinFragment.CreatePinUiStates,
        ) {
            state.value = states
        }
    }
}
