package sg.zentanix.core.ui.components

import common.ConstraintMeasurer

/** Layout content: lets the measurer emit its elements, then renders the given content. */
class ConsentConstraintContentB(
    private val measurer: ConstraintMeasurer,
    private val content: @androidx.compose.runtime.Composable () -> Unit
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // The measurer's elements are emitted first, before the caller's content in this
        // composition.
        measurer.prepareElements()
        content()
    }
}
