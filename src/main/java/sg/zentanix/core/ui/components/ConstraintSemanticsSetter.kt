/*
 * Semantics block that hands its measurer to ConstraintSemantics.setConstraintMeasureListener each
 * time it runs. SecondaryButtonBoxContent attaches it through Modifier.semantics in both layout
 * branches, always with the same remembered measurer.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import constraint.ConstraintMeasurer
import constraint.ConstraintSemantics

/**
 * Semantics block that exposes the measurer on the semantics receiver.
 */
class ConstraintSemanticsSetter(
    private val measurer: ConstraintMeasurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        ConstraintSemantics.setConstraintMeasureListener(semantics, this.measurer)
    }
}
