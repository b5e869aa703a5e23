/*
 * Shows a profile explainer screen in Compose inside a fragment: onCreateView builds a themed
 * ComposeView whose content renders AboutProfileScreen, which lists four cards from a lazily built
 * list. Hyperlink taps on a card flow through onActionItemClick to openUrl, which opens a custom
 * tab and hands this fragment over as the browser callbacks. openUri, the callback side, navigates
 * instead to an in-app web view, with a title picked from the URI.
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
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import common.NavigationDispatcher
import common.NavigationEvent
import resources.ResourceIds
import common.ThemeProvider
import androidx.appcompat.view.ContextThemeWrapper
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources

class CdiProfileExplainerFragment : BaseDiFragment(), CustomTabActivityHelper.BrowserCallbacks {

    override val fragmentId: Int get() = AppResources.NavIds.cdiProfileExplainerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The theme wrapper gives the Compose view a context carrying the app theme, so
        // createMdcTheme below reads its colours, typography and shapes from that theme and not
        // from whatever theme the activity has.
        val composeView =
            ComposeView(ContextThemeWrapper(requireContext(), ResourceIds.StyleIds.Theme_DigitalServices))
        // Disposing on the view lifecycle rather than the fragment's releases the composition when
        // the view is destroyed, such as when the fragment goes to the back stack while the
        // fragment itself lives on.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        )
        composeView.setContent {
            val context = LocalContext.current
            val mdcParams =
                createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )

            SpmCdiThemeFromMdcAdapter(
                ThemeProvider.isDarkTheme(context),
                true,
                mdcParams.colors,
                mdcParams.typography,
                mdcParams.shapes,
            ) {
                LargeScreenSupport {
                    AboutProfileScreen()
                }
            }
        }
        return composeView
    }

    /**
     * Built on first read, which happens during composition of AboutProfileContent while the
     * fragment is attached, as getString needs; the same list is then reused for every
     * recomposition of this fragment instance.
     */
    private val aboutProfileContentList: List<ExplainerCardItem> by lazy {
        makeAboutProfileList()
    }

    private fun makeAboutProfileList(): List<ExplainerCardItem> {
        // Card order here is display order. Only the second and third cards carry
        // ACTION_TYPE_HREF, so only their links open anything; the last card sets no actionType,
        // and taps on its links are ignored.
        val list = mutableListOf(
            ExplainerCardItem(
                text = getString(AppResources.StringIds.about_profile_image_card),
                imageResId = AppResources.ColorIds.about_profile_image_card,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.about_profile_first_link_card),
                viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                imageResId = AppResources.DrawableIds.about_profile_first_link_card,
                actionType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.about_profile_second_link_card),
                viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                imageResId = AppResources.DrawableIds.about_profile_second_link_card,
                actionType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.about_profile_last_card),
                viewType = ExplainerCardItem.ViewType.LOTTIE_ITEM,
                imageResId = AppResources.DrawableIds.about_profile_last_card,
            ),
        )
        return list
    }

    private fun onActionItemClick(
        actionType: ExplainerCardItem.ActionType?,
        url: String?,
    ) {
        // A null actionType or any type other than HREF falls to the empty branch, and an HREF
        // with a null url also does nothing.
        when (actionType) {
            ExplainerCardItem.ActionType.ACTION_TYPE_HREF -> url?.let { openUrl(it) }
            else -> {}
        }
    }

    /**
     * Reached through the BrowserCallbacks interface that openUrl gives to the custom tab helper;
     * a null uri skips navigation entirely. The "faq" check is case sensitive, so a URI containing
     * only "FAQ" gets the Digital Services title.
     */
    override fun openUri(uri: Uri?) {
        uri?.apply {
            NavigationDispatcher.dispatch(
                NavHostFragment.findNavController(this@CdiProfileExplainerFragment),
                NavigationEvent.NavigateTo(
                    args = SimpleWebViewFragmentArgs(
                        filePath = uri.toString(),
                        // The page title names the FAQ for FAQ links and the digital services otherwise
                        titleText = getString(
                            AppResources.StringIds.web_view_title_format,
                            if (uri.toString()
                                    .contains("faq")
                            ) {
                                "FAQ"
                            } else {
                                "Digital Services"
                            },
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Passing this fragment as callbacks gives the helper access to openUri above; the toolbar
     * colour comes from a shared resource.
     */
    private fun openUrl(url: String) {
        HyperlinkHandler.openCustomTab(
            requireActivity(),
            colorRes = ResourceIds.ColorIds.browser_toolbar,
            url = url,
            callbacks = this,
        )
    }

    @Composable
    fun AboutProfileScreen() {
        val title = stringResource(AppResources.StringIds.about_profile_title)
        val description = listOf(stringResource(AppResources.StringIds.about_profile_description))
        // Remembered as true and never changed here, so the back icon is always shown.
        val isLargeScreen = remember { mutableStateOf(true) }

        // The back icon pops this fragment's navigation back stack. The single description string
        // is wrapped in a one-element list because the header takes a list of subtitles.
        ExplainerScreen(
            headerText = title,
            headerSubtitleList = description,
            showBackIconButton = isLargeScreen,
            onBackIconClick = NavHostFragment.findNavController(this@CdiProfileExplainerFragment)::popBackStack,
            debouncer = debouncer,
            genericExplainerContent = { AboutProfileContent() },
        )
    }

    @Composable
    private fun AboutProfileContent() {
        // Each card is followed by a spacer, including the last one. Its hyperlink taps are routed
        // with that card's own actionType, so links in cards without HREF are ignored.
        aboutProfileContentList.forEach { item ->
            ExplainerCard(
                item = item,
                debouncer = debouncer,
                hyperlinkClick = { hyperlinkStr ->
                    onActionItemClick(item.actionType, hyperlinkStr)
                },
            )
            Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.DimenIds.explainer_card_spacing)))
        }
    }

    /**
     * Empty override, so this screen applies no system bar colour of its own.
     */
    override fun setSystemBarColor() {
    }
}
