package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.UniversalImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.components.screens.GridScreen
import sg.zentanix.core.ui.components.screens.MainGridScreen
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.EserviceItem
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.EServiceMainFragmentViewModel
import o.AppResources.DrawableIds
import resources.ResourceIds.ColorIds
import resources.ResourceIds.DimenIds
import resources.ResourceIds.MessageIds
import common.ThemeProvider
import common.findNavControllerOrNull
import o.AppResources.StringIds
import o.AppResources.NavIds

/**
 * EServiceMainFragment is a fragment that displays the e-service main screen with shortcut items.
 *
 * The UI is built with Jetpack Compose inside the Fragment, and the screen is scaffolded with a
 * collapsing toolbar header.
 *
 * The content is divided into two tabs: [Tabs.TAB_ALL_SHORTCUTS] and [Tabs.TAB_FAVOURITES].
 *
 * This fragment also listens for the "KEY_SAVED_FAVOURITES" fragment result.
 */
@AndroidEntryPoint
class EServiceMainFragment : Hilt_EServiceMainFragment() {

    enum class Tabs {
        TAB_ALL_SHORTCUTS,
        TAB_FAVOURITES
    }

    /**
     * Compared against the navigation controller's current destination when a favourites result
     * arrives, so it must be this screen's id in the nav graph.
     */
    override val fragmentId: Int get() = NavIds.eServiceMainFragment

    private val viewModelDelegate = viewModels<EServiceMainFragmentViewModel>()

    val viewModel: EServiceMainFragmentViewModel
        get() = viewModelDelegate.value

    /**
     * Scoped to the hosting activity, so this instance is shared with the activity and its other
     * fragments. The one above belongs to this fragment alone.
     */
    private val dashBoardActivityViewModelDelegate = activityViewModels<DashBoardActivityViewModel>()

    val dashBoardActivityViewModel: DashBoardActivityViewModel
        get() = dashBoardActivityViewModelDelegate.value

    /** Set once a saved-favourites result has been received. */
    var isFromFavSaved = false

    /** Dialog content shown while [showDialog] is true. */
    var dialogState: MutableState<DialogState>? = null

    /** Whether the tab row is shown. */
    var showTabs: MutableState<Boolean> = mutableStateOf(false)

    /** Pager state of the tabs; the screen body is only drawn once it is set. */
    var tabPagerState: PagerState? = null

    /** Controls whether the custom dialog is shown in the composition. */
    var showDialog: MutableState<Boolean>? = null

    /**
     * Creates the fragment composition host and renders the full Compose UI.
     *
     * The content is wrapped with [SpmCdiThemeFromMdcAdapter] using the theme read from the MDC theme.
     *
     * @return the root view for this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())

        // Disposes the composition when the fragment's view lifecycle is destroyed rather than on
        // window detach, so the UI is not torn down while the fragment keeps its view on the back
        // stack.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent {
            val context = LocalContext.current

            // Colours, typography and shapes come from the MDC theme attributes of the view's
            // context.
            val (colors, typography, shapes) = createMdcTheme(
                context = context,
                layoutDirection = LocalLayoutDirection.current,
            )

            // Light or dark is decided by ThemeProvider, not by the colours read above.
            SpmCdiThemeFromMdcAdapter(
                darkTheme = ThemeProvider.isDarkTheme(context),
                colors = colors,
                typography = typography,
                shapes = shapes,
            ) {
                // The fragment itself is passed down so composables can call its dialog and click
                // helpers.
                MainScreenContent(this).Content()
            }
        }

        return composeView
    }

    /**
     * Registers result listeners for navigation results coming back from other fragments.
     *
     * This handles the "KEY_SAVED_FAVOURITES" result when a navigation controller is available.
     */
    override fun setFragmentResultListeners() {
        // A null key list registers nothing. Keys other than the favourites one are ignored.
        fragmentResultListeners?.forEach { key ->
            when (key) {
                "KEY_SAVED_FAVOURITES" -> {
                    // Read once here, then compared on every result delivery.
                    val fragmentId = this.fragmentId
                    // Without a navigation controller no listener is registered, and the result
                    // stays unhandled.
                    findNavControllerOrNull()?.let { navController ->
                        setFragmentResultListener(key) { _, _ ->
                            // Only handle the result while this fragment is the current destination.
                            if (navController.currentDestination?.id == fragmentId) {
                                // Removes any stored copy of the result under this key. A result
                                // that arrives while another destination is current is left alone.
                                clearFragmentResult(key)
                                // Nothing in this class resets the flag once it is set.
                                isFromFavSaved = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the main screen scaffold for the EService main screen.
     *
     * The body is only drawn once [tabPagerState] has been set.
     *
     * @param tabItemList the tab items shown in the body.
     * @param scaffoldPadding the content padding used by the grid screen.
     */
    @Composable
    fun EServiceMainScreen(
        tabItemList: List<TabItem>,
        scaffoldPadding: PaddingValues,
    ) {
        val maxHeaderHeight: Dp = dimensionResource(DimenIds.eServiceHeaderMaxHeight)
        val minHeaderHeight: Dp = dimensionResource(DimenIds.eServiceHeaderMinHeight)
        // This scope is cancelled when the composition leaves, so work launched from the body
        // stops with it.
        val coroutineScope = rememberCoroutineScope()
        MainGridScreen(
            scaffoldPadding = scaffoldPadding,
            collapsingToolbarContent = { collapsingToolbarScaffoldState ->
                EServiceMainScreenBody(
                    space07 = MaterialTheme.spacing.spacing07,
                    space06 = MaterialTheme.spacing.spacing06,
                )(this, collapsingToolbarScaffoldState)
            },
            content = { collapsingToolbarScaffoldState ->
                val innerTabPagerState = tabPagerState ?: return@MainGridScreen

                Surface {
                    EServiceMainTabsContent(
                        scaffoldState = collapsingToolbarScaffoldState,
                        tabItems = tabItemList,
                        pagerState = innerTabPagerState,
                        fragment = this@EServiceMainFragment,
                        scope = coroutineScope,
                    )()
                }
            },
        )
    }

    /**
     * Renders the shortcut grid using the shared [GridScreen].
     *
     * @param shortcutList list of EService items to display.
     * @param isLoadingEService flag to enable a placeholder/shimmer during loading.
     */
    @Composable
    fun ShortcutGrid(
        shortcutList: List<EserviceItem>,
        isLoadingEService: Boolean = false,
    ) {
        // The header reuses the entry renderer with a null shortcut, so it shows only the tile
        // background, with no logo or name.
        GridScreen(
            itemsList = shortcutList,
            isLoadingCells = isLoadingEService,
            loadingGridCellContent = { ShortcutCategoryUI(shortcut = null, isLoadingEService = isLoadingEService) },
            gridCellContent = { shortcut -> ShortcutCategoryUI(shortcut = shortcut, isLoadingEService = isLoadingEService) },
        )
    }

    /**
     * Builds the menu items for the toolbar.
     *
     * @return a list of menu items to pass into the toolbar menu helper.
     */
    fun createMenuItems(): List<MenuItem> {
        // The group title is empty, so its description is the only text that labels it.
        // linkedSetOf keeps the items in the order listed.
        val profileGroupMenu = MenuItem.GROUP(
            title = "",
            contentDescription = getString(MessageIds.eServiceMenuDescription),
            icon = R.drawable.ic_eservice_menu,
            menuItemId = NavIds.eServiceMenu,
            menuItems = linkedSetOf(
                MenuItem.NORMAL(
                    title = getString(StringIds.eServiceMenuFirstItemTitle),
                    contentDescription = getString(StringIds.eServiceMenuFirstItemTitle),
                    icon = R.drawable.ic_eservice_menu,
                    menuItemId = R.id.menuEditFavourites,
                ),
                MenuItem.NORMAL(
                    title = getString(StringIds.eServiceMenuSecondItemTitle),
                    contentDescription = getString(StringIds.eServiceMenuSecondItemTitle),
                    icon = R.drawable.ic_eservice_menu,
                    menuItemId = R.id.menuShortcutsExplainer,
                ),
            ),
        )
        return listOf(profileGroupMenu)
    }

    /**
     * Renders a single shortcut category entry.
     *
     * The UI handles two distinct states:
     * - shimmer/placeholder state ([isLoadingEService] == true)
     * - loaded state ([isLoadingEService] == false and [shortcut] is not null)
     */
    @Composable
    private fun ShortcutCategoryUI(
        shortcut: EserviceItem?,
        isLoadingEService: Boolean,
    ) {
        // The icon tint is always grey10. Only the name colour follows the light or dark theme.
        val lightThm = MaterialTheme.colors.isLight
        val textColor = Color.Grey10
        val favouriteItemTextColor = if (lightThm) {
            Color.Grey80
        } else {
            Color.Grey30
        }
        val placeholderBackgroundColor = MaterialTheme.extraColors.shimmerBackground
        val placeholderHighlightColor = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
        // visible is fixed to true because this modifier is only attached while loading.
        val placeholderModifier = Modifier.placeholder(
            visible = true,
            color = placeholderBackgroundColor,
            shape = ExtraShapes.shapes.squircle,
            highlight = placeholderHighlightColor,
        )
        // Clicks are off while loading. Outside loading, a click is passed on even when shortcut
        // is null, as for the header.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    enabled = !isLoadingEService,
                    onClick = ShortcutCategoryClick(shortcut, this),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 52dp tile holds a 32dp logo centred on it.
            Box(
                modifier = Modifier.size(52.dp),
                contentAlignment = Alignment.Center,
            ) {
                // SrcIn keeps the drawable's shape and alpha but replaces its colour with the
                // tint.
                val imageColorFilter = ColorFilter.tint(textColor, BlendMode.SrcIn)
                Image(
                    painter = painterResource(id = DrawableIds.shortcutIconBackground),
                    contentDescription = "",
                    modifier = Modifier
                        .matchParentSize()
                        .then(if (isLoadingEService) placeholderModifier else Modifier),
                    colorFilter = imageColorFilter,
                )

                if (!isLoadingEService && shortcut != null) {
                    // The URL is used whenever it is non-null, otherwise the resource id. A cache
                    // key is only given when the URL is non-blank, so resource images never get
                    // one.
                    UniversalImage(
                        image = shortcut.logoUrl ?: R.drawable.eservice_logo_placeholder,
                        modifier = Modifier.size(32.dp),
                        contentDescription = "",
                        cacheKey = shortcut.logoCacheKey?.takeIf { !shortcut.logoUrl.isNullOrBlank() },
                    )
                }
            }
            // minLines and maxLines are both 2, so every name takes two lines and the grid cells
            // line up. A longer name is cut off with an ellipsis.
            if (!isLoadingEService && shortcut != null) {
                val padding = MaterialTheme.spacing.spacing03
                Text(
                    text = shortcut.eServiceName,
                    modifier = Modifier.fillMaxWidth().padding(top = padding).semantics {
                        // This gives screen readers a spoken label for the click. The lambda only
                        // reports the action as handled, and the click itself is handled by the
                        // Column's clickable.
                        onClick(label = "View ${shortcut.eServiceName} shortcut") { true }
                    },
                    color = favouriteItemTextColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = MaterialTheme.extraTypography.labelBase,
                )
            }
        }
    }

    /**
     * Displays an error dialog indicating that 'eService' is currently unavailable.
     */
    fun eServiceKillSwitchDialog() {
        // getString needs the fragment to be attached. Called while it is detached, it throws
        // IllegalStateException.
        val dialogTitle = getString(StringIds.eServiceKillSwitchTitle)
        val contentText = getString(StringIds.eServiceKillSwitchMessage)
        val positiveText = getString(StringIds.eServiceKillSwitchPositive)
        // There is no negative button, so the dialog offers a single action.
        showCustomDialog(
            dialogTitle = dialogTitle,
            contentText = contentText,
            positiveText = positiveText,
            ownFragmentTag = "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG",
        )
    }

    /**
     * Shows a custom dialog with the given parameters.
     *
     * This method updates the [dialogState] with the configuration for a new dialog and sets the
     * [showDialog] state to `true`. Nothing happens while [showDialog] is unset or already `true`.
     *
     * @param dialogTitle The title of the dialog.
     * @param contentText The main message content of the dialog.
     * @param positiveText The label for the primary action button.
     * @param negativeText An optional label for the secondary action button.
     * @param ownFragmentTag The fragment tag for the dialog, passed through to [DialogState].
     */
    private fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        ownFragmentTag: String,
    ) {
        // Does nothing until the composition has set showDialog. While a dialog is already up, a
        // second request is dropped and the first dialog's text stays.
        val lshowDialog = showDialog ?: return
        if (lshowDialog.value) return

        val ldialogState = DialogState(
            dialogTitle = dialogTitle,
            contentText = contentText,
            positiveText = positiveText,
            negativeText = negativeText,
            dialogTag = ownFragmentTag,
        )
        // Written before raising the flag so the dialog has its new content when it appears.
        dialogState?.value = ldialogState
        lshowDialog.value = true
    }

    /** Leaves the system bar colour unchanged on this screen. */
    override fun setSystemBarColor() {}

}
