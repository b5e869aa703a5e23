/*
 * Composes the inbox screen, showing a loading screen until the fragment is loaded and then a
 * BasicScreenScaffold wired to the fragment. Remembered derived states compute the top bar title
 * and the action-mode title. Two remembered menu lists back the toolbar menu and the action-mode
 * menu, and the click and close handlers forward to the fragment. The fragment renders the toolbar
 * before the scaffold, using a callback that swaps the toolbar menu list, and the scaffold body is
 * delegated to InboxScaffoldContent.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import o.aPk
import shared.ReflectiveInvoker
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.sgnotify.R

class InboxScreenContent(
    private val fragment: InboxFragment,
    private val totalCountByCategory: State<Int>,
    private val totalCount: State<Int>,
    private val view: ComposeView,
    private val bottomNavBarHeight: Float
) {

    @Composable
    fun composeScreen() {
        if (!fragment.isLoaded.value) {
            LocalAuthenticationLoadingScreen(Modifier.systemBarsPadding())
        } else {
            // One scaffold state drives both the top bar title and the collapsed check below, and
            // it is also passed to the body content.
            val scaffoldState = aPk.a()

            val title = stringResource(R.string.inbox_title)
            // remember keeps one derived state across recompositions, so the title string is
            // captured only on first composition.
            val appBarTitle = remember {
                derivedStateOf(TopAppBarTitle(scaffoldState, title))
            }

            val actionMenuItems = remember {
                mutableStateListOf<MenuItem>()
            }

            // A zero count marks the category, or the whole inbox, as empty for the toolbar.
            val isCategoryEmpty = totalCountByCategory.value == 0
            val isEmpty = totalCount.value == 0

            // This is the same test as TopAppBarTitle: the value read from the scaffold state is
            // compared with 0.01, so 0.005 counts as collapsed.
            val isCollapsed = (ReflectiveInvoker.call(
                arrayOf<Any?>(scaffoldState.jrd),
                -1534441486,
                1534441486,
                Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                    .invoke(null, scaffoldState.jrd) as Int
            ) as Float) < 0.01f

            val onSelectionChange = remember {
                SelectionChangeCallback(actionMenuItems)
            }

            fragment.renderToolbar(isCategoryEmpty, isEmpty, isCollapsed, onSelectionChange)

            // This list is separate from actionMenuItems, and ActionModeTitle refills it each time
            // its title is derived.
            val actionModeMenuItems = remember {
                mutableStateListOf<MenuItem>()
            }

            val selectionMode = fragment.selectionMode
            val selectedTopics = fragment.selectedTopics
            // Keyed on selectionMode and selectedTopics, so a new derived state is created
            // whenever either object changes.
            val actionModeTitle = remember(selectionMode, selectedTopics) {
                derivedStateOf(ActionModeTitle(fragment, view, actionModeMenuItems))
            }
            val clickCallback = fragment.clickCallback
            val isTopAppBarTitleVisible = !appBarTitle.value.isBlank()

            val isLoadingState = remember {
                mutableStateOf(false)
            }

            val actionModeDisplayState = fragment.selectionMode

            BasicScreenScaffold(
                debouncedClickCallback = clickCallback,
                topAppBarTitle = appBarTitle,
                isTopAppBarTitleVisible = isTopAppBarTitleVisible,
                isLoading = isLoadingState,
                menuItems = actionMenuItems,
                onMenuItemClick = InboxToolbarMenuClick(fragment),
                isActionMode = actionModeDisplayState,
                showDivider = false,
                actionModeTitle = actionModeTitle,
                enableActionMode = true,
                closeActionModeIcon = 2131231314,
                closeActionMode = InboxBackAction(fragment),
                closeActionModeContentDescription = 2132017228,
                actionModeMenuItems = actionModeMenuItems,
                onActionModeMenuItemClick = InboxMenuItemClickListener(fragment)
            ) { paddingValues ->
                InboxScaffoldContent(fragment, totalCount, bottomNavBarHeight, scaffoldState).drawContent(paddingValues)
            }
        }
    }

    // Replaces the toolbar menu items with the given list.
    private class SelectionChangeCallback(private val actionMenuItems: SnapshotStateList<MenuItem>) : (List<MenuItem>) -> Unit {
        override fun invoke(menuItems: List<MenuItem>) {
            actionMenuItems.clear()
            actionMenuItems.addAll(menuItems)
        }
    }
}
