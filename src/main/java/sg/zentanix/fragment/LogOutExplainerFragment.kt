package sg.zentanix.fragment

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
import o.AppResources
import o.CoreResources
import o.ThemeProvider
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter

class LogOutExplainerFragment : BaseFragment() {
    /**
     * Built lazily because getString needs the fragment attached to a context. It is first read
     * during composition and then kept for the life of this fragment instance.
     */
    private val logoutContentList: List<ExplainerCardItem> by lazy { makeLogoutList() }

    override val fragmentId: Int get() = AppResources.NavIds.logOutExplainerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle, not the fragment's, so the composition is released
        // when the view is destroyed while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            val context = LocalContext.current
            // Reads colors, typography and shapes from the context's MDC theme, so the Compose
            // screen matches the XML theme.
            val (mdcColors, mdcTypography, mdcShapes) =
                createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )
            SpmCdiThemeFromMdcAdapter(
                displayConfig = ThemeProvider.getDisplayConfig(context),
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
     * List order is display order. Only the first card has secondary text, and it is shown bold.
     */
    private fun makeLogoutList(): List<ExplainerCardItem> = mutableListOf(
        ExplainerCardItem(
            title = getString(AppResources.StringIds.logoutCard1Title),
            titleColorId = AppResources.ColorIds.logoutCard1Color,
            itemType = ExplainerCardItem.ItemType.IMAGE_ITEM,
            secondaryText = getString(AppResources.StringIds.logoutCard1SecondaryText),
            isBoldedSecondaryText = true,
        ),
        ExplainerCardItem(
            title = getString(AppResources.StringIds.logoutCard2Title),
            titleColorId = AppResources.ColorIds.logoutCard2Color,
            itemType = ExplainerCardItem.ItemType.IMAGE_ITEM,
        ),
        ExplainerCardItem(
            title = getString(AppResources.StringIds.logoutCard3Title),
            titleColorId = AppResources.ColorIds.logoutCard3Color,
            itemType = ExplainerCardItem.ItemType.IMAGE_ITEM,
        ),
        ExplainerCardItem(
            title = getString(AppResources.StringIds.logoutCard4Title),
            titleColorId = AppResources.ColorIds.logoutCard4Color,
            itemType = ExplainerCardItem.ItemType.IMAGE_ITEM,
        ),
    )

    @Composable
    private fun LogoutExplainerScreen() {
        ExplainerScreen(
            title = stringResource(AppResources.StringIds.logoutExplainerTitle),
            subtitles = listOf(stringResource(AppResources.StringIds.logoutExplainerSubtitle)),
            showDataAvailable = remember { mutableStateOf(true) },
            // The nav controller is resolved once per composition and bound to the callback
            onBackCallback = NavHostFragment.findNavController(this)::popBackStack,
            debouncer = getDebouncer(),
            lazyListContent = { LogoutExplainerContent() },
        )
    }

    @Composable
    private fun LogoutExplainerContent() {
        for (item in logoutContentList) {
            ExplainerCard(
                explainerCardItem = item,
            )
            // A spacer follows every card, including the last, so the list ends with a trailing
            // gap.
            Spacer(modifier = Modifier.height(dimensionResource(CoreResources.Dimens.explainerCardSpacing)))
        }
    }
}
