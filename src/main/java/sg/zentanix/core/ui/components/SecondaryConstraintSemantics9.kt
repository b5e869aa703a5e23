/*
 * Semantics block passing each receiver and the captured measurer to
 * ConstraintSemantics.applySemantics, so the measurer supplies the node's semantics.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import constraint.ConstraintMeasurer
import constraint.ConstraintSemantics

internal class SecondaryConstraintSemantics9(private val measurer: ConstraintMeasurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = ConstraintSemantics.applySemantics(semantics, measurer)
}
