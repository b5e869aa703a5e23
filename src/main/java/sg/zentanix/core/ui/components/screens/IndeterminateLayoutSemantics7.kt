package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o.vM
import o.wa
import o.wd

/**
 * Semantics block of the constraint layout: hands the measurer to the semantics receiver.
 */
class IndeterminateLayoutSemantics7(
    private val measurer: wa,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The cast throws ClassCastException if measurer is not also a vM.
        wd.e(semantics, measurer as vM)
    }
}
