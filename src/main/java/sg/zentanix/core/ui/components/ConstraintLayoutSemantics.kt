package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o.ConstraintMeasureListener
import o.ConstraintMeasurer
import o.ConstraintSemantics

// Attaches the layout measurer to the semantics of the ConstraintLayout.
class ConstraintLayoutSemantics(private val m: ConstraintMeasurer)  :((SemanticsPropertyReceiver) -> Unit){

  override fun invoke(semantics: SemanticsPropertyReceiver) {
    // The cast throws ClassCastException unless the measurer also implements
    // ConstraintMeasureListener.
    ConstraintSemantics.attachMeasurer(semantics, m as ConstraintMeasureListener)
  }
}
