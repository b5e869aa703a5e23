/*
 * Shows a Compose explainer screen inside a fragment. It lists three cards and, in the linking
 * flow, a button that leads on to the link screen. The flow is chosen from the nav controller's
 * current destination when the view is created, and it decides three things: the screen title,
 * whether the third card carries a tappable link, and whether the button appears. A tapped link
 * goes to the custom tab helper, which may call back into openUri to show the page in the in-app
 * web view. The system back key and the back icon both log an analytics event before popping the
 * back stack.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import common.CustomTabActivityHelper.BrowserCallbacks
import common.CustomTabActivityHelper
import common.DialogFactory
import common.NavigationEvent
import resources.ResourceIds
import common.ThemeProvider
import common.navigateSafely
import common.navigateTo
import common.trackEvent
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter

@AndroidEntryPoint
class CdiExplainerFragment : Hilt_CdiExplainerFragment(), BrowserCallbacks {

    override val fragmentId = R.id.cdiExplainerFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is built on this themed context, so LocalContext inside the composition
        // resolves the app theme's attributes for createMdcTheme.
        val context = ContextThemeWrapper(requireContext(), ResourceIds.StyleIds.app_theme)

        // Context with the locale forced to English
        val configuration = Configuration(requireContext().resources.configuration)
        // The configuration is a copy, so forcing English here leaves the fragment's own resources
        // unchanged.
        configuration.setLocale(Locale.ENGLISH)
        // Strings read through enContext are always English. Strings read with stringResource
        // resolve through the view's context and follow the device locale.
        val enContext = requireContext().createConfigurationContext(configuration)

        // This lookup runs once per view creation, so isLinkingFlow stays fixed for the life of
        // this view.
        val controller = findNavController()

        // Linking flow when the current destination is the linking explainer
        val isLinkingFlow = controller.currentBackStackEntry?.destination?.id == R.id.cdiLinkingExplainerFragment

        val view = ComposeView(context)
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is merely detached from the window.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            val mdcContext = LocalContext.current
            val mdcLayoutDirection = LocalLayoutDirection.current

            // Material theme attributes are read from the themed context and converted into
            // Compose colors, typography and shapes.
            val (colors, typography, shapes) = createMdcTheme(
                mdcContext,
                layoutDirection = mdcLayoutDirection
            )
            SpmCdiThemeFromMdcAdapter(
                darkTheme = ThemeProvider.isDarkTheme(mdcContext),
                true,
                colors,
                typography,
                shapes
            ) {
                // Because the handler is always enabled, the system back key is routed through
                // onBackPressed, so the back event is logged before the pop.
                BackHandler(true) {
                    onBackPressed()
                }
                LargeScreenSupport {
                    // The button label comes from enContext, so it is always English.
                    CdiExplainerScreen(
                        debouncer,
                        enContext,
                        ::onBackPressed,
                        isLinkingFlow,
                        enContext.getString(R.string.dnd_explainer_link_btn),
                        ::onButtonClick,
                    )
                }
            }
        }
        return view
    }

    /**
     * Every call here passes enContext explicitly, so the requireContext() default is never used.
     */
    @Composable
    private fun CdiExplainerScreen(
        debouncer: DebouncedClickCallback,
        enContext: Context = requireContext(),
        onBackPressed: () -> Unit,
        isLinkingFlow: Boolean,
        buttonText: String,
        onButtonClick: () -> Unit
    ) {
        // The list is mutable so that the third card can be appended after its variant is chosen
        // below.
        val items: MutableList<ExplainerCardItem> = mutableListOf(
            ExplainerCardItem(
                text = stringResource(R.string.cdi_explainer_top_content),
                imageResId = R.color.cdi_explainer_top_content_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM
            ),
            ExplainerCardItem(
                text = stringResource(R.string.cdi_explainer_middle_content),
                imageResId = R.color.cdi_explainer_middle_content_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
                subtitle = stringResource(R.string.cdi_explainer_redirect_sub_title)
            )
        )

        // By default the third card shows the learn-more text and is marked as a hyperlink action.
        var linkAction = enContext.getString(R.string.cdi_explainer_bottom_content_learn_more)
        var linkType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF

        // In the linking flow the text is swapped for the version without a link and the action
        // becomes NONE, so onActionItemClick ignores any tap on that card.
        if (isLinkingFlow) {
            linkAction = enContext.getString(R.string.cdi_explainer_bottom_content_learn_more_without_link)
            linkType = ExplainerCardItem.ActionType.ACTION_TYPE_NONE
        }

        items.add(
            ExplainerCardItem(
                text = linkAction,
                imageResId = R.color.cdi_explainer_bottom_content_image,
                viewType = ExplainerCardItem.ViewType.IMAGE_ITEM,
                actionType = linkType
            )
        )

        // The header title depends on the flow, while the subtitle is the same English header in
        // both flows.
        ExplainerScreen(
            headerText = if (isLinkingFlow) {
                stringResource(R.string.cdi_explainer_link_cdi_screen_title)
            } else {
                stringResource(R.string.cdi_explainer_new_cdi_screen_title)},
            headerSubtitleList = listOf(
                enContext.getString(R.string.cdi_explainer_header_title)
            ),
            onBackIconClick = onBackPressed,
            showBackIconButton = remember {
                // Because of remember, the same state object survives recompositions; nothing here
                // ever sets it to false.
                mutableStateOf(true)
            },
            debouncer = debouncer,
            genericExplainerContent = {
                items.forEach { item ->
                    ExplainerCard(
                        item = item,
                        debouncer = debouncer,
                        hyperlinkClick = { hyperlinkStr ->
                            onActionItemClick(item.actionType, hyperlinkStr)
                        }
                    )
                    // A spacer follows every card, including the last one, before the optional
                    // button.
                    Spacer(Modifier.height(dimensionResource(ResourceIds.DimenIds.item_spacing)))
                }
                if (isLinkingFlow) {
                    // The button is only composed in the linking flow, so onButtonClick cannot be
                    // reached from the plain explainer.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(ResourceIds.DimenIds.horizontal_margin),
                                top = dimensionResource(ResourceIds.DimenIds.item_spacing),
                                end = dimensionResource(ResourceIds.DimenIds.horizontal_margin),
                                bottom = dimensionResource(ResourceIds.DimenIds.bottom_margin)
                            ),
                        buttonText = buttonText,
                        debouncer = debouncer,
                        onClick = onButtonClick
                    )
                }
            }
        )
    }

    private fun onButtonClick() {
        // The event is logged before navigating, so it is recorded even if the navigation call
        // does nothing.
        analytics.trackEvent(
            "cdi_feature",
            "cdi_feature",
            "link_tutorial_next"
        )
        // The generated directions lead to the link fragment; the explainer navigation id and the
        // default nav options go to navigateSafely alongside them.
        val directions = CdiExplainerFragmentDirections.actionCdiExplainerFragmentToCdiLinkFragment()
        findNavController().navigateSafely(
            directions,
            R.id.cdiExplainerNavigationId,
            DialogFactory.defaultNavOptions()
        )
    }

    /**
     * The back icon and the system back key share this handler, and each logs the same event
     * before popping one entry.
     */
    private fun onBackPressed() {
        analytics.trackEvent(
            "cdi_feature",
            "cdi_feature",
            "link_tutorial_back"
        )
        findNavController().popBackStack()
    }

    private fun onActionItemClick(actionType: ExplainerCardItem.ActionType?, url: String?) {
        // The card's action type decides the outcome. For example, a NONE card with a non-null url
        // does nothing, and an HREF card with a null url also does nothing.
        when (actionType) {
            ExplainerCardItem.ActionType.ACTION_TYPE_HREF -> {
                url?.let { openUrl(it) }
            }
            else -> { /* No action needed */ }
        }
    }

    /**
     * This fragment is handed to openCustomTab as its BrowserCallbacks, so the helper can call
     * back here. A null uri does nothing, and any other uri opens in the in-app web view.
     */
    override fun openUri(uri: Uri?) {
        uri?.let {
            // The title uses the fragment's own resources rather than enContext, so it follows the
            // device locale.
            val args = SimpleWebViewFragmentArgs(
                uri.toString(),
                titleText = getString(R.string.spm_partner_help_center)
            )
            findNavController().navigateTo(NavigationEvent.NavigateTo(args = args))
        }
    }

    private fun openUrl(url: String) {
        // The helper receives the activity, the toolbar colour and the url, plus this fragment as
        // the callback that may receive openUri.
        CustomTabActivityHelper.openCustomTab(
            requireActivity(),
            ResourceIds.ColorIds.custom_tab_toolbar,
            url,
            this
        )
    }
}
