/*
 * Builds the body of a constraint layout for an icon button, with the icon in the upper half and
 * the label in the lower half, split by a horizontal guideline at half height. The helpers hash is
 * read before the scope is reset and refs are created, then read again afterwards, and
 * onHelpersChanged is called only if the two differ.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import sg.zentanix.core.ui.theme.extraTypography
import shared.ConstraintContentScope

/**
 * Content of the constraint layout in [IconButtonContent].
 * Renders the Icon and the Text of the button on either side of a guideline at 50%.
 */
class IconButtonConstraintContent(
	private val scope: ConstraintContentScope,
	private val onHelpersChanged: () -> Unit,
	private val iconResId: Int,
	private val scale: Float,
	private val buttonText: String,
) {
	@Composable
	operator fun invoke() {
		// This is read before reset so the check at the end reflects only changes made during this
		// pass.
		val helpersHashCode = scope.helpersHashCode
		scope.reset()
		val layoutScope = scope
		// A ConstraintRefs is only assigned when none exists, so an existing one is reused.
		if (layoutScope.constraintRefs == null) {
			layoutScope.constraintRefs = layoutScope.ConstraintRefs()
		}
		val iconRef = layoutScope.createRef()
		val textRef = layoutScope.createRef()
		// Guideline at 50% between the icon and the text.
		val centerGuideline = layoutScope.createGuideline(0.5f)
		val painter = painterResource(iconResId)
		val onPrimarySemantic = MaterialTheme.colors.onPrimary
		Icon(
			painter = painter,
			contentDescription = null,
			modifier = Modifier
				.scale(scale)
				.then(ConstraintContentScope.Decorator(iconRef, remember(centerGuideline) {
					// Keyed on centerGuideline, so the constraint lambda is rebuilt only when the
					// guideline changes.
					GuidelineConstraintsLambda(centerGuideline)
				})),
			tint = onPrimarySemantic,
		)

		val typography = MaterialTheme.extraTypography
		Text(
			text = buttonText,
			modifier = Modifier
				.then(ConstraintContentScope.Decorator(textRef, remember(centerGuideline) {
					InsetConstraintsLambda(centerGuideline)
				})),
			color = MaterialTheme.colors.onPrimary,
			style = typography.labelSmall,
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
		)
		// A different hash means this pass changed the helpers.
		if (scope.helpersHashCode != helpersHashCode) {
			onHelpersChanged()
		}
	}
}
