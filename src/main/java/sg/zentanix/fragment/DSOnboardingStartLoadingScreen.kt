package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxSize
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
internal object DSOnboardingStartLoadingScreen {
  @Composable
  operator fun invoke() {
    // Same loading screen as DSOnboardingLoadingScreen but with only the start text and no
    // subtext. Tint and spinner size share its resource ids.
    IndeterminateLoadingScreen(
      modifier = Modifier.fillMaxSize(),
      drawableResId = R.drawable.loading_indicator,
      loadingText = stringResource(AppResources.StringIds.dsOnboardingStartText),
      loadingTextColor = colorResource(AppResources.ColorIds.loadingColor),
      drawableSize = dimensionResource(ResourceIds.DimenIds.loadingSize),
    )
  }
}
