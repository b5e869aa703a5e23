package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * Scope for imperatively awaiting [PointerEvent]s inside a pointer input coroutine.
 */
interface AwaitPointerEventScope : Density {
    /**
     * The most recently known [PointerEvent].
     */
    val currentEvent: PointerEvent

    /**
     * Suspends until the next [PointerEvent] is dispatched on the given [pass].
     */
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent

    /**
     * Runs [block] in this scope. The default implementation applies no timeout.
     */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
        block()

    /**
     * Runs [block] in this scope. The default implementation applies no timeout.
     */
    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T? = block()

    /**
     * The size of the pointer input area
     */
    val size: IntSize

    /**
     * The [ViewConfiguration] in effect for this scope.
     */
    val viewConfiguration: ViewConfiguration

    /**
     * How far pointer input may extend beyond the bounds of the pointer input area.
     * Zero by default.
     */
    val extendedTouchPadding get() = Size.Zero
}
