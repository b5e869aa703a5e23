/*
 * Two composables that serve as items in a lazy list showing certificate details. The header picks
 * one of two title and subtitle pairs from a single flag. The section draws a rounded surface card
 * holding a title and one row per certificate item. Each row keeps its own masked or unmasked
 * state, and that state lives only in composition.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.NdiCertDetailItem
import sg.zentanix.model.NdiCertDetailSection
import o.AppResources

/**
 * Both string lookups switch on isAuthCert, so true gives the auth-cert title and subtitle, and
 * false gives the plain cert pair.
 */
@Composable
internal fun LazyItemScope.NdiCertDetailsHeader(
    isAuthCert: Boolean,
) {
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))

    Text(
        text = stringResource(if (isAuthCert) AppResources.StringIds.authCertHeaderTitle else AppResources.StringIds.certHeaderTitle),
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h2
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))
    Text(
        text = stringResource(if (isAuthCert) AppResources.StringIds.authCertHeaderSubtitle else AppResources.StringIds.certHeaderSubtitle),
        modifier = Modifier.padding(
            horizontal = MaterialTheme.spacing.spacing07
        ),
        color = MaterialTheme.extraColors.secondaryOnBackground,
        style = MaterialTheme.typography.body1
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))
}

/**
 * The debouncer is not used here. It is handed unchanged to every row.
 */
@Composable
internal fun LazyItemScope.NdiCertDetailsSection(
    sectionDetails: NdiCertDetailSection,
    debouncer: DebouncedClickCallback
) {

    // Padding comes before background in the chain, so the surface colour is drawn inside the
    // horizontal inset and the card sits spacing07 away from each screen edge.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.spacing07)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(MaterialTheme.radius.medium)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing06))

        Text(
            text = sectionDetails.title,
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.overline
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))

        sectionDetails.ndiCertItems.forEachIndexed { index, item: NdiCertDetailItem ->
            var isMasked by remember(item) { mutableStateOf(item.isMasked) }

            CertDetailItem(
                key = item.key,
                value = item.value,
                maskable = item.maskable,
                maskValue = item.maskValue,
                isMasked = isMasked,
                debouncer = debouncer,
                onIconClick = { isMasked = !isMasked }
            )

            // Gaps go only between rows. With three items, indices 0 and 1 get a spacer and index
            // 2 does not. An empty list still draws the title and the outer spacers.
            if (index != sectionDetails.ndiCertItems.lastIndex) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))
    }
}
