/*
 * Builds the Compose content of the e-service main screen for a fragment, and writes dialog, tab
 * and pager state into that fragment's fields so its other members share the same state objects.
 * On each composition, the tab list is rebuilt from the view model's list result state. A loaded
 * result gives an all-shortcuts tab, plus a favourites tab when favourites exist, and loading
 * gives a single placeholder tab. A kill-switch flow drives a disposable maintenance effect, and a
 * pending flag on the dashboard view model shows a snackbar once. Menu clicks open the favourites
 * editor or the shortcuts explainer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource

import androidx.navigation.fragment.NavHostFragment
import common.DialogFactory
import common.navigateSafely

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.model.EServiceListResultState
import o.AppResources

/**
 * Holds only the fragment reference; all other state lives in remembered Compose values or on the
 * fragment.
 */
@Suppress("detekt.FunctionNaming", "detekt.FunctionMaxLength", "detekt.FunctionMinLength")
class MainScreenContent(private val fragment: EServiceMainFragment) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Content() {
        // rememberSaveable returns the same state across recompositions and configuration changes,
        // so this assignment does not reset the flag.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        val stateBackUpDialog = fragment.showDialog
        // The fragment fields are nullable, so each is read into a local and checked before use.
        if (stateBackUpDialog != null) {
            fragment.dialogState = rememberDialogState(stateBackUpDialog)
            val dialogHolder = fragment.dialogState
            if (dialogHolder != null) {
                // The dialog closes itself on either button (autoDismiss).
                TitleTextPopUpDialog(
                    title = (dialogHolder.value as DialogState).dialogTitle,
                    bodyText = (dialogHolder.value as DialogState).contentText,
                    show = stateBackUpDialog,
                    positiveButton = (dialogHolder.value as DialogState).positiveText,
                    negativeButton = (dialogHolder.value as DialogState).negativeText,
                    debouncer = fragment.debouncer,
                    onButtonClick = KillSwitchDialogHandler(dialogHolder, fragment)
                )
            }
        }

        // Starts as false until the flow emits. The State is passed on so the effect can read
        // later values, while shortcuts unwraps the current value.
        val killSwitch = fragment.viewModel.getKillSwitchFlow().collectAsState(false)
        val shortcuts by killSwitch

        // Keyed on the current kill-switch value, so the effect is disposed and recreated each
        // time that value changes.
        DisposableEffect(shortcuts, effect = MaintenanceEffect(killSwitch, fragment))

        // Index 0 is the all-shortcuts title and index 1 is the favourites title, matching the
        // branches below.
        val tabIndexTitles = listOf(
            stringResource(id = AppResources.StringIds.tabAllShortcuts),
            stringResource(id = AppResources.StringIds.tabFavourites)
        )

        val scaffoldState = rememberScaffoldState()
        val tabData = remember { mutableStateListOf<TabItem>() }

        // The list is cleared and refilled on every composition, so it always reflects the latest
        // result state while keeping the same list instance.
        tabData.clear()
        // Menu items are created once while this stays in composition; later output of
        // createMenuItems is not picked up.
        val menuItems = remember { mutableStateListOf<MenuItem>().apply { addAll(fragment.createMenuItems()) } }

        @Suppress("detekt.AvoidVarsExceptWithDelegate")
        fragment.showTabs = rememberSaveable { mutableStateOf(false) }

        // Any state other than RESULT or LOADING leaves tabData empty, which gives the pager zero
        // pages.
        when (val shortcutState = fragment.viewModel.getListResultState().collectAsState().value) {
            is EServiceListResultState.RESULT -> {
                tabData.add(
                    TabItem(
                        index = EServiceMainFragment.Tabs.TAB_ALL_SHORTCUTS.ordinal,
                        tabText = tabIndexTitles[0],
                        tabContent = {
                            fragment.ShortcutGrid(
                                shortcutList = shortcutState.eServiceItems
                            )
                        }
                    )
                )

                // Example: with three favourites, tabData holds two tabs and showTabs becomes
                // true; with none, it holds only the all-shortcuts tab and showTabs becomes false.
                val favourites = fragment.viewModel.getFavouriteItems()
                if (favourites.isNotEmpty()) {
                    fragment.showTabs.value = true
                    tabData.add(
                        TabItem(
                            index = EServiceMainFragment.Tabs.TAB_FAVOURITES.ordinal,
                            tabText = tabIndexTitles[1],
                            tabContent = {
                                fragment.ShortcutGrid(shortcutList = favourites)
                            }
                        )
                    )
                } else {
                    fragment.showTabs.value = false
                }
            }

            is EServiceListResultState.LOADING -> {
                // While loading, a single tab reuses the favourites index and title and shows an
                // empty grid in its loading form.
                tabData.add(
                    TabItem(
                        index = EServiceMainFragment.Tabs.TAB_FAVOURITES.ordinal,
                        tabText = tabIndexTitles[1],
                        tabContent = { fragment.ShortcutGrid(shortcutList = listOf(), isLoadingEService = true) }
                    )
                )
            }

            else -> { }
        }

        // The remembered lambda reads the list size each time the pager asks for it, so the page
        // count follows tabData without building a new pager state.
        val pagerTabCount = remember { { tabData.size } }

        fragment.tabPagerState = rememberPagerState(
            pageCount = pagerTabCount
        )

        // Restarts whenever the pager's forward-scroll ability changes, including when the tab
        // count changes.
        // After favourites were saved, the favourites tab is shown once it is there.
        LaunchedEffect(key1 = fragment.tabPagerState?.canScrollForward) {
            fragment.scrollToFavouritesIfSaved()
        }
        // rememberScaffoldState keeps the same host, so this effect runs once when the screen
        // enters composition.
        LaunchedEffect(scaffoldState.snackbarHostState) {
            if (fragment.dashBoardActivityViewModel.pendingSnackbar().value == true) {
                // Dismissing any visible snackbar lets the new message show at once instead of
                // queueing behind it.
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                scaffoldState.snackbarHostState.showSnackbar(fragment.getString(AppResources.StringIds.snackbarMessage))
                // This runs only after showSnackbar returns, which suspends until the snackbar is
                // gone. If the effect is cancelled first, the flag stays true.
                fragment.dashBoardActivityViewModel.setPendingSnackbar(false)
            }
        }

        BasicScreenScaffold(
            scaffoldState = scaffoldState,
            debouncer = fragment.debouncer,
            topAppBarBackIconClick = { NavHostFragment.findNavController(fragment).navigateUp() },
            menuItems = menuItems,
            menuItemClick = { menuTarget ->
                when (menuTarget.menuItemId) {
                    // The entry is recorded and the result listener is registered before
                    // navigating, so the saved-favourites result can be received when the editor
                    // returns.
                    AppResources.NavIds.menuEditFavourites -> {
                        val menuArgs = EServiceEditFavouritesFragmentArgs(
                            returnFragmentResult = true
                        )

                        fragment.viewModel.setFavouritesEntry("fav_entry_all_shortcuts")

                        fragment.startFragmentResultListener("KEY_SAVED_FAVOURITES")

                        // Pops back to the configured destination, keeping it, and launches
                        // single-top.
                        val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions(PopUpToOptionsAction)
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.eservice_nav_graph, menuArgs.toBundle(), navOptions
                        )
                    }

                    // Goes through navigateSafely with the origin destination id and option
                    // settings left empty.
                    AppResources.NavIds.menuShortcutsExplainer -> {
                        navigateSafely(
                            NavHostFragment.findNavController(fragment),
                            EServiceMainFragmentDirections.actionEServiceMainFragmentToEServiceShortcutsExplainerFragment(),
                            AppResources.NavIds.originDestination,
                            DialogFactory.buildUponRightInLeftOutNavOptions {}
                        )
                    }
                }
            },
        ) { scaffoldPadding ->
            fragment.EServiceMainScreen(tabItemList = tabData, scaffoldPadding = scaffoldPadding)
        }
    }
}
