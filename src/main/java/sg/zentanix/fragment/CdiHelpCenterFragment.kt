/*
 * Shows a help center screen in Compose inside a fragment, made of a header, a list of tutorial
 * entries and a platform section with a link row. Tapping a tutorial row goes through the shared
 * debouncer to onTutorialSelected, which maps the row's string resource id to a navigation action.
 * Tapping the link row calls openUrl for a custom tab, and openUri, the browser callback, sends a
 * uri to an in-app web view instead. Compose colors, typography and shapes come from the MDC theme
 * of a ContextThemeWrapper, so they follow the app's XML style.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import common.NavigationDispatcher
import common.NavigationEvent
import common.DialogFactory
import resources.ResourceIds
import common.ThemeProvider
import androidx.appcompat.view.ContextThemeWrapper
import common.navigationBarInset
import common.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.UenItem
import o.AppResources

/**
 * Hilt generates the Hilt_CdiHelpCenterFragment base and injects fields when the fragment
 * attaches, so uenStateFlow is set before onCreateView or cdiMode is first read.
 */
@AndroidEntryPoint
class CdiHelpCenterFragment : Hilt_CdiHelpCenterFragment(), CustomTabActivityHelper.BrowserCallbacks {
    /**
     * Only the current value of this flow is read, in cdiMode. The fragment never collects it.
     */
    @Inject lateinit var uenStateFlow: StateFlow<UenItem?>

    override val fragmentId: Int get() = AppResources.NavIds.fragment_help_center
    /**
     * Computed once on first access and then cached, so later emissions do not change it for this
     * instance. For example, if the flow holds null at the first read, cdiMode stays false for the
     * fragment's lifetime.
     */
    override val cdiMode: Boolean by lazy { uenStateFlow.value != null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(ContextThemeWrapper(requireContext(), ResourceIds.StyleIds.app_theme)).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle, so
            // it is torn down along with this fragment's view and not kept alive past it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // The context here is the wrapper themed with app_theme, so the colors, typography
                // and shapes read from its MDC attributes match that style.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection,
                )
                // Everything below reads MaterialTheme.colors and typography from this adapter,
                // which is built from the MDC values destructured above.
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), true, colors, typography, shapes) {
                    LargeScreenSupport {
                        CdiHelpCenterScreen()
                    }
                }
            }
        }

    @Composable
    private fun CdiHelpCenterScreen() {
        // The debouncer comes from the base class and is the same one passed to Section, so the
        // app bar and the tutorial rows share it. The back icon calls navigateUp on this
        // fragment's nav controller.
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarColor = mutableStateOf(colorResource(ResourceIds.ColorIds.bg_settings_header)),
            topAppBarBackIconClick = { NavHostFragment.findNavController(this@CdiHelpCenterFragment).navigateUp() }
        ) {
            // Remembered so the scroll position survives recomposition.
            val scrollState = rememberLazyListState()

            // padding(it) applies the scaffold's inner padding so the first item starts below the
            // top bar. The bottom contentPadding leaves space after the last item.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it),
                state = scrollState,
                contentPadding = PaddingValues(bottom = dimensionResource(ResourceIds.DimenIds.large_margin_48)),
            ) {
                item {
                    Header()
                }
                item {
                    // These ids are both the row labels and the keys that onTutorialSelected
                    // compares, so a new entry here needs a matching branch there. No headerResId
                    // is passed, so Section draws no header or top divider.
                    Section(items = listOf(AppResources.StringIds.section_tutorials_summary, AppResources.StringIds.section_tutorials_profile_summary), onTutorialSelected = this@CdiHelpCenterFragment::onTutorialSelected, debouncer = debouncer)
                }
               // The platform header, the link row and the closing spacer share one lazy item, so
               // they always appear together.
               item{
                   Text(
                       text = configContext.getString(AppResources.StringIds.help_center_platform_header)!!,
                       modifier = Modifier.padding(
                           start = dimensionResource(ResourceIds.DimenIds.large_margin_64),
                           top = dimensionResource(ResourceIds.DimenIds.large_margin_64),
                           end = dimensionResource(ResourceIds.DimenIds.large_margin_64),
                       ),
                       color = MaterialTheme.colors.onSurface,
                       style = MaterialTheme.typography.subtitle2,
                   )
                   // clickable comes before padding, so the padded area is part of the touch
                   // target across the full width.
                   Text(
                       text = configContext.getString(AppResources.StringIds.whats_new_5)!!,
                       modifier = Modifier
                           .fillMaxWidth()
                           .clickable(onClick = { openUrl("https://links.example/features/") })
                           .padding(
                               start = dimensionResource(ResourceIds.DimenIds.large_margin_64),
                               top = dimensionResource(ResourceIds.DimenIds.large_margin_48),
                               end = dimensionResource(ResourceIds.DimenIds.large_margin_64),
                               bottom = dimensionResource(ResourceIds.DimenIds.large_margin_48),
                           ),
                       color = MaterialTheme.colors.secondary,
                       style = MaterialTheme.typography.button,
                   )
                   Spacer(modifier = Modifier.navigationBarInset())
               }
            }
        }
    }

    @Composable
    private fun Header() {
        // One padding value applies on all four sides around the title and message.
        Column(modifier = Modifier.padding(dimensionResource(ResourceIds.DimenIds.large_margin_64))) {
            Text(
                text = configContext.getString(AppResources.StringIds.help_tooltip_title_1)!!,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2
            )

            Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.DimenIds.medium_margin_16)))

            Text(
                text = stringResource(AppResources.StringIds.help_tooltip_message_1),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                style = MaterialTheme.typography.body1
            )
        }
    }

    /**
     * Rows with any other id do nothing. Each branch passes the destination's fragment id to
     * navigateTo together with the default nav options.
     */
    private fun onTutorialSelected(@StringRes stringResId: Int) {
        if (stringResId == AppResources.StringIds.section_tutorials_summary) {
            val directions = CdiHelpCenterFragmentDirections
                .actionCdiHelpCenterFragmentToCdiExplainerFragment()
            NavHostFragment.findNavController(this@CdiHelpCenterFragment)
                .navigateTo(directions, AppResources.NavIds.fragment_cdi_explainer, DialogFactory.defaultNavOptions())
        } else if (stringResId == AppResources.StringIds.section_tutorials_profile_summary) {
            val directions = CdiHelpCenterFragmentDirections
                .actionCdiHelpCenterFragmentToCdiProfileExplainerFragment()
            NavHostFragment.findNavController(this@CdiHelpCenterFragment)
                .navigateTo(directions, AppResources.NavIds.fragment_cdi_profile_explainer, DialogFactory.defaultNavOptions())
        }
    }

    /**
     * A null uri is ignored. Otherwise the page opens in the in-app SimpleWebViewFragment under the
     * help center title.
     */
    override fun openUri(uri: Uri?) {
        uri?.let {
            // The uri string becomes the filePath argument and the help_center string becomes the
            // title. Navigation runs through NavigationDispatcher with this fragment's nav
            // controller.
            NavigationDispatcher.dispatch(NavHostFragment.findNavController(this), NavigationEvent.NavigateTo(
                args = SimpleWebViewFragmentArgs(
                    filePath = it.toString(),
                    titleText = getString(AppResources.StringIds.help_center)
                )
            ))
        }
    }

    /**
     * This fragment is passed as the BrowserCallbacks argument, which links the helper to openUri
     * above.
     */
    private fun openUrl(url: String) {
        HyperlinkHandler.openCustomTab(requireActivity(), ResourceIds.ColorIds.color_primary_dark, url, this)
    }

    /**
     * headerResId defaults to null. items is a list of string resource ids, and each one becomes a
     * clickable row that passes its own id to onTutorialSelected.
     */
    @Composable
    private fun Section(@StringRes headerResId: Int? = null, onTutorialSelected: (Int) -> Unit, @StringRes items: List<Int>, debouncer: DebouncedClickCallback) {
        // The top padding is applied before background, so the 16-margin gap shows the parent's
        // background and not the surface color.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(ResourceIds.DimenIds.medium_margin_16))
            .background(MaterialTheme.colors.surface)
        ) {

            // The header text and its divider are drawn only when headerResId is not null.
            headerResId?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(ResourceIds.DimenIds.large_margin_64),
                        vertical = dimensionResource(ResourceIds.DimenIds.larger_margin_72),
                    ),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.extraTypography.h6SemiBold,
                )

                Divider(
                    color = MaterialTheme.extraColors.divider,
                    startIndent = dimensionResource(ResourceIds.DimenIds.large_margin_64)
                )
            }

            // Each click goes through debouncer.onClick before reaching onTutorialSelected with
            // that row's id.
            items.forEach { stringResId ->
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { debouncer.onClick { onTutorialSelected(stringResId) } })
                    .padding(
                        horizontal = dimensionResource(ResourceIds.DimenIds.large_margin_64),
                        vertical = dimensionResource(ResourceIds.DimenIds.larger_margin_72),
                    ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the label take all the width the icon does not use, which
                    // keeps the icon at the row's end. The end padding keeps long labels clear of
                    // it.
                    Text(text = stringResource(stringResId), modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(ResourceIds.DimenIds.large_margin_80)), color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.subtitle1)
                    // The icon is decorative, so contentDescription is null and accessibility
                    // services skip it.
                    Icon(
                        painter = painterResource(AppResources.DrawableIds.selector_faq),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(ResourceIds.DimenIds.larger_margin_88)),
                        tint = MaterialTheme.colors.onSurface,
                    )
                }

                // Dividers go only between rows. With the two ids passed above, one divider
                // follows the first row and none follows the second.
                if (stringResId != items.last()) {
                    Divider(
                        color = MaterialTheme.extraColors.divider,
                        startIndent = dimensionResource(ResourceIds.DimenIds.large_margin_64)
                    )
                }
            }
        }
    }
}
