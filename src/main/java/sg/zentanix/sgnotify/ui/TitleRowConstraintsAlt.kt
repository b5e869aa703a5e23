/*
 * Applies the same links as TitleRowConstraints: a vertical band from titleRef's top to
 * readLogoRef's top, with the start at titleRef's end.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


private class TitleRowConstraintsAlt(private val titleRef: ConstrainedLayoutReference, private val readLogoRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	fun constrainTitleRow(scope: ConstrainScope) {
		val constraintLayout = scope
		// The default bias of 0.5 centres the element between the two top anchors.
		constraintLayout.linkTo(titleRef.top, readLogoRef.top)
		constraintLayout.start.linkTo(titleRef.end)
		constraintLayout.width = Dimension.fillToConstraints
	}

	override fun invoke(scope: ConstrainScope) {
		constrainTitleRow(scope)
	}
}
