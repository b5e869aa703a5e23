/*
 * Supplies a ConstraintLayout constrain block that places an element spacing04 in from the
 * parent's start and spacing07 below the bottom of checkBoxRef.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


private class CheckBoxConstraints(
	private val spacing04: Dp,
	private val checkBoxRef: ConstrainedLayoutReference,
	private val spacing07: Dp,
) : (ConstrainScope) -> Unit
{
	fun constrainCheckBox(scope: ConstrainScope) {
		val constraintLayout = scope
		constraintLayout.start.linkTo(constraintLayout.parent.start, spacing04)
		// The vertical position follows checkBoxRef, so this element shifts down whenever that
		// reference grows taller.
		constraintLayout.top.linkTo(checkBoxRef.bottom, spacing07)
	}

	override fun invoke(scope: ConstrainScope) {
		constrainCheckBox(scope)
	}
}
