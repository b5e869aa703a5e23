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
import common.handleBack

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
        // Seeded once from the resource; later titles are written into this state rather than
        // recreating it.
        val topAppBarTitle = remember { mutableStateOf(screenTitle) }
        val menuItems = remember { mutableStateListOf<MenuItem>() }
        val scheduledScreenTimeout = remember { mutableStateOf(false) }

        val pair = fragment.viewModel.stateWithMessage()

        // rememberSaveable keeps the dialog flag across configuration changes, and the fragment
        // gets the same state object on every recomposition.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }

        fragment.showDialog?.let { showLocal ->
            fragment.dialogState = rememberDialogState(
                showDialogState = showLocal
            )

            fragment.dialogState?.let { state ->
                TitleTextPopUpDialog(
                    titleText = state.value.dialogTitle,
                    contentText = state.value.contentText,
                    showDialogState = showLocal,
                    positiveText = state.value.positiveText,
                    negativeText = state.value.negativeText,
                    debouncer = fragment.debouncer,
                    onDismiss = {
                        fragment.showDialog?.value = false

                        val dialogValue = state.value.dialogValue
                        if (dialogValue is DialogValue.Callback) {
                            // The stored callback has no type argument, so it is cast here;
                            // dismissing always passes a null Bundle.
                            @Suppress("UNCHECKED_CAST")
                            val callback = dialogValue.callback as Callback<Bundle?>
                            callback.callback(null)
                        }
                    }
                )
            }
        }

        // This runs on every recomposition while an error state is current, not once per change.
        // 400-coded failures share the generic dialog, and unlisted states show nothing.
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

        // Kept on the fragment so code outside composition can drive the same transition.
        val animationState = remember { MutableTransitionState(false) }
        fragment.showAnimation = animationState
        ComposableStateCallback(animationState.currentState, false) {
            // Flips the target rather than setting it, so each call reverses the previous
            // direction.
            fragment.showAnimation?.let { it.targetState = !it.targetState }
        }

        handleBack(fragment.backPressState) {
            // Back press uses whatever callback and argument the navigation flow currently holds.
            val (callback, arg) = fragment.viewModel.navigationFlow.getCallbackFn()
            callback(arg)
        }

        // Null until the flow emits; null is skipped below, so the resource title stays.
        val topAppBarUpdatedTitle = fragment.activityViewModel.titleFlow().collectAsStateWithLifecycle(null).value
        // Keyed on the title, so the write repeats only when the emitted value changes.
        LaunchedEffect(topAppBarUpdatedTitle) {
            topAppBarUpdatedTitle?.let { title ->
                fragment.navigationInfo?.topAppBarTitle?.value = title
            }
        }

        LargeScreenSupport {
            val containerColor = remember { mutableStateOf(Color.Transparent) }
            val isTopAppBarScrollable = remember { mutableStateOf(false) }

            BasicScreenScaffold(
                debouncer = fragment.debouncer,
                containerColor = containerColor,
                topAppBarTitle = topAppBarTitle,
                isTopAppBarScrollable = isTopAppBarScrollable,
                menuItems = menuItems,
                menuItemCallback = { id ->
                    val (callback, _) = fragment.viewModel.menuItemClickFlow.getCallbackFn()

                    if (id != TrackedMenuClickId.CANCEL_MENU_ID) {
                        // Cancel leaves the title unchanged and is the only id that invokes the
                        // menu-click callback; other ids are stored as a menu string id.
                        val title = getMenuItemStrById(id)
                        // On a landscape tablet the title is written directly; otherwise it goes
                        // through the activity view model.
                        if (fragment.isTablet && !fragment.isPortrait) {
                            fragment.navigationInfo?.topAppBarTitle?.value = title
                        } else {
                            fragment.activityViewModel.updateTitle(title)
                        }
                    }

                    if (id == TrackedMenuClickId.CANCEL_MENU_ID)
                        callback()
                    else
                        fragment.activityViewModel.updateMenuStringId(id.toLong())
                },
            ) { padding ->
                // Replaces the scaffold's menu entries with the ones the current screen provides
                val updateMenuItems: (List<MenuItem>) -> Unit = remember {
                    { list ->
                        menuItems.clear()
                        menuItems.addAll(list)
                    }
                }
                fragment.RemoteAuthScreens(
                    padding, topAppBarTitle, scheduledScreenTimeout, animationState, updateMenuItems
                )
            }
        }
    }
}
