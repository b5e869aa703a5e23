package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vU
import o.vr
import o.vs

private class TitleRowConstraints(private val titleRef: vs, private val readLogoRef: vs) : (vr) -> Unit {
	/**
	 * Links the title reference first, then stores and queues the dimension; the queued task
	 * receives both the scope and the dimension.
	 */
	fun constrainTitleRow(scope: vr) {
		val constraintLayout = scope
		vr.e(constraintLayout, titleRef.aJP, readLogoRef.aJP, 0f, 0f, 0f, 0f, 0f, 124, null)
		vU.d.a(constraintLayout.aJC, titleRef.aJT, 0f, 0f, 6, null)
		// Stores the dimension and queues the task that applies it.
		val dimension: vO = vK(`vO$a$b`.aLr)
		constraintLayout.aJB = dimension
		constraintLayout.aJw.add(`vr$1`(constraintLayout, dimension))
	}

	override fun invoke(scope: vr) {
		constrainTitleRow(scope)
	}
}
