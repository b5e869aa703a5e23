/*
 * Lays out the change-PIN screen and sends both the system back gesture and the top bar back icon
 * to one shared handler. When the keypad is open, the handler first closes it. Otherwise it acts
 * on the current step: it leaves the screen, closes the notification drawer, or goes back from
 * confirmation to new-PIN entry. State that must survive recreation comes from the caller or from
 * rememberSaveable, while the error and top bar flags use plain remember and reset on recreation.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Ref
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import sg.zentanix.core.ui.components.screens.rememberPinScreenErrorState
import o.AppResources

@Composable
internal fun ChangePinScreenContent(
    fragment: ChangePinFragment,
    view: ComposeView,
    currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates>,
    digits: SnapshotStateList<String>,
    keyIndex: MutableIntState,
) {
    // Saved so that an open keypad is still open after recreation, since the first back press only
    // closes it.
    val showPinKeyPad: MutableState<Boolean> = rememberSaveable(init = ShowPinKeyPadInitializer)
    val isError: MutableState<Boolean> = remember { mutableStateOf(false) }
    val errorMessage: MutableState<String> = remember { mutableStateOf("") }
    // handleBackPress clears errors through this wrapper of isError and errorMessage, not through
    // the two states directly.
    val errorState: PinScreenErrorState = rememberPinScreenErrorState(isError, errorMessage)
    // Shared holder so the back handler and the screen body see header changes
    val headerText: Ref.ObjectRef<String> = Ref.ObjectRef()
    // Set to the title string on every composition, and handleBackPress writes the new-PIN prompt
    // into the same holder.
    headerText.element = stringResource(AppResources.StringIds.headerTitle)
    val showTopNavbar: MutableState<Boolean> = remember { mutableStateOf(true) }
    val showBackHandler: MutableState<Boolean> = remember { mutableStateOf(true) }
    // Back presses are caught only while showBackHandler is true; the notification drawer branch
    // sets it to false, so later system back presses are no longer caught here.
    BackHandler(showBackHandler.value) {
        handleBackPress(
            showPinKeyPad,
            fragment,
            showBackHandler,
            view,
            currentViewIndex,
            headerText,
            errorState,
            digits,
            keyIndex,
        )
    }
    val debouncer: DebouncedClickCallback = fragment.debouncer
    val headerText1: MutableState<String> = remember { mutableStateOf("") }
    val statusBarColor: MutableState<Color> = remember { mutableStateOf(Color.Transparent) }
    BasicScreenScaffold(
        debouncer = debouncer,
        statusBarColor = statusBarColor.value,
        topAppBarTitle = headerText1,
        showTopAppBarBackIcon = showTopNavbar,
        topAppBarBackIconClick = {
            handleBackPress(
                showPinKeyPad,
                fragment,
                showBackHandler,
                view,
                currentViewIndex,
                headerText,
                errorState,
                digits,
                keyIndex,
            )
        },
    ) { innerPadding ->
        ChangePinContentLambda(
            fragment,
            view,
            showPinKeyPad,
            errorState,
            digits,
            keyIndex,
            showTopNavbar,
            headerText,
            currentViewIndex,
        )(innerPadding)
    }
}

/**
 * Shared by the system back handler and the top bar icon so both act the same way. For example, on
 * CONFIRM_NEW_PIN_VIEW with changing false and the keypad hidden, one press returns to
 * NEW_PIN_VIEW after 200 ms with the keypad shown and the error cleared. With the keypad open, the
 * same press only hides the keypad.
 */
internal fun handleBackPress(
    showPinKeyPad: MutableState<Boolean>,
    fragment: ChangePinFragment,
    showContent: MutableState<Boolean>,
    view: ComposeView,
    currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates>,
    headerText: Ref.ObjectRef<String>,
    errorState: PinScreenErrorState,
    digits: SnapshotStateList<String>,
    keyIndex: MutableIntState,
) {
    if (showPinKeyPad.value) {
        showPinKeyPad.value = false
    } else {
        when (currentViewIndex.value) {
            is ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW, is ChangePinFragment.ChangePinUiStates.NEW_PIN_VIEW -> {
                // On the first two steps, back leaves the screen by popping the navigation back
                // stack.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            is ChangePinFragment.ChangePinUiStates.NOTIFICATION_DRAWER_VIEW -> {
                // showContent is the BackHandler's enabled flag here, so turning it off stops
                // further interception before the drawer closes.
                showContent.value = false
                fragment.closeFragment = true
                val showAnimation: MutableTransitionState<Boolean>? = fragment.showAnimation
                // When showAnimation is null, this step is skipped and only the flags above
                // change.
                if (showAnimation != null) showAnimation.targetState = false
            }
            is ChangePinFragment.ChangePinUiStates.CONFIRM_NEW_PIN_VIEW -> {
                val confirmState: ChangePinFragment.ChangePinUiStates.CONFIRM_NEW_PIN_VIEW? =
                    currentViewIndex.value as? ChangePinFragment.ChangePinUiStates.CONFIRM_NEW_PIN_VIEW
                // While changing is true, back does nothing on the confirmation step.
                if (confirmState != null && !confirmState.changing) {
                    // Go back to entering the new PIN after a short delay
                    view.getHandler().postDelayed({
                        headerText.element = fragment.getString(AppResources.StringIds.newPinPrompt)
                        errorState.isError.value = false
                        errorState.text.value = ""
                        currentViewIndex.value = ChangePinFragment.ChangePinUiStates.NEW_PIN_VIEW
                        showPinKeyPad.value = true
                        // digits and keyIndex are passed to the fragment's clearPinUi so the new
                        // PIN is typed into the same saved state.
                        fragment.clearPinUi(digits, keyIndex)
                    }, 200L)
                }
            }
            else -> Unit
        }
    }
}
