/*
 * Shows an explainer screen built with Compose inside a fragment. onCreateView builds a fixed list
 * of four cards, wraps them in a ComposeView themed from the view-based MDC theme, and renders
 * them with MyInfoExplainerScreen. A hyperlink tap in a card goes to onActionItemClick, which
 * opens the link in a custom tab only for href cards. The fragment passes itself to the custom-tab
 * helper as its browser callbacks, and its openUri navigates to an in-app web view for a given
 * URI.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.net.Uri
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
import dagger.hilt.android.AndroidEntryPoint
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources
import resources.ResourceIds

@AndroidEntryPoint
class MyInfoExplainerFragment : Hilt_MyInfoExplainerFragment(),
    CustomTabActivityHelper.BrowserCallbacks {

    override val fragmentId: Int get() = ResourceIds.id.my_info_explainer_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The image card and the last card set no actionType, so they keep ExplainerCardItem's
        // default; only the two link cards are marked as href actions.
        val imageItem = ExplainerCardItem(
            text = getString(ResourceIds.string.my_info_explainer_image_card_title),
            imageResId = ResourceIds.drawable.my_info_explainer_image,
            viewType = ExplainerCardItem.ViewType.IMAGE_ITEM
        )
        // List order is display order: the image first, then the two link animations, then the
        // closing animation.
        val listOfCardItems = listOf(
            imageItem,
            ExplainerCardItem(
                text = getString(ResourceIds.string.my_info_explainer_first_link_card_title),
                imageResId = ResourceIds.raw.my_info_explainer_first_link_animation,
                viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                actionType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF
            ),
            ExplainerCardItem(
                text = getString(ResourceIds.string.my_info_explainer_second_link_card_title),
                imageResId = ResourceIds.raw.my_info_explainer_second_link_animation,
                viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                actionType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF
            ),
            ExplainerCardItem(
                text = getString(ResourceIds.string.my_info_explainer_last_card_title),
                imageResId = ResourceIds.raw.my_info_explainer_last_card_animation,
                viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM
            )
        )

        return ComposeView(requireContext()).apply {
            // Tying disposal to viewLifecycleOwner, not to the fragment, releases the composition
            // when the view is destroyed, for example when the fragment goes onto the back stack,
            // even though the fragment instance survives.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Material theme values derived from the view-based MDC theme
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                // Dark mode is taken from ThemeProvider, while colors, typography and shapes come
                // from the MDC theme read just above.
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    LargeScreenSupport {
                        // The card list is captured from onCreateView, so its strings are resolved
                        // once per view creation rather than on each recomposition.
                        MyInfoExplainerScreen(listOfCardItems)
                    }
                }
            }
        }
    }

    @Composable
    fun MyInfoExplainerScreen(listOfCardItems: List<ExplainerCardItem>) {
        ExplainerScreen(
            headerText = stringResource(ResourceIds.string.my_info_explainer_title),
            headerSubtitleList = (listOf(
                stringResource(ResourceIds.string.my_info_explainer_description)
            )),
            showBackIconButton = remember {
                mutableStateOf(true)
            },
            onBackIconClick = NavHostFragment.findNavController(this@MyInfoExplainerFragment)::popBackStack,
            debouncer = debouncer,
            genericExplainerContent = {
                // List of components contents
                listOfCardItems.forEach { cardItemData ->
                    ExplainerCard(
                        item = cardItemData,
                        debouncer = debouncer,
                        hyperlinkClick = { hyperlinkStr -> onActionItemClick(cardItemData.actionType, hyperlinkStr) }
                    )
                    // A spacer follows every card, including the last one.
                    Spacer(modifier = Modifier.height(dimensionResource(AppResources.dimen.explainer_card_spacing)))
                }
            }
        )
    }

    fun onActionItemClick(
        actionType: ExplainerCardItem.ActionType,
        hyperlink: String?
    ) {
        // Non-href action types are ignored, and so is a null hyperlink on an href card, so such
        // taps do nothing.
        when (actionType) {
            ExplainerCardItem.ActionType.ACTION_TYPE_HREF -> {
                hyperlink?.let {
                    openUrl(it)
                }
            }
            else -> {}
        }
    }

    /**
     * A null URI does nothing; otherwise the URI string becomes the web view's file path, with its
     * own toolbar, a lock icon and a fixed title.
     */
    override fun openUri(uri: Uri?) {
        uri?.let { uri ->
            val args = SimpleWebViewFragmentArgs(
                filePath = uri.toString(),
                useOwnToolbar = true,
                showLockIcon = true,
                titleText = getString(ResourceIds.string.web_view_title),
            )
            NavigationDispatcher.dispatch(
                NavHostFragment.findNavController(this@MyInfoExplainerFragment),
                NavigationEvent.NavigateTo(args = args)
            )
        }
    }

    /**
     * Left empty, so this screen does not change the system bar color.
     */
    override fun setSystemBarColor() {
    }

    private fun openUrl(url: String) {
        // The fragment passes itself as the BrowserCallbacks, which makes openUri the callback the
        // helper receives.
        HyperlinkHandler.openCustomTab(
            requireActivity(),
            AppResources.color.custom_tab_toolbar_color,
            url,
            this
        )
    }
}
