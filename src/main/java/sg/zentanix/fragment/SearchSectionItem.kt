/*
 * Places the search section in a lazy list with the same horizontal inset as the other rows. Focus
 * changes are passed up through onSearchFocusChanged.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing

internal class SearchSectionItem(
    private val onSearchFocusChanged: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Only horizontal padding is set; any vertical spacing comes from the rows around it.
        SearchSection(
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.spacing07,
                end = MaterialTheme.spacing.spacing07,
            ),
            onSearchFocusChanged = onSearchFocusChanged,
        )
    }
}
