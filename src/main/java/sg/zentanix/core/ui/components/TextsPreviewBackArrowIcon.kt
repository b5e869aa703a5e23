/*
 * Draws the back-arrow drawable as an icon tinted with the theme's secondary on-surface colour.
 */
package sg.zentanix.core.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import sg.zentanix.sp.R
import sg.zentanix.core.ui.theme.extraColors

private object TextsPreviewBackArrowIcon
{
	@Composable operator fun invoke() {
		// The empty content description gives accessibility services no label for this icon.
		Icon(
			painter = painterResource(id = R.drawable.ic_arrow_back),
			contentDescription = "",
			tint = MaterialTheme.extraColors.secondaryOnSurface
		)
	}
}
