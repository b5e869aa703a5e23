/*
 * Scaffold content that draws the fragment's main screen. It uses the tab list fixed at
 * construction and the padding the scaffold supplies on each call.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.TabItem

internal class TabsScaffoldContent(
    private val fragment: EServiceMainFragment,
    private val tabItems: SnapshotStateList<TabItem>,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        fragment.EServiceMainScreen(
            tabs = tabItems,
            paddingValues = paddingValues,
        )
    }
}
