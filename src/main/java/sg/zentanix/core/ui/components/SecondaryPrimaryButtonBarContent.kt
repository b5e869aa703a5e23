/*
 * Composable lambda that emits the secondary button, a 16 dp spacer and the primary button. Each
 * gets a layout id (secBtnRef, spacerRef, priBtnRef), so the enclosing constraint layout can place
 * them. Both buttons share one debouncer and one click callback; the secondary reports false and
 * the primary true, through click wrappers remembered in their own groups. Each button also gets a
 * remembered setter that writes its line count into its own MutableIntState, so the caller can
 * read both counts.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp

/**
 * Constraint layout content for SecondaryPrimaryButtonBar.
 *
 * Composes SecondaryButton and PrimaryButton with Layout IDs.
 */
internal class SecondaryPrimaryButtonBarContent(
    private val secondaryButtonText: String,
    private val secondaryButtonEnabledState: Boolean,
    private val debouncer: DebouncedClickCallback,
    private val buttonOnClick: (Boolean) -> Unit,
    private val primaryButtonContentDesc: String?,
    private val primaryButtonText: String,
    private val primaryButtonGradient: Brush,
    private val primaryButtonEnabledState: Boolean,
    private val secondaryLineCount: MutableIntState,
    private val primaryLineCount: MutableIntState
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val composeView: Composer = composer
        // Example: changed = 3 gives 3 and 0xB = 3, and xor 2 = 1, so the buttons recompose. Only
        // a masked 2 together with a skipping composer skips.
        if (((changed and 0xB) xor 0x2) != 0 || !composeView.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1070940146, changed, -1, "sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar.<anonymous>.<anonymous> (Buttons.kt:714)")
            }
            val layoutIdModifier = Modifier.layoutId("secBtnRef")
            val text = secondaryButtonText
            val enabled = secondaryButtonEnabledState
            val onLineSet = debouncer
            composeView.startReplaceableGroup(-761023753)
            val onLineSet2 = secondaryLineCount
            // Remembered without keys: the setter is created on first composition, bound to the
            // state passed then, and reused afterwards.
            var rememberedValue = composeView.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                rememberedValue = SecondaryLineCountSetter(onLineSet2)
                composeView.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onLineSet3 = rememberedValue as Function1<Int, Unit>
            composeView.endReplaceableGroup()
            composeView.startReplaceableGroup(-761023627)
            // The click wrapper is rebuilt whenever buttonOnClick is a different instance than
            // last time, so it forwards to the current callback.
            val changedInstance = composeView.changedInstance(buttonOnClick)
            val buttonOnClick1 = buttonOnClick
            var rememberedValue2 = composeView.rememberedValue()
            if (changedInstance || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = SecondaryButtonClickFalse(buttonOnClick1)
                composeView.updateRememberedValue(rememberedValue2)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedValue2 as Function0<Unit>
            composeView.endReplaceableGroup()
            // The secondary button receives its layout-id modifier, the text, the enabled flag,
            // the shared debouncer, the line-count setter and the false-click wrapper; the
            // remaining parameters are null or false.
            SecondaryButton(
                layoutIdModifier,
                null,
                null,
                text,
                null,
                false,
                enabled,
                false,
                onLineSet,
                onLineSet3,
                onClick,
                composeView,
                939524102,
                0,
                182
            )
            // A fixed 16 dp gap between the buttons, with its own layout id so constraints can
            // refer to it.
            Spacer(
                Modifier.layoutId("spacerRef").width(
                    Dp(16f)
                ),
                composeView,
                6
            )
            val layoutIdModifier2 = Modifier.layoutId("priBtnRef")
            // With no description given, the visible text is used: null and "Next" give "Next".
            val contentDescription = primaryButtonContentDesc ?: primaryButtonText
            val text2 = primaryButtonText
            val gradient = primaryButtonGradient
            val enabled2 = primaryButtonEnabledState
            val onLineSet4 = debouncer
            composeView.startReplaceableGroup(-761023205)
            val onLineSet5 = primaryLineCount
            // Same keyless remember as for the secondary setter, here bound to primaryLineCount.
            var rememberedValue3 = composeView.rememberedValue()
            if (rememberedValue3 == Composer.Empty) {
                rememberedValue3 = PrimaryLineCountSetter(onLineSet5)
                composeView.updateRememberedValue(rememberedValue3)
            }
            @Suppress("UNCHECKED_CAST")
            val onLineSet6 = rememberedValue3 as Function1<Int, Unit>
            composeView.endReplaceableGroup()
            composeView.startReplaceableGroup(-761022954)
            // Same rebuild-on-new-instance rule as the secondary click, here forwarding true.
            val changedInstance1 = composeView.changedInstance(buttonOnClick)
            val buttonOnClick2 = buttonOnClick
            var rememberedValue4 = composeView.rememberedValue()
            if (changedInstance1 || rememberedValue4 == Composer.Empty) {
                rememberedValue4 = PrimaryButtonClickTrue(buttonOnClick2)
                composeView.updateRememberedValue(rememberedValue4)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick2 = rememberedValue4 as Function0<Unit>
            composeView.endReplaceableGroup()
            // The primary button receives the gradient, the enabled flag, the content description,
            // the shared debouncer, its line-count setter and the true-click wrapper.
            PrimaryButton(
                layoutIdModifier2,
                null,
                null,
                null,
                text2,
                gradient,
                null,
                null,
                false,
                enabled2,
                false,
                contentDescription,
                onLineSet4,
                onLineSet6,
                null,
                null,
                onClick2,
                composeView,
                6,
                3584,
                50638
            )
            // Closes the trace opened at the top of this non-skipped path.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composeView.skipToGroupEnd()
        }
    }
}
