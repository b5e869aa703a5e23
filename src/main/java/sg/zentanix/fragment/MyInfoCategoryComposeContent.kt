package sg.zentanix.fragment

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import common.MyInfoState
import shared.ViewEvent
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

/**
 * The MyInfo category screen's content: its error dialog, the list with its title bar in the view
 * model's state, the dialog of an error state, and the identity card that the floating button
 * asked for (opened once the view model has read it).
 */
@Composable
internal fun MyInfoCategoryComposeContent(fragment: MyInfoCategoryFragment) {
    val viewModel = fragment.viewModel
    val showDialog = rememberSaveable { mutableStateOf(false) }
    val dialogState = rememberDialogState(showDialog)
    // Kept on the fragment, where its error helpers set them.
    fragment.showDialog = showDialog
    fragment.dialogState = dialogState
    TitleTextPopUpDialog(
        dialogState.value.dialogTitle,
        bodyText = dialogState.value.contentText,
        show = showDialog,
        positiveButton = dialogState.value.positiveText,
        negativeButton = dialogState.value.negativeText,
        dismissOnClickOutside = dialogState.value.dismissOnClickOutside,
        debouncer = fragment.debouncer,
        onButtonClick = DialogButtonClickListener(fragment, dialogState)
    )

    val listState = rememberLazyListState()
    val stickyHeaderState = remember { mutableStateOf(false) }
    val stickyHeaderSizeHeight = remember { mutableIntStateOf(0) }
    val pair = viewModel.currentViewState()
    val header = viewModel.currentListHeader()
    fragment.ContentScreenWithTitleBar(
        state = pair?.first ?: MyInfoState.LoadingState,
        myInfoList = header?.first,
        lastUpdateTime = header?.third,
        listState = listState,
        stickyHeaderState = stickyHeaderState,
        stickyHeaderSizeHeight = stickyHeaderSizeHeight,
        floatingButton = header?.second,
        fabOnClick = { cardIndex, showCode -> viewModel.loadMainCategoryData(cardIndex, showCode) }
    )

    // Each error state shows its dialog once, when the state is set.
    LaunchedEffect(pair) {
        when (val state = pair?.first) {
            MyInfoState.UnavailableState -> fragment.errorNoNdiCert()
            MyInfoState.KillSwitchState -> fragment.errorMyinfoNotAvailable(pair?.second)
            MyInfoState.NotEnabledState -> fragment.errorMyinfoNdiError(pair?.second)
            MyInfoState.NoNetworkState -> fragment.errorNoNetwork(pair?.second)
            // Set only by the floating button's photo card load, whose retry loads the card again.
            is MyInfoState.LoadErrorState -> fragment.errorLoadFail("MYINFO_PHOTO_CARD_LOAD_FAIL_DIALOGFRAG_TAG")
            is MyInfoState.ErrorState -> fragment.errorGenericHttp(state.code, state.message, pair?.second)
            is MyInfoState.HttpErrorAltState -> fragment.errorGenericHttp(state.code, state.message, pair?.second)
            else -> {}
        }
    }

    val event = viewModel.currentBottomSheetState()
    LaunchedEffect(event) {
        if (event is ViewEvent.CardEvent) {
            viewModel.setBottomSheetState()
            fragment.goToCardQrBarCode(event.card, event.cardIndex, event.showCode)
        }
    }
}
