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

// The terms list's fixed items (the compiler's singletons in ComposableSingletonsNDITermsFragment.kt
// name them; their bodies have no file): the clauses' heading, the note that all three must be
// ticked, and the space and lead-in before the subscriber agreement's link.

/** The heading over the three clauses. */
internal val termsLambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.terms_clauses_heading),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h6,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.spacing07, vertical = MaterialTheme.spacing.spacing03)
            .fillMaxWidth()
    )
}

/** Shown while a proceed was tried before all three clauses were ticked. */
@Composable
internal fun Acknowledgement() {
    Text(
        text = stringResource(R.string.terms_acknowledgement),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.body2,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.spacing07, vertical = MaterialTheme.spacing.spacing02)
            .fillMaxWidth()
    )
}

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
