/*
 * Draws a tab row divider in the theme's extra divider colour, for use as a tab row's divider
 * slot.
 */
package sg.zentanix.core.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.theme.extraColors

internal object TabsSingletons {
	internal val tabDivider: @Composable () -> Unit = {
		TabRowDefaults.Divider(
			color = MaterialTheme.extraColors.divider,
		)
	}
}
