package sg.zentanix.fragment

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import o.AppResources
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.sp.R

// eservice: the blocked-access page that the e-service shortcut and the authentication verify
// screens both show (moved here from AuthenticationEndStateScreen.kt, whose other pieces wait on
// the verify screen's view model).
@Composable
fun OverseasBlockedScreen(
    @StringRes buttonTextRes: Int,
    contentText: String,
    debouncer: DebouncedClickCallback,
    onChangePreferences: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // Only the top safe-drawing inset is applied here. The bottom and side insets are left to
    // IllustrationPageScreen and the button padding.
    IllustrationPageScreen(
        modifier = Modifier
            .padding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top).asPaddingValues()),
        imageAsset = AppResources.drawable.overseasBlockedIllustration,
        contentDescription = stringResource(R.string.overseasBlockedTitle),
        textContent = {
            Text(
                text = stringResource(R.string.overseasBlockedTitle),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h2,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.contentSpacing)))
            val link = stringResource(id = R.string.overseasBlockedLink)
            TextFromHtml(
                textColor = MaterialTheme.extraColors.secondaryOnSurface,
                text = contentText,
                style = MaterialTheme.typography.body1,
                debouncer = debouncer,
                hyperlinkClick = {
                    if (link == it) {
                        // A span click triggers this only when the clicked value equals the
                        // overseasBlockedLink string exactly. Any other span in contentText is
                        // ignored, so contentText must carry that exact link value.
                        onChangePreferences()
                    }
                })
        },
        buttonContent = {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.buttonPadding)),
                buttonText = stringResource(id = buttonTextRes),
                debouncer = debouncer,
                onClick = { onButtonClick() }
            )
        }
    )
}
