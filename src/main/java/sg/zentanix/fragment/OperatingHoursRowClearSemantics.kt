/*
 * Semantics lambda that sets no property, leaving any receiver unchanged.
 */
package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object OperatingHoursRowClearSemantics : (SemanticsPropertyReceiver) -> Unit {
     override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
