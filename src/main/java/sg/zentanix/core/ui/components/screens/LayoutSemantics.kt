/*
 * Attaches the given constraint measurer to a node's semantics through
 * ConstraintSemantics.setMeasurer whenever the semantics block runs.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o.ConstraintMeasurer
import o.ConstraintSemantics

class LayoutSemantics(private val measurer: ConstraintMeasurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        ConstraintSemantics.setMeasurer(semantics, measurer)
    }
}
