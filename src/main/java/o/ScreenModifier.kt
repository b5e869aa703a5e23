package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import common.ThemeProvider
import common.insetModifier

/**
 * A screen's content keeps clear of the side insets (cutouts, side navigation bars in landscape);
 * on a tablet the screen already sits in a centred column and keeps none.
 */
@Composable
fun Modifier.screenModifier(): Modifier = insetModifier(ThemeProvider.isTablet(LocalContext.current))
