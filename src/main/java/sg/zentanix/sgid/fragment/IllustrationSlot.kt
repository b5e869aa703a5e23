/*
 * Builds the Compose screen for the sgID terms page that a SgidTermsAndConditionsFragment shows.
 * The screen has an illustration, a title, the terms as HTML text with tappable links, and a
 * bottom sheet with continue and cancel buttons. Every callback works through the fragment held
 * here. Links open through HyperlinkHandler with the fragment's activity, and each button logs an
 * analytics event before changing the fragment's view model. The link text and both buttons take
 * their debouncer from the fragment's getDebouncer.
 */
package sg.zentanix.sgid.fragment

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import common.HyperlinkHandler
import o.UriOpenerFactory
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.sgid.R

class IllustrationSlot(private val fragment: SgidTermsAndConditionsFragment) {
    /**
     * The link handler calls requireActivity only when a link is tapped, not during composition,
     * so the fragment must be attached to an activity at that moment. The tapped link string is
     * parsed with Uri.parse and passed on with the fragment.
     */
    @Composable
    fun IllustrationContent(values: PaddingValues) {
        IllustrationPageScreen(
            image = R.drawable.sgid,
            imageDescription = stringResource(R.string.txt_sgid),
            content = {
                Text(
                    text = stringResource(R.string.txt_sgid_terms_and_conditions_title),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h2
                )
                Spacer(modifier = Modifier.height(dimensionResource(2131166087)))
                TextFromHtml(
                    html = stringResource(id = R.string.txt_sgid_terms_and_conditions_text),
                    textStyle = MaterialTheme.typography.body1,
                    linkColor = MaterialTheme.colors.error,
                    textColor = MaterialTheme.colors.onSurface,
                    linkHandledResolver = { x ->
                        // Opens the tapped link from the host activity
                        val activity = fragment.requireActivity()
                        HyperlinkHandler.openUri(
                            activity,
                            UriOpenerFactory.create(activity, 2131231314),
                            Uri.parse(x),
                            fragment
                        )
                    },
                    onClick = fragment.getDebouncer()
                )
            },
            bottomSheetContent = {
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(2131166091),
                        end = dimensionResource(2131166091)
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Continue runs three steps in order: it logs the approval, calls
                    // storeAgreedAt on the view model, and only then navigates through
                    // callNavigateToRequestSending.
                    PrimaryButton(
                        onClick = {
                            fragment.analytics.logEvent("sgid_login_approved", null)
                            fragment.getViewModel().storeAgreedAt()
                            fragment.callNavigateToRequestSending()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.button_txt_sgid_continue),
                        debouncedClickCallback = fragment.getDebouncer()
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(2131166086)))
                    // Cancel does not navigate here. It logs the decline and sets
                    // sgidRejectedState on the view model, so any reaction to that flag is left to
                    // whatever reads it.
                    TertiaryButton(
                        onClick = {
                            fragment.analytics.logEvent("sgid_login_declined", null)
                            fragment.getViewModel().sgidRejectedState = true
                        },
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.button_txt_sgid_cancel_transaction),
                        debouncedClickCallback = fragment.getDebouncer()
                    )
                }
            }
        )
    }
}
