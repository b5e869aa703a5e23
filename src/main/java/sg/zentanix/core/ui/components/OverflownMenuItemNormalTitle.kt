/*
 * Renders a normal item's title as Text; as a RowScope extension it runs only within a row.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class OverflownMenuItemNormalTitle(private val innerItem: MenuItem.NORMAL) {
    @Composable
    operator fun RowScope.invoke() {
        Text(innerItem.title)
    }
}
