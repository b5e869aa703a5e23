package sg.zentanix.fragment

import sg.zentanix.sp.R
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
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

// The terms list's other fixed items (the compiler's singletons in ComposableSingletonsNDITermsFragment.kt
// name them; the heading and the note that all three must be ticked are TermsTextItemLambda and
// TermsAnimatedTextLambda): the space and lead-in before the subscriber agreement's link.

internal val termsLambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.fillMaxWidth().height(MaterialTheme.spacing.spacing05))
}

/** The lead-in to the subscriber agreement's link below it. */
internal val termsLambda4: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.terms_agreement_note),
        color = MaterialTheme.extraColors.secondaryOnSurface,
        style = MaterialTheme.typography.body2,
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07).fillMaxWidth()
    )
}
