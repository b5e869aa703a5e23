/*
 * Scale factor read from dismissState's target on each call: 0.75 while the swipe would settle
 * back to Default, 1.0 once it would dismiss.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue

@OptIn(ExperimentalMaterialApi::class)
internal class SwipeScaleLambda(private val dismissState: DismissState) : () -> Float {

    override fun invoke(): Float = computeScale()

    fun computeScale(): Float =
        if (dismissState.targetValue == DismissValue.Default) 0.75f else 1.0f
}
