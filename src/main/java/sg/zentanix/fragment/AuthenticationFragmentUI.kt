package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.model.EServiceShortcutState
import sg.zentanix.sp.R
import sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel

/**
 * authverify: the verify screen's content: its dialog (the state the fragment's showCustomDialog
 * fills, each button handed to [onDialogClick] with the dialog's tag), its own back while a
 * verification runs or has ended, the e-service shortcut's outcome (a shortcut login), and the
 * screen of the current verification state (AuthenticationVerifyFragmentCrossfadeContent).
 */
@Composable
internal fun AuthenticationVerifyFragment.AuthenticationFragmentUI(
    dialogState: MutableState<DialogState>,
    showDialog: MutableState<Boolean>,
    onDialogClick: (String?, PopUpClickType) -> Unit,
) {
    TitleTextPopUpDialog(
        title = dialogState.value.dialogTitle,
        bodyText = dialogState.value.contentText,
        show = showDialog,
        positiveButton = dialogState.value.positiveText,
        negativeButton = dialogState.value.negativeText,
        debouncer = debouncer,
        onButtonClick = { onDialogClick(dialogState.value.dialogTag, it) },
    )
    BackHandler(viewModel.backHandlerState(), AuthenticationVerifyDebouncedBackAction(this))

    // a shortcut login waits on the e-service's login before anything is verified here
    if (args.doLoginShortcut && viewModel.authState == AuthenticationVerifyFragmentViewModel.AuthState.NOT_AUTHENTICATING) {
        val shortcut = eServiceViewModel.pairState.collectAsState().value?.first
        LaunchedEffect(shortcut) {
            when (shortcut) {
                EServiceShortcutState.PROCESS_FAIL_FATAL,
                EServiceShortcutState.PROCESS_API_FAIL,
                EServiceShortcutState.NCA_CERT_REVOKED,
                EServiceShortcutState.ACCESS_BLOCKED_SECURITY_PREFERENCES,
                EServiceShortcutState.ACCESS_BLOCKED_SAFEGUARD,
                EServiceShortcutState.SHOW_MAINTENANCE_MESSAGE,
                EServiceShortcutState.KILL_SWITCH_ON -> viewModel.handleShortcutFailure(args.authObj, authModeData)
                EServiceShortcutState.PROCESS_SUCCESS -> tryOpenEServiceWebpage()
                EServiceShortcutState.NO_NETWORK, EServiceShortcutState.BROWSER_NO_INTERNET -> noNetworkDialog()
                else -> Unit
            }
        }
    }

    val verifyingText = stringResource(R.string.auth_verify_verifying)
    val spinnerText = remember { mutableStateOf(verifyingText) }
    val scheduledScreenTimeout = remember { mutableStateOf(false) }
    AuthenticationVerifyFragmentCrossfadeContent(
        fragment = this,
        spinnerText = spinnerText,
        showAnim = showAnimation!!,
        appRedirectingSpinnerText = stringResource(R.string.auth_verify_redirecting),
        scheduledScreenTimeoutState = scheduledScreenTimeout,
    ).Content()
}
