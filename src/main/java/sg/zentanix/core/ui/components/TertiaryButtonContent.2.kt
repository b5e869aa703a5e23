/*
 * Composes the tertiary button body inside a ConstraintLayout. The constraint set comes from
 * decoupledButtonConstraints, built from the icon, the text and drawableEnd. All other parameters
 * go unchanged to TertiaryButtonContentInner in the layout's content lambda.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Content of the tertiary button, laid out with the decoupled button constraints.
 */
@Suppress("FunctionNaming")
@Composable
internal fun BoxWithConstraintsScope.TertiaryButtonContent(
    iconResId: Int?,
    buttonText: String?,
    drawableEnd: Boolean,
    inProgress: Boolean,
    textLineHeight: Float,
    textColor: Long,
    buttonTextFixedSize: Boolean,
    contentDesc: String?,
    buttonTextAlign: Int,
    onLineCountSet: (Int) -> Unit,
) {
    // The fourth argument is fixed at 0f, so this caller never passes another value.
    val decoupledConstraints = decoupledButtonConstraints(
        iconResId,
        buttonText,
        drawableEnd,
        0f,
    )
    // Only the bare Modifier is passed, so this call adds no modifiers.
    ConstraintLayout(
        constraintSet = decoupledConstraints,
        modifier = Modifier,
    ) {
        // The body never reads inProgress, textColor or onLineCountSet; it only passes them on.
        TertiaryButtonContentInner(
            iconResId,
            buttonText,
            inProgress,
            textLineHeight,
            textColor,
            buttonTextFixedSize,
            contentDesc,
            buttonTextAlign,
            onLineCountSet,
        )
    }
}
