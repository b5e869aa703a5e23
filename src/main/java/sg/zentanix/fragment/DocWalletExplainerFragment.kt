/*
 * Shows the document wallet explainer as Compose content hosted inside a fragment. onCreateView
 * resolves two image-style cards from resources and creates a ComposeView. That view converts the
 * view-based Material theme into the Compose theme and renders DocWalletExplainerScreen inside
 * LargeScreenSupport. The screen's back action pops the fragment's navigation back stack.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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

class DocWalletExplainerFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Titles are resolved once with the fragment's getString, so this list is fixed for the
        // lifetime of the created view; imageResId is given color resource ids.
        val explainerItems = listOf(
            ExplainerCardItem(
                getString(AppResources.string.doc_wallet_explainer_item_1_title_txt),
                imageResId = AppResources.color.doc_wallet_explainer_item_1_background,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM
            ),
            ExplainerCardItem(
                getString(AppResources.string.doc_wallet_explainer_item_2_title_txt),
                imageResId = AppResources.color.doc_wallet_explainer_item_2_background,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM
            )
        )
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, not the fragment itself, so the
            // composition is released when the view is destroyed even if the fragment instance
            // stays alive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val context = LocalContext.current
                // Material theme values taken over from the view-based MDC theme
                val (colors, typography, shapes) = createMdcTheme(context, LocalLayoutDirection.current)
                // Dark or light mode comes from ThemeProvider for this context, while colors,
                // typography and shapes come from the adapted MDC theme.
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    LargeScreenSupport {
                        DocWalletExplainerScreen(explainerItems)
                    }
                }
            }
        }
    }

    @Composable
    fun DocWalletExplainerScreen(explainerItems: List<ExplainerCardItem>) {
        val explainerHeaderTxt = stringResource(AppResources.string.doc_wallet_explainer_header_txt)
        val explainerDescText = listOf(
            stringResource(AppResources.string.doc_wallet_explainer_desc_txt),
        )
        // The remembered holder starts as true and survives recomposition; ExplainerScreen
        // receives the holder itself rather than a snapshot value.
        val enabledState = remember { mutableStateOf(true) }
        // The back callback is a method reference bound at composition; findNavController throws
        // IllegalStateException if this fragment is not hosted in a NavHost.
        ExplainerScreen(
            explainerHeaderTxt,
            explainerDescText,
            enabledState,
            NavHostFragment.findNavController(this)::popBackStack,
            debouncer,
            {
                // Every card, including the last, is followed by a spacer, so with two items there
                // are two gaps of explainer_card_spacing.
                explainerItems.forEach {
                    ExplainerCard(it)
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.explainer_card_spacing)))
                }
            }
        )
    }

    /**
     * Left empty so this fragment applies no system bar color of its own.
     */
    override fun setSystemBarColor() {
        // no-op
    }

    override val fragmentId: Int get() = AppResources.id.docWalletExplainerFragment
}
