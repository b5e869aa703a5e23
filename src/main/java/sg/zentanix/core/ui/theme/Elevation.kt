/*
 * Two elevation constants in Dp: 2 for regular and 0 for none.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.unit.Dp

object Elevation {
    val regular = Dp(2f)
    val none = Dp(0f)
}
