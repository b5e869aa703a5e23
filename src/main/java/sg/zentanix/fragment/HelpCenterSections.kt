/*
 * Builds the help center screen's header block and its tappable topic sections with Jetpack
 * Compose. Header stacks a fixed title and description, while Section renders a caption followed
 * by one row per string resource id in its list. Each row's id is used both as the text it shows
 * and as the value handed back through onTutorialSelected. Taps are not sent to that callback
 * directly but through the supplied DebouncedClickCallback's onClick, which decides when the
 * selection runs.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import o.AppResources
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import resources.ResourceIds

/**
 * Title and description share one contentPadding inset, and a sectionSpacing gap keeps them apart.
 */
@Composable
internal fun Header() {
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = ResourceIds.DimenIds.contentPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = AppResources.StringIds.helpCenterTitle),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2,
        )
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = ResourceIds.DimenIds.sectionSpacing)),
        )
        Text(
            text = stringResource(id = AppResources.StringIds.helpCenterDescription),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * headerResId and every entry in items must be valid string resource ids. An empty list draws only
 * the caption, and a duplicate id draws a second identical row that reports the same id.
 */
@Composable
internal fun Section(
    @StringRes headerResId: Int,
    onTutorialSelected: (Int) -> Unit,
    items: List<Int>,
    debouncer: DebouncedClickCallback
) {
    // Padding comes before background in the chain, so the sectionSpacing gap above the section
    // stays unpainted and only the content area gets the surface color.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = ResourceIds.DimenIds.sectionSpacing))
            .background(color = MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = headerResId),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = ResourceIds.DimenIds.contentPadding),
                    vertical = dimensionResource(id = ResourceIds.DimenIds.itemVerticalPadding),
                ),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.extraTypography.h6SemiBold,
        )
        // A divider goes above every row, including the first, which separates the caption from
        // the list. None follows the last row. Its startIndent matches the row's horizontal
        // padding, so the line starts where the text does.
        items.forEach { stringResId ->
            Divider(
                color = MaterialTheme.extraColors.divider,
                startIndent = dimensionResource(id = ResourceIds.DimenIds.contentPadding),
            )
            // clickable is applied before padding, so the whole padded row, margins included, is
            // the touch target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = { debouncer.onClick { onTutorialSelected.invoke(stringResId) } }
                    )
                    .padding(
                        horizontal = dimensionResource(id = ResourceIds.DimenIds.contentPadding),
                        vertical = dimensionResource(id = ResourceIds.DimenIds.itemVerticalPadding),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all width left over by the icon, pinning the icon to
                // the end. Long titles wrap rather than push the icon off the row.
                Text(
                    text = stringResource(id = stringResId),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(id = ResourceIds.DimenIds.textEndPadding)),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.subtitle1,
                )
                // The null contentDescription marks the trailing icon as decorative, so
                // accessibility services announce only the row's text.
                Icon(
                    painter = painterResource(id = AppResources.DrawableIds.itemTrailingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = ResourceIds.DimenIds.iconSize)),
                    tint = MaterialTheme.colors.onSurface,
                )
            }
        }
    }
}
