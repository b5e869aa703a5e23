/*
 * Renders the QR wallet screen, crossfading between a tabbed list of online and offline QR codes
 * and a detail view of one code, chosen by the screen value read from the view model. In list mode
 * it builds tab items from the two list-state pairs, wires in the fragment's click, long-click and
 * refresh handlers, and runs a page-change collector on the pager. In detail mode it shows the
 * chosen code and, while that view stays in composition, keeps isQrCodeShown set, calls
 * setScreenBrightness(true) and logs one analytics event by QR type. Both are undone when the
 * detail view leaves.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.fragment.DocWalletQrListFragment.DocQrViewData
import common.DocQrTypeHelper
import common.trackEvent

@Suppress("LongParameterList", "LongMethod", "CognitiveComplexMethod")
@Composable
internal fun DocWalletQrListFragment.QrListScreenContent(
    paddingValues: PaddingValues,
    onlineListPair: Pair<LazyListState, List<DocQrViewData>>,
    offlineListPair: Pair<LazyListState, List<DocQrViewData>>,
    pagerState: PagerState,
    onlineQrCodeList: List<DocQrViewData>,
    offlineQrCodeList: List<DocQrViewData>
) {
    // getQrScreen() is re-read on every recomposition, and a new value starts the fade. During the
    // fade the outgoing and incoming branches are composed together, so the detail branch's
    // effects are disposed only after its fade-out ends.
    AnimatedContent(
        targetState = viewModel.getQrScreen(),
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { qrScreen ->
        when (qrScreen) {
            is DocQrScreen.List -> {
                // Top padding is replaced by spacing00 here because the scaffold's top padding
                // goes on the ListScreen modifier below. Applying it in both places would double
                // the top inset.
                val tabs = createTabItems(
                    onlineQrCodeList = onlineListPair,
                    offlineQrCodeList = offlineListPair,
                    contentPadding = PaddingValues(
                        start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                        end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                        top = MaterialTheme.spacing.spacing00,
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                    debouncer = debouncer,
                    isHealthCert = viewModel.isHealthCert(),
                    getQrImageBitmap = ::getQrImageBitmap,
                    isQrCodeExpired = viewModel::isPastExpiry,
                    onClickQrCode = ::onClickQrCode,
                    onLongClickQrCode = ::onLongClickQrCode,
                    onRefreshQrCode = ::onRefreshQrCode,
                    onListItemClicked = { DocQrListContent.invokeOnListItemClicked(this@QrListScreenContent, it) },
                    isRefreshable = viewModel.canRefresh()
                )
                // Keyed on pagerState and both lists, so a change to either list restarts it with
                // the current lists.
                LaunchedEffect(pagerState, onlineQrCodeList, offlineQrCodeList) {
                    // This runs in the effect's coroutine, which is cancelled when a key changes
                    // or the list branch leaves composition.
                    collectPageChanges(
                        pagerState = pagerState,
                        fragment = this@QrListScreenContent,
                        onlineQrCodeList = onlineQrCodeList,
                        offlineQrCodeList = offlineQrCodeList
                    )
                }

                ListScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding()),
                    tabItemList = tabs,
                    pagerState = pagerState
                )
            }

            is DocQrScreen.Detail -> {
                val docQrViewData = qrScreen.docQrViewData
                // The detail view takes the full scaffold padding, unlike the list branch, which
                // splits it.
                DetailScreen(
                    contentPadding = paddingValues,
                    docQrViewData = docQrViewData,
                    debouncer = debouncer,
                    isRefreshable = viewModel.canRefresh(),
                    getQrImageBitmap = ::getQrImageBitmap,
                    isQrCodeExpired = viewModel::isPastExpiry,
                    onClickQrCode = ::onClickQrCode,
                    onLongClickQrCode = ::onLongClickQrCode,
                    onRefreshQrCode = ::onRefreshQrCode
                )

                // Keyed on Unit, so recomposition does not re-run the setup. It runs once each
                // time the detail branch enters composition, which means one analytics event per
                // opening.
                DisposableEffect(Unit) {
                    isQrCodeShown = true
                    setScreenBrightness(true)

                    // Online types log the online event. Otherwise the offline check decides, and
                    // a type that matches neither logs nothing.
                    if (DocQrTypeHelper.isOnlineQrType(docQrViewData.type)) {
                        analytics.trackEvent(
                            "doc_wallet",
                            "doc_wallet",
                            "doc_wallet_document_view_online_qr"
                        )
                    } else {
                        if (DocQrTypeHelper.isOfflineQrType(docQrViewData.type)) {
                            analytics.trackEvent(
                                "doc_wallet",
                                "doc_wallet",
                                "doc_wallet_document_view_offline_qr"
                            )
                        }
                    }

                    // This runs when the detail branch leaves composition, for example after the
                    // fade back to the list or when the fragment's view is disposed. It resets the
                    // flag and calls setScreenBrightness(false), so the setup above stays paired
                    // with this teardown.
                    onDispose {
                        isQrCodeShown = false
                        setScreenBrightness(false)
                    }
                }
            }
        }
    }
}
