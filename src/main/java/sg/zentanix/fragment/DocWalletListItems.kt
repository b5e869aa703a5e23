/*
 * Composables that draw a document wallet screen: a header with a title, a subtitle and an
 * optional last-updated time, one clickable row per document, and an empty-state view. Each reads
 * sizes, strings and drawables from resource ids and colors and type styles from the theme.
 * Timestamps are formatted with DateFormatter, using a pattern string resource and the locale of
 * the current configuration. Rows do not act on a tap themselves: the tap goes through the passed
 * debouncer, which then calls onDocSelected with the document's type and ID. No state is held
 * here, since everything comes from the parameters and the composition.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import o.AppResources
import common.DateFormatter
import resources.ResourceIds
import common.currentLocale
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.NetworkFetchedImage
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.DocListItem

/**
 * Shows the title and subtitle, and a last-updated line only when a timestamp is passed that is
 * neither null nor -1.
 */
@Composable
internal fun Header(lastUpdateTimestamp: Long?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(dimensionResource(ResourceIds.DimenIds.paddingLarge)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = AppResources.StringIds.docWalletTitle),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = ResourceIds.DimenIds.spacingMedium)))
        Text(
            text = stringResource(id = AppResources.StringIds.docWalletSubtitle),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.body1,
        )
        // -1 means there is no update time to show
        if (lastUpdateTimestamp != null && lastUpdateTimestamp != -1L) {
            // Formatting runs in the composable body without being remembered, so it runs again
            // whenever Header recomposes. The pattern comes from a string resource, so each locale
            // can have its own date format.
            val lastUpdated =
                DateFormatter.format(
                    timestamp = lastUpdateTimestamp,
                    pattern = stringResource(AppResources.StringIds.lastUpdatedDateFormat),
                    locale = LocalContext.current.resources.configuration.currentLocale()
                )

            // The formatted date is passed as a format argument to the lastUpdated resource, so
            // the wording around the date and where the date sits come from the resource.
            Text(
                text = stringResource(id = AppResources.StringIds.lastUpdated, lastUpdated),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/**
 * One document row: the issuer logo, the issuer name and the issue date on top, and the document
 * name with an arrow below. The whole column is the tap target.
 */
@Composable
internal fun DocumentListItem(
    item: DocListItem,
    onDocSelected: (String, String) -> Unit,
    debouncer: DebouncedClickCallback,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = { debouncer.onClick { onDocSelected(item.documentType, item.documentID) } })
            .padding(
                start = dimensionResource(ResourceIds.DimenIds.paddingLarge),
                top = dimensionResource(ResourceIds.DimenIds.itemPaddingTop),
                end = dimensionResource(ResourceIds.DimenIds.paddingLarge),
                bottom = dimensionResource(ResourceIds.DimenIds.itemPaddingBottom),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is sized by the paddingLarge dimension and sits on a grey squircle. The
            // placeholder drawable is handed to NetworkFetchedImage together with the URL, and the
            // issuer name serves as the accessibility label.
            NetworkFetchedImage(
                modifier = Modifier
                    .size(dimensionResource(ResourceIds.DimenIds.paddingLarge))
                    .background(
                        color = Color.Grey10,
                        shape = ExtraShapes.shapes.squircle,
                    )
                    .align(Alignment.CenterVertically),
                imagePadding = PaddingValues(dimensionResource(ResourceIds.DimenIds.spacingSmall)),
                imageUrl = item.issuerLogo,
                placeHolderImage = AppResources.DrawableIds.issuerLogoPlaceholder,
                contentDescription = item.issuerName,
            )
            // In a Row, weight(1f) measures this text after the unweighted date, so the name takes
            // only the width left over and the date stays whole. maxLines = 1 keeps a long issuer
            // name from making the row taller.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(ResourceIds.DimenIds.spacingSmall),
                        end = dimensionResource(ResourceIds.DimenIds.textEndPadding),
                    ),
                text = item.issuerName,
                style = MaterialTheme.extraTypography.labelBase,
                color = MaterialTheme.extraColors.secondaryOnSurface,
                maxLines = 1,
            )
            // The issue date has its own pattern resource, separate from the header's last-updated
            // format, so the two can differ.
            Text(
                text = DateFormatter.format(
                    timestamp = item.issueDate,
                    pattern = stringResource(AppResources.StringIds.issueDateFormat),
                    locale = LocalContext.current.resources.configuration.currentLocale()
                ),
                style = MaterialTheme.extraTypography.labelBase,
                color = MaterialTheme.extraColors.secondaryOnSurface,
                maxLines = 1,
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = ResourceIds.DimenIds.spacingMedium)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The document name has no maxLines, so a long name wraps onto more lines, while
            // weight keeps the arrow pinned to the end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(ResourceIds.DimenIds.textEndPadding)),
                text = item.documentName,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6,
            )
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it and read the row's text instead.
            Icon(
                painter = painterResource(id = AppResources.DrawableIds.listItemArrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = MaterialTheme.colors.onSurface,
            )
        }
    }
}

/**
 * The empty state fills all available space and centers its illustration and texts horizontally.
 */
@Composable
internal fun DocWalletEmpty() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(ResourceIds.DimenIds.paddingLarge)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration uses the same emptyDescription string as the text below it, so its
        // accessibility label matches the visible description.
        Image(
            painterResource(id = AppResources.DrawableIds.emptyIllustration),
            contentDescription = stringResource(id = AppResources.StringIds.emptyDescription),
        )
        Text(
            modifier = Modifier.padding(top = dimensionResource(id = ResourceIds.DimenIds.emptyTitlePaddingTop)),
            text = stringResource(id = AppResources.StringIds.emptyTitle),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.padding(top = dimensionResource(id = ResourceIds.DimenIds.spacingMedium)),
            text = stringResource(id = AppResources.StringIds.emptyDescription),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
