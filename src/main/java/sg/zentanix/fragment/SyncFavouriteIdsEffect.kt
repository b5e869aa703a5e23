/*
 * Seeds the fragment's editable favourite list by copying the stored ids. It then hands both lists
 * to the fragment as the baseline for detecting edits.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.State
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope

internal class SyncFavouriteIdsEffect(
    private val fragment: EServiceEditFavouritesFragment,
    private val dbFavouriteIds: State<LinkedHashSet<String>>,
    private val pendingFavouriteIdChanges: LinkedHashSet<String>?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Seed the editable list from the stored favourites once, unless edits are pending
        if (
            !fragment.hasInitNewFavouriteIdList.value &&
            dbFavouriteIds.value.isNotEmpty() &&
            pendingFavouriteIdChanges.isNullOrEmpty()
        ) {
            // Clearing first makes the copy match the stored set exactly, in stored order, with no
            // leftovers.
            fragment.newFavouriteIds.clear()
            fragment.newFavouriteIds.addAll(dbFavouriteIds.value)

            fragment.setEditedState(
                initialFavouriteIds = dbFavouriteIds.value,
                newFavouriteIds = fragment.newFavouriteIds,
            )
            // The flag is set only after seeding. An empty stored set leaves it false, so a later
            // run can still seed. Once it is true, later runs leave user edits untouched.
            fragment.hasInitNewFavouriteIdList.value = true
        }
    }
}
