/*
 * A semantics block held as an object: when it runs, it hands the stored measurer to
 * ConstraintSemantics.setMeasurer for the given receiver.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import common.ConstraintMeasurer
import common.ConstraintSemantics

/** Attaches the measurer to the layout's semantics. */
class ConsentConstraintSemanticsB(
    private val measurer: ConstraintMeasurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        ConstraintSemantics.setMeasurer(semantics, measurer)
    }
}
