/*
 * Renders a snackbar message with the theme's toast colour, rounded corners and spacing, for use
 * as a snackbar host's content.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing

internal object SnackbarSingletons {
	/**
	 * Only data.message is shown, and any action label in the SnackbarData is not rendered. The
	 * two spacing values pad horizontally and vertically, in that order.
	 */
	internal val messageSnackbar: @Composable (SnackbarData) -> Unit = { data ->
		Snackbar(
			modifier = Modifier.padding(
				MaterialTheme.spacing.spacing05,
				MaterialTheme.spacing.spacing04
			),
			shape = RoundedCornerShape(MaterialTheme.radius.small),
			backgroundColor = MaterialTheme.extraColors.colorToastMessage,
			content = {
				Text(
					data.message,
					color = MaterialTheme.extraColors.colorOnHeader,
					style = MaterialTheme.typography.body2
				)
			})
	}
}
