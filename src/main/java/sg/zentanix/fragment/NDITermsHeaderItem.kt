/*
 * Renders the header block of the NDI terms list: a thin top spacer, a title, an optional subtitle
 * and a bottom spacer. The title is chosen from onboardingProcess, userHasMyInfo and the
 * fragment's userIs18AndAbove. Each element paints the background colour itself and fills the
 * width, so the header reads as one band. Unlike NDITermsDetailsItem, nothing here is remembered,
 * so userIs18AndAbove is read again on every recomposition.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import o.AppResources.IdsForS12
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.OnboardingProcess

@Composable
fun LazyItemScope.NDITermsHeaderItem(onboardingProcess: OnboardingProcess,
                                     userHasMyInfo: Boolean,
                                     fragment: NDITermsFragment) {
    Spacer(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background)
            .fillMaxWidth()
            .height(MaterialTheme.spacing.spacing02),
    )

    Text(
        text = stringResource(when(onboardingProcess){
            OnboardingProcess.NEW_USER_OB -> when(userHasMyInfo) {
                true -> when (fragment.userIs18AndAbove) {
                    true -> IdsForS12.titleMyInfoAdult
                    false -> IdsForS12.titleDefault
                }
                false -> IdsForS12.titleDefault
            }
            OnboardingProcess.DIGITAL_SIGNING_OB -> IdsForS12.titleDigitalSigning
            OnboardingProcess.AUTH_RENEWAL_OB -> when(userHasMyInfo) {
                true -> when (fragment.userIs18AndAbove) {
                    true -> IdsForS12.titleMyInfoAdult
                    false -> IdsForS12.titleDefault
                }
                false -> IdsForS12.titleDefault
            }
            OnboardingProcess.FACIAL_VERIFICATION_OB -> when(userHasMyInfo) {
                true -> when (fragment.userIs18AndAbove) {
                    true -> IdsForS12.titleMyInfoAdult
                    false -> IdsForS12.titleDefault
                }
                false -> IdsForS12.titleDefault
            }
        }),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h2,
        modifier = Modifier
            .background(color = MaterialTheme.colors.background)
            .padding(horizontal = MaterialTheme.spacing.spacing07)
            .fillMaxWidth()
    )

    // Together, the process check and the inner condition match exactly the cases that produce
    // titleMyInfoAdult, so the subtitle never appears under titleDefault or titleDigitalSigning.
    if (onboardingProcess == OnboardingProcess.NEW_USER_OB ||
        onboardingProcess == OnboardingProcess.FACIAL_VERIFICATION_OB ||
        onboardingProcess == OnboardingProcess.AUTH_RENEWAL_OB) {
        if (userHasMyInfo && fragment.userIs18AndAbove){
            Text(
                text = stringResource(IdsForS12.subtitleMyInfoAdult),
                color = MaterialTheme.extraColors.secondaryOnBackground,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .background(color = MaterialTheme.colors.background)
                    .padding(horizontal = MaterialTheme.spacing.spacing07)
                    .fillMaxWidth()
            )
        }
    }
    // The bottom spacing05 separates the header from the next list item, against the narrower
    // spacing02 at the top.
    Spacer(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background)
            .fillMaxWidth()
            .height(MaterialTheme.spacing.spacing05),
    )
}
