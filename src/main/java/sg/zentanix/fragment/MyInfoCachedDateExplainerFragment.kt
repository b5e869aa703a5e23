/*
 * Shows a cached-date explainer as a Compose screen hosted in a fragment. onCreateView first
 * builds the two card items from string and animation resources, then returns a ComposeView whose
 * composition is disposed with the view lifecycle. The content turns the current XML Material
 * theme into Compose colors, typography and shapes, wraps the screen in that theme and in
 * large-screen support, and renders each card followed by a spacer. The back icon pops the
 * navigation back stack.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.ThemeProvider
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources
import resources.ResourceIds

class MyInfoCachedDateExplainerFragment : BaseDiFragment() {

  override val fragmentId: Int
    get() = AppResources.id.my_info_cached_date_explainer_fragment

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    // Card texts are resolved with getString before composition starts, and the cards render in
    // list order: card one, then card two, both as Lottie animations.
    val items = listOf(
      ExplainerCardItem(
        text = getString(AppResources.string.cached_date_explainer_card_one),
        imageResId = AppResources.raw.cached_date_explainer_animation_one,
        viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
      ),
      ExplainerCardItem(
        text = getString(AppResources.string.cached_date_explainer_card_two),
        imageResId = AppResources.raw.cached_date_explainer_animation_two,
        viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
      )
    )
    return ComposeView(requireContext()).apply {
      // Dispose the Composition when the view's LifecycleOwner is destroyed
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
          viewLifecycleOwner,
        ),
      )
      setContent {
        // Build the Compose theme from the current MDC (XML) theme
        val context = LocalContext.current
        val layoutDirection = LocalLayoutDirection.current
        // createMdcTheme's result is destructured in order into colors, typography and shapes,
        // which are passed on as named arguments below.
        val (colors, typography, shapes) = createMdcTheme(
          context = context,
          layoutDirection = layoutDirection,
        )
        // The dark-theme flag comes from ThemeProvider for this context and is given alongside the
        // values derived from the XML theme.
        SpmCdiThemeFromMdcAdapter(
          ThemeProvider.isDarkTheme(context),
          colors = colors,
          typography = typography,
          shapes = shapes,
        ) {
          LargeScreenSupport {
            val title = stringResource(id = AppResources.string.cached_date_explainer_title)
            val isAppBarExpanded = remember { mutableStateOf(true) }
            // This is the fragment's own NavController, captured during composition so that the
            // back click pops this destination.
            val navController = findNavController()
            ExplainerScreen(
              headerText = title,
              showBackIconButton = isAppBarExpanded,
              onBackIconClick = {
                navController.popBackStack()
              },
              debouncer = debouncer,
              genericExplainerContent = {
                items.forEach {
                  ExplainerCard(item = it)
                  // A spacer follows every card, including the last, so the content ends with one
                  // explainer_card_spacing gap.
                  Spacer(modifier = Modifier.height(dimensionResource(id = ResourceIds.dimen.explainer_card_spacing)))
                }
              },
            )
          }
        }
      }
    }
  }

  /**
   * The empty body means this fragment sets no system bar colour itself.
   */
  override fun setSystemBarColor() {
  }
}
