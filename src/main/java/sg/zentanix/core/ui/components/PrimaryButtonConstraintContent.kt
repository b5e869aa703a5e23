/*
 * Lays out a primary button's icon and text with constraint layout. Each composition derives a
 * constraint set from the icon, text and drawableEnd, then builds a measure policy around a
 * remembered measurer and update counter. It renders PrimaryButtonContent through
 * MultiMeasureLayout, wrapped in a scaled Box when the measurer reports a scale.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import constraint.ConstraintLayoutBuilder
import constraint.ConstraintMeasurer
import constraint.ConstraintSemantics
import constraint.ConstraintSetAware
import constraint.ConstraintStateSink

/**
 * Constraint-layout path for a primary CTA that forwards optional layout-driven line counting.
 */
internal class PrimaryButtonConstraintContent(
    private val iconResId: Int?,
    private val buttonText: String?,
    private val drawableEnd: Boolean,
    private val buttonColors: ButtonColors,
    private val enabled: Boolean,
    private val inProgress: Boolean,
    private val textLineHeight: Dp,
    private val onLineCountSet: ((Int) -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // drawableEnd reaches only the constraint set, so it changes placement but not what
        // PrimaryButtonContent draws.
        val constraintSet = decoupledButtonConstraints(iconResId, buttonText, drawableEnd)
        // The lambda defers PrimaryButtonContent until MultiMeasureLayout composes it, after
        // measurer.emitContent.
        val content: @Composable () -> Unit = {
            PrimaryButtonContent(
                iconResId,
                buttonText,
                buttonColors,
                enabled,
                inProgress,
                textLineHeight,
                onLineCountSet,
            )()
        }
        val modifier: Modifier = Modifier
        // Remembered so the same counter survives recomposition and is shared by the measure
        // policy and, for a ConstraintStateSink set, the set itself.
        val needsUpdate = remember { mutableStateOf(0L) }
        // Remembered so the measure policy, semantics and scale check all see one measurer across
        // recompositions.
        val measurer = remember { ConstraintMeasurer() }
        val measurePolicy = ConstraintLayoutBuilder.build(257, needsUpdate, constraintSet, measurer)
        if (constraintSet is ConstraintStateSink) {
            constraintSet.bindUpdateState(needsUpdate)
        }
        // A set that is not ConstraintSetAware is bound as null.
        measurer.bindSetAware(constraintSet as? ConstraintSetAware)
        // NaN means no forced scale; any other value, such as 0.5, takes the scaled branch and is
        // passed to both scale and layoutScaled.
        val scale = measurer.currentScale()
        if (!scale.isNaN()) {
            // A forced scale factor wraps the layout in a scaled box.
            val scaledModifier = modifier.scale(measurer.currentScale())
            Box {
                @Suppress("DEPRECATION")
                MultiMeasureLayout(
                    modifier = scaledModifier.semantics { ConstraintSemantics.applySemantics(this, measurer) },
                    content = {
                        measurer.emitContent()
                        content()
                    },
                    measurePolicy = measurePolicy,
                )
                // Runs in the Box scope after the layout is emitted, with the same scale read
                // above.
                measurer.layoutScaled(this, scale)
            }
        } else {
            // Same layout as the scaled branch, emitted directly without the Box wrapper.
            @Suppress("DEPRECATION")
            MultiMeasureLayout(
                modifier = modifier.semantics { ConstraintSemantics.applySemantics(this, measurer) },
                content = {
                    measurer.emitContent()
                    content()
                },
                measurePolicy = measurePolicy,
            )
        }
    }
}
