/*
 * Shows a document's QR codes in Compose inside a Hilt fragment, split across an online tab and an
 * offline tab. The composables get their behaviour through lambda parameters (image loading, tap,
 * long press, refresh, list click), and the fragment's public methods have the same shapes. A tab
 * with exactly one code shows a full card with its metadata, a tab with several shows a clickable
 * list, and an empty tab shows a placeholder. The isQrCodeShown flag is set on page changes and
 * saved with the fragment state. It decides whether the window is forced to full brightness on
 * resume and after an explainer closes, while every pause returns brightness to the user's
 * setting.
 */
package sg.zentanix.fragment

import timber.log.Timber
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.AnalyticsTracker
import o.LocalAuthManager
import o.AppResources
import o.NavHostActivity as AuthenticatableActivity
import o.AppLinkChecker
import android.content.Intent
import common.CustomTabActivityHelper
import common.DialogFactory
import common.WindowUtils
import common.ThemeProvider
import common.findNavControllerOrNull
import common.hasDestination
import common.trackEvent
import common.HyperlinkHandler
import common.NavigationDispatcher
import common.NavigationEvent
import app.NdiApplication
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.DocQrMetadata
import sg.zentanix.viewModel.DocWalletViewModel
import sg.zentanix.sp.R
import android.view.Gravity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.CollapsingToolbarScaffold
import common.DateFormatter
import common.DocQrTypeHelper
import resources.ResourceIds
import sg.zentanix.core.ui.components.scrollWithToolbar
import o.LocaleUtils
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.BasicTabsLayout
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.LegacyTextWithHtml
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.fragment.DocWalletQrListFragment.DocQrViewData

/**
 * Hosts the QR composables and handles auth-state callbacks for the doc wallet feature. It also
 * implements the browser callbacks, and is passed as the callbacks object whenever it opens a
 * custom tab.
 */
@AndroidEntryPoint
class DocWalletQrListFragment : Hilt_DocWalletQrListFragment(),
    CustomTabActivityHelper.BrowserCallbacks {

    /**
     * Display model for one QR code. value is the payload drawn into the image, copied on long
     * press and opened on tap. expiryDate goes through isQrCodeExpired and picks between the scan
     * message and the refresh message. type selects which expired message appears, isCovidTest
     * switches the subtitle styling, and a non-null metadata list adds label/value rows under a
     * single-code card.
     */
    data class DocQrViewData(
        val type: String,
        val value: String,
        val expiryDate: Long?,
        val title: String?,
        val subtitle: String?,
        val metadata: List<DocQrMetadata>?,
        val isCovidTest: Boolean
    )

    /**
     * Current QR code presentation state for the activity.
     * - true: QR presented and screen brightness should be boosted
     * - false: QR not currently presented and screen brightness should return to normal
     */
    var isQrCodeShown = false

    /**
     * Scoped to the doc wallet navigation graph rather than to this fragment, so other
     * destinations in that graph share this instance for as long as the graph stays on the back
     * stack.
     */
    internal val viewModel: DocWalletViewModel by hiltNavGraphViewModels(AppResources.NavIds.DOC_WALLET_GRAPH)

    /**
     * Compared with the nav controller's current destination in the explainer-close listener, so
     * that results arriving while another screen is on top are ignored.
     */
    override val fragmentId: Int
        get() = AppResources.NavIds.DOC_WALLET_QR

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.DOC_WALLET

    /**
     * Removes the auth or parent destination, including that destination itself, when it is the
     * current one. It then clears the QR loading flag, which authenticatedState sets to true.
     */
    override fun notAuthenticatedState() {
        val currentDestination = findNavController().currentDestination?.id

        // There is no else branch, so any other current destination, or none, leaves the back
        // stack as it is.
        when (currentDestination) {
            AppResources.NavIds.NAV_AUTH -> findNavController().popBackStack(AppResources.NavIds.NAV_AUTH, true)
            AppResources.NavIds.NAV_PARENT -> findNavController().popBackStack(AppResources.NavIds.NAV_PARENT, true)
        }

        // Runs whether or not anything was popped.
        viewModel.setQrLoading(false)
    }

    override fun authenticatedState() {
        viewModel.setQrLoading(true)
    }

    /**
     * Takes the first matching exit. If the host is the activity imported as
     * AuthenticatableActivity, the activity is finished. Otherwise, if the graph knows
     * homeFragment, it navigates home. Otherwise it pops back to NAV_BACK_TARGET.
     */
    override fun authenticationFailedState() {
        when {
            requireActivity() is AuthenticatableActivity -> {
                // Passes the activity and the result of the app-link check for that same activity
                // to finishActivity.
                DialogFactory.finishActivity(requireActivity(), AppLinkChecker.isAppLink(requireActivity()))
            }

            // Home navigation is dispatched only when the controller has a homeFragment
            // destination, so the dispatch is never attempted in a graph that lacks it.
            hasDestination(findNavController(), R.id.homeFragment) -> {
                NavigationDispatcher.dispatch(
                    findNavController(),
                    NavigationEvent.Home(
                        DialogFactory.buildUponLeftInRightOutNavOptions {
                            // The QR screen itself is popped as well.
                            popUpTo(AppResources.NavIds.DOC_WALLET_QR) { inclusive = true }
                        }
                    )
                )
            }

            else -> {
                // Pops up to and including NAV_BACK_TARGET. If that destination is not on the back
                // stack, popBackStack returns false and nothing is popped.
                findNavController().popBackStack(AppResources.NavIds.NAV_BACK_TARGET, true)
            }
        }
    }

    /**
     * Binds the custom tabs service first, then returns a ComposeView whose theme is built from
     * the Material Components theme of the current context.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unbind in onDestroyView. Because both run once per view, a recreated
        // view binds again after the previous view has unbound.
        customTabActivityHelper.bindCustomTabsService(requireActivity())
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which happens
            // with the fragment's view rather than the fragment. A fragment kept on the back stack
            // therefore does not hold a composition for a view it no longer has.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // createMdcTheme reads the context's Material Components theme attributes and
                // returns colors, typography and shapes, destructured here in that order. The
                // layout direction is used for direction-aware values.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // DocQrListContent is called with the fragment, and its result is invoked at
                    // once, so it must return a composable function.
                    DocQrListContent(this@DocWalletQrListFragment)()
                }
            }
        }
    }

    /**
     * Sets the brightness on the host activity's window, so the change affects the whole activity
     * and not only this fragment. requireActivity throws when the fragment is not attached, so
     * this may only run while attached.
     */
    fun setScreenBrightness(presentingQr: Boolean) {
        // Full brightness while a QR code is presented, the user's setting otherwise
        val brightness = if(presentingQr) BRIGHTNESS_OVERRIDE_FULL else BRIGHTNESS_OVERRIDE_NONE
        val window = requireActivity().window
        WindowUtils.setWindowBrightness(window, brightness)
    }

    /**
     * Runs the base registration first. Then, for each request key in fragmentResultListeners, it
     * registers a listener, but only EXPLAINER_FRAGMENT_CLOSE is handled and every other key is
     * ignored. A null list registers nothing.
     */
    override fun setFragmentResultListeners() {
        super.setFragmentResultListeners()
        fragmentResultListeners?.forEach { listener ->
            when (listener) {
                "EXPLAINER_FRAGMENT_CLOSE" -> {
                    val fragmentId = this@DocWalletQrListFragment.fragmentId
                    // Looked up once, at registration. If no controller is found, no listener is
                    // registered for the key.
                    val navController = findNavControllerOrNull(this@DocWalletQrListFragment)
                    navController?.let {
                        // Registering for a key replaces any earlier listener for that key, so
                        // calling this method again does not stack listeners.
                        setFragmentResultListener(listener) { requestKey, _ ->
                            // Only react while this screen is the current destination
                            if (navController.currentDestination?.id == fragmentId) {
                                // Reapplies the brightness that matches the screen, which is full
                                // again if a single code was showing when the explainer opened.
                                // Results that arrive while another destination is current are
                                // neither handled nor cleared.
                                setScreenBrightness(isQrCodeShown)
                                clearFragmentResult(requestKey)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes the QR image to the shorter side of the screen. For example, a screen size of (1080,
     * 2400) gives 1080, so the square image has the same size in portrait and landscape. The
     * activity is read before the suspend call, so requireActivity throws if the fragment is
     * already detached when the call starts.
     */
    suspend fun getQrImageBitmap(value: String): ImageBitmap? {
        val screenSize = ThemeProvider.getScreenSize(requireActivity())
        val minDimension = minOf(screenSize.first, screenSize.second)
        return viewModel.generateQrImage(value, minDimension, requireActivity())
    }

    /**
     * Treats the QR payload as a URL and opens it in a custom tab, with this fragment as the
     * browser callbacks.
     */
    fun onClickQrCode(value: String) {
        HyperlinkHandler.openCustomTab(requireActivity(), url = value, callbacks = this)
    }

    fun onLongClickQrCode(value: String) {
        // Copies the raw payload as plain text labelled "Qr Payload". If the clipboard service is
        // unavailable, the copy is skipped, but the toast below is still shown.
        val clipData = ClipData.newPlainText("Qr Payload", value)
        clipboardManager?.setPrimaryClip(clipData)
        NdiApplication.showToast(getString(AppResources.StringIds.QR_COPIED), requireActivity().application)
    }

    /**
     * A non-blank link, which comes from a hyperlink in the expired message, is handed to
     * handleHyperlink together with a block that opens it in a custom tab with the browser toolbar
     * colour. Null or blank, which the refresh button sends, refreshes the document and leaves
     * this screen.
     */
    fun onRefreshQrCode(refreshLink: String?) {
        if (!refreshLink.isNullOrBlank()) {
            HyperlinkHandler.handleHyperlink(null, refreshLink, requireActivity()) {

                HyperlinkHandler.openCustomTab(
                    requireActivity(),
                    R.color.browserToolbar,
                    refreshLink,
                    this@DocWalletQrListFragment
                )
            }
        } else {
            // The refresh is requested on the graph-scoped view model before popping, so the
            // instance that receives it outlives this fragment's removal from the back stack.
            viewModel.refreshDocument()
            findNavController().popBackStack()
        }
    }

    /**
     * Uses the size of the selected tab's list to decide whether one full QR is on screen. Exactly
     * one code counts as shown and boosts brightness, while several codes (a list) or none do not.
     * Analytics fire for one or more codes, and the topic names online or offline, with a _list
     * suffix for lists. Example: ONLINE_QR with 3 codes sets isQrCodeShown to false and sends
     * doc_wallet_document_view_online_qr_list.
     */
    fun onPageChanged(tabIndex: Int, qrList: List<DocQrViewData>) {
        when {
            qrList.size == 1 -> {
                val topic = when (tabIndex) {
                    // Any index other than ONLINE_QR is reported as offline.
                    TabItem.ONLINE_QR.index -> "doc_wallet_document_view_online_qr"
                    else -> "doc_wallet_document_view_offline_qr"
                }
                isQrCodeShown = true
                trackEvent(analytics, "doc_wallet", "doc_wallet", topic)
            }

            qrList.size > 1 -> {
                val topic = when (tabIndex) {
                    TabItem.ONLINE_QR.index -> "doc_wallet_document_view_online_qr_list"
                    else -> "doc_wallet_document_view_offline_qr_list"
                }
                isQrCodeShown = false
                trackEvent(analytics, "doc_wallet", "doc_wallet", topic)
            }

            else -> {
                // For an empty tab, brightness returns to normal and no event is sent.
                isQrCodeShown = false
            }
        }

        // Applied on every page change, so swiping from a single card to a list drops brightness
        // at once. The thresholds match the layouts in QrOrListTabView.
        setScreenBrightness(isQrCodeShown)
    }

    /**
     * Hands the items to the callback instead of returning them. Only an explicit true gives the
     * single share item; false and null both give an empty list.
     */
    fun createMenuItems(
        covidTestUrlAvailable: Boolean?,
        setMenuItems: (List<MenuItem>) -> Unit
    ) {
        when (covidTestUrlAvailable) {
            true -> setMenuItems(
                listOf(
                    MenuItem.NORMAL(
                        title = getString(AppResources.StringIds.SHARE_QR),
                        contentDescription = getString(AppResources.StringIds.SHARE_QR),
                        icon = AppResources.ColorIds.ICON_SHARE,
                        menuItemId = AppResources.NavIds.NAV_SHARE
                    )
                )
            )

            else -> setMenuItems(emptyList())
        }
    }

    /**
     * Opens the URI through an implicit ACTION_VIEW intent. Any throwable, including the case
     * where no activity can handle the intent, is caught, logged at debug level and shown to the
     * user as a toast.
     */
    override fun openUri(uri: Uri?) {
        try {
            val link = uri.toString()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Throwable) {
            // Passing null as the throwable logs only the message, with the error's string form as
            // a format argument.
            Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", "launch url", e.toString())
            NdiApplication.showToast(
                getString(AppResources.StringIds.OPEN_LINK_FAILED),
                requireActivity().application,
                0
            )
        }
    }

    /**
     * isQrCodeShown may have been restored from saved state, so coming back to this screen
     * re-boosts brightness when a single code is on show.
     */
    override fun onResume() {
        super.onResume()
        setScreenBrightness(isQrCodeShown)
    }

    override fun onPause() {
        // Reset before super.onPause, so leaving or backgrounding this screen returns the activity
        // window to the user's brightness.
        setScreenBrightness(false)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The connection callback is cleared before unbinding, undoing what onCreateView set up
        // for this view.
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    /**
     * Created on first use and kept for the fragment's lifetime, so each view creation binds and
     * each view destruction unbinds the same helper instance.
     */
    private val customTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    /**
     * Resolved lazily because requireContext needs the fragment to be attached. The result is
     * nullable, which is why onLongClickQrCode uses a safe call.
     */
    private val clipboardManager by lazy {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
    }
}



/**
 * Places a title toolbar above the tabs layout. The scaffold is passed enabled = false, which
 * turns off its collapsing behaviour for the toolbar and the body.
 */
@Composable
fun ListScreen(
    modifier: Modifier = Modifier,
    tabItemList: List<sg.zentanix.core.ui.components.TabItem>,
    pagerState: PagerState,
) {
    val collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
    // Scope remembered for this composable's lifetime and handed to BasicTabsLayout together with
    // the pager state.
    val coroutineScope = rememberCoroutineScope()

    CollapsingToolbarScaffold(
        modifier = modifier,
        state = collapsingToolbarScaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        enabled = false,
        toolbarModifier = Modifier.background(MaterialTheme.colors.background),
        toolbar = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_standard),
                        top = dimensionResource(id = R.dimen.padding_standard),
                        end = dimensionResource(id = R.dimen.padding_standard),
                        bottom = dimensionResource(id = R.dimen.padding_small),
                    )
                    .parallax(1f)
                    .scrollWithToolbar(collapsingToolbarScaffoldState),
                text = stringResource(id = R.string.qr_list_title),
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.onBackground,
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing00),
            )
        },
        body = {
            BasicTabsLayout(
                modifier = Modifier,
                tabItemList = tabItemList,
                tabPagerState = pagerState,
                coroutineScope = coroutineScope,
            )
        },
    )
}

/**
 * Builds one tab for each entry of the local TabItem enum. Each tab's content closes over the list
 * and the LazyListState from the chosen pair. Because the states come from the caller, each tab's
 * scroll position is kept outside the tab content.
 */
@Composable
fun createTabItems(
    onlineQrCodeList: Pair<LazyListState, List<DocQrViewData>>,
    offlineQrCodeList: Pair<LazyListState, List<DocQrViewData>>,
    contentPadding: PaddingValues,
    debouncer: DebouncedClickCallback,
    isRefreshable: Boolean,
    getQrImageBitmap: suspend (String) -> ImageBitmap?,
    isQrCodeExpired: (Long?) -> Boolean,
    onClickQrCode: (String) -> Unit,
    onLongClickQrCode: (String) -> Unit,
    onRefreshQrCode: (String?) -> Unit,
    onListItemClicked: (DocQrViewData) -> Unit,
    isHealthCert: Boolean,
): List<sg.zentanix.core.ui.components.TabItem> {
    // The online list goes only to the tab whose index equals TabItem.ONLINE_QR.index; every other
    // tab gets the offline list. The local TabItem supplies the order and titles, while the fully
    // qualified sg.zentanix.core.ui.components.TabItem is the type the tabs layout takes, so the two
    // names do not clash.
    val tabItems = TabItem.values()
    // The capacity equals the number of entries, and exactly one tab is added per entry, in enum
    // order.
    return buildList(tabItems.size) {
        tabItems.forEachIndexed { index, tabItem ->
            val (listState, qrCodeList) = if (index == TabItem.ONLINE_QR.index) onlineQrCodeList else offlineQrCodeList

            add(
                sg.zentanix.core.ui.components.TabItem(
                    index = index,
                    tabText = stringResource(id = tabItem.titleResId),
                    tabContent = {
                        QrOrListTabView(
                            contentPadding = contentPadding,
                            listState = listState,
                            qrCodeList = qrCodeList,
                            debouncer = debouncer,
                            isRefreshable = isRefreshable,
                            getQrImageBitmap = getQrImageBitmap,
                            isQrCodeExpired = isQrCodeExpired,
                            onClickQrCode = onClickQrCode,
                            onLongClickQrCode = onLongClickQrCode,
                            onRefreshQrCode = onRefreshQrCode,
                            onListItemClicked = onListItemClicked,
                            isHealthCert = isHealthCert,
                        )
                    },
                ),
            )
        }
    }
}

/**
 * Chooses a layout from the list size. One code shows its card, then its metadata rows and a
 * trailing spacer. Two or more codes show one clickable row each. Zero codes show the Empty
 * placeholder, with the health-cert line when isHealthCert is set.
 */
@Composable
private fun QrOrListTabView(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    listState: LazyListState,
    qrCodeList: List<DocQrViewData>,
    debouncer: DebouncedClickCallback,
    isRefreshable: Boolean,
    getQrImageBitmap: suspend (String) -> ImageBitmap?,
    isQrCodeExpired: (Long?) -> Boolean,
    onClickQrCode: (String) -> Unit,
    onLongClickQrCode: (String) -> Unit,
    onRefreshQrCode: (String?) -> Unit,
    onListItemClicked: (DocQrViewData) -> Unit,
    isHealthCert: Boolean,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = contentPadding,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (qrCodeList.size == 1) {
            val doc = qrCodeList.first()
            item {
                QrCodeCard(
                    doc,
                    debouncer,
                    isRefreshable,
                    getQrImageBitmap,
                    isQrCodeExpired,
                    onClickQrCode,
                    onLongClickQrCode,
                    onRefreshQrCode,
                )
            }
            // Null metadata skips both the rows and the spacer, while an empty list still adds the
            // spacer.
            doc.metadata?.let {
                items(it) { metadata -> MetadataListItem(metadata) }
                item(content = docWalletQrMetadataSpacer)
            }
        } else if (qrCodeList.size > 1) {
            // The index is unused, and each row passes its whole DocQrViewData to
            // onListItemClicked.
            itemsIndexed(qrCodeList) { _, doc ->
                QrCodeListItem(doc, debouncer, onListItemClicked)
            }
        } else {
            item {
                Empty(isHealthCert)
            }
        }
    }
}

/**
 * Shows a single code the way a one-code tab does, but with a header item first and its own
 * remembered list state. It takes one DocQrViewData rather than a list.
 */
@Composable
fun DetailScreen(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    docQrViewData: DocQrViewData,
    debouncer: DebouncedClickCallback,
    isRefreshable: Boolean,
    getQrImageBitmap: suspend (String) -> ImageBitmap?,
    isQrCodeExpired: (Long?) -> Boolean,
    onClickQrCode: (String) -> Unit,
    onLongClickQrCode: (String) -> Unit,
    onRefreshQrCode: (String?) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = rememberLazyListState(),
        contentPadding = contentPadding,
    ) {
        item(content = docWalletQrListHeader)
        item {
            QrCodeCard(
                docQrViewData,
                debouncer,
                isRefreshable,
                getQrImageBitmap,
                isQrCodeExpired,
                onClickQrCode,
                onLongClickQrCode,
                onRefreshQrCode,
            )
        }
        docQrViewData.metadata?.let {
            items(it) { metadata -> MetadataListItem(metadata) }
            item(content = docWalletQrMetadataSpacer)
        }
    }
}

/**
 * An outer card holds a square white card with the QR image, then an optional title and subtitle,
 * then either the scan message with expiry or the refresh message once the code has expired.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QrCodeCard(
    docQrViewData: DocQrViewData,
    debouncer: DebouncedClickCallback,
    isRefreshable: Boolean,
    getQrImageBitmap: suspend (String) -> ImageBitmap?,
    isQrCodeExpired: (Long?) -> Boolean,
    onClickQrCode: (String) -> Unit,
    onLongClickQrCode: (String) -> Unit,
    onRefreshQrCode: (String?) -> Unit,
) {
    val shape = RoundedCornerShape(MaterialTheme.radius.small)
    val elevation = dimensionResource(id = R.dimen.card_elevation)
    Card(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_standard),
                vertical = 0.dp,
            ),
        shape = shape,
        elevation = elevation,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.padding_standard),
                    end = dimensionResource(id = R.dimen.padding_standard),
                    top = dimensionResource(id = R.dimen.padding_card_vertical),
                    bottom = dimensionResource(id = R.dimen.padding_card_vertical),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Because remember is keyed on the value, a new payload starts with a null bitmap
            // instead of showing the previous code's image.
            val imageBitmap = remember(docQrViewData.value) { mutableStateOf<ImageBitmap?>(null) }
            // Keyed on the QR value, the load runs again whenever a different value is passed to
            // the same card. Until the suspend call returns, or if it returns null, the inner card
            // shows a progress indicator.
            LaunchedEffect(docQrViewData.value) {
                imageBitmap.value = getQrImageBitmap(docQrViewData.value)
            }
            // Evaluated during composition only, so the card switches to its expired form on a
            // recomposition after the expiry passes, not at the moment of expiry.
            val isExpired = isQrCodeExpired(docQrViewData.expiryDate)

            Card(
                modifier = Modifier
                    .aspectRatio(1f)
                    .combinedClickable(
                        onLongClick = {
                            if (!isExpired) {
                                // While the code is expired, both tap and long press do nothing.
                                // Otherwise both gestures go through the same debouncer before the
                                // callback runs.
                                debouncer.onClick { onLongClickQrCode(docQrViewData.value) }
                            }
                        },
                        onClick = {
                            if (!isExpired) {
                                debouncer.onClick { onClickQrCode(docQrViewData.value) }
                            }
                        },
                    ),
                shape = RoundedCornerShape(MaterialTheme.radius.small),
                backgroundColor = Color.White,
                elevation = dimensionResource(id = R.dimen.card_elevation),
            ) {
                // QrCodeImageContent returns a composable that is invoked at once with the expiry
                // flag and the bitmap state.
                QrCodeImageContent(isExpired, imageBitmap)()
            }
            docQrViewData.title?.let { title ->
                Text(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = dimensionResource(id = R.dimen.padding_standard),
                        bottom = 0.dp,
                    ),
                    text = title,
                    style = MaterialTheme.typography.h6,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
            docQrViewData.subtitle?.let { subtitle ->
                val (typography, color) = if (docQrViewData.isCovidTest) {
                    MaterialTheme.typography.h5 to MaterialTheme.colors.onSurface
                } else {
                    MaterialTheme.extraTypography.labelBase to MaterialTheme.extraColors.secondaryOnSurface
                }

                Text(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = dimensionResource(id = R.dimen.padding_subtitle_top),
                        bottom = 0.dp,
                    ),
                    text = subtitle,
                    style = typography,
                    color = color,
                    textAlign = TextAlign.Center,
                )
            }
            if (isExpired) {
                // The document type decides whether any expired message appears at all.
                // isRefreshable decides the wording and whether the refresh button is shown.
                RefreshQrMessage(docQrViewData.type, debouncer, isRefreshable, onRefreshQrCode)
            } else {
                ScanQrMessage(docQrViewData.expiryDate)
            }
        }
    }
}

/**
 * Shows one label/value pair. The label line is left out when label is null, while the value is
 * always shown.
 */
@Composable
fun MetadataListItem(
    metadata: DocQrMetadata,
) {
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding_standard),
                end = dimensionResource(id = R.dimen.padding_standard),
                top = dimensionResource(id = R.dimen.padding_standard),
                bottom = 0.dp,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        metadata.label?.let {
            Text(
                text = it,
                style = MaterialTheme.extraTypography.labelBase,
                color = MaterialTheme.extraColors.secondaryOnBackground,
            )
        }
        Text(
            text = metadata.value,
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onBackground,
        )
    }
}

@Composable
fun QrCodeListItem(
    docQrViewData: DocQrViewData,
    debouncer: DebouncedClickCallback,
    onListItemClicked: (DocQrViewData) -> Unit,
) {
    // clickable is applied before padding, so the touch target includes the padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    debouncer.onClick {
                        onListItemClicked(docQrViewData)
                    }
                },
            )
            .padding(
                start = dimensionResource(id = R.dimen.padding_standard),
                end = dimensionResource(id = R.dimen.padding_standard),
                top = dimensionResource(id = R.dimen.padding_small),
                bottom = dimensionResource(id = R.dimen.padding_small),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all remaining width, keeping the arrow icon at the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(id = R.dimen.padding_small)),
            horizontalAlignment = Alignment.Start,
        ) {
            docQrViewData.title?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.h6,
                    color = MaterialTheme.colors.onSurface,
                )
            }
            docQrViewData.subtitle?.let {
                Text(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_subtitle_top)),
                    text = it,
                    style = MaterialTheme.extraTypography.labelBase,
                    color = MaterialTheme.extraColors.secondaryOnSurface,
                )
            }
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_list_item_arrow),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }
}

/**
 * Placeholder card for a tab with no codes. The extra health-cert line appears only when
 * isHealthCert is true, and the image reuses the empty-list string as its content description.
 */
@Composable
fun Empty(isHealthCert: Boolean) {
    val shape = RoundedCornerShape(MaterialTheme.radius.small)
    val elevation = dimensionResource(id = R.dimen.card_elevation)
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(id = R.dimen.padding_standard),
                end = dimensionResource(id = R.dimen.padding_standard),
                top = 0.dp,
                bottom = 0.dp,
            ),
        shape = shape,
        elevation = elevation,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.padding_standard),
                    end = dimensionResource(id = R.dimen.padding_standard),
                    top = dimensionResource(id = R.dimen.padding_card_vertical),
                    bottom = dimensionResource(id = R.dimen.padding_card_vertical),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.qr_list_empty),
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
            )
            if (isHealthCert) {
                Text(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = dimensionResource(id = R.dimen.padding_subtitle_top),
                        bottom = 0.dp,
                    ),
                    text = stringResource(id = R.string.qr_list_empty_health_cert),
                    style = MaterialTheme.extraTypography.labelLarge,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
            Image(
                modifier = Modifier.padding(
                    start = 0.dp,
                    end = 0.dp,
                    top = dimensionResource(id = R.dimen.padding_standard),
                    bottom = dimensionResource(id = R.dimen.padding_standard),
                ),
                painter = painterResource(id = R.drawable.img_qr_list_empty),
                contentDescription = stringResource(id = R.string.qr_list_empty),
            )
        }
    }
}

/**
 * Shows the scan instruction. When an expiry is set, it adds a line with the date, formatted with
 * the localized pattern and the locale of the current configuration.
 */
@Composable
private fun ScanQrMessage(expiryDate: Long?) {
    Text(
        modifier = Modifier.padding(
            start = 0.dp,
            end = 0.dp,
            top = dimensionResource(id = R.dimen.padding_standard),
            bottom = 0.dp,
        ),
        text = stringResource(id = R.string.qr_scan_message),
        style = MaterialTheme.extraTypography.labelLarge,
        color = MaterialTheme.colors.onSurface,
        textAlign = TextAlign.Center,
    )
    if (expiryDate != null) {
        // Both the pattern and the locale come from resources, so the expiry line follows the
        // user's language settings.
        val formattedDate = DateFormatter.formatDate(
            expiryDate,
            stringResource(id = R.string.qr_expiry_date_pattern),
            LocaleUtils.getLocale(LocalContext.current.resources.configuration),
        )
        Text(
            modifier = Modifier.padding(
                start = 0.dp,
                end = 0.dp,
                top = dimensionResource(id = R.dimen.padding_expiry_top),
                bottom = 0.dp,
            ),
            text = stringResource(id = R.string.qr_expiry_date, formattedDate),
            style = MaterialTheme.extraTypography.labelBase,
            color = MaterialTheme.extraColors.secondaryOnSurface,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Has three outcomes by type. Refresh-capable types show an HTML message whose links call
 * onRefreshQrCode with the link, plus a refresh button when isRefreshable. Types that only have an
 * expired message show plain text. Any other type shows nothing.
 */
@Composable
private fun RefreshQrMessage(
    type: String,
    debouncer: DebouncedClickCallback,
    isRefreshable: Boolean,
    onRefreshQrCode: (String?) -> Unit,
) {
    if (DocQrTypeHelper.supportsRefresh(type)) {
        val qrHtmlString = stringResource(
            id = if (isRefreshable) R.string.qr_expired_refreshable else R.string.qr_expired_not_refreshable,
        )
        LegacyTextWithHtml(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 0.dp,
                    top = dimensionResource(id = R.dimen.padding_standard),
                    bottom = 0.dp,
                ),
            text = qrHtmlString,
            textColor = MaterialTheme.colors.onSurface,
            style = ResourceIds.style.html_text_appearance,
            gravity = Gravity.CENTER,
            hyperlinkClick = remember(onRefreshQrCode) { { link: String -> onRefreshQrCode(link) } },
        )
        if (isRefreshable) {
            TertiaryButton(
                buttonText = stringResource(id = R.string.qr_refresh),
                iconResId = R.drawable.ic_refresh,
                debouncer = debouncer,
                onClick = remember(onRefreshQrCode) { { onRefreshQrCode(null) } },
            )
        }
    } else if (DocQrTypeHelper.hasExpiredMessage(type)) {
        // Fixed wording, with no link and no button, for types that cannot be refreshed.
        val message = stringResource(id = R.string.qr_expired)
        Text(
            modifier = Modifier.padding(
                start = 0.dp,
                end = 0.dp,
                top = dimensionResource(id = R.dimen.padding_standard),
                bottom = 0.dp,
            ),
            text = message,
            style = MaterialTheme.extraTypography.labelLarge,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
    }
}
