package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vU
import o.vr
import o.vs
import o.vv
import o.wf

private class SenderRowConstraints(
	private val spacing04: Float,
	private val guidelineMid: vv.d,
	private val spacing03: Float,
	private val readLogoRef: vs,
	private val senderRef: vs,
) : (vr) -> Unit
{
	fun constrainSenderRow(scope: vr) {
		val constraintLayout = scope
		// Only these two links carry spacing: spacing04 here, then spacing03 from guidelineMid.
		// Later links pass zero.
		vU.d.a(constraintLayout.aJC, constraintLayout.aJy.aJY, spacing04, 0f, 4, null)
		wf.e.d(constraintLayout.aJv, guidelineMid, spacing03, 0f, 4, null)
		wf.e.d(constraintLayout.aJs, readLogoRef.aJQ, 0f, 0f, 6, null)
		// senderRef goes in with both Dp values at zero.
		constraintLayout.aJq.e(senderRef.aJR, Dp(0f), Dp(0f))
		// Stores the dimension and queues the task that applies it.
		val dimension: vO = vK(`vO$a$b`.aLr)
		constraintLayout.aJB = dimension
		constraintLayout.aJw.add(`vr$1`(constraintLayout, dimension))
	}

	override fun invoke(scope: vr) {
		constrainSenderRow(scope)
	}
}
