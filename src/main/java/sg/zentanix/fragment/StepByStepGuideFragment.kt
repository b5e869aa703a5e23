/*
 * Builds a Compose guide screen inside a fragment, with two tabs that each show four illustrated
 * step cards. onCreateView reads the current back stack destination once to decide whether the
 * user arrived from one of three activation destinations. That single flag then drives the back
 * handler, the header back icon and a trailing button on each tab. When the flag is set, both
 * system back and the activate button go through postActivationButtonAction, which navigates home
 * and clears the activation stack; otherwise back just pops. The card lists are built lazily from
 * string resources the first time a tab composes.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources
import resources.ResourceIds

/**
 * Step-by-step guide explainer screen using Desktop and Mobile tabs.
 */
class StepByStepGuideFragment : BaseDiFragment() {

    /**
     * Lazy, so getString runs only when the desktop tab first composes, while the fragment is
     * attached; later recompositions reuse the same list.
     */
    private val desktopContentList: List<ExplainerCardItem> by lazy { makeDesktopList() }
    /**
     * Built lazily like the desktop list; the two lists differ only in the step-two text and the
     * step-one and step-two images.
     */
    private val mobileContentList: List<ExplainerCardItem> by lazy { makeMobileList() }

    /**
     * Gives the base fragment this screen's navigation id.
     */
    override val fragmentId: Int get() = AppResources.NavIds.stepByStepGuide

    @Suppress("LocalVariableName")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Use ComposeView as the root view creator.
        val composeView = ComposeView(requireContext())

        // Determine if we came from activation flow
        val destinationId = findNavController().currentBackStackEntry?.destination?.id
        // Computed once per view creation, not per recomposition. A null back stack entry or any
        // other destination id gives false, which selects the plain pop-back behavior everywhere
        // below.
        val fromActivation = destinationId == AppResources.NavIds.fromActivationDestinationA ||
            destinationId == AppResources.NavIds.fromActivationDestinationB ||
            destinationId == AppResources.NavIds.fromActivationDestinationC

        // Disposes the composition when the fragment's view lifecycle is destroyed, so it follows
        // the view rather than window attachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        composeView.setContent {
            val context = LocalContext.current
            val layoutDirection = LocalLayoutDirection.current

            // Theme values are read from the context's MDC theme and passed unchanged to the theme
            // wrapper below.
            val (_colors, _typography, _shapes) = createMdcTheme(context = context, layoutDirection = layoutDirection)

            // Always enabled, so system back is always handled here. The action runs through
            // debouncer.onClick, and its branch uses the activation flag captured above.
            BackHandler(enabled = true) {
                debouncer.onClick {
                    if (fromActivation) {
                        postActivationButtonAction()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }

            // Dark mode is decided per context by ThemeProvider; the tabs and screen are composed
            // inside this theme so they pick up its colors, typography and shapes.
            SpmCdiThemeFromMdcAdapter(
                darkTheme = ThemeProvider.isDarkTheme(context),
                colors = _colors,
                typography = _typography,
                shapes = _shapes,
            ) {
                val desktopText = stringResource(id = AppResources.StringIds.desktopTabLabel)
                val mobileText = stringResource(id = AppResources.StringIds.mobileTabLabel)

                // Indices 0 and 1 follow the pager page order. Both tabs get the same activation
                // flag, so the activate button appears under both lists or under neither.
                val tabItemList = listOf(
                    sg.zentanix.core.ui.components.TabItem(
                        0,
                        tabText = desktopText,
                        tabContent = { DesktopTab(fromActivation) },
                    ),
                    sg.zentanix.core.ui.components.TabItem(
                        1,
                        tabText = mobileText,
                        tabContent = { MobileTab(fromActivation) },
                    ),
                )
                // The page count lambda reads the list size, which is 2 here.
                val tabPagerState = rememberPagerState(pageCount = { tabItemList.size })

                LargeScreenSupport {
                    StepByStepScreen(fromActivation, tabItemList, tabPagerState)
                }
            }
        }
        return composeView
    }

    @Composable
    @Suppress("LocalVariableName")
    internal fun StepByStepScreen(fromActivation: Boolean, tabItemList: List<sg.zentanix.core.ui.components.TabItem>, tabPagerState: PagerState) {
        // Header title and a one-element subtitle list, both resolved from string resources during
        // composition.
        val screenTitle = stringResource(id = AppResources.StringIds.screenTitle)
        val descriptionList = listOf(stringResource(id = AppResources.StringIds.screenDescription))
        // The header back icon shows only outside the activation flow. remember seeds the state
        // from the flag on first composition and keeps that state across recompositions.
        val shouldShowScreenAnnouncement = remember { mutableStateOf(!fromActivation) }
        // Captured during composition and used by the back icon click, which always pops
        // regardless of the activation flag.
        val fragmentNavController = findNavController()

        ExplainerScreen(
            headerText = screenTitle,
            headerSubtitleList = descriptionList,
            showBackIconButton = shouldShowScreenAnnouncement,
            onBackIconClick = { fragmentNavController.popBackStack() },
            debouncer = debouncer,
            tabItemList = tabItemList,
            tabPagerState = tabPagerState,
        )
    }

    /**
     * Prepares a list of items to show on the desktop tab.
     */
    private fun makeDesktopList(): MutableList<ExplainerCardItem> {
        // Four cards in fixed step order. Steps one, three and four reuse the same text ids as the
        // mobile list, and steps three and four also reuse the same image ids.
        return mutableListOf(
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepOneTitle),
                imageResId = AppResources.ColorIds.stepOneDesktopImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepTwoDesktopTitle),
                imageResId = AppResources.ColorIds.stepTwoDesktopImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepThreeTitle),
                imageResId = AppResources.ColorIds.stepThreeImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepFourTitle),
                imageResId = AppResources.ColorIds.stepFourImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
        )
    }

    /**
     * Prepares a list of items to show on the mobile tab.
     */
    private fun makeMobileList(): MutableList<ExplainerCardItem> {
        // Same four-step order as the desktop list, so both tabs read as parallel instructions.
        return mutableListOf(
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepOneTitle),
                imageResId = AppResources.ColorIds.stepOneMobileImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepTwoMobileTitle),
                imageResId = AppResources.ColorIds.stepTwoMobileImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepThreeTitle),
                imageResId = AppResources.ColorIds.stepThreeImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
            ExplainerCardItem(
                text = getString(AppResources.StringIds.stepFourTitle),
                imageResId = AppResources.ColorIds.stepFourImage,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
            ),
        )
    }

    /**
     * Composed only when the activation flag is true; it is reached only through DesktopTab or
     * MobileTab.
     */
    @Composable
    private fun ActivationButton() {
        // Padding comes from dimension resources: equal start and end, the shared vertical spacing
        // on top, and a separate bottom value.
        val horizontalPadding = dimensionResource(ResourceIds.DimenIds.horizontalPadding)
        val verticalSpacing = dimensionResource(ResourceIds.DimenIds.verticalSpacing)
        val bottomPadding = dimensionResource(ResourceIds.DimenIds.bottomPadding)

        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = verticalSpacing,
                    end = horizontalPadding,
                    bottom = bottomPadding,
                ),
            buttonText = stringResource(id = AppResources.StringIds.activateButtonLabel),
            debouncer = debouncer,
            onClick = { postActivationButtonAction() },
        )
    }

    /**
     * Performs the same navigation from the activate button and from system back in the activation
     * flow.
     */
    internal fun postActivationButtonAction() {
        val fragmentNavController = findNavController()
        // Pops up to and including the activation root destination, so back from home does not
        // return into activation. launchSingleTop stops a second home entry from stacking on top
        // of an existing one.
        val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions {
            popUpTo(AppResources.NavIds.activationRootDestination) {
                inclusive = true
            }
            launchSingleTop = true
        }
        // Hands the Home event and options to the dispatcher instead of calling navigate directly.
        NavigationDispatcher.dispatch(
            fragmentNavController,
            NavigationEvent.Home(navOptions),
        )
    }

    @Composable
    internal fun DesktopTab(fromActivation: Boolean) {
        // Each card is followed by a spacer, including the last one, so the optional button sits
        // after the same gap as the cards.
        desktopContentList.forEach { item ->
            ExplainerCard(item)
            Spacer(modifier = Modifier.height(dimensionResource(id = ResourceIds.DimenIds.verticalSpacing)))
        }
        if (fromActivation) {
            ActivationButton()
        }
    }

    @Composable
    internal fun MobileTab(fromActivation: Boolean) {
        // Mirrors DesktopTab but iterates the mobile list; both tabs use the same spacer size.
        mobileContentList.forEach { item ->
            ExplainerCard(item)
            Spacer(modifier = Modifier.height(dimensionResource(id = ResourceIds.DimenIds.verticalSpacing)))
        }
        if (fromActivation) {
            ActivationButton()
        }
    }

    override fun setSystemBarColor() {
        // Intentionally left empty
    }
}
