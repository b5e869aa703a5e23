/*
 * Draws a static skeleton of the consent screen while its content loads: a header holding a square
 * icon and one title bar, above a body of three bars. One shimmer highlight is built at the top
 * and passed to every bar through ShimmerPlaceholder, which wraps a fixed-size Box in a
 * placeholder that is always visible. The body column is weighted so it takes whatever height the
 * header leaves.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

// Shimmer loading placeholder for the consent content.
@Composable
internal fun ConsentContentShimmer() {
    Column(
        modifier = Modifier.background(
            color = MaterialTheme.colors.surface,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Built once here and handed to all four placeholders, so every bar uses the same
        // highlight color from the theme.
        val shimmer = PlaceholderHighlight.shimmer(
            highlightColor = MaterialTheme.extraColors.shimmerHighlight,
        )
        val spacing11 = MaterialTheme.spacing.spacing11

        // Header shimmer
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(bottom = MaterialTheme.spacing.spacing08),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Because size(spacing11) comes before fillMaxWidth, the box is fixed first, and
            // fillMaxWidth can only fill that fixed width. The icon stays a spacing11 square and
            // is drawn as a plain brand-white squircle with no shimmer.
            Box(
                modifier = Modifier
                    .then(Modifier.size(spacing11))
                    .fillMaxWidth()
                    .background(
                        color = Color.BrandWhite,
                        shape = ExtraShapes.shapes.squircle,
                    ),
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing05),
            )

            // A 240 by 16 dp bar holds the header title's place, centered by the header column.
            ShimmerPlaceholder(shimmer, width = 240.dp, height = 16.dp)
        }

        // Content body shimmer
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(MaterialTheme.spacing.spacing07),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A taller 24 dp bar, left-aligned, holds the body heading's place.
            ShimmerPlaceholder(shimmer, width = 240.dp, height = 24.dp)

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing07),
            )

            // A short 80 by 10 dp bar, roughly a small label line.
            ShimmerPlaceholder(shimmer, width = 80.dp, height = 10.dp)

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing05),
            )

            ShimmerPlaceholder(shimmer, width = 240.dp, height = 16.dp)
        }
    }
}

/**
 * Gives a Box a fixed height and width and covers it with a placeholder whose visible flag is
 * hardcoded to true. It uses the shimmerBackground color, corners rounded by spacing02, and the
 * highlight the caller passes in, so it never reveals the content underneath.
 */
@Composable
private fun ShimmerPlaceholder(
    shimmer: PlaceholderHighlight,
    width: Dp,
    height: Dp,
) {
    Box(
        modifier = Modifier
            .height(height)
            .width(width)
            .placeholder(
                visible = true,
                color = MaterialTheme.extraColors.shimmerBackground,
                shape = RoundedCornerShape(MaterialTheme.spacing.spacing02),
                highlight = shimmer,
            ),
    )
}
