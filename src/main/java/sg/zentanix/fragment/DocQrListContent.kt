package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import o.BackHandlerCompose
import androidx.navigation.fragment.NavHostFragment
import o.screenModifier
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen

/**
 * Main wrapper for the doc wallet qr list content screens.
 * @param fragment [DocWalletQrListFragment]
 */
internal class DocQrListContent(private val fragment: DocWalletQrListFragment) {

    /**
     * The pager starts on the offline tab when there are no online QR codes, and on the online tab
     * otherwise.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // data needed for page
        val (onlineQrList, offlineQrList) = fragment.viewModel.getQrList()
        // Both list states live here, outside the pager pages, so each tab keeps its scroll
        // position when the user swipes away and back.
        val onlineListState = rememberLazyListState()
        val offlineListState = rememberLazyListState()
        val onlineList = Pair(onlineListState, onlineQrList)
        val offlineList = Pair(offlineListState, offlineQrList)

        // initialPage is read only when the pager state is first created; later changes to the
        // online list do not move the pager.
        val pagerState = rememberPagerState(
            initialPage = if (onlineList.second.isEmpty()) {
                TabItem.OFFLINE_QR.index
            } else {
                TabItem.ONLINE_QR.index
            },
            pageCount = { TabItem.values().size }
        )
        val isAuthenticated = fragment.viewModel.needsAuthStatus()

        // Always enabled, so every system back press goes through invokeOnBackPressed instead of
        // the default handling.
        BackHandlerCompose.BackHandler(true) { invokeOnBackPressed(fragment) }

        // Layout wrapper with large screen support
        LargeScreenSupport {
            if (isAuthenticated) {
                // A remembered snapshot list, so menu items survive recomposition and changes to
                // it redraw the scaffold.
                val menuItems = remember { mutableStateListOf<BottomNavItem>() }
                val menuEnabled = fragment.viewModel.isMenuEnabled()
                // Replaces the whole list rather than appending, so repeated calls to
                // createMenuItems never duplicate entries.
                val updateMenuItems = remember {
                    { items: List<BottomNavItem> ->
                        menuItems.clear()
                        menuItems.addAll(items)
                    }
                }

                // create action menus
                fragment.createMenuItems(menuEnabled, updateMenuItems)

                BasicScreenScaffold(
                    debouncer = fragment.debouncer,
                    openMenuItems = menuItems,
                    onOpenListItemClick = { invokeOnListItemClicked(fragment, it) },
                    onBackClick = { invokeOnBackPressed(fragment) },
                    showToast = false,
                    content = { DocQrScaffoldContent(
                        fragment,
                        onlineList,
                        offlineList,
                        pagerState,
                        onlineQrList,
                        offlineQrList
                    ) }
                )
            } else {
                // Shown in place of the scaffold until isAuthenticated is true.
                LocalAuthenticationLoadingScreen(Modifier.screenModifier())
            }
        }
    }

    companion object {

        /**
         * Handles back navigation: leaves the detail view, or navigates up otherwise.
         */
        fun invokeOnBackPressed(fragment: DocWalletQrListFragment) {
            // From the detail screen, back returns to the list instead of leaving the fragment.
            if (fragment.viewModel.getCurrentScreen() is DocQrScreen.Detail) {
                fragment.viewModel.closeDetail()
            }
            else {
                NavHostFragment.findNavController(fragment).navigateUp()
            }

        }

        /**
         * Handles a click on a list item.
         *
         * @param listItem the clicked item
         */
        fun invokeOnListItemClicked(
            fragment: DocWalletQrListFragment,
            listItem: DocWalletQrListFragment.DocQrViewData
        ) {
            fragment.viewModel.handleListItemClick(listItem)
        }
    }
}
