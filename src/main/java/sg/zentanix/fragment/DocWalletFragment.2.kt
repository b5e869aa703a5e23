package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import common.DateFormatter
import shared.DocQrTypeHelper
import o.LocaleUtils
import resources.ResourceIds
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocMetadata

@Composable
internal fun DocumentCard(
    docDetails: DocDetailsItem,
    onViewQrCode: ((DocDetailsItem) -> Unit)?,
    debouncer: DebouncedClickCallback,
) {
    val shape = RoundedCornerShape(MaterialTheme.radius.small)
    val elevation = dimensionResource(id = R.dimen.cardElevation)
    val paddingTop = MaterialTheme.spacing.spacing05
    val paddingBottom = MaterialTheme.spacing.spacing07
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.spacing.spacing07,
                end = MaterialTheme.spacing.spacing07,
                top = paddingTop,
                bottom = paddingBottom,
            ), shape = shape, elevation = elevation
    ) {
        Column {
            CardStatusHeader(docDetails)
            // weight(1f) makes the scrollable area fill whatever height the header and the
            // optional button leave. This keeps the button pinned under the list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(MaterialTheme.colors.surface)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.cardContentPadding))
                ) {
                    // The title is the first list item, so it scrolls away with the metadata
                    // instead of staying fixed.
                    item {
                        CardTitle(docDetails)
                    }
                    // Each metadata entry gets its own row. With an empty list, only the title and
                    // the trailing spacer are shown.
                    items(docDetails.metadata) { metadata ->
                        CardMetaData(metadata)
                    }
                    item {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
                    }
                }
                // These are declared after the LazyColumn, so they draw over its top and bottom
                // edges as content scrolls.
                SurfaceTopGradient(modifier = Modifier.align(Alignment.TopCenter))
                SurfaceBottomGradient(modifier = Modifier.align(Alignment.BottomCenter))
            }
            // The QR button appears only when a callback is given, the status counts as active and
            // the QR list is non-null and non-empty. Otherwise the card has no button and the Box
            // keeps the full height below the header.
            onViewQrCode?.let {
                val qr = docDetails.qr

                if (DocQrTypeHelper.isActive(docDetails.status)) {
                    // Inside apply, `this` is the QR list, so isNotEmpty() and size below refer to
                    // it and not to docDetails.
                    qr?.apply {
                        if (isNotEmpty()) {
                            // A list of two or more entries gets the plural label, and a single
                            // entry gets the singular one.
                            val buttonText = stringResource(
                                id = if (size > 1) R.string.viewQrCodes else R.string.viewQrCode
                            )
                            SecondaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = buttonText,
                                textColor = R.color.buttonTextColor,
                                loading = false,
                                callback = debouncer
                            ) {
                                // The whole DocDetailsItem is passed back, not only the QR list,
                                // so the receiver can read the other fields too.
                                it(docDetails)
                            }
                        }
                    }
                }
            }

        }
    }
}

@Composable
private fun CardStatusHeader(docDetails: DocDetailsItem) {
    // Green marks an active status and red marks any other. The lighter shade (40) is used on dark
    // themes and the darker one (60) on light themes.
    val bgColor = if (DocQrTypeHelper.isActive(docDetails.status)) {
        if (MaterialTheme.colors.isLight) Color.Green60 else Color.Green40
    } else {
        if (MaterialTheme.colors.isLight) Color.Red60 else Color.Red40
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(
                horizontal = dimensionResource(R.dimen.cardSectionSpacing),
                vertical = dimensionResource(R.dimen.cardItemSpacing)
            )
    ) {
        // The raw status string is shown whenever no statusLabel is present.
        Text(
            text = docDetails.statusLabel ?: docDetails.status,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h6
        )

        // The date pattern comes from a string resource and the locale from the current
        // configuration, so both follow the device language.
        Text(
            text = stringResource(
                R.string.issuedOn, DateFormatter.format(
                    docDetails.issueDate,
                    stringResource(R.string.issueDateFormat),
                    LocaleUtils.getLocale(LocalContext.current.resources.configuration)
                )
            ),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.extraTypography.labelBase
        )
    }
}

@Composable
private fun CardTitle(docDetails: DocDetailsItem) {
    Column {
        Text(
            text = docDetails.documentName,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.cardTitleTopPadding)),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h4
        )
        Text(
            text = docDetails.issuerName,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.cardItemSpacing)),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.subtitle1
        )
        Divider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.cardSectionSpacing))
        )
    }
}

@Composable
private fun CardMetaData(docMetadata: DocMetadata) {
    Column {
        Text(
            text = docMetadata.label,
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.extraTypography.labelBase
        )
        Text(
            text = docMetadata.value,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.cardSectionSpacing))
        )
    }

}
