/*
 * Shows a three-step identity verification explainer inside a fragment by hosting a Compose UI in
 * a ComposeView. onCreateView first builds the card list from string and color resources, then
 * sets up a Compose theme from the view's Material Components theme and hands the list to
 * VerifyMyInfoExplainerScreen. That composable draws the header, subtitle, back button and one
 * card per item. Tapping back pops the navigation back stack.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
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
import androidx.navigation.fragment.findNavController
import common.ThemeProvider
import com.google.accompanist.themeadapter.material.createMdcTheme
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter

class MyInfoVerifyIdentityExplainerFragment : Hilt_MyInfoVerifyIdentityExplainerFragment() {
    override val fragmentId: Int get() = R.id.myInfoVerifyIdentityExplainerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Strings are resolved with getString here, outside composition, once per view creation;
        // list order is the order the steps appear on screen.
        val listOfCardItems = listOf(
            ExplainerCardItem(
                text = getString(R.string.myInfoVerificationId_text_subtitle1),
                imageResId = R.color.image_myInfo_verifyIdentityExplainer_step1,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(R.string.myInfoVerificationId_text_subtitle2),
                imageResId = R.color.image_myInfo_verifyIdentityExplainer_step2,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(R.string.myInfoVerificationId_text_subtitle3),
                imageResId = R.color.image_myInfo_verifyIdentityExplainer_step3,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
        )

        return requireContext().let {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
            // than disposing it when the view detaches from the window, so it follows the fragment
            // view and not the window.
            ComposeView(it).also { view ->
                view.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
                )
                view.setContent {
                    val context = LocalContext.current
                    // Reads colors, typography and shapes from the Material Components theme in
                    // the context, so the Compose screen matches the view theme; run exposes them
                    // as receiver properties below.
                    val mdcTheme = createMdcTheme(context, LocalLayoutDirection.current)
                    mdcTheme.run {
                        // The dark-mode flag comes from ThemeProvider.isDarkTheme for this context
                        // and is passed next to the adapted colors.
                        SpmCdiThemeFromMdcAdapter(
                            ThemeProvider.isDarkTheme(context),
                            colors = colors,
                            typography = typography,
                            shapes = shapes,
                        ) {
                            LargeScreenSupport {
                                VerifyMyInfoExplainerScreen(
                                    listOfCardItems = listOfCardItems,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Header and subtitle come from string resources; the back button's visibility is a remembered
     * state set to true, so it keeps its value across recompositions. The back handler is a bound
     * reference to popBackStack on the fragment's NavController.
     */
    @Composable
    fun VerifyMyInfoExplainerScreen(listOfCardItems: List<ExplainerCardItem>) {
        ExplainerScreen(
            headerText = stringResource(R.string.myInfoVerificationId_text_explainerTitle),
            headerSubtitleList = listOf(stringResource(R.string.myInfoVerificationId_text_explainerDesc)),
            showBackIconButton = remember { mutableStateOf(true) },
            onBackIconClick = findNavController()::popBackStack,
            debouncer = debouncer,
            {
                // A spacer follows every card, including the last, so the list also ends with one
                // card-spacing gap.
                listOfCardItems.forEach {
                    ExplainerCard(item = it)
                    Spacer(Modifier.height(dimensionResource(R.dimen.explainerCardSpacing)))
                }
            },
        )
    }

    /**
     * Empty override, so this screen does not change the system bar colors.
     */
    override fun setSystemBarColor() { }
}
