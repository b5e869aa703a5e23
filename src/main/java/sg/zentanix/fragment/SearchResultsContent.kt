/*
 * Fills a lazy column with one shortcut row per item of a RESULT state. A row is checked when its
 * id is in the fragment's new favourite ids. The cast means callers must pass only RESULT. Any
 * other state throws a ClassCastException.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.SearchResultState

internal class SearchResultsContent(
    private val searchResult: SearchResultState,
    private val fragment: EServiceSearchFavouritesFragment,
    private val onItemClick: (EserviceItem) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.itemsIndexed(
            items = (searchResult as SearchResultState.RESULT).eServiceItems,
            key = { _, it -> it.eServiceId }
        ) { _, eServiceItem ->

            val isChecked = fragment.newFavouriteIds.contains(eServiceItem.eServiceId)
            // Unchecked items are disabled once the shortcut limit is reached
            val isEnabled = !fragment.maxShortcutsChecked.value || isChecked

            // Both click callbacks send the item to the same onItemClick.
            EServiceShortcutItem(
                eServiceItem,
                isChecked,
                isEnabled,
                DebouncedClickCallback(),
                { onItemClick(it) },
                { onItemClick(it) }
            )
        }
    }
}
