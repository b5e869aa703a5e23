package sg.zentanix.sgnotify.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import common.navigateSafely
import common.DialogFactory
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.viewModel.InboxActionState

/**
 * The search screen's whole content: the top bar's search field (a search of two letters or more
 * starts when the text is submitted into [searchResult]; a shorter one raises the search error),
 * the results of [InboxSearchFragment.InboxSearchListScreen], the menu (select, mark all read,
 * delete all; read or delete the selection, in the selection bar), the screen's dialogs and the
 * back key (which first leaves selection mode). A result opens its message through the inbox graph.
 */
@Composable
fun InboxSearchScreenContent(fragment: InboxSearchFragment, composeView: ComposeView, searchResult: MutableState<String>) {
    val viewModel = fragment.viewModel
    val searchTextField = rememberSaveable { mutableStateOf(searchResult.value) }
    val selectionMode = rememberSaveable { mutableStateOf(false) }
    fragment.selectionMode = selectionMode
    val showDialog = remember { mutableStateOf(false) }
    fragment.showDialog = showDialog
    val dialogState = remember { mutableStateOf(DialogState()) }
    fragment.dialogState = dialogState
    val dismissState = remember { mutableStateOf(false) }
    fragment.dismissState = dismissState
    val searchErrorState = rememberSaveable(searchTextField.value.isEmpty()) { mutableStateOf(false) }
    val enableLoadPlaceHolder = remember { mutableStateOf(true) }

    BackHandler { fragment.handleBackPress() }

    val items = fragment.lazyMessageItems
    val menuItems = remember { mutableStateListOf<MenuItem>() }
    fragment.CreateMenuItems(items != null && items.itemCount > 0 && searchResult.value.isNotBlank()) {
        if (it != menuItems.toList()) { menuItems.clear(); menuItems.addAll(it) }
    }
    val actionMenuItems = remember { mutableStateListOf<MenuItem>() }
    fragment.CreateActionMenuItems(fragment.selectionList) {
        if (it != actionMenuItems.toList()) { actionMenuItems.clear(); actionMenuItems.addAll(it) }
    }

    BasicScreenScaffold(
        debouncer = fragment.debouncer,
        topAppBarTitleNeeded = false,
        topAppBarBackIconClick = { fragment.handleBackPress() },
        menuItems = menuItems,
        menuItemClick = { onSearchMenuItemClick(fragment, it) },
        searchMode = true,
        onSearch = SearchTextSubmitListener(searchErrorState, searchResult, fragment),
        searchTextField = searchTextField,
        showTopContextualAppBar = selectionMode,
        topContextualAppBarTitle = remember(fragment.selectionList.size, selectionMode.value) {
            mutableStateOf(ActionModeTitleProvider(fragment, composeView)())
        },
        topContextualAppBarBackIconClick = { fragment.disableSelectionMode() },
        contextualMenuItems = actionMenuItems,
        contextualMenuItemClick = { onSearchMenuItemClick(fragment, it) },
    ) { padding ->
        // A delete or read mark that succeeded reloads the results and tells the inbox (once).
        if (viewModel.actionState.value == InboxActionState.SUCCESS) {
            enableLoadPlaceHolder.value = false
            fragment.lazyMessageItems?.refresh()
            fragment.setFragmentResult(
                "INBOX_FRAGMENT_RESULT_TAG",
                bundleOf(InboxSearchFragment.INBOX_ACTION_STATE to "SUCCESS")
            )
            viewModel.actionState.value = InboxActionState.INITIAL
        }
        // Emptying the field drops the last search.
        if (searchTextField.value.isEmpty()) searchResult.value = ""
        val lazyItems = fragment.lazyMessageItems
        if (lazyItems != null) {
            fragment.LoadStateListenerCompose(lazyItems)
            fragment.InboxSearchListScreen(
                contentPadding = padding,
                lazyMessageItems = lazyItems,
                searchResult = searchResult,
                dismissState = dismissState,
                selectionMode = selectionMode,
                selectionList = fragment.selectionList,
                searchErrorState = searchErrorState,
                enableLoadPlaceHolder = enableLoadPlaceHolder,
            ) { item ->
                enableLoadPlaceHolder.value = true
                fragment.logInboxAction("view_single_from_search_%s".format(item.category))
                navigateSafely(
                    NavHostFragment.findNavController(fragment),
                    InboxFragmentDirections.actionToInboxSummary(item.messageId),
                    R.id.inboxTopicCategoryScreen,
                    DialogFactory.defaultNavOptions()
                )
            }
        } else {
            sg.zentanix.sgnotify.ui.inboxGenericZenView(
                image = R.drawable.illust_search_messages,
                imageDescription = R.string.inbox_find_your_messages,
                description = R.string.inbox_find_your_messages,
            )
        }
    }

    val state = dialogState.value
    TitleTextPopUpDialog(
        title = state.dialogTitle,
        bodyText = state.contentText,
        show = showDialog,
        positiveButton = state.positiveText,
        negativeButton = state.negativeText,
        debouncer = fragment.debouncer
    ) { click -> onSearchDialogClick(fragment, state.dialogTag, click) }
}

private fun onSearchMenuItemClick(fragment: InboxSearchFragment, item: MenuItem) {
    val viewModel = fragment.viewModel
    val shown = fragment.lazyMessageItems?.itemSnapshotList?.items.orEmpty().map { it.id }
    when (item.menuItemId) {
        R.id.select_messages -> fragment.selectionMode?.value = true
        R.id.mark_all_read -> if (shown.isNotEmpty()) viewModel.markMessagesRead(shown, "search")
        R.id.delete_all -> fragment.showDialog(
            fragment.getString(R.string.inbox_delete_title),
            fragment.getString(R.string.inbox_delete_all_message),
            fragment.getString(R.string.inbox_delete_forever),
            fragment.getString(R.string.dialog_btn_cancel),
            InboxSearchFragment.DIALOG_TAG_DELETE_ALL_MESSAGE
        )
        R.id.mark_as_read -> {
            viewModel.markMessagesRead(fragment.selectionList.keys.toList(), "search")
            fragment.disableSelectionMode()
        }
        R.id.delete -> fragment.showDialog(
            fragment.getString(R.string.inbox_delete_multiple_title),
            fragment.resources.getQuantityString(R.plurals.inbox_delete_multiple_messages, fragment.selectionList.size, fragment.selectionList.size),
            fragment.getString(R.string.inbox_delete),
            fragment.getString(R.string.dialog_btn_cancel),
            InboxSearchFragment.DIALOG_TAG_DELETE_MULTIPLE_MESSAGES
        )
    }
    when (item.menuItemId) {
        R.id.inbox_menu -> "tap_action_button"
        R.id.select_messages -> "action_select_messages"
        R.id.mark_all_read -> "action_mark_all_as_read"
        R.id.delete_all -> "action_delete_all_messages"
        R.id.mark_as_read -> "mark_multiple_read"
        R.id.delete -> "mark_multiple_DELETE"
        else -> null
    }?.let(fragment::logInboxAction)
}

private fun onSearchDialogClick(fragment: InboxSearchFragment, tag: String, click: PopUpClickType) {
    val viewModel = fragment.viewModel
    // Any answer to the swipe's delete confirmation empties its queue and puts the swiped rows back.
    if (tag == InboxSearchFragment.DIALOG_TAG_DELETE_MESSAGES) {
        if (click is PopUpClickType.POSITIVE && viewModel.messageIdsToDelete.isNotEmpty()) {
            viewModel.deleteMessages(viewModel.messageIdsToDelete.map { it.id })
        }
        viewModel.messageIdsToDelete.clear()
        fragment.dismissState?.value = true
    }
    if (click !is PopUpClickType.POSITIVE) return
    when (tag) {
        InboxSearchFragment.DIALOG_TAG_DELETE_ALL_MESSAGE -> {
            val shown = fragment.lazyMessageItems?.itemSnapshotList?.items.orEmpty().map { it.id }
            if (shown.isNotEmpty()) viewModel.deleteMessages(shown)
        }
        InboxSearchFragment.DIALOG_TAG_DELETE_MULTIPLE_MESSAGES -> {
            viewModel.deleteMessages(fragment.selectionList.keys.toList())
            fragment.disableSelectionMode()
        }
        InboxSearchFragment.DIALOG_TAG_ERROR_400, InboxSearchFragment.DIALOG_TAG_ERROR_401 -> fragment.lazyMessageItems?.retry()
    }
}
