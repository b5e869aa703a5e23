/*
 * Shows a static explainer screen for e-service shortcuts, built in Jetpack Compose inside a
 * fragment. onCreateView resolves two image cards from string and image resources, then returns a
 * ComposeView. That view wraps the screen in a Compose theme derived from the current XML Material
 * theme. ESvcShortcutExplainerScreen lays out the header and the cards, and its back icon pops the
 * navigation back stack.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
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

class EServiceShortcutsExplainerFragment : Hilt_EServiceShortcutsExplainerFragment() {
    override val fragmentId = AppResources.NavIds.e_service_shortcuts_explainer_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The card texts are resolved with getString once per view creation, and the composition
        // lambda below captures this fixed list, so recompositions reuse it.
        val listOfCardItems = listOf(
            ExplainerCardItem(
                text = getString(AppResources.StringIds.e_service_shortcuts_card_one_title),
                imageResId = AppResources.ColorIds.e_service_shortcuts_card_one_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.e_service_shortcuts_card_two_title),
                imageResId = AppResources.ColorIds.e_service_shortcuts_card_two_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
        )

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's, so
            // it is torn down when the view is destroyed even though the fragment instance may
            // live on in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                // Build the Compose theme from the current MDC (XML) theme
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )
                // Dark mode comes from ThemeProvider, while colours, typography and shapes come
                // from the MDC adapter above.
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    LargeScreenSupport {
                        ESvcShortcutExplainerScreen(listOfCardItems)
                    }
                }
            }
        }
    }

    @Composable
    private fun ESvcShortcutExplainerScreen(listOfCardItems: List<ExplainerCardItem>) {
        val topBarTitle = stringResource(id = AppResources.StringIds.e_service_shortcuts_explainer_title)
        val listOfScreenContent = listOf(stringResource(id = AppResources.StringIds.e_service_shortcuts_explainer_content))
        // remember keeps this MutableState, which starts as true, across recompositions, and it is
        // passed below as the flag for showing the back icon.
        val bottomNavVisibility = remember { mutableStateOf(true) }
        // This looks up the NavController through the fragment's parents and throws if the
        // fragment is not inside a NavHostFragment.
        val navController = NavHostFragment.findNavController(this)

        ExplainerScreen(
            headerText = topBarTitle,
            headerSubtitleList = listOfScreenContent,
            showBackIconButton = bottomNavVisibility,
            onBackIconClick = {
                navController.popBackStack()
            },
            debouncer = debouncer,
            genericExplainerContent = {
                listOfCardItems.forEach { cardItem ->
                    ExplainerCard(item = cardItem)
                    // A spacer follows every card, including the last, so the list ends with
                    // trailing space.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.explainer_card_spacing)))
                }
            },
        )
    }

    // Leave the system bar colour unchanged on this screen
    override fun setSystemBarColor() {}
}
