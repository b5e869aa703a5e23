package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vr
import o.vs
import o.vv

private class LogoConstraints(
	private val logoRef: vs,
	private val guidelineMid: vv.d,
	private val spacing02: Float,
	private val spacing03: Float,
) : (vr) -> Unit
{
	fun constrainLogo(scope: vr) {
		val constraintLayout = scope
		// This link to guidelineMid is the only one with spacing, spacing02 then spacing03; the
		// second call passes zeros.
		vr.e(constraintLayout, logoRef.aJQ, guidelineMid, spacing02, spacing03, 0f, 0f, 0f, 112, null)
		vr.e(constraintLayout, logoRef.aJY, logoRef.aJT, 0f, 0f, 0f, 0f, 0f, 124)
		// Stores the dimension and queues the task that applies it.
		val dimension: vO = vK(`vO$a$b`.aLr)
		constraintLayout.aJB = dimension
		constraintLayout.aJw.add(`vr$1`(constraintLayout, dimension))
	}

	override fun invoke(scope: vr) {
		constrainLogo(scope)
	}
}
