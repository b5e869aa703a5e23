/*
 * Turns the view model's current pin event into changes to the shared change-PIN UI state, then
 * draws the change-PIN screen. The state holders are passed in from outside and handed on
 * unchanged to ChangePinScreen and to the callback objects built here, so the event branches and
 * user input both change the same state. Each composition first branches on
 * fragment.viewModel.uiState and then renders. Some branches also post delayed work to the view's
 * handler or open dialogs. The animation transition state is created here and then assigned to the
 * fragment.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Ref
import common.DialogFactory
import o.PinEvent
import o.getPinErrorMessage
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import sg.zentanix.fragment.ChangePinFragment.ChangePinUiStates
import o.AppResources
import resources.ResourceIds

/**
 * Scaffold content of the change pin screen.
 * Reacts to the view model's pin events and renders the change pin screen.
 */
internal class ChangePinContentLambda(
    private val fragment: ChangePinFragment,
    private val composeView: ComposeView,
    private val showPinKeyPad: MutableState<Boolean>,
    private val errorState: PinScreenErrorState,
    private val digits: SnapshotStateList<String>,
    private val keyIndex: MutableIntState,
    private val showBackButton: MutableState<Boolean>,
    private val headerText: Ref.ObjectRef<String>,
    private val currentViewIndex: MutableState<ChangePinUiStates>,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // This runs inside composition, so every recomposition while uiState keeps the same value
        // runs the matching branch again, including its state writes, posted work and dialog
        // calls.
        when (fragment.viewModel.uiState) {
            PinEvent.Action.PinEventSingleton -> {
                if (currentViewIndex.value is ChangePinUiStates.CURRENT_PIN_VIEW) {
                    // Runs only on the current-PIN step. After 200 ms it clears the error flag and
                    // then rebuilds the text, so getPinErrorMessage sees isError as false along
                    // with the current triesCount.
                    composeView.handler.postDelayed(
                        {
                            errorState.isError.value = false
                            errorState.text.value =
                                fragment.getPinErrorMessage(fragment.viewModel.triesCount, errorState.isError.value).orEmpty()
                        },
                        200,
                    )
                }
            }

            PinEvent.Action.CurrentPinInProgress -> {
                // Passes true here, while the incorrect, error and lock branches pass false.
                currentViewIndex.value = ChangePinUiStates.CURRENT_PIN_VIEW(true)
            }

            PinEvent.Action.CurrentPinVerified -> {
                // Moving to NEW_PIN_VIEW makes this guard false, so a later recomposition with the
                // same event does not clear the digits or reset the view again.
                if (currentViewIndex.value is ChangePinUiStates.CURRENT_PIN_VIEW) {
                    showPinKeyPad.value = true
                    errorState.isError.value = false
                    errorState.text.value = ""
                    currentViewIndex.value = ChangePinUiStates.NEW_PIN_VIEW
                    fragment.clearPinUi(digits, keyIndex)
                }
            }

            PinEvent.Action.CurrentPinIncorrect -> {
                currentViewIndex.value = ChangePinUiStates.CURRENT_PIN_VIEW(false)
                showBackButton.value = true
                errorState.isError.value = true
                // The error flag is set before the message is built, so getPinErrorMessage
                // receives true.
                errorState.text.value =
                    fragment.getPinErrorMessage(fragment.viewModel.triesCount, errorState.isError.value).orEmpty()
            }

            PinEvent.Action.ErrorDefault -> {
                currentViewIndex.value = ChangePinUiStates.CURRENT_PIN_VIEW(false)
                // The ErrorDefault and ErrorFlagged branches differ only in the boolean passed to
                // showErrorScreen.
                DialogFactory.showErrorScreen(fragment.requireActivity(), false)
                fragment.viewModel.resetState()
            }

            PinEvent.Action.ErrorFlagged -> {
                currentViewIndex.value = ChangePinUiStates.CURRENT_PIN_VIEW(false)
                DialogFactory.showErrorScreen(fragment.requireActivity(), true)
                fragment.viewModel.resetState()
            }

            PinEvent.Action.PinLocked -> {
                currentViewIndex.value = ChangePinUiStates.CURRENT_PIN_VIEW(false)
                errorState.isError.value = true
                errorState.text.value =
                    fragment.getPinErrorMessage(fragment.viewModel.triesCount, errorState.isError.value).orEmpty()
                // The dialog opens 200 ms later. Clearing the pin UI and resetState below run at
                // once, so the lock error text set above is written before the dialog appears.
                composeView.handler.postDelayed(
                    {
                        DialogFactory.showGenericDeviceStatus(
                            fragment.requireActivity(),
                            GenericDeviceStatusFragmentArgs(
                                buttonText = fragment.requireContext().getString(AppResources.StringIds.deviceStatusButton),
                                message = fragment.getString(AppResources.StringIds.deviceStatusTitle),
                                subMessage = fragment.getString(AppResources.StringIds.deviceStatusDescription),
                                imageResId = ResourceIds.ColorIds.deviceStatusColor,
                                buttonAction = "GO_BACK",
                            ),
                            false,
                        )
                    },
                    200,
                )
                fragment.clearPinUi(digits, keyIndex)
                fragment.viewModel.resetState()
            }

            PinEvent.Step.Entered -> {
                currentViewIndex.value = ChangePinUiStates.CONFIRM_NEW_PIN_VIEW(true)
            }

            PinEvent.Step.Notified -> {
                showBackButton.value = false
                currentViewIndex.value = ChangePinUiStates.NOTIFICATION_DRAWER_VIEW
            }

            PinEvent.Step.Invalid -> {
                errorState.isError.value = true
                // stringResource is composable, so this lookup only works directly in invoke and
                // could not move into a posted lambda like the ones above.
                errorState.text.value = stringResource(AppResources.StringIds.pinError)
                currentViewIndex.value = ChangePinUiStates.CONFIRM_NEW_PIN_VIEW(false)
            }

            else -> {
                // Covers every uiState not matched above. It shows the back button and the generic
                // pin error but leaves currentViewIndex unchanged.
                showBackButton.value = true
                errorState.isError.value = true
                errorState.text.value = stringResource(AppResources.StringIds.pinError)
            }
        }
        // The remembered instance survives recompositions and starts at false. It is reassigned to
        // the fragment on each pass, so the fragment always holds the instance the screen
        // animates.
        val showAnimationState = remember {
            MutableTransitionState(false)
        }
        fragment.showAnimation = showAnimationState
        // Uses currentState rather than targetState, so the callback compares against the state
        // the transition has reached, not the one it is heading toward.
        ComposableStateCallback(
            state = showAnimationState.currentState,
            anticipatedState = false,
            callback = ChangePinCloseCheck(fragment),
        )
        // Converts the bottom safe-drawing inset from pixels to dp with the current density. For
        // example, 63 px at density 2.625 gives 24 dp.
        val systemBottomPadding = with(LocalDensity.current) {
            WindowInsets.safeDrawing.getBottom(this@with).toDp()
        }
        // headerText is a Ref.ObjectRef and not snapshot state, so its element is read once per
        // composition and changing it alone does not trigger a recomposition. Only
        // onNonDigitPinClick is remembered, keyed on showPinKeyPad. The other callback objects are
        // created anew on each composition.
        fragment.ChangePinScreen(
            keyIndex = keyIndex,
            digits = digits,
            headerText = headerText.element,
            errorState = errorState,
            currentViewIndex = currentViewIndex.value,
            navBarHeight = systemBottomPadding,
            toolbarHeight = innerPadding.calculateTopPadding(),
            showPinKeyPad = showPinKeyPad,
            viewModel = fragment.viewModel,
            showAnimation = showAnimationState,
            notificationDrawerButtonOnClick = ChangePinDismissAction(fragment),
            onPinEntryEditTextClick = ChangePinErrorHintUpdate(showPinKeyPad, errorState, fragment, currentViewIndex),
            onNonDigitPinClick = remember(showPinKeyPad) { ChangePinHideKeyPad(showPinKeyPad) },
            onResetAppClick = ChangePinResetClick(fragment),
            onPinFilling = ChangePinCancelAction(fragment, errorState, currentViewIndex),
            onConfirmButtonClick = ChangePinDigitsEntered(fragment, errorState, showPinKeyPad, digits, keyIndex, currentViewIndex),
        )
    }
}
