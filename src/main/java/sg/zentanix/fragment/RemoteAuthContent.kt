/*
 * Builds the Compose UI for the remote authentication fragment by reading the view model's state
 * and message, opening the matching error dialog through fragment methods, and wrapping the
 * fragment's screens in a scaffold with a top bar and menu. While composing, it stores the dialog
 * visibility, dialog state and exit animation state on the fragment, which the click handlers and
 * close action take from it. The title, menu list and timeout flag are remembered here and passed
 * to RemoteAuthScreens, together with a callback that replaces the menu.
 */
package sg.zentanix.fragment

import android.os.Bundle

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import resources.ResourceIds.StringIds
import androidx.activity.compose.BackHandler

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.viewModel.RemoteAuthFragmentViewModel

/**
 * Compose content container for RemoteAuthFragment.
 */
internal class RemoteAuthContent(
    private val fragment: RemoteAuthFragment
) {

    @Composable
    fun Content() {
        val screenTitle = stringResource(StringIds.remote_auth_title)
        // Seeded once with the localized title; because it is remembered, recompositions keep any
        // title set later instead of resetting it.
        val topAppBarTitle = remember { mutableStateOf(screenTitle) }
        val menuItems = remember { mutableStateListOf<MenuItem>() }
        val scheduledScreenTimeout = remember { mutableStateOf(false) }

        // The first element picks which error dialog to open below, and the second is the message
        // handed to that dialog as a nullable String.
        val pair = fragment.viewModel.stateWithMessage()

        // rememberSaveable keeps the dialog's visibility across configuration changes, so an open
        // dialog stays open after rotation.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }

        fragment.showDialog?.let { showLocal ->
            fragment.dialogState = rememberDialogState(showLocal)

            fragment.dialogState?.let { state ->
                TitleTextPopUpDialog(
                    title = state.value.dialogTitle,
                    bodyText = state.value.contentText,
                    show = showLocal,
                    positiveButton = state.value.positiveText,
                    negativeButton = state.value.negativeText,
                    debouncer = fragment.debouncer,
                    onButtonClick = RemoteAuthPopUpClickHandler(fragment, state),
                )
            }
        }

        // Several failure states share one dialog. For example, both the consent and the fetch
        // variants ending in 440 go to remoteAuth440ErrorDialog. Any state not listed opens
        // nothing.
        when (pair.first) {
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED,
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_SENDING_CONSENT_FAILED,
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_SENDING_CONSENT_FAILED_400,
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_400 -> {
                fragment.remoteAuthGenericErrorDialog(pair.second as String?)
            }
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_NO_NETWORK -> {
                fragment.noNetworkErrorDialog()
            }
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_SENDING_CONSENT_FAILED_440,
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_440 -> {
                fragment.remoteAuth440ErrorDialog(pair.second as String?)
            }
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_SENDING_CONSENT_FAILED_500,
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FAILED_500 -> {
                fragment.remoteAuth500ErrorDialog(pair.second as String?)
            }
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_FATAL_FAILED -> {
                fragment.remoteAuthFatalFailResetDialog(pair.second as String?)
            }
            else -> {}
        }

        // It starts as false and is also stored on the fragment, so code outside this composable
        // can drive the same transition that the close callback watches.
        val animationState = remember { MutableTransitionState(false) }
        fragment.showAnimation = animationState
        // Once the end state's exit has run, the screen closes where handleBackPress chose.
        ComposableStateCallback(animationState.currentState, false, RemoteAuthCloseFragmentAction(fragment))

        // Back presses are intercepted only while fragment.backPressState enables the handler, and
        // BackPressAction then handles them.
        BackHandler(fragment.backPressState, BackPressAction(fragment))

        LargeScreenSupport {
            BasicScreenScaffold(
                debouncer = fragment.debouncer,
                topAppBarTitle = topAppBarTitle,
                menuItems = menuItems,
                menuItemClick = MenuItemClickHandler(fragment),
            ) { padding ->
                // Replaces the scaffold's menu entries with the ones the current screen provides
                val updateMenuItems: (List<MenuItem>) -> Unit = remember {
                    { list ->
                        menuItems.clear()
                        menuItems.addAll(list)
                    }
                }
                // This receives the shared title, timeout flag, animation state and menu callback,
                // so the screens can update the app bar and menu that the scaffold shows.
                fragment.RemoteAuthScreens(
                    padding, topAppBarTitle, scheduledScreenTimeout, animationState, updateMenuItems
                )
            }
        }
    }
}
