/*
 * Builds the Compose content of the sign screen. It shows a pop-up dialog whose button result goes
 * back to the fragment, and sends back presses and a matching screen-timeout event to
 * handleBackPress. It maps the view model's consent outcome to an error dialog or a welcome-screen
 * navigation. A remembered transition state is shared with the fragment and the inner screens. The
 * fragment's closeFragment value then picks the next destination. The app bar title follows the
 * inner screen through onScreenChange.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import o.DebugLogger
import o.collectFlowAsState
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome

@Composable
fun SignV2Fragment.SignV2FragmentContent() {
    val defaultTitle: String = stringResource(R.string.consentDrawerTitle)

    // Initialised from defaultTitle only on first composition; after that, only onScreenChange
    // changes it.
    val topAppBarTitle: MutableState<String> = remember { mutableStateOf(defaultTitle) }

    // rememberSaveable keeps the flag across configuration changes, and it is stored on the
    // fragment so fragment code can toggle the dialog.
    showDialog = rememberSaveable { mutableStateOf(false) }
    showDialog?.let { isDialogShown ->
        dialogState = rememberDialogState(showDialogValue = isDialogShown)
        dialogState?.apply {
            TitleTextPopUpDialog(
                title = value.dialogTitle,
                contentText = value.contentText,
                showDialog = isDialogShown,
                positiveText = value.positiveText,
                negativeText = value.negativeText,
                debouncer = debouncer
            ) { buttonClickType ->
                viewModel.resetState()
                // The tag is read when the button is clicked, not when the dialog was composed
                handleDialogCallback(value.dialogTag, buttonClickType)
            }
        }
    }

    val showAnim = remember { MutableTransitionState(false) }
    // The same instance is later passed to SignV2Screens, so the fragment and the inner screens
    // act on one transition state.
    setShowAnimation(showAnim)
    ComposableStateCallback(
        showAnim.currentState,
        initialState = false
    ) {
        // A value of 0 leads to the inbox list and 1 leads to home; any other value does nothing.
        // Setting it to -1 before navigating stops a later callback from navigating a second time.
        if (closeFragment == 0) {
            closeFragment = -1
            DebugLogger.info.log(
                "Debug -- %s (info) -- %s",
                "NotificationDrawerScreenAnimationListener",
                "expected state happened and handled"
            )
            goToInboxMainList()
        } else if (closeFragment == 1) {
            closeFragment = -1
            DebugLogger.info.log(
                "Debug -- %s (info) -- %s",
                "NotificationDrawerScreenAnimationListener",
                "expected state happened and handled"
            )
            goToHome()
        }
    }

    BackHandler(enabled = backPressState) { handleBackPress() }

    // Starts as null, so the effect below matches nothing until the flow emits.
    val screenTimeout = activityViewModel.screenTimeoutFlow().collectFlowAsState(initialValue = null).value

    LaunchedEffect(key1 = screenTimeout) {
        // Only a timeout carrying this request's URL triggers back handling; a timeout for any
        // other URL is ignored. The effect reruns whenever the emitted value changes.
        if (screenTimeout == args.signV2RequestUrl) {
            handleBackPress()
        }
    }

    // first holds the outcome and second an optional payload. Only the failure branch reads
    // second, and the safe cast yields null when it is not a String.
    val consentState = viewModel.consentState()
    when (consentState.first) {
        SignV2Outcome.STATE_NO_NETWORK -> {
            noNetworkErrorDialog()
        }

        SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED, SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED_400, SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED_500 -> {
            show400ErrorDialog(errorMsg = consentState.second as? String)
        }

        SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED_401_UNAUTHORIZED -> {
            // Keyed on Unit, the navigation runs once while this branch stays composed, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                navigateToDsWelcome(invalidateAllAccessTokens = true)
            }
        }

        SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED_440 -> show440ErrorDialog()

        SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED_401_UNAUTHORIZED_SIGNER -> {
            showUnauthorizedSignerErrorDialog()
        }

        else -> {
        }
    }

    LargeScreenSupport {
        // Both values are local to the scaffold and start as transparent and false.
        val backgroundColor: MutableState<Color> = remember { mutableStateOf(Color.Transparent) }
        val ifShowAnim: MutableState<Boolean> = remember { mutableStateOf(false) }
        BasicScreenScaffold(
            screenTitle = topAppBarTitle,
            ifShowAnim = ifShowAnim,
            backgroundColor = backgroundColor,
            debouncer = debouncer,
        ) { paddingValues ->
            val onScreenChange: (SignV2Fragment.SignV2Screens) -> Unit = remember(defaultTitle) {
                {
                    // Only CONSENT_DRAWER shows the default title; every other screen clears it to
                    // an empty string.
                    when (it) {
                        SignV2Fragment.SignV2Screens.CONSENT_DRAWER -> {
                            topAppBarTitle.value = defaultTitle
                        }

                        else -> topAppBarTitle.value = ""
                    }
                }
            }
            SignV2Screens(
                paddingValues = paddingValues,
                showAnim = showAnim,
                onScreenChange = onScreenChange
            )
        }
    }
}
