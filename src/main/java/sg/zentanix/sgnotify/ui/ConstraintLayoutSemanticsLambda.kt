package sg.zentanix.sgnotify.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import shared.ConstraintMeasurer
import shared.ConstraintSemantics

/**
 * Lambda that applies [ConstraintSemantics] to pass the [measurer] to the semantics of the layout.
 */
class ConstraintLayoutSemanticsLambda(
	private val measurer: ConstraintMeasurer,
) : (SemanticsPropertyReceiver) -> Unit {
	/**
	 * The measurer is fixed for the lifetime of this lambda. Each semantics update stores that
	 * same instance.
	 */
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		ConstraintSemantics.setMeasurer(receiver, measurer)
	}
}
