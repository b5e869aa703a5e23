/*
 * Builds the inside of the secondary button's BoxWithConstraints as a constraint layout. A
 * constraint set comes from decoupledButtonConstraints, and the button body is wrapped in
 * SecondaryButtonContentLambda. A Long state and a ConstraintMeasurer are remembered across
 * recompositions, and ConstraintLayoutBuilder.getApiService combines them with the constraint set
 * into the measure policy. The measurer's scale then picks the path: a NaN scale places a plain
 * MultiMeasureLayout. Any other value scales the layout inside a Box node and also calls the
 * measurer's render there. Every group start is paired with an end in reverse order, which the
 * composer needs to line up its slots on recomposition.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import constraint.ConstraintLayoutBuilder
import constraint.ConstraintMeasurer
import constraint.ConstraintSetAware
import constraint.ConstraintStateSink

// BoxWithConstraints content of SecondaryButton: lays out the button contents with a constraint layout.
internal class SecondaryButtonBoxContent(
    private val iconResId: Int?,
    private val buttonText: String,
    private val drawableEnd: Boolean,
    private val buttonColors: ButtonColors,
    private val enabled: Boolean,
    private val inProgress: Boolean,
    private val textLineHeight: Float,
    private val onLineCountSet: (Int) -> Unit,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        i: Int,
    ) {
        // Among the bits of 81, exactly 16 must be set and the composer must be skipping for the
        // body to be skipped: i = 16 skips, while i = 17 (17 and 81 = 17) recomposes.
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is bracketed: the matching traceEventEnd runs at the bottom of this same
            // non-skipped path.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1092543175,
                    i,
                    -1,
                    "sg.zentanix.core.ui.components.SecondaryButton.<anonymous>.<anonymous>.<anonymous> (Buttons.kt:300)",
                )
            }
            // Constraint set built from the icon, text and drawableEnd flag. It feeds the measure
            // policy, the optional state hand-off and the measurer.
            val vApiService =
                decoupledButtonConstraints(iconResId, buttonText, drawableEnd)
            // The button body becomes a restartable composable lambda. It is later invoked through
            // ConstraintLayoutContentA or B, after the measurer's getApiService.
            val content1 =
                composableLambda(
                    composer,
                    -387146497,
                    true,
                    SecondaryButtonContentLambda(
                        iconResId,
                        buttonText,
                        buttonColors,
                        enabled,
                        inProgress,
                        textLineHeight,
                        onLineCountSet,
                    ),
                )
            // Outer group for the constraint layout. It is closed by the last of the two
            // endReplaceableGroup calls after the branch; the group opened just below is closed by
            // the first.
            composer.startReplaceableGroup(-270262697)
            sourceInformation(composer, "C(ConstraintLayout)P(2,5,6!2,4)")
            val companion: Modifier = Modifier
            val animationSpec: AnimationSpec<Float> = tween()
            composer.startReplaceableGroup(-270260906)
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            // First composition finds Composer.Empty, creates a state holding 0L and stores it.
            // Later compositions read the same instance back, so its value survives recomposition.
            var rememberedState = composer.rememberedValue()
            if (rememberedState == Composer.Empty) {
                rememberedState = mutableStateOf(0L)
                composer.updateRememberedValue(rememberedState)
            }
            @Suppress("UNCHECKED_CAST")
            val measureScope = rememberedState as MutableState<Long>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedMeasurer = composer.rememberedValue()
            // Same remember pattern: one ConstraintMeasurer serves the measure policy, the
            // semantics block, the content wrapper and render for as long as this slot lives.
            if (rememberedMeasurer == Composer.Empty) {
                rememberedMeasurer = ConstraintMeasurer()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            val measureScope2 = rememberedMeasurer as ConstraintMeasurer
            composer.endReplaceableGroup()
            // Measure policy built from the remembered Long state, the constraint set and the
            // measurer. It is passed to MultiMeasureLayout in whichever branch runs.
            val measurePolicy: MeasurePolicy = ConstraintLayoutBuilder.getApiService(
                257,
                measureScope,
                vApiService,
                measureScope2,
                composer,
                4144,
            )
            // Only constraint sets that implement ConstraintStateSink are given the Long state.
            if (vApiService is ConstraintStateSink) {
                vApiService.getApiService(measureScope)
            }
            // The safe cast passes null when the constraint set is not ConstraintSetAware.
            measureScope2.setConstraintSetAware(vApiService as? ConstraintSetAware)
            val fScale = measureScope2.getScale()
            // Example: a measurer scale of 1.0 takes the scaled Box path; NaN takes the plain path
            // below.
            if (!fScale.isNaN()) {
                // Each branch opens its own group with a distinct key. Switching between scaled
                // and unscaled therefore replaces the content instead of reusing the other
                // branch's slots.
                composer.startReplaceableGroup(-270260292)
                val modifierScale = companion.scale(
                    measureScope2.getScale(),
                )
                composer.startReplaceableGroup(-1990474327)
                sourceInformation(composer, "C(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                val topStart = Alignment.TopStart
                // Children are aligned at TopStart, and false keeps the box from propagating
                // minimum constraints to them.
                val boxMeasurePolicy: MeasurePolicy = rememberBoxMeasurePolicy(
                    topStart,
                    false,
                    composer,
                    0,
                )
                composer.startReplaceableGroup(1376089335)
                sourceInformation(composer, "C(Layout)P(!1,2)71@2788L7,72@2843L7,73@2855L389:Layout.kt#80mrfh")
                val localDensity = LocalDensity
                sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
                // Density and layout direction come from composition locals, so the new node gets
                // the values in effect at this point of the tree.
                val density: Density = composer.consume(localDensity)
                sourceInformationMarkerEnd(composer)
                val localLayoutDirection = LocalLayoutDirection
                sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection: LayoutDirection = composer.consume(localLayoutDirection)
                sourceInformationMarkerEnd(composer)
                val companion2 = ComposeUiNode.Companion
                val constructor: () -> ComposeUiNode = companion2.Constructor
                @Suppress("UNCHECKED_CAST")
                val materializer = materializerOf(companion) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // When inserting (first composition) a new ComposeUiNode is created; on
                // recomposition the existing node is reused. Either way the node must be closed by
                // endNode below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Measure policy, density and layout direction are written to the node while
                // reusing is disabled; reusing is enabled again right after.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(boxMeasurePolicy, companion2.SetMeasurePolicy)
                updater.set(density, companion2.SetDensity)
                updater.set(layoutDirection, companion2.SetLayoutDirection)
                composer.enableReusing()
                // The materializer comes from the plain Modifier; the scale is applied to the
                // inner MultiMeasureLayout instead.
                materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1253629305)
                sourceInformation(composer, "C72@3384L9:Box.kt#2w3rfo")
                val boxScopeInstance: BoxScope = BoxScopeInstance
                // The constraint layout carries the scale plus the measurer semantics. Its content
                // is ConstraintLayoutContentA around the button body.
                MultiMeasureLayout(
                    modifierScale.semantics(false, ConstraintSemanticsSetter(measureScope2)),
                    composableLambda(composer, -819900598, true, ConstraintLayoutContentA(measureScope2, content1, 1572864)),
                    measurePolicy,
                    composer,
                    48,
                    0,
                )
                // render runs after the layout, as its sibling in the same Box, with the box scope
                // and the scale that selected this branch.
                measureScope2.render(boxScopeInstance, fScale, composer, 518)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Closes, in reverse order, the two content groups, then the node, then the Layout
                // and Box groups and the branch group.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                // Unscaled path: the same MultiMeasureLayout without a Box node, a scale modifier
                // or a render call.
                composer.startReplaceableGroup(-270259702)
                MultiMeasureLayout(
                    companion.semantics(false, ConstraintSemanticsSetter(measureScope2)),
                    composableLambda(composer, -819901122, true, ConstraintLayoutContentB(measureScope2, content1, 1572864)),
                    measurePolicy,
                    composer,
                    48,
                    0,
                )
                composer.endReplaceableGroup()
            }
            // These close the group opened after tween() and then the outer constraint-layout
            // group.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
