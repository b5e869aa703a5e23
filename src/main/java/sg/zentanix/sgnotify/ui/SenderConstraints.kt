package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vU
import o.vr
import o.vs

private class SenderConstraints(
	private val logoRef: vs,
	private val readLogoRef: vs,
	private val senderRef: vs,
	private val spacing04: Float,
) : (vr) -> Unit
{
	// Ends with the same store-and-queue steps as the title and logo constraints.
	fun constrainSender(scope: vr) {
		val constraintLayout = scope
		vr.e(constraintLayout, logoRef.aJP, readLogoRef.aJP, 0f, 0f, 0f, 0f, 0f, 124, null)
		// senderRef.aJT is linked with spacing04; the first call passes zero for every float.
		vU.d.a(constraintLayout.aJC, senderRef.aJT, spacing04, 0f, 4, null)
		// Stores the dimension and queues the task that applies it.
		val dimension: vO = vK(`vO$a$b`.aLr)
		constraintLayout.aJB = dimension
		constraintLayout.aJw.add(`vr$1`(constraintLayout, dimension))
	}

	override fun invoke(scope: vr) {
		constrainSender(scope)
	}
}
