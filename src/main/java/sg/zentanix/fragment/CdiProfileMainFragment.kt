/*
 * Hosts a Compose screen in a fragment. When the view is created, it asks the view model to fetch
 * data, but only if the data has expired. Content is drawn through DialogHost. Once the loading
 * state is LOAD_SUCCESS and a card is present, the screen shows a grouped menu and a three-column
 * grid of the card's categories. Menu picks and category taps either restart loading or navigate
 * through the nav controller. Dialogs are driven by the showDialog and dialogState fields, which
 * stay null until assigned; onDialogClick maps a dialog tag and button to a retry or a back
 * navigation.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent
import resources.ResourceIds
import o.StringResolver
import common.ThemeProvider
import common.safeNavigate
import common.trackEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPMainCardCategory
import sg.zentanix.viewModel.CdiProfileMainFragmentViewModel
import o.AppResources

@AndroidEntryPoint
class CdiProfileMainFragment : Hilt_CdiProfileMainFragment() {

    /**
     * Supplied by viewModels(), so it is scoped to this fragment and the same instance is kept
     * across configuration changes.
     */
    val viewModel: CdiProfileMainFragmentViewModel by viewModels()

    // Context forced to the English locale
    val enContext by lazy {
        // Copies the current configuration so settings such as density and orientation are kept
        // and only the locale changes; being lazy, requireContext is first called on first use,
        // after the fragment is attached.
        val cfg = android.content.res.Configuration(requireContext().resources.configuration)
        cfg.setLocale(Locale.ENGLISH)
        requireContext().createConfigurationContext(cfg)
    }

    /**
     * Both fields stay null until assigned, and showCustomDialog does nothing while showDialog is
     * null.
     */
    var showDialog: MutableState<Boolean>? = null
    var dialogState: MutableState<DialogState>? = null

    override val fragmentId = AppResources.NavIds.cdiProfileMainFragment

    override fun setSystemBarColor() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the context with this style makes the ComposeView and createMdcTheme below read
        // the attributes of cdiProfileTheme instead of the activity theme.
        val themeForFragment = ResourceIds.StyleIds.cdiProfileTheme
        val contextThemed = ContextThemeWrapper(requireContext(), themeForFragment)
        return ComposeView(contextThemed).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val ctx = LocalContext.current
                val layoutDir = LocalLayoutDirection.current
                // LocalContext here is the themed wrapper, so the colors, typography and shapes
                // are read from cdiProfileTheme.
                val (colors, typography, shapes) = createMdcTheme(
                    context = ctx,
                    layoutDirection = layoutDir
                )
                SpmCdiThemeFromMdcAdapter(darkTheme = ThemeProvider.isDarkTheme(ctx), cdiMode = true, colors, typography, shapes) {
                    // The dialog host over the loading step (LoadingContent), which reads the view
                    // model's loading state and card and draws the main screen once loaded.
                    DialogHost(this@CdiProfileMainFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, for example when returning from the back stack; data
        // that has not expired is not fetched again.
        viewModel.startFetchingCdiProfileDataIfDataExpired()

    }

    /**
     * state pairs a loading state with an extra value; the grid is shown only when the state is
     * LOAD_SUCCESS and cardState is non-null.
     */
    @Composable
    fun CdiProfileMainScreen(
        state: Pair<CPLoadingState, Any?>?,
        cardState: CPMainCard?
    ) {
        val background = MaterialTheme.colors.background
        // The background is captured on first composition only; later changes to the theme's
        // background do not update bgColor.
        val bgColor = remember { mutableStateOf(background) }
        // A plain mutable list, not snapshot state, so editing it does not itself trigger
        // recomposition; it is refilled on every recomposition before the scaffold reads it.
        val menuItems = remember { mutableListOf<MenuItem>() }

        // CreateMenu calls the callback synchronously, so menuItems is already up to date when
        // BasicScreenScaffold is composed just below.
        CreateMenu(state) { items ->
            menuItems.clear()
            menuItems.addAll(items)
        }

        BasicScreenScaffold(
            topAppBarColor = bgColor,
            debouncer = debouncer,
            topAppBarBackIcon = ResourceIds.ColorIds.icBack,
            topAppBarBackIconClick = { NavHostFragment.findNavController(this@CdiProfileMainFragment).popBackStack() },
            menuItems = menuItems,
            menuItemClick = { item ->
                when (item.menuItemId) {
                    // Refresh uses the same call as the network-error dialog's positive button.
                    AppResources.NavIds.menuRefresh -> viewModel.startLongLoadingTimer()
                    AppResources.NavIds.menuShowHideCategories -> {
                        val directions = CdiProfileMainFragmentDirections.actionCdiProfileMainFragmentToCdiProfileShowHideCategoriesFragment()
                        // The destination id is passed next to the directions, along with the
                        // default nav options from DialogFactory.
                        safeNavigate(
                            NavHostFragment.findNavController(this@CdiProfileMainFragment),
                            directions,
                            AppResources.NavIds.cdiProfileShowHideCategoriesFragment,
                            DialogFactory.defaultNavOptions()
                        )
                    }
                    AppResources.NavIds.menuExplainer -> {
                        val directions = CdiProfileMainFragmentDirections.actionCdiProfileMainFragmentToCdiProfileExplainerFragment()
                        safeNavigate(
                            NavHostFragment.findNavController(this@CdiProfileMainFragment),
                            directions,
                            AppResources.NavIds.cdiProfileExplainerFragment,
                            DialogFactory.defaultNavOptions()
                        )
                    }
                }
            }
        ) {
            // In every other case, such as loading or failure, the scaffold body is left empty.
            if (state?.first == CPLoadingState.LOAD_SUCCESS && cardState != null) {
                ContentScreen(cardState)
            }
        }
    }

    // Three-column grid of the card's categories
    @Composable
    fun ContentScreen(card: CPMainCard) {

        // A null or empty category list draws no grid at all, not even the surface background.
        if (card.categories.isNullOrEmpty()) return

        // With three fixed columns, 7 categories fill rows of 3, 3 and 1.
        LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.background(MaterialTheme.colors.surface)) {

            viewItems(card, this@CdiProfileMainFragment)
        }


    }

    @Composable
    private fun CreateMenu(
        loadingState: Pair<CPLoadingState, Any?>?,
        updateMenuItems: (List<MenuItem>) -> Unit
    ) {
        // A null state counts as not loaded as well, so the menu is emptied until loading
        // succeeds.
        if (loadingState?.first != CPLoadingState.LOAD_SUCCESS) {
            updateMenuItems(listOf())
            return
        }

        // Read through enContext, so the group's content description is always English, while the
        // item titles below follow the device locale.
        val contentDescription = enContext.getString(ResourceIds.MessageIds.menuGroupDescription)
        // linkedSetOf keeps insertion order, so the items appear as refresh, show/hide categories,
        // then explainer.
        val normalItems = linkedSetOf(
            MenuItem.NORMAL(
                title = getString(AppResources.StringIds.menuRefreshTitle),
                contentDescription = getString(AppResources.StringIds.menuRefreshTitle),
                icon = AppResources.ColorIds.icRefresh,
                menuItemId = AppResources.NavIds.menuRefresh,
            ),
            MenuItem.NORMAL(
                title = getString(AppResources.StringIds.menuShowHideCategoriesTitle),
                contentDescription = getString(AppResources.StringIds.menuShowHideCategoriesTitle),
                icon = ResourceIds.ColorIds.icMenuItem,
                menuItemId = AppResources.NavIds.menuShowHideCategories,
            ),
            MenuItem.NORMAL(
                title = getString(AppResources.StringIds.menuExplainerTitle),
                contentDescription = getString(AppResources.StringIds.menuExplainerTitle),
                icon = ResourceIds.ColorIds.icMenuItem,
                menuItemId = AppResources.NavIds.menuExplainer,
            )
        )

        val menuGroup = mutableListOf<MenuItem>()
        // The menu holds a single GROUP entry with an empty title; the three actions are nested
        // inside it.
        menuGroup.add(
            MenuItem.GROUP(
                title = "",
                contentDescription = contentDescription,
                icon = ResourceIds.ColorIds.icMenuGroup,
                menuItemId = AppResources.NavIds.menuGroup,
                menuItems = normalItems
            )
        )

        updateMenuItems(menuGroup.toList())
    }

    /**
     * A null label skips the analytics event, but navigation still happens, with null title and
     * app bar title.
     */
    fun onCategoryClicked(rowItem: CPMainCardCategory) {
        rowItem.label?.let {
            analytics.trackEvent("cdi_feature", "cdi_feature", StringResolver.resolve(it))
        }
        // The category id comes from the tapped row, the uen comes from the view model, and
        // subCategoryId is always -1 here.
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this@CdiProfileMainFragment),
            NavigationEvent.NavigateTo(
                args = CdiProfileCategoryFragmentArgs(
                    uen = viewModel.uenNumber(),
                    categoryId = rowItem.categoryID,
                    subCategoryId = -1,
                    title = rowItem.label,
                    appBarTitle = rowItem.label
                )
            )
        )
    }

    private fun popBack() {
        // Loading is cleared before popping, so the view model's loading state is reset when the
        // screen is left through a dialog.
        viewModel.clearLoading()
        NavHostFragment.findNavController(this@CdiProfileMainFragment).popBackStack()
    }

    fun showCustomDialog(data: DialogState) {
        // Drops the request if the fields are unset or a dialog is already showing, so a second
        // dialog never replaces the first.
        if (showDialog == null || showDialog!!.value) return
        // If dialogState is null, only the visibility flag changes and the previous dialog content
        // is shown.
        dialogState?.value = data
        showDialog!!.value = true
    }

    /**
     * Tags that are not listed are ignored, and so are null or other click types within each tag.
     */
    fun onDialogClick(tag: String?, click: PopUpClickType?) {
        when (tag) {
            "CP_DLG_TAG_NETWORK_ERROR" -> {
                when (click) {
                    is PopUpClickType.POSITIVE -> viewModel.startLongLoadingTimer()
                    is PopUpClickType.NEGATIVE -> popBack()
                    else -> {
                    }
                }
            }

            "CP_DLG_TAG_NOT_FOUND" -> {
                when (click) {
                    is PopUpClickType.POSITIVE -> {
                        lifecycleScope.launch {
                            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            }
                        }
                    }
                    is PopUpClickType.NEGATIVE -> popBack()
                    else -> {
                    }
                }
            }

            "CP_DLG_TAG_GENERIC" -> {
                // For the generic dialog, only the positive button acts; any other click leaves
                // the screen as it is.
                if (click is PopUpClickType.POSITIVE) popBack()
            }
        }
    }

}
