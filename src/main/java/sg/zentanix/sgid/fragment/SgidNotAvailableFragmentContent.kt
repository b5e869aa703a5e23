/*
 * Draws the body of the sgid not-available screen: a title, a fixed gap, then a description in the
 * secondary text colour.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.sgid.R

@Suppress("FunctionNaming")
object SgidNotAvailableFragmentContent {
    /**
     * As a ColumnScope extension it can only be called inside a Column, which stacks the three
     * items top to bottom.
     */
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = stringResource(id = R.string.txt_sgid_not_available),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h2,
        )
        // Uses the same title-to-description gap dimension as the reset screen.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacer_height_title_description)))
        Text(
            text = stringResource(id = 2132018521),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.body1,
        )
    }
}
