/*
 * Draws the top app bar back button by describing it as a MenuItem.NORMAL for AppBarIconButton
 * with the caller's debouncer, so a click reaches the optional back action through
 * BackIconMenuItemClick.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import resources.ResourceIds

/**
 * Animated content of the top app bar that shows the back icon button
 */
@Composable
internal fun AnimatedVisibilityScope.TopAppBarBackIconContent(
    topAppBarBackIconContentDesc: Int,
    topAppBarBackIcon: Int,
    debouncer: DebouncedClickCallback,
    topAppBarBackIconClick: (() -> Unit)?
) {
    // The title is always the fixed navigate-back message, while the content description comes
    // from the caller's resource id.
    val nonBackIconTitle = stringResource(ResourceIds.MessageIds.navigateBack)
    val nonBackIconContentDesc = stringResource(topAppBarBackIconContentDesc)
    val menuItem = MenuItem.NORMAL(
        title = nonBackIconTitle,
        contentDescription = nonBackIconContentDesc,
        icon = topAppBarBackIcon,
        menuItemId = 0
    )
    // Remembered per back action, so recompositions reuse the adapter until that action changes.
    val onClick = remember(topAppBarBackIconClick) {
        BackIconMenuItemClick(topAppBarBackIconClick)
    }
    AppBarIconButton(
        menuItem = menuItem,
        debouncer = debouncer,
        menuItemClick = onClick
    )
}
