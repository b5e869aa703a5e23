package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes for the Compose fields that keep their size whatever the system font scale. */
object ComposeStateHelper {
    /** [size] in sp, undoing the system font scale, so the text shows at the size the style sets. */
    @Composable
    fun scaleFontSize(size: Float): TextUnit = (size / LocalDensity.current.fontScale).sp
}
