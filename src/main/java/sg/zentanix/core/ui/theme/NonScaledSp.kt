package sg.zentanix.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A size in sp that ignores the user's font scale: the value is divided by the current font
 * scale, so texts sized this way (explainer headers, the search field) keep their design size.
 */
val Float.nonScaledSp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp
