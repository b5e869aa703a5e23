/*
 * Shows one wallet document inside a fragment that reacts to local-authentication states. Once
 * authenticated, it asks the graph-scoped view model to load the document named by the navigation
 * args, unless a load is already running, a load has succeeded or a dialog is pending. Losing
 * authentication closes the overlay and resets that state. A failed authentication finishes the
 * activity or navigates away. Dialogs are shown by writing into two shared MutableState holders,
 * each dialog tagged with a string that handleDialogCallback later maps to an action before asking
 * the view model to dismiss it. The top-level composables draw a document card: a coloured status
 * header, a scrolling title and metadata list, and an optional QR button.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.NavHostActivity as AuthActivity
import o.AppLinkChecker
import o.LocalAuthManager
import common.CustomTabActivityHelper.BrowserCallbacks
import common.DialogFactory
import common.DocQrTypeHelper
import common.HyperlinkHandler
import common.NavigationEvent
import common.ThemeProvider
import common.findNavControllerOrNull
import common.hasDestination
import common.navigateTo
import common.navigateSafely
import common.trackEvent
import common.NavigationDispatcher
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocDetailsState
import sg.zentanix.viewModel.DocWalletViewModel
import timber.log.Timber
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import common.DateFormatter
import o.LocaleUtils
import resources.ResourceIds
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.DocMetadata
import o.AppResources.ColorIds
import o.AppResources.NavIds
import o.AppResources.StringIds

/**
 * Builds on a Hilt base class and takes custom tab browser callbacks, which arrive through
 * openUri.
 */
class DocWalletFragment : Hilt_DocWalletFragment(), BrowserCallbacks {

    override val fragmentId: Int get() = NavIds.docWalletFragment

    /**
     * Scoped to the docWalletGraph back stack entry, so every fragment in that graph that asks the
     * same way gets this instance, and it lives as long as the graph stays on the back stack.
     */
    internal val viewModel: DocWalletViewModel by hiltNavGraphViewModels(NavIds.docWalletGraph)

    private val args: DocWalletFragmentArgs by navArgs()

    /**
     * Both holders stay null until assigned from outside this class. While showDialog is null, or
     * already true, showCustomDialog changes nothing, so a visible dialog is never replaced by a
     * later one.
     */
    internal var showDialog: MutableState<Boolean>? = null
    internal var dialogState: MutableState<DialogState>? = null

    override val currentFeature: LocalAuthManager.Feature get() = LocalAuthManager.Feature.DOC_WALLET

    /**
     * Runs when the user is no longer authenticated.
     */
    override fun notAuthenticatedState() {

        val navController = findNavController()
        val destinationId = navController.currentDestination?.id
        // Pops the overlay only when it is the current destination; the pop is inclusive, so the
        // overlay itself is removed.
        if (destinationId != null && destinationId == NavIds.docWalletOverlayFragment) {
            navController.popBackStack(destinationId, true)
        }

        // Clearing the document state means the next authenticatedState call sees neither Success
        // nor Loading and loads again.
        viewModel.resetDocState()
    }

    override fun authenticatedState() {
        // All three checks must hold before loading. For example, an Error state with no pending
        // dialog triggers a fresh load, while Loading or a dialog still on screen leaves things as
        // they are.
        if (viewModel.docState !is DocDetailsState.Success &&
            viewModel.docState !is DocDetailsState.Loading &&
            viewModel.dialogState == null
        ) {
            viewModel.loadDocument(args.documentType, args.documentId)
        }
    }

    override fun authenticationFailedState() {
        // When hosted by the auth activity, the whole activity is finished, with the app-link
        // check passed on to the finish helper.
        if (requireActivity() is AuthActivity) {
            DialogFactory.finishActivity(requireActivity(), AppLinkChecker.isAppLink(requireActivity()))
        } else {
            // If the graph has a home destination, it navigates home and pops mainGraph
            // inclusively, clearing the stack under it. Otherwise it pops back past the document
            // list fragment.
            if (hasDestination(findNavController(), NavIds.homeFragment)) {
                NavigationDispatcher.dispatch(
                    findNavController(),
                    NavigationEvent.Home(
                        DialogFactory.buildUponLeftInRightOutNavOptions {
                            this.popUpTo(NavIds.mainGraph) {
                                this.inclusive = true
                            }
                        }
                    )
                )
            } else {
                findNavController().popBackStack(NavIds.docWalletListFragment, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry logging reads the previous back stack entry, so it depends on the back stack as it
        // stands when this fragment is created.
        logEntry()
    }

    override fun setSystemBarColor() {
        // Keeps the system bar color unchanged.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Rebuilds the current View-system MDC theme as Compose colours, shapes and
                // typography, so the Compose screen matches the hosting theme.
                val theme = createMdcTheme(context, layoutDirection = LocalLayoutDirection.current)

                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    colors = theme.colors,
                    shapes = theme.shapes,
                    typography = theme.typography
                ) {
                    DocWalletFragmentContent(context, this@DocWalletFragment)
                }
            }
        }
    }

    @Composable
    internal fun DocWalletFragmentContent(context: Context, fragment: DocWalletFragment) {
        // DocWalletContent returns a composable lambda, which is invoked here straight away.
        DocWalletContent(context, fragment)()
    }

    /**
     * Builds the overflow menu for a document.
     */
    internal fun createMenuItems(docDetailsItem: DocDetailsItem, qr: String?): List<MenuItem> {
        val menuItems = mutableListOf<MenuItem>()
        // The refresh entry needs both a status that allows refresh and the view model's own
        // canRefresh. For example, a refreshable status with canRefresh false yields no refresh
        // entry.
        if (DocQrTypeHelper.isRefreshEnabled(docDetailsItem.status) && (viewModel.canRefresh())) {
            menuItems.add(MenuItem.NORMAL(getString(StringIds.docWalletRefresh), getString(StringIds.docWalletRefresh), ColorIds.refreshIcon, NavIds.menuRefresh))
        }

        // The QR entry depends only on qr being non-null; an empty string still adds it.
        if (qr != null) {
            menuItems.add(MenuItem.NORMAL(getString(StringIds.docWalletViewQr), getString(StringIds.docWalletViewQr), ResourceIds.ColorIds.qrCodeIcon, NavIds.menuViewQr))
        }
        return menuItems.toList()
    }

    private fun shareContent(item: DocDetailsItem, text: String?) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, null))

        analytics.trackEvent(
            "doc_wallet",
            "doc_wallet",
            "doc_wallet_document_share_${item.documentSubType}_${item.relationship}".lowercase()
        )
    }

    /**
     * Lets the hyperlink handler decide how to open the link. The fallback handler opens it in a
     * custom tab, passing this fragment as the browser callbacks.
     */
    private fun dynamicHyperlinkClick(link: String) {
        HyperlinkHandler.handleHyperlink(
            webView = null,
            url = link,
            activity = requireActivity(),
            handler = {
                HyperlinkHandler.openCustomTab(requireActivity(), ResourceIds.ColorIds.browserToolbar, link, this)
            }
        )
    }

    override fun openUri(uri: Uri?) {
        // A null uri is ignored. Any other uri opens in the app's web view screen (its Args name the
        // page only: the close, navigation and share options asked for here have no Args field).
        uri?.toString()?.let {
            val webViewFragmentArgs = SimpleWebViewFragmentArgs(it)
            findNavController().navigateTo(NavigationEvent.NavigateTo(args = webViewFragmentArgs))
        }
    }

    //region Dialogs
    internal fun handleDialogCallback(
        tag: String,
        clickType: PopUpClickType
    ) {
        // The clicked button and the dialog's tag together decide the action. DOC_INVALID,
        // DOC_WALLET_REFRESH and the health-cert QR tag have no positive action, so for them the
        // dialog is only dismissed.
        when (clickType) {
            is PopUpClickType.POSITIVE -> {
                when (tag) {
                    DOC_WALLET_ERROR -> {
                        // Leaves the screen only when no document was loaded; a loaded document
                        // stays visible behind the error.
                        popBackIfNoData()
                    }

                    DOC_WALLET_NO_NETWORK -> {
                        // Retry bypasses any cached result by forcing a refresh of the same
                        // document type and id.
                        viewModel.loadDocument(args.documentType, args.documentId, forceRefresh = true)
                    }

                    DOC_WALLET_MAINTENANCE -> {
                        // Uses the nullable lookup, so nothing happens if no nav controller is
                        // found.
                        findNavControllerOrNull(this)?.popBackStack()
                    }
                    DOC_NEWER_VERSION_AVAILABLE -> {
                        findNavControllerOrNull(this)?.popBackStack()
                    }
                    else -> Unit
                }
            }
            is PopUpClickType.NEGATIVE -> {
                if (tag == DOC_WALLET_NO_NETWORK) {
                    // Cancelling the no-network dialog leaves the screen only when there is no
                    // document to show.
                    popBackIfNoData()
                }
            }
            is PopUpClickType.HYPERLINK -> {
                // Hyperlinks inside dialog text are opened regardless of the dialog's tag.
                dynamicHyperlinkClick(clickType.link)
            }
            else -> Unit
        }
        // Runs after every click type, including those with no action, so the view model always
        // clears its pending dialog.
        viewModel.dismissDialog()
    }

    //region #onMaintenance
    internal fun onMaintenance() {
        val title = getString(StringIds.docWalletMaintenanceTitle)
        val message = getString(StringIds.maintenanceMessage)
        val positive = getString(StringIds.ok)
        showCustomDialog(title, message, positive, tag = DOC_WALLET_MAINTENANCE)
    }

    internal fun showDocInvalidDialog(docType: String, error: String) {
        // The helper picks the title resource from the document type, and the message resource
        // from the type and the error together.
        val title = getString(DocQrTypeHelper.getInvalidDocTitleRes(docType))
        val message = getString(DocQrTypeHelper.getInvalidDocMessageRes(docType, error))
        val positive = getString(StringIds.ok)
        showCustomDialog(title, message, positive, tag = DOC_INVALID)
    }
    //endregion

    //region #showNoNetworkDialog
    internal fun showNoNetworkDialog() {
        val title = getString(StringIds.noNetworkTitle)
        val message = getString(StringIds.noNetworkMessage)
        val positive = getString(StringIds.retry)
        val negative = getString(StringIds.cancel)
        showCustomDialog(title, message, positive, negative, tag = DOC_WALLET_NO_NETWORK)
    }
    //endregion

    internal fun showNoRefreshNeededDialog() {
        val message = getString(StringIds.docWalletNoRefreshNeeded)
        val positive = getString(StringIds.ok)
        // This dialog has no title; its OK click only dismisses it.
        showCustomDialog(message = message, positiveText = positive, tag = DOC_WALLET_REFRESH)
    }

    internal fun showNewerVersionAvailable() {
        val title = getString(StringIds.docWalletNewerVersionTitle)
        val message = getString(StringIds.docWalletNewerVersionMessage)
        val positive = getString(StringIds.ok)
        showCustomDialog(title, message, positive, tag = DOC_NEWER_VERSION_AVAILABLE)
    }

    internal fun showHealthCertQrExpiredDialog(qr: String) {
        // The qr check selects the alternate message and also turns on HTML rendering for it. The
        // standard message is shown as plain text.
        val isOther = viewModel.isNonVacRecHealthCert(qr)
        val message = if (isOther) {
            getString(StringIds.healthCertQrExpiredOtherMessage)
        } else {
            getString(StringIds.healthCertQrExpiredMessage)
        }
        val title = getString(StringIds.healthCertQrExpiredTitle)
        val positive = getString(StringIds.ok)

        showCustomDialog(title, message, positive, isHtml = isOther, tag = DIALOG_TAG_DOC_HEALTHCERT_QR_EXPIRED)
    }

    /**
     * Marked for instance-state saving by the State annotation. It is written only in
     * showCustomDialog, and only when a dialog is accepted, so it describes the most recently
     * shown dialog.
     */
    @State
    var isDialogHtml: Boolean = false

    //region #showErrorDialog
    internal fun showErrorDialog(detail: String, isHtml: Boolean = false) {
        // The type check ignores case, so "HealthCert" and "healthcert" both use the health-cert
        // templates. For example, with isHtml true, detail is formatted into the HTML message; any
        // other type uses the generic wallet error message.
        var message = if (args.documentType.equals("healthcert", ignoreCase = true)) {
            if (isHtml) (getString(StringIds.healthCertErrorHtmlMessage, detail)) else getString(StringIds.healthCertErrorMessage, detail)
        } else {
            getString(StringIds.docWalletErrorMessage, detail)
        }

        val title = getString(StringIds.docWalletErrorTitle)
        val positive = getString(StringIds.ok)
        // The same isHtml flag both picks the message template and tells the dialog to render
        // HTML, keeping the two consistent.
        showCustomDialog(title, message, positive, isHtml = isHtml, tag = DOC_WALLET_ERROR)
    }
    //endregion

    internal fun onViewQrCode(item: DocDetailsItem) {
        // With no QR data, nothing happens. The directions carry no arguments, and the QR list
        // destination id and default nav options go to navigateSafely.
        if (item.qr != null) {
            navigateSafely(
                findNavController(),
                DocWalletFragmentDirections.actionDocWalletFragmentToDocWalletQrListFragment(),
                NavIds.docWalletQrListFragment,
                DialogFactory.defaultNavOptions()
            )
        }
    }

    private fun popBackIfNoData() {
        // Anything but Success, including Loading and Error, counts as no data and pops the
        // screen.
        if (viewModel.docState !is DocDetailsState.Success) {
            findNavController().popBackStack()
        }
    }

    /**
     * Logs the entry point into the doc wallet view
     */
    private fun logEntry() {
        // The label ends in "list" only when the previous destination is the document list
        // fragment. A missing previous entry, or any other one, is logged as "inbox".
        val destinationId = findNavController().previousBackStackEntry?.destination?.id
        analytics.trackEvent(
            "doc_wallet",
            "doc_wallet",
            "doc_wallet_document_entry_" +
                if (destinationId != null && destinationId == NavIds.docWalletListFragment) {
                    "list"
                } else {
                    "inbox"
                }
        )
    }

    /**
     * Only takes effect when showDialog exists and is false. The HTML flag and dialog content are
     * written before showDialog turns true, so they are already in place when the dialog appears.
     */
    private fun showCustomDialog(title: String? = null, message: String, positiveText: String, negativeText: String? = null, isHtml: Boolean = false, tag: String) {
        if (showDialog?.value == false) {
            isDialogHtml = isHtml

            dialogState?.value = DialogState(
                dialogTitle = title,
                contentText = message,
                positiveText = positiveText,
                negativeText = negativeText,
                dialogTag = tag
            )
            showDialog?.value = true
        }
    }

    //endregion

    companion object {
        /**
         * Each tag names a dialog and is matched again in handleDialogCallback, so the values must
         * stay unique.
         */
        private const val DOC_WALLET_MAINTENANCE = "DOC_WALLET_MAINTENANCE"
        private const val DOC_NEWER_VERSION_AVAILABLE = "DOC_NEWER_VERSION_AVAILABLE"
        private const val DOC_WALLET_ERROR = "DOC_WALLET_ERROR"
        private const val DOC_WALLET_NO_NETWORK = "DOC_WALLET_NO_NETWORK"
        private const val DOC_INVALID = "DOC_INVALID"
        private const val DOC_WALLET_REFRESH = "DOC_WALLET_REFRESH"
        private const val DIALOG_TAG_DOC_HEALTHCERT_QR_EXPIRED = "DIALOG_TAG_DOC_HEALTHCERT_QR_EXPIRED"
    }
}



/**
 * Draws one document as a card. A null onViewQrCode hides the QR button entirely; the debouncer is
 * passed to the button to limit repeated clicks.
 */
@Composable
internal fun DocumentCard(
    docDetails: DocDetailsItem,
    onViewQrCode: ((DocDetailsItem) -> Unit)?,
    debouncer: DebouncedClickCallback,
) {
    val shape = RoundedCornerShape(MaterialTheme.radius.small)
    val elevation = dimensionResource(id = R.dimen.cardElevation)
    val paddingTop = MaterialTheme.spacing.spacing05
    val paddingBottom = MaterialTheme.spacing.spacing07
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.spacing.spacing07,
                end = MaterialTheme.spacing.spacing07,
                top = paddingTop,
                bottom = paddingBottom,
            ), shape = shape, elevation = elevation
    ) {
        Column {
            CardStatusHeader(docDetails)
            // The weight gives this box all the height left between the status header and the
            // button. The two gradients sit over the top and bottom edges of the scrolling list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(MaterialTheme.colors.surface)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.cardContentPadding))
                ) {
                    item {
                        CardTitle(docDetails)
                    }
                    // Adds one metadata row per entry, in list order; an empty list leaves only
                    // the title and the final spacer.
                    items(docDetails.metadata) { metadata ->
                        CardMetaData(metadata)
                    }
                    item {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
                    }
                }
                SurfaceTopGradient(modifier = Modifier.align(Alignment.TopCenter))
                SurfaceBottomGradient(modifier = Modifier.align(Alignment.BottomCenter))
            }
            onViewQrCode?.let {
                val qr = docDetails.qr

                // The button needs an active status and non-empty QR data. For example, two codes
                // give the plural "viewQrCodes" text, and one code gives the singular text.
                if (DocQrTypeHelper.isActive(docDetails.status)) {
                    qr?.apply {
                        if (isNotEmpty()) {
                            val buttonText = stringResource(
                                id = if (size > 1) R.string.viewQrCodes else R.string.viewQrCode
                            )
                            SecondaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                buttonText = buttonText,
                                inProgress = false,
                                debouncer = debouncer
                            ) {
                                // Passes the whole document back to the caller's callback, not
                                // just its QR data.
                                it(docDetails)
                            }
                        }
                    }
                }
            }

        }
    }
}

@Composable
private fun CardStatusHeader(docDetails: DocDetailsItem) {
    // Green for an active status and red otherwise. The shade depends on whether the current
    // palette is light.
    val bgColor = if (DocQrTypeHelper.isActive(docDetails.status)) {
        if (MaterialTheme.colors.isLight) Color.Green60 else Color.Green40
    } else {
        if (MaterialTheme.colors.isLight) Color.Red60 else Color.Red40
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(
                horizontal = dimensionResource(R.dimen.cardSectionSpacing),
                vertical = dimensionResource(R.dimen.cardItemSpacing)
            )
    ) {
        Text(
            text = docDetails.statusLabel ?: docDetails.status,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h6
        )

        Text(
            text = stringResource(
                R.string.issuedOn, DateFormatter.format(
                    docDetails.issueDate,
                    stringResource(R.string.issueDateFormat),
                    LocaleUtils.getLocale(LocalContext.current.resources.configuration)
                )
            ),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.extraTypography.labelBase
        )
    }
}

@Composable
private fun CardTitle(docDetails: DocDetailsItem) {
    Column {
        Text(
            text = docDetails.documentName,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.cardTitleTopPadding)),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h4
        )
        Text(
            text = docDetails.issuerName,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.cardItemSpacing)),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.subtitle1
        )
        Divider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.cardSectionSpacing))
        )
    }
}

@Composable
private fun CardMetaData(docMetadata: DocMetadata) {
    Column {
        Text(
            text = docMetadata.label,
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.extraTypography.labelBase
        )
        Text(
            text = docMetadata.value,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.cardSectionSpacing))
        )
    }

}
