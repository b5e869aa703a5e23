/*
 * Delegates directly to SurfaceBottomGradient and is callable only within an
 * AnimatedVisibilityScope.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.SurfaceBottomGradient

@Composable
internal fun AnimatedVisibilityScope.SlidingScreenBottomGradient() {
    SurfaceBottomGradient();
}
