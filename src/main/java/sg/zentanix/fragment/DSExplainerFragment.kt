/*
 * Shows a two-tab explainer in Compose inside a fragment, with one tab of cards about what the
 * feature is and one about how to sign, each card list built once from string and color resources.
 * onCreateView reads the current back-stack destination to decide whether the screen was reached
 * from activation. That flag picks the tab shown first and whether each tab ends with an action
 * button. The button reads the signing type from a view model shared across the onboarding
 * navigation graph, then either closes the app link, goes home while clearing that graph, or pops
 * back. The back icon and the button share one debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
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
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.AppLinkChecker
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.model.ExplainerCardItem.ViewType
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.initialIndexTabPagerState
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.DSOnboardingProcessViewModel

class DSExplainerFragment: BaseFragment() {
    /**
     * Scoped to the onboarding navigation graph, so fragments in that graph share this instance
     * and its signingType until the graph is popped off the back stack.
     */
    private val viewModel: DSOnboardingProcessViewModel by hiltNavGraphViewModels(R.id.digitalSigningOnboardingNavigation)

    override val fragmentId: Int get() = R.id.dsExplainerFragment

    /**
     * Lazy, so getString runs on first access during composition, after the fragment is attached,
     * and recompositions reuse the same list instead of rebuilding it.
     */
    private val whatIsItList by lazy {
        makeWhatIsItList()
    }

    private val howToSignList by lazy {
        makeHowToSignList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when there is no current back-stack entry, and null never equals either id below,
        // so fromActivation is then false.
        val currentDestination = findNavController().currentBackStackEntry?.destination?.id

        // True only for the two show-fragment destinations, and this one flag drives both the
        // initial tab and whether DSExplainerButton appears in each tab.
        val fromActivation = currentDestination == R.id.ds_root_document_show_fragment || currentDestination == R.id.ds_sign_show_fragment

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's own lifecycle, so it is torn down when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Turns the context's Material Components theme into Compose colors, typography
                // and shapes, which the adapter below applies along with the dark-theme flag.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Each TabItem's index matches its position in this list, and tabIndex below
                    // relies on that.
                    val tabItemList = listOf(
                        TabItem(
                            index = 0,
                            tabText = stringResource(R.string.tab_title_first_section),
                            tabContent = {
                                whatIsItList.forEach {
                                    // Every card is followed by a spacer, including the last one,
                                    // so the button gets this gap plus its own top padding.
                                    ExplainerCard(item = it)

                                    Spacer(
                                        modifier = Modifier.height(
                                            dimensionResource(
                                                id = R.dimen.spacer_height
                                            )
                                        )
                                    )
                                }
                                if (fromActivation) DSExplainerButton()
                            }
                        ),
                        TabItem(
                            index = 1,
                            tabText = stringResource(R.string.tab_title_second_section),
                            tabContent = {
                                howToSignList.forEach {
                                    ExplainerCard(item = it)

                                    Spacer(
                                        modifier = Modifier.height(
                                            dimensionResource(
                                                id = R.dimen.spacer_height
                                            )
                                        )
                                    )
                                }

                                if (fromActivation) DSExplainerButton()
                            }
                        )
                    )

                    // For example, arriving from a show fragment gives index 1 (the how-to-sign
                    // tab); any other destination, or none, gives 0.
                    val tabIndex =
                        if (fromActivation) tabItemList[1].index else tabItemList[0].index

                    val tabPagerState = initialIndexTabPagerState(tabIndex, tabItemList)

                    LargeScreenSupport(
                        content = {
                            DSExplainerScreen(tabItemList, tabPagerState)
                        })
                }
            }
        }
    }

    @Composable
    private fun DSExplainerScreen(tabItemList: List<TabItem>, tabPagerState: PagerState) {
        val screenTitle = stringResource(id = R.string.screen_title)

        val screenSubtitle = listOf(
            stringResource(R.string.screen_subtitle_first),
            stringResource(R.string.screen_subtitle_second)
        )

        ExplainerScreen(
            headerText = screenTitle,
            headerSubtitleList = screenSubtitle,
            showBackIconButton = remember {
                // Remembered so the same state object survives recomposition, and it is never set
                // to false here, so the back icon always shows.
                mutableStateOf(true)
            },
            onBackIconClick = findNavController()::popBackStack,
            debouncer = debouncer,
            tabItemList = tabItemList,
            tabPagerState = tabPagerState
        )
    }

    /**
     * Left empty so this fragment makes no change to the system bar colors.
     */
    override fun setSystemBarColor() {
    }

    /**
     * Uses getString, so the fragment must be attached; whatIsItList calls it lazily for that
     * reason, and each card gets a color resource as its imageResId.
     */
    private fun makeWhatIsItList(): MutableList<ExplainerCardItem> {
        return mutableListOf(
            ExplainerCardItem(
                text = getString(R.string.what_is_it_first), imageResId = R.color.what_is_it_icon_first,
                viewType = ViewType.IMAGE_ITEM
            ),
            ExplainerCardItem(
                text = getString(R.string.what_is_it_second), imageResId = R.color.what_is_it_icon_second,
                viewType = ViewType.IMAGE_ITEM
            ),
            ExplainerCardItem(
                text = getString(R.string.what_is_it_third), imageResId = R.color.what_is_it_icon_third,
                viewType = ViewType.IMAGE_ITEM
            )
        )
    }

    /**
     * Built the same way as makeWhatIsItList; only the text and color resources differ.
     */
    private fun makeHowToSignList(): MutableList<ExplainerCardItem> {
        return mutableListOf(
            ExplainerCardItem(
                text = getString(R.string.how_to_sign_first), imageResId = R.color.how_to_sign_icon_first,
                viewType = ViewType.IMAGE_ITEM
            ),
            ExplainerCardItem(
                text = getString(R.string.how_to_sign_second), imageResId = R.color.how_to_sign_icon_second,
                viewType = ViewType.IMAGE_ITEM
            ),
            ExplainerCardItem(
                text = getString(R.string.how_to_sign_third), imageResId = R.color.how_to_sign_icon_third,
                viewType = ViewType.IMAGE_ITEM
            )
        )
    }

    @Composable
    private fun DSExplainerButton() {
        // Read once and reused for both start and end so the button's horizontal insets stay
        // symmetric.
        val horizontalDimensionPadding = dimensionResource(id = R.dimen.button_padding_start)
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalDimensionPadding,
                    top = dimensionResource(id = R.dimen.spacer_height),
                    end = horizontalDimensionPadding,
                    bottom = dimensionResource(id = R.dimen.button_padding_bottom)
                ),
            buttonText = stringResource(id = R.string.button_label),
            debouncer = debouncer,
        ) {
            onActionItemClicked()
        }
    }

    private fun onActionItemClicked() {
        // Renewal is the only signing type that leaves the onboarding flow; every other type takes
        // the else branch and simply goes back.
        if (viewModel.signingType == DSWelcomeFragment.DigitalSigningOnboardType.SIGN_TYPE_DOC_RENEWAL) {
            // When the activity was opened through an app link, the dialog factory's closeAppLink
            // handles the exit instead of in-app navigation.
            if (AppLinkChecker.isAppLink(requireActivity())) {
                DialogFactory.closeAppLink(requireActivity())
            } else {
                // Sends a Home event with left-in, right-out navigation options built by the
                // dialog factory.
                NavigationDispatcher.dispatch(
                    findNavController(),
                    NavigationEvent.Home(
                        DialogFactory.buildUponLeftInRightOutNavOptions {
                            // With inclusive set, the whole onboarding graph leaves the back
                            // stack, so Back from Home cannot return here and the graph-scoped
                            // view model is cleared.
                            popUpTo(R.id.digitalSigningOnboardingNavigation) {
                                inclusive = true
                            }
                        }
                    )
                )
            }
        } else {
            // Returns to whichever screen opened this explainer.
            findNavController().popBackStack()
        }

    }
}
