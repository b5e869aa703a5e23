/*
 * Builds a Compose screen inside a fragment that tells the user a verification flow is unavailable
 * and offers two actions: leave, or open Contact Us. Whether the fragment was entered through an
 * app link is read once and then cached. That flag sets the primary button's label and decides
 * what leaving does. The system back press, the top bar back icon and the primary button all call
 * goBackHome, so the three exits behave alike. Button taps pass through the inherited debouncer.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.AppLinkChecker
import resources.ResourceIds as CoreResources
import common.DialogFactory
import shared.ErrorCodeBuilder
import common.NavigationEvent
import common.ThemeProvider
import common.navigateTo
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources

/**
 * Shown when SgVerify is unavailable. Offers a way back and a link to Contact Us.
 */
class SgVerifyUnavailableFragment : BaseFragment() {

    /**
     * A getter that reads the navigation destination id from AppResources.NavIds on each access.
     */
    override val fragmentId: Int get() = AppResources.NavIds.sgVerifyUnavailableFragment

    /**
     * Lazy because requireActivity throws until the fragment is attached; the first read happens
     * during composition or a click, after attachment. The result is then kept for the fragment's
     * lifetime.
     */
    private val isAppLinkMode by lazy {
        AppLinkChecker.isAppLink(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, not the fragment's, so the composition is
            // dropped with its view. A view rebuilt after returning from the back stack starts a
            // fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Reads the Material Components theme from the context, so Compose colors,
                // typography and shapes match the XML theme. The result is destructured into
                // exactly those three parts.
                val (colors, typography, shapes) = createMdcTheme(context, layoutDirection)
                // The dark-theme flag from ThemeProvider is passed positionally, ahead of the
                // named theme parts.
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // Always enabled, so the system back press never pops this entry the default
                    // way and always goes through goBackHome.
                    BackHandler(enabled = true) { goBackHome() }
                    LargeScreenSupport {
                        // Starts as true and is remembered across recompositions; this state
                        // object is what the scaffold gets for showing the top bar back icon.
                        val scrollState = remember { mutableStateOf(true) }
                        // Only the top value of the scaffold's padding is applied to the
                        // illustration page. The Contact Us button builds ContactUsFragmentArgs
                        // with an error code from ErrorCodeBuilder.build on two fixed strings,
                        // then navigates through this fragment's NavController.
                        BasicScreenScaffold(
                            debouncer = debouncer,
                            showTopAppBarBackIcon = scrollState,
                            topAppBarBackIconClick = { goBackHome() },
                            content = { paddings ->
                                IllustrationPageScreen(
                                    modifier = Modifier.padding(top = paddings.calculateTopPadding()),
                                    imageAsset = AppResources.ColorIds.illustrationBackground,
                                    contentDescription = "",
                                    textContent = ComposableSingletonsSgVerifyUnavailableFragment.titleAndDescriptionText,
                                    buttonContent = {
                                        Column(
                                            modifier = Modifier.padding(
                                                start = dimensionResource(CoreResources.DimenIds.horizontalPadding),
                                                end = dimensionResource(CoreResources.DimenIds.horizontalPadding),
                                            ),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start,
                                            content = {
                                                PrimaryButton(
                                                    buttonText = stringResource(if (isAppLinkMode) AppResources.StringIds.backToApp else AppResources.StringIds.backToHome),
                                                    onClick = { goBackHome() },
                                                    debouncer = debouncer,
                                                    modifier = Modifier.fillMaxWidth(),
                                                )
                                                Spacer(
                                                    modifier = Modifier.height(
                                                        dimensionResource(
                                                            CoreResources.DimenIds.buttonSpacing
                                                        )
                                                    )
                                                )
                                                TertiaryButton(
                                                    buttonText = stringResource(AppResources.StringIds.contactUs),
                                                    onClick = {
                                                        val args = ContactUsFragmentArgs(errorCode = ErrorCodeBuilder.build("871", "FN000"))
                                                        NavHostFragment.findNavController(this@SgVerifyUnavailableFragment)
                                                            .navigateTo(NavigationEvent.NavigateTo(args = args))
                                                    },
                                                    debouncer = debouncer,
                                                    modifier = Modifier.fillMaxWidth(),
                                                )
                                            })
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    // In app-link mode the activity handles the exit; otherwise pop back to the home destination.
    private fun goBackHome() {
        // The same cached flag that picked the primary button's label, so the label and the action
        // always agree.
        if (isAppLinkMode) {
            DialogFactory.closeAppLink(requireActivity())
        } else {
            // The fade-in/fade-out options come from DialogFactory, and the block adds popUpTo on
            // top of them.
            NavHostFragment.findNavController(this).navigateTo(
                NavigationEvent.Home(
                    DialogFactory.buildUponFadeInFadeOutNavOptions {
                        // Inclusive popping removes the home destination and every entry above it
                        // before NavigationEvent.Home navigates. For example, a stack of home,
                        // another screen and this one is emptied back past home, so back from the
                        // new destination cannot return here.
                        popUpTo(AppResources.NavIds.homeFragment) { inclusive = true }
                    })
            )
        }
    }
}
