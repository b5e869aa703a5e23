package common

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text sizes for the Compose fields that keep their size whatever the system font scale, and the
 * bottom bars' inset.
 */
object ComposeStateHelper {
    /** [size] in sp, undoing the system font scale, so the text shows at the size the style sets. */
    @Composable
    fun scaleFontSize(size: Float): TextUnit = (size / LocalDensity.current.fontScale).sp

    /** [modifier] kept clear of the navigation bar: a bar at the screen's bottom sits above it. */
    fun adjustModifier(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
