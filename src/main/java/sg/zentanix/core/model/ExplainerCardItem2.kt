/*
 * Extends the explainer card item with a list of styled content lines, each with its own Compose
 * text style, colour, optional list icon and bullet flag.
 */
package sg.zentanix.core.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The overrides go straight to the parent constructor, so the other parent fields, such as
 * subtitles and action type, keep their defaults.
 */
data class ExplainerCardItem2(
    override val text: String? = null,
    override val isTextTitle: Boolean = false,
    override val viewType: ExplainerCardItem.ViewType,
    override val imageResId: Int,
    val explainerCardContent: List<ExplainerCardContent>,
): ExplainerCardItem(text = text, isTextTitle = isTextTitle, viewType = viewType, imageResId = imageResId) {
    data class ExplainerCardContent(
        val text: String? = null,
        val listIconResId: Int = 0,
        val isBulletPoint: Boolean,
        val textStyle: TextStyle,
        val textColor: Color
    )
}
