package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.model.DocListState

/**
 * The document list's dialog: its visibility and content kept in the screen's fields (which
 * showCustomDialog sets), the button handed to the screen's dialog handling, and the view model's
 * error shown once it is there.
 */
@Composable
internal fun DocWalletListFragment.DocWalletListDialogHost(debouncer: DebouncedClickCallback) {
    showDialog = rememberSaveable { mutableStateOf(false) }
    val state = showDialog ?: return
    dialogState = rememberDialogState(state)
    val dialog = dialogState ?: return
    TitleTextPopUpDialog(
        title = dialog.value.dialogTitle,
        bodyText = dialog.value.contentText,
        show = state,
        positiveButton = dialog.value.positiveText,
        negativeButton = dialog.value.negativeText,
        dismissOnClickOutside = dialog.value.dismissOnClickOutside,
        debouncer = debouncer,
        onButtonClick = { handleDialogClick(dialog.value.dialogTag, it) },
    )
    checkErrorState()
}

/** The documents under the header, the fetching bar pinned on top while a fetch runs. */
@Composable
internal fun DocWalletListScreenContent(
    listState: LazyListState,
    isLoading: Boolean,
    listItems: DocListState.Success,
    lastUpdate: Long,
    onDocSelected: (String, String) -> Unit,
    debouncer: DebouncedClickCallback,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        content = DocListContent(isLoading, listItems, lastUpdate, onDocSelected, debouncer),
    )
}

/** No documents: the header and the empty notice, with the fetching bar while a fetch runs. */
@Composable
internal fun DocWalletEmptyContent(isLoading: Boolean, lastUpdate: Long) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (isLoading) {
            item(content = docWalletListFragmentLambda2)
        }
        item { Header(lastUpdate) }
        item(content = docWalletListFragmentLambda3)
    }
}
