package sg.zentanix.sgnotify.ui

import o.vU
import o.vr
import o.vs
import o.wf

private class CheckBoxConstraints(
	private val spacing04: Float,
	private val checkBoxRef: vs,
	private val spacing07: Float,
) : (vr) -> Unit
{
	fun constrainCheckBox(scope: vr) {
		val constraintLayout = scope
		// spacing04 goes on the first link, and spacing07 on the link to checkBoxRef.
		vU.d.a(constraintLayout.aJC, constraintLayout.aJy.aJY, spacing04, 0f, 4, null)
		wf.e.d(constraintLayout.aJv, checkBoxRef.aJQ, spacing07, 0f, 4, null)
	}

	override fun invoke(scope: vr) {
		constrainCheckBox(scope)
	}
}
