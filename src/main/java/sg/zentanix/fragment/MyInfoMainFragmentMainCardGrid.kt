/*
 * Supplies the collapsing-toolbar body for a MyInfo card. It ignores the scaffold state and shows
 * the card's categories in a GridScreen, with each cell built by MyInfoMainFragmentCategoryCell
 * for the same fragment.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import me.onebone.toolbar.CollapsingToolbarScaffoldScope as CollapsingToolbarBodyScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.ui.components.screens.GridScreen

fun MyInfoMainFragmentMainCardGrid(
    mainCard: MyInfoCard,
    fragment: MyInfoMainFragment,
): @Composable CollapsingToolbarBodyScope.(CollapsingToolbarScaffoldState) -> Unit =
    { _ ->
        GridScreen(
            itemsList = mainCard.categories,
            gridCellContent = MyInfoMainFragmentCategoryCell(fragment),
        )
    }
