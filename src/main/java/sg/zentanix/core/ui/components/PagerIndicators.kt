/*
 * Draws a row of page dots whose widths and fill follow a pager's scroll position. At rest the
 * current page's dot is twice the base width. While scrolling, it passes width to its neighbour in
 * the scroll direction. Each dot's active-color fill fades in with its extra width, and width and
 * fill are animated per dot.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import sg.zentanix.core.ui.theme.spacing
import kotlin.math.abs

@Composable
fun CustomPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    indicatorWidth: Dp = MaterialTheme.spacing.spacing03,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    activeColor: Color,
    inactiveColor: Color,
    indicatorShape: Shape = CircleShape,
) {
    // toInt truncates toward zero, so only whole pages of offset move currentIndex, and the
    // remainder keeps its sign.
    val pageOffsetInt = pagerState.currentPageOffsetFraction.toInt()
    val pageOffsetFraction = pagerState.currentPageOffsetFraction - pageOffsetInt
    val currentIndex = pagerState.currentPage + pageOffsetInt
    // A negative offset means scrolling toward the previous page; an index of -1 or pageCount
    // matches no dot.
    val nextIndex = if (pagerState.currentPageOffsetFraction <0) currentIndex-1 else currentIndex+1
    // With base width w and offset 0.25, the selected dot gets 1.75w and the next gets 1.25w,
    // always 3w together.
    val selectedIndicatorWidth = indicatorWidth * (1f + (1f - abs(pageOffsetFraction)))
    val nextIndicatorWidth = indicatorWidth * (1f + abs(pageOffsetFraction))

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(pageCount) { index ->
                val targetWidth = when (index) {
                    currentIndex -> selectedIndicatorWidth
                    nextIndex -> nextIndicatorWidth
                    else -> indicatorWidth
                }
                val targetColor = inactiveColor
                val fillColor = activeColor
                // Extra width as a fraction of the base is 1 for the selected dot at rest, 0 for
                // plain dots and 0.75 at 1.75w, used as fill alpha.
                val fillFraction =
                    animateFloatAsState((targetWidth - indicatorWidth) / indicatorWidth).value
                val width by animateDpAsState(targetWidth)
                Box(
                    modifier = Modifier
                        .width(width)
                        .height(indicatorHeight)
                        .background(targetColor, indicatorShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    Spacer(
                        Modifier
                            .graphicsLayer(
                                alpha = fillFraction
                            )
                            .fillMaxSize()
                            .background(fillColor, indicatorShape)
                    )
                }
                // No gap follows the last dot.
                if (index != pageCount - 1) {
                    Spacer(Modifier.width(spacing))
                }
            }
        }
    }
}
