/*
 * Renders the MyInfo main screen in Compose. It first draws a popup dialog from dialog state kept
 * on the fragment, then picks one screen from the state held in the view model's current pair.
 * Loading states show loading screens and content states show content with a title bar. Error
 * states call the fragment's error handlers, usually with the pair's second value.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import common.MyInfoState
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import o.AppResources

class MyInfoMainFragmentContent internal constructor(private val fragment: MyInfoMainFragment) {
    @Composable
    operator fun invoke() {
        // rememberSaveable keeps the dialog's visibility across recomposition and saved-state
        // restoration. The state is stored on the fragment at each recomposition, so fragment code
        // can open or close the dialog.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        val mutableState = fragment.showDialog
        if (mutableState != null) {
            fragment.dialogState = rememberDialogState(mutableState)
            val mutableDialogState = fragment.dialogState
            if (mutableDialogState != null) {
                // The click callback reads dialogTag only when a button is clicked, so the
                // fragment learns which dialog the click came from.
                TitleTextPopUpDialog(
                    mutableDialogState.value.dialogTitle,
                    bodyText = mutableDialogState.value.contentText,
                    show = mutableState,
                    positiveButton = mutableDialogState.value.positiveText,
                    negativeButton = mutableDialogState.value.negativeText,
                    dismissOnClickOutside = mutableDialogState.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer
                ) { clickType -> fragment.handleDialogClick(mutableDialogState.value.dialogTag, clickType) }
            }
        }
        // If the view model returns a null pair, enum is null, no branch below matches and only
        // the dialog is composed.
        val pair = fragment.viewModel.getCurrentState()
        val observeAsState = fragment.viewModel.observePersonCards().observeAsState()
        val enum = pair?.first
        // Plain states are compared with ==, while states that carry data are matched with is so
        // that their fields can be read.
        if (enum == MyInfoState.LongLoadingState) {
            MyInfoLongLoadingScreen(true)
        } else if (enum == MyInfoState.LoadingState) {
            MyInfoLoadingScreen(stringResource(AppResources.StringIds.loadingMessage))
        } else if (enum == MyInfoState.LongLoadingRetryState) {
            MyInfoLongLoadingScreen(false)
        } else if (enum == MyInfoState.ContentState || enum == MyInfoState.ContentRefreshState) {
            // While refreshingMyinfo is set, every recomposition in a content state writes true
            // under this key again, and the result is the same each time.
            if (fragment.refreshingMyinfo) {
                // Flags the current back stack entry that MyInfo has been refreshed
                val currentBackStackEntry = NavHostFragment.findNavController(fragment).currentBackStackEntry
                if (currentBackStackEntry != null) {
                    currentBackStackEntry.savedStateHandle.set(
                        "HANDLE_KEY_MYINFO_REFRESHED",
                        true
                    )
                }
            }
            // value stays null until the person cards LiveData has emitted, and then no card is
            // passed. For example, cards of types 1, 2, 2 pass the first type-2 card.
            val value = observeAsState.value
            // The first card of item type 2 is shown together with the content
            fragment.MyInfoContentScreenWithTitlebar(
                pair,
                if (value == null) null else value.firstOrNull { it.cardItemType == 2 }
            )
        } else if (enum == MyInfoState.TitlebarContentState || enum == MyInfoState.TitlebarContentAltState || enum == MyInfoState.TitlebarContentThirdState || enum == MyInfoState.HiddenState) {
            fragment.MyInfoContentScreenWithTitlebar(pair, null)
        } else if (enum == MyInfoState.NoNdiCertState) {
            fragment.errorNoNdiCert()
        } else if (enum == MyInfoState.LoadFailState) {
            fragment.errorLoadFail()
        } else if (enum == MyInfoState.NoNetworkState) {
            val second = pair?.second
            // In this state the pair's second value must be non-null, because !! throws otherwise.
            fragment.errorNoNetwork(second!!)
        } else if (enum == MyInfoState.MyInfoNotAvailableState) {
            fragment.errorMyinfoNotAvailable(pair?.second)
        } else if (enum is MyInfoState.HttpErrorWithMessagesState) {
            // Both messages must be non-blank to reach the generic HTTP error. A non-blank
            // firstMessage with a blank secondMessage goes to the not-found error.
            if (!enum.firstMessage.isNullOrBlank()) {
                if (!enum.secondMessage.isNullOrBlank()) {
                    fragment.errorGenericHttp(enum.firstMessage, enum.secondMessage, pair?.second)
                } else {
                    fragment.errorMyinfoNotFound(pair?.second)
                }
            } else {
                fragment.errorMyinfoNotFound(pair?.second)
            }
        } else if (enum is MyInfoState.ErrorState) {
            // This error type and the next both carry a code and a message, and both end in the
            // same generic HTTP error handler.
            fragment.errorGenericHttp(enum.code, enum.message, pair?.second)
        } else if (enum is MyInfoState.HttpErrorAltState) {
            fragment.errorGenericHttp(enum.code, enum.message, pair?.second)
        } else if (enum == MyInfoState.NdiErrorState) {
            fragment.errorMyinfoNdiError(pair?.second)
        }
    }
    
}
