/*
 * Supplies a lazy-list item that shows the show/hide categories heading in the h2 style, using the
 * theme's onBackground colour.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.theme.spacing
import o.AppResources

/**
 * The same spacing07 value is passed for start, top, end and bottom, so the padding is even on
 * every side. The text is looked up through stringResource on each composition, so it follows the
 * current configuration.
 */
internal val CdiProfileShowHideCategoriesHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(AppResources.StringIds.showHideCategoriesHeader),
        modifier = Modifier.padding(start = MaterialTheme.spacing.spacing07, top = MaterialTheme.spacing.spacing07, end = MaterialTheme.spacing.spacing07, bottom = MaterialTheme.spacing.spacing07),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h2,
    )
}
