/*
 * Supplies swipe-to-dismiss thresholds per direction, as fractions of the swipe distance.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissDirection
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

@OptIn(ExperimentalMaterialApi::class)
internal object SwipeThresholdProvider : (DismissDirection) -> ThresholdConfig {
    override fun invoke(direction: DismissDirection) = thresholdFor(direction)

    fun thresholdFor(direction: DismissDirection): ThresholdConfig {
        // EndToStart dismisses past 55% of the distance, for example 220 px of 400 px. StartToEnd,
        // the only other direction, needs the full distance.
        val fraction = if (direction == DismissDirection.EndToStart) 0.55f else 1.0f
        return FractionalThreshold(fraction)
    }
}
