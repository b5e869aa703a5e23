package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import android.content.Intent
import o.screenModifier
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.model.DocDetailsState
import androidx.navigation.fragment.NavHostFragment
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
        val (onlineQrList, offlineQrList) = fragment.viewModel.splitQrCodes()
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
        val isAuthenticated = fragment.viewModel.isQrLoading()

        // Always enabled, so every system back press goes through invokeOnBackPressed instead of
        // the default handling.
        BackHandler(true) { invokeOnBackPressed(fragment) }

        // Layout wrapper with large screen support
        LargeScreenSupport {
            if (isAuthenticated) {
                // A remembered snapshot list, so menu items survive recomposition and changes to
                // it redraw the scaffold.
                val menuItems = remember { mutableStateListOf<MenuItem>() }
                // A test result (a health certificate other than a vaccination or recovery one) with an
                // online code can be shared.
                val subType = (fragment.viewModel.docState as? DocDetailsState.Success)?.document?.documentSubType
                val menuEnabled = fragment.viewModel.isNonVacRecHealthCert(subType) && onlineQrList.isNotEmpty()
                // Replaces the whole list rather than appending, so repeated calls to
                // createMenuItems never duplicate entries.
                val updateMenuItems = remember {
                    { items: List<MenuItem> ->
                        menuItems.clear()
                        menuItems.addAll(items)
                        Unit
                    }
                }

                // create action menus (outside composition: a write to the list while composing
                // would compose again without end)
                LaunchedEffect(menuEnabled) { fragment.createMenuItems(menuEnabled, updateMenuItems) }

                BasicScreenScaffold(
                    debouncer = fragment.debouncer,
                    menuItems = menuItems,
                    menuItemClick = { invokeOnShareClicked(fragment) },
                    topAppBarBackIconClick = { invokeOnBackPressed(fragment) },
                    content = { padding -> with(fragment) { QrListScreenContent(
                        padding,
                        onlineList,
                        offlineList,
                        pagerState,
                        onlineQrList,
                        offlineQrList
                    ) } }
                )
            } else {
                // Shown in place of the scaffold until isAuthenticated is true.
                LocalAuthenticationLoadingScreen(Modifier.screenModifier())
            }
        }
    }

    companion object {

        /** The text that points a scanner at the document's online code, where it has one (see the view model). */
        private fun onlineText(fragment: DocWalletQrListFragment): String? =
            (fragment.viewModel.docState as? DocDetailsState.Success)?.document?.let(fragment.viewModel::getScanToViewOnlineText)

        /** The share menu hands the online code's text to the apps that take text. */
        fun invokeOnShareClicked(fragment: DocWalletQrListFragment) {
            val text = onlineText(fragment) ?: return
            val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
            fragment.startActivity(Intent.createChooser(share, null))
        }

        /**
         * Handles back navigation: leaves the detail view, or navigates up otherwise.
         */
        fun invokeOnBackPressed(fragment: DocWalletQrListFragment) {
            // From the detail screen, back returns to the list instead of leaving the fragment.
            if (fragment.viewModel.getQrScreen() is DocQrScreen.Detail) {
                fragment.viewModel.showQrList()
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
            fragment.viewModel.showQrDetail(listItem)
        }
    }
}
