/*
 * Draws a fixed title string as one lazy-list row, using the theme's h2 style and onBackground
 * color, with padding taken from the theme's spacing scale.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing

internal class CategoryTitleItem(private val title: String) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Start and end use spacing07, the same inset the search rows use, so the title lines up
        // with them horizontally.
        Text(
            text = title,
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.spacing07,
                top = MaterialTheme.spacing.spacing05,
                end = MaterialTheme.spacing.spacing07,
                bottom = MaterialTheme.spacing.spacing03,
            ),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2,
        )
    }
}
