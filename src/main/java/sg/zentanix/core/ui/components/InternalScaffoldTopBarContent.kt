/*
 * Holds two complete sets of top app bar settings, a regular one and a contextual one, and renders
 * either set through the same CustomTopAppBar call. Only isTabletMode and the debouncer are shared
 * by both sets; every other setting has a separate regular and contextual field. The caller builds
 * one instance with both sets and then invokes it with a flag, so switching between the two bars
 * needs no new instance. Search text, search mode and the search callback belong to the regular
 * set alone.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Top bar of the internal scaffold, showing the contextual app bar when invoked with `true` and the regular one otherwise
 */
internal class InternalScaffoldTopBarContent(
    val isTabletMode: Boolean,
    val topAppBarColor: State<Color>,
    val topAppBarContentColor: Color?,
    val topAppBarTitleCentered: Boolean,
    val topAppBarTitle: State<String?>,
    val topAppBarTitleNeeded: Boolean,
    val topAppBarElevation: Dp,
    val topAppBarClick: (() -> Unit)?,
    val topAppBarBackIcon: Int,
    val showTopAppBarBackIcon: State<Boolean>,
    val topAppBarBackIconClick: (() -> Unit)?,
    val topAppBarBackIconContentDesc: Int,
    val menuItems: List<MenuItem>,
    private val menuItemClick: ((MenuItem) -> Unit)?,
    private val debouncer: DebouncedClickCallback,
    private val searchTextField: MutableState<String>,
    val searchMode: Boolean,
    val onSearch: ((String) -> Unit)?,
    val topContextualAppBarColor: State<Color>,
    val topContextualAppBarContentColor: Color?,
    val topContextualAppBarTitleCentered: Boolean,
    val topContextualAppBarTitle: State<String?>,
    val topContextualAppBarTitleNeeded: Boolean,
    val topContextualAppBarElevation: Dp,
    val topContextualAppBarClick: (() -> Unit)?,
    val topContextualAppBarBackIcon: Int,
    val showTopContextualAppBarBackIcon: State<Boolean>,
    val topContextualAppBarBackIconClick: (() -> Unit)?,
    val topContextualAppBarBackIconContentDesc: Int,
    val contextualMenuItems: List<MenuItem>,
    private val contextualMenuItemClick: ((MenuItem) -> Unit)?,
) {
    /**
     * As an operator invoke, an instance is called like a function, for example topBar(true), and
     * as a composable it can only be called from another composable.
     */
    @Composable
    operator fun invoke(isContextual: Boolean) {
        // Matching on both Boolean values makes the when exhaustive without an else branch.
        when (isContextual) {
            false -> {
                // For the regular bar, the unprefixed fields are forwarded, including
                // searchTextField, searchMode and onSearch, so only this branch hands search state
                // to CustomTopAppBar.
                CustomTopAppBar(
                    isTabletMode = isTabletMode,
                    topAppBarColor = topAppBarColor,
                    topAppBarContentColor = topAppBarContentColor,
                    topAppBarTitleCentered = topAppBarTitleCentered,
                    topAppBarTitle = topAppBarTitle,
                    topAppBarTitleNeeded = topAppBarTitleNeeded,
                    topAppBarElevation = topAppBarElevation,
                    topAppBarClick = topAppBarClick,
                    topAppBarBackIcon = topAppBarBackIcon,
                    showTopAppBarBackIcon = showTopAppBarBackIcon,
                    topAppBarBackIconClick = topAppBarBackIconClick,
                    topAppBarBackIconContentDesc = topAppBarBackIconContentDesc,
                    menuItems = menuItems,
                    menuItemClick = menuItemClick,
                    debouncer = debouncer,
                    searchTextField = searchTextField,
                    searchMode = searchMode,
                    onSearch = onSearch,
                )
            }

            true -> {
                // For the contextual bar, the topContextual fields are passed under the regular
                // parameter names, and the three search arguments are left out, so CustomTopAppBar
                // falls back to its own defaults for them. The same debouncer instance is passed
                // as in the regular branch.
                CustomTopAppBar(
                    isTabletMode = isTabletMode,
                    topAppBarColor = topContextualAppBarColor,
                    topAppBarContentColor = topContextualAppBarContentColor,
                    topAppBarTitleCentered = topContextualAppBarTitleCentered,
                    topAppBarTitle = topContextualAppBarTitle,
                    topAppBarTitleNeeded = topContextualAppBarTitleNeeded,
                    topAppBarElevation = topContextualAppBarElevation,
                    topAppBarClick = topContextualAppBarClick,
                    topAppBarBackIcon = topContextualAppBarBackIcon,
                    showTopAppBarBackIcon = showTopContextualAppBarBackIcon,
                    topAppBarBackIconClick = topContextualAppBarBackIconClick,
                    topAppBarBackIconContentDesc = topContextualAppBarBackIconContentDesc,
                    menuItems = contextualMenuItems,
                    menuItemClick = contextualMenuItemClick,
                    debouncer = debouncer,
                )
            }
        }
    }
}
