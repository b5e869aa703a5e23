/*
 * Semantics block that delegates to ConstraintSemantics.applySemantics with the captured measurer,
 * letting a node's semantics come from that measurer.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import constraint.ConstraintMeasurer
import constraint.ConstraintSemantics

internal class SecondaryConstraintSemantics7(private val measurer: ConstraintMeasurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = ConstraintSemantics.applySemantics(semantics, measurer)
}
