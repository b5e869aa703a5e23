/*
 * Renders the body area of the Contact Us scaffold by passing the padding it receives, plus the
 * shared toolbar, pager and tab state, to the fragment's ContactUsScreen.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.scrollWithToolbar
import sg.zentanix.core.ui.components.TabItem

internal class ContactUsScaffoldContentLambda(
    private val fragment: ContactUsFragment,
    private val collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    private val tabPagerState: PagerState,
    private val tabItemList: List<TabItem>,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // One toolbar state drives both the screen and its scroll modifier, so scrolling the
        // content collapses that same toolbar.
        fragment.ContactUsScreen(
            collapsingToolbarScaffoldState,
            Modifier.scrollWithToolbar(collapsingToolbarScaffoldState),
            tabPagerState,
            paddingValues,
            tabItemList,
        )
    }
}
