package core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text size of this many sp that keeps its size whatever font scale the user has set: the value
 * is divided by the font scale that sp would multiply it by.
 */
@Composable
@ReadOnlyComposable
fun Float.toTextUnit(): TextUnit = (this / LocalDensity.current.fontScale).sp
