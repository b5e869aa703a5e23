/*
 * Builds the header text for an onboarding page. It shows a title, then an HTML body whose
 * "helpdesk" link opens the help desk, then an optional plain-text sub-body. The fragment supplies
 * the debouncer and the navigation that the body's links use.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

/**
 * Returns a composable lambda instead of emitting UI directly, so it must be invoked inside a
 * ColumnScope. A new link handler is created each time the lambda runs.
 */
internal fun facialBioOnboardingFragmentSubtitleContent(
    title: String,
    fragment: FacialBioOnboardingFragment,
    body: String,
    subBody: String?
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = title,
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h2
    )
    TextFromHtml(
        modifier = Modifier.padding(top = MaterialTheme.spacing.spacing03),
        textColor = MaterialTheme.extraColors.secondaryOnSurface,
        text = body,
        style = MaterialTheme.typography.body1,
        debouncer = fragment.debouncer,
        hyperlinkClick = FacialBioOnboardingFragmentHelpdeskLinkHandler(fragment)
    )
    if (!subBody.isNullOrBlank()) {
        // Shown only when subBody contains non-whitespace text, so a null, empty or blank value
        // also leaves out the extra top padding.
        Text(
            text = subBody,
            modifier = Modifier.padding(top = MaterialTheme.spacing.spacing03),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.typography.body1
        )
    }
}
