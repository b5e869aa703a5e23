package sg.zentanix.fragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import common.DateFormatter
import o.LocalAuthManager.AuthDetail
import o.LocaleUtils
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.sp.R
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome

/**
 * signing: the sign-v2 request's consent drawer, before and while its consent is read: the
 * partner, the request's reference code and the documents or transactions to sign, with approve and
 * reject. Approving asks for the user's PIN or fingerprint first; once authenticated the approval is
 * sent. A failed read shows its dialog (no network, or the error with its code).
 */
@Composable
internal fun SignV2Fragment.SignV2ModalBottomSheet(
    showBottomSheet: Boolean,
    shouldShowBlockingLoadingScreen: Boolean,
    showAnimation: MutableTransitionState<Boolean>,
) {
    SignV2Dialog()
    val signState = viewModel.signState()
    LaunchedEffect(signState) {
        when (signState.first) {
            SignV2Outcome.STATE_NO_NETWORK -> noNetworkErrorDialog()
            SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED -> show400ErrorDialog(signState.second as? String)
            else -> {}
        }
    }
    // The PIN screen's or the prompt's answer: an approval waiting on it is sent once it passes,
    // and dropped when it fails or is cancelled.
    val authState = viewModel.authState()
    LaunchedEffect(authState) {
        when (authState) {
            AuthDetail.AUTHENTICATED -> if (giveConsent == true) viewModel.proceedWithConsent()
            AuthDetail.AUTHENTICATION_FAIL, AuthDetail.AUTHENTICATION_CANCELLED -> giveConsent = null
            else -> {}
        }
    }
    if (!showBottomSheet) return
    val response = viewModel.partnerResponse()
    val context = LocalContext.current
    val pattern = stringResource(R.string.date_time_pattern)
    val issuedAt = remember(response) {
        response?.let {
            DateFormatter.format(it.iat * 1000, pattern, LocaleUtils.getLocale(context.resources.configuration))
        }.orEmpty()
    }
    AnimatedVisibility(
        visibleState = showAnimation,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        SignV2ConsentScreen(
            padding = PaddingValues(),
            logo = response?.logoUrl,
            loadingState = shouldShowBlockingLoadingScreen,
            debouncer = debouncer,
            entityName = response?.partner?.entityname.orEmpty(),
            requestType = response?.requestType.orEmpty(),
            displayCode = response?.consent?.reference_code.orEmpty(),
            requests = response?.requests.orEmpty(),
            issueAtTime = issuedAt,
            hyperlinkClick = { openUrl(it) },
        ) { approved ->
            giveConsent = approved
            if (approved) {
                // signing needs the user's PIN or fingerprint first
                gotoPinFingerprintEntry()
            } else {
                viewModel.rejectConsent()
            }
        }
    }
}

/**
 * signing: the request's end: signed, rejected or failed (with its error code), and the button
 * that leaves the screen as the back button does.
 */
@Composable
internal fun SignV2Fragment.SignV2NotificationBottomSheet(
    showBottomSheet: Boolean,
    shouldShowBlockingLoadingScreen: Boolean,
    showAnimation: MutableTransitionState<Boolean>,
) {
    SignV2Dialog()
    if (!showBottomSheet) return
    val uiState = viewModel.uiState()
    val context = LocalContext.current
    val pattern = stringResource(R.string.date_time_pattern)
    val endStateDateTime = remember(uiState) {
        DateFormatter.format(System.currentTimeMillis(), pattern, LocaleUtils.getLocale(context.resources.configuration))
    }
    SignV2EndStateScreen(
        success = uiState == SignV2UiStates.SUCCESS,
        signV2UiState = uiState,
        signV2State = viewModel.signState(),
        endStateDateTime = if (shouldShowBlockingLoadingScreen) null else endStateDateTime,
        buttonText = stringResource(if (args.backToDashboard) R.string.back_to_dashboard else R.string.end_state_confirm),
        debouncer = debouncer,
        showAnimation = showAnimation,
    ) {
        handleBackPress()
    }
}

/** The screen's one dialog, as [SignV2Fragment.showCustomDialog] set it; its buttons go to handleDialogCallback. */
@Composable
private fun SignV2Fragment.SignV2Dialog() {
    val show = showDialog ?: return
    val state = dialogState?.value ?: return
    if (!show.value) return
    TitleTextPopUpDialog(
        title = state.dialogTitle,
        bodyText = state.contentText,
        show = show,
        positiveButton = state.positiveText,
        negativeButton = state.negativeText,
        debouncer = debouncer,
    ) { click ->
        handleDialogCallback(state.dialogTag, click)
    }
}
