package common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sg.zentanix.core.ui.theme.extraColors

/**
 * Keeps the element clear of the side insets (display cutouts and side navigation bars in
 * landscape). In tablet mode the screen already sits in a centred column, so no side inset applies.
 */
@Composable
fun Modifier.insetModifier(isTabletMode: Boolean): Modifier =
    if (isTabletMode) this
    else this.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))

/** Makes the element as tall as the bottom navigation bar inset. */
@Composable
fun Modifier.navigationBarInset(): Modifier = this.windowInsetsBottomHeight(WindowInsets.navigationBars)

/** The theme's navigation bar colour, used when a screen names none. */
@Composable
fun defaultNavigationBarColor(): Color = MaterialTheme.extraColors.navBarColor

/** eservice: fills the screen and keeps its content clear of the status and navigation bars. */
fun Modifier.fillSystemBars(): Modifier = fillMaxSize().systemBarsPadding()
