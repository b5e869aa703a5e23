package sg.zentanix.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows an animated vector drawable resource without a content description.
 */
@Composable
fun AnimatedVectorDrawable(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
    startAnimation: Boolean = false,
) {
    // The caller's modifier is chained after wrapContentSize, so its size and padding apply to the
    // image itself, which is centered in the space the parent offers. Changing startAnimation
    // moves the painter toward the matching state.
    Image(
        painter =
            rememberAnimatedVectorPainter(
                animatedImageVector = AnimatedImageVector.animatedVectorResource(id),
                atEnd = startAnimation,
            ),
        contentDescription = null,
        modifier =
            Modifier
                .wrapContentSize(Alignment.Center)
                .then(modifier),
    )
}
