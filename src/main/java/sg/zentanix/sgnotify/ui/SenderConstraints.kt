/*
 * A constrain block that fits an element vertically into the band between logoRef's top and
 * readLogoRef's top. It starts spacing04 after senderRef's end, and its width is set by its
 * constraints.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


private class SenderConstraints(
	private val logoRef: ConstrainedLayoutReference,
	private val readLogoRef: ConstrainedLayoutReference,
	private val senderRef: ConstrainedLayoutReference,
	private val spacing04: Dp,
) : (ConstrainScope) -> Unit
{
	fun constrainSender(scope: ConstrainScope) {
		val constraintLayout = scope
		// linkTo with two horizontal anchors constrains both top and bottom, and the default bias
		// of 0.5 centres the element inside that band.
		constraintLayout.linkTo(logoRef.top, readLogoRef.top)
		// senderRef.end is linked with spacing04; the first call passes zero for every float.
		constraintLayout.start.linkTo(senderRef.end, spacing04)
		// The width follows the constraints instead of the content.
		constraintLayout.width = Dimension.fillToConstraints
	}

	override fun invoke(scope: ConstrainScope) {
		constrainSender(scope)
	}
}
