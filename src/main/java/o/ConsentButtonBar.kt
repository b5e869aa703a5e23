package o

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The consent screens' bottom button bar (core's ConsentDrawerScreen, when its caller gives none):
 * the space around the buttons, kept clear of the navigation bar.
 */
fun Modifier.consentButtonBar(): Modifier =
    navigationBarsPadding().padding(horizontal = 24.dp, vertical = 16.dp)
