package sg.zentanix.sgnotify.ui

import o.vr
import o.wf

private class LayoutConstraints : (vr) -> Unit {
	fun constrainLayout(scope: vr) {
		val constraintLayout = scope
		// Every float argument in this method is zero; only the references differ.
		vr.e(constraintLayout, constraintLayout.aJy.aJY, constraintLayout.aJy.aJT, 0f, 0f, 0f, 0f, 0f, 124)
		wf.e.d(constraintLayout.aJv, constraintLayout.aJy.aJP, 0f, 0f, 6, null)
	}

	override fun invoke(scope: vr) {
		constrainLayout(scope)
	}
}
