/*
 * Shows the menu items with a fade when the list is non-empty, passing the box's maximum width in
 * pixels for their layout; an empty list instead reserves a fixed-width placeholder.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds
import kotlin.math.roundToInt

@Composable
internal fun BoxWithConstraintsScope.MenuItemsVisibilityContent(
  menuItems: List<MenuItem>,
  debouncer: DebouncedClickCallback,
  menuItemClick: ((MenuItem) -> Unit)?,
) {
  // Only a non-empty list reaches the animated branch; an empty one switches straight to the
  // Spacer.
  if (menuItems.isNotEmpty()) {
    AnimatedVisibility(
      visible = menuItems.isNotEmpty(),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      // Converts the box's max width from dp to whole pixels with the current density, e.g. 360 dp
      // at density 2.0 gives 720.
      val maxWidthPx = with(LocalDensity.current) { this@MenuItemsVisibilityContent.maxWidth.toPx() }.roundToInt()
      // A null click handler becomes a no-op lambda.
      ComposeMenu(
        menuItems = menuItems,
        menuItemsAvailableWidth = maxWidthPx,
        debouncer = debouncer,
        menuItemClick = menuItemClick ?: { },
      )
    }
  } else {
    // No menu: keep a fixed-width placeholder in its place.
    Spacer(
      modifier = Modifier
        .fillMaxHeight()
        .width(dimensionResource(ResourceIds.DimenIds.menuPlaceholderWidth)),
    )
  }
}
