package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/** Elevation of the swiped item: spacing00 while in the default dismiss state, else spacing02. */
internal class SwipeElevationLambda(
    private val spacing00: Dp,
    private val spacing02: Dp,
    private val derivedDefaultDismissState: State<Boolean>
) : () -> Dp {

    override fun invoke(): Dp = computeElevation()

    /**
     * The flag is read on each call, so the returned elevation follows the state's current value.
     */
    fun computeElevation(): Dp =
        if (derivedDefaultDismissState.readBooleanState()) {
            spacing00
        } else {
            spacing02
        }
}
