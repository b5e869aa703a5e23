/*
 * Adds a full-width grid item that draws a blank band in the theme's surface colour, with its
 * height set by the spacing07 step of the spacing scale.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing

/**
 * It is a LazyGridItemScope receiver lambda with no parameters, so it can be passed only as
 * lazy-grid item content, and every use draws the same band.
 */
internal val CdiProfileMainGridSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier.fillMaxWidth().height(MaterialTheme.spacing.spacing07).background(MaterialTheme.colors.surface))
}
