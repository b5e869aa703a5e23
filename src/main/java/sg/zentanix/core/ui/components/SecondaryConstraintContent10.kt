/*
 * Composable block that calls measurer.emitContent before the wrapped content, keeping that order
 * on every composition.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.Composable
import constraint.ConstraintMeasurer

internal class SecondaryConstraintContent10(
    private val measurer: ConstraintMeasurer,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        measurer.emitContent()
        content()
    }
}
