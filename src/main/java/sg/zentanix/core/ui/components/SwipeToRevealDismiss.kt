/*
 * Lays out a horizontally swipeable item in which a foreground row slides over a fixed background
 * row, driven by a Material DismissState. The composable turns the allowed directions and optional
 * reveal widths into swipe anchors. It builds per-transition thresholds by mapping each pair of
 * dismiss values to a direction through getDismissDirection, and hands both to Modifier.swipeable.
 * The foreground row is shifted by the state's current offset, so the background shows through as
 * the content moves.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.gestures.Orientation.Horizontal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissDirection.EndToStart
import androidx.compose.material.DismissDirection.StartToEnd
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.DismissValue.Default
import androidx.compose.material.DismissValue.DismissedToEnd
import androidx.compose.material.DismissValue.DismissedToStart
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToRevealDismiss(
    state: DismissState,
    modifier: Modifier = Modifier,
    maxRevealDp: Pair<Dp?, Dp?> = null to null,
    maxAmountOfOverflow: Dp = 250.dp,
    directions: Set<DismissDirection> = setOf(EndToStart, StartToEnd),
    dismissThresholds: (DismissDirection) -> ThresholdConfig = { FractionalThreshold(0.5f) },
    background: @Composable RowScope.() -> Unit,
    dismissContent: @Composable RowScope.() -> Unit,
) {
    BoxWithConstraints(modifier) {
        val maxAmountOfOverflowInPx: Float = with(LocalDensity.current) { maxAmountOfOverflow.toPx() }
        // Reveal distances in pixels, start-to-end first and end-to-start second; a null Dp falls
        // back to the full available width, e.g. 80.dp to null at density 2 in a 1080px-wide box
        // gives 160f to 1080f.
        val maxRevOperationInPx: Pair<Float, Float> =
            (with(LocalDensity.current) { maxRevealDp.first?.toPx() }
                ?: constraints.maxWidth.toFloat()) to
                    (with(LocalDensity.current) { maxRevealDp.second?.toPx() }
                        ?: constraints.maxWidth.toFloat())

        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

        // Offset 0 is Default, a positive offset means DismissedToEnd and a negative one
        // DismissedToStart; a direction missing from the set gets no anchor, so the swipe cannot
        // settle on that side.
        val anchorsDismissTo =
            mutableMapOf(0f to Default).apply {
                if (directions.contains(StartToEnd)) {
                    put(maxRevOperationInPx.first, DismissedToEnd)
                }
                if (directions.contains(EndToStart)) {
                    put(-maxRevOperationInPx.second, DismissedToStart)
                }
            }

        // Remembered per dismissThresholds lambda; the !! throws whenever getDismissDirection
        // returns null, which it does for Default to Default and for a pair of the two dismissed
        // values.
        val thresholds: (DismissValue, DismissValue) -> ThresholdConfig =
            remember(dismissThresholds) {
                { from: DismissValue, to: DismissValue ->
                    dismissThresholds.invoke(getDismissDirection(from, to)!!)
                }
            }

        val endToStart = directions.contains(EndToStart)
        // Overscroll past an anchor on an allowed side resists with factor 10, and with 20 on a
        // side that is not allowed; factorAtMin covers the negative, end-to-start end.
        val factorAtMin = if (endToStart) 10f else 20f
        val factorAtMax = if (directions.contains(StartToEnd)) 10f else 20f

        // Swiping stays enabled in a dismissed state only if that side has a limited reveal width
        val enabled =
            when (state.currentValue) {
                DismissedToEnd -> maxRevealDp.first != null
                DismissedToStart -> maxRevealDp.second != null
                else -> true
            }

        val resCfg =
            ResistanceConfig(
                basis = maxAmountOfOverflowInPx,
                factorAtMin = factorAtMin,
                factorAtMax = factorAtMax,
            )

        // Shadows the modifier parameter, which was already applied to BoxWithConstraints;
        // reverseDirection under RTL flips the drag so the anchor signs follow the layout
        // direction.
        val modifier =
            Modifier.swipeable(
                state = state,
                anchors = anchorsDismissTo,
                orientation = Horizontal,
                enabled = enabled,
                reverseDirection = isRtl,
                thresholds = thresholds,
                resistance = resCfg,
            )
        Box(modifier) {
            // matchParentSize sizes the background to the Box, whose size comes from the content
            // row, and drawing it first keeps it underneath.
            Row(
                Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                background()
            }
            // Rounds the float swipe offset to whole pixels and moves the content only
            // horizontally.
            Row(
                Modifier.offset { IntOffset(state.offset.value.roundToInt(), 0) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                dismissContent()
            }
        }
    }
}

// Maps a transition between two dismiss values to the swipe direction it belongs to
private fun getDismissDirection(from: DismissValue, to: DismissValue): DismissDirection? =
    when {
        // When both values are the same dismissed value, the result is that value's direction; no
        // other same-value pair has one.
        from == to && from == Default -> null
        from == to && from == DismissedToEnd -> StartToEnd
        from == to && from == DismissedToStart -> EndToStart
        from == Default && to == DismissedToEnd -> StartToEnd
        from == Default && to == DismissedToStart -> EndToStart
        from == DismissedToEnd && to == Default -> StartToEnd
        from == DismissedToStart && to == Default -> EndToStart
        else -> null
    }
