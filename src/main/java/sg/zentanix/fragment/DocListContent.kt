/*
 * Builds the rows of a lazy list of documents: an optional pinned row while fetching, a header
 * with the last update time, then one row per document with dividers between rows.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.res.dimensionResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.model.DocListState
import resources.ResourceIds

internal class DocListContent(
    private val isFetching: Boolean,
    private val state: DocListState,
    private val lastUpdateTimestamp: Long,
    private val onDocSelected: (String, String) -> Unit,
    private val debouncer: DebouncedClickCallback,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // The sticky header is added before every other row, so it stays pinned at the top while
        // the list scrolls under it.
        if (isFetching) {
            lazyColumn.stickyHeader { docWalletListFragmentLambda1(this) }
        }
        lazyColumn.item {
            Header(lastUpdateTimestamp)
        }

        // Callers must pass a Success state; any other DocListState makes this cast throw
        // ClassCastException.
        val successState = state as DocListState.Success
        // Rows are keyed by documentID, so IDs must be unique because Compose lazy lists reject
        // duplicate keys.
        lazyColumn.items(
            count = successState.documents.size,
            key = { index -> successState.documents[index].documentID },
        ) { index ->
            DocumentListItem(
                successState.documents[index],
                onDocSelected,
                debouncer,
            )
            // Dividers go only between rows: with 3 documents, lastIndex is 2, so only rows 0 and
            // 1 get one.
            if (index < successState.documents.lastIndex) {
                Divider(
                    startIndent = dimensionResource(ResourceIds.DimenIds.dividerStartIndent)
                )
            }
        }
    }
}
