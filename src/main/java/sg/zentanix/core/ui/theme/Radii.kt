/*
 * Corner radius scale defaulting to 0, 8, 16 and 24 dp, overridable per instance.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Radii(val none: Dp = 0.dp, val small: Dp = 8.dp, val medium: Dp = 16.dp, val large: Dp = 24.dp)
