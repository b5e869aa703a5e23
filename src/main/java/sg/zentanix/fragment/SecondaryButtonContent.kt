package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import o.AppLinkChecker
import o.AppResources
import resources.ResourceIds
import sg.zentanix.core.ui.components.SecondaryButton

class SecondaryButtonContent(private val fragment: AuthenticationPinFragment) {

    @Composable
    operator fun invoke() {
        // Equal start and end padding keep the full-width button centred.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = ResourceIds.DimenIds.buttonHorizontalPadding),
                    end = dimensionResource(id = ResourceIds.DimenIds.buttonHorizontalPadding)
                ),
            label = if (AppLinkChecker.canOpenAppLink(fragment.requireActivity())) {
                // The label follows the same app-link check as SecondaryButtonClickAction, so text
                // and click action never disagree.
                fragment.getString(AppResources.StringIds.appLinkButtonLabel)
            } else {
                fragment.getString(AppResources.StringIds.dashboardButtonLabel)
            },
            onClick = SecondaryButtonClickAction(fragment = fragment),
            debouncer = fragment.debouncer
        )
    }

}
