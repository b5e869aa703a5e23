/*
 * Lays out the no-UEN message in a column: a title, a fixed-height gap, then an HTML description
 * whose links are reported to onLinkClicked. Title and description come from stringResource, so
 * they follow the composition's configuration. Link taps pass through the shared debouncer before
 * the callback receives the link's String.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.theme.extraColors
import shared.DimenIds
import shared.StringIds

internal class NoUenScreenLinkColumn(
    private val debouncer: DebouncedClickCallback,
    private val onLinkClicked: (String) -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text = stringResource(StringIds.string.noUenTitle),
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = DimenIds.dimen.noUenTitleSpacing)))
        // Each tapped link's String is passed on unchanged, and the owner of onLinkClicked decides
        // what happens with it.
        TextFromHtml(
            html = stringResource(StringIds.string.noUenDescription),
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.extraColors.secondaryOnSurface,
            debouncedClickCallback = debouncer,
            onClickLink = { onLinkClicked(it) }
        )
    }
}
