/*
 * Shows the terms section label as full-width text in the onSurface colour, using the labelLarge
 * style from the extra typography set.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource


import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import o.AppResources

internal object TermsTextItemLambda {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Uses the same style and spacing07 horizontal padding as the terms error message, so the
        // two line up. Unlike that message, it sets no background colour.
        Text(
            text = stringResource(AppResources.StringIds.termsSectionLabel),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.extraTypography.labelLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.spacing07)
        )
    }
}
