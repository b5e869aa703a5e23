package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import sg.zentanix.sp.R as CoreResources
import o.NricMasker

import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import o.AppResources

/**
 * Composable function to display the content of the onboarding success screen.
 *
 * This function shows the user's full name and NRIC, a masked NRIC for the DSOB process
 * or for MyInfo users aged 18 and above, followed by a description text.
 *
 * @param fullName The full name of the user.
 * @param nric The user's NRIC.
 * @param myInfoStatus Selects the MyInfo variants of the NRIC labels.
 * @param userIs18AndAbove Flag indicating whether the user is 18 years or older.
 * @param description A description text for the success message.
 * @param isDSOB Flag indicating whether the user is part of the DSOB process.
 */
@Composable
fun OnboardSuccessContent(
    fullName: String,
    nric: String,
    myInfoStatus: Boolean,
    userIs18AndAbove: Boolean = false,
    description: String,
    isDSOB: Boolean = false
) {
    // Labels share this style and secondary colour, so each label reads as subordinate to the
    // value beneath it.
    val labelBase = MaterialTheme.extraTypography.labelBase
    val secondaryTextColor = MaterialTheme.extraColors.secondaryOnSurface
    // The bottom spacing goes only on value texts. Each label sits directly on its value, and the
    // gap falls between label–value pairs.
    val defaultModifier = Modifier
        .padding(PaddingValues(bottom = dimensionResource(CoreResources.dimen.value_bottom_spacing)))
        .fillMaxWidth()


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty name hides both the label and the value, not just the value.
        if (fullName.isNotEmpty()) {
            Text(
                text = stringResource(AppResources.string.full_name_txt),
                modifier = Modifier.fillMaxWidth(),
                style = labelBase,
                color = secondaryTextColor
            )
            Text(
                text = fullName,
                modifier = defaultModifier,
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface
            )
        }
        // The full NRIC is never shown for DSOB. For non-DSOB MyInfo users aged 18 and above, it
        // appears together with the masked block below.
        if (!isDSOB && nric.isNotEmpty()) {
            val nricTxt =
                if (myInfoStatus) stringResource(AppResources.string.mobile_id_nric_txt) else stringResource(
                    AppResources.string.nric_txt
                )
            // When myInfoStatus is false, the spoken description is the same string as the visible
            // label.
            val contentDescription =
                if (myInfoStatus) stringResource(AppResources.string.acc_mobile_id_nric_txt) else stringResource(
                    AppResources.string.nric_txt
                )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        this.contentDescription = contentDescription
                    },
                text = nricTxt,
                style = labelBase,
                color = secondaryTextColor
            )
            Text(
                text = nric,
                modifier = defaultModifier,
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface
            )
        }
        // The masked NRIC is shown for DSOB, or for MyInfo users aged 18 and above
        val showMaskedNric = !isDSOB && myInfoStatus && userIs18AndAbove
        // An empty NRIC hides the masked block even for DSOB. myInfoStatus still picks the label
        // text here.
        if ((showMaskedNric || isDSOB) && nric.isNotEmpty()) {
            val nricTxt =
                if (myInfoStatus) stringResource(AppResources.string.mobile_id_nric_masked_txt) else stringResource(
                    AppResources.string.nric_masked_txt
                )
            val contentDescription =
                if (myInfoStatus) stringResource(AppResources.string.acc_mobile_id_nric_masked_txt) else stringResource(
                    AppResources.string.nric_masked_txt
                )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        this.contentDescription = contentDescription
                    },
                text = nricTxt,
                style = labelBase,
                color = secondaryTextColor
            )
            // A null result from mask shows an empty value under a visible label.
            Text(
                text = NricMasker.mask(nric).orEmpty(),
                modifier = defaultModifier,
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface
            )

        }
        // The description is always shown, even when every block above is skipped.
        Text(
            text = description,
            style = MaterialTheme.typography.body1,
            color = secondaryTextColor
        )
    }
}
