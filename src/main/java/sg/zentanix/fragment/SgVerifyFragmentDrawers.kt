package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.CustomTopAppBar
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.TextLabelItem
import sg.zentanix.sp.R
import sg.zentanix.viewModel.SgVerifyFragmentViewModel
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.UiState

/*
 * The sgVerify screen's three drawers, as SgVerifyScreens draws them, and the screen's dialog.
 */

/**
 * The consent drawer: the partner and the data it asks for, with the consent buttons (a shimmer
 * while the request is read). Its top bar's close leaves the request ([onCancelClick]).
 */
@Composable
internal fun SgVerifyFragment.SgVerifyConsentFragmentContent(
    isLoading: Boolean,
    padding: PaddingValues,
    topAppBarTitle: MutableState<String>,
    showAnimation: MutableTransitionState<Boolean>,
    onConsentClick: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
) {
    topAppBarTitle.value = stringResource(R.string.consentTitle)
    val items = listOf(
        ConsentContentItem.ServiceNameItem(viewModel.partnerPair.first ?: viewModel.partnerPair.second.orEmpty()),
        ConsentContentItem.HeaderItem(stringResource(R.string.consentHeader)),
        ConsentContentItem.IndexedListItem(
            stringResource(R.string.consentItemsTitle),
            viewModel.scopeList.mapNotNull { it.first }.map { TextLabelItem(it) },
        ),
    )
    Column {
        CustomTopAppBar(
            topAppBarTitle = topAppBarTitle,
            showTopAppBarBackIcon = remember { mutableStateOf(true) },
            topAppBarBackIconClick = onCancelClick,
            menuItems = emptyList(),
            debouncer = debouncer,
        )
        SgVerifyConsentLoadingScreen(padding, isLoading, items, debouncer) { consent -> onConsentClick(consent) }
    }
}

/** The loading drawer, while the user's answer is sent: its text follows the answer given. */
@Composable
internal fun SgVerifyFragment.SgVerifyLoadingFragmentContent(
    isLoading: Boolean,
    padding: PaddingValues,
    topAppBarTitle: MutableState<String>,
    showAnimation: MutableTransitionState<Boolean>,
    isAppLinkMode: Boolean,
) {
    topAppBarTitle.value = ""
    if (isLoading) {
        IndeterminateLoadingScreen(
            drawableResId = R.drawable.loading_indicator,
            loadingText = stringResource(if (currentConsent) R.string.loadingConsentText else R.string.loadingNoConsentText),
        )
    }
}

/**
 * The end drawer: verified (with the partner's name), or not; the failing step's code under it.
 * Its button leaves ([onOkButtonClick]); an app link's flow offers to close instead.
 */
@Composable
internal fun SgVerifyFragment.SgVerifyStatusFragmentContent(
    viewModel: SgVerifyFragmentViewModel,
    uiState: UiState?,
    padding: PaddingValues,
    topAppBarTitle: MutableState<String>,
    showAnimation: MutableTransitionState<Boolean>,
    onOkButtonClick: () -> Unit,
    isAppLinkMode: Boolean,
) {
    topAppBarTitle.value = ""
    sgVerifyEndStateScreen(
        consentFlowCompleted = uiState == UiState.SUCCESS,
        isSecondaryUser = false,
        userName = viewModel.partnerPair.first,
        loaderCode = viewModel.errorCode,
        actionButtonText = stringResource(if (isAppLinkMode) R.string.closeButton else R.string.okButton),
        onConsentFragmentLifecycleEvent = debouncer,
        showAnimation = showAnimation,
        buttonClick = onOkButtonClick,
    )
}

/**
 * The screen's dialog (what showCustomDialog asks for; its buttons go to handleDialogClick by the
 * dialog's tag), and the dialog that each failed step of the view model calls for.
 */
@Composable
internal fun SgVerifyFragment.SgVerifyDialogHost() {
    val show = showDialog ?: return
    val state = rememberDialogState(show).also { dialogState = it }
    TitleTextPopUpDialog(
        title = state.value.dialogTitle,
        bodyText = state.value.contentText,
        show = show,
        positiveButton = state.value.positiveText,
        negativeButton = state.value.negativeText,
        dismissOnClickOutside = state.value.dismissOnClickOutside,
        debouncer = debouncer,
        onButtonClick = SgVerifyFragmentPopUpClick(this, state),
    )
    val screenState = viewModel.screenState()
    LaunchedEffect(screenState) {
        // Each dialog's first argument is true for the data push and the consent, false for the partner read.
        when (screenState) {
            ScreenState.SGVERIFY_INVALID_QR, ScreenState.SGVERIFY_V2_INVALID_QR,
            ScreenState.SGVERIFY_GET_SCOPES_FAIL_404 -> unusableQrErrorDialog()
            ScreenState.SGVERIFY_GET_SCOPES_FAIL_401 -> helpDeskErrorDialog(false)
            ScreenState.SGVERIFY_GET_SCOPES_FAIL_403 -> scanAgainErrorDialog(false, 403)
            ScreenState.SGVERIFY_PUSH_DATA_FAIL_401 -> helpDeskErrorDialog(true)
            ScreenState.SGVERIFY_PUSH_DATA_FAIL_403 -> scanAgainErrorDialog(true, 403)
            ScreenState.SGVERIFY_PUSH_DATA_FAIL_404 -> scanAgainErrorDialog(true, 404)
            ScreenState.SGVERIFY_PUSH_DATA_FAIL_504 -> scanAgainErrorDialog(true, 504)
            ScreenState.SGVERIFY_PUSH_DATA_FAIL_500, ScreenState.SGVERIFY_V2_CONSENT_TRUE_FAIL ->
                genericErrorDialog(isNetworkError = true, isRetry = true)
            ScreenState.SGVERIFY_PUSH_DATA_FAIL -> genericErrorDialog(isNetworkError = true)
            ScreenState.SGVERIFY_GET_SCOPES_FAIL,
            ScreenState.SGVERIFY_V2_AUTHORISE_FAIL -> genericErrorDialog(isNetworkError = false)
            ScreenState.SGVERIFY_GET_SCOPES_FAIL_RESET, ScreenState.SGVERIFY_PUSH_DATA_FAIL_RESET,
            ScreenState.SGVERIFY_V2_AUTHORISE_FAIL_RESET, ScreenState.SGVERIFY_V2_CONSENT_FAIL_RESET ->
                failResetErrorDialog(viewModel.errorCode)
            ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL, ScreenState.SGVERIFY_V2_AUTHORISE_NETWORK_FAIL ->
                sgVerifyStartNetworkFailDialog()
            ScreenState.SGVERIFY_PUSH_DATA_NETWORK_FAIL, ScreenState.SGVERIFY_V2_CONSENT_NETWORK_FAIL ->
                sgVerifyStartNetworkFailDialog(isConsent = true)
            else -> {}
        }
    }
}
