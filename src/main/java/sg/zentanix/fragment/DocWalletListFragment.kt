/*
 * Shows the document wallet list in Compose and reacts to local authentication callbacks. Not
 * authenticated shows loading, authenticated loads documents unless a list is already present, and
 * a failed authentication closes the activity or navigates up. The screen is drawn from the view
 * model's list state. Dialogs go through the shared showDialog and dialogState holders:
 * showCustomDialog opens them, checkErrorState and onMaintenance build their content, and
 * handleDialogClick routes button clicks by dialog tag. Nothing is shown until showDialog has been
 * assigned.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.AppLinkChecker
import o.AnalyticsTracker
import common.DialogFactory
import o.NavHostActivity as HostBackHandler
import o.LocalAuthManager
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import common.navigateSafely
import o.screenModifier
import resources.ResourceIds
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import androidx.compose.runtime.saveable.rememberSaveable
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.DocListState
import sg.zentanix.model.DocWalletException
import sg.zentanix.viewModel.DocWalletListViewModel
import o.AppResources

/**
 * The fragmentId and currentFeature overrides give the superclass this screen's navigation id and
 * the DOC_WALLET feature. The three state callbacks below are its hooks for the authentication
 * result.
 */
class DocWalletListFragment : Hilt_DocWalletListFragment() {

    private val viewModel: DocWalletListViewModel by viewModels()
    /**
     * Stays null until assigned from outside this class. While it is null, showCustomDialog
     * returns early and every dialog request is dropped.
     */
    internal var showDialog: MutableState<Boolean>? = null
    /**
     * Holds the content of the next dialog. It is written only when showDialog is currently false,
     * so an open dialog's content is never swapped out.
     */
    internal var dialogState: MutableState<DialogState>? = null

    override val fragmentId: Int get() = AppResources.NavIds.docWalletListFragment
    override val currentFeature: LocalAuthManager.Feature get() = LocalAuthManager.Feature.DOC_WALLET

    /**
     * Popping scanQrFragment inclusively removes it from the back stack before loading is shown. A
     * QR screen left on top of the stack is not kept across the authentication prompt.
     */
    override fun notAuthenticatedState() {
        if (findNavController().currentDestination?.id == AppResources.NavIds.scanQrFragment) {
            findNavController().popBackStack(AppResources.NavIds.scanQrFragment, true)
        }
        viewModel.showLoading()
    }

    override fun authenticatedState() {
        // A Success or Empty list counts as already loaded and is kept. Loading, Failure,
        // Maintenance or a null state triggers a fresh load and shows any pending dialogs, so
        // re-authenticating with a list on screen does not refetch.
        if (viewModel.getListState() !is DocListState.Success && viewModel.getListState() !is DocListState.Empty) {
            viewModel.loadDocuments()
            DialogFactory.showPendingDialogs((requireActivity()), findNavController())
        }
    }

    override fun authenticationFailedState() {
        // With a HostBackHandler host, the whole activity finishes, passing whether it was opened
        // from an app link. Any other host only navigates up.
        if (requireActivity() is HostBackHandler) {
            DialogFactory.finishActivity(requireActivity(), AppLinkChecker.isAppLink(requireActivity()))
        } else
            findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // logEntry reads the previous back stack entry, so it needs the NavController to be
        // available here in onCreate.
        logEntry()
    }

    /**
     * The button type is ignored for the cache-error and maintenance tags. Tags not listed, such
     * as DOC_WALLET_NO_NETWORK and DOC_WALLET_ERROR_API, fall through: nothing happens and the
     * list state is kept.
     */
    internal fun handleDialogClick(tag: String?, clickType: PopUpClickType) {
        when (tag) {
            "DOC_WALLET_ERROR_CACHE", "DOC_WALLET_MAINTENANCE" -> {
                // An app-link launch finishes the activity outright. Otherwise the screen
                // navigates up. In both cases the list state is cleared afterwards.
                if (AppLinkChecker.isAppLink(requireActivity()))
                    DialogFactory.finishActivity(requireActivity(), true)
                else
                    findNavController().navigateUp()

                viewModel.clearListState()
            }
            "DOC_WALLET_APP_NOT_SETUP_DIAG_FRAG_TAG" -> {
                // A positive click logs "continue setup" and shows the leave dialog. Any other
                // click logs "cancel" and finishes the activity.
                if (clickType is PopUpClickType.POSITIVE) {
                    AnalyticsTracker.logEvent(analytics, "misc", "event", "android_not_setup_continue_setup")
                    DialogFactory.showLeaveDialog(requireActivity())
                } else {
                    AnalyticsTracker.logEvent(analytics, "misc", "event", "android_not_setup_cancel")
                    DialogFactory.finishActivity(requireActivity(), AppLinkChecker.isAppLink(requireActivity()))
                }
                viewModel.clearListState()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
         ComposeView(requireContext()).apply {
         // Ties disposal of the composition to the view tree's lifecycle owner, so the UI is torn
         // down when the fragment's view is destroyed, not when the view is detached.
         setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
         setContent {
             val context = LocalContext.current // Fetch the local context here, in a @Composable function
             // Reads the MDC theme from the context and returns Compose colors, typography and
             // shapes. These are destructured and passed into the app theme adapter.
             val (mdcColors, mdcTypography, mdcShapes) = createMdcTheme(
                 context = context,
                 layoutDirection = LocalLayoutDirection.current
             )
             SpmCdiThemeFromMdcAdapter(
                 darkTheme = ThemeProvider.isDarkTheme(context),
                 colors = mdcColors,
                 typography = mdcTypography,
                 shapes = mdcShapes) {
                 // One debouncer is remembered and shared by the dialog host and the screen, so
                 // clicks in either go through the same debounce instance.
                 val debouncer = remember { DebouncedClickCallback() }
                 DocWalletListDialogHost(debouncer)
                 DocWalletListScreen(
                     onMaintenance = ::onMaintenance,
                     onDocSelected = ::onDocSelected,
                     debouncer = debouncer
                 )
             }
         }
    }

    internal fun showCustomDialog(dialogState: DialogState) {
        val dialog = showDialog ?: return
        // The first request wins while a dialog is open. For example, if the maintenance dialog is
        // showing, a later error dialog is dropped and not queued.
        if (!dialog.value) {
            this.dialogState?.value = dialogState
            dialog.value = true
        }
    }

    /**
     * Returns at once when there is no error. Otherwise it maps the error type to a tagged dialog
     * and then clears the error.
     */
    internal fun checkErrorState() {
        when (val uiState = viewModel.error) {
            null -> return
            is NoNetworkException -> {
                // Show no network dialog
                val title = getString(AppResources.StringIds.noNetworkTitle)
                val message = getString(AppResources.StringIds.noNetworkMessage)
                val positiveText = getString(AppResources.StringIds.ok)
                showCustomDialog(DialogState(
                    dialogTitle = title,
                    contentText = message,
                    positiveText = positiveText,
                    dialogTag = "DOC_WALLET_NO_NETWORK"
                ))
            }
            is DocWalletException -> {
                // Show error dialog with the error code
                val title = getString(AppResources.StringIds.errorTitle)
                // The exception's code is passed as the format argument of the error message
                // string.
                val message = getString(AppResources.StringIds.errorMessage, uiState.code)
                val positiveText = getString(AppResources.StringIds.ok)
                // Only code "882-L002" gets the cache tag, whose click closes the screen. Any
                // other code, for example "882-L003", gets DOC_WALLET_ERROR_API, which
                // handleDialogClick leaves unhandled.
                val tag = if (uiState.code == "882-L002") {
                    "DOC_WALLET_ERROR_CACHE"
                } else {
                    "DOC_WALLET_ERROR_API"
                }
                showCustomDialog(DialogState(
                    dialogTitle = title,
                    contentText = message,
                    positiveText = positiveText,
                    dialogTag = tag
                ))
            }
            else -> {
                // Show error dialog with the generic error code
                val title = getString(AppResources.StringIds.errorTitle)
                // Errors that are neither NoNetworkException nor DocWalletException always show
                // the fixed code "882-L001".
                val message = getString(AppResources.StringIds.errorMessage, "882-L001")
                val positiveText = getString(AppResources.StringIds.ok)
                showCustomDialog(DialogState(
                    dialogTitle = title,
                    contentText = message,
                    positiveText = positiveText,
                    dialogTag = "DOC_WALLET_ERROR_API"
                ))
            }
        }
        // Runs for every non-null error, even when showCustomDialog dropped the dialog. A
        // suppressed error is therefore not shown later.
        viewModel.clearError()
    }

    /**
     * Called from composition in the Maintenance branch, so it can run again on each
     * recomposition. The showDialog guard keeps an open dialog from being reset.
     */
    private fun onMaintenance() {
        // Display maintenance dialog
        val title = getString(AppResources.StringIds.maintenanceTitle)
        val message = getString(AppResources.StringIds.maintenanceMessage)
        val positiveText = getString(AppResources.StringIds.ok)
        showCustomDialog(DialogState(
            dialogTitle = title,
            contentText = message,
            positiveText = positiveText,
            dialogTag = "DOC_WALLET_MAINTENANCE"
        ))
    }


    // ==========================================================
    // EVENTS
    // ==========================================================
    private fun onDocSelected(docId: String, docType: String) {
        // Sends the selected id and type as destination args through the dispatcher instead of
        // calling navigate directly.
        val args = DocWalletFragmentArgs(docId, docType)
        NavigationDispatcher.dispatch(findNavController(), NavigationEvent.NavigateTo(args = args))
    }

    private fun goToExplainer() {
        // Passes the explainer action with its destination id and the default nav options to
        // navigateSafely.
        findNavController().navigateSafely(DocWalletListFragmentDirections.actionDocWalletListFragmentToDocWalletExplainerFragment(),
            AppResources.NavIds.docWalletExplainerFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    // ==========================================================
    // ANALYTICS
    // ==========================================================
    private fun logEntry() {
        // With no previous entry the id is null, which falls into the else branch. Any entry other
        // than dashboard or profile is logged as an app shortcut entry.
        val screen = when (findNavController().previousBackStackEntry?.destination?.id) {
            AppResources.NavIds.dashboardFragment -> "doc_wallet_list_entry_dashboard"
            AppResources.NavIds.profileFragment -> "doc_wallet_list_entry_profile"
            else -> "doc_wallet_list_entry_app_shortcut"
        }
        AnalyticsTracker.logEvent(analytics, "doc_wallet", "doc_wallet", screen)
    }

    /**
     * Used by the top bar back icon. A HostBackHandler host opens the dashboard, and any other
     * host navigates up.
     */
    internal fun onBackPress() {
        if (requireActivity() is HostBackHandler) {
            DialogFactory.launchDashboard(requireActivity(), true)
        }
        else
            findNavController().navigateUp()
    }

    /**
     * Reads loading, list state and last update straight from the view model, with no state passed
     * in.
     */
    @Composable
    private fun DocWalletListScreen(
        onMaintenance: () -> Unit,
        onDocSelected: (String, String) -> Unit,
        debouncer: DebouncedClickCallback,

        ) {
        // darkIcons follows the palette's isLight flag, so a light palette gets dark status and
        // navigation bar icons.
        val isDarkMode = MaterialTheme.colors.isLight
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after every successful composition, so the transparent bars are
        // reapplied whenever the theme changes.
        SideEffect {
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
                darkIcons = isDarkMode
            )
            systemUiController.setNavigationBarColor(
                color = Color.Transparent,
                darkIcons = isDarkMode
            )
        }
        // Created with remember, not rememberSaveable, so the search text is lost when the
        // activity is recreated. The same holder is shared by the Success and Empty scaffolds.
        val searchField = remember { mutableStateOf("") }
        val listState = rememberLazyListState()
        // snapshotFlow emits each time the first visible index changes. The search text is cleared
        // only while a scroll is in progress and the index is not 0, so scrolling back to the top
        // keeps it.
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex }.collect {
                // Index values start at 0.
                if ( listState.isScrollInProgress && listState.firstVisibleItemIndex != 0) {
                    searchField.value = ""
                }
            }
        }
        val loading = viewModel.isLoading
        // Update menu items if needed
        val menuItems = remember { mutableStateListOf<MenuItem>() }
        // Remembered so the same lambda is kept across recompositions. It replaces the contents of
        // one snapshot list in place, and the scaffolds keep that same list instance and recompose
        // when it changes.
        val onItemsChanged: (List<MenuItem>) -> Unit = remember {
            { items: List<MenuItem> ->
                menuItems.clear()
                menuItems.addAll(items)
            }
        }
        // This runs whenever the loading flag changes (outside composition, which reads the list).
        // While loading, refresh is left out of the menu, so a second load cannot be started from it.
        LaunchedEffect(loading) { createMenuItems(loading, onItemsChanged) }

        val lastUpdate = viewModel.lastUpdate
        // Success and Empty share the same scaffold, search field and menu handling, and differ
        // only in their content. Loading shows the full-screen loader, while Failure, null and any
        // other state draw nothing here.
        when (val state = viewModel.getListState()) {
            is DocListState.Loading -> {
                LocalAuthenticationLoadingScreen(Modifier.screenModifier())
            }
            is DocListState.Success -> {
                BasicScreenScaffold(
                    debouncer = debouncer,
                    searchTextField = searchField,
                    topAppBarBackIconClick = { onBackPress() },
                    menuItems = menuItems,
                    menuItemClick = {

                        if (it.menuItemId == AppResources.NavIds.menuRefresh) {
                            // Refresh is reachable only while not loading, because the menu built
                            // during loading leaves it out. Each tap logs an event and reloads.
                            AnalyticsTracker.logEvent(analytics, "doc_wallet", "doc_wallet", "doc_wallet_list_refresh")
                            viewModel.loadDocuments()
                        } else if (it.menuItemId == AppResources.NavIds.menuExplainer) {
                            // Go to explainer
                            goToExplainer()
                        }

                    }
                ) { _ ->
                    DocWalletListScreenContent(
                        listState = listState,
                        isLoading = loading,
                        listItems = state,
                        lastUpdate = lastUpdate,
                        onDocSelected = onDocSelected,
                        debouncer = debouncer
                    )
                }
            }
            is DocListState.Empty -> {
                BasicScreenScaffold(
                    debouncer = debouncer,
                    searchTextField = searchField,
                    topAppBarBackIconClick = { onBackPress() },
                    menuItems = menuItems,
                    menuItemClick = {

                        if (it.menuItemId == AppResources.NavIds.menuRefresh) {
                            AnalyticsTracker.logEvent(analytics, "doc_wallet", "doc_wallet", "doc_wallet_list_refresh")
                            viewModel.loadDocuments()
                        } else if (it.menuItemId == AppResources.NavIds.menuExplainer) {
                            // Go to explainer
                            goToExplainer()
                        }

                    }
                ) { _ ->
                    DocWalletEmptyContent(
                        isLoading = loading,
                        lastUpdate = lastUpdate
                    )
                }
            }
            is DocListState.Maintenance -> {
                // Triggers the maintenance dialog as a side effect of composing this branch.
                // Nothing is drawn for this state.
                onMaintenance()
            }
            is DocListState.Failure, null -> {}
            else -> {}
        }
    }

    /**
     * Reports its result through the callback instead of returning it. It calls getString, so the
     * fragment must be attached when the effect runs.
     */
    private fun createMenuItems(
        isLoading: Boolean,
        onItemsChanged: (List<MenuItem>) -> Unit
    )
    {
        // The loading menu is one group titled with the explainer string that holds only the
        // explainer item. The idle menu is titled with menuTitle and holds refresh followed by
        // explainer. linkedSetOf keeps that order.
        val menuItems = if (isLoading) {
            listOf(
                // Default menu items on document wallet list screen
                MenuItem.GROUP(
                    contentDescription = "",
                    title = getString(AppResources.StringIds.explainer),
                    icon = ResourceIds.ColorIds.icMenuGroup,
                    menuItemId = AppResources.NavIds.menuGroup,
                    menuItems = linkedSetOf(
                        MenuItem.NORMAL(
                            title = getString(AppResources.StringIds.explainer),
                            contentDescription = getString(AppResources.StringIds.explainer),
                            icon = ResourceIds.ColorIds.icMenuItem,
                            menuItemId =  AppResources.NavIds.menuExplainer,
                        )
                    )
                )
            )
        } else {
            listOf(
                // Default menu items on document wallet list screen
                MenuItem.GROUP(
                    contentDescription = "",
                    title = getString(ResourceIds.MessageIds.menuTitle),
                    icon = ResourceIds.ColorIds.icMenuGroup,
                    menuItemId = AppResources.NavIds.menuGroup,
                    menuItems = linkedSetOf(
                        MenuItem.NORMAL(
                            title = getString(AppResources.StringIds.refresh),
                            contentDescription = getString(AppResources.StringIds.refresh),
                            icon = R.drawable.ic_refresh,
                            menuItemId = AppResources.NavIds.menuRefresh
                        ),
                        MenuItem.NORMAL(
                            title = getString(AppResources.StringIds.explainer),
                            contentDescription = getString(AppResources.StringIds.explainer),
                            icon = ResourceIds.ColorIds.icMenuItem,
                            menuItemId = AppResources.NavIds.menuExplainer
                        )
                    )
                )
            )
        }
        onItemsChanged(menuItems)
    }

    companion object

}
