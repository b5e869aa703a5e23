/*
 * Full-screen onboarding loading screen that shows an indeterminate spinner drawable with main
 * text, and subtext in body2 style, using a tint and a drawable size read from resources. Callers
 * invoke the object as a composable function with no arguments.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import o.AppResources
import resources.ResourceIds

@Suppress(
    "Detekt.FunctionNaming", "Detekt.TrailingWhitespace",
    "Detekt.WildcardImport", "Detekt.ImportOrdering", "Detekt.FinalNewline")
internal object DSOnboardingLoadingScreen {
  @Composable
  operator fun invoke() {
    // Text, colour and size are resolved through Compose resource helpers during composition, and
    // DSOnboardingStartLoadingScreen reuses the same colour and size ids.
    IndeterminateLoadingScreen(
      modifier = Modifier.fillMaxSize(),
      drawableResId = R.drawable.loading_indicator,
      loadingText = stringResource(AppResources.StringIds.dsOnboardingText),
      loadingSubText = stringResource(AppResources.StringIds.dsOnboardingSubtext),
      loadingSubTextStyle = MaterialTheme.typography.body2,
      loadingTextColor = colorResource(AppResources.ColorIds.loadingColor),
      drawableSize = dimensionResource(ResourceIds.DimenIds.loadingSize),
    )
  }
}
