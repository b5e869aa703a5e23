/*
 * Draws edge decorations for surfaces such as bottom sheets, all coloured from the current
 * MaterialTheme surface colour and sized from dimension resources. The two gradient functions fade
 * between transparent and opaque surface in opposite directions. The pill handle stacks
 * surface-filled strips around a centred pill and, by default, ends with the top gradient so the
 * area below the handle fades out.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds as CoreUiResources
import sg.zentanix.core.ui.theme.Color

/**
 * Fades from fully transparent surface at the top to opaque surface at the bottom. An endY of
 * positive infinity stretches the gradient to the bottom edge of the drawn box, so the fade spans
 * the whole resource height.
 */
@Composable
fun SurfaceBottomGradient(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the fixed width, height and background, so those
    // constrain whatever the caller adds.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(CoreUiResources.DimenIds.surfaceBottomGradientHeight))
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colors.surface.copy(alpha = 0f),
                        MaterialTheme.colors.surface,
                    ),
                    startY = 0f,
                    endY = Float.POSITIVE_INFINITY,
                ),
            )
            .then(modifier),
    )
}

/**
 * Mirror of the bottom gradient: opaque surface at the top fading to transparent. The caller's
 * modifier only sizes and places the outer wrapper, while the inner strip keeps full width and the
 * resource height, pinned to the top start.
 */
@Composable
fun SurfaceTopGradient(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier.then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(CoreUiResources.DimenIds.surfaceTopGradientHeight))
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colors.surface,
                            MaterialTheme.colors.surface.copy(alpha = 0f)
                        ),
                        startY = 0f,
                        endY = Float.POSITIVE_INFINITY
                    )
                )
        )
    }
}

/**
 * Builds a column of three surface-filled strips (top spacing, the pill row, bottom spacing), then
 * optionally appends the top gradient.
 */
@Composable
fun BottomSheetTopPillHandle(
    modifier: Modifier = Modifier,
    addSurfaceTopGradient: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(CoreUiResources.DimenIds.pillHandleTopSpacing))
                .background(MaterialTheme.colors.surface),
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(CoreUiResources.DimenIds.pillHandleHeight))
                .background(MaterialTheme.colors.surface),
            contentAlignment = Alignment.TopStart,
        ) {
            // The pill is exactly as tall as its row, so it fills the row vertically and is only
            // centred horizontally. The small theme shape rounds it, and it is Grey50 under a
            // light palette, Grey60 otherwise.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(
                        width = dimensionResource(CoreUiResources.DimenIds.pillHandleWidth),
                        height = dimensionResource(CoreUiResources.DimenIds.pillHandleHeight),
                    )
                    .background(
                        color = if (MaterialTheme.colors.isLight) {
                            Color.Grey50
                        } else {
                            Color.Grey60
                        },
                        shape = MaterialTheme.shapes.small,
                    )
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(CoreUiResources.DimenIds.pillHandleBottomSpacing))
                .background(MaterialTheme.colors.surface),
        )

        // Defaults to true, so callers pass false to end the handle at the bottom spacing strip
        // with no fade below it.
        if (addSurfaceTopGradient) {
            SurfaceTopGradient()
        }
    }
}
