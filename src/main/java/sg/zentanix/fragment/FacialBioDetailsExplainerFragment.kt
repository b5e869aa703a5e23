/*
 * Shows a scrolling explainer about facial biometric details, built with Compose inside a
 * fragment. onCreateView turns four title and description string pairs into ExplainerCardItem
 * objects. It then returns a ComposeView that rebuilds the Material theme from the view's context
 * and passes the list to FaceBioDetailsExplainerScreen, which draws a header followed by one
 * spaced card per item. Both the system back action and the header's back icon pop the navigation
 * back stack.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.activity.compose.BackHandler
import androidx.navigation.fragment.findNavController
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
import common.ThemeProvider
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.model.ExplainerCardItem.ViewType
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter

class FacialBioDetailsExplainerFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Strings are resolved with getString each time the view is created, so the cards carry
        // plain text. Every item uses imageResId 0 and ViewType.TEXT_ITEM.
        val cardList: List<ExplainerCardItem> =
            listOf(
                 ExplainerCardItem(
                     text = getString(R.string.facial_bio_explainer_card_1_title),
                     imageResId = 0,
                     subtitle = getString(R.string.facial_bio_explainer_card_1_description),
                     viewType = ViewType.TEXT_ITEM,
                 ),
                ExplainerCardItem(
                    text = getString(R.string.facial_bio_explainer_card_2_title),
                    imageResId = 0,
                    subtitle = getString(R.string.facial_bio_explainer_card_2_description),
                    viewType = ViewType.TEXT_ITEM,
                ),
                ExplainerCardItem(
                    text = getString(R.string.facial_bio_explainer_card_3_title),
                    imageResId = 0,
                    subtitle = getString(R.string.facial_bio_explainer_card_3_description),
                    viewType = ViewType.TEXT_ITEM,
                ),
                ExplainerCardItem(
                    text = getString(R.string.facial_bio_explainer_card_4_title),
                    imageResId = 0,
                    subtitle = getString(R.string.facial_bio_explainer_card_4_description),
                    viewType = ViewType.TEXT_ITEM,
                ),
            )

        return ComposeView(requireContext()).apply {
            // Tying disposal to viewLifecycleOwner rather than the fragment disposes the
            // composition when the fragment's view is destroyed, and the next onCreateView builds
            // a fresh one.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val newContext = LocalContext.current
                val newLayoutDirectionAndTextReverse = LocalLayoutDirection.current
                // createMdcTheme reads colors, typography and shapes from the context's Material
                // Components theme. The current layout direction is passed so that
                // direction-dependent values match the composition.
                val (colors, typography, shapes) = createMdcTheme(
                    context = newContext,
                    layoutDirection = newLayoutDirectionAndTextReverse
                )
                // The dark flag comes from ThemeProvider, using the same context that the MDC
                // theme was read from.
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(newContext),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // Because this handler is always enabled while in the composition, system back
                    // pops the back stack here, the same action as the on-screen back icon.
                    BackHandler(
                        enabled = true,
                        onBack = {
                            findNavController().popBackStack()
                        }
                    )

                    LargeScreenSupport {
                        FaceBioDetailsExplainerScreen(cardList)
                    }
                }
            }
        }
    }

    /**
     * The header uses one title and a single subtitle from string resources. showBackIconButton is
     * remembered as true so it is kept across recompositions, and clicks go through the inherited
     * debouncer.
     */
    @Composable
    fun FaceBioDetailsExplainerScreen(list: List<ExplainerCardItem>) {
        ExplainerScreen(
            headerText = stringResource(R.string.facial_bio_explainer_title),
            headerSubtitleList = listOf(
                stringResource(R.string.facial_bio_explainer_description),
            ),
            showBackIconButton = remember { mutableStateOf(true) },
            onBackIconClick = { findNavController().popBackStack() },
            debouncer = debouncer,
            genericExplainerContent = {
                list.forEach { explainerCardItem ->
                    ExplainerCard(item = explainerCardItem)
                    // A spacer follows every card, including the last, so the content ends with
                    // one explainer_card_spacing gap.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.explainer_card_spacing)))
                }
            }
        )
    }

    override val fragmentId: Int get() = R.id.facialBioDetailsExplainerFragment

    /**
     * This override has an empty body, so the base implementation does not run for this fragment.
     */
    override fun setSystemBarColor() {
//        Not Implemented
    }
}
