/*
 * Builds the wallet explainer screen entirely in Jetpack Compose inside a Hilt-injected fragment.
 * onCreateView prepares a fixed list of four explainer cards, then returns a ComposeView whose
 * content is themed from the hosting MDC theme and rendered through MyInfoWalletExplainerScreen.
 * That composable passes the header texts, the cards, the shared debouncer and a back action that
 * pops the navigation back stack to ExplainerScreen.
 */
package sg.zentanix.fragment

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
import o.AppResources
import sg.zentanix.sp.R
import common.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import resources.ResourceIds

@AndroidEntryPoint
class MyInfoIdentityWalletExplainerFragment :
    Hilt_MyInfoIdentityWalletExplainerFragment() {
    override val fragmentId: Int get() = AppResources.NavIds.MY_INFO_WALLET_EXPLAINER

    /**
     * Overridden with an empty body, so this fragment sets no system bar color.
     */
    override fun setSystemBarColor() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Built outside composition, so recompositions reuse this list and getString runs once per
        // view creation; the first card is image-only, the other three pair a title with a Lottie
        // animation.
        val cardItems =
            listOf(
                ExplainerCardItem(
                    imageResId = AppResources.ColorIds.SURFACE,
                    viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
                ),
                ExplainerCardItem(
                    text = getString(AppResources.StringIds.EXPLAINER_TITLE_1),
                    imageResId = AppResources.DrawableIds.LOTTIE_ANIMATION_1,
                    viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                ),
                ExplainerCardItem(
                    text = getString(AppResources.StringIds.EXPLAINER_TITLE_2),
                    imageResId = AppResources.DrawableIds.LOTTIE_ANIMATION_2,
                    viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                ),
                ExplainerCardItem(
                    text = getString(AppResources.StringIds.EXPLAINER_TITLE_3),
                    imageResId = AppResources.DrawableIds.LOTTIE_ANIMATION_3,
                    viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                ),
            )
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment's, so it is
            // disposed in onDestroyView even when the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current

                // Material theme values read from the hosting view's MDC theme
                val (colors, typography, shapes) =
                    createMdcTheme(context = context, layoutDirection = layoutDirection)
                // Dark mode is decided by ThemeProvider, separately from the colors taken from the
                // MDC theme.
                SpmCdiThemeFromMdcAdapter(
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                    darkTheme = ThemeProvider.isDarkTheme(context = context),
                ) {
                    LargeScreenSupport(content = { MyInfoWalletExplainerScreen(cardItems) })
                }
            }
        }
    }

    @Composable
    private fun MyInfoWalletExplainerScreen(cardItems: List<ExplainerCardItem>) {
        // showBackIconButton is remembered state that starts as true, so the back icon stays
        // visible across recompositions unless something changes that state.
        ExplainerScreen(
            headerText = stringResource(AppResources.StringIds.EXPLAINER_HEADER),
            headerSubtitleList =
                listOf(
                    stringResource(AppResources.StringIds.EXPLAINER_BODY),
                ),
            showBackIconButton = remember { mutableStateOf(true) },
            onBackIconClick = NavHostFragment.findNavController(this@MyInfoIdentityWalletExplainerFragment)::popBackStack,
            debouncer = debouncer,
            genericExplainerContent = {
                cardItems.forEach { item ->
                    ExplainerCard(item = item)
                    // A spacer follows every card, including the last, so the list ends with one
                    // trailing gap.
                    Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.DimenIds.SPACER_HEIGHT)))
                }
            },
        )
    }
}
