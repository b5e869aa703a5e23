/*
 * Renders the details card of the NDI terms list. The card is a rounded surface panel inset from
 * the screen edges. It shows the user's full name, then, depending on onboardingProcess and
 * userHasMyInfo, an NRIC row and a masked NRIC row, and ends with a divider and a fixed note. Name
 * and NRIC are read from the passed NDITermsFragment on first composition, and each detail row is
 * drawn through LabelDetail.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import o.AppResources.IdsForS12
import o.NricMasker
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.OnboardingProcess

@Composable
fun LazyItemScope.NDITermsDetailsItem(onboardingProcess: OnboardingProcess,
                                      userHasMyInfo: Boolean,
                                      fragment: NDITermsFragment) {
    // The outer Box paints the screen background, so the gap left by the Column's horizontal
    // padding shows as a margin around the rounded surface card.
    Box(
        modifier = Modifier
            .background(color = MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before background in the modifier chain, so the surface colour and rounded
        // shape are drawn only inside the spacing07 inset, not under it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.spacing07)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(MaterialTheme.radius.medium)
                )
        ) {
            // remember has no keys, so this is computed once when the item enters composition, and
            // later changes to the fragment's fields or to onboardingProcess are not picked up.
            // For NEW_USER_OB and FACIAL_VERIFICATION_OB the name comes from regObjFromNUOB,
            // falling back to an empty string when that object is null; every other process reads
            // fragment.fullname.
            val fullname = remember {
                mutableStateOf(
                    when(onboardingProcess){
                        OnboardingProcess.NEW_USER_OB -> fragment.regObjFromNUOB?.fullname ?: ""
                        OnboardingProcess.FACIAL_VERIFICATION_OB -> fragment.regObjFromNUOB?.fullname ?: ""
                        else -> fragment.fullname
                    }
                )
            }
            // Uses the same source choice as fullname: the two registration processes read
            // regObjFromNUOB with an empty-string fallback, and the others read fragment.nric,
            // remembered once without keys.
            val nric = remember {
                mutableStateOf(
                    when(onboardingProcess){
                        OnboardingProcess.NEW_USER_OB -> fragment.regObjFromNUOB?.nric ?: ""
                        OnboardingProcess.FACIAL_VERIFICATION_OB -> fragment.regObjFromNUOB?.nric ?: ""
                        else -> fragment.nric
                    }
                )
            }

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))

            LabelDetail(
                label = stringResource(IdsForS12.labelFullname),
                detail = fullname.value
            )

            // The unmasked NRIC row is limited to these three processes, so under
            // DIGITAL_SIGNING_OB it is never shown.
            if (onboardingProcess == OnboardingProcess.NEW_USER_OB ||
                onboardingProcess == OnboardingProcess.FACIAL_VERIFICATION_OB ||
                onboardingProcess == OnboardingProcess.AUTH_RENEWAL_OB) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
                LabelDetail(
                    label = stringResource(
                        when(userHasMyInfo){
                            true -> IdsForS12.labelNricMyInfo
                            false -> IdsForS12.labelNric
                        }
                    ),
                    detail = nric.value ?: ""
                )
            }

            // This check ignores onboardingProcess. For example, DIGITAL_SIGNING_OB with
            // userHasMyInfo true shows the masked row with no unmasked row above it. A null result
            // from NricMasker.mask is shown as an empty string.
            if (userHasMyInfo){
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))

                LabelDetail(
                    label = stringResource(IdsForS12.labelMaskedNric),
                    detail = NricMasker.mask(nric.value) ?: ""
                )
            }

            // spacing06 before the divider is wider than the spacing05 between rows, which sets
            // the note apart from the details. The divider's startIndent equals the note's
            // spacing07 padding, so both begin at the same horizontal offset.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing06))
            Divider(
                color = MaterialTheme.extraColors.divider,
                startIndent = MaterialTheme.spacing.spacing07,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))

            Text(
                text = stringResource(IdsForS12.detailsNote),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.extraTypography.labelSmall,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
        }
    }
}
