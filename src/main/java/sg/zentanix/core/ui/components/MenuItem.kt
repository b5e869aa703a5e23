/*
 * Models menu entries as a sealed hierarchy in which a GROUP holds NORMAL children, so groups nest
 * only one level deep.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.LinkedHashSet

sealed class MenuItem {

    abstract val title: String
    abstract val contentDescription: String
    abstract val icon: Int
    abstract val menuItemId: Int
    abstract val enabled: Boolean

    /**
     * Because NORMAL is a data class, the LinkedHashSet drops a child equal in every field to one
     * already present and keeps first-insertion order.
     */
    data class GROUP(
        override val title: String,
        override val contentDescription: String,
        override val icon: Int,
        override val menuItemId: Int,
        override val enabled: Boolean = true,
        val menuItems: LinkedHashSet<NORMAL>
    ) : MenuItem()

    data class NORMAL(
        override val title: String,
        override val contentDescription: String,
        override val icon: Int,
        override val menuItemId: Int,
        override val enabled: Boolean = true,
    ) : MenuItem()

    companion object {
        /**
         * Shared 24dp default size, read as MenuItem.DEFAULT_SIZE.
         */
        val DEFAULT_SIZE: Dp = 24.dp
    }
}
