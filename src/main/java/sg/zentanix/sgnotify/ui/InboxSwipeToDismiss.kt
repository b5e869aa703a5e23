package sg.zentanix.sgnotify.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

/** The swipe background's colours: the animated colour is read at each draw. */
internal object SwipeDismissColors {
    fun readColor(colorState: State<Color>): Color = colorState.value
}

/** The flag's current value, read where the caller draws or lays out. */
internal fun State<Boolean>.readBooleanState(): Boolean = value

/**
 * A row that swipes in [directions]: a start-to-end swipe reveals [primaryContent] (read and pin)
 * at the start, an end-to-start swipe [secondaryContent] (delete) at the end. [isRemoved] turning
 * true (a row was dismissed elsewhere) brings this row back to rest.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxSwipeToDismiss(
    modifier: Modifier = Modifier,
    isRemoved: MutableState<Boolean>,
    dismissState: DismissState,
    directions: Set<DismissDirection>,
    primaryContent: @Composable RowScope.(Float) -> Unit = {},
    secondaryContent: @Composable RowScope.(Float) -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    val backgroundColor = Pair(MaterialTheme.extraColors.secondaryOnBackground, MaterialTheme.extraColors.colorPill)
    LaunchedEffect(isRemoved.value) {
        if (isRemoved.value && dismissState.currentValue != DismissValue.Default) {
            dismissState.reset()
            isRemoved.value = false
        }
    }
    val atRest = remember(dismissState) { derivedStateOf { dismissState.targetValue == DismissValue.Default } }
    val spacing00 = MaterialTheme.spacing.spacing00
    val spacing02 = MaterialTheme.spacing.spacing02
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        directions = directions,
        dismissThresholds = SwipeThresholdProvider,
        background = {
            val color = animateColorAsState(SwipeBackgroundColorLambda(dismissState, backgroundColor)(), label = "swipeColor")
            val scale by animateFloatAsState(SwipeScaleLambda(dismissState)(), label = "swipeScale")
            Box(
                modifier = Modifier.fillMaxSize().drawBehind(DrawBackgroundLambda(color)),
                contentAlignment = SwipeAlignmentLambda(dismissState)(),
            ) {
                Row(modifier = Modifier.fillMaxHeight()) {
                    when (dismissState.dismissDirection) {
                        DismissDirection.StartToEnd -> primaryContent(scale)
                        DismissDirection.EndToStart -> secondaryContent(scale)
                        null -> Unit
                    }
                }
            }
        },
        dismissContent = {
            Card(elevation = SwipeElevationLambda(spacing00, spacing02, atRest)()) {
                Row(content = content)
            }
        },
    )
}
