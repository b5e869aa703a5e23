/*
 * Draws the consent choice as two PrimaryButton composables with a spacer between them. Both
 * buttons share one debouncer and one click callback, and the callback's Boolean tells the caller
 * which button was pressed. Each button reports its rendered line count into its own
 * MutableIntState, which the caller owns and can read to adjust the layout.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Content of the consent buttons bar: the negative button, a spacer and the positive button,
 * tagged with layout ids for the surrounding constraint layout.
 */
class ConsentButtonsBarContent(
    private val negativeButtonText: String,
    private val negativeButtonGradient: Brush,
    private val negativeButtonIconResId: Int?,
    private val iconSize: Dp,
    private val negativeButtonEnabledState: Boolean,
    private val debouncer: DebouncedClickCallback,
    private val buttonOnClick: (Boolean) -> Unit,
    private val positiveButtonContentDesc: String?,
    private val positiveButtonText: String,
    private val positiveButtonGradient: Brush,
    private val positiveButtonIconResId: Int?,
    private val positiveButtonEnabledState: Boolean,
    private val secondaryLineCount: MutableIntState,
    private val primaryLineCount: MutableIntState
) {
    /**
     * An operator invoke lets an instance be called like a composable function, for example as
     * content().
     */
    @Composable
    operator fun invoke() {
        // Negative button: it writes its line count into secondaryLineCount, and a click calls
        // buttonOnClick(false).
        PrimaryButton(
            modifier = Modifier.layoutId("secBtnRef"),
            text = negativeButtonText,
            gradient = negativeButtonGradient,
            iconResId = negativeButtonIconResId,
            iconSize = iconSize,
            fillMaxWidth = false,
            enabled = negativeButtonEnabledState,
            debouncer = debouncer,
            onLineCountChanged = { secondaryLineCount.intValue = it },
            onClick = { buttonOnClick.invoke(false) }
        )
        // A fixed 16 dp gap that carries its own layout id, so the parent can position it the same
        // way it positions the buttons.
        Spacer(modifier = Modifier.layoutId("spacerRef").width(16.dp))
        // Positive button: a click calls buttonOnClick(true), and when positiveButtonContentDesc
        // is null the description falls back to the button text, so a null description with text
        // "Agree" gives "Agree".
        PrimaryButton(
            modifier = Modifier.layoutId("priBtnRef"),
            text = positiveButtonText,
            gradient = positiveButtonGradient,
            iconResId = positiveButtonIconResId,
            iconSize = iconSize,
            fillMaxWidth = false,
            enabled = positiveButtonEnabledState,
            debouncer = debouncer,
            contentDesc = positiveButtonContentDesc ?: positiveButtonText,
            onLineCountChanged = { primaryLineCount.intValue = it },
            onClick = { buttonOnClick.invoke(true) }
        )
    }
}
