/*
 * Uses the same 2 and 0 Dp defaults as Elevation, but each instance can override them.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.unit.Dp

data class Elevations(
    val regular: Dp = Dp(2f),
    val none: Dp = Dp(0f),
)
