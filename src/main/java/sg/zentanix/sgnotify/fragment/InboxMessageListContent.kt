package sg.zentanix.sgnotify.fragment

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.map
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.utility.InboxUtil
import common.findNavControllerOrNull

/**
 * A topic's thread (the list screen's whole content): the topic's messages from the inbox cache,
 * ten to a page; the menu (select, mark all read, delete all, notification settings; read or
 * delete the selection); the screen's dialogs (among them the swipe-to-delete confirmation that
 * the screen's InboxMessageListSwipeDeleteCollector asks for), whose answers go to
 * InboxMessageListPopUpClickHandler, and the back key (InboxMessageListBackPressAction,
 * which first leaves selection mode).
 */
@Composable
fun InboxMessageListContent(fragment: InboxMessageListFragment, composeView: ComposeView) {
    val viewModel = fragment.viewModel
    val args = fragment.args

    val messages = remember(args.category, args.topicGroup) {
        Pager(PagingConfig(pageSize = 10, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 10)) {
            viewModel.dataRepo.inboxDao.pagingMessages(InboxUtil.normalizeCategory(args.category), args.topicGroup)
        }.flow.map { page -> page.map<InboxMessageCompact, InboxListBaseItem> { it.toListItem() } }
            .cachedIn(viewModel.viewModelScope)
    }.collectAsLazyPagingItems()
    fragment.lazyMessageItems = messages
    fragment.selectionMode = rememberSaveable { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    fragment.showDialog = showDialog
    val dialogState = remember { mutableStateOf(DialogState()) }
    fragment.dialogState = dialogState
    fragment.LoadStateListenerCompose(messages)

    BackHandler(onBack = InboxMessageListBackPressAction(fragment))

    val menuItems = remember { mutableStateListOf<MenuItem>() }
    val setMenu: (List<MenuItem>) -> Unit = { if (it != menuItems.toList()) { menuItems.clear(); menuItems.addAll(it) } }
    if (fragment.selectionMode?.value == true) fragment.createSelectionMenuItems(fragment.selectionList, setMenu)
    else fragment.CreateMenuItems(messages.itemCount == 0, setMenu)

    BasicScreenScaffold(
        debouncer = fragment.debouncer,
        topAppBarTitleNeeded = false,
        topAppBarBackIconClick = { fragment.handleBackPressed() },
        menuItems = menuItems,
        menuItemClick = { item -> onMenuItemClick(fragment, item) }
    ) { padding ->
        fragment.InboxMessageListScreen(
            contentPadding = padding,
            title = args.topicTitle,
            lazyMessageItems = messages,
            selectionList = fragment.selectionList
        )
    }

    val state = dialogState.value
    TitleTextPopUpDialog(
        title = state.dialogTitle,
        bodyText = state.contentText,
        show = showDialog,
        positiveButton = state.positiveText,
        negativeButton = state.negativeText,
        debouncer = fragment.debouncer,
        onButtonClick = InboxMessageListPopUpClickHandler(dialogState, fragment)
    )
}

private fun onMenuItemClick(fragment: InboxMessageListFragment, item: MenuItem) {
    val viewModel = fragment.viewModel
    val args = fragment.args
    when (item.menuItemId) {
        R.id.select_messages -> fragment.selectionMode?.value = true
        R.id.mark_all_read -> {
            viewModel.markMessagesByTopicGroupAndCategoryRead(listOf(args.topicGroup), args.category)
            fragment.trackViewEvent("mark_all_read")
        }
        R.id.delete_all -> fragment.showDialog(
            fragment.getString(R.string.inbox_delete_title),
            fragment.getString(R.string.inbox_delete_all_message),
            fragment.getString(R.string.inbox_delete_forever),
            fragment.getString(R.string.dialog_btn_cancel),
            InboxMessageListFragment.DIALOG_TAG_DELETE_ALL_MESSAGE
        )
        R.id.notification_settings -> fragment.findNavControllerOrNull()
            ?.navigate(InboxMessageListFragmentDirections.toNotificationSettings())
        R.id.mark_as_read -> {
            val ids = fragment.selectionList.keys.toList()
            viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + viewModel.dispatcherProvider.io()) {
                viewModel.dataRepo.markMessagesRead(viewModel.uidHash, ids, null)
            }
            fragment.clearSelection()
        }
        R.id.delete -> fragment.showDialog(
            fragment.getString(R.string.inbox_delete_multiple_title),
            fragment.resources.getQuantityString(R.plurals.inbox_delete_multiple_messages, fragment.selectionList.size, fragment.selectionList.size),
            fragment.getString(R.string.inbox_delete),
            fragment.getString(R.string.dialog_btn_cancel),
            InboxMessageListFragment.DIALOG_TAG_DELETE_MULTIPLE_MESSAGES
        )
    }
}

/** A cached message as the thread's row. */
private fun InboxMessageCompact.toListItem(): InboxListBaseItem {
    val cta = callToAction?.firstOrNull()
    return InboxListMessageItem(
        title ?: "",
        senderName ?: "",
        senderLogoSmall?.let(Uri::parse),
        null,
        shortMessage,
        serverStatus == "READ",
        createdDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it)) } ?: "",
        messageId,
        if (cta != null) InboxListMessageItem.MSG_TYPE_ACTIONABLE else InboxListMessageItem.MSG_TYPE_INFORMATION,
        cta,
        category,
        false,
        false
    )
}
