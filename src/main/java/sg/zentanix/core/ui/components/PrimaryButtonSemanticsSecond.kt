/*
 * Semantics block that calls setMeasurer with the stored measurer on the receiver it is given, on
 * every invocation.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import constraint.ConstraintMeasurer
import constraint.setMeasurer

class PrimaryButtonSemanticsSecond(val measurer: ConstraintMeasurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setMeasurer(measurer)
    }
}
