/*
 * Semantics-block lambda that hands its measurer to ConstraintSemantics as the measure listener of
 * each receiver it is applied to.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o.ConstraintMeasureListener
import o.ConstraintMeasurer
import o.ConstraintSemantics

private class TertiaryButtonConstraintSemantics(private val measurer: ConstraintMeasurer) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    // This cast throws ClassCastException unless the measurer also implements
    // ConstraintMeasureListener.
    ConstraintSemantics.setMeasureListener(receiver, measurer as ConstraintMeasureListener)
  }
}
