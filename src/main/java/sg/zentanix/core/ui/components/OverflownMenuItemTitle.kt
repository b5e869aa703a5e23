/*
 * Renders any menu item's title as Text, callable only in composition with a RowScope receiver.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class OverflownMenuItemTitle(private val item: MenuItem) {
    @Composable
    operator fun RowScope.invoke() {
        Text(item.title)
    }
}
