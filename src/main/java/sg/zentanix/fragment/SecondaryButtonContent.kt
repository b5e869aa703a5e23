/*
 * Renders the PIN screen's full-width secondary button. Its label comes from the same app-link
 * check that SecondaryButtonClickAction makes on click, so the label and the action agree as long
 * as the check's result does not change.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import o.AppLinkChecker
import sg.zentanix.core.ui.components.SecondaryButton

class SecondaryButtonContent(private val fragment: AuthenticationPinFragment) {

    @Composable
    operator fun invoke() {
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.buttonHorizontalPadding),
                    end = dimensionResource(id = R.dimen.buttonHorizontalPadding)
                ),
            label = if (AppLinkChecker.canOpenAppLink(fragment.requireActivity())) {
                // The label is chosen again on each composition, so it can differ from the result
                // of the check made later at click time.
                fragment.getString(R.string.appLinkButtonLabel)
            } else {
                fragment.getString(R.string.dashboardButtonLabel)
            },
            onClick = SecondaryButtonClickAction(fragment = fragment),
            debouncer = fragment.debouncer
        )
    }

}
