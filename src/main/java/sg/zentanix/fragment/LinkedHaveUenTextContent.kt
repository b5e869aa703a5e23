/*
 * Shows the linked-UEN heading inside a ColumnScope in the theme's h2 style and onSurface color.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import o.AppResources

@Composable
fun ColumnScope.LinkedHaveUenTextContent(
    context: Context,
) {
    // This string id is taken from AppResources.StringIds, not from R.
    Text(
        text = context.getString(AppResources.StringIds.linkedHaveUenTitle),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h2,
    )
}
