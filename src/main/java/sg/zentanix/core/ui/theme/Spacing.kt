/*
 * A spacing scale in dp, from 0 to 80 in thirteen steps. As a data class, any step can be
 * overridden by a named argument or copy() while the rest keep their defaults.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacing(
    val spacing00: Dp = 0.dp, //  0
    val spacing01: Dp = 2.dp, //  2
    val spacing02: Dp = 4.dp, //  4
    val spacing03: Dp = 8.dp, //  8
    val spacing04: Dp = 12.dp, // 12
    val spacing05: Dp = 16.dp, // 16
    val spacing06: Dp = 20.dp, // 20
    val spacing07: Dp = 24.dp, // 24
    val spacing08: Dp = 32.dp, // 32
    val spacing09: Dp = 40.dp, // 40
    val spacing10: Dp = 48.dp, // 48
    val spacing11: Dp = 64.dp, // 64
    val spacing12: Dp = 80.dp // 80
)
