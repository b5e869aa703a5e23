/*
 * Draws the scaffold body only when the fragment has inbox items, passing them to renderInboxItems
 * and then to renderContent with the fragment's categories, search and selection state, the total
 * count and the scaffold state.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import o.aPm

class InboxScaffoldContent(
    private val fragment: InboxFragment,
    private val totalCount: State<Int>,
    private val bottomNavBarHeight: Float,
    private val scaffoldState: aPm
) {

    @Composable
    fun drawContent(paddingValues: PaddingValues) {
        fragment.inboxItems?.let { items ->
            fragment.renderInboxItems(items)
            fragment.renderContent(
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                paddingValues = paddingValues,
                items = items,
                categories = fragment.categories.value,
                searchQuery = fragment.searchQuery,
                selectedTopics = fragment.selectedTopics,
                totalCount = totalCount,
                bottomNavigationHeight = bottomNavBarHeight,
                scaffoldState = scaffoldState
            )
        }
    }
}
