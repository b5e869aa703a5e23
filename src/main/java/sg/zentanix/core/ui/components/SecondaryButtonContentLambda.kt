package sg.zentanix.core.ui.components

import androidx.compose.material.ButtonColors

// Content placed inside the secondary button's constraint layout.
internal class SecondaryButtonContentLambda(
    private val iconResId: Int?,
    private val buttonText: String,
    private val buttonColors: ButtonColors,
    private val enabled: Boolean,
    private val inProgress: Boolean,
    private val textLineHeight: Float,
    private val onLineCountSet: (Int) -> Unit,
)
