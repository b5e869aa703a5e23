/*
 * Builds the full Contact Us screen as a scaffold whose back icon pops the navigation stack and
 * whose body delegates to ContactUsScaffoldContentLambda, with an optional loading dialog after
 * it. A new content wrapper is created on each body call, built from the same fragment, toolbar,
 * pager and tab values held here.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingDialog
import o.AppResources

/**
 * Scaffold of the Contact Us screen; shows a loading dialog on top while progress is pending.
 */
internal class ContactUsScaffoldLambda(
    private val fragment: ContactUsFragment,
    private val collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    private val tabPagerState: PagerState,
    private val tabItemList: List<TabItem>,
) {
    @Composable
    operator fun invoke() {
        BasicScreenScaffold(
            debouncer = fragment.debouncer,
            topAppBarBackIconClick = NavigateBackLambda(fragment = fragment),
            content = { paddingValues -> ContactUsScaffoldContentLambda(fragment = fragment, collapsingToolbarScaffoldState = collapsingToolbarScaffoldState, tabPagerState = tabPagerState, tabItemList = tabItemList)(paddingValues) },
        )
        // This is checked on each composition, and the dialog is emitted only while the fragment's
        // showProgressDialog value is true.
        if (fragment.showProgressDialog.value) {
            IndeterminateLoadingDialog(stringResource(AppResources.StringIds.loadingMessage))
        }
    }
}
