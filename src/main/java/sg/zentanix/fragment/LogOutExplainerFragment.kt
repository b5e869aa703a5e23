/*
 * Shows the logout explainer screen with Jetpack Compose inside a fragment. onCreateView builds a
 * ComposeView whose content is themed from the context's Material theme, wrapped in
 * LargeScreenSupport, and then hands off to LogoutExplainerScreen. That screen supplies the header
 * strings, a back action that pops the navigation back stack, and LogoutExplainerContent. The
 * content draws each card from a lazily built list. That list calls getString, so it is only first
 * read during composition, while the fragment is attached.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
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

class LogOutExplainerFragment : BaseFragment() {
    /**
     * The lazy delegate builds the list on its first read, in LogoutExplainerContent, and then
     * keeps it for the life of this fragment object, so later recompositions reuse the same
     * strings.
     */
    private val logoutContentList: List<ExplainerCardItem> by lazy { makeLogoutList() }

    override val fragmentId: Int get() = AppResources.NavIds.logOutExplainerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is tied to the view's lifecycle rather than the fragment's. It is
        // therefore disposed when the view is destroyed, for example when the fragment goes onto
        // the back stack, and a fresh one is built with the next view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            val context = LocalContext.current
            // createMdcTheme reads the Material attributes of this context's theme. The result is
            // destructured into colors, typography and shapes, which are passed straight into the
            // app theme below.
            val (mdcColors, mdcTypography, mdcShapes) =
                createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )
            SpmCdiThemeFromMdcAdapter(
                darkTheme = ThemeProvider.isDarkTheme(context),
                colors = mdcColors,
                typography = mdcTypography,
                shapes = mdcShapes,
            ) {
                LargeScreenSupport {
                    LogoutExplainerScreen()
                }
            }
        }
    }

    /**
     * List order is display order. Only the first card sets a subtitle and isTextTitle = true; the
     * other three fall back to the constructor defaults for those fields. imageResId is given
     * color resource ids here.
     */
    private fun makeLogoutList(): List<ExplainerCardItem> = mutableListOf(
        ExplainerCardItem(
            text = getString(AppResources.StringIds.logoutCard1Title),
            imageResId = AppResources.ColorIds.logoutCard1Color,
            viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            subtitle = getString(AppResources.StringIds.logoutCard1SecondaryText),
            isTextTitle = true,
        ),
        ExplainerCardItem(
            text = getString(AppResources.StringIds.logoutCard2Title),
            imageResId = AppResources.ColorIds.logoutCard2Color,
            viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
        ),
        ExplainerCardItem(
            text = getString(AppResources.StringIds.logoutCard3Title),
            imageResId = AppResources.ColorIds.logoutCard3Color,
            viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
        ),
        ExplainerCardItem(
            text = getString(AppResources.StringIds.logoutCard4Title),
            imageResId = AppResources.ColorIds.logoutCard4Color,
            viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
        ),
    )

    @Composable
    private fun LogoutExplainerScreen() {
        ExplainerScreen(
            headerText = stringResource(AppResources.StringIds.logoutExplainerTitle),
            headerSubtitleList = listOf(stringResource(AppResources.StringIds.logoutExplainerSubtitle)),
            showBackIconButton = remember { mutableStateOf(true) },
            // The nav controller is resolved once per composition and bound to the callback
            onBackIconClick = NavHostFragment.findNavController(this)::popBackStack,
            debouncer = debouncer,
            genericExplainerContent = { LogoutExplainerContent() },
        )
    }

    @Composable
    private fun LogoutExplainerContent() {
        // A spacer follows every card, including the last, so the four cards are followed by four
        // spacers.
        for (item in logoutContentList) {
            ExplainerCard(
                item = item,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.explainer_card_spacing)))
        }
    }
}
