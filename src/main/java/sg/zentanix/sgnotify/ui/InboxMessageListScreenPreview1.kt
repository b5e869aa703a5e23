/*
 * Renders the threaded message screen inside a Scaffold with a fixed title and a no-op click
 * handler, turning the caller's selectionMode state into a read lambda and a start lambda.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import sg.zentanix.sgnotify.model.InboxListBaseItem

/**
 * Both lambdas are remembered once, yet read selectionMode.value at call time, so they follow
 * later changes; the start lambda writes true only when the mode is off.
 */
@Suppress("FunctionName")
    @Composable
    internal fun InboxMessageListScreenPreview(
        lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
        selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
        dismissState: MutableState<Boolean>,
        selectionMode: MutableState<Boolean>
    ) {
        // Scaffold padding goes on the modifier, while paddingValues gets an empty PaddingValues.
        Scaffold { paddingValues ->
            InboxThreadedMessageScreen(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                paddingValues = PaddingValues(),
                screenTitle = "Previous Messages",
                lazyMessageItems = lazyMessageItems,
                selectionMode = remember { { selectionMode.value } },
                selectedItemList = selectedItemList,
                dismissState = dismissState,
                startSelectionMode = remember { { if (!selectionMode.value) selectionMode.value = true } },
                onClick = { }
            )
        }
    }
