// Stands in for the collapsing-toolbar library (me.onebone:toolbar-compose), which the registry does
// not serve: the members the app calls (CollapsingToolbarScaffold, its state, ScrollStrategy and the
// toolbar scope's parallax). The toolbar shrinks from its tallest child to its shortest one while the
// body scrolls up, and grows back once the body is scrolled to its top (exit until collapsed).
package me.onebone.toolbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

enum class ScrollStrategy { ExitUntilCollapsed }

/** The toolbar's height between [minHeight] and [maxHeight]; scrolling it moves the height. */
@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState {
    var height: Int by mutableIntStateOf(initial)
        private set
    var minHeight: Int by mutableIntStateOf(0)
        internal set
    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    /** 1 when fully expanded, 0 when collapsed. */
    val progress: Float
        get() = if (maxHeight <= minHeight) 1f else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    private var fraction = 0f
    private var scrolling by mutableIntStateOf(0)

    /** Moves the height by [delta] pixels within its bounds; returns the part of delta used. */
    fun feedScroll(delta: Float): Float {
        val before = height + fraction
        val target = (before + delta).coerceIn(minHeight.toFloat(), maxHeight.toFloat())
        height = target.roundToInt()
        fraction = target - height
        return target - before
    }

    internal fun bounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max)
    }

    private val scrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float = -feedScroll(-pixels)
    }

    override val isScrollInProgress: Boolean
        get() = scrolling > 0

    override fun dispatchRawDelta(delta: Float): Float = -feedScroll(-delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        scrolling++
        try {
            scrollScope.block()
        } finally {
            scrolling--
        }
    }
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState =
    remember { CollapsingToolbarScaffoldState(CollapsingToolbarState()) }

interface CollapsingToolbarScope {
    /** Moves the child up by [ratio] of the height the toolbar has lost. */
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier
}

interface CollapsingToolbarScaffoldScope : BoxScope

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    toolbarClipToBounds: Boolean = true,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    val connection = remember(toolbarState, scrollStrategy, enabled) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (!enabled) return Offset.Zero
                // Scrolling up collapses the toolbar before the body moves; entering strategies
                // also grow it back before the body scrolls down.
                val grows = available.y > 0 && scrollStrategy != ScrollStrategy.ExitUntilCollapsed
                return if (available.y < 0 || grows) Offset(0f, toolbarState.feedScroll(available.y)) else Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (enabled && available.y > 0) Offset(0f, toolbarState.feedScroll(available.y)) else Offset.Zero
        }
    }
    val scope = object : CollapsingToolbarScope {
        override fun Modifier.parallax(ratio: Float): Modifier = graphicsLayer {
            translationY = -(toolbarState.maxHeight - toolbarState.height) * ratio
        }
    }
    Layout(
        modifier = modifier.nestedScroll(connection),
        content = {
            Layout(
                modifier = toolbarModifier.scrollable(toolbarState, Orientation.Vertical, enabled),
                content = { scope.toolbar() },
            ) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)) }
                val max = placeables.maxOfOrNull { it.height } ?: 0
                val min = placeables.minOfOrNull { it.height } ?: 0
                toolbarState.bounds(min, max)
                val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
                layout(width.coerceIn(constraints.minWidth, constraints.maxWidth), toolbarState.height) {
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
            Box {
                object : CollapsingToolbarScaffoldScope, BoxScope by this {}.body()
            }
        },
    ) { measurables, constraints ->
        val bar = measurables[0].measure(constraints.copy(minHeight = 0))
        val bodyHeight = if (constraints.hasBoundedHeight) (constraints.maxHeight - bar.height).coerceAtLeast(0) else Constraints.Infinity
        val body = measurables[1].measure(constraints.copy(minHeight = 0, maxHeight = bodyHeight))
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else bar.height + body.height
        layout(constraints.maxWidth, height) {
            body.placeRelative(0, bar.height)
            bar.placeRelative(0, 0)
        }
    }
}
