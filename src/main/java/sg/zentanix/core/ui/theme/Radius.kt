/*
 * Fixed corner radius constants with the same values as the Radii defaults.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.unit.dp

object Radius {
    val none = 0.dp
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
}
