/*
 * Reports POSITIVE with the click-time checkbox value, then hides the dialog if autoDismiss is
 * set. Separately, merges two longs into one value for HashSupport.Accumulator.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState
import support.HashSupport

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpDialogPositiveButtonClick(
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean>,
) = {
    onButtonClick(PopUpClickType.POSITIVE(checkBoxCheckedState.value))
    if (autoDismiss) {
        // Runs only after onButtonClick returns, so the callback still sees show as true.
        show.value = false
    }
}

// Packs the second value into the upper 32 bits before handing it on.
fun updateWithPair(
    low: Long,
    high: Long,
) {
    // The top 32 bits of high are shifted out. For example, low 5 and high 1 give 4294967296 xor 5
    // = 4294967301.
    HashSupport.Accumulator.update(low xor (high shl 32))
}
