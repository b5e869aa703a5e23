/*
 * Builds the rows of the edit-favourites list from the e-service result state, reading the
 * fragment's selection and limit state on each row. Three fixed header items always come first. A
 * loading state adds one more item, a result adds one row per e-service, and any other state adds
 * nothing more. Each row's clicks go to the given onItemClick through handlers that are remembered
 * per row.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.model.EServiceListResultState
import sg.zentanix.model.EserviceItem

/** Builds the edit-favourites list: header items, then a loader or one shortcut row per e-service. */
internal class EditFavouritesLazyListContent(
    private val eServiceItemsState: State<EServiceListResultState>,
    private val fragment: EServiceEditFavouritesFragment,
    private val onItemClick: (EserviceItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = EServiceEditFavouritesFragmentSingletons.lambda_1)
        lazyColumn.item(content = EditFavouritesHeaderContent(fragment))
        lazyColumn.item(content = EServiceEditFavouritesFragmentSingletons.lambda_2)
        when (val items = eServiceItemsState.value) {
            is EServiceListResultState.LOADING -> {
                lazyColumn.item(content = EServiceEditFavouritesFragmentSingletons.lambda_3)
            }
            is EServiceListResultState.RESULT -> {
                val eServiceItems = items.eServiceItems
                // Rows are keyed by eServiceId, so Compose keeps each row's remembered state tied
                // to its e-service across reorders; Compose rejects duplicate keys, so ids in the
                // result must be unique.
                lazyColumn.items(
                    eServiceItems.size,
                    key = { index -> eServiceItems[index].eServiceId },
                    contentType = { null },
                ) { index ->
                    val item = eServiceItems[index]
                    // A row is checked when its id is in the fragment's working set, not the saved
                    // set, so edits show at once.
                    val isChecked = fragment.newFavouriteIds.contains(item.eServiceId)
                    // Once the limit flag is set, only checked rows stay enabled so they can still
                    // be unchecked; for example, with the limit reached an unchecked row is
                    // disabled.
                    val isEnabled = !fragment.maxShortcutsChecked.value || isChecked
                    // Remembered per row slot, so the debounce state survives recomposition of
                    // that row.
                    val debouncedPrimary = remember { DebouncedClickCallback() }
                    // Both handlers are rebuilt only when onItemClick changes.
                    val onPrimary = remember(onItemClick) { shortcutClickHandler(onItemClick) }
                    val onSecondary = remember(onItemClick) { shortcutSecondaryHandler(onItemClick) }
                    EServiceShortcutItem(
                        eServiceItem = item,
                        isChecked = isChecked,
                        isEnabled = isEnabled,
                        debouncedPrimary = debouncedPrimary,
                        onPrimarySelected = onPrimary,
                        onSecondarySelected = onSecondary,
                    )
                }
            }
            else -> {}
        }
    }
}
