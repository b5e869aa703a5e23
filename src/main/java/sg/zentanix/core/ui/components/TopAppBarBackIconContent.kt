package sg.zentanix.core.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import resources.ResourceIds

/**
 * Animated content of the top app bar that shows the back icon button
 */
private class TopAppBarBackIconContent(
    private val topAppBarBackIconContentDesc: Int,
    private val topAppBarBackIcon: Int,
    private val debouncer: DebouncedClickCallback,
    private val topAppBarBackIconClick: (() -> Unit)?
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val nonBackIconTitle = stringResource(ResourceIds.MessageIds.navigateBack)
        val nonBackIconContentDesc = stringResource(topAppBarBackIconContentDesc)
        // The title is always the navigate-back message; only the content description and icon
        // come from the constructor.
        val menuItem = MenuItem.NORMAL(
            title = nonBackIconTitle,
            iconContentDescription = nonBackIconContentDesc,
            icon = topAppBarBackIcon,
            0
        )
        // Keyed on the callback so the wrapper is rebuilt only when that instance changes, keeping
        // the click stable across recompositions.
        val onClick = remember(topAppBarBackIconClick) {
            BackIconMenuItemClick(topAppBarBackIconClick)
        }
        AppBarIconButton(
            menuItem = menuItem,
            debouncer = debouncer,
            menuItemClick = onClick
        )
    }
}
