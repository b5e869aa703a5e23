/*
 * A constrain block that places an element between the parent's start and end and pins its top to
 * the parent's top.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainScope


private class LayoutConstraints : (ConstrainScope) -> Unit {
	fun constrainLayout(scope: ConstrainScope) {
		val constraintLayout = scope
		// With the default margins and a bias of 0.5, an element narrower than the parent is
		// centred horizontally.
		constraintLayout.linkTo(constraintLayout.parent.start, constraintLayout.parent.end)
		constraintLayout.top.linkTo(constraintLayout.parent.top)
	}

	override fun invoke(scope: ConstrainScope) {
		constrainLayout(scope)
	}
}
