/*
 * Draws the search screen body inside the given padding. On each composition it first handles a
 * finished inbox action, then watches the paged items' load state and drops the shown result when
 * the text field is empty. Last, it hands the fragment's shared state holders to the list screen
 * with a click handler that shares the placeholder flag.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import sg.zentanix.sgnotify.viewModel.InboxActionState

class InboxSearchContentRenderer(private val fragment: InboxSearchFragment,
    private val enableLoadPlaceHolder: MutableState<Boolean>,
    private val searchTextField: MutableState<String>,
    private val searchResult: MutableState<String?>,
    private val searchErrorState: MutableState<Boolean>) {
    @Composable
    fun renderContent(it: PaddingValues) {
        // Only SUCCESS is handled: the placeholder is hidden, the paged items are released and a
        // result is posted under the inbox result key.
        fragment.getViewModel().actionState?.let { inboxActionState ->
            when (inboxActionState) {
                InboxActionState.SUCCESS -> {
                    enableLoadPlaceHolder.value = false
                    fragment.getLazyMessageItems()?.release()
                    fragment.setFragmentResult(
                        "INBOX_FRAGMENT_RESULT_TAG",
                        bundleOf("INBOX_ACTION_STATE" to "SUCCESS")
                    )
                    // Setting the state back to INITIAL stops the next recomposition from posting
                    // the same result again.
                    fragment.getViewModel().actionState =
                        InboxActionState.INITIAL
                }

                else -> {}
            }
        }
        val modifier = Modifier.padding(top = it.calculateTopPadding())
        fragment.getLazyMessageItems()?.let { lazyItems -> fragment.loadStateListenerCompose(lazyItems) }
        // An empty field clears any earlier result, so the list stops showing matches for the old
        // query.
        if (searchTextField.value.isEmpty()) {
            searchResult.value = null
        }
        val lazyItem = fragment.getLazyMessageItems()
        fragment.inboxSearchListScreen(
            modifier = modifier,
            paddingValues = it,
            lazyMessageItems = lazyItem,
            searchResult = searchResult,
            dismissState = fragment.getDismissState(),
            selectionModeState = fragment.getSelectionMode(),
            selectionMapTracker = fragment.getSelectionList(),
            errorState = searchErrorState, enableLoadPlaceHolder,
            MessageClickHandler(enableLoadPlaceHolder, fragment)
        )
    }

}
