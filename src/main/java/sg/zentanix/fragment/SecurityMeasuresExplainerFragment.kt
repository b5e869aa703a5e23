/*
 * Shows a static screen of four explanatory cards about security measures, drawn with Jetpack
 * Compose inside the ComposeView the fragment returns. onCreateView builds a Compose theme from
 * the context's MDC theme and hosts the screen inside LargeScreenSupport. The screen composable
 * supplies a back action that pops the navigation back stack and a content lambda that draws each
 * card. Card data is built once, lazily, from string resources when the content is first composed.
 * Link taps go to HyperlinkHandler with a custom-tab handler that registers this fragment as
 * callbacks, and openUri then opens only https addresses in an in-app web view.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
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
import sg.zentanix.core.ui.theme.spacing
import o.AppResources.NavIds
import o.AppResources.StringIds
import resources.ResourceIds

/** Fragment that displays a screen containing information about the app security measures. */
class SecurityMeasuresExplainerFragment : BaseFragment(), CustomTabActivityHelper.BrowserCallbacks {

    /**
     * The first access happens during composition, when the fragment is attached and getString can
     * reach resources. After that, the same list is reused on every recomposition instead of being
     * rebuilt.
     */
    private val securityMeasuresContentList: List<ExplainerCardItem> by lazy {
        makeList()
    }

    /**
     * Reports this screen's navigation destination id.
     */
    override val fragmentId: Int get() = NavIds.securityMeasuresExplainerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition is tied to viewLifecycleOwner rather than to the fragment, so it lasts
        // no longer than this view. If the view is recreated, a fresh composition is built for it.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Derive the Compose theme values from the MDC theme of the context
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                // The dark-theme flag comes from ThemeProvider for the same context. Colors,
                // typography and shapes come from the MDC theme values derived above.
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    LargeScreenSupport {
                        SecurityMeasureExplainerScreen()
                    }
                }
            }
        }
    }

    /**
     * Builds four cards in a fixed order, all with title-styled text. The second and third cards
     * also carry a preSubtitle. Only the third card uses ACTION_TYPE_HREF, so it is the only one
     * marked for link actions.
     */
    private fun makeList(): List<ExplainerCardItem> {
        return mutableListOf<ExplainerCardItem>().apply {
            add(
                ExplainerCardItem(
                    text = getString(StringIds.securityMeasuresFirstTitle),
                    subtitle = getString(StringIds.securityMeasuresFirstDescription),
                    isTextTitle = true,
                    viewType = ExplainerCardItem.ViewType.TEXT_ITEM,
                    actionType = ExplainerCardItem.ActionType.ACTION_TYPE_NONE
                )
            )

            add(
                ExplainerCardItem(
                    text = getString(StringIds.securityMeasuresSecondTitle),
                    isTextTitle = true,
                    preSubtitle = getString(StringIds.securityMeasuresSecondSubtitle),
                    viewType = ExplainerCardItem.ViewType.TEXT_ITEM,
                    subtitle = getString(StringIds.securityMeasuresSecondDescription),
                    actionType = ExplainerCardItem.ActionType.ACTION_TYPE_NONE,
                    )
            )

            add(
                ExplainerCardItem(
                    text = getString(StringIds.securityMeasuresThirdTitle),
                    isTextTitle = true,
                    preSubtitle = getString(StringIds.securityMeasuresThirdSubtitle),
                    viewType = ExplainerCardItem.ViewType.TEXT_ITEM,
                    subtitle = getString(StringIds.securityMeasuresThirdDescription),
                    actionType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF
                )
            )

            add(
                ExplainerCardItem(
                    text = getString(StringIds.securityMeasuresFourthTitle),
                    isTextTitle = true,
                    subtitle = getString(StringIds.securityMeasuresFourthDescription),
                    viewType = ExplainerCardItem.ViewType.TEXT_ITEM,
                    actionType = ExplainerCardItem.ActionType.ACTION_TYPE_NONE
                )
            )
        }
    }

    @Composable
    fun SecurityMeasureExplainerScreen() {
        // The back button is held as remembered state that is set to true and never changed here.
        // Pressing it pops this fragment off the navigation back stack.
        ExplainerScreen(
            headerText = stringResource(StringIds.securityMeasuresTitle),
            showBackIconButton = remember { mutableStateOf(true) },
            onBackIconClick = { findNavController().popBackStack() },
            debouncer = debouncer,
            genericExplainerContent = {
                SecurityMeasureExplainerContent()
            }
        )
    }

    @Composable
    private fun SecurityMeasureExplainerContent() {
        val itemList = securityMeasuresContentList

        // Each card is followed by a spacing03 spacer, so the last card also gets space below it.
        for (item in itemList) {
            ExplainerCard(
                item = item,
                isTextTitle = item.isTextTitle,
                hyperlinkClick = { link ->
                    dynamicHyperlinkClick(link)
                },
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))
        }
    }

    private fun dynamicHyperlinkClick(
        link: String
    ) {
        // Passes the link to HyperlinkHandler together with a handler lambda. That lambda opens
        // the link in a custom tab themed with customTabColorScheme and passes this fragment as
        // callbacks, which is how openUri below can receive a URI.
        HyperlinkHandler.handleHyperlink(
            null,
            url = link,
            activity = requireActivity(),
            handler = {
                HyperlinkHandler.openCustomTab(
                    activity = requireActivity(),
                    colorRes = ResourceIds.ColorIds.customTabColorScheme,
                    url = link,
                    callbacks = this
                )
            }
        )
    }

    override fun openUri(uri: Uri?) {
        // check if the custom tab URL is https else ignore
        val url = uri?.toString()?.takeIf { URLUtil.isHttpsUrl(it) }?.toString()
        if (!url.isNullOrBlank()) {
            // Navigates to SimpleWebViewFragment, passing the URL as filePath with JavaScript
            // enabled.
            NavigationDispatcher.dispatch(
                navController = findNavController(),
                event = NavigationEvent.NavigateTo(
                    args = SimpleWebViewFragmentArgs(
                        filePath = url,
                        enableJs = true
                    )
                )
            )
        }
    }
}
