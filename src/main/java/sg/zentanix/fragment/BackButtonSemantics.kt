package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import o.AppResources

/**
 * Applies content description and test tag semantics to the back button
 * in the tutorial top bar.
 *
 * Holds the TutorialFragment reference to resolve the content description string.
 */
internal class BackButtonSemantics(private val fragment: TutorialFragment) {

    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // Resolved through the fragment each time semantics are applied, so screen readers get the
        // localized label.
        semantics.contentDescription =
            fragment.getString(AppResources.StringIds.previousButtonDescription)
        // UI tests look the button up by this fixed tag. Renaming it breaks those lookups.
        semantics.testTag = "btnPrevious"
    }
}
