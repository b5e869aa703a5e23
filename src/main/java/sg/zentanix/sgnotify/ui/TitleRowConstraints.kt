/*
 * A constrain block that fits an element vertically between titleRef's top and readLogoRef's top.
 * It starts directly at titleRef's end, and its width is set by its constraints.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


private class TitleRowConstraints(private val titleRef: ConstrainedLayoutReference, private val readLogoRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	fun constrainTitleRow(scope: ConstrainScope) {
		val constraintLayout = scope
		constraintLayout.linkTo(titleRef.top, readLogoRef.top)
		// No margin is given, so the element begins exactly where titleRef ends.
		constraintLayout.start.linkTo(titleRef.end)
		constraintLayout.width = Dimension.fillToConstraints
	}

	override fun invoke(scope: ConstrainScope) {
		constrainTitleRow(scope)
	}
}
