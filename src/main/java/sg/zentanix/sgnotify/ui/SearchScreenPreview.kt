/*
 * Renders InboxSearchScreen inside a Scaffold, using the paging items and selection map passed to
 * the constructor. The remaining settings are fixed: the load placeholder starts on, selection
 * mode is off through SearchDefaultSelection, and clicks go to SearchPreviewItemClick, which does
 * nothing.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class SearchScreenPreview(
    private val lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
) {
    @Composable
    fun SearchScreenPreviewContent() {
        // Scaffold hands its inner padding to the content lambda, which applies it before filling
        // the remaining space.
        Scaffold {
            SearchScreenContent(values = it)
        }
    }

    @Composable
    fun SearchScreenContent(values: PaddingValues) {
        val modifier = Modifier
            .padding(values)
            .fillMaxSize()
        // Empty PaddingValues means zero padding on every side.
        val contentPadding = PaddingValues()
        // The debouncer is not wrapped in remember, so a new one is built on each recomposition.
        // The placeholder flag below is remembered, keeps its value across recompositions and
        // starts true.
        val debouncer = DebouncedClickCallback()
        val enableLoadPlaceHolder = remember { mutableStateOf(true) }
        InboxSearchScreen(
            modifier = modifier,
            contentPadding = contentPadding,
            lazyMessageItems = lazyMessageItems,
            selectedItemList = selectedItemList,
            enableLoadPlaceHolder = enableLoadPlaceHolder,
            debouncer = debouncer,
            selectionMode = SearchDefaultSelection,
            onClick = SearchPreviewItemClick
        )
    }
}
