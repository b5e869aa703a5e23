/*
 * Shows a facial biometrics onboarding explainer as a Compose screen hosted in a fragment.
 * onCreateView builds the card list once from string and drawable resources. It then sets content
 * that applies a theme adapted from the Material Components theme and renders the screen. The
 * system back action and the header back icon both pop the navigation back stack. Taps on links in
 * the HTML description go to onActionItemClicked, which navigates to the details explainer only
 * for the link named clickableLink.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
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
import sg.zentanix.sp.R as CoreResources
import common.DialogFactory
import androidx.activity.compose.BackHandler
import common.safeNavigate
import common.ThemeProvider
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources

class FacialBioExplainerFragment : BaseFragment() {
    /**
     * Has an empty body, so this screen makes no system bar colour change of its own.
     */
    override fun setSystemBarColor() {
    }

    /**
     * Overrides the base fragment's id with this explainer's destination id.
     */
    override val fragmentId: Int get() = AppResources.id.facialBioExplainerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The list is built outside setContent, so every recomposition reuses the same items and
        // getString runs only once per view creation.
        val itemList: List<ExplainerCardItem> = makeList()
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                // createMdcTheme reads the Material Components theme from the context and converts
                // it to Compose colors, typography and shapes. These are handed to the app theme
                // wrapper together with the dark-mode flag.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // Enabled unconditionally, so while this content is composed it intercepts the
                    // system back action and pops this fragment's back stack, matching the header
                    // back icon.
                    BackHandler(true) {
                        NavHostFragment.findNavController(this@FacialBioExplainerFragment).popBackStack()
                    }
                    LargeScreenSupport {
                        FacialBioExplainerScreen(itemList)
                    }
                }
            }
        }
    }

    @Composable
    fun FacialBioExplainerScreen(itemList: List<ExplainerCardItem>) {
        // Holds the resolved title text, not a resource id.
        val titleId = stringResource(AppResources.string.facial_bio_onboarding_title)

        ExplainerScreen(
            headerText = titleId,
            showBackIconButton = remember { mutableStateOf(true) },
            onBackIconClick = { NavHostFragment.findNavController(this).popBackStack() },
            debouncer = debouncer,
            genericExplainerContent = {
            itemList.forEach { item ->
                ExplainerCard(item)
                // A spacer follows every card, including the last, so the description below gets
                // this gap plus its own top padding.
                Spacer(modifier = Modifier.height(dimensionResource(CoreResources.dimen.def_space)))
            }

            val textID = AppResources.string.facial_bio_onboarding_description
            TextFromHtml(
                Modifier.fillMaxWidth()
                    .padding(
                        start = dimensionResource(CoreResources.dimen.dashboard_text_padding_start_end),
                        top = dimensionResource(CoreResources.dimen.def_space),
                        end = dimensionResource(CoreResources.dimen.dashboard_text_padding_start_end),
                        bottom = dimensionResource(CoreResources.dimen.small_padding)
                    ),
                textColor = MaterialTheme.colors.onBackground,
                text = stringResource(textID),
                style = MaterialTheme.typography.body2,
                debouncer = debouncer,
                hyperlinkClick = { hyperlinkStr ->
                    onActionItemClicked(hyperlinkStr)
                },
            )
        })
    }

    /**
     * Only the link string clickableLink leads anywhere: it opens the details explainer. Any other
     * link string falls into the empty else branch and is ignored.
     */
    fun onActionItemClicked(link: String) {
        when (link) {
            "clickableLink" -> {
                val directions =
                    FacialBioExplainerFragmentDirections.actionFacialBioOnboardingFragmentToFacialBioDetailsExplainerFragment()
                // Passes the nav controller, the generated action, a destination id and the
                // default nav options; how that id is used is decided inside safeNavigate.
                safeNavigate(
                    NavHostFragment.findNavController(this),
                    directions,
                    AppResources.id.facialBioOnboardingFragment,
                    DialogFactory.defaultNavOptions(),
                )
            }

            else -> {}
        }
    }

    /**
     * Four image cards in fixed order. getString needs the fragment attached to a context, which
     * holds when this is called from onCreateView.
     */
    private fun makeList(): List<ExplainerCardItem> =
        listOf(
            ExplainerCardItem(
                text = getString(AppResources.string.facial_bio_onboarding_card1),
                imageResId = AppResources.drawable.facial_bio_onboarding_card1_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.string.facial_bio_onboarding_card2),
                imageResId = AppResources.drawable.facial_bio_onboarding_card2_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.string.facial_bio_onboarding_card3),
                imageResId = AppResources.drawable.facial_bio_onboarding_card3_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.string.facial_bio_onboarding_card4),
                imageResId = AppResources.drawable.facial_bio_onboarding_card4_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
        )
}
