/*
 * Builds the welcome screen as an illustration page whose image, title, description and buttons
 * depend on two flags. Renewal is checked before signing in every text choice, which gives three
 * variants: renewal, signing and plain welcome. The primary button always goes to the fragment's
 * PIN or fingerprint entry, and only the signing variant adds a second button leading to the
 * explainer. Both buttons are given the fragment's debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource


import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.extraColors
import o.AppResources
import resources.ResourceIds

/**
 * isSignCertRenewal wins over isDsSigning wherever both are checked; for example, with both true
 * the renewal title, description and button text are shown and no explainer button appears.
 */
internal class IllustrationPageContent(
    private val isSignCertRenewal: Boolean,
    private val isDsSigning: Boolean,
    private val fragment: DSWelcomeFragment,
) {
    /**
     * Only the top of paddingValues is applied to the page; the bottom and side values are not
     * used here.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // This resource is passed to the page as its image asset, so the renewal variant gets its
        // own image from a different resource class.
        val backgroundColor = if (isSignCertRenewal) {
            ResourceIds.color.sign_cert_renewal_background
        } else {
            AppResources.color.ds_welcome_background
        }
        val modifier =
            Modifier.padding(
                top = paddingValues.calculateTopPadding(),
            )

        IllustrationPageScreen(
            modifier = modifier,
            imageAsset = backgroundColor,
            contentDescription = "",
            textContent = {
                Text(
                    text =
                        stringResource(
                            id =
                                if (isSignCertRenewal) {
                                    AppResources.string.sign_cert_renewal_title
                                } else if (isDsSigning) {
                                    AppResources.string.ds_signing_title
                                } else {
                                    AppResources.string.ds_welcome_title
                                },
                        ),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h2,
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = ResourceIds.dimen.title_spacing)))
                Text(
                    text =
                        stringResource(
                            id =
                                if (isSignCertRenewal) {
                                    AppResources.string.sign_cert_renewal_description
                                } else if (isDsSigning) {
                                    AppResources.string.ds_signing_description
                                } else {
                                    AppResources.string.ds_welcome_description
                                },
                        ),
                    color = MaterialTheme.extraColors.secondaryOnSurface,
                    style = MaterialTheme.typography.body1,
                )
            },
            buttonContent = {
                Column(
                    modifier =
                        Modifier.padding(
                            start =
                                dimensionResource(
                                    ResourceIds.dimen.horizontal_padding,
                                ),
                            end =
                                dimensionResource(
                                    ResourceIds.dimen.horizontal_padding,
                                ),
                        ),
                ) {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText =
                            stringResource(
                                id =
                                    if (isSignCertRenewal) {
                                        AppResources.string.sign_cert_renewal_button
                                    } else if (isDsSigning) {
                                        AppResources.string.ds_signing_button
                                    } else {
                                        AppResources.string.ds_welcome_button
                                    },
                            ),
                        onClick = fragment::gotoPinFingerprintEntry,
                        debouncer = fragment.debouncer,
                    )
                    // The explainer button needs both conditions: not renewing and signing; with
                    // isSignCertRenewal true it stays hidden even if isDsSigning is true.
                    if (!isSignCertRenewal) {
                        if (isDsSigning) {
                            // This spacer is drawn only together with the second button, so a
                            // single button has no trailing gap.
                            Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.dimen.button_spacing)))
                            TertiaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                buttonText = stringResource(AppResources.string.ds_signing_explainer_button),
                                onClick = fragment::gotoExplainer,
                                debouncer = fragment.debouncer,
                            )
                        }
                    }
                }
            },
        )
    }
}
