/*
 * Composable function object that runs the measurer's measure call and then emits the wrapped
 * content, in that order, on each composition.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.Composable

import constraint.ConstraintMeasurer

class PrimaryButtonConstraintLayoutContent(
    val measurer: ConstraintMeasurer,
    val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        measurer.measure()

        content()
    }
}
