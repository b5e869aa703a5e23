/*
 * Composes UenListItem for the entry at a given index of the list captured at construction.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sg.zentanix.model.UenItem

internal class UenItemsItemContent(
    private val uenList: List<UenItem>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        UenListItem(uenList[index])
    }
}
