/*
 * Two lazy-list item lambdas are exposed: a shimmer placeholder shown during searching and a thin
 * spacer placed at the list's bottom.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CdiProfileCategoryFragmentComposables {
    /**
     * MyInfoShimmerContent receives the fixed argument 5.
     */
    @JvmField
    val searchingShimmerItem: @Composable LazyItemScope.() -> Unit = {
        MyInfoShimmerContent(5)
    }

    /**
     * This spacer fills the full width at a fixed height of 1.dp, so it still lays out as an item
     * while adding almost no vertical space.
     */
    @JvmField
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
    }
}
