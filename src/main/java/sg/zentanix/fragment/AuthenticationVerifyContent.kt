/*
 * Draws the authentication-verify screen in Compose for the fragment it wraps, reading all state
 * from that fragment and its view models and calling back into the fragment for dialogs, back
 * presses and navigation. On each composition it stores the saveable dialog visibility and dialog
 * state on the fragment, reacts to e-service shortcut outcomes and to timeout messages, and shows
 * the large-screen layout. A single remembered showScreenTimeout flag is shared between that
 * layout and a one-time effect. The effect schedules the activity's screen timeout once
 * authentication starts for NFC, or once a passcode is in progress for a matching reference id.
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
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.flow.dropWhile

import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.model.EServiceShortcutState
import sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel

import o.collectFlowState

internal class AuthenticationVerifyContent(
    private val authenticationFragment: AuthenticationVerifyFragment,
    private val showAnim: MutableTransitionState<Boolean>
) {

    /**
     * The flag makes scheduling happen at most once per composition. It is set only when refData
     * is non-null, so a null reference id schedules nothing and leaves a later emission free to
     * try again.
     */
    private fun scheduleScreenTimeout(showScreenTimeout: MutableState<Boolean>, fragment: AuthenticationVerifyFragment) {
        if (!showScreenTimeout.value) {
            fragment.authModeData.refData?.let { refId ->
                fragment.activityViewModel.scheduleScreenTimeout(refId)
                showScreenTimeout.value = true
            }
        }
    }

    @Composable
    operator fun invoke() {
        val fragment = authenticationFragment

        // rememberSaveable keeps dialog visibility across configuration changes. The fragment
        // field is reassigned on every recomposition so that fragment code toggles the same state
        // object the dialog observes.
        fragment.showDialog = rememberSaveable {
            mutableStateOf(false)
        }

        fragment.showDialog?.let {
            // The dialog state is derived from the visibility state. TitleTextPopUpDialog receives
            // the visibility state itself so that it can show or hide the dialog.
            fragment.dialogState = rememberDialogState(it)
            fragment.dialogState?.let { dialogState ->
                TitleTextPopUpDialog(
                    title = dialogState.value.dialogTitle,
                    text = dialogState.value.contentText,
                    state = it,
                    positiveButtonText = dialogState.value.positiveText,
                    negativeButtonText = dialogState.value.negativeText,
                    debouncer = fragment.debouncer,
                    onDialogDismiss = onDialogDismiss(dialogState, fragment)
                )
            }
        }
        // Back presses are intercepted only while backHandlerState() returns true; otherwise the
        // default back behaviour applies.
        BackHandler(fragment.viewModel.backHandlerState()) { AuthenticationVerifyFragment.backPressHandler(fragment) }
        val contentDescriptionTxt = stringResource(id = R.string.contentDescription)
        val nfcMsgTxt = stringResource(R.string.nfcMessage)
        // remember captures the resource string from the first composition, and later
        // recompositions keep that captured value.
        val contentDescriptionText = remember { mutableStateOf(contentDescriptionTxt) }

        // react to the e-service shortcut result when logging in through a shortcut
        if (fragment.args.doLoginShortcut
            && (fragment.viewModel.authState() == AuthenticationVerifyFragmentViewModel.AuthState.NOT_AUTHENTICATING)) {
            // A null shortcut state falls through to the no-op branch. This block runs on every
            // recomposition in which the conditions hold, not just once.
            when (fragment.eServiceViewModel.eServiceShortcutState()?.component1()) {

                // Every failure-type state is routed to one handler, which receives the original
                // auth object and mode data.
                EServiceShortcutState.PROCESS_FAIL_FATAL,
                EServiceShortcutState.PROCESS_API_FAIL,
                EServiceShortcutState.NCA_CERT_REVOKED,
                EServiceShortcutState.ACCESS_BLOCKED_SECURITY_PREFERENCES,
                EServiceShortcutState.ACCESS_BLOCKED_SAFEGUARD,
                EServiceShortcutState.SHOW_MAINTENANCE_MESSAGE,
                EServiceShortcutState.KILL_SWITCH_ON -> fragment.viewModel.handleShortcutFailure(
                    fragment.args.authObj,
                    fragment.authModeData
                )

                EServiceShortcutState.PROCESS_SUCCESS -> {
                    fragment.tryOpenEServiceWebpage()
                }

                // Both network-related states show the same no-network dialog.
                EServiceShortcutState.NO_NETWORK, EServiceShortcutState.BROWSER_NO_INTERNET -> {
                    fragment.noNetworkDialog()
                }

                else -> {
                    // NO-OP
                }
            }
        }

        // The message flow is collected as Compose state with an initial value of null, so each
        // new message triggers a recomposition.
        val nfcMsg = fragment.activityViewModel.nfcMessageFlow().collectFlowState(null).value

        // Keying the effect on nfcMsg restarts it only when the message value changes. An equal
        // message arriving again does not relaunch the timeout dialog.
        LaunchedEffect(nfcMsg) {
            if (nfcMsg == NdiApiConstants.MESSAGE_NFC_TIMEOUT
                || nfcMsg == NdiApiConstants.MESSAGE_BIOMETRICS_TIMEOUT
                || nfcMsg == NdiApiConstants.MESSAGE_FACE_REJECT_DUE_TO_TIMEOUT) {
                fragment.launchAuthTimeoutDialog(nfcMsg)
            }
        }

        // The flag is remembered outside LargeScreenSupport, so the layout and the effect below
        // read and write the same state.
        val showScreenTimeout = remember { mutableStateOf(false) }
        LargeScreenSupport {
            LargeScreenContent(
                fragment, contentDescriptionText, showAnim,
                nfcMessageText = nfcMsgTxt,
                showScreenTimeout = showScreenTimeout
            )
            // Keyed on Unit, the effect starts once and keeps collecting until the content leaves
            // composition.
            LaunchedEffect(Unit) {
                if (fragment.authModeData.authStrategy == NFC) {
                    fragment.activityViewModel.authenticationState.let { authenticationState ->
                        authenticationState.dropWhile { !it }.collect {
                            if (it && fragment.authModeData.refData != null) {
                                scheduleScreenTimeout(showScreenTimeout, fragment)
                            }
                        }
                    }
                } else {
                    fragment.activityViewModel.authModePasscodeInProgressFreeWithReferenceId.let { authModePasscodeInProgressFreeWithReferenceId ->
                        authModePasscodeInProgressFreeWithReferenceId.dropWhile { !it.first }.collect {
                            // Only a reference id equal to this fragment's refData counts, so
                            // passcode progress reported for another reference is ignored.
                            if (it.first && (it.second == fragment.authModeData.refData)) {
                                scheduleScreenTimeout(showScreenTimeout, fragment)
                            }
                        }
                    }
                }
            }
        }
    }
}
