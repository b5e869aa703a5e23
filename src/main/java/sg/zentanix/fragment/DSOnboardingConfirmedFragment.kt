/*
 * Shows a success drawer confirming digital signing onboarding, built in Compose inside a
 * ComposeView, and moves to the onboarding screen once the user dismisses it. The view model is
 * shared across the signing onboarding navigation graph and supplies the entity name and tin shown
 * in the drawer. A MutableTransitionState drives the drawer. A DisposableEffect sets it to show on
 * first composition, and the button sets closeFragment and targets the hidden state. When the
 * current state is false and closeFragment is set, the callback clears the flag and navigates.
 * Back presses are consumed, so the button is the only way to leave.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import timber.log.Timber
import common.ThemeProvider
import common.safeNavigate
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.DSOnboardingProcessViewModel

class DSOnboardingConfirmedFragment : Hilt_DSOnboardingConfirmedFragment() {

    override val fragmentId: Int get() = R.id.dsOnboardingConfirmedFragment
    /**
     * Scoped to the digitalSigningOnboardingNavigation graph, so values set by earlier screens of
     * that flow can be read here, and the instance lives as long as that graph's back stack entry.
     */
    private val viewModel: DSOnboardingProcessViewModel
            by hiltNavGraphViewModels(R.id.digitalSigningOnboardingNavigation)

    /**
     * The empty override leaves the system bar colour as it is.
     */
    override fun setSystemBarColor() {
    }

    /**
     * Separates a close the user asked for from the initial false state before the show animation,
     * so that first false state does not navigate. The state saver also persists it.
     */
    var closeFragment: Boolean = false

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View = ComposeView(requireContext()).apply {

        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // fragment itself.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )

        setContent {
            val context = LocalContext.current
            // Reads colours, typography and shapes from the context's MDC theme, so the Compose
            // theme matches the XML theme.
            val (colors, typography, shapes) = createMdcTheme(
                context = context,
                layoutDirection = LocalLayoutDirection.current
            )
            SpmCdiThemeFromMdcAdapter(
                ThemeProvider.isDarkTheme(context),
                colors = colors,
                typography = typography,
                shapes = shapes
            ) {
                // Starts at false, so the drawer begins hidden; remember keeps the same state
                // across recompositions.
                val animationState = remember { MutableTransitionState(false) }
                // Navigates away once the drawer has finished animating out after a close request.
                ComposableStateCallback(animationState.currentState, false) {
                    if (closeFragment) {
                        // Cleared before navigating so that a repeated callback does not navigate
                        // a second time.
                        closeFragment = false
                        Timber.d(
                            "Debug -- %s (info) -- %s",
                            "NotificationDrawerScreenAnimationListener",
                            "expected state happened and handled"
                        )
                        val action =
                            DSOnboardingConfirmedFragmentDirections.actionDSOnboardingConfirmedFragmentToOnboarding()
                        // The call is given the onboarding destination id and the default nav
                        // options along with the action.
                        findNavController().safeNavigate(
                            action,
                            R.id.onboardingFragment,
                            DialogFactory.defaultNavOptions()
                        )
                    }
                }

                // An enabled handler with an empty body swallows every back press while this
                // screen is composed.
                BackHandler(true) {}

                LargeScreenSupport {
                    NotificationDrawerScreen(
                        headerText = stringResource(id = R.string.dsOnboardingConfirmedTitle),
                        buttonText = stringResource(id = R.string.dsOnboardingConfirmedButton),
                        backgroundColor = MaterialTheme.extraColors.successBackground,
                        animatedVectorDrawable = R.drawable.ic_vector_check,
                        debouncer = debouncer,
                        content = {
                            OnboardSuccessContent(
                                fullName = viewModel.entityName,
                                nric = viewModel.tin,
                                myInfoStatus = true,
                                description = stringResource(id = R.string.dsOnboardingConfirmedEmail),
                                isDSOB = true
                            )
                        },
                        mutableTransitionState = animationState,
                        buttonOnClick = { closeFragment = true; animationState.targetState = false }
                    )
                }

                // Starts the drawer's show animation when first composed.
                DisposableEffect(Unit) {
                    // The state starts false, so this sets the target to true and starts the show
                    // animation; onDispose has nothing to release.
                    animationState.targetState = !animationState.currentState
                    onDispose {  }
                }

            }
        }
    }
}
